package V0

import androidx.room.RoomDatabase

// RoomDatabase.Callback; a = onOpen (nothing to do).
class f_2 : RoomDatabase.Callback() {
    companion object {
        @JvmStatic
        fun a(db: K0.c_2) {}
    }
}
