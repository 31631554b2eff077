/*
 * Edits a single profile attribute as free text. newInstance packs userId, type, title and the
 * current value into arguments, and onCreate unpacks them into fields. initHeader uses the title
 * for the action bar and the input hint and installs the confirm button with its submit listener.
 * initViews prefills the field, and showParams handles the presenter's reply by closing the
 * activity on success.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.view.ui.EditMarkNameView;
import com.sellatec.max.app.view.ui.UserQueryType;
import com.sellatec.max.app.view.widget.HeaderLayout.LeftOrRight;
import com.sellatec.max.app.view.widget.LoadingDialog;

import java.util.Map;

public class HomeInputFragment extends BaseUserFragment implements EditMarkNameView {
	private String title;
	/**
	 * Attribute key such as "editName" or "editBio" when opened from HomeEditFragment.
	 */
	String type;
	String userId;
	private String originalValue;
	EditText inputEdit;
	/**
	 * Only dismissed when it is non-null, since showParams can run without a dialog.
	 */
	LoadingDialog loadingDialog;
	public static HomeInputFragment newInstance(String userId, String type, String title, String originalValue) {
		
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("type", type);
		bundle.putString("userId", userId);
		bundle.putString("originalValue", originalValue);
		HomeInputFragment fragment = new HomeInputFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public void showParams(Map<String, Object> data) {
		// 编辑资料回调
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		
		if (data != null) {
			// The reply must contain an Integer "code"; -100 closes the hosting activity, and any
			// other value keeps the screen open and shows the failure toast.
			int code = (Integer) data.get("code");
			if (code==-100) {
				getActivity().finish();
		   }else {
			DialogUtils.showToast(getActivity(), getResources().getString(R.string.home_edit_failed));
		}
	  }
	}
	@Override
	public UserQueryType getQueryType() {
		return UserQueryType.HOME_INPUT_UI;
	}
		
	@Override
	protected void initHeader() {
		actionBarHelper.setTitle(title);
		String hint=getResources().getString(R.string.home_input_hint);
		((EditText)getView().findViewById(R.id.et_input)).setHint(String.format(hint, title));
		actionBarHelper.showBackButton();
		actionBarHelper.setTextButton(R.string.home_input_confirm, new HomeInputSubmitClickListener(this), LeftOrRight.RIGHT);
	}
	
	@Override
	protected void initViews() {
		inputEdit = (EditText) getView().findViewById(R.id.et_input);
		// A null original value shows an empty field rather than the text "null".
		if (originalValue != null) {
			inputEdit.setText(originalValue);
		} else {
			inputEdit.setText("");
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assumes the fragment came from newInstance; with no arguments, getArguments() is null
		// and the first getString call fails.
		Bundle bundle=getArguments();
		title=bundle.getString("title");
		type=bundle.getString("type");
		userId=bundle.getString("userId");
		originalValue=bundle.getString("originalValue");
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_home_input, container,false);
	}

}
