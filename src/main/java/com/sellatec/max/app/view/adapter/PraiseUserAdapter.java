/*
 * Lists the users who liked a status, one row each with avatar, name, a time text and a verified
 * badge. Tapping an avatar opens that user's home page through the fragment's navigator. Items
 * come from the list passed to the constructor, which BaseListAdapter keeps by reference.
 */
package com.sellatec.max.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.view.fragment.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class PraiseUserAdapter extends BaseListAdapter<User>
{
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINESE);
    BaseFragment fragment ;
    public PraiseUserAdapter(Context context, BaseFragment fragment, List<User> items)
    {
        super(context, items);
        this.fragment = fragment ;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if(null == convertView)
        {
            // Inflated with no parent, so the layout parameters on the XML root are not applied
            // against the list.
            convertView = inflater.inflate(R.layout.fragment_dynamic_praise_user, null);
        }
        SimpleDraweeView ivAvatar = ViewFinder.findView(convertView, R.id.iv_praise_avatar);
        ImageView ivV = ViewFinder.findView(convertView, R.id.iv_v);
        TextView tvName = ViewFinder.findView(convertView, R.id.tv_praise_name);
        TextView tvContent = ViewFinder.findView(convertView, R.id.tv_praise_time);
        User user = items.get(position);
        // A null item leaves the recycled row showing whatever it last displayed.
        if(user != null)
        {
            tvName.setText(user.getName()!=null?user.getName():"");
            // The time text is the string getCreatedAt returns, shown as is, and null shows as
            // empty.
            tvContent.setText(user.getCreatedAt()!=null?user.getCreatedAt():"");
            ImageUtils.setDraweeUri(ivAvatar, user.getAvatarThumbnail());
            ivAvatar.setOnClickListener(new PraiseUserClickListener(this, user));
            // Only a verify value of 1 shows the badge.
            if(user.getVerify()==1){//设置是否认证
                ivV.setVisibility(View.VISIBLE);
            }else{
                ivV.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
}
