/*
 * Retrofit API that loads notifications from a caller-supplied URL, suspending until a
 * MyNotificationsRemote is returned.
 */
package mynotifications

import app.sheet.marker.MethodAnnotation
import fr.taltanix.tech.api.melriria.mynotifications.model.MyNotificationsRemote
import retrofit2.http.GET
import retrofit2.http.Url

interface MyNotificationsService {

    @MethodAnnotation
    @GET
    suspend fun fetchNotifications(@Url url: String): MyNotificationsRemote

}
