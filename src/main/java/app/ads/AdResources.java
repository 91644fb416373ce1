/*
 * Holds one shared array of two fixed integer identifiers, named layoutIds.
 */
package app.ads;

public final class AdResources {
    public static final int[] layoutIds = {2130968577, 2130968578};
}
