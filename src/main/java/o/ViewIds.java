/*
 * Holds integer view identifiers as named constants in the nested Id class, so code can refer to
 * views and view tags by name instead of raw numbers. Every member is a static int field and no
 * method is declared. All fields but one are compile-time constants that javac copies into each
 * class that reads them. glide_custom_view_target_tag is set in a static initializer and read at
 * run time instead. Values rise in the same order as the names sorted by character code, with gaps
 * between some neighbours.
 */
package o;

/**
 * Utility class to access view IDs.
 */
public final class ViewIds {
    /**
     * Line order matches value order, so neighbours in the list are also numeric neighbours.
     * Values skip numbers: accessibility_action_clickable_span is 2131361823, while the next
     * field, accessibility_custom_action_0, is 2131361827. No id can therefore be derived from
     * another by a fixed step.
     */
    public static final class Id {
        /**
         * A compile-time constant: javac writes this number into every class that reads it.
         * Changing it here therefore has no effect on such a class until that class is compiled
         * again.
         */
        public static final int accessibility_action_clickable_span = 2131361823;
        /**
         * The thirty-two custom action ids _0 to _31 use the unbroken range 2131361827 to
         * 2131361858, ordered by name text rather than by suffix. _0 and _1 come first, then _10
         * to _19 take 2131361829 to 2131361838, and _2 follows at 2131361839. So _0 plus an index
         * gives the wrong field for every index from 2 upward; for example _0 + 2 lands on _10.
         */
        public static final int accessibility_custom_action_0 = 2131361827;
        public static final int accessibility_custom_action_1 = 2131361828;
        public static final int accessibility_custom_action_10 = 2131361829;
        public static final int accessibility_custom_action_11 = 2131361830;
        public static final int accessibility_custom_action_12 = 2131361831;
        public static final int accessibility_custom_action_13 = 2131361832;
        public static final int accessibility_custom_action_14 = 2131361833;
        public static final int accessibility_custom_action_15 = 2131361834;
        public static final int accessibility_custom_action_16 = 2131361835;
        public static final int accessibility_custom_action_17 = 2131361836;
        public static final int accessibility_custom_action_18 = 2131361837;
        public static final int accessibility_custom_action_19 = 2131361838;
        public static final int accessibility_custom_action_2 = 2131361839;
        public static final int accessibility_custom_action_20 = 2131361840;
        public static final int accessibility_custom_action_21 = 2131361841;
        public static final int accessibility_custom_action_22 = 2131361842;
        public static final int accessibility_custom_action_23 = 2131361843;
        public static final int accessibility_custom_action_24 = 2131361844;
        public static final int accessibility_custom_action_25 = 2131361845;
        public static final int accessibility_custom_action_26 = 2131361846;
        public static final int accessibility_custom_action_27 = 2131361847;
        public static final int accessibility_custom_action_28 = 2131361848;
        public static final int accessibility_custom_action_29 = 2131361849;
        public static final int accessibility_custom_action_3 = 2131361850;
        public static final int accessibility_custom_action_30 = 2131361851;
        public static final int accessibility_custom_action_31 = 2131361852;
        public static final int accessibility_custom_action_4 = 2131361853;
        public static final int accessibility_custom_action_5 = 2131361854;
        public static final int accessibility_custom_action_6 = 2131361855;
        public static final int accessibility_custom_action_7 = 2131361856;
        public static final int accessibility_custom_action_8 = 2131361857;
        public static final int accessibility_custom_action_9 = 2131361858;
        /**
         * The action_ group is not contiguous: action_bar_title is 2131361877 and action_container
         * is 2131361880.
         */
        public static final int action_bar = 2131361871;
        public static final int action_bar_activity_content = 2131361872;
        public static final int action_bar_container = 2131361873;
        public static final int action_bar_root = 2131361874;
        public static final int action_bar_spinner = 2131361875;
        public static final int action_bar_subtitle = 2131361876;
        public static final int action_bar_title = 2131361877;
        public static final int action_container = 2131361880;
        public static final int action_context_bar = 2131361881;
        public static final int action_divider = 2131361884;
        public static final int action_image = 2131361886;
        public static final int action_menu_divider = 2131361887;
        public static final int action_menu_presenter = 2131361888;
        public static final int action_mode_bar = 2131361889;
        public static final int action_mode_bar_stub = 2131361890;
        public static final int action_mode_close_button = 2131361891;
        public static final int action_text = 2131361899;
        public static final int actions = 2131361901;
        public static final int activity_chooser_view_content = 2131361904;
        public static final int add = 2131361905;
        public static final int alertTitle = 2131361912;
        public static final int async = 2131362070;
        public static final int blocking = 2131362106;
        public static final int buttonPanel = 2131362164;
        public static final int checkbox = 2131362217;
        public static final int checked = 2131362218;
        public static final int chronometer = 2131362224;
        public static final int content = 2131362275;
        public static final int contentPanel = 2131362276;
        public static final int custom = 2131362316;
        public static final int customPanel = 2131362317;
        public static final int decor_content_parent = 2131362334;
        public static final int default_activity_button = 2131362336;
        public static final int dialog_button = 2131362349;
        public static final int edit_query = 2131362388;
        public static final int expand_activities_button = 2131362480;
        public static final int expanded_menu = 2131362481;
        public static final int forever = 2131362592;
        public static final int fragment_container_view_tag = 2131362597;
        /**
         * The only field here without an initializer; it is assigned in the static block below, so
         * it is not a compile-time constant. Readers get its value at run time, and it cannot be
         * used as a switch case label.
         */
        public static final int glide_custom_view_target_tag;
        public static final int group_divider = 2131362670;
        public static final int home = 2131362715;
        public static final int icon = 2131362796;
        public static final int icon_group = 2131362802;
        public static final int image = 2131362813;
        public static final int info = 2131362858;
        public static final int italic = 2131363034;
        public static final int line1 = 2131363147;
        public static final int line3 = 2131363148;
        /**
         * listMode sorts before list_item because uppercase M has a lower character code than the
         * underscore. Their values, 2131363155 and 2131363156, follow that same order.
         */
        public static final int listMode = 2131363155;
        public static final int list_item = 2131363156;
        public static final int message = 2131363234;
        public static final int multiply = 2131363276;
        public static final int none = 2131363308;
        public static final int normal = 2131363309;
        public static final int notification_background = 2131363313;
        public static final int notification_main_column = 2131363316;
        public static final int notification_main_column_container = 2131363317;
        public static final int off = 2131363320;
        public static final int on = 2131363322;
        public static final int parentPanel = 2131363360;
        public static final int progress_circular = 2131363410;
        public static final int progress_horizontal = 2131363412;
        public static final int radio = 2131363424;
        public static final int right_icon = 2131363464;
        public static final int right_side = 2131363465;
        public static final int screen = 2131363511;
        public static final int scrollIndicatorDown = 2131363513;
        public static final int scrollIndicatorUp = 2131363514;
        public static final int scrollView = 2131363515;
        /**
         * The ten search_ ids take consecutive values, 2131363520 through 2131363529.
         */
        public static final int search_badge = 2131363520;
        public static final int search_bar = 2131363521;
        public static final int search_button = 2131363522;
        public static final int search_close_btn = 2131363523;
        public static final int search_edit_frame = 2131363524;
        public static final int search_go_btn = 2131363525;
        public static final int search_mag_icon = 2131363526;
        public static final int search_plate = 2131363527;
        public static final int search_src_text = 2131363528;
        public static final int search_voice_btn = 2131363529;
        public static final int select_dialog_listview = 2131363533;
        public static final int shortcut = 2131363554;
        public static final int spacer = 2131363595;
        public static final int special_effects_controller_view_tag = 2131363596;
        public static final int split_action_bar = 2131363605;
        /**
         * src_atop, src_in and src_over hold the consecutive values 2131363612 to 2131363614.
         */
        public static final int src_atop = 2131363612;
        public static final int src_in = 2131363613;
        public static final int src_over = 2131363614;
        public static final int submenuarrow = 2131363703;
        public static final int submit_area = 2131363704;
        public static final int tabMode = 2131363729;
        /**
         * The thirteen tag_ ids fill the unbroken range 2131363733 to 2131363745.
         */
        public static final int tag_accessibility_actions = 2131363733;
        public static final int tag_accessibility_clickable_spans = 2131363734;
        public static final int tag_accessibility_heading = 2131363735;
        public static final int tag_accessibility_pane_title = 2131363736;
        public static final int tag_on_apply_window_listener = 2131363737;
        public static final int tag_on_receive_content_listener = 2131363738;
        public static final int tag_on_receive_content_mime_types = 2131363739;
        public static final int tag_screen_reader_focusable = 2131363740;
        public static final int tag_state_description = 2131363741;
        public static final int tag_transition_group = 2131363742;
        public static final int tag_unhandled_key_event_manager = 2131363743;
        public static final int tag_unhandled_key_listeners = 2131363744;
        public static final int tag_window_insets_animation_callback = 2131363745;
        public static final int text = 2131363758;
        public static final int text2 = 2131363759;
        public static final int textSpacerNoButtons = 2131363761;
        public static final int textSpacerNoTitle = 2131363762;
        public static final int time = 2131363810;
        public static final int title = 2131363816;
        public static final int titleDividerNoCustom = 2131363818;
        public static final int title_template = 2131363820;
        public static final int topPanel = 2131363837;
        /**
         * The widest gap in the list comes here: topPanel is 2131363837 and unchecked is
         * 2131364059, 222 apart.
         */
        public static final int unchecked = 2131364059;
        public static final int uniform = 2131364062;
        public static final int up = 2131364065;
        /**
         * The three view_tree_ ids are consecutive, 2131364115 to 2131364117.
         */
        public static final int view_tree_lifecycle_owner = 2131364115;
        public static final int view_tree_saved_state_registry_owner = 2131364116;
        public static final int view_tree_view_model_store_owner = 2131364117;
        public static final int visible_removing_fragment_view_tag = 2131364120;
        /**
         * The last field in the list, and it holds the highest value.
         */
        public static final int wrap_content = 2131364137;

        static {
            // Runs once, when Id is initialized. The JVM initializes Id before any read of this
            // non-constant field, so no reader can see it unset. Its value, 2131362629, keeps the
            // same order as its neighbours fragment_container_view_tag and group_divider.
            glide_custom_view_target_tag = 2131362629;
        }
    }
}
