/*
 * Builds the main page: a circular pager of user images with dot tabs beneath it, ringed by a
 * CircleBar, plus previous, play and next buttons. Every size is the screen width in pixels times
 * a factor from Constants, applied through Utils.setView. setCircle must run before any next() tap
 * because it assigns mCircleBar. On API 21 and above the image and buttons are round CardViews
 * whose radius is half their side. Below that, the pager parent and image_circle are sized
 * instead. The fragment is passed to CustomPagerAdapter as a ViewPagerInterface so image taps come
 * back through onClickViewPager.
 */
package com.pelrelor.project82.ui.main;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.pelrelor.project82.R;
import com.pelrelor.project82.helper.CircleBar;
import com.pelrelor.project82.helper.CustomPagerAdapter;
import com.pelrelor.project82.helper.Utils;
import com.pelrelor.project82.helper.ViewPagerInterface;

import static com.pelrelor.project82.data.Constants.FACTOR_WIDTH_CARD_VIEW_NEXT_BEFORE;
import static com.pelrelor.project82.data.Constants.FACTOR_WIDTH_CARD_VIEW_PLAY;
import static com.pelrelor.project82.data.Constants.FACTOR_WIDTH_CARD_VIEW_USER;
import static com.pelrelor.project82.data.Constants.FACTOR_WIDTH_TAB_LAYOUT;

/**
 * Main fragment that shows the user images with a circle progress bar and playback navigation
 */

public class MainFragment extends Fragment implements ViewPagerInterface {

    /**
     * One toast is reused by next, play and before, so repeated taps replace its text instead of
     * queueing new toasts.
     */
    Toast mToast;
    /**
     * Assigned in setCircle; next() dereferences it, so it is only valid after onCreateView has
     * run.
     */
    CircleBar mCircleBar;

    @SuppressLint("ShowToast")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Initialize view
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        mToast = Toast.makeText(getContext(), getString(R.string.title_default), Toast.LENGTH_SHORT);

        // Element 0 is taken as the screen width in pixels.
        int widthScreen = Utils.getScreenDimension(getActivity()).get(0);

        // setCircle assigns mCircleBar, which the next button's handler wired in setNavigation
        // relies on.
        setCircle(rootView, widthScreen);
        setNavigation(rootView, widthScreen);

