package com.netease.meixue.data.remote;

import com.netease.meixue.data.entity.ResultEntity;
import com.netease.meixue.data.exception.ApiException;

public abstract class BaseRemote {

    /**
     * Defaults to requiring a result, so a 200 response with a null result still throws.
     */
    public void checkResult(ResultEntity<?> result) {
        checkResult(result, true);
    }

    // Throws unless the response code is 200 and, when required, a result is present.
    public void checkResult(ResultEntity<?> result, boolean shouldContainResult) {
        if (result.code != 200) {
            throw new ApiException(result.code, result.message);
        }
        // Both checks throw the same ApiException, so callers cannot tell a bad code from a
        // missing result by type.
        if (shouldContainResult && result.result == null) {
            throw new ApiException(result.code, result.message);
        }
    }
}
