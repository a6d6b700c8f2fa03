package start

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method
import java.net.URL

/**
 * Robolectric's runner, with one change so that the app starts as Android starts it: the content
 * providers of the manifest are installed before Application.onCreate (Robolectric leaves that off
 * by default; Firebase initialises itself from its provider).
 */
class AppStartRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    companion object {
        /**
         * Key of the crash list in the system properties: the only place that the runner (outside
         * Robolectric's class loader) and the test (inside it) both see.
         */
        const val CRASHES = "start.crashes"

        /** Crashes on any thread since the test began, as "thread: exception". */
        @Suppress("UNCHECKED_CAST")
        fun crashes(): List<String> = (System.getProperties()[CRASHES] as? List<String>).orEmpty().toList()
    }

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        // A crash on any thread is kept and printed, and fails the test (Crashlytics, which wraps
        // this handler, would otherwise end the JVM).
        val crashes = java.util.Collections.synchronizedList(mutableListOf<String>())
        System.getProperties()[CRASHES] = crashes
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            crashes.add("${thread.name}: $error")
            System.out.println("CRASH on thread ${thread.name}")
            error.printStackTrace(System.out)
        }
        // The native runtime (graphics mode NATIVE) copies its fonts from the class path's first
        // "fonts/" folder; the app's own package `fonts` comes first there, so the folder that
        // holds the runtime's fonts.xml is named instead.
        val thread = Thread.currentThread()
        val loader = thread.contextClassLoader
        thread.contextClassLoader = object : ClassLoader(loader) {
            override fun getResource(name: String): URL? =
                if (name == "fonts/") super.getResource("fonts/fonts.xml")?.let { URL(it.toString().removeSuffix("fonts.xml")) }
                else super.getResource(name)
        }
        try {
            super.beforeTest(sandbox, method, bootstrappedMethod)
        } finally {
            thread.contextClassLoader = loader
        }
    }
}
