// Stand-in for the AppsFlyer ad-revenue SDK (com.appsflyer:adrevenue, not served by the registry):
// the mediation platform a revenue report comes through.
package com.appsflyer.adrevenue.adnetworks.generic;

public enum MediationNetwork {
    applovinmax,
    googleadmob
}
