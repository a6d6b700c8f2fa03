/*
 * Builds FirebaseTracker instances for dependency injection from five suppliers held as fields.
 * get() pulls one value from each supplier and hands them to the static create method, which calls
 * the FirebaseTracker constructor, so every get() call yields a new tracker. The static of and
 * create methods let callers build the factory or a tracker directly, without going through get().
 */
package analytics3;

import com.fasterxml.jackson.databind.ObjectMapper;

import app.session3.GetUserUseCase;

import privacy.PrivacyStore;

import app.util2.BundleUtils;

import javax.inject.Provider;

import java.util.function.Supplier;

public final class SerializerFactory implements Provider<FirebaseTracker> {
    /**
     * Suppliers are only stored here. None is invoked until get() runs, so each dependency is
     * resolved on every get() call rather than at construction.
     */
    private final Supplier<FirebaseClientFactory> primaryProvider;
    private final Supplier<GetUserUseCase> settingsProvider;
    private final Supplier<PrivacyStore> encoderProvider;
    private final Supplier<ObjectMapper> mapperProvider;
    private final Supplier<BundleUtils> cacheProvider;

    public SerializerFactory(Supplier<FirebaseClientFactory> primaryProvider, Supplier<GetUserUseCase> settingsProvider, Supplier<PrivacyStore> encoderProvider, Supplier<ObjectMapper> mapperProvider, Supplier<BundleUtils> cacheProvider) {
        this.primaryProvider = primaryProvider;
        this.settingsProvider = settingsProvider;
        this.encoderProvider = encoderProvider;
        this.mapperProvider = mapperProvider;
        this.cacheProvider = cacheProvider;
    }

    public static SerializerFactory of(Supplier<FirebaseClientFactory> primaryProvider, Supplier<GetUserUseCase> settingsProvider, Supplier<PrivacyStore> encoderProvider, Supplier<ObjectMapper> mapperProvider, Supplier<BundleUtils> cacheProvider) {
        return new SerializerFactory(primaryProvider, settingsProvider, encoderProvider, mapperProvider, cacheProvider);
    }

    @Override
    public FirebaseTracker get() {
        // The argument order must match create's parameters: client factory, user use case,
        // privacy store, object mapper, bundle utilities.
        return create(this.primaryProvider.get(), this.settingsProvider.get(), this.encoderProvider.get(), this.mapperProvider.get(), this.cacheProvider.get());
    }

    public static FirebaseTracker create(FirebaseClientFactory firebaseClientFactory, GetUserUseCase getUserUseCase, PrivacyStore privacyStore, ObjectMapper objectMapper, BundleUtils bundleUtils) {
        return new FirebaseTracker(firebaseClientFactory, getUserUseCase, privacyStore, objectMapper, bundleUtils);
    }
}
