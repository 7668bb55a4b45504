/*
 * Binds a URSLoginActivity to its layout. Seven views are found in source and stored in the
 * activity's fields, and one more view is found only to receive a click listener. Four views
 * forward clicks to confirmLoginClick, clearClicks or click on the activity. These four clickable
 * views are also kept in this object, so unbind can remove their listeners after clearing the
 * activity's fields and then drop the target.
 */
package com.netease.meixue.view.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class URSLoginActivity_ViewBinding<T extends URSLoginActivity> implements Unbinder {
    /**
     * Set to null by unbind. A null target marks the binding as already cleared.
     */
    protected T target;
    private View confirmButtonView;
    private View accountClearView;
    private View passwordClearView;
    /**
     * The mobile_forget view has no field in the activity, so this reference is the only way
     * unbind can detach its listener.
     */
    private View forgetView;

    public URSLoginActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // Required view 'mAccountInput' with ID 'urs_login_account_input' for field 'mAccountInput'
        target.mAccountInput = finder.findRequiredViewAsType(source, R.id.urs_login_account_input, "field 'mAccountInput'", AutoCompleteTextView.class);

        // Required view 'mPasswordInput' with ID 'urs_login_password_input' for field 'mPasswordInput'
        target.mPasswordInput = finder.findRequiredViewAsType(source, R.id.urs_login_password_input, "field 'mPasswordInput'", EditText.class);

        // Required view 'mConfirmButton' with ID 'urs_login_confirm' for field 'mConfirmButton'
        // and method 'confirmLoginClick'
        View view = finder.findRequiredView(source, R.id.urs_login_confirm, "field 'mConfirmButton' and method 'confirmLoginClick'");
        // The confirm view is stored as a plain View, so no cast is needed.
        target.mConfirmButton = view;
        this.confirmButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.confirmLoginClick();
            }
        });

        // Required view 'mAccountBottomLine' with ID 'urs_login_account_bottom_line' for field 'mAccountBottomLine'
        target.mAccountBottomLine = finder.findRequiredView(source, R.id.urs_login_account_bottom_line, "field 'mAccountBottomLine'");

        // Required view 'mPasswordBottomLine' with ID 'urs_login_password_bottom_line' for field 'mPasswordBottomLine'
        target.mPasswordBottomLine = finder.findRequiredView(source, R.id.urs_login_password_bottom_line, "field 'mPasswordBottomLine'");

        // Required view 'mAccountInputClear' with ID 'urs_login_account_input_clear' for field 'mAccountInputClear'
        // and method 'clearClicks'
        View view2 = finder.findRequiredView(source, R.id.urs_login_account_input_clear, "field 'mAccountInputClear' and method 'clearClicks'");
        target.mAccountInputClear = view2;
        this.accountClearView = view2;
        // Both clear buttons call the same clearClicks method and pass the clicked view, so the
        // activity tells them apart by id.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clearClicks(view);
            }
        });

        // Required view 'mPasswordInputClear' with ID 'urs_login_password_input_clear' for field 'mPasswordInputClear'
        // and method 'clearClicks'
        View view1 = finder.findRequiredView(source, R.id.urs_login_password_input_clear, "field 'mPasswordInputClear' and method 'clearClicks'");
        target.mPasswordInputClear = view1;
        this.passwordClearView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clearClicks(view);
            }
        });

        // Required method 'click'
        View view3 = finder.findRequiredView(source, R.id.mobile_forget, "method 'click'");
        forgetView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws instead of clearing anything again.
        if (target == null)  throw new IllegalStateException("Bindings already cleared.");
        
        target.mAccountInput = null;
        target.mPasswordInput = null;
        target.mConfirmButton = null;
        target.mAccountBottomLine = null;
        target.mPasswordBottomLine = null;
        target.mAccountInputClear = null;
        target.mPasswordInputClear = null;

        // Removing the listeners drops the anonymous classes' references to target.
        this.confirmButtonView.setOnClickListener(null);
        this.confirmButtonView = null;
        this.accountClearView.setOnClickListener(null);
        this.accountClearView = null;
        this.passwordClearView.setOnClickListener(null);
        this.passwordClearView = null;
        this.forgetView.setOnClickListener(null);
        this.forgetView = null;

        this.target = null;
    }
}
