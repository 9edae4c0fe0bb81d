/*
 * Provides the event set that register looks up for RecordingListener. It implements the
 * synchronous interface of two event calls and the main-thread and worker-thread interfaces of
 * one, so the casts in those calls succeed. Its name arrays tell the dispatcher which mode each
 * name is filed under. Each callback only records a tag on the listener.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import ly.img.android.events.$EventCall_UiStateSticker_;
import ly.img.android.events.$EventCall_UiStateSticker_SELECTED_CATEGORY_CHANGED;

/**
 * As generated for RecordingListener: SELECTED_CATEGORY_CHANGED in all three modes, "UiStateSticker." at once.
 */
public class $RecordingListener_EventAccessor extends $EventSet implements $EventCall_UiStateSticker_.Synchrony<RecordingListener>, $EventCall_UiStateSticker_SELECTED_CATEGORY_CHANGED.Synchrony<RecordingListener>, $EventCall_UiStateSticker_SELECTED_CATEGORY_CHANGED.MainThread<RecordingListener>, $EventCall_UiStateSticker_SELECTED_CATEGORY_CHANGED.WorkerThread<RecordingListener> {
    /**
     * dispatchEvent turns "UiStateSticker." into the class $EventCall_UiStateSticker_ by replacing
     * '.' with '_'.
     */
    private static final String[] synchronyEventNames = new String[]{"UiStateSticker.", "UiStateSticker.SELECTED_CATEGORY_CHANGED"};
    /**
     * Only SELECTED_CATEGORY_CHANGED is listed here, so "UiStateSticker." reaches listeners
     * synchronously and nowhere else.
     */
    private static final String[] mainThreadEventNames = new String[]{"UiStateSticker.SELECTED_CATEGORY_CHANGED"};
    private static final String[] workerThreadEventNames = new String[]{"UiStateSticker.SELECTED_CATEGORY_CHANGED"};

    @Override
    public String[] getSynchronyEventNames() {
        return synchronyEventNames;
    }

    @Override
    public String[] getMainThreadEventNames() {
        return mainThreadEventNames;
    }

    @Override
    public String[] getWorkerThreadEventNames() {
        return workerThreadEventNames;
    }

    @Override
    public void $callEvent_UiStateSticker_(RecordingListener object, boolean revert) {
        // A tag of its own lets the test tell this event apart from the other synchronous one.
        object.received("any");
    }

    @Override
    public void $callEvent_UiStateSticker_SELECTED_CATEGORY_CHANGED(RecordingListener object, boolean revert) {
        object.received("synchrony");
    }

    /**
     * The suffix must match the one in the generated MainThread interface for this override to
     * compile.
     */
    @Override
    public void $callEvent_UiStateSticker_SELECTED_CATEGORY_CHANGED_MAIN_TREAD(RecordingListener object, boolean revert) {
        object.received("main");
    }

    @Override
    public void $callEvent_UiStateSticker_SELECTED_CATEGORY_CHANGED_WORKER_THREAD(RecordingListener object, boolean revert) {
        object.received("worker");
    }
}
