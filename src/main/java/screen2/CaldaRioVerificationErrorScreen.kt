/*
 * Renders the bet-failure screen from a UiError. A when over the error kinds fills the title,
 * subtitle, main button text and the optional contact and phone texts, and a full-screen Box then
 * lays them out in a scrolling column beneath a top-end close icon. Limit errors add
 * LimitProgress, which turns the staked and limited amounts of a BetLimitExceeded account error
 * into the bar's fill. The screen keeps no state of its own, and every action goes back to the
 * caller through a callback.
 */
package screen2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.action.UiError
import app.banner.TextUIModel
import app.theme2.AppColors
import app.theme2.AppTheme
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.component.TextButtonComponent
import app.ui.component.button
import app.ui.spacer.VerticalSpacer
import app.ui.text.TextComponent
import bet.BetResIds
import renvavex.BetsCreationResult.AccountError

/**
 * Shown over the confirmation when the bet could not be placed. The main button calls [onRetry],
 * the close icon and the contact button call [onClose], and the system back calls [onAutoClose].
 * A limit error also shows the amount already staked against the limit.
 */
@Composable
fun CaldaRioVerificationErrorScreen(
    error: UiError,
    onRetry: () -> Unit,
    onClose: () -> Unit,
    onAutoClose: () -> Unit,
) {
    // While this is composed, the system back goes to onAutoClose instead of the default back
    // handling.
    BackHandler { onAutoClose() }

    val textColor = ThemedColor(AppColors.textPrimary)
    // A network failure carries no texts of its own: the technical error ones stand in.
    val title: TextUIModel
    val subtitle: TextUIModel
    val primaryText: TextUIModel
    // Only Generic, Game and LimitSummary set a contact button, and only LimitSummary sets a phone
    // line. Left null, each is skipped below.
    var secondaryText: TextUIModel? = null
    var phoneText: TextUIModel? = null
    // Each branch must assign title, subtitle and primaryText, because they are vals without
    // initialisers and the compiler checks definite assignment. A new UiError subtype therefore
    // breaks the build until it gets a branch here.
    when (error) {
        is UiError.Generic -> {
            title = error.title
            subtitle = error.subtitle
            primaryText = error.textButton
            secondaryText = error.contact
        }
        is UiError.Game -> {
            title = error.title
            subtitle = error.subtitle
            primaryText = error.textButton
            secondaryText = error.contact
        }
        is UiError.LimitSummary -> {
            title = error.title
            subtitle = error.subtitle
            primaryText = error.textButton
            secondaryText = error.contact
            phoneText = error.phone
        }
        // A limit model has a single action, named by its contact text.
        is UiError.Limit -> {
            title = error.title
            subtitle = error.subtitle
            // With no contact text, the technical error button label is used. No secondary button
            // is shown, so onClose is reached only through the close icon.
            primaryText = error.contact ?: TextUIModel.Res(BetResIds.technicalErrorButton)
        }
        UiError.NetworkError -> {
            title = TextUIModel.Res(BetResIds.genericErrorTitle)
            subtitle = TextUIModel.Res(BetResIds.technicalErrorSubtitle)
            primaryText = TextUIModel.Res(BetResIds.technicalErrorButton)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
            .systemBarsPadding(),
    ) {
        IconButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(8.dp),
            onClick = onClose,
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                tint = textColor.get(),
            )
        }
        // The 56dp top offset keeps the scrolling text below the close icon, which is aligned to
        // the Box's top end.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 56.dp)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // title and subtitle are passed as models, so TextComponent resolves them itself.
            TextComponent(
                text = title,
                color = textColor,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title,
            )
            VerticalSpacer(16.dp)
            TextComponent(
                text = subtitle,
                color = textColor,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body,
            )
            // The smart cast lets LimitProgress take the Limit model, and other kinds show no bar.
            if (error is UiError.Limit) {
                VerticalSpacer(24.dp)
                LimitProgress(error)
            }
            VerticalSpacer(32.dp)
            // button takes plain text, so the model is resolved here with asString().
            button(
                text = primaryText.asString(),
                containerColor = MaterialTheme.colors.secondary,
                contentColor = GameColors.primaryContent(),
                onButtonClick = onRetry,
            )
            // The contact button closes the screen the same way the icon does; it does not retry.
            secondaryText?.let { text ->
                VerticalSpacer(8.dp)
                TextButtonComponent(
                    text = text.asString(),
                    textColor = textColor.get(),
                    onClick = onClose,
                )
            }
            phoneText?.let { text ->
                VerticalSpacer(8.dp)
                TextComponent(
                    text = text,
                    color = textColor,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body,
                )
            }
        }
    }
}

/**
 * The staked amount of a limit error in its colour, and a bar filled by the share of the limit it
 * takes, labelled with the limit.
 */
@Composable
private fun LimitProgress(error: UiError.Limit) {
    // Any other account error leaves exceeded null and the bar full. Otherwise a consumedBet of 30
    // against a limitedAmount of 120 fills 30f / 120 = 0.25 of it, and 150 against 120 is clamped
    // to 1.
    val exceeded = error.accountError as? AccountError.BetLimitExceeded
    // Without a positive limit the bar is shown full.
    val progress = exceeded
        ?.takeIf { it.limitedAmount > 0L }
        ?.let { (it.consumedBet.toFloat() / it.limitedAmount).coerceIn(0f, 1f) }
        ?: 1f
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {
        TextComponent(
            text = error.typeLabel,
            color = ThemedColor(AppColors.textSecondary),
            style = AppTheme.typography.body,
        )
        // The staked amount is drawn in error.color with the title style, so it stands out above
        // the bar.
        TextComponent(
            text = error.text,
            color = error.color,
            style = AppTheme.typography.title,
        )
        VerticalSpacer(8.dp)
        // clip rounds the 8dp-high track to 4dp corners, half its height, so both ends are fully
        // round.
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .clip(RoundedCornerShape(4.dp)),
            color = error.barColor.get(),
        )
        VerticalSpacer(8.dp)
        TextComponent(
            text = error.barText,
            color = ThemedColor(AppColors.textSecondary),
            style = AppTheme.typography.body,
        )
    }
}
