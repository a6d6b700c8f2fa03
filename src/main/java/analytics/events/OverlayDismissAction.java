/*
 * Adapts a dismiss callback into a zero-argument Kotlin function: each invoke runs the wrapped
 * callback once and returns Unit.
 */
package analytics.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OverlayDismissAction extends Lambda implements Function0 {
    public final Function0<Unit> onDismiss;

    /**
     * No null check is made here, so a null callback fails only when invoke runs.
     */
    public OverlayDismissAction(com.solraren.android.analytics.internal.features.clientmode.ui.overlay.b_2 onDismiss) {
        super(0);
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
