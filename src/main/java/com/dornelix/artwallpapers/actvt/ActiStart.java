/*
 * Shows the main screen by filling a ViewPager from AdaptMyPage and binding a TabLayout to it, so
 * the tab titles and swiping stay in step.
 */
package com.dornelix.artwallpapers.actvt;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.dornelix.artwallpapers.R;
import com.dornelix.artwallpapers.rADApteh.AdaptMyPage;
import com.google.android.material.tabs.TabLayout;

/**
 * Main screen: the POKE and MORE pages of AdaptMyPage under their tabs.
 */
public class ActiStart extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acti_start);

        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new AdaptMyPage(getSupportFragmentManager()));
        TabLayout tabLayout = findViewById(R.id.tabs);
        // setupWithViewPager builds the tabs from the pager's adapter, so it must run after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }
}
