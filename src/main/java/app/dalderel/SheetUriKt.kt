/*
 * Extension helpers over the DrawNumbers variants. collectValues extracts each variant's extra
 * values beyond the main numbers, and isComplete checks that the main numbers and the variant's
 * own extra fields are non-empty. nullIfIncomplete uses isComplete to turn an incomplete draw into
 * null. The when in collectValues is an expression, so the compiler requires it to cover every
 * variant.
 */
package app.dalderel

import lottery.draw.DrawNumbers
import lottery.draw.DrawNumbers.ChanceDraw.ClassicChanceDraw
import lottery.draw.DrawNumbers.ChanceDraw.SpecialChanceDraw
import lottery.draw.DrawNumbers.DreamNumberDraw
import lottery.draw.DrawNumbers.LetterDraw
import lottery.draw.DrawNumbers.PlainNumbersDraw
import lottery.draw.DrawNumbers.SpecialNumbersDraw
import lottery.draw.DrawNumbers.StarNumbersDraw

/**
 * Single-value fields come back as a one-item list and list fields as they are. PlainNumbersDraw
 * has no extras and yields an empty list, and the main numbers are never included.
 */
fun DrawNumbers.collectValues(): List<String> {
    return when (this) {
        is DreamNumberDraw -> listOf(dreamNumber)
        is StarNumbersDraw -> starNumbers
        is LetterDraw -> listOf(letter)
        is PlainNumbersDraw -> emptyList()
        is ClassicChanceDraw -> listOf(chanceNumber)
        is SpecialNumbersDraw -> specialNumbers
        is SpecialChanceDraw -> listOf(chanceNumber)
    }
}

fun DrawNumbers.isComplete(): Boolean {
    // Empty main numbers make every variant incomplete before its extras are checked.
    if (numbers.isEmpty()) {
        return false
    }
    when (this) {
        is DreamNumberDraw -> {
            if (dreamNumber.isEmpty()) {
                return false
            }
        }

        is StarNumbersDraw -> {
            if (starNumbers.isEmpty()) {
                return false
            }
        }

        is LetterDraw -> {
            if (letter.isEmpty()) {
                return false
            }
        }

        is PlainNumbersDraw -> {}

        is ClassicChanceDraw -> {
            // ClassicChanceDraw is the only variant that also needs secondDrawNumbers, which
            // collectValues does not return.
            if (chanceNumber.isEmpty() || secondDrawNumbers.isEmpty()) {
                return false
            }
        }

        is SpecialChanceDraw -> {
            if (chanceNumber.isEmpty()) {
                return false
            }
        }

        is SpecialNumbersDraw -> {
            if (specialNumbers.isEmpty()) {
                return false
            }
        }
    }
    return true
}

/**
 * Example: a StarNumbersDraw with numbers but empty starNumbers gives null, and with both filled
 * it returns itself.
 */
fun DrawNumbers.nullIfIncomplete(): DrawNumbers? {
   return if (!isComplete()) {
       null
   } else {
       this
   }
}
