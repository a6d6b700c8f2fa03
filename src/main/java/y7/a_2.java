package y7;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * androidx.room.util.CursorUtil under its renamed name.
 */
public final class a_2 {

    private a_2() {
    }

    /** Index of the named column; throws when the cursor has no such column. */
    public static int e(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** Index of the named column, or -1 when the cursor has no such column. */
    public static int d(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }
}
