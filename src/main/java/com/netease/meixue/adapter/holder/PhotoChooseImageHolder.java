/*
 * Shows one photo tile in a photo picker grid and turns taps into file-path events on rx
 * observers. bindImage loads the file as a thumbnail, marks GIFs, and shows the selection mask and
 * the 1-based order number. It also installs two click listeners that check the remaining count,
 * file existence, the selection limit and canSelect before sending the path to the select, remove
 * or avatar observer. The holder never edits the selected list itself, so the mask and number
 * change only when the tile is bound again. Sizes derive from itemWidth, which comes from
 * GridItemHolder.
 */
package com.netease.meixue.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.BeautyImageView;

import java.io.File;
import java.util.List;

public class PhotoChooseImageHolder extends GridItemHolder {
    @BindView(R.id.holder_photo_choose_image)
    BeautyImageView mImageView;
    @BindView(R.id.holder_photo_choose_mask)
    View mMask;
    @BindView(R.id.holder_photo_choose_image_count)
    TextView mCountTextView;
    @BindView(R.id.holder_photo_choose_count_container)
    FrameLayout mCountContainer;
    @BindView(R.id.holder_photo_choose_gif_label)
    View mGifLabel;

    /**
     * The select and remove observers receive the path on the Android main thread, while the
     * avatar observer receives it on the clicking thread.
     */
    private rx.Observer<String> selectListener;
    private rx.Observer<String> removeListener;
    private rx.Observer<String> avatarListener;
    private String currentPath;
    private Context context;
    /**
     * At zero or below, every click shows the no-photo-left toast; above zero, it also caps
     * selected.size() for taps on the count container.
     */
    private int maxCount;

    public PhotoChooseImageHolder(ViewGroup parent,
                                  rx.Observer<String> selectListener, rx.Observer<String> removeListener,
                                  rx.Observer<String> avatarListener, int maxCount) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_photo_choose_image, parent, false), parent);
        ButterKnife.bind(this, itemView);
        context = parent.getContext();
        this.maxCount = maxCount;
        this.selectListener = selectListener;
        this.removeListener = removeListener;
        this.avatarListener = avatarListener;
    }

    /**
     * Makes the count container a square of half the item width; with integer division, an
     * itemWidth of 301 gives 150 by 150.
     */
    public void updateCountSize() {
        ViewGroup.LayoutParams lp = mCountContainer.getLayoutParams();
        lp.width = itemWidth / 2;
        lp.height = itemWidth / 2;
        mCountContainer.setLayoutParams(lp);
    }

    public void bindImage(String currentPath, final List<String> selected, final int mode) {
        this.currentPath = currentPath;
        // The thumbnail is decoded at 70% of itemWidth, truncated to an int: an itemWidth of 300
        // gives 210 by 210.
        mImageView.loadFile(new File(currentPath), (int) (itemWidth * 0.7), (int) (itemWidth * 0.7), true);
        // The suffix test uses the lower-cased path, so "IMG.GIF" also shows the label.
        mGifLabel.setVisibility(currentPath.toLowerCase().endsWith(".gif") ? View.VISIBLE : View.GONE);
        if (selected.contains(this.currentPath)) {
            mMask.setVisibility(View.VISIBLE);
            mCountTextView.setBackgroundResource(R.drawable.shape_photo_choose_image_number_bg);
            // The number is the path's 1-based position in selected: the third chosen photo, at
            // index 2, shows "3".
            mCountTextView.setText(String.valueOf(selected.indexOf(currentPath) + 1));
        } else {
            mMask.setVisibility(View.GONE);
            mCountTextView.setBackgroundResource(R.drawable.photo_choose_select_frame);
            mCountTextView.setText(null);
        }
        // The count badge is visible only in mode 8976; in other modes, selection is shown by the
        // mask alone.
        mCountTextView.setVisibility(mode == 8976 ? View.VISIBLE : View.GONE);
        // Both listeners are replaced on every bind, so they capture this bind's selected list,
        // path and mode, while maxCount is read from the field at click time.
        mCountContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (maxCount <= 0) {
                    ToastManager.getInstance().show(R.string.toast_photo_choose_no_left_photo_to_choose);
                } else {
                    // file 不存在的情况
                    if (!(new File(currentPath)).exists()) {
                        ToastManager.getInstance().show(R.string.photo_choose_file_not_exist);
                    } else {
                        // can't select anymore, will show a toast
                        if (maxCount > 0 && selected.size() >= maxCount && !selected.contains(currentPath)) {
                            ToastManager.getInstance().show(context.getString(R.string.photo_choose_limit_0) + maxCount + context.getString(R.string.photo_choose_limit_1));
                        } else {
                            // image rejected for this mode, will show a toast
                            if (!canSelect(currentPath, mode)) {
                                showSizeError(mode);
                            } else {
                                if (selected.contains(currentPath)) {
                                    if (removeListener != null) {
                                        // just emits the path and then completes; observeOn posts
                                        // the delivery to the main thread, so the observer runs
                                        // after this click handler returns.
                                        rx.Observable.just(currentPath).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(removeListener);
                                    }
                                } else {
                                    if (selectListener != null) {
                                        rx.Observable.just(currentPath).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(selectListener);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
        // Tapping the tile itself runs the same checks except the selection limit. In mode 8976,
        // it sends the path to avatarListener instead of toggling the selection.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (maxCount <= 0) {
                    ToastManager.getInstance().show(R.string.toast_photo_choose_no_left_photo_to_choose);
                } else {
                    // file 不存在的情况
                    if (!(new File(currentPath)).exists()) {
                        ToastManager.getInstance().show(R.string.photo_choose_file_not_exist);
                    } else {
                        // image rejected for this mode, will show a toast
                        if (!canSelect(currentPath, mode)) {
                            showSizeError(mode);
                        } else {
                            if (mode == 8976) {
                                // Without observeOn, avatarListener receives the path on the
                                // current thread before onClick returns.
                                rx.Observable.just(currentPath).subscribe(avatarListener);
                            } else {
                                if (selected.contains(currentPath)) {
                                    if (removeListener != null) {
                                        rx.Observable.just(currentPath).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(removeListener);
                                    }
                                } else {
                                    if (selectListener != null) {
                                        rx.Observable.just(currentPath).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(selectListener);
                                    }
                                }
                            }
                        }
                    }
                }

            }
        });
    }

    /**
     * Only modes 8994, 8995 and 8993 map to a size error toast; any other mode shows nothing.
     */
    public void showSizeError(int mode) {
        switch (mode) {
            case 8994:
                ToastManager.getInstance().show(R.string.toast_image_size_error_repo_cover);
                break;
            case 8995:
                ToastManager.getInstance().show(R.string.toast_image_size_error_profile_bg);
                break;
            case 8993:
                ToastManager.getInstance().show(R.string.toast_image_size_error_avatar);
                break;
        }
    }

    /**
     * Accepts every path in every mode, so as written, both click handlers always continue past
     * their canSelect check.
     */
    public boolean canSelect(String path, int mode) {
        return true;
    }
}
