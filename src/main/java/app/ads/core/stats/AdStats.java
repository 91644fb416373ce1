/*
 * Static fields that every ad class reads and writes directly, with no locking around them.
 */
package app.ads.core.stats;

/**
 * Process-wide ad state: the debug switch (test ad ids are allowed only when it is on) and the
 * revenue, in micros, not yet reported by the 0.01 event.
 */
public class AdStats {
    public static boolean debug;
    public static float revenueMicros;
}
