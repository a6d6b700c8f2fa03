package app.factory2;

import dagger.internal.Factory;

/**
 * Holds no state, so create() hands out one shared factory while get() still builds a new
 * JalroTraHeaderBuilder each time.
 */
public final class ClockFactory implements Factory<JalroTraHeaderBuilder> {
  public static ClockFactory create() {
    return InstanceHolder.getInstance();
  }

  public static JalroTraHeaderBuilder newInstance() {
    return new JalroTraHeaderBuilder();
  }

  @Override
  public JalroTraHeaderBuilder get() {
    return newInstance();
  }

  /**
   * The holder class is initialised only on the first create(), so the shared instance is created
   * lazily and thread-safely under JVM class-init rules.
   */
  private static final class InstanceHolder {
    private static final ClockFactory isolatedInstance = new ClockFactory();

    static ClockFactory getInstance() {
      return isolatedInstance;
    }
  }
}
