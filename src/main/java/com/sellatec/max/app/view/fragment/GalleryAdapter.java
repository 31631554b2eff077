/*
 * Builds plain centred TextViews for the gallery's string values, reusing the view passed back for
 * recycling.
 */
package com.sellatec.max.app.view.fragment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.view.adapter.BaseListAdapter;

import java.util.List;

/**
 * Adapter of RunningSettingFragment's height and weight galleries: one number per item, coloured
 * when the gallery selects it.
 */
class GalleryAdapter extends BaseListAdapter<String> {

    final RunningSettingFragment fragment;

    GalleryAdapter(RunningSettingFragment fragment, Context context, List<String> values) {
        super(context, values);
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Because of the cast, a recycled view must be a TextView made by this adapter.
        TextView textView = convertView == null ? new TextView(context) : (TextView) convertView;
        // Every property is set again on each call, since a recycled view keeps whatever an
        // earlier position gave it.
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(24);
        // A colour state list is used, so the colour follows the view's state without the view
        // being bound again.
        textView.setTextColor(fragment.getResources().getColorStateList(R.color.running_gallery_text));
        textView.setText(items.get(position));
        return textView;
    }
}
