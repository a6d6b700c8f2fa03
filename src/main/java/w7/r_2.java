package w7;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

/**
 * androidx.room.Room under its renamed name: a() starts a builder for a database file.
 */
public final class r_2 {

    private r_2() {
    }

    /** Room.databaseBuilder under its renamed name. */
    public static <T extends RoomDatabase> Builder<T> a(Context context, Class<T> klass, String name) {
        return new Builder<T>(Room.databaseBuilder(context, klass, name));
    }

    /**
     * RoomDatabase.Builder under the renamed members its callers use: b() adds a type converter,
     * a() adds migrations, d() falls back to a destructive migration when no path is given and
     * c() builds the database.
     */
    public static final class Builder<T extends RoomDatabase> {

        private final RoomDatabase.Builder<T> builder;

        Builder(RoomDatabase.Builder<T> builder) {
            this.builder = builder;
        }

        public Builder<T> b(Object typeConverter) {
            builder.addTypeConverter(typeConverter);
            return this;
        }

        public Builder<T> a(Migration... migrations) {
            builder.addMigrations(migrations);
            return this;
        }

        public Builder<T> d() {
            builder.fallbackToDestructiveMigration();
            return this;
        }

        public T c() {
            return builder.build();
        }
    }
}
