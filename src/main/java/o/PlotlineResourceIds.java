/*
 * Holds int resource ids as compile-time constants, one nested class per kind: Animation, Certs,
 * Colors, Dimens, Drawables, Ids, Integers, Layouts and Styles. Every field is static final int
 * with a literal value, so Java copies each value into the classes that read it, and a changed
 * number reaches them only when they are recompiled. No code here checks the numbers against the
 * packaged resources.
 */
package o;

/**
 * Generated resource ids.
 */
public final class PlotlineResourceIds {

    /**
     * Values run one apart from 2130772043 to 2130772049 in declaration order.
     */
    public static final class Animation {
        public static final int plotline_fade_in = 2130772043;

        public static final int plotline_fade_out = 2130772044;

        public static final int plotline_side_in_left_to_right = 2130772045;

        public static final int plotline_side_in_right_to_left = 2130772046;

        public static final int plotline_story_slide_in_bottom = 2130772047;

        public static final int plotline_story_slide_out_bottom = 2130772048;

        public static final int plotline_story_stay = 2130772049;

    }

    /**
     * Declaration order does not follow numeric order. The first field is 2130903043, the dev
     * entry one lower at 2130903042 and the prod entry 2130903045, so look entries up by name, not
     * by position.
     */
    public static final class Certs {
        public static final int com_google_android_gms_fonts_certs_plotline = 2130903043;

        public static final int com_google_android_gms_fonts_certs_dev_plotline = 2130903042;

        public static final int com_google_android_gms_fonts_certs_prod_plotline = 2130903045;

    }

    /**
     * colorAccent (2131099759) and simpletooltip_text (2131100771) stand apart. The eleven fields
     * between them run one apart from 2131100723 to 2131100733 in declaration order.
     */
    public static final class Colors {
        public static final int colorAccent = 2131099759;

        public static final int plotline_background = 2131100723;

        public static final int plotline_button_background = 2131100724;

        public static final int plotline_button_text = 2131100725;

        public static final int plotline_description = 2131100726;

        public static final int plotline_flows_background = 2131100727;

        public static final int plotline_option_background = 2131100728;

        public static final int plotline_option_border = 2131100729;

        public static final int plotline_option_text = 2131100730;

        public static final int plotline_progress_background = 2131100731;

        public static final int plotline_progress_value = 2131100732;

        public static final int plotline_title = 2131100733;

        public static final int simpletooltip_text = 2131100771;

    }

    /**
     * Six values one apart, from 2131166200 to 2131166205, in declaration order.
     */
    public static final class Dimens {
        public static final int plotline_animation_padding = 2131166200;

        public static final int plotline_arrow_height = 2131166201;

        public static final int plotline_arrow_width = 2131166202;

        public static final int plotline_flows_margin = 2131166203;

        public static final int plotline_flows_padding = 2131166204;

        public static final int plotline_overlay_offset = 2131166205;

    }

    /**
     * The camera and logo icons (2131231571, 2131231572) and close_icon (2131231039) sit apart.
     * The rest span 2131231759 to 2131231779 out of numeric order: the black button, the lowest,
     * is declared last, and the carousel indicator through corner radius (2131231762 to
     * 2131231765) follow textbg, the highest.
     */
    public static final class Drawables {
        public static final int ic_plotline_camera = 2131231571;

        public static final int ic_plotline_logo = 2131231572;

        public static final int close_icon = 2131231039;

        public static final int plotline_button_red = 2131231760;

        public static final int plotline_button_secondary = 2131231761;

        public static final int plotline_fading_gradient = 2131231766;

        public static final int plotline_fading_gradient_reverse = 2131231767;

        public static final int plotline_ic_check = 2131231768;

        public static final int plotline_ic_close = 2131231769;

        public static final int plotline_optionbg = 2131231770;

        public static final int plotline_optionbgselected = 2131231771;

        public static final int plotline_ratingbg = 2131231772;

        /**
         * Each rating item background is followed one higher by its selected variant, for the
         * plain, left and right forms alike, as optionbg and optionbgselected are.
         */
        public static final int plotline_ratingitembg = 2131231773;

        public static final int plotline_ratingitembgselected = 2131231774;

        public static final int plotline_ratingitemleftbg = 2131231775;

        public static final int plotline_ratingitemleftbgselected = 2131231776;

        public static final int plotline_ratingitemrightbg = 2131231777;

        public static final int plotline_ratingitemrightbgselected = 2131231778;

        public static final int plotline_textbg = 2131231779;

        public static final int plotline_carousel_indicator = 2131231762;

        public static final int plotline_circle = 2131231763;

        public static final int plotline_circle_filled = 2131231764;

        public static final int plotline_corner_radius = 2131231765;

        public static final int plotline_button_black = 2131231759;

    }

    /**
     * Values are scattered rather than one run, from 2131362217 (checkbox) to 2131364110
     * (view_pager_stories), so declaration order says nothing about numeric order.
     */
    public static final class Ids {
        public static final int linearLayout = 2131363151;

        public static final int ll_dialog_layout = 2131363171;

        public static final int ll_label = 2131363174;

