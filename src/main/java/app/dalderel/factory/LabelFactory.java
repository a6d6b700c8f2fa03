/*
 * Dagger factory that builds a UserAgentInterceptor from a String supplied by a provider.
 */
package app.dalderel.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LabelFactory implements Factory<UserAgentInterceptor> {
    private final Provider<String> textProvider;

    public LabelFactory(Provider<String> text) {
        this.textProvider = text;
    }
    public static LabelFactory create(Provider<String> text) {
        return new LabelFactory(text);
    }

    public static UserAgentInterceptor create(String text) {
        return new UserAgentInterceptor(text);
    }

    @Override
    public UserAgentInterceptor get() {
        // The String is fetched from the provider on every call, so each interceptor gets the
        // provider's current value.
        return create(this.textProvider.get());
    }
}
