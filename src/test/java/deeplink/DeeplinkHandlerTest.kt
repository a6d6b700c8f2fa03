/*
 * Checks where DeeplinkHandler sends a link, by recording each router call through a reflective
 * proxy. The interactor and remote config are proxies that fail on any call, so a route reaching
 * them fails the test. Catalog availability and build type are the only settings varied. Each
 * check reads the shared `calls` list, which is cleared between opens within a test.
 */
package deeplink

import android.app.Application
import android.content.Context
import android.net.Uri
import app.catalog.CatalogRepository
import app.catalog.RemoteConfig
import app.storage2.WinningUrlStore
import buildconfig.BuildConfig
import buildconfig.Config
import flags.IsOmniChannelEnabledUseCase
import fr.taltanix.appfdj.common.core.interactor.KNDeeplinkInteractorProtocol
import java.lang.reflect.Proxy
import navigation.DeeplinkRouter
import navigation.DeeplinkRouting
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RobolectricConfig

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class DeeplinkHandlerTest {

    /**
     * Shared by every recorder proxy and never reset by open itself, so repeated opens accumulate
     * entries.
     */
    private val calls = mutableListOf<String>()

    /** Records each call on the interface as "name(args)"; any call on [forbidden] fails the test. */
    private inline fun <reified T> recorder(forbidden: Boolean = false): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            if (forbidden) throw AssertionError("unexpected call ${method.name}")
            // Arguments are joined with the default ", " separator, and a call with no arguments
            // is recorded as the bare name, for example "goToHistory".
            calls += method.name + (args?.joinToString(prefix = "(", postfix = ")") ?: "")
            null
        } as T

    /**
     * The build type is "release" or "debug"; only catalog availability and that choice change
     * between tests.
     */
    private fun handler(catalogAvailable: Boolean = true, release: Boolean = true) = DeeplinkHandler(
        commonInteractor = recorder<KNDeeplinkInteractorProtocol>(forbidden = true),
        pvgDataSource = WinningUrlStore(RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE)),
        catalogRepository = object : CatalogRepository {
            override val isAvailable = catalogAvailable
            // Reading the catalog or fetching it fails, so the handler may only check isAvailable.
            override val catalog get() = throw AssertionError("catalog not expected")
            override suspend fun fetchCatalog() = throw AssertionError("fetch not expected")
        },
        scheme = "app-scheme",
        buildConfig = BuildConfig("25.9.1", "25.9.1", "fr.taltanix.apps.fdj", if (release) "release" else "debug", false, "", Config("https://www.games.example/", "1", "1")),
        isJalroTraEnabledUseCase = IsOmniChannelEnabledUseCase(recorder<RemoteConfig>(forbidden = true)),
    )

    /**
     * A null link stays null. The return value is the shared `calls` list itself, not a copy of
     * this open's calls.
     */
    private fun open(link: String?, handler: DeeplinkHandler = handler()): List<String> {
        val router = recorder<DeeplinkRouter>()
        handler.handle(link?.let(Uri::parse), object : DeeplinkRouting { override val router = router })
        return calls
    }

    @Test
    fun anAppLinkOpensItsScreen() {
        assertEquals(listOf("goToHistory"), open("app-scheme://history"))
    }

    @Test
    fun launcherLinksFollowOnlyAllowedHostsInRelease() {
        // In release, a.lottery.example is followed but evil.example falls back to home; with a
        // debug build the same evil.example link is followed.
        assertEquals(listOf("goToLauncherUrl(https://a.lottery.example)"), open("app-scheme://launcher?url=https://a.lottery.example"))
        calls.clear()
        assertEquals(listOf("goToHome"), open("app-scheme://launcher?url=https://evil.example"))
        calls.clear()
        assertEquals(listOf("goToLauncherUrl(https://evil.example)"), open("app-scheme://launcher?url=https://evil.example", handler(release = false)))
    }

    @Test
    fun withoutCatalogEveryLinkGoesThroughTheLauncher() {
        // Without a catalog the whole link is handed to the launcher instead of being routed to
        // its screen.
        assertEquals(listOf("goToLauncherUri(app-scheme://history)"), open("app-scheme://history", handler(catalogAvailable = false)))
    }

    @Test
    fun thePrivacyCentrePageOpensThePrivacyCentreAndNoLinkOpensHome() {
        // An https link to the privacy-centre page is routed even with a query string; no link at
        // all opens home.
        assertEquals(listOf("goToPrivacyCenter"), open("https://www.lottery.example/privacycenter-app?x=1"))
        calls.clear()
        assertEquals(listOf("goToHome"), open(null))
    }
}
