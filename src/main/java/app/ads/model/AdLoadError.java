/*
 * Wraps a load failure. The error field is set only by the MaxError constructor and stays null
 * otherwise.
 */
package app.ads.model;

import com.applovin.mediation.MaxError;
import com.google.android.gms.ads.LoadAdError;

public class AdLoadError {
    public MaxError error;

    public AdLoadError(LoadAdError adError) {

    }

    public AdLoadError(MaxError adError) {
        this.error = adError;
    }
}
