/*
 * Shows one dynamic (a status post) with its publisher, text, photos or video, location and
 * mentioned users in a list header, and below it either the comment list or the list of users who
 * liked it. The presenter answers through the DetailView callbacks; showStatus fills the header,
 * while showComments and showPraises swap or refill the list adapter. Two strings track the list:
 * contentType is the tab the next request asks for, and listType is the kind of adapter now
 * attached. Comments are typed in a bottom input that replaces the action bar while replyMode is
 * true. The count setters write back into status, so they need showStatus to have run first.
 */
package com.sellatec.max.app.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.entity.Comment;
import com.sellatec.max.app.entity.Entity;
import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.util.SystemUtils;
import com.sellatec.max.app.view.adapter.BaseListAdapter;
import com.sellatec.max.app.view.adapter.CommentAdapter;
import com.sellatec.max.app.view.adapter.PhotoGridAdapter;
import com.sellatec.max.app.view.adapter.PraiseUserAdapter;
import com.sellatec.max.app.view.adapter.ViewFinder;
import com.sellatec.max.app.view.ui.DetailView;
import com.sellatec.max.app.view.ui.DynamicQueryType;
import com.sellatec.max.app.view.widget.ActionSheetDialog;
import com.sellatec.max.app.view.widget.HeaderLayout;
import com.sellatec.max.app.view.widget.LoadingDialog;
import com.sellatec.max.app.view.widget.NoScrollGridView;
import com.sellatec.max.app.view.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

/**
 * 动态详情页面
 */
public class DynamicDetailFragment extends BaseDynamicListFragment<Object> implements DetailView {

    /**
     * The request keys sent by getParams; newInstance and onCreate use the literal "dynamicId"
     * under the same name for the argument bundle.
     */
    private static final String REQUEST_PARAM_DYNAMIC_ID = "dynamicId";
    private static final String REQUEST_PARAM_CONTENT_TYPE = "contentType";// 类型
    private static final String CONTENT_TYPE_COMMENT = "comment";// 获取评论列表
    private static final String CONTENT_TYPE_PRAISE = "praise";// 获取点赞用户列表

    Account account;

    Status status;// 某一条动态

    /**
     * Both stay null until something stores a position; restoreScrollPosition acts only when both
     * are set.
     */
    Integer scrollX, scrollY;

    LoadingDialog loadingDialog;

    String dynamicId;

    /**
     * Sent as the content type in getParams and changed by the tab switches and by appendComments;
     * it only ever holds one of the two constants above.
     */
    String contentType = CONTENT_TYPE_COMMENT;// 默认评论

    CommentAdapter commentAdapter;

    PraiseUserAdapter praiseAdapter;

    private LinearLayout headerView;

    /* status */
    private SimpleDraweeView ivAvatar;

    private ImageView ivVerify;

    private TextView tvName;

    private TextView tvStatusTime;

    private TextView tvStatusContent;

    private NoScrollGridView gvPhotos;

    private RelativeLayout layoutVideo;

    ImageView ivVideoThumbnail;

    private TextView tvStatusAddress;

    private TextView tvComment;

    private TextView tvPraise;

    private ImageView ivGender;

    private TextView tvRemind;
    private RelativeLayout layoutRemind;
    private FlowLayout layoutRemindUser;


    private RelativeLayout layoutBottom;

    private View dividerComment;

    private View dividerLike;

    private LinearLayout layoutToComment;

    LinearLayout layoutToPraise;

    private ImageView ivToPraise;

    private TextView tvToPraise;

    private RelativeLayout layoutCommentSend;

    private RelativeLayout layoutComments;

    private RelativeLayout layoutPraise;

    /**
     * Null means the comment goes to the dynamic itself, otherwise its id is sent as the reply
     * target.
     */
    private User replyUser;

    EditText editCommentSend;

    private Button btnCommentSend;

    private boolean initialized = false;

    /**
     * Tells which adapter is on the list right now, which can differ from contentType until the
     * next non-empty result arrives; onLoadMore and the show methods decide by this value.
     */
    String listType = "";// 评论或者点赞

    private boolean replyMode = false;

