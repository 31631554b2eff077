/*
 * Static helpers for several jobs: preparing images for upload (scaled or re-encoded bitmaps,
 * video frames, AVFile wrapping), Universal Image Loader and Drawee display calls, date and
 * relative-time formatting, phone and postal-code checks, recursive deletion, and hashtag
 * wrapping. Each display option set is built on first request and then reused. The dot, dash, ISO
 * and date-time formatters are each a single shared instance. formatRelativeTime relies on
 * isToday, isTomorrow and isSameYear, which compare against the current clock in the default time
 * zone.
 */
package com.sellatec.max.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import com.avos.avoscloud.AVFile;
import com.facebook.drawee.view.DraweeView;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.R;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

public class ImageUtils {

	/**
	 * Images that BitmapUtils.isLongImage flags go to reencodeJpeg with no size bound; all other
	 * images are bounded to 740 by 1280 through loadScaledBitmap.
	 */
	public static Bitmap loadImageBitmap(File file) {
		Bitmap bitmap;

		if (BitmapUtils.isLongImage(file.getAbsolutePath())) {
			bitmap = BitmapUtils.reencodeJpeg(file.getAbsolutePath());
		} else {
			bitmap = loadScaledBitmap(file, 740, 1280, 120);
		}
		return bitmap;
	}

	/**
	 * Loads the image through BitmapUtils.loadRotatedBitmap within maxWidth by maxHeight, then
	 * passes that bitmap to compressAndDecode with the quality value.
	 */
	public static Bitmap loadScaledBitmap(File path, int maxWidth, int maxHeight, int quality) {
		Bitmap bitmap = BitmapUtils.loadRotatedBitmap(path.getAbsolutePath(),
				maxWidth, maxHeight);
		return BitmapUtils.compressAndDecode(bitmap, quality);
	}

