/*
 * Does the same fan-out as the generic sticker dispatcher but for the
 * "UiStateSticker.SELECTED_CATEGORY_CHANGED" key, which the static block stores in
 * ImglyEventDispatcher.eventInterfaces when the class loads. call, callInMainThread and
 * callOnWorkerThread differ only in which nested interface they cast the event set to and which
 * handler they invoke for each entry, and each holds the set's read lock for the whole walk.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

public class $EventCall_UiStateSticker_SELECTED_CATEGORY_CHANGED implements EventCall {
    static {
        ImglyEventDispatcher.eventInterfaces.put("UiStateSticker.SELECTED_CATEGORY_CHANGED", new $EventCall_UiStateSticker_SELECTED_CATEGORY_CHANGED());
    }

    @Override
    public void call(EventSetInterface eventCall, boolean revert) {
        if(eventCall.readLock()) {
            try {
                int i = 0;
                Object obj;
                while ((obj = eventCall.get(i++)) != null) {
                    ((Synchrony)eventCall).$callEvent_UiStateSticker_SELECTED_CATEGORY_CHANGED(obj, revert);
                }
            } finally {
                eventCall.readUnlock();
            }
        }
    }

    public interface Synchrony<T> {
        void $callEvent_UiStateSticker_SELECTED_CATEGORY_CHANGED(T object, boolean revert);
    }

    @Override
    public void callInMainThread(EventSetInterface eventCall, boolean revert) {
        // The caller decides the thread; this method only picks the MainThread handler and does no
        // thread switching itself.
        if(eventCall.readLock()) {
            try {
                int i = 0;
                Object obj;
                // The event set itself is cast and called, with each stored object as the
                // argument: with entries A, B and C the handler runs for A, B, then C, and the
                // loop stops when get(3) returns null.
                while ((obj = eventCall.get(i++)) != null) {
                    ((MainThread)eventCall).$callEvent_UiStateSticker_SELECTED_CATEGORY_CHANGED_MAIN_TREAD(obj, revert);
                }
            } finally {
                eventCall.readUnlock();
            }
        }
    }

    public interface MainThread<T> {
        void $callEvent_UiStateSticker_SELECTED_CATEGORY_CHANGED_MAIN_TREAD(T object, boolean revert);
    }

    @Override
    public void callOnWorkerThread(EventSetInterface eventCall, boolean revert) {
        if(eventCall.readLock()) {
            try {
                int i = 0;
                Object obj;
                while ((obj = eventCall.get(i++)) != null) {
                    ((WorkerThread)eventCall).$callEvent_UiStateSticker_SELECTED_CATEGORY_CHANGED_WORKER_THREAD(obj, revert);
                }
            } finally {
                eventCall.readUnlock();
            }
        }
    }

    public interface WorkerThread<T> {
        void $callEvent_UiStateSticker_SELECTED_CATEGORY_CHANGED_WORKER_THREAD(T object, boolean revert);
    }
}
