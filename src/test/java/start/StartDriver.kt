package start

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.pm.PackageManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.test.core.app.ApplicationProvider
import fr.taltanix.splashscreen.ui.AppInitialisationActivity
import fr.taltanix.apps.maitre.ui.deeplink.view.DeeplinkActivity
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.shadow.api.Shadow
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor

/**
 * Starts the app as Android does: the launcher activity from the MAIN/LAUNCHER intent, then every
 * activity it starts in turn, each one brought up (created, started, resumed, shown) and left to
 * run before the next: until it starts another one (at most [waitMillis]; the last of [maxScreens] does
 * not wait), then [settleMillis] more.
 * onScreen is called with each activity once it has run.
 */
class StartDriver(
    private val settleMillis: Long = 3000,
    private val waitMillis: Long = 30000,
    private val maxScreens: Int = 8,
) {
    init {
        // Robolectric sets its clock back for each test, but Compose's UI dispatcher, and an earlier
        // test's running animation with it, outlives the test: frame times that went back would give
        // that animation a negative play time (a NaN). The clock goes on from where the last test left it.
        System.getProperty(LAST_UPTIME)?.toLong()?.minus(SystemClock.uptimeMillis())?.takeIf { it > 0 }
            ?.let { ShadowSystemClock.advanceBy(Duration.ofMillis(it + 1000)) }
        // The test class runs with a lazy Application (@LazyApplication), so this comes before
        // Application.onCreate: a service bound from there would get no binder under Robolectric,
        // so it is declared unbindable (bindService answers false) instead.
        val instrumentation = Shadow.extract<Any>(InstrumentationRegistry.getInstrumentation())
        for (service in UNBINDABLE) {
            instrumentation.javaClass.getDeclaredMethod("declareComponentUnbindable", ComponentName::class.java)
                .apply { isAccessible = true }
                .invoke(instrumentation, ComponentName(PACKAGE, service))
        }
    }

    val application: Application = ApplicationProvider.getApplicationContext()
    val shown = mutableListOf<String>()

    companion object {
        const val PACKAGE = "fr.taltanix.apps.fdj"

        /**
         * Starts the app server's loopback stand-in (stubs/server) on its data files and points the
         * app at it; call before the Application is created (the test classes use a lazy one).
         */
        fun startStandInServer(dataDir: File = File("stubs/server/data")): server.StandInServer {
            val standIn = server.StandInServer(dataDir).start()
            System.setProperty(server.StandInServer.HOST_PROPERTY, standIn.baseUrl)
            return standIn
        }

        /** A copy of the stand-in's data with the data variants [variants] laid over it in turn. */
        fun standInData(vararg variants: String): File {
            val data = kotlin.io.path.createTempDirectory("stand-in").toFile()
            File("stubs/server/data").copyRecursively(data)
            variants.forEach { layOver(data, it) }
            return data
        }

        /**
         * Lays the stand-in's data variant [name] (stubs/server/variants) over the data in [dir]: a
         * JSON object replaces the top-level keys it holds in the file of the same path; other files
         * are copied.
         */
        fun layOver(dir: File, name: String) {
            val variant = File("stubs/server/variants/$name")
            variant.walk().filter { it.isFile }.forEach { file ->
                val target = File(dir, file.relativeTo(variant).path)
                val over = runCatching { org.json.JSONObject(file.readText()) }.getOrNull()
                val merged = if (target.exists() && over != null) runCatching { org.json.JSONObject(target.readText()) }.getOrNull() else null
                if (merged == null || over == null) {
                    file.copyTo(target, overwrite = true)
                } else {
                    over.keys().forEach { merged.put(it, over.get(it)) }
                    target.writeText(merged.toString())
                }
            }
        }

        /** The clock's time (uptime, ms) when a test last let the app run. */
        const val LAST_UPTIME = "start.last-uptime"

        /** Services bound while the Application starts (Firebase sessions). */
        val UNBINDABLE = listOf("com.google.firebase.sessions.SessionLifecycleService")
    }

    fun launcherIntent(): Intent = Intent(Intent.ACTION_MAIN)
        .addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(application, AppInitialisationActivity::class.java.name)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /**
     * Lets the main looper and the background work run for about [millis] of wall time, or less
     * once [done] holds.
     */
    fun settle(millis: Long, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        System.setProperty(LAST_UPTIME, SystemClock.uptimeMillis().toString())
    }

    /** Brings up the activity that [intent] names, as Android starts it. */
    fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    /** The next activity the app starts, once it has started one (or null after 10 s). */
    fun nextStarted(): Intent? {
        settle(10000) { shadowOf(application).peekNextStartedActivity() != null }
        return shadowOf(application).nextStartedActivity
    }

    /** Opens [path] as a link of the app's own scheme, as Android hands it over; returns the activities started, bottom first. */
    fun follow(path: String): List<Intent> {
        val scheme = application.getString(application.resources.getIdentifier("scheme", "string", application.packageName))
        shadowOf(application).clearNextStartedActivities()
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java, DeeplinkActivity.createIntent(application, Uri.parse("$scheme://$path"))).create()
        assertTrue(link.get().isFinishing)
        return generateSequence { shadowOf(application).nextStartedActivity }.toList().reversed()
    }

    /** Runs from the launcher until no further activity is started; returns the last one. */
    fun run(onScreen: (Int, Activity) -> Unit = { _, _ -> }): Activity {
        // Frames come only as the clock moves (16 ms apart), so an endless animation cannot keep
        // the looper busy at one instant.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // Compose's UI dispatcher lives as long as the JVM: a frame it awaited when an earlier test's
        // looper was reset never comes, and it asks for no other; ask for that frame again.
        AndroidUiDispatcher.Main[ContinuationInterceptor].let { d ->
            Choreographer.getInstance().postFrameCallback(d!!.javaClass.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(d) as Choreographer.FrameCallback)
        }
        bindDeclaredServices()
        var intent: Intent? = launcherIntent()
        var current: Activity? = null
        var index = 0
        while (intent != null && index < maxScreens) {
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val controller = Robolectric.buildActivity(type, intent).create()
            // An activity that finishes in onCreate (a redirect) goes no further, as on Android.
            if (!controller.get().isFinishing) {
                controller.start().postCreate(null).resume()
                settle(200)
                controller.visible()
            }
            current = controller.get()
            shown += type.name
            if (index + 1 < maxScreens) settle(waitMillis) { shadowOf(application).peekNextStartedActivity() != null }
            settle(settleMillis)
            onScreen(index++, current)
            intent = shadowOf(application).nextStartedActivity
        }
        return current!!
    }

    /**
     * Robolectric runs no service of its own: a bindService gets no binder. Each service that the
     * manifest declares is created here and its binder handed to bindService, as Android does.
     */
    fun bindDeclaredServices() {
        val services = application.packageManager
            .getPackageInfo(application.packageName, PackageManager.GET_SERVICES).services.orEmpty()
        for (info in services) {
            val name = ComponentName(application.packageName, info.name)
            val intent = Intent().setComponent(name)
            val binder = runCatching {
                val type = Class.forName(info.name).asSubclass(Service::class.java)
                Robolectric.buildService(type, intent).create().get().onBind(intent)
            }.getOrNull() ?: continue
            shadowOf(application).setComponentNameAndServiceForBindService(name, binder)
        }
    }

    /** Draws the activity's window into a PNG file (needs native graphics). */
    fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val width = view.width.takeIf { it > 0 } ?: 1080
        val height = view.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
