/*
 * The states an AdHolder's status moves through, starting from AD_INIT.
 */
package app.ads.model;

public enum AdStatus {
    AD_INIT,
    AD_LOADING,
    AD_LOADED,
    AD_LOAD_FAIL,
    AD_RENDER_SUCCESS;
}
