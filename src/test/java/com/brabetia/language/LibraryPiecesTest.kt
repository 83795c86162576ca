/*
 * Robolectric tests that call bundled library pieces directly. They cover UTF-8 encoding and range
 * checks, a freezable boolean list, lazy map entries, and file-tree walking and deletion. They
 * also cover component providers, task runnables, and the Facebook SDK's feature report and
 * feature-disable path. app is read from RuntimeEnvironment on each use.
 */
package com.brabetia.language

import app.di.AppComponent
import app.di.ComponentBuilder
import app.di.EventService
import app.features.FeatureErrorReporter
import app.features.FeatureStore
import app.features.FeatureUploader
import app.files.Direction
import app.files.FileTreeWalk
import app.files.LineSequence
import app.files.deleteRecursively
import app.lifecycle.ClientConnection
import app.lifecycle.SignInCoordinator
import app.lifecycle.TaskRunnable
import app.wire.BooleanArrayList
import app.wire.LazyEntryIterator
import app.wire.LazyFieldValue
import app.wire.Range0To3Verifier
import app.wire.UnpairedSurrogateException
import app.wire.Utf8
import app.wire.ZeroOrOneCheck
import appset.AppSetIdStore
import appsetid.AppSetIdInfo
import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.b_2
import com.google.android.gms.internal.ads.f3_2
import com.google.android.gms.internal.ads.r3_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fc
import com.google.android.gms.signin.internal.zak
import features.FeatureFilter
import java.io.File
import java.nio.file.Files
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import store.Store
import tasks.TaskSource

@RunWith(RobolectricTestRunner::class)
class LibraryPiecesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun wireEncodesUtf8AndFreezesLists() {
        // An "a", a surrogate pair and a "b" encode to 1 + 4 + 1 = 6 UTF-8 bytes.
        val text = "a\uD83D\uDE00b"
        assertEquals(6, Utf8.encodedLength(text))
        val bytes = ByteArray(6)
        assertEquals(6, Utf8.encodeUtf8(text, bytes, 0, 6))
        // The bytes written must match Java's own UTF-8 encoding of the same text.
        assertTrue(bytes.contentEquals(text.toByteArray(Charsets.UTF_8)))
        assertTrue(Utf8.isValidUtf8(bytes, 0, 6))
        // 0xC0 starts a two-byte sequence, but 0x20 is not a 10xxxxxx continuation byte, so the
        // pair is invalid.
        assertFalse(Utf8.isValidUtf8(byteArrayOf(0xC0.toByte(), 0x20), 0, 2))
        try {
            // A high surrogate followed by "b" has no low surrogate to pair with, so it must
            // throw. If the call returns, the AssertionError below fails the test, since only
            // UnpairedSurrogateException is caught.
            Utf8.encodedLength("a\uD800b")
            throw AssertionError("an unpaired surrogate was encoded")
        } catch (expected: UnpairedSurrogateException) {
        }
        // Tests each check at its upper edge: 1 is accepted and 2 rejected, then 3 is accepted and
        // 4 rejected.
        assertTrue(ZeroOrOneCheck.INSTANCE.isInRange(1) && !ZeroOrOneCheck.INSTANCE.isInRange(2))
        assertTrue(Range0To3Verifier.instance.isInRange(3) && !Range0To3Verifier.instance.isInRange(4))

        val list = BooleanArrayList()
        list.addBoolean(true)
        // The boxed add and the primitive addBoolean both append, in call order.
        list.add(false)
        assertEquals(listOf(true, false), list.toList())
        // Once frozen, any further add must throw UnsupportedOperationException.
        list.makeImmutable()
        try {
            list.addBoolean(true)
            throw AssertionError("a frozen list changed")
        } catch (expected: UnsupportedOperationException) {
        }

