/*
 * Logs each successful Adjust event tracking, with the success data's toString, at debug level
 * under the GamAdjust tag. The AdSettingsManager passed in is ignored.
 */
package app.ads2;

import android.util.Log;

import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.OnEventTrackingSucceededListener;

public class AdjustEventSuccessLogger implements OnEventTrackingSucceededListener {
    public AdjustEventSuccessLogger(AdSettingsManager owner) {
    }
    @Override
    public void onFinishedEventTrackingSucceeded(AdjustEventSuccess success) {
        Log.d("GamAdjust", "Event success callback called!");
        Log.d("GamAdjust", "Event success data: " + success.toString());
    }
}
