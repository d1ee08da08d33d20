/*
 * Shows the chapters of the monograph in a RecyclerView with sticky headers, and keeps its own
 * dependency component. A FragmentComponentManager is created lazily under a lock, and a
 * ComponentContextWrapper is built on first attach. Field injection through ChaptersInjector runs
 * at most once, guarded by injected. Chapters are loaded by a coroutine in ChaptersViewModel's
 * scope, while chapter and progress collectors run in the fragment's lifecycleScope. onResume sets
 * the title through FavouriteViewModel.
 */
package com.seldedex.datastructures.ui.home

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldedex.datastructures.R
import app.viewmodel.ChaptersViewModel
import app.viewmodel.LoadChaptersCoroutine
import app.viewmodel.FavouriteViewModel
import com.seldedex.datastructures.databinding.FragmentMonographBinding
import h0.HostFragment
import app.book.ui.MonographAdapter
import kotlinx.coroutines.launch
import app.ui.chapters.ChaptersCollectCoroutine
import app.ui.chapters.ProgressCollectCoroutine
import app.ui.chapters.ChaptersInjector
import app.ui.decoration.StickyHeaderDecoration
import dagger.hilt.android.flags.FragmentGetContextFix
import T5.ComponentContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

class MonographFragment : HostFragment(), GeneratedComponentManager<Any> {

    val logTag = "MonographFragment"

    init {
        HashMap<Any, Any>()
    }

    val layoutType = 1
    var binding: FragmentMonographBinding? = null
    val viewModel: FavouriteViewModel by activityViewModels()
    val listViewModel: ChaptersViewModel by activityViewModels()

    /**
     * Created with the fragment, not the view, so the same adapter is reused when the view is
     * recreated.
     */
    val adapter = MonographAdapter()

    lateinit var mContext: Context


    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager written by another
     * thread.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock = Object()

    /**
     * The [ComponentContextWrapper], or `null` if [ensureComponentManager] not yet called.
     */
    var componentContext: ComponentContextWrapper? = null

    /** Whether [getContext] returns the wrapped context even without a host context. */
    var contextChecked = false

    /** Whether this Fragment has been injected. */
    var injected = false

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // On first attach componentContext is null and the check passes. Later attaches must
        // resolve to the same activity, otherwise an IllegalStateException with this message is
        // thrown.
        check(componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity) {
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        }

        ensureComponentManager()
        // AndroidX Fragment.onAttach(Context) calls this overload when a host activity exists, so
        // injection usually happens here. The injected flag stops the Context overload from
        // injecting again.
        if (!injected) {
            injected = true
            (generatedComponent() as ChaptersInjector).injectMonographFragment(this)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Covers a host with no activity, where the Activity overload is not called.
        ensureComponentManager()

        if (!injected) {
            injected = true
            (generatedComponent() as ChaptersInjector).injectMonographFragment(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        val itemView = inflater.inflate( R.layout.fragment_monograph, container, false)
        binding = FragmentMonographBinding.bind(itemView)
        // itemView is the same view as binding.root.
        return itemView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater get the component context wrapper as their context.
        return inflater.cloneInContext(ComponentContextWrapper(inflater, this));
    }

    override fun onResume() {
        super.onResume()
        viewModel.updateTitle("DS Monograph")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mContext = view.context

        lifecycleScope.launch {
            // Collects progress updates in the fragment's lifecycleScope.
            ProgressCollectCoroutine(this@MonographFragment).collect(this)
        }

        // add sticky header decoration
        val stickyHeaderDecoration = StickyHeaderDecoration(adapter)

        // init layout manager
        val layoutManager = LinearLayoutManager(mContext)

        // setup recycler view
        binding!!.recyclerView.apply {
            // The qualified name is needed because this inside apply refers to the RecyclerView.
            this.adapter = this@MonographFragment.adapter
            this.layoutManager = layoutManager
            addItemDecoration(stickyHeaderDecoration)
        }

        adapter.itemClickListener = this

        // launch viewModel coroutine scope
        listViewModel.viewModelScope.launch {
            // The load runs in ChaptersViewModel's scope, so it continues across view recreation.
            LoadChaptersCoroutine(listViewModel)(this)
        }

        // observe the chapter list submission
        lifecycleScope.launch {
            // Collects the chapter list in the fragment's lifecycleScope.
            ChaptersCollectCoroutine(this@MonographFragment).collect(this)
        }
    }

    /**
     * Acts only while componentContext is null. It calls super.getContext() because this class's
     * getContext calls back into this method.
     */
    fun ensureComponentManager() {
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = ComponentContextWrapper(context, this)
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Double-checked locking: the outer check avoids the lock once the manager exists. The inner
     * check stops two threads that both saw null from creating two managers.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager()
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    private fun createComponentManager(): FragmentComponentManager {
        return FragmentComponentManager(this)
    }

    /**
     * With no host context and contextChecked false, null is returned. Otherwise the wrapper is
     * ensured and returned, even if the host context is null.
     */
    override fun getContext(): Context? {
        return if (super.getContext() == null && !contextChecked) {
            null
        } else {
            ensureComponentManager()
            componentContext
        }
    }
}
