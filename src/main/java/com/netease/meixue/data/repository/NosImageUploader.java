/*
 * Uploads a list of local images to NOS object storage and emits, for each successful upload, the
 * image's Uri paired with the object name it was stored under. uploadEntries passes the list to
 * uploadAll, which makes one Observable per entity, runs each on the caller's TaskExecutor and
 * merges them. Each of those Observables calls uploadSingle, which resolves the Uri to a File,
 * signs a token, fills the entity's WanNOSObject and returns the NOS task result. The WanNOSObject
 * is the state the two methods share: uploadSingle writes it and uploadAll reads the object name
 * back.
 */
package com.netease.meixue.data.repository;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.netease.cloud.nos.android.core.CallRet;
import com.netease.cloud.nos.android.core.Callback;
import com.netease.cloud.nos.android.core.UploadTaskExecutor;
import com.netease.cloud.nos.android.core.NosUploader;
import com.netease.cloud.nos.android.core.WanNOSObject;
import com.netease.cloud.nos.android.util.LogUtil;
import com.netease.cloud.nos.android.util.Util;
import com.netease.meixue.data.entity.NosImgEntity;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UploadEntryService;
import com.netease.meixue.data.file.FileUtils;

import java.io.File;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;

/**
 * Uploader 实现类
 */
@Singleton
public class NosImageUploader implements UploadEntryService<NosImgEntity> {

    final private String TAG = getClass().getSimpleName();

    @Inject
    public NosImageUploader() {
    }

    /**
     * Returns the NOS CallRet, or null if any exception is thrown inside the main try block;
     * uploadAll treats null the same as a failed HTTP code.
     */
    private CallRet uploadSingle(final NosImgEntity entity) {
        final CallRet responseReqMethod;

        try {
            // Looper.prepare() throws if the current thread already has a Looper, which happens
            // when a pooled executor thread runs a second upload; swallowing the exception lets
            // that case continue.
            Looper.prepare();
        } catch (Exception e) {
        }

        final Context context = entity.getContext();
        final Uri uri = entity.getUri();
        String path = FileUtils.getPath(context, uri);
        File file = FileUtils.getFile(path);

        // Expiry is in Unix seconds: 10 * 12 * 30 * 24 * 60 * 60 = 311,040,000 seconds, added to
        // the current time.
        long expireTime = System.currentTimeMillis() / 1000 + 10 * 12 * 30 * 24 * 60 * 60;

        // 生成一个上传的句柄，句柄可以设置上传的文件，属于哪个bucket和生成URL的header头
        if (context == null) {
            throw new ApiException("context cannot be null");
        }

        try {
            final UploadTaskExecutor req;

            final String token = UUID.randomUUID() + "";
            final String methodStr = "";
            final String header = "";
            final WanNOSObject obj;

            // An existing WanNOSObject on the entity is reused and its fields overwritten;
            // otherwise a new one is attached, so uploadAll can later read from this same
            // instance.
            WanNOSObject temp = entity.getWanNOSObject();
            if (temp == null) {
                temp = new WanNOSObject();
                entity.setWanNOSObject(temp);
            }
            obj = temp;
            String mimeType = context.getContentResolver().getType(uri);
            obj.setContentType(mimeType != null ? mimeType : "image/jpeg");

            // The NOS object name is the local file's name, so two files with the same name get
            // the same object name in the bucket.
            String objName = file.getName();
            String bucketName = "beauty";
            String accesskey = "YOUR_NOS_ACCESS_KEY";
            String secretKey = "YOUR_NOS_SECRET_KEY";

            String newToken = Util.makeUploadToken(bucketName, objName, expireTime, accesskey,
                    secretKey, header, methodStr);

            obj.setNosBucketName(bucketName);
            obj.setNosObjectName(objName);
            obj.setUploadToken(newToken);
            req = NosUploader.putFile(context, file, file.getAbsoluteFile(), null, obj, new Callback() {
                @Override
                public void onUploadContextCreate(Object o, String err_code, String err_msg) {
                    Util.setData(context, o.toString(), err_msg);
                }

                @Override
                public void onSuccess(CallRet response) {

                }

                @Override
                public void onProcess(Object o, long value, long total) {
                    LogUtil.info(TAG, "on process: " + value + ", total: " + total);
                }

                @Override
                public void onFailure(CallRet response) {

                }

                @Override
                public void onCanceled(CallRet response) {
                }
            });
            // The CallRet from get() is returned, and its HTTP code decides success in uploadAll;
            // the task is cancelled only after that result has been read.
            responseReqMethod = req.get();
            LogUtil.log(TAG, "https get code: " + responseReqMethod.getHttpCode()
                    + ", https get method resut: " + responseReqMethod.getResponse());
            req.cancel();

            return responseReqMethod;
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (com.netease.cloud.nos.android.exception.InvalidParameterException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * flatMap merges the per-entity streams, each subscribed on Schedulers.from(executor), so
     * uploads can overlap as far as the executor allows and results arrive in completion order,
     * not list order.
     */
    private rx.Observable<Map.Entry<String, String>> uploadAll(List<NosImgEntity> entities,
            final TaskExecutor executor) {
        return rx.Observable.from(entities).flatMap(
                new rx.functions.Func1<NosImgEntity, rx.Observable<Map.Entry<String, String>>>() {
                    @Override
                    public rx.Observable<Map.Entry<String, String>> call(final NosImgEntity entity) {
                        return rx.Observable.create(new rx.Observable.OnSubscribe<Map.Entry<String, String>>() {
                            @Override
                            public void call(rx.Subscriber<? super Map.Entry<String, String>> subscriber) {
                                CallRet result = uploadSingle(entity);

                                // Success means a non-null CallRet with HTTP code 200; any other
                                // code, or a null from a caught exception, goes to onError.
                                if (result != null && result.getHttpCode() == 200) {
                                    if (entity != null) {
                                        WanNOSObject obj = entity.getWanNOSObject();
                                        if (obj != null) {
                                            // Each emitted pair has Uri.toString() as its key and
                                            // the object name set by uploadSingle as its value.
                                            subscriber.onNext(
                                                    new AbstractMap.SimpleEntry<>(
                                                            entity.getUri().toString(),
                                                            obj.getNosObjectName())
                                            );
                                        }
                                    }
                                    subscriber.onCompleted();
                                } else {
                                    // One failed upload ends the whole merged stream, because
                                    // flatMap forwards the first onError.
                                    subscriber.onError(new Exception("error"));
                                }
                            }
                        }).subscribeOn(rx.schedulers.Schedulers.from(executor));
                    }
                });
    }

    @Override
    public rx.Observable<Map.Entry<String, String>> uploadEntries(List<NosImgEntity> nosImgEntities,
                                                          final TaskExecutor executor) {
        // A null or empty list returns null rather than an empty Observable, so callers must check
        // for null before subscribing.
        if (nosImgEntities == null || nosImgEntities.size() == 0) {
            return null;
        }

        return uploadAll(nosImgEntities, executor);
    }
}
