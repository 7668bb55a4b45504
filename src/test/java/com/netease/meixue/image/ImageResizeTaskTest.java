/*
 * Checks that ImageResizeTask, given the path of a picked PNG, emits one Image whose URI is a new
 * JPEG file in the cache directory and leaves the picked file in place. The task gets an executor
 * that runs its work inline and an immediate scheduler. Subscribing therefore completes on the
 * test thread, so the assertions can run straight after subscribe with no waiting.
 */
package com.netease.meixue.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.image.task.ImageResizeTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import rx.Scheduler;
import rx.observers.TestSubscriber;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The avatar upload first resizes the picked image: a JPEG copy in the cache dir goes on to the
 * uploader, the picked file stays as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageResizeTaskTest {

    @Test
    public void pickedImageIsCopiedToCacheAsJpeg() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The source goes in the files directory, not the cache directory, so the parent-directory
        // check further down tells the copy apart from the original.
        File picked = new File(context.getFilesDir(), "picked.png");
        FileOutputStream out = new FileOutputStream(picked);
        // A 40x30 image is enough, because only a decodable file is needed and its pixels are
        // never checked.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        // The executor runs each command inline. With an executor that ran on another thread,
        // subscribe would return before any event and the event-count assertion would see 0.
        ImageResizeTask task = new ImageResizeTask(new TaskExecutor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        }, new SchedulerProvider() {
            @Override
            public Scheduler getScheduler() {
                return Schedulers.immediate();
            }
        });
        task.setContext(context);
        task.setImagePaths(Collections.singletonList(picked.getAbsolutePath()));
        TestSubscriber<Image> subscriber = new TestSubscriber<>();
        task.subscribe(subscriber);

        subscriber.assertNoErrors();
        assertEquals(1, subscriber.getOnNextEvents().size());
        // The emitted Image's URI is read as a plain file path, so it must not carry a scheme
        // prefix.
        File resized = new File(subscriber.getOnNextEvents().get(0).getUri());
        assertNotEquals(picked, resized);
        assertEquals(context.getCacheDir(), resized.getParentFile());
        // Only the prefix and the extension are fixed; the middle of the name is left unchecked.
        assertTrue(resized.getName().startsWith("image-") && resized.getName().endsWith(".jpg"));
        assertTrue(resized.length() > 0);
        // The resize must not move or delete the user's picked file.
        assertTrue(picked.exists());
    }
}