        val message = object : fc {}
        val entries = mapOf("k" to LazyFieldValue().apply { value = message }).entries
        // The entry's value must be the very object stored in the LazyFieldValue, checked by
        // identity.
        assertSame(message, (LazyEntryIterator(entries.iterator()).next() as Map.Entry<*, *>).value)
    }

    @Test
    fun fileTreeWalksBothWaysAndDeletes() {
        // Builds a tree of root, directory a, a/x.txt and b.txt: four entries for the walk.
        val root = Files.createTempDirectory("walk").toFile()
        File(root, "a").mkdir()
        File(root, "a/x.txt").writeText("one\ntwo")
        File(root, "b.txt").writeText("three")
        val topDown = FileTreeWalk(root, Direction.TOP_DOWN).toList()
        val bottomUp = FileTreeWalk(root, Direction.BOTTOM_UP).toList()
        assertEquals(4, topDown.size)
        assertEquals(root, topDown.first())
        // Top-down starts at the root, and bottom-up ends there, listing each file before its
        // directory.
        assertEquals(root, bottomUp.last())
        assertTrue(bottomUp.indexOf(File(root, "a/x.txt")) < bottomUp.indexOf(File(root, "a")))
        // "one\ntwo" splits into exactly two lines, with no empty line at the end.
        assertEquals(listOf("one", "two"), LineSequence(File(root, "a/x.txt").bufferedReader()).toList())
        // The deletion must report success and leave no root behind.
        assertTrue(root.deleteRecursively())
        assertFalse(root.exists())
    }

    @Test
    fun componentProvidersHandOutOneInstance() {
        val component = AppComponent(app, ComponentBuilder())
        val service = component.serviceProvider.get()
        assertTrue(service is EventService)
        // Repeated get calls return one object per provider, checked by identity for the service
        // and the executor.
        assertSame(service, component.serviceProvider.get())
        assertSame(component.executorProvider.get(), component.executorProvider.get())
        assertTrue(component.configProvider.get() is Store)
        // The context provider hands back the application itself.
        assertSame(component.contextProvider.get(), app)
    }

    @Test
    fun taskRunnablesRunTheirActions() {
        val source = TaskSource<AppSetIdInfo>()
        // Running the store's task puts an AppSetIdInfo into the source, with its id also saved
        // under app_set_id. A second run must return the same id.
        TaskRunnable(AppSetIdStore(app), source).run()
        val id = source.task.getResult().id
        assertEquals(id, AppSetIdStore.preferences(app).getString("app_set_id", null))
        val again = TaskSource<AppSetIdInfo>()
        TaskRunnable(AppSetIdStore(app), again).run()
        assertEquals(id, again.task.getResult().id)

        val queue = f3_2()
        val item = r3_2()
        TaskRunnable(queue, item).run()
        // The effect expected is that the very item ends up first in queue.t.
        assertSame(item, queue.t.poll())

        val connection = ClientConnection { _, _ -> }
        val client = b_2()
        // Runs the coordinator with a ConnectionResult of code 8 and no second argument. The
        // connection should record failure code 8, and the client should stay disconnected.
        TaskRunnable(SignInCoordinator(connection, client, emptySet()), zak(ConnectionResult(8), null)).run()
        assertEquals(8, connection.failure.statusCode)
        assertFalse(client.connected)
    }

    @Test
    fun reportsAreKeptAndCrashedFeaturesDisabled() {
        // the host's part (facebook-core's init provider): the SDK gets the context, with no start-up
        // fetches; the Graph API can't be had, so any request goes to this machine (graph.localhost)
        FacebookSdk.setFacebookDomain("localhost")
        ReflectionHelpers.setStaticField(FacebookSdk::class.java, "applicationContext", app)
        // Sets the static context and the initialized flag directly instead of running the SDK's
        // own start-up.
        ReflectionHelpers.getStaticField<AtomicBoolean>(FacebookSdk::class.java, "sdkInitialized").set(true)
        // Sends an ANR report with one stack-frame string. Exactly one file named
        // anr_log_<digits>.json should then sit in the report directory.
        FeatureUploader("ANR", JSONArray(listOf("a.B.c(B.java:1)")).toString(), null).send()
        val files = FeatureStore.reportDir()!!.listFiles(FeatureFilter.instance)!!
        assertEquals(1, files.size)
        val report = FeatureUploader.Factory.fromFile(files[0])
        assertTrue(report.isValid())
        // The report read back from that file must be valid, and deleting it must return true.
        assertTrue(FeatureStore.deleteReport(report.file))

        FeatureErrorReporter.enabled = true
        // The crash's only stack frame lies in com.facebook.appevents.aam.Rules.
        val crash = Exception().apply { stackTrace = arrayOf(StackTraceElement("com.facebook.appevents.aam.Rules", "m", "R.java", 1)) }
        FeatureErrorReporter.reportFeatureError(crash)
        val prefs = app.getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0)
        // After the report, the FEATURE_MANAGER preferences hold "12.3.0" under the AAM feature's
        // key.
        assertEquals("12.3.0", prefs.getString(FeatureManager.Feature.AAM.toKey(), null))
    }
}
