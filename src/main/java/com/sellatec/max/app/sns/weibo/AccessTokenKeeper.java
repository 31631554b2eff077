/*
 * Writes four getters of an a_2 value into a fastjson object under the keys uid, expire_in,
 * access_token and refresh_token. writeAccessToken then stores that string in preferences under
 * WEIBO_ACCESS_TOKEN, replacing any earlier value.
 */
package com.sellatec.max.app.sns.weibo;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.sina.weibo.sdk.b.a_2;
import com.sellatec.max.app.util.PrefsUtils;

public class AccessTokenKeeper {
	private static final String WEIBO_ACCESS_TOKEN = "WEIBO_ACCESS_TOKEN";

	private static a_2 fromJson(String json) {
		return a_2.a(json);
	}

	public static String toJson(a_2 token) {
		JSONObject obj = new JSONObject();
		obj.put("uid", token.b());
		obj.put("expire_in", token.e());
		obj.put("access_token", token.c());
		obj.put("refresh_token", token.d());
		return obj.toJSONString();
	}

	public static void writeAccessToken(Context context, a_2 token) {
		PrefsUtils.putPref(context, WEIBO_ACCESS_TOKEN, toJson(token));
	}
	
}
