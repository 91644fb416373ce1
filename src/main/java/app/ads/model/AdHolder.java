/*
 * Base class for ad holders; every holder starts in the AD_INIT status.
 */
package app.ads.model;

public abstract class AdHolder {
    public AdStatus status = AdStatus.AD_INIT;
}
