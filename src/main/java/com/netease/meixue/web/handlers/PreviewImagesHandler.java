/*
 * Shows images sent by the page in a PhotoBrowseDialogFragment, passing the parsed url list and
 * the current value from H5PreViewImages. The page callback is never answered.
 */
package com.netease.meixue.web.handlers;

import android.support.v4.app.FragmentManager;

import com.github.ziv.lib.jsbridge.BridgeWebView;
import com.github.ziv.lib.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.netease.meixue.data.model.web.H5PreViewImages;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.dialogfragment.PhotoBrowseDialogFragment;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.web.JsBridgeHelper;

public class PreviewImagesHandler extends BaseBridgeHandler {

    public PreviewImagesHandler(String handlerName, BridgeWebView webView, JsBridgeHelper host) {
        super(handlerName, webView, host);
    }

    @Override
    public void handler(Object data, CallBackFunction function) {
        // Null data becomes "", which Gson parses to null, so nothing is shown.
        String json = data == null ? "" : data.toString();

        showImages(json, function);
    }

    private void showImages(String json, CallBackFunction function) {
        H5PreViewImages preViewImages = null;

        try {
            // Malformed JSON shows the exception message as a toast and skips the preview.
            preViewImages = new Gson().fromJson(json, H5PreViewImages.class);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            ToastManager.getInstance().show(throwable.getMessage());
        }

        // A payload without urls is dropped silently.
        if (preViewImages != null && preViewImages.urls != null) {
            // A BaseActivity is needed for its support fragment manager; any other context shows
            // nothing.
            if (host.getContext() instanceof BaseActivity) {
                FragmentManager fragmentManager =
                        ((BaseActivity) host.getContext()).getSupportFragmentManager();
                PhotoBrowseDialogFragment.newInstance(preViewImages.urls, preViewImages.current)
                        .show(fragmentManager, "previewImages");
            }
        }
    }
}
