/*
 * Builds a new catalog accessor over the given repository on each call: a GameInfoAccessor for
 * draws and a GameReferenceAccessor for results.
 */
package app.catalog.di

import app.catalog.CatalogRepository
import app.catalog.GameInfoAccessor
import app.catalog.GameReferenceAccessor

class CatalogProvidersModule {
    fun provideDrawsSource(catalogRepository: CatalogRepository) = GameInfoAccessor(catalogRepository)
    fun provideResultsSource(catalogRepository: CatalogRepository) = GameReferenceAccessor(catalogRepository)
}
