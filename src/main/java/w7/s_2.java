package w7;

import androidx.room.RoomDatabase;

/**
 * androidx.room.RoomDatabase under the renamed name the generated DAO classes use.
 */
public abstract class s_2 extends RoomDatabase {
}
