/*
 * Program row; as a data class it compares, hashes and copies by all nine fields, including the
 * favourite flag and the date.
 */
package entities

import java.util.Date

// Row of ds_tbl_programs. Also named app.model.Program, app.dsa.Program, FavouriteProgram.
data class Program(
    @JvmField var id: Int,
    @JvmField var programId: Int?,
    @JvmField var programTitle: String?,
    @JvmField var categoryName: String?,
    @JvmField var categoryDisplayName: String?,
    @JvmField var programPath: String?,
    @JvmField var isFavourite: Boolean,
    @JvmField var programCode: String?,
    @JvmField var date: Date?,
) {
    val title: String? get() = programTitle
    /**
     * title and name both read programTitle, and neither can be set.
     */
    val name: String? get() = programTitle
    val code: String? get() = programCode
    val sourceCode: String? get() = programCode
}
