/*
 * Marker view placed on a RelativeLayout; the user drags it by changing its margins and taps it to
 * open an options menu. onTouchEvent records the finger and the margins on down, moves and clamps
 * the margins on move, and on up treats a gesture under 5 px as a tap that calls showOptions. The
 * options dialog wires edit, rotate and delete listeners back to this view, and those call
 * toggleSide or removeFromParent. Text, position and side changes are mirrored into textMark, and
 * clamping uses the parent size captured once in the constructor.
 */
package com.netease.bugease.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.netease.bugease.BugEaseResourceIds;
import com.netease.bugease.drawing.TextMark;
import com.netease.bugease.capture.DensityUtils;
import com.netease.bugease.capture.DialogUtils;

/**
 * 可以拖动、点击弹出菜单的标记view
 */
public class DragTagView extends LinearLayout {
    /**
     * Model copy of this tag. setText, the drag handler and toggleSide keep its text and side in
     * step with the view. When its visible flag is true, the left point and the left backgrounds
     * are in use.
     */
    public TextMark textMark;

    private Context context;
    private View parentView;

    private TextView textView;
    private ImageView leftPoint, rightPoint;

    /**
     * Margins captured at ACTION_DOWN. Each move adds the finger's total travel to these, not to
     * the current margins, so rounding errors do not build up during a drag.
     */
    private int startLeftMargin;
    private int startTopMargin;
    private int deltaX;
    private int deltaY;
    /**
     * Parent size read once by initParentSize in the constructor and never refreshed. If the
     * parent has not been laid out yet, both values are 0.
     */
    private int parentHeight;
    private int parentWidth;
    private int[] tagLocation;
    private float rawX;//当前手指在屏幕中的X轴坐标
    private float rawY;//当前手指在屏幕中的Y轴坐标
    private float downX;//记录手指按下时在屏幕中的X轴坐标
    private float downY;//记录手指按下时在屏幕中的Y轴坐标

    private RelativeLayout.LayoutParams params;

    public DragTagView(Context context, View parentView) {
        super(context);
        this.context = context;
        // Inflation must come before the findViewById lookups below, because the two points and
        // the label live in the inflated layout.
        LayoutInflater.from(context).inflate(BugEaseResourceIds.LayoutResourceIds.bugease_tag, this);
        leftPoint = (ImageView) this.findViewById(BugEaseResourceIds.ViewResourceIds.tag_left_point);
        rightPoint = (ImageView) this.findViewById(BugEaseResourceIds.ViewResourceIds.tag_right_point);
        textView = (TextView) this.findViewById(BugEaseResourceIds.ViewResourceIds.tag_text);
        this.parentView = parentView;
        startLeftMargin = 0;
        startTopMargin = 0;
        tagLocation = new int[2];
        initParentSize();
        // The mark starts at 0,0 with visible true, so the first toggleSide call switches to the
        // right point.
        textMark = new TextMark(0, 0, true);
    }

    public CharSequence getText() {
        return textView.getText();
    }

    /**
     * Casting the layout params assumes the view is already added to a RelativeLayout. After the
     * text changes, the tag is pulled back inside the parent: for example, parentWidth 400, left
     * 300 and width 150 give leftMargin 250. The checks use the bounds from the last layout pass,
     * not the size the new text will need.
     */
    public void setText(CharSequence text) {
        textMark.setText(text);
        textView.setText(text);
        params = (RelativeLayout.LayoutParams) getLayoutParams();
        if (getLeft() + getWidth() > parentWidth) {
            params.leftMargin = parentWidth - getWidth();
        }
        if (getTop() + getHeight() > parentHeight) {
            params.topMargin = parentHeight - getHeight();
        }
        textMark.setPosition(params.leftMargin, params.topMargin);
        setLayoutParams(params);
    }

