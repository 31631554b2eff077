/*
 * Binds each Status to a recycled feed row: publisher avatar, verified badge, name, gender icon,
 * relative time, message, photo grid or video thumbnail, address, mention chips, and comment and
 * like counts. Each clickable part gets a small listener or span from this package. These hold the
 * adapter and reach navigation, presenter calls and resources through its fragment field, so that
 * field must be set before rows are tapped. The like listener shows the refresher dialog once a
 * like has been sent.
 */
package com.sellatec.max.app.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.view.fragment.TopicFragment;
import com.sellatec.max.app.view.ui.callback.ActivityRouter;
import com.sellatec.max.app.view.widget.LoadingDialog;

import org.apmem.tools.layouts.FlowLayout;

public class DynamicListAdapter extends BaseListAdapter<Status> {
    /**
     * Read by the package's listeners and spans to get the navigator, the presenter and resources.
     */
    TopicFragment fragment ;
    /**
     * Shown by LikeClickListener right after it asks the presenter to like a status.
     */
    LoadingDialog refresher;
    /**
     * Starts as "follow" and is only stored and returned here, through setListType and
     * getListType.
     */
    private String listType = "follow";
    public DynamicListAdapter(Context context,TopicFragment fragment,LoadingDialog refresher) {
        super(context);
        this.fragment = fragment ;
        this.refresher = refresher ;
    }

    /**
     * Builds one chip for a mentioned user: a wrap-content TextView with 5-pixel margins and
     * padding inside the flow layout, whose click opens that user's home page.
     */
    private TextView createMentionView(User user) {
        TextView textView = new TextView(context);
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(5,5,5,5);
        textView.setLayoutParams(layoutParams);
        textView.setPadding(5,5,5,5);
        textView.setBackgroundColor(context.getResources().getColor(R.color.base_f2f2f2));
        textView.setText(user.getName());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        textView.setTextColor(context.getResources().getColor(R.color.base_515151));

        textView.setOnClickListener(new MentionClickListener(this, user));
        return textView;
    }

    public void setListType(String listType) {
        this.listType = listType ;
    }

    public String getListType() {
        return this.listType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so each branch below must set or hide every view; anything left
        // untouched keeps the previous row's content.
        if(null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_dynamic, parent, false);
        }
        SimpleDraweeView ivAvatar = ViewFinder.findView(convertView, R.id.iv_avatar);
        ImageView ivV = ViewFinder.findView(convertView, R.id.iv_v);
        TextView tvName = ViewFinder.findView(convertView, R.id.tv_name);
        TextView tvTime = ViewFinder.findView(convertView, R.id.tv_status_time);
        TextView tvContent = ViewFinder.findView(convertView, R.id.tv_status_content);
        GridView gvPhotos = ViewFinder.findView(convertView, R.id.gv_dynamic_photos);
        RelativeLayout rlVideo = ViewFinder.findView(convertView, R.id.layout_video);
        ImageView ivVideoThumbnail = ViewFinder.findView(convertView, R.id.iv_video_thumbnail);;//视频缩略图
        TextView tvCommentCount = ViewFinder.findView(convertView, R.id.tv_comment_count);
        LinearLayout layoutPraise = ViewFinder.findView(convertView, R.id.layout_praise);;//点赞容器
        ImageView ivLike = ViewFinder.findView(convertView, R.id.iv_like_status);;//喜欢状态
        TextView tvLike = ViewFinder.findView(convertView, R.id.tv_like_count);;//喜欢数量
        TextView tvStatusAddress = ViewFinder.findView(convertView, R.id.tv_status_address);//地址
        ImageView ivGender = ViewFinder.findView(convertView, R.id.iv_gender);; //性别

