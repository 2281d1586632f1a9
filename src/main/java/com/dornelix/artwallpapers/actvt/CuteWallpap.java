/*
 * Opens a full-screen pager over the image URL list from the intent extra "key", handing AdapIma
 * this activity as its Listener. When AdapIma reports a loaded image through imageLoaded, the
 * loading panel is hidden.
 */
package com.dornelix.artwallpapers.actvt;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.dornelix.artwallpapers.R;
import com.dornelix.artwallpapers.rADApteh.AdapIma;

import java.util.ArrayList;

/**
 * Full-screen viewer: swipes through the big URLs in the extra "key", starting at the extra "id".
 */
public class CuteWallpap extends AppCompatActivity implements Listener {

    private View loadingPanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cute_wallpap);
        loadingPanel = findViewById(R.id.loadingPanel);

        ArrayList<String> key = getIntent().getStringArrayListExtra("key");
        ViewPager viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new AdapIma(this, key, this));
        // The adapter must be set first, because the pager has no pages to move to before that; a
        // missing "id" extra gives 0, the first page.
        viewPager.setCurrentItem(getIntent().getIntExtra("id", 0));
    }

    @Override
    public void imageLoaded() {
        // INVISIBLE hides the panel but keeps its layout space, unlike GONE.
        loadingPanel.setVisibility(View.INVISIBLE);
    }
}
