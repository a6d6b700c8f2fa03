/*
 * Dagger factory for AccessTokenInterceptor that gets TokenStorage at once but passes
 * TokenRepository only as a Lazy, so the repository is not created until the interceptor asks for
 * it.
 */
package app.dalderel.factory;

import app.auth.TokenRepository;
import app.auth.TokenStorage;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class StateFactory implements Factory<AccessTokenInterceptor> {
    private final Provider<TokenRepository> firstProvider;

    private final Provider<TokenStorage> secondProvider;

    public StateFactory(Provider<TokenRepository> first, Provider<TokenStorage> second) {
        this.firstProvider = first;
        this.secondProvider = second;
    }
    public static StateFactory create(Provider<TokenRepository> first, Provider<TokenStorage> second) {
        return new StateFactory(first,  second);
    }

    public static AccessTokenInterceptor create(Lazy<TokenRepository> lazy, TokenStorage second) {
        return new AccessTokenInterceptor(lazy, second);
    }

    @Override
    public AccessTokenInterceptor get() {
        // DoubleCheck.lazy fetches the repository on the first Lazy.get() and caches it; a new
        // Lazy is made on each call, so that cache belongs to one interceptor.
        return create(DoubleCheck.lazy(this.firstProvider),  this.secondProvider.get());
    }
}
