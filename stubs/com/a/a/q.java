package com.a.a;

import android.animation.ObjectAnimator;

/**
 * Stand-in for a shortened ObjectAnimator of an animation back-port; hands on to
 * android.animation.ObjectAnimator.
 */
public final class q {

	final ObjectAnimator animator;

	private q(ObjectAnimator animator) {
		this.animator = animator;
	}

	/** ofFloat: animates the named float property of target through the values. */
	public static q a(Object target, String propertyName, float... values) {
		return new q(ObjectAnimator.ofFloat(target, propertyName, values));
	}
}
