/*
 * NativeMemory stands in for native memory. It hands out rising addresses that map to byte arrays
 * in a sorted map, and every copy or read resolves an address to a block and an offset within it.
 * NativeBitmaps copies pixels through an int array, ReusingBitmapFactory copies each decode into
 * the bitmap offered for reuse, and Gallery routes a path insert through a decoded bitmap. The
 * test uploads two pictures of one colour each, opens the pager on the second, polls until it
 * loads, zooms with a double tap, saves by long press, pages back, and finally opens a pager over
 * resource ids.
 */
package com.sellatec.max.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.avos.avoscloud.AVFile;
import com.facebook.imagepipeline.memory.NativeMemoryChunk;
import com.facebook.imagepipeline.nativecode.Bitmaps;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.util.StorageUtils;
import com.sellatec.max.app.view.activity.BaseActivity;
import com.sellatec.max.app.view.activity.ImagePagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

/**
 * The image pager over a post's pictures (files the backend serves) and over resources; zoom; a long
 * press saves the picture. Fresco's native code cannot load here: its memory and bitmap copies run on the heap
 * (the shadows below), and the windows count as shown, as Fresco loads only for shown drawees.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.facebook.imagepipeline", shadows = {ImagePagerTest.NativeMemory.class,
		ImagePagerTest.NativeBitmaps.class, ImagePagerTest.ReusingBitmapFactory.class, ImagePagerTest.Gallery.class})
public class ImagePagerTest {

	@Implements(value = NativeMemoryChunk.class, isInAndroidSdk = false)
	public static class NativeMemory {
		/**
		 * Blocks are keyed by start address, so floorEntry finds the block an address lies in.
		 */
		private static final TreeMap<Long, byte[]> blocks = new TreeMap<>();
		/**
		 * The first address is 1 << 20, 1048576, so no block starts at zero; next only grows.
		 */
		private static long next = 1 << 20;

		/** Loads no native library. */
		@Implementation
		protected static void __staticInitializer__() {
		}

		private static synchronized ByteBuffer at(long address) {
			// Finds the block with the greatest start not above the address. With a 100-byte block
			// at 1048576, the next block starts at 1048684, and address 1048600 maps to offset 24
			// of the first block.
			Map.Entry<Long, byte[]> block = blocks.floorEntry(address);
			ByteBuffer buffer = ByteBuffer.wrap(block.getValue());
			// The int cast holds because an offset never exceeds one block's size.
			buffer.position((int) (address - block.getKey()));
			return buffer;
		}

		@Implementation
		protected static synchronized long nativeAllocate(int size) {
			long address = next;
			// Each next address skips 8 bytes past the block's end, so an address just past the
			// end still maps to its own block and not the following one.
			next += size + 8;
			blocks.put(address, new byte[size]);
			return address;
		}

		@Implementation
		protected static synchronized void nativeFree(long address) {
			// Freed addresses are never handed out again, since next only grows.
			blocks.remove(address);
		}

		@Implementation
		protected static void nativeCopyToByteArray(long from, byte[] to, int offset, int count) {
			// Reads count bytes from the address's offset; reading past the block's end throws
			// BufferUnderflowException.
			at(from).get(to, offset, count);
		}

		@Implementation
		protected static void nativeCopyFromByteArray(long to, byte[] from, int offset, int count) {
			at(to).put(from, offset, count);
		}

		@Implementation
		protected static void nativeMemcpy(long to, long from, int count) {
			// Reading everything into a temporary array before writing means overlapping ranges
			// within one block copy correctly, as memmove would.
			byte[] bytes = new byte[count];
			at(from).get(bytes);
			at(to).put(bytes);
		}

		@Implementation
		protected static byte nativeReadByte(long from) {
			return at(from).get();
		}
	}

	@Implements(value = Bitmaps.class, isInAndroidSdk = false)
	public static class NativeBitmaps {
		/**
		 * Empty, so the class's native library is never loaded.
		 */
		@Implementation
		protected static void __staticInitializer__() {
		}

		@Implementation
		protected static void nativeCopyBitmap(Bitmap to, int toStride, Bitmap from, int fromStride, int rows) {
			// Pixels pass through an ARGB int array sized width times rows; for a 40-wide bitmap
			// and 30 rows that is 1200 ints, copied from the top row down.
			int[] pixels = new int[from.getWidth() * rows];
			from.getPixels(pixels, 0, from.getWidth(), 0, 0, from.getWidth(), rows);
			to.setPixels(pixels, 0, from.getWidth(), 0, 0, from.getWidth(), rows);
		}
	}

	/** Decodes into the bitmap given for reuse, as Android does (Fresco's decoder insists on it). */
	@Implements(BitmapFactory.class)
	public static class ReusingBitmapFactory extends ShadowBitmapFactory {
		@Implementation
		protected static Bitmap decodeStream(InputStream stream, Rect padding, BitmapFactory.Options options) {
			// Decodes with Robolectric's own shadow first; the result is copied into the reuse
			// bitmap only when one is offered.
			Bitmap decoded = ShadowBitmapFactory.decodeStream(stream, padding, options);
			Bitmap reuse = options == null ? null : options.inBitmap;
			// With no decoded bitmap or no inBitmap, the plain result is returned unchanged.
			if (decoded == null || reuse == null) {
				return decoded;
			}
			int[] pixels = new int[decoded.getWidth() * decoded.getHeight()];
			decoded.getPixels(pixels, 0, decoded.getWidth(), 0, 0, decoded.getWidth(), decoded.getHeight());
			// reconfigure resizes the reused bitmap to the decoded size and config before the
			// pixels are written, and the same object is returned, as Android does with inBitmap.
			reuse.reconfigure(decoded.getWidth(), decoded.getHeight(), decoded.getConfig());
			reuse.setPixels(pixels, 0, decoded.getWidth(), 0, 0, decoded.getWidth(), decoded.getHeight());
			return reuse;
		}
	}

	/** The gallery takes a picture file as Android does, without ImageDecoder (which Robolectric's graphics lack). */
	@Implements(MediaStore.Images.Media.class)
	public static class Gallery {
		@Implementation
		protected static String insertImage(ContentResolver resolver, String path, String name, String description) {
			// Decodes the file and calls the Bitmap overload of insertImage, which this shadow
			// does not replace, so the call does not recurse.
			return MediaStore.Images.Media.insertImage(resolver, BitmapFactory.decodeFile(path), name, description);
		}
	}

	@Before
	public void windowsShown() {
		// Set before each test and cleared after it, so later test classes in the same JVM see
		// windows as they did before.
		System.setProperty("robolectric.areWindowsMarkedVisible", "true");
	}

	@After
	public void windowsAsBefore() {
		System.clearProperty("robolectric.areWindowsMarkedVisible");
	}

	/** A picture of one colour, stored with the backend as a post's picture is; its URL. */
	static String upload(String name, int color) throws Exception {
		// A 40 by 30 picture of one colour, so any pixel, such as (0, 0), tells which picture is
		// shown.
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		AVFile file = new AVFile(name, out.toByteArray());
		file.save();
		// The pager is given this URL, the same form a post's picture has.
		return file.getUrl();
	}

	static void touch(android.view.View view, long time, int action) {
		// Down time and event time are equal, the coordinates are 0, 0 and the meta state is 0.
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 0, 0, 0));
	}

	@Test
	public void thePagerShowsThePicturesZoomsAndSavesOneOnALongPress() throws Exception {
		AppRun.online();
		Activity start = AppRun.settle(AppRun.launch(), 5000);
		String red = upload("red.png", Color.RED);
		String blue = upload("blue.png", Color.BLUE);
		((BaseActivity) start).getPageNavigator().openImagePager(1, Arrays.asList(red, blue));
		Activity pager = AppRun.next(start);
		ViewPager pages = (ViewPager) pager.findViewById(R.id.pager);
		// Takes the fragment the adapter holds for position 1, the page now on screen.
		ImageFrescoDetailFragment page = (ImageFrescoDetailFragment) pages.getAdapter().instantiateItem(pages, 1);
		// Polls up to 50 times at 100 ms, five seconds in all, until the page's bitmap arrives; if
		// it never does, the checks below fail.
		for (int i = 0; i < 50 && page.bitmap == null; i++) {
			AppRun.idle(100);
		}
		assertEquals("2/2", ((TextView) pager.findViewById(R.id.indicator)).getText().toString());
		assertEquals(Color.BLUE, page.bitmap.getPixel(0, 0));

		// a double tap zooms to the medium step
		long t = SystemClock.uptimeMillis();
		// The times come from the uptime clock, so the gesture detector sees two 50 ms taps 100 ms
		// apart as one double tap.
		touch(page.photoView, t, MotionEvent.ACTION_DOWN);
		touch(page.photoView, t + 50, MotionEvent.ACTION_UP);
		touch(page.photoView, t + 150, MotionEvent.ACTION_DOWN);
		touch(page.photoView, t + 200, MotionEvent.ACTION_UP);
		assertEquals(2.0f, page.photoView.getScale(), 0.01f);

		// a long press offers to save the picture, which goes to the device's pictures
		page.photoView.performLongClick();
		RecorderTest.clickRow(ShadowDialog.getLatestDialog(), pager.getString(R.string.chat_save_image));
		assertEquals(pager.getString(R.string.chat_save_image_success), ShadowToast.getTextOfLatestToast());
		// Exactly one file in the temporary image directory, with a blue first pixel, shows that
		// the saved copy is the picture on screen.
		File[] saved = new File(StorageUtils.getTempImageDir()).listFiles();
		assertEquals(1, saved.length);
		assertEquals(Color.BLUE, BitmapFactory.decodeFile(saved[0].getPath()).getPixel(0, 0));

		// Paging back to index 0 updates the indicator to 1/2.
		pages.setCurrentItem(0);
		AppRun.idle(300);
		assertEquals("1/2", ((TextView) pager.findViewById(R.id.indicator)).getText().toString());
		AppRun.close();

		// pictures of the app's own resources
		Intent resources = new Intent(start, ImagePagerActivity.class).putExtra("image_urls_resid",
				new int[] {R.mipmap.ic_launcher, R.mipmap.qr_btn_flash});
		// The image_urls_resid extra makes the pager show resource ids instead of URLs; it opens
		// on the first one, so the indicator reads 1/2.
		Activity resourcePager = AppRun.start(resources);
		assertEquals("1/2", ((TextView) resourcePager.findViewById(R.id.indicator)).getText().toString());
		assertTrue(((ImageView) AppRun.view(resourcePager, R.id.image)).getDrawable() != null);
	}
}
