/*
 * Full-screen viewer for one image URL, taken from the url argument. onCreateView builds both a
 * zoomable ImageView and a Fresco drawee with their tap listeners. Once the activity is created, a
 * URL ending in .gif goes to the drawee with autoplay, and any other URL goes to the ImageView
 * through Universal Image Loader. showSaveDialog offers a one-item sheet that saves a given uri.
 */
package com.sellatec.max.app.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.max.app.R;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.view.widget.ActionSheetDialog;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片大图查看
 * 
 */
public class ImageDetailFragment extends Fragment {
	String imageUrl;
	ImageView imageView;
	private SimpleDraweeView frescoView;
	ProgressBar progressBar;
	PhotoViewAttacher photoView;

	/**
	 * GIF path: hides the zoomable ImageView and the progress bar and lets Fresco play the
	 * animation as soon as it loads.
	 */
	private void loadAnimatedImage() {
		// show gif image
		imageView.setVisibility(View.GONE);
		frescoView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);

		final ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl)).build();
		final DraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(request).setAutoPlayAnimations(true).build();
		frescoView.setController(controller);
	}

	final void showSaveDialog(final String uri) {
		final ActionSheetDialog actionSheetDialog = new ActionSheetDialog(getActivity());
		// The sheet has a single save item, which passes uri to LocalImageSaver.
		actionSheetDialog.addSheetItem(getString(R.string.chat_save_image), null, new LocalImageSaver(this, uri));
		actionSheetDialog.showSheet();
	}

	private void loadStaticImage() {
		// show image
		imageView.setVisibility(View.VISIBLE);
		frescoView.setVisibility(View.GONE);
		// Loaded with the gallery display options; ImageLoadListener receives the load callbacks.
		ImageLoader.getInstance().displayImage(imageUrl, imageView, ImageUtils.getGalleryOptions(), new ImageLoadListener(this));
	}

	private boolean isGif() {
		// Case-sensitive suffix test: ".GIF", or a URL with a query string after .gif, takes the
		// static path, as do null and empty URLs.
		return !TextUtils.isEmpty(imageUrl) && imageUrl.endsWith(".gif");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so both views exist before either path touches them.
		if (isGif()) {
			loadAnimatedImage();
		} else {
			loadStaticImage();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Missing arguments leave the URL null, which isGif treats as not a GIF.
		imageUrl = getArguments() != null ? getArguments().getString("url") : null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.image_detail_fragment, container, false);
		imageView = (ImageView) view.findViewById(R.id.image);
		photoView = new PhotoViewAttacher(imageView);

		imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		// Zoom steps: a medium level at 2x and a maximum of 10x.
		photoView.setMediumScale(2f);
		photoView.setMaximumScale(10f);

		photoView.setOnDoubleTapListener(new ImageDetailDoubleTapListener(this,photoView));
		photoView.setOnPhotoTapListener(new ImageDetailTapListener(this));
		photoView.setOnLongClickListener(new ImageDetailLongClickListener(this));
		progressBar = (ProgressBar) view.findViewById(R.id.loading);
		frescoView = (SimpleDraweeView) view.findViewById(R.id.drawee);
		// On the animated view, a long press goes to its own listener and a plain tap goes to a
		// close listener.
		frescoView.setOnLongClickListener(new ImageDetailNoopLongClickListener(this));
		frescoView.setOnClickListener(new ImageDetailCloseClickListener(this));
		return view;
	}
}
