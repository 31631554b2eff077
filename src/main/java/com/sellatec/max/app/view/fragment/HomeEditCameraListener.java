package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.util.LogUtils;
import com.sellatec.max.app.util.StorageUtils;
import com.sellatec.max.app.view.widget.SheetItemListener;

class HomeEditCameraListener implements SheetItemListener {
	final HomeEditFragment fragment;

	HomeEditCameraListener(final HomeEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(int position) {
		// 拍照获取图片
		HomeEditFragment.photoFile = StorageUtils.createTempFile(".png");
		// photoFile is static, so it outlives this fragment instance. The same file is handed to
		// takePhoto.
		LogUtils.logInfo("====== mCameraFile: " + HomeEditFragment.photoFile.getAbsolutePath());
		fragment.getNavigator().takePhoto(fragment, HomeEditFragment.photoFile);
	}
}
