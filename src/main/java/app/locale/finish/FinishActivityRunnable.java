/*
 * Holds one BlankDummyActivity and finishes it when run, so the finish can be posted as a
 * Runnable.
 */
package app.locale.finish;

import com.akexorcist.localizationactivity.ui.BlankDummyActivity;

public class FinishActivityRunnable implements Runnable {
    public final BlankDummyActivity activity;

    public FinishActivityRunnable(BlankDummyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.finish();
    }
}
