/*
 * Uploads a batch of image Uris and shows a toast for each result. uploadImages rebuilds the item
 * list of the injected ListFetch with one NosImgEntity per Uri, then subscribes an UploadCallback.
 * That callback shows a toast for each NosImage received, a success toast on completion and a
 * failure toast on error. attachView must come first, because building the entities and every
 * toast use the view.
 */
package com.netease.meixue.presenter;

import android.net.Uri;

import com.netease.meixue.data.entity.NosImgEntity;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.NosImage;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.paging.ListFetch;
import com.netease.meixue.view.ActivityToastView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BatchUploadPresenter {
    @Inject
    ListFetch uploadRepository;

    private ActivityToastView view;


    @Inject
    public BatchUploadPresenter() {

    }

    public void attachView(ActivityToastView view) {
        this.view = view;
    }

    /**
     * Clears the list returned by getItems and refills it before subscribing, so the items added
     * by the previous call are removed first; an empty Uri list still subscribes with no items
     * added.
     */
    public void uploadImages(List<Uri> imageUris) {
        List list = uploadRepository.getItems();
        list.clear();

        for (int i = 0; i < imageUris.size(); i++) {
            NosImgEntity entity = new NosImgEntity();
            entity.setUri(imageUris.get(i));
            // Each entity gets the view's Activity as its context, so attachView must have run or
            // this throws a NullPointerException.
            entity.setContext(view.getActivity());
            entity.setWanNOSObject(new com.netease.cloud.nos.android.core.WanNOSObject());

            list.add(entity);
        }

        uploadRepository.subscribe(new UploadCallback());
    }

    private final class UploadCallback extends LoggingSubscriber {
        private List<String> uploadedUrls;

        @Override
        public void onNext(Object object) {
            handleUploadedImage((Image) object);
        }

        @Override
        public void onStart() {
            super.onStart();
            uploadedUrls = new ArrayList<>();
        }

        @Override
        public void onCompleted() {
            view.showToast("批量上传成功");
        }

        /**
         * Only NosImage results get a toast, showing the uri and key; any other Image type is
         * ignored.
         */
        public void handleUploadedImage(Image img) {
            if (img instanceof NosImage) {
                view.showToast("上传成功:" + img.getUri() + "," + ((NosImage) img).getKey());
            }
        }

        @Override
        public void onError(Throwable e) {
            view.showToast("批量上传失败");
        }
    }
}
