package w7;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * androidx.room.EntityDeletionOrUpdateAdapter under the renamed name the generated DAO classes
 * use: e() gives the SQL, i() binds one entity and j() handles a list, returning the rows changed.
 */
public abstract class j_2<T> extends EntityDeletionOrUpdateAdapter<T> {

    public j_2(RoomDatabase database) {
        super(database);
    }

    protected abstract String e();

    protected abstract void i(a8.k_2 statement, T entity);

    @Override
    protected String createQuery() {
        return e();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) {
        i(new a8.k_2(statement), entity);
    }

    public int j(Iterable<? extends T> entities) {
        return handleMultiple(entities);
    }
}
