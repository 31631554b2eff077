/*
 * Edits the current user's basic profile. Row taps either open another screen through the
 * navigator (name, bio, city, linked accounts, password) or show an action sheet (gender, avatar).
 * Image results arrive in onActivityResult: a gallery or camera picture is compressed to a file
 * and sent to cropping, and the cropped bitmap becomes avatarFile, while a city pick is kept in
 * city. onResume then sends any pending city or avatar to the presenter. The replies come back
 * through showParams, onAvatarUploaded and onAvatarUploadFailed.
 */
package com.sellatec.max.app.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.avos.avoscloud.AVFile;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.Account.RegType;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.entity.City;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.util.BitmapUtils;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.util.LogUtils;
import com.sellatec.max.app.view.adapter.ViewFinder;
import com.sellatec.max.app.view.ui.EditUserView;
import com.sellatec.max.app.view.ui.UserQueryType;
import com.sellatec.max.app.view.widget.ActionSheetDialog;
import com.sellatec.max.app.view.widget.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 基本资料界面
 */
public class HomeEditFragment extends BaseUserFragment implements View.OnClickListener,EditUserView {

	private TextView nameText;
	private TextView bioText;
	private RelativeLayout otherAccountLayout;
	
	/**
	 * Static, so every instance shares it; the camera result branch reads it and ignores the
	 * result while it is null.
	 */
	static  File photoFile; // 相机保存的图片
	
