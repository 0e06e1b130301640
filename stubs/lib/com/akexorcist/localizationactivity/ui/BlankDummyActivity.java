package com.akexorcist.localizationactivity.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import app.locale.finish.FinishActivityRunnable;

/**
 * Stand-in for the localization library's blank screen, whose release no registry serves: it
 * covers a screen while that screen is recreated in a new language, then finishes itself.
 */
public class BlankDummyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        new Handler().postDelayed(new FinishActivityRunnable(this), 200);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
