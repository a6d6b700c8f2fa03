/*
 * Maps each ShapeType to a Compose Shape, remembered per type so the path strings are parsed into
 * a new PathShape only when the type changes. Round uses the built-in circle, while Petal and Star
 * are drawn from SVG-style path data. A second composable decides whether the fallback component
 * is needed: only below Android Q, only for non-round shapes, and only when the system theme is
 * light.
 */
package app.ballshape

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Shape
import app.shape.ShapeType

@Composable
fun getShape(ballShape: ShapeType): Shape = remember(ballShape) {
    when (ballShape) {
        ShapeType.Round -> CircleShape

        ShapeType.Petal -> PathShape("M36,18.604C36,31.762 18,40.762 18,40.762C18,40.762 0,31.762 0,18.604C0,6.762 8.611,0.762 18,0.762C27.389,0.762 36,6.762 36,18.604Z")

        ShapeType.Star -> {
            // Star
            PathShape("M39.899,15.121C39.656,14.34 39.011,13.771 38.234,13.653L26.913,11.933L21.85,1.202C21.501,0.466 20.785,0 20,0C19.215,0 18.498,0.466 18.15,1.202L13.088,11.933L1.766,13.653C0.989,13.771 0.344,14.34 0.101,15.121C-0.142,15.902 0.061,16.759 0.622,17.333L8.815,25.685L6.882,37.479C6.748,38.288 7.067,39.106 7.702,39.588C8.336,40.071 9.179,40.134 9.874,39.752L20,34.184L30.126,39.752C30.428,39.918 30.757,40 31.086,40C31.513,40 31.939,39.861 32.298,39.588C32.933,39.106 33.251,38.288 33.118,37.479L31.185,25.685L39.377,17.333C39.939,16.759 40.142,15.902 39.899,15.121Z")
        }

    }
}

/**
 * This has to be composable because isSystemInDarkTheme reads the current configuration from the
 * composition.
 */
@Composable
fun isCompatShapeNeeded(ballShape: ShapeType): Boolean = android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q
        && ballShape != ShapeType.Round
        && !isSystemInDarkTheme()
