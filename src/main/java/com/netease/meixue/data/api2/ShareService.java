/*
 * Declares Rx calls for sharing an article identified by an id String and an int article type:
 * sending a share for a platform, fetching a ShareInfoMap or a long share image, and reporting a
 * share result bean.
 */
package com.netease.meixue.data.api2;

import com.netease.meixue.data.model.ExtShareResultParams;
import com.netease.meixue.data.model.LongShareImageModel;
import com.netease.meixue.data.model.ShareInfoMap;

import rx.Observable;

public interface ShareService {
    Observable<Void> sendShare(String articleId, String platform, int articleType);

    Observable<ShareInfoMap> getShareInfoMap(String articleId, int articleType);

    Observable<Void> reportShareResult(ExtShareResultParams bean);

    Observable<LongShareImageModel> getLongShareImage(String articleId, int articleType);
}
