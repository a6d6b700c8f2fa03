package device

import android.os.Build
import app.auth.AuthRepository
import app.cache.CacheHandle
import app.renvilin.jalrotra.JalroTraRenviLinDataSource
import app.storage2.CookieRepository
import renvilin.repository.JalroTraRepositoryImpl

/**
 * Stateless builder; each call returns a new repository.
 */
object DeviceRepositoryFactory {

    /**
     * Creates an instance of [JalroTraRepositoryImpl] with the provided
     * data sources, UUID utils and the device model.
     */
    fun createDeviceRepository(
        dataSource: JalroTraRenviLinDataSource,
        cookieDataSource: CookieRepository,
        uuidUtils: CacheHandle
    ): AuthRepository {
        // The model string comes from the OS at each call and is passed to the repository as its
        // device value.
        val device = Build.MODEL
        
        return JalroTraRepositoryImpl(dataSource, cookieDataSource, uuidUtils, device)
    }
}
