package com.milalor.util;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

/** A toast over a screen: type 0 (an error) shows in the middle; duration 1 is the long one. */
public class MyToastMessage {

    public static void displayMessage(int type, String message, int duration, Activity activity) {
        Toast toast = Toast.makeText(activity, message, duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (type == 0) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
