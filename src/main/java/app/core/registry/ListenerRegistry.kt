/*
 * Exposes an optional set of Listener objects to composables through a static composition local
 * that defaults to null.
 */
package app.core.registry

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val listeners: ProvidableCompositionLocal<Set<Listener>?> = staticCompositionLocalOf { null }
