/*
 * SurfaceView set up for camera preview: placed in the media overlay layer so it draws above
 * another SurfaceView in the window, with the push-buffer type older platforms need.
 */
package com.sellatec.max.app.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

public class PreviewSurfaceView extends SurfaceView {

	public PreviewSurfaceView(Context context) {
		this(context,null);
	}
	
	public PreviewSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		//将surface放在SurfaceFlinger的MediaOverlay层
		setZOrderMediaOverlay(true);		
		
		SurfaceHolder surfaceHolder = this.getHolder();
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}
	
	/**
	 * Makes the view square, re-applying layout params only when a side differs so no needless
	 * layout pass is triggered; the view must already have layout params.
	 */
	private void setLayoutSize(int size){
		ViewGroup.LayoutParams params = getLayoutParams();
		if(params.width != size || params.height != size){
			params.width = size;
			params.height = size;
			setLayoutParams(params);
		}
	}

}
