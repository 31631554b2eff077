/*
 * Builds the screen for publishing a post, with text, up to nine photos or one video, an optional
 * location, mentioned users and a topic tag. Picker screens return their results through
 * onActivityResult into the shared fields mediaFiles, videoFile and atUsers. onResume then
 * rebuilds the photo grid, the video thumbnail and the mention row from those fields, and applies
 * any draft from the arguments once. showPaths lays out the topic chips according to whether a
 * draft or a topic title was supplied. validateContent must run before buildPublishParams, because
 * it is what fills message.
 */
package com.sellatec.max.app.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.DraftsStatus;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.util.AddressInfo;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.view.adapter.ViewFinder;
import com.sellatec.max.app.view.ui.DynamicImageView;
import com.sellatec.max.app.view.ui.DynamicQueryType;
import com.sellatec.max.app.view.widget.ActionSheetDialog;
import com.sellatec.max.app.view.widget.HeaderLayout;
import com.sellatec.max.app.view.widget.LoadingDialog;
import com.sellatec.max.app.view.widget.NoScrollGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

/**
 * 描    述：动态（发表动态）
 */
public class DynamicCreateFragment extends BaseDynamicFragment implements DynamicImageView {

    TextView locationText;
    TextView warnPreText;
    TextView warnAfterText;
    /**
     * Read again from the arguments on every resume and set to null by refresh; buildPublishParams
     * never reads it.
     */
    DraftsStatus draftsStatus;
    ImageView locationIcon;
    ImageView clearLocationIcon;
    FlowLayout topicTagsLayout;
    EditText contentInput;
    /**
     * Set by showResultHolder, but sent with the post only while locationAttached is also true.
     */
    AddressInfo location;
    private ImageView videoThumbnail;
    private ImageView remindIcon;
    private RelativeLayout remindLayout;
    private FlowLayout remindUserLayout;
    private NoScrollGridView pictureGrid;
    private RelativeLayout tagsLayout;
    private LoadingDialog loadingDialog;
    /**
     * Filled by validateContent with the trimmed input; buildPublishParams sends whatever the last
     * validation stored, which is null if validation never ran.
     */
    private String message;
    boolean locationAttached = false;
    /**
     * Picked photos in pick order; onResume drops entries whose files no longer exist, and the add
     * tile disappears once nine are held.
     */
    List<File> mediaFiles = new ArrayList<>();
    /**
     * Replaced wholesale by the mention picker's result; onResume checks it for null before
     * redrawing.
     */
    private List<User> atUsers = new ArrayList<>();
    private File videoFile = null;
    /**
     * Makes onResume apply the draft only once per fragment instance, so later resumes keep the
     * user's edits.
     */
    private boolean draftApplied = false;
    String topic;
    /**
     * Static and package-visible; onActivityResult adds it to mediaFiles only when it is non-null
     * and the file exists.
     */
    static File cameraFile;
    private String topicTitle;

    /**
     * 创建实例
     */
    public static DynamicCreateFragment newInstance(DraftsStatus draftsStatus, String topicTitle) {
        // Both argument keys are read back later: drafts_status by showPaths, onResume and
        // isReady, and topic_title by onActivityCreated.
        DynamicCreateFragment titleFragment = new DynamicCreateFragment();
        Bundle args = new Bundle();
        //草稿
        args.putSerializable("drafts_status", draftsStatus);
        //话题标签标题
        args.putSerializable("topic_title", topicTitle);
        titleFragment.setArguments(args);
        return titleFragment;
    }
    /**
     * 添加提醒人员视图
     */
    private void addRemindUserView(User user) {
        // Margins and padding are raw pixel values, while the text size is in sp; the view is
        // appended to the end of the mention flow.
        TextView textView = new TextView(context);
        FlowLayout.LayoutParams organizationParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        organizationParams.setMargins(5, 5, 5, 5);
        textView.setLayoutParams(organizationParams);
        textView.setPadding(5, 5, 5, 5);
        textView.setBackgroundColor(getResources().getColor(R.color.base_f2f2f2));
        textView.setText(user.getName());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(getResources().getColor(R.color.base_515151));
        remindUserLayout.addView(textView);
    }

