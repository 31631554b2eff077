/*
 * Renders the new-photo grid of the travel create screen. An item with a file shows a bitmap from
 * loadRotatedBitmap and a delete button. An item without one shows the add icon, which opens the
 * picker. Add and delete listeners are created on every bind and capture the position, and the
 * delete listener edits items and the fragment's mediaFiles together.
 */
package com.sellatec.max.app.view.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.BitmapUtils;
import com.sellatec.max.app.view.adapter.BaseListAdapter;
import com.sellatec.max.app.view.adapter.ViewFinder;

class TravelPhotoGridAdapter extends BaseListAdapter<TravelPhotoItem> {

    final TravelCreateFragment fragment;

    public TravelPhotoGridAdapter(TravelCreateFragment f, Context c) {
        super(c);
        fragment = f;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = inflater.inflate(R.layout.grid_new_travel_create_photos, parent, false);
        }
        Bitmap photo = null;
        ImageView ivPhoto = (ImageView) ViewFinder.findView(v, R.id.iv_photo);
        ImageView ivDelete = (ImageView) ViewFinder.findView(v, R.id.iv_delete);
        TravelPhotoItem item = items.get(position);

        if (item.photoFile != null) {
            int w = ivPhoto.getLayoutParams().width;
            int h = ivPhoto.getLayoutParams().height;
            // The target size is the ImageView's layout width and height.
            photo = BitmapUtils.loadRotatedBitmap(item.photoFile.getAbsolutePath(), w, h);
        } else if (fragment.imageUrls == null || fragment.imageUrls.size() < 9) {
            photo = BitmapFactory.decodeResource(context.getResources(),
                                                 R.mipmap.ic_travel_add);
        }
        if (photo != null) {
            ivPhoto.setImageBitmap(photo);
        }
        // Only kind 0 gets the add click; every other kind shows a delete button bound to this
        // position.
        if (item.kind == 0) {
            ivPhoto.setOnClickListener(new TravelPhotoAddClickListener(this));
            ivDelete.setVisibility(View.GONE);
        } else {
            ivDelete.setVisibility(View.VISIBLE);
            ivDelete.setOnClickListener(new TravelPhotoDeleteClickListener(this, position));
        }
        return v;
    }
}
