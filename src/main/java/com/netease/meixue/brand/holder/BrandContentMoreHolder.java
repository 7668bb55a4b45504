package com.netease.meixue.brand.holder;

import android.widget.TextView;

import butterknife.BindView;

import com.c.a.b.c_2;
import com.netease.meixue.R;
import com.netease.meixue.brand.event.BrandMoreEvent;
import com.netease.meixue.epoxy.BaseInfoHolder;
import com.netease.meixue.utils.EventBus;
import h.c.b_2;

public class BrandContentMoreHolder extends BaseInfoHolder {

    @BindView(R.id.tv_section_name)
    TextView title;

    public void bindTitleAndClick(String titleStr, final EventBus eventBus) {
        title.setText(titleStr);
        // A null bus makes the click do nothing rather than throw.
        c_2.a(itemView).c(new b_2<Void>() {
            @Override
            public void a(Void aVoid) {
                if (eventBus != null) {
                    eventBus.post(new BrandMoreEvent());
                }
            }
        });
    }
}
