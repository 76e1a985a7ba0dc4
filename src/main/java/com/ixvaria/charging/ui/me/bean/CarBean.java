/*
 * Holds car data in two levels: brands, each with a name, an image path and its own list of
 * models. Fields are private with getters only.
 */
package com.ixvaria.charging.ui.me.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆品牌 -> 车型列表
 */
public class CarBean {
    /**
     * Both levels use a field called list, with different element types: brands here and models
     * inside each brand.
     */
    private List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    /**
     * 一个品牌; carImg 为相对路径, 使用时拼在 BASEURL 后
     */
    public static class ListBeanX {
        private String carBrand;
        private String carImg;
        private List<ListBean> list;

        public String getCarBrand() {
            return carBrand;
        }

        public String getCarImg() {
            return carImg;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 一个车型, 通过 Intent 传递
         */
        public static class ListBean implements Serializable {
            /**
             * Only this innermost class is Serializable, so a single model can go into an Intent,
             * but a brand or the whole list cannot.
             */
            private int carId;
            private String cartype;

            public int getCarId() {
                return carId;
            }

            public String getCartype() {
                return cartype;
            }
        }
    }
}
