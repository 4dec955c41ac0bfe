/*
 * Handler whose messages run on its own background HandlerThread, which is started and waited on
 * until its looper is ready before the Handler is built.
 */
package com.cyladex.instareport.instagram.TrackingEngines;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import java.util.concurrent.Semaphore;

class CustomHandler extends Handler {
    CustomHandler(String threadName) {
        this(threadName, Process.THREAD_PRIORITY_BACKGROUND);
    }

    private CustomHandler(String threadName, int priority) {
        super(startHandlerThread(threadName, priority));
    }

    private static Looper startHandlerThread(String threadName, int priority) {
        // Starts with zero permits, so the acquire below blocks until the new thread releases one.
        final Semaphore semaphore = new Semaphore(0);
        HandlerThread handlerThread = new HandlerThread(threadName, priority) {
            @Override
            protected void onLooperPrepared() {
                semaphore.release();
            }
        };
        handlerThread.start();
        // Waits for onLooperPrepared, so the looper exists before it is returned; interrupts
        // during this wait are ignored.
        semaphore.acquireUninterruptibly();
        return handlerThread.getLooper();
    }
}
