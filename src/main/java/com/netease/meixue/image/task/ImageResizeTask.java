/*
 * Turns each path in imagePaths into a scaled-down JPEG copy in the app's cache directory. For
 * each path it emits a NosImage pointing at that copy, in input order. Context and imagePaths must
 * be set before createObservable is called. A failed decode or file creation throws inside map,
 * which ends the stream with an error, so no later paths are processed. An empty list completes
 * without emitting anything.
 */
package com.netease.meixue.image.task;

import android.content.Context;
import android.graphics.Bitmap;

import com.netease.meixue.R;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.image.ImageUtils;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.NosImage;
import com.netease.meixue.data.rx.BaseRequest;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class ImageResizeTask extends BaseRequest {

    private Context context;

    private List<String> imagePaths;

    @Inject
    public ImageResizeTask(TaskExecutor threadExecutor, SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setImagePaths(List<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    @Override
    public Observable createObservable() {
        return Observable.from(imagePaths)
                .map(new Func1<String, Image>() {
                    @Override
                    public Image call(String s) {
                        // A null bitmap is treated as a failed decode, and the error message comes
                        // from the app's string resources.
                        Bitmap source = ImageUtils.decodeScaledBitmap(s);

                        if (source == null) {
                            throw new RuntimeException(context.getString(R.string.resize_image_failed));
                        }

                        File file;

                        try {
                            // Each call creates a new uniquely named file, such as
                            // image-<random>.jpg, in the cache directory, so two input paths never
                            // share an output file.
                            file = File.createTempFile("image-", ".jpg", context.getCacheDir());
                        } catch (IOException e) {
                            // Rethrown unchecked with only its message, because Func1.call cannot
                            // declare IOException.
                            throw new RuntimeException(e.getMessage());
                        }

                        ImageUtils.saveJpeg(source, file);

                        // The absolute path lets the image be located no matter which working
                        // directory later code uses.
                        return new NosImage(file.getAbsolutePath());
                    }
                });
    }

}
