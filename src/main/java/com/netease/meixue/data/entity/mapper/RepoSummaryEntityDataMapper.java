/*
 * Turns repository summary entities from the data layer into RepoSummary models, one at a time or
 * as a list. It copies scalar fields and delegates authors to the user mapper and tags to the tag
 * mapper. The list method applies the single conversion to each element in order. No state is kept
 * besides the two injected mappers.
 */
package com.netease.meixue.data.entity.mapper;

import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.netease.meixue.data.entity.RepoEntity;
import com.netease.meixue.data.entity.RepoSummaryEntity;
import com.netease.meixue.data.entity.TagEntity;
import com.netease.meixue.data.model.Repo;
import com.netease.meixue.data.model.RepoSummary;
import com.netease.meixue.data.model.Tag;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class RepoSummaryEntityDataMapper {

    private final UserEntityDataMapper mUserEntityDataMapper;
    private final TagEntityDataMapper mTagEntityDataMapper;

    @Inject
    RepoSummaryEntityDataMapper(UserEntityDataMapper userEntityDataMapper, TagEntityDataMapper tagEntityDataMapper) {
        mUserEntityDataMapper = userEntityDataMapper;
        mTagEntityDataMapper = tagEntityDataMapper;
    }

    public RepoSummary transform(RepoEntity repoEntity) {
        RepoSummary repo = new RepoSummary();
        return repo;
    }

    public RepoEntity transform(Repo repo) {
        RepoEntity repoEntity = new RepoEntity();
        return repoEntity;
    }

    /**
     * A null entity gives an empty RepoSummary, never null.
     */
    public RepoSummary transform(RepoSummaryEntity repoSummaryEntity) {
        RepoSummary repoSummary = new RepoSummary();
        if (repoSummaryEntity != null) {
            repoSummary.setId(repoSummaryEntity.id);
            repoSummary.setTitle(repoSummaryEntity.title);
            repoSummary.setAuthor(mUserEntityDataMapper.transform(repoSummaryEntity.author));
            // Three cover sources are checked in order, and each non-empty one overwrites the
            // last, so backgroundUrl beats imageUrl, which beats cover. For example, with cover
            // and imageUrl set and backgroundUrl empty, imageUrl becomes the cover. If all three
            // are empty, the cover is not set at all.
            if (!TextUtils.isEmpty(repoSummaryEntity.cover)) {
                repoSummary.setCover(repoSummaryEntity.cover);
            }
            if (!TextUtils.isEmpty(repoSummaryEntity.imageUrl)) {
                repoSummary.setCover(repoSummaryEntity.imageUrl);
            }
            if (!TextUtils.isEmpty(repoSummaryEntity.backgroundUrl)) {
                repoSummary.setCover(repoSummaryEntity.backgroundUrl);
            }
            repoSummary.setCoverAttachmentUrl(repoSummaryEntity.coverAttachmentUrl);
            repoSummary.setProductCount(repoSummaryEntity.productCount);
            repoSummary.setReadCount(repoSummaryEntity.readCount);
            repoSummary.setEssenceStatus(repoSummaryEntity.essenceStatus);
            repoSummary.setLikeCount(repoSummaryEntity.likeCount);
            repoSummary.setPraiseCount(repoSummaryEntity.praiseCount);
            repoSummary.setCoverImageSource(repoSummaryEntity.coverImageSource);
            repoSummary.setPrivate(repoSummaryEntity.privacy);

            repoSummary.setType(repoSummaryEntity.type);

            // Tags remain null when the entity carries none, so an absent list stays
            // distinguishable from an empty one.
            List<Tag> tags = null;
            if (repoSummaryEntity.tags != null) {
                tags = Lists.newArrayList();
                for (TagEntity entity : repoSummaryEntity.tags) {
                    tags.add(mTagEntityDataMapper.transform(entity));
                }
            }
            repoSummary.setTags(tags);

            repoSummary.setPvid(repoSummaryEntity.pvid);
            repoSummary.setAbtest(repoSummaryEntity.abtest);
            repoSummary.setTimeTip(repoSummaryEntity.timeTip);
        }
        return repoSummary;
    }

    /**
     * Always returns a list, empty for null input. A null element is mapped to an empty
     * RepoSummary rather than skipped.
     */
    public List<RepoSummary> transform(Collection<RepoSummaryEntity> repoSummaryEntityList){
        List<RepoSummary> repoSummaryList= Lists.newArrayList();
        if(repoSummaryEntityList != null){
            for (RepoSummaryEntity entity : repoSummaryEntityList) {
                repoSummaryList.add(transform(entity));
            }
        }
        return repoSummaryList;
    }

}
