/*
 * Fastjson fills nickname, sex and headimgurl by their names; sex has no getter and is read only
 * as a gender string.
 */
package com.sellatec.max.app.sns.weixin;

import com.sellatec.max.app.entity.Entity;

/**
 * 微信用户信息, as USERINFO_URL_FMT answers it.
 */
public class UserInfo extends Entity {

	private String nickname;
	private int sex;            // 1 男, 2 女, 0 未知
	private String headimgurl;

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	/**
	 * The gender as the app's users hold it: "男", "女", or "" when unknown.
	 */
	public String getAVUserGender() {
		// e.g. 2 gives 女; 0 and any value other than 1 or 2 give the empty string.
		return sex == 1 ? "男" : sex == 2 ? "女" : "";
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
	}
}
