package com.cocos2d.diguo.template;

import android.content.Context;

/**
 * Stand-in for the game's native bridge. A test is on when the boolean of that name is true in
 * the SharedPreferences file "DDJni" of the Utils context (default off).
 */
public class DDJni {
    public static boolean isTestOn(String name) {
        return Utils.getContext().getSharedPreferences("DDJni", Context.MODE_PRIVATE)
                .getBoolean(name, false);
    }
}
