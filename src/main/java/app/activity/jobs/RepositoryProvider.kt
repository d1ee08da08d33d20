/*
 * Builds a new view model on every get, chosen by id: 0 for billing, 1 for chapters, 2 for FAQ and
 * 3 for favourites. The billing dependencies and the shared preferences come from setIdx. The DAOs
 * and storage references come from value.appComponent. Any other id throws AssertionError carrying
 * it.
 */
package app.activity.jobs

import app.chapters.ChaptersRepository
import app.faq.FaqRepository
import app.billing.ui.BillingViewModel
import app.shared.FavouriteRepository
import app.viewmodel.ChaptersViewModel
import app.viewmodel.FaqViewModel
import app.viewmodel.FavouriteViewModel
import dagger.internal.Preconditions
import javax.inject.Provider

class RepositoryProvider(
    private val setIdx: AppComponent,
    private val value: ModuleScope,
    private val id: Int,
) : Provider<Any> {
    override fun get(): Any =
        with(setIdx) {
        when (id) {
            0 -> BillingViewModel(billingRepositoryProvider.get(), billingDataSourceProvider.get())
            1 -> with(value.appComponent) {
                // Each DAO is checked for null before it is wrapped in its repository.
                databaseProvider.get().chapterDao().let {
                    Preconditions.checkNotNullFromProvides(it)
                    ChaptersViewModel(
                        ChaptersRepository(it, storageReferenceProvider.get()),
                        setIdx.sharedPreferencesProvider.get()
                    )
                }
            }
            2 -> with(value.appComponent) {
                databaseProvider.get().faqDao().let {
                    Preconditions.checkNotNullFromProvides(it)
                    FaqViewModel(FaqRepository(it, storageReferenceProvider.get()))
                }
            }
            3 -> with(value.appComponent) {
                databaseProvider.get().favouriteDao().let {
                    Preconditions.checkNotNullFromProvides(it)
                    // storageReferenceProvider.get() is called twice, so the repository gets its
                    // two references from two separate calls.
                    FavouriteViewModel(
                        FavouriteRepository(
                            it,
                            storageReferenceProvider.get(),
                            storageReferenceProvider.get()
                        )
                    )
                }
            }
            else -> throw AssertionError(id)
        }
    }
}
