package app.recovery;

import android.os.Bundle;

/**
 * Returns this from logEvent so calls can be chained.
 */
public final class EventLogger {
    public static final EventLogger INSTANCE = new EventLogger();

    // Obtains the analytics instance as soon as the class is loaded
    static {
        f.j.d.l.b.a.a(f.j.d.x.a.a);
    }

    // The bundle is not forwarded; the event is logged without parameters
    public final EventLogger logEvent(String eventName, Bundle bundle) {
        f.j.d.l.b.a.a(f.j.d.x.a.a).b.zzy(eventName, null);
        return this;
    }
}
