/*
 * Uploads a batch of files concurrently. Each file gets one UploadTask, which runs on a shared,
 * lazily created cached thread pool and posts an UploadResult to a queue. uploadFiles blocks the
 * caller until it has collected as many results as there are files. It then sorts the results by
 * input index and keeps only the successful AVFiles.
 */
package com.sellatec.max.app.util;

import com.avos.avoscloud.AVFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public class FileUploader {

    /**
     * 批量上传文件，上传失败的文件不在结果中
     *
     * @param files
     * @return null if interrupted
     */
    public static List<AVFile> uploadFiles(List<File> files) {
		Preconditions.checkNotNull(files, "files is null");
        final BlockingQueue queue = new LinkedBlockingQueue();
        for (int i = 0; i < files.size(); ++i) {
            File file = files.get(i);
            getExecutor().execute(new UploadTask(file, i, queue));
        }
        // The loop counts on exactly one result per task. An empty list still sleeps once;
        // continue then jumps to the while test, which exits with an empty result.
        int lessTaskCount = files.size();
        ArrayList<UploadResult> resultList = new ArrayList<>();
        try {
            do {
                if (queue.isEmpty()) {
                    Thread.sleep(200);
                    continue;
                }
                UploadResult result = (UploadResult) queue.take();
                if (result != null) {
                    resultList.add(result);
                    lessTaskCount--;
                }
            } while (lessTaskCount > 0);
        } catch (InterruptedException e) {
            LogUtils.logError("batchUploadAVFile catch InterruptedException:" + e.getMessage());
            return null;
        }
        List<AVFile> pics = new ArrayList<>();
        // Sorting by index restores input order: for example, results arriving as 2, 0, 1 return
        // files 0, 1, 2, minus any failures.
        Collections.sort(resultList, new UploadOrderComparator());
        UploadResult rs;
        for (int i = 0; i < resultList.size(); ++i) {
            rs = resultList.get(i);
            if (rs.error == null) {
                pics.add(rs.file);
            }
        }
        return pics;
    }

    private static ExecutorService executor;

    public static ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }

}
