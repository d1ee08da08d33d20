/*
 * Shows one program's source with syntax highlighting, plus its title. onCreateView sets up the
 * highlight view: C language, line numbers and a theme index read from default shared preferences.
 * onViewCreated then collects chapterFlow from the activity-scoped FavouriteViewModel, which
 * ProgramListFragment writes before navigating here. Leaving the view clears the binding and
 * unselects the chapter and category.
 */
package com.seldedex.datastructures.ui.programs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.talmelia.highlightjs.models.Language
import ds.writers.FaqDao
import kotlinx.coroutines.launch
import themes.ThemeRegistry
import app.viewmodel.FavouriteViewModel

class ProgramDetailFragment : Fragment() {
    private val tag = ProgramDetailFragment::class.java.simpleName
    val logTag get() = tag
    var binding: FaqDao? = null
    val viewModel by activityViewModels<FavouriteViewModel>()

    private lateinit var mContext: Context
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FaqDao.inflate(inflater, container, false)

        mContext = binding!!.root.context
        binding!!.highlightView.apply {
            setHighlightLanguage(Language.C)
            setShowLineNumbers(true)
            // The theme preference is stored as a string and parsed to an int index. A stored
            // value that is not a decimal integer makes toInt throw, and a missing key falls back
            // to "0".
            setTheme(
                ThemeRegistry.getTheme(
                    PreferenceManager.getDefaultSharedPreferences(mContext)
                        .getString("com.sampledev.settings.appearance.syntax.highlighter.theme", "0")!!
                        .toInt()
                )
            )
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        lifecycleScope.launch {
            viewModel.unSelectChapter()
            viewModel.unSelectCategory()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collection runs in the fragment's lifecycleScope, not the view's, so it can outlive the
        // view. The safe calls make emissions after binding is nulled do nothing, and a null
        // program clears both source and title.
        lifecycleScope.launch {
            viewModel.chapterFlow.collect { program ->
                binding?.highlightView?.setSource(program?.code)
                binding?.programContentTitle?.text = program?.title
            }
        }
    }
}
