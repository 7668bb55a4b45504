/*
 * Pages through answer details in a ViewPager that always reports 1000 pages, mapping each page
 * position to an index in a growing list of answer ids so the user can swipe both ways from a
 * starting answer. Page 500 is pinned to firstId: callers extend the list at the front with
 * addIdAt or at the back with addId, and toDataPosition re-reads firstId's index on each call, so
 * front inserts shift the neighbours without moving it. getItem creates and caches one fragment
 * per page position, and instantiateItem then fills that fragment's arguments from the mapped id.
 */
package com.netease.meixue.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.netease.meixue.fragment.AnswerDetailsFragment;

import java.util.LinkedList;
import java.util.List;

/**
 * 回答详情页的 ViewPager 适配器;
 * 固定 1000 页，第 500 页对应 firstId 在 ids 中的位置。
 */
public class AnswerDetailsPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    public AnswerDetailsPagerAdapter(FragmentManager fm,
                                      String firstId, String questionId, String sourceTag) {
        super(fm);
        this.firstId = firstId;
        this.questionId = questionId;
        this.sourceTag = sourceTag;
        this.ids = new LinkedList<>();
        this.ids.add(firstId);
    }

    public interface PageReadyListener {
        void onPageReady();
    }

    private String firstId;
    private String questionId;
    private String sourceTag;

    private PageReadyListener listener;
    private List<String> ids;
    /**
     * Keyed by page position, not by index in ids; no method here removes entries, so a fragment
     * created for a position stays cached.
     */
    private SparseArray<AnswerDetailsFragment> fragments = new SparseArray<>();

    public void setPageReadyListener(PageReadyListener listener) {
        this.listener = listener;
    }

    public SparseArray<AnswerDetailsFragment> getFragments() {
        return fragments;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        AnswerDetailsFragment fragment = (AnswerDetailsFragment) super.instantiateItem(container, position);
        int dataPosition = toDataPosition(position);
        // Pages that map outside ids get their fragment back with no answer arguments set.
        if (dataPosition < 0 || dataPosition >= ids.size()) {
            return fragment;
        }
        String id = ids.get(dataPosition);
        // While ids holds only firstId, the listener fires once and is then cleared, so it fires
        // again only if setPageReadyListener is called anew.
        if (ids.size() == 1) {
            // 只有首个 id 时，带上 questionId 和 sourceTag
            fragment.setAnswerArguments(id, questionId, sourceTag, true);
            if (listener != null) {
                listener.onPageReady();
                listener = null;
            }
        } else {
            fragment.setAnswerArguments(id, null, null, false);
        }
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments.get(position) == null) {
            fragments.put(position, new AnswerDetailsFragment());
        }
        return fragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    // 将页码转换为 ids 中的下标，第 500 页对应 firstId
    public int toDataPosition(int position) {
        // Example: ids = [a, firstId, b] puts firstId at index 1, so page 499 maps to 0 (a), 501
        // to 2 (b) and 498 to -1, which instantiateItem treats as out of range.
        return position - 500 + ids.indexOf(firstId);
    }

    public int getDataCount() {
        return ids != null ? ids.size() : 0;
    }

    @Override
    public int getCount() {
        return 1000;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged re-instantiate every page, so instantiateItem
        // sets the arguments again after ids grows.
        return POSITION_NONE;
    }

    public void addIdAt(int index, String id) {
        ids.add(index, id);
    }

    public void addId(String id) {
        ids.add(id);
    }

    public List<String> getIds() {
        return ids;
    }

}
