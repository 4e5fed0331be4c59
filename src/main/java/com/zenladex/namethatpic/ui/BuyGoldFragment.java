/*
 * Shows the coin products in a list and reports the panel's close clicks to the host activity. Its
 * two static helpers put a panel into the host's layoutOverlay and take it out again. onAttach
 * runs before onCreateView, so the host is already held as the listener when the close button is
 * wired.
 */
package com.zenladex.namethatpic.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zenladex.namethatpic.R;
import com.zenladex.namethatpic.adapter.BuyGoldAdapter;
import com.zenladex.namethatpic.models.InAppProducts;

/**
 * The list of coin products to buy; the close button reports its click to the host activity.
 */
public class BuyGoldFragment extends Fragment {

    /**
     * The host activity cast as a click listener. It stays null if the host does not implement
     * View.OnClickListener, and the close button then gets no listener.
     */
    private View.OnClickListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_gold, container, false);
        ListView list = (ListView) view.findViewById(R.id.listBuyGold);
        list.setAdapter(new BuyGoldAdapter(getActivity(), R.layout.lst_buy_gold_item,
                new InAppProducts(getActivity()).products(), this));
        view.findViewById(R.id.buttonHintCloseBuyGold).setOnClickListener(mListener);
        return view;
    }

    /** Panels (this list, the hint panel) sit over the host screen in its layoutOverlay. */
    static void showOverlay(FragmentActivity host, Fragment panel) {
        // Uses add, not replace, so a panel already in layoutOverlay stays under the new one. The
        // commit runs later on the main looper, which is why the tests idle after a click.
        host.getSupportFragmentManager().beginTransaction().add(R.id.layoutOverlay, panel).commit();
    }

    static void closeOverlay(FragmentActivity host) {
        Fragment panel = host.getSupportFragmentManager().findFragmentById(R.id.layoutOverlay);
        // With an empty overlay there is nothing to remove, and the call does nothing.
        if (panel != null) host.getSupportFragmentManager().beginTransaction().remove(panel).commit();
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
}
