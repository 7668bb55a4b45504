/*
 * Shows an empty-content placeholder made of an optional image and a text line, inflated from a
 * layout into a wrapper that this frame holds as its child. Callers fill it through setEmptyState,
 * which picks one of three layouts by type and either centres the content or pins it at a top
 * margin. The ViewState methods do nothing beyond handing back this view, so the placeholder has
 * no animation or clickable parts.
 */
package com.netease.meixue.view.widget.state;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.meixue.R;
import com.netease.meixue.utils.DeviceUtils;

public class DefaultEmptyState extends FrameLayout implements ViewState {

    private RelativeLayout container;
    private ImageView icon;
    private TextView titleText;

    public DefaultEmptyState(Context context) {
        super(context);
        initViews();
    }

    public DefaultEmptyState(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Inflated with attachToRoot false, so the RelativeLayout itself is returned and can be
        // cast and kept; it is then added by hand on the next line.
        container = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_state_default_empty, this, false);
        addView(container);

        // The lookups run after the add, so the ids resolve inside the inflated layout.
        icon = (ImageView) findViewById(R.id.state_empty_image);
        titleText = (TextView) findViewById(R.id.state_empty_title);
    }

    /**
     * type 0: image above the text, 1: drawable left of the text, 2: text only.
     * A negative top centers the content, otherwise it is placed at that top margin.
     */
    public void setEmptyState(int iconRes, String desc, int type, int top) {
        // Any negative top, such as the -1 that StateView.showEmpty passes, selects centred mode;
        // zero or more is a top margin in pixels.
        boolean center = top < 0;

        if (!center) {
            container.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((MarginLayoutParams) container.getLayoutParams()).setMargins(0, top, 0, 0);
                container.setLayoutParams(container.getLayoutParams());
            }
        } else {
            container.setGravity(Gravity.CENTER);
        }

        switch (type) {
            case 0:
                icon.setVisibility(VISIBLE);
                icon.setImageResource(iconRes);
                titleText.setText(desc);
                // Centred mode adds 50 dp of bottom padding under the text, which lifts the
                // image-and-text block above the exact centre; pinned mode uses none.
                int bottomPad = center ? DeviceUtils.dpToPx(getContext(), 50f) : 0;
                titleText.setPadding(0, 0, 0, bottomPad);
                break;
            case 1:
                icon.setVisibility(GONE);
                // Padding is cleared before the drawable is set and set again below, so a value
                // left by an earlier type 0 or 2 call does not linger.
                titleText.setPadding(0, 0, 0, 0);
                // The icon is drawn as a left compound drawable of the text, which is why the
                // separate image view is hidden.
                titleText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(iconRes), null, null, null);
                titleText.setText(desc);
                int bPad = center ? DeviceUtils.dpToPx(getContext(), 10f) : 0;
                titleText.setPadding(0, 0, 0, bPad);
                break;
            case 2:
                icon.setVisibility(GONE);
                titleText.setText(desc);
                // Text-only content is lifted much further, by 250 dp, when centred.
                int bottomPadT = center ? DeviceUtils.dpToPx(getContext(), 250f) : 0;
                titleText.setPadding(0, 0, 0, bottomPadT);
                break;
            // Any other type changes only the gravity and margin set above.
            default:
                break;
        }
    }

    /**
     * The three ViewState callbacks are empty: this state has no animation and no click targets.
     */
    @Override
    public void startAnimation() {

    }

    @Override
    public void stopAnimation() {

    }

    @Override
    public void setClickListener(int viewId, OnClickListener listener) {

    }

    @Override
    public View getView() {
        return this;
    }
}
