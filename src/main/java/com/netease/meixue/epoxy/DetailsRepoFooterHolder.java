/*
 * Binds a repo's footer: for skincare types a clickable skincare category line, otherwise a
 * modification time line, and in both cases a flow of tag chips. Clicks go out as events on the
 * RxBus passed in, and nothing is posted for tags while the repo has no id yet. The tag container
 * is rebuilt from scratch on each bind.
 */
package com.netease.meixue.epoxy;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.util.RepoTypeChecker;
import com.netease.meixue.data.model.Repo;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.event.TagHolder;
import com.netease.meixue.event.TextHolder;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.FlowLayout;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

class DetailsRepoFooterHolder extends EpoxyHolder {

    @BindView(R.id.skincare_layout)
    View skincareLayout;

    @BindView(R.id.modification_time)
    TextView mTime;

    @BindView(R.id.tag_label)
    View mTagLabel;

    @BindView(R.id.fl_tag_container)
    FlowLayout mTagContainer;

    @BindView(R.id.skincare_category)
    TextView mSkincareCategory;

    @Override
    protected void bindView(View itemView) {
        // Binds the annotated fields to views inside itemView; bind depends on this having run
        // first.
        ButterKnife.bind(this, itemView);
    }

    public void bind(final Repo repo, final RxBus bus) {
        final Context context = mTagContainer.getContext();
        // A repo with an empty id is treated as temporary, and its tag chips get no click handler.
        boolean isTempId = TextUtils.isEmpty(repo.getId());
        if (RepoTypeChecker.isSkincareType(repo.getType())) {
            mTime.setVisibility(View.GONE);
            skincareLayout.setVisibility(View.VISIBLE);
            if (repo.getSkincareTag() != null) {
                Spanned span = Html.fromHtml(context.getString(R.string.skincare_category_template, repo.getSkincareTag().name));
                mSkincareCategory.setText(span);
                // throttleFirst lets only the first tap in each 300 ms window through, so a quick
                // double tap posts a single event.
                RxView.clicks(mSkincareCategory).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        bus.post(new TextHolder(repo.getSkincareTag().id));
                    }
                });
            } else {
                mSkincareCategory.setText(null);
                // With no skincare tag the text and the click listener are both cleared, so a
                // recycled view does not post an older tag's id.
                mSkincareCategory.setOnClickListener(null);
            }
        } else {
            skincareLayout.setVisibility(View.GONE);
            mTime.setVisibility(View.VISIBLE);
            String text = repo.getModifyTime();
            if (text == null) {
                // A missing modify time falls back to the just-now string before it goes into the
                // template.
                text = context.getString(R.string.just_now);
            }
            mTime.setText(context.getString(R.string.modify_time_template, text));
        }

        // Old chips are removed first; without this, each rebind would add another copy of the
        // tags.
        mTagContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        if (repo.getTags() != null) {
            for (final Tag tag : repo.getTags()) {
                // Names that are empty or only whitespace get no chip.
                if (!TextUtils.isEmpty(tag.getName().trim())) {
                    // Passing false inflates with the container's layout params but does not
                    // attach; addView attaches the chip below.
                    TextView tagView = (TextView) inflater.inflate(R.layout.view_tag, mTagContainer, false);
                    tagView.setText(tag.getName());
                    tagView.setTag(tag);
                    if (!isTempId) {
                        RxView.clicks(tagView).subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                bus.post(new TagHolder(tag));
                            }
                        });
                    }
                    mTagContainer.addView(tagView);
                }
            }
        }

        // Visibility follows the size of the raw tag list, not the number of chips added.
        if (repo.getTags() != null && repo.getTags().size() != 0) {
            mTagLabel.setVisibility(View.VISIBLE);
            mTagContainer.setVisibility(View.VISIBLE);
        } else {
            mTagLabel.setVisibility(View.GONE);
            mTagContainer.setVisibility(View.GONE);
        }
    }
}
