/*
 * Zoomable viewer for a bundled drawable given by resource id, passed as an int under the url key.
 * onCreate reads the id, and onActivityCreated applies it after onCreateView has attached the zoom
 * handler.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.sellatec.max.app.R;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片大图查看
 * 
 */
public class ImageDetailResidFragment extends Fragment {
	private int imageRes;
	private ImageView imageView;
	private PhotoViewAttacher photoView;
	private ProgressBar progressBar;

	public static ImageDetailResidFragment newInstance(int imageRes) {
		final ImageDetailResidFragment f = new ImageDetailResidFragment();

		final Bundle args = new Bundle();
		// The int id is stored under url, the same key that onCreate reads.
		args.putInt("url", imageRes);
		f.setArguments(args);

		return f;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		imageView.setImageResource(imageRes);
		// update() makes the attacher recompute its display matrix for the drawable just set.
		photoView.update();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Missing arguments give 0.
		imageRes = getArguments() != null ? getArguments().getInt("url") : 0;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.image_detail_fragment, container, false);
		imageView = (ImageView) view.findViewById(R.id.image);
		photoView = new PhotoViewAttacher(imageView);
		// Photo taps go to ImageDetailTapListener2, which is given this fragment.
		photoView.setOnPhotoTapListener(new ImageDetailTapListener2(this));
		progressBar = (ProgressBar) view.findViewById(R.id.loading);
		return view;
	}
}
