/*
 * Product summary that can pass between Android components as a Parcelable. writeToParcel writes
 * id, zhName, enName, mainName, imageUrl, productType, noteCount, the brand summary, nameMap,
 * noteId and skuId in that order. CREATOR reads them back through the setters in the same order,
 * so both sides must change together or every later field is read out of step. CREATOR builds
 * through the no-arg constructor, and the protected Parcel constructor reads nothing.
 */
package com.netease.meixue.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.meixue.model.BrandSummaryModel;

import java.util.HashMap;
import java.util.Map;

public class ProductSummaryModel implements Parcelable {
    //base
    private String id;
    /**
     * Not written to the Parcel, so it is null after unparcelling.
     */
    private String name;

    private String zhName;

    private String enName;

    private int mainName;

    private String imageUrl;

    /**
     * Written with writeMap and read with readHashMap, so the restored map is always a HashMap
     * whatever Map type was set.
     */
    private Map<String,String[]> nameMap;

    private BrandSummaryModel brandSummaryModel;

    private int productType;

    private int noteCount;

    private String noteId;
    private String skuId;

    public ProductSummaryModel() {

    }

    protected ProductSummaryModel(Parcel in) {

    }

    public static final Creator<ProductSummaryModel> CREATOR = new Creator<ProductSummaryModel>() {
        @Override
        public ProductSummaryModel createFromParcel(Parcel in) {
            ProductSummaryModel product = new ProductSummaryModel();
            product.setId(in.readString());
            product.setZhName(in.readString());
            product.setEnName(in.readString());
            product.setMainName(in.readInt());
            product.setImageUrl(in.readString());
            product.setProductType(in.readInt());
            product.setNoteCount(in.readInt());
            // A null brand summary is written by writeParcelable and read back as null.
            BrandSummaryModel brandSummaryModel = in.readParcelable(BrandSummaryModel.class.getClassLoader());
            product.setBrandSummaryModel(brandSummaryModel);
            // The HashMap class loader is enough here because keys are Strings and values are
            // String arrays, both core types.
            HashMap<String,String[]> nameMap = in.readHashMap(HashMap.class.getClassLoader());
            product.setNameMap(nameMap);
            product.setNoteId(in.readString());
            product.setSkuId(in.readString());
            return product;
        }

        @Override
        public ProductSummaryModel[] newArray(int size) {
            return new ProductSummaryModel[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZhName() {
        return zhName;
    }

    public void setZhName(String zhName) {
        this.zhName = zhName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public int getMainName() {
        return mainName;
    }

    public void setMainName(int mainName) {
        this.mainName = mainName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public BrandSummaryModel getBrandSummaryModel() {
        return brandSummaryModel;
    }

    public int getNoteCount() {
        return noteCount;
    }

    public void setNoteCount(int noteCount) {
        this.noteCount = noteCount;
    }

    public void setBrandSummaryModel(BrandSummaryModel brandSummaryModel) {
        this.brandSummaryModel = brandSummaryModel;
    }

    public String getNoteId() {
        return noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getId());
        dest.writeString(getZhName());
        dest.writeString(getEnName());
        dest.writeInt(getMainName());
        dest.writeString(getImageUrl());
        dest.writeInt(getProductType());
        dest.writeInt(getNoteCount());
        dest.writeParcelable(getBrandSummaryModel(), flags);
        dest.writeMap(getNameMap());
        dest.writeString(getNoteId());
        dest.writeString(getSkuId());
    }

    public Map<String, String[]> getNameMap() {
        return nameMap;
    }

    public void setNameMap(Map<String, String[]> nameMap) {
        this.nameMap = nameMap;
    }

    /**
     * Shows only zhName and noteCount; a fresh object prints product name:null,noteCount:0.
     */
    @Override
    public String toString() {
        return "product name:"+getZhName()+",noteCount:"+getNoteCount();
    }
}
