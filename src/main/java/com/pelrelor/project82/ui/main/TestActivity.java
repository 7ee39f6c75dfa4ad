package com.pelrelor.project82.ui.main;

import android.support.v7.app.AppCompatActivity;

/**
 * Test screen opened by a pull to refresh on the chat page; its action bar shows the title the
 * manifest gives
 */
public class TestActivity extends AppCompatActivity {
}
