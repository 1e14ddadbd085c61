// Stand-in for the share SDK (a social network's sign-in and posting service, not rebuilt here):
// a share hands its title, text and URL to the system's share sheet.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public class Platform {

	private final Context context;
	private PlatformActionListener listener;

	Platform(Context context) {
		this.context = context;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void share(ShareParams params) {
		String link = params.url != null ? params.url : params.titleUrl;
		String text = params.text == null ? link
				: link == null || params.text.contains(link) ? params.text
				: params.text + " " + link;
		if (params.title == null && text == null) {
			listener.onError(this, 0, new Throwable("nothing to share"));
			return;
		}
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_SUBJECT, params.title)
				.putExtra(Intent.EXTRA_TEXT, text)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(send);
		listener.onComplete(this, 0, new HashMap<String, Object>());
	}

	public static class ShareParams {
		String title, text, url, titleUrl;

		public void setShareType(int shareType) {
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setText(String text) {
			this.text = text;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setTitleUrl(String titleUrl) {
			this.titleUrl = titleUrl;
		}

		/**
		 * The image URL is dropped here, as are the share type, site and site URL below, whereas
		 * ShareSDK's params keep them for the post.
		 */
		public void setImageUrl(String imageUrl) {
		}

		public void setSiteUrl(String siteUrl) {
		}

		public void setSite(String site) {
		}
	}

}
