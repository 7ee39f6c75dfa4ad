/*
 * Backs an image carousel. Each page is an ImageView made on demand from one drawable id in the
 * list, and a tap on any image goes to the ViewPagerInterface callback. The pager adds a page with
 * instantiateItem and drops it with destroyItem. It pairs the view with its key through
 * isViewFromObject, which works because the view itself is returned as the key.
 */
package com.pelrelor.project82.helper;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 *
 * The class 'CustomPagerAdapter' shows one image a page
 * and tells the 'ViewPagerInterface' when an image is clicked
 *
 */
public class CustomPagerAdapter extends PagerAdapter {

    private ViewPagerInterface mViewPagerInterface;
    private Context mContext;
    /**
     * Drawable resource ids, one per page, in page order. The list is stored as given, so its size
     * is the page count.
     */
    private ArrayList<Integer> mArrayListImage;

    // Constructor
    public CustomPagerAdapter(ViewPagerInterface viewPagerInterface, Context context,
                              ArrayList<Integer> arrayListImage) {
        mViewPagerInterface = viewPagerInterface;
        mContext = context;
        mArrayListImage = arrayListImage;
    }

    //***************************************************************************
    //                                 Override Methods                          *
    //***************************************************************************
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        // CENTER_CROP fills the whole page and trims the image's edges rather than leaving bars.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(mArrayListImage.get(position));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPagerInterface.onClickViewPager();
            }
        });
        // The view has to be added here, because the pager shows only children that the adapter
        // adds to the container.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView in instantiateItem. The object is that same ImageView.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mArrayListImage.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity is enough, since instantiateItem returns the view itself as the page key.
        return view == object;
    }
}
