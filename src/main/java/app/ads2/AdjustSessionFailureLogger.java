/*
 * Logs each failed Adjust session tracking, with the failure's toString, at debug level under the
 * GamAdjust tag. The AdSettingsManager passed in is ignored.
 */
package app.ads2;

import android.util.Log;

import com.adjust.sdk.AdjustSessionFailure;
import com.adjust.sdk.OnSessionTrackingFailedListener;

public class AdjustSessionFailureLogger implements OnSessionTrackingFailedListener {
    public AdjustSessionFailureLogger(AdSettingsManager owner) {
    }
    @Override
    public void onFinishedSessionTrackingFailed(AdjustSessionFailure failure) {
        Log.d("GamAdjust", "Session failure callback called!");
        Log.d("GamAdjust", "Session failure data: " + failure.toString());
    }
}
