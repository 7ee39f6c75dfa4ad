/*
 * Binds a list of users to chat rows and reports taps with a toast. onCreateViewHolder inflates a
 * row, and its ViewHolder caches the child views. onBindViewHolder then fills those views for one
 * position and stores that position as the row's tag. The adapter itself is the click listener for
 * every row, so onClick reads the tag back to learn which row was tapped. The list is kept by
 * reference, so getItemCount follows its current size.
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
 * The class 'RecyclerViewChatAdapter' is used to show
 * the user, a message and the photo of each chat item
 *
 */
public class RecyclerViewChatAdapter extends RecyclerView.Adapter<RecyclerViewChatAdapter.ViewHolder>
        implements View.OnClickListener {
    private ArrayList<User> mArrayListUser;
    private Context mContext;
    /**
     * A single toast is reused for every click. setText replaces its message, so each tap changes
     * the same toast rather than creating a new one.
     */
    private Toast mToast;

    // Constructor
    @SuppressLint("ShowToast")
    public RecyclerViewChatAdapter(Context context, ArrayList<User> arrayListUser) {
        mArrayListUser = arrayListUser;
        mContext = context;
        // Created once with a placeholder title. Its text is overwritten on each click before it
        // is shown.
        mToast = Toast.makeText(mContext, mContext.getString(R.string.title_default), Toast.LENGTH_SHORT);
    }

    //***************************************************************************
    //                                   OnClick Method                          *
    //***************************************************************************
    // Listen the click of the RelativeLayout
    @Override
    public void onClick(View view) {
        // The tag is the Integer stored in onBindViewHolder, and the cast unboxes it back to the
        // row position.
        int position = (int) view.getTag();

        mToast.setText("Position = " + position);
        mToast.show();
    }

    //***************************************************************************
    //                                 Override Methods                          *
    //***************************************************************************
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent still
        // supplies the layout parameters.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_view_chat, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Initiation of all the views
        holder.mTextViewUser.setText(mArrayListUser.get(position).getName());
        holder.mTextViewMessage.setText("Message un peu long long long long long long long long long long long long long long");
        // The row position indexes both the user list and that user's photo list, so row 3 shows
        // photo 3 of user 3. Each photo list needs at least as many entries as there are rows, or
        // get throws.
        holder.mImageView.setImageResource(mArrayListUser.get(position).getPhotos().get(position));
        // Rebinding a recycled row overwrites this tag, so a click reports the position the row
        // was last bound to.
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
        TextView mTextViewUser;
        TextView mTextViewMessage;
        ImageView mImageView;
        RelativeLayout mRelativeLayoutRecyclerView;

        // Initiation of the different views
        ViewHolder(View view) {
            super(view);
            mTextViewUser = view.findViewById(R.id.text_user);
            mTextViewMessage = view.findViewById(R.id.text_message);
            mImageView = view.findViewById(R.id.image_user);
            mRelativeLayoutRecyclerView = view.findViewById(R.id.relative_layout_recycler_view);
        }
    }
}
