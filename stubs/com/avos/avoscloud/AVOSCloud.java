package com.avos.avoscloud;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the cloud SDK's AVOSCloud: initialize binds the SDK to the app and starts its
 * in-process server (CloudServer), fresh for each new Application; the app id and key are taken
 * as given. SMS codes are sent and checked by that server.
 */
public class AVOSCloud {

    static Context applicationContext;
    private static boolean debugLog;

    interface Call<T> {
        T run() throws AVException;
    }

    public static void initialize(Context context, String applicationId, String clientKey) {
        Context app = context.getApplicationContext();
        if (app != applicationContext) {
            applicationContext = app;
            CloudServer.start(app);
            AVUser.currentUser = null;
            AVInstallation.current = null;
        }
    }

    public static void setDebugLogEnabled(boolean enabled) {
        debugLog = enabled;
    }

    public static void requestSMSCodeInBackground(String phone, RequestMobileCodeCallback callback) {
        inBackground(() -> {
            CloudServer.get().sendSmsCode(phone, false);
            return null;
        }, callback);
    }

    public static void verifySMSCode(String code, String phone) throws AVException {
        CloudServer.get().verifySmsCode(code, phone);
    }

    public static void verifySMSCodeInBackground(String code, String phone, AVMobilePhoneVerifyCallback callback) {
        inBackground(() -> {
            verifySMSCode(code, phone);
            return null;
        }, callback);
    }

    static void log(String message) {
        if (debugLog) {
            Log.d("AVOSCloud", message);
        }
    }

    static SharedPreferences prefs() {
        return applicationContext.getSharedPreferences("com.avos.avoscloud", Context.MODE_PRIVATE);
    }

    /**
     * The server is in-process, so the call runs at once; its callback comes on the main looper,
     * as the SDK delivers it.
     */
    static <T> void inBackground(Call<T> call, AVCallback<T> callback) {
        T result = null;
        AVException error = null;
        try {
            result = call.run();
        } catch (AVException e) {
            error = e;
        }
        if (callback != null) {
            T done = result;
            AVException doneError = error;
            new Handler(Looper.getMainLooper()).post(() -> callback.internalDone0(done, doneError));
        }
    }
}
