/*
 * One constant int array of seven entries, for other code to read.
 */
package app.attrs;

public final class AttrIds {
	public static final int[] attrIds = new int[] {
		2130969477,
		2130969478,
		2130969479,
		2130969480,
		2130969481,
		2130969482,
		2130969483
	};
}
