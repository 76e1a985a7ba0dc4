/*
 * Serializable ad record passed to screens as an intent extra; MyWebActivity reads its title and
 * MyWebHolder loads its linkurl.
 */
package com.ixvaria.charging.ui.welcom.bean;

import com.ixvaria.charging.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class AdInfoBean implements Serializable{

    public Integer id;
    public String uuid;
    public Integer systemPlatform;
    public Integer linktype;
    public String position;
    public String title;
    public String linkurl;
    public Integer recordStatus;
    public double onlineDatetime;
    public double endDatetime;
    public String firstKey;
    public ArrayList<StoreimageList> storeimageList;

    /**
     * Must be Serializable too, or serializing an AdInfoBean with a non-null image list would
     * fail.
     */
    public static class StoreimageList implements Serializable{

        public Integer id;
        public String imageSmall;
        public String imageMiddle;
        public String imageLarge;
    }

    @Override
    public String toString() {
        return  "Hikaru TODO 暂无toString功能";
    }

    /**
     * Returns the first image's large URL, or "" when the list is null or empty (the get(0)
     * exception is caught and logged).
     */
    public String getImageLarge() {
        try {
            if (storeimageList != null) {
                return storeimageList.get(0).imageLarge;
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return "";
    }
}
