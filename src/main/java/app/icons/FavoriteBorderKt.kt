/*
 * Provides a lazily built, cached value under the name Outlined.FavoriteBorder. The getter returns
 * the cached instance once one exists. On first access it builds the value with 24.0f dimension
 * arguments and adds one element made from a chain of calls with numeric arguments and a black
 * colour argument. It then finishes the value with f() and stores the result in the private
 * top-level cachedIcon.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import app.graphics.m5_2
import app.graphics.n5_2
import app.graphics.o5_2
import j2.d_2
import j2.f_2
import j2.o
import androidx.compose.ui.unit.Dp

val app.icons.FavoriteBorder: d_2
    get() {
        // Once cachedIcon is set, each later read returns that same instance without rebuilding.
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        // The trailing mask and marker arguments let the library fill in its default values
        val imageVector = d_2.a_2(
            "Outlined.FavoriteBorder",
            Dp(24.0f).value,
            Dp(24.0f).value,
            24.0f,
            24.0f,
            0L,
            0,
            false,
            96,
            null
        ).apply {
            d_2.a_2.d(
                this,
                f_2().apply {
                    i(16.5f, 3.0f)
                    c(-1.74f, 0.0f, -3.41f, 0.81f, -4.5f, 2.09f)
                    b(10.91f, 3.81f, 9.24f, 3.0f, 7.5f, 3.0f)
                    b(4.42f, 3.0f, 2.0f, 5.42f, 2.0f, 8.5f)
                    c(0.0f, 3.78f, 3.4f, 6.86f, 8.55f, 11.54f)
                    g(12.0f, 21.35f)
                    h(1.45f, -1.32f)
                    b(18.6f, 15.36f, 22.0f, 12.28f, 22.0f, 8.5f)
                    b(22.0f, 5.42f, 19.58f, 3.0f, 16.5f, 3.0f)
                    a()
                    i(12.1f, 18.55f)
                    h(-0.1f, 0.1f)
                    h(-0.1f, -0.1f)
                    b(7.14f, 14.24f, 4.0f, 11.39f, 4.0f, 8.5f)
                    b(4.0f, 6.5f, 5.5f, 5.0f, 7.5f, 5.0f)
                    c(1.54f, 0.0f, 3.04f, 0.99f, 3.57f, 2.36f)
                    f(1.87f)
                    b(13.46f, 5.99f, 14.96f, 5.0f, 16.5f, 5.0f)
                    c(2.0f, 0.0f, 3.5f, 1.5f, 3.5f, 3.5f)
                    c(0.0f, 2.89f, -3.14f, 5.74f, -7.9f, 10.05f)
                    a()
                }.d(),
                o.a(),
                "",
                m5_2(Color.Black, null),
                1.0f,
                null,
                1.0f,
                1.0f,
                n5_2.a.a(),
                o5_2.a.a(),
                1.0f,
                0.0f,
                0.0f,
                0.0f,
                14336,
                null
            )
        }.f()
        // Storing the value before returning is what lets the check above skip the build on later
        // reads.
        cachedIcon = imageVector
        return imageVector
    }

/**
 * Private to this file, so only the getter above reads or writes it; it stays null until the first
 * access.
 */
private var cachedIcon: d_2? = null