        RelativeLayout rlRemind = ViewFinder.findView(convertView, R.id.layout_remind);; //提醒
        FlowLayout layoutRemindUser = ViewFinder.findView(convertView, R.id.layout_remind_user);; //提醒联系人列表
        Status status = items.get(position);
        // The publisher is used without a null check, so every Status shown here must carry one.
        User u = status.getPublisher();
        ImageUtils.setDraweeUri(ivAvatar, u.getAvatarThumbnail());
        ivAvatar.setOnClickListener(new PublisherClickListener(this, u));//点击头像跳转
        if(u.getVerify()==1){//设置是否认证
            ivV.setVisibility(View.VISIBLE);
        }else{
            ivV.setVisibility(View.GONE);
        }
        tvName.setText(u.getName());
        // A null or empty gender shows the unknown icon. Otherwise the value is compared with the
        // localized man and woman strings, and a value matching neither leaves whatever icon the
        // recycled view already had.
        if (u.getGender() != null) {
            if (u.getGender().equals("")){
                ivGender.setImageResource(R.mipmap.ic_unknown_gender);
            } else {
                if (u.getGender().equals(context.getResources().getString(R.string.home_gender_man))) {
                    ivGender.setImageResource(R.mipmap.man);
                } else if (u.getGender().equals(context.getResources().getString(R.string.home_gender_women))) {
                    ivGender.setImageResource(R.mipmap.women);
                }
            }
        }else {
            ivGender.setImageResource(R.mipmap.ic_unknown_gender);
        }
        tvTime.setText(ImageUtils.formatRelativeTime(status.getCreatedAt()));
        if(!TextUtils.isEmpty(status.getTopic())){
            // With topic "Trip" and message "hi", topic is "#Trip#" (length 6) and str is "#Trip#
            // hi" (length 9).
            String topic = "#"+status.getTopic()+"#";
            String str = topic+" "+status.getMessage();

            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            // Characters 0 to 5 (the hash-tag part) get HashTagSpan, and characters 6 to 8 (the
            // space and message) get TopicLinkSpan. EXCLUSIVE_EXCLUSIVE keeps text inserted at
            // either edge out of the span.
            builder.setSpan(new HashTagSpan(this), 0, topic.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new TopicLinkSpan(this, status.getId()), topic.length(), str.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(builder);
            // ClickableSpans only receive taps once the TextView uses LinkMovementMethod.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }else{
            tvContent.setText(status.getMessage());
        }

        // Media takes precedence: when the media list has entries, the video block is hidden even
        // if a video is set. The grid also gets a new adapter each time the row is bound.
        if(!ImageUtils.isEmpty(status.getMediaList()))
        {
            rlVideo.setVisibility(View.GONE);
            gvPhotos.setAdapter(new PhotoGridAdapter(context, status.getMediaThumbnails(188, 188)));
            gvPhotos.setOnItemClickListener(new MediaItemClickListener(this, status));
            gvPhotos.setVisibility(View.VISIBLE);
        }
        else
        {
            gvPhotos.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(status.getVideo())){
                rlVideo.setVisibility(View.VISIBLE);
                ActivityRouter router = fragment.getPresenter();
                // The thumbnail is loaded through the fragment's presenter, and the callback
                // writes it into this row's thumbnail view.
                router.loadVideoThumbnail(status.getVideo(), 400, 300, new VideoThumbnailCallback(this, ivVideoThumbnail));
                Uri videoUrl = Uri.parse(status.getVideo());
                rlVideo.setOnClickListener(new VideoClickListener(this, status));
            }else{
                rlVideo.setVisibility(View.GONE);
            }
        }
        // The address line shows only when the location exists and its address is non-null and
        // non-empty.
        if(status.getLocation() != null  && status.getLocation().getAddress() != null && !status.getLocation().getAddress().equals("")){
            tvStatusAddress.setText(status.getLocation().getAddress());
            tvStatusAddress.setVisibility(View.VISIBLE);
        }else{
            tvStatusAddress.setVisibility(View.GONE);
        }
        // Old chips are removed first because the flow layout belongs to a recycled row. With no
        // mentions, the whole block is hidden and its old chips stay inside it unseen.
        if (status.getAt() != null && status.getAt().size() != 0) {
            layoutRemindUser.removeAllViews();
            for (User userRemind : status.getAt()) {
                TextView remindUserTextView = createMentionView(userRemind);
                layoutRemindUser.addView(remindUserTextView);
            }
            rlRemind.setVisibility(View.VISIBLE);
        }else {
            rlRemind.setVisibility(View.GONE);
        }
        tvCommentCount.setText(String.valueOf(status.getCommentCount()));
        tvLike.setText(String.valueOf(status.getLikeCount()));
        // Only Status.LIKED switches the count color and icon to the liked look; any other value
        // is drawn as not liked.
        if (status.getIsLike() == Status.LIKED) {
            tvLike.setTextColor(context.getResources().getColor(R.color.base_color));
            ivLike.setImageResource(R.mipmap.ic_dynamic_liked);
        }else {
            tvLike.setTextColor(context.getResources().getColor(R.color.dynamic_detail_grey));
            ivLike.setImageResource(R.mipmap.ic_dynamic_unliked);
        }
        // A new LikeClickListener is attached on every bind, which makes the area clickable again
        // after a previous listener cleared itself.
        layoutPraise.setOnClickListener(new LikeClickListener(this, layoutPraise, status));
        // A tap anywhere else on the row opens the status detail.
        convertView.setOnClickListener(new StatusClickListener(this, status));
        return convertView;
    }
}
