/*
 * Binds a list of users to rows that show a name and a photo, and shows the tapped user's name in
 * a toast. onCreateViewHolder inflates a row, and its ViewHolder caches the child views.
 * onBindViewHolder fills those views and tags the row with its position. The adapter is the shared
 * click listener for every row, so onClick maps the tag back to a user. The list is kept by
 * reference, so the item count and the names shown follow its current contents.
 */
package com.pelrelor.project82.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelrelor.project82.R;
import com.pelrelor.project82.model.User;

import java.util.ArrayList;

/**
 *
 * The class 'RecyclerViewUserAdapter' is used
 * to show the name and the photo of each user
 *
 */
public class RecyclerViewUserAdapter extends RecyclerView.Adapter<RecyclerViewUserAdapter.ViewHolder>
        implements View.OnClickListener {
    private ArrayList<User> mArrayListUser;
    private Context mContext;
    /**
     * One toast is kept for the adapter's lifetime. Each click replaces its text and shows it
     * again.
     */
    private Toast mToast;

    // Constructor
    @SuppressLint("ShowToast")
    public RecyclerViewUserAdapter(Context context, ArrayList<User> arrayListUser) {
        mArrayListUser = arrayListUser;
        mContext = context;
        mToast = Toast.makeText(mContext, mContext.getString(R.string.title_default), Toast.LENGTH_SHORT);
    }

    //***************************************************************************
    //                                   OnClick Method                          *
    //***************************************************************************
    // Listen the click of the RelativeLayout
    @Override
    public void onClick(View view) {
        // Reads back the Integer position that onBindViewHolder stored on this row.
        int position = (int) view.getTag();

        // The position indexes the same list the row was bound from, so the toast names the user
        // shown in that row.
        mToast.setText(mArrayListUser.get(position).getName());
        mToast.show();
    }

    //***************************************************************************
    //                                 Override Methods                          *
    //***************************************************************************
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent gives the row proper layout parameters. attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_view_user, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Initiation of all the views
        holder.mTextView.setText(mArrayListUser.get(position).getName());
        // The row position selects both the user and the photo within that user's list, so row 2
        // shows photo 2 of user 2. A photo list shorter than the row count makes get throw.
        holder.mImageView.setImageResource(mArrayListUser.get(position).getPhotos().get(position));
        // Recycled rows get a fresh tag on every bind, so clicks report the latest position.
        holder.mRelativeLayoutRecyclerView.setTag(position);
        holder.mRelativeLayoutRecyclerView.setOnClickListener(this);
    }

    // return the size of the mArrayListUser
    @Override
    public int getItemCount() {
        return mArrayListUser.size();
    }

    //***************************************************************************
    //                                 Override Class                            *
    //***************************************************************************
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;
        ImageView mImageView;
        RelativeLayout mRelativeLayoutRecyclerView;

        // Initiation of the different views
        ViewHolder(View view) {
            super(view);
            mTextView = view.findViewById(R.id.text_user);
            mImageView = view.findViewById(R.id.image_user);
            mRelativeLayoutRecyclerView = view.findViewById(R.id.relative_layout_recycler_view);
        }
    }
}
