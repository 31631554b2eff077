package com.sina.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the binding of the Weibo client's sign-on service (obfuscated com.sina.a.b): its calls over the
 * service's binder, a() the first transaction and b() the second, each answering a string.
 */
public class b {

    public static a a(final IBinder binder) {
        return new a() {
            @Override
            public String a() throws RemoteException {
                return call(binder, IBinder.FIRST_CALL_TRANSACTION);
            }

            @Override
            public String b() throws RemoteException {
                return call(binder, IBinder.FIRST_CALL_TRANSACTION + 1);
            }
        };
    }

    static String call(IBinder binder, int code) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(binder.getInterfaceDescriptor());
            binder.transact(code, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
