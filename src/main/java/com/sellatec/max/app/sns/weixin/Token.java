/*
 * Fastjson fills the three fields: access_token and expires_in through the annotations, openid by
 * its name. expiresIn has no getter and is read only through getExpiredAt.
 */
package com.sellatec.max.app.sns.weixin;

import com.alibaba.fastjson.annotation.JSONField;
import com.sellatec.max.app.entity.Entity;
import com.sellatec.max.app.util.ImageUtils;

import java.util.Date;

/**
 * 微信 access token, as the code exchange (ACCESS_URL_FMT) answers it.
 */
public class Token extends Entity {

	@JSONField(name = "access_token")
	private String accessToken;
	@JSONField(name = "expires_in")
	private long expiresIn;     // 有效秒数
	private String openid;

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setExpiresIn(long expiresIn) {
		this.expiresIn = expiresIn;
	}

	/**
	 * The expiry as an ISO date, expires_in seconds from now.
	 */
	public String getExpiredAt() {
		// Counted from the moment of the call: with expires_in 7200, a call at time t gives t plus
		// 7,200,000 ms, and the long field keeps the multiplication from overflowing int.
		return ImageUtils.formatIsoDate(new Date(System.currentTimeMillis() + expiresIn * 1000));
	}

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}
}
