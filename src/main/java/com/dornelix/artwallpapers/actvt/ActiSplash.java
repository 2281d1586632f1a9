package com.dornelix.artwallpapers.actvt;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher, also opened by a tapped notification: goes straight on to ActiStart.
 */
public class ActiSplash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, ActiStart.class));
        finish();
    }
}
