/*
 * Produces a Session by passing a CatalogRepository and a PrivacyStore to
 * TrackingModule.provideCatalogDataSource. get() resolves both providers on each call. The static
 * provideSession throws from checkNotNullFromProvides if the module returns null.
 */
package analytics2;

import app.catalog.CatalogRepository;

import privacy.PrivacyStore;

import dagger.internal.Factory;

import session.Session;

public final class SessionFactory implements Factory {
    /**
     * The provider named clock supplies the CatalogRepository, which goes to the module first,
     * before the PrivacyStore.
     */
    private final javax.inject.Provider<CatalogRepository> clock;
    private final TrackingModule module;
    private final javax.inject.Provider<PrivacyStore> store;

    public SessionFactory(TrackingModule trackingModule, javax.inject.Provider<CatalogRepository> clock, javax.inject.Provider<PrivacyStore> store) {
        this.module = trackingModule;
        this.clock = clock;
        this.store = store;
    }

    public static SessionFactory create(TrackingModule trackingModule, javax.inject.Provider<CatalogRepository> clock, javax.inject.Provider<PrivacyStore> store) {
        return new SessionFactory(trackingModule, clock, store);
    }

    public static Session provideSession(TrackingModule trackingModule, CatalogRepository catalogRepository, PrivacyStore privacyStore) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(trackingModule.provideCatalogDataSource(catalogRepository, privacyStore));
    }

    @Override
    public Session get() {
        // Nothing is cached: each call builds from fresh lookups.
        return provideSession(this.module, this.clock.get(), this.store.get());
    }
}
