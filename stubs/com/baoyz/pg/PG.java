package com.baoyz.pg;

/**
 * Stand-in for the parcelable generator's public entry point.
 */
public final class PG {

	private PG() {
	}

	/** Same as {@link a#a(Object)}. */
	public static android.os.Parcelable createParcelable(Object model) {
		return a.a(model);
	}
}
