/*
 * Shows nearby users with name, bio, distance, avatar, gender icon and verified badge, inflating a
 * new row each time. formatDistance, which is public and static, turns a distance value into a
 * whole-number label in metres or kilometres.
 */
package com.sellatec.max.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.util.ImageUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 附近的运动员适配器
 */
public class NearUserAdapter extends BaseListAdapter<User> {

    public NearUserAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(layoutType, parent, false);
        TextView tv_name = ViewFinder.findView(view, R.id.near_list_tv_name);
        TextView tv_bio = ViewFinder.findView(view, R.id.near_list_tv_bio);
        TextView tv_distance = ViewFinder.findView(view, R.id.near_list_tv_distance);
        SimpleDraweeView iv_avatar = ViewFinder.findView(view, R.id.near_list_iv_avatar);
        ImageView iv_gender = ViewFinder.findView(view, R.id.near_list_iv_gender);
        ImageView iv_verify = ViewFinder.findView(view, R.id.iv_v);
        User item = items.get(position);
        tv_name.setText(item.getName());
        tv_bio.setText(item.getBio());
        tv_distance.setText(formatDistance(item.getDistance()));
        ImageUtils.setDraweeUri(iv_avatar, item.getAvatarThumbnail());
        // Null or empty gender gets the unknown icon; a gender matching neither string leaves the
        // layout's icon unchanged.
        if(item.getGender()==null || item.getGender().equals("")){
            iv_gender.setImageResource(R.mipmap.ic_unknown_gender);
        }else{
            if(item.getGender().equals(context.getResources().getString(R.string.home_gender_man))){
                iv_gender.setImageResource(R.mipmap.man);
            }else
                if(item.getGender().equals(context.getResources().getString(R.string.home_gender_women))){
                iv_gender.setImageResource(R.mipmap.women);
            }
        }
        // Only a verify value of exactly 1 shows the badge.
        if (item.getVerify() == 1) {
            iv_verify.setVisibility(View.VISIBLE);
        }else{
            iv_verify.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Multiplies by 1000, rounds to an int and picks the unit. Example: 0.4567 becomes 456.7,
     * rounds to 457 and reads as metres; 2.9 becomes 2900, and integer division gives 2, so
     * kilometres are truncated rather than rounded.
     */
    public static String formatDistance(double distance) {
        // Locale.US fixes the decimal separator as a period, so Float.valueOf below can parse the
        // string whatever the device locale.
        DecimalFormat decimalFormat=new DecimalFormat("#.000", new DecimalFormatSymbols(Locale.US)); //保留3位小数,不足以0补足
        String s = decimalFormat.format(distance*1000); //format 返回的是字符串
        float f = Float.valueOf(s);
        int dis = Math.round(f);
        if (dis < 1000) {
            return String.valueOf(dis) + AppContext.getInstance().getString(R.string.metres);
        }else{
            dis = dis / 1000;
            return dis + AppContext.getInstance().getString(R.string.kilometres);
        }
    }
}
