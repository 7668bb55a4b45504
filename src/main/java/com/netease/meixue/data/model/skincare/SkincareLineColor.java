/*
 * Value pair of two int colors, previous and next. Two instances are equal when both colors match.
 */
package com.netease.meixue.data.model.skincare;

public class SkincareLineColor {

    public int nextColor;

    public int previousColor;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SkincareLineColor)) return false;

        SkincareLineColor that = (SkincareLineColor) o;

        if (previousColor != that.previousColor) return false;
        return nextColor == that.nextColor;

    }

    @Override
    public int hashCode() {
        // Computes the hash as 31 * previousColor + nextColor, with int overflow wrapping around.
        // For example, previous 1 and next 2 give 33.
        int result = previousColor;
        result = 31 * result + nextColor;
        return result;
    }
}
