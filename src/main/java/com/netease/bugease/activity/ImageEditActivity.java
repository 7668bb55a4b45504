/*
 * Hosts a screenshot editor in which a SketchView sits over the image at screenShotPath, with a
 * draw mode (1), a tag mode (2) and a mosaic mode (3) tracked in the editMode field. Intent extras
 * read in onCreate choose the image, whether saved stroke history is reapplied, and the location
 * that is echoed back on finish. Each mode switch first undoes the previous mode through
 * resetMode, then shows its own tool row, selects a default colour or size, and refreshes the
 * undo/redo icons through onDrawChanged, which is also registered as the SketchView's draw-change
 * listener. Saving runs SaveImageTask off the UI thread and ends the activity with a result code
 * plus an intent carrying location and savePath.
 */
package com.netease.bugease.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.bugease.BugEaseResourceIds.ColorResourceIds;
import com.netease.bugease.BugEaseResourceIds.DrawableResourceIds;
import com.netease.bugease.BugEaseResourceIds.LayoutResourceIds;
import com.netease.bugease.BugEaseResourceIds.StringResourceIds;
import com.netease.bugease.BugEaseResourceIds.ViewResourceIds;
import com.netease.bugease.capture.BitmapUtil;
import com.netease.bugease.capture.DensityUtils;
import com.netease.bugease.capture.DialogUtils;
import com.netease.bugease.drawing.StrokeHistory;
import com.netease.bugease.view.DragTagView;
import com.netease.bugease.view.SketchView;
import com.netease.bugease.view.WaitingDialog;

