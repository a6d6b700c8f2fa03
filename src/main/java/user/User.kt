/*
 * Holds a user's profile and account data as one immutable value. Every property is nullable
 * except the two booleans, so code that reads it must handle missing sections.
 */
package user

import blocking.ActiveBlocking
import bet.CumulatedBetWeek
import certification.CertificationStates
import channel.DataChannel
import fr.taltanix.domain.legacy.data.model.fdjprotect.model.GameHabitsScoring
import login.LastLoginDate
import sponsorship.SponsorshipModel
import wallet.Wallet
import java.time.OffsetDateTime

/**
 * Because this is a data class, equals, hashCode and copy cover all fourteen constructor
 * properties.
 */
data class User(
    val id: String?,
    val firstName: String?,
    val gameHabitsScoring: GameHabitsScoring?,
    val wallet: Wallet?,
    val lastLoginDate: LastLoginDate?,
    val certificationStates: CertificationStates?,
    val sponsorship: SponsorshipModel?,
    val cumulatedBetWeek: CumulatedBetWeek?,
    val accountingRegion: String?,
    val activeBlockings: List<ActiveBlocking>?,
    val validationStatus: DataChannel?,
    val isJalroTraEligible: Boolean,
    val isBankingSupplement: Boolean,
    val subscriptionDate: OffsetDateTime?,
)
