// Stand-in for the Adjust SDK (adjust-android, not served by the registry):
// an event the server refused (never made here: nothing is sent).
package com.adjust.sdk;

public class AdjustEventFailure {
}
