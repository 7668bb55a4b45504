/*
 * Fills a home-screen block made of one goods card and two extended entry cards. The goods card
 * has a title, a description, two images with optional tags and two Lottie animations. Callers
 * pass data and an RxBus to setData, which stores the bus and falls back to string and drawable
 * resources for each missing piece. It hands each image slot to bindGoodsImage and each entry card
 * to bindExtendEntry. Clicks on the three containers reach clicks, which posts a HitCount numbered
 * by container on the stored bus, so setData must run before any click can post.
 */
package com.netease.meixue.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.HomeExtendEntry;
import com.netease.meixue.data.model.HomeGoods;
import com.netease.meixue.data.model.ImageObject;
import com.netease.meixue.event.HitCount;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import java.util.List;

public class HomeEntriesView extends LinearLayout {

    @BindView(R.id.home_entries_goods_title)
    TextView goodsTitle;

    @BindView(R.id.home_entries_goods_desc)
    TextView goodsDesc;

    @BindView(R.id.home_entries_goods_img_l)
    BeautyImageView goodsImageL;

    @BindView(R.id.home_entries_goods_tag_l)
    TextView goodsTagL;

    @BindView(R.id.home_entries_goods_img_r)
    BeautyImageView goodsImageR;

    @BindView(R.id.home_entries_goods_tag_r)
    TextView goodsTagR;

    @BindView(R.id.home_entries_goods_lottie_2)
    LottieAnimationView lottie1, lottie2;

    @BindView(R.id.home_entries_extend_l_img)
    BeautyImageView extendImageL;

    @BindView(R.id.home_entries_extend_l_title)
    TextView extendTitleL;

    @BindView(R.id.home_entries_extend_l_desc)
    TextView extendDescL;

    @BindView(R.id.home_entries_extend_r_img)
    BeautyImageView extendImageR;

    @BindView(R.id.home_entries_extend_r_title)
    TextView extendTitleR;

    @BindView(R.id.home_entries_extend_r_desc)
    TextView extendDescR;

    /**
     * Bus received in setData. It stays null until then, so clicks before the first setData post
     * nothing.
     */
    private RxBus clickListener;

    public HomeEntriesView(Context context) {
        super(context);
        initView();
    }

