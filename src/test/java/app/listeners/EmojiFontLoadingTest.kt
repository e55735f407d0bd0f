/*
 * Checks how EmojiInitRunnable reports an emoji font load to its callback and when it shuts the
 * executor down. Recorder stores the font or the failure, the reporting thread's name, and whether
 * the executor was already shut down at that moment, then releases a latch. The executor has one
 * thread named font-loader, so a report from that thread shows the load ran on the executor that
 * was passed in.
 */
package app.listeners

import android.app.Application
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import org.robolectric.RuntimeEnvironment
import common.ChainSolver
import emoji.EmojiConfig
import fontservice.EmojiFontService
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EmojiFontLoadingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val executor = ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, LinkedBlockingQueue()) { Thread(it, "font-loader") }

    private inner class Recorder : ChainSolver() {
        val done = CountDownLatch(1)
        var font: ByteBuffer? = null
        var failure: Throwable? = null
        var thread: String? = null
        /**
         * Starts true, so a report that never arrives can't pass the check that reporting came
         * before shutdown.
         */
        var shutDownBeforeReport = true

        override fun onLoaded(font: ByteBuffer) = record { this.font = font }
        override fun onFailure(throwable: Throwable) = record { failure = throwable }

        private fun record(what: () -> Unit) {
            what()
            thread = Thread.currentThread().name
            shutDownBeforeReport = executor.isShutdown
            done.countDown()
        }
    }

    @Test
    fun withoutProviderCallbackGetsFailureAndExecutorShutsDown() {
        val recorder = Recorder()
        EmojiInitRunnable(EmojiConfig(app), recorder, executor, 2).run()
        // Read as soon as run() returns, without waiting on the latch, so with no matching
        // provider the failure must already be reported by then.
        assertEquals("EmojiCompat font provider not available on this device.", recorder.failure!!.message)
        assertTrue(executor.isShutdown)
    }

    @Test
    fun withProviderFontLoadsOnGivenExecutorBeforeShutdown() {
        // A provider for this package under the authority fontservice.emoji, answering the
        // LOAD_EMOJI_FONT action, is what the lookup has to find.
        val info = ProviderInfo().apply {
            authority = "fontservice.emoji"
            packageName = app.packageName
            name = EmojiFontService::class.java.name
        }
        shadowOf(app.packageManager).addOrUpdateProvider(info)
        shadowOf(app.packageManager).addIntentFilterForProvider(ComponentName(app, info.name), IntentFilter(ChainSolver.LOAD_EMOJI_FONT))
        Robolectric.buildContentProvider(EmojiFontService::class.java).create(info)

        val recorder = Recorder()
        EmojiInitRunnable(EmojiConfig(app), recorder, executor, 2).run()
        assertTrue(recorder.done.await(10, TimeUnit.SECONDS))
        assertEquals(null, recorder.failure)
        assertEquals("font-loader", recorder.thread)
        val expected = javaClass.getResourceAsStream("/emoji-font.ttf")!!.readBytes()
        val loaded = ByteArray(recorder.font!!.remaining()).also { recorder.font!!.get(it) }
        // The delivered buffer holds exactly the bytes of the emoji-font.ttf resource.
        assertArrayEquals(expected, loaded)
        // The executor is still running when the callback fires and only terminates afterwards.
        assertFalse(recorder.shutDownBeforeReport)
        assertTrue(executor.awaitTermination(10, TimeUnit.SECONDS))
    }
}
