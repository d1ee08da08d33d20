/*
 * Converts dates to epoch milliseconds and back; null maps to null in both directions.
 */
package converters

import java.util.Date

// Room type converters: Date <-> epoch milliseconds.
class Converters {
    companion object {
        @JvmStatic
        fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

        @JvmStatic
        fun dateToTimestamp(date: Date?): Long? = date?.time
    }
}
