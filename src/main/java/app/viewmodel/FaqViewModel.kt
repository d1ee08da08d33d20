package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.FaqRepository
import kotlinx.coroutines.launch

class FaqViewModel(val repository: FaqRepository) : ViewModel() {
    val state: O6.C_2 = O6.z_2.a(null)
    val stateFlow = state
    val faqList = state

    fun loadFaqs() {
        viewModelScope.launch { LoadFaqsCoroutine(this@FaqViewModel)(this) }
    }

    fun insertChapterList(list: ArrayList<*>?) {
        viewModelScope.launch { InsertChaptersCoroutine(this@FaqViewModel, list)(this) }
    }

    init {
        val context = L6.M_2.b
        // The download block is wired up in the constructor, so it is set up once per view model
        // instance.
        val block = DownloadFaqsCoroutine(this)
        // Live data driven by the FAQ download block; the instance is not kept
        val liveData = androidx.lifecycle.i_2()
        liveData.l = o.f_2()
        val job = context.get(L6.B_2.b)
        val supervisorJob = L6.y0_2(job)
        val mainDispatcher = Q6.o_2.a.e
        // The scope combines the main dispatcher, the context and a job derived from the context's
        // job.
        val scope = L6.E_2.b(I2.x_2.D(mainDispatcher, context).plus(supervisorJob))
        liveData.m = I4.r_2(liveData, block, scope, H0.e_2(liveData, 1))
    }
}
