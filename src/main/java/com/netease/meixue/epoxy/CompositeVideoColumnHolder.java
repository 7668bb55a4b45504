/*
 * Fills a LinearLayout with one CompositeVideoColumnItemView per Tag, up to four, each given zero
 * width and equal weight. The container field is bound through ButterKnifeEpoxyHolder, and every
 * bind call rebuilds all children from the list.
 */
package com.netease.meixue.epoxy;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.netease.meixue.R;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.CompositeVideoColumnItemView;

import java.util.List;

public class CompositeVideoColumnHolder extends ButterKnifeEpoxyHolder {

    @BindView(R.id.vh_composite_video_column_container)
    LinearLayout container;


    public void bind(RxBus rxBus, List<Tag> data) {
        // Old children are removed first, so a recycled holder is empty even when data is null or
        // empty.
        container.removeAllViews();
        if (data == null || data.isEmpty()) {
            return;
        }

        for (int i = 0; i < data.size(); i++) {
            Tag item = data.get(i);
            if (i < 4) { // 只显示4个栏目，过滤掉多余的item
                CompositeVideoColumnItemView view = new CompositeVideoColumnItemView(context);
                // Zero width with weight 1 shares the row evenly: three tags get a third each,
                // while five tags still give only four quarters.
                ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                ((LinearLayout.LayoutParams) params).weight = 1.0f;
                view.setLayoutParams(params);
                // The loop index i is passed to each item view along with the tag and the bus.
                view.bindData(item, rxBus, i);
                container.addView(view);
            }
        }
    }
}
