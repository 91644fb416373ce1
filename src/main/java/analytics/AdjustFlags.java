/*
 * Global static switch; GamLogEventManager forwards Adjust ad revenue only while it is true.
 */
package analytics;

public class AdjustFlags {
    public static boolean adjustEnabled;
    public AdjustFlags() {

    }
}
