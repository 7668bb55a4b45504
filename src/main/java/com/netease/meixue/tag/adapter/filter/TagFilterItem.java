/*
 * Renders one filter chip as an Epoxy model. bind() puts the name in the R.id.name text view, sets
 * the root view's selected state and wires a click that passes this model to clickListener. It
 * then picks a trailing icon through updateCompoundDrawables() and adjusts the right padding. The
 * three icons are static: they are loaded once from the application resources and shared by every
 * instance. updateCompoundDrawables() reads nameView, so it can only run after bind() has assigned
 * it.
 */
package com.netease.meixue.tag.adapter.filter;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.utils.DeviceUtils;

public class TagFilterItem extends EpoxyModel<View> {

    public static final int TYPE_TAG = 0;

    public interface OnTagClickListener {
        void onTagClick(TagFilterItem tag);
    }

    /**
     * These icons load when the class initializes, so AndroidApplication.me must already be set by
     * then.
     */
    static Drawable closeIcon = AndroidApplication.me.getResources().getDrawable(R.drawable.tag_selector_close);
    static Drawable blackPriceIcon;
    static Drawable redPriceIcon;
    static {
        // One 6dp value is used as both the width and height of all three icons.
        // setCompoundDrawables draws each drawable at its own bounds, so without setBounds the
        // icons would have no size.
        int padding = DeviceUtils.dpToPx(AndroidApplication.me, 6.0F);
        closeIcon.setBounds(new Rect(0, 0, padding, padding));
        blackPriceIcon = AndroidApplication.me.getResources().getDrawable(R.drawable.tag_selector_price_black);
        blackPriceIcon.setBounds(new Rect(0, 0, padding, padding));
        redPriceIcon = AndroidApplication.me.getResources().getDrawable(R.drawable.tag_selector_price_red);
        redPriceIcon.setBounds(new Rect(0, 0, padding, padding));
    }

    public String name;
    OnTagClickListener clickListener;
    public int type = TYPE_TAG;
    public boolean selected = false;

    private TextView nameView;

    public TagFilterItem() {
    }

    /**
     * Copies name, selected, listener and type but not nameView; the copy gets its own nameView
     * when it is bound.
     */
    public TagFilterItem(TagFilterItem model) {
        this.name = model.name;
        this.selected = model.selected;
        this.clickListener = model.clickListener;
        this.type = model.type;
    }

    @Override
    public void bind(View v) {
        super.bind(v);
        nameView = (TextView) v.findViewById(R.id.name);
        nameView.setText(name);
        // A new listener is set on each bind, and it reads clickListener at click time rather than
        // at bind time.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onTagClick(TagFilterItem.this);
                }
            }
        });
        v.setSelected(selected);
        updateCompoundDrawables();

        // A selected chip gets a fixed 8dp right padding. An unselected chip reuses its left
        // padding on the right, so the spacing is symmetric when no close icon is shown.
        if (selected) {
            nameView.setPadding(nameView.getPaddingLeft(), nameView.getPaddingTop(), DeviceUtils.dpToPx(AndroidApplication.me, 8.0F), nameView.getCompoundPaddingBottom());
        } else {
            nameView.setPadding(nameView.getPaddingLeft(), nameView.getPaddingTop(), nameView.getPaddingLeft(), nameView.getCompoundPaddingBottom());
        }
    }

    // Plain tags show a close icon only when selected; other types always show a price arrow.
    protected void updateCompoundDrawables() {
        if (type == TYPE_TAG) {
            if (selected) {
                nameView.setCompoundDrawables(null, null, closeIcon, null);
            } else {
                nameView.setCompoundDrawables(null, null, null, null);
            }
        } else {
            if (selected) {
                nameView.setCompoundDrawables(null, null, redPriceIcon, null);
            } else {
                nameView.setCompoundDrawables(null, null, blackPriceIcon, null);
            }
        }

    }
    @Override
    protected int getDefaultLayout() {
        return R.layout.tag_filter_tag;
    }
}
