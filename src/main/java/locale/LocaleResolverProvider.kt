/*
 * Creates the single shared resolver once, when this object is first accessed.
 */
package locale

internal object LocaleResolverProvider {
    val instance = LocaleResolverFactory.createResolver()
}
