/*
 * FAQ row whose defaults give every field a value, so it can be built with no arguments.
 */
package entities

import java.util.Date

// Row of ds_tbl_faqs; Gson fills it from assets/db/ds_droid.faqs.json (no-arg constructor).
data class Faq(
    var id: Int = 0,
    var faqQuestion: String = "",
    var faqAnswer: String = "",
    @JvmField var isFavourite: Int = 0,
    @JvmField var date: Date? = null,
) {
    /**
     * Read-only second names for the question and the answer.
     */
    val title: String get() = faqQuestion
    val body: String get() = faqAnswer
}
