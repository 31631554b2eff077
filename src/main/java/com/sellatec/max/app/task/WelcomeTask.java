/*
 * Fetches welcome data from the api, stores its JSON in preferences under key_welcome when the md5
 * has changed, and prefetches its images into Fresco's disk cache. onError does nothing, so a
 * failed fetch keeps the stored copy.
 */
package com.sellatec.max.app.task;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.facebook.imagepipeline.request.ImageRequest;
import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Entity;
import com.sellatec.max.app.entity.Welcome;
import com.sellatec.max.app.util.PrefsUtils;

public class WelcomeTask extends RequestTask<Welcome> {

    public WelcomeTask(int requestCode) {
        super(requestCode);
    }

    @Override
    public Welcome call() throws ApiException {
        return fetchWelcome();
    }

    public Welcome fetchWelcome() throws ApiException {
        return api.getWelcome();
    }

    @Override
    public void onSuccess(Welcome data) {
        saveWelcome(data);
    }

    @Override
    public void onError(ApiException ex) {
    }

    public void saveWelcome(Welcome welcomeBean) {
        String welcomeJson = (String)PrefsUtils.getPref(AppContext.getInstance(), "key_welcome", "");
        Welcome welcomeOld;
        String welcomeMd5 = "";
        if(!TextUtils.isEmpty(welcomeJson) && (welcomeOld = Entity.fromJson(welcomeJson, Welcome.class)) != null) {
            welcomeMd5 = welcomeOld.getMd5();
        }

        // welcomeMd5 is null when the saved copy has no md5, which forces a rewrite; otherwise the
        // new JSON is written only when the md5 values differ.
        if(welcomeMd5 == null || !welcomeMd5.equals(welcomeBean.getMd5())) {
            PrefsUtils.putPref(AppContext.getInstance(), "key_welcome", JSON.toJSONString(welcomeBean));
        }

        // Images are prefetched on every success, whether or not the stored copy changed;
        // getImages must not be null, and empty URLs are skipped.
        for(String imageUrl : welcomeBean.getImages()) {
            if(!TextUtils.isEmpty(imageUrl)) {
                cacheImage(imageUrl);
            }
        }

        if(!TextUtils.isEmpty(welcomeBean.getMiddleImage())) {
            cacheImage(welcomeBean.getMiddleImage());
        }
    }

    private void cacheImage(String imageUrl) {
        ImageRequest imageRequest = ImageRequest.fromUri(imageUrl);
        com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().prefetchToDiskCache(imageRequest, AppContext.getInstance());
    }
}
