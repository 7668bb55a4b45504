/*
 * Converts id-name pairs, regions and share info between entity and model types, and flattens an
 * answer's media into text and image lists. Every converter returns null for null input and
 * otherwise builds a new object, copying fields one by one. The region and share-map converters
 * call the pair and share-info converters for each nested field, so a null nested field stays
 * null.
 */
package com.netease.meixue.data.entity;

import com.netease.meixue.data.model.Answer;
import com.netease.meixue.data.model.IdNamePair;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.data.model.Media;
import com.netease.meixue.data.model.Regionalism;
import com.netease.meixue.data.model.ShareInfo;
import com.netease.meixue.data.model.ShareInfoMap;
import com.netease.meixue.data.model.TextMedia;

import java.util.LinkedList;
import java.util.List;

public final class TransformUtils {


    public static IdNamePairEntity getEntity(IdNamePair data) {
        IdNamePairEntity entity = null;
        if (data != null) {
            entity = new IdNamePairEntity();
            entity.id = data.id;
            entity.name = data.name;
        }
        return entity;
    }

    public static RegionalismEntity getEntity(Regionalism data) {
        RegionalismEntity entity = null;

        if (data != null) {
            entity = new RegionalismEntity();
            // Each nested pair is converted on its own, so a region with no city keeps null there
            // while province and section are still copied.
            entity.province = getEntity(data.province);
            entity.city = getEntity(data.city);
            entity.section = getEntity(data.section);
        }
        return entity;
    }

    public static IdNamePair getModel(IdNamePairEntity entity) {
        IdNamePair data = null;
        if (entity != null) {
            data = new IdNamePair();
            data.id = entity.id;
            data.name = entity.name;
        }
        return data;
    }

    public static Regionalism getModel(RegionalismEntity entity) {
        Regionalism data = null;

        if (entity != null) {
            data = new Regionalism();
            data.province = getModel(entity.province);
            data.city = getModel(entity.city);
            data.section = getModel(entity.section);
        }
        return data;
    }

    public static ShareInfo getModel(ShareInfoEntity entity) {
        ShareInfo data = null;
        if (entity != null) {
            data = new ShareInfo();
            data.imageUrl = entity.imageUrl;
            data.shareTitle = entity.shareTitle;
            data.shareUrl = entity.shareUrl;
            data.subTitle = entity.subTitle;
            data.resId = entity.resId;
            data.resType = entity.resType;
            data.isDefaultImage = entity.isDefaultImage;
        }
        return data;
    }

    public static ShareInfoMap getModel(ShareInfoMapEntity entity){
        ShareInfoMap data = null;
        if (entity != null){
            data = new ShareInfoMap();
            // Both sides go through getModel(ShareInfoEntity), so either one may be null
            // independently of the other.
            data.externShareInfo = getModel(entity.externShareInfo);
            data.inappShareInfo = getModel(entity.inappShareInfo);
        }
        return data;
    }

    /**
     * Mutates and returns the same answer: the contents of text media are joined with no separator
     * into description, and the URLs of image media go into images in order. Example: medias [Text
     * "a", Image u1, Text "b"] gives description "ab" and images [u1]. Media of other kinds are
     * skipped, and nothing changes when answer or its medias is null.
     */
    public static Answer generateListAnswer(Answer answer) {

        if (answer != null && answer.medias != null) {
            StringBuilder child = new StringBuilder();
            List<String> childImages = new LinkedList<>();

            for (Media media : answer.medias) {
                if (media instanceof TextMedia) {
                    child.append(((TextMedia) media).content);
                } else if (media instanceof ImageMedia) {
                    childImages.add(((ImageMedia) media).url);
                }
            }
            // Overwrites any existing description and images, leaving an empty string and an empty
            // list when medias holds neither kind.
            answer.description = child.toString();
            answer.images = childImages;
        }
        return answer;
    }
}
