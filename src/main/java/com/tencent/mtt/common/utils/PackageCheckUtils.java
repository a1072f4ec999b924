/*
 * Looks up an installed package's PackageInfo through the context's PackageManager and turns the
 * first signing certificate into a lowercase hex MD5 string. The lookup yields null on bad input
 * or failure, and the digest yields an empty string when no signatures are present.
 */
package com.tencent.mtt.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.tencent.mtt.spcialcall.SpecialCallUtility;

public class PackageCheckUtils {

    /**
     * Flags of 0 request basic info only, so signatures stays null and getHainaSignMd5 then
     * returns an empty string.
     */
    public static PackageInfo getInstalledPKGInfo(String packageName,Context cxt) {
        return getInstalledPKGInfo(packageName,cxt,0);
    }

    public static PackageInfo getInstalledPKGInfo(String packageName,Context cxt,int infoflags) {
        // A null context or empty name returns null without touching the PackageManager.
        if (cxt == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        PackageInfo pi = null;
        PackageManager pm = cxt.getPackageManager();
        // Any exception, such as the package not being installed, leaves pi null.
        try {
            pi = pm.getPackageInfo(packageName, infoflags);
        } catch (Exception e) {
        }
        return pi;
    }
    
    public static String  getHainaSignMd5(PackageInfo pi){
        String str = "";
        if(pi != null && pi.signatures!=null && pi.signatures.length>0){
            Signature sign = pi.signatures[0];
            str = SpecialCallUtility .byteToHexString(SpecialCallUtility .getMD5(sign.toByteArray()));
            if(!TextUtils.isEmpty(str)){
                str = str.toLowerCase();
            }
        }
        return str;
    }

        
}
