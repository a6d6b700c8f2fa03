/*
 * Turns promotion mission UI models into styled single-line Compose text and works out each
 * mission's verification type and whether it is clickable. formatAnnotatedString dispatches on the
 * mission subtype to a private formatter. That formatter picks theme colors from the mission's
 * state flags and appends each piece through appendStyledText, so every span shares the same 12sp
 * normal weight. Bet-play missions branch a second time into a terminated-or-locked layout, a
 * played layout and a to-play layout. The formatters resolve colors with get() and, for identity
 * missions, call stringResource, so they can only be called from composable code.
 */
package promotion.mission.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.mission.ui.MissionItemUIModel.AddressMissionItemUIModel
import app.mission.ui.MissionItemUIModel.BetPlayPromotionMissionItemUIModel
import app.mission.ui.MissionItemUIModel.CommonPromotionMissionItemUIModel
import app.mission.ui.MissionItemUIModel.CumulBetPlayPromotionMissionItemUIModel
import app.mission.ui.MissionItemUIModel.IdentityPromotionMissionItemUIModel
import app.mission.ui.MissionItemUIModel
import app.mission.ui.VerificationType
import app.theme2.GameColors
import app.theme2.GradientSet
import app.theme2.ThemedColor
import resources.IdentityMissionStrings

/**
 * Wraps text in a span with the given color and a fixed 12sp normal weight. The style ends with
 * the block, so later appends are not affected.
 */
private fun AnnotatedString.Builder.appendStyledText(
    text: String,
    color: Color,
) {
    withStyle(
        style =
            SpanStyle(
                color = color,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
            ),
    ) {
        append(text)
    }
}

@Composable
private fun formatAddressMission(mission: AddressMissionItemUIModel): AnnotatedString =
    buildAnnotatedString {
        val enabledColor = GradientSet.gradientQuaternary.get()
        val disabledColor = GradientSet.gradientWarning.get()
        val certifiedColor = GameColors.toneN02.get()

        // Branches are checked in order, so a certified address wins over every other flag. Every
        // branch keeps the display name and only the color changes. Example: in progress and
        // disabled gives the warning gradient, while enabled and not in progress gives the
        // quaternary gradient.
        val (text, color) =
            when {
                mission.isAddressCertified ->
                    mission.displayName to certifiedColor
                mission.isInProgress && mission.isEnabled ->
                    mission.displayName to enabledColor
                mission.isInProgress && !mission.isEnabled ->
                    mission.displayName to disabledColor
                mission.isEnabled ->
                    mission.displayName to enabledColor
                else ->
                    mission.displayName to disabledColor
            }

        appendStyledText(text, color)
    }

/**
 * The when has no else branch, so a new MissionItemUIModel subtype must get a formatter here
 * before this compiles.
 */
@Composable
fun MissionItemUIModel.formatAnnotatedString(): AnnotatedString =
    when (this) {
        is BetPlayPromotionMissionItemUIModel -> formatBetPlayMission(this)
        is CumulBetPlayPromotionMissionItemUIModel -> formatCumulBetPlayMission(this)
        is IdentityPromotionMissionItemUIModel -> formatIdentityMission(this)
        is AddressMissionItemUIModel -> formatAddressMission(this)
        is CommonPromotionMissionItemUIModel -> formatCommonMission(this)
    }

@Composable
private fun formatBetPlayMission(mission: BetPlayPromotionMissionItemUIModel): AnnotatedString =
    when {
        // Terminated or locked is checked before played, so a locked mission that was already
        // played still shows the terminated layout with its target amount.
        mission.isTerminated || mission.isLocked ->
            formatTerminatedOrLockedBet(mission)
        mission.isPlayed ->
            formatPlayedBet(mission)
        else ->
            formatToPlayBet(mission)
    }

@Composable
private fun formatCommonMission(mission: CommonPromotionMissionItemUIModel): AnnotatedString =
    buildAnnotatedString {
        val color = if (mission.isTerminated) {
            GameColors.toneN02.get()
        } else {
            GradientSet.gradientQuaternary.get()
        }
        appendStyledText(mission.displayName, color)
    }

