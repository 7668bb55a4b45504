/*
 * Builds a share card for a note, made of a cover image, product title, star rating with
 * description, note text, author block and a QR code. The constructor inflates the layout, binds
 * the views and gathers the five star views into starViews, which setStarsCount indexes. bindNote
 * fills the card from a Note. setQrCode, setRoundCorner, setDividerVisible, setMaxContentLines and
 * setShareInfoVisibility each adjust the look on their own. While attached, the view listens to
 * its own layout changes so the cover stays square at whatever width it gets.
 */
package com.netease.meixue.social.special;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.drawable.ScalingUtils;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.adapter.holder.AuthorHolder;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.utils.DisplayUtils;
import com.netease.meixue.view.widget.BeautyImageView;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ShareNoteContentView extends LinearLayout implements View.OnLayoutChangeListener {
    @BindView(R.id.root_container)
    View mRootContainer;
    @BindView(R.id.iv_cover)
    BeautyImageView ivCover;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;

    @BindView(R.id.iv_author_avatar)
    BeautyImageView ivAuthorAvatar;
    @BindView(R.id.vip_icon)
    ImageView ivVip;
    @BindView(R.id.tv_author_name)
    TextView tvAuthorName;
    @BindView(R.id.tv_author_desc)
    TextView tvAuthorDes;

    @BindView(R.id.iv_emotion_0)
    ImageView mStar1;
    @BindView(R.id.iv_emotion_1)
    ImageView mStar2;
    @BindView(R.id.iv_emotion_2)
    ImageView mStar3;
    @BindView(R.id.iv_emotion_3)
    ImageView mStar4;
    @BindView(R.id.iv_emotion_4)
    ImageView mStar5;

    @BindView(R.id.tv_emotion)
    TextView tvStarDes;

    @BindView(R.id.tv_content)
    AppCompatTextView tvContent;

    @BindView(R.id.fl_divider)
    FrameLayout flDivider;

    @BindView(R.id.share_info_container)
    View mShareContainer;
    @BindView(R.id.btn_follow)
    LinearLayout llFollow;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrCode;

    @BindView(R.id.lo_author)
    View mAuthorLayout;

    /**
     * Index order matches the ids iv_emotion_0 to iv_emotion_4. setStarsCount relies on exactly
     * five entries being filled.
     */
    private ImageView[] starViews = new ImageView[5];

    /**
     * Created over mAuthorLayout in initView. bindNote hands it the author after the text views
     * are filled.
     */
    AuthorHolder authorHolder;

    public ShareNoteContentView(Context context) {
        this(context, null);
    }

    public ShareNoteContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_note_share, this, true);
        ButterKnife.bind(this, this);

        // The follow button is hidden at creation, and nothing in this class shows it again.
        llFollow.setVisibility(GONE);
        ivAuthorAvatar.setCircle();

        starViews[0] = mStar1;
        starViews[1] = mStar2;
        starViews[2] = mStar3;
        starViews[3] = mStar4;
        starViews[4] = mStar5;

        authorHolder = new AuthorHolder(mAuthorLayout);
    }

    public void bindNote(Note n) {
        // set cover size
        int coverWidth = ivCover.getWidth();
        // Width is zero before the first layout pass. In that case sizing is left to
        // onLayoutChange.
        if (coverWidth > 0) {
            // The width is used as the height to make the cover square, e.g. a 600 px wide cover
            // becomes 600 by 600.
            LayoutParams layoutParam = new LinearLayout.LayoutParams(coverWidth, coverWidth);
            ivCover.setLayoutParams(layoutParam);
        }

        bindProductAndAuthor(n);

        // The cover is chosen in this order. The note's first image is cropped to fill. Failing
        // that, the product image is fitted inside, unless its URL is empty or its product type is
        // 8. Otherwise the big logo is shown centred.
        if (n.getImages() == null || n.getImages().size() == 0) {
            Product product = n.getProduct();
            if (product != null && !TextUtils.isEmpty(product.getImageUrl()) && product.getProductType() != 8) {
                ivCover.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
                ivCover.setImage(product.getImageUrl());
            } else {
                ivCover.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER);
                ivCover.setImage(R.drawable.share_big_logo);
            }
        } else {
            ivCover.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            ivCover.setImage(n.getImages().get(0).getUri());
        }

        // The author block gets its follow option turned off before the user is bound, in line
        // with the hidden llFollow.
        authorHolder.setShowFollow(false);
        authorHolder.bindUser(n.getAuthor(), false, false, null);
    }

    public void setMaxContentLines(int maxLines) {
        tvContent.setMaxLines(maxLines);
    }

    /**
     * The title is set only when a first product name exists. Otherwise tvTitle keeps whatever
     * text it had.
     */
    private void bindProductAndAuthor(Note n) {
        // product
        if (n.getProduct() != null && n.getProduct().getNameMap() != null && n.getProduct().getNameMap().productNameList != null && n.getProduct().getNameMap().productNameList.size() > 0) {
            tvTitle.setText(n.getProduct().getNameMap().productNameList.get(0));
        }

        // Emotion is inverted into a star count: emotion 0 gives 5 stars and emotion 3 gives 2.
        // Results outside 0 to 5 leave the stars untouched.
        setStarsCount(5 - n.getEmotion());

        try {
            // The same inverted value indexes the app's description array. An out-of-range index,
            // a null array or a context that is not AndroidApplication throws. The catch logs it,
            // and the old text stays.
            String starDes = ((AndroidApplication)getContext().getApplicationContext()).getStarDescriptions()[5 - n.getEmotion()];
            tvStarDes.setText(starDes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // content
        tvContent.setText(n.getText());

        // author
        if (n.getAuthor() != null) {
            tvAuthorName.setText(n.getAuthor().name);
            String des = n.getAuthor().authDescription;
            // An empty or null authDescription falls back to the skin type name. If the skin type
            // is null, an empty string is used.
            if (TextUtils.isEmpty(des)) {
                des = n.getAuthor().skinType == null ? "" : n.getAuthor().skinType.name;
            }

            tvAuthorDes.setText(des);
            ivVip.setVisibility(n.getAuthor().vip ? VISIBLE : GONE);
        }
    }

    /**
     * Lights the first rating stars and dims the rest, e.g. 3 gives three active stars then two
     * inactive ones. An out-of-range rating returns with no change.
     */
    private void setStarsCount(int rating) {
        if (rating < 0 || rating > 5) {
            return;
        }

        for (int i = 0; i < rating; i++) {
            starViews[i].setImageResource(R.drawable.star_active);
        }

        for (int j = rating; j < 5; j++) {
            starViews[j].setImageResource(R.drawable.star_inactive);
        }
    }

    public void setRoundCorner(boolean round) {
        if (round) {
            mRootContainer.setBackgroundResource(R.drawable.bg_shape_radius_15);
        } else {
            // Clears the drawable first, then paints plain white in place of the rounded shape.
            mRootContainer.setBackgroundResource(0);
            mRootContainer.setBackgroundColor(Color.WHITE);
        }
    }

    public void setDividerVisible(boolean visible) {
        flDivider.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and removed on detach, so the view only reacts to layout changes
        // while it is in a window.
        addOnLayoutChangeListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeOnLayoutChangeListener(this);
    }

    public void setQrCode(String qrCodeContent) {
        // The QR bitmap is 50 dp square, converted to pixels, and CodeUtils encodes the given
        // content at that size.
        int qrCodeSize = DisplayUtils.dp2px(getContext(), 50.0F);
        Bitmap qrcodeBmp = CodeUtils.createImage(qrCodeContent, qrCodeSize, qrCodeSize, null);
        ivQrCode.setImageBitmap(qrcodeBmp);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int coverWidth = ivCover.getWidth();
        ViewGroup.LayoutParams layoutParams = ivCover.getLayoutParams();
        // Resizes only when the height differs from the width. Setting layout params triggers
        // another layout, so this check keeps the listener from resetting them on every pass.
        if (coverWidth > 0 && (layoutParams == null || layoutParams.height != coverWidth)) {
            layoutParams = new LayoutParams(coverWidth, coverWidth);
            ivCover.setLayoutParams(layoutParams);
        }
    }

    public void setShareInfoVisibility(int visibility) {
        mShareContainer.setVisibility(visibility);
    }
}
