package E0

import androidx.room.RoomOpenHelper

// RoomOpenHelper.ValidationResult.
class u_2(valid: Boolean, message: String?) : RoomOpenHelper.ValidationResult(valid, message)
