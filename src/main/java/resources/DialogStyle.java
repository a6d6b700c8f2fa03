package resources;

import fr.taltanix.apps.fdj.R;

/**
 * Layouts of the receipt scan dialogs under the names the callers use.
 */
public final class DialogStyle {

    private DialogStyle() {
    }

    /** Choice between the BAV alone and the BAV with the scanned receipt. */
    public static final int bavDissociated = R.layout.dialog_bav_dissociated;

    /** Where to find a receipt's code, when the receipt can also be scanned. */
    public static final int findCodeWithScan = R.layout.dialog_find_code_with_scan;

    /** Where to find a receipt's code, when scanning is off. */
    public static final int findCodeWithoutScan = R.layout.dialog_find_code_without_scan;
}
