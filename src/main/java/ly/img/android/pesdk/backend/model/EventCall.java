package ly.img.android.pesdk.backend.model;

/**
 * Delivers one event to the listeners of an event set, in one of the three delivery modes.
 */
public interface EventCall {
    void call(EventSetInterface eventCall, boolean revert);

    /**
     * The dispatcher already runs this on the main thread.
     */
    void callInMainThread(EventSetInterface eventCall, boolean revert);

    void callOnWorkerThread(EventSetInterface eventCall, boolean revert);
}
