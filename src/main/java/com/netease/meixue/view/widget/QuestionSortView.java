/*
 * Header row that shows an answer count and the current sort label, with a sort action that opens
 * a drop-down popup holding a QuestionDetailOrderMenuView. Picking an option dismisses the popup
 * and, if an RxBus was supplied, posts a ValueLabel on it. This view does not change its own label
 * in response, so the caller has to call setSortType. An optional mask view is shown while the
 * popup is open and hidden 80 ms after it closes. Detaching from the window dismisses the most
 * recent popup.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.R;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import java.util.concurrent.TimeUnit;

public class QuestionSortView extends FrameLayout {
    @BindView(R.id.question_detail_sort_ans_count)
    TextView mAnswerCountText;
    @BindView(R.id.question_detail_sort_action_container)
    View mSortContainer;
    @BindView(R.id.question_detail_sort_action_text)
    TextView mSortText;
    @BindView(R.id.question_detail_sort_action_icon)
    ImageView mSortIcon;

    /**
     * Handed to each new menu. While it is null, menu clicks post nothing.
     */
    private RxBus rxBus;
    /**
     * Holds only the most recently built popup, because each click on the sort action creates a
     * new one.
     */
    private PopupWindow popupWindow;
    /**
     * Optional overlay shown while the popup is open. It may be null, and every use checks for
     * that.
     */
    private View menuHideMask;

    public QuestionSortView(Context context) {
        super(context);
        init();
    }

    public QuestionSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_question_detail_sort, this, true);
        ButterKnife.bind(this, this);
        // Starting state is a count of 0 and the hot label, so the texts are filled before any
        // data arrives.
        setAnswerCount(0);
        setSortType(1);
    }

    public void setRxBus(RxBus rxBus) {
        this.rxBus = rxBus;
    }

    public void setMenuHideMask(View menuHideMask) {
        this.menuHideMask = menuHideMask;
    }

    public void setAnswerCount(int count) {
        // formatCountWithUnit turns the raw count into display text that fills the template's
        // placeholder.
        mAnswerCountText.setText(getContext().getString(R.string.answer_count_template_s, StringUtils.formatCountWithUnit(count, getContext())));
    }

    /**
     * Type 1 shows the hot label and type 2 the time label. Any other value leaves the current
     * text unchanged.
     */
    public void setSortType(int type) {
        switch (type) {
            case 1:
                mSortText.setText(R.string.question_sort_hot);
                break;
            case 2:
                mSortText.setText(R.string.question_sort_time);
                break;
        }
    }

    /**
     * Wired by the binding to the sort container. Each call builds a fresh popup and menu and
     * overwrites popupWindow.
     */
    @OnClick
    public void actionClick() {
        popupWindow = new PopupWindow(getContext());
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // setElevation exists only from API 21, so older devices get no shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.setElevation(DeviceUtils.dpToPx(getContext(), 6.0f));
        }
        QuestionDetailOrderMenuView view = new QuestionDetailOrderMenuView(getContext());
        view.setRxBus(rxBus);
        // Dismissing here also runs the dismiss listener set below, which hides the mask.
        view.setClickListener(new QuestionDetailOrderMenuView.OrderClickListener() {
            @Override
            public void onSelected() {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow.setContentView(view);
        // With a background drawable set, a tap outside the popup dismisses it.
        popupWindow.setOutsideTouchable(true);
        // On API 21 and above the elevation supplies the shadow, so a white background is used.
        // Older versions get a fixed color parsed from a hex string instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        } else {
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#dedede")));
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // The timer emits on a background scheduler by default, so observeOn moves the
                // mask update back to the main thread, where views may be changed. The mask
                // disappears 80 ms after the dismissal rather than at once.
                Observable.timer(80L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                if (null != menuHideMask) {
                                    menuHideMask.setVisibility(View.GONE);
                                }
                            }
                        });
            }
        });

        // The mask is shown before the popup appears and is hidden only through the dismiss
        // listener.
        if (null != menuHideMask) {
            menuHideMask.setVisibility(View.VISIBLE);
        }

        // The popup is anchored below the sort container and shifted up by 7.2 dp so it overlaps
        // the anchor slightly. At density 2.0, for example, that is roughly 14 px upward.
        popupWindow.showAsDropDown(mSortContainer, 0, -DeviceUtils.dpToPx(getContext(), 7.2f));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Keeps the most recent popup from outliving the view's window. The dismissal also runs
        // its listener, so the mask is hidden as well.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
