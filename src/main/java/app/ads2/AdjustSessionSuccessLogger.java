/*
 * Logs each successful Adjust session tracking, with the success data's toString, at debug level
 * under the GamAdjust tag. The AdSettingsManager passed in is ignored.
 */
package app.ads2;

import android.util.Log;

import com.adjust.sdk.AdjustSessionSuccess;
import com.adjust.sdk.OnSessionTrackingSucceededListener;

public class AdjustSessionSuccessLogger implements OnSessionTrackingSucceededListener {
    public AdjustSessionSuccessLogger(AdSettingsManager owner) {
    }

    @Override
    public void onFinishedSessionTrackingSucceeded(AdjustSessionSuccess success) {
        Log.d("GamAdjust", "Session success callback called!");
        Log.d("GamAdjust", "Session success data: " + success.toString());
    }
}
