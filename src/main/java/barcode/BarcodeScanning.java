package barcode;

import re.i_2;

import xj.f_2;

public class BarcodeScanning {

    /**
     * Gets an instance of {@link BarcodeScanner} with given options.
     *
     * @param barcodeScannerOptions the configuration for barcode detection.
     * @return a {@link BarcodeScanner} instance
     */
    public static BarcodeScanner getClient(BarcodeScannerOptions barcodeScannerOptions) {
        // The options are checked before any client is requested, so rejected options never reach
        // the sj.i_2 lookup.
        i_2.n(barcodeScannerOptions, "You must provide a valid BarcodeScannerOptions.");
        return sj.i_2.c().a(f_2.class).a(barcodeScannerOptions);
    }
}
