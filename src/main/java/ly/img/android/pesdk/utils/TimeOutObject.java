package ly.img.android.pesdk.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Calls its callback once on the main looper when a time-out has passed; a new time-out before
 * then restarts it, and the callback gets the object of the last one.
 */
public class TimeOutObject<T> {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Callback<T> callback;
    private T object;
    /**
     * Always the same Runnable, so removeCallbacks in setTimeOut finds the pending one.
     */
    private final Runnable timeOut = () -> callback.onTimeOut(object);

    public TimeOutObject<T> setCallback(Callback<T> callback) {
        this.callback = callback;
        return this;
    }

    public void setTimeOut(long millis, T object) {
        this.object = object;
        // Removing first restarts the wait: two calls of 300 ms, 100 ms apart, fire once, 400 ms
        // after the first.
        handler.removeCallbacks(timeOut);
        handler.postDelayed(timeOut, millis);
    }

    public interface Callback<T> {
        void onTimeOut(T object);
    }
}
