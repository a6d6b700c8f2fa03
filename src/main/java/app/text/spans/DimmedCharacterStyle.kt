package app.text.spans

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/**
 * Character style that dims text by halving its alpha.
 */
class DimmedCharacterStyle : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(textPaint: TextPaint) {
        // Integer division: 255 becomes 127 and 1 becomes 0. Repeated application keeps dimming.
        textPaint.alpha /= 2
    }
}
