package com.netease.meixue.data.api2;

import com.netease.meixue.data.model.ExtShareResultParams;
import com.netease.meixue.data.model.LongShareImageModel;
import com.netease.meixue.data.model.ShareInfoMap;

import h.d_2;

public interface ShareService {
    /**
     * The article is keyed by a String articleId and an int articleType here and in the other
     * share calls.
     */
    d_2<Void> sendShare(String articleId, String platform, int articleType);

    d_2<ShareInfoMap> getShareInfoMap(String articleId, int articleType);

    /**
     * The response carries no value.
     */
    d_2<Void> reportShareResult(ExtShareResultParams bean);

    d_2<LongShareImageModel> getLongShareImage(String articleId, int articleType);
}
