/*
 * Provides the RecyclerView view holders for the repo editing list. create picks a subclass by
 * view type (0 header, 1 text, 2 image, 3 product, 4 options), and any other type gets a bare
 * holder. The base class declares bind and setter hooks with empty bodies, so any of them can be
 * called on any holder; each subclass overrides only the ones it uses. Each subclass binds its
 * views with ButterKnife in its constructor, takes an RxBus through bindListener, and reports user
 * actions by posting the touched view or a ProductSpacer to it. The header and options holders
 * read and write the Repo, while the text, image and product holders each render one Media item.
 */
package com.netease.meixue.adapter.holder;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.drawable.ScalingUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.ProductType;
import com.netease.meixue.event.product.ProductSpacer;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.data.model.ImageTag;
import com.netease.meixue.data.model.Media;
import com.netease.meixue.data.model.NameMap;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.ProductMedia;
import com.netease.meixue.data.model.Repo;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.data.model.TextMedia;
import com.netease.meixue.data.util.RepoTypeChecker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.DraweeViewUtils;
import com.netease.meixue.utils.InputFilters;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.ImageTagHintView;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.GifLoadImageView;

import rx.Subscription;
import rx.functions.Action1;

import java.io.File;
import java.util.List;

public class EditRepoHolder extends RecyclerView.ViewHolder {

    /**
     * Unknown view types fall through to the base holder, whose hooks do nothing, so such rows
     * show their layout without any binding.
     */
    public static EditRepoHolder create(View itemView, int viewType) {
        EditRepoHolder viewHolder;
        switch (viewType) {
            case 0:
                viewHolder = new EditRepoHeaderHolder(itemView);
                break;
            case 1:
                viewHolder = new EditRepoTextHolder(itemView);
                break;
            case 2:
                viewHolder = new EditRepoImageHolder(itemView);
                break;
            case 3:
                viewHolder = new EditRepoProductHolder(itemView);
                break;
            case 4:
                viewHolder = new EditRepoOptionsHolder(itemView);
                break;
            default:
                viewHolder = new EditRepoHolder(itemView);
                break;
        }
        return viewHolder;
    }

    /**
     * Private, so holders are made only through create or by the nested subclasses.
     */
    private EditRepoHolder(View itemView) {
        super(itemView);
    }

    /**
     * Hook that subclasses override to keep the bus or to capture it in their handlers. Here it
     * does nothing, as do the other hooks below.
     */
    public void bindListener(RxBus listener) {

    }

    public void bindRepo(Repo repo) {

    }

    /**
     * isTail marks the last item; the text holder uses it to expand its field and change its hint.
     */
    public void bindMedia(Media media, boolean isTail) {

    }

    public void setExpanded(boolean expanded) {

    }

    public void setTopPadding(int topPadding) {

    }

    public void setHintColor(int color) {
    }

    public void setImageTags(List<ImageTag> imageTags) {
    }

    /**
     * Only the text holder acts on this; on every other holder it does nothing.
     */
    public void replaceText(String key, int start, int end) {
    }

    /**
     * Top of the list: a cover image with an optional mask, a title field with a character
     * counter, a tag row and a dismissible hint. It reads the hint state from local settings and
     * writes title edits straight into the bound Repo.
     */
    static class EditRepoHeaderHolder extends EditRepoHolder {
        @BindView(R.id.hint_layout)
        View mHintLayout;
        @BindView(R.id.close_hint_btn)
        View mCloseHint;
        @BindView(R.id.tv_repo_edit_add_cover)
        View mAddCoverHint;
        @BindView(R.id.repo_cover_layout)
        View mRepoCoverLayout;
        @BindView(R.id.iv_repo_edit_cover_img)
        BeautyImageView mCover;
        @BindView(R.id.iv_repo_edit_cover_mask)
        BeautyImageView mCoverMask;
        @BindView(R.id.replace_cover_btn)
        View mReplaceCoverBtn;
        @BindView(R.id.tag_layout)
        ViewGroup mTagLayout;
        @BindView(R.id.tag_container)
        ViewGroup mTagContainer;
        @BindView(R.id.tag_placeholder)
        View mTagPlaceholder;
        @BindView(R.id.ed_repo_edit_title)
        EditText mTitle;
        @BindView(R.id.char_count)
        TextView mCharCount;

