/*
 * Lets the user crop one image file with uCrop's views and returns the result to the caller
 * through setResult. createIntent carries a request code that picks the aspect ratio, plus the
 * input and output file paths. onCreate sets up the crop view, a confirm menu item and a
 * touch-blocking view, then loadSourceImage deletes leftover crop_ cache files and loads the
 * input. transformListener lifts the block when loading completes, and cropAndSave blocks again,
 * writes a JPEG and finishes with RESULT_OK. Load or crop failures finish with UCrop.RESULT_ERROR
 * carrying the Throwable, and back finishes with RESULT_CANCELED.
 */
package com.netease.meixue.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.meixue.R;
import com.netease.meixue.view.toast.ToastManager;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;

import java.io.File;

public class CropActivity extends BaseActivity {

    /**
     * Extra keys shared by createIntent and the readers in this class.
     */
    private static final String REQUEST_CODE = "request_code";
    private static final String INPUT_PATH = "input_path";
    private static final String OUTPUT_PATH = "output_path";

    /**
     * outputUri is read back as a file path and wrapped with Uri.fromFile, the same as inputPath.
     */
    public static Intent createIntent(
            Context context,
            int requestCode,
            String inputPath,
            String outputUri) {
        Intent intent = new Intent(context, CropActivity.class);
        intent.putExtra(REQUEST_CODE, requestCode);
        intent.putExtra(INPUT_PATH, inputPath);
        intent.putExtra(OUTPUT_PATH, outputUri);
        return intent;
    }

