/*
 * Share card for a Note: it supplies the note content layout and its views to the base card, and
 * fills them from a Note when loadCard finishes. The product's first name becomes the title. The
 * emotion value sets how many of five stars light up and picks a label. The author row shows
 * either VIP details or an age and skin type line. The cover is then shown masked, cropped or
 * hidden, depending on whether it is the product image and whether it loaded; hiding it also moves
 * the avatar down.
 */
package com.netease.meixue.social.special;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.User;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.widget.BeautyImageView;

public class ShareNoteCardView extends BaseShareCardView {
    @BindView(R.id.iv_cover)        BeautyImageView ivCover;
    @BindView(R.id.tv_title)        AppCompatTextView tvTitle;
    @BindView(R.id.iv_author_avatar) BeautyImageView ivAuthorAvatar;
    @BindView(R.id.vip_icon)
    ImageView ivVip;
    @BindView(R.id.tv_author_name)  TextView tvAuthorName;
    @BindView(R.id.tv_desc)         TextView tvAuthorDes;
    @BindView(R.id.iv_emotion_0)    ImageView mStar1;
    @BindView(R.id.iv_emotion_1)    ImageView mStar2;
    @BindView(R.id.iv_emotion_2)    ImageView mStar3;
    @BindView(R.id.iv_emotion_3)    ImageView mStar4;
    @BindView(R.id.iv_emotion_4)    ImageView mStar5;
    @BindView(R.id.tv_emotion)      TextView tvStarDes;
    @BindView(R.id.tv_content)      AppCompatTextView tvContent;
    @BindView(R.id.iv_qrcode)       ImageView ivQRCode;
    @BindView(R.id.fl_authorAvatar) FrameLayout flAvatar;
    @BindView(R.id.divider)         View divider;
    @BindView(R.id.tv_hint)         TextView tvHint;
    @BindView(R.id.iv_mask)         ImageView ivMask;
    @BindView(R.id.fl_cover)        FrameLayout flCover;
    /**
     * The five star views in order, filled by initViews; index i holds the view for iv_emotion_i.
     */
    private ImageView[] stars;