    public HomeEntriesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Inflates the layout with this view as the attached parent, then binds the annotated fields
     * to views inside it. The fields are null until bind runs, so both constructors call this
     * first.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_home_entries, this, true);
        ButterKnife.bind(this, this);

    }

    /**
     * Can be called again on the same view: every branch resets texts, images and tag visibility,
     * so values from an earlier call do not linger.
     */
    public void setData(HomeGoods goods, List<HomeExtendEntry> extendList, RxBus rxBus) {

        clickListener = rxBus;

        if (goods != null) {

            // An empty or null name or description falls back to the same default strings used
            // when goods itself is null.
            goodsTitle.setText(!TextUtils.isEmpty(goods.name) ? goods.name : AndroidApplication.me.getString(R.string.home_goods_default_title));
            goodsDesc.setText(!TextUtils.isEmpty(goods.desc) ? goods.desc : AndroidApplication.me.getString(R.string.home_goods_default_desc));

            if (goods.imageList != null) {

                // The slots take list items 0 and 1, and a missing item passes null, which gives
                // that slot its default drawable and a hidden tag. Example: a one-image list fills
                // the left slot from item 0 and the right slot with home_goods_default_r.
                bindGoodsImage(goodsImageL, goodsTagL, goods.imageList.size() > 0 ? goods.imageList.get(0) : null, R.drawable.home_goods_default_l);
                bindGoodsImage(goodsImageR, goodsTagR, goods.imageList.size() > 1 ? goods.imageList.get(1) : null, R.drawable.home_goods_default_r);

                // Tags are shown only as a pair, so if either slot lacks alt text both are hidden.
                // Example: left alt text present and right empty gives left VISIBLE and right
                // GONE, so both end GONE.
                if (goodsTagL.getVisibility() != VISIBLE || goodsTagR.getVisibility() != VISIBLE) {
                    goodsTagL.setVisibility(GONE);
                    goodsTagR.setVisibility(GONE);
                }


            } else {
                // With no image list the images are cleared rather than given their default
                // drawables.
                goodsImageL.clearImage();
                goodsTagL.setVisibility(GONE);
                goodsImageR.clearImage();
                goodsTagR.setVisibility(GONE);
            }

        } else {

            goodsTitle.setText(R.string.home_goods_default_title);
            goodsDesc.setText(R.string.home_goods_default_desc);

            goodsImageL.clearImage();
            goodsTagL.setVisibility(GONE);
            goodsImageR.clearImage();
            goodsTagR.setVisibility(GONE);
        }

        // An empty list is treated like null. A one-entry list sends null for the right card,
        // which then shows its default texts and a cleared image.
        if (extendList != null && extendList.size() > 0) {

            bindExtendEntry(extendTitleL, extendDescL, extendImageL, extendList.get(0), 0);
            bindExtendEntry(extendTitleR, extendDescR, extendImageR, extendList.size() > 1 ? extendList.get(1) : null, 1);

        } else {

            extendTitleL.setText(R.string.home_ext_entry_default_title_l);
            extendDescL.setText(R.string.home_ext_entry_default_desc_l);
            extendTitleR.setText(R.string.home_ext_entry_default_title_r);
            extendDescR.setText(R.string.home_ext_entry_default_desc_r);

            extendImageL.clearImage();
            extendImageR.clearImage();
        }

    }

    /**
     * Shows the image URL when present, else the default drawable, and sets the tag from the alt
     * text, then schedules the Lottie sequence on the UI thread. setData calls this once per slot,
     * so each setData posts two runnables, each 500 ms after its call.
     */
    private void bindGoodsImage(BeautyImageView imageView, TextView tagTxt, ImageObject imageObject, int defaultImg) {

        if (imageObject != null) {

            if (!TextUtils.isEmpty(imageObject.imageUrl)) {
                imageView.setImage(imageObject.imageUrl);
            } else {
                imageView.setImage(defaultImg);
            }
            tagTxt.setVisibility(!TextUtils.isEmpty(imageObject.altText) ? VISIBLE : GONE);
            tagTxt.setText(imageObject.altText);

        } else {
            imageView.setImage(defaultImg);
            tagTxt.setVisibility(GONE);
        }

        // Play the first Lottie animation, then switch over to the second one.
        postDelayed(new Runnable() {
            @Override
            public void run() {

                // Runs only while lottie1 is visible. Once the sequence has switched to lottie2,
                // lottie1 is GONE and later runs do nothing.
                if (lottie1.getVisibility() == VISIBLE) {

                    // Listeners are cleared first so that repeated runs, two per setData, do not
                    // stack end callbacks that would each trigger the switch.
                    lottie1.removeAllAnimatorListeners();
                    lottie1.addAnimatorListener(new AnimatorListenerAdapter() {

                        @Override
                        public void onAnimationEnd(Animator animation) {

                            // After lottie1 ends, waits 300 ms, then hides it and starts lottie2
                            // in its place.
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    lottie1.setVisibility(GONE);
                                    lottie2.setVisibility(VISIBLE);
                                    lottie2.playAnimation();

                                }
                            }, 300);

                        }
                    });

                    lottie1.setVisibility(VISIBLE);
                    lottie1.playAnimation();

                }

            }
        }, 500);
    }

    /**
     * index picks the left (0) or right (1) default strings, and any other index leaves the text
     * unchanged where a default is needed. Name and description fall back independently: an entry
     * with a name but an empty desc keeps its name and gets the default description.
     */
    private void bindExtendEntry(TextView tl, TextView td, BeautyImageView img, HomeExtendEntry extendEntry, int index) {

        if (extendEntry != null) {

            img.setImage(extendEntry.icon);

            if (!TextUtils.isEmpty(extendEntry.name)) {
                tl.setText(extendEntry.name);
            } else {
                switch (index) {
                    case 0:
                        tl.setText(R.string.home_ext_entry_default_title_l);
                        break;
                    case 1:
                        tl.setText(R.string.home_ext_entry_default_title_r);
                        break;
                }
            }

            if (!TextUtils.isEmpty(extendEntry.desc)) {
                td.setText(extendEntry.desc);
            } else {
                switch (index) {
                    case 0:
                        td.setText(R.string.home_ext_entry_default_desc_l);
                        break;
                    case 1:
                        td.setText(R.string.home_ext_entry_default_desc_r);
                }
            }

        } else {
            switch (index) {
                case 0:
                    tl.setText(R.string.home_ext_entry_default_title_l);
                    td.setText(R.string.home_ext_entry_default_desc_l);
                    break;
                case 1:
                    tl.setText(R.string.home_ext_entry_default_title_r);
                    td.setText(R.string.home_ext_entry_default_desc_r);
                    break;
            }
            // Only the null-entry case clears the image; a non-null entry always sets its icon.
            img.clearImage();
        }

    }

    /**
     * Bound to the three containers. Maps the clicked id to a HitCount value: goods container 1,
     * left entry 2, right entry 3. Does nothing until setData has supplied a bus.
     */
    @OnClick
    public void clicks(View view) {

        if (clickListener != null) {

            HitCount hitCount = new HitCount();

            switch (view.getId()) {
                case R.id.home_entries_goods_container:
                    hitCount.count = 1;
                    break;
                case R.id.home_entries_extend_l_container:
                    hitCount.count = 2;
                    break;
                case R.id.home_entries_extend_r_container:
                    hitCount.count = 3;
                    break;
            }

            // A fresh HitCount is posted for each click.
            clickListener.post(hitCount);

        }
    }

}
