// Stand-in for the captcha SDK's listener (com.netease.nis.captcha), which no registry serves.
package com.netease.nis.captcha;

public interface CaptchaListener {
    void onReady(boolean ready);

    void closeWindow();

    void onError(String message);

    void onValidate(String result, String validate, String message);

    void onCancel();
}
