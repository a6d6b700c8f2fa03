/*
 * Runs a real HttpServer on a loopback port that logs each request and answers /token with the
 * next queued token. It answers /bets only when the bearer matches validToken, and every other
 * path with a fixed list. The init block builds the HTTP client and Retrofit through the app's
 * NetworkModule and AppModule factories. The tests then observe the token interceptor and
 * authenticator through the server's log and the token store. The token data source needs the
 * Retrofit built from the client that needs it, so retrofit is a lateinit read lazily inside a
 * Provider.
 */
package network

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.catalog.EndpointUrls
import app.dalderel.factory.AccessTokenInterceptor
import app.dalderel.factory.UserAgentInterceptor
import app.di.AppModule
import app.sheet.marker.MethodAnnotation
import auth.JwtAuthenticator
import buildconfig.BuildConfig
import buildconfig.Config
import com.sun.net.httpserver.HttpServer
import core.dispatchers.CoroutineDispatchers
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import javax.inject.Provider
import jwt.JwtModule
import jwt.datasource.JwtRemoteDataSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.http.GET

/**
 * A call to a protected service through the HTTP client and Retrofit the app graph builds (token
 * interceptor, token renewal on refusal, token store), against a local server.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class AuthenticatedApiCallTest {

    /**
     * Only bets carries MethodAnnotation; the first test expects the bearer header on /bets and
     * none on /open.
     */
    interface PlayerApi {
        @MethodAnnotation
        @GET("bets")
        suspend fun bets(): List<String>

        @GET("open")
        suspend fun open(): List<String>
    }

    /**
     * Request log in arrival order as "METHOD path header", with "null" for a missing header;
     * tests compare the whole list, so order and count are both asserted.
     */
    private val seen = mutableListOf<String>()
    /**
     * Each /token request removes the head of this deque, so a test expecting more token requests
     * refills it first.
     */
    private val issued = ArrayDeque(listOf("t1"))
    /**
     * The only bearer /bets accepts; any other value, including no header, gets 401.
     */
    private var validToken = "t1"
    /**
     * Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val auth = exchange.requestHeaders.getFirst("Authorization")
            synchronized(seen) { seen += "${exchange.requestMethod} ${exchange.requestURI.path} $auth" }
            // Routing is by exact path; anything other than /token and /bets gets 200 with the
            // open list.
            val (code, body) = when (exchange.requestURI.path) {
                "/token" -> 200 to """{"accessToken": "${issued.removeFirst()}", "status": "SUCCESS"}"""
                "/bets" -> if (auth == "Bearer $validToken") 200 to """["bet"]""" else 401 to "{}"
                else -> 200 to """["open"]"""
            }
            val bytes = body.toByteArray()
            // The length comes from the encoded bytes, not the string, and the headers must be
            // sent before the body is written.
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        // Started during construction, so each test instance has its own server, stopped by
        // stop().
        start()
    }
    /**
     * The trailing slash makes relative paths such as "bets" and "token" resolve under the server
     * root.
     */
    private val host = "http://127.0.0.1:${server.address.port}/"

    private val application: Application = ApplicationProvider.getApplicationContext()
    private val appModule = AppModule(application)
    /**
     * Token store backed by the app's core preferences; tests seed it with saveToken and read it
     * back with getToken.
     */
    private val store = JwtModule.provideLocalDataSource(appModule.provideCorePreferences())
    private val api: PlayerApi

    init {
        // Installed by the application at process start, as MainApplication.onCreate does.
        java.net.CookieHandler.setDefault(java.net.CookieManager(null, java.net.CookiePolicy.ACCEPT_ALL))
        // The hostUrl in Config points at the local server, so the Retrofit built from this config
        // targets it.
        val buildConfig = BuildConfig(
            "25.9.1", "25.9.1.20210", "app.example.lottery", "debug", true, "",
            Config(hostUrl = host, catalogVersion = "25.9", commonVersion = "2025.9.5"),
        )
        // Answers only getTokenUrl; any other EndpointUrls lookup throws, so the test also fails
        // if code on this path asks for another endpoint.
        val urls = Proxy.newProxyInstance(EndpointUrls::class.java.classLoader, arrayOf(EndpointUrls::class.java)) { _, method, _ ->
            if (method.name == "getTokenUrl") "${host}token" else error("unexpected ${method.name}")
        } as EndpointUrls
        val network = NetworkModule()
        lateinit var retrofit: Retrofit
        // Reading retrofit here is deferred until a token is needed; asking before it is assigned
        // below would throw UninitializedPropertyAccessException. Each get builds a new data
        // source.
        val tokens = Provider<JwtRemoteDataSource> {
            JwtModule.provideRemoteDataSource(JwtModule.provideJwtApi(retrofit), urls, CoroutineDispatchers())
        }
        val client = network.createOkHttpClient(
            context = application,
            jwtAuthenticator = JwtAuthenticator(tokens, store),
            loggingInterceptor = appModule.provideHttpLoggingInterceptor(buildConfig),
            apiCorrelationInterceptor = network.createApiCorrelationInterceptor(),
            accessTokenInterceptor = AccessTokenInterceptor(tokens, store),
            userAgentInterceptor = UserAgentInterceptor(userAgent = "test-agent"),
        )
        // Assigning retrofit here closes the client–token source cycle before any call is made.
        retrofit = network.createRetrofit(buildConfig, client, network.createObjectMapper())
        api = retrofit.create(PlayerApi::class.java)
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun aProtectedCallFetchesATokenOnceAndOnlyProtectedCallsCarryIt() = runBlocking {
        // The store starts empty, so the first call fetches t1 before /bets; the second reuses the
        // stored t1 without another POST.
        assertEquals(listOf("bet"), api.bets())
        assertEquals(listOf("bet"), api.bets())
        assertEquals(listOf("open"), api.open())

        assertEquals(listOf("POST /token null", "GET /bets Bearer t1", "GET /bets Bearer t1", "GET /open null"), seen)
        assertEquals("t1", store.getToken())
    }

    @Test
    fun aRefusedTokenIsRenewedAndTheCallSentAgainOnce() = runBlocking {
        // The interceptor sends "stale" as stored; /bets answers 401, the authenticator fetches t2
        // and the call is sent once more.
        store.saveToken("stale")
        issued.clear()
        issued += listOf("t2", "t3")
        validToken = "t2"

        assertEquals(listOf("bet"), api.bets())
        assertEquals(listOf("GET /bets Bearer stale", "POST /token null", "GET /bets Bearer t2"), seen)
        assertEquals("t2", store.getToken())

        seen.clear()
        // No issued token equals "never", so the retry with t3 is refused too and the 401 surfaces
        // as HttpException.
        validToken = "never"
        try {
            api.bets()
            fail("a call the server keeps refusing must fail")
        } catch (refused: HttpException) {
            assertEquals(401, refused.code())
        }
        // Exactly three requests: one renewal and one retry, with no second renewal after the
        // retried call is refused.
        assertEquals(listOf("GET /bets Bearer t2", "POST /token null", "GET /bets Bearer t3"), seen)
    }

    @Test
    fun aHostWithAPathButNoTrailingSlashGetsOneForTheBaseUrl() {
        val buildConfig = BuildConfig(
            "25.9.1", "25.9.1.20210", "app.example.lottery", "debug", true, "",
            Config(hostUrl = "${host}api", catalogVersion = "25.9", commonVersion = "2025.9.5"),
        )
        val network = NetworkModule()
        // A bare OkHttpClient is enough because only the base URL is computed; no request is made.
        val retrofit = network.createRetrofit(buildConfig, okhttp3.OkHttpClient(), network.createObjectMapper())
        assertEquals("${host}api/", retrofit.baseUrl().toString())
    }
}
