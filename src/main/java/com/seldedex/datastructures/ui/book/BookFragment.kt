/*
 * Builds a Markdown rendering pipeline when the view is created and hands it to the pager adapter
 * that shows the chapters. Syntax-highlight styles and four plugins are set up first. The plugins
 * are reordered, and then each one fills the shared parser, settings, visitor and span builders.
 * Unset settings get defaults, the block parser rules are assembled, and the resulting ChapterDao
 * goes to MonographAdapter on the ViewPager2. Chapter loading is then started if nothing is loaded
 * yet. Three observers, and the page callback, receive this fragment itself, so its public fields
 * are shared with them. onCreateView must set binding before onViewCreated, and bookAdapter throws
 * until onViewCreated has set pagerAdapter.
 */
package com.seldedex.datastructures.ui.book

import app.activity.jobs.UiUpdateHandler
import app.book.ui.MonographAdapter
import app.book.ui.ObserveAllChapters
import app.book.ui.ObserveChapterList
import app.book.ui.ObserveCurrentChapter
import app.chapters.flow.ComponentFactory
import app.viewmodel.ChaptersViewModel
import app.viewmodel.FavouriteViewModel
import app.viewmodel.LoadChaptersCoroutine

import config.MarkdownConfig

import core.BasePlugin
import core.MarkdownTheme
import core.ThemeBuilder

import databinding.FragmentBookBinding

import ds.writers.ChapterDao

import extensions.ExtensionPlugin

import highlight.TokenStyleMap


import pager.PageCallback

import parser.BlockTypes
import parser.InlineParser

import parsing.ParserBuilder

import plugins.MarkdownPlugin

import registry.SpanRegistry

import render.ConfigBuilder
import render.DefaultHandler
import render.PlainStyle

import io.noties.markwon.image.AsyncDrawableLoader
import io.noties.markwon.image.ImageSizeResolverDef

import setup.ParserSetup

import spacing.SpacingSpec

import spans.SpanTable

import visitors.VisitorRegistry

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide

import dagger.hilt.android.AndroidEntryPoint

import java.util.Collections

import kotlinx.coroutines.launch

@AndroidEntryPoint
class BookFragment : Fragment() {
    val logTag = BookFragment::class.java.simpleName
    private lateinit var mContext: Context
    /**
     * The view models are scoped to the activity, so data already loaded survives when this
     * fragment's view is recreated.
     */
    val chapterViewModel by activityViewModels<ChaptersViewModel>()
    private val bookViewModel by activityViewModels<FavouriteViewModel>()
    val cache = HashMap<String, Any>()
    val chapterFaqs = ArrayList<FAQ>()
    private var pagerAdapter: MonographAdapter? = null
    /**
     * Throws a NullPointerException if read before onViewCreated creates the adapter.
     */
    val bookAdapter get() = pagerAdapter!!
    val items = ArrayList<entities.Chapter>()
    private lateinit var viewPagerCallback: PageCallback
    lateinit var binding: FragmentBookBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentBookBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mContext = view.context

        val density = mContext.resources.displayMetrics.density

        val insetSpec = SpacingSpec()
        // Converts dp to whole pixels. For example, at density 2.75, 4 * 2.75 + 0.5 = 11.5, which
        // truncates to 11.
        insetSpec.padding = (4f * density + 0.5f).toInt()
        insetSpec.ruleWidth = (1f * density + 0.5f).toInt()
        insetSpec.padding = 5

        val tocInsetSpec = SpacingSpec()
        // Copies the values that insetSpec holds after its last assignment.
        tocInsetSpec.padding = insetSpec.padding;
        tocInsetSpec.ruleWidth = insetSpec.ruleWidth;

        // Each call gives several token type names one shared style, looked up by those names when
        // code is highlighted.
        val map = TokenStyleMap()
        map.addColor(
            -9404272, "comment", "prolog", "doctype", "cdata"
        )
        map.put("punctuation", PlainStyle())

