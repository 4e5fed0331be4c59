package com.zenladex.namethatpic.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.zenladex.namethatpic.NameTheThatPicApp;
import com.zenladex.namethatpic.R;
import com.zenladex.namethatpic.util.AppPreferences;
import com.zenladex.namethatpic.util.Config;

/**
 * Game screen: top bar with its back button over the themed background.
 */
public class GameActivity extends FragmentActivity implements View.OnClickListener {

	private AppPreferences mPreferences;
	private Config mConfig;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game);
		mPreferences = new AppPreferences(this);
		mConfig = ((NameTheThatPicApp) getApplication()).getConfig();
		View root = findViewById(R.id.layoutGame);
		if (mConfig.getBgLevel() != null) {
			root.setBackground(mConfig.getBgLevel());
		} else {
			root.setBackgroundResource(mPreferences.getCurrentBackground());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnGoBack:
			AppPreferences.startActivity(this, StartActivity.class, null);
			break;
		}
	}
}
