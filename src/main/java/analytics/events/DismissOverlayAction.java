/*
 * A no-argument callback that dismisses the host's overlay dialog if one is present, then always
 * runs the dismissal callback given at construction.
 */
package analytics.events;

import com.solraren.android.analytics.internal.features.clientmode.ui.overlay.c_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissOverlayAction extends Lambda implements Function0 {

    public final OverlayHost owner;

    public final Function0<Unit> onDismissed;

    public DismissOverlayAction(OverlayHost overlayHost, c_2 overlayDismissCallback) {
        super(0);
        this.owner = overlayHost;
        this.onDismissed = overlayDismissCallback;
    }

    @Override
    public final Object invoke() {
        // Read when the action runs, not at construction; if no dialog is shown at that point, the
        // callback still fires.
        OverlayDialog dialog = this.owner.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.onDismissed.invoke();
        return Unit.a;
    }
}
