/*
 * Shows one text value in a row, coloured with one of two colours fixed at construction. setValue
 * writes numbers through ErrorHandler.padTwoDigits and other text unchanged, setActive switches
 * between the two colours, and getText reads back whatever text is displayed.
 */
package com.netease.meixue.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.utils.ErrorHandler;

public class ProfileEditScrollHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.profile_edit_scroll_text)
    TextView mTextView;

    private int activeColor;
    private int inactiveColor;

    public ProfileEditScrollHolder(ViewGroup parent, int activeColor, int inactiveColor) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_profile_scroll, parent, false));
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Only the text colour changes; the text itself stays as it is.
     */
    public void setActive(boolean active) {
        mTextView.setTextColor(active ? activeColor : inactiveColor);
    }

    // numeric values are formatted, anything else is shown as is
    public void setValue(String value) {
        // Integer.valueOf throws for null, blank or non-numeric input such as "abc", and the catch
        // then shows the raw string; "7" is parsed and passed on as 7.
        try {
            mTextView.setText(ErrorHandler.padTwoDigits(Integer.valueOf(value)));
        } catch (Exception e) {
            mTextView.setText(value);
        }
    }

    public String getText() {
        return mTextView.getText().toString();
    }

}
