/*
 * Two constant int arrays, with two and three entries, for other code to read.
 */
package app.ads3;

public final class StyleIds {
	public static final int[] dimenIds = new int[] {
		2130968714,
		2130968922
	};
	public static final int[] styleIds = new int[] {
		2130968713,
		2130968923,
		2130969520
	};
}
