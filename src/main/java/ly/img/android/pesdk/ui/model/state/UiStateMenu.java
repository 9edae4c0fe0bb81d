package ly.img.android.pesdk.ui.model.state;

import java.util.ArrayDeque;
import java.util.Deque;
import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.model.state.manager.ImglyState;

/**
 * The stack of open tools of the editor's menu; the current tool is the top one.
 */
public class UiStateMenu extends ImglyState {
    private final Deque<String> toolStack = new ArrayDeque<>();

    @StateEvents
    public enum Event {
        TOOL_STACK_CHANGED
    }

    public void openTool(String toolId) {
        // push puts the tool on top, so getCurrentTool returns the last one opened.
        toolStack.push(toolId);
        dispatchEvent(Event.TOOL_STACK_CHANGED);
    }

    public String getCurrentTool() {
        // Null while no tool is open.
        return toolStack.peek();
    }
}
