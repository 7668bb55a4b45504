/*
 * One row in a photo folder chooser, which inflates its own layout and binds its fields in the
 * constructor. setData shows a cover image loaded from a file path, the folder name and an image
 * count. setSelected shows or hides the selection circle. getFolderName reads back whatever name
 * setData last placed in the name text view, so it reflects the most recent setData call.
 */
package com.netease.meixue.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

import java.io.File;

public class PhotoChooseFolderView extends RelativeLayout {

    @BindView(R.id.photo_choose_folder_image)
    BeautyImageView mImage;
    @BindView(R.id.photo_choose_folder_name)
    TextView mNameText;
    @BindView(R.id.photo_choose_folder_number)
    TextView mNumberText;
    @BindView(R.id.photo_choose_folder_circle_container)
    View mSelectCircle;

    public PhotoChooseFolderView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_photo_choose_folder, this, true);
        ButterKnife.bind(this, this);

    }

    public void setData(String path, String name, int number) {
        mImage.setImage(new File(path));
        mNameText.setText(name);
        // The count and the unit string are joined with no separator: a count of 12 gives "12"
        // followed directly by the unit text.
        String numberStr = number + getContext().getString(R.string.photo_folder_image_count_unit);
        mNumberText.setText(numberStr);
    }

    @Override
    public void setSelected(boolean selected) {
        // INVISIBLE rather than GONE keeps the circle's space in the layout while the row is
        // unselected.
        mSelectCircle.setVisibility(selected ? VISIBLE : INVISIBLE);
    }

    public String getFolderName() {
        return mNameText.getText().toString();
    }
}
