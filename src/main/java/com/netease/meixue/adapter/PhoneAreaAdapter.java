/*
 * Builds a flat phone area list with sticky headers from grouped data. setData can prepend a "#"
 * group of hot numbers, then flattens every group into items, stamps each entry with its group's
 * index and records in section where each group starts. getHeaderId turns that index into a header
 * id, so consecutive rows of one group share a header, and getPositionForSection gives a group's
 * first row. Country holders all share the subject passed to the constructor.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.netease.meixue.adapter.holder.PhoneAreaCountryHolder;
import com.netease.meixue.adapter.holder.PhoneAreaHeaderHolder;
import com.netease.meixue.data.model.PairStringString;
import com.netease.meixue.data.model.PhoneAreaData;
import com.netease.meixue.data.model.PhoneAreaGroup;
import com.netease.meixue.data.model.PhoneAreaItem;
import com.netease.meixue.view.widget.stickyheader.StickyHeaderProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PhoneAreaAdapter extends RecyclerView.Adapter implements StickyHeaderProvider {

    private List<PhoneAreaItem> items = new ArrayList<>();
    /**
     * Maps a group index to the position of that group's first row in items.
     */
    private HashMap<String, Integer> section = new HashMap<>();
    private rx.subjects.PublishSubject countrySubject;

    public PhoneAreaAdapter(rx.subjects.PublishSubject countrySubject) {
        this.countrySubject = countrySubject;
    }

    public PhoneAreaHeaderHolder createHeaderHolder(ViewGroup parent) {
        return new PhoneAreaHeaderHolder(parent);
    }

    public PhoneAreaCountryHolder createCountryHolder(ViewGroup parent, int viewType) {
        return new PhoneAreaCountryHolder(parent, countrySubject);
    }

    public void bindHeaderHolder(PhoneAreaHeaderHolder holder, int position) {
        holder.bindTitle(items.get(position).index);
    }

    public void bindCountryHolder(PhoneAreaCountryHolder holder, int position) {
        holder.bindItem(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return createHeaderHolder(parent);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHeaderHolder((PhoneAreaHeaderHolder) holder, position);
    }

    @Override
    public long getHeaderId(int position) {
        return keyToId(items.get(position).index);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCountryHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCountryHolder((PhoneAreaCountryHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(List<PairStringString> hotNumberList, PhoneAreaData data) {
        // Without data or a group list nothing changes and no refresh is sent.
        if (data == null || data.list == null) return ;
        if (hotNumberList != null && hotNumberList.size() != 0) {
            PhoneAreaGroup hotCountry = new PhoneAreaGroup();
            hotCountry.index = "#";
            hotCountry.list = new ArrayList<>();
            for (PairStringString pair : hotNumberList) {
                PhoneAreaItem hotItem = new PhoneAreaItem();
                hotItem.item = new ArrayList<>();
                // Each hot entry is a two-element list with the name at 0 and the id at 1.
                hotItem.item.add(0, pair.name);
                hotItem.item.add(1, pair.id);
                hotCountry.list.add(hotItem);
            }
            // This inserts into the caller's data.list, so the "#" group becomes its first group.
            data.list.add(0, hotCountry);
        }
        for (int i = 0; i < data.list.size(); i++) {
            PhoneAreaGroup ig = data.list.get(i);
            if (ig == null || ig.list == null) continue;
            // Recorded before the group's rows are added, so it is their first position; a group
            // with an empty list maps to where the next group starts, e.g. an empty "B" after
            // three "A" rows gives 3.
            section.put(ig.index, items.size());
            for (int j = 0; j < ig.list.size(); j++) {
                PhoneAreaItem item = ig.list.get(j);
                item.index = ig.index;
                items.add(item);
            }
        }
        notifyDataSetChanged();
    }

    private long keyToId(String i) {
        // Only one-character indexes get an id, the character's code, e.g. "A" gives 65; empty or
        // longer ones all give -1 and so share one header id.
        return TextUtils.isEmpty(i) || i.length() != 1? -1: i.charAt(0);
    }

    public int getPositionForSection(String key) {
        // -1 when the key has no section.
        return section.containsKey(key)?section.get(key):-1;
    }
}
