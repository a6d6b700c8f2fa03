package di

import android.content.Context

/**
 * Throws ClassCastException if the application context lacks CoreComponentProvider.
 */
fun Context.coreComponent(): CoreComponent {
    return (applicationContext as CoreComponentProvider).coreComponent()
}

/**
 * The same component, read as a property of any context.
 */
val Context.coreComponent: CoreComponent
    get() = coreComponent()

/**
 * The same component, for callers that pass the context as an argument.
 */
@JvmName("coreComponentOf")
fun coreComponent(context: Context): CoreComponent = context.coreComponent()
