/*
 * Holds int identifiers for raw resource files in the layout of Android's generated resource
 * classes. The values run from 2131034112 to 2131034122 with no gaps, in the same order as the
 * sorted names.
 */
package com.tencent.weysdk;

public final class raw {
    public static final int alipay_plugin = 2131034112;
    /**
     * This field is raw.array, an int unrelated to the array class in the same package. Written
     * unqualified as an expression inside this class, the name means this field.
     */
    public static final int array = 2131034113;
    public static final int lsf = 2131034114;
    public static final int readme = 2131034115;
    public static final int smsinfo = 2131034116;
    public static final int upomp_bypay_click = 2131034117;
    public static final int upomp_lthj_authsupport = 2131034118;
    public static final int upomp_lthj_config_formal = 2131034119;
    public static final int upomp_lthj_config_test = 2131034120;
    public static final int upomp_lthj_quicksupport = 2131034121;
    public static final int upomp_tbow_click = 2131034122;
}
