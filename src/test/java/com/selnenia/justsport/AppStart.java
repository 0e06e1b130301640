/*
 * Drives the app from SplashActivity in an open-ended loop. Each pass records the current screen
 * with show, waits for that screen to start another activity, and starts it through
 * AppHost.follow. The run ends when AppHost.waitFor gives up after its 20 seconds, which is
 * treated as reaching the last screen rather than as a failure. show draws the decor view into a
 * bitmap, names the file by step number and class, and gathers the visible texts depth first.
 */
package com.selnenia.justsport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnenia.justsport.ui.home.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): runs the app from its launcher with the stand-in servers, follows
 * it from screen to screen, writes a PNG of each under target/screens/ and prints its texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void start() throws Exception {
        Activity screen = AppHost.start(SplashActivity.class, new Intent());
        // The loop has no bound; only the caught timeout below ends it.
        for (int step = 1; ; step++) {
            show(step, screen);
            // The lambda needs an effectively final copy, since screen changes on each pass.
            Activity current = screen;
            try {
                AppHost.waitFor("the next screen", () -> shadowOf(current).peekNextStartedActivity() != null);
            } catch (AssertionError nothingMore) {
                return;
            }
            screen = AppHost.follow(screen);
        }
    }

    private static void show(int step, Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = AppHost.draw(screen);
        // The step prefix keeps the files in visiting order, and keeps them apart when one
        // activity class shows twice, as in 1-SplashActivity.png followed by 2-LoginActivity.png.
        File file = new File("target/screens/" + step + "-" + screen.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("SCREEN " + step + ": " + screen.getClass().getSimpleName() + " (" + file + ")" + texts);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Shown text comes first; an empty field adds its hint in brackets, and nothing at all
            // when it has no hint.
            if (text.length() > 0) {
                texts.append("\n  ").append(text);
            } else if (hint != null) {
                texts.append("\n  [").append(hint).append(']');
            }
        }
        if (view instanceof ViewGroup) {
            // Children are visited in their drawing order, so the texts print top of the tree
            // first.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
