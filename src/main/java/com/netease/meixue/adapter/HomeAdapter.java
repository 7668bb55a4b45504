package com.netease.meixue.adapter;

import com.netease.meixue.data.model.NoteSummary;

/**
 * Home feed. Its rows report note taps, praise taps and the load-more row through ClickListener.
 */
public class HomeAdapter {

    public interface ClickListener {

        void onNoteExposed(String noteId, int position, String pvid, String abtest);

        void onPraiseClick(NoteSummary note, int position);

        void onLoadMore(boolean loadMore);
    }
}
