/*
 * A three-level place tree: a province has a name and cities, and each city has a name and
 * district names as plain strings.
 */
package com.welrorix.common.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * One province of the asset province.json, with its cities and each city's districts.
 */
public class ProvinceBean implements IPickerViewData {
    private String name;
    private List<CityBean> city = new ArrayList<>();

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    /**
     * The picker shows a province by its name; CityBean does not implement IPickerViewData, so a
     * city's text comes from getName.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        /**
         * District names; the list starts empty.
         */
        private List<String> area = new ArrayList<>();

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
