/*
 * Re-exposes the generated R resource ids as public static final int fields, grouped into nested
 * classes by resource kind: one styleable attribute array with its indices, then styles, strings,
 * layouts, view ids, drawables and colors. Each field copies the matching R value, so a resource
 * reachable through this class needs both the resource and a field here. Some short names appear
 * in more than one nested class with different ids, so a constant is only unambiguous when
 * qualified by its nested class.
 */
package com.netease.bugease;

/**
 * Has no members of its own, only the nested holder classes below.
 */
public final class BugEaseResourceIds {

    /**
     * Holds the round-progress attribute array in the form taken by obtainStyledAttributes. Each
     * index constant gives an attribute's position in that array, and so its position in the
     * returned TypedArray.
     */
    public static final class RoundProgressStyleable {

        /**
         * The order here fixes the indices: roundProgressColor is 0, roundWidth is 1,
         * roundInnerColor is 2 and imgColor is 3. Reordering the array without renumbering the
         * constants below makes each lookup read a different attribute.
         */
        public static final int[] BugEase_RoundProgress = new int[] { R.attr.BugEase_roundProgressColor, R.attr.BugEase_roundWidth, R.attr.BugEase_roundInnerColor, R.attr.BugEase_imgColor };
        /**
         * Index 3 of BugEase_RoundProgress, which is the imgColor attribute. For example,
         * typedArray.getColor(BugEase_RoundProgress_BugEase_imgColor, fallback) reads the fourth
         * attribute requested.
         */
        public static final int BugEase_RoundProgress_BugEase_imgColor = 3;
        public static final int BugEase_RoundProgress_BugEase_roundInnerColor = 2;
        /**
         * The index constants are listed in name order, not array order, so check each value
         * rather than its position when editing.
         */
        public static final int BugEase_RoundProgress_BugEase_roundProgressColor = 0;
        public static final int BugEase_RoundProgress_BugEase_roundWidth = 1;

    }

    /**
     * Holds R.style ids, for places that take a theme or style resource id. bugease_dialog here is
     * a style and differs from the layout of the same name in LayoutResourceIds. Likewise,
     * bugease_shadow_line differs from the color of that name in ColorResourceIds.
     */
    public static final class DialogResourceIds {

        /**
         * Every value in this class comes from R.style, so none can be inflated as a layout.
         */
        public static final int bugease_base_dialog = R.style.bugease_base_dialog;
        public static final int bugease_dialog = R.style.bugease_dialog;
        public static final int bugease_shadow_line = R.style.bugease_shadow_line;
        public static final int bugease_tag_dialog = R.style.bugease_tag_dialog;
        public static final int bugease_tag_dialog_option = R.style.bugease_tag_dialog_option;
        public static final int bugease_waiting_dialog = R.style.bugease_waiting_dialog;

    }

    /**
     * Holds string resource ids. Each one is resolved to text through Context.getString or passed
     * to a widget setter that takes a string resource id. The text shown depends on the resources
     * matching the current configuration.
     */
    public static final class StringResourceIds {

