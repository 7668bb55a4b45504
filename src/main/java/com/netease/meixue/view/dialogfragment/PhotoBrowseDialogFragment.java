/*
 * Pages through a list of image URLs in a Theme_Black_NoTitleBar dialog. newInstance packs the
 * images, start position, fit-width, zoom, back-icon flag and titles into the arguments.
 * onCreateDialog reads them back, binds the views, builds a PhotoPagerAdapter and registers itself
 * as its TapListener. A page-change listener keeps the indicator text and title in step with the
 * current page.
 */
package com.netease.meixue.view.dialogfragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.PhotoPagerAdapter;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.view.widget.MultiTouchViewPager;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Full-screen pager of image URLs with an "n/total" indicator and optional per-page titles. A tap
 * from the adapter calls dismissAllowingStateLoss() only while attached and isAdded() holds.
 */
public class PhotoBrowseDialogFragment extends PageTrackingDialogFragment implements PhotoPagerAdapter.TapListener {

    @BindView(R.id.photo_browse_view_pager)
    MultiTouchViewPager mViewPager;

    @BindView(R.id.photo_browse_indicator)
    TextView mIndicatorText;

    @BindView(R.id.photo_browse_back)
    ImageView photoBrowseBackIcon;

    @BindView(R.id.photo_browse_title)
    TextView photoBrowseTitle;

    /**
     * Static, so it is shared by all instances. Every newInstance call overwrites it;
     * onCreateDialog reads the per-instance argument instead.
     */
    private static boolean isZoomEnable = true;



    /**
     * This overload passes false for isZoomEnable, so zoom is off, with no fit-width, no back icon
     * and no titles.
     */
    public static PhotoBrowseDialogFragment newInstance(String[] imageList, int imageSelection) {
        return newInstance(imageList, imageSelection, false);
    }
    /**
     * Fit-width off, back icon hidden, no titles.
     */
    public static PhotoBrowseDialogFragment newInstance(String[] imageList, int imageSelection,
        boolean isZoomEnable) {
        return newInstance(imageList, imageSelection, false, isZoomEnable);
    }

    /**
     * Back icon hidden and no titles.
     */
    public static PhotoBrowseDialogFragment newInstance(String[] imageList, int imageSelection,
        boolean fitWidth, boolean isZoomEnable) {
        return newInstance(imageList, imageSelection, fitWidth, isZoomEnable, false, null);
    }

    /**
     * imageList must not be null, since Arrays.asList rejects a null array; titles may be null and
     * is indexed by page position.
     */
    public static PhotoBrowseDialogFragment newInstance(String[] imageList, int imageSelection,
        boolean fitWidth, boolean isZoomEnable, boolean isShowBackIcon, ArrayList<String> titles) {
        PhotoBrowseDialogFragment f = new PhotoBrowseDialogFragment();
        PhotoBrowseDialogFragment.isZoomEnable = isZoomEnable;
        Bundle b = new Bundle();
        b.putStringArrayList("arg_image_list", new ArrayList<>(Arrays.asList(imageList)));
        b.putInt("arg_start_pos", imageSelection);
        b.putBoolean("arg_fit_width", fitWidth);
        b.putBoolean("arg_zoom_enable", isZoomEnable);
        b.putBoolean("arg_show_back_icon", isShowBackIcon);
        b.putStringArrayList("arg_titles", titles);
        f.setArguments(b);
        return f;
    }

    private ArrayList<String> getImageList() {
        return getArguments().getStringArrayList("arg_image_list");
    }

    /**
     * getInt returns 0 when the key is absent, so the pager then opens on the first page.
     */
    private Integer getStartPosition() {
        return getArguments().getInt("arg_start_pos");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v = getActivity().getLayoutInflater().inflate(R.layout.dialogfragment_photo_browse,
            null);
        ButterKnife.bind(this, v);
        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
        dialog.setContentView(v);

        boolean fitWidth = getArguments().getBoolean("arg_fit_width", false);

        boolean isShowBackIcon = getArguments().getBoolean("arg_show_back_icon", false);
        ArrayList<String> titles = getArguments().getStringArrayList("arg_titles");
        final boolean hasTitles = StringUtils2.isNotEmpty(titles);

        photoBrowseBackIcon.setVisibility(isShowBackIcon ? View.VISIBLE : View.GONE);
        photoBrowseTitle.setVisibility(hasTitles ? View.VISIBLE : View.GONE);

        final PhotoPagerAdapter adapter =
            new PhotoPagerAdapter(getImageList(), getArguments().getBoolean("arg_zoom_enable", true), fitWidth);
        adapter.setListener(this);
        mViewPager.setAdapter(adapter);
        mViewPager.setPageMargin(DeviceUtils.dpToPx(getActivity(), 10.0f));
        mViewPager.setCurrentItem(getStartPosition());

        mIndicatorText.setVisibility(adapter.getCount() > 1 ? View.VISIBLE : View.GONE);
        // The indicator starts from the raw argument plus one, raised to at least 1: start 2 of 5
        // images gives "3/5", and start -3 gives "1/5".
        int index = getArguments().getInt("arg_start_pos") + 1;
        if (index < 1) {
            index = 1;
        }
        String indicatorText = String.valueOf(index) + "/" + String.valueOf(adapter.getCount());
        mIndicatorText.setText(indicatorText);
        // titles.get(index - 1) runs only when there are at least index titles, so index 3 needs 3
        // entries; otherwise the title text is set to null.
        photoBrowseTitle.setText(hasTitles && titles.size() >= index ? titles.get(index - 1) : null);

        final ArrayList<String> finalTitles = titles;
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Do nothing
            }

            @Override
            public void onPageSelected(int position) {
                // position is 0-based, so the third page shows "3/N", and the title is taken only
                // when finalTitles has more than position entries.
                String indicatorText = String.valueOf(position + 1) + "/" + String.valueOf(adapter.getCount());
                mIndicatorText.setText(indicatorText);
                photoBrowseTitle
                    .setText(hasTitles && finalTitles.size() > position
                        ? finalTitles.get(position)
                        : null);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Do nothing
            }
        });

        return dialog;
    }

    @Override
    public void onTap() {
        if (getActivity() != null && isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
