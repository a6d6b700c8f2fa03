/*
 * Exposes one accessor, service(), which returns a MySpaceInjector.
 */
package di

import app.di.MySpaceInjector

interface ServiceProvider {
    fun service(): MySpaceInjector
}
