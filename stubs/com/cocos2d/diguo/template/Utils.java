package com.cocos2d.diguo.template;

import android.content.Context;

/**
 * Stand-in for the game template's utilities: keeps the app context and finds a string in an
 * array.
 */
public class Utils {
    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * The index of the element equal to value, or -1.
     */
    public static int indexOf(String[] array, String value) {
        for (int i = 0; i < array.length; i++) {
            if (array[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }
}
