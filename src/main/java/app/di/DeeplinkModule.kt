package app.di

import android.content.Context
import buildconfig.BuildConfig
import app.catalog.CatalogRepository
import common.CommonStrings
import deeplink.DeeplinkHandler
import navigation.DeeplinkInteractor
import flags.IsOmniChannelEnabledUseCase
import fr.taltanix.appfdj.common.core.interactor.KNDeeplinkInteractor
import fr.taltanix.appfdj.common.di.KNDIModuleProtocol
import app.storage2.WinningUrlStore

/**
 * Module which provides deeplink management
 */
class DeeplinkModule {
    /**
     * Builds the deeplink handler from the catalog, the stored winning URLs, the build settings
     * and the omni-channel flag. The scheme it matches is read from a string resource, so changing
     * that resource changes which links are handled.
     */
    @Suppress("LongParameterList")
    fun provideDeeplinkManager(
        context: Context,
        diModuleProtocol: KNDIModuleProtocol,
        catalogRepository: CatalogRepository,
        pvgDataSource: WinningUrlStore,
        buildConfig: BuildConfig,
        isJalroTraEnabledUseCase: IsOmniChannelEnabledUseCase
    ): DeeplinkInteractor {
        // A new handler is created on each call. Its common interactor wraps the value returned by
        // diModuleProtocol.get(), so that protocol must be ready before this runs.
        return DeeplinkHandler(
            commonInteractor = KNDeeplinkInteractor(diModuleProtocol.get()),
            pvgDataSource = pvgDataSource,
            catalogRepository = catalogRepository,
            scheme = context.getString(CommonStrings.deeplinkScheme),
            buildConfig = buildConfig,
            isJalroTraEnabledUseCase = isJalroTraEnabledUseCase
        )
    }
}
