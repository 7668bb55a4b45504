package com.netease.meixue.adapter.holder.home_recommend;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

/**
 * Each field gets its view by id from holder_home_reco_expert. A field missing here stays null.
 */
public class HomeRecoExpertRepoHolder_ViewBinding<T extends HomeRecoExpertRepoHolder> implements Unbinder {
    protected T target;

    public HomeRecoExpertRepoHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mImage = finder.b(source, R.id.home_reco_expert_image, "field 'mImage'", BeautyImageView.class);
        target.mTitleText = finder.b(source, R.id.home_reco_expert_title, "field 'mTitleText'", TextView.class);
        target.mVipIconImageView = finder.b(source, R.id.home_reco_expert_vip_icon, "field 'mVipIconImageView'", ImageView.class);
        target.mAuthorNameTextView = finder.b(source, R.id.home_reco_expert_author_name, "field 'mAuthorNameTextView'", TextView.class);
        target.mAuthorDescTextView = finder.b(source, R.id.home_reco_expert_author_desc, "field 'mAuthorDescTextView'", TextView.class);
    }
}
