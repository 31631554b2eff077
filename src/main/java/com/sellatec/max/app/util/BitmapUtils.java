/*
 * Decodes, downsamples, rotates, merges, compresses and saves Android bitmaps. loadRotatedBitmap
 * decodes a file at a sample size chosen from its bounds and then turns it upright through
 * getExifRotation and rotateBitmap, while compressAndDecode is built on compressToMaxKb.
 * rotateBitmap and reencodeJpeg recycle the bitmaps they replace, so callers must keep only the
 * returned object.
 */
package com.sellatec.max.app.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.sellatec.max.app.AppContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
	/**
	 * Maps the EXIF orientation tag to clockwise degrees. Only the three pure rotations are
	 * recognised, so a normal, missing, mirrored or transposed orientation gives 0, and so does a
	 * read failure.
	 */
	public static int getExifRotation(String imagePath) {
		try {
			ExifInterface exif = new ExifInterface(imagePath);
			int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (ori) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Returns a rotated copy and recycles the input, so the caller must stop using bitmap
	 * afterwards. If creating the copy runs out of memory, or createBitmap hands back the same
	 * object, the input is returned without being recycled.
	 */
	public static Bitmap rotateBitmap(Bitmap bitmap, int rotation) {
		Bitmap result = null;
		Matrix matrix = new Matrix();
		matrix.postRotate(rotation);
		try {
			result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), matrix, true);
		} catch (OutOfMemoryError e) {

		}
		if (result == null) {
			result = bitmap;
		} else if (bitmap != result) {
			bitmap.recycle();
		}
		return result;
	}

	/**
	 * Round-trips src through a quality-100 JPEG so that BitmapFactory can read the bounds first
	 * and then decode with inSampleSize. The sample size is the larger of the two rounded-up
	 * ratios: a 4000x3000 source with a 1000x1000 target gives 4 and 3, so 4. It stays 1 when the
	 * source already fits.
	 */
	public static Bitmap decodeSampledBitmap(Bitmap src, int dstWidth,
			int dstHeight) {
		int sampleSize = 1;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		src.compress(Bitmap.CompressFormat.JPEG, 100, baos);

		Options opts = new Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length, opts);
		int srcWidth = opts.outWidth;
		int srcHeight = opts.outHeight;

		int widthSampleSize = (int) Math.ceil((float) srcWidth / (float) dstWidth);
		int heightSampleSize = (int) Math.ceil((float) srcHeight / (float) dstHeight);

		if (widthSampleSize > 1 || heightSampleSize > 1) {
			if (widthSampleSize > heightSampleSize) {
				sampleSize = widthSampleSize;
			} else {
				sampleSize = heightSampleSize;
			}
		}

		opts.inJustDecodeBounds = false;
		opts.inSampleSize = sampleSize;
		return BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length, opts);
	}

	/**
	 * Draws bg raised by 80dp and then fg raised by the status bar plus header height onto a
	 * canvas as wide as fg and shorter by that same height, so the top strips fall outside it.
	 * Returns null when bg is null; fg must be non-null.
	 */
	public static Bitmap mergeBitmaps(Bitmap bg, Bitmap fg) {
		if(bg != null){
			LogUtils.logError("sc width = " + SystemUtils.getScreenWidth() + " height = " + SystemUtils.getScreenHeight());
			LogUtils.logError("bg width = " + bg.getWidth() + " height = " + bg.getHeight());
			int fgWidth = fg.getWidth();
			int fgHeight = fg.getHeight();
			LogUtils.logError("fg width = " + fgWidth + " height = " + fgHeight + " after = " + (int) (fgHeight - SystemUtils.getStatusBarHeightOrDefault() - SystemUtils.getBaseHeaderHeight(AppContext
					.getInstance())));
			Bitmap bmp = Bitmap.createBitmap(fgWidth, (int) (fgHeight - SystemUtils.getStatusBarHeightOrDefault() - SystemUtils.getBaseHeaderHeight(AppContext
					.getInstance())), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bmp);

			canvas.drawBitmap(bg, 0, -SystemUtils.dpToPx(80), null );
			LogUtils.logError("md width = " + fgWidth + " height = " + fgHeight);
			canvas.drawBitmap(fg, 0, 0 - SystemUtils.getStatusBarHeightOrDefault() - SystemUtils.getBaseHeaderHeight(AppContext
					.getInstance()), null );
			canvas.save( Canvas.ALL_SAVE_FLAG );
			canvas.restore();

			return bmp;
		}else{
			return null;
		}
	}

	/**
	 * Downsamples with the same larger-ratio rule as decodeSampledBitmap before applying the
	 * file's EXIF rotation; rotateBitmap recycles the unrotated decode.
	 */
	@SuppressLint("NewApi")
	public static Bitmap loadRotatedBitmap(String imagePath, int maxWidth,
			int maxHeight) {
		Options opts = new Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imagePath, opts);
		int decodeWidth = opts.outWidth;
		int decodeHeight = opts.outHeight;
		int sampleSize = 1;
		int stepWidth = (int) Math.ceil((float) decodeWidth / (float) maxWidth);
		int stepHeight = (int) Math.ceil((float) decodeHeight
				/ (float) maxHeight);
		if (stepWidth > 1 || stepHeight > 1) {
			if (stepWidth > stepHeight) {
				sampleSize = stepWidth;
			} else {
				sampleSize = stepHeight;
			}
		}
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = sampleSize;

		Bitmap result = BitmapFactory.decodeFile(imagePath, opts);
		int rotation = getExifRotation(imagePath);
		if (rotation != 0) {
			result = rotateBitmap(result, rotation);
		}
		return result;
	}

	/**
	 * Writes the bitmap as quality-100 PNG data into outName plus .jpg in the temp image
	 * directory, replacing any existing file. The directory is created here because
	 * StorageUtils.getTempImageDir does not create it.
	 */
	public static File saveBitmapToFile(Bitmap bitmap, String outName)
			throws IOException {
		String dir = StorageUtils.getTempImageDir();
		File f = new File(dir + File.separator + outName
				+ ".jpg");
		if (f.exists()) {
			f.delete();
		}
		if (!new File(dir).exists()) {
			new File(dir).mkdirs();
		}
		f.createNewFile();
		FileOutputStream os = new FileOutputStream(f);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
		os.flush();
		os.close();
		System.gc();
		return f;
	}

	public static byte[] toPngBytes(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}

	public static Bitmap compressAndDecode(Bitmap image, int maxKb) {
		byte[] bytes = compressToMaxKb(image, maxKb);
		ByteArrayInputStream in = new ByteArrayInputStream(bytes);
		return BitmapFactory.decodeStream(in, null, null);
	}

	/**
	 * Decodes only the bounds. The ratio is rounded up before the comparison, so a 1000x2100 image
	 * gives ceil(2.1) = 3 and already counts as long.
	 */
	public static boolean isLongImage(String path) {
		Options opts = new Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		int width = opts.outWidth;
		int height = opts.outHeight;
		return 3 <= Math.ceil((float)height / (float)width);
	}

	/**
	 * Re-encodes through an in-memory JPEG at quality 80; the first decode is recycled in finally,
	 * leaving only the returned bitmap.
	 */
	public static Bitmap reencodeJpeg(String path) {
		Bitmap result = null;
		ByteArrayOutputStream out = null;
		ByteArrayInputStream in = null;
		Bitmap bitmap = null;
		try {
			out = new ByteArrayOutputStream();
			bitmap = BitmapFactory.decodeFile(path);
			bitmap.compress(CompressFormat.JPEG, 80, out);
			in = new ByteArrayInputStream(out.toByteArray());
			result = BitmapFactory.decodeStream(in);
		} finally {
			try {
				if (out != null) {
					out.close();
				}
				if (in != null) {
					in.close();
				}
				if (bitmap != null) {
					bitmap.recycle();
				}
			} catch (IOException e) {

			}
		}
		return result;
	}

	/**
	 * Lowers the JPEG quality in steps of 10 from 100 until the size in whole kilobytes is at most
	 * maxKb, and stops at quality 0 even if the data is still too large. With maxKb 100: 300 KB at
	 * quality 100, then 180 KB at 90, then 95 KB at 80, so the quality-80 bytes are returned.
	 */
	public static byte[] compressToMaxKb(Bitmap image, int maxKb) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int options = 100;
		image.compress(Bitmap.CompressFormat.JPEG, options, baos);
		LogUtils.logInfo("图片压缩前大小：" + baos.toByteArray().length / 1024 + "kb");

		while (baos.toByteArray().length / 1024 > maxKb && options > 0) {
			options = options - 10;
			baos.reset();
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);
			LogUtils.logInfo("质量压缩到原来的" + options + "%时大小为："
					+ baos.toByteArray().length / 1024 + "kb");
		}
		LogUtils.logInfo("图片压缩后大小：" + baos.toByteArray().length / 1024 + "kb");

		byte[] buffer = baos.toByteArray();
		try {
			baos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return buffer;
	}
}
