package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.model.state.manager.ImglyState;

/**
 * The editor's history: the steps saved so far and the step the editor stands at.
 */
public class HistoryState extends ImglyState {
    private int steps;
    private int position;

    @StateEvents
    public enum Event {
        HISTORY_CREATED,
        UNDO,
        REDO
    }

    /**
     * Saves a step after the current one; the steps that were undone are dropped.
     */
    public void save() {
        // Also drops the redo steps: with steps 5 and position 3, save leaves both at 4.
        steps = ++position;
        dispatchEvent(Event.HISTORY_CREATED);
    }

    /**
     * At the first step this does nothing and sends no event.
     */
    public void undo() {
        if (hasUndoState()) {
            position--;
            dispatchEvent(Event.UNDO);
        }
    }

    public void redo() {
        if (hasRedoState()) {
            position++;
            dispatchEvent(Event.REDO);
        }
    }

    public boolean hasUndoState() {
        return position > 0;
    }

    public boolean hasRedoState() {
        // False right after save, since save sets steps to position.
        return position < steps;
    }
}
