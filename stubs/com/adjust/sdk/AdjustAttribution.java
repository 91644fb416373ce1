// Stand-in for the Adjust SDK (adjust-android, not served by the registry):
// the attribution of the install (never made here: nothing is sent).
package com.adjust.sdk;

public class AdjustAttribution {
}
