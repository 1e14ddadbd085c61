/*
 * Stacks a 60dp header with a hint line and a last-updated line above a child made by the
 * subclass, hidden by a top padding of minus the header height. A downward drag that begins with
 * the child at its top moves that padding; releasing past the header height shows the refreshing
 * hint and calls the listener, and the header stays open until onPullDownRefreshComplete runs.
 */
package com.qixiaokeji.pulldownrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

// A header above the refreshable view; pulling it down past its height refreshes
public abstract class PullToRefreshBase extends LinearLayout {

	private final TextView hintView;
	private final TextView lastUpdatedView;
	private final View refreshableView;
	private final int headerHeight;
	private final int touchSlop;
	private OnRefreshListener listener;
	private boolean pullRefreshEnabled = true;
	private float downY;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// 60dp in pixels, truncated: 120 at density 2, 90 at density 1.5.
		headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		LinearLayout header = new LinearLayout(context);
		header.setOrientation(VERTICAL);
		hintView = new TextView(context);
		lastUpdatedView = new TextView(context);
		header.addView(hintView);
		header.addView(lastUpdatedView);
		addView(header, LayoutParams.MATCH_PARENT, headerHeight);
		// This call runs inside the base constructor, before any subclass field is assigned, so an
		// override must not use subclass state.
		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		onPullDownRefreshComplete();
	}

	protected abstract View createRefreshableView(Context context, AttributeSet attrs);

	protected abstract boolean isReadyForPullDown();

	public View getRefreshableView() {
		return refreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnabled(boolean enabled) {
		this.pullRefreshEnabled = enabled;
	}

	public void setLastUpdatedLabel(CharSequence label) {
		lastUpdatedView.setText(label);
	}

	public void onPullDownRefreshComplete() {
		setPadding(0, -headerHeight, 0, 0);
		hintView.setText("下拉刷新");
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		}
		// Steals the gesture only once the finger is more than the touch slop below its down point
		// and the child is at its top.
		return pullRefreshEnabled && event.getAction() == MotionEvent.ACTION_MOVE
				&& event.getY() - downY > touchSlop && isReadyForPullDown();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!pullRefreshEnabled) {
			return false;
		}
		int pulled = (int) (event.getY() - downY);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			return isReadyForPullDown();
		case MotionEvent.ACTION_MOVE:
			// The header tracks the finger: with a 120 px header a 50 px pull gives padding -70, a
			// 150 px pull gives 30 and the release hint, and an upward drag clamps at -120.
			setPadding(0, Math.max(pulled, 0) - headerHeight, 0, 0);
			hintView.setText(pulled > headerHeight ? "松开刷新" : "下拉刷新");
			return true;
		case MotionEvent.ACTION_UP:
			// Without a listener even a long pull just hides the header again.
			if (pulled > headerHeight && listener != null) {
				setPadding(0, 0, 0, 0);
				hintView.setText("正在刷新");
				listener.onPullDownToRefresh(this);
			} else {
				onPullDownRefreshComplete();
			}
			return true;
		}
		return false;
	}

	public interface OnRefreshListener {
		public void onPullDownToRefresh(PullToRefreshBase refreshView);

		public void onPullUpToRefresh(PullToRefreshBase refreshView);
	}

}
