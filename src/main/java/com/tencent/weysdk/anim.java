/*
 * Holds int identifiers for animation resources, laid out like Android's generated resource
 * classes, as public static final constants with no methods or state.
 */
package com.tencent.weysdk;

/**
 * The values run from 2130968576 to 2130968590 with no gaps, in the same order as the sorted
 * names, so no two constants share a value.
 */
public final class anim {
    public static final int dk_pop_appear = 2130968576;
    public static final int dk_pop_disappear = 2130968577;
    public static final int dpay_anim_interpolator = 2130968578;
    public static final int dpay_fade_in = 2130968579;
    public static final int dpay_fade_out = 2130968580;
    public static final int dpay_slide_in_right = 2130968581;
    public static final int dpay_slide_out_right = 2130968582;
    public static final int dpay_welcome_enter = 2130968583;
    public static final int dpay_welcome_exit = 2130968584;
    public static final int nearmepay_mini_loading_animation = 2130968585;
    public static final int nmgc_rotate_ani = 2130968586;
    public static final int right_slide_in_up = 2130968587;
    public static final int right_slide_out_up = 2130968588;
    public static final int scale_ball = 2130968589;
    public static final int visitor_login_loading = 2130968590;
}
