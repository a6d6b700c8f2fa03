/*
 * Checks how JwtAuthenticator answers a 401 response, using the token store the app's own modules
 * build over the real preferences and an in-memory JwtApi that records each URL it is asked for
 * and returns whatever `served` holds. Each test sets the store and `served` first. It then calls
 * authenticate with a refused response and checks the rebuilt request, or its absence, together
 * with the recorded calls and the stored token.
 */
package auth

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.catalog.EndpointUrls
import app.di.AppModule
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.tech.api.usr.jwt.model.remote.JWTRemote
import fr.taltanix.tech.api.usr.jwt.model.remote.Status
import java.lang.reflect.Proxy
import javax.inject.Provider
import jwt.JwtApi
import jwt.JwtModule
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Renewal of the access token (JWT) when the server refuses it, with the token store and the token
 * call as the app graph builds them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JwtAuthenticatorTest {

    /**
     * Every URL passed to fetchToken, in call order; an empty list proves no token call was made.
     */
    private val fetched = mutableListOf<String>()
    private var served = JWTRemote(accessToken = "new", status = Status.SUCCESS)
    private val store = JwtModule.provideLocalDataSource(
        AppModule(ApplicationProvider.getApplicationContext()).provideCorePreferences(),
    )
    /**
     * The proxy answers only getTokenUrl and throws for any other EndpointUrls method, so the test
     * fails if the remote source reads another URL.
     */
    private val urls = Proxy.newProxyInstance(EndpointUrls::class.java.classLoader, arrayOf(EndpointUrls::class.java)) { _, method, _ ->
        if (method.name == "getTokenUrl") "https://api.lottery.example/token" else error("unexpected ${method.name}")
    } as EndpointUrls
    private val api = object : JwtApi {
        override suspend fun fetchToken(url: String): JWTRemote {
            fetched += url
            return served
        }
    }
    /**
     * Each get on this Provider builds a new remote source over the same api, urls and
     * dispatchers.
     */
    private val authenticator = JwtAuthenticator(
        Provider { JwtModule.provideRemoteDataSource(api, urls, CoroutineDispatchers()) },
        store,
    )

    /**
     * A 401 answer whose request carried the given token as a Bearer header.
     */
    private fun refused(token: String): Response {
        val request = Request.Builder().url("https://api.lottery.example/bets").header("Authorization", "Bearer $token").build()
        return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").build()
    }

    @Test
    fun aTokenRenewedMeanwhileByAnotherRequestIsReusedWithoutACall() {
        store.saveToken("fresh")

        // The stored "fresh" differs from the refused "old", so the retry uses "fresh" and fetched
        // stays empty.
        assertEquals("Bearer fresh", authenticator.authenticate(null, refused("old"))?.header("Authorization"))
        assertEquals(emptyList<String>(), fetched)
    }

    @Test
    fun aBlankNewTokenIsRefusedAndTheOldOneDropped() {
        store.saveToken("old")
        served = JWTRemote(accessToken = " ", status = Status.SUCCESS)

        assertNull(authenticator.authenticate(null, refused("old")))
        assertNull("the refused token is dropped", store.getToken())
    }
}
