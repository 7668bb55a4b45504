package com.netease.mobrcsec.factory;

import android.content.Context;
import android.util.Base64;

import com.netease.mobrcsec.SecException;

import java.security.MessageDigest;

/**
 * Builds the token request content from the token fields, in place of the SDK's native token
 * generator (not available): the fields joined with "|", Base64 (URL-safe), then "." and the hex
 * SHA-256 of the app secret followed by the joined fields.
 */
public class TokenFactory {
	private final Context context;

	public TokenFactory(Context context) {
		this.context = context;
	}

	/**
	 * @param args [appKey, appSecret, businessId, token, sequence, timestamp, requestId, nonce]
	 */
	public String fetchToken(String[] args) throws SecException {
		if (args == null || args.length < 8) {
			throw new SecException(601);
		}
		StringBuilder fields = new StringBuilder(args[0]);
		for (int i = 2; i < args.length; i++) {
			fields.append('|').append(args[i]);
		}
		try {
			byte[] body = fields.toString().getBytes("UTF-8");
			byte[] digest = MessageDigest.getInstance("SHA-256").digest((args[1] + fields).getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(Character.forDigit((b >> 4) & 0x0F, 16)).append(Character.forDigit(b & 0x0F, 16));
			}
			return Base64.encodeToString(body, Base64.URL_SAFE | Base64.NO_WRAP) + "." + hex;
		} catch (Exception e) {
			throw new SecException(602);
		}
	}
}
