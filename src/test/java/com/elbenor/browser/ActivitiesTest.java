/*
 * Robolectric tests of the home, detail and settings activities, driven mostly through the bridge
 * and view helpers of BrowserFragmentTest: start counting, menu switching, reloads on login and
 * logout, opening detail pages, and the settings switch and cache clearing. Each test starts its
 * own MainActivity, and bridge calls are followed by idle() where their result is checked in
 * views.
 */
package com.elbenor.browser;

import static com.elbenor.browser.BrowserFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbenor.activity.DetailActivity;
import com.elbenor.activity.MainActivity;
import com.elbenor.activity.SettingActivity;
import com.elbenor.app.MyApp;
import com.elbenor.fanlibao.R;
import com.elbenor.util.Prefs;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {

	/**
	 * The application has already been created once, so the count is 1 with notification on; a
	 * second onCreate after turning it off counts 2 and leaves it off, so notification is switched
	 * on only at the first start.
	 */
	@Test
	public void startsAreCountedAndNotificationIsTurnedOnAtTheFirst() {
		MyApp app = (MyApp) RuntimeEnvironment.getApplication();
		assertEquals(1, Prefs.getInt(app, "numberOfstarts"));
		assertTrue(Prefs.getBoolean(app, "settingNotification"));
		Prefs.put(app, "settingNotification", false);
		app.onCreate();
		assertEquals(2, Prefs.getInt(app, "numberOfstarts"));
		assertFalse(Prefs.getBoolean(app, "settingNotification"));
	}

	@Test
	public void opensOnHomePageAndMenuShowsItemPages() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		ViewGroup pages = (ViewGroup) activity.findViewById(R.id.container);
		assertEquals("http://shop.example/", shadowOf(webView(pages.getChildAt(0))).getLastLoadedUrl());
		assertEquals("返利商城", ((TextView) activity.findViewById(R.id.actionbar_title)).getText());
		assertEquals(3, ((ViewGroup) activity.findViewById(R.id.menu)).getChildCount());
		// gomenu(2) from the page has the same effect as the third menu button: page 2 becomes
		// visible with its URL loaded, and page 0 becomes GONE.
		bridge(activity).gomenu(2);
		idle();
		assertEquals(View.GONE, pages.getChildAt(0).getVisibility());
		assertEquals(View.VISIBLE, pages.getChildAt(2).getVisibility());
		assertEquals("http://shop.example/user.html", shadowOf(webView(pages.getChildAt(2))).getLastLoadedUrl());
	}

	@Test
	public void loginAndLogoutReloadMenuPages() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		ViewGroup pages = (ViewGroup) activity.findViewById(R.id.container);
		bridge(activity).login();
		bridge(activity).logout();
		idle();
		for (int i = 0; i < pages.getChildCount(); i++) {
			// Two reloads per page: one from login and one from logout, on every page in the
			// container.
			assertEquals(2, shadowOf(webView(pages.getChildAt(i))).getReloadInvocations());
		}
	}

	@Test
	public void newopenOpensDetailPageThatBackAndCloseFinish() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// Types 2 and 12 both give a detail page that loads the passed URL, shows the right bar
		// button and finishes from the left one.
		for (int type : new int[] { 2, 12 }) {
			bridge(activity).newopen("http://shop.example/d.html", type);
			Intent intent = shadowOf(activity).getNextStartedActivity();
			DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
			assertEquals("http://shop.example/d.html",
					shadowOf(webView(detail.getWindow().getDecorView())).getLastLoadedUrl());
			assertEquals(View.VISIBLE, detail.findViewById(R.id.actionbar_menu_right).getVisibility());
			detail.findViewById(R.id.actionbar_menu_left).performClick();
			assertTrue(detail.isFinishing());
		}
		// With the bridge bound to a page on another host, newopen starts no activity.
		bridge(activity, "http://other.example/").newopen("http://other.example/d.html", 2);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void settingsSwitchNotificationAndClearCache() throws Exception {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		bridge(activity).setmyapp();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
		View notification = settings.findViewById(R.id.setting_notification);
		// Notification is on after the first start, so the first click turns it off and the second
		// turns it back on.
		notification.performClick();
		assertFalse(Prefs.getBoolean(settings, "settingNotification"));
		notification.performClick();
		assertTrue(Prefs.getBoolean(settings, "settingNotification"));
		File folder = new File(settings.getCacheDir(), "images");
		folder.mkdirs();
		File file = new File(folder, "a.png");
		file.createNewFile();
		settings.findViewById(R.id.setting_clear_cache).performClick();
		// Clearing removes files inside the images cache folder but keeps the folder itself.
		assertFalse(file.exists());
		assertTrue(folder.exists());
		assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
	}

}
