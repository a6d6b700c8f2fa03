package w7;

import androidx.room.RoomDatabase;

/**
 * androidx.room.RoomDatabase under the renamed name the generated DAO classes use.
 */
public abstract class s_2 extends RoomDatabase {

    /** assertNotSuspendingTransaction under its renamed name. */
    public void d() {
        assertNotSuspendingTransaction();
    }

    /** beginTransaction under its renamed name. */
    @SuppressWarnings("deprecation")
    public void e() {
        beginTransaction();
    }

    /** setTransactionSuccessful under its renamed name. */
    @SuppressWarnings("deprecation")
    public void D() {
        setTransactionSuccessful();
    }

    /** endTransaction under its renamed name. */
    @SuppressWarnings("deprecation")
    public void i() {
        endTransaction();
    }

    /** getTypeConverter under its renamed name. */
    public <T> T t(Class<T> converterClass) {
        return getTypeConverter(converterClass);
    }
}
