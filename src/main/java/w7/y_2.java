package w7;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * androidx.room.SharedSQLiteStatement under the renamed name the generated DAO classes use:
 * e() gives the SQL, b() acquires the shared statement and h() hands it back.
 */
public abstract class y_2 extends SharedSQLiteStatement {

    public y_2(RoomDatabase database) {
        super(database);
    }

    protected abstract String e();

    @Override
    protected String createQuery() {
        return e();
    }

    public a8.k_2 b() {
        return new a8.k_2(acquire());
    }

    public void h(a8.k_2 statement) {
        release(statement.getStatement());
    }
}
