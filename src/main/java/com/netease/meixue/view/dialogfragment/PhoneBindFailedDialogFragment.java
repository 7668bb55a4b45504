/*
 * Shows a dialog at 70% of the screen width after a phone binding fails. It has two bullet-marked
 * text lines and three actions: phone login, close and deregister. Dagger injects the navigator
 * and the feedback presenter in onCreate, and onCreateView then registers this fragment as the
 * presenter's FeedbackView. A deregister request goes through presenter.submitFeedback and comes
 * back through onSuccess or onError. The presenter is started in onStart, stopped in onStop and
 * cleared in onDestroyView along with the bound views.
 */
package com.netease.meixue.view.dialogfragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.model.BindingAccountModel;
import com.netease.meixue.presenter.AdviceFeedbackPresenter2;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.VerticalAlignImageSpan;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class PhoneBindFailedDialogFragment extends DialogFragment implements AdviceFeedbackPresenter2.FeedbackView {

    @Inject
    ActivityNavigator loginManager;
    @Inject
    AdviceFeedbackPresenter2 presenter;

    @BindView(R.id.phone_bind_fail_content_2)
    TextView content2Text;
    @BindView(R.id.phone_bind_fail_content_3)
    TextView content3Text;
    @BindView(R.id.phone_bind_fail_deregister)
    TextView deregisterButton;

    /**
     * Kept so onDestroyView can release the bound views; it is nulled afterwards because calling
     * unbind() a second time would throw.
     */
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to finish before onCreateView, which uses presenter right away.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogfragment_phone_bind_fail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered before any button can be tapped, so submitFeedback results reach onSuccess or
        // onError.
        presenter.setListener(this);

        // The leading "*" is replaced by a dot image
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("*" + getString(R.string.phone_bind_fail_content_2));
        Drawable b = getResources().getDrawable(R.drawable.phone_bind_fail_dot);
        // An ImageSpan drawable needs bounds to be drawn; here it is 13dp square.
        b.setBounds(0, 0, DeviceUtils.dpToPx(13.0f), DeviceUtils.dpToPx(13.0f));
        VerticalAlignImageSpan imageSpan = new VerticalAlignImageSpan(b, 1.0f);
        // The span covers only index 0, the "*", so the rest of the string stays plain text; each
        // line gets its own Drawable instance.
        spannableStringBuilder.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        content2Text.setText(spannableStringBuilder);

        SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder("*" + getString(R.string.phone_bind_fail_content_3));
        Drawable b1 = getResources().getDrawable(R.drawable.phone_bind_fail_dot);
        b1.setBounds(0, 0, DeviceUtils.dpToPx(13.0f), DeviceUtils.dpToPx(13.0f));
        VerticalAlignImageSpan imageSpan1 = new VerticalAlignImageSpan(b1, 1.0f);
        spannableStringBuilder1.setSpan(imageSpan1, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        content3Text.setText(spannableStringBuilder1);

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This runs on every dismissal, including dismiss() from the close button, which is why
        // closing is tracked here and not in actionClicks.
        AnalyticsTracker.trackEventWithId("OnClose", getPageName(), presenter.getUserId());
    }

    @OnClick
    public void actionClicks(View v) {
        switch (v.getId()) {
            case R.id.phone_bind_fail_phone_login:
                AnalyticsTracker.trackEventWithId("OnLogin", getPageName(), presenter.getUserId());
                // Opens the login screen from the host activity; the dialog itself stays open.
                loginManager.openMobilePasswordWithClose((Object) getActivity(), 1234, (BindingAccountModel) null, false, true);
                break;
            case R.id.phone_bind_fail_close:
                dismiss();
                break;
            case R.id.phone_bind_fail_deregister:
                // The enabled check blocks repeat taps. The button is greyed and disabled right
                // after submitting, and only onError turns it back on, so after a success it stays
                // disabled.
                if (deregisterButton.isEnabled()) {
                    AnalyticsTracker.trackEventWithId("OnUnregister", getPageName(), presenter.getUserId());
                    // The phone number comes from the optional "phone_number" argument and the
                    // account name from the "urs_account" preference; either may be null and is
                    // passed on as is.
                    String phoneNumber = getArguments() != null ? getArguments().getString("phone_number") : null;
                    String accountName = AndroidApplication.me.getSharedPreferences("ne_beauty", Context.MODE_PRIVATE).getString("urs_account", null);
                    presenter.submitFeedback(phoneNumber, accountName);
                    deregisterButton.setTextColor(Color.parseColor("#dddddd"));
                    deregisterButton.setEnabled(false);
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.start();
        // Sizing is done in onStart because the dialog window exists by then. The width is 0.7 ×
        // screen width, so 1080 px gives 756 px, and the height wraps the content.
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = (int) (DeviceUtils.getScreenWidth() * 0.7);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(params);
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.rounded_dialog_bg);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with presenter.start() in onStart.
        presenter.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.clear();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onSuccess() {
        ToastManager.getInstance().show(R.string.phone_bind_fail_feedback_success);
    }

    @Override
    public void onError(Throwable e) {
        // A null or empty message shows no toast, but the button is restored to its red, enabled
        // state either way so the user can retry.
        if (!TextUtils.isEmpty(e.getMessage())) {
            ToastManager.getInstance().show(e.getMessage());
        }
        deregisterButton.setTextColor(Color.parseColor("#ef3340"));
        deregisterButton.setEnabled(true);
    }

    /**
     * Uses the host BaseActivity's page id when there is one; otherwise, including when the
     * fragment is detached, it returns "MobileBind".
     */
    public String getPageName() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).getPageId();
        }
        return "MobileBind";
    }
}