    /**
     * Adds one topic chip whose text is wrapped by ImageUtils.wrapHashtag; only chips built with
     * hasClick true get a click listener.
     */
    private void addTopicTag(String text, int color, boolean hasClick) {
        TextView textView = new TextView(context);
        FlowLayout.LayoutParams organizationParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        organizationParams.setMargins(0, 0, 40, 40);
        textView.setLayoutParams(organizationParams);
        textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_topic_background));
        textView.setText(ImageUtils.wrapHashtag(text));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(getResources().getColor(color));
        if (hasClick) {
            textView.setOnClickListener(new DynamicTagClickListener(this));
        }
        topicTagsLayout.addView(textView);
    }

    /**
     * 校验发布动态内容
     */
    final boolean validateContent() {
        // Content counts as present if the trimmed text, any media file or an existing video file
        // is there; for example, empty text with one photo passes.
        message = contentInput.getText().toString().trim();
        String warn = null;
        if ((TextUtils.isEmpty(message) || TextUtils.isEmpty(message.trim())) && ImageUtils.isEmpty(mediaFiles) && !hasVideo()) {
            warn = getString(R.string.dynamic_content);
        }
        if (warn != null) {
            DialogUtils.showToast(context, warn);
            return false;
        }
        return true;
    }

    /**
     * 构建发布动态参数
     */
    final Map<String, Object> buildPublishParams() {
        // Each key is added only when its value is present, so a text-only post yields a map
        // holding just message.
        HashMap<String, Object> params = new HashMap<>();
        params.put("message", message);
        if (!ImageUtils.isEmpty(mediaFiles)) {
            //添加图片
            params.put("media", mediaFiles);
        }
        // The video is sent only if its file still exists on disk, which is the same test hasVideo
        // uses.
        if (videoFile != null && videoFile.exists()) {
            //添加视频
            params.put("video", videoFile);
        }
        if (locationAttached && location != null) {
            //经度/纬度/地址
            params.put("latitude", location.latitude);
            params.put("longitude", location.longitude);
            params.put("address", location.getAddress());
        }
        // at holds the user ids in the same order as the full User objects stored under at_user.
        if (!ImageUtils.isEmpty(atUsers)) {
            List<Object> uids = new ArrayList<>();
            for (User user : atUsers) {
                uids.add(user.getId());
            }
            params.put("at", uids);
            params.put("at_user", atUsers);
        }
        // The selected topic is sent with its hashtag wrapping removed by ImageUtils.stripHashtag.
        if (!TextUtils.isEmpty(topic)) {
            params.put("topic", ImageUtils.stripHashtag(topic));
        }
        return params;
    }

    /**
     * 显示媒体选择器
     */
    final void showMediaChooser() {
        // Three sheet items in fixed order, and each listener receives this fragment so it can
        // reach the shared fields.
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.addSheetItem(getString(R.string.little_video), null, new DynamicPhotoPickListener(this));
        dialog.addSheetItem(getString(R.string.take_photos), null, new DynamicCameraListener(this));
        dialog.addSheetItem(getString(R.string.choose_photos), null, new DynamicVideoListener(this));
        dialog.showSheet();
    }

    /**
     * 获取剩余媒体的数量
     */
    final int getRemainingMediaCount() {
        // For example, with 3 photos held this returns 6.
        return 9 - mediaFiles.size();
    }

    /**
     * 是否有视频
     */
    final boolean hasVideo() {
        return videoFile != null && videoFile.exists();
    }

    /**
     * 是否有媒体
     */
    final boolean hasMedia() {
        return !ImageUtils.isEmpty(mediaFiles);
    }

    /**
     * 获得视频中的图片
     */
    private Bitmap getVideoThumbnail() {
        // Takes a MINI_KIND frame of the video, then crops it to 135 by 135 pixels;
        // OPTIONS_RECYCLE_INPUT recycles the intermediate bitmap.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoFile.getAbsolutePath(), MediaStore.Video.Thumbnails.MINI_KIND);
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, 135, 135, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }

    @Override
    public void showResultHolder(AddressInfo addressInfo) {
        // Stores the address and switches the location row to its selected style, but leaves
        // locationAttached unchanged.
        location = addressInfo;
        locationText.setEnabled(true);
        locationText.setText(location.getAddress());
        locationText.setTextColor(getResources().getColor(R.color.base_252525));
        locationIcon.setImageResource(R.mipmap.ic_address_selected);
        clearLocationIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPaths(List<String> topicTags) {
        // The progress indicator is hidden before the chips are rebuilt, and the old chips are
        // removed so repeated calls don't stack them.
        if (isProgressShowing()) {
            hideProgress();
        }
        topicTagsLayout.removeAllViews();
        // There are four cases. With no draft and no title, the fetched tags become selectable
        // chips. With no draft but a title, the title becomes a fixed chip and the topic. A draft
        // without a title clears the topic and hides the tags. A draft with a title shows the
        // title as a fixed chip.
        if (getArguments().getSerializable("drafts_status") == null && TextUtils.isEmpty(topicTitle)) {
            tagsLayout.setVisibility(View.VISIBLE);
            if(!ImageUtils.isEmpty(topicTags)) {
                for (int i = 0; i < topicTags.size(); i++) {
                    addTopicTag(topicTags.get(i), R.color.base_9E9E9E, true);
                }
            }
        } else if (getArguments().getSerializable("drafts_status") == null && !TextUtils.isEmpty(topicTitle)) {
            tagsLayout.setVisibility(View.VISIBLE);
            topic = topicTitle;
            addTopicTag(topic, R.color.base_F95530, false);
        } else if(getArguments().getSerializable("drafts_status") != null && TextUtils.isEmpty(topicTitle)) {
            topic = null;
            tagsLayout.setVisibility(View.GONE);
        } else if(getArguments().getSerializable("drafts_status") != null && !TextUtils.isEmpty(topicTitle)) {
            topic = topicTitle;
            tagsLayout.setVisibility(View.VISIBLE);
            addTopicTag(topic, R.color.base_F95530, false);
        } 
    }

    @Override
    public DynamicQueryType getQueryType() {
        return DynamicQueryType.DYNAMIC_CREATE;
    }
    
    @Override
    protected void initHeader() {
        // The back button and the right-hand publish button each get a listener bound to this
        // fragment.
        actionBarHelper.setTitle(R.string.publish_dynamic);
        header.setBackButton(new DynamicCancelClickListener(this));
        actionBarHelper.setTextButton(R.string.travel_create_publish, new DynamicPublishClickListener(this), HeaderLayout.LeftOrRight.RIGHT);
    }

    @Override
    protected void initViews() {
        // Uses getView, so it can only run after onCreateView has inflated the layout.
        locationText = (TextView) getView().findViewById(R.id.tv_location);
        locationIcon = (ImageView) getView().findViewById(R.id.iv_pic2);
        clearLocationIcon = (ImageView) getView().findViewById(R.id.iv_clear_location);
        videoThumbnail = (ImageView) getView().findViewById(R.id.iv_video_thumbnail);
        remindLayout = (RelativeLayout) ViewFinder.findView(getView(), R.id.layout_remind);
        remindUserLayout = (FlowLayout) ViewFinder.findView(getView(), R.id.layout_remind_user);
        remindIcon = (ImageView) ViewFinder.findView(getView(), R.id.iv_remind);
        tagsLayout = (RelativeLayout) ViewFinder.findView(getView(), R.id.rl_tags);
        topicTagsLayout = (FlowLayout) ViewFinder.findView(getView(), R.id.layout_topic_tags);
        pictureGrid = (NoScrollGridView) getView().findViewById(R.id.grid_picture);
        warnPreText = (TextView) getView().findViewById(R.id.tv_warn_pre);
        warnAfterText = (TextView) getView().findViewById(R.id.tv_warn_after);
        contentInput = (EditText) getView().findViewById(R.id.tv_input);
        contentInput.addTextChangedListener(new DynamicContentWatcher(this));
        locationText.setOnClickListener(new DynamicLocationClickListener(this));
        clearLocationIcon.setOnClickListener(new DynamicLocationClearListener(this));
        remindLayout.setOnClickListener(new DynamicRemindClickListener(this));
    }

    @Override
    public boolean onBackPressed() {
        // Returns true to consume the back press; what happens next is decided by the dialog's two
        // listeners.
        DialogUtils.showTwoButtonDialog(context, null, getResources().getString(R.string.cancel_publish),
                new DynamicExitListener(this), new DynamicNoopListener(this));
        return true;
    }

    public boolean onPageLeaveIntercept() {
        // Returns false while the dialog is shown; the discard and keep listeners act on the
        // user's choice.
        DialogUtils.showTwoButtonDialog(context, null, getResources().getString(R.string.cancel_publish),
                new DynamicDiscardListener(this), new DynamicKeepListener(this));
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadingDialog = new LoadingDialog(context);
        // topicTitle is read here, so anything that reads it before this call sees null.
        topicTitle = getArguments().getString("topic_title");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 6 is the camera, 5 the photo picker, 10 the mention picker and 12 the short
        // video; any other code is ignored, as are results that are not RESULT_OK.
        if (requestCode == 6) {
            //拍照
            if (resultCode == Activity.RESULT_OK) {
                if (cameraFile != null && cameraFile.exists()) {
                    mediaFiles.add(cameraFile);
                }
            }
        } else if (requestCode == 5) {
            //图集
            if (resultCode == Activity.RESULT_OK) {
                // The picker returns a list of file paths under the data extra; each path is
                // appended in order as a File.
                ArrayList<String> photoPaths = (ArrayList<String>) data.getSerializableExtra("data");
                if (!ImageUtils.isEmpty(photoPaths)) {
                    for (String photoPath : photoPaths) {
                        mediaFiles.add(new File(photoPath));
                    }
                }
            }
        } else if (requestCode == 10) {
            //提醒人员
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // Replaces the whole mention list rather than merging it, so users who are
                    // deselected in the picker drop out.
                    atUsers = (ArrayList<User>) data.getSerializableExtra("key_data");
                }
            }
        } else if (requestCode == 12) {
            //小视频
            if (resultCode == Activity.RESULT_OK) {
                // Overwrites any earlier video with the File passed under the data extra.
                videoFile = (File) data.getSerializableExtra("data");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_dynamic_create, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Draft values are read from the arguments and applied on the first resume only; later
        // resumes keep the user's edits. onActivityResult is delivered
        // before onResume, so picked results are already in the lists when the grid is rebuilt
        // below.
        draftsStatus = (DraftsStatus) getArguments().getSerializable("drafts_status");
        if (draftsStatus != null && !draftApplied) {
            String content = draftsStatus.getMessage();
            if (!TextUtils.isEmpty(content)) {
                contentInput.setText(content);
                contentInput.setSelection(content.length());
            }
            // The draft address is only shown here, not stored in location, so buildPublishParams
            // leaves out coordinates unless a new location is chosen.
            String location = draftsStatus.getAddress();
            if (!TextUtils.isEmpty(location)) {
                locationText.setEnabled(true);
                locationText.setText(location);
                locationText.setTextColor(getResources().getColor(R.color.base_252525));
                locationIcon.setImageResource(R.mipmap.ic_address_selected);
                clearLocationIcon.setVisibility(View.VISIBLE);
            }
            List<File> mediaUi = draftsStatus.getMediaUi();
            if (!ImageUtils.isEmpty(mediaUi)) {
                for (File file : mediaUi) {
                    // Draft media is applied on the first resume only; a file already picked is
                    // not listed twice.
                    if (!mediaFiles.contains(file)) {
                        mediaFiles.add(file);
                    }
                }
            }
            // Overwrites videoFile with the draft's value, even when that value is null.
            videoFile = draftsStatus.getVideoFile();
            List<User> atUi = draftsStatus.getAtUi();
            if (!ImageUtils.isEmpty(atUi)) {
                // The existing mentions are replaced only when the draft has some; otherwise they
                // are kept.
                atUsers.clear();
                atUsers.addAll(atUi);
            }
            draftApplied = true;
        }
        List<PhotoItem> items = new ArrayList<>();
        // The iterator's own remove is used, so missing files can be dropped safely while the list
        // is being walked.
        for (Iterator<File> iterator = mediaFiles.iterator(); iterator.hasNext(); ) {
            File media = iterator.next();
            if (media.exists()) {
                items.add(new PhotoItem(this, media));
            } else {
                iterator.remove();
            }
        }
        // The add tile appears only below nine files; for example, 8 files give 9 grid items, and
        // 9 files give 9 items with no add tile.
        if (mediaFiles.size() < 9) {
            items.add(new PhotoItem(this, null, PhotoItem.TYPE_ADD));
        }
        PhotoGridAdapter adapter = new PhotoGridAdapter(this, context);
        adapter.setItems(items);
        pictureGrid.setAdapter(adapter);
        // A video takes the place of the photo grid, so only one of the two views is visible at a
        // time.
        if (hasVideo()) {
            videoThumbnail.setVisibility(View.VISIBLE);
            videoThumbnail.setImageBitmap(getVideoThumbnail());
            pictureGrid.setVisibility(View.GONE);
        } else {
            videoThumbnail.setVisibility(View.GONE);
            pictureGrid.setVisibility(View.VISIBLE);
        }
        if (atUsers != null) {
            // The mention row is cleared and rebuilt on every resume, and the icon switches
            // between its selected and unselected images.
            remindUserLayout.removeAllViews();
            if (atUsers.size() != 0) {
                for (User user : atUsers) {
                    addRemindUserView(user);
                }
                remindIcon.setImageResource(R.mipmap.ic_remind_selected);
            } else {
                remindIcon.setImageResource(R.mipmap.ic_remind_unselect);
            }
        }
    }

    @Override
    public void refresh() {
        // The next onResume reads draftsStatus from the arguments again, but draftApplied keeps
        // the draft from being applied twice.
        draftsStatus = null;
    }

    @Override
    public boolean isReady() {
        // Returns true only in the same case as the first branch of showPaths: no draft and no
        // topic title.
        return getArguments().getSerializable("drafts_status") == null && TextUtils.isEmpty(topicTitle);
    }
}
