package com.dornelix.artwallpapers.pHelper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical spacing only. With spacing 8, the first row gets 0 above and 8 below, and each later
 * row gets 8 above and 8 below, so the gap between rows is 16.
 */
public class DuraSpac extends RecyclerView.ItemDecoration {

    private int spacing,pcoun;

    public DuraSpac(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {

        //hodnota nula pro prvotni radek
        if (parent.getChildLayoutPosition(view) == 0) {
            rect.top = 0;
        }

        //hodnota mezery pro dalsi radky
        else {
            rect.top = spacing;
        }

        rect.right = 0;
        rect.left = 0;

        //spodní
        rect.bottom = spacing;
    }

}
