package barcode;

import java.util.concurrent.Executor;

import re.h_2;

/**
 * Options for configuring the barcodes detection.
 */
public class BarcodeScannerOptions {

    private final int formats;

    private final Executor executor;

    /**
     * Package-private, so instances come from Builder.build; formats is the OR of the requested
     * format flags.
     */
    BarcodeScannerOptions(final int formats, final Executor executor) {
        this.formats = formats;
        this.executor = executor;
    }

    public final int getFormats() {
        return formats;
    }

    public final Executor getExecutor() {
        return executor;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof BarcodeScannerOptions)) {
            return false;
        }

        BarcodeScannerOptions barcodeScannerOptions = (BarcodeScannerOptions) obj;

        // Equal only when both the format mask and the executor match; hashCode uses the same two
        // fields.
        return formats == barcodeScannerOptions.formats && h_2.a(executor, barcodeScannerOptions.executor);
    }

    @Override
    public int hashCode() {
        return h_2.b(formats, executor);
    }

    /**
     * The builder of the {@link BarcodeScannerOptions}.
     */
    public static class Builder {

        private int formats = 0;
        private Executor executor;

        /**
         * Sets the barcode formats for qualifying barcodes. Additional formats are combined with the first one.
         *
         * @return current {@link Builder} instance
         */
        public Builder setFormats(int format, int... moreFormats) {
            // Replaces any earlier value rather than adding to it, so a second call discards the
            // first. Example: setFormats(1, 2, 4) gives 7.
            this.formats = format;
            if (moreFormats != null) {
                for (int otherFormat : moreFormats) {
                    this.formats |= otherFormat;
                }
            }
            return this;
        }

        /**
         * Builds a {@link BarcodeScannerOptions} from the current settings.
         *
         * @return a {@link BarcodeScannerOptions} instance
         */
        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions(formats, executor);
        }
    }
}
