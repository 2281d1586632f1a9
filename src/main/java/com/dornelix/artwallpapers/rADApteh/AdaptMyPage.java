/*
 * FragmentStatePagerAdapter with two fixed pages. Position 0 builds a new W_fragmentsss titled
 * POKE, and position 1 builds a new M_fragmen titled MORE. Because this is a state adapter, pages
 * that leave the retained range can be destroyed and later rebuilt through getItem, keeping only
 * their saved state.
 */
package com.dornelix.artwallpapers.rADApteh;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dornelix.artwallpapers.fragmetnsdg.M_fragmen;
import com.dornelix.artwallpapers.fragmetnsdg.W_fragmentsss;

public class AdaptMyPage extends FragmentStatePagerAdapter {

    public AdaptMyPage(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        //Nastavení fragmentů principem jako u RV, spínací podmínkou se označí nějaká konstanta podle které se vybere nastavení fragmentu
        switch (position) {
            case 0:
                return new W_fragmentsss();
            case 1:
                return new M_fragmen();
        }
        // Not reached while getCount returns 2. Any other position yields null.
        return null;
    }

    @Override
    public int getCount() {
        // Must match the cases handled in getItem and getPageTitle.
        return 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:

                return "POKE";
            case 1:
                return "MORE";
        }

        return null;
    }
}
