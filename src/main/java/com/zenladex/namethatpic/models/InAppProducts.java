/*
 * Model for an in-app product, which is an id paired with an image, plus a factory that builds the
 * product list from two resource arrays. products() needs the context constructor; the items it
 * creates come from the no-argument constructor and carry no context.
 */
package com.zenladex.namethatpic.models;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.zenladex.namethatpic.R;

import java.util.ArrayList;

public class InAppProducts {

    private Drawable mResourceImage;
    // product id
    private String mId;

    private Context mContext;

    public InAppProducts() {
        // dummy constructor
    }

    public InAppProducts(Context context) {
        mContext = context;
    }

    public ArrayList<InAppProducts> products() {
        ArrayList<InAppProducts> prods = new ArrayList<InAppProducts>();

        // get the product ids
        String[] prodIds = mContext.getResources().getStringArray(R.array.products_id);

        // get the product image resources
        TypedArray prodImages = mContext.getResources().obtainTypedArray(R.array.products_image_drawable_resource);


        // Entry i of products_id pairs with drawable i of products_image_drawable_resource, and
        // the id array's length drives the loop, so both arrays must list the products in the same
        // order.
        for (int i = 0; i < prodIds.length; i++) {
            InAppProducts inAppProducts = new InAppProducts();
            inAppProducts.setId(prodIds[i]);
            inAppProducts.setResourceImage(prodImages.getDrawable(i));

            prods.add(inAppProducts);
        }
        prodImages.recycle();
        return prods;
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public Drawable getResourceImage() {
        return mResourceImage;
    }

    public void setResourceImage(Drawable mResourceImage) {
        this.mResourceImage = mResourceImage;
    }


}
