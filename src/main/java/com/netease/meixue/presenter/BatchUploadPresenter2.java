/*
 * Starts a batch image upload for a list of Uris and reports progress to a view. upload refills
 * the item list of the injected ListUseCase with one NosImgEntity per Uri, each carrying the
 * context and a new WanNOSObject, then subscribes a BatchUploadSubscriber. That subscriber turns
 * each emitted key/value entry into a per-item message and sends one batch message on completion
 * or on error. setView has to be called before the subscription emits, because the subscriber
 * calls the view directly.
 */
package com.netease.meixue.presenter;

import android.content.Context;
import android.net.Uri;

import com.netease.meixue.data.entity.NosImgEntity;
import com.netease.meixue.data.list.ListUseCase;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.view.BaseView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class BatchUploadPresenter2 {

    @Inject
    ListUseCase nosRepository;

    private BatchUploadView view;

    public void setView(BatchUploadView view) {
        this.view = view;
    }

    public interface BatchUploadView extends BaseView {
        void showItemUploaded(String upload);

        void showBatchSuccess(String upload);
    }

    @Inject
    public BatchUploadPresenter2() {

    }

    public void upload(Context context, List<Uri> uris) {
        List<NosImgEntity> items = nosRepository.getItems();
        // Clearing first drops entries from any earlier call, so the list holds exactly one entity
        // per Uri of this call; an empty uris list leaves it empty.
        items.clear();
        for (int i = 0; i < uris.size(); i++) {
            NosImgEntity nosImgEntity = new NosImgEntity();
            nosImgEntity.setUri(uris.get(i));
            nosImgEntity.setContext(context);
            nosImgEntity.setWanNOSObject(new com.netease.cloud.nos.android.core.WanNOSObject());
            items.add(nosImgEntity);
        }

        nosRepository.subscribe(new BatchUploadSubscriber());
    }

    private final class BatchUploadSubscriber extends LoggingSubscriber<Map.Entry<String, String>> {

        /**
         * Prefix joined to each entry's value to form the URL shown in the per-item message.
         */
        String nosBaseUrl = "https://images.example/";
        private List<String> uploadedUrls;

        @Override
        public void onNext(Map.Entry<String, String> entry) {
            showUploaded(entry);
        }

        @Override
        public void onStart() {
            super.onStart();
            uploadedUrls = new ArrayList<>();
        }

        @Override
        public void onCompleted() {
            view.showBatchSuccess("批量上传成功");
        }

        public void showUploaded(Map.Entry<String, String> entry) {
            view.showItemUploaded("上传成功:" + entry.getKey() + "," + nosBaseUrl + entry.getValue());
        }

        @Override
        public void onError(Throwable e) {
            // Failure also goes through showBatchSuccess, so only the message text tells the view
            // that the batch failed.
            view.showBatchSuccess("批量上传失败");

        }
    }
}
