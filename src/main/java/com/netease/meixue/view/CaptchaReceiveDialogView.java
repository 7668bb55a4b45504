/*
 * Content view for a captcha dialog, with a message, a URS login button and a feedback button.
 * Whoever creates it passes the activity, navigator, session and analytics source to the
 * constructor, then calls setDialog and bindInfo. Each button click logs an analytics event, opens
 * its screen through the navigator and dismisses the dialog.
 */
package com.netease.meixue.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;

/**
 * Built only in code with its collaborators, so it has no constructor taking an AttributeSet.
 */
@SuppressLint("ViewConstructor")
public class CaptchaReceiveDialogView extends LinearLayout {

    @BindView(R.id.captcha_receive_dialog_content_text)
    TextView mContentText;
    @BindView(R.id.captcha_receive_dialog_go_urs)
    View mURSLoginButton;
    @BindView(R.id.captcha_receive_dialog_go_feedback)
    View mFeedbackButton;

    private Activity activity;
    private String countryCode;
    private String phoneNumber;

    private Dialog dialog;

    private ActivityNavigator navigator;
    private AccountManager session;

    private String source;

    public CaptchaReceiveDialogView(Activity context, ActivityNavigator navigator,
                                    AccountManager session, String source) {
        super(context);
        // Inflates into this view and binds the fields before storing the collaborators; activity
        // is kept because the navigator and getString need it.
        LayoutInflater.from(getContext()).inflate(R.layout.view_captcha_receive_dialog, this, true);
        ButterKnife.bind(this, this);
        this.session = session;
        this.activity = context;
        this.navigator = navigator;
        this.source = source;
    }

    /**
     * Must be called before a button is clicked, since both click paths dismiss this dialog.
     */
    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void bindInfo(String content, String countryCode, String phoneNumber, boolean hideUrs) {
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;

        // An empty or null content falls back to the default message string.
        String text = TextUtils.isEmpty(content) ?
                activity.getString(R.string.default_captcha_receive_dialog_content) : content;

        mContentText.setText(text);
        mURSLoginButton.setVisibility(hideUrs ? GONE : VISIBLE);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mFeedbackButton.getLayoutParams();
        if (hideUrs) {
            // With the login button hidden, the feedback button gets a 24dp top margin instead of
            // 16dp. The cast needs the parent to give it margin-capable layout params.
            params.setMargins(0, DeviceUtils.dpToPx(getContext(), 24.0f), 0, 0);
        } else {
            params.setMargins(0, DeviceUtils.dpToPx(getContext(), 16.0f), 0, 0);
        }
        mFeedbackButton.setLayoutParams(params);

    }

    @OnClick
    public void clicks(View view) {

        // Routes by view id; any other id does nothing.
        switch (view.getId()) {
            case R.id.captcha_receive_dialog_go_urs:
                AnalyticsTracker.trackClickEvent("ToLogin_email", source, 0, null, null,
                        session.getUserId(), null);
                navigator.openUrsLogin(activity, 4112, false);

                dialog.dismiss();
                break;
            case R.id.captcha_receive_dialog_go_feedback:
                AnalyticsTracker.trackClickEvent("ToFeedback", source, 0, null, null,
                        session.getUserId(), null);
                StringBuilder builder = new StringBuilder();
                // The country code is left out when it is +86: "+1" and "12345" give "+1 12345",
                // "+86" and "12345" give "12345", and empty values give "".
                if (!TextUtils.isEmpty(countryCode) && !countryCode.equals("+86")) {
                    builder.append(countryCode).append(" ");
                }
                if (!TextUtils.isEmpty(phoneNumber)) {
                    builder.append(phoneNumber);
                }
                // The built text is handed to the feedback screen as its starting text.
                navigator.openFeedbackAdviceWithText(activity, builder.toString());
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
