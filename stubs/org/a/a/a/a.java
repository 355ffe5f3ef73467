package org.a.a.a;

import org.apache.commons.lang3.StringUtils;

/**
 * Stand-in for the shortened commons-lang StringUtils the app was built against; each method hands
 * on to commons-lang3.
 */
public final class a {

	private a() {
	}

	/** True for null or "" (isEmpty). */
	public static boolean a(CharSequence cs) {
		return StringUtils.isEmpty(cs);
	}

	/** True when there is at least one character (isNotEmpty). */
	public static boolean b(CharSequence cs) {
		return StringUtils.isNotEmpty(cs);
	}

	/** True for null, "" or whitespace only (isBlank). */
	public static boolean c(CharSequence cs) {
		return StringUtils.isBlank(cs);
	}
}
