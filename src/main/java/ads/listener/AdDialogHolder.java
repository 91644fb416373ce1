/*
 * Base class holding one loading dialog that subclasses show and later dismiss.
 */
package ads.listener;

import ads.dialog.LoadingAdsDialog;

/**
 * Keeps the loading dialog shown before a MAX interstitial so its listener can dismiss it.
 */
public class AdDialogHolder {
    public LoadingAdsDialog loadingDialog;
}
