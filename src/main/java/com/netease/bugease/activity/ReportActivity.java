/*
 * Lets the user compose a bug or suggestion report, attach up to three screenshots and submit it
 * for upload. initData restores the reporter and, when asked, a saved draft, and attaches to any
 * earlier upload still held in the static ReportHelper.sdkConfig so its state shows in a banner.
 * Screenshots come from a picker (request 1) and pass through ImageEditActivity (request 2); a
 * reporter picker answers on request 5. submit builds the Report and an AttachmentList, stores a
 * new IssueUploader in ReportHelper.sdkConfig, starts it and finishes the activity. onDestroy
 * removes the listener and deletes cached screenshot files that no draft entry or pending upload
 * still needs.
 */
package com.netease.bugease.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.netease.bugease.BugEase;
import com.netease.bugease.BugEaseResourceIds;
import com.netease.bugease.callback.ResultCallback;
import com.netease.bugease.capture.BitmapUtil;
import com.netease.bugease.capture.BugEasePrefs;
import com.netease.bugease.capture.DensityUtils;
import com.netease.bugease.capture.DeviceInfo;
import com.netease.bugease.capture.DialogUtils;
import com.netease.bugease.capture.FileUtils;
import com.netease.bugease.capture.ReportHelper;
import com.netease.bugease.capture.ToastUtil;
import com.netease.bugease.drawing.StrokeHistory;
import com.netease.bugease.model.Attachment;
import com.netease.bugease.model.AttachmentList;
import com.netease.bugease.model.FilePathStatus;
import com.netease.bugease.model.Report;
import com.netease.bugease.model.Reporter;
import com.netease.bugease.report.IssueUploader;
import com.netease.bugease.view.FloatBarManager;

/**
 * Report主界面，填写Bug信息，添加截图等相关操作均在此Activity中完成
 */
public class ReportActivity extends Activity {
    /**
     * Upper limit for the description length checked in checkInput; also the initial value shown
     * in countText.
     */
    private final int maxLength = 100;
    private Context context = this;
    private final int timeoutMs = 1000;
    TextView countText;
    EditText descriptionEdit;
    EditText reporterEdit;
    LinearLayout imageContainer;
    /**
     * Maps to the report type in submit: true sends 0, false sends 1. It is stored inverted in
     * preferences, so saveDraft writes !isBugType and restoreState reads it back negated.
     */
    private boolean isBugType = true; //true:bug,false:suggests
    private CheckBox jiraCheckbox;
    private TextView closeButton;
    private TextView sendButton;
    /**
     * Attached images in display order; each index is passed to the editor as "location" and
     * returned with its result. Status 4 marks an image whose edited version failed to save.
     */
    ArrayList<FilePathStatus> screenshots;
    //用于提交报告
    private Report reporter;
    //报告状态
    LinearLayout sendStateLayout;
    LinearLayout sendMsgLayout;
    ImageView sendStateIcon;
    TextView sendStateMsgText;
    LinearLayout sendActionLayout;
    TextView sendStateDeleteButton;
    TextView sendStateRetryButton;
    private ImageView bugRadioIcon;
    private ImageView suggestRadioIcon;
    private TextView bugRadioText;
    private TextView suggestRadioText;
    private LinearLayout bugOption;
    private LinearLayout suggestOption;
    /**
     * Screenshot path passed in by the starting intent; opened in the editor only when a draft is
     * being restored.
     */
    String screenshotPath;
    String extraText;
    /**
     * While true, onDestroy deletes the screenshot cache, except for the files it preserves.
     */
    boolean needCleanup = true;
    private String activityName;
    /**
     * Created in initData before attachListener runs; the same instance must be given to both
     * addListener and removeListener.
     */
    private ResultCallback sendCallback;
    /**
     * Shared by the close button, the send button, the reporter field and, in reporter mode 1, the
     * reporter container.
     */
    private View.OnClickListener clickListener = new ReportClickListener(this);
    TextWatcher textWatcher = new ReportDescriptionWatcher(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run before initData, because loadDraft and restoreState write into views
        // that initViews looks up.
        setContentView(BugEaseResourceIds.LayoutResourceIds.bugease_activity_report);
        initViews();
        initData();
    }

