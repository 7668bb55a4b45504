/*
 * Holds one content item's text, image size, storage key, URI, linked product summary and byte
 * count, and can be passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle fields in the same order. CREATOR rebuilds instances through that
 * constructor.
 */
package com.netease.meixue.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.meixue.model.product.ProductSummaryModel;

public class RepoContentModel implements Parcelable {
    private String mContent;
    private int mWidth;
    private int mHeight;
    private String mNosKey;
    private String mUri;
    private ProductSummaryModel mProduct;
    private long mByteCount;

    public RepoContentModel() {
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public int getHeight() {
        return mHeight;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public String getNosKey() {
        return mNosKey;
    }

    public void setNosKey(String nosKey) {
        mNosKey = nosKey;
    }

    public String getUri() {
        return mUri;
    }

    public void setUri(String uri) {
        mUri = uri;
    }

    public long getByteCount() {
        return mByteCount;
    }

    public void setByteCount(long byteCount) {
        mByteCount = byteCount;
    }

    public ProductSummaryModel getProduct() {
        return mProduct;
    }

    public void setProduct(ProductSummaryModel product) {
        mProduct = product;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mContent);
        dest.writeInt(this.mWidth);
        dest.writeInt(this.mHeight);
        dest.writeString(this.mNosKey);
        dest.writeString(this.mUri);
        // The product is written as a nested Parcelable, so ProductSummaryModel must implement
        // Parcelable; a null product is written and read back as null.
        dest.writeParcelable(this.mProduct, flags);
    }

    protected RepoContentModel(Parcel in) {
        this.mContent = in.readString();
        this.mWidth = in.readInt();
        this.mHeight = in.readInt();
        this.mNosKey = in.readString();
        this.mUri = in.readString();
        // ProductSummaryModel's class loader lets the nested object's CREATOR be found when
        // unparceling.
        this.mProduct = in.readParcelable(ProductSummaryModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<RepoContentModel> CREATOR = new Parcelable.Creator<RepoContentModel>() {
        @Override
        public RepoContentModel createFromParcel(Parcel source) {
            return new RepoContentModel(source);
        }

        @Override
        public RepoContentModel[] newArray(int size) {
            return new RepoContentModel[size];
        }
    };
}
