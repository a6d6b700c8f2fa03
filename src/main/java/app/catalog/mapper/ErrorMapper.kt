/*
 * Chooses what the splash screen shows when the app cannot start normally. toErrorModel switches
 * on the Unavailable subtype and picks the title, description, image and zero to two buttons.
 * Texts come either from the error's own strings or from fixed SplashscreenStrings resources. The
 * button URLs come from the two accessors. Every branch attaches the same legal mentions, and
 * toLauncherInfo returns those mentions on their own.
 */
package app.catalog.mapper

import app.banner.TextUIModel
import app.catalog.GameInfoAccessor
import app.catalog.LabelAccessor
import app.gate.AppAvailability
import app.gate.AppAvailability.Unavailable
import app.gate.AppMode
import app.home.mapper.LegalMentionsMapper
import app.initialisation.AppInitialisationButtonUIModel
import app.initialisation.AppInitialisationErrorUIModel
import app.initialisation.AppInitialisationEvent
import app.initialisation.LauncherInfoUiModel
import splashscreen.SplashscreenImages
import splashscreen.SplashscreenStrings

/**
 * storeRepository.getTitle() supplies the URL for the update button, and
 * generalPropertiesRepository.label supplies the URL for the deprecated screen's button.
 */
class ErrorMapper(
    private val storeRepository: LabelAccessor,
    private val generalPropertiesRepository: GameInfoAccessor,
    private val launcherInfoModelMapper: LegalMentionsMapper
) {
    /**
     * The when has no else branch, so it compiles only while it covers every Unavailable case.
     * Adding a case requires adding a branch here.
     */
    fun toErrorModel(error: AppAvailability.Unavailable): AppInitialisationErrorUIModel {
        return when (error) {
            is Unavailable.Deprecated -> {
                // Title, description and button label all come from the error as dynamic strings.
                // Only a primary button is set, and it opens generalPropertiesRepository.label as
                // an external URL.
                AppInitialisationErrorUIModel(
                    title = TextUIModel.DynamicString(error.title),
                    description = TextUIModel.DynamicString(error.description),
                    primaryButton = AppInitialisationButtonUIModel(
                        title = TextUIModel.DynamicString(error.primaryButtonTitle),
                        event = AppInitialisationEvent.ExternalUrlEvent(generalPropertiesRepository.label)
                    ),
                    image = SplashscreenImages.DEPRECATED,
                    launcherInfo = launcherInfoModelMapper.legalMentions()
                )
            }

            is Unavailable.CheckVersion -> {
                // The title is a fixed resource, while the description comes from error.message.
                // The image and both buttons depend on error.mode.
                AppInitialisationErrorUIModel(
                    title = TextUIModel.Res.FormattedRes(SplashscreenStrings.CHECK_VERSION_TITLE),
                    description = TextUIModel.DynamicString(error.message),
                    image = when (error.mode) {
                        // INFO and FORCE share the same image; only MAINTENANCE gets its own.
                        AppMode.INFO,
                        AppMode.FORCE -> SplashscreenImages.CHECK_VERSION_INFO

                        AppMode.MAINTENANCE -> SplashscreenImages.CHECK_VERSION_MAINTENANCE
                    },
                    primaryButton = when (error.mode) {
                        // INFO and FORCE both offer an update button that opens the store URL.
                        // MAINTENANCE gets none.
                        AppMode.INFO,
                        AppMode.FORCE -> AppInitialisationButtonUIModel(
                            title = TextUIModel.Res.FormattedRes(SplashscreenStrings.UPDATE_BUTTON),
                            event = AppInitialisationEvent.ExternalUrlEvent(storeRepository.getTitle())
                        )

                        AppMode.MAINTENANCE -> null
                    },
                    secondaryButton = when (error.mode) {
                        // Only INFO adds a later button that sends Continue. With FORCE the user
                        // gets only the update button, and with MAINTENANCE there is no button at
                        // all.
                        AppMode.INFO -> AppInitialisationButtonUIModel(
                            title = TextUIModel.Res.FormattedRes(SplashscreenStrings.LATER_BUTTON),
                            event = AppInitialisationEvent.Continue
                        )

                        else -> null
                    },
                    launcherInfo = launcherInfoModelMapper.legalMentions()
                )
            }

            // GeoRestricted, TechnicalError and NetworkError are matched without is, so they are
            // compared by equality rather than by type. This screen uses fixed resources only and
            // has no buttons.
            Unavailable.GeoRestricted -> {
                AppInitialisationErrorUIModel(
                    title = TextUIModel.Res.FormattedRes(SplashscreenStrings.GEO_TITLE),
                    description = TextUIModel.Res.FormattedRes(SplashscreenStrings.GEO_DESCRIPTION),
                    image = SplashscreenImages.GEO_RESTRICTED,
                    launcherInfo = launcherInfoModelMapper.legalMentions()
                )
            }

            // Uses fixed texts and offers one Retry button.
            Unavailable.TechnicalError -> {
                AppInitialisationErrorUIModel(
                    title = TextUIModel.Res.FormattedRes(SplashscreenStrings.TECHNICAL_TITLE),
                    description = TextUIModel.Res.FormattedRes(SplashscreenStrings.TECHNICAL_DESCRIPTION),
                    image = SplashscreenImages.TECHNICAL_ERROR,
                    primaryButton = AppInitialisationButtonUIModel(
                        title = TextUIModel.Res.FormattedRes(SplashscreenStrings.RETRY),
                        event = AppInitialisationEvent.Retry
                    ),
                    launcherInfo = launcherInfoModelMapper.legalMentions()
                )
            }

            // Has the same shape as the technical error case, with network texts and image and a
            // Retry button.
            Unavailable.NetworkError -> {
                AppInitialisationErrorUIModel(
                    title = TextUIModel.Res.FormattedRes(SplashscreenStrings.NETWORK_TITLE),
                    description = TextUIModel.Res.FormattedRes(SplashscreenStrings.NETWORK_DESCRIPTION),
                    image = SplashscreenImages.NETWORK_ERROR,
                    primaryButton = AppInitialisationButtonUIModel(
                        title = TextUIModel.Res.FormattedRes(SplashscreenStrings.RETRY),
                        event = AppInitialisationEvent.Retry
                    ),
                    launcherInfo = launcherInfoModelMapper.legalMentions()
                )
            }
        }
    }

    /**
     * Wraps the same legal mentions that every error model carries, for use without an error.
     */
    fun toLauncherInfo(): LauncherInfoUiModel = LauncherInfoUiModel(
        legalMentions = launcherInfoModelMapper.legalMentions()
    )
}
