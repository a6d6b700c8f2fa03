package w7;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * androidx.room.RoomSQLiteQuery under the renamed name the generated DAO classes use: c() acquires
 * a pooled query, q1/S0/f1 bind its arguments and f() hands it back to the pool.
 */
public final class v_2 implements SupportSQLiteQuery {

    private final RoomSQLiteQuery query;

    private v_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static v_2 c(String sql, int argumentCount) {
        return new v_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void q1(int index) {
        query.bindNull(index);
    }

    public void S0(int index, String value) {
        query.bindString(index, value);
    }

    public void f1(int index, long value) {
        query.bindLong(index, value);
    }

    public void f() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
