/*
 * Holds arrays of attribute ids that custom views pass to obtainStyledAttributes. The TypedArray
 * that comes back is indexed by position in the array passed in, so a view reading index k gets
 * the attribute at slot k here. The two nested holders only group the arrays and, like the outer
 * class, cannot be instantiated.
 */
package com.netease.meixue;

/**
 * Attribute sets of the app's own views, for obtainStyledAttributes. Each array lists the
 * attributes in the order of the indices its view reads; res/values/attrs_core.xml declares them
 * in that order, so the ids ascend within every array.
 */
public final class AppAttrs {

    private AppAttrs() {
    }

    public static final class StyleableAttrs {

        /**
         * Index 0 is stv_icon and index 8 is stv_animDuration; inserting or reordering an entry
         * shifts every later index the view reads.
         */
        public static final int[] ScrollTextView = {R.attr.stv_icon, R.attr.stv_iconMargin,
                R.attr.stv_iconTint, R.attr.stv_textSize, R.attr.stv_textColor, R.attr.stv_maxLines,
                R.attr.stv_gravity, R.attr.stv_interval, R.attr.stv_animDuration};

        /**
         * A single entry, read at index 0.
         */
        public static final int[] StateView = {R.attr.sv_backgroundColor};

        public static final int[] SplashLogoView = {R.attr.slv_channelMode, R.attr.slv_channels};

        public static final int[] SkincareLine = {R.attr.scl_showMiddleLine, R.attr.scl_showBottomLine,
                R.attr.scl_showTopLine};

        /**
         * rc_circle sits at index 0, and the four corner radii sit at indices 2 to 5 in top-left,
         * top-right, bottom-left, bottom-right order.
         */
        public static final int[] RCRelativeLayout = {R.attr.rc_circle, R.attr.rc_radius,
                R.attr.rc_topLeftRadius, R.attr.rc_topRightRadius, R.attr.rc_bottomLeftRadius,
                R.attr.rc_bottomRightRadius, R.attr.rc_strokeColor, R.attr.rc_strokeWidth};

        public static final int[] PayMethodRadio = {R.attr.pmr_icon, R.attr.pmr_type, R.attr.pmr_title};

        public static final int[] MaxHeightScrollView = {R.attr.mhsv_maxHeight};

        public static final int[] LetterSpacing = {R.attr.lstv_letterSpacing};

        public static final int[] FollowView = {R.attr.fv_addIcon, R.attr.fv_background, R.attr.fv_textColor};

        public static final int[] EditTagView = {R.attr.etv_editorLayout, R.attr.etv_deleteButtonLayout};

        public static final int[] CombinedCoverImageView = {R.attr.ccv_scaleType};

        private StyleableAttrs() {
        }
    }

    public static final class Styleable {

        /**
         * tsv_editable is read at index 0, tsv_actionMode at 1 and tsv_hint at 2.
         */
        public static final int[] TopSearchView = {R.attr.tsv_editable, R.attr.tsv_actionMode, R.attr.tsv_hint};

        private Styleable() {
        }
    }
}
