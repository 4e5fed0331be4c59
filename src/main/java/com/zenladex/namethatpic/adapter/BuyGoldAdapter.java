package com.zenladex.namethatpic.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.zenladex.namethatpic.R;
import com.zenladex.namethatpic.models.InAppProducts;
import com.zenladex.namethatpic.util.MediaUtils;

import java.util.ArrayList;

public class BuyGoldAdapter extends ArrayAdapter<InAppProducts> {

    private LayoutInflater mLayoutInflater;
    private Button buttonBuyGold;
    private ArrayList<InAppProducts> mInAppProducts;
    private Context mContext;
    private MediaUtils mMediaUtils;
    private Fragment mFragment;

    /**
     * The fragment and MediaUtils are kept for rows, though getView does not use them yet.
     */
    public BuyGoldAdapter(Context context, int resource, ArrayList<InAppProducts> objects, Fragment fragment) {
        super(context, resource, objects);

        this.mLayoutInflater = LayoutInflater.from(context);

        mInAppProducts = objects;
        mContext = context;
        mMediaUtils = new MediaUtils(mContext);
        mFragment = fragment;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is never reused, so the row holds no
        // per-product data and buttonBuyGold is never assigned.
        convertView = mLayoutInflater.inflate(R.layout.lst_buy_gold_item, null);

        return convertView;
    }


}
