/*
 * Turns each row of a repo detail list into a RecyclerView holder: createHolder maps a view type
 * to one nested subclass, and the caller then feeds it through the four bind methods, which do
 * nothing here, so each subclass overrides only the ones its row needs. Header, time, comment
 * header and comment footer rows read the whole Repo; text, image and product rows read one
 * RepoContent plus preContent; the comment list row reads one Comment. Clicks leave the holders
 * through rx PublishSubjects supplied by the caller, either as (view, content) pairs or as the
 * Comment itself, while tag, product and all-comments taps start navigation directly from the item
 * view's Context. Subclasses with @BindView fields call ButterKnife.bind in their constructor, so
 * those fields are set before any bind method runs.
 */
package com.netease.meixue.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.drawable.ScalingUtils;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.image.ImageUtils;
import com.netease.meixue.di.component.AppComponent;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.NameMap;
import com.netease.meixue.data.model.NosImage;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.domain.model.Repo;
import com.netease.meixue.domain.model.RepoContent;
import com.netease.meixue.domain.model.RepoImageContent;
import com.netease.meixue.domain.model.RepoProductContent;
import com.netease.meixue.domain.model.RepoTextContent;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.activity.ProductActivity;
import com.netease.meixue.view.activity.TagActivity;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.FlowLayout;
import com.netease.meixue.view.widget.GifLoadImageView;

import rx.Subscription;

import java.io.File;

/**
 * Item treatment for repo details
 *
 */
public class RepoDetailsHolder extends RecyclerView.ViewHolder {
    /**
     * Log tag; used by the image row's gif debug message.
     */
    protected static final String TAG = RepoDetailsHolder.class.getSimpleName();

    /**
     * Default click hook does nothing; only the header and product rows override it and push into
     * clicks.
     */
    public void bindClick(rx.subjects.PublishSubject<Pair<View, RepoContent>> clicks, RepoContent content) {
    }

    /**
     * Overridden by the header, time, comment header and comment footer rows; other rows ignore
     * the repo.
     */
    public void bindRepo(Repo repo) {
    }

    /**
     * Overridden by the text, image and product rows; only the product row reads preContent,
     * comparing its type to decide on the top ruler.
     */
    public void bindContent(RepoContent repoContent, RepoContent preContent) {
    }

    /**
     * Only the comment list row overrides this.
     */
    public void bindComment(Comment comment, rx.subjects.PublishSubject<Comment> clicks) {
    }

    /**
     * Private, so instances come only from createHolder or the nested subclasses; a bare instance
     * is the fallback for unknown view types and binds nothing.
     */
    private RepoDetailsHolder(View itemView) {
        super(itemView);
    }

    /**
     * Maps viewType 0 to 7 onto header, text, image, product, time, comment header, comment list
     * and comment footer rows in that order; any other value, such as -1 or 8, yields a plain
     * RepoDetailsHolder whose binds all do nothing. The view must already be inflated with a
     * layout holding the ids the chosen subclass binds, or ButterKnife fails in that subclass's
     * constructor.
     */
    public static RepoDetailsHolder createHolder(View view, int viewType) {
        RepoDetailsHolder holder;
        switch (viewType) {
            case 0:
                holder = new RepoDetailsHeaderHolder(view);
                break;
            case 1:
                holder = new RepoDetailsTextHolder(view);
                break;
            case 2:
                holder = new RepoDetailsImageHolder(view);
                break;
            case 3:
                holder = new RepoDetailsProductHolder(view);
                break;
            case 4:
                holder = new RepoDetailsTime(view);
                break;
            case 5:
                holder = new RepoDetailsCommentHeader(view);
                break;
            case 6:
                holder = new RepoDetailsCommentsHolder(view);
                break;
            case 7:
                holder = new RepoDetailsCommentFooter(view);
                break;
            default:
                holder = new RepoDetailsHolder(view);
                break;
        }
        return holder;
    }

    /**
     * Top row: cover image and its overlay, title, product, read and like counts, author block and
     * tag chips, all filled from one Repo in bindRepo.
     */
    static class RepoDetailsHeaderHolder extends RepoDetailsHolder {

        @BindView(R.id.iv_cover) BeautyImageView mCover;
        @BindView(R.id.cover_mask) BeautyImageView mCoverMask;
        @BindView(R.id.tv_product_count) TextView mProductCount;
        @BindView(R.id.tv_title) TextView mTitle;
        @BindView(R.id.tv_read_count) TextView mReadCount;
        @BindView(R.id.tv_like_count) TextView mLikeCount;
        @BindView(R.id.fl_tag_container) FlowLayout mTagContainer;
        @BindView(R.id.lo_author) ViewGroup mAuthorLayout;

