/*
 * Binds the photo grid of a new post, turning each PhotoItem into a cell with an image and a
 * delete button. Items with a file show that file as a bitmap. The add tile shows a fixed icon,
 * opens the media chooser through PhotoAddClickListener and hides its delete button. Removal goes
 * through PhotoRemoveClickListener, which edits items and the fragment's mediaFiles together.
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

class PhotoGridAdapter extends BaseListAdapter<PhotoItem> {
    final DynamicCreateFragment dynamicFragment;

    public PhotoGridAdapter(DynamicCreateFragment f, Context context) {
        super(context);
        dynamicFragment = f;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = inflater.inflate(R.layout.grid_dynamic_create_photos, parent, false);
        }
        ImageView photoView = (ImageView) ViewFinder.findView(v, R.id.iv_photo);
        ImageView deleteView = (ImageView) ViewFinder.findView(v, R.id.iv_delete);

        PhotoItem photo = items.get(position);
        Bitmap bitmap = null;
        if (photo.file != null) {
            // The ImageView's layout width and height are passed as the target size for loading
            // the rotated bitmap.
            int targetWidth = photoView.getLayoutParams().width;
            int targetHeight = photoView.getLayoutParams().height;
            bitmap = BitmapUtils.loadRotatedBitmap(photo.file.getAbsolutePath(), targetWidth, targetHeight);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_travel_add);
        }
        photoView.setImageBitmap(bitmap);
        if (photo.type == PhotoItem.TYPE_ADD) {
            photoView.setOnClickListener(new PhotoAddClickListener(this));
            deleteView.setVisibility(View.GONE);
        } else {
            deleteView.setVisibility(View.VISIBLE);
            // The position is captured at bind time. After a removal, notifyDataSetChanged rebinds
            // the cells, so each listener gets its new position.
            deleteView.setOnClickListener(new PhotoRemoveClickListener(this, position));
        }
        return v;
    }
}