        /**
         * These are ids, not text: concatenating one into a message inserts the number, not the
         * string.
         */
        public static final int bugease_app_name = R.string.bugease_app_name;
        public static final int bugease_btn_cancel = R.string.bugease_btn_cancel;
        public static final int bugease_btn_close = R.string.bugease_btn_close;
        public static final int bugease_btn_done = R.string.bugease_btn_done;
        public static final int bugease_btn_draw = R.string.bugease_btn_draw;
        public static final int bugease_btn_float_snap = R.string.bugease_btn_float_snap;
        public static final int bugease_btn_msc = R.string.bugease_btn_msc;
        public static final int bugease_btn_quit = R.string.bugease_btn_quit;
        public static final int bugease_btn_report_screenshot_fail = R.string.bugease_btn_report_screenshot_fail;
        public static final int bugease_btn_save = R.string.bugease_btn_save;
        public static final int bugease_btn_send = R.string.bugease_btn_send;
        public static final int bugease_btn_tag = R.string.bugease_btn_tag;
        public static final int bugease_btn_type_bug = R.string.bugease_btn_type_bug;
        public static final int bugease_btn_type_suggest = R.string.bugease_btn_type_suggest;
        public static final int bugease_checkbox_jira = R.string.bugease_checkbox_jira;
        public static final int bugease_checkbox_not_again = R.string.bugease_checkbox_not_again;
        public static final int bugease_hint_tag_reach_max_size = R.string.bugease_hint_tag_reach_max_size;
        public static final int bugease_loading = R.string.bugease_loading;
        public static final int bugease_report_msg_fail = R.string.bugease_report_msg_fail;
        public static final int bugease_save_img_fail = R.string.bugease_save_img_fail;
        public static final int bugease_search_no_result = R.string.bugease_search_no_result;
        public static final int bugease_title_report_problem = R.string.bugease_title_report_problem;
        public static final int bugease_txt_cancel = R.string.bugease_txt_cancel;
        public static final int bugease_txt_cancel_edit_img = R.string.bugease_txt_cancel_edit_img;
        public static final int bugease_txt_cancel_report = R.string.bugease_txt_cancel_report;
        public static final int bugease_txt_cancel_tag = R.string.bugease_txt_cancel_tag;
        public static final int bugease_txt_delete = R.string.bugease_txt_delete;
        public static final int bugease_txt_delete_msg = R.string.bugease_txt_delete_msg;
        public static final int bugease_txt_description = R.string.bugease_txt_description;
        public static final int bugease_txt_ok = R.string.bugease_txt_ok;
        public static final int bugease_txt_option_album = R.string.bugease_txt_option_album;
        public static final int bugease_txt_option_snap = R.string.bugease_txt_option_snap;
        public static final int bugease_txt_reload = R.string.bugease_txt_reload;
        public static final int bugease_txt_report_screenshot_fail = R.string.bugease_txt_report_screenshot_fail;
        public static final int bugease_txt_reporter = R.string.bugease_txt_reporter;
        public static final int bugease_txt_retry = R.string.bugease_txt_retry;
        public static final int bugease_txt_search_default_dsp = R.string.bugease_txt_search_default_dsp;
        public static final int bugease_txt_tag_edit = R.string.bugease_txt_tag_edit;
        public static final int bugease_txt_tag_hint = R.string.bugease_txt_tag_hint;
        public static final int bugease_txt_tag_rotate = R.string.bugease_txt_tag_rotate;

    }

    /**
     * Holds layout resource ids, passed to setContentView or LayoutInflater.inflate.
     * bugease_dialog and bugease_radio_group here are layouts, and their values differ from the
     * style and view id with the same names.
     */
    public static final class LayoutResourceIds {

        public static final int bugease_activity_image_edit = R.layout.bugease_activity_image_edit;
        public static final int bugease_activity_report = R.layout.bugease_activity_report;
        public static final int bugease_activity_search = R.layout.bugease_activity_search;
        public static final int bugease_add_snap = R.layout.bugease_add_snap;
        public static final int bugease_alert_with_cancel = R.layout.bugease_alert_with_cancel;
        public static final int bugease_associate_list_view_item = R.layout.bugease_associate_list_view_item;
        /**
         * This layout shares its name with the style DialogResourceIds.bugease_dialog, but it is a
         * different id.
         */
        public static final int bugease_dialog = R.layout.bugease_dialog;
        public static final int bugease_dialog_with_checkbox = R.layout.bugease_dialog_with_checkbox;
        public static final int bugease_dialog_with_image = R.layout.bugease_dialog_with_image;
        public static final int bugease_dialog_with_title = R.layout.bugease_dialog_with_title;
        public static final int bugease_float_bar = R.layout.bugease_float_bar;
        public static final int bugease_float_bar_snap = R.layout.bugease_float_bar_snap;
        public static final int bugease_img_options = R.layout.bugease_img_options;
        public static final int bugease_no_search_result_view = R.layout.bugease_no_search_result_view;
        public static final int bugease_progress_dialog = R.layout.bugease_progress_dialog;
        /**
         * This layout shares its name with the view id ViewResourceIds.bugease_radio_group, but
         * the two values differ.
         */
        public static final int bugease_radio_group = R.layout.bugease_radio_group;
        public static final int bugease_sreenshot_thubnail = R.layout.bugease_sreenshot_thubnail;
        public static final int bugease_tag = R.layout.bugease_tag;
        public static final int bugease_tag_edit_bar = R.layout.bugease_tag_edit_bar;
        public static final int bugease_tag_options = R.layout.bugease_tag_options;
        public static final int bugease_toast = R.layout.bugease_toast;
        public static final int bugease_toast_result = R.layout.bugease_toast_result;
        public static final int bugease_view_list_footer = R.layout.bugease_view_list_footer;

    }

