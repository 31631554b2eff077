/*
 * A plain holder whose setters store any value unchecked. Fields that are never set stay null and
 * shareType stays 0, so a fresh object reads as a web page.
 */
package com.sellatec.max.app.sns;

import java.io.File;
import java.io.Serializable;

/**
 * What to share. The networks read shareType as 0 a web page (title, description, url and an
 * optional thumbnail image), 1 an image, 2 text (content), 3 a web page to a chat and the image to
 * a timeline. Serializable, so it travels to ShareActivity as an intent extra.
 */
public class ShareObject implements Serializable {

	/**
	 * The setter accepts any int, including values outside 0 to 3.
	 */
	private int shareType;
	private String title;
	private String description;
	private String url;
	private String content;
	/**
	 * File serializes only its path, so the intent extra carries where the picture is on the
	 * device, not its bytes.
	 */
	private File image;

	public int getShareType() {
		return shareType;
	}

	public void setShareType(int shareType) {
		this.shareType = shareType;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public File getImage() {
		return image;
	}

	public void setImage(File image) {
		this.image = image;
	}
}