    public ShareNoteCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The super constructor has already inflated the layout and bound the views. The array is
        // created here because field initializers also run only after super(), so initViews must
        // come after it.
        stars = new ImageView[5];
        initViews();
    }

    public ShareNoteCardView(Context context) {
        this(context, null);
    }

    @Override
    public int getContentViewLayout() {
        return R.layout.view_note_share_card_content;
    }

    @Override
    public View getDivider() {
        return divider;
    }

    @Override
    public ImageView getQRCodeView() {
        return ivQRCode;
    }

    @Override
    protected BeautyImageView getCoverView() {
        return ivCover;
    }

    @Override
    protected BeautyImageView getAvatarView() {
        return ivAuthorAvatar;
    }

    @Override
    protected <T> void bindContent(T card, String imageUrl, String avatarUrl, Boolean isImageSuccess, Boolean isAvatarSuccess) {
        // The cast throws ClassCastException if loadCard was given anything other than a Note.
        Note note = (Note) card;
        bindNote(note);

        // The masked cover treatment is used only when the cover shown is the product's own image.
        // Any other cover gets ScalingUtils.ScaleType.CENTER_CROP on its hierarchy.
        if (note.getProduct() != null && note.getProduct().getImageUrl() != null && note.getProduct().getImageUrl().equals(imageUrl)) {
            showCoverMask();
        } else {
            ivCover.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        }

        // Runs after the mask or crop choice, so a failed cover load hides the cover area
        // whichever treatment was set. isImageSuccess must not be null, because it is unboxed
        // here.
        if (!isImageSuccess) {
            hideCoverLayout();
        }
    }

    private void initViews() {
        stars[0] = mStar1;
        stars[1] = mStar2;
        stars[2] = mStar3;
        stars[3] = mStar4;
        stars[4] = mStar5;
    }

    public void bindNote(Note note) {
        // Each link in the chain is checked, so a missing product, a missing name map or an empty
        // name list leaves the title unchanged.
        if (note.getProduct() != null && note.getProduct().getNameMap() != null &&
                note.getProduct().getNameMap().productNameList != null && note.getProduct().getNameMap().productNameList.size() > 0) {
            tvTitle.setText(note.getProduct().getNameMap().productNameList.get(0));
        }

        // The emotion is inverted into an index. Emotion 2 gives 3, which lights stars 0 to 3 and
        // reads label 3 from the application's emotions array. Emotion 0 gives 5, which
        // setStarsCount ignores.
        int stars = 5 - note.getEmotion();
        setStarsCount(stars);
        // Any exception from the lookup, including an index past the end of the array, is printed
        // and leaves the label as it was.
        try {
            String emotionStr = ((AndroidApplication) getContext().getApplicationContext()).getEmotions()[stars];
            tvStarDes.setText(emotionStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvContent.setText(StringUtils.removeWhitespace(note.getText()));

        User user = note.getAuthor();
        if (user != null) {
            tvAuthorName.setText(user.name);

            // VIP authors get the badge and their auth description. Other authors get age and skin
            // type joined by the string template when both are present, whichever one is present
            // otherwise, or an empty string.
            if (AuthType.isVip(user.authType)) {
                ivVip.setVisibility(VISIBLE);
                tvAuthorDes.setText(user.authDescription);
            } else {
                ivVip.setVisibility(GONE);
                String age   = user.age;
                String skinType = user.skinType == null ? null : user.skinType.name;
                if (TextUtils.isEmpty(age)) {
                    if (TextUtils.isEmpty(skinType)) {
                        tvAuthorDes.setText("");
                    } else {
                        tvAuthorDes.setText(skinType);
                    }
                } else {
                    if (TextUtils.isEmpty(skinType)) {
                        tvAuthorDes.setText(age);
                    } else {
                        tvAuthorDes.setText(getContext().getString(R.string.author_description_template, age, skinType));
                    }
                }

            }
        }


    }

    /**
     * Lights stars 0 through i and dims the rest, so i is one less than the number lit: i = 2
     * lights three. Values outside 0 to 4 change nothing.
     */
    private void setStarsCount(int i) {
        if (i >= 0 && i < 5) {
            for (int x = 0; x <= i; x++)
                stars[x].setImageResource(R.drawable.star_active);

            for (int x = i + 1; x < 5; x++)
                stars[x].setImageResource(R.drawable.star_inactive);
        }
    }

    /**
     * In product-image mode the mask is shown and the blurred background is hidden. The cover gets
     * 47dp of padding top and bottom and uses CENTER_INSIDE, so the whole product image fits
     * between the paddings.
     */
    private void showCoverMask() {
        ivMask.setVisibility(View.VISIBLE);
        ivBlurBg.setVisibility(View.GONE);

        int offsetY = DeviceUtils.dpToPx(ivCover.getContext(), 47.0f);

        ivCover.setPadding(ivCover.getPaddingLeft(), offsetY, ivCover.getPaddingRight(),
                offsetY);
        ivCover.getHierarchy()
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
    }

    private void hideCoverLayout() {
        ivBlurBg.setVisibility(View.GONE);
        flCover.setVisibility(View.GONE);
        // flAvatar's layout params must be MarginLayoutParams, or the cast throws. The avatar gets
        // a 52dp top margin and zero on the other sides, replacing any earlier margins.
        ViewGroup.MarginLayoutParams avatarLayoutParams =
                (ViewGroup.MarginLayoutParams) flAvatar.getLayoutParams();
        avatarLayoutParams.setMargins(0, DeviceUtils.dpToPx(getContext(), 52), 0, 0);
        flAvatar.setLayoutParams(avatarLayoutParams);
    }

}
