package com.pelrelor.project82.data;

/**
 *
 * The class Constants contains all the constants implemented in this android application
 *
 */
public class Constants {

    /**
     * Shared integer literals; TWO_INT is not used in these files.
     */
    public static final int ZERO_INT = 0;
    public static final int TWO_INT = 2;

    // Factor to calculate the width of the user 'card_view'
    public static final float FACTOR_WIDTH_CARD_VIEW_USER = 0.9f;

    // Factor to calculate the width of the profile 'card_view'
    public static final float FACTOR_WIDTH_CARD_VIEW_PROFILE = 0.2f;

    // Factor to calculate the width of the next and before 'card_view'
    public static final float FACTOR_WIDTH_CARD_VIEW_NEXT_BEFORE = 0.1f;


    //***************************************************************************
    // constants for the CircleBar                                              *
    //***************************************************************************
    // Initial progression of the circle
    public static final int INITIAL_PROGRESS = 50;

    // Width of the circle
    public static final int WIDTH_PROGRESS = 10;

    // Maximum progression of the circle
    public static final int MAX_PROGRESS = 100;

    // Angle where the circle will start moving
    public static final int START_ANGLE_PROGRESS = 270;

    // Total angle of the circle -> 360 = total circle, 180 = half circle etc
    public static final int ANGLE_PROGRESS = 360;

    // Animation duration for the circle to make one turn
    public static final int DURATION_PROGRESS = 1000;

    //***************************************************************************
    // constants for the search query                                           *
    //***************************************************************************
    public static final String ROOT = "root";
    /**
     * Google Drive's MIME type for folders. It is compared with mimeType in the search query.
     */
    public static final String FOLDER = "application/vnd.google-apps.folder";
    public static final String SINGLE_QUOTE = "'";
    /**
     * The query pieces carry their own spaces so they can be joined directly. For example
     * SINGLE_QUOTE + ROOT + SINGLE_QUOTE + IN_PARENTS gives "'root' in parents".
     */
    public static final String IN_PARENTS = " in parents";
    public static final String IS_NOT_TRASHED = " trashed = false ";
    /**
     * The value after this prefix has no quotes of its own, so wrap it in SINGLE_QUOTE.
     */
    public static final String MIME_TYPE = "mimeType = ";
    public static final String AND = " and ";
    public static final String OR = " or ";
    public static final String EMPTY = "";
    public static final String BRACKET_START = "(";
    public static final String BRACKET_END = ")";
    public static final String FOLDER_NAME = "FOLDER_82";
    /**
     * IMAGE is a wildcard for any image type, while JPEG and PNG are exact types.
     */
    public static final String IMAGE = "image/*";
    public static final String JPEG = "image/jpeg";
    public static final String PNG = "image/png";

    //***************************************************************************
    // constants for the logs                                                   *
    //***************************************************************************
    public static final String LOG_KEVIN = "ALEX";
    public static final String LOG_CATCH = "Catch = ";

    //***************************************************************************
    // Constants to get photos and save them                                    *
    //***************************************************************************
    public static final String PATH_PHOTOS = "photos";
    // constants for the requestCode
    public static final int REQUEST_CODE_PHOTO_OLD = 1000;

    /**
     * Request codes must stay distinct so each photo result can be told apart from the other.
     */
    public static final int REQUEST_CODE_PHOTO_NEW = 1001;

    //***************************************************************************
    // Constants for positions                                                  *
    //***************************************************************************

    // Constants for all the numbers of the fragments
    public static final int NUMBER_FRAGMENT_USER = 0;
    /**
     * Fragment positions are 0-based and contiguous.
     */
    public static final int NUMBER_FRAGMENT_MAIN = 1;
    public static final int NUMBER_FRAGMENT_CHAT = 2;
    /**
     * This is the fragment count, one past the last position. Raise it whenever a fragment
     * position is added.
     */
    public static final int NUMBER_FRAGMENT = 3;

    //***************************************************************************
    // Constants for the view sizes                                             *
    //***************************************************************************
    public static final float FACTOR_WIDTH_CARD_VIEW_PLAY = 0.15f;
    /**
     * Each factor is a fraction of a width, so 0.4 of 1080 gives 432.
     */
    public static final float FACTOR_WIDTH_TAB_LAYOUT = 0.4f;
    public static final float FACTOR_WIDTH_IMAGE_VIEW_SETTINGS_GAME = 0.1f;

}
