/*
 * Cuts a bitmap into a grid of equal tiles for a picture puzzle and returns them in shuffled
 * order. puzzleImages walks the rows and then the columns, copying each cell, and randomPuzzle
 * shuffles that list. resizeImage separately scales an image to a 250 dp square.
 */
package com.zenladex.namethatpic.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class PuzzleBuilder {
    private Bitmap mPuzzleImage;
    private Integer mMatrixGridCount, mNumOfRows, mNumOfColumns;
    private Context mContext;


    public PuzzleBuilder(Bitmap puzzleImage, Integer numOfRows, Integer numOfColumns, Integer matrixGridCount, Context context) {
        mPuzzleImage = puzzleImage;
        mMatrixGridCount = matrixGridCount;
        mNumOfRows = numOfRows;
        mNumOfColumns = numOfColumns;
        this.mContext = context;
    }

    private ArrayList<Bitmap> puzzleImages() {
        ArrayList<Bitmap> allCroppedBitmaps = new ArrayList<Bitmap>();

        Integer imageWidth = mPuzzleImage.getWidth();
        Integer imageHeight = mPuzzleImage.getHeight();

        // Integer division drops the leftover pixels: a 250 px width over 3 columns gives 83 px
        // tiles at x = 0, 83 and 166, so the last pixel column belongs to no tile.
        Integer cutWidth = imageWidth / mNumOfColumns;
        Integer cutHeight = imageHeight / mNumOfRows;

        // loop vertically
        for (int row = 0; row < mNumOfRows; row++) {

            Integer y = (cutHeight) * row;

            // loop horizontally
            for (int column = 0; column < mNumOfColumns; column++) {
                Integer x = (cutWidth) * column;
                Bitmap cutBitmap = Bitmap.createBitmap(mPuzzleImage, x, y, cutWidth, cutHeight);
                // Adds tiles row by row, so before shuffling, index row * columns + column is the
                // tile's grid position.
                allCroppedBitmaps.add(cutBitmap);
            }
        }
        return allCroppedBitmaps;
    }

    public ArrayList<Bitmap> randomPuzzle() {
        ArrayList<Bitmap> randomPuzzleImages = this.puzzleImages();
        // A new Random on each call gives a different order each time.
        Collections.shuffle(randomPuzzleImages, new Random());
        return randomPuzzleImages;
    }

    public Bitmap resizeImage(Bitmap image) {
        int sizeOfImage = (int) Utils.dpToPx(250, mContext);
        // Both sides get the same size, so non-square images are stretched, and filter false skips
        // smoothing.
        return Bitmap.createScaledBitmap(image, sizeOfImage, sizeOfImage, false);
    }

}
