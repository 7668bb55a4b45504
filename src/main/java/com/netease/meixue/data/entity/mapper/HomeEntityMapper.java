/*
 * Maps home-screen entities into their model types: banners, fixed entries, tags, brand summaries,
 * and the recommend page with its groups and items. Fields are copied one to one. List methods
 * delegate each element to the single-item transform overloads, and transform(RecommendPageEntity)
 * chains transformBannerList, transformHomeGroupList and transformHomeItemList down the page. Only
 * the repo summary mapper is taken through the constructor; three more mappers are written into
 * fields after construction. Item feeds are not turned into models but re-serialized into JSON
 * strings.
 */
package com.netease.meixue.data.entity.mapper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.netease.meixue.data.entity.BannerEntity;
import com.netease.meixue.data.entity.BannersResultEntity;
import com.netease.meixue.data.entity.BrandSummaryEntity;
import com.netease.meixue.data.entity.HomeBannerEntity;
import com.netease.meixue.data.entity.HomeEntryEntity;
import com.netease.meixue.data.entity.HomeFixedEntity;
import com.netease.meixue.data.entity.HomeGroupEntity;
import com.netease.meixue.data.entity.HomeItemEntity;
import com.netease.meixue.data.entity.RecommendPageEntity;
import com.netease.meixue.data.entity.TagEntity;
import com.netease.meixue.data.model.Banner;
import com.netease.meixue.data.model.BrandSummary;
import com.netease.meixue.data.model.client2.HomeBanner;
import com.netease.meixue.data.model.HomeEntry;
import com.netease.meixue.data.model.HomeFixed;
import com.netease.meixue.data.model.HomeGroup;
import com.netease.meixue.data.model.HomeItem;
import com.netease.meixue.data.model.RecommendPage;
import com.netease.meixue.data.model.Tag;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class HomeEntityMapper {

  /**
   * These package-private fields are filled by HomeEntityMapper_MembersInjector after the
   * constructor returns, so they are still null while the constructor runs.
   */
  @Inject
  TagEntityDataMapper tagEntityDataMapper;
  @Inject
  RepoEntityDataMapper repoEntityDataMapper;
  @Inject
  ProductEntityDataMapper productEntityDataMapper;

  private final RepoSummaryEntityDataMapper mRepoSummaryEntityDataMapper;

  @Inject
  HomeEntityMapper(NoteEntityDataMapper noteEntityDataMapper,
                          RepoSummaryEntityDataMapper repoSummaryEntityDataMapper) {
    mRepoSummaryEntityDataMapper = repoSummaryEntityDataMapper;
  }

  /**
   * Null input, or a null list, gives null rather than an empty list, while an empty list gives an
   * empty list. Elements are read without a null check, so a null BannerEntity throws
   * NullPointerException.
   */
  public List<Banner> transformBanners(BannersResultEntity bannersResultEntity) {
    List<Banner> banners = null;
    if (bannersResultEntity != null && bannersResultEntity.list != null) {
      banners = new ArrayList<>();
      for (BannerEntity bannerEntity : bannersResultEntity.list) {
        Banner banner = new Banner();
        banner.id = bannerEntity.id;
        banner.imageUrl = bannerEntity.imageUrl;
        banner.localUrl = bannerEntity.localUrl;

        banners.add(banner);
      }
    }

    return banners;
  }

  /**
   * Each sub-list stays null when its source list is null. Null entries are passed to the matching
   * transform overload, which maps them to null elements in the LinkedList.
   */
  public HomeFixed transform(HomeFixedEntity homeFixedEntity) {
    HomeFixed homeFixed = null;

    if (homeFixedEntity != null) {
      homeFixed = new HomeFixed();

      if (homeFixedEntity.banners != null) {
        homeFixed.banners = new LinkedList<>();
        for (HomeBannerEntity bannerEntity : homeFixedEntity.banners) {
          homeFixed.banners.add(transform(bannerEntity));
        }
      }
      if (homeFixedEntity.entries != null) {
        homeFixed.entries = new LinkedList<>();
        for (HomeEntryEntity entryEntity : homeFixedEntity.entries) {
          homeFixed.entries.add(transform(entryEntity));
        }
      }
    }

    return homeFixed;
  }

  public HomeEntry transform(HomeEntryEntity homeEntryEntity) {
    HomeEntry entry = null;

    if (homeEntryEntity != null) {
      entry = new HomeEntry();
      entry.id = homeEntryEntity.id;
      entry.name = homeEntryEntity.name;
      entry.type = homeEntryEntity.type;
      entry.icon = homeEntryEntity.icon;
      entry.localUrl = homeEntryEntity.localUrl;
    }

    return entry;
  }

  /**
   * Unlike the banner methods, null or empty input returns a new empty list, never null. The
   * ArrayList is held as a Collection and returned through a raw List cast. Each tag's image URL
   * comes from the entity's icon field.
   */
  public List<Tag> transformTag(List<TagEntity> collection) {
    Collection<Tag> tagCollection = new ArrayList<>();
    if (collection == null || collection.size() == 0) {
      return (List) tagCollection;
    }

    for (TagEntity tagEntity : collection) {
      Tag tag = new Tag(tagEntity.id, tagEntity.name);
      tag.setImageUrl(tagEntity.icon);
      tagCollection.add(tag);
    }
    return (List) tagCollection;
  }

  /**
   * Follows the same empty-list-on-null rule as transformTag. The image URL is taken from logoUrl,
   * and a null element in the list throws NullPointerException.
   */
  public List<BrandSummary> transformBrandSummary(List<BrandSummaryEntity> collection) {
    Collection<BrandSummary> result = new ArrayList<>();
    if (collection == null || collection.size() == 0) {
      return (List) result;
    }

    for (BrandSummaryEntity domain : collection) {
      BrandSummary model = new BrandSummary();
      model.setId(domain.id);
      model.setZhName(domain.zhName);
      model.setEnName(domain.enName);
      model.setMainName(domain.mainName);
      model.setImageUrl(domain.logoUrl);
      result.add(model);
    }
    return (List) result;
  }

  /**
   * A null entity gives a null page. A non-null page can still hold null banners or groups when
   * the matching source list is null.
   */
  public RecommendPage transform(RecommendPageEntity entity) {
    RecommendPage page = null;
    if (entity != null) {
      page = new RecommendPage();
      page.banners = transformBannerList(entity.banners);
      page.groups = transformHomeGroupList(entity.groups);
    }
    return page;
  }

  public HomeBanner transform(HomeBannerEntity homeBannerEntity) {
    HomeBanner banner = null;

    if (homeBannerEntity != null) {
      banner = new HomeBanner();

      banner.imageUrl = homeBannerEntity.imageUrl;
      banner.localUrl = homeBannerEntity.localUrl;
      banner.id = homeBannerEntity.id;
    }

    return banner;
  }

  /**
   * A null list gives null. A null element becomes a null HomeBanner through transform, so the
   * output always has the same size as the input.
   */
  public List<HomeBanner> transformBannerList(List<HomeBannerEntity> bannerEntities) {
    List<HomeBanner> banners = null;
    if (bannerEntities != null) {
      banners = new ArrayList<>();
      for (HomeBannerEntity entity : bannerEntities) {
        banners.add(transform(entity));
      }
    }
    return banners;
  }

  /**
   * A null list gives null, but each group entity must be non-null because its fields are read
   * directly. Items are mapped by transformHomeItemList, so a group whose itemList is null keeps a
   * null itemList.
   */
  public List<HomeGroup> transformHomeGroupList(List<HomeGroupEntity> groupEntities) {
    List<HomeGroup> options = null;
    if (groupEntities != null) {
      options = new ArrayList<>();
      for (HomeGroupEntity entity : groupEntities) {
        HomeGroup group = new HomeGroup();
        group.id = entity.id;
        group.type = entity.type;
        group.subTitle = entity.subTitle;
        group.hasMore = entity.hasMore;
        group.iconUrl = entity.iconUrl;
        group.targetUrl = entity.targetUrl;
        group.followed = entity.followed;
        group.resId = entity.resId;
        group.resType = entity.resType;
        group.itemList = transformHomeItemList(entity.itemList);

        options.add(group);
      }
    }

    return options;
  }

  /**
   * Each feed is kept as a JSON string rather than a model; a null feed serializes to the
   * four-character string "null", not to a null field. A null list gives null.
   */
  public List<HomeItem> transformHomeItemList(List<HomeItemEntity> itemEntities) {
    List<HomeItem> options = null;
    if (itemEntities != null) {
      options = new ArrayList<>();
      for (HomeItemEntity entity : itemEntities) {
        HomeItem item = new HomeItem();
        item.feedType = entity.feedType;
        // A new instance is built from a fresh GsonBuilder for every item.
        Gson gson = new GsonBuilder().create();
        item.feed = gson.toJson(entity.feed);
        options.add(item);
      }
    }
    return options;
  }
}
