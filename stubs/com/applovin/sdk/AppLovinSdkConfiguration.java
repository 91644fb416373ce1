// Stand-in for the AppLovin MAX SDK (applovin-sdk, not served by the registry):
// the configuration the SDK starts with; empty here.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
