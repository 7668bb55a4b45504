/*
 * Summary of one product for list display. Most fields are private with getter and setter pairs.
 * showChannelPrice and skuId are public and have no accessors, so code reads and writes them
 * directly. No method derives one field from another.
 */
package com.netease.meixue.data.model;

public class ProductSummary {

    /**
     * pageUnitId is a long, set and read only through its accessors.
     */
    private long pageUnitId;

    /**
     * sku holds a SkuSummary, which is separate from the public skuId string; nothing keeps the
     * two in step.
     */
    private SkuSummary sku;

    private String onSaleTime;

    private BrandSummary brand;

    /**
     * The name map here is a NameMap object, unlike ProductDetail, which uses a raw Map of String
     * arrays.
     */
    private NameMap nameMap;

    private String id;

    private String zhName;

    private String enName;

    private int mainName;

    private String imageUrl;

    private boolean grassFlag;

    /**
     * noteCount is a plain int that is set as given; nothing here counts notes.
     */
    private int noteCount;

    /**
     * Public with no getter or setter, unlike the fields around it.
     */
    public String showChannelPrice;

    /**
     * abtest and pvid are opaque strings that are stored and returned unchanged.
     */
    private String abtest;

    private String pvid;

    /**
     * Public with no accessors, and stored independently of sku.
     */
    public String skuId;

    public long getPageUnitId() {
        return pageUnitId;
    }

    public void setPageUnitId(long pageUnitId) {
        this.pageUnitId = pageUnitId;
    }

    public SkuSummary getSku() {
        return sku;
    }

    public void setSku(SkuSummary sku) {
        this.sku = sku;
    }

    public String getOnSaleTime() {
        return onSaleTime;
    }

    public void setOnSaleTime(String onSaleTime) {
        this.onSaleTime = onSaleTime;
    }

    public NameMap getNameMap() {
        return nameMap;
    }

    public void setNameMap(NameMap nameMap) {
        this.nameMap = nameMap;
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

    public int getNoteCount() {
        return noteCount;
    }

    public void setNoteCount(int noteCount) {
        this.noteCount = noteCount;
    }

    public BrandSummary getBrand() {
        return brand;
    }

    public void setBrand(BrandSummary brand) {
        this.brand = brand;
    }

    public boolean isGrassFlag() {
        return grassFlag;
    }

    public void setGrassFlag(boolean grassFlag) {
        this.grassFlag = grassFlag;
    }

    public String getAbtest() {
        return abtest;
    }

    public void setAbtest(String abtest) {
        this.abtest = abtest;
    }

    public String getPvid() {
        return pvid;
    }

    public void setPvid(String pvid) {
        this.pvid = pvid;
    }
}
