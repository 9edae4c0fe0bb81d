/*
 * Registers, at class load, a dispatcher under the "UiStateSticker." key that fans each call out
 * to every object held by an event set. Each of the three methods takes the set's read lock, walks
 * its entries and hands each one to the set's own handler method, chosen by delivery mode:
 * synchronous, main thread or worker thread. The set passed in must implement the matching nested
 * interface, or the cast throws ClassCastException.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

public class $EventCall_UiStateSticker_ implements EventCall {
    static {
        ImglyEventDispatcher.eventInterfaces.put("UiStateSticker.", new $EventCall_UiStateSticker_());
    }

    @Override
    public void call(EventSetInterface eventCall, boolean revert) {
        // A false result from readLock skips the whole dispatch, and readUnlock in finally runs
        // only after a successful lock, even if a handler throws.
        if(eventCall.readLock()) {
            try {
                int i = 0;
                Object obj;
                // Indices rise from 0 and the first null ends the loop, so entries after a null
                // slot are never reached.
                while ((obj = eventCall.get(i++)) != null) {
                    ((Synchrony)eventCall).$callEvent_UiStateSticker_(obj, revert);
                }
            } finally {
                eventCall.readUnlock();
            }
        }
    }

    public interface Synchrony<T> {
        void $callEvent_UiStateSticker_(T object, boolean revert);
    }

    @Override
    public void callInMainThread(EventSetInterface eventCall, boolean revert) {
        if(eventCall.readLock()) {
            try {
                int i = 0;
                Object obj;
                while ((obj = eventCall.get(i++)) != null) {
                    ((MainThread)eventCall).$callEvent_UiStateSticker__MAIN_TREAD(obj, revert);
                }
            } finally {
                eventCall.readUnlock();
            }
        }
    }

    public interface MainThread<T> {
        void $callEvent_UiStateSticker__MAIN_TREAD(T object, boolean revert);
    }

    @Override
    public void callOnWorkerThread(EventSetInterface eventCall, boolean revert) {
        if(eventCall.readLock()) {
            try {
                int i = 0;
                Object obj;
                while ((obj = eventCall.get(i++)) != null) {
                    ((WorkerThread)eventCall).$callEvent_UiStateSticker__WORKER_THREAD(obj, revert);
                }
            } finally {
                eventCall.readUnlock();
            }
        }
    }

    public interface WorkerThread<T> {
        void $callEvent_UiStateSticker__WORKER_THREAD(T object, boolean revert);
    }
}
