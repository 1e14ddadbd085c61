/*
 * A settings screen with a notification switch and a clear-cache button. The switch starts from
 * the stored settingNotification flag, false if it was never written, and writes each change
 * straight back; the button has the application clear its cache and then shows a short toast
 * saying the cache was cleared.
 */
package com.elbenor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import com.elbenor.app.MyApp;
import com.elbenor.fanlibao.R;
import com.elbenor.util.DeviceInfo;
import com.elbenor.util.Prefs;

public class SettingActivity extends Activity implements
		CompoundButton.OnCheckedChangeListener, View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		Switch notification = (Switch) findViewById(R.id.setting_notification);
		notification.setChecked(Prefs.getBoolean(this, "settingNotification"));
		notification.setOnCheckedChangeListener(this);
		findViewById(R.id.setting_clear_cache).setOnClickListener(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		Prefs.put(this, "settingNotification", isChecked);
	}

	@Override
	public void onClick(View view) {
		((MyApp) getApplication()).clearCache();
		DeviceInfo.showToast(this, "缓存已清除", Toast.LENGTH_SHORT);
	}

}
