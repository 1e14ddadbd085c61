/*
 * Pulling down calls the fragment's reload, which picks how to recover; pulling up does nothing.
 */
package com.elbenor.browser;

import com.qixiaokeji.pulldownrefresh.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener {
	final BrowserFragment fragment;

	RefreshListener(BrowserFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		fragment.reload();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
	}

}
