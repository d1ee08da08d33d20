/*
 * Sets up the app's main screen: on creation it wires Hilt field injection, edge-to-edge drawing,
 * a billing purchase query, a UMP consent-info request, toolbar and bottom-nav or rail navigation,
 * and a notification permission request. It then reads program source files from seven asset
 * folders into Program objects and passes them to ChapterDao for saving. It parses a bundled FAQ
 * JSON file into the FAQ view model, and when a SharedPreferences flag is unset it starts a remote
 * chapter fetch plus another ChapterDao insert. applyConsent maps the UMP consent status onto
 * Firebase Analytics consent and then runs a LifecycleObserverJob, so it needs the
 * consentInformation that onCreate assigns.
 */
package com.seldedex.datastructures

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.WindowInsetsController
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.billing.BillingClientWrapper
import app.billing.BillingDataSource
import app.activity.jobs.LifecycleObserverJob
import app.shared.AdHelper
import com.seldedex.iap.ui.BillingActivity
import com.seldedex.settings.SettingsActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.navigationrail.NavigationRailView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.OnConsentInfoUpdateFailureListener
import com.google.android.ump.OnConsentInfoUpdateSuccessListener
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder
import ds.writers.ChapterDao
import databinding.ActivityBinding
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.launch
import model.Faq
import model.Program
import ui.MainViewModel
import app.viewmodel.ChaptersViewModel
import app.viewmodel.FaqViewModel
import app.viewmodel.FavouriteViewModel

class MainActivity() : AppCompatActivity(), GeneratedComponentManagerHolder {
  init {
    // Inject the fields once the context is available
    addOnContextAvailableListener {
      // The injected flag keeps injection to a single run even if the listener fires again; the
      // cast works on the component that componentManager() builds.
      if (!injected) {
        injected = true
        (generatedComponent() as MainActivity_GeneratedInjector).injectMainActivity(this)
      }
    }
  }

  // Holder of the Hilt saved-state handle
  private var injector: SavedStateHandleHolder? = null

  // viewBinding
  lateinit var binding: ActivityBinding

  /**
   * Assigned in onCreate; onSupportNavigateUp reads appBarConfiguration, so up navigation depends
   * on onCreate having run.
   */
  private lateinit var navController: NavController
  private lateinit var appBarConfiguration: AppBarConfiguration

  /**
   * Assigned in onCreate just before the consent request; calling applyConsent earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var consentInformation: ConsentInformation

  /**
   * Taken from the runtime class, so it is "MainActivity" here and a subclass's own name if one
   * exists.
   */
  private val tag = this::class.java.simpleName
  val TAG get() = tag


  /**
   * The viewModels() delegates build their instances on first access through the
   * defaultViewModelProviderFactory override below.
   */
  private val mainViewModel: MainViewModel by viewModels()
  val viewModel get() = mainViewModel

  val favouriteViewModel: FavouriteViewModel by viewModels()

  val faqViewModel: FaqViewModel by viewModels()

  val chaptersViewModel: ChaptersViewModel by viewModels()

  /**
   * Filled by the injection listener in the init block, which runs before onCreate, so onCreate
   * can read it directly.
   */
  @Inject
  lateinit var sharedPreferences: SharedPreferences

  @Inject
  lateinit var billingClientManager: BillingClientWrapper

  lateinit var billingDataSource: BillingDataSource
  val bdsManager get() = billingDataSource

  // Ads: a banner for free users (set once the billing state says so)
  lateinit var adHelper: AdHelper


  /**
   * Created with this activity during construction; every use below goes through ?., so a null
   * value would skip saving, inserting and collecting.
   */
  private var mbindingHolder: ChapterDao? = ChapterDao(this)


  /**
   * Registered as a property initializer because result launchers must be registered before the
   * activity is started; the result callback is empty, so the user's answer is not acted on here.
   */
  private val notificationPermissionLauncher =
    registerForActivityResult(ActivityResultContracts.RequestPermission()) { }


  /**
   * Delegates to componentManager(), which creates the manager on first call.
   */
  override fun generatedComponent(): Any {
    return componentManager().generatedComponent()
  }

  /**
   * Returning true marks the two menu ids as handled; any other id returns false and is left to
   * other handlers.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Handle item selection
    return when (item.itemId) {
      R.id.nav_purchase -> {
        navigateToBilling()
        true
      }

      R.id.nav_settings -> {
        navigateToSettings()
        true
      }

      else -> false
    }
  }


  /**
   * Wraps the default factory with Hilt's activity factory so the view models above receive their
   * injected dependencies.
   */
  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = DefaultViewModelFactories.getActivityFactory(
      this,
      super.defaultViewModelProviderFactory
    )

  companion object {
    const val defaultFlagsValue = 0
  }

  // ⚡ Lazy Firebase Analytics instance
  private val defaultFlags: FirebaseAnalytics by lazy { Firebase.analytics }

