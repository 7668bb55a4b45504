/*
 * Uploads local images to NOS object storage and emits one Image per upload. It gives each entity
 * a UUID-based object name and asks the API for one upload token per name. It then zips the token
 * stream with the entities and names by position, so the nth token serves the nth image.
 * uploadToNos compresses, measures and uploads each triple synchronously, and only an HTTP 200
 * result becomes an Image keyed as bucket/objectName. Missing tokens or a failed upload end the
 * whole stream with an error.
 */
package com.netease.meixue.data.repository;

import android.content.Context;
import android.graphics.Point;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.cloud.nos.android.core.CallRet;
import com.netease.cloud.nos.android.core.Callback;
import com.netease.cloud.nos.android.core.UploadTaskExecutor;
import com.netease.cloud.nos.android.core.NosUploader;
import com.netease.cloud.nos.android.core.WanNOSObject;
import com.netease.cloud.nos.android.util.LogUtil;
import com.netease.cloud.nos.android.util.Util;
import com.netease.meixue.R;
import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.entity.NosImgEntity;
import com.netease.meixue.data.entity.ResultEntity;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.file.FileUtils;
import com.netease.meixue.data.image.ImageUtils;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.NosImage;
import com.netease.meixue.data.model.NosToken;
import com.netease.meixue.data.api2.ImageService;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

@Singleton
public class NosImageUploader2 implements ImageService<NosImgEntity> {
    private final String tag = getClass().getSimpleName();
    private final MeixueApi apiService;

