package app.recovery;

/**
 * Declares no methods; only passed to one RateAppDialog constructor.
 */
public interface RateCallback {
}
