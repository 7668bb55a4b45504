/*
 * Builds the header of a long share image for a note, showing the cover, product title, star
 * rating and author from bitmaps fetched beforehand. loadShareImages combines the cover and avatar
 * fetches with zip into a map keyed "cover" and "avatar". On the main thread it passes them to
 * bindImages, which sizes and fills the images and then calls bindNote for the text. initView
 * inflates the layout, binds the views, hides the follow button and collects the five star views
 * that setStarsCount indexes.
 */
package com.netease.meixue.social.special;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.image.ImageLoader;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.utils.DisplayUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Func2;
import rx.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 分享长图header
 */
public class SpecialShareNoteView extends LinearLayout {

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

    @BindView(R.id.btn_follow)
    LinearLayout llFollow;
    @BindView(R.id.line_divider)
    View lineDivider;

    /**
     * Indexes 0 to 4 match the ids iv_emotion_0 to iv_emotion_4, and setStarsCount assumes exactly
     * five entries.
     */
    private ImageView[] starViews = new ImageView[5];

    public SpecialShareNoteView(Context context) {
        this(context, null);
    }

    public SpecialShareNoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_share_note_header, this, true);
        ButterKnife.bind(this, this);

        llFollow.setVisibility(View.GONE);

        ivAuthorAvatar.setCircle();

        starViews[0] = mStar1;
        starViews[1] = mStar2;
        starViews[2] = mStar3;
        starViews[3] = mStar4;
        starViews[4] = mStar5;
    }

    public Observable<Bitmap> loadCover(final String coverUrl) {
        // The cover is always requested at a fixed 750 by 750.
        return ImageLoader.asObservable(ImageLoader.fetchBitmap(coverUrl, 750, 750));
    }

    public Observable<Bitmap> loadAvatar(String avatarUrl) {
        // Both sides of the avatar request are 35 dp converted to pixels.
        int avatarSize = DisplayUtils.dp2px(getContext(), 35.0F);
        return ImageLoader.asObservable(ImageLoader.fetchBitmap(avatarUrl, avatarSize, avatarSize));
    }

    /**
     * Nothing is fetched or bound until the caller subscribes. subscribeOn then starts the work on
     * a new thread.
     */
    public Observable<Map<String, Bitmap>> loadShareImages(final String coverUrl, String avatarUrl, final Note n) {
        // zip emits once both sources have emitted, pairing the first cover with the first avatar.
        // An error from either source ends the stream without calling bindImages.
        return Observable.zip(loadCover(coverUrl), loadAvatar(avatarUrl), new Func2<Bitmap, Bitmap, Map<String, Bitmap>>() {
            @Override
            public Map<String, Bitmap> call(Bitmap cover, Bitmap avatar) {
                Map<String, Bitmap> map = new HashMap<>(2);
                map.put("avatar", avatar);
                map.put("cover", cover);
                return map;
            }
        }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new rx.functions.Action1<Map<String, Bitmap>>() {
            @Override
            public void call(Map<String, Bitmap> resources) {
                // Runs on the main thread because of the observeOn placed before doOnNext, which
                // makes touching views here possible. The final observeOn delivers the map to
                // subscribers on the main thread too.
                bindImages(n, coverUrl, resources.get("avatar"), resources.get("cover"));
            }
        }).subscribeOn(rx.schedulers.Schedulers.newThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * A null cover bitmap falls back to the logo, and a null avatar to the default avatar. Either
     * avatar goes through ImageLoader.roundBitmap with 100 before display.
     */
    public void bindImages(Note n, String cover, Bitmap avatarBitmap, Bitmap coverBitmap) {
        // set cover size
        int coverWidth = getWidth();
        // Uses this view's width rather than the cover's, so the cover becomes a square as wide as
        // the header. A width of 0 before layout skips sizing.
        if (coverWidth > 0) {
            // When the cover URL equals the product image URL, 30 dp of padding, converted by
            // DisplayUtils.dp2px, is added on every side.
            if (n.getProduct() != null && n.getProduct().getImageUrl() != null && n.getProduct().getImageUrl().equals(cover)) {
                int padding = DisplayUtils.dp2px(ivCover.getContext(), 30.0F);
                ivCover.setPadding(padding, padding, padding, padding);
            }
            LayoutParams layoutParam = new LinearLayout.LayoutParams(coverWidth, coverWidth);
            ivCover.setLayoutParams(layoutParam);
        }
        // A real cover hides the divider, while the logo fallback shows it.
        if (coverBitmap != null) {
            ivCover.setImageBitmap(coverBitmap);
            ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            lineDivider.setVisibility(View.GONE);
        } else {
            ivCover.setImageResource(R.drawable.share_big_logo);
            ivCover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            lineDivider.setVisibility(View.VISIBLE);
        }

        if (avatarBitmap != null) {
            ivAuthorAvatar.setImageBitmap(ImageLoader.roundBitmap(avatarBitmap, 100));
        } else {
            ivAuthorAvatar.setImageBitmap(ImageLoader.roundBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.user_default_avatar), 100));
        }
        // The text is bound last, after both images are set.
        bindNote(n);
    }

    /**
     * The title joins the first brand name and the first product name with a space, e.g. "A" and
     * "B" give "A B". With no brand only the product name appears, and with neither the title is
     * empty. If either list is null, the title is left as it was.
     */
    private void bindNote(Note n) {
        // product
        if (n.getProduct() != null && n.getProduct().getNameMap() != null && n.getProduct().getNameMap().brandNameList != null && n.getProduct().getNameMap().productNameList != null) {
            StringBuilder titleBuilder = new StringBuilder();
            if (n.getProduct().getNameMap().brandNameList.size() > 0) {
                titleBuilder.append(n.getProduct().getNameMap().brandNameList.get(0)).append(" ");
            }

            if (n.getProduct().getNameMap().productNameList.size() > 0) {
                titleBuilder.append(n.getProduct().getNameMap().productNameList.get(0));
            }

            tvTitle.setText(titleBuilder);
        }

        // Emotion e maps to 5 - e stars, so 0 gives five stars and 5 gives none.
        setStarsCount(5 - n.getEmotion());

        try {
            // Uses the same 5 - e index into the app's description array. Any exception, such as
            // an out-of-range index, is logged and leaves the old text.
            String starDes = ((AndroidApplication)getContext().getApplicationContext()).getStarDescriptions()[5 - n.getEmotion()];
            tvStarDes.setText(starDes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // author
        if (n.getAuthor() != null) {
            tvAuthorName.setText(n.getAuthor().name);
            String des = n.getAuthor().authDescription;
            // Falls back to the skin type name, or to an empty string when the skin type is null.
            if (TextUtils.isEmpty(des)) {
                des = n.getAuthor().skinType == null ? "" : n.getAuthor().skinType.name;
            }

            tvAuthorDes.setText(des);
            // Here the VIP badge follows AuthType.isVip on authType, while ShareNoteContentView
            // reads the author's vip flag.
            ivVip.setVisibility(AuthType.isVip(n.getAuthor().authType) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Ratings outside 0 to 5 return without touching the stars. Otherwise the first rating stars
     * are active and the rest inactive, e.g. 2 gives two active and three inactive.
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
}
