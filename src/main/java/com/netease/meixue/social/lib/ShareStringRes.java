/*
 * Holds fixed int constants under string-resource-style names in the nested Strings class. Nothing
 * here computes or checks the values, and no two constants share one. Callers use them by name,
 * for example ShareStringRes.Strings.app_name.
 */
package com.netease.meixue.social.lib;

public final class ShareStringRes {

    /**
     * Both classes are final and expose only static constants, so neither is meant to carry state.
     */
    public static final class Strings {

        /**
         * The first 19 constants, through status_bar_notification_info_overflow, take consecutive
         * values from 2131296256 to 2131296274 in declaration order.
         */
        public static final int abc_action_bar_home_description = 2131296256;

        public static final int abc_action_bar_up_description = 2131296257;

        public static final int abc_action_menu_overflow_description = 2131296258;

        public static final int abc_action_mode_done = 2131296259;

        public static final int abc_activity_chooser_view_see_all = 2131296260;

        public static final int abc_activitychooserview_choose_application = 2131296261;

        public static final int abc_capital_off = 2131296262;

        public static final int abc_capital_on = 2131296263;

        public static final int abc_search_hint = 2131296264;

        public static final int abc_searchview_description_clear = 2131296265;

        public static final int abc_searchview_description_query = 2131296266;

        public static final int abc_searchview_description_search = 2131296267;

        public static final int abc_searchview_description_submit = 2131296268;

        public static final int abc_searchview_description_voice = 2131296269;

        public static final int abc_shareactionprovider_share_with = 2131296270;

        public static final int abc_shareactionprovider_share_with_application = 2131296271;

        public static final int abc_toolbar_collapse_description = 2131296272;

        public static final int search_menu_title = 2131296273;

        public static final int status_bar_notification_info_overflow = 2131296274;

        /**
         * The font family group continues from 2131296278 to 2131296289 in order, leaving
         * 2131296275 to 2131296277 unused here.
         */
        public static final int abc_font_family_body_1_material = 2131296278;

        public static final int abc_font_family_body_2_material = 2131296279;

        public static final int abc_font_family_button_material = 2131296280;

        public static final int abc_font_family_caption_material = 2131296281;

        public static final int abc_font_family_display_1_material = 2131296282;

        public static final int abc_font_family_display_2_material = 2131296283;

        public static final int abc_font_family_display_3_material = 2131296284;

        public static final int abc_font_family_display_4_material = 2131296285;

        public static final int abc_font_family_headline_material = 2131296286;

        public static final int abc_font_family_menu_material = 2131296287;

        public static final int abc_font_family_subhead_material = 2131296288;

        public static final int abc_font_family_title_material = 2131296289;

        /**
         * The social error constants are not in numeric order as declared. Together they fill
         * 2131297366 to 2131297372 with each value used once.
         */
        public static final int social_err_str_qq_not_installed = 2131297366;

        public static final int social_err_str_wx_not_installed = 2131297371;

        public static final int social_err_str_wx_sent_failed = 2131297372;

        public static final int social_err_str_wb_auth_get_user_fail = 2131297368;

        public static final int social_err_str_wb_auth_common_fail = 2131297367;

        public static final int social_err_str_wb_cancel = 2131297369;

        public static final int social_err_str_wb_parse_fail = 2131297370;

        /**
         * Stands apart from both runs above, at 2131296442.
         */
        public static final int app_name = 2131296442;
    }
}
