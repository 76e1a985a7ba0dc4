/*
 * Builds request parameters for a statistics endpoint that records clicks or displays. Callers
 * pass one of the StatisticClick keys plus a show flag. Both getParams overloads produce the same
 * four entries, with a fresh repeatKey on each call, and getInterfaceKey gives the path these
 * parameters are sent to.
 */
package com.ixvaria.charging.ui.mainpage.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseNewProtocol;
import com.ixvaria.charging.utils.UUIDUtil;

import java.util.HashMap;

public class CountClickProtocol extends BaseNewProtocol {
    /**
     * Opaque statistic keys passed in as clickString; each value is sent unchanged as
     * statisticKey.
     */
    public static final String StatisticClick0 = "6B553C12EB8649C8A8BFCC62B29D2312";
    public static final String StatisticClick1 = "FF3C42A0E32049E0A89F9CDF77E22E0D";
    public static final String StatisticClick2 = "574122ED656549AC9D245B6127A67C73";
    public static final String StatisticClick3 = "09FAC143985A47F6AA0082EF5D6B3634";
    public static final String StatisticClick4 = "7A88F0F4208D49A6BB12CDA6E2E6AEED";
    public static final String StatisticClick5 = "600C80FD27514A42BB240665F9CE8666";
    public static final String StatisticClick6 = "7AB057C2D41540839010545099D70AFF";
    public static final String StatisticClick7 = "5EEE96F12ECA47AC9285EE3DA4E6F07C";
    public static final String StatisticClick8 = "49B73A74E5274B59912ABF96EFBEFD13";
    public static final String StatisticClick9 = "7976DC9BF0EA45969C8940F895DF35D2";
    public static final String StatisticClick10 = "D127327EBB534141824DE4A111C3E62A";
    public static final String StatisticClick11 = "915142BA65B049349AB0B5BB52DDDE8D";
    public static final String StatisticClick12 = "3D849AC3917C4DC6A740081A7F702AF3";
    public static final String StatisticClick13 = "2C5EAF7EA8994C44A0169B3BC1F20168";
    public static final String StatisticClick14 = "E2FFB321C57A44C5B3137208757DE6EC";
    public static final String StatisticClick15 = "A80FBD10F89A42988210CC3B563DC9FB";
    public static final String StatisticClick16 = "ACA1F3DF0BEF4A80B2604F1DF700AA5A";

    public HashMap<String, String> getParams(String clickString, boolean isShow) {
        HashMap<String, String> params = new HashMap<>();
        params.put("statisticKey", clickString);
        // A new UUID on every call, so two identical clicks still send different repeatKey values.
        params.put("repeatKey", UUIDUtil.getUUID());
        if (isShow) {
            params.put("isShow", "1");
        } else {
            params.put("isShow", "0");
        }
        // dataSource is the fixed string "2" in both overloads.
        params.put("dataSource", "2");
        return params;
    }

    /**
     * Integer form of the flag: 0 sends "0", 1 sends "1", and any other value, such as -1 or 2,
     * sends an empty string. Unlike the boolean form, this one puts dataSource before isShow,
     * which makes no difference in a HashMap.
     */
    public HashMap<String, String> getParams(String clickString, int isShow) {
        HashMap<String, String> params = new HashMap<>();
        params.put("statisticKey", clickString);
        params.put("repeatKey", UUIDUtil.getUUID());
        params.put("dataSource", "2");
        if (isShow == 0) {
            params.put("isShow", "0");
        } else if (isShow == 1) {
            params.put("isShow", "1");
        } else {
            params.put("isShow", "");
        }
        return params;
    }

    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/appstatisticdetail/addAppStatisticDetail";
    }
}
