/*
 * Logs each failed Adjust event tracking, with the failure's toString, at debug level under the
 * GamAdjust tag. The AdSettingsManager passed in is ignored.
 */
package app.ads2;

import android.util.Log;

import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.OnEventTrackingFailedListener;

public class AdjustEventFailureLogger implements OnEventTrackingFailedListener {
    public AdjustEventFailureLogger(AdSettingsManager owner) {
    }

    @Override
    public void onFinishedEventTrackingFailed(AdjustEventFailure failure) {
        Log.d("GamAdjust", "Event failure callback called!");
        Log.d("GamAdjust", "Event failure data: " + failure.toString());
    }
}
