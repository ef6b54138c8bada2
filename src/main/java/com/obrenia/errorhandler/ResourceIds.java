/*
 * Names 121 int constants in a final class. Each is a compile-time constant, so code that reads
 * one compiles the number into itself, and a changed value here reaches that code only after it is
 * recompiled. The values rise strictly in declaration order, which matches the sorted order of the
 * names, so no two constants share a value and a switch over them has no duplicate labels.
 */
package com.obrenia.errorhandler;

public final class ResourceIds {

    /**
     * Starts the lowest run: from 2131820544 to 2131820570 each next constant is one higher, so
     * these 27 abc_ values form a block with no gaps.
     */
    public static final int abc_action_bar_home_description = 2131820544;

    public static final int abc_action_bar_up_description = 2131820545;

    public static final int abc_action_menu_overflow_description = 2131820546;

    public static final int abc_action_mode_done = 2131820547;

    public static final int abc_activity_chooser_view_see_all = 2131820548;

    /**
     * activitychooserview sorts after activity_chooser because '_' comes before 'c' in character
     * order, which is why this holds 2131820549 and the previous one 2131820548.
     */
    public static final int abc_activitychooserview_choose_application = 2131820549;

    public static final int abc_capital_off = 2131820550;

    public static final int abc_capital_on = 2131820551;

    public static final int abc_menu_alt_shortcut_label = 2131820552;

    public static final int abc_menu_ctrl_shortcut_label = 2131820553;

    public static final int abc_menu_delete_shortcut_label = 2131820554;

    public static final int abc_menu_enter_shortcut_label = 2131820555;

    public static final int abc_menu_function_shortcut_label = 2131820556;

    public static final int abc_menu_meta_shortcut_label = 2131820557;

    public static final int abc_menu_shift_shortcut_label = 2131820558;

    public static final int abc_menu_space_shortcut_label = 2131820559;

    public static final int abc_menu_sym_shortcut_label = 2131820560;

    public static final int abc_prepend_shortcut_label = 2131820561;

    public static final int abc_search_hint = 2131820562;

    public static final int abc_searchview_description_clear = 2131820563;

    public static final int abc_searchview_description_query = 2131820564;

    public static final int abc_searchview_description_search = 2131820565;

    public static final int abc_searchview_description_submit = 2131820566;

    public static final int abc_searchview_description_voice = 2131820567;

    public static final int abc_shareactionprovider_share_with = 2131820568;

    public static final int abc_shareactionprovider_share_with_application = 2131820569;

    public static final int abc_toolbar_collapse_description = 2131820570;

    /**
     * Steps 130 above the previous value (2131820700 minus 2131820570); spacing between neighbours
     * is not fixed, so no value can be worked out from another's position.
     */
    public static final int appbar_scrolling_view_behavior = 2131820700;

    /**
     * Sits 15 above the constant before it, 2131820715 against 2131820700.
     */
    public static final int bottom_sheet_behavior = 2131820715;

    /**
     * Begins three consecutive character_counter values, 2131820770 to 2131820772, after a gap of
     * 55.
     */
    public static final int character_counter_content_description = 2131820770;

    public static final int character_counter_overflowed_content_description = 2131820771;

    public static final int character_counter_pattern = 2131820772;

    /**
     * Followed directly by 2131820782, while no constant in this class holds 2131820773 to
     * 2131820780.
     */
    public static final int chip_text = 2131820781;

    public static final int clear_text_end_icon_content_description = 2131820782;

    /**
     * Lies three below the first errorhandler_ value: 2131820922 here, 2131820925 next.
     */
    public static final int error_icon_content_description = 2131820922;

    /**
     * Opens a gap-free run of 40 errorhandler_ constants, 2131820925 through 2131820964, each one
     * above the last in declaration order.
     */
    public static final int errorhandler_currency_not_supported = 2131820925;

    public static final int errorhandler_deeplink_error = 2131820926;

    public static final int errorhandler_file_compress = 2131820927;

    public static final int errorhandler_file_format = 2131820928;

    public static final int errorhandler_file_not_found = 2131820929;

    public static final int errorhandler_file_too_large = 2131820930;

    public static final int errorhandler_file_unknown = 2131820931;

    public static final int errorhandler_file_upload = 2131820932;

    public static final int errorhandler_forbidden = 2131820933;

    public static final int errorhandler_image_capture = 2131820934;

    public static final int errorhandler_internal_issue = 2131820935;

    public static final int errorhandler_internal_unknown_client_error = 2131820936;

    /**
     * Each _fmt constant is its base name's value plus one: 2131820936 before it against
     * 2131820937 here, and likewise 2131820938/2131820939 and 2131820940/2131820941 below.
     */
    public static final int errorhandler_internal_unknown_client_error_fmt = 2131820937;

    public static final int errorhandler_internal_unknown_server_error = 2131820938;

    public static final int errorhandler_internal_unknown_server_error_fmt = 2131820939;

    public static final int errorhandler_internal_unknown_unprocessable_entity_error = 2131820940;

    public static final int errorhandler_internal_unknown_unprocessable_entity_error_fmt = 2131820941;

    public static final int errorhandler_loading = 2131820942;

    public static final int errorhandler_logged_out = 2131820943;

    public static final int errorhandler_message_info_no_one_liked_this_message_yet = 2131820944;

    public static final int errorhandler_network_error = 2131820945;