    /**
     * Holds view ids declared in the layouts, looked up with findViewById. An id only finds a view
     * inside a hierarchy whose layout declares it, and findViewById returns null otherwise.
     */
    public static final class ViewResourceIds {

        /**
         * Some ids here carry a BE_ prefix and others none. Each field mirrors its R.id name
         * exactly, so new fields must copy the R name as it stands.
         */
        public static final int BE_checkbox_jira = R.id.BE_checkbox_jira;
        public static final int BE_info_icon = R.id.BE_info_icon;
        public static final int BE_report_img_down = R.id.BE_report_img_down;
        public static final int BE_reporter_layout = R.id.BE_reporter_layout;
        public static final int associate_list = R.id.associate_list;
        public static final int btn_cancel = R.id.btn_cancel;
        public static final int btn_draw = R.id.btn_draw;
        public static final int btn_float_cancel = R.id.btn_float_cancel;
        public static final int btn_float_snap = R.id.btn_float_snap;
        public static final int btn_msc = R.id.btn_msc;
        public static final int btn_save = R.id.btn_save;
        public static final int btn_tag = R.id.btn_tag;
        public static final int bugease_add_img = R.id.bugease_add_img;
        public static final int bugease_btn_ok = R.id.bugease_btn_ok;
        public static final int bugease_dialog_check = R.id.bugease_dialog_check;
        public static final int bugease_dialog_img = R.id.bugease_dialog_img;
        public static final int bugease_dialog_msg = R.id.bugease_dialog_msg;
        public static final int bugease_dialog_title = R.id.bugease_dialog_title;
        public static final int bugease_im_bug = R.id.bugease_im_bug;
        public static final int bugease_im_sug = R.id.bugease_im_sug;
        public static final int bugease_ic_toast = R.id.bugease_ic_toast;
        /**
         * This view id has the same name as a layout in LayoutResourceIds, but it is a different
         * value.
         */
        public static final int bugease_radio_group = R.id.bugease_radio_group;
        public static final int bugease_rb_bug = R.id.bugease_rb_bug;
        public static final int bugease_rb_sug = R.id.bugease_rb_sug;
        public static final int bugease_tv_bug = R.id.bugease_tv_bug;
        public static final int bugease_tv_sug = R.id.bugease_tv_sug;
        public static final int cancel = R.id.cancel;
        public static final int cancel_txt = R.id.cancel_txt;
        public static final int clear = R.id.clear;
        public static final int color_black = R.id.color_black;
        public static final int color_blue = R.id.color_blue;
        public static final int color_green = R.id.color_green;
        public static final int color_red = R.id.color_red;
        public static final int color_yellow = R.id.color_yellow;
        public static final int comment_bar = R.id.comment_bar;
        public static final int comment_close = R.id.comment_close;
        public static final int comment_edit = R.id.comment_edit;
        public static final int comment_send = R.id.comment_send;
        public static final int confirm = R.id.confirm;
        /**
         * This is this package's R.id.content, not android.R.id.content. It does not find the
         * window's content frame.
         */
        public static final int content = R.id.content;
        public static final int draw_redo = R.id.draw_redo;
        public static final int draw_undo = R.id.draw_undo;
        public static final int edit = R.id.edit;
        public static final int email = R.id.email;
        public static final int float_rp = R.id.float_rp;
        public static final int float_window_layout = R.id.float_window_layout;
        public static final int imgRetry = R.id.imgRetry;
        public static final int img_container = R.id.img_container;
        public static final int img_draw = R.id.img_draw;
        public static final int img_float_snap = R.id.img_float_snap;
        public static final int img_footer = R.id.img_footer;
        public static final int img_header = R.id.img_header;
        public static final int img_msc = R.id.img_msc;
        public static final int img_tag = R.id.img_tag;
        public static final int info_layout = R.id.info_layout;
        public static final int info_txt = R.id.info_txt;
        public static final int info_txt_load = R.id.info_txt_load;
        public static final int left_layout = R.id.left_layout;
        public static final int msc_redo = R.id.msc_redo;
        public static final int msc_undo = R.id.msc_undo;
        public static final int pb_wait_send = R.id.pb_wait_send;
        public static final int pulListViewFooter = R.id.pulListViewFooter;
        public static final int pulListViewFooter_loading = R.id.pulListViewFooter_loading;
        public static final int pulListViewFooter_loadingInfiniteProgress = R.id.pulListViewFooter_loadingInfiniteProgress;
        public static final int pulListViewFooter_loadingLabel = R.id.pulListViewFooter_loadingLabel;
        public static final int pulListViewFooter_notLoading = R.id.pulListViewFooter_notLoading;
        public static final int pulListViewFooter_notLoadingLabel = R.id.pulListViewFooter_notLoadingLabel;
        public static final int relativeLayout = R.id.relativeLayout;
        public static final int report_et_description = R.id.report_et_description;
        public static final int report_et_reporter = R.id.report_et_reporter;
        public static final int report_iv_addImage = R.id.report_iv_addImage;
        public static final int report_iv_cancle_image = R.id.report_iv_cancle_image;
        public static final int report_iv_send_state = R.id.report_iv_send_state;
        public static final int report_linearLayout_editImage = R.id.report_linearLayout_editImage;
        public static final int report_ll_send_action = R.id.report_ll_send_action;
        public static final int report_ll_send_msg = R.id.report_ll_send_msg;
        public static final int report_ll_send_state = R.id.report_ll_send_state;
        public static final int report_option_album = R.id.report_option_album;
        public static final int report_option_snap = R.id.report_option_snap;
        public static final int report_relativeLayout = R.id.report_relativeLayout;
        public static final int report_rl_bottom = R.id.report_rl_bottom;
        public static final int report_tv_close = R.id.report_tv_close;
        public static final int report_tv_count = R.id.report_tv_count;
        public static final int report_tv_reporter = R.id.report_tv_reporter;
        public static final int report_tv_send = R.id.report_tv_send;
        public static final int report_tv_send_state_delete = R.id.report_tv_send_state_delete;
        public static final int report_tv_send_state_msg = R.id.report_tv_send_state_msg;
        public static final int report_tv_send_state_retry = R.id.report_tv_send_state_retry;
        public static final int report_tv_title = R.id.report_tv_title;
        public static final int result_txt = R.id.result_txt;
        public static final int size_large = R.id.size_large;
        public static final int size_middle = R.id.size_middle;
        public static final int size_small = R.id.size_small;
        public static final int tag_left_point = R.id.tag_left_point;
        public static final int tag_option_delete = R.id.tag_option_delete;
        public static final int tag_option_edit = R.id.tag_option_edit;
        public static final int tag_option_rotate = R.id.tag_option_rotate;
        public static final int tag_right_point = R.id.tag_right_point;
        public static final int tag_text = R.id.tag_text;
        public static final int tag_view = R.id.tag_view;
        /**
         * Like content, this is this package's R.id.text and is unrelated to the platform's own
         * text ids.
         */
        public static final int text = R.id.text;
        public static final int toastView = R.id.toastView;
        public static final int toast_tv_content = R.id.toast_tv_content;
        public static final int toolbar_container = R.id.toolbar_container;
        public static final int toolbar_draw = R.id.toolbar_draw;
        public static final int toolbar_img = R.id.toolbar_img;
        public static final int toolbar_msc = R.id.toolbar_msc;
        public static final int top_layout = R.id.top_layout;
        public static final int touch = R.id.touch;
        public static final int tv_negative = R.id.tv_negative;
        public static final int tv_positive = R.id.tv_positive;

    }

