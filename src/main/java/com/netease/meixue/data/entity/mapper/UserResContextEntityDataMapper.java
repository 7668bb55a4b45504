/*
 * Converts a UserResContextEntity into a UserResContext, copying note id, product id, SKU key,
 * user id, note score and note update time through setters. It never returns null and gives an
 * unfilled context for null input.
 */
package com.netease.meixue.data.entity.mapper;

import com.netease.meixue.data.entity.UserResContextEntity;
import com.netease.meixue.data.model.UserResContext;

import javax.inject.Inject;

public class UserResContextEntityDataMapper {

    @Inject
    UserResContextEntityDataMapper() {
    }

    /**
     * The constructor and this method are package-private, so only code in this package can call
     * them.
     */
    UserResContext transformToUserResContext(UserResContextEntity entity) {
        UserResContext userResContext = new UserResContext();
        if (entity != null) {
            userResContext.setNoteId(entity.noteId);
            userResContext.setProductId(entity.productId);
            userResContext.setSkuKey(entity.skuKey);
            userResContext.setUserId(entity.userId);
            userResContext.setNoteScore(entity.noteScore);
            userResContext.setNoteUpdateTime(entity.noteUpdateTime);
        }

        return userResContext;
    }
}
