package com.sellatec.max.app.view.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sellatec.max.app.R;
import com.sellatec.max.app.view.widget.ActionSheetDialog;

import me.relex.photodraweeview.PhotoDraweeView;

/**
 * Loads a URL through Fresco into a zoomable PhotoDraweeView, with tap, double-tap and long-press
 * handlers.
 */
public class ImageFrescoDetailFragment extends Fragment {
	private String imageUrl;
	PhotoDraweeView photoView;
	Bitmap bitmap;

	public static ImageFrescoDetailFragment newInstance(String imageUrl) {
		final ImageFrescoDetailFragment f = new ImageFrescoDetailFragment();

		final Bundle args = new Bundle();
		args.putString("url", imageUrl);
		f.setArguments(args);

		return f;
	}

	/**
	 * Builds a fresh request on each call. The request carries a CopyPostprocessor tied to this
	 * fragment.
	 */
	private void loadImage() {
		// set image
		final ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl)).setPostprocessor(new CopyPostprocessor(this)).build();
		final PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
		controllerBuilder.setImageRequest(request);
		// Lets the builder reuse the drawee's current controller instead of always creating a new
		// one.
		controllerBuilder.setOldController(photoView.getController());

		// The extra builder call is made only for URLs ending in ".gif", matched case-sensitively.
		if (isGif()) {
			controllerBuilder.setAutoPlayAnimations(true);
		}
		controllerBuilder.setControllerListener(new FrescoDetailControllerListener(this));
		photoView.setController(controllerBuilder.build());
	}

	private boolean isGif() {
		return !TextUtils.isEmpty(imageUrl) && imageUrl.endsWith(".gif");
	}

	final void showSaveDialog() {
		final ActionSheetDialog actionSheetDialog = new ActionSheetDialog(getActivity());
		actionSheetDialog.addSheetItem(getString(R.string.chat_save_image), null, new FrescoImageSaver(this));
		actionSheetDialog.show();
	}

	/**
	 * Loading starts only after onCreateView has assigned photoView.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadImage();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageUrl = getArguments() != null ? getArguments().getString("url") : null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_image_detail, container, false);
		photoView = (PhotoDraweeView) view.findViewById(R.id.drawee);
		photoView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		// The hierarchy is built from container.getResources(), so this fragment must be inflated
		// into a non-null container. Images are fit-centred, with a progress bar drawable centred
		// while loading.
		final GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(container.getResources())
				.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
				.setProgressBarImage(new ProgressBarDrawable(), ScalingUtils.ScaleType.CENTER)
				.build();
		photoView.setHierarchy(hierarchy);
		photoView.setOnDoubleTapListener(new FrescoDetailDoubleTapListener(this));
		photoView.setOnPhotoTapListener(new FrescoDetailTapListener(this));
		photoView.setOnLongClickListener(new FrescoDetailLongClickListener(this));
		return view;
	}
}