    private void restoreState(){
        // The preference holds the negation of isBugType, matching what saveDraft writes.
        isBugType = !BugEasePrefs.isBugCheck(this);
        if(isBugType){
            selectBugType();
        }else {
            selectSuggestionType();
        }
        String desc = BugEasePrefs.getDescription(this);
        if(!TextUtils.isEmpty(desc)){
            descriptionEdit.setText(desc);
        }
        // Screenshots are stored as a JSON array of FilePathStatus objects. saveDraft writes "[]"
        // for an empty list, which has length 0 and restores nothing.
        String pics = BugEasePrefs.getPics(this);
        if(!TextUtils.isEmpty(pics)){
            try{
                JSONArray array = new JSONArray(pics);
                // Only 1 to 3 entries are restored, matching the three thumbnail slots; a longer
                // saved array is ignored entirely.
                if(array.length()>0 && array.length()<4){
                    for(int i=0;i<array.length();i++){
                        screenshots.add(new FilePathStatus((JSONObject)array.get(i)));
                    }
                }
            }catch (JSONException e){
                // If parsing fails midway, entries added before the failure stay in the list.
                e.printStackTrace();
            }
        }
        // Replaces the text loadDraft set but leaves its tag unchanged, so submit keeps that tag
        // only when the text still matches it.
        String reporter = BugEasePrefs.getReporter(this);
        if(!TextUtils.isEmpty(reporter)){
            reporterEdit.setText(reporter);

        }

    }

