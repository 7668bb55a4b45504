/*
 * Compound LinearLayout showing a title, a delete icon and a flow layout of past search keywords.
 * Every constructor inflates the layout into this view and binds its three children. Clicks on the
 * icon and on keyword tags go to the OnSearchViewClickListener, which is read at click time, so it
 * can be set before or after the keywords. setHistoryKeyList supplies the keywords, and a tag's
 * position indexes that same list when it is clicked.
 */
package com.netease.meixue.view.others;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.flowlayout.FlowLayout2;
import com.netease.meixue.view.widget.flowlayout.TagAdapter;
import com.netease.meixue.view.widget.flowlayout.TagFlowLayout;

import java.util.List;

public class SearchHistoryView extends LinearLayout {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_del)
    ImageView mIvDel;
    @BindView(R.id.fl_search_history)
    TagFlowLayout mFlSearchHistory;

    private OnSearchViewClickListener listener;

    private LayoutInflater inflater;

    /**
     * Callbacks for the host: a keyword picked from the history, or a request to clear it.
     */
    public interface OnSearchViewClickListener {
        void onHistoryItemClick(String keyword);

        void onHistoryClear();
    }

    public SearchHistoryView(Context context) {
        super(context);
        initView();
    }

    public SearchHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SearchHistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public void setOnSearchViewClickListener(OnSearchViewClickListener listener) {
        this.listener = listener;
    }

    private void initView() {
        // View.inflate with this as root attaches the layout to this view and returns it, so the
        // bind finds this view's own children.
        ButterKnife.bind(inflate(getContext(), R.layout.view_search_history, this));

        // Kept for the tag adapter, which builds each tag view later, when the flow layout asks
        // for it.
        inflater = LayoutInflater.from(getContext());
        mIvDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHistoryClear();
                }
            }
        });
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
        invalidate();
    }

    /**
     * A null list is ignored and the previous tags stay. Each keyword becomes a single-line
     * TextView ellipsized at the end, and the click listener looks up the keyword in this same
     * list by tag position.
     */
    public void setHistoryKeyList(final List<String> keywordList) {
        if (keywordList != null) {
            mFlSearchHistory.setAdapter(new TagAdapter<String>(keywordList) {
                @Override
                public View getView(FlowLayout2 parent, int position, String t) {
                    TextView textView = (TextView) inflater.inflate(R.layout.view_tag_history, mFlSearchHistory, false);
                    textView.setLines(1);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setText(t);

                    return textView;
                }
            });
            mFlSearchHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout2 parent) {
                    if (listener != null) {
                        listener.onHistoryItemClick(keywordList.get(position));
                    }

                    return true;
                }
            });
        }
    }

}
