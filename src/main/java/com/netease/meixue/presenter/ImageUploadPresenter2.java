/*
 * Base class for presenters that upload the local images of a list through a ListFetch and get the
 * results back through callbacks. upload keeps only the images whose isLocal is true, and turns
 * each into a NosImgEntity with a file URI and the subclass context. It then hands these to the
 * uploader and subscribes. The subscriber collects each returned NosImage in a map keyed by its
 * local path. On completion the map goes to onUploaded, and on failure to onUploadError. cancel
 * unsubscribes the uploader.
 */
package com.netease.meixue.presenter;

import android.content.Context;
import android.net.Uri;

import com.netease.meixue.data.nos.NosUrlHelper;
import com.netease.meixue.data.entity.NosImgEntity;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.NosImage;
import com.netease.meixue.data.paging.ListFetch;
import com.netease.meixue.data.rx.LoggingSubscriber;

import java.util.List;
import java.util.Map;

abstract class ImageUploadPresenter2 {

    private final ListFetch<NosImgEntity> uploader;

    ImageUploadPresenter2(ListFetch<NosImgEntity> repository) {
        this.uploader = repository;
    }

    public void cancel() {
        uploader.unsubscribe();
    }

    protected abstract void onUploaded(Map<String, Image> images);

    protected abstract void onUploadError(Map<String, Image> images, String error);

    protected abstract Context getContext();

    /*
        Start an upload task for the local images of the list. Return whether a process is started.
         Image lists with no local images won't start an uploading process. A started uploading
         process ends in onUploaded or onUploadError.
     */
    boolean upload(List<Image> images) {
        if (images == null) {
            return false;
        }

        // Iterables.filter gives a lazy view; copying it into a list below evaluates it once, so
        // its size can be checked.
        Iterable<Image> localFiles = com.google.common.collect.Iterables.filter(images, new com.google.common.base.Predicate<Image>() {
            @Override
            public boolean apply(Image image) {
                return image.isLocal();
            }
        });
        List<Image> localFileList = com.google.common.collect.Lists.newArrayList(localFiles);

        if (localFileList.size() == 0) {
            return false;
        }

        // Lists.transform returns a lazy view, so each entity is built when the uploader reads it,
        // and again on each further read.
        List<NosImgEntity> entities =
                com.google.common.collect.Lists.transform(localFileList,
                        new com.google.common.base.Function() {
                            public NosImgEntity toEntity(Image photo) {
                                final NosImgEntity entity = new NosImgEntity();
                                entity.setContext(ImageUploadPresenter2.this.getContext());
                                entity.setUri(Uri.parse("file://" + photo.getUri()));
                                return entity;
                            }

                            @Override
                            public Object apply(Object p1) {
                                return toEntity((Image) p1);
                            }
                        }
                );

        uploader.setItems(entities);
        uploader.subscribe(new ImageUploadSubscriber());
        return true;
    }


    private class ImageUploadSubscriber extends LoggingSubscriber<Image> {

        /**
         * A new subscriber is made for each upload call, so each call collects into its own map.
         * The same map goes to whichever end callback runs.
         */
        private Map<String, Image> uploadedImages = com.google.common.collect.Maps.newHashMap();

        @Override
        public void onNext(Image image) {
            collectImage(image);
        }

        public void collectImage(Image image) {
            // Items that are not NosImage are skipped and do not appear in the map.
            if (!(image instanceof NosImage)) {
                return;
            }
            // strip the file scheme; the local path is the key of the uploaded image
            String key = image.getUri().substring("file://".length());

            // The key is taken before this line, because setUri replaces the local URI in place
            // with the URL that NosUrlHelper builds from the image's key.
            image.setUri(NosUrlHelper.getUrl(((NosImage) image).getKey()));
            // Two images with the same local path leave only the later one in the map.
            uploadedImages.put(key, image);
        }

        @Override
        public void onError(Throwable e) {
            // The error callback also gets the images collected before the failure.
            onUploadError(uploadedImages, e.getMessage());
        }

        @Override
        public void onCompleted() {
            onUploaded(uploadedImages);
        }
    }
}
