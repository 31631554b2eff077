/*
 * Downloads a URL to a file with Apache HttpClient and can resume. With resume on, the size of an
 * existing file becomes the start of a Range request; a 206 reply is appended to the file, while a
 * 200 reply overwrites it. The body is streamed in 8 KB chunks and gunzipped when Content-Encoding
 * says gzip, with progress reported to the listener in whole percent. A successful download ends
 * with onComplete. Any other status, or an I/O failure, throws after both streams are closed.
 */
package com.sellatec.max.app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * 文件下载类。
 * 可实现文件续传
 * 
 */
public class FileDownloader {

    /**
     * Returns the number of bytes counted in this call, not counting any resumed prefix. Throws if
     * the response is not 200 or 206.
     */
    public static long download(String url, File toFile, boolean enableResume, DownloadListener listener) throws Exception {
        // Without resume, a leftover file is removed first, so a failed request leaves no stale
        // partial file behind.
        if (!enableResume && toFile.exists() && toFile.isFile()) {
            // 清除旧未完成的下载
            toFile.delete();
        }

        long completedSize = 0;
        boolean completed = false;

        // 已经下载的字节数
        int length = 0;

        if (enableResume && toFile.exists() && toFile.exists()) {
            // 续传
            FileInputStream input = null;
            try {
                input = new FileInputStream(toFile);
                // On a freshly opened FileInputStream, available() gives the bytes left in the
                // file, which is its current size. That size is the resume offset: for example, a
                // 300000-byte partial file yields Range bytes=300000-.
                length = input.available();
            } catch (IOException e) {
                throw e;
            } finally {
                if (input != null) {
                    input.close();
                }
            }
        }
        HttpGet request = new HttpGet(url);
        // An empty or absent file sends no Range header, so the whole body is requested.
        if (length > 0) {
            request.addHeader("RANGE", "bytes=" + length + "-");
        }
        // The connect timeout (10 s) and read timeout (40 s) apply only to this client, and a new
        // client is built on each call.
        HttpParams parameters = new BasicHttpParams();
        // 设置连接超时时间
        int CONNECTION_TIMEOUT = 10 * 1000;
        HttpConnectionParams.setConnectionTimeout(parameters, CONNECTION_TIMEOUT);
        // 设置读取超时时间
        int SO_TIMEOUT = 40 * 1000;
        HttpConnectionParams.setSoTimeout(parameters, SO_TIMEOUT);
        HttpClient client = new DefaultHttpClient(parameters);
        InputStream contentIn = null;
        FileOutputStream out = null;
        try {
            HttpResponse response = client.execute(request);
            // Only status 200 or 206 is accepted. Any other status leaves completed false and ends in the
            // exception below.
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_PARTIAL) {
                contentIn = response.getEntity().getContent();

                // maybe a gzip input stream ?
                long sizeTotal = response.getEntity().getContentLength();
                Header contentEncoding = response.getFirstHeader("Content-Encoding");
                if (contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip")) {
                    contentIn = new GZIPInputStream(contentIn);
                }
                // When the server answers with a partial range the file is appended to. Otherwise it is
                // written from the start.
                out = new FileOutputStream(toFile, statusCode == HttpURLConnection.HTTP_PARTIAL);
                byte buf[] = new byte[1024 * 8];
                int numread = 0;
                long numDownload = 0;
                int _progress = 0;
                // Each chunk is flushed as soon as it is written. When gzip applies, bytes are
                // counted after decompression.
                while ((numread = contentIn.read(buf)) > 0) {
                    out.write(buf, 0, numread);
                    out.flush();
                    numDownload += numread;
                    if (listener != null) {
                        int progress = (int) (numDownload * 100 / sizeTotal);
                        // Progress is compared with the previous chunk's value. A 0 is reported on
                        // every chunk while still under one percent; after that, only rises of at
                        // least one point are passed on.
                        if (progress == 0 || (progress - _progress >= 1)) {
                            // 进度变化至少为1时才更新
                            listener.onProgress(progress);
                        }
                        _progress = progress;
                    }
                }
                if (numDownload < 0) {
                    numDownload = 0;
                }
                completedSize = numDownload;
                completed = true;

            }
        } finally {
            if (out != null) {
                out.close();
            }
            if (contentIn != null) {
                contentIn.close();
            }
        }
        if (completed == false) {
            throw new Exception("Download file fail: " + url);
        }
        // onComplete runs only after both streams are closed and the status was accepted.
        if (listener != null) {
            listener.onComplete();
        }
        return completedSize;
    }

}
