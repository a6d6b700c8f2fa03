package app.bet.grid3

import android.content.Context
import app.bet.ui.R
import app.game.model.GameKind
import c3.d0_2
import c3.d_2
import c3.a_2
import c3.i
import c3.l
import c3.o
import c3.p
import androidx.compose.ui.text.font.FontWeight

/**
 * Kinds without a label return 0. The exhaustive when makes a new GameKind fail to compile until
 * it is mapped here.
 */
internal fun GameKind.getLabelResId(): Int {
    return when (this) {
        GameKind.GRAND_LOTO, GameKind.SUPER_LOTO, GameKind.LOTO -> R.string.option_loto_label
        GameKind.EUML -> R.string.option_euromillions_label
        GameKind.KENO -> R.string.option_keno_label
        GameKind.AMIGO, GameKind.EDMS, GameKind.CRESCENDO -> 0
    }
}

// Emphasized parts are wrapped between a pushed style (o) and its pop (l)
internal fun GameKind.createLabelStyle(context: Context): d_2 {
    return when (this) {
        // All three loto kinds share one title: parts 1 and 3 are plain, while parts 2 and 4 are
        // emphasized.
        GameKind.LOTO, GameKind.GRAND_LOTO, GameKind.SUPER_LOTO -> d_2.a_2().apply {
            i(context.getString(R.string.option_loto_title_part1))
            val firstStyle = o(d0_2(fontWeight = FontWeight.Bold))
            // The finally block calls l even if getString throws, so every o keeps its matching l.
            try {
                i(context.getString(R.string.option_loto_title_part2))
            } finally {
                l(firstStyle)
            }
            i(context.getString(R.string.option_loto_title_part3))
            val secondStyle = o(d0_2(fontWeight = FontWeight.Bold))
            try {
                i(context.getString(R.string.option_loto_title_part4))
            } finally {
                l(secondStyle)
            }
        }.p()


        GameKind.EUML -> d_2.a_2().apply {
            val style = o(d0_2(fontWeight = FontWeight.Bold))
            try {
                i(context.getString(R.string.option_euromillions_title))
            } finally {
                l(style)
            }
        }.p()

        GameKind.KENO -> d_2.a_2().apply {
            i(context.getString(R.string.option_keno_title_part1))
            val firstStyle = o(d0_2(fontWeight = FontWeight.Bold))
            try {
                i(context.getString(R.string.option_keno_title_part2))
            } finally {
                l(firstStyle)
            }
            i(context.getString(R.string.option_keno_title_part3))
            val secondStyle = o(d0_2(fontWeight = FontWeight.Bold))
            try {
                // The Kotlin lowercase() call is locale-independent, so the emphasized fourth part
                // is lowercased the same way in every locale.
                i(context.getString(R.string.option_keno_title_part4).lowercase())
            } finally {
                l(secondStyle)
            }
        }.p()

        // These kinds get a result with no text.
        GameKind.CRESCENDO, GameKind.AMIGO, GameKind.EDMS -> d_2.a_2().p()
    }
}
