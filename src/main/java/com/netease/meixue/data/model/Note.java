/*
 * Models a note with its author, text, counters, pricing, linked product, tags, images, comments
 * and location, mostly behind getters and setters. equals and hashCode cover every private field
 * plus the public mEssenceStatus. They skip the public fields declared after hashCode, so two
 * notes that differ only in location, products or updateTime are still equal. Most setters store
 * the reference they receive; setComments copies its argument into a fresh LinkedList, and
 * setAuthorId creates an author when there is none.
 */
package com.netease.meixue.data.model;

import java.util.LinkedList;
import java.util.List;

public class Note {

    private String mId;
    private User mAuthor;
    private String mTitle;
    private String mText;
    private int mEmotion;
    /**
     * These counters are plain ints set from outside. Nothing here increments them or keeps them
     * in step with mPraised or mCollected.
     */
    private int mPraiseCount;
    private int mCommentCount;
    private int mShareCount;
    private List<NoteSummary> mRecommends;
    private boolean mPraised;
    private String mModifyTime;
    /**
     * Public even though it has a getter and setter, so callers can write it directly. It still
     * takes part in equals and hashCode.
     */
    public int mEssenceStatus;

    private boolean mCollected;
    private int mCollectCount;

    /**
     * Unlike the public fields further down, this field takes part in equals and hashCode, as the
     * m-prefixed private fields do.
     */
    private PurchaseWay purchaseWay;

    /**
     * 单品价格
     */
    private String mPrice;

    // 其他规格
    private String mSkuValue;

    /**
     * 没有优惠价时显示的价格
     */
    private String mDisplayPrice;
    /**
     * Price values are kept as text and never parsed, so equals compares them character by
     * character; "10" and "10.0" are unequal.
     */
    private String mOriginalPrice;
    private String mRmbPrice;
    private Currency mCurrency;

    private Product mProduct;

    private ShareInfoMap mShareInfoMap;

    /**
     * Stored by reference, so changes a caller makes to the list later alter this note and its
     * hash.
     */
    private List<Tag> mTags;

    private List<Image> mImages;

    private UserProduct mUserProduct;

    private List<Comment> mComments;

    private String mTrialId;

    /**
     * Accessors for the public mEssenceStatus, which code can also read and write directly.
     */
    public int getEssenceStatus() {
        return mEssenceStatus;
    }

    public void setEssenceStatus(int mEssenceStatus) {
        this.mEssenceStatus = mEssenceStatus;
    }

    public String getSkuValue() {
        return mSkuValue;
    }

    public void setSkuValue(String skuValue) {
        this.mSkuValue = skuValue;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public User getAuthor() {
        return mAuthor;
    }

    public void setAuthor(User user) {
        mAuthor = user;
    }

    /**
     * Sets only the author id. With no author it creates an empty User first; otherwise it
     * overwrites the id on the existing User in place, so every holder of that User sees the
     * change.
     */
    public void setAuthorId(String userId) {
        if (mAuthor == null) {
            mAuthor = new User();
        }
        mAuthor.id = userId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        this.mText = text;
    }

    public int getEmotion() {
        return mEmotion;
    }

    /**
     * Accepts any int; nothing here checks the range.
     */
    public void setEmotion(int emotion) {
        this.mEmotion = emotion;
    }

    public boolean isPraised() {
        return mPraised;
    }

    public void setPraised(boolean praised) {
        this.mPraised = praised;
    }

    public int getPraiseCount() {
        return mPraiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.mPraiseCount = praiseCount;
    }

    public int getCommentCount() {
        return mCommentCount;
    }

    public void setCommentCount(int commentCount) {
        this.mCommentCount = commentCount;
    }

    public boolean isCollected() {
        return mCollected;
    }

    public void setCollected(boolean collected) {
        this.mCollected = collected;
    }

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String price) {
        this.mPrice = price;
    }

    public String getDisplayPrice() {
        return mDisplayPrice;
    }

    public void setDisplayPrice(String displayPrice) {
        this.mDisplayPrice = displayPrice;
    }

    public String getOriginalPrice() {
        return mOriginalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.mOriginalPrice = originalPrice;
    }

    public String getRmbPrice() {
        return mRmbPrice;
    }

    public void setRmbPrice(String rmbPrice) {
        this.mRmbPrice = rmbPrice;
    }

    public Currency getCurrency() {
        return mCurrency;
    }

