/*
 * Converts product data into ProductSummaryModel from three source shapes (ProductSummary,
 * ProductV2 and Product), and converts the model back into a Product. Brands go through
 * BrandSummaryMapper. The name-hit lists in NameMap are flattened into a map from the keys
 * "brandNameList" and "productNameList" to string arrays, and toProduct rebuilds them into lists.
 * The methods taking ProductSummary or ProductV2 throw IllegalArgumentException on null, while
 * productToSummaryModel and toProduct return null.
 */
package com.netease.meixue.mapper;

import com.netease.meixue.data.model.NameMap;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.ProductSummary;
import com.netease.meixue.data.model.SkuSummary;
import com.netease.meixue.data.model.product.ProductV2;
import com.netease.meixue.model.product.ProductSummaryModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ProductMapper {

    /**
     * Supplied through the constructor and used by every method for brand conversion.
     */
    private BrandSummaryMapper brandSummaryMapper;

    @Inject
    public ProductMapper(BrandSummaryMapper brandSummaryMapper) {
        this.brandSummaryMapper = brandSummaryMapper;
    }

    public ProductSummaryModel toSummaryModel(ProductSummary product) {
        if (product == null) {
            throw new IllegalArgumentException("Cannot transform product a null value");
        }

        ProductSummaryModel model = new ProductSummaryModel();
        model.setId(product.getId());
        model.setZhName(product.getZhName());
        model.setEnName(product.getEnName());
        model.setMainName(product.getMainName());
        model.setImageUrl(product.getImageUrl());
        // BrandSummaryMapper.toSummaryModel never returns null, so this model always has a brand
        // object, which is empty when the product has no brand.
        model.setBrandSummaryModel(brandSummaryMapper.toSummaryModel(product.getBrand()));
        model.setNoteCount(product.getNoteCount());

        // A key is added only when its list is non-null and non-empty, and the map itself is never
        // null. For example, brandNameList ["x"] with an empty productNameList gives a map holding
        // just "brandNameList" -> {"x"}.
        Map<String, String[]> nameHitMap = new HashMap<>();
        NameMap nameMap = product.getNameMap();
        if (nameMap != null) {

            if (nameMap.brandNameList != null && nameMap.brandNameList.size() > 0) {
                // toArray fills the presized array in list order.
                String[] brandNameArray = new String[nameMap.brandNameList.size()];
                nameMap.brandNameList.toArray(brandNameArray);
                nameHitMap.put("brandNameList", brandNameArray);
            }
            if (nameMap.productNameList != null && nameMap.productNameList.size() > 0) {
                String[] productNameArray = new String[nameMap.productNameList.size()];
                nameMap.productNameList.toArray(productNameArray);
                nameHitMap.put("productNameList", productNameArray);
            }
        }
        model.setNameMap(nameHitMap);

        return model;
    }

    public ProductSummaryModel v2ToSummaryModel(ProductV2 product) {
        if (product == null) {
            throw new IllegalArgumentException("Cannot transform product a null value");
        }

        ProductSummaryModel model = new ProductSummaryModel();
        model.setId(product.id);
        model.setMainName(product.mainName);
        // The ProductV2 name map is passed straight through instead of being rebuilt from NameMap
        // lists.
        model.setNameMap(product.nameMap);
        model.setZhName(product.zhName);
        model.setEnName(product.enName);
        model.setBrandSummaryModel(brandSummaryMapper.toSummaryModel(product.brand));
        return model;
    }

    public ProductSummaryModel productToSummaryModel(Product product) {
        ProductSummaryModel productSummaryModel = null;
        if (product != null) {
            productSummaryModel = new ProductSummaryModel();
            productSummaryModel.setId(product.getId());
            productSummaryModel.setZhName(product.getZhName());
            productSummaryModel.setEnName(product.getEnName());
            productSummaryModel.setMainName(product.getMainName());
            productSummaryModel.setProductType(product.getProductType());
            // Uses brandToSummaryModel, which returns null for a null brand, unlike the
            // toSummaryModel call in the other summary methods.
            productSummaryModel.setBrandSummaryModel(brandSummaryMapper.brandToSummaryModel(product.getBrand()));
            productSummaryModel.setImageUrl(product.getImageUrl());
            productSummaryModel.setNoteCount(product.getNoteCount());

            // Follows the same key rules as toSummaryModel: only non-empty lists get an entry.
            Map<String, String[]> nameHitMap = com.google.common.collect.Maps.newHashMap();
            NameMap nameMap = product.getNameMap();
            if (nameMap != null) {

                if (nameMap.brandNameList != null && nameMap.brandNameList.size() > 0) {
                    String[] brandNameArray = new String[nameMap.brandNameList.size()];
                    nameMap.brandNameList.toArray(brandNameArray);
                    nameHitMap.put("brandNameList", brandNameArray);
                }
                if (nameMap.productNameList != null && nameMap.productNameList.size() > 0) {
                    String[] productNameArray = new String[nameMap.productNameList.size()];
                    nameMap.productNameList.toArray(productNameArray);
                    nameHitMap.put("productNameList", productNameArray);
                }
            }
            productSummaryModel.setNameMap(nameHitMap);

            // Only the SKU id is kept, and a missing SKU leaves skuId null.
            productSummaryModel.setSkuId(product.getSku() != null ? product.getSku().getId() : null);
        }
        return productSummaryModel;
    }

    public Product toProduct(ProductSummaryModel model) {
        Product product = null;
        if (model != null) {
            product = new Product();
            product.setId(model.getId());
            product.setImageUrl(model.getImageUrl());
            product.setZhName(model.getZhName());
            product.setEnName(model.getEnName());
            product.setProductType(model.getProductType());
            product.setNoteCount(model.getNoteCount());
            product.name = model.getName();
            product.setMainName(model.getMainName());

            // A list is assigned only for a key that is present. Arrays.asList wraps the model's
            // array, so the resulting list is fixed-size and writes go through to that array.
            if (model.getNameMap() != null) {
                NameMap nameMap = new NameMap();

                if (model.getNameMap().containsKey("brandNameList")) {
                    nameMap.brandNameList = Arrays.asList(model.getNameMap().get("brandNameList"));
                }

                if (model.getNameMap().containsKey("productNameList")) {
                    nameMap.productNameList = Arrays.asList(model.getNameMap().get("productNameList"));
                }

                product.setNameMap(nameMap);
            }

            // toBrand returns null when the model carries no brand.
            product.setBrand(brandSummaryMapper.toBrand(model.getBrandSummaryModel()));
            // The Product gets a SkuSummary holding only the id, and only when the model has one;
            // this reverses the skuId step in productToSummaryModel.
            if (model.getSkuId() != null) {
                SkuSummary sku = new SkuSummary();
                sku.setId(model.getSkuId());
                product.setSku(sku);
            }
        }
        return product;
    }
}
