package com.ixnotia.admediation.common;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task on the main thread after a delay, once or every delay when repeating, until
 * invalidated.
 */
public class DGAdTimer {

    public interface TimerRunnable {
        void run(DGAdTimer timer);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TimerRunnable mRunnable;
    private final long mDelayMillis;
    private final boolean mRepeats;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Scheduled again before running, so the task itself may invalidate the timer.
            if (mRepeats) {
                mHandler.postDelayed(this, mDelayMillis);
            }
            mRunnable.run(DGAdTimer.this);
        }
    };

    public DGAdTimer(TimerRunnable runnable, long delayMillis, boolean repeats) {
        mRunnable = runnable;
        mDelayMillis = delayMillis;
        mRepeats = repeats;
    }

    public void scheduleNow() {
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, mDelayMillis);
    }

    public void invalidate() {
        mHandler.removeCallbacks(mTick);
    }
}
