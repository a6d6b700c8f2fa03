package androidx.room;

import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * androidx.room.CoroutinesRoom under its renamed name.
 */
public final class a_2 {

    private a_2() {
    }

    /**
     * A flow that runs the callable on collection and again each time one of the tables changes.
     */
    public static <R> Flow<R> a(RoomDatabase database, boolean inTransaction, String[] tableNames, Callable<R> callable) {
        final Flow<R> flow = CoroutinesRoom.createFlow(database, inTransaction, tableNames, callable);
        return flow::collect;
    }
}
