package com.sellatec.max.app.view.scanning;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.sellatec.max.app.R;

import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;

/**
 * Decodes preview frames with ZBar and sends the result back to the
 * activity's handler.
 */
final class ZBarDecodeHandler extends Handler {

	private static final String TAG = ZBarDecodeHandler.class.getSimpleName();

	private final ZBarScannerActivityOld activity;
	private ImageScanner scanner;

	/**
	 * The scanner is captured once here, so a later initScanner call on the activity does not
	 * reach this handler.
	 */
	ZBarDecodeHandler(ZBarScannerActivityOld activity) {
		this.activity = activity;
		this.scanner = activity.getScanner();
	}

	/**
	 * create an image from the frame data and use the scanner to decode it,
	 * sends success or failure message back to main thread.
	 */
	@SuppressWarnings("deprecation")
	private void decode(byte[] data, int width, int height) {
		// Image dimensions must match the frame for correct read
		Image barcode2 = new Image(width, height, "Y800");
		// Default NV21 preview frames begin with a width*height luminance plane, the layout Y800
		// expects. For example, 640x480 has 307200 luminance bytes out of 460800.
		barcode2.setData(data);
		// Attempt to scan for barcode and HR text in image
		int result = this.scanner.scanImage(barcode2);
		Log.i("totp","w: "+width+"  h: "+height+"  result: "+result+"  data: "+data.length);
		// If we found one...
		if (result != 0)
		{
			Log.d("totp", "scanner success");
			// Get its value and send it to the activity
			String barcode = "";
			// When several symbols are found, the data of the last one wins.
			for (Symbol sym : this.scanner.getResults()) {
				barcode = sym.getData();
			}

			// Sends decode_succeeded with the string to the activity's UI handler, or
			// decode_failed when nothing is found.
			Message readMessage = Message.obtain(activity.getDecodeHandler(),
					R.id.decode_succeeded, barcode);
			readMessage.sendToTarget();
		} else {
			Log.d("totp", "scanner fail");
			Message readMessage = Message.obtain(activity.getDecodeHandler(),
					R.id.decode_failed);
			readMessage.sendToTarget();
		}
	}

	@Override
	public void handleMessage(Message message) {
		Log.i("totp", "Handler message: " + message.what);
		switch (message.what) {
		case R.id.decode:
			decode((byte[]) message.obj, message.arg1, message.arg2);
			break;
		case R.id.quit:
			// Quitting the looper ends the decode thread and drops pending frames, which lets the
			// join in onPause return.
			Looper looper = Looper.myLooper();
			looper.quit();
			break;
		}
	}
}