    private UCropView cropView;
    private GestureCropImageView cropImageView;
    private OverlayView overlayView;
    /**
     * A clickable overlay that absorbs touches while the image is loading or a crop is being
     * saved.
     */
    private View blockingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_activity);

        setIsToolbarVisible(true);
        setToolbarTitle(null);
        cropView = (UCropView) findViewById(R.id.ucrop);
        overlayView = cropView.getOverlayView();
        cropImageView = cropView.getCropImageView();

        // The listener is set before the image is loaded so that its load callbacks reach this
        // activity.
        cropImageView.setTransformImageListener(transformListener);
        cropImageView.setScaleEnabled(true);
        // Pinch zoom is allowed; rotation is off.
        cropImageView.setRotateEnabled(false);

        addMenuItem(getString(R.string.crop_confirm), null, MenuItem.SHOW_AS_ACTION_ALWAYS, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropAndSave();
            }
        });
        // Added before loading so touches are blocked from the start; onLoadComplete lifts the
        // block.
        addBlockingView();

        if (getIntent() != null) {
            loadSourceImage(getIntent());
        }
    }

    private void loadSourceImage(Intent intent) {
        Uri inputUri = null;
        Uri outputUri = null;

        // remove crop files left in the cache
        File[] cacheFiles = getCacheDir().listFiles();
        // listFiles returns null when the directory cannot be listed, hence the check. Every cache
        // entry whose name starts with crop_ is deleted.
        if (cacheFiles != null) {
            for (File file : cacheFiles) {
                if (file.getName().startsWith("crop_")) {
                    file.delete();
                }
            }
        }

        // An empty or missing path leaves its Uri null.
        if (!TextUtils.isEmpty(intent.getStringExtra(INPUT_PATH))) {
            inputUri = Uri.fromFile(new File(intent.getStringExtra(INPUT_PATH)));
        }
        if (!TextUtils.isEmpty(intent.getStringExtra(OUTPUT_PATH))) {
            outputUri = Uri.fromFile(new File(intent.getStringExtra(OUTPUT_PATH)));
        }
        // Options are applied before the image is set, whether or not both paths are present.
        applyCropOptions();
        // Without both Uris only a toast is shown; the activity stays open and the blocking view
        // stays clickable.
        if (inputUri == null || outputUri == null) {
            ToastManager.getInstance().show(R.string.crop_image_load_input_error);
        } else {
            try {
                cropImageView.setImageUri(inputUri, outputUri);
            } catch (Exception e) {
                // returnError sets the error result before finish delivers it.
                returnError(e);
                finish();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any running crop-view animation once the activity is no longer visible.
        if (cropImageView != null) {
            cropImageView.cancelAllAnimations();
        }
    }

    @SuppressLint("PrivateResource")
    private void applyCropOptions() {
        // Sets a fixed, non-resizable frame with no grid and a rectangular dimmed area. Zoom goes
        // up to 10 times the minimum scale, and the image takes 500 ms to animate back inside the
        // crop bounds.
        cropImageView.setMaxBitmapSize(0);
        cropImageView.setMaxScaleMultiplier(10.0f);
        cropImageView.setImageToWrapCropBoundsAnimDuration(500L);
        overlayView.setFreestyleCropEnabled(false);
        overlayView.setShowCropGrid(false);
        overlayView.setDimmedColor(ContextCompat.getColor(this, R.color.ucrop_color_default_dimmed));
        overlayView.setCircleDimmedLayer(false);
        overlayView.setShowCropFrame(true);
        overlayView.setCropFrameColor(ContextCompat.getColor(this, R.color.ucrop_color_default_crop_frame));
        overlayView.setCropFrameStrokeWidth(getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width));

        // A missing request code defaults to 8994. 8993 gives a square frame, 8994 a ratio of 1.5
        // (600 by 400 pixels, for example) and 8995 a ratio of 2.0833 (about 1000 by 480). Any
        // other code keeps the view's existing ratio.
        int requestCode = getIntent().getIntExtra(REQUEST_CODE, 8994);
        switch (requestCode) {
            case 8993:
                cropImageView.setTargetAspectRatio(1f);
                break;
            case 8994:
                cropImageView.setTargetAspectRatio(1.5f);
                break;
            case 8995:
                cropImageView.setTargetAspectRatio(2.0833f);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_CANCELED is set before super finishes the activity.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    private void addBlockingView() {
        // Built only once. It spans the root and is clickable, so taps are consumed before they
        // reach the crop view underneath.
        if (blockingView == null) {
            blockingView = new View(this);
            ViewGroup.LayoutParams rlParam = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            ((RelativeLayout.LayoutParams) rlParam).addRule(RelativeLayout.BELOW, R.id.toolbar);
            blockingView.setLayoutParams(rlParam);
            blockingView.setClickable(true);
        }

        ((FrameLayout) findViewById(R.id.crop_root_view)).addView(blockingView);
    }

    protected void cropAndSave() {
        // Shows an indeterminate progress dialog while saving.
        final MaterialDialog dialog = new MaterialDialog.Builder(this).progress(true, 0).content(R.string.crop_loading).show();
        // Blocks touches again so the crop area cannot change during the save.
        blockingView.setClickable(true);
        supportInvalidateOptionsMenu();
        // Saves as JPEG at quality 80 to the output Uri given to setImageUri. Both callbacks set a
        // result, dismiss the dialog if it is still showing, and finish.
        cropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 80, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(Uri resultUri, int offsetX, int offsetY) {
                // The offsets reported by the crop are the values that land under the ImageWidth
                // and ImageHeight extras.
                returnCropResult(resultUri, cropImageView.getTargetAspectRatio(), offsetX, offsetY);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                finish();
            }

            @Override
            public void onCropFailure(Throwable t) {
                returnError(t);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                finish();
            }
        });
    }

    /**
     * The extras use uCrop's key names, so the caller reads them as it would a uCrop result.
     * imageWidth and imageHeight receive the crop offsets passed in by cropAndSave.
     */
    protected void returnCropResult(Uri uri, float ratio, int imageWidth, int imageHeight) {

        final Intent resultIntent = new Intent()
                .putExtra("com.yalantis.ucrop.OutputUri", uri)
                .putExtra("com.yalantis.ucrop.CropAspectRatio", ratio)
                .putExtra("com.yalantis.ucrop.ImageWidth", imageWidth)
                .putExtra("com.yalantis.ucrop.ImageHeight", imageHeight);
        setResult(RESULT_OK, resultIntent);
    }

    protected void returnError(Throwable throwable) {
        // The Throwable travels as a Serializable extra under uCrop's error key.
        final Intent intent = new Intent().putExtra("com.yalantis.ucrop.Error", throwable);
        setResult(UCrop.RESULT_ERROR, intent);
    }

    /**
     * Initialized along with the instance, so it already exists when onCreate registers it. Rotate
     * and scale events are ignored.
     */
    private TransformImageView.TransformImageListener transformListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onRotate(float currentAngle) {
        }

        @Override
        public void onScale(float currentScale) {
        }

        @Override
        public void onLoadComplete() {
            // Starts a 300 ms fade of the crop view to full opacity. Touches are unblocked and the
            // menu is refreshed at once, without waiting for the fade to finish.
            cropView.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
            blockingView.setClickable(false);
            supportInvalidateOptionsMenu();
        }

        @Override
        public void onLoadFailure(Exception e) {
            // A load failure sets the error result and closes without a crop.
            returnError(e);
            finish();
        }

    };
}
