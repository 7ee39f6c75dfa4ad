package com.pelrelor.project82.helper;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.pelrelor.project82.R;
import com.pelrelor.project82.model.User;

import java.util.ArrayList;

import static com.pelrelor.project82.data.Constants.ZERO_INT;

/**
 *
 * The class Utils contains helper methods used in this android application
 *
 */
public class Utils {

    // Method to open a dialog box
    // views => view to be displayed inside
    // width => width of the dialog
    // height => height of the dialog
    // opacity => opacity of the rest of the page
    // return => dialog box
    public static Dialog openDialog(View views, int width, int height, float opacity) {
        // The dialog uses the context of the view it will display.
        Dialog dialog = new AlertDialog.Builder(views.getContext()).create();
        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();

        if(dialog.getWindow() != null) {
            // Copying the current attributes keeps every field except dim, width and height at its
            // default.
            lWindowParams.copyFrom(dialog.getWindow().getAttributes());
        }

        // dimAmount runs from 0 (no dimming) to 1 (fully dark). It only takes effect with
        // FLAG_DIM_BEHIND, added below.
        lWindowParams.dimAmount = opacity;
        lWindowParams.height = height;
        lWindowParams.width = width;

        // The dialog is shown first. The window attributes and content view are then applied to
        // the live window.
        dialog.show();
        dialog.getWindow().setAttributes(lWindowParams);
        // A transparent window background leaves only the content view's own background visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setContentView(views);

        return dialog;
    }

    //-----------------------------------------------------------------------------
    // Method to get the screen dimensions
    // context => activity from which the dimensions are read
    // return => list containing all the dimensions size, index 0 => width, index 1 =>height
    public static ArrayList<Integer> getScreenDimension(Activity context) {
        Point size = new Point();
        ArrayList<Integer> listDimensionScreen = new ArrayList<>();

        // The size follows the current rotation, so width and height swap in landscape.
        context.getWindowManager().getDefaultDisplay().getSize(size);
        listDimensionScreen.add(size.x);
        listDimensionScreen.add(size.y);

        return listDimensionScreen;
    }

    //-----------------------------------------------------------------------------
    // Method to set the display of different views
    // rule => rule to display the view
    // width => width of the view
    // height => height of the view
    // marginLeft => margin on the left of the view
    // marginTop => margin on the top of the view
    public static void setView(View view, int rule, int width, int height,
                               int marginLeft, int marginTop) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        // The right and bottom margins are always 0.
        params.setMargins(marginLeft, marginTop, ZERO_INT, ZERO_INT);
        // Only one RelativeLayout rule is added. The new params replace any the view had before.
        params.addRule(rule);
        view.setLayoutParams(params);
    }

    //-----------------------------------------------------------------------------
    // Method to get the list of all the images
    // return => list of all the images
    public static ArrayList<Integer> getListImages() {
        // These are ten entries with repeated colours. Their number limits the adapter positions
        // that photo lookups can reach.
        ArrayList<Integer> listImageUser = new ArrayList<>();
        listImageUser.add(R.drawable.green);
        listImageUser.add(R.drawable.yellow);
        listImageUser.add(R.drawable.blue);
        listImageUser.add(R.drawable.red);
        listImageUser.add(R.drawable.green);
        listImageUser.add(R.drawable.yellow);
        listImageUser.add(R.drawable.red);
        listImageUser.add(R.drawable.green);
        listImageUser.add(R.drawable.yellow);
        listImageUser.add(R.drawable.blue);

        return listImageUser;
    }

    //-----------------------------------------------------------------------------
    // Method to return the list of users
    public static ArrayList<User> getListUsers() {
        // Sample list of users
        ArrayList<User> listUser = new ArrayList<>();
        // Each user gets a freshly built image list, so no two users share one list.
        listUser.add(new User("id1", "name1", 1, 10, Utils.getListImages()));
        listUser.add(new User("id2", "name2", 2, 0, Utils.getListImages()));
        listUser.add(new User("id3", "Texte long long long long long long long long", 3, 1, Utils.getListImages()));
        listUser.add(new User("id4", "name4", 4, 10, Utils.getListImages()));
        listUser.add(new User("id5", "name5", 5, 11, Utils.getListImages()));
        listUser.add(new User("id6", "name6", 6, 11, Utils.getListImages()));

        return listUser;
    }
}
