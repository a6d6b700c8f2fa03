/*
 * Dagger factory for SegmentationMapper without dependencies. Every create call yields the same
 * factory object from Holder, but each get goes through provideInstance and constructs a fresh
 * SegmentationMapper, so mappers are not shared.
 */
package app.segmentation2;

import dagger.internal.Factory;

public final class HeaderBindingFactoryProvider implements Factory<SegmentationMapper> {
  @Override
  public SegmentationMapper get() {
    return provideInstance();
  }

  public static HeaderBindingFactoryProvider create() {
    return Holder.getInstance();
  }

  public static SegmentationMapper provideInstance() {
    return new SegmentationMapper();
  }

  // Lazily holds the shared factory instance.
  private static final class Holder {
    private static final HeaderBindingFactoryProvider INSTANCE = new HeaderBindingFactoryProvider();

    static HeaderBindingFactoryProvider getInstance() {
      return INSTANCE;
    }
  }
}
