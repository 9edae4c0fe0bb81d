package ly.img.android.pesdk.backend.model.state.manager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Base of the generated $<Class>_EventAccessor classes: the listeners of one class in one editor,
 * and the names of the events they take in each mode.
 */
public abstract class $EventSet implements EventSetInterface {
    private final List<Object> listeners = new ArrayList<>();
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * The names of the events the editor has sent so far, for a new listener to catch up.
     */
    protected Set<String> initStates;
    /**
     * Set by ImglyEventDispatcher.register before the set takes its first listener.
     */
    ImglyEventDispatcher dispatcher;

    /**
     * The write lock waits for deliveries already running on this set; one that starts meanwhile
     * gets no read lock and calls no listener.
     */
    public synchronized void add(Object listener) {
        lock.writeLock().lock();
        try {
            listeners.add(listener);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public boolean readLock() {
        // tryLock, so an event call never waits behind add.
        return lock.readLock().tryLock();
    }

    @Override
    public void readUnlock() {
        lock.readLock().unlock();
    }

    @Override
    public Object get(int i) {
        // An index past the end gives null, which ends the generated delivery loop.
        return i < listeners.size() ? listeners.get(i) : null;
    }

    protected <T> T getStateModel(Class<T> type) {
        return dispatcher.getStateModel(type);
    }

    public abstract String[] getSynchronyEventNames();

    public abstract String[] getMainThreadEventNames();

    public abstract String[] getWorkerThreadEventNames();
}
