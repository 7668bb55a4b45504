/*
 * Carries a postal address: receiver, phone, four region levels as IdNamePair values, free-text
 * detail and a default flag. It can be parcelled and compared by value. writeToParcel and the
 * Parcel constructor must handle the same eleven fields in the same order, because a Parcel stores
 * no field names. equals and hashCode cover those same eleven fields. Two copies unparcelled from
 * one write therefore compare equal whenever IdNamePair compares by value.
 */
package com.netease.meixue.data.model.my;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.meixue.data.model.IdNamePair;

public class MyAddress implements Parcelable {

    public String id;

    public String userId;

    public String orderId;

    public String receiver;

    public String phone;

    public IdNamePair province;

    public IdNamePair city;

    public IdNamePair district;

    public IdNamePair street;

    public String detail;

    public boolean defaultAddress;

    /**
     * Leaves every reference field null and defaultAddress false, to be filled by direct
     * assignment.
     */
    public MyAddress() {
    }

    /**
     * Uses instanceof, so a subclass instance can equal a MyAddress. Two null fields count as
     * equal, and a null against a non-null makes the objects unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MyAddress)) return false;

        MyAddress myAddress = (MyAddress) o;

        if (defaultAddress != myAddress.defaultAddress) return false;
        if (id != null ? !id.equals(myAddress.id) : myAddress.id != null) return false;
        if (userId != null ? !userId.equals(myAddress.userId) : myAddress.userId != null)
            return false;
        if (orderId != null ? !orderId.equals(myAddress.orderId) : myAddress.orderId != null)
            return false;
        if (receiver != null ? !receiver.equals(myAddress.receiver) : myAddress.receiver != null)
            return false;
        if (phone != null ? !phone.equals(myAddress.phone) : myAddress.phone != null)
            return false;
        if (province != null ? !province.equals(myAddress.province) : myAddress.province != null)
            return false;
        if (city != null ? !city.equals(myAddress.city) : myAddress.city != null) return false;
        if (district != null ? !district.equals(myAddress.district) : myAddress.district != null)
            return false;
        if (street != null ? !street.equals(myAddress.street) : myAddress.street != null)
            return false;
        return detail != null ? detail.equals(myAddress.detail) : myAddress.detail == null;

    }

    /**
     * Folds the same eleven fields as equals with multiplier 31; a null adds 0 and the flag adds 1
     * or 0, so equal objects hash equally. Example: with only id set, hash h, the result is h
     * times 31 to the tenth power, wrapped as int arithmetic wraps.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        result = 31 * result + (orderId != null ? orderId.hashCode() : 0);
        result = 31 * result + (receiver != null ? receiver.hashCode() : 0);
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        result = 31 * result + (province != null ? province.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (district != null ? district.hashCode() : 0);
        result = 31 * result + (street != null ? street.hashCode() : 0);
        result = 31 * result + (detail != null ? detail.hashCode() : 0);
        result = 31 * result + (defaultAddress ? 1 : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes a fixed sequence that the Parcel constructor reads back. Reordering either side alone
     * shifts every later field onto the wrong reader.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.orderId);
        dest.writeString(this.receiver);
        dest.writeString(this.phone);
        // writeParcelable also accepts null, and readParcelable then returns null, so an unset
        // region survives the round trip.
        dest.writeParcelable(this.province, flags);
        dest.writeParcelable(this.city, flags);
        dest.writeParcelable(this.district, flags);
        dest.writeParcelable(this.street, flags);
        dest.writeString(this.detail);
        // The flag is stored as one byte, 1 or 0; the reader turns any non-zero byte back into
        // true.
        dest.writeByte(defaultAddress ? (byte) 1 : (byte) 0);
    }

    /**
     * Android looks up this static field by name to rebuild instances. createFromParcel delegates
     * to the Parcel constructor, and newArray only sizes a typed array.
     */
    public static final Creator<MyAddress> CREATOR = new Creator<MyAddress>() {
        @Override
        public MyAddress createFromParcel(Parcel source) {
            return new MyAddress(source);
        }

        @Override
        public MyAddress[] newArray(int size) {
            return new MyAddress[size];
        }
    };

    /**
     * Reads in exactly the write order. The IdNamePair class loader lets readParcelable resolve
     * the nested region type.
     */
    protected MyAddress(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.orderId = in.readString();
        this.receiver = in.readString();
        this.phone = in.readString();
        this.province = in.readParcelable(IdNamePair.class.getClassLoader());
        this.city = in.readParcelable(IdNamePair.class.getClassLoader());
        this.district = in.readParcelable(IdNamePair.class.getClassLoader());
        this.street = in.readParcelable(IdNamePair.class.getClassLoader());
        this.detail = in.readString();
        this.defaultAddress = in.readByte() != 0;
    }
}
