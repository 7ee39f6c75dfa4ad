/*
 * Builds the chat page: a vertical list of users from Utils.getListUsers() inside a
 * swipe-to-refresh layout. Pulling down does not reload the list. It stops the spinner and opens
 * TestActivity. The views are looked up once in onCreateView, so refresh() depends on
 * mSwipeRefreshLayout having been assigned there.
 */
package com.pelrelor.project82.ui.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pelrelor.project82.R;
import com.pelrelor.project82.helper.RecyclerViewChatAdapter;
import com.pelrelor.project82.helper.Utils;

/**
 * Fragment including chat between users
 */
public class ChatFragment extends Fragment {

    // Recycler view with the users to chat with
    RecyclerView mRecyclerView;
    /**
     * Holds the user list read once at view creation, and nothing in this class swaps or updates
     * it.
     */
    RecyclerView.Adapter mRecyclerViewAdapter;
    RecyclerView.LayoutManager mRecyclerViewLayoutManager;
    // To refresh recycler view
    private SwipeRefreshLayout mSwipeRefreshLayout;

    Toast mToast;
    Context mContext;

    /**
     * Silences the lint warning for a Toast built with makeText but not shown straight away.
     */
    @SuppressLint("ShowToast")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Initialize view
        View rootView = inflater.inflate(R.layout.fragment_chat, container, false);
        mToast = Toast.makeText(getContext(), getString(R.string.title_default), Toast.LENGTH_SHORT);
        // Cached after inflation, while the fragment is attached and getContext() is non-null, for
        // the layout manager and adapter below.
        mContext = getContext();

        mRecyclerView = rootView.findViewById(R.id.recycler_view_chat);
        // The default LinearLayoutManager lays the rows out vertically.
        mRecyclerViewLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mRecyclerViewLayoutManager);
        // The list is read once here, so a swipe-to-refresh leaves the rows as they are.
        mRecyclerViewAdapter = new RecyclerViewChatAdapter(mContext, Utils.getListUsers());
        mRecyclerView.setAdapter(mRecyclerViewAdapter);

        mSwipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout_chat);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        // Return inflater view
        return rootView;
    }

    /**
     * No arguments bundle is attached, so a recreated instance has no saved state to restore from
     * this factory.
     */
    public static ChatFragment newInstance() {
        return new ChatFragment();
    }

    void refresh() {
        // Clears the indicator first because nothing loads in the background; without this call
        // the spinner would keep running after the new activity is started.
        mSwipeRefreshLayout.setRefreshing(false);
        Intent intent = new Intent(getActivity(), TestActivity.class);
        startActivity(intent);
    }
}
