package animation.core

import androidx.compose.animation.core.*

/**
 * Helper class to store easing information together with a value.
 *
 */
sealed class EasingHolder<K : Any>(val value: K, var easing: Easing)
