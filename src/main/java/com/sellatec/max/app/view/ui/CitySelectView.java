package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.entity.City;

import java.util.List;

/**
 * description: 城市选择视图
 */

public interface CitySelectView extends TravelView {

    /**
     * 显示提示信息
     */
    void showMessage(String message);

    /**
     * 显示所有城市
     */
    void showCities(List<City> items);

    /**
     * 显示热门城市
     */
    void showHotCities(List<City> items);

    /**
     * 显示所有地区
     */
    void showProvinces(List<City> items);

    /**
     * 显示所有区县
     */
    void showDistricts(List<City> items);

    /**
     * 检索时用户输入
     */
    String getCityName();
}
