/*
 * Collects a travel activity's title, content, cover image, start, end and sign-up-end dates,
 * start city, tags, join limit and photos, then turns them into a request parameter map. onCreate
 * reads an optional existing Activity from the arguments, and initViews prefills the form from it
 * and attaches listener objects that receive this fragment. onActivityResult stores what the date,
 * city, tag and image pickers return, and onResume redraws the cover and rebuilds the photo grid
 * from mediaFiles and imageUrls. validateInput caches the trimmed title and content that
 * buildRequestParams then reads, so it has to run first. showTravelNotice and showError end a
 * request by dismissing the loading dialog.
 */
package com.sellatec.max.app.view.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Activity;
import com.sellatec.max.app.entity.City;
import com.sellatec.max.app.util.BitmapUtils;
import com.sellatec.max.app.util.Preconditions;
import com.sellatec.max.app.util.DateUtil;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.util.LogUtils;
import com.sellatec.max.app.view.ui.TravelNoticeView;
import com.sellatec.max.app.view.ui.TravelQueryType;
import com.sellatec.max.app.view.widget.ActionSheetDialog;
import com.sellatec.max.app.view.widget.HeaderLayout.LeftOrRight;
import com.sellatec.max.app.view.widget.LoadingDialog;
import com.sellatec.max.app.view.widget.NoScrollGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelCreateFragment extends BaseTravelFragment implements
		TravelNoticeView {

	private RelativeLayout tagsLayout;
	private LinearLayout startDateLayout;
	private LinearLayout endDateLayout;
	private LinearLayout stopDateLayout;
	private LinearLayout startCityLayout;
	private TextView tagsHint;
	private EditText titleEdit;
	private EditText contentEdit;
	private ImageView coverImage;
	private TextView startCityText;
	private TextView startDateText;
	private TextView endDateText;
	private TextView stopDateText;
	private LinearLayout tagsContent;
	private NoScrollGridView pictureGrid;
	private LinearLayout pictureLayout;

	private NoScrollGridView originalGrid;

	private EditText joinLimitEdit;

	/**
	 * Cover chosen on this screen, written by the camera, gallery and template branches of
	 * onActivityResult. It is sent only if the file still exists on disk.
	 */
	private File coverFile;
	private String coverUrl;

	/**
	 * Filled with trimmed text by validateInput or prefilled by initViews, and read by
	 * buildRequestParams.
	 */
	private String titleValue;
	private String contentValue;

	private City startCity;
	/**
	 * Picked dates. When either the start date or the sign-up-end date is picked while the other
	 * is unset, both are set to the same date.
	 */
	Date startDate;
	Date endDate;
	Date stopDate;
	String tagsText;

	Activity activity;
	LoadingDialog loadingDialog;

	TravelPhotoGridAdapter photoAdapter;
	/**
	 * Local photos to upload. initViews may replace this list with the edited activity's own media
	 * list, and later picks are appended to that list object.
	 */
	List<File> mediaFiles = new ArrayList<File>();
	/**
	 * Remote images the edited activity already has. Together with mediaFiles they count toward
	 * the limit of 9 photos.
	 */
	List<String> imageUrls;
	LinearLayout originalImagesLayout;

	boolean isUpdate = false;

	/**
	 * Static, so the files outlive any one fragment instance. onActivityResult reads them after
	 * the camera returns.
	 */
	static File cameraFile;
	static File templateFile;

	/**
	 * Adds image-view sizing parameters as a query string, e.g. "a.jpg" with 130 and 130 gives
	 * "a.jpg?imageView2/1/w/130/h/130". A null or empty URL is returned unchanged.
	 */
	final String buildThumbnailUrl(String coverUrl, int wView, int hView) {
		String finalUrl = coverUrl;
		if (!TextUtils.isEmpty(finalUrl)) {
			finalUrl = String.format("%s?imageView2/1/w/%d/h/%d", finalUrl,
					wView, hView);
		}
		return finalUrl;
	}

	/**
	 * Checks the fields in a fixed order and toasts only the first failure, returning false. As a
	 * side effect it stores the trimmed title and content for buildRequestParams.
	 */
	final boolean validateInput() {
		titleValue = titleEdit.getText().toString().trim();
		contentValue = contentEdit.getText().toString().trim();
		// 标题不能为空
		String message = null;
		if (TextUtils.isEmpty(titleValue)) {
			message = getString(R.string.travel_create_error_title);
		} else if (TextUtils.isEmpty(contentValue)) {
			message = getString(R.string.travel_create_error_content);
		} else if (startDate == null) {
			message = getString(R.string.travel_create_error_start_date);
		} else if (endDate == null) {
			message = getString(R.string.travel_create_error_end_date);
		} else if (stopDate == null) {
			message = getString(R.string.travel_create_error_stop_date);
		} else if (startCity == null) {
			message = getString(R.string.travel_create_error_start_city);
		} else if (endDate.before(startDate)) {
			message = getString(R.string.error_start_after_end);
		} else if (endDate.before(stopDate)) {
			message = getString(R.string.error_stop_after_end);
		} else if (joinLimitEdit.getText() != null
				&& !TextUtils.isEmpty(joinLimitEdit.getText().toString())) {
			if ("0".equals(joinLimitEdit.getText().toString())) {
				message = getString(R.string.error_limit_not_zero);
			} else {
				// The length test short-circuits, so parseLong only sees at most 10 characters and
				// cannot overflow a long. For example, "3000000000" parses to 3,000,000,000, which
				// exceeds 2,147,483,647 and is rejected.
				if (joinLimitEdit.getText().toString().length() > 10
						|| Long.parseLong(joinLimitEdit.getText().toString()) > Integer.MAX_VALUE) {
					message = getString(R.string.error_limit_too_big);
				}
			}
		}
		if (message != null) {
			DialogUtils.showToast(context, message);
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Assumes validateInput returned true, because the dates and startCity are dereferenced here
	 * without null checks. An empty join limit is sent as 0 and null tags as "". The media and
	 * images keys are left out when their lists are empty.
	 */
	final Map<String, Object> buildRequestParams() {
		Map<String, Object> params = new HashMap<>();
		params.put("title", titleValue);
		params.put("content", contentValue);
		if (coverFile != null && coverFile.exists()) {
			params.put("coverFile", coverFile);
		}
		params.put("startAt", ImageUtils.formatDashDate(startDate));
		params.put("endAt", ImageUtils.formatDashDate(endDate));
		params.put("joinEndAt", ImageUtils.formatDashDate(stopDate));
		params.put("startCity", startCity.getName());

		int joinLimit = 0;
		if (joinLimitEdit.getText() != null
				&& !TextUtils.isEmpty(joinLimitEdit.getText().toString())) {
			// validateInput has already kept this text within int range.
			joinLimit = Integer.parseInt(joinLimitEdit.getText().toString());
		}
		params.put("joinLimit", joinLimit);
		params.put("tags", tagsText == null ? "" : tagsText);

		if (!ImageUtils.isEmpty(mediaFiles)) {
			params.put("media", mediaFiles);
		}
		if (!ImageUtils.isEmpty(imageUrls)) {
			params.put("images", imageUrls);
		}
		return params;
	}

	/**
	 * Arguments are attached only when activity is non-null, so isUpdate is dropped otherwise.
	 * With no arguments, onCreate leaves activity null and the screen works in create mode.
	 */
	public static TravelCreateFragment newInstance(Activity activity,
			boolean isUpdate) {
		TravelCreateFragment fragment = new TravelCreateFragment();
		if (activity != null) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("activity", activity);
			bundle.putBoolean("isUpdate", isUpdate);
			fragment.setArguments(bundle);
		}
		return fragment;
	}

	/**
	 * 弹出相片源对话框
	 */
	final void showAddPhotoDialog() {
		// Three cover sources: the camera, the gallery, or a template. Their results arrive in
		// onActivityResult under different request codes.
		ActionSheetDialog dialog = new ActionSheetDialog(context);
		dialog.addSheetItem(getString(R.string.dialog_gallery_take_photo), null,
				new TravelCreateCameraListener(this));
		dialog.addSheetItem(getString(R.string.dialog_gallery_select), null,
				new TravelCreateGalleryListener(this));
		dialog.addSheetItem(getString(R.string.dialog_gallery_select_template), null,
				new TravelCreateAlbumPickListener(this));
		dialog.showSheet();
	}

	/**
	 * Splits the comma-joined tags and rebuilds one inflated chip per tag, e.g. "a,b" gives two
	 * chips. Null or empty text does nothing here, so callers restore the hint themselves.
	 */
	private void showSelectedTags() {

		if (tagsText != null && tagsText.length() > 0) {
			tagsHint.setVisibility(View.GONE);
			tagsContent.removeAllViews();
			String[] tagArray = tagsText.split(",");

			for (String tag : tagArray) {

				TextView textView = (TextView) LayoutInflater.from(context).inflate(
						R.layout.fragment_travel_tags_selected_item, null);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				// Margins and padding are raw pixel values, not scaled by screen density.
				params.setMargins(30, 10, 0, 5);
				textView.setPadding(25, 5, 25, 5);
				textView.setLayoutParams(params);

				textView.setText(tag);

				tagsContent.addView(textView);
			}

		}
	}

	/**
	 * Adds photos to the photo grid rather than the cover. The camera result ends up in
	 * templateFile and the multi-pick in the album branch.
	 */
	final void showPhotoPickerDialog() {
		ActionSheetDialog dialog = new ActionSheetDialog(context);
		dialog.addSheetItem(getString(R.string.take_photos), null,
				new TravelCreateCameraListListener(this));
		dialog.addSheetItem(getString(R.string.choose_photos), null,
				new TravelCreateGalleryListListener(this));
		dialog.showSheet();
	}

	/**
	 * Free slots out of 9, e.g. 3 existing URLs and 2 new files leave 4.
	 */
	final int getRemainingPhotoCount() {
		if (!ImageUtils.isEmpty(imageUrls)) {
			return 9 - mediaFiles.size() - imageUrls.size();
		} else {
			return 9 - mediaFiles.size();
		}
	}

	/**
	 * Adds a kind-0 item with no file, the same extra tile onResume appends, unless the adapter
	 * already holds one, and then refreshes the grid.
	 */
	final void refreshPhotoGrid() {

		if (photoAdapter != null) {
			if (!ImageUtils.isEmpty(photoAdapter.getItems())) {
				boolean hasPlusIcon = false;
				for (TravelPhotoItem item : photoAdapter.getItems()) {
					if (item.kind == 0) {
						hasPlusIcon = true;
						break;
					}
				}
				if (!hasPlusIcon) {
					photoAdapter.getItems().add(new TravelPhotoItem(this, null, 0));
				}
			} else {
				photoAdapter.getItems().add(new TravelPhotoItem(this, null, 0));
			}
			photoAdapter.notifyDataSetChanged();
		}
		pictureLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void showError(ApiException ex) {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		DialogUtils.showToast(context, R.string.error_api_server);
	}

	/**
	 * The new activity's detail opens only when no existing activity was being edited. The host
	 * activity is finished in both cases.
	 */
	@Override
	public void showTravelNotice(String result) {
		// loadingDialog is created in initViews, so the views must have been initialised before a
		// result arrives.
		loadingDialog.dismiss();
		DialogUtils.showIconToast(context, R.mipmap.ic_white_hook,
				getResources().getString(R.string.dynamic_create_success));
		// result is passed straight to the navigator as the detail to open.
		if (activity == null) {
			getNavigator().openTravelDetail(result);
		}
		getActivity().finish();

	}

	@Override
	protected void initHeader() {
		actionBarHelper.setTitle(R.string.travel_create);
		actionBarHelper.showBackButton();
		// The publish button in the action bar hands this fragment to the submit listener.
		actionBarHelper.setTextButton(R.string.travel_create_publish,
				new TravelCreateSubmitClickListener(this),
				LeftOrRight.RIGHT);
	}

	@Override
	protected void initViews() {
		// Requires onCreateView to have inflated the layout, because every lookup below goes
		// through getView().
		Preconditions.checkNotNull(getView());

		loadingDialog = new LoadingDialog(context);

		tagsLayout = (RelativeLayout) getView().findViewById(R.id.layout_tags);
		startDateLayout = (LinearLayout) getView().findViewById(
				R.id.layout_start_date);
		endDateLayout = (LinearLayout) getView().findViewById(
				R.id.layout_end_date);
		stopDateLayout = (LinearLayout) getView().findViewById(
				R.id.layout_time_stop);
		startCityLayout = (LinearLayout) getView().findViewById(
				R.id.layout_start_city);
		tagsHint = (TextView) getView().findViewById(R.id.tv_tags);
		titleEdit = (EditText) getView().findViewById(R.id.edit_title);
		contentEdit = (EditText) getView().findViewById(R.id.edit_content);
		coverImage = (ImageView) getView().findViewById(R.id.iv_cover);
		startCityText = (TextView) getView().findViewById(R.id.tv_start_city);
		startDateText = (TextView) getView().findViewById(R.id.tv_start_date);
		endDateText = (TextView) getView().findViewById(R.id.tv_end_date);
		stopDateText = (TextView) getView().findViewById(R.id.tv_stop_date);
		tagsContent = (LinearLayout) getView().findViewById(
				R.id.layout_tags_content);
		pictureLayout = (LinearLayout) getView().findViewById(
				R.id.layout_grid_picture);
		pictureGrid = (NoScrollGridView) getView().findViewById(
				R.id.grid_picture);
		joinLimitEdit = (EditText) getView().findViewById(R.id.et_sign_limit);

		originalImagesLayout = (LinearLayout) getView().findViewById(
				R.id.layout_original_images);
		originalGrid = (NoScrollGridView) getView().findViewById(
				R.id.grid_picture_original);

		// prefill the form from an existing activity
		if (activity != null) {

			// tags
			StringBuffer tagStr = new StringBuffer();
			// Joins the tags with commas, the same format the tag picker returns and
			// showSelectedTags splits, e.g. ["a","b"] gives "a,b".
			if (activity.getTags() != null && activity.getTags().size() > 0) {

				for (int j = 0; j < activity.getTags().size(); j++) {
					String tag = activity.getTags().get(j);
					tagStr.append(tag);
					if (j < activity.getTags().size() - 1) {
						tagStr.append(",");
					}
				}

				tagsText = tagStr.toString();
				if (tagsText != null) {
					showSelectedTags();
				}
			}

			// title
			titleEdit.setText(activity.getTitle());
			titleValue = activity.getTitle();
			// content
			contentEdit.setText(activity.getContent());
			contentValue = activity.getContent();
			// activity cover
			String coverUrl = activity.getCover();
			// The remote cover is shown as a 130x130 thumbnail. A local cover file, if present, is
			// then decoded at the image view's layout size and replaces it.
			if (!TextUtils.isEmpty(coverUrl)) {
				this.coverUrl = coverUrl;
				ImageUtils.displayImage(activity.getCoverThumbnail(130, 130),
						coverImage);
			}
			File coverFile = activity.getCoverFile();
			if (coverFile != null) {

				int targetWidth = coverImage.getLayoutParams().width;
				int targetHeight = coverImage.getLayoutParams().height;

				Bitmap originalBitmap = BitmapUtils.loadRotatedBitmap(coverFile.getAbsolutePath(), targetWidth, targetHeight);

				coverImage.setImageBitmap(originalBitmap);
			}

			// start city
			startCityText.setText(activity.getStartCity());
			// Only the name is rebuilt, because buildRequestParams reads nothing else from
			// startCity.
			startCity = new City();
			startCity.setName(activity.getStartCity());

			Date nowDate = new Date();
			// A date is prefilled only when compareDays against now is >= 0. Otherwise the field
			// stays null, so validateInput forces the user to pick again.
			if (activity.getStartAt() != null && DateUtil.compareDays(activity.getStartAt(), nowDate) >= 0) {
				startDateText.setText(ImageUtils.formatDashDate(activity.getStartAt()));
				startDate = activity.getStartAt();
			}
			if (activity.getEndAt() != null && DateUtil.compareDays(activity.getEndAt(), nowDate) >= 0) {
				endDateText.setText(ImageUtils.formatDashDate(activity.getEndAt()));
				endDate = activity.getEndAt();
			}
			if (activity.getJoinEndAt() != null && DateUtil.compareDays(activity.getJoinEndAt(), nowDate) >= 0) {
				stopDateText.setText(ImageUtils
						.formatDashDate(activity.getJoinEndAt()));
				stopDate = activity.getJoinEndAt();
			}
			// A limit of 0 is shown as a hint, because a literal "0" would be rejected by
			// validateInput.
			if (activity.getJoinLimit() == 0) {
				joinLimitEdit.setHint(R.string.travel_limit);
			} else {
				joinLimitEdit
						.setText(String.valueOf(activity.getJoinLimit()));
			}

			imageUrls = activity.getImages();

			if (!ImageUtils.isEmpty(imageUrls)) {
				// The grid of original images gets its own copy of the URL list, kept apart from
				// imageUrls.
				List<String> unChangedList = new ArrayList<>();
				unChangedList.addAll(imageUrls);
				TravelPhotoUrlAdapter adapter = new TravelPhotoUrlAdapter(this, context);
				adapter.setItems(unChangedList);
				originalGrid.setAdapter(adapter);
				originalImagesLayout.setVisibility(View.VISIBLE);
			}
			List<File> mediaList = activity.getMedia();
			if (mediaList != null) {
				mediaFiles = mediaList;
			}

		}

		coverImage.setOnClickListener(new TravelCreateResetClickListener(this));
		tagsLayout.setOnClickListener(new TravelCreateLocationClickListener(this));
		startDateLayout.setOnClickListener(new TravelCreateStartTimeClickListener(this));
		endDateLayout.setOnClickListener(new TravelCreateStartDateClickListener(this));
		stopDateLayout.setOnClickListener(new TravelCreateEndTimeClickListener(this));
		startCityLayout.setOnClickListener(new TravelCreateCategoryClickListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// These must equal the request codes the pickers were started with. The start-time code
		// carries the end date, and the end-time code carries the sign-up-end date.
		final int REQ_CODE_TAGS = 2;
		final int REQ_CODE_START_DATE = 1;
		final int REQ_CODE_START_TIME = 13;
		final int REQ_CODE_END_TIME = 14;
		final int REQ_CODE_START_CITY = 3;
		final int REQ_CODE_CAMERA = 6;
		final int REQ_CODE_CAMERA_LIST = 16;
		final int REQ_CODE_GALLERY = 5;
		final int REQ_CODE_ACT_TEMPLATE = 7;
		final int REQ_CODE_ALBUM_PICK = 15;

		switch (requestCode) {
			// 获取开始日期
			case REQ_CODE_START_DATE:
				// The screen shows the dot date format here, while prefilled values use the dash
				// format.
				if (resultCode == android.app.Activity.RESULT_OK) {
					startDate = (Date) data.getSerializableExtra("returnDate");
					startDateText
							.setText(ImageUtils.formatDotDate(startDate));
					// If no sign-up-end date exists yet, it defaults to the new start date.
					if (stopDate == null) {
						stopDate = (Date) data.getSerializableExtra("returnDate");
						stopDateText
								.setText(ImageUtils.formatDotDate(stopDate));
					}
				}
				break;
			// 获取结束日期
			case REQ_CODE_START_TIME:
				if (resultCode == android.app.Activity.RESULT_OK) {
					endDate = (Date) data.getSerializableExtra("returnDate");
					endDateText
							.setText(ImageUtils.formatDotDate(endDate));
				}
				break;
			// 获取停止报名日期
			case REQ_CODE_END_TIME:
				if (resultCode == android.app.Activity.RESULT_OK) {
					stopDate = (Date) data.getSerializableExtra("returnDate");
					stopDateText
							.setText(ImageUtils.formatDotDate(stopDate));
					// Mirrors the start-date case: an unset start date defaults to the picked
					// sign-up-end date.
					if (startDate == null) {
						startDate = (Date) data.getSerializableExtra("returnDate");
						startDateText
								.setText(ImageUtils.formatDotDate(startDate));
					}
				}
				break;
			// 获取开始城市
			case REQ_CODE_START_CITY:
				if (resultCode == android.app.Activity.RESULT_OK) {
					startCity = (City) data
							.getSerializableExtra("selectedCity");
					startCityText.setText(startCity.getName());
				}
				break;
			// 获取标签列表
			case REQ_CODE_TAGS:
				if (resultCode == android.app.Activity.RESULT_OK) {
					tagsText = data.getStringExtra("selectedTags");

					// A null or empty result clears the chips and shows the hint again.
					if (tagsText != null && !tagsText.equals("")) {
						showSelectedTags();
					} else {
						tagsContent.removeAllViews();
						tagsHint.setVisibility(View.VISIBLE);
					}
				}
				break;
			// 手机相册
			case REQ_CODE_GALLERY:
				if (resultCode == android.app.Activity.RESULT_OK) {
					// Only the first returned path is used. It is decoded and saved again as a new
					// file, and if saving throws, coverFile keeps its previous value.
					List<String> photoPathList = (ArrayList<String>) data.getSerializableExtra("data");
					LogUtils.logInfo("Select Photos:" + photoPathList);
					if (!ImageUtils.isEmpty(photoPathList)) {
						// 单张照片
						String firstPath = photoPathList.get(0);
						Bitmap fileBitmap = ImageUtils.loadImageBitmap(new File(firstPath));
						try {
							coverFile = BitmapUtils.saveBitmapToFile(fileBitmap, "compressPic");
						} catch (Exception ex) {
							ex.printStackTrace();
							LogUtils.logError("REQ_CODE_GALLERY:when saveImg error" + ex.getMessage());
						}
					}
				}
				break;
			case REQ_CODE_CAMERA:
				if (resultCode == android.app.Activity.RESULT_OK) {
					// Re-saves the photo the camera wrote to the static cameraFile and uses it as
					// the new cover.
					Bitmap fileBitmap = ImageUtils.loadImageBitmap(cameraFile);
					try {
						coverFile = BitmapUtils.saveBitmapToFile(fileBitmap, "compressPic");
					} catch (Exception ex) {
						ex.printStackTrace();
						LogUtils.logError("REQ_CODE_CAMERA:when saveImg error" + ex.getMessage());
					}
				}
				break;

			case REQ_CODE_ACT_TEMPLATE:
				if (resultCode == android.app.Activity.RESULT_OK) {
					// The template screen returns its image file under "cacheFile".
					File currentFile = (File) data.getSerializableExtra("cacheFile");
					Bitmap fileBitmap = ImageUtils.loadImageBitmap(currentFile);
					try {
						coverFile = BitmapUtils.saveBitmapToFile(fileBitmap, "compressPic");
					} catch (Exception ex) {
						ex.printStackTrace();
						LogUtils.logError("REQ_CODE_ACT_TEMPLATE:when saveImg error" + ex.getMessage());
					}
				}
				break;
			case REQ_CODE_ALBUM_PICK:
				if (resultCode == android.app.Activity.RESULT_OK) {
					// Each returned path is appended to mediaFiles, and onResume rebuilds the grid
					// from it.
					ArrayList<String> fileList = (ArrayList<String>) data.getSerializableExtra("data");

					if (!ImageUtils.isEmpty(fileList)) {
						for (String fileItem : fileList) {
							mediaFiles.add(new File(fileItem));
						}
					}

				}
				break;
			case REQ_CODE_CAMERA_LIST:
				if (resultCode == android.app.Activity.RESULT_OK) {
					// templateFile is added only if the camera actually produced a file.
					if (templateFile != null && templateFile.exists()) {
						mediaFiles.add(templateFile);
					}
				}
				break;
			default:
				break;

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// isUpdate is read only when an Activity is present, matching how newInstance packs its
		// arguments.
		Bundle bundle = getArguments();
		if (bundle != null && bundle.getSerializable("activity") != null) {
			activity = (Activity) bundle.getSerializable("activity");
			isUpdate = bundle.getBoolean("isUpdate");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_travel_create, container,
				false);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Decodes the cover file at full size to show the latest pick.
		if (coverFile != null && coverFile.exists()) {

			Bitmap origin = BitmapFactory
					.decodeFile(coverFile.getAbsolutePath());
			coverImage.setImageBitmap(origin);
		}

		List<TravelPhotoItem> photoList = new ArrayList<TravelPhotoItem>();

		for (File f : mediaFiles) {
			photoList.add(new TravelPhotoItem(this, f));
		}
		int originalImageCount = 0;
		if (!ImageUtils.isEmpty(imageUrls)) {
			originalImageCount = imageUrls.size();
		}
		// The extra tile is appended only below 9 photos in total, e.g. 4 URLs plus 3 files gives
		// 7, so the tile is added.
		if (mediaFiles.size() + originalImageCount < 9) {
			photoList.add(new TravelPhotoItem(this, null, 0));
		}

		photoAdapter = new TravelPhotoGridAdapter(this, context);
		photoAdapter.setItems(photoList);

		pictureGrid.setAdapter(photoAdapter);
		// The grid section is hidden only when the existing images alone fill all 9 slots.
		if (originalImageCount == 9) {
			pictureLayout.setVisibility(View.GONE);
		} else {
			pictureLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public TravelQueryType getQueryType() {
		return TravelQueryType.TRAVEL_CREATE;
	}
}
