package app.recovery;

/**
 * Passed to one RateAppDialog constructor; home implements onRate to leave for ExitActivity.
 */
public interface RateCallback {
    void onRate();
}
