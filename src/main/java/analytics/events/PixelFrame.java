package analytics.events;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only the frame size and density; the nested builder class has no members.
 */
public final class PixelFrame {
    public final float density;
    public final int width;
    public final int height;

    // The pixels are only checked for null; they are not kept.
    public PixelFrame(int[] pixels, int width, int height, float density) {
        Intrinsics.checkNotNullParameter(pixels, "pixels");
        this.width = width;
        this.height = height;
        this.density = density;
    }

    public static final class PixelFrameBuilder {
    }
}
