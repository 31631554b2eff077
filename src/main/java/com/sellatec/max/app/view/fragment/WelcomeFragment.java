/*
 * Builds the welcome pager. There is one page per image in PAGE_IMAGES, each inflated from the
 * same page layout, and the page list goes to WelcomePagerAdapter together with the fragment. Only
 * the last page shows its start button, which is wired to WelcomeStartClickListener.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sellatec.max.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎界面: pages swiped through on the first launch; the last one has the start button.
 */
public class WelcomeFragment extends BaseFragment {

	private static final int[] PAGE_IMAGES = {R.mipmap.welcome_page_1, R.mipmap.welcome_page_2,
			R.mipmap.welcome_page_3};

	@Override
	protected void initViews() {
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		List<View> pages = new ArrayList<View>();
		for (int image : PAGE_IMAGES) {
			View page = inflater.inflate(R.layout.fragment_welcome_page, null);
			((ImageView) page.findViewById(R.id.welcome_image)).setImageResource(image);
			pages.add(page);
		}
		// PAGE_IMAGES must not be empty, or this index is -1 and get throws. The button is made
		// visible only here, so the page layout must keep it hidden for the other pages.
		View startButton = pages.get(pages.size() - 1).findViewById(R.id.welcome_start);
		startButton.setVisibility(View.VISIBLE);
		startButton.setOnClickListener(new WelcomeStartClickListener(this));
		((ViewPager) getView().findViewById(R.id.welcome_pager)).setAdapter(new WelcomePagerAdapter(this, pages));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_welcome, container, false);
	}
}
