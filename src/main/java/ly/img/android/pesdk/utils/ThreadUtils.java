package ly.img.android.pesdk.utils;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    private ThreadUtils() {
    }

    /**
     * Runs at once when called on the main thread, else it is posted to the main looper.
     */
    public static void runOnMainThread(MainThreadRunnable runnable) {
        // On the main thread it runs before this returns; from other threads it waits its turn in
        // the main queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public interface MainThreadRunnable extends Runnable {
    }
}
