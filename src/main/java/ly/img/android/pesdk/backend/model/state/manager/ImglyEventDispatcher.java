/*
 * Keeps one editor's state models and routes each event name to the event sets subscribed to it.
 * register finds a listener class's accessor by a naming rule and files it under every name it
 * lists for each mode. dispatchEvent loads the event's call class by name, which makes the class
 * put itself into eventInterfaces. It then runs that call on each subscribed set: synchronously,
 * through the main looper, or on the shared worker executor. Models and accessors are created by
 * reflection through their no-argument constructors.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * One editor's state models and event delivery. A listener's generated $<Class>_EventAccessor
 * names the events it takes in each mode; the generated $EventCall_<State>_<EVENT> classes
 * deliver them.
 */
public class ImglyEventDispatcher {
    /**
     * The event calls by event name; each one puts itself here when its class is loaded.
     */
    public static final Map<String, EventCall> eventInterfaces = new ConcurrentHashMap<>();
    /**
     * This executor is static, so worker-mode calls from every dispatcher run one at a time, in
     * the order they were queued.
     */
    private static final ExecutorService workerThread = Executors.newSingleThreadExecutor();

    /**
     * Holds one model per class for each dispatcher.
     */
    private final Map<Class<?>, Object> stateModels = new ConcurrentHashMap<>();
    private final Map<Class<?>, $EventSet> eventSets = new ConcurrentHashMap<>();
    /**
     * This same set object is handed to every event set in register, so they all see names added
     * later.
     */
    private final Set<String> initStates = ConcurrentHashMap.newKeySet();
    /**
     * These map names to sets and are filled by subscribe. The lists are CopyOnWriteArrayList, so
     * a dispatch can iterate a list while register adds to it.
     */
    private final Map<String, List<$EventSet>> synchronySets = new ConcurrentHashMap<>();
    private final Map<String, List<$EventSet>> mainThreadSets = new ConcurrentHashMap<>();
    private final Map<String, List<$EventSet>> workerThreadSets = new ConcurrentHashMap<>();

    /**
     * This editor's state model of the given class, made on the first call.
     */
    public <T> T getStateModel(Class<T> type) {
        // The model is created only on the first request for its class. A class without a
        // no-argument constructor raises IllegalArgumentException.
        return type.cast(stateModels.computeIfAbsent(type, key -> {
            Object model = newInstance(key);
            // Models that do not extend ImglyState are stored but get no dispatcher.
            if (model instanceof ImglyState) {
                ((ImglyState) model).dispatcher = this;
            }
            return model;
        }));
    }

    public void register(Object listener) {
        // One accessor is made for each listener class, and later listeners of the same class are
        // only added to it. For StickerOptionToolPanel the accessor looked up is
        // ly.img.android.pesdk.ui.panels.$StickerOptionToolPanel_EventAccessor. If it is missing,
        // IllegalArgumentException is raised and the listener is not added.
        eventSets.computeIfAbsent(listener.getClass(), type -> {
            $EventSet set = ($EventSet) newInstance(forName(type.getPackage().getName() + ".$" + type.getSimpleName() + "_EventAccessor"));
            set.dispatcher = this;
            set.initStates = initStates;
            subscribe(synchronySets, set.getSynchronyEventNames(), set);
            subscribe(mainThreadSets, set.getMainThreadEventNames(), set);
            subscribe(workerThreadSets, set.getWorkerThreadEventNames(), set);
            return set;
        }).add(listener);
    }

    /**
     * The name is recorded before the lookup, so it stays in initStates even when the lookup then
     * fails.
     */
    public void dispatchEvent(String name) {
        initStates.add(name);
        if (!eventInterfaces.containsKey(name)) {
            // Loading runs the generated static initializer: "HistoryState.UNDO" loads
            // $EventCall_HistoryState_UNDO. An unknown name raises IllegalArgumentException.
            forName("ly.img.android.events.$EventCall_" + name.replace('.', '_'));
        }
        EventCall call = eventInterfaces.get(name);
        // Synchronous sets run on the caller's thread before any main-thread or worker task is
        // queued. Every mode is passed revert as false.
        for ($EventSet set : synchronySets.getOrDefault(name, List.of())) {
            call.call(set, false);
        }
        for ($EventSet set : mainThreadSets.getOrDefault(name, List.of())) {
            // Main-thread calls run inline when the caller is already on the main thread.
            ThreadUtils.runOnMainThread(() -> call.callInMainThread(set, false));
        }
        for ($EventSet set : workerThreadSets.getOrDefault(name, List.of())) {
            workerThread.execute(() -> call.callOnWorkerThread(set, false));
        }
    }

    /**
     * Each set is appended once per name it lists, so two of a set's arrays naming the same event
     * give two subscriptions.
     */
    private static void subscribe(Map<String, List<$EventSet>> sets, String[] names, $EventSet set) {
        for (String name : names) {
            sets.computeIfAbsent(name, key -> new CopyOnWriteArrayList<>()).add(set);
        }
    }

    /**
     * Wraps the checked exception so that callers see IllegalArgumentException.
     */
    private static Class<?> forName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(name + " not found", e);
        }
    }

    /**
     * Reflection failures of any kind, such as a missing constructor, are wrapped the same way.
     */
    private static Object newInstance(Class<?> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type + " can't be made", e);
        }
    }
}
