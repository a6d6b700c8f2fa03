package text.style.android

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import androidx.compose.ui.text.SpanStyle
import d2.m_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import g3.l_2
import androidx.compose.ui.text.font.FontStyle
import g3.y_2
import locale.i_2
import app.text.g_2
import ui.style.q_2
import n3.z_2

/**
 * Applies [style] to this paint and returns a span style holding the letter spacing,
 * background and baseline shift that the paint cannot carry, or `null` when none of
 * them is needed.
 *
 * [requiresLetterSpacing] controls whether a non-zero sp letter spacing is kept in the
 * returned style; the letter spacing is applied to the paint regardless.
 */
internal fun g_2.applyTextStyle(
    style: SpanStyle,
    resolveTypeface: (l_2?, FontWeight, FontStyle, y_2) -> Typeface,
    density: n3.e_2,
    requiresLetterSpacing: Boolean,
): SpanStyle? {
    // ── font size ─────────────────────────────────────────────────────────
    val fontSizeType = n3.x_2.g(style.k())
    val unitTypes = z_2.b
    if (z_2.g(fontSizeType, unitTypes.b())) {
        // An sp font size replaces the paint's text size with its pixel value at this density.
        textSize = density.z0(style.k())
    } else if (z_2.g(fontSizeType, unitTypes.a())) {
        // An em font size scales the paint's current size, so 1.5em on a 20px paint gives 30px.
        // Any other unit leaves the size as it is. The size must be final here because the letter
        // spacing below divides by it.
        textSize *= n3.x_2.h(style.k())
    }

    // ── typeface ──────────────────────────────────────────────────────────
    if (style.hasTypefaceStyleAttributes()) {
        // The typeface is resolved only when a family, weight or style is set. Otherwise the paint
        // keeps its current typeface, and unset parts fall back to their defaults.
        typeface = resolveTypeface(
            style.i(),
            style.n() ?: FontWeight.Normal,
            style.l()?.i() ?: FontStyle.Normal,
            y_2.b(style.m()?.j() ?: y_2.b.a()),
        )
    }

    // ── locale ────────────────────────────────────────────────────────────
    style.p()?.also {
        if (it != i_2.c.a()) {
            if (Build.VERSION.SDK_INT >= 24) {
                // API 24 and later take the whole locale list. Older versions take only the first
                // locale, or a default one when the list is empty.
                Api24TextPaintImpl.setTextLocales(this, it)
            } else {
                textLocale = (if (it.isEmpty()) i3.h_2.b.a() else it.g(0)).a()
            }
        }
    }

    // ── font feature settings ──────────────────────────────────────────────
    style.j()
        ?.takeIf { it != "" }
        ?.also { fontFeatureSettings = it }

    // ── geometric transform ────────────────────────────────────────────────
    style.u()
        ?.takeIf { it != m3.o.c.a() }
        ?.also {
            // Scale multiplies and skew adds onto the paint's current values, so applying a
            // transform twice compounds it.
            textScaleX *= it.b()
            textSkewX += it.c()
        }

    // ── remaining span attributes, handed to the paint ─────────────────────
    f(style.g())
    e(style.f(), m_2.b.a(), style.c())
    h(style.r())
    i(style.s())
    g(style.h())

    // ── letter spacing ────────────────────────────────────────────────────
    if (z_2.g(n3.x_2.g(style.o()), unitTypes.b()) && n3.x_2.h(style.o()) != 0.0f) {
        // Paint letter spacing is in ems, so an sp spacing is divided by the scaled font size. For
        // example, 2px on a 20px font at scale 1 gives 0.1. With a zero font size the paint keeps
        // its previous spacing.
        val fontSize = textSize * textScaleX
        val letterSpacingPx = density.z0(style.o())
        if (fontSize != 0f) {
            letterSpacing = letterSpacingPx / fontSize
        }
    } else if (z_2.g(n3.x_2.g(style.o()), unitTypes.a())) {
        letterSpacing = n3.x_2.h(style.o())
    }

    // ── build the style the paint cannot carry ─────────────────────────────
    val hasLetterSpacing = requiresLetterSpacing &&
            z_2.g(n3.x_2.g(style.o()), z_2.b.b()) && n3.x_2.h(style.o()) != 0f
    val hasBackground = style.d() != Color.Unspecified &&
            style.d() != Color.Transparent
    val hasBaselineShift =
        style.e()?.takeIf { !m3.a_2.f(it.i(), m3.a_2.b.a()) } != null

    // The result is null when the paint alone carries the whole style.
    if (hasLetterSpacing || hasBackground || hasBaselineShift) {
        return SpanStyle(
            letterSpacing = if (hasLetterSpacing) style.o() else n3.x_2.b.a(),
            background = if (hasBackground) style.d() else Color.Unspecified,
            baselineShift = if (hasBaselineShift) style.e() else null,
        )
    }
    return null
}

/**
 * Replaces a zero blur radius with the smallest positive float.
 */
internal fun nonZeroBlurRadius(blurRadius: Float): Float {
    // Every other value, including a negative one, is returned unchanged.
    if (blurRadius == 0f) {
        return Float.MIN_VALUE
    }

    return blurRadius
}

internal fun SpanStyle.hasTypefaceStyleAttributes(): Boolean =
    i() != null || l() != null || n() != null

/**
 * Applies [textMotion] to this paint's flags and hinting, falling back to the default
 * motion when it is `null`.
 */
internal fun g_2.setTextMotion(textMotion: q_2?) {
    val motion = textMotion ?: q_2.c.a()
    // The subpixel flag is set or cleared on every call, never left as it was.
    flags = if (motion.c()) flags or Paint.SUBPIXEL_TEXT_FLAG else flags and Paint.SUBPIXEL_TEXT_FLAG.inv()
    val linearity = motion.b()
    val linearities = q_2.b_2.a
    // Only linear motion sets the linear flag. The other branches change hinting alone and leave
    // that flag as it was.
    if (q_2.b_2.e(linearity, linearities.b())) {
        flags = flags or Paint.LINEAR_TEXT_FLAG
        hinting = Paint.HINTING_OFF
    } else if (q_2.b_2.e(linearity, linearities.a())) {
        flags
        hinting = Paint.HINTING_ON
    } else if (q_2.b_2.e(linearity, linearities.c())) {
        flags
        hinting = Paint.HINTING_OFF
    } else {
        flags
    }
}
