/*
 * Checks whether another app, and the data it returns, can be accepted. a(Context, Intent)
 * resolves the intent's target activity, loads that package's signatures and tests them against a
 * fixed hex string through a(Signature[], String). b(Context, Intent) checks the extras of
 * returned data. Lookup failures make the first method return false, while the second starts from
 * true.
 */
package com.sina.weibo.sdk.c;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;

/**
 * 签名验证类
 */
public class e {
    
    /**
     * 验证微博客户端 package 及其 sign 值。
     *
     * @param context  调用方的 Context
     * @param intent   目标 intent
     * @return true 表示微博正常，false 表示该应用不是微博客户端
     */
    public static boolean a(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        if (pm != null) {
            // A null PackageManager, or an intent that no activity resolves for, falls through to
            // false.
            ResolveInfo info = pm.resolveActivity(intent, 0);
            if (info != null) {
                String packageName = info.activityInfo.packageName;
                try {
                    // The GET_SIGNATURES flag is what fills packageInfo.signatures.
                    PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                    return a(packageInfo.signatures, "18da2bf10352443a00a5e046d9fca6bd"); // weibo app signature
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }
    
    /**
     * 验证 sign 值是否合法
     *
     * @param signatures  签名
     * @param signText    签名值
     * @return true 表示合法，false 表示非法
     */
    public static boolean a(Signature[] signatures, String signText) {
        // Null signatures, a null signText or an empty array all return false.
        boolean matched = false;
        if (signatures != null && signText != null) {
            for (Signature signature : signatures) {
                // Each signature's bytes go through b.a, and the first returned string equal to
                // signText ends the loop with true.
                String signHex = b.a(signature.toByteArray());
                if (signText.equals(signHex)) {
                    matched = true;
                    break;
                }
            }
        }
        return matched;
    }

    /**
     * 验证返回数据是否合法
     *
     * @param context  调用方的 Context
     * @param intent   返回数据
     * @return true 表示合法，false 表示非法
     */
    public static boolean b(Context context, Intent intent) {
        boolean isValid = true;
        
        com.sina.weibo.sdk.a.a.b appInfo = com.sina.weibo.sdk.a.a.a.a(context);
        // 版本号 <= 10352 时不验证
        if ((appInfo == null || appInfo.b > 10352) && appInfo != null) {
            String callerPackage = null;
            if (intent != null) {
                callerPackage = intent.getStringExtra("_weibo_appPackage");
            }
            // A null intent leaves callerPackage null, so the || short-circuits before
            // getStringExtra runs on it. The data is invalid when either "_weibo_appPackage" or
            // "_weibo_transaction" is missing or com.sina.weibo.sdk.a.a.a.b rejects the package.
            if (callerPackage == null || intent.getStringExtra("_weibo_transaction") == null || !com.sina.weibo.sdk.a.a.a.b(context, callerPackage)) {
                isValid = false;
            }
        }
        return isValid;
    }
}
