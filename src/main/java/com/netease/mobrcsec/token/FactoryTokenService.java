/*
 * Implements TokenService by passing each fetchToken call unchanged to a TokenFactory, which the
 * constructor builds once from the Android context.
 */
package com.netease.mobrcsec.token;

import android.content.Context;

import com.netease.mobrcsec.SecException;
import com.netease.mobrcsec.factory.TokenFactory;

public class FactoryTokenService implements TokenService {
	Context context;
	TokenFactory tf;

	public FactoryTokenService(Context context) {
		this.context = context;
		tf = new TokenFactory(context);
	}

	@Override
	public String fetchToken(String[] args) throws SecException {
		return tf.fetchToken(args);
	}

}
