package com.netease.mobrcsec.token;

import com.netease.mobrcsec.SecException;
import com.netease.mobrcsec.core.SecModule;

public interface TokenService extends SecModule {
	/**
	 * @param args [appKey, appSecret, businessId, token, sequence, timestamp, requestId, nonce]
	 */
	String fetchToken(String[] args) throws SecException;
}
