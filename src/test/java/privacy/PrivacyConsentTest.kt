/*
 * Backs the catalog repository with a RemoteFileService that returns the mutable catalogJson. The
 * privacy store is rebuilt through store() whenever a test needs what a fresh process would read
 * back from the preference file. PrivacyRepository sits over both: tests set choices, commit them
 * with persistFlags, and read the result through a new store's TrackersConsent or consent status.
 * The last test shows PrivacyConsentRequiredUseCase turning true again when the catalog's
 * privacyCurrentVersion differs from the one saved by setPrivacyVersion.
 */
package privacy

import analytics2.ConsentState
import analytics2.TrackingModule
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.catalog.datasource.CatalogRemoteDataSource
import app.analytics2.Event
import app.analytics2.Property
import app.common.state.Refreshable
import app.di.AppModule
import app.di2.PrivacyTracker
import buildconfig.BuildConfig
import buildconfig.Config
import catalog.config.CatalogModule
import catalog.config.RemoteFileService
import catalog.mapper.CatalogMapper
import catalog.mapper.CatalogMapper2
import catalog.mapper.LegalMentionsMapper
import consent.ConsentAction
import consent.ConsentScreen
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.appfdj.common.core.data.tracking.KNTrackersStatistiqueStateEnum
import fr.taltanix.tech.core.tracking.TrackersConsent
import kotlinx.coroutines.runBlocking
import network.NetworkModule
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig
import storemapping.toPrivacyChoicesKNPrivacyChoice
import usecases.PrivacyConsentRequiredUseCase

/**
 * The player's privacy choices, stored and read as the app graph wires them (privacy preference
 * file, consent SDK tracker, catalog privacy version), and what the trackers are then told.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class PrivacyConsentTest {

    private val application: Application = ApplicationProvider.getApplicationContext()
    private val buildConfig = BuildConfig(
        "25.9.1", "25.9.1.20210", "app.example.lottery", "debug", true, "",
        Config(hostUrl = "https://www.lottery.example/", catalogVersion = "25.9", commonVersion = "2025.9.5"),
    )
    /**
     * Mutable so a test can change the privacy version between two fetches.
     */
    private var catalogJson = """{"privacyCurrentVersion": "003"}"""
    private val catalogRepository = CatalogModule.provideCatalogRepository(
        CatalogRemoteDataSource(
            object : RemoteFileService {
                // The url is ignored; every fetch returns the current catalogJson.
                override suspend fun fetchContent(url: String): ResponseBody = catalogJson.toResponseBody()
            },
            CoroutineDispatchers(), buildConfig, CatalogMapper(LegalMentionsMapper(), CatalogMapper2()), NetworkModule().createObjectMapper(),
        ),
        object : Refreshable {
            override val isEnabled = true
            override fun refresh() {}
        },
    )

    /** The store as built at each process start. */
    private fun store(): PrivacyStore {
        // Preferences and tracker are built anew on each call, so a new store only sees what an
        // earlier one wrote to the preference file.
        val preferences = AppModule(application).providePrivacyPreferences()
        return TrackingModule().providePrivacyDataSource(preferences, PrivacyTracker(application, buildConfig, preferences))
    }

    @Test
    fun choicesReachTheTrackersAfterARestartOnlyOnceCommitted() {
        val repository = PrivacyRepository(catalogRepository, store())
        // The repository only holds these choices until persistFlags runs.
        repository.setStatsAccepted(true)
        repository.setPushAccepted(true)

        // A new store still reads the defaults: only the fourth value is true.
        assertEquals(TrackersConsent(false, false, false, true, false), store().toTrackersConsent())

        repository.persistFlags()
        // After committing, the first and fifth values turn true while the fourth stays true.
        assertEquals(TrackersConsent(true, false, false, true, true), store().toTrackersConsent())
    }

    @Test
    fun audienceMeasurementIsOptInExemptOrOptOut() {
        val store = store()
        // With nothing chosen, audience measurement is exempt, and the consent SDK mapping reports
        // the same.
        assertEquals(ConsentState.EXEMPT, store.consentStatus)
        assertEquals(KNTrackersStatistiqueStateEnum.EXEMPT, store.toPrivacyChoicesKNPrivacyChoice().statistique)

        // Accepting statistics switches the same store to opt-in at once.
        store.setStatsAccepted(true)
        assertEquals(ConsentState.OPTIN, store.consentStatus)
        assertEquals(KNTrackersStatistiqueStateEnum.OPTIN, store.toPrivacyChoicesKNPrivacyChoice().statistique)

        store.setStatsAccepted(false)
        store.setAtInternetEnabled(false)
        // Checked on a new store, so refusing statistics and disabling the tracker must both be
        // written to the preferences to give opt-out.
        assertEquals(ConsentState.OPTOUT, store().consentStatus)
        assertEquals(KNTrackersStatistiqueStateEnum.OPTOUT, store().toPrivacyChoicesKNPrivacyChoice().statistique)
    }

    @Test
    fun anEventSentToTheTrackersKeepsThePropertiesItWasBuiltWith() {
        val builder = Event.Builder("page.display").addProperties(Property("jeu", "loto"))
        val event = builder.build()
        // Adding to the builder after build must not change an event already built.
        builder.addProperties(Property("goal_type", "transaction"))
        assertEquals(listOf("jeu"), event.properties.map { it.name })
    }

    @Test
    fun consentIsAskedAgainWhenTheCatalogPrivacyVersionChanges() = runBlocking {
        // Fetched first so the catalog holds version "003"; with no version saved, consent is
        // required.
        catalogRepository.fetchCatalog()
        val repository = PrivacyRepository(catalogRepository, store())
        val consentRequired = PrivacyConsentRequiredUseCase(repository)
        assertTrue(consentRequired.execute())

        // What committing a choice does (ConsentManager.commitConsent).
        repository.persistFlags()
        repository.reportConsent(ConsentScreen.POPUP, ConsentAction.ACCEPT_ALL)
        // Saves the catalog's current version; after this, consent is no longer required.
        repository.setPrivacyVersion()
        assertFalse(consentRequired.execute())

        catalogJson = """{"privacyCurrentVersion": "004"}"""
        // The refetch picks up "004", which differs from the saved "003", so consent is required
        // again.
        catalogRepository.fetchCatalog()
        assertTrue(consentRequired.execute())
    }
}
