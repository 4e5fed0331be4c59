/*
 * Grid adapter that shows each bitmap of a list in a PuzzleImageView, one cell per bitmap. Each
 * cell fills its column's width and uses the item height given to the constructor.
 */
package com.zenladex.namethatpic.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenladex.namethatpic.ui.controls.PuzzleImageView;

import java.util.ArrayList;

public class PuzzleGridAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<Bitmap> mPuzzleImages;
	private int mItemHeight;
	private int mItemWidth;


	public PuzzleGridAdapter(Context c, ArrayList<Bitmap> puzzleImages, int itemWidth, int itemHeight) {
		mContext = c;
		mPuzzleImages = puzzleImages;

		mItemWidth = itemWidth;
		mItemHeight = itemHeight;

		System.out.println("mItemWidth  " + mItemWidth);
		System.out.println("mItemHeight " + mItemHeight);

	}

	public int getCount() { return mPuzzleImages.size(); }

	public Object getItem(int position) { return null; }

	public long getItemId(int position) { return 0; }

	// returns a PuzzleImageView for the item, reusing convertView when possible
	public View getView(int position, View convertView, ViewGroup parent) {
		PuzzleImageView piv;
		
		// Only a new view gets layout params and CENTER_CROP; a recycled convertView already has
		// them, so only its bitmap is replaced.
		if (convertView == null) {
			piv = new PuzzleImageView(mContext);
			AbsListView.LayoutParams lParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, mItemHeight);
			piv.setLayoutParams(lParams);

			piv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		else {
			piv = (PuzzleImageView) convertView;
		}

		piv.setImageBitmap(mPuzzleImages.get(position));

		return piv;
	}
	
	/**
	 * Returns the list the adapter reads, not a copy, so changes to it show up once the grid is
	 * refreshed.
	 */
	public ArrayList<Bitmap> getPuzzleImages(){
		return mPuzzleImages;
	}
	
}
