/*
 * RecordingListener stores, for each tag, the thread of its last call. The test registers two
 * listeners of the same class, so they share one accessor. It then sends an event from another
 * thread and checks that each mode ran on its expected thread, and that unknown names raise
 * IllegalArgumentException.
 */
package ly.img.android.pesdk.backend.model.state.manager

import android.os.Looper
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A caller's listener, with its own $RecordingListener_EventAccessor: the thread of the last call in each mode.
 */
class RecordingListener {
    val threads = ConcurrentHashMap<String, Thread>()
    /**
     * The latch is needed because the worker call runs asynchronously on the dispatcher's
     * executor.
     */
    val workerCalled = CountDownLatch(1)

    fun received(mode: String) {
        threads[mode] = Thread.currentThread()
        if (mode == "worker") workerCalled.countDown()
    }
}

@RunWith(RobolectricTestRunner::class)
class ImglyEventDispatcherTest {
    private val dispatcher = ImglyEventDispatcher()

    @Test
    fun eventReachesEveryListenerInEachModeOfItsAccessor() {
        val listeners = listOf(RecordingListener(), RecordingListener())
        listeners.forEach { dispatcher.register(it) }
        // Sending from a non-main thread makes the main-thread calls get posted instead of running
        // inline.
        val sender = Thread { dispatcher.dispatchEvent("UiStateSticker.SELECTED_CATEGORY_CHANGED") }
        sender.start()
        sender.join()
        // Robolectric's main looper runs posted tasks only when it is idled.
        shadowOf(Looper.getMainLooper()).idle()
        for (listener in listeners) {
            assertTrue(listener.workerCalled.await(5, TimeUnit.SECONDS))
            assertSame(sender, listener.threads["synchrony"])
            assertSame(Looper.getMainLooper().thread, listener.threads["main"])
            // The worker call must run on a thread that is neither the sender nor the main thread.
            assertFalse(listener.threads["worker"] in listOf(sender, Looper.getMainLooper().thread))
            // Only the other name has been sent so far.
            assertNull(listener.threads["any"])
        }
        // This is synchronous, so the tags are set by the time the call returns.
        dispatcher.dispatchEvent("UiStateSticker.")
        listeners.forEach { assertSame(Thread.currentThread(), it.threads["any"]) }
    }

    @Test
    fun unknownNamesAreRefused() {
        assertThrows(IllegalArgumentException::class.java) { dispatcher.dispatchEvent("UiStateSticker.UNKNOWN") }
        // An Object listener leads to a lookup of java.lang.$Object_EventAccessor, which does not
        // exist.
        assertThrows(IllegalArgumentException::class.java) { dispatcher.register(Any()) }
    }
}
