package com.netease.meixue.view.dialogfragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.BeautyImageView;

import java.io.File;

/**
 * Full-screen dialog showing the screenshot named by the "path" argument. A share button passes a
 * target code to the listener and then closes the dialog. A tap elsewhere closes it and is tracked
 * as a cancel.
 */
public class ScreenshotShareDialogFragment extends android.support.v4.app.DialogFragment {

    private ShareListener listener;

    private String itemId;
    private String sourceId;
    private int sourceType;

    @BindView(R.id.screenshot_share_pic)
    BeautyImageView mImageView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A transparent, full-size window lets the root cover the whole screen, so taps around the
        // picture reach the root's cancel handler.
        Window window = getDialog().getWindow();
        if(window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Android requires window features to be requested before any content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View root = inflater.inflate(R.layout.dialog_screenshot_share, container);

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                trackCancel(v.getContext());
            }
        });

        ButterKnife.bind(this, root);

        mImageView.setImage(new File(getArguments().getString("path", "")));
        // Even a null listener marks the picture clickable, so taps on it are consumed there and
        // do not reach the root's cancel handler.
        mImageView.setOnClickListener(null);

        return root;
    }

    @OnClick({R.id.screenshot_share_wx_timeline, R.id.screenshot_share_wx_friends, R.id.screenshot_share_weibo})
    public void clicks(View view) {
        if (!isImageFileExists(getArguments().getString("path", null))) {
            ToastManager.getInstance().show(R.string.screenshot_not_exist);
            return;
        }
        // The buttons pass codes 2, 1 and 6 to the listener. Without a listener nothing is
        // reported, but the dialog still closes.
        if(listener != null) {
            switch (view.getId()) {
                case R.id.screenshot_share_wx_timeline:
                    listener.onShareTargetSelected(2);
                    break;
                case R.id.screenshot_share_wx_friends:
                    listener.onShareTargetSelected(1);
                    break;
                case R.id.screenshot_share_weibo:
                    listener.onShareTargetSelected(6);
                    break;
                default:
                    trackCancel(view.getContext());
            }
        }

        dismissAllowingStateLoss();
    }

    private boolean isImageFileExists(String path) {
        File file = new File(path);
        return file.exists() && file.isFile();
    }

    private void trackCancel(Context context) {
        if(context != null) {
            try {
                // Any tracking failure is printed and ignored, including an application context
                // that is not an AndroidApplication.
                AndroidApplication app = (AndroidApplication)context.getApplicationContext();

                AnalyticsTracker.trackClickEvent(
                        "OnCancel_sharepic",
                        itemId,
                        sourceType,
                        sourceId,
                        null,
                        app.accountManager.getUserId(),
                        null
                );
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * These values only feed the cancel tracking event. Until set they are null and 0.
     */
    public void setShareInfo(String itemId, String sourceId, int sourceType) {
        this.itemId = itemId;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
    }

    public void setShareListener(ShareListener listener) {
        this.listener = listener;
    }

    public interface ShareListener {
        void onShareTargetSelected(int target);
    }
}