        /**
         * Bus set in bindListener. The click and title handlers read this field when they fire, so
         * bindListener must be called before bindRepo; the title subscription posts to the bus
         * straight away.
         */
        private RxBus listener;
        /**
         * Current title watcher, kept so the next bindRepo can unsubscribe it.
         */
        private Subscription titleSubscription;
        /**
         * Local settings store that holds the hint-dismissed flag.
         */
        private SharedPreferences prefs;
        private LayoutInflater inflater;

        EditRepoHeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            Context context = itemView.getContext();
            inflater = LayoutInflater.from(context);

            // The cover spans the screen width at a 3:2 ratio; for example, a screen 1080 px wide
            // gives 1080 * 2 / 3 = 720 px of height.
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            int coverHeight = screenWidth * 2 / 3;
            ViewGroup.LayoutParams layoutParams = mCover.getLayoutParams();
            layoutParams.width = screenWidth;
            layoutParams.height = coverHeight;
            mCover.setLayoutParams(layoutParams);

            // Closing the hint stores false under ls_editRepoHint, so later bindRepo calls keep
            // the hint hidden. prefs is assigned at the end of the constructor, but it is only
            // read when the click happens.
            RxView.clicks(mCloseHint).subscribe(
                    new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putBoolean("ls_editRepoHint", false);
                            editor.apply();
                            mHintLayout.setVisibility(View.GONE);
                        }
                    }
            );

            AndroidApplication androidApplication = (AndroidApplication) itemView.getContext()
                    .getApplicationContext();

            // The title gets a single filter from InputFilters.maxLengthFilter, built with limit
            // 60 and an action that shows the max-length toast.
            InputFilter[] filters = new InputFilter[] {
                    InputFilters.maxLengthFilter(60, new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            ToastManager.getInstance().show(R.string.repo_title_max_char_toast);
                        }
                    })
            };
            mTitle.setFilters(filters);

            // Relies on the application context being an AndroidApplication, per the cast above.
            prefs = androidApplication.getApplicationComponent().localSettings();
        }

        /**
         * Each posting handler reads the listener field at click time, so a later bindListener
         * call redirects all of them.
         */
        @Override
        public void bindListener(RxBus listener) {
            this.listener = listener;

            // The add-cover hint and the replace button both post the clicked view, so subscribers
            // tell them apart by identity.
            mAddCoverHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditRepoHolder.EditRepoHeaderHolder.this.listener.post(view);
                }
            });
            mReplaceCoverBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditRepoHolder.EditRepoHeaderHolder.this.listener.post(view);
                }
            });

            mTagLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditRepoHolder.EditRepoHeaderHolder.this.listener.post(mTagLayout);
                }
            });
        }

        @Override
        public void bindRepo(final Repo repo) {
            // The hint shows by default, because a missing key reads as true, until the close
            // button has stored false.
            mHintLayout.setVisibility(prefs.getBoolean("ls_editRepoHint", true) ? View.VISIBLE : View.GONE);

            // A cover marked local is loaded from a file path; otherwise its URI string is loaded,
            // and the scale type then follows the repo's cover image source. With no cover, the
            // add-cover hint takes the place of the cover layout.
            Image coverImage = getCoverImage(repo);
            if (coverImage != null) {
                // Clears whatever image the recycled view still shows before loading this cover.
                mCover.clearImage();
                if (coverImage.isLocal()) {
                    mCover.setImage(new File(coverImage.getUri()));
                } else {
                    mCover.setImage(coverImage.getUri());
                }
                DraweeViewUtils.applyScaleType(mCover, repo.getCoverImageSource());

                mRepoCoverLayout.setVisibility(View.VISIBLE);
                mAddCoverHint.setVisibility(View.GONE);
            } else {
                mRepoCoverLayout.setVisibility(View.GONE);
                mAddCoverHint.setVisibility(View.VISIBLE);
            }

            // The mask overlay shows only when the repo has a non-empty cover attachment URL.
            if (TextUtils.isEmpty(repo.getCoverAttachmentUrl())) {
                mCoverMask.setVisibility(View.GONE);
            } else {
                mCoverMask.setVisibility(View.VISIBLE);
                mCoverMask.setImage(repo.getCoverAttachmentUrl());
            }


            mTitle.setText(repo.getTitle());
            // Locked repo types keep the title read-only and hide the replace-cover button. Other
            // types re-enable both, which matters when a holder is reused for a different repo.
            if (RepoTypeChecker.isLockedType(repo.getType())) {
                mTitle.setEnabled(false);
                mReplaceCoverBtn.setVisibility(View.GONE);
            } else {
                mTitle.setEnabled(true);
                mReplaceCoverBtn.setVisibility(View.VISIBLE);
            }
            // Any title subscription from an earlier bind gets unsubscribe() before the new one is stored
            // at the end of this method.
            if (titleSubscription != null) {
                titleSubscription.unsubscribe();
            }
            // Tags appear only for a repo with an id; a null or empty id hides the whole row.
            if (TextUtils.isEmpty(repo.getId())) {
                mTagLayout.setVisibility(View.GONE);
            } else {
                mTagLayout.setVisibility(View.VISIBLE);
                // removeAllViews also takes out the placeholder, so it is added back below
                // whenever null or empty tags leave the container with no children.
                mTagContainer.removeAllViews();
                if (repo.getTags() != null) {
                    for (Tag tag : repo.getTags()) {
                        // Inflated with the container as parent for its layout params but not
                        // attached, then added explicitly.
                        TextView tagView = (TextView) inflater.inflate(R.layout.view_tag, mTagContainer, false);
                        tagView.setText(tag.getName());
                        mTagContainer.addView(tagView);
                    }
                }
                if (mTagContainer.getChildCount() == 0) {
                    mTagContainer.addView(mTagPlaceholder);
                }
            }

            // RxBinding emits the current text on subscribe, so this runs once straight away with
            // the title just set. That first run copies the title back into repo and posts mTitle,
            // which is why a bus must already be bound.
            titleSubscription = RxTextView.textChangeEvents(mTitle)
                    .subscribe(new Action1<com.jakewharton.rxbinding.widget.TextViewTextChangeEvent>() {
                        @Override
                        public void call(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent textChangeEvent) {
                            repo.setTitle(mTitle.getText().toString());
                            // The counter appears only when the title wraps past one line. It
                            // shows half the display width; for example, a width of 46 shows 23.
                            if (mTitle.getLineCount() > 1) {
                                String count = itemView.getContext().getString(
                                        R.string.repo_title_char_count_template, (StringUtils.displayWidth(mTitle.getText()) >> 1));
                                mCharCount.setText(count);
                                mCharCount.setVisibility(View.VISIBLE);
                            } else {
                                mCharCount.setVisibility(View.GONE);
                            }
                            // Posted on every change, including the first emission on subscribe.
                            listener.post(mTitle);
                        }
                    });
        }

        /**
         * The cover comes straight from the repo; null means there is no cover, which bindRepo
         * shows as the add-cover hint.
         */
        private Image getCoverImage(Repo repo) {
            return repo.getCover();
        }

        @Override
        public void setHintColor(int color) {
            mTitle.setHintTextColor(color);
        }
    }

    /**
     * One editable text block of the repo body. Its text and focus watchers are subscribed once in
     * the constructor and act on whatever TextMedia is bound at the time, writing edits straight
     * into that media's content.
     */
    static class EditRepoTextHolder extends EditRepoHolder {
        @BindView(R.id.et_text)
        EditText mText;
        @BindView(R.id.tv_repo_content_hint)
        TextView mHint;

        private RxBus listener;
        /**
         * Currently bound item. It stays null until the first bindMedia with a TextMedia, and both
         * watchers ignore events until then.
         */
        private TextMedia media;

        EditRepoTextHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Copies each edit into media.content and hides the hint once the text is non-empty.
            // It never shows the hint again; that is left to focus loss and bindMedia. Posting is
            // skipped until bindListener has supplied a bus.
            RxTextView.textChangeEvents(mText)
                    .subscribe(new Action1<com.jakewharton.rxbinding.widget.TextViewTextChangeEvent>() {
                        @Override
                        public void call(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent textChangeEvent) {
                            if (media != null) {
                                media.content = mText.getText().toString();
                                if (media.content.length() > 0) {
                                    mHint.setVisibility(View.INVISIBLE);
                                }
                                if (listener != null) {
                                    listener.post(mText);
                                }
                            }
                        }
                    });
            // On focus loss with empty content the hint comes back; gaining focus, or losing it
            // with text present, hides the hint.
            RxView.focusChanges(mText).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean hasFocus) {
                    if (media != null) {
                        if (!hasFocus && media.content.length() <= 0) {
                            mHint.setVisibility(View.VISIBLE);
                        } else {
                            mHint.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });
        }

        @Override
        public void bindListener(RxBus listener) {
            this.listener = listener;
            // A context menu request on an unfocused field posts a ProductSpacer; on a focused
            // field this handler posts nothing.
            mText.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                @Override
                public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
                    if (!mText.isFocused()) {
                        EditRepoHolder.EditRepoTextHolder.this.listener.post(new ProductSpacer());
                    }
                }
            });
        }

        @Override
        public void bindMedia(Media media, boolean last) {
            // Media of any other type is ignored, which leaves the previous binding in place.
            if (media instanceof TextMedia) {
                // media is switched before the setText below, so the change event that setText
                // triggers writes into the new item rather than the old one.
                this.media = (TextMedia) media;
                setExpanded(last);

                // The last block gets the full hint text and no icon; earlier blocks show only the
                // add_content icon at the left.
                if (last) {
                    mHint.setText(R.string.add_repo_content_hint);
                    mHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    mHint.setText("");
                    mHint.setCompoundDrawablesWithIntrinsicBounds(R.drawable.add_content, 0, 0, 0);
                }
                mText.setText(this.media.content);
                // Hint visibility is set from the content, since the text watcher on its own only
                // ever hides the hint.
                if (this.media.content.length() == 0) {
                    mHint.setVisibility(View.VISIBLE);
                } else {
                    mHint.setVisibility(View.INVISIBLE);
                }
            }
        }

        /**
         * Replaces the characters from selectionStart up to selectionEnd with text and puts the
         * cursor right after the insertion. For example, "abcdef" with 2, 4 and "XY" becomes
         * "abXYef" with the cursor at 4. It requires a bound media and 0 <= selectionStart <=
         * selectionEnd <= length, or substring throws. setText then fires the change watcher,
         * which copies the result back into media.content.
         */
        @Override
        public void replaceText(String text, int selectionStart, int selectionEnd) {
            String content = media.content;
            if (content != null) {
                content = content.substring(0, selectionStart)
                        + text
                        + content.substring(selectionEnd);
                mText.setText(content);
                mText.setSelection(selectionStart + text.length());
            }
        }

        /**
         * The last block is tall, with a 200dp minimum height; all others shrink to 40dp.
         */
        @Override
        public void setExpanded(boolean expanded) {
            Context context = itemView.getContext();
            if (expanded) {
                mText.setMinHeight(DeviceUtils.dpToPx(context, 200.0F));
            } else {
                mText.setMinHeight(DeviceUtils.dpToPx(context, 40.0F));
            }
        }
    }

    /**
     * One image in the repo body, sized to the content width, with delete and add-tag tools that
     * appear on click or focus. Size callbacks from GifLoadImageView feed into the same sizing
     * that bindMedia uses.
     */
    static class EditRepoImageHolder extends EditRepoHolder implements View.OnClickListener, View.OnFocusChangeListener, GifLoadImageView.ImageSizeListener {
        /**
         * Tag values put on itemView before it is posted, so a subscriber can tell a delete click
         * from an add-tag click.
         */
        private static int TAG_DELETE = 0; // 刪除按鈕点击事件
        private static int TAG_ADD = 1; // 添加标签按钮点击事件
        /**
         * Content width shared by all image holders and computed by the first one built: screen
         * width minus the padding on both sides, for example 1080 - 2 * 32 = 1016 px.
         */
        private static int imageWidth;

        @BindView(R.id.iv_repo_edit_img)
        GifLoadImageView mImageView;
        @BindView(R.id.image_operation_layout)
        View mDeleteLayout;
        @BindView(R.id.add_tag_photo_layout)
        View mAddTagLayout;
        @BindView(R.id.delete_photo)
        View mDeleteBtn;
        @BindView(R.id.add_tag_photo)
        View mAddTagBtn;

        EditRepoImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Zero means the width is not yet computed; later holders reuse the stored value.
            if (imageWidth == 0) {
                Resources res = itemView.getContext().getResources();
                imageWidth = res.getDisplayMetrics().widthPixels - res.getDimensionPixelSize(R.dimen.content_padding) * 2;
            }
            mImageView.setImageSizeListener(this);
        }

        @Override
        public void bindListener(final RxBus listener) {
            mDeleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is set on each click, so itemView's tag reflects the button pressed
                    // last.
                    itemView.setTag(TAG_DELETE);
                    listener.post(itemView);
                }
            });
            mAddTagBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemView.setTag(TAG_ADD);
                    listener.post(itemView);
                }
            });
            // A long press on the image posts a ProductSpacer, as the text and product holders do.
            RxView.longClicks(mImageView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    listener.post(new ProductSpacer());
                }
            });
        }

        /**
         * Cover and content sizes are handled the same way. Load failures are ignored, so the
         * current size is kept.
         */
        @Override
        public void onCoverSize(int width, int height) {
            onContentSize(width, height);
        }

        @Override
        public void onCoverFailure(Throwable throwable) {

        }

        @Override
        public void onContentSize(int width, int height) {
            setImageSize(width, height);
        }

        @Override
        public void onContentFailure(Throwable throwable) {

        }

        @Override
        public void bindMedia(Media media, boolean isTail) {
            if (media instanceof ImageMedia) {
                ImageMedia imageMedia = (ImageMedia) media;

                // Sets the row's size from the stored width and height before the load starts.
                onContentSize(imageMedia.width, imageMedia.height);
                // A null noskey means url is a local file path. Otherwise url is loaded resized to
                // the content width, with 0 passed as the height.
                if (imageMedia.noskey == null) {
                    mImageView.setImage(new File(imageMedia.url));
                } else {
                    mImageView.setImageResized(imageMedia.url, imageWidth, 0);
                }
                // URLs ending in .gif, in any letter case, count as GIFs and never get the add-tag
                // tool; a null url counts as not a GIF.
                isGif = imageMedia.url != null && imageMedia.url.toLowerCase().endsWith(".gif");
                // Reset for the reused holder, so the next click shows the tools again.
                toolsShown = false;
                mImageView.setOnClickListener(this);
                mImageView.setOnFocusChangeListener(this);
                mImageView.setImageTag(((ImageMedia) media).imageTags);
            }
        }

        @Override
        public void setImageTags(List<ImageTag> tags) {
            mImageView.setImageTags(tags, true);
        }

        /**
         * The width is always the content width, and the height keeps the image's aspect ratio. A
         * zero width or height falls back to 4:3; for example, a width of 1016 gives a height of
         * 762. An 800 x 600 image at width 1016 gives 1016 * 600 / 800 = 762. The division is
         * integer, so any fraction is dropped before Math.round.
         */
        private void setImageSize(int width, int height) {
            if (width == 0 || height == 0) {
                width = imageWidth;
                height = imageWidth * 3 / 4;
            }
            ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
            layoutParams.width = imageWidth;
            layoutParams.height = Math.round((imageWidth * height) / width);
            mImageView.setLayoutParams(layoutParams);
        }

        private boolean toolsShown;
        private boolean isGif = false;

        @Override
        public void onClick(View v) {
            toggleTools(true);
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            toggleTools(hasFocus);
        }

        /**
         * Showing happens only while the tools are hidden. Every other call hides the delete
         * layout, so a click while the tools are shown hides them and clicks act as a toggle.
         */
        private void toggleTools(boolean show) {
            if (show && !toolsShown) {
                mDeleteLayout.setVisibility(View.VISIBLE);
                if (!isGif) {
                    mAddTagLayout.setVisibility(View.VISIBLE);
                    // Waits for the next layout pass so the add-tag layout has its position and
                    // width, then removes itself so it runs once per show. It places a hint view
                    // 48dp above that layout with its left edge 92dp left of the layout's centre,
                    // and it needs itemView to be a RelativeLayout.
                    mAddTagLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            mAddTagLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            Context context = mAddTagLayout.getContext();
                            ImageTagHintView hintView = new ImageTagHintView(context);
                            hintView.setY(mAddTagLayout.getTop() - DeviceUtils.dpToPx(context, 48.0F));
                            hintView.setX(mAddTagLayout.getX() + mAddTagLayout.getMeasuredWidth() / 2 - DeviceUtils.dpToPx(context, 92.0F));
                            ((RelativeLayout) itemView).addView(hintView);
                        }
                    });
                } else {
                    mAddTagLayout.setVisibility(View.GONE);
                }
                toolsShown = true;
            } else {
                mDeleteLayout.setVisibility(View.GONE);
                toolsShown = false;
            }
        }
    }

    /**
     * A product card in the repo body. Clicking it gives it focus, and the delete control is
     * visible only while it holds focus.
     */
    static class EditRepoProductHolder extends EditRepoHolder {
        @BindView(R.id.product_container)
        View mContainer;
        @BindView(R.id.iv_product_image)
        BeautyImageView mProductImage;
        @BindView(R.id.tv_product_name)
        TextView mProductName;
        @BindView(R.id.tv_product_desc)
        TextView mProductDesc;
        @BindView(R.id.tv_note_count)
        TextView mNoteCount;
        @BindView(R.id.delete_product_layout)
        View mDeleteLayout;
        @BindView(R.id.delete_product)
        View mDeleteProduct;

        EditRepoProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Clicks only request focus; the focus watcher below then shows or hides the delete
            // layout.
            RxView.clicks(mContainer).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    mContainer.requestFocus();
                }
            });
            RxView.focusChanges(mContainer).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean hasFocus) {
                    if (hasFocus) {
                        mDeleteLayout.setVisibility(View.VISIBLE);
                    } else {
                        mDeleteLayout.setVisibility(View.GONE);
                    }
                }
            });
        }

        @Override
        public void bindListener(final RxBus listener) {
            // Delete posts mContainer, so subscribers identify the product row by that view.
            RxView.clicks(mDeleteProduct).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    listener.post(mContainer);
                }
            });
            RxView.longClicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    listener.post(new ProductSpacer());
                }
            });
        }

        @Override
        public void bindMedia(Media media, boolean isTail) {
            if (media instanceof ProductMedia) {
                Product product = ((ProductMedia) media).product;
                // User-defined products show the empty_common placeholder centred. Others show
                // their image fit-centred, or a cleared, centred image when the URL is empty.
                if (product.getProductType() == ProductType.USER_DEFINED) {
                    mProductImage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER);
                    mProductImage.setImage(R.drawable.empty_common);
                }else {
                    String image = product.getImageUrl();
                    if (TextUtils.isEmpty(image)) {
                        mProductImage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER);
                        mProductImage.clearImage();
                    } else {
                        mProductImage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                        mProductImage.setImage(image);
                    }
                }

                // The first product name fills the title, or the title is left empty when there is
                // none. A second name, if present, fills the description, which is hidden
                // otherwise; a null name map counts as no names.
                NameMap nameMap = product.getNameMap();
                List<String> names = nameMap == null ? null : nameMap.productNameList;
                if (names != null && names.size() > 0) {
                    mProductName.setText(names.get(0));
                } else {
                    mProductName.setText("");
                }
                if (names != null && names.size() > 1) {
                    mProductDesc.setText(names.get(1));
                    mProductDesc.setVisibility(View.VISIBLE);
                } else {
                    mProductDesc.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Options row holding the privacy checkbox and a warning text that follows its state.
     */
    static class EditRepoOptionsHolder extends EditRepoHolder {
        @BindView(R.id.option_label)
        View mOptionLabel;
        @BindView(R.id.privacy_option)
        CheckBox mPrivacyOption;
        @BindView(R.id.privacy_warning)
        TextView mPrivacyWarning;

        EditRepoOptionsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindListener(final RxBus listener) {
            // The warning switches between the private and open texts, and the checkbox itself is
            // posted so subscribers can read its state.
            mPrivacyOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mPrivacyWarning.setText(isChecked ? R.string.set_private_warning
                            : R.string.set_open_warning);
                    listener.post(mPrivacyOption);
                }
            });
        }

        @Override
        public void bindRepo(Repo repo) {
            // CompoundButton calls the change listener only when the state actually changes. So
            // binding a repo whose flag differs from the current box also updates the warning and
            // posts, provided bindListener already ran.
            mPrivacyOption.setChecked(repo.isPrivate());
        }

        /**
         * Pads the top by topPadding minus the label's height; for example, 300 - 80 leaves 220
         * px. A zero or negative result clears the padding. Before layout, getHeight returns 0, so
         * the full topPadding is used.
         */
        @Override
        public void setTopPadding(int topPadding) {
            int paddingTop = topPadding - mOptionLabel.getHeight();
            if (paddingTop > 0) {
                itemView.setPadding(0, paddingTop, 0, 0);
            } else {
                itemView.setPadding(0, 0, 0, 0);
            }
        }
    }
}
