/*
 * Shows a small popup with delete and edit buttons just above a tapped tag view. It marks that
 * view with an Integer tag, 0 or 1, and emits it on a PublishSubject, which ImageTagContainer
 * reads to decide what to do.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.utils.DeviceUtils;

public class ImageTagClickView {

    @BindView(R.id.tv_delete_image_tag)
    TextView mDeleteImageTag;

    @BindView(R.id.tv_edit_image_tag)
    TextView mEditImageTag;

    /** 通知点击了， 0删除    1编辑   */
    private rx.subjects.PublishSubject<View> clickSubject = rx.subjects.PublishSubject.create();

    private int popupWidth;
    private int popupHeight;

    private Context context;
    private View contentView;
    private PopupWindow popupWindow;


    public ImageTagClickView(Context context) {
        this.context = context;
        // Inflates with a null parent, because the view is hosted by the PopupWindow rather than a
        // view hierarchy.
        contentView = View.inflate(this.context, R.layout.view_image_tag_click, null);

        // Measuring with a spec of 0 (unspecified mode) gives the content's natural size, and that
        // size becomes the fixed popup size.
        contentView.measure(0, 0);

        popupWindow = new PopupWindow(contentView, contentView.getMeasuredWidth(),
                contentView.getMeasuredHeight());
        popupWidth = popupWindow.getWidth();
        popupHeight = popupWindow.getHeight();

        // A background together with focusable and outside-touchable lets a touch outside the
        // popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        // Binds the two buttons via the generated binding, which needs contentView to exist, hence
        // it runs last.
        ButterKnife.bind(this, contentView);
    }

    public rx.subjects.PublishSubject<View> getClickSubject() {
        return clickSubject;
    }

    public void showAt(final View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Places the popup directly above the anchor, horizontally centered on its left edge and
        // shifted right by 9dp. For example, an anchor at (300, 500) with a 200x80 popup and 9dp =
        // 27px gives (227, 420).
        popupWindow.showAtLocation(anchor, Gravity.START | Gravity.TOP,
                location[0] - popupWidth / 2 + DeviceUtils.dpToPx(context, 9.0F),
                location[1] - popupHeight);

        // Listeners are reattached on each show so they capture the current anchor. The Integer
        // tag must be set before onNext, because subscribers read it.
        mDeleteImageTag.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                anchor.setTag(0);
                clickSubject.onNext(anchor);
                popupWindow.dismiss();
            }
        });

        mEditImageTag.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                anchor.setTag(1);
                clickSubject.onNext(anchor);
                popupWindow.dismiss();
            }
        });
    }

}