    public void setCurrency(Currency currency) {
        this.mCurrency = currency;
    }

    public Product getProduct() {
        return mProduct;
    }

    /**
     * Returns an empty string rather than null when no product is set, and otherwise whatever the
     * product's getName returns.
     */
    public String getProductName() {
        if (null == mProduct) {
            return "";
        }
        return mProduct.getName();
    }

    public void setProduct(Product product) {
        mProduct = product;
    }

    public List<Tag> getTags() {
        return mTags;
    }

    /**
     * Stores the caller's list as is, unlike setComments, so later changes to that list show up in
     * this note.
     */
    public void setTags(List<Tag> tags) {
        mTags = tags;
    }

    public List<Image> getImages() {
        return mImages;
    }

    /**
     * Stores the caller's list reference without copying it, in the same way as setTags.
     */
    public void setImages(List<Image> imageList) {
        mImages = imageList;
    }

    public UserProduct getUserProduct() {
        return mUserProduct;
    }

    public void setUserProduct(UserProduct userProduct) {
        mUserProduct = userProduct;
    }

    /**
     * Returns the internal list itself, so adding or removing through it changes this note.
     */
    public List<Comment> getComments() {
        return mComments;
    }

    /**
     * Copies into a new LinkedList, so later changes to the caller's list do not reach this note.
     * The argument must not be null, because addAll needs a collection to iterate.
     */
    public void setComments(List<Comment> comments) {
        mComments = new LinkedList<>();
        mComments.addAll(comments);
    }

    public ShareInfoMap getShareInfoMap() {
        return mShareInfoMap;
    }

    public void setShareInfoMap(ShareInfoMap shareInfoMap) {
        this.mShareInfoMap = shareInfoMap;
    }

    public String getModifyTime() {
        return mModifyTime;
    }

    public void setModifyTime(String modifyTime) {
        mModifyTime = modifyTime;
    }

    public int getCollectCount() {
        return mCollectCount;
    }

    public void setCollectCount(int collectCount) {
        mCollectCount = collectCount;
    }

    public int getShareCount() {
        return mShareCount;
    }

    public void setShareCount(int shareCount) {
        this.mShareCount = shareCount;
    }

    public List<NoteSummary> getRecommends() {
        return mRecommends;
    }

    /**
     * Stores the reference without copying it; equals later compares the recommended summaries
     * element by element.
     */
    public void setRecommends(List<NoteSummary> recommends) {
        mRecommends = recommends;
    }

    public PurchaseWay getPurchaseWay() {
        return purchaseWay;
    }

    public void setPurchaseWay(PurchaseWay purchaseWay) {
        this.purchaseWay = purchaseWay;
    }

    public String getTrialId() {
        return mTrialId;
    }

    public void setTrialId(String trialId) {
        this.mTrialId = trialId;
    }

