/*
 * Dagger Factory that builds a new DeviceIdProvider on each get() call, using the Context that
 * contextProvider yields at that moment.
 */
package app.util2;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextBoundFactory implements Factory {
  private final Provider<Context> contextProvider;

  public ContextBoundFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceIdProvider get() {
    // The Context is fetched again on every call, so this factory never caches a Context or a
    // DeviceIdProvider.
    return newInstance(contextProvider.get());
  }

  public static ContextBoundFactory create(Provider<Context> contextProvider) {
    return new ContextBoundFactory(contextProvider);
  }

  public static DeviceIdProvider newInstance(Context context) {
    return new DeviceIdProvider(context);
  }
}
