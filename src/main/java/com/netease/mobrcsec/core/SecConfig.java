/*
 * Keeps one process-wide instance built from the first context passed in, and holds its
 * application context when there is one; later contexts are ignored. getTokenService creates a
 * FactoryTokenService on the first call and returns that same object afterwards.
 */
package com.netease.mobrcsec.core;

import android.content.Context;

import com.netease.mobrcsec.token.FactoryTokenService;
import com.netease.mobrcsec.token.TokenService;

/**
 * Holds the SDK's modules for one application context.
 */
public class SecConfig {
	private static SecConfig instance;

	private final Context context;
	private TokenService tokenService;

	private SecConfig(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static synchronized SecConfig getInstance(Context context) {
		if (instance == null) {
			instance = new SecConfig(context);
		}
		return instance;
	}

	public synchronized TokenService getTokenService() {
		if (tokenService == null) {
			tokenService = new FactoryTokenService(context);
		}
		return tokenService;
	}
}
