/*
 * A single selectable payment-method row. It inflates its own layout, binds the icon, title,
 * status and bottom-line views, and reads title, type and icon from XML attributes. A parent such
 * as PayMethodRadioGroup assigns its position and listener. A click on the root view reports that
 * position and the XML type to the listener, and the parent then calls setStatus on each row to
 * show the selection.
 */
package com.netease.meixue.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.R;
import com.netease.meixue.AppAttrs;
import com.netease.meixue.view.widget.BeautyImageView;

public class PayMethodRadio extends FrameLayout {
    @BindView(R.id.pay_radio_icon)
    BeautyImageView icon;
    @BindView(R.id.pay_radio_title)
    TextView title;
    @BindView(R.id.pay_radio_status)
    View status;
    @BindView(R.id.pay_radio_bottom_line)
    View bottomLine;

    /**
     * Index among the parent's rows; it stays 0 until setPosition is called.
     */
    private int position;
    /**
     * Method code from attribute index 1. It is -1 when the XML omits it, and 0 when the view is
     * built with the one-argument constructor.
     */
    private int type;

    private SelectListener selectListener;

    public PayMethodRadio(Context context) {
        super(context);
        initView();
    }

    public PayMethodRadio(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

        // Attribute indexes are 2 for the title, 1 for the type and 0 for the icon resource (0 if
        // absent). An exception is printed and skips the remaining reads, but recycle still runs
        // because it sits outside the try.
        TypedArray ta = context
                .obtainStyledAttributes(attrs, AppAttrs.StyleableAttrs.PayMethodRadio);
        try {
            String titleStr = ta.getString(2);
            title.setText(titleStr);

            type = ta.getInteger(1, -1);

            int iconDrawable = ta.getResourceId(0, 0);
            icon.setImage(iconDrawable);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        ta.recycle();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.pay_view_method_radio, this, true);
        // Binding must follow the inflate, since the bound views live in the inflated layout.
        ButterKnife.bind(this, this);
    }

    @OnClick(R.id.pay_radio_root)
    public void onClick() {
        if (selectListener != null) {
            selectListener.onSelect(position, type);
        }
    }

    void setSelectListener(SelectListener listener) {
        this.selectListener = listener;
    }

    void setPosition(int position) {
        this.position = position;
    }

    void setStatus(boolean status) {
        this.status.setBackgroundResource(status ? R.drawable.pay_methods_radio_selected : R.drawable.pay_methods_radio_unselected);
    }

    int getType() {
        return this.type;
    }

    public int getPosition() {
        return this.position;
    }

    void setBottomLineVisible(boolean visible) {
        bottomLine.setVisibility(visible ? VISIBLE : GONE);
    }

    public interface SelectListener {
        void onSelect(int position, int type);
    }
}
