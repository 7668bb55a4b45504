/*
 * Builds the holder for an empty-notes row by inflating its layout and shrinking the left icon of
 * the text2 view to a 16 dp square. The icon keeps its top-left corner, and only its right and
 * bottom edges move.
 */
package com.netease.meixue.brand.holder;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.meixue.R;
import com.netease.meixue.utils.DeviceUtils;

public class EmptyNoteHolder extends RecyclerView.ViewHolder {
    public EmptyNoteHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_empty_note, parent, false));
        TextView tv = (TextView) itemView.findViewById(R.id.text2);
        // Index 0 of getCompoundDrawables is the left drawable; the layout must define one, or the
        // calls below get null.
        Drawable nav = tv.getCompoundDrawables()[0];
        Rect rect = nav.copyBounds();
        rect.right = rect.left + DeviceUtils.dpToPx(parent.getContext(),16f);
        rect.bottom = rect.top + DeviceUtils.dpToPx(parent.getContext(),16f);
        nav.setBounds(rect);
        // setCompoundDrawables uses the bounds as set, unlike the intrinsic-bounds variant, which
        // is why the bounds are changed first.
        tv.setCompoundDrawables(nav, null, null, null);
    }
}
