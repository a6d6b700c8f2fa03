/*
 * Builds SessionState for Dagger from a LiveData of User supplied by the stored Provider,
 * returning a new SessionState on each get() call.
 */
package app.session3;

import androidx.lifecycle.LiveData;
import dagger.internal.Factory;
import user.User;

public final class SessionStateFactory implements Factory {
    private final javax.inject.Provider<LiveData<User>> provider;

    public SessionStateFactory(javax.inject.Provider<LiveData<User>> userDataProvider) {
        this.provider = userDataProvider;
    }

    public static SessionStateFactory create(javax.inject.Provider<LiveData<User>> userDataProvider) {
        return new SessionStateFactory(userDataProvider);
    }

    /**
     * SevenArgProviderFactory in this package takes a Provider of the SessionState built here as
     * its seventh dependency.
     */
    public static SessionState newInstance(LiveData<User> userData) {
        return new SessionState(userData);
    }

    @Override
    public SessionState get() {
        return newInstance(this.provider.get());
    }
}
