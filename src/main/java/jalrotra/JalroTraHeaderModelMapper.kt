/*
 * Assembles the card header from the current user, the current date and the enrollment signature.
 * The user's first name fills the name slot and gates the title. The QR data combines the
 * signature value, the date and the user id. The foreground icon is set only when the user's
 * selected items carry the blockage feature.
 */
package jalrotra

import account.JalroTraIconIds
import account.JalroTraStringIds
import app.banner.TextUIModel
import app.factory2.JalroTraHeaderBuilder
import app.session3.GetUserSelectedItemsUseCase
import app.session3.GetUserUseCase
import app.util.GetCurrentDateUseCase
import enrollment.EnrollmentSignature
import fdj.card.ui.CardUIModel
import limits.hasJalroTraBlockageFeature

internal class JalroTraHeaderModelMapper(
    private val getUserUseCase: GetUserUseCase,
    private val getCurrentDateUseCase: GetCurrentDateUseCase,
    private val qrCodeCardUseCase: JalroTraHeaderBuilder,
    private val getBlockingAccountsUseCase: GetUserSelectedItemsUseCase,
) {

    fun toHeader(signature: EnrollmentSignature): CardUIModel.CardHeaderUIModel {
        // JalroTraWarningModelMapper runs this blocking-account check separately. Here it only
        // decides whether the foreground overlay is drawn.
        val hasBlockingAccounts = getBlockingAccountsUseCase().hasJalroTraBlockageFeature()
        // The user may be null, and then the name, the title and the id passed to buildHeader are
        // all null.
        val user = getUserUseCase()
        val userName = user?.firstName

        // The title string takes no argument, but it is only set when a first name exists, so the
        // name and the title appear or disappear together.
        return CardUIModel.CardHeaderUIModel(
            firstName = userName?.let { TextUIModel.DynamicString(it) },
            title = userName?.let { TextUIModel.Res.FormattedRes(JalroTraStringIds.HEADER_TITLE) },
            // QR code content built from the signature, the current date and the user id
            data = qrCodeCardUseCase.buildHeader(
                signature.value,
                getCurrentDateUseCase.execute(),
                user?.id,
            ),
            icon = JalroTraIconIds.HEADER_ICON,
            background = JalroTraIconIds.HEADER_BACKGROUND_ICON,
            foreground = when {
                hasBlockingAccounts -> JalroTraIconIds.HEADER_FOREGROUND_ICON
                else -> null
            },
        )
    }
}
