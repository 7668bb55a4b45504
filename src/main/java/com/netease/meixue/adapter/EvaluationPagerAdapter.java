/*
 * Pages through evaluation tabs. Each page is a new EvaluationListFragment built for its tab's id
 * and titled with the tab's name, while FragmentStatePagerAdapter saves and drops fragments that
 * leave the pager's window.
 */
package com.netease.meixue.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.netease.meixue.data.model.Evaluation;
import com.netease.meixue.view.fragment.evaluation.EvaluationListFragment;

import java.util.List;

public class EvaluationPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    private List<Evaluation.TabItem> tabs;

    public EvaluationPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return EvaluationListFragment.newInstance(tabs != null && !tabs.isEmpty() ? tabs.get(position).id : "");
    }

    @Override
    public int getCount() {
        // With no tabs set the pager has no pages.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs != null && !tabs.isEmpty() ? tabs.get(position).name : "";
    }

    public void setTabs(List<Evaluation.TabItem> tabs) {
        // The list is kept by reference, so later changes to it only show after another setTabs or
        // notifyDataSetChanged.
        this.tabs = tabs;
        notifyDataSetChanged();
    }
}
