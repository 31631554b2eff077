/*
 * Shows a travel's existing photo urls as a grid of 188 by 188 thumbnails, each with a delete
 * button. It keeps its own photoUrls list in place of the base items, so the list methods are
 * overridden to use it. TravelPhotoUrlDeleteClickListener removes entries from it and from the
 * fragment's imageUrls by the same index.
 */
package com.sellatec.max.app.view.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.view.adapter.BaseListAdapter;
import com.sellatec.max.app.view.adapter.ViewFinder;

import java.util.ArrayList;
import java.util.List;

class TravelPhotoUrlAdapter extends BaseListAdapter<String> {

    final TravelCreateFragment fragment;

    List<String> photoUrls = new ArrayList<String>();

    public TravelPhotoUrlAdapter(TravelCreateFragment f, Context c) {
        super(c);
        fragment = f;
    }

    @Override
    public List<String> getItems() {
        return photoUrls;
    }

    @Override
    public void setItems(List<String> t) {
        // Only the reference is swapped and no change is announced, unlike clear and addItems, so
        // callers must call notifyDataSetChanged themselves.
        photoUrls = t;
    }

    @Override
    public void clear() {
        photoUrls.clear();
        notifyDataSetChanged();
    }

    @Override
    public void addItems(List<String> newPhotoUrls) {
        photoUrls.addAll(newPhotoUrls);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return photoUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return photoUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when an earlier url is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = inflater.inflate(R.layout.grid_new_travel_create_photos, parent, false);
        }

        ImageView ivPhoto = (ImageView) ViewFinder.findView(v, R.id.iv_photo);
        ImageView ivDelete = (ImageView) ViewFinder.findView(v, R.id.iv_delete);
        String photoUrl = photoUrls.get(position);

        // A null url sets no image but still gets a delete button.
        if (null != photoUrl) {
            photoUrl = fragment.buildThumbnailUrl(photoUrl, 188, 188);
            ImageUtils.displayImage(photoUrl, ivPhoto);
        }

        ivDelete.setVisibility(View.VISIBLE);
        ivDelete.setOnClickListener(new TravelPhotoUrlDeleteClickListener(this, position));
        return v;
    }
}
