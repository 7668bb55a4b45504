/*
 * Backs a list of Reporter rows, each bound together with the current keyword, and tracks the
 * index of the first reporter whose name contains that keyword. Callers push new rows and a new
 * keyword through updateData, which recomputes that index before notifying the list; they then
 * read it with getSelectedPosition.
 */
package com.netease.bugease.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.netease.bugease.BugEaseResourceIds;
import com.netease.bugease.capture.DensityUtils;
import com.netease.bugease.model.Reporter;
import com.netease.bugease.view.ItemViewHolder;

import java.util.List;

/**
 * 关联列表适配器
 */
public class AssociateListAdapter extends BaseAdapter {
    // 关联列表数据
    private List<Reporter> items;
    private Context context;
    private LayoutInflater inflater;
    // 关键字
    private String keyword;
    // 当匹配关键字时，需要选中item的位置
    private int selectedPosition = 0;

    public AssociateListAdapter(Context context, List<Reporter> objects, String keyword) {
        items = objects;
        this.context = context;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.keyword = keyword;
    }

    /**
     * 对外接口，更新当前数据，关键字
     */
    public void updateData(List<Reporter> objects, String keyword) {
        // A null keyword drops the whole update, so the rows are not replaced either.
        if (keyword == null) {
            return;
        } else {
            setKeyword(keyword);
        }
        this.items = objects;
        computeSelectedPosition();
        notifyDataSetChanged();
    }

    /**
     * 计算需要选中位置
     */
    private void computeSelectedPosition() {
        // Picks the first item whose name contains the trimmed keyword, or 0 when nothing matches
        // or the keyword is blank. For example, keyword " li " over the names wang, lily, li gives
        // 1. It relies on updateData having already rejected a null keyword.
        selectedPosition = 0;
        for (int i = 0; i < items.size(); i++) {
            Reporter item = items.get(i);
            if (!TextUtils.isEmpty(keyword.trim()) && item.name != null
                    && item.name.contains(keyword.trim())) {
                selectedPosition = i;
                break;
            }
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 更新关键字
     */
    private void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    /**
     * 获取指定位置item的数据
     */
    public Reporter getItemAt(int position) {
        // Returns null when there is no list; an out-of-range position throws from List.get.
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder = null;
        // Rows are inflated only when there is no view to recycle, and the holder is stored as the
        // tag so reused rows skip the lookups. Because inflation passes no parent, the 45dp row
        // height has to be set here by hand.
        if (convertView == null) {
            convertView = inflater.inflate(BugEaseResourceIds.LayoutResourceIds.bugease_associate_list_view_item, null);
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(context, 45.0F));
            convertView.setLayoutParams(layoutParams);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        // 加载该item的模型数据
        Reporter item = items.get(position);
        holder.bind(item, keyword);
        return convertView;
    }
}
