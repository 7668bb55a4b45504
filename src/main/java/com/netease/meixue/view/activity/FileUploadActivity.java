/*
 * Lets the user pick files one at a time with the system content picker and upload the collected
 * list through BatchUploadPresenter2, logging each uploaded item on screen. Each pick result
 * appends its Uri to selectedUris and refreshes the file-name label, and the upload button hands
 * the whole list to the presenter. The presenter reports back through the BatchUploadView
 * callbacks, and only showItemUploaded changes the screen here. onCreate must inject the presenter
 * before calling setView on it.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.R;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.DaggerFileUploadComponent;
import com.netease.meixue.di.component.DummyUploadImageComponent;
import com.netease.meixue.di.data.ImageModule;
import com.netease.meixue.presenter.BatchUploadPresenter2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FileUploadActivity extends BaseActivity implements ComponentProvider, BatchUploadPresenter2.BatchUploadView {

    @Inject
    BatchUploadPresenter2 uploadPresenter;

    @BindView(R.id.tv_file_name)
    TextView mTvFileName;

    @BindView(R.id.btn_select_file)
    Button mBtnSelectFile;
    @BindView(R.id.btn_upload)
    Button mBtnUpload;

    @BindView(R.id.fragmentContainer)
    LinearLayout mFragmentContainer;

    @BindView(R.id.tv_log)
    TextView mTvLog;

    /**
     * The list is created in onCreate and only ever grows. Picks append to it and nothing here
     * removes entries, so a second upload sends the earlier picks again.
     */
    List<Uri> selectedUris;

    /**
     * The running log text starts empty and gains one line per uploaded item.
     */
    private String logText = "";

    public static Intent createIntent(Context context) {
        return new Intent(context, FileUploadActivity.class);
    }

    @Override
    public Object getComponent() {
        return getUploadComponent();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The list is created before the views are bound, so no click can append to it before it
        // exists.
        selectedUris = new ArrayList<>();

        setContentView(R.layout.activity_upload_file);

        ButterKnife.bind(this);

        // This fills uploadPresenter through injectFileUploadActivity, so it must come before the
        // setView call below.
        initComponent();

        uploadPresenter.setView(this);
    }

    public DummyUploadImageComponent getUploadComponent() {
        return null;
    }

    private void initComponent() {
        // The built component is used only to inject this activity and is not kept; the
        // ImageModule receives an empty list.
        DaggerFileUploadComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .imageModule(new ImageModule(new ArrayList()))
                .build()
                .injectFileUploadActivity(this);
    }

    @OnClick
    public void onSelectFile() {
        Intent intent = new Intent();
        intent.setType("*/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, 1);
    }

    private void updateFileName() {
        mTvFileName.setText(selectedUris.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results for request 1 that carry an Intent are accepted, so a cancelled
        // picker leaves the list unchanged.
        if(resultCode == RESULT_OK && requestCode == 1 && data != null) {
            selectedUris.add(data.getData());
            updateFileName();
        }
    }

    @OnClick
    public void onUploadClick() {
        // Every Uri picked so far is sent; if nothing was chosen, the empty list is passed as it
        // is.
        uploadPresenter.upload(this, selectedUris);
    }

    @Override
    public void getTitleArg() {

    }

    @Override
    public void getMessageArg() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showError(Throwable e) {

    }

    @Override
    public Context getViewContext() {
        return null;
    }

    @Override
    public void showBatchSuccess(String successText) {

    }

    @Override
    public void showItemUploaded(String uriString) {
        // For example, after items a and b are reported, the log reads "a\nb\n": one line per
        // call, in the order the calls arrive.
        logText += uriString + "\n";
        mTvLog.setText(logText);
    }
}
