/*
 * Converts media blocks between their wire form, a numeric type code plus a JSON content element,
 * and the typed Media models. Reading switches on the code and parses the content with Gson,
 * handing product content to the injected ProductEntityDataMapper; writing picks a code from the
 * model's class and builds the matching content. Codes read here: 6 text, 3 image, 1 and 7
 * product, 2 note, 8 user-defined product.
 */
package com.netease.meixue.data.entity.mapper;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.common.collect.Lists;
import com.netease.meixue.data.entity.MediaEntity;
import com.netease.meixue.data.entity.ProductEntity;
import com.netease.meixue.data.entity.UserProductEntity;
import com.netease.meixue.data.model.Brand;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.data.model.Media;
import com.netease.meixue.data.model.NameMap;
import com.netease.meixue.data.model.NoteMedia;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.ProductMedia;
import com.netease.meixue.data.model.ProductType;
import com.netease.meixue.data.model.SkuSummary;
import com.netease.meixue.data.model.TextMedia;

import javax.inject.Inject;

public class MediaEntityDataMapper {

    private final ProductEntityDataMapper mProductEntityDataMapper;

    @Inject
    MediaEntityDataMapper(ProductEntityDataMapper productEntityDataMapper) {
        mProductEntityDataMapper = productEntityDataMapper;
    }

    /**
     * Returns null for any type code not listed, so callers must handle a missing media. The
     * content must have the shape each case expects; type 6 reads it as a primitive string.
     */
    public Media transform(MediaEntity mediaEntity) {
        Gson gson = new GsonBuilder().create();
        Media media = null;
        switch (mediaEntity.type) {
            case 6:
                media = new TextMedia(mediaEntity.content.getAsString(), mediaEntity.html);
                break;
            case 3:
                media = gson.fromJson(mediaEntity.content, ImageMedia.class);
                break;
            case 1:
            case 7:
                // Types 1 and 7 share one path: the content is a product entity whose conversion
                // is delegated, and the resulting media keeps the block's id as mediaId.
                ProductEntity productEntity = gson.fromJson(mediaEntity.content, ProductEntity.class);
                media = new ProductMedia(mProductEntityDataMapper.transform(productEntity));
                ((ProductMedia)media).mediaId = mediaEntity.id;
                break;
            case 2:
                NoteMedia noteMedia = gson.fromJson(mediaEntity.content, NoteMedia.class);
                media = noteMedia;
                break;
            case 8:
                // Type 8 content carries only names and ids, so a Product is assembled here by
                // hand and marked USER_DEFINED.
                UserProductEntity userProductEntity = gson.fromJson(mediaEntity.content, UserProductEntity.class);
                Product userProduct = new Product();
                userProduct.setZhName(userProductEntity.productName);
                Brand brand = new Brand();
                brand.name = userProductEntity.brandName;
                userProduct.setBrand(brand);
                NameMap nameMap = new NameMap();
                // The name map holds the brand alone, then brand and product joined by a space:
                // brand "A" with product "B" gives a product list of ["A B"].
                nameMap.brandNameList = Lists.newArrayList(brand.name);
                String productName = userProduct.getZhName();
                nameMap.productNameList = Lists.newArrayList(brand.name + " " + productName);
                if (!TextUtils.isEmpty(userProductEntity.skuName)) {
                    String skuName = userProductEntity.skuName;
                    SkuSummary sku = new SkuSummary();
                    sku.setZhName(skuName);
                    // The SkuSummary was just created, so this reads whatever property it starts
                    // with; when that is empty the display is the sku name alone and the property
                    // is set to "", otherwise property, the escaped separator and the name are
                    // joined. With sku "C" and no property the list above becomes ["A B", "C"].
                    String skuProperty = sku.getSkuProperty();
                    String propertyDisplay;
                    if (TextUtils.isEmpty(skuProperty)) {
                        propertyDisplay = skuName;
                        sku.setSkuProperty("");
                    } else {
                        propertyDisplay = skuProperty + "\uff1a" + skuName;
                    }
                    userProduct.setSku(sku);
                    nameMap.productNameList.add(propertyDisplay);
                }
                userProduct.setId(userProductEntity.productId);
                userProduct.setNameMap(nameMap);
                userProduct.setProductType(ProductType.USER_DEFINED);
                media = new ProductMedia(userProduct);
                ((ProductMedia)media).mediaId = mediaEntity.id;
                break;
            default:
                break;
        }
        return media;
    }

    /**
     *
     * @param media target media
     * @param processUserProduct if true, a user product is serialized as a user product entity, else sent as an empty object
     * @return MediaEntity
     */
    public MediaEntity transform(Media media, boolean processUserProduct) {
        // Branches that leave content null get the whole media serialized by Gson at the end.
        JsonElement content = null;
        int type = 1;

        Gson gson = new GsonBuilder().create();

        if (media instanceof TextMedia) {
            type = 6;
            content = new JsonPrimitive(((TextMedia) media).content);
        } else if (media instanceof ImageMedia) {
            // Image media needs no special content, so its null content falls through to full
            // serialization below.
            type = 3;
        } else if (media instanceof ProductMedia) {
            JsonObject productJson = new JsonObject();
            Product product = ((ProductMedia) media).product;
            SkuSummary sku = product.getSku();
            // A product with a non-empty id that is not user-defined is sent as a reference only:
            // type 7 with productId and skuId when a sku is set, else type 1 with productId alone.
            if (!TextUtils.isEmpty(product.getId())
                    && product.getProductType() != ProductType.USER_DEFINED) {
                if (sku != null) {
                    type = 7;
                    productJson.addProperty("productId", product.getId());
                    productJson.addProperty("skuId", sku.getId());
                } else {
                    type = 1;
                    productJson.addProperty("productId", product.getId());
                }
                content = productJson;
            } else if (processUserProduct) {
                type = 8;
                UserProductEntity userProductEntity = mProductEntityDataMapper.transformToUserProductEntity(product);
                content = (JsonObject) gson.toJsonTree(userProductEntity);
            } else {
                type = 8;
                content = productJson;
            }
        }

        if (content == null) {
            content = gson.toJsonTree(media);
        }

        return new MediaEntity(type, content);
    }
}
