// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry):
// the start-up state of every mediation adapter, by adapter class name.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
