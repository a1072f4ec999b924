/*
 * Maps style and theme names to int identifiers, following Android's generated resource-class
 * layout, with no behavior or state. Names sharing a prefix mostly sit in value runs of their own,
 * but several are split off. A style's value must therefore be read from its own constant, not
 * inferred from a neighbor's.
 */
package com.tencent.weysdk;

/**
 * The values range from 2131361792 up to 2131361942, and the declarations follow name order, not
 * value order.
 */
public final class style {
    public static final int AppBaseTheme = 2131361871;
    public static final int AppTheme = 2131361872;
    public static final int Button_keyboard_sign = 2131361923;
    public static final int Button_keyboard_sign_marginLeft = 2131361924;
    /**
     * DK_Theme_NoBackGround and its _NoAnimation variant are not adjacent: they hold 2131361939
     * and 2131361941, and payment_dialog_style holds 2131361940 between them.
     */
    public static final int DK_Theme_NoBackGround = 2131361939;
    public static final int DK_Theme_NoBackGround_NoAnimation = 2131361941;
    /**
     * This camel-case group spans 2131361875 to 2131361894 but is not numbered in name order. The
     * BasicLinearLayout style holds 2131361875, while the BoldDivide style declared before it
     * holds 2131361878.
     */
    public static final int NearMePayActivityBasicBoldDivide = 2131361878;
    public static final int NearMePayActivityBasicLinearLayout = 2131361875;
    public static final int NearMePayActivityNotFloat = 2131361892;
    public static final int NearMePayActivityTitleButton = 2131361879;
    public static final int NearMePayAnimation = 2131361893;
    public static final int NearMePayButtonAppearance = 2131361890;
    public static final int NearMePayDialogBottom = 2131361889;
    public static final int NearMePayDialogContainer = 2131361884;
    public static final int NearMePayDialogContent = 2131361887;
    public static final int NearMePayDialogContentText = 2131361888;
    public static final int NearMePayDialogMsgAppearance = 2131361883;
    public static final int NearMePayDialogNoTitleBar = 2131361880;
    public static final int NearMePayDialogNoTitleBarNotFloat = 2131361891;
    public static final int NearMePayDialogTitle = 2131361885;
    public static final int NearMePayDialogTitleText = 2131361886;
    public static final int NearMePayMiniLoadingView = 2131361881;
    public static final int NearMePayTitleBar = 2131361876;
    public static final int NearMePayTitleBarText = 2131361877;
    public static final int NearMePayToastTextAppearance = 2131361894;
    public static final int NearMePayToastView = 2131361882;
    public static final int RelativeLayout_Text = 2131361920;
    public static final int RelativeLayout_Text2 = 2131361921;
    /**
     * The three Theme_Dialog_Custom entries hold 2131361908, 2131361909 and 2131361910 in
     * declaration order; each longer name is its own constant.
     */
    public static final int Theme_Dialog_Custom = 2131361908;
    public static final int Theme_Dialog_Custom_SwitchAccount = 2131361909;
    public static final int Theme_Dialog_Custom_SwitchAccount_Three = 2131361910;
    public static final int Theme_FloatActivity = 2131361922;
    public static final int Theme_TransparentBgDialog = 2131361938;
    /**
     * Transparent holds 2131361874, while Transparent_no_fullscreen holds 2131361925, so the
     * shared prefix does not put their values together.
     */
    public static final int Transparent = 2131361874;
    public static final int Transparent_no_fullscreen = 2131361925;
    public static final int Widget = 2131361919;
    /**
     * The group starting here holds 2131361811 to 2131361836. Its three text-size styles sit at
     * 2131361821 to 2131361823, apart from the small, middle and large text styles at 2131361831
     * to 2131361833.
     */
    public static final int com_lenovo_game_theme_dialog = 2131361811;
    public static final int com_lenovo_game_theme_notice_activity = 2131361812;
    public static final int com_lenovo_lsf_account_setting_text = 2131361813;
    public static final int com_lenovo_lsf_account_setting_text_small = 2131361814;
    public static final int com_lenovo_lsf_bottom = 2131361835;
    public static final int com_lenovo_lsf_button_small_style = 2131361834;
    public static final int com_lenovo_lsf_button_style = 2131361824;
    public static final int com_lenovo_lsf_detail_text = 2131361829;
    public static final int com_lenovo_lsf_dialogactivitytheme = 2131361815;
    public static final int com_lenovo_lsf_head_text = 2131361828;
    public static final int com_lenovo_lsf_input_area = 2131361825;
    public static final int com_lenovo_lsf_input_edit = 2131361826;
    public static final int com_lenovo_lsf_input_text = 2131361827;
    public static final int com_lenovo_lsf_layout_loc = 2131361820;
    public static final int com_lenovo_lsf_layout_location = 2131361819;
    public static final int com_lenovo_lsf_myaccount_relative = 2131361830;
    public static final int com_lenovo_lsf_spinner = 2131361836;
    public static final int com_lenovo_lsf_text_large = 2131361833;
    public static final int com_lenovo_lsf_text_middle = 2131361831;
    public static final int com_lenovo_lsf_text_size_large = 2131361821;
    public static final int com_lenovo_lsf_text_size_middle = 2131361822;
    public static final int com_lenovo_lsf_text_size_small = 2131361823;
    public static final int com_lenovo_lsf_text_small = 2131361832;
    public static final int com_lenovo_lsf_ui = 2131361817;
    public static final int com_lenovo_lsf_ui_no_title = 2131361818;
    public static final int com_lenovo_lsf_uititlebackground = 2131361816;
    /**
     * This constant holds 2131361942, the highest value in the class.
     */
    public static final int dk_style_user_edittext = 2131361942;
    /**
     * The dpay_ styles hold 2131361926 to 2131361933. dpay_checkbox_amount, declared second, has
     * the lowest value, and dpay_btn_menu_styles, declared first, holds 2131361927.
     */
    public static final int dpay_btn_menu_styles = 2131361927;
    public static final int dpay_checkbox_amount = 2131361926;
    public static final int dpay_custom_btn_style = 2131361930;
    public static final int dpay_dialog_style = 2131361932;
    public static final int dpay_edittext_login_form_style = 2131361929;
    public static final int dpay_edittext_style = 2131361928;
    public static final int dpay_textview_prompt_style = 2131361931;
    public static final int dpay_yellow_btn_red_text = 2131361933;
    public static final int myDialogTheme = 2131361934;
    /**
     * The nmgc_ styles span 2131361895, held by nmgc_progress_bar, up to 2131361917, held by
     * nmgc_kebi_ok. The kebi entries among them hold 2131361911 to 2131361917, and the accout
     * spelling must be kept in references.
     */
    public static final int nmgc_activitynotfloat = 2131361900;
    public static final int nmgc_base_textview_fill = 2131361906;
    public static final int nmgc_base_textview_wrap = 2131361905;
    public static final int nmgc_boy_click_dialog_text = 2131361907;
    public static final int nmgc_common_dialog = 2131361896;
    public static final int nmgc_common_text = 2131361898;
    public static final int nmgc_dialog_center = 2131361897;
    public static final int nmgc_kebi_accout_info = 2131361914;
    public static final int nmgc_kebi_accout_pre = 2131361913;
    public static final int nmgc_kebi_close = 2131361912;
    public static final int nmgc_kebi_hint_number = 2131361916;
    public static final int nmgc_kebi_hint_orange = 2131361915;
    public static final int nmgc_kebi_ok = 2131361917;
    public static final int nmgc_kebi_title = 2131361911;
    public static final int nmgc_layout_full = 2131361901;
    public static final int nmgc_layout_horizontal = 2131361903;
    public static final int nmgc_layout_vertical = 2131361904;
    public static final int nmgc_layout_wrap = 2131361902;
    public static final int nmgc_login_button_text = 2131361899;
    public static final int nmgc_progress_bar = 2131361895;
    /**
     * The group starting here holds the lowest values in the class: 2131361792 for the full-screen
     * dialog style up to 2131361809 for the digit keyboard button.
     */
    public static final int payeco_applicationBgStyle = 2131361794;
    public static final int payeco_fullHeightDialog = 2131361793;
    public static final int payeco_fullScreendialog = 2131361792;
    public static final int payeco_keyboardButton = 2131361808;
    public static final int payeco_keyboardDigitButton = 2131361809;
    public static final int payeco_pluginButtonSingle = 2131361804;
    public static final int payeco_pluginCancelButton = 2131361806;
    public static final int payeco_pluginConfirmButton = 2131361805;
    public static final int payeco_pluginNormalEditText = 2131361799;
    public static final int payeco_pluginNormalInputLayout = 2131361801;
    public static final int payeco_pluginNormalLayout = 2131361803;
    public static final int payeco_pluginNormalText = 2131361797;
    public static final int payeco_pluginNormalText2 = 2131361798;
    public static final int payeco_pluginNormalUnInputLayout = 2131361802;
    public static final int payeco_pluginPasswordButton = 2131361800;
    public static final int payeco_pluginSpinnerButton = 2131361807;
    public static final int payeco_pluginTitleLayout = 2131361795;
    public static final int payeco_pluginTitleText = 2131361796;
    /**
     * payment_button_style and payment_scrollview_style hold 2131361936 and 2131361937.
     * payment_dialog_style holds 2131361940, next to the DK_Theme entries instead.
     */
    public static final int payment_button_style = 2131361936;
    public static final int payment_dialog_style = 2131361940;
    public static final int payment_scrollview_style = 2131361937;
    public static final int tabbar_top_style = 2131361935;
    /**
     * titlebar at 2131361918 and topbar_title at 2131361873 are separate constants despite their
     * similar names.
     */
    public static final int titlebar = 2131361918;
    public static final int topbar_title = 2131361873;
    /**
     * The constant on this line holds 2131361810, apart from the rest of its prefix group, which
     * runs from 2131361837 to 2131361870. Among the four layout width-height styles, the wf style
     * is declared before ww yet holds the higher value, 2131361840 against 2131361839.
     */
    public static final int upomp_bypay_MyDialog = 2131361810;
    public static final int upomp_lthj_about_item = 2131361847;
    public static final int upomp_lthj_about_textview = 2131361846;
    public static final int upomp_lthj_button_big_single = 2131361852;
    public static final int upomp_lthj_button_light_blue = 2131361862;
    public static final int upomp_lthj_checkbox = 2131361870;
    public static final int upomp_lthj_common_dialog = 2131361861;
    public static final int upomp_lthj_comstominput = 2131361853;
    public static final int upomp_lthj_dialog = 2131361869;
    public static final int upomp_lthj_dialog_button = 2131361859;
    public static final int upomp_lthj_dialog_content = 2131361857;
    public static final int upomp_lthj_dialog_icon = 2131361858;
    public static final int upomp_lthj_dialog_tv = 2131361868;
    public static final int upomp_lthj_drop_button = 2131361860;
    public static final int upomp_lthj_info_layout = 2131361844;
    public static final int upomp_lthj_info_textview = 2131361845;
    public static final int upomp_lthj_input_edittext = 2131361843;
    public static final int upomp_lthj_input_help_btn = 2131361850;
    public static final int upomp_lthj_input_layout = 2131361842;
    public static final int upomp_lthj_keyboard_dialog = 2131361867;
    public static final int upomp_lthj_keyboard_radio = 2131361866;
    public static final int upomp_lthj_layout_padding = 2131361841;
    public static final int upomp_lthj_layout_width_height_ff = 2131361837;
    public static final int upomp_lthj_layout_width_height_fw = 2131361838;
    public static final int upomp_lthj_layout_width_height_wf = 2131361840;
    public static final int upomp_lthj_layout_width_height_ww = 2131361839;
    public static final int upomp_lthj_light_blue_btn = 2131361855;
    public static final int upomp_lthj_lineframe_icon = 2131361864;
    public static final int upomp_lthj_right_arrows = 2131361863;
    public static final int upomp_lthj_rowline = 2131361854;
    public static final int upomp_lthj_scrollview_big = 2131361865;
    public static final int upomp_lthj_tablelayout = 2131361848;
    public static final int upomp_lthj_tablerow = 2131361849;
    public static final int upomp_lthj_verifycode_btn = 2131361851;
    public static final int upomp_lthj_watermark = 2131361856;
}