    /**
     * Builds the fragment with the dynamic id in its arguments; onCreate reads it back, so the
     * fragment should be created this way.
     */
    public static DynamicDetailFragment newInstance(final String dynamicId) {
        DynamicDetailFragment fragment = new DynamicDetailFragment();
        Bundle args = new Bundle();
        args.putString("dynamicId", dynamicId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dynamicId = getArguments().getString("dynamicId");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dynamic_detail, container, false);
    }

    @Override
    protected void initHeader() {
        actionBarHelper.setTitle(R.string.dynamic_detail);
        header.setBackButton(new DynamicDetailCloseListener(DynamicDetailFragment.this));
    }

    @Override
    protected BaseListAdapter createAdapter() {
        // The base class gets this adapter, but initHeaderView later sets its own commentAdapter
        // on the list, and the show methods replace that again.
        return new CommentAdapter(context,DynamicDetailFragment.this);
    }

    // 请求评论或点赞列表的参数
    @Override
    public Map<String, String> getParams() {
        // A new map each call, so a tab switch between requests changes only the contentType
        // value, for example dynamicId plus "praise" after switchToPraises.
        Map<String, String> params = new HashMap<String, String>();
        params.put(REQUEST_PARAM_DYNAMIC_ID, dynamicId);
        params.put(REQUEST_PARAM_CONTENT_TYPE, contentType);

        return params;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Setup runs on the list the base class found; it is fetched again by id below, which is
        // the same id getListViewId returns.
        listView.setup();
        listView.setOnScrollListener(new DynamicDetailScrollListener(DynamicDetailFragment.this));

        // This needs listView already set up, since it attaches the comment adapter, and it
        // must run before headerView is added below.
        initHeaderView();

        layoutBottom = (RelativeLayout) ViewFinder.findView(getView(), R.id.layout_bottom);
        layoutToComment = (LinearLayout) ViewFinder.findView(getView(), R.id.layout_to_comment);

        layoutToPraise = (LinearLayout) ViewFinder.findView(getView(), R.id.layout_to_praise);

        ivToPraise = (ImageView) ViewFinder.findView(getView(), R.id.iv_to_praise);

        tvToPraise = (TextView) ViewFinder.findView(getView(), R.id.tv_to_praise);


        layoutCommentSend = (RelativeLayout) ViewFinder.findView(getView(), R.id.layout_comment_send);
        editCommentSend = (EditText) ViewFinder.findView(getView(), R.id.edit_comment_send);
        btnCommentSend = (Button) ViewFinder.findView(getView(), R.id.btn_comment_send);


        btnCommentSend.setOnClickListener(new DynamicDetailLoginCheckClickListener(DynamicDetailFragment.this));

        // Looked up again before the header is added, so addHeaderView works on the list with that
        // id.
        listView = (XListView) getView().findViewById(R.id.lv_dynamic_del);


        layoutToComment.setOnClickListener(new DynamicDetailRefreshClickListener(DynamicDetailFragment.this));

        listView.addHeaderView(headerView);
    }

