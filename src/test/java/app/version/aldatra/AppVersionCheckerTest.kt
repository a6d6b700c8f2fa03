package app.version.aldatra

import aldatra.georestriction.AppVersionPreferences
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.AppModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import version.data.LocalVersionRepositoryImpl

/**
 * The first-install branch of the splash screen: the app counts as newly installed until the
 * splash screen stores the version at the end of its first launch (or the onboarding's last page ends it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppVersionCheckerTest {

    /** The version record over the core preference file, as the app graph builds it (anew, as after a restart). */
    private fun repository() = LocalVersionRepositoryImpl(
        AppVersionPreferences(AppModule(ApplicationProvider.getApplicationContext()).provideCorePreferences()),
    )

    @Test
    fun theFirstInstallEndsOnceTheVersionIsStoredAndSurvivesARestart() {
        val repository = repository()
        assertTrue(AppVersionChecker(repository).isUpdateRequired)

        // Stored by the splash screen at the end of each launch: it ends the first install.
        AppVersionWriter(repository).saveCurrentVersion("25.9")
        assertFalse(AppVersionChecker(repository()).isUpdateRequired)
        assertEquals("25.9", AppVersionProvider(repository()).versionName)

        // Done by the onboarding's last page.
        AppVersionCacheCleaner(repository).clearVersionCache()
        assertFalse(AppVersionChecker(repository()).isUpdateRequired)
        assertEquals("25.9", AppVersionProvider(repository()).versionName)
    }
}
