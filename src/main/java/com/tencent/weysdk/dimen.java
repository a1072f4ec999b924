/*
 * Maps dimension resource names to int identifiers in the shape of Android's generated resource
 * classes. Every field is a public static final int with a constant initializer, so javac inlines
 * the value into each class that reads it, and those classes must be rebuilt when a value changes.
 * Numbers and units inside names, such as font_14 or text_size_10_sp, are part of the name only;
 * the stored int is always an identifier.
 */
package com.tencent.weysdk;

/**
 * The values range from 2131230720 up to 2131230928, and the declarations follow name order, not
 * value order.
 */
public final class dimen {
    /**
     * The lettered text sizes a_ through z_ hold 2131230815 to 2131230841 in letter order. The
     * exception is that d_text_line_space, declared before d_text_size, holds 2131230819, while
     * d_text_size holds 2131230818.
     */
    public static final int a_text_size = 2131230815;
    public static final int b_text_size = 2131230816;
    public static final int c_text_size = 2131230817;
    public static final int d_text_line_space = 2131230819;
    public static final int d_text_size = 2131230818;
    /**
     * The dialog_confirm_ entries do not share one run. dialog_confirm_width holds 2131230781,
     * while the rest hold 2131230796 to 2131230802, starting with dialog_confirm_height at
     * 2131230796.
     */
    public static final int dialog_confirm_btn_height = 2131230800;
    public static final int dialog_confirm_btn_margin_each = 2131230801;
    public static final int dialog_confirm_btn_margin_top = 2131230802;
    public static final int dialog_confirm_btn_width = 2131230799;
    public static final int dialog_confirm_content_height = 2131230798;
    public static final int dialog_confirm_content_margin_top = 2131230797;
    public static final int dialog_confirm_height = 2131230796;
    public static final int dialog_confirm_width = 2131230781;
    public static final int dialog_improvement_notify_btn_margin_top = 2131230793;
    public static final int dialog_improvement_notify_height = 2131230792;
    public static final int dialog_improvement_notify_text_margin_horizontal = 2131230794;
    public static final int dialog_improvement_notify_text_margin_top = 2131230795;
    public static final int dialog_loading_height = 2131230779;
    public static final int dialog_loading_width = 2131230780;
    public static final int dialog_margin_left = 2131230777;
    public static final int dialog_margin_right = 2131230778;
    public static final int dialog_switch_account_Item_icon_height = 2131230770;
    public static final int dialog_switch_account_height = 2131230766;
    public static final int dialog_switch_account_height_three = 2131230767;
    public static final int dialog_switch_account_icon_margin_left = 2131230768;
    public static final int dialog_switch_account_item_height = 2131230769;
    public static final int dialog_title_bar_height = 2131230775;
    public static final int dialog_width = 2131230776;
    /**
     * The dpay_ entries span 2131230888, held by dpay_main_tilte_font_size with the tilte spelling
     * as it stands, up to 2131230911, held by dpay_tip_size.
     */
    public static final int dpay_align_bottom = 2131230893;
    public static final int dpay_align_parent_top = 2131230894;
    public static final int dpay_btn_padding = 2131230892;
    public static final int dpay_btn_padding_left = 2131230890;
    public static final int dpay_cart_list_num = 2131230902;
    public static final int dpay_default_image = 2131230903;
    public static final int dpay_default_padding = 2131230889;
    public static final int dpay_dialog_y = 2131230900;
    public static final int dpay_form_tip = 2131230907;
    public static final int dpay_line_height = 2131230891;
    public static final int dpay_login_align_left = 2131230895;
    public static final int dpay_login_btn_align_top = 2131230899;
    public static final int dpay_login_et_align_top = 2131230898;
    public static final int dpay_login_btn_padding = 2131230908;
    public static final int dpay_login_drawable_padding = 2131230909;
    public static final int dpay_login_margin_top = 2131230910;
    public static final int dpay_login_text_margin = 2131230906;
    public static final int dpay_main_tilte_font_size = 2131230888;
    public static final int dpay_number_width = 2131230905;
    public static final int dpay_prompt_font_size = 2131230904;
    public static final int dpay_recharge_pattern_padding = 2131230896;
    public static final int dpay_rect_padding = 2131230901;
    public static final int dpay_subtitle_font_size = 2131230897;
    public static final int dpay_tip_size = 2131230911;
    public static final int e_text_size = 2131230820;
    public static final int f_text_size = 2131230821;
    /**
     * The number in names such as font_14 or size_10 is not the stored value: font_14 holds
     * 2131230873, and the size itself is whatever the resource behind that identifier defines.
     */
    public static final int font_14 = 2131230873;
    public static final int font_16 = 2131230874;
    public static final int font_18 = 2131230875;
    public static final int font_22 = 2131230876;
    public static final int g_text_size = 2131230822;
    public static final int h_text_size = 2131230823;
    public static final int head_height = 2131230772;
    public static final int head_text_account_margin_top = 2131230774;
    public static final int head_text_margin_left = 2131230773;
    public static final int i_text_size = 2131230824;
    public static final int j_text_size = 2131230825;
    public static final int k_text_size = 2131230826;
    public static final int l_text_size = 2131230827;
    public static final int m_text_size = 2131230828;
    public static final int n_text_size = 2131230829;
    /**
     * The two botton-spelled names in this group hold 2131230849 and 2131230848, and they compile
     * only when referenced with that spelling.
     */
    public static final int nearmepay_dialog_botton_between = 2131230849;
    public static final int nearmepay_dialog_botton_height = 2131230848;
    public static final int nearmepay_dialog_button_size = 2131230857;
    public static final int nearmepay_dialog_footer_margin = 2131230846;
    public static final int nearmepay_dialog_footer_margin_bottom = 2131230847;
    public static final int nearmepay_dialog_loading_width = 2131230843;
    public static final int nearmepay_dialog_message_margin_bottom = 2131230850;
    public static final int nearmepay_dialog_message_margin_top = 2131230851;
    public static final int nearmepay_dialog_msg_size = 2131230844;
    public static final int nearmepay_dialog_progress_text = 2131230855;
    public static final int nearmepay_dialog_reconfirm_height = 2131230862;
    /**
     * The reconfirm margins _1 to _4 hold 2131230864 to 2131230867. Margin _5 holds 2131230869,
     * because reconfirm_text_small_size takes 2131230868 in between.
     */
    public static final int nearmepay_dialog_reconfirm_margin_top_1 = 2131230864;
    public static final int nearmepay_dialog_reconfirm_margin_top_2 = 2131230865;
    public static final int nearmepay_dialog_reconfirm_margin_top_3 = 2131230866;
    public static final int nearmepay_dialog_reconfirm_margin_top_4 = 2131230867;
    public static final int nearmepay_dialog_reconfirm_margin_top_5 = 2131230869;
    public static final int nearmepay_dialog_reconfirm_text_normal_size = 2131230863;
    public static final int nearmepay_dialog_reconfirm_text_small_size = 2131230868;
    public static final int nearmepay_dialog_text_size = 2131230853;
    public static final int nearmepay_dialog_title_size = 2131230852;
    public static final int nearmepay_dialog_toast_margin_bottom = 2131230859;
    public static final int nearmepay_dialog_toast_margin_left = 2131230860;
    public static final int nearmepay_dialog_toast_margin_right = 2131230861;
    public static final int nearmepay_dialog_toast_margin_top = 2131230858;
    public static final int nearmepay_dialog_width = 2131230845;
    public static final int nearmepay_gbtn_text_size = 2131230856;
    public static final int nearmepay_title_big_size = 2131230842;
    public static final int nearmepay_title_size = 2131230854;
    /**
     * The nmgc_ entries fall in three separate runs: 2131230757 to 2131230765, 2131230786 to
     * 2131230791, and 2131230803 to 2131230814, with dialog, head and title entries between them.
     */
    public static final int nmgc_boy_dialog_height = 2131230763;
    public static final int nmgc_boy_dialog_width = 2131230762;
    public static final int nmgc_boy_height = 2131230765;
    public static final int nmgc_boy_width = 2131230764;
    public static final int nmgc_boyclick_webview_height = 2131230811;
    public static final int nmgc_boyclick_webview_width = 2131230810;
    public static final int nmgc_charge_index_text_size = 2131230806;
    public static final int nmgc_fragment_search_record_item_text_size = 2131230808;
    public static final int nmgc_lg_button_text_size = 2131230805;
    public static final int nmgc_lg_input_text_size = 2131230804;
    public static final int nmgc_loading_border_height = 2131230757;
    public static final int nmgc_loading_border_width = 2131230758;
    public static final int nmgc_loading_progress_size = 2131230759;
    public static final int nmgc_loading_spinner_left = 2131230760;
    public static final int nmgc_loading_text_left = 2131230761;
    public static final int nmgc_loading_text_size = 2131230812;
    public static final int nmgc_login_button_text_size = 2131230814;
    public static final int nmgc_login_common_text_size = 2131230813;
    public static final int nmgc_login_title_text_size = 2131230803;
    public static final int nmgc_reg_stepone_button_height = 2131230790;
    public static final int nmgc_reg_stepone_button_width = 2131230791;
    public static final int nmgc_reg_stepone_input_height = 2131230788;
    public static final int nmgc_reg_stepone_input_margin_left = 2131230787;
    public static final int nmgc_reg_stepone_input_margin_top = 2131230786;
    public static final int nmgc_reg_stepone_input_text_margin_left = 2131230789;
    public static final int nmgc_reg_steptwo_count_text_size = 2131230807;
    public static final int nmgc_setting_list_item_height = 2131230809;
    public static final int o_text_size = 2131230830;
    public static final int p_text_size = 2131230831;
    /**
     * padding_large, padding_medium and padding_large's two neighbours are declared large, medium,
     * small but hold 2131230872, 2131230871 and 2131230870, so the values fall in declaration
     * order.
     */
    public static final int padding_large = 2131230872;
    public static final int padding_medium = 2131230871;
    public static final int padding_small = 2131230870;
    /**
     * The group starting here holds the lowest identifiers in the class, 2131230720 for the
     * smaller text size up to 2131230728.
     */
    public static final int payeco_button_textsize = 2131230726;
    public static final int payeco_large_textsize = 2131230724;
    public static final int payeco_larger_textsize = 2131230725;
    public static final int payeco_middle_textsize = 2131230723;
    public static final int payeco_normal_textsize = 2131230722;
    public static final int payeco_pw_textsize = 2131230727;
    public static final int payeco_pwkeyboard_button_textsize = 2131230728;
    public static final int payeco_small_textsize = 2131230721;
    public static final int payeco_smaller_textsize = 2131230720;
    public static final int q_text_size = 2131230832;
    public static final int r_text_size = 2131230833;
    public static final int s_text_size = 2131230834;
    /**
     * This name is spelled margint and holds 2131230771; a reference spelled margin does not
     * compile.
     */
    public static final int settings_head_icon_margint_top = 2131230771;
    /**
     * These are declared in text order of their names, so size_100 follows size_10. Their values
     * run from 2131230877 for size_14 to 2131230887 for size_130 and follow neither that order nor
     * the numbers in the names.
     */
    public static final int size_10 = 2131230878;
    public static final int size_100 = 2131230886;
    public static final int size_130 = 2131230887;
    public static final int size_14 = 2131230877;
    public static final int size_16 = 2131230882;
    public static final int size_180 = 2131230883;
    public static final int size_20 = 2131230881;
    public static final int size_40 = 2131230880;
    public static final int size_48 = 2131230885;
    public static final int size_5 = 2131230879;
    public static final int size_58 = 2131230884;
    public static final int t_text_size = 2131230835;
    /**
     * Each text size appears twice, as _sp and _dp. The eight _sp entries hold 2131230913 to
     * 2131230920 and the eight _dp entries 2131230921 to 2131230928, so text_size_10_dp is
     * 2131230921 and text_size_10_sp is 2131230913, and swapping the suffix reads a different
     * resource.
     */
    public static final int text_size_10_dp = 2131230921;
    public static final int text_size_10_sp = 2131230913;
    public static final int text_size_12_dp = 2131230922;
    public static final int text_size_12_sp = 2131230914;
    public static final int text_size_14_dp = 2131230923;
    public static final int text_size_14_sp = 2131230915;
    public static final int text_size_16_dp = 2131230924;
    public static final int text_size_16_sp = 2131230916;
    public static final int text_size_18_dp = 2131230925;
    public static final int text_size_18_sp = 2131230917;
    public static final int text_size_20_dp = 2131230926;
    public static final int text_size_20_sp = 2131230918;
    public static final int text_size_22_dp = 2131230927;
    public static final int text_size_22_sp = 2131230919;
    public static final int text_size_24_dp = 2131230928;
    public static final int text_size_24_sp = 2131230920;
    /**
     * The title_ entries hold 2131230782 to 2131230785. titlebar_text_size, written as one word,
     * is a separate constant at 2131230912.
     */
    public static final int title_bar_color_line_height = 2131230784;
    public static final int title_bar_height = 2131230782;
    public static final int title_icon_margin_left = 2131230783;
    public static final int title_top_divider = 2131230785;
    public static final int titlebar_text_size = 2131230912;
    public static final int u_text_size = 2131230836;
    public static final int upomp_lthj_big_button_textsize = 2131230735;
    /**
     * The imgViewCheck height is declared before its width but holds the higher value, 2131230754
     * against 2131230753, so the pair cannot be told apart by order.
     */
    public static final int upomp_lthj_imgViewCheck_height = 2131230754;
    public static final int upomp_lthj_imgViewCheck_width = 2131230753;
    public static final int upomp_lthj_infobutton_h = 2131230746;
    public static final int upomp_lthj_infobutton_margin = 2131230747;
    public static final int upomp_lthj_infobutton_w = 2131230745;
    public static final int upomp_lthj_input_h = 2131230733;
    public static final int upomp_lthj_key_letter_btn_width = 2131230751;
    public static final int upomp_lthj_keyboard_fontsize = 2131230749;
    public static final int upomp_lthj_keyboard_padding = 2131230752;
    public static final int upomp_lthj_lineframe_h = 2131230729;
    public static final int upomp_lthj_lineframe_image_pad = 2131230731;
    public static final int upomp_lthj_lineframe_image_w = 2131230730;
    public static final int upomp_lthj_lineframe_text_pad = 2131230732;
    public static final int upomp_lthj_lineframe_textsize = 2131230737;
    public static final int upomp_lthj_listview_item_h = 2131230748;
    public static final int upomp_lthj_logo_w = 2131230734;
    public static final int upomp_lthj_margin_bottom = 2131230744;
    public static final int upomp_lthj_margin_left = 2131230742;
    public static final int upomp_lthj_margin_right = 2131230743;
    public static final int upomp_lthj_margin_top = 2131230741;
    public static final int upomp_lthj_num_sign_keyboard_padding = 2131230750;
    public static final int upomp_lthj_pad_left = 2131230738;
    public static final int upomp_lthj_pad_right = 2131230739;
    public static final int upomp_lthj_pad_top = 2131230740;
    public static final int upomp_lthj_progressBar_size = 2131230755;
    public static final int upomp_lthj_small_button_textsize = 2131230736;
    public static final int upomp_lthj_supportcard_padding = 2131230756;
    public static final int v_text_size = 2131230837;
    public static final int w_text_size = 2131230838;
    public static final int x_text_size = 2131230839;
    public static final int y_text_size = 2131230840;
    public static final int z_text_size = 2131230841;
}
