/*
 * Connects MobileBindingBindActivity to its layout. The constructor looks up each view by id,
 * stores it in the activity's field and attaches click listeners that all forward to the
 * activity's single click(View) method. The three clickable views are also kept here, because two
 * of them have no field on the activity, so unbind() can still remove their listeners. unbind()
 * clears every field and listener and may be called only once per instance.
 */
package com.netease.meixue.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.netease.meixue.R;

public class MobileBindingBindActivity_ViewBinding<T extends com.netease.meixue.view.activity.MobileBindingBindActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind() can detach the listener; the captcha and area containers below have no
     * activity field to reach them through.
     */
    private View confirmView;

    private View captchaContainerView;

    private View areaContainerView;

    public MobileBindingBindActivity_ViewBinding(final T target, butterknife.internal.Finder finder, Object source) {
        this.target = target;

        // findRequiredView and findRequiredViewAsType fail with an error quoting the description
        // string when the id is missing from the layout, so each of these views must exist; the
        // AsType variant also casts to the given class.
        target.mAreaTextView = finder.findRequiredViewAsType(source, R.id.mobile_binding_bind_area_text, "field 'mAreaTextView'", TextView.class);
        target.mMobileInputView = finder.findRequiredViewAsType(source, R.id.mobile_binding_bind_mobile_input, "field 'mMobileInputView'", EditText.class);
        target.mMobileBottomLine = finder.findRequiredView(source, R.id.mobile_binding_change_mobile_bottom_line, "field 'mMobileBottomLine'");
        target.mSendCaptchaTextView = finder.findRequiredViewAsType(source, R.id.mobile_binding_bind_captcha_text, "field 'mSendCaptchaTextView'", TextView.class);
        target.mCaptchaInputView = finder.findRequiredViewAsType(source, R.id.mobile_binding_bind_captcha_input, "field 'mCaptchaInputView'", EditText.class);
        target.mCaptchaBottomLine = finder.findRequiredView(source, R.id.mobile_binding_bind_captcha_bottom_line, "field 'mCaptchaBottomLine'");
        target.mPasswordInputView = finder.findRequiredViewAsType(source, R.id.mobile_binding_bind_password_input, "field 'mPasswordInputView'", EditText.class);
        target.mPasswordBottomLine = finder.findRequiredView(source, R.id.mobile_binding_bind_password_bottom_line, "field 'mPasswordBottomLine'");
        // The confirm button is both a field and a click source, so one lookup serves both and the
        // description names both uses.
        View view = finder.findRequiredView(source, R.id.mobile_binding_bind_confirm, "field 'mConfirmButton' and method 'click'");
        target.mConfirmButton = view;
        confirmView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled
        // the previous one, so a quick double tap reaches click() once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.click(v);
            }
        });
        view = finder.findRequiredView(source, R.id.mobile_binding_bind_captcha_container, "method 'click'");
        captchaContainerView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.click(v);
            }
        });
        view = finder.findRequiredView(source, R.id.mobile_binding_bind_area_container, "method 'click'");
        areaContainerView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this the activity must not touch these fields; they are null until bound again.
        target.mAreaTextView = null;
        target.mMobileInputView = null;
        target.mMobileBottomLine = null;
        target.mSendCaptchaTextView = null;
        target.mCaptchaInputView = null;
        target.mCaptchaBottomLine = null;
        target.mPasswordInputView = null;
        target.mPasswordBottomLine = null;
        target.mConfirmButton = null;

        // Removing the listeners breaks the link from each view to a listener that holds the
        // activity through target.
        confirmView.setOnClickListener(null);
        confirmView = null;
        captchaContainerView.setOnClickListener(null);
        captchaContainerView = null;
        areaContainerView.setOnClickListener(null);
        areaContainerView = null;

        this.target = null;
    }
}
