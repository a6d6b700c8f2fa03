/*
 * Builds the optional warning banner for the card, shown only to users the verification use case
 * accepts. Whether the selected items carry the blockage feature decides everything else: the
 * title and message strings, the link target from game settings, and the colours. A blocked user
 * gets the primary palette and anyone else the secondary one.
 */
package jalrotra

import account.JalroTraStringIds
import android.content.Context
import app.banner.WarningMessageUIModel
import app.catalog.GameSettingsAccessor
import app.session3.GetUserSelectedItemsUseCase
import app.session3.IsUserVerifiedUseCase
import app.theme2.PrimaryThemedColors
import app.theme2.SecondaryThemedColors
import limits.hasJalroTraBlockageFeature

internal class JalroTraWarningModelMapper(
    private val context: Context,
    private val isUserJalroTraEligibleUseCase: IsUserVerifiedUseCase,
    private val getBlockingAccountsUseCase: GetUserSelectedItemsUseCase,
    private val urlRepository: GameSettingsAccessor,
) {

    fun createWarning(): WarningMessageUIModel? {
        // This flag and the string lookups that depend on it run before the eligibility check, so
        // they still run when the result is null.
        val hasBlockingAccounts = getBlockingAccountsUseCase().hasJalroTraBlockageFeature()
        val warningId = when {
            hasBlockingAccounts -> JalroTraStringIds.WARNING_ACTIVE
            else -> JalroTraStringIds.WARNING_INACTIVE
        }
        val messageWarningId = when {
            hasBlockingAccounts -> JalroTraStringIds.WARNING_MESSAGE_ACTIVE
            else -> JalroTraStringIds.WARNING_MESSAGE_INACTIVE
        }
        val messageWarning = context.getString(messageWarningId)
        // The link goes to the odds setting when the user is blocked and to the extraRules setting
        // otherwise.
        val url = when {
            hasBlockingAccounts -> urlRepository.odds
            else -> urlRepository.extraRules
        }
        val warningBackgroundColor = when {
            hasBlockingAccounts -> PrimaryThemedColors.Instance.light
            else -> SecondaryThemedColors.Instance.light
        }
        val warningIconColor = when {
            hasBlockingAccounts -> PrimaryThemedColors.Instance.dark
            else -> SecondaryThemedColors.Instance.dark
        }
        val warningTextColor = when {
            hasBlockingAccounts -> PrimaryThemedColors.Instance.dark
            else -> SecondaryThemedColors.Instance.dark
        }

        // A user who fails the check gets null, and the card shows no warning.
        return if (isUserJalroTraEligibleUseCase()) {
            val warningMessage = context.getString(warningId)
            // The message text links to the rules page
            val hyperLinks = mapOf(messageWarning to url)
            // The link colour stays secondary dark in both states, unlike the icon and text
            // colours, which switch to primary dark when the user is blocked.
            val warningLinkColor = SecondaryThemedColors.Instance.dark
            WarningMessageUIModel(
                text = warningMessage,
                hyperLinks = hyperLinks,
                backgroundColor = warningBackgroundColor,
                iconColor = warningIconColor,
                textColor = warningTextColor,
                linkColor = warningLinkColor,
            )
        } else {
            null
        }
    }
}