    /**
     * Holds drawable ids for setImageResource, setBackgroundResource and similar calls. Many names
     * come as a base form plus a suffixed form, such as _p, _select, _check, _d or _pressed. Each
     * of these is a separate id.
     */
    public static final class DrawableResourceIds {

        public static final int bugease_bg_boder = R.drawable.bugease_bg_boder;
        public static final int bugease_bg_btn_send = R.drawable.bugease_bg_btn_send;
        public static final int bugease_bg_checkbox = R.drawable.bugease_bg_checkbox;
        public static final int bugease_bg_checkbox_normal = R.drawable.bugease_bg_checkbox_normal;
        public static final int bugease_bg_checkbox_pressed = R.drawable.bugease_bg_checkbox_pressed;
        public static final int bugease_bg_circle = R.drawable.bugease_bg_circle;
        public static final int bugease_bg_dash_boder = R.drawable.bugease_bg_dash_boder;
        public static final int bugease_bg_desc_boder = R.drawable.bugease_bg_desc_boder;
        public static final int bugease_bg_editbox = R.drawable.bugease_bg_editbox;
        public static final int bugease_bg_empty = R.drawable.bugease_bg_empty;
        public static final int bugease_bg_float_snap = R.drawable.bugease_bg_float_snap;
        public static final int bugease_bg_gray_btn_border = R.drawable.bugease_bg_gray_btn_border;
        public static final int bugease_bg_img_bug_checked = R.drawable.bugease_bg_img_bug_checked;
        public static final int bugease_bg_img_close = R.drawable.bugease_bg_img_close;
        public static final int bugease_bg_radio_btn = R.drawable.bugease_bg_radio_btn;
        public static final int bugease_bg_radio_btn_blue = R.drawable.bugease_bg_radio_btn_blue;
        public static final int bugease_bg_radio_btn_blue_checked = R.drawable.bugease_bg_radio_btn_blue_checked;
        public static final int bugease_bg_radio_btn_checked = R.drawable.bugease_bg_radio_btn_checked;
        public static final int bugease_bg_radio_line = R.drawable.bugease_bg_radio_line;
        public static final int bugease_bg_radio_line_checked = R.drawable.bugease_bg_radio_line_checked;
        public static final int bugease_bg_search_input = R.drawable.bugease_bg_search_input;
        public static final int bugease_bg_send_state_fail = R.drawable.bugease_bg_send_state_fail;
        public static final int bugease_bg_send_state_succ = R.drawable.bugease_bg_send_state_succ;
        public static final int bugease_bg_tag_left = R.drawable.bugease_bg_tag_left;
        public static final int bugease_bg_tag_left_p = R.drawable.bugease_bg_tag_left_p;
        public static final int bugease_bg_tag_option = R.drawable.bugease_bg_tag_option;
        public static final int bugease_bg_tag_right = R.drawable.bugease_bg_tag_right;
        public static final int bugease_bg_tag_right_p = R.drawable.bugease_bg_tag_right_p;
        /**
         * This drawable shares its name with ColorResourceIds.bugease_bg_toast. Both are plain
         * ints, so passing one where the other is meant still compiles but names a different
         * resource.
         */
        public static final int bugease_bg_toast = R.drawable.bugease_bg_toast;
        public static final int bugease_bg_white_round = R.drawable.bugease_bg_white_round;
        public static final int bugease_bug_send_def_selector = R.drawable.bugease_bug_send_def_selector;
        public static final int bugease_bug_send_fail_selector = R.drawable.bugease_bug_send_fail_selector;
        public static final int bugease_cursor = R.drawable.bugease_cursor;
        /**
         * This name is also used in ColorResourceIds, with a different value.
         */
        public static final int bugease_dialog_bg_btn = R.drawable.bugease_dialog_bg_btn;
        public static final int bugease_ic_add = R.drawable.bugease_ic_add;
        public static final int bugease_ic_arrow_down = R.drawable.bugease_ic_arrow_down;
        public static final int bugease_ic_black = R.drawable.bugease_ic_black;
        public static final int bugease_ic_black_select = R.drawable.bugease_ic_black_select;
        public static final int bugease_ic_blue = R.drawable.bugease_ic_blue;
        public static final int bugease_ic_blue_select = R.drawable.bugease_ic_blue_select;
        public static final int bugease_ic_bug = R.drawable.bugease_ic_bug;
        public static final int bugease_ic_bug_d = R.drawable.bugease_ic_bug_d;
        public static final int bugease_ic_bug_p = R.drawable.bugease_ic_bug_p;
        public static final int bugease_ic_bug_press = R.drawable.bugease_ic_bug_press;
        public static final int bugease_ic_draw = R.drawable.bugease_ic_draw;
        public static final int bugease_ic_draw_p = R.drawable.bugease_ic_draw_p;
        public static final int bugease_ic_err = R.drawable.bugease_ic_err;
        public static final int bugease_ic_fail = R.drawable.bugease_ic_fail;
        public static final int bugease_ic_fail_screen = R.drawable.bugease_ic_fail_screen;
        public static final int bugease_ic_green = R.drawable.bugease_ic_green;
        public static final int bugease_ic_green_select = R.drawable.bugease_ic_green_select;
        public static final int bugease_ic_img_del = R.drawable.bugease_ic_img_del;
        public static final int bugease_ic_img_del_p = R.drawable.bugease_ic_img_del_p;
        public static final int bugease_ic_loading = R.drawable.bugease_ic_loading;
        public static final int bugease_ic_msc = R.drawable.bugease_ic_msc;
        public static final int bugease_ic_msc_p = R.drawable.bugease_ic_msc_p;
        public static final int bugease_ic_red = R.drawable.bugease_ic_red;
        public static final int bugease_ic_red_select = R.drawable.bugease_ic_red_select;
        public static final int bugease_ic_retry = R.drawable.bugease_ic_retry;
        public static final int bugease_ic_send_fail = R.drawable.bugease_ic_send_fail;
        public static final int bugease_ic_send_fail_press = R.drawable.bugease_ic_send_fail_press;
        public static final int bugease_ic_send_succ = R.drawable.bugease_ic_send_succ;
        public static final int bugease_ic_snap = R.drawable.bugease_ic_snap;
        public static final int bugease_ic_succ = R.drawable.bugease_ic_succ;
        public static final int bugease_ic_sug_d_p = R.drawable.bugease_ic_sug_d_p;
        public static final int bugease_ic_sug_p = R.drawable.bugease_ic_sug_p;
        public static final int bugease_ic_tag = R.drawable.bugease_ic_tag;
        public static final int bugease_ic_tag_confirm = R.drawable.bugease_ic_tag_confirm;
        public static final int bugease_ic_tag_edit_cancel = R.drawable.bugease_ic_tag_edit_cancel;
        public static final int bugease_ic_tag_p = R.drawable.bugease_ic_tag_p;
        public static final int bugease_ic_tagpoint = R.drawable.bugease_ic_tagpoint;
        public static final int bugease_ic_toast_anr = R.drawable.bugease_ic_toast_anr;
        public static final int bugease_ic_toast_load = R.drawable.bugease_ic_toast_load;
        public static final int bugease_ic_yellow = R.drawable.bugease_ic_yellow;
        public static final int bugease_ic_yellow_select = R.drawable.bugease_ic_yellow_select;
        public static final int bugease_icon_close = R.drawable.bugease_icon_close;
        public static final int bugease_icon_search = R.drawable.bugease_icon_search;
        public static final int bugease_pensize_l = R.drawable.bugease_pensize_l;
        public static final int bugease_pensize_l_check = R.drawable.bugease_pensize_l_check;
        public static final int bugease_pensize_m = R.drawable.bugease_pensize_m;
        public static final int bugease_pensize_m_check = R.drawable.bugease_pensize_m_check;
        public static final int bugease_pensize_s = R.drawable.bugease_pensize_s;
        public static final int bugease_pensize_s_check = R.drawable.bugease_pensize_s_check;
        public static final int bugease_progressbar = R.drawable.bugease_progressbar;
        public static final int bugease_radio_checked = R.drawable.bugease_radio_checked;
        public static final int bugease_radio_uncheck = R.drawable.bugease_radio_uncheck;
        public static final int bugease_redo = R.drawable.bugease_redo;
        public static final int bugease_redo_d = R.drawable.bugease_redo_d;
        public static final int bugease_undo = R.drawable.bugease_undo;
        public static final int bugease_undo_d = R.drawable.bugease_undo_d;

    }