    private void initHeaderView() {

        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated with no parent because it becomes a list header, not a child of the fragment
        // layout.
        headerView = (LinearLayout) inflater.inflate(
                R.layout.fragment_dynamic_detail_header, null);

		/* status */
        ivAvatar = (SimpleDraweeView) ViewFinder.findView(headerView, R.id.iv_avatar);
        ivVerify = (ImageView) ViewFinder.findView(headerView, R.id.iv_v);
        tvName = (TextView) ViewFinder.findView(headerView, R.id.tv_name);
        tvStatusTime = (TextView) ViewFinder.findView(headerView, R.id.tv_status_time);
        tvStatusContent = (TextView) ViewFinder.findView(headerView, R.id.tv_status_content);

        gvPhotos = (NoScrollGridView) ViewFinder.findView(headerView, R.id.gv_dynamic_photos);
        layoutVideo = (RelativeLayout) ViewFinder.findView(headerView, R.id.layout_video);
        ivVideoThumbnail = (ImageView) ViewFinder.findView(headerView, R.id.iv_video_thumbnail);
        tvStatusAddress = (TextView) ViewFinder.findView(headerView, R.id.tv_status_address);
        tvComment = (TextView) ViewFinder.findView(headerView, R.id.tv_comment);
        tvPraise = (TextView) ViewFinder.findView(headerView, R.id.tv_praise);
        layoutComments = (RelativeLayout) ViewFinder.findView(headerView, R.id.rl_comments);
        dividerComment = ViewFinder.findView(headerView, R.id.v_divider_comment);
        dividerLike = ViewFinder.findView(headerView, R.id.v_divider_like);
        ivGender = (ImageView) ViewFinder.findView(headerView, R.id.iv_gender);

        tvRemind = (TextView) ViewFinder.findView(headerView, R.id.tv_remind);

        layoutRemind = (RelativeLayout) ViewFinder.findView(headerView, R.id.layout_remind);
        layoutRemindUser = (FlowLayout) ViewFinder.findView(headerView, R.id.layout_remind_user);

        // Tapping the counts area picks a tab; the listeners live in their own classes and call
        // back into this fragment.
        layoutComments.setOnClickListener(new DynamicDetailSwitchToCommentListener(DynamicDetailFragment.this));
        layoutPraise = (RelativeLayout) ViewFinder.findView(headerView, R.id.rl_praise);

        layoutPraise.setOnClickListener(new DynamicDetailSwitchToPraiseListener(DynamicDetailFragment.this));

        // Must come after the tab text views and dividers are found above, since it colors them
        // and toggles the dividers.
        switchToComments();// 默认是评论模式

        // Starts with an empty comment list so the list has an adapter and showComments can refill
        // it instead of replacing it.
        commentAdapter = new CommentAdapter(context, DynamicDetailFragment.this, new ArrayList<Comment>());

        listView.setAdapter(commentAdapter);

        listType = CONTENT_TYPE_COMMENT;
    }

