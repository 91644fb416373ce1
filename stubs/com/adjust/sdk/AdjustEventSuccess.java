// Stand-in for the Adjust SDK (adjust-android, not served by the registry):
// an event the server accepted (never made here: nothing is sent).
package com.adjust.sdk;

public class AdjustEventSuccess {
}
