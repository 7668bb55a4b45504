package com.netease.cloud.nos.android.core;

import android.content.Context;
import android.text.TextUtils;

import com.netease.cloud.nos.android.exception.InvalidParameterException;

import java.io.File;

/**
 * Entry of the upload SDK: checks the parameters and gives the task that uploads the file.
 */
public class NosUploader {

	/**
	 * @param uploadContext the context of an earlier, unfinished upload of this file, or null
	 */
	public static UploadTaskExecutor putFile(Context context, File file, Object fileParam,
			String uploadContext, WanNOSObject object, Callback callback) throws InvalidParameterException {
		if (context == null || file == null || object == null || callback == null) {
			throw new InvalidParameterException("context, file, object and callback are required");
		}
		if (!file.isFile()) {
			throw new InvalidParameterException("no such file: " + file);
		}
		if (TextUtils.isEmpty(object.getNosBucketName()) || TextUtils.isEmpty(object.getNosObjectName())
				|| TextUtils.isEmpty(object.getUploadToken())) {
			throw new InvalidParameterException("bucket, object name and upload token are required");
		}
		return new UploadTaskExecutor(context.getApplicationContext(), file, fileParam, uploadContext, object, callback);
	}
}