    /**
     * Requires an exact class match. It compares the primitive fields first and then each object
     * field through its own equals, with two nulls counting as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Note note = (Note) o;

        if (mEmotion != note.mEmotion) return false;
        if (mEssenceStatus != note.mEssenceStatus) return false;
        if (mPraiseCount != note.mPraiseCount) return false;
        if (mCommentCount != note.mCommentCount) return false;
        if (mShareCount != note.mShareCount) return false;
        if (mPraised != note.mPraised) return false;
        if (mCollected != note.mCollected) return false;
        if (mCollectCount != note.mCollectCount) return false;
        if (mId != null ? !mId.equals(note.mId) : note.mId != null) return false;
        if (mAuthor != null ? !mAuthor.equals(note.mAuthor) : note.mAuthor != null) return false;
        if (mTitle != null ? !mTitle.equals(note.mTitle) : note.mTitle != null) return false;
        if (mText != null ? !mText.equals(note.mText) : note.mText != null) return false;
        if (purchaseWay != null ? !purchaseWay.equals(note.purchaseWay) : note.purchaseWay != null)
            return false;
        if (mPrice != null ? !mPrice.equals(note.mPrice) : note.mPrice != null) return false;
        if (mDisplayPrice != null ? !mDisplayPrice.equals(note.mDisplayPrice) : note.mDisplayPrice != null)
            return false;
        if (mOriginalPrice != null ? !mOriginalPrice.equals(note.mOriginalPrice) : note.mOriginalPrice != null)
            return false;
        if (mRmbPrice != null ? !mRmbPrice.equals(note.mRmbPrice) : note.mRmbPrice != null)
            return false;
        if (mCurrency != null ? !mCurrency.equals(note.mCurrency) : note.mCurrency != null)
            return false;
        if (mProduct != null ? !mProduct.equals(note.mProduct) : note.mProduct != null)
            return false;
        if (mShareInfoMap != null ? !mShareInfoMap.equals(note.mShareInfoMap) : note.mShareInfoMap != null)
            return false;
        if (mTags != null ? !mTags.equals(note.mTags) : note.mTags != null) return false;
        if (mImages != null ? !mImages.equals(note.mImages) : note.mImages != null) return false;
        if (mUserProduct != null ? !mUserProduct.equals(note.mUserProduct) : note.mUserProduct != null)
            return false;
        if (mComments != null ? !mComments.equals(note.mComments) : note.mComments != null)
            return false;
        if (mModifyTime != null ? !mModifyTime.equals(note.mModifyTime) : note.mModifyTime != null)
            return false;
        if (mRecommends != null ? !mRecommends.equals(note.mRecommends) : note.mRecommends != null)
            return false;
        if (mSkuValue != null ? !mSkuValue.equals(note.mSkuValue) : note.mSkuValue != null)
            return false;
        return mTrialId != null ? mTrialId.equals(note.mTrialId) : note.mTrialId == null;
    }

    /**
     * Folds the same fields that equals compares, using multiplier 31 and 0 for null, so equal
     * notes hash alike; with every field null, false or zero the result stays 0. A field added to
     * one method must also be added to the other.
     */
    @Override
    public int hashCode() {
        int result = mId != null ? mId.hashCode() : 0;
        result = 31 * result + (mAuthor != null ? mAuthor.hashCode() : 0);
        result = 31 * result + (mTitle != null ? mTitle.hashCode() : 0);
        result = 31 * result + (mText != null ? mText.hashCode() : 0);
        result = 31 * result + mEmotion;
        result = 31 * result + mEssenceStatus;
        result = 31 * result + mPraiseCount;
        result = 31 * result + mCommentCount;
        result = 31 * result + mShareCount;
        result = 31 * result + (mPraised ? 1 : 0);
        result = 31 * result + (mCollected ? 1 : 0);
        result = 31 * result + (purchaseWay != null ? purchaseWay.hashCode() : 0);
        result = 31 * result + (mPrice != null ? mPrice.hashCode() : 0);
        result = 31 * result + (mDisplayPrice != null ? mDisplayPrice.hashCode() : 0);
        result = 31 * result + (mOriginalPrice != null ? mOriginalPrice.hashCode() : 0);
        result = 31 * result + (mRmbPrice != null ? mRmbPrice.hashCode() : 0);
        result = 31 * result + (mCurrency != null ? mCurrency.hashCode() : 0);
        result = 31 * result + (mProduct != null ? mProduct.hashCode() : 0);
        result = 31 * result + (mShareInfoMap != null ? mShareInfoMap.hashCode() : 0);
        result = 31 * result + (mTags != null ? mTags.hashCode() : 0);
        result = 31 * result + (mImages != null ? mImages.hashCode() : 0);
        result = 31 * result + (mUserProduct != null ? mUserProduct.hashCode() : 0);
        result = 31 * result + (mComments != null ? mComments.hashCode() : 0);
        result = 31 * result + (mModifyTime != null ? mModifyTime.hashCode() : 0);
        result = 31 * result + (mRecommends != null ? mRecommends.hashCode() : 0);
        result = 31 * result + (mSkuValue != null ? mSkuValue.hashCode() : 0);
        result = 31 * result + (mTrialId != null ? mTrialId.hashCode() : 0);
        result = 31 * result + mCollectCount;
        return result;
    }

    /**
     * None of the public fields declared from here on take part in equals or hashCode. crawled has
     * a getter but no setter, so code writes it directly.
     */
    public boolean crawled;

    public String location;

    /**
     * Latitude and longitude default to 0.0 when never set, a value this class cannot tell apart
     * from a real zero coordinate.
     */
    public double latitude;

    public double longitude;

    /**
     * Kept separate from mProduct: getProductName reads only mProduct and never this list.
     */
    public List<Product> products;

    /**
     * A long, unlike the string mModifyTime; nothing here links the two values.
     */
    public long updateTime;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * The only accessor for crawled; writes go through the public field.
     */
    public boolean isCrawled() {
        return crawled;
    }
}