    @Inject
    public NosImageUploader2(MeixueApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<Image> uploadImage(List<NosImgEntity> imgForUploadEntityList,
                                         TaskExecutor taskExecutor) {
        // A null or empty list returns null instead of an Observable, so callers must check before
        // subscribing.
        if (imgForUploadEntityList == null || imgForUploadEntityList.size() == 0) {
            return null;
        }

        return buildUploadObservable(imgForUploadEntityList, taskExecutor);
    }

    private Observable<Image> buildUploadObservable(List<NosImgEntity> list,
                                                    TaskExecutor taskExecutor) {
        List<String> nameList = new ArrayList<>();
        for (NosImgEntity nosImgEntity : list) {
            // Random UUID names keep object keys distinct across images and uploads.
            String name = String.valueOf(UUID.randomUUID());
            String path = FileUtils.getFilePath(nosImgEntity.getContext(), nosImgEntity.getUri());

            // keep a short file extension on the generated name
            if (path != null) {
                String fileL = path.toLowerCase();
                int lastDot = fileL.lastIndexOf(".");
                if (lastDot >= 0) {
                    String ext = fileL.substring(lastDot);
                    // Only extensions of up to four characters, counting the dot, are kept.
                    // "/x/IMG.JPG" gives ".jpg", which is appended; ".jpeg" is too long, so the
                    // name stays a bare UUID.
                    if (ext.length() <= 4) {
                        name += ext;
                    }
                }
            }

            nameList.add(name);
        }

        // zip stops at its shortest source, so the number of Images equals the number of tokens
        // when fewer tokens than names arrive. The token request is subscribed on the given
        // executor. Because the other two sources emit at once, the zip function and its blocking
        // upload run on the thread that delivers each token.
        return Observable.zip(getNosTokens(nameList).subscribeOn(Schedulers.from(taskExecutor)),
                Observable.from(list),
                Observable.from(nameList),
                new Func3<NosToken, NosImgEntity, String, Image>() {
                    @Override
                    public Image call(NosToken nosToken, NosImgEntity nosImgEntity, String nameKey) {
                        // An item whose upload did not return HTTP 200 ends the stream with an
                        // error, so the caller's upload-error path runs.
                        Image image = null;
                        // uploadToNos fills in width, height and byte count; uri and key are set
                        // only after a 200 response.
                        NosImage nosImage = new NosImage(null);
                        CallRet nosResult = uploadToNos(nosImgEntity, nosToken, nameKey, nosImage);
                        if (nosResult != null && nosResult.getHttpCode() == HttpURLConnection.HTTP_OK
                                && nosImgEntity != null) {
                            WanNOSObject nosObject = nosImgEntity.getWanNOSObject();
                            if (nosObject != null) {
                                nosImage.setUri(nosImgEntity.getUri().toString());
                                // uploadToNos stored the bucket and object name on the entity's
                                // WanNOSObject, so bucket "b" and name "n.jpg" give the key
                                // "b/n.jpg".
                                nosImage.setKey(nosObject.getNosBucketName() + "/" + nosObject.getNosObjectName());

                                image = nosImage;
                            }
                        }

                        if (image == null) {
                            throw new ApiException(nosImgEntity.getContext().getString(R.string.upload_failed));
                        }
                        return image;
                    }
                });
    }

    /**
     * Turns the token response into a stream of single tokens in list order. A response with no
     * result becomes an error rather than an empty stream.
     */
    public Observable<NosToken> getNosTokens(List<String> nameList) {
        return apiService.getNosTokens(nameList)
                .map(new Func1<ResultEntity<List<NosToken>>, List<NosToken>>() {
                    @Override
                    public List<NosToken> call(ResultEntity<List<NosToken>> listResultEntity) {
                        return listResultEntity.hasResult() ? listResultEntity.result : null;
                    }
                })
                .flatMap(new Func1<List<NosToken>, Observable<NosToken>>() {
                    @Override
                    public Observable<NosToken> call(List<NosToken> nosTokens) {
                        return nosTokens != null ? Observable.from(nosTokens)
                                : Observable.<NosToken>error(new RuntimeException("获取nos token异常"));
                    }
                });
    }

    /**
     * 上传图片 ，返回niosresult
     */
    private CallRet uploadToNos(NosImgEntity entity, NosToken nosToken, String name,
                            NosImage image) {
        try {
            // Looper.prepare throws if this thread already has a Looper, as a reused executor
            // thread will. The catch lets later uploads continue.
            Looper.prepare();
        } catch (Exception e) {
            // the looper may already be prepared on this thread
        }
        final Context context = entity.getContext();
        // Uploads the compressed cache copy, not the original file. An empty path returns null,
        // which the zip function turns into an upload-failed ApiException.
        String temp = ImageUtils.getCompressedCachePath(context, FileUtils.getFilePath(context, entity.getUri()));

        if (TextUtils.isEmpty(temp)) {
            return null;
        }

        Point point = ImageUtils.getImageSize(temp);
        if (point != null) {
            image.setWidth(point.x);
            image.setHeight(point.y);
        }

        File file = FileUtils.getFile(temp);
        // The byte count is that of the compressed file.
        image.setByteCount(file.length());

        UploadTaskExecutor nosUploader = null;
        CallRet nosResult = null;

        if (context == null) {
            throw new ApiException("context cannot be null");
        }
        try {
            // Reusing the entity's WanNOSObject lets the zip function later read the bucket and
            // object name set here.
            WanNOSObject nosObject = entity.getWanNOSObject();
            if (nosObject == null) {
                nosObject = new WanNOSObject();
                entity.setWanNOSObject(nosObject);
            }

            // The substring checks run in the order gif, jpg, mp4, so a later match overrides an
            // earlier one. A ".png" or ".jpeg" name sets no content type here.
            String fileName = file.getName().toLowerCase();
            if (fileName.contains(".gif")) {
                nosObject.setContentType("image/gif");
            }
            if (fileName.contains(".jpg")) {
                nosObject.setContentType("image/jpeg");
            }
            if (fileName.contains(".mp4")) {
                nosObject.setContentType("video/mp4");
            }
            nosObject.setNosBucketName(nosToken.bucket);
            nosObject.setNosObjectName(name);
            nosObject.setUploadToken(nosToken.token);

            nosUploader = NosUploader.putFile(context, file, file.getAbsoluteFile(), null, nosObject, new Callback() {
                @Override
                public void onUploadContextCreate(Object data, String errorMessage, String errorCode) {
                    Util.setData(context, data.toString(), errorCode);
                }

                @Override
                public void onProcess(Object data, long bytesWritten, long bytesTotal) {
                    LogUtil.info(tag, "on process: " + bytesWritten + ", total: " + bytesTotal);
                }

                @Override
                public void onSuccess(CallRet result) {
                }

                @Override
                public void onFailure(CallRet result) {
                }

                @Override
                public void onCanceled(CallRet result) {
                }
            });

            // get blocks until the upload finishes and returns its CallRet, so the result comes
            // from here and not from the empty callbacks.
            nosResult = nosUploader.get();
            LogUtil.log(tag, "https get code: " + nosResult.getHttpCode() + ", https get method resut: " + nosResult.getResponse());

            nosUploader.cancel();
            return nosResult;
        } catch (com.netease.cloud.nos.android.exception.InvalidParameterException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any exception during setup or upload is printed and reported as null, which the zip
        // function treats as a failed upload.
        return null;
    }
}
