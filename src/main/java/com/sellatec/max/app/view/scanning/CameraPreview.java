/*
 * Hosts a SurfaceView for the camera preview and wires a camera to it through SurfaceHolder
 * callbacks. setCamera stores the camera and reads its supported preview sizes, and onMeasure
 * picks the size closest to the measured view. surfaceCreated sets portrait orientation and the
 * preview display, and surfaceChanged applies the chosen size, installs the frame callback, starts
 * the preview and one autofocus. surfaceDestroyed stops focus and preview; this class never
 * releases the camera.
 */
package com.sellatec.max.app.view.scanning;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.os.Build;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 预览界面，实现预览并且返回结果
 *
 */
@SuppressWarnings("deprecation")
class CameraPreview extends ViewGroup implements SurfaceHolder.Callback {
	private final String tag = "CameraPreview";
	SurfaceView surfaceView;
	SurfaceHolder surfaceHolder;
	/**
	 * Chosen in onMeasure and applied in surfaceChanged, so a measure pass with supportedSizes set
	 * must run before the surface changes.
	 */
	Size previewSize;
	List<Size> supportedSizes;
	Camera camera;
	Camera.PreviewCallback previewCallback;
	Camera.AutoFocusCallback autoFocusCallback;

	CameraPreview(Context context, Camera.PreviewCallback previewCallback, Camera.AutoFocusCallback autoFocusCallback) {
		super(context);

		this.previewCallback = previewCallback;
		this.autoFocusCallback = autoFocusCallback;

		surfaceView = new SurfaceView(context);
		addView(surfaceView);

		// Install a SurfaceHolder.Callback so we get notified when the
		// underlying surface is created and destroyed.
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(this);
		// Push buffers are needed for camera preview surfaces on old platform versions; newer
		// versions ignore this call and set the type themselves.
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	/**
	 * 找到最适合的相机尺寸
	 */
	private Size findBestPreviewSize(List<Size> sizes, int width, int height) {
		Size bestSize = null;
		double minDiff = Double.MAX_VALUE;

		// Example: a 1280x720 view gives a target ratio of about 1.78; sizes 1920x1080 and
		// 1280x720 both pass the 0.1 ratio tolerance, and 1280x720 wins with a height difference
		// of 0.
		double targetRatio = (double) width / height;
		if (sizes == null)
			return bestSize;

		// Try to find an size match aspect ratio and size
		for (Size size : sizes) {
			double ratio = (double) size.width / size.height;
			if (Math.abs(ratio - targetRatio) > 0.1)
				continue;
			if (Math.abs(size.height - height) < minDiff) {
				bestSize = size;
				minDiff = Math.abs(size.height - height);
			}
		}

		// 如果没有找到适合的尺寸，则使用最接近的尺寸进行预览
		if (bestSize == null) {
			minDiff = Double.MAX_VALUE;
			for (Size size : sizes) {
				if (Math.abs(size.height - height) < minDiff) {
					bestSize = size;
					minDiff = Math.abs(size.height - height);
				}
			}
		}

		return bestSize;
	}

	/**
	 * Hide the preview on screen.
	 */
	public void hideSurface()
	{
		surfaceView.setVisibility(View.INVISIBLE);
	}

	/**
	 * Store camera and read its supported preview sizes
	 */
	public void setCamera(Camera camera)
	{
		this.camera = camera;
		if (this.camera != null)
		{
			// Sizes are read once per camera, and requestLayout triggers onMeasure so previewSize
			// is chosen from them.
			supportedSizes = this.camera.getParameters()
					.getSupportedPreviewSizes();
			requestLayout();
		}
	}

	protected void setCameraDisplayOrientation(Camera camera,
											   int angle) {

		@SuppressWarnings("rawtypes")
		Method downPolymorphic;
		try {
			// Calls setDisplayOrientation(int) by reflection; if the method is absent or the call
			// fails, the exception is swallowed and the orientation is left as it was.
			downPolymorphic = camera.getClass().getMethod("setDisplayOrientation", new Class[] {int.class});
			if (downPolymorphic != null)
				downPolymorphic.invoke(camera, new Object[] {angle});
		} catch (Exception e1) {
		}
	}

	/**
	 * Show the preview on the screen.
	 */
	public void showSurface()
	{
		surfaceView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		// Only the first child, the SurfaceView, is laid out to fill this view, and only when
		// the bounds changed.
		if (changed && getChildCount() > 0)
		{
			final View child = getChildAt(0);

			child.layout(0, 0, r - l, b - t);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// resolveSize takes the parent's size under an exact or at-most spec, so the preview size
		// is matched against the space the view actually gets.
		final int width = resolveSize(getSuggestedMinimumWidth(),
				widthMeasureSpec);
		final int height = resolveSize(getSuggestedMinimumHeight(),
				heightMeasureSpec);
		setMeasuredDimension(width, height);

		if (supportedSizes != null)
			previewSize = findBestPreviewSize(supportedSizes, width, height);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h)
	{
		// With no surface or no camera there is nothing to configure, so the preview is not
		// started.
		if (holder.getSurface() == null || camera == null)
			return;

		try
		{
			Camera.Parameters parameters = camera.getParameters();
			parameters.setPreviewSize(previewSize.width, previewSize.height);
			requestLayout();

			camera.setParameters(parameters);

			// Frames go to the activity's preview callback, and autoFocus starts a single focus
			// cycle whose callback was given to the constructor.
			camera.setPreviewCallback(previewCallback);
			camera.startPreview();
			camera.autoFocus(autoFocusCallback);
		}
		catch (RuntimeException e)
		{
			Log.e(tag, "RuntimeException caused by setPreviewDisplay()", e);
		}
	}

	/**
	 * Called when the surface is created.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		try
		{
			if(camera != null) {
				// Build.VERSION.SDK is a string, so it is parsed. API 8 and up rotates through
				// setDisplayOrientation; older versions set orientation and rotation parameters
				// instead.
				if(Integer.parseInt(Build.VERSION.SDK) >= 8) {
					setCameraDisplayOrientation(camera, 90);
				}else{
					Camera.Parameters parameters = camera.getParameters();
					parameters.set("orientation", "portrait");
					parameters.set("rotation", 90);
					camera.setParameters(parameters);
				}

				if (camera == null)
				{
					throw new IOException();
				}
				camera.setPreviewDisplay(holder);
			}

		}
		catch (IOException exception)
		{
			Log.e(tag, "IOException caused by setPreviewDisplay()", exception);
		}
		catch (RuntimeException e)
		{
			Log.e(tag, "RuntimeException caused by setPreviewDisplay()", e);
		}
	}

	/**
	 * Called when the surface is destroyed.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		// Surface will be destroyed when we return, so stop the preview.
		if (camera != null)
		{
			// Focus is cancelled before the preview stops, so no focus callback is left pending
			// against a stopped preview.
			camera.cancelAutoFocus();

			camera.stopPreview();
		}
	}

}
