/*
 * Shows a dialog that lists product color or SKU names as tags in a flow layout inside a scroll
 * view. onCreateDialog inflates and binds the content and gives the tag layout an adapter over the
 * string list from the "extra_sku_arr" argument. It then registers a one-time layout listener that
 * limits the scroll view's height. The list is read again from the arguments on every call instead
 * of being cached.
 */
package com.netease.meixue.view.dialogfragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.widget.flowlayout.FlowLayout2;
import com.netease.meixue.view.widget.flowlayout.TagAdapter;
import com.netease.meixue.view.widget.flowlayout.TagFlowLayout;

import java.util.List;

public class ShowProductColorDialogFragment extends AlertDialogFragment {

    @BindView (R.id.fl_skus)
    TagFlowLayout mFlSkus;
    @BindView (R.id.scr_sku)
    ScrollView mScrollView;


    /**
     * Returns null when no arguments were set; otherwise the stored value must be a serializable
     * List of String for the cast and later use to succeed.
     */
    private List<String> getTitleArg() {
        if (getArguments() != null) {
            return (List<String>) getArguments().getSerializable("extra_sku_arr");
        }
        return null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View contentView = layoutInflater.inflate(R.layout.view_product_show_colorsku, null);
        ButterKnife.bind (this, contentView);

        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        AlertDialog dialog = new AlertDialog.Builder (getActivity()).setView(contentView).create();

        mFlSkus.setAdapter(new TagAdapter<String>(getTitleArg()) {
            @Override
            public View getView(FlowLayout2 parent, int position, String t) {
                TextView tv = (TextView) inflater.inflate(R.layout.view_tag_style3, mFlSkus, false);
                StringBuilder sb = new StringBuilder ();
                sb.append(t);
                // Every tag except the last gets a trailing separator; for ["Red","Blue","Green"]
                // the tags read "Red,  ", "Blue,  " and "Green".
                if (getTitleArg() != null && position != getTitleArg().size() - 1) {
                    sb.append (",  ");
                }
                tv.setText(sb.toString());
                return tv;
            }
        });

        // Cap the scroll view height at 400dp once it has been measured
        mScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the check runs once; setting new layout params below starts
                // another layout pass, which would otherwise call back into this listener.
                mScrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int mScrollViewHeight = mScrollView.getMeasuredHeight();
                int maxH = DeviceUtils.dpToPx(getActivity(), 400);

                // The height is only ever reduced: if 400dp is 800px on a 2x screen, a measured
                // 1000px becomes 800px, while 600px is left alone. The cast assumes the scroll
                // view's parent is a LinearLayout.
                if (mScrollViewHeight > maxH) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mScrollView.getLayoutParams();
                    layoutParams.height = maxH;
                    mScrollView.setLayoutParams(layoutParams);
                    mScrollView.invalidate();
                }
            }
        });

        return dialog;
    }



}
