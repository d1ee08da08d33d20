package viewbinding

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView

// Binding of activity_chapter_markdown.
class ItemBinding(val root: NestedScrollView, val content: AppCompatTextView, kind: Int, flag: Boolean)