  // Apply user consent to Firebase
  fun applyConsent() {
    val status = consentInformation.consentStatus
    // Only OBTAINED counts as granted; REQUIRED, NOT_REQUIRED or UNKNOWN all set both ad and
    // analytics storage to DENIED.
    val isConsentGranted = status == ConsentInformation.ConsentStatus.OBTAINED

    // set consent
    defaultFlags.setConsent(
      mapOf(
        FirebaseAnalytics.ConsentType.AD_STORAGE to if (isConsentGranted) FirebaseAnalytics.ConsentStatus.GRANTED
        else FirebaseAnalytics.ConsentStatus.DENIED,
        FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to if (isConsentGranted) FirebaseAnalytics.ConsentStatus.GRANTED
        else FirebaseAnalytics.ConsentStatus.DENIED
      )
    )

    Log.d(tag, "Applied Firebase consent: $isConsentGranted")

    // The job runs in lifecycleScope and is cancelled with the activity; LifecycleObserverJob is
    // invoked as a function with the coroutine scope.
    lifecycleScope.launch {
      LifecycleObserverJob(this@MainActivity)(this)
    }
  }



  /**
   * The only place super.onCreate is called, so onCreate must call this first and exactly once;
   * the holder is kept in injector so onDestroy can clear it, and an invalid holder is first given
   * the default creation extras.
   */
  fun injectDependencies(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (application is GeneratedComponentManagerHolder) {
      val holder = componentManager().savedStateHandleHolder
      injector = holder
      if (holder.isInvalid) {
        holder.setExtras(defaultViewModelCreationExtras)
      }
    }
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    injectDependencies(savedInstanceState)

    val ambindingHolder = ActivityBinding.inflate(layoutInflater)
    val view = ambindingHolder.root
    this.binding = ambindingHolder

    setContentView(view)

    // Enabling EDGE-TO-EDGE
    WindowCompat.setDecorFitsSystemWindows(getWindow(), false)
    val windowInsetsController = window.insetsController
    // From API 31 the default bar behavior is used; below that, the deprecated
    // swipe-to-show-transient-bars behavior.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      windowInsetsController?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_DEFAULT
    } else {
      @Suppress("DEPRECATION")
      windowInsetsController?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    // InAppBillingClient Manager: query the existing in-app purchases
    billingClientManager.queryPurchases()

    // [START fs_create_consent_request_parameters]
    val params = ConsentRequestParameters.Builder().build()
    // [END fs_create_consent_request_parameters]

    // [START fs_update_consent_info]
    // Gets an instance of ConsentInformation.
    consentInformation = UserMessagingPlatform.getConsentInformation(this)
    // Two ConsentCallbacks instances act as the success and failure listeners; the update is
    // asynchronous, so onCreate continues before either callback runs.
    consentInformation.requestConsentInfoUpdate(this, params, app.activity.jobs.ConsentCallbacks(this),
      app.activity.jobs.ConsentCallbacks(this)
    )

    // bottom navigation drawer
    lateinit var mToolbar: MaterialToolbar
    mToolbar = findViewById(R.id.toolbar)
    setSupportActionBar(mToolbar)

    // Passing each menu ID as a set of Ids because each
    // menu should be considered as top level destinations.
    var nav_host_fragment =
      supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    navController = nav_host_fragment.navController
    // These four destinations count as top level, so the toolbar shows no up arrow on them.
    appBarConfiguration = AppBarConfiguration(
      setOf(
        R.id.dsa_video_nav, R.id.vocab_nav,
        R.id.nav_dsa, R.id.nav_favourite
      )
    )
    NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)

    NavigationUI.setupWithNavController(
      binding.bottomNav,
      navController
    )

    mToolbar = findViewById(R.id.toolbar)
    setSupportActionBar(mToolbar)

