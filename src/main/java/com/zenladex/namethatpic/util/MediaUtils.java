/*
 * Plays short sound effects from raw resources, but only while the sound preference allows it.
 * Each play method stores its resource id in a shared field and calls playSound. playSound posts a
 * task to a Handler; the task creates a new MediaPlayer, starts it, and releases it when playback
 * completes. Puff and bounce are delayed by five seconds, and the other sounds are posted with no
 * delay.
 */
package com.zenladex.namethatpic.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;

import com.zenladex.namethatpic.R;

public class MediaUtils {
    /**
     * Holds the most recently created player, and each play replaces it.
     */
    private MediaPlayer mp;
    private int mSoundResource;
    private Context mContext;
    private AppPreferences mPreferences;

    public MediaUtils(Context context) {
        mContext = context;
        mPreferences = new AppPreferences(mContext);
    }

    /**
     * When sound is off, nothing is scheduled.
     */
    public void playPop3Media() {
        if (mPreferences.canPlaySound()) {
            mSoundResource = R.raw.pop3;
            playSound();
        }
    }

    public void playPuffMedia() {
        if (mPreferences.canPlaySound()) {
            mSoundResource = R.raw.puff;
            playSound();
        }
    }

    public void playTickMedia() {
        if (mPreferences.canPlaySound()) {
            mSoundResource = R.raw.tick;
            playSound();
        }
    }

    public void playApplause() {
        if (mPreferences.canPlaySound()) {
            mSoundResource = R.raw.applause_short;
            playSound();
        }
    }

    public void playCoin() {
        if (mPreferences.canPlaySound()) {
            mSoundResource = R.raw.coin;
            playSound();
        }
    }

    public void playWhoosh() {
        if (mPreferences.canPlaySound()) {
            mSoundResource = R.raw.whoosh3;
            playSound();
        }
    }

    public void playBounce() {
        if (mPreferences.canPlaySound()) {
            mSoundResource = R.raw.bounce;
            playSound();
        }
    }

    private void playSound() {
        int delay = 0;
        if (mSoundResource == R.raw.puff || mSoundResource == R.raw.bounce) {
            // Makes these two sounds start 5000 ms after the call.
            delay = 5000;
        }

        // Copied into a final local so the task plays the sound chosen now, even if another play
        // call changes the field during the delay.
        final int resource = mSoundResource;
        // The no-argument Handler binds to the calling thread's Looper, so the caller needs one,
        // and the sound starts on that thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mp = MediaPlayer.create(mContext, resource);
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                mp.start();
            }
        }, delay);


    }
}
