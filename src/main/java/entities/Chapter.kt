/*
 * One chapter row with mutable fields. The extra property names read and write the same backing
 * fields, so code using any of the names sees one value.
 */
package entities

import java.util.Date

// Row of ds_tbl_chapters. Also named model.DsaChapter, model.Chapter, app.dsa.Chapter and data.model.Chapter.
class Chapter(
    @JvmField var id: Int,
    @JvmField var chapterId: Int?,
    @JvmField var chapterCategory: Int?,
    @JvmField var chapterNumber: Int?,
    @JvmField var chapterDisplayName: String?,
    @JvmField var chapterContent: ByteArray?,
    @JvmField var isBookmarked: Boolean,
    @JvmField var chapterVisualization: String?,
    @JvmField var lastUpdate: Date?,
    @JvmField var chapterReadTime: Int,
) {
    var date: Date? get() = lastUpdate; set(v) { lastUpdate = v }
    var content: ByteArray? get() = chapterContent; set(v) { chapterContent = v }
    /**
     * content and bytes share chapterContent, so writing one changes both.
     */
    var bytes: ByteArray? get() = chapterContent; set(v) { chapterContent = v }
    var readTime: Int get() = chapterReadTime; set(v) { chapterReadTime = v }
    /**
     * readTime and pageCount share one field: setting pageCount = 12 also makes readTime 12.
     */
    var pageCount: Int get() = chapterReadTime; set(v) { chapterReadTime = v }
    var title: String? get() = chapterDisplayName; set(v) { chapterDisplayName = v }
    var subtitle: String? get() = chapterVisualization; set(v) { chapterVisualization = v }
    var order: Int? get() = chapterId; set(v) { chapterId = v }
    /**
     * order and position both store chapterId.
     */
    var position: Int? get() = chapterId; set(v) { chapterId = v }
    var topicNumber: Int? get() = chapterCategory; set(v) { chapterCategory = v }
    var sectionId: Int? get() = chapterCategory; set(v) { chapterCategory = v }

    /**
     * Not a data class, so equality is by identity; toString leaves out the content bytes.
     */
    override fun toString() = "Chapter(id=$id, chapterNumber=$chapterNumber, title=$chapterDisplayName)"
}
