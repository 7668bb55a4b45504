/*
 * Stand-in for BigImageViewer's Fresco image loader (no registry serves it): fetches an image's
 * bytes through the app's Fresco pipeline into a cache file and hands the file to BigImageView.
 * Local files are handed on as they are.
 */
package com.github.piasy.biv.loader.fresco;

import android.content.Context;
import android.net.Uri;
import android.util.SparseArray;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.github.piasy.biv.loader.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class FrescoImageLoader implements ImageLoader {

    private final File cacheDir;
    private final SparseArray<DataSource<?>> requests = new SparseArray<>();

    private FrescoImageLoader(Context context) {
        cacheDir = new File(context.getCacheDir(), "big_images");
    }

    public static FrescoImageLoader with(Context context) {
        return new FrescoImageLoader(context.getApplicationContext());
    }

    @Override
    public void loadImage(final int requestId, final Uri uri, final Callback callback) {
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            callback.onCacheHit(requestId, file);
            callback.onSuccess(file);
            return;
        }
        // The cached file lives in this loader's own big_images directory and is named from the
        // URI's hash code. The library's loader instead looks the request up in Fresco's main disk
        // cache and hands that file on.
        final File file = new File(cacheDir, Integer.toHexString(uri.toString().hashCode()));
        if (file.isFile()) {
            callback.onCacheHit(requestId, file);
            callback.onSuccess(file);
            return;
        }
        callback.onCacheMiss(requestId, file);
        callback.onStart();
        DataSource<CloseableReference<PooledByteBuffer>> source =
            Fresco.getImagePipeline().fetchEncodedImage(ImageRequest.fromUri(uri), this);
        requests.put(requestId, source);
        source.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
            @Override
            protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                if (!dataSource.isFinished()) {
                    return;
                }
                requests.remove(requestId);
                CloseableReference<PooledByteBuffer> result = dataSource.getResult();
                try {
                    if (result == null) {
                        throw new IllegalStateException("no image at " + uri);
                    }
                    write(new PooledByteBufferInputStream(result.get()), file);
                    callback.onFinish();
                    callback.onSuccess(file);
                } catch (Exception e) {
                    callback.onFinish();
                    callback.onFail(e);
                } finally {
                    CloseableReference.closeSafely(result);
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                requests.remove(requestId);
                callback.onFinish();
                callback.onFail(new Exception(dataSource.getFailureCause()));
            }

            @Override
            public void onProgressUpdate(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                callback.onProgress((int) (dataSource.getProgress() * 100));
            }
        }, CallerThreadExecutor.getInstance());
    }

    private static void write(InputStream in, File file) throws Exception {
        file.getParentFile().mkdirs();
        File part = new File(file.getPath() + ".part");
        try (OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        if (!part.renameTo(file)) {
            throw new IllegalStateException("cannot keep " + file);
        }
    }

    @Override
    public void prefetch(Uri uri) {
        // This fills Fresco's disk cache, which loadImage here never checks, so unlike the library
        // a prefetched image still reports a cache miss and is copied into big_images on its first
        // load.
        Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(uri), this);
    }

    @Override
    public void cancel(int requestId) {
        DataSource<?> source = requests.get(requestId);
        if (source != null) {
            requests.remove(requestId);
            source.close();
        }
    }

    @Override
    public void cancelAll() {
        for (int i = 0; i < requests.size(); i++) {
            requests.valueAt(i).close();
        }
        requests.clear();
    }
}
