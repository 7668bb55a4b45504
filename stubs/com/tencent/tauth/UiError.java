/*
 * Stand-in for the Tencent QQ open SDK (share and sign-in; not served by any registry): a plain
 * replacement with the members the app calls. There is no QQ client here: a sign-in or share
 * completes only through the result intent handed to onActivityResultData
 * (extra "key_response" with the JSON answer, or "key_error_code"/"key_error_msg").
 */
package com.tencent.tauth;

public class UiError {

    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