    @Override
    public void onDynamicDeleted() {
        // The dialog exists only after sendComment has run once, hence the null check here and in
        // the other callbacks.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        DialogUtils.showIconToast(getActivity(), R.mipmap.ic_white_hook,
                getResources().getString(R.string.dynamic_delete_success));
        // go back
        getActivity().finish();
    }

    @Override
    public void refresh() {
        // Called after a report succeeds: it only closes the wait dialog and shows a success
        // toast, the list is not reloaded.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        DialogUtils.showIconToast(getActivity(), R.mipmap.ic_white_hook,
                getResources().getString(R.string.dynamic_report_success));
    }

    //显示Status信息
    @Override
    public void showStatus(final Status status) {
        // The progress is hidden even for a null status, but a null status leaves the header and
        // the more button as they were.
        if (isProgressShowing()) {
            hideProgress();
        }
        if (status != null) {
            this.status = status;

            // Runs on each status that arrives, so the title bar button is set again on every
            // reload.
            setupMoreButton();

            bindLikeState(status);
            bindStatus(status);
        }
    }

    @Override
    public void showComments(final List<Comment> comments) {
        listView.stopLoading();

        // An empty or null result only shows the hint text, and whatever adapter is attached
        // stays, so the praise list can remain under a comment hint.
        if (comments != null && comments.size() > 0) {
            tvRemind.setVisibility(View.GONE);
            // The adapter is reused only when the list already shows comments; otherwise a new
            // comment adapter takes over and listType records the switch.
            if (listView.getAdapter() != null && listType.equals(CONTENT_TYPE_COMMENT)) {
                commentAdapter.clear();
                commentAdapter.addItems(comments);
                commentAdapter.notifyDataSetChanged();
            } else {
                commentAdapter = new CommentAdapter(context, DynamicDetailFragment.this, comments);
                listView.setAdapter(commentAdapter);
                listType = CONTENT_TYPE_COMMENT;
            }
        } else {
            tvRemind.setText(getResources().getString(R.string.dynamic_comment_remind));
            tvRemind.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPraises(final List<User> users) {
        listView.stopLoading();

        // Same rules as showComments: non-empty lists refill the praise adapter if it is attached,
        // or attach a new one and set listType to praise.
        if (users != null && users.size() > 0) {
            tvRemind.setVisibility(View.GONE);
            if (listView.getAdapter() != null && listType.equals(CONTENT_TYPE_PRAISE)) {
                praiseAdapter.setItems(users);
                praiseAdapter.notifyDataSetChanged();
            } else {
                praiseAdapter = new PraiseUserAdapter(context, DynamicDetailFragment.this, users);
                listView.setAdapter(praiseAdapter);
                listType = CONTENT_TYPE_PRAISE;
            }

        } else {
            tvRemind.setText(getResources().getString(R.string.dynamic_praise_remind));
            tvRemind.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs a non-null status; showStatus checks it. Publisher fields are skipped entirely when
     * there is no publisher.
     */
    private void bindStatus(final Status status) {

        if (status.getPublisher() != null) {
            ImageUtils.setDraweeUri(ivAvatar, status.getPublisher().getAvatarThumbnail());
            ivAvatar.setOnClickListener(new DynamicDetailPublisherClickListener(this, status));

            // Only a verify value of 1 shows the badge; any other value hides it.
            if (status.getPublisher().getVerify() == 1) {
                ivVerify.setVisibility(View.VISIBLE);
            } else {
                ivVerify.setVisibility(View.GONE);
            }

            tvName.setText(status.getPublisher().getName());

            // The gender string is matched against the two localized resource strings; a value
            // that matches neither leaves the icon as it was.
            if (status.getPublisher().getGender() == null || status.getPublisher().getGender().equals("")) {
                ivGender.setImageResource(R.mipmap.ic_unknown_gender);
            } else if (status.getPublisher().getGender().equals(context.getResources().getString(R.string.home_gender_man))) {
                ivGender.setImageResource(R.mipmap.man);
            } else if (status.getPublisher().getGender().equals(context.getResources().getString(R.string.home_gender_women))) {
                ivGender.setImageResource(R.mipmap.women);
            }
        }

        tvStatusTime.setText(ImageUtils.formatDotDate(status.getCreatedAt()));

        // 话题不为空时，为话题部分设置可点击的样式
        if (!TextUtils.isEmpty(status.getTopic())) {
            // The topic is wrapped in hash marks and only that part is clickable: for topic "run"
            // the head is "#run#", five characters, so the span covers indexes 0 to 5 and the
            // message starts after a space.
            String headStr = "#" + status.getTopic() + "#";
            String dynamicStr = headStr + " " + status.getMessage();
            SpannableStringBuilder style = new SpannableStringBuilder(dynamicStr);
            style.setSpan(new DynamicDetailMentionSpan(this), 0, headStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvStatusContent.setText(style);
            // LinkMovementMethod is what makes the span receive taps; plain text in the other
            // branch needs none.
            tvStatusContent.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            tvStatusContent.setText(status.getMessage());
        }

        // These go through the setters so the header text and the counts stored in status start
        // equal.
        updateCommentCount(status.getCommentCount());
        updatePraiseCount(status.getLikeCount());

        // Photos take precedence: with any media the video area is hidden and the grid gets 188 by
        // 188 thumbnails.
        if (!ImageUtils.isEmpty(status.getMediaList())) {
            layoutVideo.setVisibility(View.GONE);
            gvPhotos.setAdapter(new PhotoGridAdapter(
                    context, status.getMediaThumbnails(188, 188)));
            gvPhotos.setOnItemClickListener(new DynamicDetailMediaItemClickListener(DynamicDetailFragment.this, status));
            gvPhotos.setVisibility(View.VISIBLE);
        } else {
            gvPhotos.setVisibility(View.GONE);
            // With neither media nor a video, only the grid is hidden and the video area keeps its
            // earlier visibility.
            if (!TextUtils.isEmpty(status.getVideo())) {
                layoutVideo.setVisibility(View.VISIBLE);
                // The thumbnail is requested at 400 by 300 and arrives through the callback
                // object, not as a return value.
                getPresenter().loadVideoThumbnail(status.getVideo(), 400, 300, new DynamicDetailBitmapCallback(DynamicDetailFragment.this));
                Uri videoUri = Uri.parse(status.getVideo());
                layoutVideo.setOnClickListener(new DynamicDetailVideoClickListener(DynamicDetailFragment.this, status));
            }
        }

        // The address shows only when the location, its address and a non-empty string are all
        // present.
        if (status.getLocation() != null && status.getLocation().getAddress() != null
                && !status.getLocation().getAddress().equals("")) {
            tvStatusAddress.setText(status.getLocation().getAddress());
            tvStatusAddress.setVisibility(View.VISIBLE);
        } else {
            tvStatusAddress.setVisibility(View.GONE);
        }

        if (status.getAt() == null || status.getAt().size() == 0) {
            layoutRemind.setVisibility(View.GONE);
        } else {
            // Old tags are removed first so a reloaded status does not add the same mentioned
            // users twice.
            layoutRemindUser.removeAllViews();
            for (User user : status.getAt()) {
                layoutRemindUser.addView(createUserTag(user));
            }
            layoutRemind.setVisibility(View.VISIBLE);
        }
    }

    // create a mention tag
    private TextView createUserTag(final User user) {
        TextView tv = new TextView(context);
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT,
                FlowLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(5, 5, 5, 5);
        tv.setLayoutParams(params);
        tv.setPadding(5, 5, 5, 5);

        tv.setBackgroundColor(context.getResources().getColor(R.color.base_f2f2f2));
        tv.setText(user.getName());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(context.getResources().getColor(R.color.base_515151));
        tv.setOnClickListener(new DynamicDetailUserClickListener(DynamicDetailFragment.this, user));
        return tv;
    }

    /**
     * Comments without a publisher get an error toast instead of the menu, since the menu compares
     * the publisher id; a User opens that user's home page and any other entity is ignored.
     */
    protected void handleEntityClick(final Entity e) {
        if (e instanceof Comment) {
            if (((Comment) e).getPublisher() == null) {
                DialogUtils.showToast(context, "评论数据错误，没有发布人信息");
            } else {
                showCommentMenu((Comment) e, "comment");
            }

        } else if (e instanceof User) {
            // show userinfo
            User user = (User) e;
            getNavigator().openHomePage(user.getId());
        }
    }

    /**
     * Builds the action sheet for either type. For "dynamic" the owner, matched by account id
     * against the publisher id, gets delete and anyone else gets report; for "comment" everyone
     * gets reply and report, and a delete item is added only when the current account published
     * the comment.
     */
    void showCommentMenu(final Comment comment,
                                 final String type) {
        ActionSheetDialog dialog = new ActionSheetDialog(
                context);
        if (type.equals("dynamic")) {
            User publisher = status.getPublisher();
            // Uses the account field, so it has to be set before a "dynamic" menu opens; the
            // "comment" branch reads the current account from AccountManager instead.
            if (publisher != null && account.getId().equals(publisher.getId())) {
                dialog.addSheetItem(getString(R.string.dynamic_dialog_delete), null,
                        new DynamicDetailStatusDeleteListener(DynamicDetailFragment.this));
            } else {
                dialog.addSheetItem(getString(R.string.dynamic_dialog_report_info), null,
                        new DynamicDetailStatusReportListener(DynamicDetailFragment.this));
            }
        } else if (type.equals("comment")) {
            dialog.addSheetItem(getString(R.string.comment_dialog_reply), null,
                    new DynamicDetailCommentMentionListener(DynamicDetailFragment.this, comment));

            dialog.addSheetItem(getString(R.string.dynamic_dialog_report), null,
                    new DynamicDetailCommentReportListener(DynamicDetailFragment.this, comment));

            Account currentAccount = AccountManager.getCurrentAccount();
            // A null current account simply leaves out the delete item.
            if (currentAccount != null && currentAccount.getId().equals(comment.getPublisher().getId())) {
                dialog.addSheetItem(getString(R.string.comment_dialog_delete), null,
                        new DynamicDetailCommentShareListener(DynamicDetailFragment.this, comment));
            }
        }
        dialog.showSheet();
    }

    /**
     * start reply to user
     *
     * @param user
     */
    void startReply(final User user) {
        // A null user keeps reply mode but shows the default hint, so the comment goes to the
        // dynamic itself.
        replyUser = user;
        if (replyUser != null) {
            editCommentSend.setHint(getString(R.string.travel_detail_fmt_comment_reply_hint, user.getName()));
        } else {
            editCommentSend.setHint(R.string.dynamic_detail_comment_hint);
        }

        replyMode = true;

        updateInputLayout();
        editCommentSend.requestFocus();
        SystemUtils.showKeyboard(editCommentSend);
    }

    // 回复模式显示输入框，否则显示底部操作栏
    private void updateInputLayout() {
        if (replyMode) {
            layoutCommentSend.setVisibility(View.VISIBLE);
            layoutBottom.setVisibility(View.INVISIBLE);
        } else {
            layoutCommentSend.setVisibility(View.INVISIBLE);
            layoutBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * submit the comment.
     */
    final void sendComment() {
        // Empty input only shows a toast; nothing is posted and the input stays open.
        String comment = editCommentSend.getText().toString();
        if (TextUtils.isEmpty(comment)) {
            DialogUtils.showToast(getActivity(), R.string.dynamic_detail_comment_not_empty_hint);
        } else {
            String replayUserId = null;
            if (replyUser != null) {
                replayUserId = replyUser.getId();
            }
            // show waiting
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(context);
            }
            // 评论
            getPresenter().postComment(dynamicId, comment, replayUserId);
            // The input is cleared and closed right after the request is handed to the presenter,
            // before any result arrives.
            editCommentSend.setText("");
            hideReplyInput();
            SystemUtils.hideKeyboard(editCommentSend);
            loadingDialog.show();
        }
    }

    @Override
    public void appendComments(final List<Comment> comments) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // A new comment always returns to comment mode, so the list is refilled with the comment
        // adapter.
        contentType = CONTENT_TYPE_COMMENT;
        showComments(comments);
        // The count rises by one from the stored value: 7 becomes 8 whatever size the returned
        // list has.
        updateCommentCount(status.getCommentCount() + 1);
    }

    /**
     * Keeps the header text and status in step; needs status to be set, so it fails if called
     * before showStatus.
     */
    private void updateCommentCount(final int commentCount) {
        String comment = getString(R.string.dynamic_comment_fmt,
                String.valueOf(commentCount));
        tvComment.setText(comment);
        status.setCommentCount(commentCount);
    }

    // 改变已赞状态按钮和已赞人员列表
    @Override
    public void updatePraises(List<User> items, final Status status) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        // Values other than LIKED and UNLIKED leave the button's icon and color unchanged.
        if (status.getIsLike() == Status.LIKED) {
            int color;
            color = getResources().getColor(R.color.base_color);
            ivToPraise.setImageResource(R.mipmap.ic_praise_new);
            tvToPraise.setTextColor(color);
        } else if (status.getIsLike() == Status.UNLIKED) {
            int color;
            color = getResources().getColor(R.color.base_black);
            ivToPraise.setImageResource(R.mipmap.ic_no_praise_new);
            tvToPraise.setTextColor(color);
        }

        // Identity comparison works because contentType is only ever assigned the two constants;
        // the praise list is refreshed only while the praise tab is chosen.
        if (contentType == CONTENT_TYPE_PRAISE) {
            showPraises(items);
        }

        updatePraiseCount(status.getLikeCount());

        // After a like or unlike the button gets this listener instead of the one bindLikeState
        // installs.
        layoutToPraise.setOnClickListener(new DynamicDetailPraiseButtonListener(DynamicDetailFragment.this));
    }

    /**
     * Stores the count into this.status, not into the status passed to updatePraises, while the
     * text shows the given number.
     */
    private void updatePraiseCount(final int praiseCount) {
        String praise = getString(R.string.dynamic_praise_fmt,
                String.valueOf(praiseCount));
        tvPraise.setText(praise);
        status.setLikeCount(praiseCount);
    }

    // 设置点赞按钮状态
    private void bindLikeState(final Status status) {
        // Same rule as updatePraises: values other than 1 and 0 leave the button unchanged.
        if (status.getIsLike() == Status.LIKED) {
            int color;
            color = getResources().getColor(R.color.base_color);
            ivToPraise.setImageResource(R.mipmap.ic_praise_new);
            tvToPraise.setTextColor(color);
        } else if (status.getIsLike() == Status.UNLIKED) {
            int color;
            color = getResources().getColor(R.color.base_black);
            ivToPraise.setImageResource(R.mipmap.ic_no_praise_new);
            tvToPraise.setTextColor(color);
        }
        // Set on each bind, replacing any listener updatePraises put there earlier.
        layoutToPraise.setOnClickListener(new DynamicDetailPraiseClickListener(DynamicDetailFragment.this));
    }

    @Override
    protected void onItemClicked(final Object entity) {
        // Every list row is expected to hold an Entity, comments or users, so the cast relies on
        // the adapters only holding those.
        handleEntityClick((Entity) entity);
    }

    @Override
    public void onLoadMore() {
        // Paging stops when the loaded list already matches the total: with 20 comments counted
        // and 20 shown it stops, while 20 counted and 10 shown asks for more. Comments need an
        // exact match, likes stop once the list reaches or passes the count.
        if (listType.equals(CONTENT_TYPE_COMMENT)) {
            if (commentAdapter.getItems() == null
                    || status.getCommentCount() == commentAdapter.getItems().size()) {
                DialogUtils.showToast(context, "已加载完所有数据");
                listView.stopLoading();
                return;
            }
        } else if (listType.equals(CONTENT_TYPE_PRAISE)
                && (praiseAdapter.getItems() == null
                || status.getLikeCount() <= praiseAdapter.getItems().size())) {
            DialogUtils.showToast(context, "已加载完所有数据");
            listView.stopLoading();
            return;
        }
        // Only here does the base class fetch the next page, using getParams.
        super.onLoadMore();
    }

    @Override
    public void removeComment(final String commentId) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Removes only the first comment with that id; the break ends the loop right after the
        // removal so iteration does not go on over the changed list.
        if (commentAdapter.getItems() != null && commentAdapter.getItems().size() > 0) {
            for (Comment comment : commentAdapter.getItems()) {
                if (comment.getId().equals(commentId)) {
                    commentAdapter.getItems().remove(comment);
                    break;
                }
            }
            commentAdapter.notifyDataSetChanged();
            // decrease the comment count
            updateCommentCount(status.getCommentCount() - 1);
        }
    }

    @Override
    protected int getListViewId() {
        return R.id.lv_dynamic_del;
    }

    @Override
    public DynamicQueryType getQueryType() {
        return DynamicQueryType.DYNAMIC_DETAIL;
    }

    /**
     * add the more button to the title bar
     */
    private void setupMoreButton() {

        // The right button's listener decides what the menu offers; it is put on each time a
        // status is shown.
        actionBarHelper.setImageButton(R.mipmap.ic_more,
                new DynamicDetailCommentPostClickListener(DynamicDetailFragment.this),
                HeaderLayout.LeftOrRight.RIGHT);

    }

    /**
     * Only colors and dividers change here together with contentType; the list itself changes when
     * the next result reaches showComments or showPraises.
     */
    final void switchToComments() {

        int normalColor = getResources().getColor(R.color.dynamic_detail_black);
        int selectedColor = getResources().getColor(R.color.dynamic_detail_comment_focus_color);
        tvComment.setTextColor(selectedColor);
        tvPraise.setTextColor(normalColor);

        dividerComment.setVisibility(View.VISIBLE);
        dividerLike.setVisibility(View.INVISIBLE);
        contentType = CONTENT_TYPE_COMMENT;
    }

    final void switchToPraises() {
        int normalColor = getResources().getColor(R.color.dynamic_detail_black);
        int selectedColor = getResources().getColor(R.color.dynamic_detail_comment_focus_color);
        tvComment.setTextColor(normalColor);
        dividerComment.setVisibility(View.INVISIBLE);
        dividerLike.setVisibility(View.VISIBLE);
        tvPraise.setTextColor(selectedColor);

        // From now on getParams asks for liked users, while listType stays comment until a
        // non-empty praise list arrives.
        contentType = CONTENT_TYPE_PRAISE;
    }

    /**
     * scroll to previous scroll position
     */
    final void restoreScrollPosition() {
        // Moves the list back only when both coordinates were stored.
        if (scrollX != null && scrollY != null) {
            listView.setScrollX(scrollX);
            listView.setScrollY(scrollY);
        }
    }

    @Override
    public boolean onBackPressed() {
        // In reply mode the back press only closes the input and is consumed; otherwise it is left
        // to the caller.
        if (replyMode) {
            hideReplyInput();
            return true;
        }
        return false;
    }

    private void hideReplyInput() {
        replyMode = false;
        updateInputLayout();
        // Both setting the window's soft input state and hiding the keyboard on the field are
        // done, so the keyboard does not reopen with the window.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        SystemUtils.hideKeyboard(editCommentSend);
    }

}