        /**
         * Handles the views inside mAuthorLayout; bindRepo passes it the author and bindClick
         * passes it viewClicks.
         */
        private AuthorHolder authorHolder;
        /**
         * Shared between the author block, which emits into it, and coverSubscription, which
         * forwards each emission to the caller's subject.
         */
        private rx.subjects.PublishSubject<View> viewClicks = rx.subjects.PublishSubject.create();

        private Subscription coverSubscription;

        RepoDetailsHeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must come after ButterKnife.bind, since mAuthorLayout is null until that call
            // assigns it.
            authorHolder = new AuthorHolder(mAuthorLayout);
        }

        /**
         * Meant to run on every bind. Only one coverSubscription is kept, and the previous one
         * goes through unsubscribe() before a new one replaces it. Forwarded pairs carry a null
         * RepoContent, since a header click belongs to no content.
         */
        @Override
        public void bindClick(rx.subjects.PublishSubject<Pair<View, RepoContent>> clicks, RepoContent content) {
            // Hands viewClicks to the author block so its clicks reach the forwarding subscription
            // set up below.
            authorHolder.bindClick(viewClicks);
            if (coverSubscription != null) {
                coverSubscription.unsubscribe();
            }
            coverSubscription = viewClicks.subscribe(new rx.functions.Action1<View>() {
                @Override
                public void call(View view) {
                    clicks.onNext(new Pair<>(view, null));
                }
            });
        }

        /**
         * Fills every header view from repo. A recycled holder keeps the previous repo's state, so
         * the scale type, mask visibility, count text size and tag chips are set explicitly on
         * each bind rather than assumed.
         */
        @Override
        public void bindRepo(Repo repo) {
            Image cover = resolveCover(repo);
            // No cover, or a cover with an empty URI, shows the img_empty drawable centred on a
            // fixed background color.
            if (cover == null || TextUtils.isEmpty(cover.getUri())) {
                mCover.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER);
                mCover.setBackgroundColor(0xfffbfbfb);
                mCover.setImage(R.drawable.img_empty);
            } else {
                // Source 3 is the value for which resolveCover can fall back to a product image;
                // such covers are fitted whole on a fixed background, while covers from any other
                // source are center-cropped to fill the view.
                if (repo.getCoverImageSource() == 3) {
                    mCover.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                    mCover.setBackgroundColor(0xffffffff);
                } else {
                    mCover.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                }

                // Local covers load as a File built from the URI string; remote ones pass the URI
                // string directly.
                if (cover.isLocal()) {
                    mCover.setImage(new File(cover.getUri()));
                } else {
                    mCover.setImage(cover.getUri());
                }
            }

            // The overlay is shown only when a cover attachment URL exists; otherwise it is GONE
            // so it takes no space.
            if (TextUtils.isEmpty(repo.getCoverAttachmentUrl())) {
                mCoverMask.setVisibility(View.GONE);
            } else {
                mCoverMask.setVisibility(View.VISIBLE);
                mCoverMask.setImage(repo.getCoverAttachmentUrl());
            }

            mTitle.setText(repo.getTitle());

            final Context context = this.itemView.getContext();
            mProductCount.setText(String.valueOf(repo.getProductCount()));
            // Shrinks the font once the count needs three characters: 99 gives "99" at 18dip, 100
            // gives "100" at 16dip.
            if (mProductCount.getText().length() <= 2) {
                mProductCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            } else {
                mProductCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            }
            mReadCount.setText(StringUtils.formatCount10k(context, repo.getReadCount()));
            mLikeCount.setText(StringUtils.formatCount10k(context, repo.getLikeCount()));

            authorHolder.bind(repo.getAuthor());

