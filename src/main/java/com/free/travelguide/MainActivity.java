/*
 * Shows the hotel screen by adding a FragmentHotel to the activity's root content container, only
 * on a fresh start.
 */
package com.free.travelguide;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.free.travelguide.fragment.FragmentHotel;

/**
 * The app's start: hosts FragmentHotel in its content view.
 */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state brings the fragment back.
        if (savedInstanceState == null) {
            // Adding it again after a restore would place a second fragment over the restored one.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentHotel()).commit();
        }
    }
}
