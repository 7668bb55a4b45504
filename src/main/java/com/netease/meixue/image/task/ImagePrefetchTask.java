/*
 * Checks, as an Rx observable, whether Fresco can deliver a decoded image for imageUrl, by polling
 * the pipeline. Every 100 ms a tick starts a decode request. A missing result throws, and retry
 * resubscribes, which restarts the interval. The first successful tick makes contains emit true
 * and complete. After 20 retries, about 21 attempts or roughly 2.1 s, the error reaches the
 * subscriber. Context and imageUrl must be set before subscribing, because each tick reads them.
 */
package com.netease.meixue.image.task;

import android.content.Context;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class ImagePrefetchTask extends BaseRequest {

    private Context context;
    private String imageUrl;

    @Inject
    ImagePrefetchTask(TaskExecutor threadExecutor, SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public Observable createObservable() {
        return Observable.interval(100L, TimeUnit.MILLISECONDS)
                .map(new Func1<Long, String>() {

                    @Override
                    public String call(Long aLong) {
                        DataSource<CloseableReference<CloseableImage>> dataSource =
                                Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(imageUrl), context);

                        try {
                            // A null result means the pipeline had no decoded image for this
                            // request at that moment.
                            CloseableReference<CloseableImage> result = dataSource.getResult();
                            if (result == null) {
                                // Throwing ends this subscription to the interval with an error,
                                // which retry turns into a fresh subscription.
                                throw new RuntimeException("Cache not ready");
                            } else {
                                // The image is only a probe, so its reference is released at once.
                                CloseableReference.closeSafely(result);
                            }
                        } finally {
                            // Runs on both the ready path and the throw path, so no data source
                            // stays open between attempts.
                            dataSource.close();
                        }

                        return imageUrl;
                    }
                })
                .retry(20L)
                .contains(imageUrl);
    }

}
