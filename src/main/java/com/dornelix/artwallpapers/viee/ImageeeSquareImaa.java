/*
 * Measures the image normally, then replaces the height with the measured width, so a cell
 * measured 300 px wide ends up 300 by 300.
 */
package com.dornelix.artwallpapers.viee;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose height follows its width.
 */
public class ImageeeSquareImaa extends AppCompatImageView {

    public ImageeeSquareImaa(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super must run first so getMeasuredWidth holds this pass's width and not a stale one.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
