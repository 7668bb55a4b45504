/*
 * Inflates a section header for a mention-user list and shows its title, swapping one special
 * title for a header string.
 */
package com.netease.meixue.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.BaseApplication;
import com.netease.meixue.R;

public class MentionUserHeaderHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.holder_phone_area_header_name)
    TextView mName;

    private Context context;

    public MentionUserHeaderHolder(ViewGroup container) {
        super(LayoutInflater.from(container.getContext())
                .inflate(R.layout.holder_phone_area_header, container, false));

        ButterKnife.bind(this, itemView);
        context = container.getContext();
    }

    /**
     * The title is compared with the string BaseApplication.me returns for
     * mention_user_latest_index, but the replacement comes from the holder's own context; any
     * other title, including null or empty, is shown unchanged.
     */
    public void bindTitle(String title) {
        String newTitle = title;
        if (!TextUtils.isEmpty(title)
                && title.equals(BaseApplication.me.getString(R.string.mention_user_latest_index))) {
            newTitle = context.getString(R.string.mention_user_header);
        }

        mName.setText(newTitle);
    }
}
