/*
 * Checks the QR scanner with codes made by ZXing's QRCodeWriter. frame() hands a code to the
 * scanner as a camera preview buffer. picture() saves one as a PNG, which scanPicture() returns
 * from the gallery pick. Scanners must be opened through scanner(), which turns on the camera
 * feature and pauses the choreographer first. A successful read finishes the scanner with
 * SCAN_RESULT, and the main screen turns a share_user link into that user's home page.
 */
package com.sellatec.max.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.view.activity.HomePageActivity;
import com.sellatec.max.app.view.scanning.ZBarScannerActivityOld;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The scanner reads a QR code from the camera's preview or from a picture chosen in the gallery; the main
 * screen opens what the code links.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

	/** This text's QR code, black on white, or white alone when text is null. */
	static BitMatrix code(String text, int width, int height) throws Exception {
		// An empty BitMatrix has no bits set, so every pixel maps to white.
		return text == null ? new BitMatrix(width, height) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
	}

	/** A picture (PNG file) of this text's QR code, or of no code when text is null. */
	static Uri picture(String text) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		BitMatrix code = code(text, 300, 300);
		for (int y = 0; y < 300; y++) {
			for (int x = 0; x < 300; x++) {
				// Set bits are the code's modules and become opaque black; the rest become opaque
				// white.
				bitmap.setPixel(x, y, code.get(x, y) ? 0xff000000 : 0xffffffff);
			}
		}
		// Named by nanoTime so each picture gets its own file in the cache dir.
		File file = new File(AppRun.context().getCacheDir(), System.nanoTime() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return Uri.fromFile(file);
	}

	/** The scanner as the side menu opens it, and the gallery pick its gallery button starts, answered with this picture. */
	static Activity scanPicture(Activity scanner, Uri picture) {
		AppRun.click(scanner, R.id.btn2);
		ShadowActivity.IntentForResult pick = shadowOf(scanner).getNextStartedActivityForResult();
		// Confirms the button asks for content before the result is answered, so a wrong pick
		// intent fails here rather than later.
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
		AppRun.idle(300);
		return scanner;
	}

	/** A preview frame (NV21: luminance first) of this text's QR code, as the camera hands it to the scanner. */
	static void frame(Activity scanner, String text) throws Exception {
		// The scanner keeps its camera in a private field. It is read by reflection to get the
		// preview size the scanner configured.
		Camera camera = ReflectionHelpers.getField(scanner, "camera");
		Camera.Size size = camera.getParameters().getPreviewSize();
		BitMatrix code = code(text, size.width, size.height);
		// NV21 holds width × height luminance bytes followed by half as many chroma bytes, so a
		// 640 × 480 preview is 307200 + 153600 = 460800 bytes. Only the luminance is filled, dark
		// modules as 0 and light as 255.
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		for (int i = 0; i < size.width * size.height; i++) {
			frame[i] = (byte) (code.get(i % size.width, i / size.width) ? 0 : 255);
		}
		((Camera.PreviewCallback) scanner).onPreviewFrame(frame, camera);
		// Waits up to a second, stopping early once the scanner finishes after a read.
		for (int i = 0; i < 10 && !scanner.isFinishing(); i++) {
			AppRun.idle(100);
		}
	}

	/** The scanner this intent starts, on a device with a camera. */
	static Activity scanner(Intent intent) {
		shadowOf(AppRun.context().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		// the scan line sweeps forever: its frames wait for the clock, which AppRun.idle moves
		ShadowChoreographer.setPaused(true);
		return AppRun.start(intent);
	}

	@Test
	public void theCameraScansAQrCode() throws Exception {
		AppRun.online();
		AppRun.settle(AppRun.launch(), 5000);
		Activity scanner = scanner(new Intent(AppRun.context(), ZBarScannerActivityOld.class));
		// A blank frame carries no code, so the scanner must keep running.
		frame(scanner, null);
		assertFalse(scanner.isFinishing());
		frame(scanner, "http://localhost:8080/activity/42");
		assertTrue(scanner.isFinishing());
		assertEquals("http://localhost:8080/activity/42", shadowOf(scanner).getResultIntent().getStringExtra("SCAN_RESULT"));
	}

	@Test
	public void aQrCodeInAGalleryPictureOpensWhatItLinks() throws Exception {
		Activity main = LokerTabTest.main("13800000003", "Cid", 0);
		AppRun.click(main, R.id.headerLeft);
		// The side menu's scan item starts the scanner for a result. Its intent both starts the
		// scanner and later carries the result back to main.
		AppRun.click(main, R.string.main_tab_scanning);
		ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
		Activity scanner = scanner(scan.intent);

		// a picture without a code: the scanner says so and stays
		scanPicture(scanner, picture(null));
		assertEquals("没有检测出二维码", ShadowToast.getTextOfLatestToast());
		assertFalse(scanner.isFinishing());

		String link = "http://localhost:8080/share_user/5f0a1c2e3d4b5a6978880123";
		scanPicture(scanner, picture(link));
		assertTrue(scanner.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
		Intent result = shadowOf(scanner).getResultIntent();
		assertEquals(link, result.getStringExtra("SCAN_RESULT"));

		AppRun.close();
		shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, result);
		Intent home = shadowOf(main).getNextStartedActivity();
		assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
		// The user id is the last path segment of the scanned share_user link.
		assertEquals("5f0a1c2e3d4b5a6978880123", home.getStringExtra("userId"));
	}
}
