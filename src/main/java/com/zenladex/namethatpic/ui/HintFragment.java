/*
 * Fragment with the hint controls: reveal letters, remove letters and close, drawn over a
 * background taken from AppPreferences. All three button clicks go to the host activity as a
 * View.OnClickListener, and each hint button is enabled only while its used flag is unset. The
 * framework calls onAttach before onCreateView, so the listener is already set when initUI wires
 * the buttons.
 */
package com.zenladex.namethatpic.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zenladex.namethatpic.R;
import com.zenladex.namethatpic.util.AppPreferences;

public class HintFragment extends Fragment implements View.OnClickListener {

    private View.OnClickListener mListener;
    private RelativeLayout mLayoutHintControls;
    private Button btnRemoveLetters;
    private Button btnRevealLetters;
    private Button btnHintCloseFragment;
    private AppPreferences mPreferences;
    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_hint, container, false);

        // Preferences are loaded after inflation and before initUI, which reads them for the
        // background and the button states.
        mPreferences = new AppPreferences(getActivity());

        initUI();

        return mView;

    }

    private void initUI() {
        btnRevealLetters = (Button) mView.findViewById(R.id.buttonRevealLetters);
        btnRemoveLetters = (Button) mView.findViewById(R.id.buttonRemoveLetters);
        btnHintCloseFragment = (Button) mView.findViewById(R.id.buttonHintCloseBuyGold);
        // The close button moves to the top of its parent's drawing order, so other views in the
        // layout do not cover it.
        btnHintCloseFragment.bringToFront();
        mLayoutHintControls = ((RelativeLayout) mView.findViewById(R.id.layoutHintControls));
        mLayoutHintControls.setBackgroundResource(mPreferences.getCurrentHintBackground());

        btnRevealLetters.setOnClickListener(mListener);
        btnRemoveLetters.setOnClickListener(mListener);
        btnHintCloseFragment.setOnClickListener(mListener);

        initTheHintButtons();

        // Giving the root view a click listener makes it clickable, so taps on the background are
        // consumed by the empty handler and do not reach the views underneath.
        mView.setOnClickListener(this);
    }

    private void initTheHintButtons() {
        // Each flag sets the enabled state on both branches, so every button matches its stored
        // flag whenever this view is built.
        if (mPreferences.getHintRemoveButtonWasUsed()) {
            btnRemoveLetters.setEnabled(false);
        } else {
            btnRemoveLetters.setEnabled(true);
        }

        if (mPreferences.getHintRevealButtonWasUsed()) {
            btnRevealLetters.setEnabled(false);
        } else {
            btnRevealLetters.setEnabled(true);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (View.OnClickListener) activity;
        } catch (ClassCastException e) {
            Log.d("Error", "Error casting listener in BuyGoldFragment");
        }
    }

    @Override
    public void onClick(View v) {
    }
}
