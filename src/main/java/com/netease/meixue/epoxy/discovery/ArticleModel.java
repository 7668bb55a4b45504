/*
 * Displays one article item. On bind it looks up the cover, title, author and read-count views,
 * fills them from the RepoItem in item, and posts an ArticleClickEvent to eventBus when the whole
 * item view is tapped. item must be set before bind runs; eventBus is first read when the view is
 * tapped.
 */
package com.netease.meixue.epoxy.discovery;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyModel;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.model.RepoItem;
import com.netease.meixue.epoxy.event.ArticleClickEvent;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.utils.EventBus;
import com.netease.meixue.utils.DraweeViewUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

public class ArticleModel extends EpoxyModel<View> {

    @BindView(R.id.tv_author)
    TextView autor;

    @BindView(R.id.biv_cover)
    BeautyImageView imageView;

    @BindView(R.id.tv_repo_title)
    TextView title;

    @BindView(R.id.tv_read_count)
    TextView readCount;

    RepoItem item;

    EventBus eventBus;

    int position;

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_cell_article;
    }


    @Override
    public void bind(View view) {
        super.bind(view);
        // Fills the @BindView fields from this view, so it must run before any of the view steps
        // below.
        ButterKnife.bind(this, view);

        imageView.setImage(item.imageUrl);
        // The scale type is applied after the image URL is set, and depends on the item's cover
        // image source.
        DraweeViewUtils.applyScaleType(imageView, item.coverImageSource);
        title.setText(item.title);
        // A missing author gives empty text rather than a "by" prefix with nothing after it; a
        // nickname of "abc" shows "by abc".
        autor.setText(item.author == null ? "" : "by " + item.author.nickname);
        // The count is passed as an int, and the view's context is used so that the unit text can
        // be resolved.
        readCount.setText(StringUtils.formatCountWithUnit(item.readCount.intValue(), view.getContext()) + "");
        RxView.clicks(view).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Only the item's id comes from the data; the other two arguments are the
                // constants 0 and null.
                ArticleClickEvent click = new ArticleClickEvent(item.id, 0, null);
                eventBus.post(click);
            }
        });
    }

}
