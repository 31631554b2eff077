/*
 * Handles the service binding held by an a instance. On connect it wraps the binder with
 * com.sina.a.b.a, reads two strings into accessToken and uid, unbinds a_3.e_3 through the
 * application context and passes both strings to a static helper on a. A false result from that
 * helper, or a disconnect, leads to the same call a_3.a_3.a(a_3.b).
 */
package com.sina.weibo.sdk.b.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * 跨进程调用回调类
 */
class b implements ServiceConnection {

    final a a_3;

    b(a instance) {
        a_3 = instance;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        com.sina.a.a weiboService = com.sina.a.b.a(service);
        try {
            String accessToken = weiboService.a();
            String uid = weiboService.b();
            Context context = a_3.c.getApplicationContext();
            context.unbindService(a_3.e_3);
            if (!a.access$2700(a_3, accessToken, uid)) {
                a_3.a_3.a(a_3.b);
            }
        } catch (RemoteException e) {
            // A RemoteException skips both the unbind and the helper call, and is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        a_3.a_3.a(a_3.b);
    }
}
