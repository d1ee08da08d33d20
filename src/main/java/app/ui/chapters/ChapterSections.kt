package app.ui.chapters

import androidx.activity.ComponentActivity

// Section id (a chapter's topic number, from its file name) -> header title, in list order.
object ChapterSections {
    val titles: Map<Int, String> = linkedMapOf(1 to "Topic 1", 2 to "Topic 2", 3 to "Topic 3", 4 to "Topic 4")
}

// ComponentActivity's creation extras under the shrunk name ActivityOwnerLookup calls.
fun ComponentActivity.g() = defaultViewModelCreationExtras
