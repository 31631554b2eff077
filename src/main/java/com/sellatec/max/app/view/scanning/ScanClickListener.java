/*
 * Handles the scan screen's buttons. btn1 closes the activity. btn2 opens a picker for JPEG
 * images, and the result comes back to the activity with request code 0. btn3 switches the camera
 * torch on or off and swaps the button icon to match.
 */
package com.sellatec.max.app.view.scanning;

import android.content.Intent;
import android.hardware.Camera;
import android.view.View;

import com.sellatec.max.app.R;

/**
 * description: 扫码界面单击事件
 */

class ScanClickListener implements View.OnClickListener {

    final ZBarScannerActivityOld activity;

    ScanClickListener(ZBarScannerActivityOld activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn1:
                activity.finish();
                break;
            // 相册
            case R.id.btn2:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/jpeg");
                activity.startActivityForResult(intent, 0);
                break;
            // 闪光灯开关
            case R.id.btn3:
                // Any exception from getParameters or setParameters is caught and ignored, and the
                // click does nothing further.
                try {
                    if (activity.camera != null) {
                        Camera.Parameters mParams = activity.camera.getParameters();
                        // decodeRequested serves as the torch state here: true means the torch is
                        // on, so this branch turns it off and shows the flash icon. The flag is
                        // flipped only after setParameters returns, so a failure leaves it
                        // unchanged.
                        if (activity.decodeRequested) {
                            activity.button3.setImageResource(R.mipmap.qr_btn_flash);
                            mParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        } else {
                            activity.button3.setImageResource(R.mipmap.qr_btn_noflash);
                            mParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        }
                        activity.camera.setParameters(mParams);
                        activity.decodeRequested = !activity.decodeRequested;
                    }
                } catch (Exception e) {
                    // 相机参数设置失败时忽略
                }

                break;
            default:
                break;
        }
    }
}
