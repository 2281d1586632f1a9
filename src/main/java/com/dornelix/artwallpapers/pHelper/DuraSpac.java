package com.dornelix.artwallpapers.pHelper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical spacing only. With pspacee 8, the first row gets 0 above and 8 below, and each later
 * row gets 8 above and 8 below, so the gap between rows is 16.
 */
public class DuraSpac extends RecyclerView.ItemDecoration {

    private int pspacee,pcoun;

    public DuraSpac(int pspacee) {
        this.pspacee = pspacee;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parenntt, RecyclerView.State yyy) {

        //hodnota nula pro prvotni radek
        if (parenntt.getChildLayoutPosition(view) == 0) {
            rect.top = 0;
        }

        //hodnota mezery pro dalsi radky
        else {
            rect.top = pspacee;
        }

        rect.right = 0;
        rect.left = 0;

        //spodní
        rect.bottom = pspacee;
    }

}
