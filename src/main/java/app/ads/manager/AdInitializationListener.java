/*
 * Logs the status of each mediation adapter under the GamStudio tag once the Mobile Ads SDK
 * reports that initialization is complete. The listener keeps no state, so the one shared INSTANCE
 * can be passed to every initialize call.
 */
package app.ads.manager;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public final class AdInitializationListener implements OnInitializationCompleteListener {
    public static final AdInitializationListener INSTANCE = new AdInitializationListener();

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        // An empty adapter map logs nothing.
        for (String adapterClass : statusMap.keySet()) {
            AdapterStatus status = statusMap.get(adapterClass);
            // Each adapter gives one debug line with its class name, its description and its
            // latency.
            Log.d("GamStudio", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass,
                    status.getDescription(), status.getLatency()));
        }
    }
}
