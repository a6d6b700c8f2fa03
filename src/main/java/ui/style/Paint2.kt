/*
 * Models a paint as an alpha, a color held as a Long and an optional p1_2 brush, with eager and
 * lazy merging with another paint. UnspecifiedPaint is the empty value: its alpha is NaN, its
 * color is the unspecified color and it has no brush. Its two merge operations delegate to m_2.
 */
package ui.style

import androidx.compose.ui.graphics.Color
import app.graphics.i5_2
import app.graphics.m5_2
import app.graphics.p1_2
import ui.style.b_2
import ui.style.c_2
import ui.style.l_2
import ui.style.m_2

internal interface Paint2 {
    val alpha: Float

    val color: Long
    val brush: p1_2?

    object UnspecifiedPaint : Paint2 {
        // NaN never equals itself, so test this alpha with isNaN rather than ==.
        override val alpha: Float get() = Float.NaN

        override fun merge(other: Paint2): Paint2 {
            return m_2.a(this, other)
        }

        override val color: Long get() = Color.Unspecified.value.toLong()

        override fun mergeLazy(other: () -> Paint2): Paint2 {
            return m_2.b(this, other)
        }

        override val brush: p1_2? get() = null
    }

    fun merge(other:Paint2):Paint2

    fun mergeLazy(other:()-> Paint2): Paint2

    companion object{
        fun create(brush: p1_2?, alpha: Float):Paint2{
            // The branch taken depends on the brush: null gives UnspecifiedPaint, m5_2 goes
            // through l_2 and fromColor, and i5_2 is paired with the alpha in b_2.
            return when(brush){
                null -> UnspecifiedPaint
                is m5_2 -> fromColor(l_2.b(brush.b(), alpha))
                is i5_2 -> b_2(brush,alpha)
            }
        }

        // The color 16L stands for an unspecified color
        fun fromColor(color: Long):Paint2 = if(color != 16L) c_2(color) else UnspecifiedPaint

    }
}
