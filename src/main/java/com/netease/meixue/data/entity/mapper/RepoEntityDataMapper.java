/*
 * Converts repository data between the network entity layer and the app's model layer, in both
 * directions. Entity-to-model methods copy scalar fields and hand nested authors, tags and media
 * items to the injected user, tag and media mappers. The list and recommendation methods loop over
 * their inputs and reuse the single-item conversions. The model-to-entity direction builds a
 * RepoEntity, drops empty or local content, and collects some products through the product mapper.
 * Besides its four collaborators the mapper keeps no state, so its methods can be called in any
 * order.
 */
package com.netease.meixue.data.entity.mapper;

import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.netease.meixue.data.entity.ImageEntity;
import com.netease.meixue.data.entity.MediaEntity;
import com.netease.meixue.data.entity.RepoEntity;
import com.netease.meixue.data.entity.RepoProductSummaryEntity;
import com.netease.meixue.data.entity.RepoRecommendEntity;
import com.netease.meixue.data.entity.TagEntity;
import com.netease.meixue.data.entity.TransformUtils;
import com.netease.meixue.data.entity.UserProductEntity;
import com.netease.meixue.data.entity.search.RepoSearchSummaryEntity;
import com.netease.meixue.data.model.IdNamePair;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.data.model.Media;
import com.netease.meixue.data.model.NosImage;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.ProductMedia;
import com.netease.meixue.data.model.ProductType;
import com.netease.meixue.data.model.Repo;
import com.netease.meixue.data.model.RepoRecommend;
import com.netease.meixue.data.model.RepoSearchSummary;
import com.netease.meixue.data.model.RepoSummary;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.data.model.TextMedia;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class RepoEntityDataMapper {

    /**
     * Collaborators are set once in the constructor. The product mapper is used only when a Repo
     * is converted back into a RepoEntity.
     */
    private final UserEntityDataMapper mUserEntityDataMapper;
    private final ProductEntityDataMapper mProductEntityDataMapper;
    private final MediaEntityDataMapper mMediaEntityDataMapper;
    private final TagEntityDataMapper mTagEntityDataMapper;

    @Inject
    RepoEntityDataMapper(
            UserEntityDataMapper userEntityDataMapper,
            ProductEntityDataMapper productEntityDataMapper,
            MediaEntityDataMapper mediaEntityDataMapper,
            TagEntityDataMapper tagEntityDataMapper
    ) {

        mUserEntityDataMapper = userEntityDataMapper;
        mProductEntityDataMapper = productEntityDataMapper;
        mMediaEntityDataMapper = mediaEntityDataMapper;
        mTagEntityDataMapper = tagEntityDataMapper;
    }

    /**
     * A null entity yields an empty Repo rather than null, so callers always get an object to read
     * from.
     */
    public Repo transform(RepoEntity repoEntity) {
        Repo repo = new Repo();
        if (repoEntity != null) {
            repo.setId(repoEntity.id);
            repo.setTitle(repoEntity.title == null ? null : repoEntity.title.trim());
            repo.setType(repoEntity.type);
            repo.setAuthor(mUserEntityDataMapper.transform(repoEntity.author));
            repo.setCoverImageSource(repoEntity.coverImageSource);
            repo.setCreateTimeline(repoEntity.createTimeline);
            repo.setAbtest(repoEntity.abtest);
            repo.setPvid(repoEntity.pvid);
            // Cover precedence: backgroundUrl is applied first, and a non-null cover object then
            // overwrites it. For example, if backgroundUrl is set and cover holds a key and url,
            // the Repo ends up with a NosImage built from that key and url. If cover is null, the
            // backgroundUrl image stays.
            if (!TextUtils.isEmpty(repoEntity.backgroundUrl)) {
                repo.setCover(new NosImage(repoEntity.backgroundUrl));
            }
            if (null != repoEntity.cover) {
                repo.setCover(new NosImage(repoEntity.cover.key, repoEntity.cover.url));
            }
            repo.setCoverAttachmentUrl(repoEntity.coverAttachmentUrl);
            repo.setProductCount(repoEntity.productCount);
            repo.setReadCount(repoEntity.readCount);
            repo.setLiked(repoEntity.collected);
            repo.setLikeCount(repoEntity.likeCount);
            repo.setCollectCount(repoEntity.collectCount);
            repo.setEssenceStatus(repoEntity.essenceStatus);
            repo.setCommentCount(repoEntity.commentCount);
            repo.setPrivate(repoEntity.privacy);
            repo.setShareCount(repoEntity.shareCount);
            repo.setModifyTime(repoEntity.timeTip);
            repo.setImageUrl(repoEntity.imageUrl);
            repo.setShareInfo(TransformUtils.getModel(repoEntity.shareInfo));
            repo.setShareInfoMap(TransformUtils.getModel(repoEntity.shareInfoMap));
            repo.setPraised(repoEntity.praised);
            repo.setPraiseCount(repoEntity.praiseCount);
            repo.setRecommendReason(repoEntity.recommendReason);

            if (repoEntity.skincareTag != null) {
                IdNamePair skincareTag = new IdNamePair();
                skincareTag.id = repoEntity.skincareTag.id;
                skincareTag.name = repoEntity.skincareTag.name;
                repo.setSkincareTag(skincareTag);
            }

            // Tags stay null, not empty, when the entity has no tag list, so an absent list stays
            // distinguishable from an empty one. The same holds for medias below.
            List<Tag> tags = null;
            if (repoEntity.tags != null) {
                tags = Lists.newArrayList();
                for (TagEntity entity : repoEntity.tags) {
                    tags.add(mTagEntityDataMapper.transform(entity));
                }
            }
            repo.setTags(tags);

            List<Media> medias = null;
            if (repoEntity.medias != null) {
                medias = Lists.newArrayList();
                for (MediaEntity entity : repoEntity.medias) {
                    medias.add(mMediaEntityDataMapper.transform(entity));
                }
            }
            repo.setContents(medias);
        }
        return repo;
    }

    /**
     * Unlike the single-repo conversion, a null entity returns null here. A null inner list leaves
     * repoRecommend.list unset, while the paging and tracking fields are still copied.
     */
    public RepoRecommend transform(RepoRecommendEntity repoRecommendEntity) {
        RepoRecommend repoRecommend = null;
        if (repoRecommendEntity != null) {
            repoRecommend = new RepoRecommend();
            repoRecommend.total = repoRecommendEntity.total;
            repoRecommend.hasNext = repoRecommendEntity.hasNext;
            repoRecommend.abtest = repoRecommendEntity.abtest;
            repoRecommend.pvid = repoRecommendEntity.pvid;

            if (repoRecommendEntity.list != null) {
                repoRecommend.list = new ArrayList<>();
                for (RepoEntity recommendEntity : repoRecommendEntity.list) {
                    repoRecommend.list.add(transform(recommendEntity));
                }
            }
        }
        return repoRecommend;
    }

    /**
     * repo must be non-null, since its getters are called without a check. Unlike the
     * entity-to-model direction, tags, medias and userProduct are always non-null lists, empty
     * when the Repo has nothing for them.
     */
    public RepoEntity transform(Repo repo) {
        RepoEntity repoEntity = new RepoEntity();
        repoEntity.id = repo.getId();
        repoEntity.title = repo.getTitle();
        repoEntity.type = repo.getType();
        // The title is copied first and trimmed afterwards, so a title made only of spaces becomes
        // an empty string rather than null.
        if (repoEntity.title != null) {
            repoEntity.title = repoEntity.title.trim();
        }
        repoEntity.createTimeline = repo.isCreateTimeline();
        Image image = repo.getCover();
        // Only a NosImage that is not local is sent, because the ImageEntity key comes from
        // NosImage.getKey(). A local image or any other Image subtype leaves cover null.
        if (image instanceof NosImage && !image.isLocal()) {
            repoEntity.cover = new ImageEntity(((NosImage) image).getKey(), image.getUri());
        }
        repoEntity.productCount = repo.getProductCount();

        List<TagEntity> tags = Lists.newArrayList();
        if (repo.getTags() != null) {
            for (Tag item : repo.getTags()) {
                tags.add(new TagEntity(item.getId(), item.getName()));
            }
        }
        repoEntity.tags = tags;

        List<MediaEntity> medias = Lists.newArrayList();
        List<UserProductEntity> products = Lists.newArrayList();
        if (repo.getContents() != null) {
            for (Media media : repo.getContents()) {
                // Text items with empty content and images still stored locally are skipped, so
                // they appear in neither medias nor products. For example, contents of [empty
                // text, local image, remote image] produce a single MediaEntity.
                if ((media instanceof TextMedia && ((TextMedia) media).content.length() == 0) ||
                         media instanceof ImageMedia && ((ImageMedia) media).isLocal()) {
                    continue;
                }
                medias.add(mMediaEntityDataMapper.transform(media, false));

                if (media instanceof ProductMedia) {
                    Product product = ((ProductMedia) media).product;
                    // A product item is also added to userProduct when it has no id yet or is of
                    // the user-defined type. Any other product with an id is sent only as a media
                    // entry.
                    if (TextUtils.isEmpty(product.getId()) || product.getProductType() == ProductType.USER_DEFINED) {
                        products.add(mProductEntityDataMapper.transformToUserProductEntity(product));
                    }
                }
            }
        }
        repoEntity.privacy = repo.isPrivate();
        repoEntity.medias = medias;
        repoEntity.userProduct = products;
        return repoEntity;
    }

    /**
     * A null collection returns null, while an empty one returns an empty list. The value 20 is
     * only the initial capacity and does not limit the size.
     */
    public List<Repo> transform(Collection<RepoEntity> repoEntityCollection) {
        List<Repo> repoList = null;

        if (repoEntityCollection != null) {
            repoList = new ArrayList<Repo>(20);
            for (RepoEntity repoEntity : repoEntityCollection) {
                Repo repoEntityTransform = this.transform(repoEntity);
                if (null != repoEntityTransform) {
                    repoList.add(repoEntityTransform);
                }
            }
        }
        return repoList;
    }

    /**
     * Null input gives an empty RepoSearchSummary rather than null. Tags stay null when the entity
     * has none.
     */
    public RepoSearchSummary transform(RepoSearchSummaryEntity repoSummaryEntity) {
        RepoSearchSummary repoSummary = new RepoSearchSummary();
        if (repoSummaryEntity != null) {
            repoSummary.setId(repoSummaryEntity.id);
            repoSummary.setImageUrl(repoSummaryEntity.imageUrl);
            repoSummary.setTitle(repoSummaryEntity.title);
            repoSummary.setReadCount(repoSummaryEntity.readCount);
            repoSummary.setAuthor(mUserEntityDataMapper.transform(repoSummaryEntity.author));
            repoSummary.setCoverImageSource(repoSummaryEntity.coverImageSource);
            List<Tag> tags = null;
            if (repoSummaryEntity.tags != null) {
                tags = Lists.newArrayList();
                for (TagEntity entity : repoSummaryEntity.tags) {
                    tags.add(mTagEntityDataMapper.transform(entity));
                }
            }
            repoSummary.setAbtest(repoSummaryEntity.abtest);
            repoSummary.setPvid(repoSummaryEntity.pvid);

            repoSummary.setTags(tags);

            repoSummary.essenceStatus = repoSummaryEntity.essenceStatus;
        }
        return repoSummary;
    }

    /**
     * Always returns a list, empty for null or empty input. Entries map one-to-one, so a null
     * element becomes an empty RepoSearchSummary.
     */
    public List<RepoSearchSummary> transformSearchList(Collection<RepoSearchSummaryEntity> repoSummaryEntityList) {
        List<RepoSearchSummary> repoSummaries = new ArrayList<>();
        if (repoSummaryEntityList != null && repoSummaryEntityList.size() > 0) {
            for (RepoSearchSummaryEntity item : repoSummaryEntityList) {
                repoSummaries.add(transform(item));
            }
        }
        return repoSummaries;
    }

    /**
     * Field names differ between the two types: scanCount feeds the read count and imageUrl feeds
     * the cover. Both counts are narrowed by an int cast, so values outside the int range do not
     * survive intact.
     */
    public RepoSummary transformRepoSummary(RepoProductSummaryEntity entity) {
        RepoSummary result = new RepoSummary();
        if (entity != null) {
            result.setId(entity.id);
            result.setTitle(entity.title);
            result.setProductCount((int) entity.productCount);
            result.setReadCount((int) entity.scanCount);
            result.setCover(entity.imageUrl);
            result.setAuthor(mUserEntityDataMapper.transform(entity.user));
            result.setCoverImageSource(entity.coverImageSource);

            result.setPvid(entity.pvid);
            result.setAbtest(entity.abtest);

            result.setEssenceStatus(entity.essenceStatus);
        }
        return result;
    }

    /**
     * Returns a non-null list in the input's iteration order. Null elements are passed on and
     * become empty RepoSummary objects.
     */
    public List<RepoSummary> transformRepoSummaryList(Collection<RepoProductSummaryEntity> summaryEntityCollection) {
        List<RepoSummary> repoSummaries = new ArrayList<>();
        if (summaryEntityCollection != null && summaryEntityCollection.size() > 0) {
            for (RepoProductSummaryEntity entity : summaryEntityCollection) {
                repoSummaries.add(transformRepoSummary(entity));
            }
        }

        return repoSummaries;
    }
}
