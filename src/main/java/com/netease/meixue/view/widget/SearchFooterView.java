/*
 * A list footer with three text states: show() displays a loading message, hide() displays a
 * "nothing found" message with the add icon, and reset() displays a ready prompt. Each state first
 * restores WRAP_CONTENT height, which undoes collapse() shrinking the footer to zero height. A
 * custom text set through a setter replaces the matching string resource whenever it is non-empty.
 * The views are inflated and bound once in the constructor, so the states may be switched in any
 * order afterwards.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;

public class SearchFooterView extends LinearLayout implements ToggleableView {

    @BindView(R.id.tv_recycler_view_loading_default_text)
    TextView mTextView;
    @BindView(R.id.iv_add)
    ImageView ivAdd;

    /**
     * Optional overrides for the three states. Null or empty means the matching string resource is
     * shown instead.
     */
    private String loadingText;
    private String noMoreText;
    private String readyText;

    public SearchFooterView(Context context) {
        super(context);
        initView();
    }

    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }

    public void setNoMoreText(String noMoreText) {
        this.noMoreText = noMoreText;
    }

    public void setReadyText(String readyText) {
        this.readyText = readyText;
    }

    @Override
    public void show() {
        setLayoutParamsHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ivAdd.setVisibility(GONE);
        mTextView.setText(TextUtils.isEmpty(loadingText) ? getResources().getString(R.string.recycler_view_loading_default_loading) : loadingText);
    }

    @Override
    public void hide() {
        setLayoutParamsHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // In the default-text case the first five characters get the hint color and the rest get
        // the primary color. A custom noMoreText is shown without spans.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(TextUtils.isEmpty(noMoreText) ? getResources().getString(R.string.search_not_find_product) : noMoreText);
        if (TextUtils.isEmpty(noMoreText)) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.add_product_hint)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 5, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ivAdd.setVisibility(VISIBLE);
        mTextView.setText(spannableStringBuilder);
    }

    @Override
    public void reset() {
        setLayoutParamsHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ivAdd.setVisibility(GONE);
        mTextView.setText(TextUtils.isEmpty(readyText) ? getResources().getString(R.string.select_finding_product) : readyText);
    }

    @Override
    public View getView() {
        return this;
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_recycler_view_loading_search, this, true);
        // Fills mTextView and ivAdd from the inflated layout. Every state method relies on these
        // fields being set.
        ButterKnife.bind(this, this);
    }

    public void collapse() {
        setLayoutParamsHeight(0);
    }

    /**
     * Does nothing while getLayoutParams() is null. Calling setLayoutParams again applies the new
     * height by requesting a new layout.
     */
    private void setLayoutParamsHeight(int height) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = height;
            setLayoutParams(layoutParams);
        }
    }
}
