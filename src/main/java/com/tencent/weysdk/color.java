/*
 * Maps color resource names to int identifiers in the shape of Android's generated resource
 * classes, with no behavior or state. Each int is a lookup key, not a color value, even where the
 * name carries hexadecimal-looking digits. The names mix several prefix groups with plain color
 * words. The identifiers follow neither the name order nor the spelling, so each value must be
 * taken from its own constant.
 */
package com.tencent.weysdk;

/**
 * The values cover every integer from 2131165184 to 2131165316 exactly once, one per field.
 */
public final class color {
    public static final int activity_background = 2131165243;
    /**
     * The names in the group starting here embed hexadecimal-looking digits, but the stored int is
     * still an identifier; the constant on the next line holds 2131165258, not a packed color.
     */
    public static final int anzhi_252525 = 2131165258;
    public static final int anzhi_494949 = 2131165249;
    public static final int anzhi_545454 = 2131165248;
    public static final int anzhi_555555 = 2131165256;
    public static final int anzhi_74d9f7 = 2131165253;
    public static final int anzhi_757575 = 2131165260;
    public static final int anzhi_D6D6D6 = 2131165264;
    public static final int anzhi_EB9100 = 2131165254;
    public static final int anzhi_F9F9F1 = 2131165263;
    public static final int anzhi_FF0000 = 2131165265;
    /**
     * This constant holds 2131165261. Three others carry the same letters with a different case or
     * a leading c, and they hold 2131165255, 2131165266 and 2131165269; all four are separate
     * entries.
     */
    public static final int anzhi_FFFFFF = 2131165261;
    public static final int anzhi_b2231d = 2131165262;
    public static final int anzhi_b5d242 = 2131165251;
    public static final int anzhi_c00000000 = 2131165267;
    /**
     * This constant and the one after it differ only in letter case, as do several others in this
     * group. Java names are case-sensitive, so these are separate fields holding 2131165279 and
     * 2131165276, and changing a reference's case quietly switches entries.
     */
    public static final int anzhi_c003C6A99 = 2131165279;
    public static final int anzhi_c003c6a99 = 2131165276;
    public static final int anzhi_c883C6A99 = 2131165280;
    public static final int anzhi_c883c6a99 = 2131165278;
    public static final int anzhi_c9F9C9C9C = 2131165274;
    public static final int anzhi_cFF000000 = 2131165268;
    public static final int anzhi_cFF3C6A99 = 2131165281;
    public static final int anzhi_cFF404041 = 2131165272;
    public static final int anzhi_cFF666666 = 2131165271;
    public static final int anzhi_cFFD3D2D2 = 2131165273;
    public static final int anzhi_cFFFF0000 = 2131165270;
    public static final int anzhi_cFFFFFF = 2131165266;
    public static final int anzhi_cFFFFFFFF = 2131165269;
    public static final int anzhi_cccccc = 2131165257;
    public static final int anzhi_cff000000 = 2131165275;
    public static final int anzhi_cff3c6a99 = 2131165277;
    public static final int anzhi_d0d0d0 = 2131165250;
    public static final int anzhi_eb9100 = 2131165259;
    public static final int anzhi_f27b03 = 2131165252;
    public static final int anzhi_ffffff = 2131165255;
    /**
     * The plain color words from here down are separate from the prefixed groups: black holds
     * 2131165195, while dpay_black holds 2131165285 and dk_gamesdk_black holds 2131165298.
     */
    public static final int black = 2131165195;
    public static final int blackground = 2131165241;
    public static final int blue = 2131165236;
    public static final int colorline_area_1 = 2131165225;
    public static final int colorline_area_2 = 2131165226;
    public static final int colorline_area_3 = 2131165227;
    public static final int colorline_area_4 = 2131165228;
    public static final int colorline_area_5 = 2131165229;
    public static final int com_lenovo_lsf_appcolor = 2131165194;
    public static final int com_lenovo_lsf_transparent = 2131165193;
    public static final int cyan = 2131165238;
    /**
     * The dk_ entries, including the dk_gamesdk_ ones, occupy 2131165296 through 2131165313 with
     * none skipped; dk_bg sits at 2131165301.
     */
    public static final int dk_bg = 2131165301;
    public static final int dk_color_0066cc = 2131165312;
    public static final int dk_color_2764af = 2131165308;
    public static final int dk_color_333333 = 2131165302;
    public static final int dk_color_5c5c5c = 2131165309;
    public static final int dk_color_666666 = 2131165305;
    public static final int dk_color_838383 = 2131165310;
    public static final int dk_color_999999 = 2131165304;
    public static final int dk_color_c0c1c2 = 2131165307;
    public static final int dk_color_cc3300 = 2131165303;
    public static final int dk_color_d0d0d0 = 2131165306;
    public static final int dk_color_fdf2db = 2131165311;
    public static final int dk_color_ff3300 = 2131165313;
    public static final int dk_gamesdk_black = 2131165298;
    public static final int dk_gamesdk_orange = 2131165299;
    public static final int dk_gamesdk_white = 2131165297;
    public static final int dk_gamesdk_yellow = 2131165300;
    public static final int dk_transparent = 2131165296;
    public static final int dkgray = 2131165231;
    public static final int dpay_black = 2131165285;
    public static final int dpay_blue = 2131165293;
    /**
     * dpay_btn_press_color, dpay_item_color and dpay_menu_text_color hold 2131165314 to
     * 2131165316, the top of the class. They are split off from the other dpay_ entries, which run
     * from 2131165282 to 2131165295.
     */
    public static final int dpay_btn_press_color = 2131165314;
    public static final int dpay_cart_num_bg = 2131165291;
    public static final int dpay_dianjin_login_tip = 2131165295;
    public static final int dpay_hint_text_color = 2131165290;
    public static final int dpay_item_color = 2131165315;
    public static final int dpay_item_selected = 2131165284;
    public static final int dpay_line_color = 2131165288;
    public static final int dpay_line_white_color = 2131165289;
    public static final int dpay_main_bg_color = 2131165282;
    public static final int dpay_menu_text_color = 2131165316;
    public static final int dpay_prompt_color = 2131165292;
    public static final int dpay_red = 2131165286;
    public static final int dpay_subtitle_bg_color = 2131165287;
    public static final int dpay_white = 2131165283;
    public static final int dpay_yellow = 2131165294;
    public static final int focused_color = 2131165247;
    public static final int gray = 2131165232;
    public static final int green = 2131165235;
    public static final int happy_color = 2131165223;
    public static final int light_blue = 2131165197;
    public static final int link_text = 2131165199;
    public static final int ltgray = 2131165233;
    public static final int magenta = 2131165239;
    public static final int nearmepay_button_color = 2131165216;
    public static final int nearmepay_dialog_text_color = 2131165218;
    public static final int nearmepay_dialog_text_shadow_color = 2131165217;
    public static final int nearmepay_dialog_toast_text_color = 2131165222;
    public static final int nearmepay_elegant_title_black = 2131165219;
    public static final int nearmepay_text_black = 2131165221;
    public static final int nearmepay_title_shadowlight_color = 2131165220;
    public static final int nearmepay_title_text_color = 2131165215;
    public static final int nmgc_kebi_line_color = 2131165230;
    public static final int normal_color = 2131165245;
    public static final int note_above_color = 2131165201;
    public static final int note_below_color = 2131165202;
    public static final int note_normal = 2131165204;
    public static final int note_selet_color = 2131165203;
    public static final int orange = 2131165240;
    /**
     * The group starting here holds the lowest identifiers in the class, 2131165184 to 2131165192,
     * even though it sits late in name order.
     */
    public static final int payeco_bgColor = 2131165192;
    public static final int payeco_hintTextColor = 2131165191;
    public static final int payeco_textColorBlack = 2131165186;
    public static final int payeco_textColorBlue = 2131165188;
    public static final int payeco_textColorGrayTwo = 2131165184;
    public static final int payeco_textColorWhite = 2131165185;
    public static final int payeco_textColorYellow = 2131165187;
    public static final int payeco_tipsTextColor = 2131165190;
    public static final int payeco_titleTextColor = 2131165189;
    public static final int press_color = 2131165246;
    public static final int progressdialog_background = 2131165242;
    public static final int red = 2131165234;
    public static final int sad_color = 2131165224;
    public static final int safe_level2 = 2131165244;
    public static final int splash_notification_bg = 2131165200;
    public static final int text_blue = 2131165210;
    public static final int text_blue_click = 2131165212;
    public static final int text_gray = 2131165213;
    public static final int text_hint = 2131165209;
    public static final int text_orange = 2131165214;
    public static final int text_yellow = 2131165211;
    public static final int textclick = 2131165206;
    public static final int textnormal = 2131165207;
    public static final int textwhite = 2131165208;
    /**
     * transparent holds 2131165198. transparent_background at 2131165205 and dk_transparent at
     * 2131165296 are different entries, so none can stand in for another.
     */
    public static final int transparent = 2131165198;
    public static final int transparent_background = 2131165205;
    public static final int white = 2131165196;
    public static final int yellow = 2131165237;
}
