/*
 * A suspension state holder for the telemetry manager's processReport routine. It keeps the
 * resumed result, the step label, and the locals that must survive a suspension.
 */
package analytics.events;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.solraren.android.internal.core.telemetry.processing.TelemetryManager", f = "TelemetryManager.kt", l = {263, 264}, m = "processReport")
public final class ProcessReportContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    // These three fields hold the manager, report id, and remaining items across suspensions,
    // since processReport is re-entered with null for its other argument.
    public TelemetryManager savedManager;
    public String reportId;
    public Iterator pendingItems;
    public final TelemetryManager manager;

    public ProcessReportContinuation(TelemetryManager telemetryManager, Continuation<? super ProcessReportContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = telemetryManager;
    }

    // Stores the result and resumes processReport with this state.
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit on the step counter while keeping the low bits that hold the step.
        this.label |= Integer.MIN_VALUE;
        return TelemetryManager.processReport(this.manager, null, this);
    }
}
