/*
 * Holds the upload target and its authorisation. NosUploader.putFile needs bucket, object name and
 * token to be non-empty. The token and content type getters are package-private so only the core
 * package reads them; a null content type is sent as application/octet-stream.
 */
package com.netease.cloud.nos.android.core;

/**
 * Where an upload goes and how it is authorised: bucket, object name, upload token, content type.
 */
public class WanNOSObject {
	private String contentType;
	private String uploadToken;
	private String nosBucketName;
	private String nosObjectName;

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setUploadToken(String uploadToken) {
		this.uploadToken = uploadToken;
	}

	public void setNosBucketName(String nosBucketName) {
		this.nosBucketName = nosBucketName;
	}

	public void setNosObjectName(String nosObjectName) {
		this.nosObjectName = nosObjectName;
	}

	public String getNosBucketName() {
		return nosBucketName;
	}

	public String getNosObjectName() {
		return nosObjectName;
	}

	String getContentType() {
		return contentType;
	}

	String getUploadToken() {
		return uploadToken;
	}
}
