/*
 * Tracks finger movement itself in onTouchEvent, then passes every event on to ListView so normal
 * scrolling still works. The header's height is its layout-param height: moves at the top change
 * it. On release, the header either snaps to headerContentHeight and starts a refresh, or folds to
 * 0. Upward moves at the bottom only add up in pullUpDistance; the footer itself does not move.
 * refreshing and loadingMore block new starts until the matching stop method clears them.
 */
package com.sellatec.max.app.view.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sellatec.max.app.R;

/**
 * ListView with a pull-to-refresh header and a load-more footer. Pulling down at the top past the
 * header's height and releasing refreshes; pulling up at the bottom past the same height and
 * releasing loads more. Each works only while enabled, with the listener handed to
 * setPullRefreshEnable or setPullLoadEnable, and stays busy until stopRefresh, stopLoadMore or
 * stopLoading.
 */
public class XListView extends ListView {
	/**
	 * The header grows by the pulled distance divided by this, so it lags behind the finger.
	 */
	private static final float PULL_RATIO = 1.8f;

	private View headerView;
	private TextView headerHint;
	private TextView headerTime;
	private ProgressBar headerProgress;
	/**
	 * The header's full height, read from a dimension; it is also the upward distance that arms
	 * load-more.
	 */
	private int headerContentHeight;
	private View footerContent;
	private TextView footerHint;
	private ProgressBar footerProgress;
	/**
	 * Makes setup run only once, since several public methods call it.
	 */
	private boolean isSetUp;

	private OnRefreshListener refreshListener;
	private OnLoadMoreListener loadMoreListener;
	private boolean refreshEnabled;
	private boolean loadMoreEnabled;
	private boolean refreshing;
	private boolean loadingMore;
	/**
	 * -1 means no gesture is under way; a release sets it back to -1.
	 */
	private float lastY = -1;
	/**
	 * Upward travel of the current gesture in pixels, added up only while the last row shows.
	 */
	private float pullUpDistance;

