/*
 * Inflates the MORE page and makes its one button send an ACTION_VIEW intent for
 * pConstantt.APP_URL, so the system chooses which app opens it.
 */
package com.dornelix.artwallpapers.fragmetnsdg;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dornelix.artwallpapers.R;
import com.dornelix.artwallpapers.pHelper.pConstantt;

/**
 * The MORE page: one button that opens the store page.
 */
public class M_fragmen extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching it here as well would fail.
        View view = inflater.inflate(R.layout.m_fragmen, container, false);
        view.findViewById(R.id.more_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pConstantt.APP_URL)));
            }
        });
        return view;
    }
}