        public static final int ll_option = 2131363180;

        public static final int ll_ratings = 2131363182;

        public static final int high_label = 2131362712;

        public static final int low_label = 2131363198;

        public static final int rating_layout = 2131363426;

        public static final int open_text = 2131363329;

        public static final int open_text_layout = 2131363330;

        public static final int option_image = 2131363331;

        public static final int option_text = 2131363332;

        public static final int options_layout = 2131363333;

        public static final int prompt_layout = 2131363416;

        public static final int question_image = 2131363421;

        public static final int question_text = 2131363422;

        public static final int thank_you_layout = 2131363803;

        public static final int thank_you_imgv = 2131363802;

        public static final int thank_you_screen_text = 2131363804;

        /**
         * These seven ids form one block from 2131363384 to 2131363390, declared starting at the
         * highest and ending at the lowest.
         */
        public static final int plotlinefloatingbutton_screen_name = 2131363390;

        /**
         * The two multi-choice names also appear in Layouts with different values (2131363386
         * here, 2131558924 there), so only the nested class tells them apart.
         */
        public static final int plotline_multi_choice_multi_correct_layout = 2131363386;

        public static final int plotline_multi_choice_single_correct_layout = 2131363387;

        public static final int plotline_scrollview = 2131363388;

        public static final int plotlinefloatingbutton = 2131363389;

        public static final int plotline_fl_story = 2131363385;

        public static final int plotline = 2131363384;

        public static final int close_button = 2131362248;

        public static final int view_pager_stories = 2131364110;

        /**
         * The five story ids run one apart, 2131363695 to 2131363699.
         */
        public static final int story_border = 2131363695;

        public static final int story_image = 2131363696;

        public static final int story_loader = 2131363697;

        public static final int story_thumbnail = 2131363698;

        public static final int story_title = 2131363699;

        public static final int tv_story_title = 2131364007;

        public static final int checkbox = 2131362217;

        public static final int description_text = 2131362340;

        public static final int finish_button = 2131362550;

        public static final int inner_circle = 2131362862;

        public static final int outer_circle = 2131363346;

        public static final int iv_close_button = 2131363082;

        public static final int progress_container = 2131363411;

        public static final int progressbar = 2131363413;

        /**
         * The two overlay ids are one apart, 2131362486 and 2131362487.
         */
        public static final int fading_overlay = 2131362486;

        public static final int fading_overlay_bottom = 2131362487;

    }

    /**
     * Two values one apart, 2131427387 and 2131427388.
     */
    public static final class Integers {
        public static final int plotline_animation_duration = 2131427387;

        public static final int plotline_overlay_alpha = 2131427388;

    }

    /**
     * activity_plotline (2131558441) stands apart; the rest form one run from 2131558920 to
     * 2131558939.
     */
    public static final class Layouts {
        public static final int activity_plotline = 2131558441;

        public static final int plotline_dialog_layout = 2131558920;

        public static final int plotline_dialog_stories = 2131558921;

        public static final int plotline_floating_button_layout = 2131558922;

        public static final int plotline_full_page_dialog = 2131558923;

        public static final int plotline_multi_choice_multi_correct_layout = 2131558924;

        public static final int plotline_multi_choice_single_correct_layout = 2131558925;

        public static final int plotline_multi_correct_option_layout = 2131558926;

        public static final int plotline_open_text_layout = 2131558927;

        public static final int plotline_prompt_layout = 2131558932;

        public static final int plotline_rating_layout = 2131558933;

        public static final int plotline_single_correct_option_layout = 2131558934;

        public static final int plotline_story_fragment_layout = 2131558935;

        public static final int plotline_story_thumbnail_item = 2131558936;

        public static final int plotline_thank_you_layout = 2131558937;

        public static final int plotline_view_layout = 2131558938;

        public static final int plotline_view_pager_item = 2131558939;

        /**
         * These four part layouts, 2131558928 to 2131558931, sit numerically between the open-text
         * and prompt layouts but are declared last, with the close part, the lowest, at the end.
         */
        public static final int plotline_part_layout_progress = 2131558929;

        public static final int plotline_part_layout_question = 2131558930;

        public static final int plotline_part_layout_submit_button = 2131558931;

        public static final int plotline_part_layout_close = 2131558928;

    }

    /**
     * simpletooltip_default (2131953118) sits apart. The others span 2131953106 to 2131953115,
     * with the three dialog animation styles (2131953106 to 2131953108) declared last.
     */
    public static final class Styles {
        public static final int plotline_dialog_fullscreen = 2131953109;

        public static final int plotline_dialog_transparent = 2131953110;

        public static final int plotline_modal = 2131953111;

        public static final int plotline_modal_inner = 2131953112;

        public static final int plotline_modal_outer = 2131953113;

        public static final int plotline_modal_transparent = 2131953114;

        public static final int plotline_pip_transparent = 2131953115;

        public static final int simpletooltip_default = 2131953118;

        public static final int plotline_dialog_animation = 2131953106;

        public static final int plotline_dialog_animation_left_to_right = 2131953107;

        public static final int plotline_dialog_animation_right_to_left = 2131953108;

    }

}
