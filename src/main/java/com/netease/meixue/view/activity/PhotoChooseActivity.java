/*
 * Lets the user pick photos from device media, browse them by folder, take a new photo with the
 * camera, and preview or crop a choice before the chosen paths are handed back. onCreate reads the
 * limit, selection mode and delivery option from the intent, then builds the grid adapter, whose
 * callbacks report back into the activity. The presenter loads media through a cursor loader, and
 * populateFolders builds the folder drawer from the result. Camera, crop and preview run as child
 * activities and report back through onActivityResult. A confirmed selection goes through
 * returnSelectedPhotos, which either posts a TagListHolder on the injected bus or sets an intent
 * result, then finishes.
 */
package com.netease.meixue.view.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.adapter.PhotoChooseAdapter;
import com.netease.meixue.event.ClearTrigger;
import com.netease.meixue.event.TagListHolder;
import com.netease.meixue.presenter.PhotoChoosePresenter;
import com.netease.meixue.utils.BeautyFileProvider;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.PhotoChooseFolderView;
import com.netease.meixue.view.toast.ToastManager;

import dagger.android.AndroidInjection;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PhotoChooseActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Intent extra keys shared with the launching screens and with the preview screen. The crop
     * output key must match the key under which the crop screen stores its output Uri.
     */
    private static final String EXTRA_LIMIT = "limit";
    private static final String EXTRA_REQUEST_CODE = "request_code";
    private static final String EXTRA_ALREADY_SELECTED = "already_selected";
    private static final String EXTRA_POST_RESULT_WITH_RXBUS = "post_result_with_rxbus";
    private static final String EXTRA_TARGET_SIGNAL = "target_signal";
    public static final String EXTRA_RESULT_NEW_SELECTED = "result_new_selected_images";
    private static final String EXTRA_RESULT_IS_CONFIRM = "result_is_confirm";
    private static final String EXTRA_PHOTO_CHOSEN = "photo_chosen";
    private static final String EXTRA_CROP_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    /**
     * REQUEST_CODE_CHOOSE is the default multi-select mode; any other request code passed in is
     * treated as a single-photo selection mode and is also handed to the adapter and the cropper.
     */
    private static final int REQUEST_CODE_CHOOSE = 8976;
    private static final int REQUEST_CODE_PREVIEW = 0x56;
    private static final int REQUEST_CODE_CROP = 0x89;
    private static final int REQUEST_CODE_CAPTURE = 0x2330;
    private static final int REQUEST_CODE_PERMISSIONS = 10086;

    @Inject
    PhotoChoosePresenter mPresenter;
    @BindView(R.id.photo_choose_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.photo_choose_folders_layout)
    LinearLayout mFoldersLayout;
    @BindView(R.id.photo_choose_mask)
    View mMask;
    @BindView(R.id.photo_choose_preview_count)
    TextView mPreviewCount;
    @BindView(R.id.photo_choose_bottom_folder_text)
    TextView mButtonFolderTextView;
    @Inject
    RxBus mBus;

    private PhotoChooseAdapter mAdapter;
    /**
     * Becomes true only once a load yields at least one photo, so an empty first load leaves the
     * folder drawer open to a later retry.
     */
    private boolean mHasLoadedFolders = false;
    private boolean mFoldersExpanded;
    private boolean mPreviewEnabled = false;
    /**
     * A negative limit (the default when the extra is absent) means the counter shows the total
     * photo count as its maximum instead.
     */
    private int mLimit;
    private int mRequestCode = REQUEST_CODE_CHOOSE;

    /**
     * Measured once in the pre-draw pass of populateFolders; a height of 0 means the drawer has
     * not been measured yet, and animateFolders refuses to run.
     */
    private int mFoldersBottomMargin = 0;
    private int mFoldersHeight = 0;

    /**
     * Activity-local bus used only between this screen and its adapter (ClearTrigger for camera
     * capture); results to other screens go through the injected mBus.
     */
    private RxBus mRxBus = RxBus.newInstance();
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    private boolean mPostResultWithRxBus;
    private int mTargetSignal;

    /**
     * Set through CapturedPathSubscriber before the camera starts and read back when the capture
     * result arrives.
     */
    private String mCapturedPhotoPath;

    /**
     * Builds a launch intent whose result comes back through setResult/onActivityResult; a
     * requestCode other than REQUEST_CODE_CHOOSE forces a limit of 1.
     */
    public static Intent createIntent(Context context, int requestCode, ArrayList<String> alreadySelected, int limit) {
        Intent i = new Intent(context, PhotoChooseActivity.class);
        i.putExtra(EXTRA_REQUEST_CODE, requestCode);
        i.putExtra(EXTRA_ALREADY_SELECTED, alreadySelected);
        i.putExtra(EXTRA_LIMIT, limit);
        return i;
    }

    /**
     * Builds a launch intent whose result is posted on the injected RxBus as a TagListHolder
     * tagged with targetSignal. No request code is set, so the screen runs in the default
     * multi-select mode.
     */
    public static Intent createRxBusIntent(Context context, ArrayList<String> alreadySelected, int limit, boolean postResultWithRxBus, int targetSignal) {
        Intent i = new Intent(context, PhotoChooseActivity.class);
        i.putExtra(EXTRA_POST_RESULT_WITH_RXBUS, postResultWithRxBus);
        i.putExtra(EXTRA_ALREADY_SELECTED, alreadySelected);
        i.putExtra(EXTRA_TARGET_SIGNAL, targetSignal);
        i.putExtra(EXTRA_LIMIT, limit);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_choose);
        // Injection and view binding must happen before the subscriptions and setupRecyclerView
        // below, which use the presenter and bound views.
        AndroidInjection.inject(this);
        ButterKnife.bind(this);

        setIsToolbarVisible(true);
        setToolbarTitle("");
        setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A ClearTrigger from the adapter starts camera capture. If permission is missing, it is
        // requested, and onRequestPermissionsResult posts another ClearTrigger to retry once both
        // permissions are granted.
        mSubscriptions.add(mRxBus.toObservable(ClearTrigger.class)
                .subscribe(new Action1<ClearTrigger>() {
                    @Override
                    public void call(ClearTrigger clearTrigger) {
                        Activity context = PhotoChooseActivity.this;
                        boolean hasPermission =
                                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                                        ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
                        if (hasPermission) {
                            // Photos are written to a "meixue" folder in external storage, named
                            // by the current time in milliseconds, for example 1500000000000.jpg.
                            File folder = new File(Environment.getExternalStorageDirectory(), "meixue");
                            if (!folder.exists()) {
                                folder.mkdir();
                            }
                            File photo = new File(folder, System.currentTimeMillis() + ".jpg");
                            String mCapturedPhotoPath = photo.getAbsolutePath();
                            // Hands the path to the adapter's select callback, which
                            // setupRecyclerView sets to a CapturedPathSubscriber that stores it in
                            // the field read when the capture result arrives.
                            Observable.just(mCapturedPhotoPath)
                                    .subscribe(mAdapter.getSelectCallback());
                            // The camera app writes to a content Uri from the file provider rather
                            // than to a raw file path; the authority is the package name plus a
                            // fixed suffix.
                            Uri uri = BeautyFileProvider.getUriForFile(AndroidApplication.me, AndroidApplication.me.getPackageName() + ".com.netease.meixue.provider", photo);

                            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            capture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            startActivityForResult(capture, REQUEST_CODE_CAPTURE);
                        } else {
                            ToastManager.getInstance().show(R.string.choose_photo_permission_hint);
                            ActivityCompat.requestPermissions(PhotoChooseActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                                    REQUEST_CODE_PERMISSIONS);
                        }
                    }
                }));
        mPresenter.attach(this);
        mLimit = getIntent().getIntExtra(EXTRA_LIMIT, -1);
        mRequestCode = getIntent().getIntExtra(EXTRA_REQUEST_CODE, REQUEST_CODE_CHOOSE);

        mPostResultWithRxBus = getIntent().getBooleanExtra(EXTRA_POST_RESULT_WITH_RXBUS, false);
        mTargetSignal = getIntent().getIntExtra(EXTRA_TARGET_SIGNAL, -1);

        // Any non-default mode is single-select, so the limit is forced to 1 whatever the intent
        // said.
        if (mRequestCode != REQUEST_CODE_CHOOSE) {
            mLimit = 1;
        }

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().pause();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().resume();
                        break;
                }
            }
        });
        // Must run last, because it reads mLimit and mRequestCode set above.
        setupRecyclerView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Counts as granted only if at least one result came back and every result is
        // PERMISSION_GRANTED; an empty array, as when the request is interrupted, counts as
        // denied.
        boolean granted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }

        if (requestCode == REQUEST_CODE_PERMISSIONS && granted) {
            mRxBus.post(new ClearTrigger());
        }
    }

    public ArrayList<String> getSelectedPhotos() {
        return mAdapter.getImageList();
    }

    @Override
    public LoaderManager getLoaderManager() {
        return super.getLoaderManager();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // The cropped image replaces the whole selection: only the cropper's output path is
            // returned.
            case REQUEST_CODE_CROP:
                if (resultCode == RESULT_OK && data != null) {
                    final Uri resultUri = data.getParcelableExtra(EXTRA_CROP_OUTPUT_URI);
                    ArrayList<String> selectedImages = new ArrayList<>(1);
                    selectedImages.add(resultUri.getPath());
                    returnSelectedPhotos(selectedImages);
                }
                break;
            case REQUEST_CODE_PREVIEW:
                if (data != null) {
                    final ArrayList<String> newSelectedImages = data.getStringArrayListExtra(EXTRA_RESULT_NEW_SELECTED);
                    final boolean isConfirm = data.getBooleanExtra(EXTRA_RESULT_IS_CONFIRM, false);
                    if (newSelectedImages != null) {
                        // isConfirm means the user confirmed from the preview screen, so its list
                        // is returned directly; otherwise the preview's edited selection replaces
                        // the adapter's and the counter is refreshed.
                        if (isConfirm) {
                            returnSelectedPhotos(newSelectedImages);
                        } else {
                            mAdapter.setImages(newSelectedImages);
                            // Example: mLimit -1 with 120 scanned photos and 3 selected shows
                            // "(3/120)"; mLimit 9 shows "(3/9)".
                            updateConfirmButton(newSelectedImages.size(), mLimit >= 0 ? mLimit : mPresenter.getAllPhotos().size());
                        }
                    }

                }
                break;
            case REQUEST_CODE_CAPTURE:
                // The captured photo is appended to the existing selection only if a file exists
                // at the stored path; the resultCode is not consulted.
                ArrayList<String> result = new ArrayList<>();
                if (mAdapter.getSelectedList() != null) {
                    result.addAll(mAdapter.getSelectedList());
                }
                String capturedPhotoPath = mCapturedPhotoPath;
                if (capturedPhotoPath != null && new File(capturedPhotoPath).exists()) {
                    result.add(capturedPhotoPath);
                }
                switch (mRequestCode) {
                    // these selection modes send the photo to the cropper first
                    case 8993:
                    case 8994:
                    case 8995:
                        // In these modes only the first entry of the list goes to the cropper, and
                        // null when the list is empty, through the same CropSubscriber the adapter
                        // uses.
                        Observable.just(result.size() == 0 ? null : result.get(0))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new CropSubscriber());
                        break;
                    default:
                        returnSelectedPhotos(result);
                        break;
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // In bus mode the caller waits for a TagListHolder, so a back press also sends a
        // RESULT_CANCELED with no images.
        if (mPostResultWithRxBus && mBus != null) {
            mBus.post(new TagListHolder(mTargetSignal, Activity.RESULT_CANCELED, null));
        }
    }

    @Override
    protected void onDestroy() {
        com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().pause();
        mPresenter.start();

        if (mFolderAnimator != null) {
            mFolderAnimator.cancel();
        }
        super.onDestroy();
    }

    /**
     * Finishes only when every path still exists on disk. One missing file shows a toast and keeps
     * the screen open. A null list skips the check and is delivered as null.
     */
    private void returnSelectedPhotos(ArrayList<String> images) {
        if (images != null) {
            for (String imagePath : images) {
                if (!new File(imagePath).exists()) {
                    ToastManager.getInstance().show(R.string.photo_choose_contain_file_not_exist);
                    return;
                }
            }
        }

        if (mPostResultWithRxBus) {
            mBus.post(new TagListHolder(mTargetSignal, Activity.RESULT_OK, images));
        } else {
            Intent data = new Intent();
            data.putExtra(EXTRA_PHOTO_CHOSEN, images);
            setResult(RESULT_OK, data);
        }

        finish();
    }

    private void setupRecyclerView() {
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new PhotoChooseAdapter(mPresenter.createFolderObserver(), mRxBus);
        mAdapter.setUpdateCallback(new SelectionSubscriber());
        // Pre-checks photos that were already selected by the caller before the limit and
        // callbacks are set.
        mAdapter.addSelected(getIntent().getStringArrayListExtra(EXTRA_ALREADY_SELECTED));
        mAdapter.setMaxCount(mLimit);
        mAdapter.setAddCallback(new CropSubscriber());
        mAdapter.setSelectCallback(new CapturedPathSubscriber());
        mAdapter.setSelectMode(mRequestCode);
        mRecyclerView.setAdapter(mAdapter);
        mPresenter.scanMedia();
        // In multi-select mode the confirm action shows "(selected/limit)"; single-select modes
        // show the plain label.
        addMenuItem(mRequestCode == REQUEST_CODE_CHOOSE ?
                        getString(R.string.photo_choose_confirm) + "(" + mAdapter.getSelectedList().size() + "/" + (mLimit >= 0 ? mLimit : mPresenter.getAllPhotos().size()) + ")"
                        : getString(R.string.photo_choose_confirm)
                , null, 2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        returnSelectedPhotos(mAdapter.getSelectedList());
                    }
                });
    }

    /**
     * Refreshes the confirm title and the bottom preview button. With zero selected, the preview
     * button turns grey and is disabled; otherwise it shows the count in the accent colour and
     * becomes clickable.
     */
    private void updateConfirmButton(int selectCount, int limit) {
        if (mMenu != null) {
            MenuItem item = mMenu.findItem(Menu.NONE);
            if (item != null) {
                item.setTitle(getString(R.string.photo_choose_confirm) + "(" + selectCount + "/" + limit + ")");
                item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        returnSelectedPhotos(mAdapter.getSelectedList());
                        return true;
                    }
                });
            }
        }
        if (selectCount == 0) {
            mPreviewCount.setText(getString(R.string.choose_photo_bottom_preview));
            mPreviewCount.setTextColor(Color.GRAY);
            mPreviewEnabled = false;
        } else {
            String previewText = getString(R.string.choose_photo_bottom_preview) + "(" + selectCount + ")";
            mPreviewCount.setText(previewText);
            mPreviewCount.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            mPreviewEnabled = true;
        }
    }

    /**
     * Moves the folder drawer by changing its bottom margin relative to the margin measured at
     * layout time: -height hides it, 0 shows it fully.
     */
    private void setFoldersTranslation(int translationY) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mFoldersLayout.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, mFoldersBottomMargin + translationY);
        mFoldersLayout.setLayoutParams(layoutParams);
    }

    /**
     * Kept as a field so a running animation blocks a second one and onDestroy can cancel it.
     */
    private ValueAnimator mFolderAnimator;

    /**
     * Animates the drawer in or out over 233 ms while fading the mask between 0 and 0.6 alpha.
     * Calls made while an animation is running are ignored.
     */
    private void animateFolders(final boolean show) {
        if (mFoldersHeight <= 0) {
            ToastManager.getInstance().show(R.string.no_folder_to_choose);
            return;
        }
        if (mFolderAnimator != null && mFolderAnimator.isRunning()) {
            return;
        }

        // Showing runs the offset from height to 0, hiding runs from 0 to height.
        mFolderAnimator = show ?
                ValueAnimator.ofInt(mFoldersHeight, 0) :
                ValueAnimator.ofInt(0, mFoldersHeight);
        mFolderAnimator.setDuration(233L);
        mFolderAnimator.setInterpolator(new DecelerateInterpolator());
        mFolderAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int translationY = (int) animation.getAnimatedValue();
                setFoldersTranslation(-translationY);
                // Example with height 300: a value of 150 gives margin base-150 and alpha
                // 0.6*150/300 = 0.3; fully shown (value 0) gives alpha 0.6.
                mMask.setAlpha((0.6F * (mFoldersHeight - translationY)) / mFoldersHeight);
            }
        });
        mFolderAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mMask.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The expanded flag only changes once the animation ends, so clicks during the
                // animation still see the old state.
                mFoldersExpanded = show;
                if (!show) {
                    mMask.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mFolderAnimator.start();
    }

    @OnClick(R.id.photo_choose_folders_action)
    public void foldersActionClick() {
        animateFolders(!mFoldersExpanded);
    }

    /**
     * Receives the path picked for a camera capture and stores it in the activity's
     * mCapturedPhotoPath; each item must be a String.
     */
    private class CapturedPathSubscriber implements
            Observer {

        @Override
        public void onNext(Object s) {
            setCapturedPhotoPath((String) s);
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        public void setCapturedPhotoPath(String mCapturedPhotoPath) {
            PhotoChooseActivity.this.mCapturedPhotoPath = mCapturedPhotoPath;
        }

    }

    /**
     * Opens the crop screen for each path it receives, passing the current selection mode; the
     * crop result arrives in onActivityResult under REQUEST_CODE_CROP. The path may be null when a
     * capture produced no file.
     */
    private class CropSubscriber implements
            Observer {

        @Override
        public void onNext(Object s) {
            openCrop((String) s);
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        public void openCrop(String imagePath) {
            getNavigator().openCrop(PhotoChooseActivity.this, REQUEST_CODE_CROP, mRequestCode, imagePath);
        }
    }

    /**
     * Ignores the payload and recounts the adapter's selection each time the adapter reports a
     * change.
     */
    private class SelectionSubscriber implements Observer<Object> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(Object selections) {
            updateConfirmButton(mAdapter.getSelectedList().size(), mLimit >= 0 ? mLimit : mPresenter.getAllPhotos().size());
        }
    }

    @OnClick(R.id.photo_choose_mask)
    public void maskClick() {
        // Closes only when the drawer is fully shown, since the mask reaches exactly 0.6 alpha
        // only at the end of a show animation.
        if (mMask.getAlpha() == 0.6f) {
            animateFolders(false);
        }
    }

    @OnClick(R.id.photo_choose_preview_count)
    public void previewClick() {
        if(mPreviewEnabled){
            // The current selection is passed as both the images to page through and the checked
            // set, with no folder name.
            openPreview(getCheckedPhotos(), getCheckedPhotos(), null);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return mPresenter.createCursorLoader(this);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        populateFolders(loader, data);
    }

    /**
     * Exposes this activity as its Activity and as the loader callbacks, so a caller can start the
     * cursor loader that feeds onCreateLoader and onLoadFinished.
     */
    public Activity getActivity() {
        return this;
    }

    public LoaderManager.LoaderCallbacks<Cursor> getLoaderCallbacks() {
        return this;
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * True when the last folder tapped is the one named by photo_folder_all; starts true.
     */
    public boolean isAllFolderSelected() {
        return mAllFolderSelected;
    }

    private boolean mAllFolderSelected = true;

    /**
     * Runs once per successful load. The presenter collects the cursor, the grid and counter are
     * filled with every photo, and one folder view is added per non-empty folder. The first folder
     * in the presenter's list starts selected.
     */
    public void populateFolders(Loader<Cursor> loader, Cursor data) {
        if (!mHasLoadedFolders) {
            mPresenter.collectPhotos(data);
            if (mPresenter.getAllPhotos() != null && mPresenter.getAllPhotos().size() != 0) {
                mHasLoadedFolders = true;
            }
            updateFolderPhotos(true, mPresenter.getAllPhotos());
            updateConfirmButton(mAdapter.getSelectedList().size(), mLimit >= 0 ? mLimit : mPresenter.getAllPhotos().size());
            for (final String folderName : mPresenter.getFolders()) {
                List<String> photos = mPresenter.getPhotosInFolder(folderName);
                if (photos == null || photos.size() == 0) {
                    continue;
                }
                int photoCount = photos.size();
                String path = photos.get(0);
                final PhotoChooseFolderView folderView = new PhotoChooseFolderView(this);
                folderView.setData(path, folderName, photoCount);
                folderView.setSelected(mPresenter.getFolders().indexOf(folderName) == 0);
                folderView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a folder marks only this view selected, then sends its photos to
                        // the presenter's photo list callback on the main thread, and collapses
                        // the drawer.
                        mAllFolderSelected=folderName.equals(getString(R.string.photo_folder_all));
                        mButtonFolderTextView.setText(folderName);
                        for (int i = 0; i < mFoldersLayout.getChildCount(); i++) {
                            if (mFoldersLayout.getChildAt(i) != null && mFoldersLayout.getChildAt(i) instanceof PhotoChooseFolderView) {
                                PhotoChooseFolderView fv = (PhotoChooseFolderView) mFoldersLayout.getChildAt(i);
                                fv.setSelected(fv == folderView);
                            }
                        }
                        Observable.just(mPresenter.getPhotosInFolder(folderView.getFolderName()))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(mPresenter.createPhotoListCallback());
                        animateFolders(false);
                    }
                });
                mFoldersLayout.addView(folderView);
            }
            // Waits for the first layout after the folder views are added to measure the drawer.
            // The drawer is then hidden off by its own height and marked collapsed. The listener
            // removes itself so this runs only once.
            mFoldersLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    mFoldersLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                    mFoldersHeight = mFoldersLayout.getHeight();
                    mFoldersBottomMargin = ((ViewGroup.MarginLayoutParams) mFoldersLayout.getLayoutParams()).bottomMargin;
                    setFoldersTranslation(-mFoldersHeight);
                    mFoldersExpanded = false;
                    return true;
                }
            });
        }
    }

    public ArrayList<String> getCheckedPhotos() {
        return mAdapter.getSelectedList();
    }

    public void updateFolderPhotos(boolean changeButtonText, List<String> filteredPhotos) {
        mAdapter.resetImages(changeButtonText, filteredPhotos);
    }

    public void openPreview(ArrayList<String> images, ArrayList<String> checkedPhotos, String folderName) {
        this.getNavigator().openPhotoPreview(this, images, checkedPhotos, folderName, mPresenter.getAllPhotos().size(), getIntent().getIntExtra(EXTRA_LIMIT, -1));
    }
}
