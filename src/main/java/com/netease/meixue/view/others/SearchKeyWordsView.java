/*
 * Search keyword panel made of a header and a tag flow of keywords. The header has a title and a
 * delete icon. setKeyList fills the flow and reports a tapped keyword, its position and the
 * current type string to the listener. The delete icon reports through onDeleteClick. Every
 * constructor inflates the layout and binds views through init, so the bound fields are ready
 * before any public method runs.
 */
package com.netease.meixue.view.others;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.flowlayout.FlowLayout2;
import com.netease.meixue.view.widget.flowlayout.TagAdapter;
import com.netease.meixue.view.widget.flowlayout.TagFlowLayout;

import java.util.List;

public class SearchKeyWordsView extends LinearLayout {
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_del)
    ImageView mIvDel;
    @BindView(R.id.fl_search_history)
    TagFlowLayout mFlSearchHistory;
    private OnSearchClickListener listener;
    /**
     * Read when a tag is tapped, not when the list is set, so a later setTye call changes what
     * earlier-built tags report.
     */
    private String type;
    private LayoutInflater inflater;


    public SearchKeyWordsView(Context context) {
        super(context);
        init();
    }

    public SearchKeyWordsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchKeyWordsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOnSearchViewClickListener(OnSearchClickListener listener) {
        this.listener = listener;
    }

    private void init() {
        // With this view as the root, inflate attaches the layout and returns this view, so bind
        // fills this view's own fields.
        View view = inflate(getContext(), R.layout.view_search_keywords, this);
        ButterKnife.bind(view);
        inflater = LayoutInflater.from(getContext());
        // Checks the listener at click time, so it may be set after init.
        mIvDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteClick();
                }
            }
        });
    }

    /**
     * This method hides the header when showHeader is false and shows it otherwise. The
     * title and delete icon are left as they are in that case.
     */
    public void updateHeader(String title, boolean showDelete, boolean showHeader) {
        if (showHeader) {
            rlHeader.setVisibility(VISIBLE);
            mTvTitle.setText(title);
            if (showDelete) {
                mIvDel.setVisibility(VISIBLE);
            } else {
                mIvDel.setVisibility(GONE);
            }
        } else {
            rlHeader.setVisibility(GONE);
        }
        // Only redraws this view; changing visibility already schedules its own layout.
        invalidate();
    }

    public void setTitle(String title){
        mTvTitle.setText(title);
        invalidate();
    }

    /**
     * A null list is ignored and leaves any previous adapter and tag listener in place. The click
     * listener captures this list, so later changes to it show up in the reported keyword.
     */
    public void setKeyList(final List<String> keyWords) {
        if (keyWords != null) {
            mFlSearchHistory.setAdapter(new TagAdapter<String>(keyWords) {
                @Override
                public View getView(FlowLayout2 parent, int position, String s) {
                    // Inflated without attaching because the flow layout adds the returned view
                    // itself. One line with an end ellipsis keeps long keywords from wrapping.
                    TextView textView = (TextView) inflater.inflate(R.layout.view_tag_history, mFlSearchHistory, false);
                    textView.setLines(1);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setText(s);
                    return textView;
                }
            });
            mFlSearchHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout2 parent) {
                    if (listener != null) {
                        listener.onKeyWordClick(position, keyWords.get(position), type);
                    }
                    // Returns true for every tap, even without a listener.
                    return true;
                }
            });
        }
    }

    /**
     * The stored value is passed back as the third argument of onKeyWordClick.
     */
    public void setTye(String type) {
        this.type = type;
    }

    public interface OnSearchClickListener {
        void onKeyWordClick(int position, String key, String type);

        void onDeleteClick();
    }


}
