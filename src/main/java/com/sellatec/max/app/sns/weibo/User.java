/*
 * Fastjson fills the fields from the JSON: profile_image_url through the annotation, name and
 * gender by their own names. gender has only a setter, so getAVUserGender is the only way to read
 * it.
 */
package com.sellatec.max.app.sns.weibo;

import com.alibaba.fastjson.annotation.JSONField;
import com.sellatec.max.app.entity.Entity;

/**
 * 微博用户, as WEIBO_USERSHOW_URL_FMT answers it.
 */
public class User extends Entity {

	private String name;
	@JSONField(name = "profile_image_url")
	private String profileImageUrl;
	private String gender;      // m 男, f 女, n 未知

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getProfileImageUrl() {
		return profileImageUrl;
	}

	public void setProfileImageUrl(String profileImageUrl) {
		this.profileImageUrl = profileImageUrl;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	/**
	 * The gender as the app's users hold it: "男", "女", or "" when unknown.
	 */
	public String getAVUserGender() {
		// e.g. m gives 男; n, null or any other code gives the empty string.
		return "m".equals(gender) ? "男" : "f".equals(gender) ? "女" : "";
	}
}
