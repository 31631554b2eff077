/*
 * Inflates the same group list row layout for every position without binding any data from the
 * TestData list, so each row shows only what the layout itself contains.
 */
package com.sellatec.max.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.TestData;

import java.util.List;

/**
 * 群组列表
 */
public class GroupListAdapter extends BaseListAdapter<TestData> {

    public GroupListAdapter(Context context, List<TestData>dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = inflater.inflate(R.layout.fragment_group_list_item, null);

        return convertView;
    }
}
