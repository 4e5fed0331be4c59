/*
 * Shows the game's top bar, which holds a level label, a coin count and a back button. It fills
 * them from AppPreferences and styles them from the app's Config. onAttach runs before
 * onCreateView and keeps the host activity and its click listener. onCreateView then hands that
 * listener to the back button and the coin image. onResume and updateCoins refresh the labels from
 * the stored values, so the bar shows changes made elsewhere.
 */
package com.zenladex.namethatpic.ui;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenladex.namethatpic.NameTheThatPicApp;
import com.zenladex.namethatpic.R;
import com.zenladex.namethatpic.util.AppPreferences;
import com.zenladex.namethatpic.util.Config;

public class TopInfoFragment extends Fragment {

	private TextView mLblLevel;
	private TextView mLblCoins;
	private RelativeLayout topPanel;
	private Button mBtnGoBack;
	private AppPreferences mPreferences;
	private Activity mActivity;
	private View.OnClickListener mListener;
	private ImageView mImageViewBuyGold;

	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The views found here are kept in fields that onResume and updateCoins write to later.
		final View view = inflater.inflate(R.layout.fragment_top_info, container);
		Config config = ((NameTheThatPicApp) getActivity().getApplication()).getConfig();
		mLblLevel = (TextView) view.findViewById(R.id.lblGameLevel);
		mLblCoins = (TextView) view.findViewById(R.id.lblCoins);
		topPanel = (RelativeLayout) view.findViewById(R.id.topPanel);
		mBtnGoBack = (Button) view.findViewById(R.id.btnGoBack);
		
		// Relies on onAttach having set mActivity. Only a GameActivity host gets a visible,
		// clickable back button. A StartActivity host hides it but keeps its space, and any other
		// host leaves the layout's own visibility.
		if (mActivity instanceof GameActivity) {
			if(config.getBtnBack() != null) setBackgroundDrawable(mBtnGoBack, config.getBtnBack());
			mBtnGoBack.setVisibility(View.VISIBLE);
			mBtnGoBack.setOnClickListener(mListener);
		} else if (mActivity instanceof StartActivity) {
			mBtnGoBack.setVisibility(View.INVISIBLE);
		}
		
		Typeface fontType = Typeface.createFromAsset(getActivity()
				.getAssets(), AppPreferences.FONT_TOP_INFO);
		mLblLevel.setTypeface(fontType);
        
		mImageViewBuyGold = (ImageView) view.findViewById(R.id.imageViewOpenBuyGold);
        // Shares the host's listener with the back button. If the host does not implement
        // View.OnClickListener, the listener is null and neither view reacts to clicks.
        mImageViewBuyGold.setOnClickListener(mListener);
        // Each Config drawable is optional, and a null one keeps whatever the layout already sets.
        if(config.getCoinsImage() != null) mImageViewBuyGold.setImageDrawable(config.getCoinsImage());
        if(config.getPtnBgActionbar() != null) setBackgroundDrawable(topPanel, config.getPtnBgActionbar());
		return view;
	}

	/**
	 * Skips null drawables. setBackground exists only from API 16 (Jelly Bean), so older devices
	 * go through the deprecated setBackgroundDrawable.
	 */
	private void setBackgroundDrawable(View view, Drawable drawable) {
		if(drawable != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				view.setBackground(drawable);
			} else {
				view.setBackgroundDrawable(drawable);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// For example, a stored level of 3 shows "QUESTION 3". With nothing stored, the bar shows
		// level 0 and the default 200 coins.
		mLblLevel.setText(AppPreferences.LEVEL_PREFIX + mPreferences.getLevel());
		mLblCoins.setText(String.valueOf(mPreferences.getCoins()));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mPreferences = new AppPreferences(activity);
		mActivity = activity;
		try {
			// A host that does not implement the interface is only logged, and mListener stays
			// null.
			mListener = (View.OnClickListener) activity;
		} catch (ClassCastException e) {
			Log.d("Error", "Error casting listener in TopInfoFragment");
		}
	}

	/**
	 * Must run after onCreateView, which assigns mLblCoins.
	 */
	public void updateCoins() {
		mLblCoins.setText(String.valueOf(mPreferences.getCoins()));
	}
}
