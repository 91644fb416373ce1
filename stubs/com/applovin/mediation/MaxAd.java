// Stand-in for the AppLovin MAX SDK (applovin-sdk, not served by the registry):
// a served MAX ad, as its listeners see it.
package com.applovin.mediation;

public interface MaxAd {
    double getRevenue();

    String getNetworkName();

    MaxAdFormat getFormat();

    String getAdUnitId();

    String getPlacement();
}
