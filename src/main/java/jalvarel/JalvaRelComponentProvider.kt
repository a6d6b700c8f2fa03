package jalvarel

import android.content.Context
import j00.commonComponent
import di.ComponentCache
import di.coreComponent
import timber.log.Timber

/**
 * Shares one JalvaRelComponent per component cache, found through the core component of this
 * Context.
 */
val Context.jalvaRelComponent: JalvaRelComponent
    get() {
        val coreComponent = coreComponent
        // Throws ClassCastException if the cache is another ComponentCache implementation.
        val componentCache = coreComponent.componentCache as ComponentCache.Impl

        // Reuse the cached component, creating and caching it on first access
        var component = componentCache.get(JalvaRelComponent::class.java)
        if (component == null) {
            component = JalvaRelComponent2.builder()
                .create(coreComponent, commonComponent)
            Timber.tag("ComponentCache").d("Creating component %s (value=%s)", JalvaRelComponent::class.java, component)
            componentCache.put(JalvaRelComponent::class.java, component)
        }
        return component as JalvaRelComponent
    }