        map.addColor(
            -6750123, "property", "tag", "boolean", "number", "constant", "symbol", "deleted"
        )
        map.addColor(
            -10053376, "selector", "attr-name", "string", "char", "builtin", "inserted"
        )
        map.addAccent(
            -6656454, "operator", "entity", "url"
        )
        map.addAccent(
            -16746582, "atrule", "attr-value", "keyword"
        )

        // one shared style for functions and class names
        val plain = PlainStyle()
        map.put("function", plain)
        map.put("class-name", plain)

        map.addAccent(
            -1140480, "regex", "important", "variable"
        )

        val bufferType = TextView.BufferType.SPANNABLE

        val plugins = ArrayList<MarkdownPlugin>(3)
        plugins.add(BasePlugin())
        plugins.add(ExtensionPlugin())
        plugins.add(BasePlugin(tocInsetSpec))

        // The Glide request manager is tied to this fragment's context.
        val h = Glide.with(mContext)
        val imgPlugin = SpanRegistry(h, 29)
        plugins.add(BasePlugin(imgPlugin))

        var plugins1: List<MarkdownPlugin> = plugins
        // Throws IllegalStateException with this message if the list is empty.
        check(plugins1.isNotEmpty()) { "No plugins were added to this builder. Use #usePlugin method to add them" }

        val plugins1Size = plugins1.size
        val list = ArrayList<MarkdownPlugin>(plugins1Size)
        val stack: MutableSet<MarkdownPlugin> = HashSet(3)
        // The contains checks skip a plugin equal to one already placed. Each BasePlugin is
        // inserted at index 0, so the three BasePlugin instances end up in reverse order of
        // addition, ahead of plugins of any other type.
        for (plugin in plugins1) {
            if (!list.contains(plugin)) {
                if (stack.contains(plugin)) {
                    throw IllegalStateException("Cyclic dependency chain found: $stack")
                }
                stack.add(plugin)
                stack.remove(plugin)

                if (!list.contains(plugin)) {
                    // plugins of the base type are placed first, all others are appended
                    if (BasePlugin::class.java.isAssignableFrom(plugin.javaClass)) {
                        list.add(0, plugin)
                    } else {
                        list.add(plugin)
                    }
                }
            }
        }

        // From here on, the reordered list sets the order in which plugins configure the builders.
        plugins1 = list

        val parserSetup = ParserSetup(5)
        val density1 = mContext.resources.displayMetrics.density

        // theme sizes in pixels, rounded from dp
        val configuration = ThemeBuilder()
        configuration.breakHeight = -1
        configuration.ruleHeight = -1

        // Same dp-to-pixel rounding as above. For example, at density 3, 24 dp becomes 72 px.
        configuration.codeMargin = (8f * density1 + 0.5f).toInt()

        configuration.blockMargin = (24f * density1 + 0.5f).toInt()
        configuration.quoteWidth = (4f * density1 + 0.5f).toInt()

        configuration.strokeWidth = (1f * density1 + 0.5f).toInt()

        configuration.breakHeight = (1f * density1 + 0.5f).toInt()
        configuration.ruleHeight = (4f * density1 + 0.5f).toInt()


        val setupBuilder = ConfigBuilder()
        val registry = VisitorRegistry(22)
        val styleRegistry = SpanRegistry(20);

        // All four builders are filled in one pass, plugin by plugin in list order, before any of
        // them is read below.
        for (inlineProcessor in plugins1) {
            inlineProcessor.configureParser(parserSetup);
            inlineProcessor.configureSettings(setupBuilder);
            inlineProcessor.configureVisitors(registry);
            inlineProcessor.configureSpans(styleRegistry);
        }

        val markwonTheme: MarkdownTheme = MarkdownTheme(configuration)
        // The factories are wrapped in a read-only view, so the span table cannot change them
        // through this map.
        val styles = SpanTable(Collections.unmodifiableMap(styleRegistry.factories), 15)

