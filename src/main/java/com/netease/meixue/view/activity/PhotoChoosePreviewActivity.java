/*
 * Shows a swipeable full-screen preview of a list of image paths and lets the user toggle whether
 * each image is in the selection, up to an optional limit. onCreate reads the lists from the
 * launching Intent and opens the pager on the tapped image. A page listener keeps currentImage,
 * the toolbar counter and the check mark in step with the visible page. selectClick edits
 * selectedImages in place and refreshes the confirm menu title. Any call to finish returns the
 * edited list together with whether confirm was pressed, so leaving by another route still reports
 * changes, with the confirm flag false.
 */
package com.netease.meixue.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.R;
import com.netease.meixue.adapter.PhotoPagerAdapter;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.MultiTouchViewPager;

import java.util.ArrayList;

public class PhotoChoosePreviewActivity extends BaseActivity {

    @BindView(R.id.photo_choose_preview_pager)
    MultiTouchViewPager mMultiTouchViewPager;
    @BindView(R.id.photo_choose_preview_select_image)
    ImageView mPhotoSelectImage;

    /**
     * List taken from the launching Intent and changed in place by selectClick; finish sends this
     * same list back as the result.
     */
    private ArrayList<String> selectedImages;
    private ArrayList<String> allImages;
    /**
     * Path shown on the pager's current page, or null when allImages is empty; selectClick toggles
     * this value.
     */
    private String currentImage;
    private int totalCount;

    /**
     * The extra keys here must match the ones onCreate reads back.
     */
    public static Intent newIntent(Activity activity, ArrayList<String> allImages, ArrayList<String> selectedImages, String clickImage,
            int totalCount, int limit) {
        Intent intent = new Intent(activity, PhotoChoosePreviewActivity.class);
        intent.putExtra("all_images", allImages);
        intent.putExtra("selected_images", selectedImages);
        intent.putExtra("click_image", clickImage);
        intent.putExtra("total_count", totalCount);
        intent.putExtra("limit", limit);
        return intent;
    }

    /**
     * Set to -1 when the extra is absent; selectClick only enforces a cap when limit > 0, so zero
     * or negative means unlimited.
     */
    private int limit;
    /**
     * Set to true only by the confirm menu action; every other path to finish leaves it false.
     */
    private boolean isConfirmed = false;
    /**
     * Stays -1 unless a clicked image was passed in.
     */
    private int currentIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_choose_preview);
        ButterKnife.bind(this);

        setIsToolbarVisible(true);
        Intent intent = getIntent();
        limit = intent.getIntExtra("limit", -1);
        totalCount = intent.getIntExtra("total_count", 0);
        String clickIntent = intent.getStringExtra("click_image");
        selectedImages = intent.getStringArrayListExtra("selected_images");
        allImages = intent.getStringArrayListExtra("all_images");
        // An empty list replaces a missing extra, so the size() and isEmpty() calls below have a
        // list to work on.
        if (null == allImages) {
            allImages = new ArrayList<String>();
        }

        if (null == clickIntent) {
            setToolbarTitle(1 + "/" + allImages.size());
        } else {
            // Example: the clicked image is third of five, so indexOf gives 2 and the title reads
            // "3/5".
            currentIndex = allImages.indexOf(clickIntent);
            setToolbarTitle((currentIndex + 1) + "/" + allImages.size());
        }

        PhotoPagerAdapter photoPagerAdapter = new PhotoPagerAdapter(allImages, true, false);
        mMultiTouchViewPager.setAdapter(photoPagerAdapter);

        // The position is applied before getCurrentItem is read below, so currentImage matches the
        // page the pager actually shows.
        mMultiTouchViewPager.setCurrentItem(currentIndex);

        currentImage = allImages.isEmpty() ? null : allImages.get(mMultiTouchViewPager.getCurrentItem());
        updateSelectState(selectedImages.contains(currentImage));

        mMultiTouchViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The image is read from the pager's current item, and the title is rebuilt from
                // position, e.g. position 0 of 4 gives "1/4".
                currentImage = allImages.get(mMultiTouchViewPager.getCurrentItem());
                updateSelectState(selectedImages.contains(currentImage));
                setToolbarTitle(position + 1 + "/" + allImages.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The title shows the selected count against the limit, e.g. "(2/9)"; tapping it finishes
        // with isConfirmed set to true.
        addMenuItem(getString(R.string.photo_choose_preview_confirm) + "(" + selectedImages.size() + "/" + limit + ")",
                null, MenuItem.SHOW_AS_ACTION_ALWAYS, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isConfirmed = true;
                finish();
            }
        });
    }

    @OnClick
    public void selectClick() {
        // Tapping toggles the state: a selected image is removed, an unselected one is added.
        if (selectedImages.contains(currentImage)) {
            selectedImages.remove(currentImage);
            updateSelectState(false);

        } else {
            // Example: with limit 9 and nine already selected, a toast is shown and the method
            // returns before the menu title is touched.
            if (limit > 0 && selectedImages.size() >= limit) {
                ToastManager.getInstance().show(
                        getString(R.string.photo_choose_limit_0) + limit + getString(R.string.photo_choose_limit_1));
                return;
            }
            selectedImages.add(currentImage);

            updateSelectState(true);
        }

        // Item 0 is taken to be the confirm item added in onCreate; its count is rewritten and it
        // gets a listener with the same confirm-and-finish behaviour.
        MenuItem menuItem = mMenu.getItem(0);
        if (null != menuItem) {
            menuItem.setTitle(getString(R.string.photo_choose_preview_confirm) + "(" + selectedImages.size() + "/" + limit + ")");
            menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    isConfirmed = true;
                    finish();
                    return true;
                }
            });
        }
    }

    /**
     * Selected shows the filled background and check icon; unselected shows the plain background
     * with a transparent image.
     */
    private void updateSelectState(boolean selected) {
        mPhotoSelectImage.setBackgroundResource(selected ? R.drawable.shape_preview_selected_bg : R.drawable.shape_preview_un_select_bg);
        mPhotoSelectImage.setImageResource(selected ? R.drawable.photo_preview_select : android.R.color.transparent);
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("result_new_selected_images", selectedImages);
        intent.putExtra("result_is_confirm", isConfirmed);
        // Result code 86 carries both extras back to the caller's onActivityResult.
        setResult(86, intent);
        super.finish();
    }
}
