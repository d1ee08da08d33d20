/*
 * Handles either one downloaded chapter file or, for any kind other than 0, a navigation. Kind 0
 * reads the bytes as text and derives a reading time from the word count. It then splits the file
 * name held in content into topic, chapter and title and appends a new DsaChapter to the list
 * shared by one listing. The other kind sets a BooleanRef to true and then asks an EntryNavigator
 * to navigate to a destination with a bundle and the back-stack entry.
 */
package app.dsa

import android.os.Bundle
import android.util.Log
import model.DsaChapter
import androidx.navigation.NavDestination
import androidx.navigation.NavBackStackEntry
import navigator.EntryNavigator
import java.util.ArrayList
import java.util.Date
import kotlin.jvm.internal.Ref

class DsaChapterParser(
    val chapterHolder: Any?,
    val dateSource: Any?,
    val content: Any?,
    val chapterList: Cloneable?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(bytes: Any?): Any? {
        if (kind == 0) {
            val byteArray = bytes as ByteArray
            val holder = chapterHolder as RecaptchaCallWrapper
            Log.d(
                holder.tenant as String?,
                "Ck->actualContent \nbyteArray= " +
                        byteArray + ","
            )
            val dsaChapter = DsaChapter(0, null, null, null, null, null, false, null, null, 0)
            dsaChapter.date = dateSource as Date?
            dsaChapter.content = byteArray
            // String(byteArray) decodes with the platform default charset, which is UTF-8 on
            // Android.
            val text = String(byteArray).trim()
            // Splitting an empty text still yields one element, so an empty file counts as one
            // word and gets a reading time of 1.
            val words = text.split(Regex("\\s+"))
            val wordCount = words.size
            // Rounds up at 220 words per minute: 450 words gives 450 / 220 ≈ 2.05, stored as 3.
            val minutes = Math.ceil(wordCount / 220.0)
            Log.d("readingTime", "Ck->> readTime, words == $wordCount, time = $minutes")
            dsaChapter.readTime = minutes.toInt()
            val tag = holder.tenant as String?
            Log.d(tag, "Ck->parseAndPopulateChapterDetail Started")
            // File names look like "<topic>.<chapter>.<title>"
            val parts = (content as String).split(".")
            // Needs at least three dot-separated parts with integers in the first two, or toInt or
            // the index throws and no chapter is added. For "1.12.Arrays" this gives topic 1,
            // chapter 12 and title "Arrays".
            val part = parts[0].toInt()
            val part2 = parts[1].toInt()
            val title = parts[2].trim()
            // order is the chapter number's last digit: 12 gives 2, and 10 gives 0.
            dsaChapter.order = part2 % 10
            dsaChapter.topicNumber = part
            dsaChapter.chapterNumber = part2
            dsaChapter.title = title
            // This replaces the dateSource value set above, so each chapter ends up with the
            // holder's creation time.
            dsaChapter.date = holder.dispatcher as Date?
            Log.d(tag, "Ck->parseAndPopulateChapterDetail Ended")
            val list = chapterList as ArrayList<Any?>
            list.add(dsaChapter)
            Log.d(tag, "Ck->> dsaChapter added == ${list.size}")
            return Unit
        }
        val entry = bytes as NavBackStackEntry
        (chapterHolder as Ref.BooleanRef).element = true
        (dateSource as EntryNavigator).navigate(
            content as NavDestination?,
            chapterList as Bundle?,
            entry,
            emptyList<Any?>()
        )
        return Unit
    }
}
