package app.ads2;

/**
 * Callback interface for responding to ad state changes.
 */
public interface AdStateListener {

    /**
     * Called when the ad system has finished initializing.
     */
    void onReady();
}
