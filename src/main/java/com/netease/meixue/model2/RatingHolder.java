/*
 * Stores a float rating from the constructor and returns it unchanged from getRating.
 */
package com.netease.meixue.model2;

public class RatingHolder {
    private float rating;

    public RatingHolder(float rating) {
        this.rating = rating;
    }

    public float getRating() {
        return rating;
    }
}
