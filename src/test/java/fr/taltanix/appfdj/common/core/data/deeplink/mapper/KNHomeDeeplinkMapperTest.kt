/*
 * Checks which links the home deeplink mapper accepts: a home link of the app's scheme gives the
 * home proxy, and any other host or scheme gives null.
 */
package fr.taltanix.appfdj.common.core.data.deeplink.mapper

import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.kodein.di.DI

class KNHomeDeeplinkMapperTest {

    private val mapper = KNHomeDeeplinkMapper(DI {})

    @Test
    fun `a home link gives the home destination, from the widget when it says so`() {
        assertEquals(KNDeeplinkProxy.KNHomeProxy(isFromWidget = true), mapper.toDeeplinkProxy("fdj://home?isFromWidget=TRUE"))
        // The host is expected to match case-insensitively, and a missing isFromWidget gives
        // false.
        assertEquals(KNDeeplinkProxy.KNHomeProxy(isFromWidget = false), mapper.toDeeplinkProxy("fdj://HOME"))
    }

    @Test
    fun `another host or scheme is not handled`() {
        // The host must match whole, so one that merely starts with home is refused.
        assertNull(mapper.toDeeplinkProxy("fdj://homepage"))
        assertNull(mapper.toDeeplinkProxy("https://home"))
    }
}
