package com.sellatec.max.app.util;

/**
 * 下载监听器
 *
 */
public interface DownloadListener {

    /**
     * 下载进度
     * @param percentage 百分比
     */
    void onProgress(int percentage);

    /**
     * Called once after a successful download, never on failure.
     */
    void onComplete();

}
