/*
 * Fragment that shows one theme image, taken from the resource id passed to newInstance, and
 * forwards clicks on that image to an outside listener. The listener comes from newInstance, or
 * from the host activity in onAttach when the activity implements View.OnClickListener.
 */
package com.zenladex.namethatpic.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenladex.namethatpic.R;

public class ChooseThemeFragment extends Fragment implements View.OnClickListener {

	private ImageView mImg;
	private View.OnClickListener mOnClickListener;
	private int mResId = 0;

	@Override
	public void onAttach(Activity activity) {

		super.onAttach(activity);
		// onAttach runs after newInstance, so a host activity that implements View.OnClickListener
		// replaces the listener given there; if the cast fails, the earlier listener is kept.
		try {
			mOnClickListener = (View.OnClickListener) activity;

		} catch (ClassCastException e) {
			Log.d("Error", "Error casting listener in ResultFragment");
		}
	}


	public static ChooseThemeFragment newInstance(int resId, View.OnClickListener listener) {
		ChooseThemeFragment f = new ChooseThemeFragment();
		Bundle args = new Bundle();
		args.putInt("resId", resId);
		f.setArguments(args);
		// The listener is held in a field and not in the arguments; onAttach sets it again from the
		// activity when the fragment is recreated from saved state.
		f.mOnClickListener = listener;

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without arguments, mResId falls back to 1.
		mResId = getArguments() != null ? getArguments().getInt("resId") : 1;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_choose_theme, container, false);
		mImg = (ImageView) rootView.findViewById(R.id.imgTheme);
		mImg.setImageResource(mResId);
		// The image gets whichever listener is held when the view is created.
		mImg.setOnClickListener(mOnClickListener);
		rootView.setOnClickListener(this);

		return rootView;
	}

	@Override
	public void onClick(View v) {


	}

}
