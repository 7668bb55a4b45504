/*
 * Handler for an ApiException; intercept returns true when it consumes the error.
 */
package com.netease.meixue.data.rx;

import com.netease.meixue.data.exception.ApiException;

public interface Interceptor {

    boolean intercept(Chain chain);

    interface Chain {
        ApiException getRequest();
    }
}
