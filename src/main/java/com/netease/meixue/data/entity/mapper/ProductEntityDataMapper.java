/*
 * Converts product-related data-layer entities into model objects: summaries, products, details,
 * V2 details, user products, collections, name maps, and repo and video entries. It also converts
 * a few models back into entities. Nested parts go to the injected SKU, brand, tag,
 * image-attribute, user-context and user mappers. Some parts use this class's own overloads, such
 * as name maps inside summaries and products. Null handling differs by method: the summary,
 * collection and name-map overloads return null for null input, while the other entity-to-model
 * methods return a fresh object with default fields. The list methods never return null.
 */
package com.netease.meixue.data.entity.mapper;

import android.text.TextUtils;

import com.netease.meixue.data.entity.CollectionEntity;
import com.netease.meixue.data.entity.NameMapEntity;
import com.netease.meixue.data.entity.ProductDetailEntity;
import com.netease.meixue.data.entity.ProductEntity;
import com.netease.meixue.data.entity.ProductSummaryEntity;
import com.netease.meixue.data.entity.TransformUtils;
import com.netease.meixue.data.entity.UserProductEntity;
import com.netease.meixue.data.entity.product.ProductV2Entity;
import com.netease.meixue.data.entity.product.RepoSimpleEntity;
import com.netease.meixue.data.entity.product.VideoSimpleEntity;
import com.netease.meixue.data.model.NameMap;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.ProductDetail;
import com.netease.meixue.data.model.ProductSummary;
import com.netease.meixue.data.model.SkuSummary;
import com.netease.meixue.data.model.UserProduct;
import com.netease.meixue.data.model.collection.Collection;
import com.netease.meixue.data.model.product.ProductV2;
import com.netease.meixue.data.model.product.RepoSimple;
import com.netease.meixue.data.model.product.VideoSimple;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProductEntityDataMapper {

    /**
     * These collaborators are set once by the injected constructor and never reassigned, so the
     * mapper holds no state that changes between calls.
     */
    private final SkuEntityDataMapper mSkuEntityDataMapper;
    private final BrandEntityDataMapper mBrandEntityDataMapper;
    private final TagEntityDataMapper mTagEntityDataMapper;
    private final ImageAttributesEntityDataMapper mImageAttributesEntityDataMapper;
    private final UserResContextEntityDataMapper mUserResContextEntityDataMapper;
    private final UserEntityDataMapper mUserEntityDataMapper;
    /**
     * ProductEntityDataMapper_Factory calls this constructor with one provider result for each
     * parameter, in this same order.
     */
    @Inject
    public ProductEntityDataMapper(SkuEntityDataMapper skuEntityDataMapper, BrandEntityDataMapper brandEntityDataMapper, TagEntityDataMapper tagEntityDataMapper, ImageAttributesEntityDataMapper imageAttributesEntityDataMapper, UserResContextEntityDataMapper userResContextEntityDataMapper, UserEntityDataMapper userEntityDataMapper) {
        this.mSkuEntityDataMapper = skuEntityDataMapper;
        this.mBrandEntityDataMapper = brandEntityDataMapper;
        this.mTagEntityDataMapper = tagEntityDataMapper;
        this.mImageAttributesEntityDataMapper = imageAttributesEntityDataMapper;
        this.mUserResContextEntityDataMapper = userResContextEntityDataMapper;
        this.mUserEntityDataMapper = userEntityDataMapper;
    }

    /**
     * Returns null for null input, so callers must handle a null result; the list overload below
     * does this by skipping it. Scalar fields are copied directly. The sku and brand are converted
     * by their mappers. The nameMap goes through transform(NameMapEntity), which also yields null
     * for a null map.
     */
    public ProductSummary transform(ProductSummaryEntity productSummaryEntity) {
        ProductSummary productSummary = null;
        if (productSummaryEntity != null) {
            productSummary = new ProductSummary();
            productSummary.setId(productSummaryEntity.id);
            productSummary.skuId = productSummaryEntity.skuId;
            productSummary.setZhName(productSummaryEntity.zhName);
            productSummary.setEnName(productSummaryEntity.enName);
            productSummary.setImageUrl(productSummaryEntity.imageUrl);
            productSummary.setNameMap(transform(productSummaryEntity.nameMap));
            productSummary.setOnSaleTime(productSummaryEntity.onSaleTime);
            productSummary.setGrassFlag(productSummaryEntity.grassFlag);
            productSummary.setNoteCount(productSummaryEntity.noteCount);
            productSummary.setSku(mSkuEntityDataMapper.transform(productSummaryEntity.sku));
            productSummary.setBrand(mBrandEntityDataMapper.transform(productSummaryEntity.brand));
            productSummary.setPageUnitId(productSummaryEntity.pageUnitId);
            productSummary.setAbtest(productSummaryEntity.abtest);
            productSummary.setPvid(productSummaryEntity.pvid);
        }
        return productSummary;
    }

    /**
     * Never returns null: a null list gives an empty list. Elements that map to null, meaning null
     * entries, are skipped, so the output can be shorter than the input. For example, [a, null, b]
     * gives two summaries.
     */
    public List<ProductSummary> transform(List<ProductSummaryEntity> productSummaryEntityList) {
        List<ProductSummary> productSummaryList = new ArrayList<>();
        ProductSummary productSummary;
        if (productSummaryEntityList != null) {
            for (int i = 0; i < productSummaryEntityList.size(); i++) {
                productSummary = transform(productSummaryEntityList.get(i));
                if (productSummary != null) {
                    productSummaryList.add(productSummary);
                }
            }
        }
        return productSummaryList;
    }

    /**
     * Unlike the summary overload, this never returns null: a null entity gives a Product with
     * default fields.
     */
    public Product transform(ProductEntity productEntity) {
        Product product = new Product();
        if (productEntity != null) {
            product.setId(productEntity.id);
            product.setProductType(productEntity.productType);
            product.setEnName(productEntity.enName);
            product.setZhName(productEntity.zhName);
            product.setNameMap(transform(productEntity.nameMap));
            product.setOnSaleTime(productEntity.onSaleTime);
            product.setPublishTime(productEntity.publishTime);
            product.name = productEntity.name;
            product.setMainName(productEntity.mainName);
            product.setColorBlockUrl(productEntity.colorBlockUrl);
            // imageUrl is applied first, and a non-empty coverUrl then overwrites it. For example,
            // imageUrl "a" with coverUrl "b" gives "b", and "a" with an empty coverUrl gives "a".
            // If both are empty, setImageUrl is never called and the Product keeps its default.
            if (!TextUtils.isEmpty(productEntity.imageUrl)) {
                product.setImageUrl(productEntity.imageUrl);
            }
            if (!TextUtils.isEmpty(productEntity.coverUrl)) {
                product.setImageUrl(productEntity.coverUrl);
            }

            product.setGrassed(productEntity.grassFlag);
            // The SKU is converted only when present, so a null sku is never handed to the SKU
            // mapper and the Product's sku stays at its default.
            if (productEntity.sku != null) {
                product.setSku(mSkuEntityDataMapper.transform(productEntity.sku));
            }

            // noteCnt overrides noteCount whenever it is nonzero. For example, noteCount 5 with
            // noteCnt 7 gives 7, and noteCount 5 with noteCnt 0 gives 5.
            product.setNoteCount(productEntity.noteCount);
            if (productEntity.noteCnt != 0) {
                product.setNoteCount(productEntity.noteCnt);
            }
            product.recordCount = productEntity.recordCount;
            // A null channel list is replaced with a new empty list, so consumers can iterate
            // without a null check.
            product.setChannelLinks(productEntity.channelLinks == null ? new ArrayList<>() : productEntity.channelLinks);
            product.setShowChannelPrice(productEntity.showChannelPrice);
            // The brand is assigned directly rather than through mBrandEntityDataMapper, unlike
            // the summary, detail and V2 mappings.
            product.setBrand(productEntity.brand);
        }
        return product;
    }

    /**
     * The reverse mapping copies only the id. A null product gives an entity with default fields.
     */
    public ProductEntity transform(Product product) {
        ProductEntity productEntity = new ProductEntity();
        if (product != null) {
            productEntity.id = product.getId();
        }
        return productEntity;
    }

    /**
     * A null list gives an empty list. Because transform(ProductEntity) never returns null, each
     * null element becomes a default Product and stays in the result.
     */
    public List<Product> transformProductList(List<ProductEntity> productEntityList) {
        List<Product> productList = new ArrayList<>();
        if (productEntityList != null) {
            for (ProductEntity productEntity : productEntityList) {
                Product product = transform(productEntity);
                if (product != null) {
                    productList.add(product);
                }
            }
        }
        return productList;
    }

    /**
     * A null list gives an empty list. Null elements are dropped because
     * transform(CollectionEntity) returns null for them.
     */
    public List<Collection> transformCollectionList(List<CollectionEntity> collectionEntityList) {
        List<Collection> collectionList = new ArrayList<>();
        if (collectionEntityList != null) {
            for (CollectionEntity collectionEntity : collectionEntityList) {
                Collection collection = transform(collectionEntity);
                if (collection != null) {
                    collectionList.add(collection);
                }
            }
        }
        return collectionList;
    }

    /**
     * Returns null for null input. Otherwise it copies desc and both ids, and maps feed through
     * the transform overload that matches its type.
     */
    public Collection transform(CollectionEntity collectionEntity) {
        Collection collection = new Collection();
        if (collectionEntity == null) {
            collection = null;
        } else {
            collection.desc = collectionEntity.desc;
            collection.collectsId = collectionEntity.collectsId;
            collection.id = collectionEntity.id;
            collection.feed = transform(collectionEntity.feed);
        }
        return collection;
    }

    /**
     * Never returns null: a null entity gives an empty UserProduct. The entity's productName
     * becomes the model's name, and the model and brand fields are copied one for one.
     */
    public UserProduct transform(UserProductEntity userProductEntity) {
        UserProduct userProduct = new UserProduct();
        if (userProductEntity != null) {
            userProduct.setName(userProductEntity.productName);
            userProduct.setModelName(userProductEntity.modelName);
            userProduct.setModelValue(userProductEntity.modelValue);
            userProduct.setBrandName(userProductEntity.brandName);
        }
        return userProduct;
    }

    /**
     * This is the inverse of the overload above, using the same field pairs. A null model gives an
     * entity with default fields.
     */
    public UserProductEntity transform(UserProduct userProduct) {
        UserProductEntity userProductEntity = new UserProductEntity();
        if (userProduct != null) {
            userProductEntity.productName = userProduct.getName();
            userProductEntity.modelName = userProduct.getModelName();
            userProductEntity.modelValue = userProduct.getModelValue();
            userProductEntity.brandName = userProduct.getBrandName();
        }
        return userProductEntity;
    }

    /**
     * Returns null for null input. Each name list is copied element by element into a new
     * ArrayList, so the model's lists and the entity's lists are separate objects. A null source
     * list leaves the matching model list at its default.
     */
    public NameMap transform(NameMapEntity nameMapEntity) {
        NameMap nameMap = null;
        if (nameMapEntity != null) {
            nameMap = new NameMap();
            if (nameMapEntity.brandNameList != null) {
                nameMap.brandNameList = new ArrayList<>();
                for (String brandName : nameMapEntity.brandNameList) {
                    nameMap.brandNameList.add(brandName);
                }
            }

            if (nameMapEntity.productNameList != null) {
                nameMap.productNameList = new ArrayList<>();
                for (String productName : nameMapEntity.productNameList) {
                    nameMap.productNameList.add(productName);
                }
            }
        }

        return nameMap;
    }

    /**
     * Never returns null: a null entity gives a ProductDetail with default fields. Unlike
     * transform(ProductEntity), imageUrl is copied as is with no cover-image override.
     */
    public ProductDetail transformProductDetail(ProductDetailEntity productDetailEntity) {
        ProductDetail productDetail = new ProductDetail();
        if (productDetailEntity != null) {
            productDetail.setId(productDetailEntity.id);
            productDetail.setImageUrl(productDetailEntity.imageUrl);
            productDetail.setImageUrls(mImageAttributesEntityDataMapper.transformArrs(productDetailEntity.imageUrls));
            productDetail.setName(productDetailEntity.name);
            productDetail.setZhName(productDetailEntity.zhName);
            productDetail.setEnName(productDetailEntity.enName);
            productDetail.setMainName(productDetailEntity.mainName);
            productDetail.setGrassFlag(productDetailEntity.grassFlag);
            productDetail.setRecordCount(productDetailEntity.recordCount);
            productDetail.setRepoCount(productDetailEntity.repoCount);
            productDetail.setShowChannelPrice(productDetailEntity.showChannelPrice);
            productDetail.setTrialUrl(productDetailEntity.trialUrl);
            productDetail.setTrialEndTime(productDetailEntity.trialEndTime);
            productDetail.setChannelLinks(productDetailEntity.channelLinks == null ? new ArrayList<>() : productDetailEntity.channelLinks);
            // noteId stays the empty string unless userResContext exists and carries a non-empty
            // noteId. selfWritedNote is true exactly when noteId ends up non-empty. For example, a
            // null userResContext gives the empty noteId and false.
            String noteId = "";
            if (productDetailEntity.userResContext != null && !TextUtils.isEmpty(productDetailEntity.userResContext.noteId)) {
                noteId = productDetailEntity.userResContext.noteId;
            }
            productDetail.setNoteId(noteId);
            if (!TextUtils.isEmpty(noteId)) {
                productDetail.setSelfWritedNote(true);
            } else {
                productDetail.setSelfWritedNote(false);
            }
            productDetail.setForeignName(productDetailEntity.foreignName);
            productDetail.setPrices(productDetailEntity.prices);
            // Brand, tags and SKUs go to their mappers. Whatever those mappers return for a
            // missing value is stored unchanged.
            productDetail.setBrand(mBrandEntityDataMapper.transform(productDetailEntity.brand));
            productDetail.setTags(mTagEntityDataMapper.transformSummaryList(productDetailEntity.tags));
            productDetail.setSkus(mSkuEntityDataMapper.transformSkuDetailList(productDetailEntity.skus));
            productDetail.setNotesCount(productDetailEntity.notesCount);
            productDetail.setUsage(productDetailEntity.usage);
            productDetail.setLocation(productDetailEntity.location);
            productDetail.setIntroduction(productDetailEntity.introduction);
            productDetail.setType(productDetailEntity.type);
            // nameMap is assigned directly rather than converted by transform(NameMapEntity).
            productDetail.setNameMap(productDetailEntity.nameMap);
            productDetail.setShareInfo(TransformUtils.getModel(productDetailEntity.shareInfo));
            productDetail.setShareInfoMap(TransformUtils.getModel(productDetailEntity.shareInfoMap));
            productDetail.setPrice(productDetailEntity.price);
            productDetail.setDisplayPrice(productDetailEntity.displayPrice);
            productDetail.setDetail(productDetailEntity.detail);
            productDetail.setCurrencyCode(productDetailEntity.currencyCode);
            // The full user context is mapped here, in addition to the noteId extracted from it
            // above.
            productDetail.setUserResContext(mUserResContextEntityDataMapper.transformToUserResContext(productDetailEntity.userResContext));
        }
        return productDetail;
    }

    /**
     * A null list gives an empty list. transformRepoSimple never returns null, so a null element
     * becomes a RepoSimple with default fields and is kept.
     */
    public List<RepoSimple> transformProductRepos(List<RepoSimpleEntity> repoSimpleEntities) {
        List<RepoSimple> repoSimples = new ArrayList<>();
        if (repoSimpleEntities != null) {
            for (RepoSimpleEntity repoSimpleEntity : repoSimpleEntities) {
                RepoSimple repoSimple = transformRepoSimple(repoSimpleEntity);
                if (repoSimple != null) {
                    repoSimples.add(repoSimple);
                }
            }
        }

        return repoSimples;
    }

    /**
     * This works the same way as the repo list: null gives an empty list, and a null element
     * becomes a default VideoSimple that is kept.
     */
    public List<VideoSimple> transformProductVideos(List<VideoSimpleEntity> videoSimpleEntities) {
        List<VideoSimple> videoSimples = new ArrayList<>();
        if (videoSimpleEntities != null) {
            for (VideoSimpleEntity videoSimpleEntity : videoSimpleEntities) {
                VideoSimple videoSimple = transformVideoSimple(videoSimpleEntity);
                if (videoSimple != null) {
                    videoSimples.add(videoSimple);
                }
            }
        }

        return videoSimples;
    }

    /**
     * Never returns null: a null entity gives a ProductV2 with default fields. It reuses the
     * brand, tag, SKU and user-context mappers like transformProductDetail, but assigns fields
     * directly and does not derive noteId or selfWritedNote.
     */
    public ProductV2 transformProductV2(ProductV2Entity productDetailEntity) {
        ProductV2 productDetail = new ProductV2();
        if (productDetailEntity != null) {
            productDetail.id = productDetailEntity.id;
            productDetail.images = productDetailEntity.images;
            productDetail.currencyCode = productDetailEntity.currencyCode;
            productDetail.userResContext = mUserResContextEntityDataMapper.transformToUserResContext(productDetailEntity.userResContext);
            productDetail.trialUrl = productDetailEntity.trialUrl;
            productDetail.endTime = productDetailEntity.endTime;
            productDetail.evaluations = productDetailEntity.evaluations;
            productDetail.userRating = productDetailEntity.userRating;
            productDetail.noteScore = productDetailEntity.noteScore;
            // As in the other product mappings, a null channel list is replaced with a new empty
            // list.
            productDetail.channelLinks = productDetailEntity.channelLinks == null ? new ArrayList<>() : productDetailEntity.channelLinks;
            productDetail.grassFlag = productDetailEntity.grassFlag;
            productDetail.brand = mBrandEntityDataMapper.transform(productDetailEntity.brand);
            productDetail.tags = mTagEntityDataMapper.transformSummaryList(productDetailEntity.tags);
            productDetail.skus = mSkuEntityDataMapper.transformSkuDetailList(productDetailEntity.skus);
            productDetail.nameMap = productDetailEntity.nameMap;
            productDetail.shareInfoMap = TransformUtils.getModel(productDetailEntity.shareInfoMap);
            productDetail.price = productDetailEntity.price;
            productDetail.showChannelPrice = productDetailEntity.showChannelPrice;
            productDetail.displayPrice = productDetailEntity.displayPrice;
            productDetail.zhName = productDetailEntity.zhName;
            productDetail.enName = productDetailEntity.enName;
            productDetail.mainName = productDetailEntity.mainName;
            productDetail.detail = productDetailEntity.detail;
            productDetail.ingredientConclusion = productDetailEntity.ingredientConclusion;
            productDetail.enjoyGently = productDetailEntity.enjoyGently;
        }
        return productDetail;
    }

    /**
     * Never returns null. A null entity gives a VideoSimple with default fields. The author is
     * converted by the user mapper and the other fields are copied.
     */
    public VideoSimple transformVideoSimple(VideoSimpleEntity videoSimpleEntity) {
        VideoSimple simple = new VideoSimple();
        if (videoSimpleEntity != null) {
            simple.id = videoSimpleEntity.id;
            simple.author = mUserEntityDataMapper.transform(videoSimpleEntity.author);
            simple.coverUrl = videoSimpleEntity.coverUrl;
            simple.readCount = videoSimpleEntity.readCount;
            simple.title = videoSimpleEntity.title;
            simple.duration = videoSimpleEntity.duration;
        }
        return simple;
    }

    /**
     * This mirrors transformVideoSimple, but copies coverImageSource instead of duration.
     */
    public RepoSimple transformRepoSimple(RepoSimpleEntity repoSimpleEntity) {
        RepoSimple simple = new RepoSimple();
        if (repoSimpleEntity != null) {
            simple.id = repoSimpleEntity.id;
            simple.author = mUserEntityDataMapper.transform(repoSimpleEntity.author);
            simple.coverUrl = repoSimpleEntity.coverUrl;
            simple.readCount = repoSimpleEntity.readCount;
            simple.title = repoSimpleEntity.title;
            simple.coverImageSource = repoSimpleEntity.coverImageSource;
        }
        return simple;
    }

    /**
     * Requires a non-null product, since it is dereferenced immediately. Unlike
     * transform(UserProduct), the product name comes from zhName. The brand name falls back to the
     * empty string when there is no brand. modelName and modelValue come from the SKU's property
     * and zhName, and stay unset when there is no SKU.
     */
    public UserProductEntity transformToUserProductEntity(Product product) {
        UserProductEntity entity = new UserProductEntity();
        entity.productName = product.getZhName();
        entity.brandName = product.getBrand() == null ? "" : product.getBrand().name;
        SkuSummary sku = product.getSku();
        if (sku != null) {
            entity.modelName = sku.getSkuProperty();
            entity.modelValue = sku.getZhName();
        }
        return entity;
    }

}
