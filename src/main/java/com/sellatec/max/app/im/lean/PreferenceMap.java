/*
 * Reads three chat notification switches from one private SharedPreferences file. The file is
 * chosen when getCurUserPrefDao builds the instance, from whoever is signed in at that moment.
 */
package com.sellatec.max.app.im.lean;

import android.content.Context;
import android.content.SharedPreferences;

import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.account.AccountManager;

/**
 * The signed-in user's chat notification settings. Each user has a preference file of its own,
 * and every setting is on until it is turned off.
 */
public class PreferenceMap {

    private final SharedPreferences pref;

    private PreferenceMap(Context context, String prefName) {
        pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    public static PreferenceMap getCurUserPrefDao(Context context) {
        Account account = AccountManager.getCurrentAccount();
        // With no current account the file is "chat_pref", so every signed-out session shares it.
        // After a sign-in, a new instance is needed to switch files.
        return new PreferenceMap(context, account == null ? "chat_pref" : account.getObjectId());
    }

    public boolean isNotifyWhenNews() {
        return pref.getBoolean("notifyWhenNews", true);
    }

    public boolean isVoiceNotify() {
        return pref.getBoolean("voiceNotify", true);
    }

    public boolean isVibrateNotify() {
        return pref.getBoolean("vibrateNotify", true);
    }
}
