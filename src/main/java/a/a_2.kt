package a

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow

// Room's CursorUtil: F = getColumnIndexOrThrow.
object a_2 {
    @JvmStatic
    fun F(cursor: Cursor, name: String) = getColumnIndexOrThrow(cursor, name)
}
