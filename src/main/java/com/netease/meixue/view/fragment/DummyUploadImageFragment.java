/*
 * Lets the user pick up to three files with the system picker, previews each in its own ImageView,
 * and hands the picked Uris to a BatchUploadPresenter. Each select button starts the picker with
 * its own request code, 1, 2 or 3. onActivityResult uses that code to choose which slot the
 * returned Uri fills. The upload button sends only the first slot, while the batch button sends
 * all three in order.
 */
package com.netease.meixue.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.R;
import com.netease.meixue.di.component.DummyUploadImageComponent;
import com.netease.meixue.presenter.BatchUploadPresenter;
import com.netease.meixue.view.ActivityToastView;
import com.netease.meixue.view.toast.ToastManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DummyUploadImageFragment extends BaseFragment implements ActivityToastView {

    /**
     * Injected in onCreate, then attached with this fragment as its toast view.
     */
    @Inject BatchUploadPresenter presenter;

    @BindView(R.id.iv_show1) ImageView mIvShow1;
    @BindView(R.id.iv_show2) ImageView mIvShow2;
    @BindView(R.id.iv_show3) ImageView mIvShow3;

    /**
     * Picked Uri for each slot. Each is null until a pick succeeds, and a cancelled pick leaves
     * the earlier value.
     */
    private Uri photo1Uri;
    private Uri photo2Uri;
    private Uri photo3Uri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getComponent(DummyUploadImageComponent.class).injectDummyUploadImageFragment(this);

        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.dummy_fragment_upload_image, container, false);
        ButterKnife.bind(this, v);

        return v;
    }

    @OnClick(R.id.btn_select_img1) void selectPhoto1FromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // 设置文件类型
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.btn_select_img2) void selectPhoto2FromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // 设置文件类型
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 2);
    }

    @OnClick(R.id.btn_select_img3) void selectPhoto3FromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // 设置文件类型
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 3);
    }

    @OnClick(R.id.btn_batch_upload) void batchUploadImage() {
        // Slots never picked go into the list as null, so the list always holds three entries in
        // slot order.
        List<Uri> photoUris = new ArrayList<>();
        photoUris.add(photo1Uri);
        photoUris.add(photo2Uri);
        photoUris.add(photo3Uri);
        presenter.uploadImages(photoUris);
    }

    @OnClick(R.id.btn_upload) void uploadImage() {
        List<Uri> photoUris = new ArrayList<>();
        photoUris.add(photo1Uri);
        presenter.uploadImages(photoUris);
    }

    @Override
    public void showToast(String toast) {
        ToastManager.getInstance().show(toast);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results, such as a cancel, leave every slot unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // For example, request code 2 with a data Uri stores photo2Uri and previews it in
        // mIvShow2. Data without a match or a null intent changes nothing.
        if (requestCode == 1) {
            if (data != null) {
                photo1Uri = data.getData();
                mIvShow1.setImageURI(photo1Uri);
            }
        } else if (requestCode == 2) {
            if (data != null) {
                photo2Uri = data.getData();
                mIvShow2.setImageURI(photo2Uri);
            }
        } else if (requestCode == 3){
            if (data != null) {
                photo3Uri = data.getData();
                mIvShow3.setImageURI(photo3Uri);
            }
        }
    }
}
