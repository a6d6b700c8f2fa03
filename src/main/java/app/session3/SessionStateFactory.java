package app.session3;

import androidx.lifecycle.e0_2;
import jl.d_2;
import user.User;

/**
 * Builds a SessionState, the type SevenArgProviderFactory takes as its seventh dependency.
 */
public final class SessionStateFactory implements d_2 {
    private final vo0.a_2<e0_2<User>> provider;

    public SessionStateFactory(vo0.a_2<e0_2<User>> userDataProvider) {
        this.provider = userDataProvider;
    }

    public static SessionStateFactory create(vo0.a_2<e0_2<User>> userDataProvider) {
        return new SessionStateFactory(userDataProvider);
    }

    public static SessionState newInstance(e0_2<User> userData) {
        return new SessionState(userData);
    }

    @Override
    public SessionState get() {
        // Returns a new instance on each call.
        return newInstance(this.provider.get());
    }
}
