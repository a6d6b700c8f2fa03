package y7;

import androidx.room.util.RelationUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * androidx.room.util.RelationUtil under its renamed name.
 */
public final class d_2 {

    private d_2() {
    }

    /**
     * Hands the map to fetchBlock in chunks small enough for one query each; for a single-row
     * relation the rows each chunk loads are copied back into the map.
     */
    public static <K, V> void a(h0.a_2<K, V> map, boolean isRelationCollection,
            Function1<? super h0.a_2<K, V>, Unit> fetchBlock) {
        RelationUtil.recursiveFetchArrayMap(map, isRelationCollection, chunk -> {
            final h0.a_2<K, V> part = new h0.a_2<K, V>(chunk);
            fetchBlock.invoke(part);
            chunk.putAll((java.util.Map<K, V>) part);
            return Unit.INSTANCE;
        });
    }
}