    /**
     * Holds color resource ids, which must be resolved through the Resources color lookup before
     * use. Each int here is an id, not an ARGB value, so passing it straight to setColor or
     * setTextColor paints an arbitrary color.
     */
    public static final class ColorResourceIds {

        /**
         * This color shares its name with a drawable in DrawableResourceIds, but the value
         * differs.
         */
        public static final int bugease_bg_toast = R.color.bugease_bg_toast;
        public static final int bugease_btn_bg_gray = R.color.bugease_btn_bg_gray;
        public static final int bugease_btn_bg_gray_pressed = R.color.bugease_btn_bg_gray_pressed;
        public static final int bugease_btn_border_gray = R.color.bugease_btn_border_gray;
        public static final int bugease_dark_gray = R.color.bugease_dark_gray;
        /**
         * This name is also used for a drawable in DrawableResourceIds, with a different value.
         */
        public static final int bugease_dialog_bg_btn = R.color.bugease_dialog_bg_btn;
        public static final int bugease_dialog_confirm_color = R.color.bugease_dialog_confirm_color;
        public static final int bugease_draw_black = R.color.bugease_draw_black;
        public static final int bugease_draw_blue = R.color.bugease_draw_blue;
        public static final int bugease_draw_green = R.color.bugease_draw_green;
        public static final int bugease_draw_red = R.color.bugease_draw_red;
        public static final int bugease_draw_yellow = R.color.bugease_draw_yellow;
        public static final int bugease_img_color = R.color.bugease_img_color;
        public static final int bugease_primary = R.color.bugease_primary;
        public static final int bugease_report_bg_color = R.color.bugease_report_bg_color;
        public static final int bugease_report_fail = R.color.bugease_report_fail;
        public static final int bugease_report_succ = R.color.bugease_report_succ;
        public static final int bugease_report_txt_radio = R.color.bugease_report_txt_radio;
        public static final int bugease_report_txt_title = R.color.bugease_report_txt_title;
        public static final int bugease_round_progress_color = R.color.bugease_round_progress_color;
        public static final int bugease_selector_btn = R.color.bugease_selector_btn;
        public static final int bugease_selector_close = R.color.bugease_selector_close;
        public static final int bugease_selector_ok = R.color.bugease_selector_ok;
        public static final int bugease_selector_radio = R.color.bugease_selector_radio;
        public static final int bugease_selector_radio_blue = R.color.bugease_selector_radio_blue;
        public static final int bugease_selector_radio_blue_c = R.color.bugease_selector_radio_blue_c;
        public static final int bugease_selector_radio_c = R.color.bugease_selector_radio_c;
        public static final int bugease_selector_radio_green = R.color.bugease_selector_radio_green;
        public static final int bugease_selector_view = R.color.bugease_selector_view;
        /**
         * This color shares its name with the style DialogResourceIds.bugease_shadow_line, but it
         * is a different id.
         */
        public static final int bugease_shadow_line = R.color.bugease_shadow_line;
        public static final int bugease_state_retry = R.color.bugease_state_retry;
        public static final int bugease_style_blue = R.color.bugease_style_blue;
        public static final int bugease_toast_color = R.color.bugease_toast_color;
        public static final int bugease_txt_common = R.color.bugease_txt_common;
        public static final int bugease_white = R.color.bugease_white;

    }

}
