/*
 * Works as one Dagger Provider per index and builds the object chosen by value on each get call.
 * The objects are shared preferences, the billing classes, app preferences, the Room database and
 * Firebase storage objects. No instance is kept here. Indexes 2 and 5 get their dependencies from
 * other providers on the AppComponent, so those providers must be set before get is called. An
 * unknown index throws AssertionError carrying that index.
 */
package app.activity.jobs

import android.content.Context.MODE_PRIVATE
import androidx.room.Room
import app.billing.BillingDataSource
import app.billing.BillingRepository
import app.migration.AppMigration
import app.preferences.AppPreferences
import com.seldedex.datastructures.data.source.local.DsDroidDatabase
import com.google.firebase.storage.FirebaseStorage
import dagger.hilt.android.internal.Contexts
import dagger.internal.Preconditions
import javax.inject.Provider

class ModuleProvider(
    private val setIdx: AppComponent,
    private val value: Int,
) : Provider<Any> {
    override fun get(): Any =
        with (setIdx) {
        when (value) {
            0 -> {
                module.applicationContext.getSharedPreferences(
                    "sp_dsa_monograph",
                    MODE_PRIVATE
                )
            }
            1 -> BillingDataSource(module.applicationContext)
            2 -> BillingRepository(
                module.applicationContext,
                appPreferencesProvider.get(),
                billingDataSourceProvider.get()
            )
            3 -> AppPreferences()
            4 -> {
                val application = Contexts.getApplication(module.applicationContext)
                // Throws if the context gives no application, so null never reaches Room.
                Preconditions.checkNotNullFromProvides(application)
                // Because of fallbackToDestructiveMigration, a version change with no registered
                // migration path makes Room drop and recreate the database instead of failing.
                Room.databaseBuilder(
                    application.applicationContext,
                    DsDroidDatabase::class.java,
                    "ds_droid_internal.db"
                )
                    .fallbackToDestructiveMigration()
                    .addMigrations(AppMigration(3, 4, 7))
                    .build()
            }
            5 -> firebaseStorageProvider.get().reference.root
            6 -> FirebaseStorage.getInstance()
            else -> throw AssertionError(value)
        }
    }
}
