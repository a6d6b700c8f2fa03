/*
 * Builds styled AnnotatedString texts that describe bonus or exceptional codes, choosing a
 * formatter from helpLayerType. The two entry points return null for any type they do not handle.
 * Each formatter defines bold colored and normal SpanStyles and appends pieces through
 * appendStyled. Plural phrases are chosen by nbCodes or nbDates, and isJalvaRel switches the
 * plural resource and, in the exceptional formatters, cuts the text short. Every function reads
 * LocalContext and string resources, so each must run inside composition, and its result is
 * wrapped as a DynamicAnnotatedString.
 */
package bet.recap.ext

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.unit.sp
import app.bet.click.CodesInfoUIModel
import app.bet.convert.displayName
import app.banner.TextUIModel
import app.theme2.AppTheme
import app.theme2.LotteryGames
import app.ext2.getGameThemePair
import fr.taltanix.domain.bet.data.model.BetHelpLayerType
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import bet.BetResIds
import app.bet.resources.PluralResIds
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.withStyle
import app.banner.TextUIModel.DynamicAnnotatedString

@Composable
fun CodesInfoUIModel.formatCodeAnnotatedString(): TextUIModel? = when (helpLayerType) {
    BetHelpLayerType.MY_MILLION -> formatMyMillionAnnotatedString()
    else -> null
}

@Composable
fun CodesInfoUIModel.formatExceptionnalCodeAnnotatedString(): TextUIModel? = when (helpLayerType) {
    BetHelpLayerType.EDMS_EXCEPTIONAL_DRAW -> formatEdmsAnnotatedString()
    BetHelpLayerType.EUML_EXCEPTIONAL_DRAW -> formatEumlAnnotatedString()
    BetHelpLayerType.CODES_LOTO,
    BetHelpLayerType.CODES_SUPER_LOTO,
    BetHelpLayerType.CODES_GRAND_LOTO -> formatLotoAnnotatedString()

    else -> null
}

@Composable
fun CodesInfoUIModel.formatMyMillionAnnotatedString(): TextUIModel {
    // Plural strings go through Resources.getQuantityString, which needs the Context. The plural
    // form is chosen from nbCodes.
    val context = LocalContext.current
    // The highlight color is the second element of the EUROMILLIONS theme pair, the same choice
    // the Euml text makes.
    val bonusStyle = SpanStyle(
        color = RenroVan.EUROMILLIONS.getGameThemePair().second.get(),
        fontWeight = FontWeight.Bold
    )
    val normalStyle = SpanStyle(
        color = AppTheme.textColors.primary,
        fontWeight = FontWeight.Normal
    )
    return DynamicAnnotatedString(
        buildAnnotatedString {
            // With nbCodes = 3, the text runs "3 " plus the suffix (bold), a space, the plural
            // phrase for 3, the description, and the highlight (bold) at the end.
            appendStyled(bonusStyle, "$nbCodes ${stringResource(BetResIds.myMillionCodeSuffix)}")
            appendStyled(normalStyle, " ")
            // JalvaRel and regular bets use different plural resources for the same amount.
            if (isJalvaRel) {
                appendStyled(
                    normalStyle, context.resources.getQuantityString(
                        PluralResIds.codesJalvaRel,
                        nbCodes
                    )
                )
            } else {
                appendStyled(
                    normalStyle, context.resources.getQuantityString(
                        PluralResIds.codes,
                        nbCodes
                    )
                )
            }
            appendStyled(normalStyle, " ")
            appendStyled(normalStyle, stringResource(BetResIds.myMillionDescription))
            appendStyled(normalStyle, " ")
            appendStyled(bonusStyle, stringResource(BetResIds.myMillionHighlight))
        }
    )
}

@Composable
fun CodesInfoUIModel.formatEdmsAnnotatedString(): TextUIModel {
    val context = LocalContext.current
    // This shares its color with smallStyle, which adds the 8sp size and the superscript shift
    // used only for exponent.
    val dreamStyle = SpanStyle(
        color = LotteryGames.instantRanges.primary.get(),
        fontWeight = FontWeight.Bold
    )
    val normalStyle = SpanStyle(
        color = AppTheme.textColors.primary,
        fontWeight = FontWeight.Normal
    )
    val smallStyle = SpanStyle(
        color = LotteryGames.instantRanges.primary.get(),
        fontSize = 8.sp,
        fontWeight = FontWeight.Bold,
        baselineShift = BaselineShift.Superscript
    )
    return DynamicAnnotatedString(
        buildAnnotatedString {
            // The count and the game name are both bold, with normal-style spaces between them.
            appendStyled(dreamStyle, nbCodes.toString())
            appendStyled(normalStyle, " ")
            appendStyled(dreamStyle, RenroVan.EURODREAMS.displayName())
            appendStyled(normalStyle, " ")
            // For JalvaRel only the codes phrase is written. The article, draws, dates and amount
            // label are appended only in the else branch.
            if (isJalvaRel) {
                appendStyled(
                    normalStyle,
                    context.resources.getQuantityString(
                        PluralResIds.exceptionalCodesJalvaRel,
                        nbCodes
                    )
                )
            } else {
                appendStyled(
                    normalStyle,
                    context.resources.getQuantityString(
                        PluralResIds.codes,
                        nbCodes
                    )
                )
                // The spaces are part of the article itself, so nothing else is appended before
                // the draws phrase. For example, nbDates = 2 gives " les " and then the draws
                // plural for quantity 2.
                appendStyled(
                    normalStyle,
                    if (nbDates == 1) {
                        " le "
                    } else {
                        " les "
                    }
                )
                appendStyled(
                    dreamStyle,
                    context.resources.getQuantityString(
                        PluralResIds.draws,
                        nbDates
                    )
                )
                appendStyled(normalStyle, " ")
                // dates is appended as it is, with no formatting here.
                appendStyled(normalStyle, dates)
                appendStyled(normalStyle, " ")
                appendStyled(
                    normalStyle,
                    context.getString(
                        BetResIds.edmsAmountLabel
                    )
                )
                appendStyled(normalStyle, " ")
                // exponent follows amount directly, drawn at 8sp and raised to the superscript
                // baseline.
                appendStyled(dreamStyle, amount)
                appendStyled(smallStyle, exponent)
            }
        }
    )

}

