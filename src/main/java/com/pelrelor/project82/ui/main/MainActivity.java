/*
 * Hosts three pages in a ViewPager backed by CustomFragmentPagerAdapter and opens on the main
 * page. A top bar of two icons and a text label follows the selected page: the page-change
 * listener passes each newly selected position to setTopBar, which highlights the matching
 * element. The click handlers only move the pager, so both swiping and tapping update the bar
 * through the same onPageSelected path.
 */
package com.pelrelor.project82.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrelor.project82.R;
import com.pelrelor.project82.helper.CustomFragmentPagerAdapter;

import static com.pelrelor.project82.data.Constants.NUMBER_FRAGMENT_CHAT;
import static com.pelrelor.project82.data.Constants.NUMBER_FRAGMENT_MAIN;
import static com.pelrelor.project82.data.Constants.NUMBER_FRAGMENT_USER;

/**
 * Hosts the user, main and chat pages in a view pager with a top bar to switch between them
 */
public class MainActivity extends FragmentActivity {

    /**
     * Top bar elements; setTopBar rewrites all three each time a page is selected.
     */
    private ImageView mImageViewUser, mImageViewChat;
    private TextView mTextViewMain;
    private ViewPager mViewPager;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView so the no-action-bar theme applies
        // when the layout is inflated.
        setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Kept for ContextCompat.getColor in setTopBar.
        mContext = this;
        mImageViewUser = findViewById(R.id.image_user);
        mTextViewMain = findViewById(R.id.text_main);
        mImageViewChat = findViewById(R.id.image_chat);

        mViewPager = findViewById(R.id.view_pager);
        // Uses the support fragment manager because this is a support-library FragmentActivity and
        // the pages are support fragments.
        mViewPager.setAdapter(new CustomFragmentPagerAdapter(getSupportFragmentManager()));
        // Runs before the listener is attached, so this first selection triggers no
        // onPageSelected, and the bar keeps the look given in the layout until the page first
        // changes.
        mViewPager.setCurrentItem(NUMBER_FRAGMENT_MAIN);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTopBar(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Every branch sets all three elements, so nothing from the previously selected page carries
     * over. The active element gets the white icon or the accent text colour, and the others get
     * black icons or primary text. For example, the chat position makes the user icon black, the
     * text primary and the chat icon white. Case labels must be compile-time constants, so the
     * Constants values used here are static final ints.
     */
    private void setTopBar(int position) {
        switch (position) {
            case NUMBER_FRAGMENT_USER:
                mImageViewUser.setImageResource(R.drawable.ic_person_white_18dp);
                mTextViewMain.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                mImageViewChat.setImageResource(R.drawable.ic_person_black);
                break;
            case NUMBER_FRAGMENT_MAIN:
                mImageViewUser.setImageResource(R.drawable.ic_person_black);
                mTextViewMain.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                mImageViewChat.setImageResource(R.drawable.ic_person_black);
                break;
            case NUMBER_FRAGMENT_CHAT:
                mImageViewUser.setImageResource(R.drawable.ic_person_black);
                mTextViewMain.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                mImageViewChat.setImageResource(R.drawable.ic_person_white_18dp);
                break;
            // Any unexpected position falls back to the same look as the main page.
            default:
                mImageViewUser.setImageResource(R.drawable.ic_person_black);
                mTextViewMain.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                mImageViewChat.setImageResource(R.drawable.ic_person_black);
        }
    }

    /**
     * Public void handlers that take a View match the signature Android uses for click handlers
     * declared in a layout.
     */
    public void onClickImageUser(View view) {
        mViewPager.setCurrentItem(NUMBER_FRAGMENT_USER);
    }

    /**
     * Selecting the main page through the pager lets onPageSelected restyle the bar.
     */
    public void onClickTextMain(View view) {
        mViewPager.setCurrentItem(NUMBER_FRAGMENT_MAIN);
    }

    public void onClickImageChat(View view) {
        mViewPager.setCurrentItem(NUMBER_FRAGMENT_CHAT);
    }
}
