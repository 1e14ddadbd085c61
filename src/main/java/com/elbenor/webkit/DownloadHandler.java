/*
 * Each download becomes an ACTION_VIEW intent on the bare URL, started from the given context; the
 * user agent, content disposition, MIME type and length are all ignored.
 */
package com.elbenor.webkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

// Opens a download link in the system's viewer for it
public class DownloadHandler implements DownloadListener {

	private final Context context;

	public DownloadHandler(Context context) {
		this.context = context;
	}

	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

}
