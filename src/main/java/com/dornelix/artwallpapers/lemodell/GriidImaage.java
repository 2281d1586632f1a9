/*
 * Serializable value holder for one image entry with five string fields: a URL, a name, small and
 * big variants, and a new-image value. They are set through the five-argument constructor or the
 * setters and read back through the getters.
 */
package com.dornelix.artwallpapers.lemodell;

import java.io.Serializable;

public class GriidImaage implements Serializable {

    /**
     * Read and written as urlImage through getUrlImage and setUrlImage, even though the field name
     * differs.
     */
    private String urlImage213;
    private String name213;
    private String small;
    private String big;
    private String newImage123;

    /**
     * Leaves every field null until the setters run.
     */
    public GriidImaage(){



    }


    public GriidImaage(String urlImage, String name, String small, String big, String newImage) {
        this.urlImage213 = urlImage;
        this.name213 = name;

        this.small = small;
        this.big = big;

        this.newImage123 = newImage;
    }

    public String getUrlImage() {
        return urlImage213;
    }


    /**
     * AdpGaler loads this value as the grid thumbnail.
     */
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
}
