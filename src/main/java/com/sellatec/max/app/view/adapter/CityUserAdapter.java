/*
 * Binds each row of the grouped city list to a user. It shows the item's display text and avatar
 * thumbnail and sends avatar taps to the UserSelectCallback given to the constructor, through
 * CityUserAvatarClickListener.
 */
package com.sellatec.max.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.view.widget.citylist.widget.BaseCityListAdapter;
import com.sellatec.max.app.view.widget.citylist.widget.CityItem;

import java.util.List;

/**
 * 用戶分组列表
 */
public class CityUserAdapter extends BaseCityListAdapter {


    /**
     * Package-visible because CityUserAvatarClickListener reads it on each avatar tap.
     */
    UserSelectCallback callback;

    public CityUserAdapter(Context context, int idResource, List<CityItem> values, UserSelectCallback callback) {
        super(context, idResource, values);
        this.callback = callback;
    }

    @Override
    public void bindView(View contentView, CityItem city, int position) {
        View infoContainer = contentView.findViewById(R.id.infoRowContainer);
        TextView nameView = (TextView) infoContainer.findViewById(R.id.user_text_remark_name);
        String name = city.getDisplayInfo();
        nameView.setText(name);
        SimpleDraweeView iv = ViewFinder.findView(infoContainer, R.id.user_image_avatar_px_70);

        // Each bind creates a new listener, so a tap reports the item bound at this position.
        iv.setOnClickListener(new CityUserAvatarClickListener(this, city));

        // The item is cast to User, so every CityItem in this list must be a User; any other
        // CityItem type throws ClassCastException here.
        ImageUtils.setDraweeUri(iv, ((User) city).getAvatarThumbnail());
    }
}
