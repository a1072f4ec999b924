/*
 * Maps array resource names to int identifiers in the layout of Android's generated resource
 * classes, with no methods or state. Every field is a public static final int with a constant
 * initializer, so javac copies its value into each class that reads it. Those classes must be
 * rebuilt when a value here changes.
 */
package com.tencent.weysdk;

/**
 * The values fill every integer from 2131099648 to 2131099684 exactly once, but the declarations
 * follow name order. The province entries climb from beijin_province_item at 2131099650 to
 * tianjin_province_item at 2131099651 and heibei_province_item at 2131099652, so no value can be
 * derived from a field's position in this list.
 */
public final class array {
    public static final int anhui_province_item = 2131099661;
    public static final int aomen_province_item = 2131099682;
    public static final int beijin_province_item = 2131099650;
    public static final int chongqing_province_item = 2131099671;
    public static final int fujian_province_item = 2131099662;
    public static final int gansu_province_item = 2131099677;
    public static final int guangdong_province_item = 2131099668;
    public static final int guangxi_province_item = 2131099669;
    public static final int guizhou_province_item = 2131099673;
    public static final int hainan_province_item = 2131099670;
    public static final int heibei_province_item = 2131099652;
    public static final int heilongjiang_province_item = 2131099657;
    public static final int henan_province_item = 2131099665;
    public static final int hongkong_province_item = 2131099681;
    public static final int hubei_province_item = 2131099666;
    public static final int hunan_province_item = 2131099667;
    public static final int jiangsu_province_item = 2131099659;
    public static final int jiangxi_province_item = 2131099663;
    public static final int jilin_province_item = 2131099656;
    public static final int liaoning_province_item = 2131099655;
    public static final int linxia_province_item = 2131099679;
    public static final int neimenggu_province_item = 2131099654;
    /**
     * This holds 2131099684, the largest value in the class; it is a key for the array resource,
     * not the array itself.
     */
    public static final int nmgc_first_greets = 2131099684;
    public static final int payeco_month = 2131099648;
    public static final int province_item = 2131099649;
    public static final int qinghai_province_item = 2131099678;
    public static final int shandong_province_item = 2131099664;
    public static final int shanghai_province_item = 2131099658;
    /**
     * shanxi1_province_item and shanxi2_province_item are separate constants, 2131099653 and
     * 2131099676, so a reference must use the exact numbered name.
     */
    public static final int shanxi1_province_item = 2131099653;
    public static final int shanxi2_province_item = 2131099676;
    public static final int sichuan_province_item = 2131099672;
    public static final int taiwan_province_item = 2131099683;
    public static final int tianjin_province_item = 2131099651;
    public static final int xinjiang_province_item = 2131099680;
    public static final int xizang_province_item = 2131099675;
    public static final int yunnan_province_item = 2131099674;
    public static final int zhejiang_province_item = 2131099660;
}
