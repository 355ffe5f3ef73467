package uk.co.senab.photoview;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Stand-in for PhotoView's attacher: no zoom; it reports a tap (a click) on the ImageView to the
 * tap listener, with the tap point as fractions (0..1) of the view's width and height.
 */
public class PhotoViewAttacher implements View.OnClickListener, View.OnTouchListener {

	/** Told when the photo is tapped. */
	public interface OnPhotoTapListener {
		void onPhotoTap(View view, float x, float y);
	}

	private final ImageView imageView;
	private OnPhotoTapListener tapListener;
	private float tapX = 0.5f;
	private float tapY = 0.5f;

	public PhotoViewAttacher(ImageView imageView) {
		this.imageView = imageView;
		imageView.setOnTouchListener(this);
		imageView.setOnClickListener(this);
	}

	public void setOnPhotoTapListener(OnPhotoTapListener listener) {
		tapListener = listener;
	}

	/** Call after the drawable changed; redraws the view. */
	public void update() {
		imageView.invalidate();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN && v.getWidth() > 0 && v.getHeight() > 0) {
			// These are fractions of the whole view. PhotoView measures them on the displayed
			// picture instead.
			tapX = event.getX() / v.getWidth();
			tapY = event.getY() / v.getHeight();
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		if (tapListener != null) {
			tapListener.onPhotoTap(v, tapX, tapY);
		}
	}
}