    nav_host_fragment =
      supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    navController = nav_host_fragment.navController
    appBarConfiguration = AppBarConfiguration(
      setOf(
        R.id.dsa_video_nav, R.id.vocab_nav,
        R.id.nav_dsa, R.id.nav_favourite
      )
    )
    NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)

    // Check if rail is available
    val navigationRail: NavigationRailView? = binding.rail
    // binding.rail is null when the inflated layout has no rail view, so the rail is wired only
    // where it exists.
    navigationRail?.let {
      NavigationUI.setupWithNavController(
        it, navController
      )
    }

    // POST_NOTIFICATIONS is a runtime permission only from API 33, and the request is made only
    // while it is denied.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      if (ContextCompat.checkSelfPermission(
          this,
          Manifest.permission.POST_NOTIFICATIONS
        ) ==
        PackageManager.PERMISSION_DENIED
      ) {
        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
      }
    }

    // db initialisation methods here
    // Convert Programs To Json to save into db
    val resources = resources
    val programList = ArrayList<Program>()
    // Each entry names an asset folder; zip pairs it by position with a display name and stops at
    // the shorter list, so both lists must keep the same length and order.
    val categories = listOf("linkedlist", "stack", "queue", "tree", "graphs", "searching", "sorting")
    val categoryMap = categories.zip(
      listOf("Linked List", "Stacks", "Queues", "Trees", "Graphs", "Searching", "Sorting")
    ).toMap()
    Log.d("f", "providesAssetProgramDataForDb categoryMap = $categoryMap")
    for (category in categories) {
      // Every category is a key of categoryMap, so this lookup returns non-null while the two
      // lists stay in step.
      val categoryName = categoryMap[category]!!
      val programs = ArrayList<Program>()
      val assetManager = resources.assets
      try {
        val files = assetManager.list(category)
        if (files != null) {
          // Numbering restarts at 1 for each category and follows the order assetManager.list
          // returns.
          var index = 1
          for (file in files) {
            Log.d("f", "getProgramListByCategory file : $file")
            val program = Program()
            val lastDot = file.lastIndexOf(".")
            program.programNo = index++
            program.category = category
            program.categoryName = categoryName
            // File names carry a two-character prefix before the title
            program.title = file.substring(2, lastDot).trim()
            val path = category + File.separator + file
            program.path = path
            program.isFavourite = false
            // A read failure leaves code null, but the program is still added to the list.
            program.code = try {
              val stream = assetManager.open(path)
              val bytes = ByteArray(stream.available())
              stream.read(bytes)
              stream.close()
              String(bytes, Charsets.UTF_8)
            } catch (e: IOException) {
              Log.e("f", e.message.toString())
              null
            }
            programs.add(program)
          }
        } else {
          Log.d("f", "getProgramListByCategory null")
        }
      } catch (e: IOException) {
        Log.d("f", "IOException : " + e.message)
      }
      Log.d("f", "providesAssetProgramDataForDb category = $category, programs :${programs.size}")
      programList.addAll(programs)
    }
    Log.d("mTag", programList.toString())
    // Saving runs in a coroutine, so onCreate does not wait for it to finish.
    lifecycleScope.launch {
      mbindingHolder?.saveItems(this@MainActivity, programList)
    }

    faqViewModel.loadFaqs()

    // Both calls share one coroutine, so collectEvent starts only after collectState returns.
    lifecycleScope.launch {
      mbindingHolder?.let {
        it.collectState(chaptersViewModel)
        it.collectEvent(this@MainActivity)
      }
    }


    // JSON -> FAQ -> ROOM
    val json: String? = try {
      // The whole asset file is read as text; on IOException json becomes null.
      val faqJsonFile = "db/ds_droid.faqs.json"
      val jsonString = assets.open(faqJsonFile).bufferedReader().use { it.readText() }
      jsonString
    } catch (e: IOException) {
      Log.e("getFaqList", e.toString())
      null
    }

    lateinit var jsonString: String
    if (json != null) {
      jsonString = json
    }
    // The anonymous TypeToken keeps the generic element type so Gson builds Faq objects rather
    // than maps.
    val faqList: ArrayList<Faq> =
      Gson().fromJson(jsonString, object : TypeToken<ArrayList<Faq>>() {}.type)
    Log.d("FaqRepository==", "MA => ${faqList.size}")

    faqViewModel.insertChapterList(faqList)

    // This activity only reads the flag; while it is false, each launch fetches chapters and
    // inserts items again.
    if (sharedPreferences.getBoolean("key_fs_dsa_chapter_synced", false)) {
      Log.d(tag, "Ck->Fetching chapter already synced")
    } else {
      Log.d(tag, "Ck->Fetching chapter remotely started")
      chaptersViewModel.fetchChapters()

      lifecycleScope.launch {
        mbindingHolder?.insertItems(this@MainActivity, resources)
      }

      Log.d(tag, "Ck-> Fetching Chapters remotely Ended")
    }


  }

  // Menu icons are inflated just as they were with actionbar
  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    val inflater: MenuInflater = menuInflater
    inflater.inflate(R.menu.menu_main, menu)
    return true
  }


  /**
   * Clearing the holder releases the saved-state handle set up in injectDependencies.
   */
  override fun onDestroy() {
    super.onDestroy()
    if (injector != null)
      injector?.clear()
  }

  private fun navigateToBilling() {
    // Open the billing screen
    val purchaseIntent = Intent(this, BillingActivity::class.java)
    startActivity(purchaseIntent)
  }

  private fun navigateToSettings() {
    val settingsIntent = Intent(this, SettingsActivity::class.java)
    startActivity(settingsIntent)
  }

  /**
   * Top-level destinations from appBarConfiguration do not navigate up; when NavigationUI
   * declines, the superclass handles it.
   */
  override fun onSupportNavigateUp(): Boolean {
    val navController: NavController = findNavController(R.id.nav_host_fragment)
    return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp()
  }


  // Generated ComponentManager
  @Volatile
  private var componentManager: ActivityComponentManager? = null
  override fun componentManager(): ActivityComponentManager {
    if (componentManager == null) {
      synchronized(lock) {
        if (componentManager == null) {
          componentManager = ActivityComponentManager(this)
        }
      }
    }
    return componentManager!!
  }

  // The viewModels() producers: factory, store, creation extras
  fun f() = defaultViewModelProviderFactory
  fun i() = viewModelStore
  fun g() = defaultViewModelCreationExtras

  /* Generated instance*/
  protected val lock = Any()

  /* Generated instance*/
  protected var injected = false


}
