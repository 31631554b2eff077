/*
 * Binds Status items into list_dynamic rows of a feed. getView fills the publisher header (avatar,
 * verified badge, name, gender icon) and the relative time. The message gets an optional clickable
 * topic prefix. Below it comes a photo grid, a video thumbnail, or neither, then the address, the
 * mentioned users, and the comment and like counts. The small listener classes in this package
 * capture the adapter to reach the BaseDynamicListFragment for navigation and presenter calls, and
 * PraiseClickListener shows the LoadingDialog once a like is sent.
 */
package com.sellatec.max.app.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.sellatec.max.app.view.fragment.BaseDynamicListFragment;
import com.sellatec.max.app.view.widget.LoadingDialog;

import org.apmem.tools.layouts.FlowLayout;

public class StatusAdapter extends BaseListAdapter<Status> {
	private String followTag = "follow";
	/**
	 * Package-visible; the click listeners and spans call its navigator, and the like and video
	 * paths call its presenter.
	 */
	BaseDynamicListFragment<Status> fragment;
	/**
	 * Shown by PraiseClickListener after a like request has been sent.
	 */
	LoadingDialog listener;
	public StatusAdapter(Context context, BaseDynamicListFragment<Status> fragment, LoadingDialog listener) {
		super(context);
		this.fragment = fragment;
		this.listener = listener;
	}