public class ImageEditActivity extends Activity implements
        SketchView.DrawChangeListener {

    /**
     * Created in initViews and placed in imageContainer; every colour, size, mode and undo/redo
     * icon update goes through it.
     */
    SketchView sketchView = null;
    // 当前选中颜色
    private int selectedColorIndex = 0;
    // 当前编辑状态 :0 未知，1 画笔， 2 tag, 3 马赛克
    int editMode = 0;
    /**
     * Index of the highlighted mosaic size (1 small, 2 middle, 3 large, 0 none), kept so
     * selectSize can unhighlight the previous icon.
     */
    private int selectedSizeIndex = 0;
    RelativeLayout imageContainer = null;

    /**
     * Each listener below is built with a reference to this activity and attached to a view in
     * initViews, which is where to check which button uses which listener.
     */
    private View.OnClickListener drawClickListener = new ImageEditSwitchDrawClickListener(this);


    private View.OnClickListener mscClickListener = new ImageEditMosaicClickListener(
            this);

    private View.OnClickListener toolbarClickListener = new ImageEditToolbarClickListener(this);

    private View.OnClickListener redClickListener = new ImageEditColorOneClickListener(this);

    private View.OnClickListener blueClickListener = new ImageEditColorTwoClickListener(this);

    private View.OnClickListener greenClickListener = new ImageEditColorThreeClickListener(this);

    private View.OnClickListener yellowClickListener = new ImageEditColorFourClickListener(this);
    private View.OnClickListener blackClickListener = new ImageEditColorFiveClickListener(this);
    private View.OnClickListener drawUndoClickListener = new ImageEditEraseClickListener(this);
    private View.OnClickListener drawRedoClickListener = new ImageEditPaintClickListener(this);
    private View.OnClickListener smallSizeClickListener = new ImageEditSizeOneClickListener(this);
    private View.OnClickListener middleSizeClickListener = new ImageEditSizeTwoClickListener(this);
    private View.OnClickListener largeSizeClickListener = new ImageEditSizeThreeClickListener(this);
    private View.OnClickListener mscUndoClickListener = new ImageEditUndoClickListener(this);
    private View.OnClickListener mscRedoClickListener = new ImageEditRedoClickListener(this);
    private View.OnClickListener saveClickListener = new ImageEditSaveClickListener(this);
    private View.OnClickListener cancelClickListener = new ImageEditHelpClickListener(this);
    /**
     * Tag comment dialog from showPopup, held so onDestroy can dismiss it before the activity goes
     * away.
     */
    private Dialog dialog;
    /**
     * Image file from the screenShotPath extra; initViews hands it to the SketchView as its
     * background.
     */
    String screenShotPath;

    // 涂鸦保存的图片路径
    String savePath;

    // 是否需要新建文件
    boolean needNewFile;
    // 是否需要加载数据
    boolean needLoad;

    // 用于加载数据
    private StrokeHistory editData;

    /**
     * Bitmap that SaveImageTask writes to savePath; if it or savePath is null, the save reports
     * false.
     */
    Bitmap screenshotBitmap;

    /**
     * Icon paddings in pixels, converted from 19dp and 12dp in initViews; a selected colour icon
     * gets the smaller padding, which leaves its image more room inside the same view.
     */
    private int normalPadding;
    private int selectedPadding;

    // ToolBar
    private RelativeLayout drawButton;
    private ImageView drawIcon;
    private RelativeLayout tagButton;
    private ImageView tagIcon;
    private RelativeLayout mscButton;
    private ImageView mscIcon;

    private TextView saveButton;
    private TextView cancelButton;
    private View headerView;
    private View footerView;
    private View maskView;

    // 选择颜色的工具条
    private RelativeLayout toolbarContainer;
    private LinearLayout drawToolbar;
    private ImageView redColorIcon;
    private ImageView blueColorIcon;
    private ImageView greenColorIcon;
    private ImageView yellowColorIcon;
    private ImageView blackColorIcon;
    private ImageView drawUndoIcon;
    private ImageView drawRedoIcon;
    private LinearLayout mscToolbar;
    private ImageView smallSizeIcon;
    private ImageView middleSizeIcon;
    private ImageView sizeLargeIcon;
    private ImageView mscUndoIcon;
    private ImageView mscRedoIcon;
    /**
     * Dismissed by SaveImageTask just before the activity finishes, if set.
     */
    WaitingDialog loadingDialog;
    /**
     * Value of the location extra, -1 when absent; it is put back unchanged into the result
     * intent.
     */
    private int location;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate; the data history is only deserialised when
        // needLoad is true, so otherwise editData stays null.
        Intent intent = getIntent();
        screenShotPath = intent.getStringExtra("screenShotPath");
        location = intent.getIntExtra("location", -1);
        needLoad = intent.getBooleanExtra("needLoad", false);
        needNewFile = intent.getBooleanExtra("needNewFile", false);
        if (needLoad) {
            editData = (StrokeHistory) intent.getSerializableExtra("data");
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because findViewById returns null until a
        // content view exists.
        setContentView(LayoutResourceIds.bugease_activity_image_edit);

        initViews();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the tag dialog stored by showPopup, if one was shown.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    private void initViews() {
        // 工具条 - 涂鸦
        drawButton = (RelativeLayout) findViewById(ViewResourceIds.btn_draw);
        drawButton.setOnClickListener(drawClickListener);
        drawIcon = (ImageView) drawButton.findViewById(ViewResourceIds.img_draw);
        // 工具条 - tag
        tagButton = (RelativeLayout) findViewById(ViewResourceIds.btn_tag);
        tagButton.setOnClickListener(mscClickListener);
        tagIcon = (ImageView) tagButton.findViewById(ViewResourceIds.img_tag);
        // 工具条 - 马赛克
        mscButton = (RelativeLayout) findViewById(ViewResourceIds.btn_msc);
        mscButton.setOnClickListener(toolbarClickListener);
        mscIcon = (ImageView) mscButton.findViewById(ViewResourceIds.img_msc);

        cancelButton = (TextView)findViewById(ViewResourceIds.btn_cancel);
        cancelButton.setOnClickListener(cancelClickListener);

        saveButton = (TextView) findViewById(ViewResourceIds.btn_save);
        saveButton.setOnClickListener(saveClickListener);

        headerView = findViewById(ViewResourceIds.img_header);
        footerView = findViewById(ViewResourceIds.img_footer);
        // The mask starts hidden and is added to imageContainer after the sketch view, so it draws
        // above it and showMask reuses it instead of creating a new one.
        maskView = new View(this);
        maskView.setVisibility(View.GONE);


        // 初始化选择颜色的工具条
        toolbarContainer = (RelativeLayout) findViewById(ViewResourceIds.toolbar_container);
        drawToolbar = (LinearLayout) findViewById(ViewResourceIds.toolbar_draw);
        redColorIcon = (ImageView) findViewById(ViewResourceIds.color_red);
        redColorIcon.setOnClickListener(redClickListener);
        blueColorIcon = (ImageView) findViewById(ViewResourceIds.color_blue);
        blueColorIcon.setOnClickListener(blueClickListener);
        greenColorIcon = (ImageView) findViewById(ViewResourceIds.color_green);
        greenColorIcon.setOnClickListener(greenClickListener);
        yellowColorIcon = (ImageView) findViewById(ViewResourceIds.color_yellow);
        yellowColorIcon.setOnClickListener(yellowClickListener);
        blackColorIcon = (ImageView) findViewById(ViewResourceIds.color_black);
        blackColorIcon.setOnClickListener(blackClickListener);
        drawUndoIcon = (ImageView) findViewById(ViewResourceIds.draw_undo);
        drawUndoIcon.setOnClickListener(drawUndoClickListener);
        drawRedoIcon = (ImageView) findViewById(ViewResourceIds.draw_redo);
        drawRedoIcon.setOnClickListener(drawRedoClickListener);

        mscToolbar = (LinearLayout) findViewById(ViewResourceIds.toolbar_msc);
        smallSizeIcon = (ImageView) findViewById(ViewResourceIds.size_small);
        smallSizeIcon.setOnClickListener(smallSizeClickListener);
        middleSizeIcon = (ImageView) findViewById(ViewResourceIds.size_middle);
        middleSizeIcon.setOnClickListener(middleSizeClickListener);
        sizeLargeIcon = (ImageView) findViewById(ViewResourceIds.size_large);
        sizeLargeIcon.setOnClickListener(largeSizeClickListener);
        mscUndoIcon = (ImageView) findViewById(ViewResourceIds.msc_undo);
        mscUndoIcon.setOnClickListener(mscUndoClickListener);
        mscRedoIcon = (ImageView) findViewById(ViewResourceIds.msc_redo);
        mscRedoIcon.setOnClickListener(mscRedoClickListener);

        // Built in code with no attribute set, and registered so that its draw changes call
        // onDrawChanged on this activity.
        sketchView = new SketchView(this, null);
        sketchView.setOnDrawChangedListener(this);
        imageContainer = (RelativeLayout) findViewById(ViewResourceIds.img_container);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        // Removes any views from the layout so the container holds only the sketch view and, added
        // after it, the mask.
        imageContainer.removeAllViews();
        imageContainer.addView(sketchView, layoutParams);
        imageContainer.addView(maskView);
        sketchView.setBackgroundByPath(screenShotPath);

        toolbarContainer.setVisibility(View.VISIBLE);

        normalPadding = DensityUtils.dp2px(this, 19.0F);
        selectedPadding = DensityUtils.dp2px(this, 12.0F);
        // Draw mode is the starting mode; editMode is still 0 here, so resetMode has nothing to
        // undo.
        switchToDrawMode();
        // Saved strokes are applied only after draw mode is set up, and only when the intent asked
        // for loading and also supplied data.
        if (editData != null && needLoad) {// 如果已有图片的编辑数据
            sketchView.setSketchData(editData);
        }
    }


    /**
     * Moves to draw mode (1). The previous mode is undone first, because resetMode reads editMode,
     * which is only updated at the end. If the activity is already in draw mode, the reset is
     * skipped and the mode is simply re-entered, which reselects colour 1.
     */
    final void switchToDrawMode() {
        if (1 != editMode) {
            resetMode(editMode);
        }
        showToolbar();
        enterDrawMode();
        // Set through the class, not this instance, and set to 1 in both draw and mosaic modes;
        // the stroke type set in enterDrawMode or enterMscMode tells the two apart.
        SketchView.editMode = 1;
        editMode = 1;
    }

    /**
     * Same steps as switchToDrawMode but for mosaic mode (3), which reselects size index 2 on each
     * entry.
     */
    final void switchToMscMode() {
        if (3 != editMode) {
            resetMode(editMode);
        }
        showToolbar();
        enterMscMode();
        SketchView.editMode = 1;
        editMode = 3;
    }

    /**
     * showToolbar and hideToolbar swap the tool container with the header and footer views.
     */
    public void showToolbar() {
        toolbarContainer.setVisibility(View.VISIBLE);
        headerView.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);
    }

    /**
     * Called by restoreMode for tag mode (2), where the header and footer replace the tool
     * container.
     */
    public void hideToolbar(boolean bPopupShow) {
        toolbarContainer.setVisibility(View.GONE);
        headerView.setVisibility(View.VISIBLE);
        footerView.setVisibility(View.VISIBLE);
    }

    /**
     * Reapplies the current editMode. Modes 1 and 3 rerun their switch methods, which skip the
     * reset because the mode is unchanged, mode 2 hides the tool container, and 0 changes nothing.
     */
    public void restoreMode() {
        if (editMode == 1) {
            switchToDrawMode();
        } else if (editMode == 2) {
            hideToolbar(false);
        } else if (editMode == 3) {
            switchToMscMode();
        }
    }

    public void hideMask() {
        if (maskView != null) {
            maskView.setVisibility(View.GONE);
        }
    }

    /**
     * If maskView already exists, it is reused and stays in its current parent; a new view is only
     * added to layout when the field is null.
     */
    public void showMask(RelativeLayout layout) {
        if (maskView == null) {
            maskView = new View(this);
            layout.addView(maskView);
        }
        // Sized from the layout's current width and height, so both are 0 if the layout has not
        // been laid out yet.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(layout.getWidth(), layout.getHeight());
        maskView.setLayoutParams(layoutParams);
        maskView.setBackgroundColor(Color.BLACK);
        // An alpha of 100 out of 255 leaves the black at about 39% opacity.
        maskView.getBackground().setAlpha(100);
        maskView.setVisibility(View.VISIBLE);
        maskView.bringToFront();
    }

    /**
     * Order matters here. The mask goes up first, then the tag view is added and brought to the
     * front so it sits above the mask, and the dialog is kept in the field for onDestroy.
     */
    void showPopup(ImageEditActivity activity, RelativeLayout layout) {
        showMask(layout);
        DragTagView tagView = new DragTagView(activity,sketchView);
        layoutPopup(tagView, layout);
        tagView.bringToFront();
        dialog = DialogUtils.showCommentEditDialog(activity, tagView, true);
    }

    /**
     * 为标签弹窗设置位置
     */
    private void layoutPopup(DragTagView newDragTagView, RelativeLayout layout) {
        // Places the tag view 50dp left of and 80dp above the layout centre, and clamps only the
        // top margin at 0. For a 1080x1920 px layout at 3x density, left = 540 - 150 = 390 and top
        // = 960 - 240 = 720; with a height of 300 px, top would be 150 - 240 = -90, so it is
        // clamped to 0.
        layout.addView(newDragTagView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = layout.getWidth() / 2 - DensityUtils.dp2px(this, 50.0F);
        int topMargin =  layout.getHeight() / 2 - DensityUtils.dp2px(this, 80.0F);
        params.topMargin = topMargin <= 0 ? 0 : topMargin;
        newDragTagView.setLayoutParams(params);
    }

    /**
     * Undoes the UI of the given mode. Modes 1 and 3 hide their tool row, stop drawing and restore
     * the unpressed icon; mode 2 shows the tool container again and restores the tag icon. Any
     * other value, such as the starting 0, does nothing.
     */
    void resetMode(int mode) {
        switch (mode) {
            case 1:
                exitDrawMode();
                drawIcon.setImageResource(DrawableResourceIds.bugease_ic_draw);
                break;
            case 2:
                showToolbar();
                tagIcon.setImageResource(DrawableResourceIds.bugease_ic_tag);
                break;
            case 3:
                exitMscMode();
                mscIcon.setImageResource(DrawableResourceIds.bugease_ic_msc);
                break;
        }
    }

    /**
     * Builds a confirm dialog from the cancel-edit message and the quit label, with its ok and
     * cancel actions supplied by the two listener objects built with this activity; the colour is
     * a fully opaque ARGB int.
     */
    final void confirmExit() {
        Dialog dialog = DialogUtils.createConfirmDialog(this, getString(StringResourceIds.bugease_txt_cancel_edit_img),
                getString(StringResourceIds.bugease_btn_quit), Color.argb(255, 253, 85,
                        81), new ImageEditExitDialogOkListener(this), new ImageEditExitDialogCancelListener(this));
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Calls confirmExit instead of super, so the back key never finishes the activity
        // directly.
        confirmExit();
    }

    /**
     * The stroke type is set before onDrawChanged so the draw undo/redo icons are the ones
     * refreshed. Colour 1 is selected on every entry, so the previous colour is not kept across
     * mode switches.
     */
    private void enterDrawMode() {
        drawIcon.setImageResource(DrawableResourceIds.bugease_ic_draw_p);
        sketchView.setStrokeType(1);
        onDrawChanged();
        drawToolbar.setVisibility(View.VISIBLE);
        selectColor(1);
        sketchView.setOpenDrawing(true);
    }

    private void exitDrawMode() {
        drawToolbar.setVisibility(View.GONE);
        sketchView.setOpenDrawing(false);
    }

    /**
     * Mirrors enterDrawMode for mosaic: stroke type 2, the mosaic undo/redo icons are refreshed,
     * and size 2 (mosaic size 30) is selected on each entry.
     */
    private void enterMscMode() {
        mscIcon.setImageResource(DrawableResourceIds.bugease_ic_msc_p);
        sketchView.setStrokeType(2);
        onDrawChanged();
        mscToolbar.setVisibility(View.VISIBLE);
        selectSize(2);
        sketchView.setOpenDrawing(true);
    }

    private void exitMscMode() {
        mscToolbar.setVisibility(View.GONE);
        sketchView.setOpenDrawing(false);
    }

    /**
     * Unhighlights the previous colour, then highlights the new one and sets the stroke colour.
     * For example, selectColor(3) after colour 1 resets icon 1 to normal padding, gives the green
     * icon selectedPadding and sets the stroke to the green colour resource. An index outside 1..5
     * leaves nothing highlighted, keeps the stroke colour and stores 0.
     */
    final void selectColor(int index) {
        resetColor(selectedColorIndex);
        selectedColorIndex = index;
        switch (index) {
            case 1:
                redColorIcon.setImageResource(DrawableResourceIds.bugease_ic_red_select);
                redColorIcon.setPadding(selectedPadding,selectedPadding,selectedPadding,selectedPadding);
                sketchView.setStrokeColor(getResources().getColor(ColorResourceIds.bugease_draw_red));
                break;
            case 2:
                blueColorIcon.setImageResource(DrawableResourceIds.bugease_ic_blue_select);
                blueColorIcon.setPadding(selectedPadding,selectedPadding,selectedPadding,selectedPadding);
                sketchView.setStrokeColor(getResources().getColor(ColorResourceIds.bugease_draw_blue));
                break;
            case 3:
                greenColorIcon.setImageResource(DrawableResourceIds.bugease_ic_green_select);
                greenColorIcon.setPadding(selectedPadding,selectedPadding,selectedPadding,selectedPadding);
                sketchView.setStrokeColor(getResources().getColor(ColorResourceIds.bugease_draw_green));
                break;
            case 4:
                yellowColorIcon.setImageResource(DrawableResourceIds.bugease_ic_yellow_select);
                yellowColorIcon.setPadding(selectedPadding,selectedPadding,selectedPadding,selectedPadding);
                sketchView.setStrokeColor(getResources().getColor(ColorResourceIds.bugease_draw_yellow));
                break;
            case 5:
                blackColorIcon.setImageResource(DrawableResourceIds.bugease_ic_black_select);
                blackColorIcon.setPadding(selectedPadding,selectedPadding,selectedPadding,selectedPadding);
                sketchView.setStrokeColor(getResources().getColor(ColorResourceIds.bugease_draw_black));
                break;
            default:
                selectedColorIndex = 0;
                break;
        }
    }

    /**
     * 还原当前颜色按钮状态
     *
     * @param index 1 red 2 blue 3 green 4 yellow 5black
     */
    private void resetColor(int index) {
        // Any index other than 1..5, including the 0 seen on the first call, is a no-op, so
        // selectColor can always call this first.
        switch (index) {
            case 1:
                redColorIcon.setImageResource(DrawableResourceIds.bugease_ic_red);
                redColorIcon.setPadding(normalPadding,normalPadding,normalPadding,normalPadding);
                break;
            case 2:
                blueColorIcon.setImageResource(DrawableResourceIds.bugease_ic_blue);
                blueColorIcon.setPadding(normalPadding,normalPadding,normalPadding,normalPadding);
                break;
            case 3:
                greenColorIcon.setImageResource(DrawableResourceIds.bugease_ic_green);
                greenColorIcon.setPadding(normalPadding,normalPadding,normalPadding,normalPadding);
                break;
            case 4:
                yellowColorIcon.setImageResource(DrawableResourceIds.bugease_ic_yellow);
                yellowColorIcon.setPadding(normalPadding,normalPadding,normalPadding,normalPadding);
                break;
            case 5:
                blackColorIcon.setImageResource(DrawableResourceIds.bugease_ic_black);
                blackColorIcon.setPadding(normalPadding,normalPadding,normalPadding,normalPadding);
                break;
        }
    }

    /**
     * Follows the same pattern as selectColor, but for mosaic size: indexes 1, 2 and 3 set mosaic
     * sizes 10, 30 and 50. Any other index clears the selection and keeps the current size.
     */
    final void selectSize(int index) {
        resetSize(selectedSizeIndex);
        selectedSizeIndex = index;
        switch (index) {
            case 1:
                smallSizeIcon.setImageResource(DrawableResourceIds.bugease_pensize_s_check);
                sketchView.setMosaicSize(10.0F);
                break;
            case 2:
                middleSizeIcon.setImageResource(DrawableResourceIds.bugease_pensize_m_check);
                sketchView.setMosaicSize(30.0F);
                break;
            case 3:
                sizeLargeIcon.setImageResource(DrawableResourceIds.bugease_pensize_l_check);
                sketchView.setMosaicSize(50.0F);
                break;
            default:
                selectedSizeIndex = 0;
                break;
        }
    }

    /**
     * Only swaps the icon back, since size icons have no padding change; 0 and other values are
     * no-ops.
     */
    private void resetSize(int index) {
        switch (index) {
            case 1:
                smallSizeIcon.setImageResource(DrawableResourceIds.bugease_pensize_s);
                break;
            case 2:
                middleSizeIcon.setImageResource(DrawableResourceIds.bugease_pensize_m);
                break;
            case 3:
                sizeLargeIcon.setImageResource(DrawableResourceIds.bugease_pensize_l);
                break;
        }
    }

    /**
     * Uses the _d icon whenever the SketchView reports more than 0 records (for undo) or redo
     * entries. Nothing changes unless the SketchView's edit mode is 1, and only the row matching
     * the stroke type is touched, so the other mode's icons keep their last state.
     */
    @Override
    public void onDrawChanged() {
        if (1 == sketchView.getEditMode()) {
            if (1 == sketchView.getStrokeType()) {
                if (sketchView.getPaintRecordCount() > 0) {
                    drawUndoIcon.setImageResource(DrawableResourceIds.bugease_undo_d);
                } else {
                    drawUndoIcon.setImageResource(DrawableResourceIds.bugease_undo);
                }

                if (sketchView.getPaintRedoCount() > 0) {
                    drawRedoIcon.setImageResource(DrawableResourceIds.bugease_redo_d);
                } else {
                    drawRedoIcon.setImageResource(DrawableResourceIds.bugease_redo);
                }
            } else if (2 == sketchView.getStrokeType()) {
                if(sketchView.getMosaicRecordCount()>0){
                    mscUndoIcon.setImageResource(DrawableResourceIds.bugease_undo_d);
                }else{
                    mscUndoIcon.setImageResource(DrawableResourceIds.bugease_undo);
                }

                if(sketchView.getMosaicRedoCount()>0){
                    mscRedoIcon.setImageResource(DrawableResourceIds.bugease_redo_d);
                }else {
                    mscRedoIcon.setImageResource(DrawableResourceIds.bugease_redo);
                }
            }
        }
    }

    /**
     * Raw AsyncTask: doInBackground runs saveBitmap on a worker thread, and onPostExecute runs
     * finishWithResult on the UI thread. As an inner class, it reads screenshotBitmap, savePath,
     * location and loadingDialog straight from the activity.
     */
    class SaveImageTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object... params) {
            return saveBitmap((Void[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            finishWithResult((Boolean) result);
        }

        /**
         * Returns the result of BitmapUtil.saveBitmapToFile, or false when screenshotBitmap or
         * savePath is null or when saving throws; OutOfMemoryError is caught as well, so the task
         * still finishes with false.
         */
        protected Boolean saveBitmap(Void... params) {
            boolean result = false;
            try {
                if (screenshotBitmap != null && savePath != null) {
                    result = BitmapUtil.saveBitmapToFile(screenshotBitmap, savePath);
                }
            } catch (Exception|OutOfMemoryError e) {
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Result code 2 marks a failed save and RESULT_OK a successful one; savePath and location
         * go back in both cases, and the loading dialog is dismissed before finish.
         */
        protected void finishWithResult(Boolean result) {
            super.onPostExecute(result);
            Intent data = new Intent(ImageEditActivity.this,ReportActivity.class);
            data.putExtra("location", location);
            data.putExtra("path", savePath);
            if (!result) {
                setResult(2, data);
            } else {
                setResult(Activity.RESULT_OK, data);
            }
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            finish();
        }
    }
}
