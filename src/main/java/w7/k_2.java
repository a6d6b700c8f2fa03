package w7;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * androidx.room.EntityInsertionAdapter under the renamed name the generated DAO classes use:
 * e() gives the SQL, i() binds one entity, k() inserts one entity and j() a list.
 */
public abstract class k_2<T> extends EntityInsertionAdapter<T> {

    public k_2(RoomDatabase database) {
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

    public void k(T entity) {
        insert(entity);
    }

    public void j(Iterable<? extends T> entities) {
        insert(entities);
    }
}
