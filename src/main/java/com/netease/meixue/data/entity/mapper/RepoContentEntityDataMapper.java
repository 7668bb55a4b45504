/*
 * Converts repository content between its stored form, an integer type with a JSON payload, and
 * the domain content classes, in both directions. Reading switches on the type: 6 becomes text, 1
 * and 7 parse a product entity and map it through the product mapper built in the constructor, 8
 * builds a product from user-entered names, and 3 parses an image. Writing picks the type from the
 * runtime class and builds a payload that the matching read branch can parse back. Each call
 * creates its own Gson with default settings.
 */
package com.netease.meixue.data.entity.mapper;

import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.netease.meixue.data.entity.ProductEntity;
import com.netease.meixue.data.entity.RepoContentEntity;
import com.netease.meixue.data.entity.UserProductEntity;
import com.netease.meixue.data.model.Brand;
import com.netease.meixue.data.model.NameMap;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.domain.model.RepoContent;
import com.netease.meixue.domain.model.RepoImageContent;
import com.netease.meixue.domain.model.RepoProductContent;
import com.netease.meixue.domain.model.RepoTextContent;
import com.netease.meixue.data.model.SkuSummary;

import javax.inject.Inject;

class RepoContentEntityDataMapper {

    /**
     * Built once in the constructor from the injected sku and brand mappers plus fresh instances
     * of four other mappers; only the type 1 and 7 branch uses it.
     */
    private ProductEntityDataMapper mProductEntityDataMapper;

    @Inject
    RepoContentEntityDataMapper(SkuEntityDataMapper skuEntityDataMapper, BrandEntityDataMapper brandEntityDataMapper) {
        mProductEntityDataMapper = new ProductEntityDataMapper(skuEntityDataMapper, brandEntityDataMapper, new TagEntityDataMapper(),
                new ImageAttributesEntityDataMapper(), new UserResContextEntityDataMapper(), new UserEntityDataMapper());
    }

    /**
     * Returns null for any type other than 6, 1, 7, 8 or 3, since repoContent starts null and
     * there is no default branch; each matched branch reads content, so content must be non-null
     * there.
     */
    public RepoContent transform(RepoContentEntity repoContentEntity) {
        JsonElement jsonElement;
        RepoContent repoContent = null;
        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.create();
        switch (repoContentEntity.type) {
            // text
            case 6:
                // Type 6 content is read as a plain string, so it is expected to be a JSON
                // primitive such as "hello".
                RepoTextContent textContent = new RepoTextContent(repoContentEntity.content.getAsString());
                repoContent = textContent;
                break;

            // product, product with sku
            case 1:
            case 7:
                jsonElement = repoContentEntity.content;
                // Types 1 and 7 are parsed the same way here, so any difference between them lies
                // in the JSON fields present, not in this code.
                ProductEntity productEntity = gson.fromJson(jsonElement, ProductEntity.class);
                Product product = mProductEntityDataMapper.transform(productEntity);
                repoContent = new RepoProductContent(product);
                break;
            // product entered by the user
            case 8:
                jsonElement = repoContentEntity.content;
                UserProductEntity userProductEntity = gson.fromJson(jsonElement, UserProductEntity.class);
                // Type 8 carries only names, so this product gets no id; the reverse transform
                // treats an empty id as type 8, which is how such content round-trips.
                Product product1 = new Product();

                product1.setZhName(userProductEntity.productName);
                Brand brand = new Brand();
                brand.name = userProductEntity.brandName;
                product1.setBrand(brand);

                NameMap nameMap = new NameMap();
                nameMap.brandNameList = Lists.newArrayList(brand.name);
                // With brand name "Acme" and product name "Lip Balm", brandNameList becomes
                // ["Acme"] and productNameList starts as ["Acme Lip Balm"].
                nameMap.productNameList = Lists.newArrayList(brand.name + " " + product1.getZhName());

                // A sku is attached only for a non-empty sku name; it gets a fixed property label,
                // and a second line made of that label, a full-width colon and the sku name is
                // appended after the product line.
                if (!TextUtils.isEmpty(userProductEntity.skuName)) {
                    SkuSummary sku = new SkuSummary();
                    sku.setSkuProperty("型号/色号");
                    sku.setZhName(userProductEntity.skuName);
                    product1.setSku(sku);
                    nameMap.productNameList.add(sku.getSkuProperty() + "：" + sku.getZhName());
                }
                product1.setNameMap(nameMap);

                repoContent = new RepoProductContent(product1);
                break;
            // image
            case 3: {
                // Image content is parsed straight into the domain class, so its JSON field names
                // must match RepoImageContent's fields.
                RepoImageContent imageContent = gson.fromJson(repoContentEntity.content, RepoImageContent.class);
                repoContent = imageContent;
                break;
            }
        }
        return repoContent;
    }

    /**
     * type starts at 1 and stays 1 only for a product with an id and no sku, or for content of
     * none of the three known classes, whose payload is then Gson's serialization of the object.
     */
    public RepoContentEntity transform(RepoContent repoContent) {
        JsonElement jsonElement = null;
        int type = 1;

        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.create();

        if (repoContent instanceof RepoTextContent) {
            RepoTextContent textContent = (RepoTextContent)repoContent;
            // Text is stored as a bare JSON string, the form the type 6 read takes apart with
            // getAsString.
            jsonElement = new JsonPrimitive(textContent.content);
            type = 6;
        } else if (repoContent instanceof RepoImageContent) {
            // No payload is built here; jsonElement stays null so the fallback below serializes
            // the whole image object, which the type 3 read parses back with the same default
            // Gson.
            type = 3;
        } else if (repoContent instanceof RepoProductContent) {
            RepoProductContent productContent = (RepoProductContent)repoContent;
            JsonObject jsonObject = new JsonObject();
            Product product = productContent.product;
            SkuSummary skuSummary = product.getSku();
            // An empty or null product id means type 8, which is written with its product, brand
            // and sku names in the same form the type 8 reading above expects.
            if (TextUtils.isEmpty(product.getId())) {
                UserProductEntity userProductEntity = new UserProductEntity();
                userProductEntity.productName = product.getZhName();
                userProductEntity.brandName = product.getBrand() != null ? product.getBrand().name : null;
                userProductEntity.skuName = skuSummary != null ? skuSummary.getZhName() : null;
                // Default Gson leaves null fields out, so a missing brand or sku name is simply
                // absent from the JSON object.
                jsonObject = gson.toJsonTree(userProductEntity).getAsJsonObject();
                type = 8;
            } else if (skuSummary != null) {
                // Only the two ids are written, e.g. {"productId":"p1","skuId":"s1"}; no names or
                // other product fields are carried.
                jsonObject.addProperty("productId", product.getId());
                jsonObject.addProperty("skuId", skuSummary.getId());

                type = 7;
            } else {
                jsonObject.addProperty("productId", product.getId());

                type = 1;
            }
            jsonElement = jsonObject;
        }

        // Reached for image content and for any other class, since every product branch sets
        // jsonElement; a null repoContent passes no instanceof check and ends here as type 1 with
        // Gson's JSON null.
        if (jsonElement == null) {
            jsonElement = gson.toJsonTree(repoContent);
        }

        RepoContentEntity repoContentEntity = new RepoContentEntity(type, jsonElement);

        return repoContentEntity;
    }

}