            // Cleared first because the holder may be rebound to another repo; without this, chips
            // from earlier binds would pile up.
            mTagContainer.removeAllViews();
            final LayoutInflater inflater = LayoutInflater.from(context);
            if (repo.getTags() != null) {
                for (final Tag tag : repo.getTags()) {
                    // Names that are blank after trimming get no chip: "  " is skipped, while " a
                    // " is shown with its spaces since setText uses the untrimmed name.
                    if (!TextUtils.isEmpty(tag.getName().trim())) {
                        final TextView tagView = (TextView) inflater.inflate(R.layout.view_tag, mTagContainer, false);
                        tagView.setText(tag.getName());
                        // The Tag rides on the view, and the click handler reads it back to get
                        // the id passed to TagActivity.
                        tagView.setTag(tag);

                        com.jakewharton.rxbinding.view.RxView.clicks(tagView).subscribe(new rx.functions.Action1<Void>() {
                            @Override
                            public void call(Void v) {
                                Intent intent = TagActivity.createIntent(context, ((Tag) tagView.getTag()).getId());
                                context.startActivity(intent);
                            }
                        });

                        mTagContainer.addView(tagView);
                    }
                }
            }
        }

        // Without an explicit cover, falls back to the first image or product image of the contents
        private Image resolveCover(Repo repo) {
            // An explicit cover is returned whatever the source value is.
            if (repo.getCover() != null) {
                return repo.getCover();
            }

            // Source 2 takes the first image content and builds a NosImage from its noskey and
            // url; source 3 takes the first product content's image URL. Any other source, or no
            // matching content, returns null, and bindRepo then shows the placeholder.
            switch (repo.getCoverImageSource()) {
                case 2:
                    for (RepoContent content : repo.getContents()) {
                        if (content instanceof RepoImageContent) {
                            return new NosImage(((RepoImageContent) content).noskey, ((RepoImageContent) content).url);
                        }
                    }
                    break;
                case 3:
                    for (RepoContent content : repo.getContents()) {
                        if (content instanceof RepoProductContent) {
                            return new NosImage(((RepoProductContent) content).product.getImageUrl());
                        }
                    }
                    break;
                default:
                    break;
            }

            return null;
        }
    }

    /**
     * Text row: shows the content of a RepoTextContent; content of any other type is ignored.
     */
    static class RepoDetailsTextHolder extends RepoDetailsHolder {

        @BindView(R.id.tv_content) TextView mContent;

        RepoDetailsTextHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindContent(RepoContent repoContent, RepoContent preContent) {
            if (repoContent instanceof RepoTextContent) {
                mContent.setText(((RepoTextContent) repoContent).content);
            }
        }
    }

    /**
     * Image row whose height is derived from the image's aspect ratio against a fixed display
     * width.
     */
    static class RepoDetailsImageHolder extends RepoDetailsHolder implements GifLoadImageView.OnImageSizeListener{

        @BindView(R.id.iv_image) GifLoadImageView mImage;
        /**
         * Display width in pixels, set once in the constructor: screen width minus content_padding
         * on both sides. It drives both the height computation and the width of resized image
         * URLs.
         */
        private int imageWidth;

        RepoDetailsImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            final Context context = this.itemView.getContext();
            imageWidth= context.getResources().getDisplayMetrics().widthPixels
                    - context.getResources().getDimensionPixelSize(R.dimen.content_padding) * 2;

            // Lets the image view report the loaded image's real size, which recomputes the row
            // height.
            mImage.setImageSizeListener(this);
        }

        @Override
        public void bindContent(RepoContent repoContent, RepoContent preContent) {
            if (repoContent instanceof RepoImageContent) {
                final String url = ((RepoImageContent) repoContent).url;

                // Sets the height from the declared width and height before loading starts; a 0 in
                // either falls back to 4:3.
                applyAspectRatio(((RepoImageContent) repoContent).width, ((RepoImageContent) repoContent).height);

                // A null noskey means url is a local path, so it is loaded as a File.
                if (((RepoImageContent) repoContent).noskey == null) {
                    mImage.setImage(new File(url));
                } else {
                    // Case-insensitive .gif check: a gif gets a thumbnail URL resized to
                    // imageWidth plus the full url, with autoLoad passed on; any other remote
                    // image loads resized to imageWidth.
                    if (url != null && url.toLowerCase().endsWith(".gif")) {
                        String thumbUrl = ImageUtils.getResizedUrl(url, imageWidth, 0);
                        Log.d(TAG, "set gif: " + url);
                        mImage.setGifImage(thumbUrl, url, ((RepoImageContent) repoContent).autoLoad);
                    } else {
                        mImage.setImageResized(url, imageWidth, 0);
                    }
                }
            }
        }

        /**
         * Called by the image view once it knows the loaded size, replacing the estimate made in
         * bindContent.
         */
        @Override
        public void onImageSizeKnown(int imageWidth, int imageHeight) {
            applyAspectRatio(imageWidth, imageHeight);
        }

        @Override
        public void onLoadFailed(Throwable e) {

        }

        /**
         * The parameters shadow the field: imageWidth here is the image's own width, and
         * this.imageWidth is the display width. Height is display width × image height / image
         * width; with a display width of 1000, an 800×600 image gives 750 and a 400×800 image
         * gives 2000.
         */
        @Override
        public void applyAspectRatio(int imageWidth, int imageHeight) {
            // unknown size: assume 4:3
            if (imageWidth == 0 || imageHeight == 0) {
                // Both are derived from the display width, so the ratio below becomes 3/4; with
                // 1000 the height is 750.
                imageWidth = this.imageWidth;
                imageHeight = this.imageWidth * 3 / 4;
            }
            final ViewGroup.LayoutParams layoutParams = mImage.getLayoutParams();
            // Float division keeps the fraction and the cast truncates, so 1000 × 1/3 gives 333.
            final int height = (int) (this.imageWidth * ((float) imageHeight / imageWidth));
            layoutParams.height = height;
            mImage.setLayoutParams(layoutParams);
        }

        @Override
        public void onLoadError(Throwable e) {

        }
    }

    /**
     * Product card: image, up to two name lines, note count and a grass control, plus a top ruler
     * that depends on the previous content.
     */
    static class RepoDetailsProductHolder extends RepoDetailsHolder {

        @BindView(R.id.top_ruler) View mTopRuler;
        @BindView(R.id.iv_product_image) BeautyImageView mProductImage;
        @BindView(R.id.tv_product_name) TextView mProductName;
        @BindView(R.id.tv_product_desc) TextView mProductDesc;
        @BindView(R.id.tv_note_count) TextView mNoteCount;

        @BindView(R.id.grass_layout)
        View mGrassLayout;
        @BindView(R.id.grass_icon)
        ImageView mGrassIcon;
        @BindView(R.id.grass_label)
        TextView mGrassLabel;

        RepoDetailsProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindClick(final rx.subjects.PublishSubject<Pair<View, RepoContent>> clicks, final RepoContent content) {
            // Each tap on grass_layout emits the view together with the bound content, so the
            // caller knows which product was tapped.
            com.jakewharton.rxbinding.view.RxView.clicks(mGrassLayout).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void v) {
                    clicks.onNext(new Pair<>((View) mGrassLayout, content));
                }
            });
        }

        @Override
        public void bindContent(RepoContent repoContent, RepoContent preContent) {
            if (repoContent instanceof RepoProductContent) {
                final Product product = ((RepoProductContent) repoContent).product;

                // Tapping the card opens ProductActivity, but the id is checked at click time on
                // the captured product, and an empty id does nothing.
                com.jakewharton.rxbinding.view.RxView.clicks(this.itemView).subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        if (!TextUtils.isEmpty(product.getId())) {
                            Context context = RepoDetailsProductHolder.this.itemView.getContext();
                            context.startActivity(ProductActivity.createIntent(context, product.getId()));
                        }
                    }
                });

                final String url = product.getImageUrl();
                // An empty image URL shows the small placeholder centred; a real image is fitted
                // whole.
                if (TextUtils.isEmpty(url)) {
                    mProductImage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER);
                    mProductImage.setImage(R.drawable.img_empty_small);
                } else {
                    mProductImage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                    mProductImage.setImage(url);
                }

                final NameMap nameMap = product.getNameMap();
                // Both lines are made visible first because a recycled holder may have hidden
                // them; the checks below hide them again as needed. A missing or empty name list
                // hides both, one name shows only the name line, and two or more names show the
                // first two.
                mProductName.setVisibility(View.VISIBLE);
                mProductDesc.setVisibility(View.VISIBLE);
                if (nameMap == null || nameMap.productNameList == null || nameMap.productNameList.size() < 1) {
                    mProductName.setVisibility(View.GONE);
                    mProductDesc.setVisibility(View.GONE);
                } else {
                    mProductName.setText(nameMap.productNameList.get(0));

                    if (nameMap.productNameList.size() > 1) {
                        mProductDesc.setText(nameMap.productNameList.get(1));
                    } else {
                        mProductDesc.setVisibility(View.GONE);
                    }
                }

                // Hidden at exactly zero; any other count, negative included, is formatted through
                // note_count_template.
                if (product.getNoteCount() == 0) {
                    mNoteCount.setVisibility(View.GONE);
                } else {
                    mNoteCount.setVisibility(View.VISIBLE);
                    mNoteCount.setText(itemView.getContext().getString(R.string.note_count_template, product.getNoteCount()));
                }

                // Hidden when the previous content is also a product, so consecutive products
                // share one ruler; shown otherwise, including when preContent is null, since
                // instanceof is false for null.
                if (preContent instanceof RepoProductContent) {
                    mTopRuler.setVisibility(View.GONE);
                } else {
                    mTopRuler.setVisibility(View.VISIBLE);
                }

                // The grass control needs a product id and is hidden without one; with an id, the
                // icon, label color and label text all follow isGrassed().
                if (TextUtils.isEmpty(product.getId())) {
                    mGrassLayout.setVisibility(View.GONE);
                } else {
                    mGrassLayout.setVisibility(View.VISIBLE);
                    if (product.isGrassed()) {
                        mGrassIcon.setImageResource(R.drawable.grass_active);
                        mGrassLabel.setTextColor(android.support.v4.content.ContextCompat.getColor(itemView.getContext(), R.color.growGrassTextColor));
                        mGrassLabel.setText(R.string.grassed_label);
                    } else {
                        mGrassIcon.setImageResource(R.drawable.grass_normal);
                        mGrassLabel.setTextColor(android.support.v4.content.ContextCompat.getColor(itemView.getContext(), R.color.notGrowGrassTextColor));
                        mGrassLabel.setText(R.string.grass_label);
                    }

                }
            }
        }

    }

    /**
     * Row showing when the repo was last modified.
     */
    static class RepoDetailsTime extends RepoDetailsHolder {

        @BindView(R.id.modify_time) TextView mTime;

        RepoDetailsTime(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindRepo(Repo repo) {
            final Context context = this.itemView.getContext();
            String time = repo.getModifyTime();
            // A null time falls back to the just_now string, so the template always receives text.
            if (time == null) {
                time = context.getString(R.string.just_now);
            }

            mTime.setText(context.getString(R.string.modify_time_template, time));
        }
    }

    static class RepoDetailsCommentHeader extends RepoDetailsHolder {

        @BindView(R.id.total_comments)
        TextView mTotal;

        RepoDetailsCommentHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindRepo(Repo repo) {
            final Context context = this.itemView.getContext();
            // The comment count goes through formatLimitedCount with 1000 before it is placed into
            // total_comment_template.
            String total = context.getString(R.string.total_comment_template, StringUtils.formatLimitedCount(context, repo.getCommentCount(), 1000));
            mTotal.setText(total);
        }
    }

    static class RepoDetailsCommentFooter extends RepoDetailsHolder {

        @BindView(R.id.total_comments)
        TextView mTotal;

        RepoDetailsCommentFooter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets no text on mTotal; it only wires a click that opens the full comment list for this
         * repo.
         */
        @Override
        public void bindRepo(final Repo repo) {
            final Context context = this.itemView.getContext();
            // The navigator comes from the AppComponent, reached by casting the application
            // context to AndroidApplication.
            final AppComponent component = ((AndroidApplication) context.getApplicationContext()).getAppComponent();

            com.jakewharton.rxbinding.view.RxView.clicks(mTotal).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void v) {
                    // The author id is null when the repo has no author; 3, the repo id, that
                    // author id and false are passed to openAllComments.
                    String authorId = repo.getAuthor() == null ? null : repo.getAuthor().id;
                    component
                            .activityNavigator()
                            .openAllComments(context, 3, repo.getId(), authorId, false);
                }
            });
        }
    }

    /**
     * Comment list row: layout lookup and drawing are delegated to CommentsListHolder over the
     * whole itemView, so this class has no ButterKnife fields.
     */
    private static class RepoDetailsCommentsHolder extends RepoDetailsHolder {

        private CommentsListHolder commentsHolder;

        RepoDetailsCommentsHolder(View itemView) {
            super(itemView);
            commentsHolder = new CommentsListHolder(itemView);
        }

        @Override
        public void bindComment(final Comment comment, final rx.subjects.PublishSubject<Comment> clicks) {
            // Each tap on the row emits this comment to clicks; the comment itself is then drawn
            // by commentsHolder.
            com.jakewharton.rxbinding.view.RxView.clicks(this.itemView).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void v) {
                    clicks.onNext(comment);
                }
            });
            commentsHolder.bind(comment);
        }
    }
}