@Composable
fun CodesInfoUIModel.formatEumlAnnotatedString(): TextUIModel {
    val context = LocalContext.current
    val bonusStyle = SpanStyle(
        color = RenroVan.EUROMILLIONS.getGameThemePair().second.get(),
        fontWeight = FontWeight.Bold
    )
    val normalStyle = SpanStyle(
        color = AppTheme.textColors.primary,
        fontWeight = FontWeight.Normal
    )
    return DynamicAnnotatedString(
        buildAnnotatedString {
            // Here the count starts the text on its own, with no game name, and the adjective that
            // follows carries the bonus styling.
            appendStyled(bonusStyle, nbCodes.toString())
            appendStyled(normalStyle, " ")
            // The adjective agrees with nbCodes: 1 gives the singular, while any other value, 0
            // included, gives the plural.
            appendStyled(bonusStyle, if (nbCodes == 1) "supplémentaire" else "supplémentaires")
            appendStyled(normalStyle, " ")
            if (isJalvaRel) {
                appendStyled(
                    normalStyle, context.resources.getQuantityString(
                        PluralResIds.exceptionalCodesJalvaRel,
                        nbCodes
                    )
                )
            } else {
                appendStyled(
                    normalStyle, context.resources.getQuantityString(
                        PluralResIds.codes,
                        nbCodes
                    )
                )
                appendStyled(
                    normalStyle,
                    if (nbDates == 1) {
                        " le "
                    } else {
                        " les "
                    }
                )
                // The draws phrase is bold, as in the EuroDreams text. This text ends after dates,
                // so no amount is shown.
                appendStyled(
                    bonusStyle, context.resources.getQuantityString(
                        PluralResIds.draws,
                        nbDates
                    )
                )
                appendStyled(normalStyle, " ")
                appendStyled(normalStyle, dates)
            }
        }
    )
}

@Composable
fun CodesInfoUIModel.formatLotoAnnotatedString(): TextUIModel {
    val context = LocalContext.current
    // CODES_LOTO, and any other type that reaches this function, falls through to the
    // scratchRanges color.
    val bonusStyle = SpanStyle(
        color = when (helpLayerType) {
            BetHelpLayerType.CODES_SUPER_LOTO -> LotteryGames.superLoto.colors.primary.get()
            BetHelpLayerType.CODES_GRAND_LOTO -> LotteryGames.grandLoto.colors.primary.get()
            else -> LotteryGames.scratchRanges.primary.get()
        },
        fontWeight = FontWeight.Bold
    )
    val normalStyle = SpanStyle(
        color = AppTheme.textColors.primary,
        fontWeight = FontWeight.Normal
    )
    return DynamicAnnotatedString(
        buildAnnotatedString {
            appendStyled(bonusStyle, nbCodes.toString())
            appendStyled(normalStyle, " ")
            // This uses the same mapping as the color above, so the game name and its color always
            // match.
            appendStyled(
                bonusStyle, when (helpLayerType) {
                    BetHelpLayerType.CODES_SUPER_LOTO -> RenroVan.SUPER_LOTO.displayName()
                    BetHelpLayerType.CODES_GRAND_LOTO -> RenroVan.GRAND_LOTO.displayName()
                    else -> RenroVan.LOTO.displayName()
                }
            )
            appendStyled(normalStyle, " ")
            if (isJalvaRel) {
                appendStyled(
                    normalStyle, context.resources.getQuantityString(
                        PluralResIds.codesJalvaRel,
                        nbCodes
                    )
                )
            } else {
                appendStyled(
                    normalStyle, context.resources.getQuantityString(
                        PluralResIds.codes,
                        nbCodes
                    )
                )
            }
            appendStyled(normalStyle, " ")
            // Unlike the EuroDreams text, amount is passed as a format argument to the label
            // rather than appended as its own span.
            appendStyled(
                bonusStyle, context.getString(
                    BetResIds.lotoAmountLabel,
                    amount
                )
            )
        }
    )
}

/**
 * withStyle pushes the style, appends the text and pops it again. Each call therefore makes one
 * span covering only its own text, and the styles of consecutive calls never nest.
 */
private fun AnnotatedString.Builder.appendStyled(
    style: SpanStyle,
    text: String
) {
    withStyle(style) {
        append(text)
    }
}
