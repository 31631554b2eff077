/*
 * Writes debug, info and error entries to the Android log, each prefixed with the caller's file,
 * line and method, all gated by the static flag a.
 */
package com.sina.weibo.sdk.c;

import android.util.Log;

public class a {
    /**
     * Starts true, and a() only sets it true again, so nothing here switches logging off.
     */
    private static boolean a = true;
    
    public static void a() {
        a = true;
    }
    
    public static void a(String tag, String msg) {
        if (a) {
            // On Android's runtime, index 3 skips the stack-walking frames and this method,
            // leaving the frame of its caller.
            StackTraceElement stackTrace = Thread.currentThread().getStackTrace()[3];
            String stackInfo = stackTrace.getFileName() + "(" + stackTrace.getLineNumber() + ") " + stackTrace.getMethodName();
            Log.d(tag, stackInfo + ": " + msg);
        }
    }
    
    public static void b(String tag, String msg) {
        if (a) {
            StackTraceElement stackTrace = Thread.currentThread().getStackTrace()[3];
            String stackInfo = stackTrace.getFileName() + "(" + stackTrace.getLineNumber() + ") " + stackTrace.getMethodName();
            Log.i(tag, stackInfo + ": " + msg);
        }
    }
    
    public static void c(String tag, String msg) {
        if (a) {
            StackTraceElement stackTrace = Thread.currentThread().getStackTrace()[3];
            String stackInfo = stackTrace.getFileName() + "(" + stackTrace.getLineNumber() + ") " + stackTrace.getMethodName();
            Log.e(tag, stackInfo + ": " + msg);
        }
    }
}
