/*
 * Feeds a RecyclerView in one of two modes fixed by the constructor: the two-argument form shows
 * one chapter's markdown per item, and the no-argument form shows section headers and chapter
 * cards. In markdown mode each bind splits the chapter bytes into lines and feeds them to a block
 * parser, then parses inlines. It renders the document through a visitor into spans and sets them
 * on the TextView, calling the ChapterDao's plugins around each stage. In list mode the item type
 * decides which layout and view holder are created and how they are bound.
 */
package app.book.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.chapters.flow.TaggedPair
import app.ui.chapters.ItemClickListener
import app.ui.chapters.MonographViewHolder
import app.ui.chapters.SectionViewHolder
import io.noties.markwon.BlockHandlerDef
import com.seldedex.datastructures.R
import com.seldedex.datastructures.data.model.Chapter
import com.seldedex.datastructures.data.model.MonographItemModel
import com.google.android.gms.internal.play_billing.a_2
import io.noties.markwon.MarkwonConfiguration
import ds.writers.ChapterDao
import markdown.MarkdownSpannable
import io.noties.markwon.SpannableBuilder
import markdownparser.InlineParser
import markdownparser.MarkdownDocumentParser
import renderprops.RenderProps
import spans.SpanFactoryRegistry
import viewbinding.ItemBinding
import viewlookup.ViewLookup
import visitor.MarkdownVisitor
import java.util.ArrayList
import java.util.Collections

