package onboarding

import android.content.Intent
import fallback.FallbackModule
import fr.taltanix.apps.maitre.home.view.HomeActivity
import fr.taltanix.apps.maitre.onboarding.lastpage.view.LastPageOnBoardingActivity
import fr.taltanix.apps.maitre.onboarding.notification.view.NotificationOnBoardingActivity
import fr.taltanix.apps.maitre.onboarding.view.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import screens.ComposeScreen.click
import screens.ComposeScreen.texts
import start.AppStartRunner
import start.StartDriver

/**
 * The first-install onboarding as the launcher opens it (its fallback module): the carousel, the
 * notification opt-in page its last page leads to, and the last page (account or not) that a skip
 * or the opt-in page lead to.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OnBoardingScreensTest {

    @Test
    fun `the carousel leads to the opt-in page or, skipped, to the last page, which opens home`() {
        StartDriver.startStandInServer()
        val driver = StartDriver()
        driver.run()
        val app = shadowOf(driver.application)
        app.clearNextStartedActivities()

        // Job 3: the carousel pages on with "Suivant"; "Suivant" on its last page opens the opt-in.
        val carouselIntent = FallbackModule.create(driver.application).toIntent()
        val carousel = Robolectric.buildActivity(OnBoardingActivity::class.java, carouselIntent).setup().get()
        driver.settle(10000) { texts(carousel).contains("Trouvez les points de vente autour de vous") }
        assertTrue(texts(carousel).contains("Trouvez les points de vente autour de vous"))
        click(carousel, "Suivant")
        driver.settle(10000) { texts(carousel).contains("Consultez vos gains") }
        assertTrue(texts(carousel).contains("Consultez vos gains"))
        click(carousel, "Suivant")
        driver.settle(10000) { texts(carousel).contains("Jouez en toute sécurité") }
        assertTrue(texts(carousel).contains("Jouez en toute sécurité"))
        click(carousel, "Suivant")
        val optIn = driver.nextStarted()!!
        assertEquals(NotificationOnBoardingActivity::class.java.name, optIn.component?.className)
        assertTrue(carousel.isFinishing)

        // Job 4's way in: "Passer" leaves the carousel for the last page.
        val skipped = Robolectric.buildActivity(OnBoardingActivity::class.java, carouselIntent).setup().get()
        driver.settle(10000) { "Passer" in texts(skipped) }
        click(skipped, "Passer")
        assertEquals(LastPageOnBoardingActivity::class.java.name, driver.nextStarted()!!.component?.className)

        // Job 5: "Plus tard" on the opt-in page goes on to the last page.
        val optInScreen = Robolectric.buildActivity(NotificationOnBoardingActivity::class.java, optIn).setup().get()
        driver.settle(10000) { texts(optInScreen).contains("Restez informé") }
        assertTrue(texts(optInScreen).contains("Restez informé"))
        click(optInScreen, "Plus tard")
        val lastPage = driver.nextStarted()!!
        assertEquals(LastPageOnBoardingActivity::class.java.name, lastPage.component?.className)
        assertTrue(optInScreen.isFinishing)

        // Job 4: the last page offers an account and opens home when the player goes on without.
        val last = Robolectric.buildActivity(LastPageOnBoardingActivity::class.java, lastPage).setup().get()
        driver.settle(10000) { "Continuer sans compte" in texts(last) }
        assertTrue(texts(last).containsAll(listOf("Profitez de toute l'application", "Créer un compte", "Se connecter")))
        click(last, "Continuer sans compte")
        assertEquals(HomeActivity::class.java.name, driver.nextStarted()!!.component?.className)
        assertTrue(last.isFinishing)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

}
