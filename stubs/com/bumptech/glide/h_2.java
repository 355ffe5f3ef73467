package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.Target;

/**
 * Stand-in for the shortened Glide entry point and request builder the app calls; it records the
 * options and hands the load on to the served Glide 3.7.0 when the target is given.
 */
public final class h_2 {

	private final RequestManager manager;
	private String url;
	private int width;
	private int height;
	private boolean fitCenter;
	private boolean asBitmap;

	private h_2(RequestManager manager) {
		this.manager = manager;
	}

	/** Glide.with(context). */
	public static h_2 a(Context context) {
		return new h_2(Glide.with(context));
	}

	/** load(url). */
	public h_2 a(String url) {
		this.url = url;
		return this;
	}

	/** override(width, height). */
	public h_2 b(int width, int height) {
		this.width = width;
		this.height = height;
		return this;
	}

	/** fitCenter(). */
	public h_2 d() {
		fitCenter = true;
		return this;
	}

	/** asBitmap(). */
	public h_2 e() {
		asBitmap = true;
		return this;
	}

	/** into(imageView). */
	public void a(ImageView view) {
		if (asBitmap) {
			bitmapRequest().into(view);
			return;
		}
		DrawableRequestBuilder<String> request = manager.load(url);
		if (width > 0 && height > 0) {
			request = request.override(width, height);
		}
		if (fitCenter) {
			request = request.fitCenter();
		}
		request.into(view);
	}

	/** into(target); a bitmap target always gets the image as a bitmap. */
	public void a(Target<Bitmap> target) {
		bitmapRequest().into(target);
	}

	private BitmapRequestBuilder<String, Bitmap> bitmapRequest() {
		BitmapRequestBuilder<String, Bitmap> request = manager.load(url).asBitmap();
		if (width > 0 && height > 0) {
			request = request.override(width, height);
		}
		if (fitCenter) {
			request = request.fitCenter();
		}
		return request;
	}
}
