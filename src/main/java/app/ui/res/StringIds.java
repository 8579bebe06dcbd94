/*
 * Holds named int identifiers for strings as public static final fields, laid out like
 * DrawableIds: ascending values in sorted-name order with no methods. The values run from
 * 2131623938 to 2131624075, all above DrawableIds' highest value of 2131165663, so a value from
 * one class never equals a value from the other. Four fields are blank finals that the static
 * block assigns.
 */
package app.ui.res;

/**
 * There is no instance state. The four blank finals hold their values only after class
 * initialization.
 */
public final class StringIds {
    /**
     * The abc_ entries are consecutive from 2131623938 to 2131623968, which makes 31 fields across
     * a span of 30.
     */
    public static final int abc_action_bar_home_description = 2131623938;
    public static final int abc_action_bar_home_description_format = 2131623939;
    public static final int abc_action_bar_home_subtitle_description_format = 2131623940;
    public static final int abc_action_bar_up_description = 2131623941;
    public static final int abc_action_menu_overflow_description = 2131623942;
    public static final int abc_action_mode_done = 2131623943;
    public static final int abc_activity_chooser_view_see_all = 2131623944;
    public static final int abc_activitychooserview_choose_application = 2131623945;
    public static final int abc_capital_off = 2131623946;
    public static final int abc_capital_on = 2131623947;
    public static final int abc_font_family_body_1_material = 2131623948;
    public static final int abc_font_family_body_2_material = 2131623949;
    public static final int abc_font_family_button_material = 2131623950;
    public static final int abc_font_family_caption_material = 2131623951;
    public static final int abc_font_family_display_1_material = 2131623952;
    public static final int abc_font_family_display_2_material = 2131623953;
    public static final int abc_font_family_display_3_material = 2131623954;
    public static final int abc_font_family_display_4_material = 2131623955;
    public static final int abc_font_family_headline_material = 2131623956;
    public static final int abc_font_family_menu_material = 2131623957;
    public static final int abc_font_family_subhead_material = 2131623958;
    public static final int abc_font_family_title_material = 2131623959;
    public static final int abc_search_hint = 2131623960;
    public static final int abc_searchview_description_clear = 2131623961;
    public static final int abc_searchview_description_query = 2131623962;
    public static final int abc_searchview_description_search = 2131623963;
    public static final int abc_searchview_description_submit = 2131623964;
    public static final int abc_searchview_description_voice = 2131623965;
    public static final int abc_shareactionprovider_share_with = 2131623966;
    public static final int abc_shareactionprovider_share_with_application = 2131623967;
    public static final int abc_toolbar_collapse_description = 2131623968;
    /**
     * The mr_ run covers 2131624039 to 2131624059 with no skipped value, counting the four
     * static-block assignments.
     */
    public static final int mr_button_content_description = 2131624039;
    public static final int mr_cast_button_connected = 2131624040;
    public static final int mr_cast_button_connecting = 2131624041;
    public static final int mr_cast_button_disconnected = 2131624042;
    public static final int mr_chooser_searching = 2131624043;
    public static final int mr_chooser_title = 2131624044;
    public static final int mr_controller_album_art = 2131624045;
    public static final int mr_controller_casting_screen = 2131624046;
    public static final int mr_controller_close_description = 2131624047;
    /**
     * A blank final, so it is not a constant expression: a switch case label cannot use it, and a
     * read triggers initialization of StringIds.
     */
    public static final int mr_controller_collapse_group;
    public static final int mr_controller_disconnect = 2131624049;
    public static final int mr_controller_expand_group;
    public static final int mr_controller_no_info_available = 2131624051;
    public static final int mr_controller_no_media_selected = 2131624052;
    public static final int mr_controller_pause = 2131624053;
    public static final int mr_controller_play = 2131624054;
    public static final int mr_controller_stop = 2131624055;
    public static final int mr_controller_stop_casting = 2131624056;
    public static final int mr_controller_volume_slider = 2131624057;
    /**
     * Also a blank final. It and mr_user_route_category_name take 2131624058 and 2131624059, right
     * after mr_controller_volume_slider.
     */
    public static final int mr_system_route_name;
    public static final int mr_user_route_category_name;
    /**
     * search_menu_title and status_bar_notification_info_overflow close the class at 2131624070
     * and 2131624075.
     */
    public static final int search_menu_title = 2131624070;
    public static final int status_bar_notification_info_overflow = 2131624075;

    static {
        // 2131624048 and 2131624050 fill the slots on either side of mr_controller_disconnect at
        // 2131624049, so the sorted order is kept.
        mr_controller_collapse_group = 2131624048;
        mr_controller_expand_group = 2131624050;
        mr_system_route_name = 2131624058;
        mr_user_route_category_name = 2131624059;
    }
}
