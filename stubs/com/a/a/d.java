package com.a.a;

import android.animation.Animator;
import android.animation.AnimatorSet;

/**
 * Stand-in for a shortened AnimatorSet of an animation back-port; hands on to
 * android.animation.AnimatorSet.
 */
public final class d {

	private final AnimatorSet set = new AnimatorSet();

	/** playTogether. */
	public void a(q... animators) {
		Animator[] items = new Animator[animators.length];
		for (int i = 0; i < animators.length; i++) {
			items[i] = animators[i].animator;
		}
		set.playTogether(items);
	}

	/** setDuration in milliseconds. */
	public d b(long duration) {
		set.setDuration(duration);
		return this;
	}

	/** start. */
	public void a() {
		set.start();
	}
}
