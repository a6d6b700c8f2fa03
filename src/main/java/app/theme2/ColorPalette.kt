package app.theme2

import androidx.compose.ui.graphics.Color
import app.graphics.colorOf

/**
 * Values are 0xAARRGGBB with full alpha. Shades get darker as the number rises, from white down to
 * shade950.
 */
object ColorPalette {
    val white: Color = colorOf(0xFFFFFFFF)

    /** The same white, under the name the game presets use. */
    @get:JvmName("getWhiteColor")
    val White: Color = white

    /** A light neutral grey for fills over light backgrounds. */
    val neutral: Color = colorOf(0xFFEDEDED)

    val shade50: Color = colorOf(0xFFF2F2F2)

    val shade100: Color = colorOf(0xFFE6E6E6)

    val shade200: Color = colorOf(0xFFD9D9D9)

    val shade300: Color = colorOf(0xFFB3B3B3)

    val shade400: Color = colorOf(0xFF999999)

    val shade500: Color = colorOf(0xFF848485)

    val shade600: Color = colorOf(0xFF666666)

    val shade700: Color = colorOf(0xFF3D3D3D)

    val shade800: Color = colorOf(0xFF333333)

    val shade900: Color = colorOf(0xFF262626)

    /** The same shade, under the name the game presets use. */
    @get:JvmName("getShade900Color")
    val Shade900: Color = shade900

    val shade950: Color = colorOf(0xFF1A1A1A)
}
