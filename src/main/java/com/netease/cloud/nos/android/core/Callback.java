package com.netease.cloud.nos.android.core;

/**
 * Events of one upload. fileParam is the object given to NosUploader.putFile.
 */
public interface Callback {

	/**
	 * The server opened a new upload context for the file; keep it to resume the upload later.
	 */
	void onUploadContextCreate(Object fileParam, String oldUploadContext, String newUploadContext);

	void onProcess(Object fileParam, long current, long total);

	void onSuccess(CallRet ret);

	void onFailure(CallRet ret);

	void onCanceled(CallRet ret);
}
