/*
 * Supplies the main pager's pages: getItem builds a new fragment for a position, and getCount,
 * read from NUMBER_FRAGMENT, limits which positions the pager asks for.
 */
package com.pelrelor.project82.helper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelrelor.project82.ui.main.ChatFragment;
import com.pelrelor.project82.ui.main.MainFragment;
import com.pelrelor.project82.ui.main.UserFragment;

import static com.pelrelor.project82.data.Constants.NUMBER_FRAGMENT;
import static com.pelrelor.project82.data.Constants.NUMBER_FRAGMENT_CHAT;
import static com.pelrelor.project82.data.Constants.NUMBER_FRAGMENT_USER;

/**
 *
 * The class 'CustomFragmentPagerAdapter' gives the page of the main view pager at each position
 *
 */
public class CustomFragmentPagerAdapter extends FragmentPagerAdapter {

    // Constructor
    public CustomFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    //***************************************************************************
    //                                 Override Methods                          *
    //***************************************************************************
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when the FragmentManager has no fragment for
        // that position yet, so each newInstance normally runs once per page. Any position other
        // than the user and chat constants, in range or not, gets the main page.
        switch (position) {
            case NUMBER_FRAGMENT_USER:
                return UserFragment.newInstance();
            case NUMBER_FRAGMENT_CHAT:
                return ChatFragment.newInstance();
            default:
                return MainFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        // The pager asks for positions 0 to NUMBER_FRAGMENT - 1 only. Raising this without adding
        // a case in getItem yields one more main page.
        return NUMBER_FRAGMENT;
    }
}
