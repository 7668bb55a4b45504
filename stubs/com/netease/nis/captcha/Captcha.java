// Stand-in for the captcha SDK (com.netease.nis.captcha), a verification service that cannot be
// had here. It keeps its settings and never passes a validation: Validate() reports an error to
// the listener, so a request that needs a captcha fails as it would without the service.
package com.netease.nis.captcha;

import android.content.Context;

public class Captcha {

    private final Context context;
    private String captchaId;
    private boolean debug;
    private boolean started;
    private CaptchaListener listener;

    public Captcha(Context context) {
        this.context = context;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setCaListener(CaptchaListener listener) {
        this.listener = listener;
    }

    public CaptchaListener getCaListener() {
        return listener;
    }

    public void start() {
        started = true;
        if (listener != null) {
            listener.onReady(true);
        }
    }

    public void Validate() {
        if (listener != null) {
            listener.onError("captcha service unavailable");
        }
    }
}
