/*
 * Logs each Adjust attribution change, with the attribution's toString, at debug level under the
 * GamAdjust tag. The AdSettingsManager argument is accepted but not stored.
 */
package app.ads2;

import android.util.Log;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

public class AdjustAttributionLogger implements OnAttributionChangedListener {

    public AdjustAttributionLogger(AdSettingsManager owner) {
    }

    @Override
    public void onAttributionChanged(AdjustAttribution attribution) {
        Log.d("GamAdjust", "Attribution callback called!");
        Log.d("GamAdjust", "Attribution: " + attribution.toString());
    }
}
