package com.sina.a;

import android.os.RemoteException;

/**
 * Stand-in for the Weibo client's sign-on service interface (obfuscated com.sina.a.a): the signed-in user's
 * token and uid.
 */
public interface a {

    String a() throws RemoteException;

    String b() throws RemoteException;
}