	/**
	 * Read from the arguments in onCreate; it is passed to the presenter and to several navigator
	 * calls, and it is the only value getParams returns.
	 */
	String accountId;
	private LoadingDialog loadingDialog;
	/**
	 * Set from the crop result, and cleared by onResume as soon as the upload starts, so each
	 * cropped image is uploaded once.
	 */
	private AVFile avatarFile;
	/**
	 * Set by the city-picker result, then read in onResume, which sends its name to the presenter.
	 */
	private City city;//选择之后的城市
 	private File compressedFile;//对选择或拍摄的图片的压缩文件
	public static HomeEditFragment newInstance(String accountId) {
		
		HomeEditFragment fragment = new HomeEditFragment();
		Bundle bundle = new Bundle();
		bundle.putString("accountId", accountId);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	String gender;

	/**
	 * 显示选择性别的对话框
	 */
	private void showGenderDialog() {
		ActionSheetDialog dialog = new ActionSheetDialog(context);
		// Each sheet item gets its own listener class that holds this fragment.
		dialog.addSheetItem(getString(R.string.home_gender_man), null, new HomeEditManListener(this));
		dialog.addSheetItem(getString(R.string.home_gender_women), null, new HomeEditWomenListener(this));
		dialog.showSheet();
	}
	//显示修改头像的dialog
	private void showAvatarDialog() {
		ActionSheetDialog dialog = new ActionSheetDialog(context);
		dialog.addSheetItem(getString(R.string.dialog_gallery_take_photo), null, new HomeEditCameraListener(this));
		dialog.addSheetItem(getString(R.string.dialog_gallery_select), null, new HomeEditAlbumListener(this));
		dialog.showSheet();
	}

	@Override
	public void onAvatarUploadFailed(int errorCode) {
		loadingDialog.dismiss();
		DialogUtils.showToast(getActivity(), String.valueOf(errorCode));
	}

	@Override
	public void showParams(Map<String, Object> data) {
		if (isProgressShowing()) {
			hideProgress();
		}
		if (data != null) {
			// String.valueOf turns a missing eventType into "null", which matches neither branch,
			// so no view changes.
			String eventType = String.valueOf(data.get("eventType"));
			// Name, city and gender are only overwritten when the new value is non-empty, so the
			// old text stays; bio is cleared when empty.
			if (eventType.equals("onUserChanged")&&data.get("user")!=null) {
				User user=(User) data.get("user");
				ImageUtils.setDraweeUri((SimpleDraweeView)getView().findViewById(R.id.img_avatar), user.getAvatarThumbnail());
				if (user.getName()!=null&&!user.getName().equals("")) {
					((TextView)getView().findViewById(R.id.tv_name)).setText(user.getName());
				}
				if (user.getBio()!=null&&!user.getBio().equals("")) {
					((TextView)getView().findViewById(R.id.tv_bio)).setText(user.getBio());
				}else {
					((TextView)getView().findViewById(R.id.tv_bio)).setText("");
				}
				if (user.getCity()!=null&&!user.getCity().equals("")) {
					((TextView)getView().findViewById(R.id.tv_city)).setText(user.getCity());
				}
				if (user.getGender()!=null&&!user.getGender().equals("")) {
					((TextView)getView().findViewById(R.id.tv_gender)).setText(user.getGender());
				}
				
			}
			else if(eventType.equals("editAttr")) {
				// The map must carry an Integer "code"; -100 is treated as success and refreshes
				// gender and city, and any other value shows the failure toast.
				int code = (Integer) data.get("code");
				if (code == -100) {
					User user = (User) data.get("user");
					if (user != null) {
						((TextView)getView().findViewById(R.id.tv_gender)).setText(user.getGender());
						((TextView)getView().findViewById(R.id.tv_city)).setText(user.getCity());
					}
				} else {
					DialogUtils.showToast(getActivity(), getResources().getString(R.string.home_edit_failed));
				}
			}
		}
	}

	@Override
	public UserQueryType getQueryType() {
		return UserQueryType.HOME_EDIT_UI;
	}

	@Override
	protected void initHeader() {
		actionBarHelper.setTitle(R.string.home_edit);
		actionBarHelper.showBackButton();
	}

	@Override
	protected void initViews() {
		nameText = (TextView) getView().findViewById(R.id.tv_name);
		bioText = (TextView) getView().findViewById(R.id.tv_bio);

		getView().findViewById(R.id.home_edit_layout_avatar).setOnClickListener(this);
		getView().findViewById(R.id.layout_remark_name).setOnClickListener(this);
		getView().findViewById(R.id.layout_sign).setOnClickListener(this);
		getView().findViewById(R.id.home_edit_layout_city).setOnClickListener(this);
		getView().findViewById(R.id.home_edit_layout_gender).setOnClickListener(this);
		getView().findViewById(R.id.home_edit_layout_other_account).setOnClickListener(this);
		getView().findViewById(R.id.home_edit_layout_modify_password).setOnClickListener(this);
		//如果当前账户为手机账号，显示其他关联账号，否则隐藏
		otherAccountLayout = (RelativeLayout) ViewFinder.findView(getView(), R.id.home_edit_layout_other_account);
		// The linked-accounts row is visible only for accounts registered by phone.
		if(AccountManager.getCurrentAccount().getRegisterType() == RegType.PHONE){
			otherAccountLayout.setVisibility(View.VISIBLE);
		}else{
			otherAccountLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Gallery (5) and camera (6) results both compress the picture and open cropping; the crop
		// result (9) turns the bitmap into avatarFile. Android delivers activity results before
		// onResume, so the upload starts as soon as the fragment resumes.
		switch (requestCode) {
		case 3:
			//基本资料界面的选择城市
			if (resultCode == Activity.RESULT_OK && data != null) {
				city = (City) data.getSerializableExtra("selectedCity");
			}
			break;
		case 5://从相册选择照片
			if (resultCode == Activity.RESULT_OK &&  data != null) {
		        // Only the first selected path is used.
		        ArrayList<String> selected = (ArrayList<String>) data.getSerializableExtra("data");
		        if (!ImageUtils.isEmpty(selected)) {
					Bitmap bitmap = ImageUtils.loadImageBitmap(new File(selected.get(0)));
					try {
						compressedFile = BitmapUtils.saveBitmapToFile(
								bitmap, "compressPic");
					} catch (Exception e) {
						e.printStackTrace();
						LogUtils.logError("REQ_CODE_GALLERY:when saveImg error"
								+ e.getMessage());
					}
					getNavigator().cropPhoto(this, compressedFile);
		        }
			}
			break;
		case 6://从相机拍照
			if (resultCode == Activity.RESULT_OK && photoFile!=null) {
				Bitmap bitmap = ImageUtils.loadImageBitmap(photoFile);
				try {
					compressedFile = BitmapUtils.saveBitmapToFile(bitmap, "compressPic");
					getNavigator().cropPhoto(this, compressedFile);
				} catch (Exception e) {
					LogUtils.logError(e.getMessage());
				}
			}
			break;
		case 9://调整图片之后
			if (resultCode==Activity.RESULT_OK&&data!=null) {
				Bundle extras = data.getExtras();
		        if (extras != null) {
		        	// The cropped bitmap comes back as the "data" extra.
		        	Bitmap bitmap = extras.getParcelable("data");
		        	avatarFile = ImageUtils.toAVFile(bitmap);
		        }
			}break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_edit_layout_avatar:
			//头像
			showAvatarDialog()	;	
			break;
		case R.id.layout_remark_name:
			//修改名字
			getNavigator().openHomeInput(accountId, "editName", getString(R.string.home_input_remark_name_title), nameText.getText().toString());
			break;
		case R.id.layout_sign:
			//修改个性签名
			getNavigator().openHomeInput(accountId, "editBio", getString(R.string.home_input_sign_title), bioText.getText().toString());
			break;
		case R.id.home_edit_layout_city:
			//修改所在城市
			getNavigator().pickCity(this);
			break;
		case R.id.home_edit_layout_gender:
			//修改性别
			showGenderDialog();
			break;
		case R.id.home_edit_layout_other_account:
			getNavigator().openExternalAccount(accountId);
			break;
		case R.id.home_edit_layout_modify_password:
			getNavigator().openResetPassword();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assumes the fragment came from newInstance; getArguments() would be null otherwise.
		accountId = getArguments().getString("accountId");
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_home_edit, container,
				false);
	}
	/**
	 * 更新后重新获得焦点的刷新
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (city!=null&&city.getName()!=null) {
			// The city name is sent with attribute type "editCity", and the reply arrives in
			// showParams as an "editAttr" event.
			getPresenter().updateUserInfo(accountId, "editCity", city.getName());
       } 
		if (avatarFile!=null) {
			// The loading dialog is created only here. onAvatarUploaded dismisses it once the
			// upload completes.
			loadingDialog=new LoadingDialog(context);
			getPresenter().uploadAvatar(accountId, avatarFile);
			loadingDialog.show();
	   		avatarFile=null;
       }
	}
   
	@Override
	public Map<String, Object> getParams() {
		Map<String, Object> params = new HashMap<>();
		params.put("accountId", accountId);
		return params;
	}

	@Override
	public void onAvatarUploaded() {
		loadingDialog.dismiss();
		// The avatar is reloaded from the current account's URL, not from the local file.
		ImageUtils.setDraweeUri((SimpleDraweeView)getView().findViewById(R.id.img_avatar), AccountManager.getCurrentAccount().getAvatarURL());
		DialogUtils.showIconToast(context, R.mipmap.ic_white_hook, this.getResources().getString(R.string.home_edit_avatar_success));
	}
}
