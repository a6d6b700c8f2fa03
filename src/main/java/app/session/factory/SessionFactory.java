/*
 * Builds a Session around an AnalyticsFacade taken from the injected supplier. Each get call asks
 * the supplier again and passes the result through wrap, so every call returns a new Session.
 */
package app.session.factory;

import analytics2.AnalyticsFacade;

import di.DependencyFactory;

import inject.DependencySupplier;

public final class SessionFactory implements DependencyFactory {
    private final DependencySupplier<AnalyticsFacade> provider;

    public SessionFactory(DependencySupplier<AnalyticsFacade> provider) {
        this.provider = provider;
    }

    public static SessionFactory create(DependencySupplier<AnalyticsFacade> provider) {
        return new SessionFactory(provider);
    }

    public static Session wrap(AnalyticsFacade analytics) {
        return new Session(analytics);
    }

    @Override
    public Session get() {
        return wrap(provider.get());
    }
}
