/*
 * Implements a select instance whose state field is changed only by CAS through stateUpdater. It
 * holds EMPTY, a list of queued clause objects, a waiting continuation, a chosen clause, or the
 * COMPLETED or CANCELLED marker. trySelect and trySelectResult race to pick a clause: if a
 * continuation is waiting, the result is stored and the continuation is resumed; otherwise the
 * clause object is queued. invoke, run as a cancellation handler, sets CANCELLED and cleans up
 * each clause.
 */
package concurrent.select

import concurrent.CancellableContinuation
import concurrent.CancellationHandler
import concurrent.DisposableHandle
import concurrent.SegmentWaiter
import concurrent.internal.Segment
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext

open class SelectImpl<R>(override val context: CoroutineContext) : CancellationHandler(), SelectInstance<R>,
    SegmentWaiter {
    // Holds the waiting continuation, the clause objects to register, the selected clause or a state marker
    @Volatile
    private var state: Any? = EMPTY

    private var result: Any? = null

    private var clauses: List<SelectClause>? = null

    private var segment: Any? = null

    private var index: Int = 0

    /**
     * Stores the segment and slot index for this waiter; each call overwrites the previous pair.
     */
    override fun attachSegment(segment: Segment<*>, index: Int) {
        this.segment = segment
        this.index = index
    }

    override fun trySelect(clauseObject: Any, result: Any?): Boolean =
        trySelectInternal(clauseObject, result) == 0

    override fun setResult(internalResult: Any?) {
        this.result = internalResult
    }

    private fun findClause(clauseObject: Any): SelectClause? {
        // With no clauses it returns null, and trySelectInternal answers with another loop pass; a
        // clause object with no match throws instead.
        val clauses = clauses ?: return null
        return clauses.find { it.clauseObject === clauseObject }
            ?: error("Clause with object $clauseObject is not found")
    }

    // Returns 0 when selected, 1 when queued for registration, 2 when cancelled, 3 when already selected
    private fun trySelectInternal(clauseObject: Any, internalResult: Any?): Int {
        while (true) { // CAS-loop
            when (val state = stateUpdater.get(this)) {
                is CancellableContinuation<*> -> {
                    val clause = findClause(clauseObject)
                        ?: continue
                    // The cancellation callback is built before the CAS so that it can be handed
                    // to tryResume together with the resumption.
                    val cancellable = clause.createOnCancellation(this, internalResult)
                    if (stateUpdater.compareAndSet(this, state, clause)) {
                        // The result is set before resuming; if resumption fails, it is cleared
                        // and the call reports cancellation.
                        result = internalResult
                        if (tryResume(state, cancellable)) return 0
                        result = null
                        return 2
                    }
                }

                COMPLETED, is SelectImpl<*>.SelectClause -> return 3
                CANCELLED -> return 2
                // From EMPTY or from a list, a failed CAS means another thread changed the state,
                // so the loop reads it again; for example, a list of two objects becomes a list of
                // three.
                EMPTY -> if (stateUpdater.compareAndSet(this, state, listOf(clauseObject)))
                    return 1

                is List<*> -> {
                    val newState = state + clauseObject
                    if (stateUpdater.compareAndSet(this, state, newState))
                        return 1
                }

                else -> error("Unexpected state: $state")
            }
        }
    }


    override fun invoke(cause: Throwable?) {
        while (true) {
            val state = stateUpdater.get(this)
            // A completed select is left as it is; any other state, including one that is already
            // cancelled, is swapped for CANCELLED.
            if (state === COMPLETED) return
            if (stateUpdater.compareAndSet(this, state, CANCELLED)) {
                val clauses = clauses ?: return
                // Each clause releases its slot: a Segment is told its index was cancelled, a
                // DisposableHandle is disposed, and any other value is ignored.
                clauses.forEach { it.cleanup() }
                result = CANCELLED_RESULT
                this.clauses = null
                return
            }
        }
    }

    fun trySelectResult(clauseObject: Any, result: Any?): TrySelectResult =
        trySelectInternal(clauseObject, result).toTrySelectResult()

    inner class SelectClause(
        val clauseObject: Any,
        private val argument: Any?,
        val onCancellation: ((SelectInstance<*>, Any?, Any?) -> ((Throwable) -> Unit)?)?,
        val segment: Any?,
        val index: Int,
        val owner: SelectImpl<R>,
    ) {
        fun createOnCancellation(select: SelectInstance<*>, internalResult: Any?): ((Throwable) -> Unit)? =
            onCancellation?.invoke(select, argument, internalResult)

        fun cleanup() {
            when (segment) {
                is Segment<*> -> segment.onCancellation(index, null, owner.context)
                is DisposableHandle -> segment.dispose()
            }
        }
    }

    companion object {
        private val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
            SelectImpl::class.java, Any::class.java, "state",
        )
    }
}
