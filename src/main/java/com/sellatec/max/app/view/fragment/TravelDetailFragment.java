/*
 * Shows one travel activity with its comment list and lets the user join, comment, reply, share or
 * delete. onActivityCreated takes activityId from the host's intent extras, and getParams hands it
 * on as the only request parameter. The presenter then calls back into showActivity, showComments,
 * showText, showReplyTo and showLikeState. initViews must inflate the header before any of these
 * run, because they write into header views. showActivity stores the activity field that hasMore,
 * showText, buildShareObject and the dialogs later read. isReplying and replyTo switch the bottom
 * bar between the join button and the comment input.
 */
package com.sellatec.max.app.view.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.avoscloud.leanchatlib.view.ViewHolder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.entity.Activity;
import com.sellatec.max.app.entity.Comment;
import com.sellatec.max.app.entity.MutiContent;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.sns.ShareObject;
import com.sellatec.max.app.view.adapter.BaseListAdapter;
import com.sellatec.max.app.view.adapter.CommentAdapter;
import com.sellatec.max.app.view.adapter.PhotoGridAdapter;
import com.sellatec.max.app.view.adapter.ViewFinder;
import com.sellatec.max.app.view.ui.ActivityCommentView;
import com.sellatec.max.app.view.ui.TravelQueryType;
import com.sellatec.max.app.view.widget.ActionSheetDialog;
import com.sellatec.max.app.view.widget.HeaderLayout.LeftOrRight;
import com.sellatec.max.app.view.widget.LoadingDialog;
import com.sellatec.max.app.view.widget.NoScrollGridView;
import com.sellatec.max.app.view.widget.xlistview.XListView;
import com.sellatec.max.app.util.BitmapUtils;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.util.LogUtils;
import com.sellatec.max.app.util.SystemUtils;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 游记详情Fragment

