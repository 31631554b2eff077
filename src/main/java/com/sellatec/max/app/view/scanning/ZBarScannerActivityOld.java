/*
 * Scans barcodes with ZBar, both from the live camera preview and from a picture returned by
 * another activity. onCreate builds the ImageScanner and a CameraPreview and starts a bouncing
 * scan-line animation. onResume opens the camera and starts a DecodeThread. Each preview frame is
 * passed to that thread only while frameRequested is false. Decode results reach uiHandler, a
 * ResultHandler that getDecodeHandler returns, as decode_succeeded or decode_failed messages.
 * Autofocus reruns two seconds after each focus completes, and onPause stops the thread and
 * releases the camera.
 */
package com.sellatec.max.app.view.scanning;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;

/**
 * Scans barcodes from the camera preview with the ZBar library.
 */
public class ZBarScannerActivityOld extends Activity implements
		Camera.PreviewCallback {

	private CameraPreview preview;
	Camera camera;
	private ImageScanner scanner;

	static {
		// Loads the native iconv library when the class is first initialised; if it cannot be
		// found, class initialisation fails.
		System.loadLibrary("iconv");
	}

	private ImageView button1, button2;
	ImageView button3;

	private DecodeThread decodeThread;

	/* whether the camera preview is running */
	boolean previewing = true;

	/**
	 * Stays -1 until onCreate sets it to 200 dip in pixels, just before the animation starts.
	 */
	private int scanLineLength = -1;

	boolean decodeRequested = false;

	boolean frameRequested = false;

	private boolean handled = false;

	Handler decodeHandler;

	/**
	 * Adding 0.5 before the int cast rounds to the nearest pixel; for example, 200 dip at density
	 * 1.5 gives 300.5, which becomes 300.
	 */
	public static int dipToPx(Context context, float dipValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

	/**
	 * 将byte[]解码为Bitmap，数据为null时返回null
	 */
	public static Bitmap decodeBytes(byte[] bitmap, BitmapFactory.Options options) {
		Bitmap bm = null;
		if (bitmap != null) {
			if (options != null) {
				bm = BitmapFactory.decodeByteArray(bitmap, 0, bitmap.length,
						options);
			} else {
				bm = BitmapFactory.decodeByteArray(bitmap, 0, bitmap.length);
			}

		}
		return bm;
	}

	/**
	 * Copies the stream in 1 KB chunks until read returns -1 and then closes both streams, so the
	 * caller must not use the input stream afterwards.
	 */
	public static byte[] readStream(InputStream inStream) throws IOException {
		byte[] buffer = new byte[1024];
		int len = -1;
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		while ((len = inStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		byte[] data = outStream.toByteArray();
		outStream.close();
		inStream.close();
		return data;
	}

	private void startScanLineAnimation() {
		final TranslateAnimation t1 = new TranslateAnimation(0, 0, 0, scanLineLength);
		final TranslateAnimation t2 = new TranslateAnimation(0, 0, scanLineLength, 0);

		// t1 slides the overlay down by scanLineLength pixels and t2 slides it back. When one
		// ends, the listener starts the other, so the line moves back and forth, 3 seconds each
		// way, until the view is gone.
		Animation.AnimationListener listener = new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				if (animation == t1) {
					previewOverlay.startAnimation(t2);
				} else {
					previewOverlay.startAnimation(t1);
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		};
		t1.setDuration(3000);
		t1.setFillEnabled(true);
		t1.setFillAfter(true);
		t1.setAnimationListener(listener);
		t2.setDuration(3000);
		t2.setFillAfter(true);
		t2.setFillEnabled(true);
		t2.setAnimationListener(listener);

		previewOverlay.startAnimation(t1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ContentResolver resolver = this.getContentResolver();
		// Only request code 0 with returned data is handled: a picture with a code returns it as a
		// scan does. A missing URI or unreadable stream lands in the catch and shows the same toast.
		if (requestCode == 0) {
			// Only request code 0 with returned data is handled. A picture that holds a code is
			// reported as a scan would be; a missing URI or an unreadable stream ends in the catch
			// block and shows the same toast as a failed scan.
			if (data != null) {
				Bitmap photo = null;
				try {
					InputStream stream = resolver.openInputStream(Uri.parse(data.getData().toString()));
					photo = decodeBytes(readStream(stream), null);
					if (photo != null) {
						int[] pixels = new int[photo.getWidth() * photo.getHeight()];
						photo.getPixels(pixels, 0, photo.getWidth(), 0, 0, photo.getWidth(), photo.getHeight());
						// Bitmap pixels are packed ARGB ints; ZBar takes them as RGB4 and converts
						// them to Y800 greyscale, the same format the camera frames are decoded
						// in.
						Image barcode = new Image(photo.getWidth(), photo.getHeight(), "RGB4");
						barcode.setData(pixels);
						if (scanner.scanImage(barcode.convert("Y800")) != 0) {
							// Only the first symbol found is reported, sent to uiHandler as a
							// decode_succeeded message just like a camera scan.
							Message.obtain(uiHandler, R.id.decode_succeeded, scanner.getResults().iterator().next().getData()).sendToTarget();
						} else {
							DialogUtils.showToast(ZBarScannerActivityOld.this, "没有检测出二维码");
						}
						// The bitmap is recycled on both the success and the failure path, so its
						// pixel memory is freed at once.
						photo.recycle();
					}
				} catch (Exception e) {
					if (photo != null) {
						photo.recycle();
					}
					Log.e("totp", "解析失败", e);
					DialogUtils.showToast(ZBarScannerActivityOld.this, "没有检测出二维码");
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// A device with no camera feature finishes straight away with the error result, before any
		// layout or scanner exists.
		if (!hasCamera()) {
			finishWithError();
			return;
		}
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		decodeHandler = new Handler();

		setContentView(R.layout.camera_layout);

		initScanner();

		RelativeLayout previewView = (RelativeLayout) findViewById(R.id.preview_view);
		// The activity itself is the preview callback, so camera frames arrive in onPreviewFrame.
		preview = new CameraPreview(this, this, autoFocusCallback);

		LayoutParams layoutParams = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		previewView.addView(preview, layoutParams);

		initScanner();

		button1 = (ImageView) findViewById(R.id.btn1);
		button2 = (ImageView) findViewById(R.id.btn2);
		button3 = (ImageView) findViewById(R.id.btn3);
		previewOverlay = findViewById(R.id.lineScanner);

		button1.setOnClickListener(buttonClickListener);
		button2.setOnClickListener(buttonClickListener);
		button3.setOnClickListener(buttonClickListener);

		// The scan line travels 200 dip; this must be set before startScanLineAnimation builds its
		// translations.
		scanLineLength = dipToPx(this, 200);

		startScanLineAnimation();
	}

	public void initScanner() {
		scanner = new ImageScanner();
		// Sets the scanner's density to 3 in both the X and Y directions for every symbology.
		scanner.setConfig(0, Config.X_DENSITY, 3);
		scanner.setConfig(0, Config.Y_DENSITY, 3);

		// When SCAN_MODES is given, every symbology is disabled and only the listed ones are
		// enabled; an empty array therefore enables none, and a missing extra keeps ZBar's
		// defaults.
		int[] symbols = getIntent().getIntArrayExtra("SCAN_MODES");
		if (symbols != null) {
			scanner.setConfig(Symbol.NONE, Config.ENABLE, 0);
			for (int symbol : symbols) {
				scanner.setConfig(symbol, Config.ENABLE, 1);
			}
		}
	}

	View previewOverlay;

	View.OnClickListener buttonClickListener = new ScanClickListener(this);

	public boolean hasCamera() {
		return getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA);
	}

	/**
	 * Reports failure to the caller as RESULT_CANCELED with an ERROR_INFO extra of "Camera
	 * unavailable".
	 */
	public void finishWithError() {
		Intent returnIntent = new Intent();
		returnIntent.putExtra("ERROR_INFO", "Camera unavailable");
		setResult(Activity.RESULT_CANCELED, returnIntent);
		finish();
	}

	/**
	 * Called when the activity is paused.
	 */
	@Override
	protected void onPause() {
		super.onPause();

		// The quit message stops the decode thread's looper, and join waits for the thread to end
		// before the camera is released. An interrupt just skips the wait.
		if (camera != null) {
			Message quit = Message.obtain(decodeThread.getHandler(), R.id.quit);
			quit.sendToTarget();
			try {
				decodeThread.join();
			} catch (InterruptedException e) {
				// continue
			}
			try {
				// The preview is detached and the frame callback cleared before stopPreview and
				// release, so no frame or surface callback reaches a released camera.
				preview.setCamera(null);
				camera.cancelAutoFocus();
				camera.setPreviewCallback(null);
				camera.stopPreview();
				camera.release();
				preview.hideSurface();
				previewing = false;
				camera = null;
			} catch (RuntimeException e) {
				Log.e("ZBarScannerActivity",
						"RuntimeException caused by setPreviewDisplay()", e);
			}

		}
	}

	Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
		public void onAutoFocus(boolean success, Camera camera) {
			// Each finished focus, successful or not, schedules another focus attempt 2000 ms
			// later on uiHandler.
			uiHandler.postDelayed(focusRunnable, 2000L);
		}
	};

	Runnable focusRunnable = new Runnable() {

		public void run() {
			// Any focus error is swallowed so the retry loop cannot crash the activity; once
			// onPause sets camera to null, the loop stops.
			if (camera != null && autoFocusCallback != null) {
				try {
					camera.cancelAutoFocus();
				} catch (Exception e) {
				}
			}
			if (camera != null && autoFocusCallback != null) {
				try {
					camera.autoFocus(autoFocusCallback);
				} catch (Exception e) {
				}
			}

		}
	};

	private Handler uiHandler = new ResultHandler(this);

	public Handler getDecodeHandler() {
		return uiHandler;
	}

	public ImageScanner getScanner() {
		return scanner;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// Only a frame that arrives while frameRequested is false is decoded. The flag is set at
		// once, so later frames are dropped until it is cleared. The width and height travel as
		// arg1 and arg2 with the raw frame bytes.
		if (!frameRequested) {
			frameRequested = true;
			Camera.Size size = camera.getParameters().getPreviewSize();
			Handler handler = decodeThread.getHandler();
			Message decode = handler.obtainMessage(R.id.decode, size.width,
					size.height, data);
			decode.sendToTarget();
		}

	}

	/**
	 * Called when the activity is resumed.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		try {
			// Camera.open() opens the first back-facing camera and returns null when there is
			// none, so both a throw and a null result end in the error result.
			camera = Camera.open();
		} catch (Exception e) {
			finishWithError();
			return;
		}

		if (camera == null) {
			finishWithError();
			return;
		}
		// A new decode thread is started on every resume, matching the quit and join in onPause.
		decodeThread = new DecodeThread(this);
		decodeThread.start();

		try {
			// setCamera reads the supported sizes and requests a layout, so the preview size is
			// chosen before the surface callbacks start the preview.
			preview.setCamera(camera);
			preview.showSurface();
			previewing = true;
		} catch (RuntimeException ex) {
			DialogUtils.showToast(ZBarScannerActivityOld.this, "相机不可用");
			ZBarScannerActivityOld.this.finish();
		}
	}
}