	public XListView(Context context) {
		super(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Adds the pull header as the first header view and the load-more footer, once. The pull
	 * setters and setAdapter call it first, so header views added later sit below the pull header.
	 */
	public void setup() {
		if (isSetUp) {
			return;
		}
		isSetUp = true;
		LayoutInflater inflater = LayoutInflater.from(getContext());
		headerView = inflater.inflate(R.layout.view_xlistview_header, this, false);
		headerHint = (TextView) headerView.findViewById(R.id.xlistview_header_hint_textview);
		headerTime = (TextView) headerView.findViewById(R.id.xlistview_header_time);
		headerProgress = (ProgressBar) headerView.findViewById(R.id.xlistview_header_progressbar);
		headerContentHeight = getResources().getDimensionPixelSize(R.dimen.xlistview_header_height);
		// Added as not selectable and with no data, so it does not act as a list item.
		addHeaderView(headerView, null, false);
		// The header starts folded away; pulling opens it.
		setHeaderHeight(0);

		View footerView = inflater.inflate(R.layout.view_xlistview_footer, this, false);
		footerContent = footerView.findViewById(R.id.xlistview_footer_content);
		footerHint = (TextView) footerView.findViewById(R.id.xlistview_footer_hint_textview);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.xlistview_footer_progressbar);
		addFooterView(footerView, null, false);
		// Respects any earlier call that disabled load-more.
		footerContent.setVisibility(loadMoreEnabled ? VISIBLE : GONE);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		setup();
		super.setAdapter(adapter);
	}

	public void setPullRefreshEnable(OnRefreshListener listener) {
		setup();
		refreshListener = listener;
		refreshEnabled = true;
	}

	public void setPullLoadEnable(OnLoadMoreListener listener) {
		setup();
		loadMoreListener = listener;
		loadMoreEnabled = true;
		footerContent.setVisibility(VISIBLE);
	}

	/**
	 * Turns pull-to-refresh back on for the listener given earlier to setPullRefreshEnable.
	 */
	public void enableRefresh() {
		// Stays off when no listener was ever given, so startRefresh is never reached without one.
		refreshEnabled = refreshListener != null;
	}

	public void disableRefresh() {
		refreshEnabled = false;
	}

	public void disableLoadMore() {
		setup();
		loadMoreEnabled = false;
		footerContent.setVisibility(GONE);
	}

	/**
	 * Opens the header and refreshes as if it had been pulled, when pull-to-refresh is enabled. The
	 * refresh runs once the screen is up, since a screen may ask for it while it is being built.
	 */
	public void autoRefresh() {
		if (refreshEnabled && !refreshing) {
			// The header opens at once; only the refresh itself waits.
			setHeaderHeight(headerContentHeight);
			post(new Runnable() {
				@Override
				public void run() {
					// Checked again because a pull may have started a refresh before the posted
					// runnable ran.
					if (!refreshing) {
						startRefresh();
					}
				}
			});
		}
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	public boolean isLoadingMore() {
		return loadingMore;
	}

	public void stopRefresh() {
		if (refreshing) {
			refreshing = false;
			headerProgress.setVisibility(GONE);
			headerHint.setText(R.string.xlistview_header_hint_normal);
			setHeaderHeight(0);
		}
	}

	public void stopLoadMore() {
		if (loadingMore) {
			loadingMore = false;
			footerProgress.setVisibility(GONE);
			footerHint.setText(R.string.xlistview_footer_hint_normal);
			footerHint.setVisibility(VISIBLE);
		}
	}

	public void stopLoading() {
		stopRefresh();
		stopLoadMore();
	}

	/**
	 * The text is shown under the header hint, after the "last refreshed" label.
	 */
	public void setRefreshTime(String time) {
		setup();
		headerTime.setText(time);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (lastY == -1) {
			// A gesture whose down event went elsewhere starts from this point, so its first move
			// causes no jump.
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastY = ev.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				float deltaY = ev.getRawY() - lastY;
				lastY = ev.getRawY();
				if (refreshEnabled && !refreshing && getFirstVisiblePosition() == 0
						&& (getHeaderHeight() > 0 || deltaY > 0)) {
					// Example: a 90 px downward move adds 50 px to the header; upward moves shrink
					// it, but never below 0.
					setHeaderHeight(getHeaderHeight() + (int) (deltaY / PULL_RATIO));
					headerHint.setText(getHeaderHeight() > headerContentHeight
							? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
					// Keeps the list at its top while the header grows, instead of letting it
					// scroll.
					setSelection(0);
				} else if (loadMoreEnabled && !loadingMore && getLastVisiblePosition() == getCount() - 1
						&& deltaY < 0) {
					// deltaY is negative here, so subtracting it adds the upward travel.
					pullUpDistance -= deltaY;
					footerHint.setText(pullUpDistance > headerContentHeight
							? R.string.xlistview_footer_hint_ready : R.string.xlistview_footer_hint_normal);
				}
				break;
			default:
				// Up or cancel: a header pulled past its height refreshes, a shorter pull folds it
				// away; an upward pull past the same height loads more.
				lastY = -1;
				// While refreshing, the header is left at its full height until stopRefresh.
				if (!refreshing && getHeaderHeight() > 0) {
					if (refreshEnabled && getHeaderHeight() > headerContentHeight) {
						setHeaderHeight(headerContentHeight);
						startRefresh();
					} else {
						setHeaderHeight(0);
					}
				}
				if (loadMoreEnabled && !loadingMore && pullUpDistance > headerContentHeight) {
					startLoadMore();
				} else if (footerHint != null && !loadingMore) {
					footerHint.setText(R.string.xlistview_footer_hint_normal);
				}
				// Each gesture starts counting from zero.
				pullUpDistance = 0;
				break;
		}
		// Passing every event on keeps the list scrolling under the pull.
		return super.onTouchEvent(ev);
	}

	private void startRefresh() {
		refreshing = true;
		headerHint.setText(R.string.xlistview_header_hint_loading);
		headerProgress.setVisibility(VISIBLE);
		// The listener runs on the calling thread, inside the touch handling or the posted
		// runnable.
		refreshListener.onRefresh();
	}

	private void startLoadMore() {
		loadingMore = true;
		footerHint.setVisibility(GONE);
		footerProgress.setVisibility(VISIBLE);
		loadMoreListener.onLoadMore();
	}

	private int getHeaderHeight() {
		// Before setup there is no header, so moves count as no pull.
		return headerView == null ? 0 : headerView.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams params = headerView.getLayoutParams();
		// Clamped so that upward moves never give a negative height.
		params.height = Math.max(height, 0);
		headerView.setLayoutParams(params);
	}
}
