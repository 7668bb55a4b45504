/*
 * Converts repos between Repo and RepoModel, covering id, title, cover, author, flags, counts,
 * tags and a list of content items. Cover images go through ImageMapper, the author through
 * UserMapper, tags through TagMapper and each content item through MediaMapper, which in turn uses
 * the product and image-tag mappers. All four helpers are injected into fields after construction,
 * so the mapper must come from the injector before use. Null input yields null, and the contents
 * and tags lists in the result are always non-null.
 */
package com.netease.meixue.mapper;

import com.google.common.collect.Lists;
import com.netease.meixue.data.model.Media;
import com.netease.meixue.data.model.Repo;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.model.MediaModel;
import com.netease.meixue.model.RepoModel;
import com.netease.meixue.model.TagModel;

import javax.inject.Inject;

public class RepoMapper {

    @Inject
    UserMapper authorMapper;

    @Inject
    ImageMapper imageMapper;

    @Inject
    TagMapper tagMapper;

    @Inject
    MediaMapper mediaMapper;

    @Inject
    public RepoMapper() {
    }

    public RepoModel toRepoModel(Repo repo) {
        RepoModel repoModel = null;
        if (repo != null) {
            repoModel = new RepoModel();

            repoModel.setId(repo.getId());
            repoModel.setTitle(repo.getTitle());

            // toImageModel returns null for a null cover and throws for a cover that is not a
            // NosImage.
            repoModel.setCover(imageMapper.toImageModel(repo.getCover()));
            repoModel.setCoverImageSource(repo.getCoverImageSource());
            repoModel.setAuthor(authorMapper.userToModel(repo.getAuthor()));
            repoModel.setEssenceStatus(repo.getEssenceStatus());

            repoModel.setModifyTime(repo.getModifyTime());
            repoModel.setProductCount(repo.getProductCount());

            // The list is set empty first and then filled through getContents(), so the getter
            // must return the list set here.
            repoModel.setContents(Lists.newArrayList());
            repoModel.setPrivate(repo.isPrivate());

            if (repo.getContents() != null) {
                for (Media media : repo.getContents()) {
                    // An item of an unknown media type makes toMediaModel throw RuntimeException,
                    // which stops the whole repo conversion.
                    repoModel.getContents().add(mediaMapper.toMediaModel(media));
                }
            }

            repoModel.setTags(Lists.newArrayList());
            if (repo.getTags() != null) {
                for (Tag tag : repo.getTags()) {
                    repoModel.getTags().add(tagMapper.tagToModel(tag));
                }
            }
        }
        return repoModel;
    }

    public Repo toRepo(RepoModel repoModel) {
        Repo repo = null;

        if (repoModel != null) {
            repo = new Repo();

            repo.setId(repoModel.getId());

            repo.setTitle(repoModel.getTitle());

            repo.setEssenceStatus(repoModel.getEssenceStatus());

            repo.setCover(imageMapper.toImage(repoModel.getCover()));

            repo.setCoverImageSource(repoModel.getCoverImageSource());

            repo.setProductCount(repoModel.getProductCount());

            repo.setAuthor(authorMapper.modelToUser(repoModel.getAuthor()));

            repo.setModifyTime(repoModel.getModifyTime());

            repo.setContents(Lists.newArrayList());
            repo.setPrivate(repoModel.isPrivate());

            if (repoModel.getContents() != null) {
                for (MediaModel mediaModel : repoModel.getContents()) {
                    // toMedia classifies each model by which field is set: uri first, then
                    // product, then content.
                    repo.getContents().add(mediaMapper.toMedia(mediaModel));
                }
            }

            repo.setTags(Lists.newArrayList());
            if (repoModel.getTags() != null) {
                for (TagModel tagModel : repoModel.getTags()) {
                    repo.getTags().add(tagMapper.modelToTag(tagModel));
                }
            }
        }
        return repo;
    }
}