	/**
	 * Returns null when the source can't be read or no frame comes back. API 14 and later use the
	 * overload that takes a header map, which is empty here. release() runs in every case, and its
	 * own failures are swallowed.
	 */
	public static Bitmap getVideoFrame(String videoPath, int width, int height) {
		Bitmap bitmap = null;
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			if (Build.VERSION.SDK_INT >= 14) {
				retriever.setDataSource(videoPath, new HashMap<String, String>());
			} else {
				retriever.setDataSource(videoPath);
			}
			bitmap = retriever.getFrameAtTime();
		} catch (IllegalArgumentException e) {
			// bitmap stays null
		} catch (RuntimeException e) {
			// bitmap stays null
		} finally {
			try {
				retriever.release();
			} catch (Exception ex) {
				// Ignore failures while cleaning up.
			}
		}
		return bitmap;
	}

	/**
	 * The name is the current time in milliseconds plus .png, so two calls within the same
	 * millisecond produce the same name.
	 */
	public static AVFile toAVFile(Bitmap bitmap) {
		String filename = String.format("%s.png", System.currentTimeMillis());
		return toAVFile(bitmap, filename);
	}

	public static AVFile toAVFile(Bitmap bitmap, String filename) {
		return new AVFile(filename, BitmapUtils.toPngBytes(bitmap));
	}

	/**
	 * Each option set stays null until its getter first runs and is then reused; the getters take
	 * no lock.
	 */
	private static DisplayImageOptions defaultOptions, avatarOptions, galleryOptions, plainOptions;

	/**
	 * Caches on disk only, decodes as RGB_565, and shows ic_default while loading, for an empty
	 * URI, and on failure.
	 */
	public static DisplayImageOptions getDefaultOptions() {
		if (defaultOptions == null) {
			defaultOptions = new DisplayImageOptions.Builder()
					.cacheInMemory(false)
					.cacheOnDisk(true)
					.showImageForEmptyUri(R.mipmap.ic_default)
					.showImageOnFail(R.mipmap.ic_default)
					.showImageOnLoading(R.mipmap.ic_default)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
					.build();
		}
		return defaultOptions;
	}

	private static SimpleDateFormat dotDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINESE);

	/**
	 * Always gives two decimals with a dot separator from US symbols: for example, 3.14159 gives
	 * 3.14 and 2 gives 2.00.
	 */
	public static String formatDouble(double x) {
		DecimalFormat fmt = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
		return fmt.format(x);
	}

	public static String formatFloat(float x) {
		DecimalFormat fmt = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
		return fmt.format(x);
	}

	/**
	 * Throws NullPointerException when AppContext has no instance yet.
	 */
	public static String getResString(int id) {
		Context context = AppContext.getInstance();
		Preconditions.checkNotNull(context);
		return context.getString(id);
	}

	/**
	 * Zero means no time and yields an empty string. Any other value is formatted with the given
	 * pattern in the default locale and time zone.
	 */
	public static String formatTime(long timeInMillis, String format) {
		String ret = "";
		if (timeInMillis != 0) {
			Date d = new Date(timeInMillis);
			SimpleDateFormat formatter = new SimpleDateFormat(format);
			ret = formatter.format(new Date(timeInMillis));
		}
		return ret;
	}

	public static String formatDotDate(Date date) {
		return date == null ? "" : dotDateFormat.format(date);
	}

	private static SimpleDateFormat dashDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);

	/**
	 * 格式化为 yyyy-MM-dd
	 */
	public static String formatDashDate(Date date) {
		return date == null ? "" : dashDateFormat.format(date);
	}

	/**
	 * A null or empty path clears the view by passing a null URI.
	 */
	public static void setDraweeUri(DraweeView imageView, String path) {
		if (TextUtils.isEmpty(path)) {
			imageView.setImageURI(null);
		} else {
			imageView.setImageURI(Uri.parse(path));
		}
	}

	/**
	 * Fetches the image into the cache without a target view, using the placeholder-free plain
	 * options, and discards the result.
	 */
	public static void loadImage(String uri) {
		ImageLoader.getInstance().loadImage(uri, getPlainOptions(), new EmptyImageListener());
	}

	public static void displayImage(String uri, ImageView imageView) {
		ImageLoader.getInstance().displayImage(uri, imageView, getDefaultOptions());
	}

	public static void setDraweeImage(DraweeView imageView, String path) {
		setDraweeUri(imageView, path);
	}

	public static void displayGalleryImage(String uri, ImageView imageView) {
		ImageLoader.getInstance().displayImage(uri, imageView, getGalleryOptions());
	}

	/**
	 * Same as the default set, except for the gallery placeholder and ImageScaleType.NONE, so the
	 * image is not scaled down on decode.
	 */
	public static DisplayImageOptions getGalleryOptions() {
		if (galleryOptions == null) {
			galleryOptions = new DisplayImageOptions.Builder()
					.cacheInMemory(false)
					.cacheOnDisk(true)
					.showImageForEmptyUri(R.mipmap.ic_default_gallery)
					.showImageOnFail(R.mipmap.ic_default_gallery)
					.showImageOnLoading(R.mipmap.ic_default_gallery)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.imageScaleType(ImageScaleType.NONE)
					.build();
		}
		return galleryOptions;
	}

	/**
	 * The Z pattern writes the offset without a colon, for example +0800.
	 */
	private static SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.CHINESE);

	/**
	 * 格式化为 iso 日期
	 */
	public static String formatIsoDate(Date date) {
		return date == null ? "" : isoDateFormat.format(date);
	}

	public static void displayAvatar(String uri, ImageView imageView) {
		ImageLoader.getInstance().displayImage(uri, imageView, getAvatarOptions());
	}

	public static DisplayImageOptions getAvatarOptions() {
		if (avatarOptions == null) {
			avatarOptions = new DisplayImageOptions.Builder()
					.cacheInMemory(false)
					.cacheOnDisk(true)
					.showImageForEmptyUri(R.mipmap.ic_default_avatar)
					.showImageOnFail(R.mipmap.ic_default_avatar)
					.showImageOnLoading(R.mipmap.ic_default_avatar)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
					.build();
		}
		return avatarOptions;
	}

	/**
	 * Compares the yyyy-MM-dd strings of now and of millis. A millis of 0 formats as an empty
	 * string, so it never counts as today.
	 */
	public static boolean isToday(long millis) {
		boolean ret = false;
		String todayStr = formatNow("yyyy-MM-dd");
		String thisDayStr = formatTime(millis, "yyyy-MM-dd");
		if (todayStr.equals(thisDayStr)) {
			ret = true;
		}
		return ret;
	}

	/**
	 * formatRelativeTime calls this only for same-year times that aren't today, to decide whether
	 * to show 昨天.
	 */
	private static boolean isTomorrow(long millis) {
		boolean ret = false;
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);
		//在DAY_OF_YEAR基础之上加1,若结果为今天,则指定日期为昨天
		calendar.add(Calendar.DAY_OF_YEAR, 1);
		long day = calendar.getTimeInMillis();
		ret = isToday(day);
		return ret;
	}

	/**
	 * Compares only the YEAR fields of now and of millis.
	 */
	private static boolean isSameYear(long millis) {
		boolean ret = false;
		Calendar calendarf = Calendar.getInstance();//当前日期
		Calendar calendart = Calendar.getInstance();//指定日期
		Date t = new Date(millis);
		calendart.setTime(t);
		int yearf = calendarf.get(Calendar.YEAR);
		int yeart = calendart.get(Calendar.YEAR);
		if (yearf == yeart) {
			ret = true;
		}
		return ret;
	}

	/**
	 * Accepts a number that matches any of the four patterns. Each pattern needs 11 digits
	 * starting with 1, so 13812345678 passes and 12812345678 fails all of them. A null number
	 * throws.
	 */
	public static boolean isMobileNumber(String number) {
		Pattern patternSend1 = Pattern.compile("^1(3[0-9]|4[0-9]|7[0-9]|5[0-3,5-9]|8[0-9])[0-9]{8}$");
		Pattern patternSend2 = Pattern.compile("^1(34[0-8]|(3[5-9]|5[0,1,7-9]|8[0-9])[0-9])[0-9]{7}$");
		Pattern patternSend3 = Pattern.compile("^1(3[0-2]|5[2,5,6]|8[0-9])[0-9]{8}$");
		Pattern patternSend4 = Pattern.compile("^1((33|53|8[0-9])[0-9]|349)[0-9]{7}$");
		boolean ret1 = patternSend1.matcher(number).matches();
		boolean ret2 = patternSend2.matcher(number).matches();
		boolean ret3 = patternSend3.matcher(number).matches();
		boolean ret4 = patternSend4.matcher(number).matches();
		return ret1 || ret2 || ret3 || ret4;
	}

	/**
	 * Requires exactly six digits: for example, 100080 passes, while 10008 and 10008a fail.
	 */
	public static boolean isPostalCode(String postalCode) {
		Pattern patternName = Pattern.compile("^[0-9]{6}$");
		return patternName.matcher(postalCode).matches();
	}

	public static boolean isEmpty(Collection c) {
		return c == null || c.size() == 0;
	}

	/**
	 * Children are deleted depth first, so a directory is already emptied when its own delete
	 * runs. The sum counts file lengths only, with directories adding 0. Delete results are
	 * ignored, so files that failed to delete are still counted.
	 */
	public static long deleteFile(File file) {
		long deletedSize = file.isDirectory() ? 0 : file.length();
		if (file.isDirectory()) {
			String[] filePath = file.list();
			for (int i = 0; i < filePath.length; i++) {
				deletedSize += deleteFile(new File(file, filePath[i]));
			}
		}
		file.delete();
		return deletedSize;
	}

	/**
	 * 获取相对时间描述
	 */
	public static String formatRelativeTime(Date date) {
		String result = "";
		if (date != null) {
			long currentTimeMillis = System.currentTimeMillis();
			long timeMillis = date.getTime();
			long deltaMillis = currentTimeMillis - timeMillis;
			if (isToday(timeMillis)) {
				if (deltaMillis < 1 * 60 * 1000) {
					result = "刚刚";
				} else if (deltaMillis < 1 * 60 * 60 * 1000) {
					result = "" + (deltaMillis / (60 * 1000)) + "分钟前";
				} else if (deltaMillis < 24 * 60 * 60 * 1000) {
					result = "" + (deltaMillis / (60 * 60 * 1000)) + "小时前";
				}
			} else if (isSameYear(timeMillis)) {
				if (isTomorrow(timeMillis)) {
					result = "昨天";
				} else {
					result = ImageUtils.formatTime(timeMillis, "MM-dd HH:mm");
				}
			} else {
				result = ImageUtils.formatTime(timeMillis, "yyyy-MM-dd");
			}
		}
		return result;
	}

	private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);

	/**
	 * 获取现在时间，pattern 为空时格式为 yyyy-MM-dd HH:mm:ss
	 */
	public static String formatNow(String pattern) {
		if (pattern == null || "".equals(pattern)) {
			pattern = "yyyy-MM-dd HH:mm:ss";
		}
		SimpleDateFormat formatter = new SimpleDateFormat(pattern);
		return formatter.format(new Date());
	}

	/**
	 * Sets no placeholder images, so only the caching and decoding settings apply.
	 */
	public static DisplayImageOptions getPlainOptions() {
		if (plainOptions == null) {
			plainOptions = new DisplayImageOptions.Builder()
					.cacheInMemory(false)
					.cacheOnDisk(true)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
					.build();
		}
		return plainOptions;
	}

	/**
	 * For example, abc gives #abc#, and null or empty gives an empty string.
	 */
	public static String wrapHashtag(String str) {
		if (!TextUtils.isEmpty(str)) {
			str = "#" + str + "#";
		} else {
			str = "";
		}
		return str;
	}

	/**
	 * Removes at most one # from each end: #abc# gives abc, ##a## gives #a#, and a lone # gives an
	 * empty string.
	 */
	public static String stripHashtag(String str) {
		if (!TextUtils.isEmpty(str)) {
			if (str.substring(0, 1).equals("#")) {
				str = str.substring(1, str.length());
			}
			if (str.endsWith("#")) {
				str = str.substring(0, str.length() - 1);
			}
		} else {
			str = "";
		}
		return str;
	}

}
