/*
 * Builds the user page: profile, game and settings buttons above a vertical list of users from
 * Utils.getListUsers(). Profile starts ProfileActivity, while game and settings only show a reused
 * toast. Button sizes are the screen width times Constants factors, and only on API 21 and above
 * are they applied and the profile card made round.
 */
package com.pelrelor.project82.ui.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.pelrelor.project82.R;
import com.pelrelor.project82.helper.RecyclerViewUserAdapter;
import com.pelrelor.project82.helper.Utils;
import com.pelrelor.project82.ui.profile.ProfileActivity;

import static com.pelrelor.project82.data.Constants.FACTOR_WIDTH_CARD_VIEW_PROFILE;
import static com.pelrelor.project82.data.Constants.FACTOR_WIDTH_IMAGE_VIEW_SETTINGS_GAME;

/**
 * Fragment including the settings of the user and has buttons in order to access other activities
 */
public class UserFragment extends Fragment {

    // Recycler view with the users
    RecyclerView mRecyclerView;
    /**
     * Fed once with the user list in onCreateView; nothing here refreshes it.
     */
    RecyclerView.Adapter mRecyclerViewAdapter;
    RecyclerView.LayoutManager mRecyclerViewLayoutManager;

    /**
     * Created in onCreateView and reused by openSettings and openGame, so those handlers rely on
     * the view having been built.
     */
    Toast mToast;
    Context mContext;

    @SuppressLint("ShowToast")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Initialize view
        View rootView = inflater.inflate(R.layout.fragment_user, container, false);
        mToast = Toast.makeText(getContext(), getString(R.string.title_default), Toast.LENGTH_SHORT);
        mContext = getContext();

        // Element 0 is used as the screen width in pixels.
        int widthScreen = Utils.getScreenDimension(getActivity()).get(0);

        // Independent of the list setup below; it only needs the inflated root and the screen
        // width.
        setNavigation(rootView, widthScreen);

        mRecyclerView = rootView.findViewById(R.id.recycler_view_user);
        mRecyclerViewLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mRecyclerViewLayoutManager);
        // The list is read once, so later changes in Utils.getListUsers() do not appear until the
        // view is recreated.
        mRecyclerViewAdapter = new RecyclerViewUserAdapter(mContext, Utils.getListUsers());
        mRecyclerView.setAdapter(mRecyclerViewAdapter);

        // Return inflater view
        return rootView;
    }

    public static UserFragment newInstance() {
        return new UserFragment();
    }

    private void openSettings() {
        mToast.setText("Settings");
        mToast.show();
    }

    /**
     * The only button here that leaves the page; the others just show mToast.
     */
    private void openProfile() {
        Intent intent = new Intent(getActivity(), ProfileActivity.class);
        startActivity(intent);
    }

    private void openGame() {
        mToast.setText("Game");
        mToast.show();
    }

    private void setNavigation(View view, int widthScreen) {
        ImageView imageViewProfile = view.findViewById(R.id.image_profile);
        ImageView imageViewGame = view.findViewById(R.id.image_game);
        ImageView imageViewSettings = view.findViewById(R.id.image_settings);

        imageViewProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProfile();
            }
        });

        imageViewGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGame();
            }
        });

        imageViewSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSettings();
            }
        });

        // A width of 1080 with a profile factor of 0.4 gives a 432 square card with a 216 radius,
        // kept as a float so the circle is not truncated.
        float sizeCardViewProfileFloat = widthScreen * FACTOR_WIDTH_CARD_VIEW_PROFILE;
        int sizeCardViewProfile = (int)sizeCardViewProfileFloat;
        float sizeImageFloat = widthScreen * FACTOR_WIDTH_IMAGE_VIEW_SETTINGS_GAME;
        int sizeImage = (int)sizeImageFloat;

        // On older APIs nothing is resized or rounded, so the layout's own sizes stay in place.
        if (Build.VERSION.SDK_INT >= 21) {
            CardView cardViewProfile = view.findViewById(R.id.card_view_profile);

            cardViewProfile.setRadius(sizeCardViewProfileFloat / 2);

            // Game and settings get the same square size and are vertically centred; the profile
            // card is centred in the parent, with 140 in the slot that MainFragment uses for a top
            // margin.
            Utils.setView(imageViewGame, RelativeLayout.CENTER_VERTICAL,
                    sizeImage, sizeImage, 20, 0);
            Utils.setView(cardViewProfile, RelativeLayout.CENTER_IN_PARENT,
                    sizeCardViewProfile, sizeCardViewProfile, 0, 140);
            Utils.setView(imageViewSettings, RelativeLayout.CENTER_VERTICAL,
                    sizeImage, sizeImage, 100, 0);
        }

    }
}