    public static final int errorhandler_network_error_unknown_host = 2131820946;

    public static final int errorhandler_no_internet_connection = 2131820947;

    public static final int errorhandler_no_items = 2131820948;

    /**
     * Starts three consecutive no_permissions values, 2131820949 to 2131820951, with the base name
     * first, then _error_button and _error_text.
     */
    public static final int errorhandler_no_permissions = 2131820949;

    public static final int errorhandler_no_permissions_error_button = 2131820950;

    public static final int errorhandler_no_permissions_error_text = 2131820951;

    public static final int errorhandler_not_found = 2131820952;

    public static final int errorhandler_not_logged_in = 2131820953;

    public static final int errorhandler_phone_number_not_verified = 2131820954;

    public static final int errorhandler_retry_button = 2131820955;

    public static final int errorhandler_search_event_search_empty = 2131820956;

    public static final int errorhandler_search_event_search_start = 2131820957;

    public static final int errorhandler_search_event_search_type_more = 2131820958;

    public static final int errorhandler_snackbar_dismiss = 2131820959;

    public static final int errorhandler_snackbar_grant_permissions = 2131820960;

    public static final int errorhandler_starred_conversations_messages_empty_message = 2131820961;

    public static final int errorhandler_unknown_device_signature = 2131820962;

    public static final int errorhandler_unknown_issue = 2131820963;

    /**
     * Ends the errorhandler_ run at 2131820964; the next constant resumes three higher at
     * 2131820967.
     */
    public static final int errorhandler_verify_sms_code_invalid = 2131820964;

    public static final int exposed_dropdown_menu_content_description = 2131820967;

    public static final int fab_transformation_scrim_behavior = 2131820968;

    public static final int fab_transformation_sheet_behavior = 2131820969;

    /**
     * Rises 25 from 2131820969 to 2131820994, and the next constant rises 6 more to 2131821000.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131820994;

    public static final int icon_content_description = 2131821000;

    /**
     * Begins the mtrl_ constants at 2131821244, which is 244 above icon_content_description.
     */
    public static final int mtrl_badge_numberless_content_description = 2131821244;

    public static final int mtrl_chip_close_icon_content_description = 2131821245;

    /**
     * Skips 2131821246, one past the previous value, so the mtrl_ constants do not form one
     * unbroken run.
     */
    public static final int mtrl_exceed_max_badge_number_suffix = 2131821247;

    /**
     * Opens 31 consecutive mtrl_picker_ values, 2131821248 through 2131821278, in name order.
     */
    public static final int mtrl_picker_a11y_next_month = 2131821248;

    public static final int mtrl_picker_a11y_prev_month = 2131821249;

    public static final int mtrl_picker_announce_current_selection = 2131821250;

    public static final int mtrl_picker_cancel = 2131821251;

    public static final int mtrl_picker_confirm = 2131821252;

    public static final int mtrl_picker_date_header_selected = 2131821253;

    public static final int mtrl_picker_date_header_title = 2131821254;

    public static final int mtrl_picker_date_header_unselected = 2131821255;

    public static final int mtrl_picker_day_of_week_column_header = 2131821256;

    /**
     * The three invalid_format names hold 2131821257, 2131821258 and 2131821259, with the base
     * name first because it sorts before its suffixed forms.
     */
    public static final int mtrl_picker_invalid_format = 2131821257;

    public static final int mtrl_picker_invalid_format_example = 2131821258;

    public static final int mtrl_picker_invalid_format_use = 2131821259;

    public static final int mtrl_picker_invalid_range = 2131821260;

    public static final int mtrl_picker_navigate_to_year_description = 2131821261;

    public static final int mtrl_picker_out_of_range = 2131821262;

    public static final int mtrl_picker_range_header_only_end_selected = 2131821263;

    public static final int mtrl_picker_range_header_only_start_selected = 2131821264;

    public static final int mtrl_picker_range_header_selected = 2131821265;

    public static final int mtrl_picker_range_header_title = 2131821266;

    public static final int mtrl_picker_range_header_unselected = 2131821267;

    public static final int mtrl_picker_save = 2131821268;

    public static final int mtrl_picker_text_input_date_hint = 2131821269;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131821270;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131821271;

    public static final int mtrl_picker_text_input_day_abbr = 2131821272;

    public static final int mtrl_picker_text_input_month_abbr = 2131821273;

    public static final int mtrl_picker_text_input_year_abbr = 2131821274;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821275;

    public static final int mtrl_picker_toggle_to_day_selection = 2131821276;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131821277;

    public static final int mtrl_picker_toggle_to_year_selection = 2131821278;

    /**
     * Jumps 28 from 2131821278 and starts five consecutive values that end at 2131821310 with the
     * path_ constants.
     */
    public static final int password_toggle_content_description = 2131821306;

    public static final int path_password_eye = 2131821307;

    public static final int path_password_eye_mask_strike_through = 2131821308;

    public static final int path_password_eye_mask_visible = 2131821309;

    public static final int path_password_strike_through = 2131821310;

    /**
     * Lands 133 above the last path_ value (2131821443 minus 2131821310).
     */
    public static final int search_menu_title = 2131821443;

    /**
     * Holds the largest value, 2131821487, so the class spans 944 numbers (2131821487 minus
     * 2131820544, plus one) yet names only 121 of them.
     */
    public static final int status_bar_notification_info_overflow = 2131821487;
}
