/*
 * Backs a photo grid from a list of image strings, one cell per entry, each loaded through
 * ImageUtils.setDraweeImage.
 */
package com.sellatec.max.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.max.app.R;
import com.sellatec.max.app.util.ImageUtils;

import java.util.List;

/**
 * 照片墙adapter
 */
public class PhotoGridAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference from the constructor; getCount and getView read it on every call, so it
     * must be non-null.
     */
    private List<String> items;
    public PhotoGridAdapter(Context context,List<String> items){
        this.context=context;
        this.items=items;
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the photo.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.grid_dynamic_photo,parent,false);
        }
       // The layout's root must itself be a SimpleDraweeView, because the whole row view is cast
       // directly.
       SimpleDraweeView  photo= (SimpleDraweeView) convertView;
        ImageUtils.setDraweeImage(photo,items.get(position));
        return convertView;
    }
}
