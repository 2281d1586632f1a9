/*
 * Parcelable holder for the same five string fields as GriidImaage, so an entry can be passed in
 * an Android Parcel, for example inside an Intent or a Bundle. writeToParcel writes urlImage,
 * name, small, big and newImage in that order, and the Parcel constructor reads them back in the
 * same order. The framework calls CREATOR to rebuild single instances and arrays from a Parcel.
 */
package com.dornelix.artwallpapers.lemodell;

import android.os.Parcel;
import android.os.Parcelable;

public class PuntoNota implements Parcelable {

    /**
     * Must be public, static and named CREATOR for the framework to find it when unparceling.
     */
    public static final Creator<PuntoNota> CREATOR = new Creator<PuntoNota>() {
        @Override
        public PuntoNota createFromParcel(Parcel in) {
            return new PuntoNota(in);
        }

        @Override
        public PuntoNota[] newArray(int size) {
            return new PuntoNota[size];
        }
    };
    private String urlImage213;
    private String name213;
    private String small;
    private String big;
    private String newImage123;

    public PuntoNota() {



    }


    public PuntoNota(String urlImage, String name, String small, String big, String newImage) {
        this.urlImage213 = urlImage;
        this.name213 = name;

        this.small = small;
        this.big = big;

        this.newImage123 = newImage;
    }

    /**
     * The reads must match writeToParcel one for one and in the same order. All five values are
     * strings, so swapping two reads raises no error and just moves a value into the wrong field,
     * for example the small URL into the name.
     */
    protected PuntoNota(Parcel in) {
        urlImage213 = in.readString();
        name213 = in.readString();
        small = in.readString();
        big = in.readString();
        newImage123 = in.readString();
    }

    public String getUrlImage() {
        return urlImage213;
    }


    public String getSmall() {
        return small;
    }

    public void setSmall(String small) {
        this.small = small;
    }


    public String getNewImage() {
        return newImage123;
    }

    public void setUrlImage(String urlImage) {

        this.urlImage213 = urlImage;
    }

    public String getName() {
        return name213;
    }

    public void setName(String name) {

        this.name213 = name;
    }


    public void setNewImage(String newImage) {

        this.newImage123 = newImage;
    }

    public String getBig() {
        return big;
    }

    public void setBig(String big) {
        this.big = big;
    }

    /**
     * A new field has to be added here and in the Parcel constructor at the same position. Null
     * fields survive the round trip, since writeString accepts null and readString returns it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(urlImage213);
        dest.writeString(name213);
        dest.writeString(small);
        dest.writeString(big);
        dest.writeString(newImage123);
    }

    /**
     * 0 means the contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
