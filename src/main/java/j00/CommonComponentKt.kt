package j00

import android.content.Context

/**
 * Throws ClassCastException if the application context lacks CommonComponentProvider.
 */
val Context.commonComponent: CommonComponent
    get() = (applicationContext as CommonComponentProvider).getCommonComponent()

/**
 * The same component, for callers that pass the context as an argument.
 */
fun commonComponent(context: Context): CommonComponent = context.commonComponent