    private void initParentSize() {
        parentHeight = parentView.getHeight();
        parentWidth = parentView.getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        rawX = event.getRawX();
        rawY = event.getRawY();
        // The cast requires a RelativeLayout parent. The same params object is modified in place
        // and reapplied on move.
        params = (RelativeLayout.LayoutParams) getLayoutParams();
        switch (event.getAction()) {
            // The pressed background matches the current side, and the up branch restores the
            // normal one.
            case MotionEvent.ACTION_DOWN:
                if (textMark.visible) {
                    textView.setBackgroundResource(BugEaseResourceIds.DrawableResourceIds.bugease_bg_tag_left_p);
                } else {
                    textView.setBackgroundResource(BugEaseResourceIds.DrawableResourceIds.bugease_bg_tag_right_p);
                }
                downX = event.getRawX();
                downY = event.getRawY();
                startLeftMargin = params.leftMargin;
                startTopMargin = params.topMargin;
                break;

            case MotionEvent.ACTION_UP:
                if (textMark.visible) {
                    textView.setBackgroundResource(BugEaseResourceIds.DrawableResourceIds.bugease_bg_tag_left);
                } else {
                    textView.setBackgroundResource(BugEaseResourceIds.DrawableResourceIds.bugease_bg_tag_right);
                }

                // Travel is measured from the down point, not from the last move. Under 5 px on
                // both axes counts as a tap, so a drag that ends near its start also opens the
                // menu.
                float deltaRawX = Math.abs(rawX - downX);
                float deltaRawY = Math.abs(rawY - downY);
                if (deltaRawX < 5 && deltaRawY < 5) {
                    showOptions(context, this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are truncated separately before subtracting, so the deltas are
                // whole pixels.
                deltaX = (int) rawX - (int) downX;
                deltaY = (int) rawY - (int) downY;
                // Example: start left 100, down at x 300 and finger at 450 give left 250; with
                // parentWidth 400 and width 200, the right clamp cuts this to 200. Top is clamped
                // the same way, lower bound first, so a tag taller than the parent ends with a
                // negative margin.
                params.topMargin = startTopMargin + deltaY;
                params.leftMargin = startLeftMargin + deltaX;

                if (params.topMargin < 0) {
                    params.topMargin = 0;
                }
                if (params.topMargin + getHeight() - parentHeight > 0) {
                    params.topMargin = parentHeight - getHeight();
                }
                if (params.leftMargin < 0) {
                    params.leftMargin = 0;
                }
                if (params.leftMargin + getWidth() - parentWidth > 0) {
                    params.leftMargin = parentWidth - getWidth();
                }

                textMark.setPosition(params.leftMargin, params.topMargin);
                setLayoutParams(params);
                break;
        }
        // Consuming every event keeps move and up events coming to this view for the whole
        // gesture.
        return true;
    }

    /**
     * The context is cast to Activity for the dialog, so this view must be built with an Activity
     * context. Each option handler dismisses the menu before it edits, flips or removes the tag.
     */
    private void showOptions(Context context, final DragTagView tag) {
        View dialogView = LayoutInflater.from(context)
                .inflate(BugEaseResourceIds.LayoutResourceIds.bugease_tag_options,
                        null, false);
        Dialog dialog = DialogUtils.createOptionDialog((Activity) context, dialogView);

        TextView editTextView = (TextView) dialogView.findViewById(BugEaseResourceIds.ViewResourceIds.tag_option_edit);
        TextView rotateTextView = (TextView) dialogView.findViewById(BugEaseResourceIds.ViewResourceIds.tag_option_rotate);
        TextView deleteTextView = (TextView) dialogView.findViewById(BugEaseResourceIds.ViewResourceIds.tag_option_delete);

        editTextView.setOnClickListener(new EditClickListener(this, dialog, context, tag));
        rotateTextView.setOnClickListener(new RotateClickListener(this, dialog, tag));
        deleteTextView.setOnClickListener(new DeleteClickListener(this, dialog, tag));

        dialog.setOnDismissListener(new TagDismissListener(this));
        dialog.show();
    }

    /**
     * Switches the pointer to the other side and shifts leftMargin by 14 dp. Going right subtracts
     * and clamps at 0; going left adds and clamps at parentWidth minus width.
     */
    public void toggleSide() {
        if (textMark.visible) {
            leftPoint.setVisibility(GONE);
            textView.setBackgroundResource(BugEaseResourceIds.DrawableResourceIds.bugease_bg_tag_right);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
            params.leftMargin -= DensityUtils.dpToPx(context, 14);
            if (params.leftMargin < 0) {
                params.leftMargin = 0;
            }
            setLayoutParams(params);
            rightPoint.setVisibility(VISIBLE);
            textMark.visible = false;
        } else {
            rightPoint.setVisibility(GONE);
            textView.setBackgroundResource(BugEaseResourceIds.DrawableResourceIds.bugease_bg_tag_left);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
            params.leftMargin += DensityUtils.dpToPx(context, 14);
            if (params.leftMargin > parentWidth - getWidth()) {
                params.leftMargin = parentWidth - getWidth();
            }
            setLayoutParams(params);
            leftPoint.setVisibility(VISIBLE);
            textMark.visible = true;
        }
    }

    /**
     * Assumes the view is attached: with no parent, getParent returns null and removeView would
     * throw.
     */
    public void removeFromParent() {
        ViewGroup parent = (ViewGroup) getParent();
        parent.removeView(this);
    }

}
