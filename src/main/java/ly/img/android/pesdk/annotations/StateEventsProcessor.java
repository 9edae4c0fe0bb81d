/*
 * Generates one event-call class for each constant of each enum marked with StateEvents, so the
 * dispatcher can deliver that event to listeners. The enclosing state class's simple name and the
 * constant form both the class-name part, joined by "_", and the dispatcher key, joined by ".".
 * HEAD opens a class whose static initializer puts an instance into
 * ImglyEventDispatcher.eventInterfaces. The MODE template is filled in three times to add the
 * synchronous, main-thread and worker-thread call methods, each with its own listener interface.
 * Each call method walks the event set's listeners under its read lock and casts the set to that
 * mode's interface.
 */
package ly.img.android.pesdk.annotations;

import java.io.IOException;
import java.io.Writer;
import java.util.Set;
import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.TypeElement;
import javax.tools.Diagnostic;

/**
 * Writes, for each constant X of a {@link StateEvents} enum inside the state class C, the event
 * call ly.img.android.events.$EventCall_C_X, which delivers the event "C.X" in each mode.
 */
@SupportedAnnotationTypes("ly.img.android.pesdk.annotations.StateEvents")
public class StateEventsProcessor extends AbstractProcessor {
    /**
     * The class registers itself only once it is loaded, which is why dispatchEvent loads it by
     * name; for EditorShowState.LAYER_TOUCH_END the key is "EditorShowState.LAYER_TOUCH_END" and
     * the class is $EventCall_EditorShowState_LAYER_TOUCH_END.
     */
    private static final String HEAD = """
            package ly.img.android.events;

            import ly.img.android.pesdk.backend.model.EventCall;
            import ly.img.android.pesdk.backend.model.EventSetInterface;
            import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

            public class $EventCall_{NAME} implements EventCall {
                static {
                    ImglyEventDispatcher.eventInterfaces.put("{KEY}", new $EventCall_{NAME}());
                }
            """;
    /**
     * When readLock fails because a listener is being added, this delivery to that set is dropped,
     * not retried. The loop ends at the first null from get. The cast requires the event set to
     * implement this mode's interface, and SUFFIX keeps the three method names apart so one
     * accessor can implement all modes.
     */
    private static final String MODE = """

                @Override
                public void {CALL}(EventSetInterface eventCall, boolean revert) {
                    if(eventCall.readLock()) {
                        try {
                            int i = 0;
                            Object obj;
                            while ((obj = eventCall.get(i++)) != null) {
                                (({MODE})eventCall).$callEvent_{NAME}{SUFFIX}(obj, revert);
                            }
                        } finally {
                            eventCall.readUnlock();
                        }
                    }
                }

                public interface {MODE}<T> {
                    void $callEvent_{NAME}{SUFFIX}(T object, boolean revert);
                }
            """;

    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        for (Element events : roundEnv.getElementsAnnotatedWith(StateEvents.class)) {
            // The simple name of the enum's enclosing class is the same name that
            // ImglyState.dispatchEvent builds, so generated keys match dispatched names.
            String state = events.getEnclosingElement().getSimpleName().toString();
            for (Element constant : events.getEnclosedElements()) {
                // The enum's enclosed elements also include members such as values() and valueOf;
                // only constants produce a file.
                if (constant.getKind() == ElementKind.ENUM_CONSTANT) {
                    String name = state + "_" + constant.getSimpleName();
                    // NAME is left in every part and replaced once, when the file is written
                    // below; the closing brace ends the class that HEAD opened.
                    String code = HEAD.replace("{KEY}", state + "." + constant.getSimpleName())
                            + MODE.replace("{CALL}", "call").replace("{MODE}", "Synchrony").replace("{SUFFIX}", "")
                            + MODE.replace("{CALL}", "callInMainThread").replace("{MODE}", "MainThread").replace("{SUFFIX}", "_MAIN_TREAD")
                            + MODE.replace("{CALL}", "callOnWorkerThread").replace("{MODE}", "WorkerThread").replace("{SUFFIX}", "_WORKER_THREAD")
                            + "}\n";
                    // Passing the enum as the originating element ties the generated file to it in
                    // the Filer.
                    try (Writer writer = processingEnv.getFiler().createSourceFile("ly.img.android.events.$EventCall_" + name, events).openWriter()) {
                        writer.write(code.replace("{NAME}", name));
                    } catch (IOException e) {
                        // The error is reported on the enum, and the loop goes on with the
                        // remaining constants.
                        processingEnv.getMessager().printMessage(Diagnostic.Kind.ERROR, e.toString(), events);
                    }
                }
            }
        }
        // Returning true claims the annotation, so later processors are not offered it.
        return true;
    }
}