// Mode 0 shows one chapter's markdown per item; mode 1 lists section headers and chapters.
class MonographAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Mode of the whole adapter, not the per-item type RecyclerView passes to onCreateViewHolder;
     * 0 means markdown, 1 means section list.
     */
    private val viewType: Int

    constructor() {
        viewType = 1
    }

    /**
     * Only this constructor sets markwonRef, which markdown binding later dereferences with !!.
     */
    constructor(mContext: Context, markwonRef: ChapterDao) {
        viewType = 0
        this.markwonRef = markwonRef
    }

    /**
     * Untyped, so each bind casts: Chapter in mode 0, MonographItemModel entries in mode 1.
     */
    val items = ArrayList<Any>()
    var markwonRef: ChapterDao? = null
    var itemClickListener: androidx.fragment.app.Fragment? = null

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * In list mode section headers get type 0 and everything else 1, which onCreateViewHolder uses
     * to pick a layout; markdown mode keeps the default type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            1 -> if (items[position] is MonographItemModel.SectionHeader) 0 else 1
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                // In markdown mode every holder is a MarkdownViewHolder, created by
                // onCreateViewHolder below.
                val mdHolder = holder as MarkdownViewHolder
                val chapter = items[position] as Chapter
                // A chapter without bytes renders as empty, so no recycled text stays.
                val chapterBytes = chapter.bytes ?: ByteArray(0)
                val markdown = String(chapterBytes, Charsets.UTF_8)
                // Fails with a null-pointer error if the adapter was built without a ChapterDao.
                val markwon = mdHolder.adapter.markwonRef!!
                val textView: TextView = mdHolder.binding.content as AppCompatTextView
                val plugins = markwon.plugins
                val parserConfig = markwon.parserConfig
                // A new parser is built for each bind, so no block state carries over between
                // chapters.
                val parser = MarkdownDocumentParser(
                    parserConfig.blockParserFactories,
                    parserConfig.inlineParserFactory,
                    parserConfig.delimiterProcessors
                )
                var lastLine = 0
                var lv: Int
                // Each pass hands one line to the parser, and CRLF counts as a single break. For
                // "a\r\nb" the break is at 1, so "a" is added and lastLine becomes 2. The CRLF
                // check then moves it to 3, and the next pass reaches the end and adds "b" as the
                // last line.
                while (true) {
                    // Find the next line break, or -1 when none is left.
                    val length = markdown.length
                    lv = lastLine
                    while (true) {
                        if (lv >= length) {
                            lv = -1
                            break
                        }
                        val c = markdown[lv]
                        if (c == '\n' || c == '\r') break
                        lv++
                    }
                    if (lv == -1) {
                        // Last line: finish parsing, render the document and show it.
                        if (markdown.isNotEmpty() && (lastLine == 0 || lastLine < markdown.length)) {
                            parser.addLine(markdown.substring(lastLine))
                        }
                        // Closing the open block ends block parsing before inlines are parsed over
                        // every block parser.
                        parser.finalizeBlock(parser.activeBlock)
                        val inlineContext = TaggedPair(18, parser.delimiterProcessors, parser.definitions)
                        val inlineParser = InlineParser(inlineContext)
                        for (blockParser in parser.allBlockParsers) {
                            blockParser.parseInlines(inlineParser)
                        }
                        val document = parser.documentBlock.document
                        val postProcessors = parserConfig.postProcessors.iterator()
                        if (postProcessors.hasNext()) {
                            throw a_2.e(postProcessors)
                        }
                        // Plugins see rendering in a fixed order: beforeRender, then afterRender
                        // with the visitor, then beforeSetText and afterSetText around setText.
                        for (plugin in plugins) {
                            plugin.beforeRender()
                        }
                        val renderConfig = markwon.renderConfig
                        val renderProps = RenderProps(2)
                        val spanRegistry = renderConfig.first as SpanFactoryRegistry
                        val blockHandler = BlockHandlerDef()
                        val spanBuilder = SpannableBuilder()
                        val spanFactories = Collections.unmodifiableMap(spanRegistry.factories)
                        val configuration = renderConfig.second as MarkwonConfiguration
                        val visitor = MarkdownVisitor(configuration, renderProps, spanBuilder, spanFactories, blockHandler)
                        visitor.visit(document)
                        for (plugin in plugins) {
                            plugin.afterRender(visitor)
                        }
                        val result = visitor.builder as SpannableBuilder
                        // Copies the builder's text and reapplies each collected span with its own
                        // range and flags.
                        var spanned: SpannableStringBuilder = MarkdownSpannable(result.text)
                        for (span in result.spans) {
                            spanned.setSpan(span.what, span.start, span.end, span.flags)
                        }
                        // If rendering produced no text from non-empty markdown, the raw markdown
                        // is shown instead.
                        if (TextUtils.isEmpty(spanned) && !TextUtils.isEmpty(markdown)) {
                            spanned = SpannableStringBuilder(markdown)
                        }
                        for (plugin in plugins) {
                            plugin.beforeSetText(textView, spanned)
                        }
                        textView.setText(spanned, TextView.BufferType.SPANNABLE)
                        for (plugin in plugins) {
                            plugin.afterSetText(textView)
                        }
                        return
                    }
                    parser.addLine(markdown.substring(lastLine, lv))
                    lastLine = lv + 1
                    if (lastLine < markdown.length && markdown[lv] == '\r' && markdown[lastLine] == '\n') {
                        lv += 2
                        lastLine = lv
                    }
                }
            }
            else -> {
                // A holder of neither kind is left unbound.
                if (holder is SectionViewHolder)
                    holder.apply {
                        val sectionHeader = items[position] as MonographItemModel.SectionHeader
                        val title = sectionHeader.title
                        val textView = labelView

                        textView.text = title
                        // A blank title gets a fixed height of 75 times densityDpi/160; at
                        // 320 dpi that is 150 px.
                        val height = if (title.trim().isEmpty()) (75.0f * (textView.context.resources.displayMetrics.densityDpi.toFloat() / 160)).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
                        textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
                    }
                else if (holder is MonographViewHolder)
                    holder.apply {
                        val item = items[position] as MonographItemModel.Chapter
                        val itemChapter = item.chapter
                        val context = holder.subtitleView.context

                        holder.titleView.text = String.format(context.getString(R.string.chapter_title), itemChapter.title)

                        holder.subtitleView.text = itemChapter.subtitle
                        val pageCount = itemChapter.pageCount
                        // A page count of zero or below shows the chapter_count_touble text
                        // instead of a formatted count.
                        if (pageCount < 1) {
                            holder.pageView.text = context.getString(R.string.chapter_count_touble)
                        } else {
                            holder.pageView.text = String.format(context.getString(R.string.chapter_count), pageCount)
                        }

                        // Each card click is wired with this chapter's id and the adapter.
                        holder.cardView.setOnClickListener(ItemClickListener(holder.adapter, itemChapter.id, 0))
                    }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Branches on the adapter mode; the viewType parameter only matters in list mode.
        return when (this.viewType) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                val itemView = inflater.inflate(
                    R.layout.activity_chapter_markdown, parent,
                    /* attachToParent = */false
                )
                // A layout without the content view fails here at creation, naming the resource,
                // rather than later at bind.
                val texto = ViewLookup.findChildViewById(itemView, R.id.content) as AppCompatTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.content))
                // The inflated root must be a NestedScrollView or the cast throws.
                val nestedscroll = itemView as NestedScrollView
                MarkdownViewHolder(this, ItemBinding(nestedscroll, texto, 4, false))
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                if (viewType == 0) {
                    val itemView = inflater.inflate(R.layout.list_item_section, parent, false)
                    SectionViewHolder(this, itemView)
                } else {
                    val itemView = inflater.inflate(R.layout.list_item_chapter, parent, false)
                    MonographViewHolder(this, itemView)
                }
            }
        }
    }
}
