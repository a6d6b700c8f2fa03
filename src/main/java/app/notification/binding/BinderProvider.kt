/*
 * Exposes one read-only binder property for any component able to supply an ActivityBinder.
 */
package app.notification.binding

interface BinderProvider {
    val binder: ActivityBinder
}
