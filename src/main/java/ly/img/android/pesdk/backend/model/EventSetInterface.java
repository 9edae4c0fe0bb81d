package ly.img.android.pesdk.backend.model;

/**
 * The listeners of one event set, as an event call reads them.
 */
public interface EventSetInterface {
    /**
     * Takes the read lock if it can; false while a listener is being added.
     */
    boolean readLock();

    /**
     * Follows only a readLock that returned true; the generated calls do this in finally.
     */
    void readUnlock();

    /**
     * The listener at index i, or null past the last one.
     */
    Object get(int i);
}
