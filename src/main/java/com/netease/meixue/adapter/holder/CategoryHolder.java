/*
 * Shows one category name as a selectable label, switching text color and background between a
 * selected style and a normal style.
 */
package com.netease.meixue.adapter.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.netease.meixue.R;
import com.netease.meixue.data.model.IdNamePair;

public class CategoryHolder extends RecyclerView.ViewHolder {

    private TextView label;

    public CategoryHolder(View itemView) {
        super(itemView);
        // The item view itself must be a TextView; any other view makes this cast throw
        // ClassCastException.
        label = (TextView)(itemView);
    }

    /**
     * Sets the text and then the style, so a recycled holder never keeps the previous item's
     * selection look.
     */
    public void bindPair(IdNamePair category, boolean selected) {
        label.setText(category.name);
        updateSelected(selected);
    }

    /**
     * Can be called alone to restyle a bound row without resetting its text.
     */
    public void updateSelected(boolean selected) {
        Context context = label.getContext();
        if (selected) {
            label.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.colorThemeAccent));
            label.setBackgroundResource(R.drawable.evaluation_category_selected_background);
        } else {
            label.setTextColor(Color.parseColor("#222222"));
            label.setBackgroundResource(R.drawable.evaluation_category_background);
        }
    }
}
