/*
 * Section titles keyed by id. linkedMapOf keeps insertion order, so iteration gives ids 1 to 8,
 * and an id outside that range has no title.
 */
package app.ui.chapters

import androidx.activity.ComponentActivity

// Section id (a chapter's topic number, from its file name) -> header title, in list order.
object ChapterSections {
    val titles: Map<Int, String> = linkedMapOf(
        1 to "Introduction", 2 to "Arrays", 3 to "Linked Lists", 4 to "Stacks and Queues",
        5 to "Trees", 6 to "Graphs", 7 to "Searching", 8 to "Sorting"
    )
}

// ComponentActivity's creation extras under the shrunk name ActivityOwnerLookup calls.
fun ComponentActivity.g() = defaultViewModelCreationExtras
