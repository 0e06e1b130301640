/*
 * Loads the regular font from assets through the application context. The static method ignores
 * the context stored by the constructor and creates a new Typeface on each call.
 */
package com.selnenia.justsport.utils;

import android.content.Context;
import android.graphics.Typeface;

import com.selnenia.justsport.ApplicationContext;

public class FontUtils {

    public Context context;


    public FontUtils(Context context) {
        this.context = context;
    }


    public static Typeface RegularTypeFace(){
        return Typeface.createFromAsset(ApplicationContext.getContext().getAssets(), "fonts/regular.otf");
    }


}
