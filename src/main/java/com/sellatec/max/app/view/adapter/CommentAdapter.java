/*
 * Binds Comment items into list_comment rows of a list view. Each getView call reuses or inflates
 * a row and looks up its children through ViewFinder's tag cache. It then fills the publisher
 * name, the content, the relative time, the comment id, the avatar and the verified badge. The
 * BaseFragment is kept so CommentAvatarClickListener can reach its navigator and open the
 * publisher's home page.
 */
package com.sellatec.max.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.Comment;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.view.fragment.BaseFragment;

import java.util.List;

public class CommentAdapter extends BaseListAdapter<Comment> {

	/**
	 * Package-visible so CommentAvatarClickListener can call getNavigator on it.
	 */
	BaseFragment fragment;


	public CommentAdapter(Context context,BaseFragment fragment) {
		super(context);
		this.fragment = fragment;
	}
	
	public CommentAdapter(Context context,BaseFragment fragment, List<Comment>commentList) {
		super(context,commentList);
		this.fragment = fragment;
	}

	/**
	 * A reply to someone formats the target's name and the content through the
	 * travel_detail_fmt_comment_show string; a comment with no target shows its raw content.
	 */
	private String buildContentText(Comment comment) {
		if (comment.getTo() != null) {
			return context.getString(R.string.travel_detail_fmt_comment_show,
					comment.getTo().getName(), comment.getContent());
		} else {
			return comment.getContent();
		}
	}

	private void loadAvatar(Comment comment, SimpleDraweeView avatarImageView) {
		if (comment.getPublisher() != null) {
			ImageUtils.setDraweeUri(avatarImageView,
					comment.getPublisher().getAvatarThumbnail());
		}
	}

	/**
	 * Returns the trimmed publisher name, or an empty string when the publisher or its name is
	 * null, so setText is never handed null.
	 */
	private String getPublisherName(Comment comment) {
		return comment.getPublisher() != null
				&& comment.getPublisher().getName() != null ? comment
				.getPublisher().getName().trim() : "";
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		// convertView is a recycled row of this layout; only when it is null does a new row get
		// inflated.
		if (rowView == null) {
			rowView = inflater.inflate(R.layout.list_comment, parent, false);
		}

		TextView nameTextView = ViewFinder.findView(rowView, R.id.tv_name);
		TextView timeTextView = ViewFinder.findView(rowView,
				R.id.tv_comment_time);
		TextView contentTextView = ViewFinder.findView(rowView, R.id.tv_comment_content);
		SimpleDraweeView avatarImageView = ViewFinder.findView(rowView, R.id.iv_comment_avatar);
		ImageView vImageView = ViewFinder.findView(rowView, R.id.iv_v);
		TextView commentID = ViewFinder.findView(rowView, R.id.tv_comment_id);

		
		// Items come from BaseListAdapter; position is assumed to be within the list's range.
		final Comment comment = items.get(position);

		nameTextView.setText(getPublisherName(comment));
		contentTextView.setText(buildContentText(comment));
		timeTextView.setText(ImageUtils.formatRelativeTime(comment.getCreatedAt()));
		commentID.setText(comment.getId());

	    loadAvatar(comment, avatarImageView);
		avatarImageView.setOnClickListener(new CommentAvatarClickListener(this, comment));
		// The badge shows only for a verify value of 1. Visibility is set in both branches so a
		// recycled row never keeps the badge of the comment it showed before.
		if (comment.getPublisher() != null && comment.getPublisher().getVerify() == 1) {
			vImageView.setVisibility(View.VISIBLE);
		}else{

			vImageView.setVisibility(View.GONE);
		}
		return rowView;
	}

	
}
