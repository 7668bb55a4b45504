/*
 * Describes one file attached to a report. It is either rebuilt from a JSON object with file_id,
 * file_type and path, or built from a local file path, in which case it gets a generated unique
 * name ending in the file's extension. toJson writes the fields back, and isSameFile compares two
 * attachments by that unique name. The local path is kept on the object but never written to JSON.
 */
package com.netease.bugease.model;

import android.content.Context;
import android.text.TextUtils;

import com.netease.bugease.capture.DeviceInfo;
import com.netease.bugease.capture.FileUtils;

import java.io.File;
import java.io.Serializable;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class Attachment implements Serializable {
	private String fileName;
	private String suffix;
	private String uniqueName;
	private int fileId;
	private int fileType;
	public int source;
	private String localPath;  //not to submit

	/**
	 * Keys are read in order. If one is missing or mistyped, the fields read before it keep their
	 * values and the rest stay at 0 or the empty unique name.
	 */
	public Attachment(JSONObject json) {
		uniqueName = "";
		if (json != null) {
			try {
				fileId = json.getInt("file_id");
				fileType = json.getInt("file_type");
				uniqueName = json.getString("path");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Has no file name and no unique name, so isSameFile against it is false and toJson writes
	 * only file_type.
	 */
	public Attachment(int fileType, int source) {
		this.fileType = fileType;
		this.source = source;
	}

	public Attachment(Context context, String fileName, int fileType,
			int source) {
		this.localPath = fileName;
		this.source = source;
		if (!TextUtils.isEmpty(fileName))
			this.fileName = new File(fileName).getName();
		this.suffix = FileUtils.getExtension(this.fileName);
		// A null suffix becomes "", so the unique name never ends in the text null.
		if (this.suffix == null)
			this.suffix = "";
		this.fileType = fileType;
		this.uniqueName = buildUniqueName(context) + this.suffix;
	}

	/**
	 * Three random characters, then the device's Android ID, then the current time in
	 * milliseconds; the constructor appends the suffix after this.
	 */
	private String buildUniqueName(Context context) {
		return randomString(3) + DeviceInfo.getAndroidId(context)
				+ System.currentTimeMillis();
	}

	/**
	 * Each character is drawn from 36 digits and lowercase letters with a fresh Random; a length
	 * of 0 or less gives "".
	 */
	public static String randomString(int lenth) {
		char[] chars = "0123456789qwertyuiopasdfghjklzxcvbnm".toCharArray();

		Random random = new Random();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < lenth; i++) {
			sb.append(chars[random.nextInt(chars.length)]);
		}

		return sb.toString();
	}

	/**
	 * True only when the other attachment has a non-empty unique name equal to this one's.
	 */
	public boolean isSameFile(Attachment attachment) {
		if (attachment == null || TextUtils.isEmpty(attachment.getUniqueName())) {
			return false;
		} else {
			return attachment.getUniqueName().equals(uniqueName);
		}
	}

	public void setFileId(int fileId) {
		this.fileId = fileId;
	}

	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			// A file id of 0 or less is left out of the JSON.
			if (fileId > 0)
				json.put("file_id", fileId);

			json.put("file_type", fileType);

			if (!TextUtils.isEmpty(fileName))
				json.put("name", fileName);

			if (!TextUtils.isEmpty(uniqueName))
				json.put("path", uniqueName);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return json;
	}

	public String getUniqueName() {
		return uniqueName;
	}
	
	public String getLocalPath() {
		return localPath;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	public String getSuffix() {
		return suffix;
	}

	public int getFileType() {
		return fileType;
	}

	public int getFileId() {
		return fileId;
	}
}
