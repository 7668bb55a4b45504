package com.netease.meixue.data.repository;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.netease.cloud.nos.android.b.b_2;
import com.netease.cloud.nos.android.b.c_2;
import com.netease.cloud.nos.android.b.g_2;
import com.netease.cloud.nos.android.b.h_2;
import com.netease.cloud.nos.android.b.i_2;
import com.netease.cloud.nos.android.g.d_2;
import com.netease.cloud.nos.android.g.f_2;
import com.netease.meixue.data.entity.NosImgEntity;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UploadEntryService;
import com.netease.meixue.data.utils.FileUtils;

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

    private b_2 uploadSingle(final NosImgEntity entity) {
        final b_2 responseReqMethod;

        try {
            Looper.prepare();
        } catch (Exception e) {
        }

        final Context context = entity.getContext();
        final Uri uri = entity.getUri();
        String path = FileUtils.getPath(context, uri);
        File file = FileUtils.getFile(path);

        long expireTime = System.currentTimeMillis() / 1000 + 10 * 12 * 30 * 24 * 60 * 60;

        // 生成一个上传的句柄，句柄可以设置上传的文件，属于哪个bucket和生成URL的header头
        if (context == null) {
            throw new ApiException("context cannot be null");
        }

        try {
            final g_2 req;

            final String token = UUID.randomUUID() + "";
            final String methodStr = "";
            final String header = "";
            final i_2 obj;

            i_2 temp = entity.getWanNOSObject();
            if (temp == null) {
                temp = new i_2();
                entity.setWanNOSObject(temp);
            }
            obj = temp;
            obj.a("application/vnd.android.package-archive");

            String objName = file.getName();
            String bucketName = "beauty";
            String accesskey = "YOUR_NOS_ACCESS_KEY";
            String secretKey = "YOUR_NOS_SECRET_KEY";

            String newToken = f_2.a(bucketName, objName, expireTime, accesskey,
                    secretKey, header, methodStr);

            obj.c(bucketName);
            obj.d(objName);
            obj.b(newToken);
            req = h_2.a(context, file, file.getAbsoluteFile(), null, obj, new c_2() {
                @Override
                public void a(Object o, String err_code, String err_msg) {
                    f_2.a(context, o.toString(), err_msg);
                }

                @Override
                public void a(b_2 response) {

                }

                @Override
                public void a(Object o, long value, long total) {
                    d_2.b(TAG, "on process: " + value + ", total: " + total);
                }

                @Override
                public void b(b_2 response) {

                }

                @Override
                public void c(b_2 response) {
                }
            });
            responseReqMethod = req.a();
            d_2.c(TAG, "https get code: " + responseReqMethod.a()
                    + ", https get method resut: " + responseReqMethod.b());
            req.b();

            return responseReqMethod;
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (com.netease.cloud.nos.android.c.b_2 e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private h.d_2<Map.Entry<String, String>> uploadAll(List<NosImgEntity> entities,
            final TaskExecutor executor) {
        return h.d_2.a(entities).b(
                new h.c.e_2<NosImgEntity, h.d_2<Map.Entry<String, String>>>() {
                    @Override
                    public h.d_2<Map.Entry<String, String>> a(final NosImgEntity entity) {
                        return h.d_2.a(new h.d_2.a_2<Map.Entry<String, String>>() {
                            @Override
                            public void a(h.j<? super Map.Entry<String, String>> subscriber) {
                                b_2 result = uploadSingle(entity);

                                if (result != null && result.a() == 200) {
                                    if (entity != null) {
                                        i_2 obj = entity.getWanNOSObject();
                                        if (obj != null) {
                                            subscriber.a_(
                                                    new AbstractMap.SimpleEntry<>(
                                                            entity.getUri().toString(),
                                                            obj.f())
                                            );
                                        }
                                    }
                                    subscriber.W_();
                                } else {
                                    subscriber.a(new Exception("error"));
                                }
                            }
                        }).b(h.g.a_2.a(executor));
                    }
                });
    }

    @Override
    public h.d_2<Map.Entry<String, String>> uploadEntries(List<NosImgEntity> nosImgEntities,
                                                          final TaskExecutor executor) {
        if (nosImgEntities == null || nosImgEntities.size() == 0) {
            return null;
        }

        return uploadAll(nosImgEntities, executor);
    }
}
