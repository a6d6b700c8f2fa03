package app.util2;

import android.content.Context;

import jl.d_2;
import vo0.a_2;

/**
 * Builds a DeviceIdProvider from a Context supplied by the provider.
 */
public final class ContextBoundFactory implements d_2 {
  private final a_2<Context> contextProvider;

  public ContextBoundFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceIdProvider get() {
    // The context is taken from the provider on every call, not at construction.
    return newInstance(contextProvider.get());
  }

  public static ContextBoundFactory create(a_2<Context> contextProvider) {
    return new ContextBoundFactory(contextProvider);
  }

  public static DeviceIdProvider newInstance(Context context) {
    return new DeviceIdProvider(context);
  }
}
