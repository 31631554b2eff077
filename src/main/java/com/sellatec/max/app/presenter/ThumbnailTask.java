/*
 * Builds a video thumbnail in the background. call() takes a frame from the file at the requested
 * size. onSuccess caches a non-null frame in the presenter's store under cacheKey and then hands
 * it to the callback. A null frame does nothing, and an error is only logged, so the callback does
 * not fire in either case.
 */
package com.sellatec.max.app.presenter;

import android.graphics.Bitmap;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.util.ApiTask;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.util.LogUtils;
import com.sellatec.max.app.view.ui.callback.BitmapCallback;

class ThumbnailTask extends ApiTask {
  private final DynamicPresenter presenter;
  private final String path;
  private final int width;
  private final int height;
  private final String cacheKey;
  private final BitmapCallback callback;

  ThumbnailTask(DynamicPresenter presenter, String path, int width, int height, String cacheKey,
                   BitmapCallback callback) {
    this.presenter = presenter;
    this.path = path;
    this.width = width;
    this.height = height;
    this.cacheKey = cacheKey;
    this.callback = callback;
  }

  public Bitmap createThumbnail() {
    return ImageUtils.getVideoFrame(path, width, height);
  }

  public void onThumbnailReady(Bitmap bmp) {
    // A null frame is neither cached nor delivered, so the callback gets nothing.
    if (bmp != null) {
      presenter.dynamicStore.setBitmap(cacheKey, bmp);
      callback.onBitmapLoaded(bmp);
    }
  }

  /**
   * Errors are only logged. The callback is not told, so the caller must not wait on it.
   */
  @Override public void onError(ApiException exception) {
    LogUtils.logError("createVideoThumbnail error:" + exception.getMessage());
  }

  @Override public void onSuccess(Object data) {
    onThumbnailReady((Bitmap) data);
  }

  @Override public Object call() {
    return createThumbnail();
  }
}
