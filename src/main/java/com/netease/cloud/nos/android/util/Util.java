package com.netease.cloud.nos.android.util;

import android.content.Context;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Upload tokens and the SDK's small key-value store.
 */
public class Util {

	/**
	 * "UPLOAD accessKey:signature:policy": the policy is the URL-safe Base64 of a JSON object
	 * naming bucket, object and expiry (seconds), with the header and method when given; the
	 * signature is the URL-safe Base64 HMAC-SHA256 of the policy under the secret key.
	 */
	public static String makeUploadToken(String bucket, String object, long expires, String accessKey,
			String secretKey, String header, String method)
			throws InvalidKeyException, NoSuchAlgorithmException, JSONException {
		JSONObject policy = new JSONObject();
		policy.put("Bucket", bucket);
		policy.put("Object", object);
		policy.put("Expires", expires);
		if (header != null && header.length() > 0) {
			policy.put("Header", header);
		}
		if (method != null && method.length() > 0) {
			policy.put("Method", method);
		}
		try {
			String encodedPolicy = Base64.encodeToString(policy.toString().getBytes("UTF-8"),
					Base64.URL_SAFE | Base64.NO_WRAP);
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(secretKey.getBytes("UTF-8"), "HmacSHA256"));
			String signature = Base64.encodeToString(mac.doFinal(encodedPolicy.getBytes("UTF-8")),
					Base64.URL_SAFE | Base64.NO_WRAP);
			return "UPLOAD " + accessKey + ":" + signature + ":" + encodedPolicy;
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Keeps a value, e.g. a file's upload context, in the SDK's preferences.
	 */
	public static void setData(Context context, String key, String value) {
		context.getSharedPreferences("nos_upload", Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}
}