        // Assigned after the plugin pass, so these values replace anything a plugin set for these
        // two fields.
        setupBuilder.theme = markwonTheme;
        setupBuilder.spanFactories = styles;

        // applies default configuration to what is not
        // provided via plugins
        if (setupBuilder.loader == null) {
            // Markwon's no-op loader, used when no plugin set a loader.
            setupBuilder.loader = AsyncDrawableLoader.noOp()
        }
        if (setupBuilder.highlighter == null) {
            setupBuilder.highlighter = DefaultHandler()
        }
        if (setupBuilder.linkResolver == null) {
            setupBuilder.linkResolver = PlainStyle()
        }
        if (setupBuilder.destinationProcessor == null) {
            setupBuilder.destinationProcessor = PlainStyle()
        }
        if (setupBuilder.sizeResolver == null) {
            setupBuilder.sizeResolver = ImageSizeResolverDef()
        }

        // Built only after every defaulted field has been filled in.
        val configuration2 = MarkdownConfig(setupBuilder)
        val visitorFactory = ComponentFactory(16, registry, configuration2)

        val baseRules = ParserBuilder(0);

        // block factories: the plugin supplied ones, then the core ones for each enabled block type
        val blockFactories = parserSetup.blockFactories
        val enabledBlockTypes = parserSetup.enabledBlockTypes
        val coreBlockTypes = BlockTypes.coreBlockTypes
        val renderHandlerList: MutableList<Any?> = ArrayList<Any?>()
        renderHandlerList.addAll(blockFactories)
        // An enabled type missing from factoriesByType adds a null entry, because the list accepts
        // nulls.
        for (blockType in enabledBlockTypes) {
            renderHandlerList.add(BlockTypes.factoriesByType[blockType])
        }

        baseRules.blockFactories = renderHandlerList
        baseRules.fallbackHandler = DefaultHandler()
        baseRules.extraProcessors = parserSetup.extraProcessors
        baseRules.inlineHandlers = parserSetup.inlineHandlers

        val inlineContext = ComponentFactory(18, baseRules.inlineHandlers, Collections.EMPTY_MAP)
        InlineParser(inlineContext)

        // The adapter receives parser rules, the visitor factory and a read-only view of the
        // ordered plugins.
        val markwon: ChapterDao = ChapterDao(baseRules, visitorFactory, Collections.unmodifiableList(plugins1))

        pagerAdapter = MonographAdapter(mContext, markwon)
        binding.viewPager.adapter = pagerAdapter
        // ViewPager2 keeps up to three pages on each side of the current one bound.
        binding.viewPager.offscreenPageLimit = 3;
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // The callback is registered here and unregistered in onDestroyView, so it never outlives
        // the view.
        viewPagerCallback = PageCallback(this, UiUpdateHandler(this, 1))
        binding.viewPager.registerOnPageChangeCallback(viewPagerCallback)
        Log.d(logTag, "Ck->>> currentChapter get [${chapterViewModel.sync.value}]")
        // Loading starts only when no FAQ data exists yet. It runs in the view model's scope, so
        // it keeps going if this view is destroyed, and it is not repeated when the view is
        // recreated.
        if (chapterViewModel.faqs.value == null) {
            val viewModel = chapterViewModel
            viewModel.viewModelScope.launch {
                LoadChaptersCoroutine(viewModel)(this)
            }
            Log.d(logTag, "Ck->>> chapterMapData is NULL ")
        } else {
            Log.d(logTag, "Ck->>> chapterMapData not Null ")
        }

        // Each observer runs in its own coroutine so one cannot block the others. The view's
        // lifecycleScope cancels them when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            ObserveAllChapters(this@BookFragment).observe()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            ObserveChapterList(this@BookFragment).observe()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            ObserveCurrentChapter(this@BookFragment).observe()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Mirrors the registration in onViewCreated.
        binding.viewPager.unregisterOnPageChangeCallback(viewPagerCallback)
    }
}