        // Return inflater view
        return rootView;
    }

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    /**
     * Called back by CustomPagerAdapter, which received this fragment in setCircle. Unlike the
     * buttons, it builds a fresh toast each time instead of reusing mToast.
     */
    @Override
    public void onClickViewPager() {
        Toast.makeText(getActivity(), getResources().getString(R.string.title_default),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Resetting to zero first makes every tap replay the fill from empty up to 82, rather than
     * animating from whatever value the bar already holds.
     */
    private void next() {
        mCircleBar.setProgress(0f);
        mCircleBar.setProgressWithAnimation(82f);
        mToast.setText("Next");
        mToast.show();
    }

    private void play() {
        mToast.setText("Play");
        mToast.show();
    }

    private void before() {
        mToast.setText("Before");
        mToast.show();
    }

    /**
     * Sizes the image block from the screen width. With a width of 1080 and a user-card factor of
     * 0.5, the card is 540, the circle bar 560 and the tab width 540 times the tab factor. The
     * float card size is kept so the corner radius (270) is not truncated.
     */
    private void setCircle(View view, int widthScreen) {
        float sizeCardViewFloat = widthScreen * FACTOR_WIDTH_CARD_VIEW_USER;
        int sizeCardView = (int) sizeCardViewFloat;
        int widthTabLayout = (int) (sizeCardView * FACTOR_WIDTH_TAB_LAYOUT);
        int heightTabLayout = (int) getResources().getDimension(R.dimen.tab_layout_height);
        // The bar is 20 larger than the card and its top sits 10 above the card's top, so it
        // overhangs by 10 on every side and rings the image.
        int sizeCircleBar = sizeCardView + 20;

        int marginTopCardView = (int) getResources().getDimension(R.dimen.card_view_margin_top);
        // Places the tabs below the image: the card's top margin, plus its height, plus the tab
        // margin dimension, all in pixels from getDimension.
        int marginTopTabLayout = marginTopCardView + sizeCardView +
                (int) getResources().getDimension(R.dimen.tab_layout_margin_top);
        int marginTopCircleBar = marginTopCardView - 10;

        // The container is as tall as the screen is wide, plus room for the tab row.
        int heightRelativeLayoutCircle = widthScreen + heightTabLayout;

        final RelativeLayout relativeLayoutCircle = view.findViewById(R.id.layout_circle);
        Utils.setView(relativeLayoutCircle, RelativeLayout.CENTER_HORIZONTAL,
                widthScreen, heightRelativeLayoutCircle, 0, 0);


        /*
        ***************************************************
                    SETTING USER IMAGE
        ***************************************************
         */
        CustomPagerAdapter customPagerAdapter = new CustomPagerAdapter(this, getActivity(),
                Utils.getListImages());
        ViewPager viewPager = view.findViewById(R.id.view_pager_image_user);
        viewPager.setAdapter(customPagerAdapter);
        // Before API 21 the pager's parent is sized to the square directly, since the rounded
        // CardView path below is only used from 21 onward.
        if (Build.VERSION.SDK_INT < 21) {
            RelativeLayout viewPagerParent = view.findViewById(R.id.view_pager_parent);
            Utils.setView(viewPagerParent, RelativeLayout.CENTER_HORIZONTAL,
                    sizeCardView, sizeCardView, 0, marginTopCardView);
        }
        // A CardView radius of half its side turns the square into a circle that clips the image.
        // On older APIs image_circle is given the same square size and top margin instead.
        if (Build.VERSION.SDK_INT >= 21) {
            CardView cardView = view.findViewById(R.id.card_view_user);
            cardView.setRadius(sizeCardViewFloat / 2);
            Utils.setView(cardView, RelativeLayout.CENTER_HORIZONTAL,
                    sizeCardView, sizeCardView, 0, marginTopCardView);
        } else {
            ImageView imageViewCircle = view.findViewById(R.id.image_circle);
            Utils.setView(imageViewCircle, RelativeLayout.CENTER_HORIZONTAL,
                    sizeCardView, sizeCardView, 0, marginTopCardView);
        }

        /*
        ***************************************************
                    SETTING CIRCLE PROGRESS BAR
        ***************************************************
         */

        mCircleBar = view.findViewById(R.id.circle_bar);
        Utils.setView(mCircleBar, RelativeLayout.CENTER_HORIZONTAL,
                sizeCircleBar, sizeCircleBar, 0, marginTopCircleBar);

        /*
        ***************************************************
                    SETTING TAB LAYOUT
        ***************************************************
         */

        TabLayout tabLayout = view.findViewById(R.id.tab_layout_user);
        RelativeLayout tabLayoutParent = view.findViewById(R.id.tab_layout_parent);

        Utils.setView(tabLayoutParent, RelativeLayout.CENTER_HORIZONTAL,
                widthTabLayout, heightTabLayout, 0, marginTopTabLayout);
        // Passing true rebuilds the tabs when the adapter's data changes, so there is always one
        // dot per image page.
        tabLayout.setupWithViewPager(viewPager, true);
    }

    /**
     * Wires the three buttons and, only on API 21 and above, resizes them to round cards scaled
     * from the screen width; older devices keep the sizes from the layout.
     */
    private void setNavigation(View view, int widthScreen) {
        ImageView imageViewNext = view.findViewById(R.id.image_next);
        ImageView imageViewBefore = view.findViewById(R.id.image_before);
        ImageView imageViewPlay = view.findViewById(R.id.image_play);

        imageViewNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });

        imageViewPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        });

        imageViewBefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                before();
            }
        });

        // Play and the two side buttons use separate factors. For example, a width of 1080 with a
        // factor of 0.2 gives a 216 square and a radius of 108.
        float sizeCardViewPlayFloat = widthScreen * FACTOR_WIDTH_CARD_VIEW_PLAY;
        int sizeCardViewPlay = (int)sizeCardViewPlayFloat;
        float sizeCardViewNextBeforeFloat = widthScreen * FACTOR_WIDTH_CARD_VIEW_NEXT_BEFORE;
        int sizeCardViewNextBefore = (int)sizeCardViewNextBeforeFloat;

        if (Build.VERSION.SDK_INT >= 21) {
            CardView cardViewPlay = view.findViewById(R.id.card_view_play);
            CardView cardViewNext = view.findViewById(R.id.card_view_next);
            CardView cardViewBefore = view.findViewById(R.id.card_view_before);

            cardViewPlay.setRadius(sizeCardViewPlayFloat / 2);
            cardViewNext.setRadius(sizeCardViewNextBeforeFloat / 2);
            cardViewBefore.setRadius(sizeCardViewNextBeforeFloat / 2);

            // Previous and next share one size and are vertically centred; the fifth argument
            // differs (20 versus 200) while play is centred in the parent.
            Utils.setView(cardViewBefore, RelativeLayout.CENTER_VERTICAL,
                    sizeCardViewNextBefore, sizeCardViewNextBefore, 20, 0);
            Utils.setView(cardViewPlay, RelativeLayout.CENTER_IN_PARENT,
                    sizeCardViewPlay, sizeCardViewPlay, 0, 0);
            Utils.setView(cardViewNext, RelativeLayout.CENTER_VERTICAL,
                    sizeCardViewNextBefore, sizeCardViewNextBefore, 200, 0);

        }
    }
}
