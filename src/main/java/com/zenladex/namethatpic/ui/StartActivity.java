/*
 * Sets up the launcher screen. The background comes from the config or the saved theme, the play
 * button may take the config's drawable, and three theme fragments are added to layoutThemes.
 * Every click, including those from the theme images and the coin panel, lands in onClick, which
 * starts the game, flips the saved sound setting, stores the chosen theme, or opens and closes the
 * buy-gold overlay.
 */
package com.zenladex.namethatpic.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zenladex.namethatpic.NameTheThatPicApp;
import com.zenladex.namethatpic.R;
import com.zenladex.namethatpic.util.AppPreferences;
import com.zenladex.namethatpic.util.Config;

/**
 * Launcher screen: top bar, play button, sound switch, the three themes and the buy-gold list.
 */
public class StartActivity extends FragmentActivity implements View.OnClickListener {

	/**
	 * Order matters: a tap on the i-th theme saves i + 1, so the first drawable is theme 1.
	 */
	private static final int[] THEMES = { R.drawable.background_1, R.drawable.background_2,
			R.drawable.background_3 };

	private AppPreferences mPreferences;
	private Config mConfig;
	private Button mBtnSound;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		mPreferences = new AppPreferences(this);
		mConfig = ((NameTheThatPicApp) getApplication()).getConfig();
		applyBackground();

		Button btnPlay = (Button) findViewById(R.id.btnPlay);
		if (mConfig.getBtnPlay() != null) btnPlay.setBackground(mConfig.getBtnPlay());
		btnPlay.setOnClickListener(this);
		mBtnSound = (Button) findViewById(R.id.btnSound);
		mBtnSound.setOnClickListener(this);
		showSoundSetting();

		// After a recreation the fragment manager restores the theme fragments itself; adding them
		// again would double them.
		if (savedInstanceState == null) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			for (int theme : THEMES) {
				transaction.add(R.id.layoutThemes, ChooseThemeFragment.newInstance(theme, this));
			}
			transaction.commit();
		}
	}

	private void applyBackground() {
		View root = findViewById(R.id.layoutStart);
		if (mConfig.getBgFirst() != null) {
			root.setBackground(mConfig.getBgFirst());
		} else {
			root.setBackgroundResource(mPreferences.getCurrentBackground());
		}
	}

	private void showSoundSetting() {
		mBtnSound.setText(mPreferences.canPlaySound() ? R.string.sound_on : R.string.sound_off);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnPlay:
			AppPreferences.startActivity(this, GameActivity.class, null);
			break;
		case R.id.btnSound:
			mPreferences.setSoundSettings(!mPreferences.canPlaySound());
			showSoundSetting();
			break;
		case R.id.imgTheme:
			ViewGroup themes = (ViewGroup) findViewById(R.id.layoutThemes);
			for (int i = 0; i < themes.getChildCount(); i++) {
				// Each theme fragment's view has its own imgTheme, so the tapped one is found by
				// its position among the children of layoutThemes.
				if (themes.getChildAt(i).findViewById(R.id.imgTheme) == v) {
					mPreferences.setSelectedBackground(i + 1);
				}
			}
			// Reapplied at once, though a config background still wins over the chosen theme.
			applyBackground();
			break;
		case R.id.imageViewOpenBuyGold:
			BuyGoldFragment.showOverlay(this, new BuyGoldFragment());
			break;
		case R.id.buttonHintCloseBuyGold:
			BuyGoldFragment.closeOverlay(this);
			break;
		}
	}
}
