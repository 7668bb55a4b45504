/*
 * Renders one product row in the note editor: image, a display name built from name parts and SKU
 * details, a five-star rating with an emotion label, and a delete button. bind fills the views
 * from a Note2EditProduct and installs touch and click listeners. The touch listener writes the
 * new rating back into that same object and posts StarChangeEvent, and the delete button posts
 * DeleteProductEvent, both on the given event bus. starCount mirrors the bound item's rating so
 * the listener can tell whether a touch changed it.
 */
package com.netease.meixue.epoxy;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.ProductType;
import com.netease.meixue.event.note.DeleteProductEvent;
import com.netease.meixue.event.note.StarChangeEvent;
import com.netease.meixue.model.Note2EditProduct;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.EventBus;
import com.netease.meixue.view.widget.BeautyImageView;

import java.util.List;

public class Note2EditProductHolder extends BaseEpoxyHolder {

    @BindView(R.id.note2_product_image)
    BeautyImageView imageView;

    @BindView(R.id.note2_product_name)
    TextView nameView;

    @BindView(R.id.note2_product_top_line)
    View topLineView;

    @BindView(R.id.note2_product_delete)
    View deleteView;

    @BindView(R.id.note2_product_stars)
    ViewGroup stars;

    @BindViews({R.id.note2_product_star1,
            R.id.note2_product_star2,
            R.id.note2_product_star3,
            R.id.note2_product_star4,
            R.id.note2_product_star5})
    List<ImageView> starImageList;

    @BindView(R.id.note2_product_emotion_text)
    TextView emotionTextView;

    /**
     * Rating of the bound item; bind resets it from the model and the touch listener compares
     * against it before redrawing.
     */
    private int starCount = 0;

    public void bind(final Note2EditProduct note2EditProduct, final EventBus eventBus, boolean topLine, final ViewGroup parent) {
        // A null item leaves the row as it was, including listeners set by an earlier bind.
        if (note2EditProduct == null) {
            return;
        }

        starCount = note2EditProduct.starCount;
        updateEmotionText(starCount);
        updateStars(starCount);

        topLineView.setVisibility(topLine ? View.VISIBLE : View.GONE);

        StringBuilder nameBuilder = new StringBuilder();
        boolean skipSkuName = false;
        if (note2EditProduct.product != null && note2EditProduct.product.getNameMap() != null) {
            String[] productNameList = note2EditProduct.product.getNameMap().get("productNameList");
            if (productNameList != null) {
                // With exactly two name parts the SKU text is not appended later, e.g. {"A", "B"}
                // shows "A B" and nothing more.
                skipSkuName = productNameList.length == 2;
                // Parts are joined with single spaces and no trailing space.
                for (int i = 0; i < productNameList.length; i++) {
                    nameBuilder.append(productNameList[i]);
                    if (i != productNameList.length - 1) {
                        nameBuilder.append(" ");
                    }
                }
            }
        }

        // The product image wins; the SKU image is used only when the product one is null or
        // empty.
        String url = note2EditProduct.product != null ? note2EditProduct.product.getImageUrl() : null;
        if (TextUtils.isEmpty(url)) {
            url = note2EditProduct.sku != null ? note2EditProduct.sku.getImageUrl() : null;
        }
        // product type 8 without a sku id shows the default custom product image
        if ((note2EditProduct.sku == null || TextUtils.isEmpty(note2EditProduct.sku.getId())) && note2EditProduct.product != null && note2EditProduct.product.getProductType() == ProductType.USER_DEFINED) {
            imageView.setImage(R.drawable.default_custom_product);
        } else {
            if (!TextUtils.isEmpty(url)) {
                imageView.setImage(url);
            } else {
                // Clearing when neither URL is present keeps a recycled view from showing the
                // previous product's picture.
                imageView.clearImage();
            }
        }

        // The SKU suffix is a space, then the SKU property only when both property and getZhName
        // value are non-empty, then that name; e.g. "Brand Item" with property "30ml" and name "X"
        // gives "Brand Item 30ml X", and trim drops the lone space if nothing follows.
        if (note2EditProduct.sku != null && !skipSkuName) {
            nameBuilder.append(" ");
            if (!TextUtils.isEmpty(note2EditProduct.sku.getZhName()) && !TextUtils.isEmpty(note2EditProduct.sku.getSkuProperty())) {
                nameBuilder.append(note2EditProduct.sku.getSkuProperty()).append(" ");
            }
            if (!TextUtils.isEmpty(note2EditProduct.sku.getZhName())) {
                nameBuilder.append(note2EditProduct.sku.getZhName());
            }
        }
        nameView.setText(nameBuilder.toString().trim());

        stars.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // map the touch position to a star count between 1 and 5
                int starWidth = stars.getWidth() / 5;
                // The cast applies to getX before dividing: with a 500px row each star is 100px,
                // so x=250 gives 250/100+1 = 3; x past the width goes above 5 and x below -100
                // gives under 1, both clamped.
                int touchStar = (int) motionEvent.getX() / starWidth + 1;
                if (touchStar < 1) {
                    touchStar = 1;
                } else if (touchStar > 5) {
                    touchStar = 5;
                }
                // Only a changed value tracks, redraws and posts, so sliding within one star does
                // nothing. The analytics call runs first and sends the new count.
                if (starCount != touchStar) {
                    AnalyticsTracker.trackLocationEvent("Ongoals", "NoteEdit", 0, null, touchStar);
                    starCount = touchStar;
                    updateStars(starCount);
                    // Writing the count back into the model keeps the new rating when the row is
                    // rebound, since bind reads starCount from it.
                    note2EditProduct.starCount = starCount;
                    eventBus.post(new StarChangeEvent(starCount, note2EditProduct.product, note2EditProduct.sku));
                    updateEmotionText(starCount);
                }

                // keep the parent from intercepting while the finger slides over the stars
                if (parent != null) {
                    // DOWN and MOVE block the parent from intercepting; UP, CANCEL and any other
                    // action release it again.
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE:
                            parent.requestDisallowInterceptTouchEvent(true);
                            break;
                        default:
                            parent.requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Consuming every event keeps this view receiving the rest of the gesture's MOVE
                // and UP events.
                return true;
            }
        });

        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the bound item itself rather than a position.
                eventBus.post(new DeleteProductEvent(note2EditProduct));
            }
        });

    }

    /**
     * Lights the first starCount images and dims the rest; 0 dims all five and any value of 5 or
     * more lights them all.
     */
    private void updateStars(int starCount) {
        for (int i = 0; i < starImageList.size(); i++) {
            starImageList.get(i).setImageResource(i < starCount ? R.drawable.star_active : R.drawable.star_inactive);
        }
    }

    /**
     * Maps a 1-based rating to emotionArray[rating-1], e.g. 3 shows the third label; a null array,
     * a rating below 1 or one past the array's end shows the default star title.
     */
    private void updateEmotionText(int starCount) {
        String[] emotionArray = AndroidApplication.me.getEmotions();
        if (emotionArray == null || starCount - 1 < 0 || starCount - 1 >= emotionArray.length) {
            emotionTextView.setText(R.string.l_note_edit_star_title);
        } else {
            emotionTextView.setText(emotionArray[starCount - 1]);
        }
    }
}
