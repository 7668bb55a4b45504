/*
 * Builds and fills the rows of a note details list. create picks a subclass by view type: 0 is the
 * note header, 1 the comment count header, 2 a single comment and 3 the footer that opens all
 * comments. Any other type gets a plain holder whose bind, bindComment and setClickListener do
 * nothing. A caller creates a holder, then calls setClickListener and bind or bindComment. Each
 * subclass overrides only the hooks it uses, so calling another hook on it has no effect. Clicks
 * leave through rx PublishSubjects or start activities with the context of the item view.
 */
package com.netease.meixue.adapter.holder;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.collect.Lists;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.adapter.ImageFlowAdapter;
import com.netease.meixue.di.component.AppComponent;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.utils.DisplayUtils;
import com.netease.meixue.view.activity.ProductActivity;
import com.netease.meixue.view.activity.TagActivity;
import com.netease.meixue.view.dialogfragment.PhotoBrowseDialogFragment;

import rx.Subscription;

public class NoteDetailsHolder extends RecyclerView.ViewHolder {

    /**
     * The view must already be inflated with the layout for its type, because the subclass
     * constructors look up ids in it. Example: viewType 2 gives a CommentHolder that wraps the
     * same itemView in a CommentsListHolder.
     */
    public static NoteDetailsHolder create(View view, int viewType) {
        NoteDetailsHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new NoteDetailsHeader(view);
                break;
            case 1:
                holder = new NoteDetailsCommentHeader(view);
                break;
            case 2:
                holder = new CommentHolder(view);
                break;
            case 3:
                holder = new NoteDetailsCommentFooter(view);
                break;
            default:
                // An unknown type still returns a usable holder, but it renders nothing of its
                // own.
                holder = new NoteDetailsHolder(view);
                break;
        }
        return holder;
    }

    /**
     * The constructor is private, so only create and the nested subclasses can make holders.
     */
    private NoteDetailsHolder(View itemView) {
        super(itemView);
    }

    /**
     * The base hooks are empty, so each subclass overrides only what its row uses.
     */
    public void bind(Note note, FragmentManager supportFragmentManager) {

    }

    public void bindComment(Comment comment, rx.subjects.PublishSubject<Comment> navToAct) {

    }

    public void setClickListener(rx.subjects.PublishSubject<View> action) {

    }

    private static class CommentHolder extends NoteDetailsHolder {

        /**
         * Does the field-level filling of the comment row; this holder only adds the row click.
         */
        private final CommentsListHolder commentsListHolder;

        CommentHolder(View itemView) {
            super(itemView);
            commentsListHolder = new CommentsListHolder(itemView);
        }

        @Override
        public void bindComment(final Comment comment, final rx.subjects.PublishSubject<Comment> comCallback) {
            commentsListHolder.bind(comment);
            // A click anywhere on the row emits the comment captured by this bindComment call, not
            // a lookup by adapter position.
            com.jakewharton.rxbinding.view.RxView.clicks(itemView).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    comCallback.onNext(comment);
                }
            });
        }

    }

    /**
     * Header row for the note itself: author, rating, product, price with an exchange hint, the
     * text in a WebView, an image strip, tags and the modify time.
     */
    static class NoteDetailsHeader extends NoteDetailsHolder {

        @BindView(R.id.lo_author)
        View mAuthorLayout;

        @BindView(R.id.ll_star_container)
        View mEmotionLayout;

        @BindView(R.id.product_layout)
        View mProductLayout;

        @BindView(R.id.grass_layout)
        View mGrassLayout;

        @BindView(R.id.tv_price)
        TextView mPrice;

        @BindView(R.id.exchange_hint)
        View mExchangeHint;

        @BindView(R.id.exchange_hint_btn)
        View mExchangeHintBtn;

        @BindView(R.id.note_content)
        WebView mContent;

        @BindView(R.id.tag_container)
        ViewGroup mTagContainer;

        @BindView(R.id.rv_image_flow)
        RecyclerView mImageFlow;

        @BindView(R.id.modify_time)
        TextView mModifyTime;

        /**
         * Holds the image strip's items. It is refilled on each bind, and the item decoration
         * reads it to find the last position.
         */
        private ImageFlowAdapter adapter;

        private AuthorHolder authorHolder;

        private EmotionHolder emotionHolder;

        private ProductLayoutHolder productLayoutHolder;

        /**
         * Used to inflate one view_tag view per named tag into mTagContainer.
         */
        private LayoutInflater inflater;

        /**
         * Keeps the image click subscription from the latest bind so that the next bind can pass
         * it to unsubscribe.
         */
        private Subscription subscription;

        NoteDetailsHeader(View header) {
            super(header);
            // This must run first, because the lines below read mImageFlow, mContent and the child
            // layout views it sets.
            ButterKnife.bind(this, itemView);
            final Context context = header.getContext();
            mImageFlow.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            final int gap = context.getResources().getDimensionPixelSize(R.dimen.image_flow_gap);
            // Every image gets a leading gap; the last one also gets a trailing gap.
            mImageFlow.addItemDecoration(new RecyclerView.ItemDecoration() {

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // adapter is read when offsets are requested during layout, after the
                    // constructor has set it below. Example: with 3 images, positions 0 and 1 get
                    // (gap,0,0,0) and position 2 gets (gap,0,gap,0).
                    if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
                        outRect.set(gap, 0, gap, 0);
                    } else {
                        outRect.set(gap, 0, 0, 0);
                    }
                }
            });
            adapter = new ImageFlowAdapter();
            mImageFlow.setAdapter(adapter);
            // The author, rating and product parts each get their own holder over the included
            // layout, and bind feeds them parts of the note.
            authorHolder = new AuthorHolder(mAuthorLayout);
            emotionHolder = new EmotionHolder(mEmotionLayout);
            productLayoutHolder = new ProductLayoutHolder(mProductLayout);
            inflater = LayoutInflater.from(header.getContext());
            WebSettings settings = mContent.getSettings();
            // getDimension yields a pixel value, which goes through DisplayUtils.pxToSp before it
            // becomes the WebView's default font size.
            float textSize = context.getResources().getDimension(R.dimen.text_content_size);
            int fontSize = DisplayUtils.pxToSp(context, textSize);
            settings.setDefaultFontSize(fontSize);
        }

        @Override
        public void setClickListener(final rx.subjects.PublishSubject<View> action) {
            com.jakewharton.rxbinding.view.RxView.clicks(mGrassLayout).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    action.onNext(mGrassLayout);
                }
            });
            authorHolder.setClickListener(action);
        }

        @Override
        public void bind(final Note note, final FragmentManager supportFragmentManager) {
            final Context context = itemView.getContext();
            authorHolder.bind(note.getAuthor());
            emotionHolder.bindRating(note.getEmotion(), false);
            productLayoutHolder.bind(note.getProduct());

            // The product is read from the captured note when the click happens. Only product
            // types 0 and 1 open ProductActivity; a null product or any other type makes the click
            // do nothing.
            com.jakewharton.rxbinding.view.RxView.clicks(mProductLayout).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    Product product = note.getProduct();
                    if (product != null && (product.getProductType() == 0
                            || product.getProductType() == 1)) {
                        Intent intent = ProductActivity.newIntent(context, product.getId());
                        context.startActivity(intent);
                    }
                }
            });

            // A null or empty display price hides the price; otherwise the price fills
            // note_price_template.
            if (TextUtils.isEmpty(note.getDisplayPrice())) {
                mPrice.setVisibility(View.GONE);
            } else {
                mPrice.setVisibility(View.VISIBLE);
                mPrice.setText(context.getString(R.string.note_price_template, note.getDisplayPrice()));
            }
            String text = note.getText();
            if (!TextUtils.isEmpty(text)) {
                // Escape HTML and turn line breaks into <br> before loading the text into the WebView.
                text = text.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;")
                        .replaceAll("\r\n","<br>").replaceAll("\n","<br>").replaceAll("\r","<br>");
                // & is escaped before < and > so the &lt; and &gt; it produces are not escaped
                // again. \r\n is replaced before lone \n and \r, so "a\r\nb" becomes "a<br>b" with
                // one break, not two.
                mContent.setVisibility(View.VISIBLE);
                // The escaped text is wrapped in justification_text_template and loaded as utf-8
                // HTML with a null base URL.
                mContent.loadDataWithBaseURL(null, context.getString(R.string.justification_text_template, text), "text/html", "utf-8", null);
            } else {
                // A null or empty text hides the WebView.
                mContent.setVisibility(View.GONE);
            }
            // Clearing first keeps images from a previously bound note out of the strip; a null
            // image list leaves it empty.
            adapter.clear();
            if (note.getImages() != null) {
                adapter.addImages(note.getImages());
            }
            // The subscription from a previous bind is passed to unsubscribe before it is replaced.
            if (subscription != null) {
                subscription.unsubscribe();
            }

            subscription = adapter.getItemClicks()
                .b(new rx.functions.Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // The array is sized by getItemCount, and toArray fills it in order with
                        // the URI that the Function below returns for each image.
                        String[] images = new String[adapter.getItemCount()];
                        Lists.a(adapter.getImages(), new com.google.common.base.Function<Image, String>() {
                                    @Override
                                    public String apply(Image image) {
                                        return image.getUri();
                                    }
                                })
                                .toArray(images);
                        // The clicked position and all image URIs go to the dialog, which is shown
                        // under the tag imageFlow.
                        PhotoBrowseDialogFragment.newInstance(images, integer).show(supportFragmentManager, "imageFlow");
                    }
                });
            // Old tag views are removed before new ones are added, so rebinding the holder does
            // not stack tags. A null or empty list hides the container.
            if (note.getTags() != null && note.getTags().size() != 0) {
                mTagContainer.setVisibility(View.VISIBLE);
                mTagContainer.removeAllViews();
                for (Tag tag : note.getTags()) {
                    // Tags with empty names are skipped, so the container stays visible but empty
                    // when every name is empty.
                    if (!TextUtils.isEmpty(tag.getName())) {
                        // The view is inflated without attaching it and then added below, so it
                        // takes layout params from mTagContainer.
                        final TextView view = (TextView) inflater.inflate(R.layout.view_tag, mTagContainer, false);
                        view.setText(tag.getName());
                        // The Tag is stored on the view and read back on click to get the id
                        // passed to TagActivity.
                        view.setTag(tag);
                        com.jakewharton.rxbinding.view.RxView.clicks(view).subscribe(new rx.functions.Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                Intent intent = TagActivity.newIntent(context, ((Tag) view.getTag()).getId());
                                context.startActivity(intent);
                            }
                        });
                        mTagContainer.addView(view);
                    }
                }
            } else {
                mTagContainer.setVisibility(View.GONE);
            }

            // Empty text is set instead of hiding the view, so a reused holder shows no stale
            // time.
            if (TextUtils.isEmpty(note.getModifyTime())) {
                mModifyTime.setText("");
            } else {
                mModifyTime.setText(context.getString(R.string.modify_time_template, note.getModifyTime()));
            }
            // The hint starts invisible on each bind and is shown only by the click action below.
            mExchangeHint.setVisibility(View.INVISIBLE);
            final String currencyId = note.getCurrency() != null ? note.getCurrency().getId() : null;
            // Only a currency id of exactly RMB hides the hint button; a null currency or any
            // other id shows it.
            if (currencyId != null && currencyId.equals("RMB")) {
                mExchangeHintBtn.setVisibility(View.GONE);
            } else {
                mExchangeHintBtn.setVisibility(View.VISIBLE);
            }

            // For prices not in RMB, briefly shows the exchange hint centered above the hint button.
            rx.functions.Action1<Void> exchangeHintAction = new rx.functions.Action1<Void>() {

                // There is one animator per bind's action. It is created on the first click and
                // reused after that.
                private ObjectAnimator animator;

                @Override
                public void call(Void aVoid) {
                    // This is the same RMB test as above, so for RMB notes a click on the price
                    // does nothing.
                    if (currencyId == null || !currencyId.equals("RMB")) {
                        float x = mExchangeHintBtn.getX();
                        // Example: a button x of 300 and a hint width of 120 put the hint at 240,
                        // centred on the button's left edge.
                        mExchangeHint.setX(x - mExchangeHint.getWidth() / 2);
                        mExchangeHint.setVisibility(View.VISIBLE);
                        if (animator == null) {
                            // The alpha keyframes 1, 1, 1, 0 over 2000 ms hold full opacity for
                            // about 1333 ms and then fade out over the last 667 ms or so.
                            animator = ObjectAnimator
                                    .ofFloat(mExchangeHint, "alpha", 1, 1, 1, 0);
                            animator.setDuration(2000);
                        } else {
                            // A repeated click cancels the running fade and starts it again from
                            // full opacity.
                            animator.cancel();
                        }
                        animator.start();
                    }
                }
            };
            // The price and the hint button share one action, and so one animator.
            com.jakewharton.rxbinding.view.RxView.clicks(mPrice).subscribe(exchangeHintAction);
            com.jakewharton.rxbinding.view.RxView.clicks(mExchangeHintBtn).subscribe(exchangeHintAction);
        }
    }

    /**
     * Row that shows the note's comment count above the comments.
     */
    static class NoteDetailsCommentHeader extends NoteDetailsHolder {

        @BindView(R.id.total_comments)
        TextView mTotal;

        NoteDetailsCommentHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(Note note, FragmentManager supportFragmentManager) {
            Context context = itemView.getContext();
            // The note's comment count and a limit of 1000 go to StringUtils.formatLimitedCount,
            // and its result fills total_comment_template.
            String total = context.getString(R.string.total_comment_template,
                StringUtils.formatLimitedCount(context, note.getCommentCount(), 1000));
            mTotal.setText(total);
        }
    }

    /**
     * Row after the comments whose count text opens the full comment list.
     */
    static class NoteDetailsCommentFooter extends NoteDetailsHolder {

        @BindView(R.id.total_comments)
        TextView mTotal;

        NoteDetailsCommentFooter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(final Note note, FragmentManager supportFragmentManager) {
            final Context context = itemView.getContext();
            // The application context must be an AndroidApplication, or this cast throws when bind
            // runs.
            final AppComponent appComponent = ((AndroidApplication) context.getApplicationContext()).getAppComponent();
            com.jakewharton.rxbinding.view.RxView.clicks(mTotal).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // A note without an author passes a null author id instead of failing.
                    String authorId = note.getAuthor() == null ? null : note.getAuthor().id;
                    appComponent.activityNavigator().openAllComments(context, 2,
                        note.getId(), authorId, false);
                }
            });
        }
    }
}
