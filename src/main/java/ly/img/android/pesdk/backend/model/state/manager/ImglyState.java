package ly.img.android.pesdk.backend.model.state.manager;

/**
 * Base of a state model of one editor, which sends its events through that editor's dispatcher.
 */
public abstract class ImglyState {
    ImglyEventDispatcher dispatcher;

    /**
     * Sends "State.EVENT", State being the class that declares the event's enum.
     */
    protected void dispatchEvent(Enum<?> event) {
        // For HistoryState.Event.UNDO this sends "HistoryState.UNDO", the key StateEventsProcessor
        // gives its generated call.
        dispatcher.dispatchEvent(event.getDeclaringClass().getEnclosingClass().getSimpleName() + "." + event.name());
    }

    /**
     * Hands this model's dispatcher on to a state made outside the dispatcher, such as a layer.
     */
    protected void attach(ImglyState state) {
        state.dispatcher = dispatcher;
    }
}
