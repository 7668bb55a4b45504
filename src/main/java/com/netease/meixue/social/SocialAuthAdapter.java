/*
 * Gives empty bodies for the three ShareResultCallback methods, so an abstract subclass overrides
 * only the outcomes it needs.
 */
package com.netease.meixue.social;

import com.netease.meixue.social.lib.callback.ShareResultCallback;

public abstract class SocialAuthAdapter implements ShareResultCallback {
    @Override
    public void onComplete(String platform, String path, int index){
    }

    @Override
    public void onError(String platform, String path, int index, String message){
    }

    @Override
    public void onCancel(String platform, String path, int index){
    }

}
