/*
 * Parcelable note holding author, title, text, an emotion value, counters, praise and collect
 * flags, price with currency, product, SKU id, tags, images and a user product, all behind plain
 * getters and setters. writeToParcel and the Parcel constructor form one ordered format. Each
 * field is written and read at the same position, nested models travel as parcelables and the two
 * lists as typed lists.
 */
package com.netease.meixue.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.meixue.model.product.ProductSummaryModel;

import java.util.List;

/**
 * Any field added here must also be added to both writeToParcel and the Parcel constructor, at the
 * same position in each.
 */
public class NoteModel implements Parcelable {
    private String mId;
    private UserModel mAuthor;
    private String mTitle;
    private String mText;
    private int mEmotion;
    private int mPraiseCount;
    private int mCommentCount;
    private boolean mPraised;
    private boolean mCollected;
    private String mPrice;
    private CurrencyModel mCurrency;
    private ProductSummaryModel mProduct;
    private String mSkuId;
    private List<TagModel> mTags;
    private List<ImageModel> mImages;
    private UserProductModel mUserProduct;

    /**
     * Empty constructor for building a note field by field. Notes from a parcel use the protected
     * constructor through CREATOR instead.
     */
    public NoteModel() {
    }

    public ProductSummaryModel getProduct() {
        return mProduct;
    }

    public void setProduct(ProductSummaryModel product) {
        mProduct = product;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public UserModel getAuthor() {
        return mAuthor;
    }

    public void setAuthor(UserModel author) {
        mAuthor = author;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String content) {
        mTitle = content;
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

    public int getPraiseCount() {
        return mPraiseCount;
    }

    /**
     * Stored exactly as given. Nothing here keeps the count non-negative.
     */
    public void setPraiseCount(int praiseCount) {
        mPraiseCount = praiseCount;
    }

    public int getCommentCount() {
        return mCommentCount;
    }

    public void setCommentCount(int commentCount) {
        mCommentCount = commentCount;
    }

    public boolean isPraised() {
        return mPraised;
    }

    public void setPraised(boolean praised) {
        mPraised = praised;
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

    public CurrencyModel getCurrency() {
        return mCurrency;
    }

    public void setCurrency(CurrencyModel currency) {
        mCurrency = currency;
    }

    public String getSkuId() {
        return mSkuId;
    }

    public void setSkuId(String skuId) {
        mSkuId = skuId;
    }

    /**
     * Returns the stored list itself, which may be null, so changes made through it alter this
     * note.
     */
    public List<TagModel> getTags() {
        return mTags;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show up
     * here and in the next parcel.
     */
    public void setTags(List<TagModel> tags) {
        mTags = tags;
    }

    public List<ImageModel> getImages() {
        return mImages;
    }

    public void setImages(List<ImageModel> images) {
        mImages = images;
    }

    public UserProductModel getUserProduct() {
        return mUserProduct;
    }

    public void setUserProduct(UserProductModel userProduct) {
        mUserProduct = userProduct;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeParcelable(this.mAuthor, flags);
        dest.writeString(this.mTitle);
        dest.writeString(this.mText);
        dest.writeInt(this.mEmotion);
        dest.writeInt(this.mPraiseCount);
        dest.writeInt(this.mCommentCount);
        // true becomes 1 and false becomes 0. The constructor treats any nonzero byte as true.
        dest.writeByte(this.mPraised ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mCollected ? (byte) 1 : (byte) 0);
        dest.writeString(this.mPrice);
        dest.writeParcelable(this.mCurrency, flags);
        dest.writeParcelable(this.mProduct, flags);
        dest.writeString(this.mSkuId);
        // A null list is written as length -1, and createTypedArrayList turns that back into null.
        // A non-null list comes back as a new ArrayList.
        dest.writeTypedList(this.mTags);
        dest.writeTypedList(this.mImages);
        dest.writeParcelable(this.mUserProduct, flags);
    }

    /**
     * Reads in exactly the write order. Any mismatch shifts every later field, for example reading
     * a price string where the emotion int should be.
     */
    protected NoteModel(Parcel in) {
        this.mId = in.readString();
        // Each readParcelable gets the class loader of the expected model, so that model's CREATOR
        // can be found when it is unparceled.
        this.mAuthor = in.readParcelable(UserModel.class.getClassLoader());
        this.mTitle = in.readString();
        this.mText = in.readString();
        this.mEmotion = in.readInt();
        this.mPraiseCount = in.readInt();
        this.mCommentCount = in.readInt();
        this.mPraised = in.readByte() != 0;
        this.mCollected = in.readByte() != 0;
        this.mPrice = in.readString();
        this.mCurrency = in.readParcelable(CurrencyModel.class.getClassLoader());
        this.mProduct = in.readParcelable(ProductSummaryModel.class.getClassLoader());
        this.mSkuId = in.readString();
        // Uses the element CREATORs, so TagModel and ImageModel elements must read back exactly
        // what they write.
        this.mTags = in.createTypedArrayList(TagModel.CREATOR);
        this.mImages = in.createTypedArrayList(ImageModel.CREATOR);
        this.mUserProduct = in.readParcelable(UserProductModel.class.getClassLoader());
    }

    public static final Creator<NoteModel> CREATOR = new Creator<NoteModel>() {
        @Override
        public NoteModel createFromParcel(Parcel source) {
            return new NoteModel(source);
        }

        @Override
        public NoteModel[] newArray(int size) {
            return new NoteModel[size];
        }
    };
}
