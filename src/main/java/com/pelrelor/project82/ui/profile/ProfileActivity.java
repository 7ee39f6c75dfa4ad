package com.pelrelor.project82.ui.profile;

import android.support.v7.app.AppCompatActivity;

/**
 * Profile screen opened from the user page; its action bar shows the title the manifest gives
 */
public class ProfileActivity extends AppCompatActivity {
}
