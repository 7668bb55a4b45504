/*
 * Holds one note as a mutable bean: its author, text, emotion value, praise and collect state with
 * their counts, price strings and currency, product, SKU id, tags, images, comments, share data
 * and modify time. Fields are set one at a time through setters and read back through getters.
 * Nothing is checked, so an unset reference reads as null and an unset number or flag as zero or
 * false. Only two accessors do more than pass a value through: setAuthorId builds an author when
 * there is none, and getProductName turns a missing product into an empty string.
 */
package com.netease.meixue.domain.model;

import com.netease.meixue.data.model.Tag;
import com.netease.meixue.data.model.Currency;

import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.Product;

import java.util.List;

public class Note {
    private String mId;
    private User mAuthor;
    private String mTitle;
    private String mText;
    private int mEmotion;
    private boolean mPraised;
    /**
     * Kept apart from mPraised, and neither setter changes the other, so code that toggles praise
     * has to update both.
     */
    private int mPraiseCount;
    /**
     * Set on its own and not worked out from mComments, so it need not equal that list's size.
     */
    private int mCommentCount;
    private boolean mCollected;
    /**
     * mPrice and mDisplayPrice are separate strings, and neither setter fills in the other.
     */
    private String mPrice;
    private Product mProduct;
    private List<Tag> mTags;
    private List<Image> mImages;
    private UserProduct mUserProduct;
    private List<Comment> mComments;
    private Currency mCurrency;
    private String mDisplayPrice;
    private ShareInfoMap mShareInfoMap;
    private String mSkuId;
    private String mModifyTime;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public User getAuthor() {
        return mAuthor;
    }

    public void setAuthor(User author) {
        mAuthor = author;
    }

    /**
     * Writes the id into the current author, first creating an empty User if none is set. If an
     * author already exists it is changed in place, so anything else holding that same User object
     * sees the new id, and its other fields keep their values.
     */
    public void setAuthorId(String id) {
        if (null == mAuthor) {
            mAuthor = new User();
        }
        mAuthor.id = id;
    }
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public int getEmotion() {
        return mEmotion;
    }

    public void setEmotion(int emotion) {
        mEmotion = emotion;
    }

    public boolean isPraised() {
        return mPraised;
    }

    public void setPraised(boolean praised) {
        mPraised = praised;
    }

    public int getPraiseCount() {
        return mPraiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        mPraiseCount = praiseCount;
    }

    public int getCommentCount() {
        return mCommentCount;
    }

    public void setCommentCount(int commentCount) {
        mCommentCount = commentCount;
    }

    public boolean isCollected() {
        return mCollected;
    }

    public void setCollected(boolean collected) {
        mCollected = collected;
    }

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String price) {
        mPrice = price;
    }

    public String getDisplayPrice() {
        return mDisplayPrice;
    }

    public void setDisplayPrice(String displayPrice) {
        mDisplayPrice = displayPrice;
    }

    public Currency getCurrency() {
        return mCurrency;
    }

    public void setCurrency(Currency currency) {
        mCurrency = currency;
    }

    public Product getProduct() {
        return mProduct;
    }

    /**
     * Returns an empty string instead of null when no product is set, so callers can show the name
     * directly. When a product is set it returns whatever getName gives, which may itself be null.
     */
    public String getProductName() {
        return mProduct == null ? "" : mProduct.getName();
    }

    public void setProduct(Product product) {
        mProduct = product;
    }

    public List<Tag> getTags() {
        return mTags;
    }

    public void setTags(List<Tag> tags) {
        mTags = tags;
    }

    public List<Image> getImages() {
        return mImages;
    }

    public void setImages(List<Image> images) {
        mImages = images;
    }

    public UserProduct getUserProduct() {
        return mUserProduct;
    }

    public void setUserProduct(UserProduct userProduct) {
        mUserProduct = userProduct;
    }

    public List<Comment> getComments() {
        return mComments;
    }

    public void setComments(List<Comment> comments) {
        mComments = comments;
    }

    public ShareInfoMap getShareInfoMap() {
        return mShareInfoMap;
    }

    public void setShareInfoMap(ShareInfoMap shareInfoMap) {
        mShareInfoMap = shareInfoMap;
    }

    public String getModifyTime() {
        return mModifyTime;
    }

    public void setModifyTime(String modifyTime) {
        mModifyTime = modifyTime;
    }
}
