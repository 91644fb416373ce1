/*
 * Turns an ad type code into the upper-case name sent with ad revenue events.
 */
package analytics;

/**
 * Names the ad type codes the paid-event listeners pass (2 interstitial, 3 native, 5 app open)
 * for the AppsFlyer "ad_type" parameter.
 */
public class AdTypeNames {
    public static String of(int adType) {
        switch (adType) {
            case 1:
                return "BANNER";
            case 2:
                return "INTERSTITIAL";
            case 3:
                return "NATIVE";
            case 4:
                return "REWARDED";
            case 5:
                return "APP_OPEN";
            // Codes outside 1 to 5 give the text "null", not a null reference, so the parameter is
            // always a string.
            default:
                return "null";
        }
    }
}
