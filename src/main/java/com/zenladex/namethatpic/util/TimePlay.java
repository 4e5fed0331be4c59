/*
 * Counts whole seconds from construction by reposting a Runnable to a Handler each second until
 * stopTimer removes it.
 */
package com.zenladex.namethatpic.util;

import android.os.Handler;

public class TimePlay {
    private Handler customHandler = new Handler();
    private int timeSeconds = 0;
    private final int ONE_SECOND = 1000;

    public TimePlay() {
        // The Runnable field is initialised before this body runs, and the first tick comes one
        // second after construction.
        customHandler.postDelayed(updateTimerThread, ONE_SECOND);
    }

    private Runnable updateTimerThread = new Runnable() {

        public void run() {
            timeSeconds++;
            System.out.println(timeSeconds);
            // Reposting from inside run keeps the count going until stopTimer removes the pending
            // callback.
            customHandler.postDelayed(this, ONE_SECOND);
        }

    };

    public void stopTimer() {
        customHandler.removeCallbacks(updateTimerThread);
    }

    public int getTimeSeconds() {
        return timeSeconds;
    }

    public String getFormatedTime() {
        return Utils.timeToString(timeSeconds);
    }
}