    /**
     * Persists the type flag, description, reporter text and screenshot list so that restoreState
     * can rebuild the form later.
     */
    void saveDraft() {
        BugEasePrefs.setBugCheck(this, !isBugType);
        BugEasePrefs.setDescription(this, descriptionEdit.getText().toString());
        BugEasePrefs.setReporter(this, reporterEdit.getText().toString());
        JSONArray array = new JSONArray();
        if (screenshots.size() > 0) {
            try {
                for (int i = 0; i < screenshots.size(); i++) {
                    array.put(screenshots.get(i).toJson());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Always written, so an empty list overwrites any older saved screenshots with "[]".
        BugEasePrefs.setPics(this, array.toString());
    }

    private void initViews() {
        closeButton = (TextView) findViewById(BugEaseResourceIds.ViewResourceIds.report_tv_close);
        sendButton = (TextView) findViewById(BugEaseResourceIds.ViewResourceIds.report_tv_send);
        descriptionEdit = (EditText) findViewById(BugEaseResourceIds.ViewResourceIds.report_et_description);
        imageContainer = (LinearLayout) findViewById(BugEaseResourceIds.ViewResourceIds.report_linearLayout_editImage);
        reporterEdit = (EditText) findViewById(BugEaseResourceIds.ViewResourceIds.report_et_reporter);
        countText = (TextView) findViewById(BugEaseResourceIds.ViewResourceIds.report_tv_count);
        // The counter starts at the full limit of 100.
        countText.setText(String.valueOf(maxLength));
        jiraCheckbox = (CheckBox) findViewById(BugEaseResourceIds.ViewResourceIds.BE_checkbox_jira);
        if (BugEase.getConfig().isJiraEnabled()) {
            jiraCheckbox.setVisibility(View.VISIBLE);
        } else {
            jiraCheckbox.setVisibility(View.GONE);
        }
        // The saved JIRA choice is applied even when the checkbox is hidden; submit reads it only
        // while the box is visible.
        jiraCheckbox.setChecked(BugEasePrefs.isNeedJira(getApplication()));
        jiraCheckbox.setOnCheckedChangeListener(new ReportNotifyCheckedListener(this));
        closeButton.setOnClickListener(clickListener);
        sendButton.setOnClickListener(clickListener);
        descriptionEdit.addTextChangedListener(textWatcher);
        // In reporter mode 1 the field cannot be typed into or focused. A down arrow appears, and
        // taps on the container go to clickListener instead.
        if (BugEase.getConfig().getReporterMode() == 1) {
            reporterEdit.setInputType(InputType.TYPE_NULL);
            reporterEdit.setFocusable(false);
            View arrow = findViewById(BugEaseResourceIds.ViewResourceIds.BE_report_img_down);
            arrow.setVisibility(View.VISIBLE);
            View reportContainer = findViewById(BugEaseResourceIds.ViewResourceIds.BE_reporter_layout);
            reportContainer.setOnClickListener(clickListener);
        }
        reporterEdit.setOnClickListener(clickListener);


        sendStateLayout = (LinearLayout) findViewById(BugEaseResourceIds.ViewResourceIds.report_ll_send_state);
        sendMsgLayout = (LinearLayout) findViewById(BugEaseResourceIds.ViewResourceIds.report_ll_send_msg);
        sendActionLayout = (LinearLayout) findViewById(BugEaseResourceIds.ViewResourceIds.report_ll_send_action);

        sendStateIcon = (ImageView) findViewById(BugEaseResourceIds.ViewResourceIds.report_iv_send_state);
        sendStateMsgText = (TextView) findViewById(BugEaseResourceIds.ViewResourceIds.report_tv_send_state_msg);
        sendStateDeleteButton = (TextView) findViewById(BugEaseResourceIds.ViewResourceIds.report_tv_send_state_delete);
        sendStateRetryButton = (TextView) findViewById(BugEaseResourceIds.ViewResourceIds.report_tv_send_state_retry);

        initTypeOptions();
    }

    private void attachListener() {
        // Attaches only when an earlier upload exists and has not reached state 2 (success), so
        // the banner reflects a pending or failed upload.
        if (ReportHelper.sdkConfig != null && ReportHelper.sdkConfig.state != 2) {
            ReportHelper.sdkConfig.addListener(sendCallback);
            refreshSendState();
        }
    }

    private void detachListener() {
        // The listener is removed in both branches. The else branch covers an upload that reached
        // success while this screen was open, where no banner refresh is needed.
        if (ReportHelper.sdkConfig != null && ReportHelper.sdkConfig.state != 2) {
            ReportHelper.sdkConfig.removeListener(sendCallback);
            refreshSendState();
        } else if (ReportHelper.sdkConfig != null) {
            //一定要移除
            ReportHelper.sdkConfig.removeListener(sendCallback);
        }
    }

    // state: 1 提交中, 2 提交成功, 其他为提交失败
    private void refreshSendState() {
        if (ReportHelper.sdkConfig.state == 1) {
            showSending();
        } else if (ReportHelper.sdkConfig.state == 2) {
            showSendSuccess();
        } else {
            showSendFailure();
        }
    }


    private void initData() {
        Intent intent = getIntent();
        // Must exist before attachListener below registers it.
        sendCallback = new ReportCallbackAdapter(this);
        screenshotPath = intent.getStringExtra("screenShotPath");
        activityName = intent.getStringExtra("ActivityName");
        boolean hasJiraDialog = intent.getBooleanExtra("isNeedRestore", false);
        boolean hasPermissionDialog = intent.getBooleanExtra("NeedStoragePermission", false);
        // Created before loadDraft and restoreState because restoreState adds to it.
        screenshots = new ArrayList<FilePathStatus>();
        // loadDraft fills the reporter field first. restoreState below may overwrite the text, and
        // submit then uses that text instead of the tag from loadDraft.
        loadDraft();
        // The Report is bound to the page name from the intent; submit fills in the rest.
        reporter = new Report(this);
        reporter.setPage(activityName);
        attachListener();
        ReportHelper.reportEnabled = BugEasePrefs.shouldOpenJiraHelpDialog(
                getApplication());
        if (FloatBarManager.getFloatingView() != null) {
            FloatBarManager.hideFloatingView();
        }
        // With "isNeedRestore" the saved draft is reloaded. An incoming screenshot then opens in
        // the editor at the next free index, for example at 2 when two images were restored.
        if (hasJiraDialog) {
            restoreState();
            if(!TextUtils.isEmpty(screenshotPath)){
                openImageEditor(screenshotPath, screenshots.size(), null, false, false);
            }
        }
        // Background work, a storage-permission runnable after 500 ms and a timeout runnable after
        // 3000 ms all start on every creation.
        new ReportLoadThread(this).start();
        (new Handler()).postDelayed(new ReportStoragePermissionRunnable(this,hasPermissionDialog), 500);
        (new Handler()).postDelayed(new ReportTimeoutRunnable(this), 3000);
    }

    /**
     * Checks the bug option, unchecks the suggestion option and sets isBugType. Each
     * ColorStateList is applied only when it resolves to a non-null value.
     */
    final void selectBugType() {
        bugRadioIcon.setImageResource(BugEaseResourceIds.DrawableResourceIds.bugease_radio_checked);
        ColorStateList sl = getResources().getColorStateList(BugEaseResourceIds.ColorResourceIds.bugease_primary);
        if (sl != null) {
            bugRadioText.setTextColor(sl);
        }
        suggestRadioIcon.setImageResource(BugEaseResourceIds.DrawableResourceIds.bugease_radio_uncheck);
        ColorStateList suggestSl = getResources().getColorStateList(BugEaseResourceIds.ColorResourceIds.bugease_report_txt_radio);
        if (suggestSl != null) {
            suggestRadioText.setTextColor(suggestSl);
        }
        isBugType = true;
    }

    /**
     * Mirror of selectBugType: checks the suggestion option and clears isBugType.
     */
    final void selectSuggestionType() {
        bugRadioIcon.setImageResource(BugEaseResourceIds.DrawableResourceIds.bugease_radio_uncheck);
        ColorStateList sl = getResources().getColorStateList(BugEaseResourceIds.ColorResourceIds.bugease_report_txt_radio);
        if (sl != null) {
            bugRadioText.setTextColor(sl);
        }
        suggestRadioIcon.setImageResource(BugEaseResourceIds.DrawableResourceIds.bugease_radio_checked);
        ColorStateList suggestSl = getResources().getColorStateList(BugEaseResourceIds.ColorResourceIds.bugease_primary);
        if (suggestSl != null) {
            suggestRadioText.setTextColor(suggestSl);
        }
        isBugType = false;
    }

    /**
     * All four radio views are found within the radio group layout. Each option gets its own click
     * listener, which is separate from the shared clickListener.
     */
    private void initTypeOptions() {
        LinearLayout bugRadioGroup = (LinearLayout) findViewById(BugEaseResourceIds.ViewResourceIds.bugease_radio_group);
        bugOption = (LinearLayout) bugRadioGroup.findViewById(BugEaseResourceIds.ViewResourceIds.bugease_rb_bug);
        suggestOption = (LinearLayout) bugRadioGroup.findViewById(BugEaseResourceIds.ViewResourceIds.bugease_rb_sug);
        bugRadioIcon = (ImageView) bugRadioGroup.findViewById(BugEaseResourceIds.ViewResourceIds.bugease_im_bug);
        bugRadioText = (TextView) bugRadioGroup.findViewById(BugEaseResourceIds.ViewResourceIds.bugease_tv_bug);
        suggestRadioIcon = (ImageView) bugRadioGroup.findViewById(BugEaseResourceIds.ViewResourceIds.bugease_im_sug);
        suggestRadioText = (TextView) bugRadioGroup.findViewById(BugEaseResourceIds.ViewResourceIds.bugease_tv_sug);
        bugOption.setOnClickListener(new ReportBugTypeClickListener(this));
        suggestOption.setOnClickListener(new ReportSuggestTypeClickListener(this));

    }

    /**
     * Returns true as soon as any screenshot has status 4, which onActivityResult sets when the
     * editor reports a failed save.
     */
    final boolean hasFailedScreenshot() {
        boolean hasFailedPic = false;
        for (FilePathStatus filePathStatus : screenshots) {
            if (filePathStatus.status == 4) {
                hasFailedPic = true;
                break;
            }
        }
        return hasFailedPic;
    }

    /**
     * Performs no validation itself. It reads the form, starts the upload and closes the screen.
     */
    final void submit() {
        if (isBugType) {
            reporter.setType(0);
        } else {
            reporter.setType(1);
        }
        String reporterName = reporterEdit.getText().toString();
        // A Reporter tag set by loadDraft or by the picker result (request 5) is used while the
        // field still shows its text. Otherwise the text is wrapped in a new Reporter.
        Reporter reporterObj = (Reporter) reporterEdit.getTag();
        // A tag is reused only if its toString equals the visible text, so editing the name by
        // hand produces a plain name-only Reporter.
        if (reporterObj == null || !reporterName.equals(reporterObj.toString())) {
            reporterObj = new Reporter(reporterName);

        }
        // Stored as JSON so that loadDraft can rebuild the same Reporter the next time the screen
        // opens.
        BugEasePrefs.setUserName(this, reporterObj.toJson().toString());
        reporter.setReporter(reporterObj);
        String desc = descriptionEdit.getText().toString();
        reporter.setDescription(desc);
        // JIRA sync is set only when the feature is enabled and the checkbox is shown; otherwise
        // the Report keeps its default.
        if (jiraCheckbox.getVisibility() == View.VISIBLE) {
            reporter.setJiraSync(jiraCheckbox.isChecked());
        }
        AttachmentList attachments = new AttachmentList(reporter);
        for (int i = 0; i < screenshots.size(); i++) {
            String url = screenshots.get(i).path;
            // Every screenshot path is added with file type 0, the same type deleteScreenshotCache
            // looks for when preserving files of a pending upload.
            attachments.addAttachment(url, 0);
        }
        ResultCallback callback = null;
        // In mode 1 with a floating view present, upload results go to that view's callback;
        // otherwise a callback bound to this activity is used.
        if (BugEase.getConfig().getMode() == 1
                && BugEase.floatingView != null) {
            callback = BugEase.floatingView.callback;
        } else {
            callback = new ReportDefaultCallback(this);
        }

        // Replaces the shared uploader. From now on attachListener, checkInput and
        // deleteScreenshotCache on any ReportActivity see this upload.
        ReportHelper.sdkConfig = new IssueUploader(attachments, callback);
        ReportHelper.sdkConfig.startUpload();
        // The upload keeps running after the activity closes, and the callbacks above report its
        // outcome.
        finish();
    }

    /**
     * Checks run in order and only the first failure is shown. For example, a 101-character
     * description gets the length message even if other checks would also fail.
     */
    final boolean checkInput() {
        String toast = "";
        boolean isSubmitAllow = true;
        if (!(descriptionEdit.getText().toString().length() <= maxLength)) {
            toast = "限制输入100个字符";
            isSubmitAllow = false;
        } else if (descriptionEdit.getText().toString().trim().equals("")) {
            toast = "问题描述不能为空";
            isSubmitAllow = false;
        } else if (ReportHelper.sdkConfig != null && ReportHelper.sdkConfig.state != 2) {
            toast = "请先提交上1个问题";
            isSubmitAllow = false;
        } else if (BugEase.getConfig().getReporterMode() == 1 && reporterEdit.getText().toString().trim().equals("")) {
            // The keyboard is hidden before showing the missing-reporter message.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(descriptionEdit.getWindowToken(), 0);
            toast = "报告人不能为空";
            isSubmitAllow = false;
        }
        if (!isSubmitAllow) {
            ToastUtil.showLong(toast);
        }
        return isSubmitAllow;
    }

    /**
     * The quit button is shown in a fixed red ARGB colour; the two listeners handle confirm and
     * dismiss.
     */
    final void showCancelDialog() {
        Dialog dialog = DialogUtils.createConfirmDialog(this, getString(BugEaseResourceIds.StringResourceIds.bugease_txt_cancel_report),
                getString(BugEaseResourceIds.StringResourceIds.bugease_btn_quit),
                Color.argb(0xFF, 0xFD, 0x55, 0x51),
                new ReportExitDialogOkListener(this),
                new ReportExitDialogCancelListener(this));
        dialog.show();
    }

    final void attachContext() {
        // Refreshes device data on the Report using this activity as the context.
        reporter.refreshDeviceInfo(context);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so thumbnails rebuilt here include changes
        // returned by the editor or a picker.
        refreshScreenshots();

    }

    @Override
    protected void onDestroy() {
        // The listener is detached before cleanup so that callbacks do not reach a destroyed
        // activity.
        detachListener();
        if (needCleanup) {
            deleteScreenshotCache();
        }
        super.onDestroy();
    }

    private void deleteScreenshotCache() {
        try {
            // Collects screenshot-cache paths that must survive. Everything else in the screenshot
            // directory is deleted by deleteFilesExcept.
            ArrayList<String> preserveList = new ArrayList<String>();
            if (screenshots != null && screenshots.size() > 0) {
                for (FilePathStatus filePathStatus : screenshots) {
                    // Only files under the BugEase screenshot directory are kept, compared
                    // case-insensitively; paths elsewhere are never deleted by this method anyway.
                    if (filePathStatus.path != null &&
                            filePathStatus.path.toLowerCase().contains("/bugease/screenshot/")) {
                        preserveList.add(filePathStatus.path);
                    }
                }
            }

            // Files of an upload not yet in state 2 are also kept, except attachments with source
            // 2 or a file type other than 0. After a successful upload its files are deleted
            // unless the list above still uses them.
            if (ReportHelper.sdkConfig != null && ReportHelper.sdkConfig.state != 2
                    && ReportHelper.sdkConfig.getAttachments() != null && ReportHelper.sdkConfig.getAttachments().size() > 0) {
                for (Attachment attachment : ReportHelper.sdkConfig.getAttachments()) {
                    if (attachment.source != 2 && attachment.getFileType() == 0 && !TextUtils.isEmpty(attachment.getLocalPath())
                            && attachment.getLocalPath().toLowerCase().contains("/bugease/screenshot/")) {
                        preserveList.add(attachment.getLocalPath());
                    }
                }
            }
            FileUtils.deleteFilesExcept(FileUtils.getScreenshotDir(this), preserveList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void loadDraft() {
        Reporter reporterObj = null;
        // Priority: a saved JSON Reporter, then ReportHelper.lastProcessName as a plain name, then
        // an empty name. Malformed JSON also falls back to an empty name rather than failing.
        String userName = BugEasePrefs.getUserName(this);
        if (!TextUtils.isEmpty(userName)) {
            try {
                JSONObject dataJson = new JSONObject(userName);
                reporterObj = new Reporter(dataJson);
            } catch (JSONException e) {
                reporterObj = new Reporter("");
            }
        } else if (TextUtils.isEmpty(userName) && !TextUtils.isEmpty(ReportHelper.lastProcessName)) {
            reporterObj = new Reporter(ReportHelper.lastProcessName);
        } else {
            reporterObj = new Reporter("");
        }
        reporterEdit.setText(reporterObj.toString());
        // Puts the cursor at the end of the restored name.
        reporterEdit.setSelection(reporterObj.toString().length());
        // While the visible text still matches it, the tag is what submit sends.
        reporterEdit.setTag(reporterObj);
    }

    final void refreshScreenshots() {
        // The container is cleared and rebuilt from the list every time. With 0 entries only the
        // add button shows, with 1–2 the thumbnails plus the add button, and with 3 or more just
        // the first three thumbnails, so the add button disappears once three images exist.
        if (screenshots.size() == 0) {
            imageContainer.removeAllViews();
            addAddImageButton();
        } else if (screenshots.size() > 0 && screenshots.size() < 3) {
            imageContainer.removeAllViews();
            for (int i = 0; i < screenshots.size(); i++) {
                addScreenshotView(screenshots.get(i), i);
            }
            addAddImageButton();
        } else if (screenshots.size() >= 3) {
            imageContainer.removeAllViews();
            addScreenshotView(screenshots.get(0), 0);
            addScreenshotView(screenshots.get(1), 1);
            addScreenshotView(screenshots.get(2), 2);
        }
    }

    private void addAddImageButton() {
        RelativeLayout addImgButton = (RelativeLayout) getLayoutInflater().inflate(BugEaseResourceIds.LayoutResourceIds.bugease_add_snap, null);
        RelativeLayout addImgContainer = (RelativeLayout) addImgButton.findViewById(BugEaseResourceIds.ViewResourceIds.report_iv_addImage);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) addImgContainer.getLayoutParams();
        // Three equal slots fit the screen width minus 60 dp. For example, on a 1080 px screen at
        // density 3: (1080 − 180) / 3 = 300 px wide, and integer division gives 300 / 9 * 14 = 33
        // * 14 = 462 px high.
        layoutParams.width = (DeviceInfo.getScreenWidth(this) - DensityUtils.dpToPx(this, 60.0F)) / 3;
        layoutParams.height = layoutParams.width / 9 * 14;
        addImgContainer.setLayoutParams(layoutParams);
        imageContainer.addView(addImgButton);
        // Taps on the add slot go to ReportSubmitClickListener.
        addImgButton.setOnClickListener(new ReportSubmitClickListener(this));
    }

    private void addScreenshotView(FilePathStatus fileStatus, int position) {
        String filePath = fileStatus.path;
        // If decoding fails, no view is added for this entry, but later entries still keep their
        // own list positions.
        Bitmap bmp = BitmapUtil.decodeScreenSized(this, fileStatus.path);
        if (bmp != null) {
            RelativeLayout screenshotLayout = (RelativeLayout) getLayoutInflater().inflate(BugEaseResourceIds.LayoutResourceIds.bugease_sreenshot_thubnail, null);
            imageContainer.addView(screenshotLayout);
            ImageView screenshotImgView = (ImageView) screenshotLayout.findViewById(BugEaseResourceIds.ViewResourceIds.report_iv_addImage);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) screenshotImgView.getLayoutParams();
            // Same sizing formula as the add button, so thumbnails and the add slot line up.
            layoutParams.width = (DeviceInfo.getScreenWidth(this) - DensityUtils.dpToPx(this, 60.0F)) / 3;
            layoutParams.height = layoutParams.width / 9 * 14;
            screenshotImgView.setLayoutParams(layoutParams);
            screenshotImgView.setImageBitmap(bmp);
            ImageView cancelBtn = (ImageView) screenshotLayout.findViewById(BugEaseResourceIds.ViewResourceIds.report_iv_cancle_image);
            ImageView retryImg = (ImageView) screenshotLayout.findViewById(BugEaseResourceIds.ViewResourceIds.imgRetry);
            // Status 4 shows the failure overlay on the thumbnail.
            if (fileStatus.status == 4) {
                retryImg.setBackgroundResource(BugEaseResourceIds.DrawableResourceIds.bugease_ic_fail_screen);
                retryImg.setVisibility(View.VISIBLE);
            } else {
                retryImg.setVisibility(View.GONE);
            }
            // Both listeners capture the list index, which is the position the editor and the
            // remove action act on.
            screenshotImgView.setOnClickListener(new ReportImageClickListener(this, fileStatus, filePath, position));
            cancelBtn.setOnClickListener(new ReportImageRemoveListener(this, position));
        }
    }

    /**
     * Starts the editor with request code 2. "location" is echoed back in the result so the right
     * list entry can be updated.
     */
    final void openImageEditor(String filePath, int location, StrokeHistory data, Boolean needLoad, Boolean needNewFile) {
        Intent it = new Intent(context, ImageEditActivity.class);
        it.putExtra("screenShotPath", filePath);
        it.putExtra("location", location);
        it.putExtra("needLoad", needLoad);
        it.putExtra("needNewFile", needNewFile);
        // The stroke history is sent only when resuming an earlier edit, such as one whose save
        // failed.
        if (data != null)
            it.putExtra("data", data);
        startActivityForResult(it, 2);
    }

    //===============================
    //系统回调函数
    //===============================
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 is the image picker. The chosen file must resolve to a path and be an image,
        // and a path already in the list is rejected case-insensitively.
        if (resultCode == RESULT_OK && requestCode == 1) {
            try {
                String path = BitmapUtil.getPathFromIntent(this, data);
                if (path != null && BitmapUtil.isImageFile(path)) {
                    Boolean needAdd = true;
                    for (FilePathStatus fp : screenshots) {
                        if (fp.path.equalsIgnoreCase(path)) {
                            needAdd = false;
                            break;
                        }
                    }
                    if (needAdd) {
                        // A new image is appended, shown at once, then opened in the editor at its
                        // new index with needNewFile set.
                        screenshots.add(new FilePathStatus(path));
                        refreshScreenshots();
                        openImageEditor(path, screenshots.size() - 1, null, false, true);
                    } else {
                        ToastUtil.showShort("该图片已经添加过了");
                    }
                } else {
                    ToastUtil.showShort(("图片格式不正确！"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 2 && resultCode == 2) {
            ToastUtil.showShort(("图片保存失败！"));
            int location = data.getIntExtra("location", -1);
            StrokeHistory pathList = (StrokeHistory) data.getSerializableExtra("data");
            // Ignores a missing location (-1) and any index beyond the current list.
            if (location >= 0 && screenshots.size() > location) {
                screenshots.get(location).status = 4;
                screenshots.get(location).uploadRecord = pathList;
            }
        } else if (requestCode == 2 && resultCode == -1) {
            if (data == null) {
                return;
            }
            int location = data.getIntExtra("location", -1);
            String path = data.getStringExtra("path");
            if (location >= 0 && location <= 2) {
                if (screenshots.size() > location && !TextUtils.isEmpty(path)) {
                    screenshots.get(location).path = path;
                    refreshScreenshots();
                }
            }

        } else if (requestCode == 5 && resultCode == RESULT_OK) {
            // Request 5 supplies the chosen reporter. The key defaults to -1 and needId to false
            // when absent.
            Reporter rpObject = new Reporter(data.getStringExtra("name"), data.getStringExtra("id"), data.getIntExtra("key", -1));
            rpObject.needID = data.getBooleanExtra("needId", false);
            reporterEdit.setText(rpObject.toString());
            // Text and tag are set together so that submit sends this object rather than a plain
            // name.
            reporterEdit.setTag(rpObject);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Success banner: the action buttons are removed, the message is centred, and a runnable hides
     * the banner after 2000 ms.
     */
    public void showSendSuccess() {
        sendStateLayout.setVisibility(View.VISIBLE);
        sendStateLayout.setBackgroundResource(BugEaseResourceIds.DrawableResourceIds.bugease_bg_send_state_succ);
        sendStateIcon.setBackgroundResource(BugEaseResourceIds.DrawableResourceIds.bugease_ic_succ);
        sendStateMsgText.setText("提交成功");
        sendStateMsgText.setTextColor(getResources().getColorStateList(BugEaseResourceIds.ColorResourceIds.bugease_report_succ));
        sendActionLayout.setVisibility(View.GONE);
        sendMsgLayout.setWeightSum(1.0F);
        sendMsgLayout.setGravity(Gravity.CENTER);
        (new Handler()).postDelayed(new ReportHideStatusRunnable(this), 2000);
        ToastUtil.showShort("提交成功！");
    }

    /**
     * Failure banner: delete and retry buttons are shown and given their listeners each time this
     * runs.
     */
    public void showSendFailure() {
        sendStateLayout.setVisibility(View.VISIBLE);
        sendActionLayout.setVisibility(View.VISIBLE);
        sendStateLayout.setBackgroundResource(BugEaseResourceIds.DrawableResourceIds.bugease_bg_send_state_fail);
        sendStateIcon.setBackgroundResource(BugEaseResourceIds.DrawableResourceIds.bugease_ic_fail);
        sendStateMsgText.setText("您还有一个问题未提交成功");
        sendStateMsgText.setGravity(Gravity.NO_GRAVITY);
        sendStateMsgText.setTextColor(getResources().getColorStateList(BugEaseResourceIds.ColorResourceIds.bugease_report_fail));
        sendStateDeleteButton.setVisibility(View.VISIBLE);
        sendStateDeleteButton.setText("删除");
        sendStateDeleteButton.setOnClickListener(new ReportDeleteClickListener(this));
        sendStateRetryButton.setVisibility(View.VISIBLE);
        sendStateRetryButton.setText("重试");
        sendStateRetryButton.setOnClickListener(new ReportSubmitResultClickListener(this));
    }

    /**
     * While sending, the failure styling and message are reused. Delete is INVISIBLE rather than
     * GONE so the layout keeps its space, and the retry button shows progress text.
     */
    public void showSending() {
        sendStateLayout.setVisibility(View.VISIBLE);
        sendStateLayout.setBackgroundResource(BugEaseResourceIds.DrawableResourceIds.bugease_bg_send_state_fail);
        sendStateIcon.setBackgroundResource(BugEaseResourceIds.DrawableResourceIds.bugease_ic_fail);
        sendStateMsgText.setText("您还有一个问题未提交成功");
        sendStateDeleteButton.setVisibility(View.INVISIBLE);
        sendStateRetryButton.setVisibility(View.VISIBLE);
        sendStateRetryButton.setText("提交中···");
    }

    /**
     * The album and snap options each receive the dialog, and a dismiss listener is attached
     * before the dialog is shown.
     */
    final void showImageOptions() {
        View inflateView = LayoutInflater.from(this).inflate(BugEaseResourceIds.LayoutResourceIds.bugease_img_options, null, false);
        Dialog addImageDialog = DialogUtils.createOptionDialog(this, inflateView);
        TextView albumButton = (TextView) inflateView.findViewById(BugEaseResourceIds.ViewResourceIds.report_option_album);
        TextView snapButton = (TextView) inflateView.findViewById(BugEaseResourceIds.ViewResourceIds.report_option_snap);
        albumButton.setOnClickListener(new ReportPickImageClickListener(this, addImageDialog));
        snapButton.setOnClickListener(new ReportSnapClickListener(this, addImageDialog));
        addImageDialog.setOnDismissListener(new ReportOptionDismissListener(this));
        addImageDialog.show();

    }
}
