/*
 * Builds an offscreen-style share card for a repo: a cover image, title, author row with avatar,
 * description and VIP mark, and a tag strip. Callers normally go through loadShareImages, which
 * fetches the cover and avatar bitmaps in parallel and then calls bindRepo on the main thread.
 * bindRepo fills every view and delegates to bindAuthor and bindTags. The follow button is always
 * hidden, since a share card has no interaction.
 */
package com.netease.meixue.social.special;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.data.util.BitmapUtils;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.Repo;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.data.model.User;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.FlowLayout;

import rx.functions.Func2;
import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public class SpecialShareRepoView extends FrameLayout {

    @BindView(R.id.fl_tag_container)
    FlowLayout flTagContainer;

    @BindView(R.id.iv_cover)
    ImageView ivCover;

    @BindView(R.id.tv_title)
    TextView tvTilte;

    @BindView(R.id.iv_author_avatar)
    BeautyImageView ivAvatar;

    @BindView(R.id.vip_icon)
    View ivVip;

    @BindView(R.id.tv_author_name)
    TextView tvAuthorName;

    @BindView(R.id.tv_author_desc)
    TextView tvAuthorDes;

    @BindView(R.id.btn_follow)
    View llFollow;

    /**
     * Chains to the two-argument constructor so every instance inflates and binds its layout.
     */
    public SpecialShareRepoView(Context context) {
        this(context, null);
    }

    public SpecialShareRepoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Inflates the layout into this view and binds the fields. The binding must follow the
     * inflate, because the views only exist after it.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_repo_share, this, true);
        ButterKnife.bind(this, this);
        llFollow.setVisibility(GONE);
    }

    /**
     * Fills the card from one repo. The bitmaps may be null: a null cover hides the cover, and a
     * null avatar falls back to the default avatar drawable.
     */
    public void bindRepo(Repo repo, Bitmap coverBitmap, Bitmap avatarBitmap) {
        // The width is 0 until the view has been laid out, so the cover keeps its layout size in
        // that case. Otherwise the height is set to 2/3 of the width, a 3:2 frame matching the
        // 600x400 request in loadCover. For example, a width of 900 gives a height of 600.
        int w = getWidth();

        if (w > 0) {
            ivCover.setLayoutParams(new LinearLayout.LayoutParams(w, w * 2 / 3));
        }
        if (coverBitmap != null) {
            ivCover.setImageBitmap(coverBitmap);
            ivCover.setVisibility(VISIBLE);
        } else {
            // A later bind with a bitmap makes the cover VISIBLE again.
            ivCover.setVisibility(GONE);
        }
        if (avatarBitmap != null) {
            ivAvatar.setImageBitmap(BitmapUtils.toRoundBitmap(avatarBitmap, 100));
        } else {
            ivAvatar.setImageBitmap(BitmapUtils.toRoundBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.user_default_avatar), 100));
        }
        tvTilte.setText(repo.getTitle());
        bindAuthor(repo.getAuthor());
        bindTags(repo);
    }

    /**
     * Requests the cover sized to 600x400 and emits it as a bitmap.
     */
    public Observable<Bitmap> loadCover(String coverUrl) {
        return BitmapUtils.toBitmapObservable(BitmapUtils.sizedImage(coverUrl, 600, 400));
    }

    public Observable<Bitmap> loadAvatar(String avatarUrl) {
        // Sizes the avatar request to 35dp in pixels, so the download matches the on-screen avatar
        // size for this screen density.
        int dp35 = DeviceUtils.dpToPx(getContext(), 35f);
        return BitmapUtils.toBitmapObservable(BitmapUtils.sizedImage(avatarUrl, dp35, dp35));
    }

    // Loads cover and avatar together, binds them on the main thread, then emits the map on the main thread.
    public Observable<Map<String, Bitmap>> loadShareImages(String coverUrl, String avatarUrl, final Repo repo) {
        // zip emits only after both loads have produced a bitmap. If either load fails, the error
        // passes downstream and bindRepo is not called.
        return Observable.zip(loadCover(coverUrl), loadAvatar(avatarUrl), new Func2<Bitmap, Bitmap, Map<String, Bitmap>>() {
            @Override
            public Map<String, Bitmap> call(Bitmap cover, Bitmap avatar) {
                // The "cover" and "avatar" keys must match the get calls in doOnNext below.
                Map<String, Bitmap> bitmapMap = new HashMap<>(2);
                bitmapMap.put("avatar", avatar);
                bitmapMap.put("cover", cover);
                return bitmapMap;
            }
        }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new rx.functions.Action1<Map<String, Bitmap>>() {
            @Override
            public void call(Map<String, Bitmap> bitmapMap) {
                // Runs on the main thread because of the preceding observeOn, so the views are
                // filled before any subscriber receives the map.
                SpecialShareRepoView.this.bindRepo(repo, bitmapMap.get("cover"), bitmapMap.get("avatar"));
            }
        }).subscribeOn(rx.schedulers.Schedulers.newThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Returns early only when the strip is already hidden and there is nothing to show, so there
     * is nothing to clear. In every other case the old tag views are removed first, so repeated
     * binds don't stack tags.
     */
    private void bindTags(Repo repo) {
        if (flTagContainer.getVisibility() != VISIBLE && !(repo.getTags() != null && repo.getTags().size() > 0)) {
            return;
        }
        flTagContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (repo.getTags() != null && repo.getTags().size() > 0) {
            flTagContainer.setVisibility(VISIBLE);
            for (Tag tag : repo.getTags()) {
                // Skips tags whose name is blank after trimming, but shows the untrimmed name.
                if (!TextUtils.isEmpty(tag.getName().trim())) {
                    TextView tagTV = (TextView) inflater.inflate(R.layout.view_tag, flTagContainer, false);
                    tagTV.setText(tag.getName());
                    tagTV.setTag(tag);
                    flTagContainer.addView(tagTV);
                }
            }
        } else {
            flTagContainer.setVisibility(GONE);
        }
    }

    /**
     * A null user clears the name and description and hides the VIP mark.
     */
    private void bindAuthor(User user) {
        if (user == null) {
            tvAuthorName.setText("");
            tvAuthorDes.setText("");
            ivVip.setVisibility(GONE);
            return;
        }
        tvAuthorName.setText(user.name);
        final String skinName;
        if (user.skinType == null) {
            skinName = "";
        } else {
            skinName = user.skinType.name == null ? "" : user.skinType.name;
        }
        String authDes = user.authDescription;
        // Falls back to the skin type name when there is no auth description. For example, an
        // empty authDescription with the skin name "Oily" shows "Oily". If both are empty, the
        // description view is hidden instead.
        if (TextUtils.isEmpty(authDes) && !TextUtils.isEmpty(skinName)) {
            authDes = skinName;
        }
        if (TextUtils.isEmpty(authDes)) {
            tvAuthorDes.setVisibility(GONE);
        } else {
            tvAuthorDes.setVisibility(VISIBLE);
            tvAuthorDes.setText(authDes);
        }

        if (AuthType.isVip(user.authType)) {
            ivVip.setVisibility(VISIBLE);
        } else {
            ivVip.setVisibility(GONE);
        }
    }

}
