/*
 * Share card for a Repo: it provides the repo content layout and its views to the base card, and
 * fills them when loadCard finishes. The title comes from the repo, and the body from its text
 * media, cut off near 300 characters. The author row shows either VIP details or age and skin
 * type. The cover source then picks a masked or a cropped cover, and a failed cover load hides the
 * cover area.
 */
package com.netease.meixue.social.special;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.netease.meixue.R;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.Media;
import com.netease.meixue.data.model.Repo;
import com.netease.meixue.data.model.TextMedia;
import com.netease.meixue.data.model.User;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.widget.BeautyImageView;

public class ShareRepoCardView extends BaseShareCardView {

    @BindView(R.id.iv_cover)
    BeautyImageView ivCover;
    @BindView(R.id.iv_author_avatar)
    BeautyImageView ivAuthorAvatar;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_content)
    AppCompatTextView tvContent;
    @BindView(R.id.tv_author_name)
    TextView tvAuthorName;
    @BindView(R.id.tv_desc)
    TextView tvAuthorDes;
    @BindView(R.id.iv_mask)
    ImageView ivMask;
    @BindView(R.id.iv_qrcode)
    ImageView ivQRCode;
    @BindView(R.id.divider)
    View divider;

    @BindView(R.id.vip_icon)
    ImageView ivVip;

    @BindView(R.id.fl_cover)
    FrameLayout flCover;

    public ShareRepoCardView(Context context) {
        this(context, null);
    }

    /**
     * No extra setup is done here. The private initViews below is not a construction step and runs
     * only from bindContent.
     */
    public ShareRepoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayout() {
        return R.layout.view_repo_share_card_content;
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
        // Throws ClassCastException when loadCard was given something other than a Repo.
        Repo repo = (Repo) card;
        bindRepo(repo);
        // A cover source of 3 gets the masked cover treatment; any other value gets ScalingUtils.ScaleType.CENTER_CROP on the
        // hierarchy.
        if (repo.getCoverImageSource() == 3) {
            initViews();
        } else {
            ivCover.getHierarchy()
                    .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        }
        // Checked after the cover treatment, so a failed load hides the cover whatever treatment
        // was chosen. Unlike the note card, this does not change the avatar margin.
        if (!isImageSuccess) {
            hideCover();
        }
    }


    /**
     * Joins the content of each TextMedia item in order and skips other media. The length check
     * runs before each item, so the result can pass 300: items of 250, 100 and 50 characters give
     * 350 characters before whitespace removal, because the third item is never read. A null repo
     * gives null.
     */
    private String extractText(Repo repo) {
        if (repo != null) {
            StringBuilder sb = new StringBuilder();
            for (Media content : repo.getContents()) {
                if (sb.length() > 300) {
                    break;
                }
                if (content instanceof TextMedia) {
                    sb.append(((TextMedia) content).content);
                }
            }
            return StringUtils.removeWhitespace(sb.toString());
        }
        return null;
    }


    private void bindRepo(Repo repo) {
        tvTitle.setText(repo.getTitle());
        tvContent.setText(extractText(repo));

        // VIP authors get the badge and their auth description. Others get age and skin type
        // through the template when both exist, whichever one is present otherwise, or an empty
        // string.
        User user = repo.getAuthor();
        if (user != null) {
            tvAuthorName.setText(user.name);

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
     * Masked cover mode: shows the mask, hides the blurred background, pads the cover 47dp top and
     * bottom, and uses CENTER_INSIDE so the whole image fits inside the padding.
     */
    private void initViews() {
        ivMask.setVisibility(View.VISIBLE);
        ivBlurBg.setVisibility(View.GONE);

        int offsetY = DeviceUtils.dpToPx(ivCover.getContext(), 47.0f);

        ivCover.setPadding(ivCover.getPaddingLeft(), offsetY, ivCover.getPaddingRight(),
                offsetY);
        ivCover.getHierarchy()
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
    }


    /**
     * Hides both the blurred background and the cover frame, so neither takes up space.
     */
    private void hideCover() {
        ivBlurBg.setVisibility(View.GONE);
        flCover.setVisibility(View.GONE);
    }
}
