/*
 * Reads and writes small text files in the app's directory on external storage. readCacheText and
 * writeCacheText are the entry points for the one cache file named by
 * StorageUtils.getLockerTempName. createSdFile builds the path from the storage root and
 * StorageUtils.getAppRootDir, creating directories and the file as needed, while readFileToString
 * and writeStringToFile do the actual I/O. The cache helpers catch and log errors, so callers get
 * an empty string or no write instead of an exception.
 */
package com.sellatec.max.app.util;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;

/**
 * 文件读写类
 */
public class FileUtils {


    /**
     * 依照文件名查找文件 如果存在则直接获取，否则创建
     */
    public static File createSdFile(String strFile) {
        // Stays null when external storage is not mounted. Exceptions are printed, and whatever
        // file was built so far is returned.
        File file = null;
        try {
            if (isSdCardMounted()) {
                // 获取外储卡设备根目录路径
                String strRootPath = findSdCardRoot();
                // 获取应用程序的SD卡目录
                strRootPath += StorageUtils.getAppRootDir();
                // 创建目录
                File fd = new File(strRootPath);
                if (!fd.exists()) fd.mkdirs();
                // 创建文件
                if (fd != null) {
                    // Paths are joined by plain concatenation, so any separator must already be
                    // part of getAppRootDir or strFile.
                    strRootPath += strFile;
                    file = new File(strRootPath);
                }
                if (!file.exists()) {
                    // 所有用户都有对指定文件的读写和执行(777)权限
                    String command = "chmod 777 " + strRootPath;
                    file.createNewFile();
                    LogUtils.logError(file.toString());
                    Runtime.getRuntime().exec(command);
                }
                LogUtils.logError("SDCard:write to file:" + file.toString());
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        return file;
    }

    /**
     * Lines are appended without their line breaks, so a file holding "a\nb" comes back as "ab". A
     * null file gives an empty string.
     */
    public static String readFileToString(File file) {
        BufferedReader reader = null;
        try {
            if (file == null) return "";
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            StringBuffer sb = new StringBuffer();
            String line = null;
            while (reader != null && (line = reader.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // sneakyThrow rethrows the original exception, checked or not, without this method
            // declaring it.
            throw sneakyThrow(e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    throw sneakyThrow(e);
                }
            }
        }
    }

    /**
     * A null file or empty content returns before the file is opened, so an existing file keeps
     * its old contents. Write errors are rethrown; close errors are only printed.
     */
    public static void writeStringToFile(String content, File file) throws IOException {
        BufferedWriter writer = null;
        try {
            if (file == null) return;
            if (TextUtils.isEmpty(content)) return;
            writer = new BufferedWriter(new PrintWriter(file));
            writer.write(content);
            writer.flush();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 外储卡是否已挂载
     */
    public static boolean isSdCardMounted() {
        // 获取外储卡挂载状态
        String sdState = Environment.getExternalStorageState();
        // 判断外储卡是否安装
        return sdState.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Returns an empty string when the file can't be created or read, because the exception from
     * readFileToString is caught and logged here.
     */
    public static String readCacheText() {
        String cacheString = "";
        try {
            File ff = FileUtils.createSdFile(StorageUtils.getLockerTempName());
            String strBlank = FileUtils.readFileToString(ff);
            if (strBlank != null)
                cacheString = strBlank;
        } catch (Exception exc) {
            LogUtils.logError(exc.getMessage());
        }
        return cacheString;
    }

    /**
     * Null or empty text leaves the file unchanged, since writeStringToFile returns early.
     */
    public static void writeCacheText(String text) {
        if (isSdCardMounted()) {
            try {
                File ff = FileUtils.createSdFile(StorageUtils.getLockerTempName());
                if (ff != null)
                    FileUtils.writeStringToFile(text, ff);
            } catch (Exception exc) {
                LogUtils.logError(exc.getMessage());
            }
        }
    }

    // 获取外储设备根目录，空闲数据块不足100时返回null
    private static String findSdCardRoot() {
        String sdCardRoot = null;
        if (isSdCardMounted()) {
            sdCardRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
            StatFs sf = new StatFs(sdCardRoot);
            // 获取空闲的数据块的数量
            long availCount = sf.getAvailableBlocks();
            if (availCount < 100) {
                sdCardRoot = null;
            }
        }
        return sdCardRoot;
    }

    // 不声明受检异常而将其原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts a checked
        // throwable. The method never returns normally, which lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }

}
