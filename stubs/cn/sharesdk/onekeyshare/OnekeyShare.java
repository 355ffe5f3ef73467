package cn.sharesdk.onekeyshare;

import android.content.Context;

/**
 * Stand-in for ShareSDK's one-key share sheet: it keeps what it is handed, and show() records it
 * in {@link #lastShared} instead of opening a platform picker.
 */
public class OnekeyShare {

	/** The last share shown; null until a share is shown. */
	public static volatile OnekeyShare lastShared;

	public boolean silent;
	public String title;
	public String titleUrl;
	public String text;
	public String url;
	public String site;
	public String siteUrl;
	public String imageUrl;

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void show(Context context) {
		lastShared = this;
	}
}
