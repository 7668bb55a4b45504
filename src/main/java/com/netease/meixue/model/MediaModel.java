/*
 * Holds one content block's text, image key, uri, pixel size, byte count, image tags and product,
 * and parcels all eight fields. writeToParcel writes three strings, two ints, a long, a typed list
 * and a nested parcelable. CREATOR reads them back in that order with matching types. Any added or
 * reordered field must change both sides the same way, or every value after it is misread.
 */
package com.netease.meixue.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.meixue.model.product.ProductSummaryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One block of a repo's content as the screens hold it: text (content), an image (nos key, uri,
 * size and image tags) or a product. MediaMapper tells the kind by which of these is set.
 */
public class MediaModel implements Parcelable {
    private String content;
    private String nosKey;
    private String uri;
    /**
     * Width and height stay 0 unless set, for example on blocks that are not images.
     */
    private int width;
    private int height;
    private long byteCount;
    private List<ImageTagModel> imageTags;
    private ProductSummaryModel product;

    public MediaModel() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNosKey() {
        return nosKey;
    }

    public void setNosKey(String nosKey) {
        this.nosKey = nosKey;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getByteCount() {
        return byteCount;
    }

    public void setByteCount(long byteCount) {
        this.byteCount = byteCount;
    }

    public List<ImageTagModel> getImageTags() {
        return imageTags;
    }

    public void setImageTags(List<ImageTagModel> imageTags) {
        this.imageTags = imageTags;
    }

    public ProductSummaryModel getProduct() {
        return product;
    }

    public void setProduct(ProductSummaryModel product) {
        this.product = product;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(nosKey);
        dest.writeString(uri);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(byteCount);
        // A null imageTags list is written as a null marker and createTypedArrayList returns null
        // for it, so null stays null. An empty list comes back as an empty list.
        dest.writeTypedList(imageTags);
        // writeParcelable records the product's class name before its fields, and a null product
        // is written as null. That is why the read side needs a class loader.
        dest.writeParcelable(product, flags);
    }

    public static final Creator<MediaModel> CREATOR = new Creator<MediaModel>() {
        public MediaModel createFromParcel(Parcel in) {
            MediaModel model = new MediaModel();
            model.content = in.readString();
            model.nosKey = in.readString();
            model.uri = in.readString();
            model.width = in.readInt();
            model.height = in.readInt();
            model.byteCount = in.readLong();
            // Each tag is rebuilt by ImageTagModel.CREATOR, which must match ImageTagModel's own
            // writeToParcel.
            model.imageTags = in.createTypedArrayList(ImageTagModel.CREATOR);
            // ProductSummaryModel's class loader lets readParcelable resolve the app class named
            // in the parcel. A null product comes back as null.
            model.product = in.readParcelable(ProductSummaryModel.class.getClassLoader());
            return model;
        }

        public MediaModel[] newArray(int size) {
            return new MediaModel[size];
        }
    };
}
