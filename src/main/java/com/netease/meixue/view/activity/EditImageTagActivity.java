/*
 * Lets the user place, rename and delete tags on one image, and returns the final tag list as the
 * activity result. The image address, a local-file flag and the starting tags come from the
 * intent. After recreation, the tags come from saved state instead. The image is shown in a
 * GifLoadImageView with draggable tags, and imageTags is kept in step with that view. A single tap
 * on the tag container stores the new tag's position in currentTag and opens the add-tag screen.
 * onActivityResult then names the tag and appends it. The confirm menu item sends the list back
 * and finishes.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import com.netease.meixue.R;
import com.netease.meixue.data.model.ImageTag;
import com.netease.meixue.di.component.DaggerEditImageTagComponent;
import com.netease.meixue.mapper.ImageTagMapper;
import com.netease.meixue.model.ImageTagModel;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.GifLoadImageView;
import com.netease.meixue.view.widget.ImageTagContainer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EditImageTagActivity extends BaseActivity implements GifLoadImageView.ImageSizeListener, ImageTagContainer.ImageTagListener {

    /**
     * EXTRA_IMAGE_TAGS carries the tags both in the launching intent and in the result.
     * EXTRA_TAG_LIST is the name returned by the add-tag screen.
     */
    private static final String EXTRA_IMAGE_URL = "imageUrlExtraKey";
    private static final String EXTRA_IMAGE_LOCAL = "imageLocalExtraKey";
    private static final String EXTRA_IMAGE_TAGS = "imageTagsExtraKey";
    private static final String EXTRA_TAG_LIST = "tagListExtraKey";
    private static final String STATE_IMAGE_TAGS = "imageTagsStateKey";
    private static final String STATE_CURRENT_TAG = "currentTagStateKey";

    private static final int REQUEST_ADD_TAG = 0;
    private static final int REQUEST_EDIT_TAG = 1;

    @BindView(R.id.iv_edit_image) GifLoadImageView mEditImage;
    @BindView(R.id.layout_image_tags_container) FrameLayout mImageTagsContainer;
    @BindView(R.id.tv_edit_image_tag) TextView mTvImageTags;
    private GestureDetector gestureDetector;

    @Inject
    ImageTagMapper imageTagHelper;

    /**
     * imageTags is what gets saved and returned on confirm. currentTag is the tag that is out for
     * naming while the add-tag screen is open.
     */
    private ArrayList<ImageTag> imageTags = new ArrayList<>();
    private ImageTag currentTag;

    public static Intent newIntent(Context context, String imageUrl, boolean isLocal, List<ImageTagModel> imageTagList) {
        Intent intent = new Intent(context, EditImageTagActivity.class);
        intent.putExtra(EXTRA_IMAGE_URL, imageUrl);
        intent.putExtra(EXTRA_IMAGE_LOCAL, isLocal);
        // Putting a parcelable list into an intent needs an ArrayList, so the given list is copied
        // into one.
        intent.putParcelableArrayListExtra(EXTRA_IMAGE_TAGS, com.google.common.collect.Lists.newArrayList(imageTagList));
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_image_tags);

        ButterKnife.bind(this);
        // Injection must come before the mapper is used below, both to restore state and to
        // convert the tag models.
        injectDependencies();

        setIsToolbarVisible(true);
        setToolbarTitle(R.string.edit_image_tags);

        String imageUrl = getIntent().getStringExtra(EXTRA_IMAGE_URL);
        Boolean isLocal = getIntent().getBooleanExtra(EXTRA_IMAGE_LOCAL, false);
        ArrayList<ImageTagModel> imageTagModels = getIntent().getParcelableArrayListExtra(EXTRA_IMAGE_TAGS);
        // When the activity is recreated, the saved tags replace the intent's tags, because they
        // include the user's edits. A tag that was out for naming is restored as well.
        if (savedInstanceState != null) {
            imageTagModels = savedInstanceState.getParcelableArrayList(STATE_IMAGE_TAGS);
            ImageTagModel savedCurrent = savedInstanceState.getParcelable(STATE_CURRENT_TAG);
            currentTag = savedCurrent == null ? null : imageTagHelper.toImageTag(savedCurrent);
        }
        ArrayList<ImageTag> imageTagList = imageTagHelper.toImageTagList(imageTagModels);

        // The preview width is the screen width minus the content padding on both sides. For
        // example, 1080 px with 16 px padding gives 1048 px.
        int previewImageSize = getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.content_padding) * 2;
        mEditImage.setImageTagDragEnable(true);
        if (isLocal) {
            mEditImage.setImage(new File(imageUrl));
        } else {
            mEditImage.setImageResized(imageUrl, previewImageSize, 0);
        }
        mEditImage.setImageTag(imageTagList);
        mEditImage.setImageSizeListener(this);
        mEditImage.setImageTagListener(this);

        // The initial tags are copied into imageTags, so later adds and removals are tracked here
        // as well as in the view.
        imageTags.addAll(imageTagList);
        updateTagHint();

        gestureDetector = new GestureDetector(this, new TagGestureListener());
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit_image_tags, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_confirm:
                Intent data = new Intent();
                // The result uses the same key as the input. The caller reads it back with
                // EXTRA_IMAGE_TAGS.
                data.putParcelableArrayListExtra(EXTRA_IMAGE_TAGS, imageTagHelper.toImageTagModelList(imageTags));
                setResult(RESULT_OK, data);
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-empty returned name finishes both adding and editing. It renames currentTag,
        // appends it and redraws all the tags. currentTag must be set at this point, either by a
        // tap, by onTagEdit or by restored state.
        if (data != null) {
            String tagKeyWord = data.getStringExtra(EXTRA_TAG_LIST);
            if (!TextUtils.isEmpty(tagKeyWord)) {
                currentTag.setName(tagKeyWord);
                imageTags.add(currentTag);
                mEditImage.setImageTags(imageTags, true);
                updateTagHint();
                return;
            }
        }

        // no new name for an edited tag: put it back unchanged
        if (requestCode == REQUEST_EDIT_TAG) {
            imageTags.add(currentTag);
            mEditImage.setImageTags(imageTags, true);
            updateTagHint();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the mapped models are saved. onCreate maps them back to tags with the same mapper.
        outState.putParcelableArrayList(STATE_IMAGE_TAGS, imageTagHelper.toImageTagModelList(imageTags));
        if (currentTag != null) {
            outState.putParcelable(STATE_CURRENT_TAG, imageTagHelper.toImageTagModel(currentTag));
        }
    }

    private void injectDependencies() {
        DaggerEditImageTagComponent.builder()
                .appComponent(getApplicationComponent())
                .build()
                .injectEditImageTagActivity(this);
    }

    @Override
    public void onCoverSize(int width, int height) {
        // do nothing
    }

    @Override
    public void onCoverFailure(Throwable throwable) {
        // do nothing
    }

    /**
     * Sizes the image view so the image fills the screen width at its own aspect ratio. An 800×600
     * image on a 1080 px screen gets 1080 × 0.75 = 810 px. An unknown size of 0 is treated as 4:3.
     * The float cast keeps 600/800 from becoming 0 through integer division.
     */
    @Override
    public void onContentSize(int width, int height) {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        if (width == 0 || height == 0) {
            width = screenWidth;
            height = screenWidth * 3 / 4;
        }

        ViewGroup.LayoutParams lp = mEditImage.getLayoutParams();
        lp.height = (int) (screenWidth * ((float) height / width));
        mEditImage.setLayoutParams(lp);
    }

    @Override
    public void onContentFailure(Throwable throwable) {
        // do nothing
    }

    @OnTouch(R.id.tv_edit_image_tag)
    boolean onTextTouch(MotionEvent event) {
        return true;
    }

    @OnTouch(R.id.layout_image_tags_container)
    boolean onImageTouch(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onTagEdit(ImageTag tag) {
        currentTag = tag;
        imageTags.remove(tag);

        getNavigator().openAddImageTagForResult(this, REQUEST_EDIT_TAG, currentTag.getName());
    }

    @Override
    public void onTagDelete(ImageTag tag) {
        imageTags.remove(tag);
        updateTagHint();
    }

    /**
     * Picks the empty-list hint when there are no tags, otherwise the editing hint.
     */
    private void updateTagHint() {
        if (imageTags == null || imageTags.size() <= 0) {
            mTvImageTags.setText(getString(R.string.tag_edit_empty_hint));
        } else {
            mTvImageTags.setText(getString(R.string.tag_edit_hint));
        }
    }

    public final class TagGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Tap coordinates are stored as fractions of the image view's size. y is first limited
            // to 20 dp above the bottom edge. On a 1080×810 view where 20 dp is 60 px, a tap at
            // (540, 800) becomes y = 750 and is stored as (0.5, 0.926).
            if (canAddTag()) {
                float x, y;
                x = e.getX();
                y = e.getY();
                if (y > mEditImage.getHeight() - DeviceUtils.dpToPx(EditImageTagActivity.this, 20.0F)) {
                    y = mEditImage.getHeight() - DeviceUtils.dpToPx(EditImageTagActivity.this, 20.0F);
                }

                currentTag = new ImageTag();
                currentTag.setX(x / mEditImage.getWidth());
                currentTag.setY(y / mEditImage.getHeight());

                // No initial name is passed for a new tag. The returned name is applied in
                // onActivityResult.
                getNavigator().openAddImageTagForResult(EditImageTagActivity.this, REQUEST_ADD_TAG, null);
                return false;
            } else {
                return false;
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }
    }

    /**
     * Tags are capped at 50. Once 50 exist, a further tap only shows the limit toast and no new
     * tag is started.
     */
    private boolean canAddTag() {
        if (imageTags != null && imageTags.size() >= 50) {
            ToastManager.getInstance().show(R.string.tag_edit_text_limit);
            return false;
        }
        return true;
    }
}
