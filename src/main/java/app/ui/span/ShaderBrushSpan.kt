/*
 * A text span that paints with a shader made by a ShaderBrush at a size the caller sets. The size
 * is held in Compose state and the shader is derived from it, so the shader is rebuilt only when
 * the size changes.
 */
package app.ui.span

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import app.text.applyAlpha

class ShaderBrushSpan(
    val shaderBrush: ShaderBrush,
    private val alpha: Float
) : CharacterStyle(), UpdateAppearance {

    private val sizeState = mutableStateOf<Size>(Size.Unspecified)

    var size: Size
        get() = sizeState.value
        set(value) {
            sizeState.value = value
        }

    private val shaderState = derivedStateOf {
        if (size == Size.Unspecified ||
            size.isEmpty()
        ) {
            // Until a non-empty size is set, the shader is null, and applying it clears any shader
            // already on the paint.
            null
        } else {
            shaderBrush.createShader(size)
        }
    }
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.applyAlpha(alpha)
        textPaint.shader = shaderState.value
    }
}
