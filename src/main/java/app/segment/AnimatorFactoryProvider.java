/*
 * Dagger factory for SegmentMapper with no dependencies. create always returns the one instance
 * held in Holder, while get and provideInstance build a new SegmentMapper on each call.
 */
package app.segment;

import dagger.internal.Factory;

public final class AnimatorFactoryProvider implements Factory<SegmentMapper> {
  @Override
  public SegmentMapper get() {
    return provideInstance();
  }

  public static AnimatorFactoryProvider create() {
    return Holder.getInstance();
  }

  public static SegmentMapper provideInstance() {
    return new SegmentMapper();
  }

  // Lazily holds the shared factory instance.
  private static final class Holder {
    private static final AnimatorFactoryProvider INSTANCE = new AnimatorFactoryProvider();

    static AnimatorFactoryProvider getInstance() {
      return INSTANCE;
    }
  }
}
