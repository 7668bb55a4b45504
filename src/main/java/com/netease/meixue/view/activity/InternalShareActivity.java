/*
 * Shares a resource inside the app along with a short message. The Intent carries the resource's
 * id, type, image URL, title, subtitle and cover-image source; onCreate reads them into fields,
 * sizes and fills a preview, and adds a send menu item that passes the id, the typed text and the
 * type to InternalSharePresenter. A TextWatcher keeps the message within a length limit, onResume
 * raises the keyboard for the focused input, and onDestroy calls cancel on the presenter.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.di.component.DaggerMeixueComponent;
import com.netease.meixue.presenter.InternalSharePresenter;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.DraweeViewUtils;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.BeautyImageView;

import javax.inject.Inject;

public class InternalShareActivity extends BaseActivity {

    @BindView(R.id.internal_share_input)
    EditText mInput;

    @BindView(R.id.internal_share_content_image)
    BeautyImageView mContentImageView;

    @BindView(R.id.internal_share_content_title)
    TextView mTitleTextView;

    @BindView(R.id.internal_share_content_desc)
    TextView mDescTextView;

    @BindView(R.id.internal_share_content_image_container)
    ViewGroup mImageContainer;

    private String resId;
    private int resType;
    private String imageUrl;
    private String title;
    private String subtitle;
    private int coverImageSource;

    @Inject
    InternalSharePresenter presenter;

    public static Intent createIntent(Context context, String resId, int resType, String imageUrl,
                                      String title, String subtitle, String srcLastPage, int coverImageSource) {
        Intent intent = new Intent(context, InternalShareActivity.class);
        intent.putExtra("res_id", resId);
        intent.putExtra("res_type", resType);
        intent.putExtra("image_url", imageUrl);
        intent.putExtra("title", title);
        intent.putExtra("subtitle", subtitle);
        intent.putExtra("coverImageSource", coverImageSource);
        intent.putExtra("srcLastPage", srcLastPage);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_internal_share);

        // Views are bound first because mImageContainer and the other bound fields are read
        // further down.
        ButterKnife.bind(this);

        // inject fills presenter, so setActivity can only come after this chain.
        DaggerMeixueComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);

        presenter.setActivity(this);

        setIsToolbarVisible(true);

        setToolbarTitle(R.string.activity_title_internal_share);

        resId = getIntent().getStringExtra("res_id");
        // These defaults apply only when an extra is absent: resType becomes 3 and
        // coverImageSource becomes 4.
        resType = getIntent().getIntExtra("res_type", 3);
        imageUrl = getIntent().getStringExtra("image_url");
        title = getIntent().getStringExtra("title");
        subtitle = getIntent().getStringExtra("subtitle");
        coverImageSource = getIntent().getIntExtra("coverImageSource", 4);
        ViewGroup.LayoutParams layoutParams = mImageContainer.getLayoutParams();
        // A REPO preview gets a wider container of 98 by 65 dp, and every other type gets a 65 dp
        // square. dpToPx converts these sizes to pixels for the screen's density.
        switch (resType) {
            case ResourceType.REPO:
                layoutParams.width = DeviceUtils.dpToPx(this, 98.0F);
                layoutParams.height = DeviceUtils.dpToPx(this, 65.0F);
                break;
            default:
                layoutParams.width = DeviceUtils.dpToPx(this, 65.0F);
                layoutParams.height = DeviceUtils.dpToPx(this, 65.0F);
                break;
        }
        mImageContainer.setLayoutParams(layoutParams);

        // The click handler reads resId and resType from the fields and takes the input's text as
        // it stands at the moment of the click.
        addMenuItem(getString(R.string.internal_share_send), null, 2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.share(resId, mInput.getText().toString(), resType);
            }
        });

        // A null or empty URL clears the image view instead of loading anything. coverImageSource
        // sets the scale type only for REPO resources.
        if (!TextUtils.isEmpty(imageUrl)) {
            if (resType == ResourceType.REPO) {
                DraweeViewUtils.applyScaleType(mContentImageView, coverImageSource);
            }
            mContentImageView.setImage(imageUrl);

        } else {
            mContentImageView.clearImage();
        }
        mTitleTextView.setText(title);
        // The subtitle is displayed through StringUtils.collapseWhitespace, not as it was passed
        // in.
        mDescTextView.setText(StringUtils.collapseWhitespace(subtitle));

        mInput.requestFocus();

        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // drop the last character once the text exceeds the length limit
                if (StringUtils.ceilHalfWidth(s) > 140 && s.length() > 0) {
                    // setText re-enters onTextChanged, so the check runs again and trims one more
                    // character on each pass until the measure is 140 or below. The character
                    // removed is always the last one, wherever the edit happened.
                    mInput.setText(s.subSequence(0, s.length() - 1));
                    ToastManager.getInstance().show(R.string.toast_internal_share_text_too_long);
                    // setText resets the cursor to the start, which is why it is moved again here.
                    mInput.setSelection(mInput.length()); // move cursor to the end
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // show the soft keyboard for the focused input after a short delay
        final View focusedView = getCurrentFocus();
        // Only an EditText gets the keyboard. With nothing focused, getCurrentFocus gives null and
        // the instanceof test fails.
        if (focusedView instanceof EditText) {
            // postDelayed runs the keyboard request on the UI thread 200 ms later.
            focusedView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (this == null || focusedView == null) {
                        return;
                    }
                    showSoftKeyboard(focusedView);
                }
            }, 200);
        }
    }

    @Override
    protected void onDestroy() {
        // cancel is called on the presenter before the base class tears the activity down.
        presenter.cancel();
        super.onDestroy();
    }

    @Override
    public String getPageId() {
        return "InternalShare";
    }


}
