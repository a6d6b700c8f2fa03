/*
 * Feeds session users through a LiveData into GetUserPurseAmountUseCase and collects
 * PurseAmountSourceImpl's formatted amount on the main scope, recording each string shown. A
 * wallet amount of 1250 is shown as "12,50 €" and 700 as "7 €", so a zero fraction is dropped. A
 * null user gives an empty string.
 */
package app.slices

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.session3.GetUserPurseAmountUseCase
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import user.User
import wallet.Wallet

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurseAmountSourceImplTest {

    private fun user(amount: Long?) = User(
        id = "42", firstName = "Camille", gameHabitsScoring = null,
        wallet = Wallet(id = 1, balance = 0, amount = amount, winnings = null, eCredit = null, withdrawalAmount = null, clover = null),
        lastLoginDate = null, certificationStates = null, sponsorship = null, cumulatedBetWeek = null,
        accountingRegion = null, activeBlockings = null, validationStatus = null,
        isJalroTraEligible = false, isBankingSupplement = false, subscriptionDate = null,
    )

    @Test
    fun headerFollowsThePlayersPurseAndEmptiesOnLogout() {
        val session = MutableLiveData<User?>(user(1250))
        val shown = mutableListOf<String>()
        val scope = MainScope()
        PurseAmountSourceImpl(GetUserPurseAmountUseCase(session)).purseAmount.onEach { shown += it }.launchIn(scope)
        // Draining Robolectric's main looper after each change lets the collector on the main
        // dispatcher take that value before the next one is set. The expected list of three
        // strings depends on this order.
        shadowOf(Looper.getMainLooper()).idle()

        session.value = user(700)
        shadowOf(Looper.getMainLooper()).idle()
        session.value = null
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()

        assertEquals(listOf("12,50 €", "7 €", ""), shown)
    }
}
