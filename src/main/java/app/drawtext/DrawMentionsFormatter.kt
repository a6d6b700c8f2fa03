/*
 * Assembles shareable text blocks from the mention strings in a DrawsMention. Loto text fills the
 * game name into the raffle template and adds group and promo footnotes. Winning text adds a
 * feature-flagged raffle mention and rank mentions chosen from board winner counts. Exceptional
 * text adds one more footnote when the promotion is EXCEPTIONAL.
 */
package app.drawtext

import android.content.Context
import app.betting.model.DrawsMention
import app.feature.SimpleFeatureUseCase
import logging.AppLogger
import lottery.draw.DrawResult2
import lottery.draw.DrawResult2.SpecialDrawResult.SpecialType
import lottery.draw.GameBoards
import lottery.draw.PrizeResult
import lottery.promotion.DrawPromotion
import raffle.R

class DrawMentionsFormatter(
    private val context: Context,
    private val isRaffleEdmsEnabledUseCase: SimpleFeatureUseCase,
) {

    fun buildHeader(drawMentions: DrawsMention): String = drawMentions.resultAmigo

    fun buildTitle(drawMentions: DrawsMention): String = drawMentions.result

    fun buildResultText(
        drawMentions: DrawsMention,
        drawResult: DrawResult2,
    ): String {
        // The escaped dollar makes this the literal placeholder ${game_name} rather than a Kotlin
        // string template.
        val mainTitle: String = when (drawResult) {
            is DrawResult2.ClassicDrawResult -> drawMentions.raffleGame.replace(
                "\${game_name}",
                context.getString(R.string.loto_game_name)
            )
            is DrawResult2.SpecialDrawResult -> when (drawResult.type) {
                SpecialType.SUPER_LOTO -> drawMentions.raffleGame.replace(
                    "\${game_name}",
                    context.getString(R.string.super_loto_game_name)
                )
                SpecialType.GRAND_LOTO -> drawMentions.raffleGame.replace(
                    "\${game_name}",
                    context.getString(R.string.grand_loto_game_name)
                )
            }
        }

        // Blocks are separated by blank lines, and each footnote level gets one more asterisk: *
        // for the raffle, ** for the group and *** for the promo.
        val content = "${drawMentions.result}\n\n* $mainTitle\n\n** ${drawMentions.groupGame}"
        // Only a classic result with a non-null promo multiplier gets the third footnote.
        return if (drawResult is DrawResult2.ClassicDrawResult && drawResult.promoMultiplier != null) {
            "$content\n\n*** ${drawMentions.promoLoto}"
        } else {
            content
        }
    }

    fun buildWinningText(
        drawMentions: DrawsMention,
        shares: GameBoards.EdmsBoards,
        drawType: DrawPromotion?,
    ): String {
        val resultEd = drawMentions.resultEurodreams
        return StringBuilder().apply {
            append(drawMentions.result)
            // Both conditions must hold, and a null drawType never equals EXCEPTIONAL.
            if (isRaffleEdmsEnabledUseCase.isEnabled() && drawType == DrawPromotion.EXCEPTIONAL) {
                val mention = drawMentions.raffleGame.replace(
                    "\${game_name}",
                    context.getString(R.string.edms_game_name)
                )
                append("\n\n* $mention")
            }

            // Rank mentions are skipped entirely when there are no boards or no result entries.
            if (shares.boards.isNotEmpty() && resultEd.isNotEmpty()) {
                // Rank mentions depend on the winner counts of ranks 1 and 2 and on the rank 6 amount
                try {
                    // Every first call and the division 6 cast run before anything is appended. If
                    // one fails on a missing entry or a non-cash division, the catch logs it and
                    // the text keeps only the result and raffle parts.
                    val rank1 =
                        resultEd.first { it.type == "rank_1" }.let { result -> "${result.text} ${result.value}" }
                    val rank2 =
                        resultEd.first { it.type == "rank_2" }.let { result -> "${result.text} ${result.value}" }
                    val rank12 = resultEd.first { it.type == "rank_1_rank_2"
                        }.let { result -> "${result.text} ${result.value}" }
                    val boardsRank1 = shares.boards.first {
                            it.divisionId == 1
                        }.count
                    val boardsRank2 = shares.boards.first {
                            it.divisionId == 2
                        }.count
                    val rank6amount =
                        (shares.boards.first { it.divisionId == 6 } as PrizeResult.DivisionResult.CashDivisionResult).amount
                    val rank6 =
                        resultEd.first { it.type == "rank_6" }.let { result -> "${result.text} ${result.value}" }
                    // With 4 rank-1 and 13 rank-2 winners the combined mention is used. 4 and 12
                    // gives rank 1 alone, 3 and 13 gives rank 2 alone, and 3 and 12 adds nothing.
                    if (boardsRank1 > 3 && boardsRank2 > 12) {
                        append('\n')
                        append('\n')
                        append(rank12)
                    } else if (boardsRank1 > 3) {
                        append('\n')
                        append('\n')
                        append(rank1)
                    } else if (boardsRank2 > 12) {
                        append('\n')
                        append('\n')
                        append(rank2)
                    }

                    // A rank 6 amount of 249 adds the rank 6 mention, while 250 or more does not.
                    if (rank6amount < 250L) {
                        append('\n')
                        append('\n')
                        append(rank6)
                    }
                } catch (exception: Throwable) {
                    AppLogger.e(exception)
                }
            }
        }.toString()
    }

    fun buildExceptionalText(drawMentions: DrawsMention, drawType: DrawPromotion?): String {
        // The third footnote appears only for EXCEPTIONAL, so a null drawType yields the two-part
        // text.
        return if (drawType == DrawPromotion.EXCEPTIONAL) {
            "${drawMentions.result}\n\n* ${drawMentions.myMillion}\n\n** ${drawMentions.raffleEuml}"
        } else {
            "${drawMentions.result}\n\n* ${drawMentions.myMillion}"
        }
    }
}