public class TravelDetailFragment extends BaseTravelListFragment<Comment> implements
    ActivityCommentView {
  private XListView listView;// 评论列表
  private RelativeLayout joinLayout;// 加入按钮
  private TextView joinStatusView;// 加入状态
  private TextView joinContentView;
  private TextView stayView;// 呆在原地
  private View joinDivider;
  private CommentAdapter commentAdapter;
  private LinearLayout headerLayout;
  private TextView titleView;
  private TextView publisherNameView;
  private TextView publisherBioView;
  private TextView contentView;
  private TextView joinedCountView;
  private TextView commentedCountView;
  private LinearLayout commentLayout;
  private RelativeLayout publisherLayout;
  private TextView timeStartView;
  private TextView timeEndView;
  private TextView timeApplyView;
  private TextView joinLimitView;
  private LinearLayout joinSuccessView;
  private TextView priceView;
  private LinearLayout moreLayout;
  private LinearLayout detailLayout;
  private LinearLayout tagsLayout;
  private LinearLayout mutiLayout;
  private SimpleDraweeView publisherAvatar;
  private NoScrollGridView imageGrid;
  private ImageView verifyIcon;
  private ImageView genderIcon;
  private ImageView headBackground;
  private TextView disclaimerView;
  private RelativeLayout commentSendLayout;
  private TextView talkView;
  private Toast toast;
  private Button sendButton;
  EditText commentEdit;

  /**
   * User being answered; null while writing a plain comment. Its id is sent as replyToId by
   * sendComment and kept until the next setReplyTo.
   */
  private User replyTo;
  String activityId;
  String activityTitle;
  /**
   * Null until the first showActivity; every later reader assumes it has been set.
   */
  Activity activity;

  /**
   * True when the server's getIsJoin flag is 1; it selects the cancel or join label in
   * updateJoinStatus.
   */
  boolean isJoined;
  /**
   * Decides which bottom bar switchBottomBar shows and whether onBackPressed consumes the back
   * key.
   */
  private boolean isReplying = false;
  /**
   * Lets the comments embedded in the activity fill the list only on the first showActivity. Later
   * refreshes keep whatever the adapter already holds.
   */
  private boolean isFirstLoad = true;
  /**
   * Set by updateJoinStatus once the join window has closed; nothing here sets it back to false.
   */
  boolean isFinished = false;

  /**
   * Guards setupJoinDialog, not the list header, so the join dialog views are inflated only once,
   * on the first showActivity.
   */
  private boolean isHeaderAdded = false;

  LoadingDialog loadingView;
  PopupWindow popupWindow;
  /**
   * Created lazily by showLikeState and reused for every later show or dismiss.
   */
  AlertDialog joinDialog;

  /**
   * The comment bar and the join bar share the bottom area. INVISIBLE keeps each one's space
   * reserved, so the list does not resize when they swap.
   */
  private void switchBottomBar() {
    if (isReplying) {
      commentSendLayout.setVisibility(View.VISIBLE);
      joinLayout.setVisibility(View.INVISIBLE);
    } else {
      commentSendLayout.setVisibility(View.INVISIBLE);
      joinLayout.setVisibility(View.VISIBLE);
    }
  }

  /**
   * 构建分享对象
   */
  final ShareObject buildShareObject() {
    // The link is the configured share prefix with the activity id appended directly, so the
    // prefix must end where the id belongs.
    String shareURL =
        AppContext.getInstance().getConfigParam("shareForActivityURL") + activity.getId();

    ShareObject shareObject = new ShareObject();
    shareObject.setTitle(activity.getTitle());
    shareObject.setDescription(activity.getContent());
				// With no cover, the launcher icon is written to a file and used as the share
				// image; a save failure is only logged. With a cover, the lookup uses the same
				// screen-width × 420 thumbnail URL that showActivity displays, so the image the
				// header loaded is the one found in the disk cache.
				File shareImageFile = null;
				if (TextUtils.isEmpty(activity.getCover())) {
					Bitmap image = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
					try {
						shareImageFile = BitmapUtils.saveBitmapToFile(image, "ic_default");
					} catch (Exception e) {
						LogUtils.logError(e.getMessage());
					}
				} else {
					shareImageFile = ImageLoader.getInstance().getDiskCache().get(activity.getCoverThumbnail((int) SystemUtils.getScreenWidth(), 420));
				}
    // If no file was found, the share goes out with title, description and link only.
    if (shareImageFile != null) {
      shareObject.setImage(shareImageFile);
    }
    shareObject.setUrl(shareURL);
    return shareObject;
  }

  /**
   * Builds the centred custom toast from self_toast. reloadComments calls it lazily, only the
   * first time a toast is needed.
   */
  private void initToast() {
    LinearLayout layout =
        (LinearLayout) LayoutInflater.from(context).inflate(R.layout.self_toast, null);
    toast = new Toast(context);
    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
    toast.setDuration(Toast.LENGTH_SHORT);
    toast.setView(layout);
  }

  View.OnClickListener clickListener = new TravelDetailMenuItemClickListener(this);

  /**
   * Any open popup is closed before the right action button is replaced. With no logged-in account
   * or no publisher it returns early and keeps the button already there.
   */
  private void updateHeaderAction() {
    if (popupWindow != null) {
      popupWindow.dismiss();
    }

    Account account = AccountManager.getCurrentAccount();
    User publisher = activity.getPublisher();
    if (publisher == null || account == null) {
      return;
    }
    // The publisher gets the more button, whose sheet offers delete; everyone else gets the share
    // button.
    if (publisher.getId().equals(account.getId())) {
      actionBarHelper.setImageButton(R.mipmap.ic_more,new TravelDetailMoreClickListener(this), LeftOrRight.RIGHT);
    } else {
      actionBarHelper.setImageButton(R.mipmap.ic_share,new TravelDetailShareClickListener(this), LeftOrRight.RIGHT);
    }
  }

  /**
   * 发布者可删除活动的对话框
   */
  final void showMoreDialog() {
    // The delete item is added only when the current account is the activity's publisher. For
    // anyone else the sheet opens with no item added here.
    ActionSheetDialog actionSheet = new ActionSheetDialog(context);
    Account account = AccountManager.getCurrentAccount();
    if (account != null && account.getId().equals(activity.getPublisher().getId())) {
      String deleteStr = getString(R.string.comment_dialog_delete);
      actionSheet.addSheetItem(deleteStr, null, new TravelDetailDeleteActivityListener(this));
    }
    actionSheet.showSheet();
  }

  /**
   * Posts the input as a new comment or as a reply to replyTo. Only null or zero-length text is
   * refused, so a text of just spaces is still posted.
   */
  final void sendComment() {
    String comment = commentEdit.getText().toString();
    if (TextUtils.isEmpty(comment)) {
      showToastMessage(getString(R.string.travel_detail_comment_not_empty_hint));
    } else {

      String replyToId = null;

      if (replyTo != null) {
        replyToId = replyTo.getId();
      }

      // A null replyToId makes this a top-level comment; the refreshed list comes back later
      // through showComments.
      getPresenter().postComment(activityId, comment, replyToId);

      // The input is cleared and reply mode ends before the server answers, so a failed post does
      // not restore the text.
      commentEdit.setText("");

      resetReply();
      SystemUtils.hideKeyboard(commentEdit);
    }
  }

  /**
   * 显示对评论操作的对话框
   */
  private void showCommentDialog(Comment comment) {
    // Reply and report are always offered. Delete is added only when the current account wrote the
    // comment. Callers must pass a comment with a publisher, which showCommentActions checks.
    ActionSheetDialog actionSheet = new ActionSheetDialog(context);
    String replyStr = getString(R.string.comment_dialog_reply);
    String reportStr = getString(R.string.comment_dialog_report);
    actionSheet.addSheetItem(replyStr, null, new TravelDetailCommentPublisherListener(this,comment));
    actionSheet.addSheetItem(reportStr, null, new TravelDetailCommentReportListener(this,comment));

    // 评论的发表者
    Account account = AccountManager.getCurrentAccount();
    if (account != null && account.getId().equals(comment.getPublisher().getId())) {
      String deleteStr = getString(R.string.comment_dialog_delete);
      actionSheet.addSheetItem(deleteStr, null, new TravelDetailCommentShareListener(this,comment));
    }
    actionSheet.showSheet();
  }

  /**
   * 进入回复模式，user为空时是直接评论
   */
  void setReplyTo(User user) {
    // Even with a null user this enters reply mode: the plain comment hint is shown and the
    // comment bar replaces the join bar.
    replyTo = user;
    if (replyTo != null) {
      commentEdit.setHint(getString(R.string.travel_detail_fmt_comment_reply_hint, user.getName()));
    } else {
      commentEdit.setHint(R.string.travel_detail_comment_hint);
    }
    isReplying = true;
    switchBottomBar();
    SystemUtils.showKeyboard(commentEdit);
  }

  /**
   * 显示或隐藏加入活动对话框
   */
  @Override
  public void showLikeState(boolean isShow) {
    // joinSuccessView is inflated by setupJoinDialog during the first showActivity, so this should
    // only run after that. The dialog is built once around that view and reused.
    if (joinDialog == null) {
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      builder.setView(joinSuccessView);
      joinDialog = builder.create();
    }
    if (isShow) {
      joinDialog.show();
    } else {
      joinDialog.dismiss();
    }
  }

  /**
   * 设置对话框界面
   */
  private void setupJoinDialog() {
    // Inflates the join-success dialog and formats its message from activityTitle, which it
    // overwrites in place.
    joinSuccessView =
        (LinearLayout) LayoutInflater.from(context).inflate(R.layout.join_success_dialog, null);
    joinContentView =
        (TextView) ViewHolder.findViewById(joinSuccessView,
            R.id.tv_content);
    talkView =
        (TextView) ViewHolder.findViewById(joinSuccessView,
            R.id.tv_to_talk);
    stayView =
        (TextView) ViewHolder.findViewById(joinSuccessView,
            R.id.tv_stay_here);
    talkView.setText(getString(R.string.travel_to_talk));

    // Titles longer than 12 characters are cut. For example, a 16-character title becomes its
    // first 12 characters plus "…", while 12 or fewer stay whole. A null title becomes empty.
    if (activityTitle == null) {
      activityTitle = "";
    } else if (activityTitle.length() > 12) {
      activityTitle = activityTitle.substring(0, 12) + "…";
    }
    // A non-empty title is wrapped in curly quotes; an empty one is inserted as is, so the message
    // carries no empty quotes.
    if (!activityTitle.equals("")) {
      activityTitle = "“" + activityTitle + "”";
    }
    // Runs only once, so the message keeps the title from the first showActivity even if later
    // loads change it.
    joinContentView.setText(String.format(getResources().getString(
        R.string.travel_dialog_content), activityTitle));
    stayView.setOnClickListener(new TravelDetailDismissClickListener(this));
    talkView.setOnClickListener(new TravelDetailMessageClickListener(this));
  }

  /**
   * 为游记新的评论提供数据
   */
  @Override
  public void showComments(List<Comment> comments, Boolean isCommented) {
    // Replaces the whole adapter content, so comments must be the full list, not a page to append.
    listView.stopLoading();
    commentAdapter.clear();
    commentAdapter.addItems(comments);
    commentAdapter.notifyDataSetChanged();
    // isCommented is unboxed and must not be null. When true, the shown count is raised by one
    // locally instead of being reloaded.
    if (isCommented) {
      activity.setCommentCount(activity.getCommentCount() + 1);
      String commentCount =
          getResources().getString(R.string.travel_detail_fmt_commented,
              activity.getCommentCount());
      commentedCountView.setText(commentCount);

    }

  }

  /**
   * The join button stays active until 24 hours (86400000 ms) past the join deadline. A deadline
   * still in the future gives a negative difference and counts as open. For example, with a
   * deadline at 10:00, 09:00 the next day is 23 h past and still open, while 11:00 is 25 h past
   * and finished.
   */
  private void updateJoinStatus(Date dateLimit) {
    Date current = new Date();
    if (current.getTime() - dateLimit.getTime() < 86400000) {
      if (isJoined) {
        joinStatusView.setText(R.string.travel_detail_cancel);
      } else {
        joinStatusView.setText(R.string.travel_detail_join);
      }
      joinStatusView.setTextColor(getResources().getColor(R.color.base_color));
      joinDivider.setBackgroundColor(getResources().getColor(R.color.base_color));
      joinStatusView.setOnClickListener(new TravelDetailJoinClickListener(this));
    } else {
      // In the finished state the label turns grey and no new click listener is attached.
      isFinished = true;
      joinStatusView.setText(R.string.travel_detail_finish);
      joinStatusView.setTextColor(getResources().getColor(R.color.base_717171));
      joinDivider.setBackgroundColor(getResources().getColor(R.color.base_717171));
    }
  }

  /**
   * 显示活动信息
   */
  @Override
  public void showActivity(Activity activity) {
    // Clears both the progress indicator and the loading dialog that were shown while the request
    // ran.
    if (isProgressShowing()) {
      hideProgress();
    }
    if (loadingView != null) {
      loadingView.dismiss();
    }
    // The field must be stored before updateHeaderAction, which reads the publisher from it.
    this.activity = activity;
    switchBottomBar();
    // 更新反馈/评论的按钮
    updateHeaderAction();
    isJoined = activity.getIsJoin() == 1 ? true : false;

    // 设置游记的背景图片
    if (activity.getCover() != null && !activity.getCover().equals("")) {
      ImageUtils.displayImage(activity.getCoverThumbnail((int) SystemUtils.getScreenWidth(), 420), headBackground);
    }
    // 游记标题
    titleView.setText(activity.getTitle());
    // Stores the raw title; setupJoinDialog, which runs once, shortens and quotes it.
    activityTitle = activity.getTitle();

    // 设置对话框界面
    if (!isHeaderAdded) {
      setupJoinDialog();
      isHeaderAdded = true;
    }

    joinedCountView.setText(joinedText(activity));
    commentedCountView.setText(commentedText(activity));

    // 发布人的信息
    User publisher = activity.getPublisher();
    // Without a publisher, the name, gender, avatar, badge and bio views keep whatever they showed
    // before.
    if (publisher != null) {
    if (publisher.getName() != null) {
      publisherNameView.setText(publisher.getName());
    } else {
      publisherNameView.setText("");
    }
    
    //显示性别图标
				if (publisher.getGender() != null && !publisher.getGender().equals("")) {
					// Gender is matched against the localized man and woman strings. A non-empty
					// value matching neither leaves the icon unchanged.
					if (publisher.getGender().equals(context.getResources().getString(R.string.home_gender_man))) {
						genderIcon.setImageResource(R.mipmap.man);
					} else if (publisher.getGender().equals(context.getResources().getString(R.string.home_gender_women))) {
						genderIcon.setImageResource(R.mipmap.women);
					}
				} else {
					genderIcon.setImageResource(R.mipmap.ic_unknown_gender);
				}
    ImageUtils.setDraweeUri(publisherAvatar, publisher.getAvatarThumbnail());
    publisherLayout.setOnClickListener(new TravelDetailUserClickListener(this,publisher));
    // 显示V的图标
    if (publisher.getVerify() == 1) {
      verifyIcon.setVisibility(View.VISIBLE);
    } else {
      verifyIcon.setVisibility(View.GONE);
    }
    if (publisher.getBio() != null) {
      String bio = "";
      // Bios over 14 characters are cut to 12 plus "…". A 15-character bio shows 12 characters and
      // the ellipsis, while 13 or 14 characters show in full.
      if (publisher.getBio().length() > 14) {
        bio = publisher.getBio().substring(0, 12) + "…";
      } else {
        bio = publisher.getBio();
      }
      publisherBioView.setText(bio);
    } else {
      publisherBioView.setText("");
    }

    }

    // Rebuilt on every load; the activity's join-user list must not be null.
    fillJoinedUsers(headerLayout, activity);// 头像

    // 设置评论
    if (isFirstLoad) {
      if (activity.getComments() != null) {
        showComments(activity.getComments(), false);
      }
      isFirstLoad = false;
    }
    // 游记日期
    if (activity.getStartAt() != null) {
      // Runs only when a start date exists, yet it reads the join deadline, which must then be
      // non-null.
      updateJoinStatus(activity.getJoinEndAt());
    }
    timeStartView.setText(ImageUtils.formatDashDate(activity.getStartAt()));
    timeEndView.setText(ImageUtils.formatDashDate(activity.getEndAt()));
    // 报名截止时间
    timeApplyView.setText(ImageUtils.formatDashDate(activity.getJoinEndAt()));
    // 游记人数限制
    if (activity.getJoinLimit() == 0) {
      joinLimitView.setText(getString(R.string.travel_detail_join_unlimited));
    } else {
      joinLimitView.setText(getString(R.string.travel_detail_join_limit,
          String.valueOf(activity.getJoinLimit())));
    }
    // 设置游记中的照片
				if (!ImageUtils.isEmpty(activity.getImages())) {
					// The grid shows 188 × 188 thumbnails; the click listener gets the activity,
					// not these thumbnails, to resolve the tapped image.
					imageGrid.setAdapter(new PhotoGridAdapter(context, activity.getImagesThumbnails(188, 188)));
					imageGrid.setOnItemClickListener(new TravelDetailActivityItemClickListener(this,activity));
					imageGrid.setVisibility(View.VISIBLE);
				} else {
					imageGrid.setVisibility(View.GONE);
				}
    // 设置游记的标签
    if (activity.getTags() != null) {
      // Old tags are removed before adding, so reloading does not duplicate them. Null tags leave
      // the previous row untouched.
      tagsLayout.removeAllViews();
      for (int i = 0; i < activity.getTags().size(); ++i) {
        String tagStr = activity.getTags().get(i);
        tagsLayout.addView(createTagView(tagStr, i));
      }
    }
    // 游记的正文部分
    if (TextUtils.isEmpty(activity.getContent())) {
      detailLayout.setVisibility(View.GONE);
    } else {
      contentView.setText(activity.getContent());
      detailLayout.setVisibility(View.VISIBLE);
    }
    // 按活动类型显示价格和更多信息
    if (activity.getType() == 0) {
      priceView.setVisibility(View.GONE);
      moreLayout.setVisibility(View.GONE);
    } else {
      //游记的价格
      priceView.setText(getString(R.string.travel_detail_price, activity.getSpending()));
      priceView.setVisibility(View.VISIBLE);
      if (activity != null
          && !ImageUtils.isEmpty(activity.getMutiContents())) {
        // The extra sections are rebuilt from scratch and shown only when the list is non-empty.
        mutiLayout.removeAllViews();
        for (MutiContent content : activity.getMutiContents()) {
          mutiLayout.addView(createMutiView(content));
        }
        moreLayout.setVisibility(View.VISIBLE);
      } else {
        moreLayout.setVisibility(View.GONE);
      }
    }
    
  }

  /**
   * Builds one label/content row. A tap on the row toggles the content and the arrow through
   * TravelDetailExpandToggleListener.
   */
  private View createMutiView(MutiContent content) {
    View itemView =
        LayoutInflater.from(context).inflate(R.layout.travel_detail_more, null);
    TextView labelView =
        (TextView) ViewFinder.findView(itemView, R.id.tv_more_title);
    TextView briefView =
        (TextView) ViewFinder.findView(itemView, R.id.tv_more_content);
    ImageView arrow =
        (ImageView) ViewFinder.findView(itemView, R.id.iv_more_arrow);
    labelView.setText(content.getLabel());
    briefView.setText(content.getContent());
    ViewFinder.findView(itemView, R.id.layout_more).setOnClickListener(
        new TravelDetailExpandToggleListener(this,briefView, arrow));
    return itemView;
  }

  /**
   * viewId is the tag's index, so every tag except the first gets a 10 px left gap. For example,
   * tags a, b, c get left margins of 0, 10 and 10.
   */
  private TextView createTagView(String tag, int viewId) {
    TextView tagView =
        (TextView) LayoutInflater.from(context).inflate(R.layout.item_travel_list_tag,
            null);
    tagView.setText(tag);
    tagView.setOnClickListener(new TravelDetailTagClickListener(this, tag));
    LinearLayout.LayoutParams layoutParams =
        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    if (viewId > 0) {
      layoutParams.setMargins(10, 0, 0, 0);
    }
    tagView.setLayoutParams(layoutParams);
    return tagView;
  }

  /**
   * 创建参与者的圆形头像，id不为空时可点击
   */
  private SimpleDraweeView createAvatarView(String avatarUrl, String id) {
    // Size and side margins come from dimension resources. The image is cropped to a circle and
    // shows the default avatar until the URL loads.
    SimpleDraweeView avatarView = new SimpleDraweeView(context);
		int size = getResources().getDimensionPixelSize(R.dimen.px_to_dp_60);
		int margin = getResources().getDimensionPixelSize(R.dimen.x15);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
    params.setMargins(margin, 0, margin, 0);
    avatarView.setLayoutParams(params);
    RoundingParams roundingParams = new RoundingParams();
    roundingParams.setRoundAsCircle(true);
    Resources r = context.getResources();
    avatarView.setHierarchy(new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(r).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
				.setPlaceholderImage(r.getDrawable(R.mipmap.ic_default_avatar), ScalingUtils.ScaleType.CENTER_CROP)
				.setRoundingParams(roundingParams)
				.build());
    ImageUtils.setDraweeUri(avatarView, avatarUrl);
    // A null or empty id gives a view with no click listener, which the more button relies on.
    if (!TextUtils.isEmpty(id)) {
      avatarView.setOnClickListener(new TravelDetailAvatarClickListener(this,id));
    }
    return avatarView;
  }

  /**
   * 参与游记的头像
   */
  private void fillJoinedUsers(LinearLayout header, final Activity activity) {
    // Clears the row and then fills it with either the empty message or avatars plus a more
    // button.
    List<User> users = activity.getJoinUsers();

    LinearLayout joinedLayout =
        (LinearLayout) ViewFinder.findView(header, R.id.layout_joined);
    joinedLayout.removeAllViews();

    if (users.isEmpty()) {
      // The text reads that nobody has joined this activity yet; it is centred because it is the
      // only child.
      View emptyView = createEmptyView("还没有人参加此活动");
      joinedLayout.setGravity(Gravity.CENTER);
      joinedLayout.addView(emptyView);
    } else {
      // 最多显示6个头像
      for (int i = 0; i < users.size(); ++i) {
        // Only the first six users get avatars. For example, nine users give six avatars plus the
        // more button, seven children in total.
        if (i < 6) {
          joinedLayout.addView(createAvatarView(users.get(i).getAvatarThumbnail(),
              users.get(i).getId()));
        }
      }
      // add more img view
      ImageView moreView = (ImageView) createAvatarView(null, null);
      moreView.setImageResource(R.mipmap.ic_members_enter);

      if (users != null && users.size() > 0) {
        // The more button gets the chat listener in place of an avatar listener.
        moreView.setOnClickListener(new TravelDetailChatClickListener(this));
      }

      joinedLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

      joinedLayout.addView(moreView);
    }

  }

  /**
   * Fills the joined-count format string with the activity's join count.
   */
  private String joinedText(Activity activity) {
    return getResources().getString(R.string.travel_detail_fmt_joined,
        activity.getJoinCount());
  }

  private String commentedText(Activity activity) {
    return getResources().getString(R.string.travel_detail_fmt_commented,
        activity.getCommentCount());
  }

  /**
   * The size is set in raw pixels from a dimension resource, so the system font scale is not
   * applied again.
   */
  private View createEmptyView(String text) {
    TextView emptyView =
        (TextView) LayoutInflater.from(context).inflate(
            R.layout.item_travel_detail_nomembers, null);
    emptyView.setText(text);
    emptyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
        .getDimensionPixelSize(R.dimen.textsize_travel_default));
    return emptyView;
  }

  private void showToastMessage(String msg) {
    DialogUtils.showToast(context, msg);
  }

  @Override
  protected void initHeader() {
    actionBarHelper.setTitle(R.string.travel_detail);
    // The back button is routed through TravelDetailCloseClickListener rather than default
    // handling.
    header.setBackButton(new TravelDetailCloseClickListener(this));
  }

  @Override
  public Map<String, Object> getParams() {
    // This fragment's only request parameter is activityId, taken from the intent in
    // onActivityCreated.
    Map<String, Object> map = new HashMap<String, Object>();
    map.put("activityId", activityId);
    return map;
  }

  @Override
  protected int getListViewId() {
    return R.id.lv_comments;
  }

  @Override
  protected BaseListAdapter createAdapter() {
    // The adapter is also kept in commentAdapter so that showComments, showText and hasMore can
    // use it directly.
    commentAdapter = new CommentAdapter(context,this);
    return commentAdapter;
  }

  @Override
  protected boolean hasMore() {
    // An empty list stops the loading indicator yet still reports more. Otherwise, more exists
    // only while fewer items are loaded than the activity's comment count. For example, 15 of 20
    // gives true and 20 of 20 gives false.
    if (commentAdapter.getItems() == null
        || commentAdapter.getItems().size() == 0) {
      listView.stopLoading();
      return true;
    } else if (commentAdapter.getItems().size() >= activity.getCommentCount()) {
      return false;
    } else {
      return true;
    }
  }

  protected void showCommentActions(Comment comment) {
    // showCommentDialog reads the publisher's id, so a comment without one only gets an error
    // toast.
    if (comment.getPublisher() == null) {
      DialogUtils.showToast(context, "评论数据错误，没有发布人信息");
    } else {
      showCommentDialog(comment);
    }
  }

  @Override
  protected void initViews() {
    // The base setup runs first; then the header is built and the bottom-bar views are looked up.
    super.initViews();
    initHeaderView();
    listView = (XListView) getView().findViewById(R.id.lv_comments);
    listView.setup();
    // The header comes from initHeaderView, which must run before this line, because addHeaderView
    // needs headerLayout to exist.
    listView.addHeaderView(headerLayout);

    // The bottom bars live in the fragment layout, not in the list header.
    joinLayout = (RelativeLayout) ViewFinder.findView(getView(), R.id.layout_join);
    joinStatusView = (TextView) getView().findViewById(R.id.tv_join_status);
    joinDivider = getView().findViewById(R.id.v_join_status_divider);
    commentSendLayout = (RelativeLayout) ViewFinder.findView(getView(), R.id.layout_comment_send);
    commentEdit = (EditText) ViewFinder.findView(getView(), R.id.edit_comment_send);
    sendButton = (Button) ViewFinder.findView(getView(), R.id.btn_comment_send);
    sendButton.setOnClickListener(new TravelDetailClickListener(this));
  }

  @Override
  public TravelQueryType getQueryType() {
    return TravelQueryType.TRAVEL_DETAIL;
  }

  /**
   * Returns to the join bar and hides the keyboard; replyTo is left as is until the next
   * setReplyTo.
   */
  private void resetReply() {
    isReplying = false;
    switchBottomBar();
    SystemUtils.hideKeyboard(commentEdit);
  }

  private void initHeaderView() {
    // Inflated without a parent because the list adopts it as a header. Every header view field is
    // looked up here, so this must run before showActivity.
    headerLayout =
        (LinearLayout) LayoutInflater.from(context).inflate(
            R.layout.fragment_travel_detail_header_create, null);

    titleView = (TextView) ViewFinder.findView(headerLayout, R.id.tv_title);
    publisherNameView =
        (TextView) ViewFinder.findView(headerLayout, R.id.tv_publisher_name);
    publisherAvatar =
        (SimpleDraweeView) ViewFinder.findView(headerLayout,
            R.id.iv_publisher_avatar);
    verifyIcon = (ImageView) ViewFinder.findView(headerLayout, R.id.iv_v);
    publisherBioView = (TextView) ViewFinder.findView(headerLayout, R.id.tv_publisher_bio);
    contentView = (TextView) ViewFinder.findView(headerLayout, R.id.tv_content);
    disclaimerView = (TextView) ViewFinder.findView(headerLayout, R.id.tv_disclaimer);
    joinedCountView = (TextView) ViewFinder.findView(headerLayout, R.id.tv_joined);
    commentedCountView = (TextView) ViewFinder.findView(headerLayout, R.id.tv_commented);

    commentLayout = (LinearLayout) ViewFinder.findView(headerLayout, R.id.layout_comment);
    publisherLayout = (RelativeLayout) ViewFinder.findView(headerLayout, R.id.layout_publisher_info);
    genderIcon = (ImageView) ViewFinder.findView(headerLayout, R.id.iv_gender);
    headBackground = (ImageView) ViewFinder.findView(headerLayout, R.id.iv_head_background);
    priceView = (TextView) ViewFinder.findView(headerLayout, R.id.tv_price);
    timeStartView = (TextView) ViewFinder.findView(headerLayout, R.id.tv_time_start);
    timeEndView = (TextView) ViewFinder.findView(headerLayout, R.id.tv_time_end);
    timeApplyView = (TextView) ViewFinder.findView(headerLayout, R.id.tv_time_apply);
    joinLimitView = (TextView) ViewFinder.findView(headerLayout, R.id.tv_num);
    moreLayout = (LinearLayout) ViewFinder.findView(headerLayout, R.id.layout_more);
    detailLayout = (LinearLayout) ViewFinder.findView(headerLayout, R.id.layout_detail);
    tagsLayout = (LinearLayout) ViewFinder.findView(headerLayout, R.id.layout_tags);
    mutiLayout = (LinearLayout) ViewFinder.findView(headerLayout, R.id.layout_muti);
    imageGrid = (NoScrollGridView) ViewFinder.findView(headerLayout, R.id.gridview);

    commentLayout.setOnClickListener(new TravelDetailPublisherClickListener(this));
    disclaimerView.setOnClickListener(new TravelDetailDisclaimerClickListener(this));
  }

  @Override
  public boolean onBackPressed() {
    // While replying, back closes the comment bar and is consumed; otherwise it is left to the
    // host.
    if (isReplying) {
      resetReply();
      return true;
    }
    return false;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // activityId comes from the host activity's intent extras, which must be present with that
    // key.
    Intent intent = getActivity().getIntent();
    Bundle bundle = intent.getExtras();
    activityId = bundle.getString("activityId");
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflated without attaching, since the fragment manager adds the returned view itself.
    return inflater.inflate(R.layout.fragment_travel_detail, container, false);
  }

  @Override
  protected void onItemClicked(Comment tag) {
    // A tap on a comment row opens the comment action sheet after the publisher check.
    Comment comment = tag;
    showCommentActions(comment);
  }

  @Override
  public void reloadComments() {
    // Shows the custom toast, building it on first use.
    if (toast == null) {
      initToast();
    }
    toast.show();
  }

  /**
   * 关闭当前页面
   */
  @Override
  public void showReplyTo(String str) {
    // Ends the screen after dismissing any loading dialog; the string argument is ignored.
    if (loadingView != null) {
      loadingView.dismiss();
    }
    getActivity().finish();
  }

  /**
   * 删除评论后，让评论计数减1
   */
  @Override
  public void showText(String comment) {
    // The argument is the id of the deleted comment; the matching item is removed from the
    // adapter.
    if (loadingView != null) {
      loadingView.dismiss();
    }
    // 在adapter里面删除这一条评论
    if ((commentAdapter.getItems() != null)
        && (commentAdapter.getItems().size() > 0)) {
      for (Comment item : commentAdapter.getItems()) {
        if (item.getId().equals(comment)) {
          commentAdapter.getItems().remove(item);
          // Stopping after the first removal matters: continuing the for-each over a list just
          // changed would throw ConcurrentModificationException.
          break;
        }
      }
      commentAdapter.notifyDataSetChanged();
    }
    
    // The count drops by one even if no matching item was found, so a count of 5 becomes 4
    // regardless.
    activity.setCommentCount(activity.getCommentCount() - 1);

    String commentCount =
        getResources().getString(R.string.travel_detail_fmt_commented,
            activity.getCommentCount());
    commentedCountView.setText(commentCount);
  }
}
