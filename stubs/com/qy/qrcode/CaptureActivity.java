package com.qy.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the app's camera code scanner (its own QR module, missing from the sources; the
 * camera is a device). It shows nothing and finishes at once: RESULT_OK with the code under
 * "result" when the starting intent carries a "stub_code" string extra, RESULT_CANCELED otherwise.
 */
public class CaptureActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String code = getIntent().getStringExtra("stub_code");
		if (code != null) {
			setResult(RESULT_OK, new Intent().putExtra("result", code));
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
