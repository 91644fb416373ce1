package app.recovery;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Returns this from logEvent so calls can be chained.
 */
public final class EventLogger {
    public static final EventLogger INSTANCE = new EventLogger();

    // Obtains the analytics instance as soon as the class is loaded
    static {
        FirebaseAnalytics.getInstance(null);
    }

    // The event is logged with its parameters
    public final EventLogger logEvent(String eventName, Bundle bundle) {
        FirebaseAnalytics.getInstance(null).logEvent(eventName, bundle);
        return this;
    }
}
