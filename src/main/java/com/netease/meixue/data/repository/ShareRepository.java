package com.netease.meixue.data.repository;

import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.entity.ResultEntity;
import com.netease.meixue.data.entity.ShareInfoMapEntity;
import com.netease.meixue.data.entity.TransformUtils;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.model.ExtShareResultParams;
import com.netease.meixue.data.model.InternalShareParams;
import com.netease.meixue.data.model.LongShareImageModel;
import com.netease.meixue.data.model.ShareInfoMap;
import com.netease.meixue.data.remote.BaseRemote;
import com.netease.meixue.data.api2.ShareService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A singleton wrapper for the share endpoints. It relies on checkResult from BaseRemote for two of
 * its responses.
 */
@Singleton
public class ShareRepository extends BaseRemote implements ShareService {

    private final MeixueApi api;

    @Inject
    public ShareRepository(MeixueApi api) {
        this.api = api;
    }

    @Override
    public h.d_2<Void> sendShare(String resourceId, String platform, int type) {
        // The platform name goes into the content field of the request.
        InternalShareParams params = new InternalShareParams();
        params.resId = resourceId;
        params.content = platform;
        params.type = type;

        return api.postShare(params)
                .c(new h.c.e_2<ResultEntity<Void>, Void>() {
                    @Override
                    public Void a(ResultEntity<Void> entity) {
                        // Only code 200 counts as success here. This is tested directly, not
                        // through isOk.
                        if (entity.code == 200) {
                            return entity.result;
                        } else {
                            throw new ApiException(entity.code, entity.message);
                        }
                    }
                });
    }

    @Override
    public h.d_2<ShareInfoMap> getShareInfoMap(String id, int type) {
        return api.getShareInfo(id, type).c(new h.c.e_2<ResultEntity<ShareInfoMapEntity>, ShareInfoMapEntity>() {
            @Override
            public ShareInfoMapEntity a(ResultEntity<ShareInfoMapEntity> entity) {
                // The response goes through checkResult before its result is read and converted.
                checkResult(entity);
                return entity.result;
            }
        }).c(new h.c.e_2<ShareInfoMapEntity, ShareInfoMap>() {
            @Override
            public ShareInfoMap a(ShareInfoMapEntity e) {
                return TransformUtils.getModel(e);
            }
        });
    }

    @Override
    public h.d_2<Void> reportShareResult(ExtShareResultParams result) {
        return api.postExternalShare(result).c(new h.c.e_2<ResultEntity<Void>, Void>() {
            @Override
            public Void a(ResultEntity<Void> entity) {
                checkResult(entity, false);
                // The response body is discarded, so the stream emits null.
                return null;
            }
        });
    }

    @Override
    public h.d_2<LongShareImageModel> getLongShareImage(String shareType, int resourceType) {
        return api.getShareImage(shareType, resourceType).c(new h.c.e_2<ResultEntity<LongShareImageModel>, LongShareImageModel>() {
            @Override
            public LongShareImageModel a(ResultEntity<LongShareImageModel> entity) {
                // Code 1012 is accepted the same way as 200, and its result is returned unchanged.
                if (entity.code == 200 || entity.code == 1012) {
                    return entity.result;
                } else {
                    throw new ApiException(entity.code, entity.message);
                }
            }
        });
    }
}
