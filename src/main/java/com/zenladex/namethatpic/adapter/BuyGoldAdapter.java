/*
 * List adapter that shows one row per in-app product, with its image, its id as the label and a
 * buy button. A click starts a purchase through StoreBilling for that row's product id, and the
 * listener's result decides the outcome. A paid result credits the purchase through CoinsManager,
 * plays the coin sound and asks the TopInfoFragment in the fragment's activity to refresh its coin
 * count. An unpaid result shows a failure toast.
 */
package com.zenladex.namethatpic.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenladex.namethatpic.R;
import com.zenladex.namethatpic.billing.StoreBilling;
import com.zenladex.namethatpic.models.InAppProducts;
import com.zenladex.namethatpic.ui.TopInfoFragment;
import com.zenladex.namethatpic.util.CoinsManager;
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
     * The fragment and MediaUtils are kept for rows: a paid purchase plays the coin sound and
     * updates the top bar of the fragment's activity.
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

        // A new row is inflated on every call; convertView is not reused.
        convertView = mLayoutInflater.inflate(R.layout.lst_buy_gold_item, null);
        // The row reads its product from the list given to the constructor; the superclass was
        // given the same list, so its positions match this one.
        final InAppProducts product = mInAppProducts.get(position);
        ((ImageView) convertView.findViewById(R.id.imageViewProduct)).setImageDrawable(product.getResourceImage());
        ((TextView) convertView.findViewById(R.id.textViewProduct)).setText(product.getId());
        buttonBuyGold = (Button) convertView.findViewById(R.id.buttonBuyGold);
        // The listener captures this row's final product, so each button buys the product shown in
        // its own row.
        buttonBuyGold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreBilling.purchase(product.getId(), new StoreBilling.PurchaseListener() {
                    @Override
                    public void onPurchaseFinished(String productId, boolean paid) {
                        // The top bar refresh comes after managePurchases, so it runs once the
                        // purchase has been recorded.
                        if (paid) {
                            new CoinsManager(mContext).managePurchases(mContext, productId);
                            // After the coin sound, the top bar is found through the activity's
                            // framework FragmentManager, not the support one, by the id
                            // fragmentTopInfo, and cast to TopInfoFragment.
                            mMediaUtils.playCoin();
                            ((TopInfoFragment) mFragment.getActivity().getFragmentManager()
                                    .findFragmentById(R.id.fragmentTopInfo)).updateCoins();
                        } else {
                            Toast.makeText(mContext, R.string.purchase_failed, Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        });

        return convertView;
    }


}