@Composable
private fun formatCumulBetPlayMission(mission: CumulBetPlayPromotionMissionItemUIModel): AnnotatedString =
    buildAnnotatedString {
        val color = if (mission.isTerminated)
            GameColors.toneN02.get()
        else
            GradientSet.gradientQuaternary.get()
        appendStyledText(mission.displayName, color)
        // The remaining counter shows only while the mission is not terminated, after a plain
        // unstyled space; a terminated mission shows only its name.
        if (!mission.isTerminated) {
            append(" ")
            appendStyledText(
                mission.remainingCounter,
                mission.remainingColor.get()
            )
        }
    }

@Composable
private fun formatIdentityMission(mission: IdentityPromotionMissionItemUIModel): AnnotatedString {
    // Only certification is checked: any uncertified identity shows the pending string, whatever
    // its other flags are.
    val (textRes, color) = when {
        mission.isIdentityCertified ->
            IdentityMissionStrings.CERTIFIED to GameColors.toneN02.get()
        else ->
            IdentityMissionStrings.PENDING to GradientSet.gradientQuaternary.get()
    }

    return buildAnnotatedString {
        // stringResource resolves the text at composition time, so the text follows the current
        // configuration's locale.
        appendStyledText(stringResource(textRes), color)
    }
}

@Composable
private fun formatPlayedBet(mission: BetPlayPromotionMissionItemUIModel): AnnotatedString =
    buildAnnotatedString {
        // The name uses one of a light and dark tone pair chosen by get(); the remaining amount
        // uses the model's own remainingColor.
        val missionColor = ThemedColor(
            light = GameColors.toneG,
            dark = GameColors.toneC
        ).get()

        appendStyledText(mission.displayName, missionColor)
        append(" ")
        appendStyledText(
            mission.remainingAmount,
            mission.remainingColor.get()
        )
    }

@Composable
private fun formatTerminatedOrLockedBet(mission: BetPlayPromotionMissionItemUIModel): AnnotatedString =
    buildAnnotatedString {
        val color = ThemedColor(
            light = GameColors.toneF0, dark = GameColors.toneG0
        ).get()

        // The name and target amount go into a single span joined by a space, so both share one
        // color. The played and to-play layouts instead color the amount on its own.
        appendStyledText("${mission.displayName} ${mission.targetAmount}", color)
    }

@Composable
private fun formatToPlayBet(mission: BetPlayPromotionMissionItemUIModel): AnnotatedString =
    buildAnnotatedString {
        val missionColor = GradientSet.gradientQuaternary.get()
        val amountColor = mission.remainingColor.get()

        appendStyledText(mission.displayName, missionColor)
        append(" ")
        // To-play missions show the target amount, while played missions show the remaining
        // amount; both color the amount with remainingColor.
        appendStyledText(mission.targetAmount, amountColor)
    }

/**
 * Both bet-play subtypes map to BET_PLAY. Common missions return their own type, so only they can
 * yield a value other than BET_PLAY, ADDRESS_UPLOAD_DOCUMENT or IDENTITY.
 */
fun MissionItemUIModel.toPromotionMissionEnum(): VerificationType =
    when (this) {
        is BetPlayPromotionMissionItemUIModel -> VerificationType.BET_PLAY
        is CumulBetPlayPromotionMissionItemUIModel -> VerificationType.BET_PLAY
        is AddressMissionItemUIModel -> VerificationType.ADDRESS_UPLOAD_DOCUMENT
        is IdentityPromotionMissionItemUIModel -> VerificationType.IDENTITY
        is CommonPromotionMissionItemUIModel -> this.type
    }

/**
 * All five conditions must hold. Example: an enabled mission that is in progress and has a link
 * code is still not clickable.
 */
fun MissionItemUIModel.isClickable(): Boolean =
    isEnabled && !isTerminated && !isInProgress && !isLocked && linkCode != null
