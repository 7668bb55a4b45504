/*
 * Holds a currency's id, name, full name and country as mutable fields, and makes it Parcelable so
 * screens can pass it along. writeToParcel and CREATOR must use the same order of four strings:
 * id, name, fullName, then country.
 */
package com.netease.meixue.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The currency of a note's price as the screens hold it.
 */
public class CurrencyModel implements Parcelable {
    private String id;
    private String name;
    private String fullName;
    private String country;

    public CurrencyModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout. All four values are strings, so a mismatch with
        // CREATOR fails silently by swapping values, with no error. Unset fields are written as
        // null and read back as null.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(fullName);
        dest.writeString(country);
    }

    public static final Creator<CurrencyModel> CREATOR = new Creator<CurrencyModel>() {
        public CurrencyModel createFromParcel(Parcel in) {
            // The reader builds through the empty constructor and sets the private fields
            // directly, which is allowed inside the class, so the setters need not be called.
            CurrencyModel model = new CurrencyModel();
            model.id = in.readString();
            model.name = in.readString();
            model.fullName = in.readString();
            model.country = in.readString();
            return model;
        }

        public CurrencyModel[] newArray(int size) {
            return new CurrencyModel[size];
        }
    };
}
