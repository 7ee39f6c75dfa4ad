package com.pelrelor.project82.model;

import java.util.ArrayList;

/**
 *
 * The class 'User' holds a user of the application with the photos shown for him
 *
 */
public class User {

    private String mId;
    private String mName;
    // Two numbers given with each sample user; no screen shows them
    private int mNumber;
    private int mCount;
    private ArrayList<Integer> mPhotos;

    // Constructor
    public User(String id, String name, int number, int count, ArrayList<Integer> photos) {
        mId = id;
        mName = name;
        mNumber = number;
        mCount = count;
        mPhotos = photos;
    }

    public String getName() {
        return mName;
    }

    // Drawable ids of the user's photos
    public ArrayList<Integer> getPhotos() {
        return mPhotos;
    }
}