	/**
	 * Builds one chip for a mentioned user in the FlowLayout, with 5 px margins and padding, 14sp
	 * text on a light grey background, and a click that opens that user's home page.
	 */
	private TextView createMentionView(User user) {
		TextView textView = new TextView(context);
		FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(5, 5, 5, 5);
		textView.setLayoutParams(layoutParams);
		textView.setPadding(5, 5, 5, 5);
		textView.setBackgroundColor(context.getResources().getColor(R.color.base_f2f2f2));
		textView.setText(user.getName());
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		textView.setTextColor(context.getResources().getColor(R.color.base_515151));
		textView.setOnClickListener(new MentionClickListener2(this, user));
		return textView;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		if (rowView == null) {
			rowView = LayoutInflater.from(context).inflate(R.layout.list_dynamic, parent, false);
		}

		SimpleDraweeView avatarImageView = ViewFinder.findView(rowView, R.id.iv_avatar);
		ImageView vImageView = ViewFinder.findView(rowView, R.id.iv_v);
		TextView nameTextView = ViewFinder.findView(rowView, R.id.tv_name);
		TextView timeTextView = ViewFinder.findView(rowView, R.id.tv_status_time);
		TextView contentTextView = ViewFinder.findView(rowView, R.id.tv_status_content);

		GridView photosGridView = ViewFinder.findView(rowView, R.id.gv_dynamic_photos);

		RelativeLayout videoLayout = ViewFinder.findView(rowView, R.id.layout_video);
		ImageView videoThumbImageView = ViewFinder.findView(rowView, R.id.iv_video_thumbnail);

		TextView commentCountTextView = ViewFinder.findView(rowView, R.id.tv_comment_count);
		LinearLayout layoutPraise = ViewFinder.findView(rowView, R.id.layout_praise);
		ImageView imageViewIsLike = ViewFinder.findView(rowView, R.id.iv_like_status);
		TextView textViewLikeCount = ViewFinder.findView(rowView, R.id.tv_like_count);
		TextView textViewAddress = ViewFinder.findView(rowView, R.id.tv_status_address);
		
		ImageView iv_Gender = ViewFinder.findView(rowView, R.id.iv_gender);
		
		RelativeLayout layoutRemind = ViewFinder.findView(rowView, R.id.layout_remind);
		FlowLayout layoutRemindUser = ViewFinder.findView(rowView, R.id.layout_remind_user);

		// The publisher is read without a null check, so every status in the list must carry one.
		final Status status = items.get(position);
        final User publisher = status.getPublisher();
        
        ImageUtils.setDraweeUri(avatarImageView, publisher.getAvatarThumbnail());
		avatarImageView.setOnClickListener(new StatusAvatarClickListener(this,publisher));
		
		// The badge shows only for a verify value of 1; both branches set visibility so a recycled
		// row drops the previous status's badge.
		if (publisher.getVerify() == 1) {
			vImageView.setVisibility(View.VISIBLE);
		} else {
			vImageView.setVisibility(View.GONE);
		}
		
		//显示姓名
		nameTextView.setText(publisher.getName());
		
		//显示性别
		if(publisher.getGender()==null||publisher.getGender().equals("")){
			iv_Gender.setImageResource(R.mipmap.ic_unknown_gender);
		}else{
			// The gender is compared with the localized man and women strings, so the server value
			// has to match the app's own resource wording for an icon to be set.
			if(publisher.getGender().equals(context.getResources().getString(R.string.home_gender_man))){
				iv_Gender.setImageResource(R.mipmap.man);
			}else if(publisher.getGender().equals(context.getResources().getString(R.string.home_gender_women))){
				iv_Gender.setImageResource(R.mipmap.women);
			}
		}
		timeTextView.setText(ImageUtils.formatRelativeTime(status.getCreatedAt()));

		String message;
		// With a topic, the text becomes #topic#, a space, then the message. For example, topic
		// Run and message Hi give #Run# Hi (8 chars): TopicClickSpan covers 0 to 5 and TopicSpan
		// covers 5 to 8, the space and message, opening this status by id.
		if(!TextUtils.isEmpty(status.getTopic())) {
			String topicStr = "#"+status.getTopic()+"#";
			message = topicStr + " " + status.getMessage();
			SpannableStringBuilder style = new SpannableStringBuilder(message);
			style.setSpan(new TopicClickSpan(this), 0, topicStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			style.setSpan(new TopicSpan(this, status.getId()), topicStr.length(), message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			contentTextView.setText(style);
			// ClickableSpans only receive taps when the TextView has LinkMovementMethod set.
			contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
		} else {
			contentTextView.setText(status.getMessage());
		}

		// Photos take priority: when the media list is not empty, the video section is hidden even
		// if the status has a video URL. The grid gets thumbnails requested at 188 by 188.
		if (!ImageUtils.isEmpty(status.getMediaList())) {
			videoLayout.setVisibility(View.GONE);
			photosGridView.setAdapter(new PhotoGridAdapter(context, status.getMediaThumbnails(188, 188)));
			photosGridView.setOnItemClickListener(new PhotoItemClickListener(this,status));
			photosGridView.setVisibility(View.VISIBLE);
		} else {
			photosGridView.setVisibility(View.GONE);

			if (!TextUtils.isEmpty(status.getVideo())) {
				videoLayout.setVisibility(View.VISIBLE);
				// The thumbnail is requested at 400 by 300 through the presenter and delivered
				// into this row's ImageView by BitmapLoadCallback.
				fragment.getPresenter().loadVideoThumbnail(status.getVideo(), 400, 300, new BitmapLoadCallback(this,videoThumbImageView));
				final Uri videoUri = Uri.parse(status.getVideo());
				videoLayout.setOnClickListener(new VideoClickListener2(this, status));
			} else {
				videoLayout.setVisibility(View.GONE);
			}
		}
		
		// The address line shows only when the location, its address and a non-empty address
		// string are all present.
		if (status.getLocation()!=null&&status.getLocation().getAddress()!=null&&!status.getLocation().getAddress().equals("")) {
			textViewAddress.setText(status.getLocation().getAddress());
			textViewAddress.setVisibility(View.VISIBLE);
			
		}else{
			textViewAddress.setVisibility(View.GONE);
		}
		
		// Mention chips are rebuilt on each bind; removeAllViews drops the chips of the recycled
		// row's previous status before the new ones are added.
		if (status.getAt()!=null&&status.getAt().size()!=0) {
			layoutRemindUser.removeAllViews();
			for (User user : status.getAt()) {
				TextView textView = createMentionView(user);
				layoutRemindUser.addView(textView);
			}
			layoutRemind.setVisibility(View.VISIBLE);
			
		}else{
			layoutRemind.setVisibility(View.GONE);
		}

		commentCountTextView.setText(String.valueOf(status.getCommentCount()));
		textViewLikeCount.setText(String.valueOf(status.getLikeCount()));
		// Only Status.LIKED draws the liked icon and the base color count; any other value draws
		// the unliked icon and a grey count.
		if(status.getIsLike() == Status.LIKED) {
			textViewLikeCount.setTextColor(context.getResources().getColor(R.color.base_color));
			imageViewIsLike.setImageResource(R.mipmap.ic_dynamic_liked);
		} else {
			textViewLikeCount.setTextColor(context.getResources().getColor(R.color.dynamic_detail_grey));
			imageViewIsLike.setImageResource(R.mipmap.ic_dynamic_unliked);
		}
		// A new PraiseClickListener is set on every bind, which restores the listener that an
		// earlier tap removed from this layout.
		layoutPraise.setOnClickListener(new PraiseClickListener(this, layoutPraise,status));
		// Taps on the rest of the row open the status detail.
		rowView.setOnClickListener(new StatusClickListener3(this,status));
		return rowView;
	}
	
}
