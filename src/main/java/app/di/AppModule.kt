/*
 * Builds the app-wide objects that hang off the Application: preference stores, a process-level
 * coroutine scope, the authentication manager and the state it exposes, the purse source, the
 * slices view-model delegate and the HTTP logging interceptor. Several methods feed one another.
 * The process lifecycle from provideProcessLifecycle becomes the scope in
 * provideProcessCoroutineScope. That scope drives the SessionManager, which goes into the
 * ProxyAuthManager. The login methods then read that same manager's LiveData or expose it as
 * AuthManager. The module's stored Context is the Application itself, so every store and manager
 * made here is tied to the process and not to a screen.
 */
package app.di

import app.session3.GetUserPurseAmountUseCase
import app.session3.SetGameHabitScoringCodeUseCase
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.media3.exoplayer.source.MediaSource
import app.auth2.ProxyAuthManager
import app.biometric2.AuthLaunchPreference
import buildconfig.BuildConfig
import app.catalog.EndpointUrls
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus
import countdown.mapper.CountdownMapper
import countdown.mapper.TimeCellMapper
import app.util.GetCurrentDateFlowUseCase
import app.feature.StartDateFeatureUseCase
import app.game.config.IsMelriRiaEnabledUseCase
import app.game.config.IsPromotionCloverSnackbarEnabledUseCase
import app.common.state.Refreshable
import okhttp3.logging.HttpLoggingInterceptor as LoggingInterceptor
import logging.AppLogger
import auth.AuthManager
import app.home.mapper.LegalMentionsTextMapper
import app.home.mapper.SliceModelMapper
import app.mission.action.ValidateMissionUseCase
import notifications2.NotificationsFetcher
import di.TypedMap
import app.registration.MarkRegisteredUseCase
import app.registration.SegmentationSyncUseCase
import app.factory2.ClearEnrollmentUseCase
import app.factory2.GetPromotionCodeIdUseCase
import app.factory2.GetRetailerIdentifierUseCase
import session.SessionManager
import app.slices.PurseAmountSource
import app.slices.PurseAmountSourceImpl
import app.slices.SlicesViewModelDelegate
import app.slices.SlicesViewModelDelegateImpl
import theme.GameThemeProvider
import user.User
import app.variations.UpdateSlicesUseCase

