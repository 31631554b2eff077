package com.sellatec.max.app.entity;

import com.sellatec.max.app.view.widget.citylist.widget.CityItem;

/**
 * Minimal CityItem whose first string is the index key and whose second is the display text, both
 * fixed at construction.
 */
public class TestData implements CityItem {

    private String data_a;
    private String data_b;

    public TestData(String data_a, String data_b) {
        this.data_a = data_a;
        this.data_b = data_b;
    }

    @Override
    public String getItemForIndex() {
        return data_a;
    }

    @Override
    public String getDisplayInfo() {
        return data_b;
    }
}
