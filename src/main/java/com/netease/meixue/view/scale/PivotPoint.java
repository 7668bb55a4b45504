/*
 * Nine anchor positions in a three-by-three grid, used as scaling pivots.
 */
package com.netease.meixue.view.scale;

public enum PivotPoint {

    LEFT_TOP,
    LEFT_CENTER,
    LEFT_BOTTOM,

    CENTER_TOP,
    CENTER,
    CENTER_BOTTOM,

    RIGHT_TOP,
    RIGHT_CENTER,
    RIGHT_BOTTOM

}