class AppModule(
    private val application: Application
) {
    /**
     * The Application is reused as the Context for every preference store here and for the auth
     * manager, so none of them holds on to an Activity.
     */
    private val context: Context = application

    //region Provide
        //region App
        fun provideHostApplication(application: Application): Refreshable =
            application as Refreshable

        // Provide share preferences instance
        fun provideCorePreferences(): SharedPreferences {
            // Opens a private preference file; a different name would open a separate, empty store
            // and leave the values already saved under this one unread.
            return context.getSharedPreferences("fr.taltanix.modules.core.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE)
        }

        /**
         * Returns a new theme provider on each call, driven by the feature use case passed in.
         */
        fun provideKeno2025Config(isKeno2025EnabledUseCase: StartDateFeatureUseCase): GameThemeProvider {
            return GameThemeProvider(isKeno2025EnabledUseCase)
        }
        //endregion

        //region Process
        class UnhandledExceptionHandler(key: CoroutineExceptionHandler.Key): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
            /**
             * Only logs the throwable under the "Coroutine" tag and does not rethrow it, so a
             * failure in a process-scope coroutine does not end the app here.
             */
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                AppLogger.tag("Coroutine").error(exception, "Unhandled exception in process coroutine scope")
            }
        }

        /**
         * Adds the handler to the lifecycle's scope. Uncaught exceptions from coroutines launched
         * in the returned scope go to UnhandledExceptionHandler, while cancellation still follows
         * the process lifecycle.
         */
        fun provideProcessCoroutineScope(processLifecycle: Lifecycle): CoroutineScope {
            // The handler is built with CoroutineExceptionHandler.Key so coroutines can find it in
            // the context; with another key it would not be looked up as the exception handler.
            return processLifecycle.coroutineScope + UnhandledExceptionHandler(CoroutineExceptionHandler.Key)
        }
        //endregion

        //region Login
        fun provideLoggedInLiveData(auth: ProxyAuthManager): androidx.lifecycle.LiveData<Boolean> =
            auth.connected

        /**
         * Exposes the manager's user LiveData, which can hold null.
         */
        fun provideUserStateLiveData(auth: ProxyAuthManager): androidx.lifecycle.LiveData<User?> =
            auth.userData

        /**
         * Hands back the same ProxyAuthManager instance under its AuthManager type, so both types
         * share one login state.
         */
        fun bindAuthEntry(manager: ProxyAuthManager): AuthManager = manager
        //endregion

        //region Authentication
        fun provideSessionManager(
            coroutineScope: CoroutineScope
        ) = SessionManager(coroutineScope)

        /**
         * The Context goes in first, followed by the parameters in the order they are declared.
         * Because the constructor takes them by position, the use-case arguments must stay in the
         * constructor's order if any are added or moved.
         */
        fun provideAuthManager(authAtLaunchDataSource: AuthLaunchPreference,
                               sessionManager: SessionManager,
                               updateRegistrationUseCase: MarkRegisteredUseCase,
                               updateGameHabitScoringCodeUseCase: SetGameHabitScoringCodeUseCase,
                               syncSegmentationUseCase: SegmentationSyncUseCase,
                               getRetailerIdentifierUseCase: GetRetailerIdentifierUseCase,
                               sharedPreferences: SharedPreferences,
                               syncNotificationsUseCase: NotificationsFetcher,
                               isMelriRiaEnabledUseCase: IsMelriRiaEnabledUseCase,
                               validateMissionUseCase: ValidateMissionUseCase,
                               getEligibleJalroTraPromotionCodeIDUseCase: GetPromotionCodeIdUseCase,
                               deleteRetailerIdentifierUseCase: ClearEnrollmentUseCase,
                               isPromotionCloverSnackbarEnabledUseCase: IsPromotionCloverSnackbarEnabledUseCase) =
                ProxyAuthManager(
                    context, authAtLaunchDataSource, sessionManager, updateRegistrationUseCase,
                    updateGameHabitScoringCodeUseCase, syncSegmentationUseCase,
                    getRetailerIdentifierUseCase,
                    sharedPreferences,
                    syncNotificationsUseCase,
                    isMelriRiaEnabledUseCase,
                    validateMissionUseCase,
                    getEligibleJalroTraPromotionCodeIDUseCase,
                    deleteRetailerIdentifierUseCase,
                    isPromotionCloverSnackbarEnabledUseCase
                )
        //endregion

        //region Wallet
        fun provideUserPurseRepository(getUserPurseAmountUseCase: GetUserPurseAmountUseCase): PurseAmountSource =
            PurseAmountSourceImpl(getUserPurseAmountUseCase)
        //endregion

        //region SlicesViewModelDelegate
        fun provideSlicesRepository(
            sliceModelMapper: SliceModelMapper,
            legalMentionsMapper: LegalMentionsTextMapper,
            getCurrentDateFlowUseCase: GetCurrentDateFlowUseCase,
            countDownTimerModelMapper: CountdownMapper,
            eventCountdownTimerMapper: TimeCellMapper,
            updateSlicesUseCase: UpdateSlicesUseCase,
            mediaSourceFactory: MediaSource.Factory,
        ) : SlicesViewModelDelegate = SlicesViewModelDelegateImpl(
            sliceModelMapper,
            legalMentionsMapper,
            updateSlicesUseCase,
            getCurrentDateFlowUseCase,
            countDownTimerModelMapper,
            eventCountdownTimerMapper,
            mediaSourceFactory,
        )
        //endregion

        fun provideApiBaseUrl(
            apiProperties: EndpointUrls
        ) = apiProperties.statusUrl

        /**
         * Returns a new, empty mutable map on each call, so callers never share options unless the
         * same instance is injected into each of them.
         */
        fun provideDefaultOptions(): TypedMap =
            TypedMap.MutableTypedMap()

        /**
         * In debug builds the interceptor logs request and response headers and bodies; in every
         * other build it logs nothing.
         */
        fun provideHttpLoggingInterceptor(
            buildConfig: BuildConfig
        ): LoggingInterceptor {
            val interceptor = LoggingInterceptor()

            if (buildConfig.isDebug) {
                interceptor.setLevel(LoggingInterceptor.Level.BODY)
            } else {
                interceptor.setLevel(LoggingInterceptor.Level.NONE)
            }

            return interceptor
        }

        /**
         * Provide the process lifecycle
         *
         * @return the instance of the process lifecycle
         */
        fun provideProcessLifecycle(): Lifecycle {
            // Returns the lifecycle of the whole app process, which reaches its started state when
            // the first screen becomes visible and stops when the last one leaves.
            return ProcessLifecycleOwner.get().lifecycle
        }

        /**
         * Provide the privacy [SharedPreferences]
         *
         * @return the instance of the [SharedPreferences]
         */
        fun providePrivacyPreferences(): SharedPreferences {
            // A private preference file kept apart from the core and profile stores.
            return context.getSharedPreferences(
                "PrivacySharedPrefKey",
                Context.MODE_PRIVATE
            )
        }

        /**
         * Provide the profile [SharedPreferences]
         */
        fun provideProfilePreferences(): SharedPreferences {
            // Renaming this file key would point at a new, empty store.
            return context.getSharedPreferences(
                "ProfilelSharedPrefKey",
                Context.MODE_PRIVATE
            )
        }
    //endregion

    companion object
}
