/*
 * Holds one SKU value string with an emotion, a type code and a price string, exposed through
 * getters and compared by value over all four fields.
 */
package com.netease.meixue.data.model.product;

public class NoteSkuValue {
    private String skuValue;
    private int emotion;
    private int type;
    private String price;

    public String getSkuValue() {
        return skuValue;
    }

    public int getEmotion() {
        return emotion;
    }

    public int getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Equal when emotion and type match and each string is equal or both are null; instanceof lets
     * a subclass instance compare equal too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NoteSkuValue)) return false;

        NoteSkuValue that = (NoteSkuValue) o;

        if (emotion != that.emotion) return false;
        if (type != that.type) return false;
        if (skuValue != null ? !skuValue.equals(that.skuValue) : that.skuValue != null)
            return false;
        return price != null ? price.equals(that.price) : that.price == null;

    }

    /**
     * Hashes the same four fields as equals with a null string counting as 0, e.g. null value and
     * price, emotion 1, type 2: 1, then 31*1+2=33, then 31*33+0=1023.
     */
    @Override
    public int hashCode() {
        int result = skuValue != null ? skuValue.hashCode() : 0;
        result = 31 * result + emotion;
        result = 31 * result + type;
        result = 31 * result + (price != null ? price.hashCode() : 0);
        return result;
    }
}
