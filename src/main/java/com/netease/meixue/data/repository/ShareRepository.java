/*
 * Wraps the share-related MeixueApi calls as RxJava 1 observables, turning each ResultEntity into
 * its payload or an error. sendShare and getLongShareImage compare the status code directly and
 * throw ApiException. getShareInfoMap and reportShareResult delegate to checkResult, inherited
 * from BaseRemote. getShareInfoMap then converts the entity into a ShareInfoMap with
 * TransformUtils.getModel in a second map step.
 */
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

@Singleton
public class ShareRepository extends BaseRemote implements ShareService {

    private final MeixueApi api;

    @Inject
    public ShareRepository(MeixueApi api) {
        this.api = api;
    }

    /**
     * Builds InternalShareParams with the platform name stored in content. Only code 200 counts as
     * success, and the emitted value is the Void result.
     */
    @Override
    public rx.Observable<Void> sendShare(String resourceId, String platform, int type) {
        InternalShareParams params = new InternalShareParams();
        params.resId = resourceId;
        params.content = platform;
        params.type = type;

        return api.postShare(params)
                .map(new rx.functions.Func1<ResultEntity<Void>, Void>() {
                    @Override
                    public Void call(ResultEntity<Void> entity) {
                        if (entity.code == 200) {
                            return entity.result;
                        } else {
                            throw new ApiException(entity.code, entity.message);
                        }
                    }
                });
    }

    @Override
    public rx.Observable<ShareInfoMap> getShareInfoMap(String id, int type) {
        return api.getShareInfo(id, type).map(new rx.functions.Func1<ResultEntity<ShareInfoMapEntity>, ShareInfoMapEntity>() {
            @Override
            public ShareInfoMapEntity call(ResultEntity<ShareInfoMapEntity> entity) {
                // The check runs before result is read, so a failed response never reaches the
                // model conversion in the next map.
                checkResult(entity);
                return entity.result;
            }
        }).map(new rx.functions.Func1<ShareInfoMapEntity, ShareInfoMap>() {
            @Override
            public ShareInfoMap call(ShareInfoMapEntity e) {
                return TransformUtils.getModel(e);
            }
        });
    }

    @Override
    public rx.Observable<Void> reportShareResult(ExtShareResultParams result) {
        return api.postExternalShare(result).map(new rx.functions.Func1<ResultEntity<Void>, Void>() {
            @Override
            public Void call(ResultEntity<Void> entity) {
                // The payload is discarded, and the stream emits null once the check passes.
                checkResult(entity, false);
                return null;
            }
        });
    }

    @Override
    public rx.Observable<LongShareImageModel> getLongShareImage(String shareType, int resourceType) {
        return api.getShareImage(shareType, resourceType).map(new rx.functions.Func1<ResultEntity<LongShareImageModel>, LongShareImageModel>() {
            @Override
            public LongShareImageModel call(ResultEntity<LongShareImageModel> entity) {
                // Codes 200 and 1012 both emit the result; every other code becomes an
                // ApiException carrying the response message.
                if (entity.code == 200 || entity.code == 1012) {
                    return entity.result;
                } else {
                    throw new ApiException(entity.code, entity.message);
                }
            }
        });
    }
}
