// Stand-in for the Adjust SDK (adjust-android, not served by the registry):
// a session the server refused (never made here: nothing is sent).
package com.adjust.sdk;

public class AdjustSessionFailure {
}
