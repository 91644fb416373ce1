// Stand-in for the Adjust SDK (adjust-android, not served by the registry):
// a listener AdjustConfig takes.
package com.adjust.sdk;

public interface OnEventTrackingSucceededListener {
    void onFinishedEventTrackingSucceeded(AdjustEventSuccess eventSuccess);
}
