/*
 * Shows a splash screen that works out whether ads may be requested, loads remote settings and an
 * app open ad, and then opens the main screen. onCreate records whether the app came from an
 * accepted installer, then checks for a Wi-Fi or mobile connection; without one it waits eight
 * seconds and navigates. With a connection it gathers ad consent, and onConsentGatheringComplete
 * fetches remote config, reads the ad unit id and, for store installs, starts app open ad loads
 * through fetchAd. The loaded ad, its load time and its callback live in top-level state from the
 * Util package. The branches that schedule navigation end in goToApp, which fills the contact list
 * when both contact permissions are granted and closes this screen.
 */
package wangwei.contactmanager.contactbackup.developers.Activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import wangwei.contactmanager.contactbackup.developers.ContactApplication
import wangwei.contactmanager.contactbackup.developers.R
import wangwei.contactmanager.contactbackup.developers.Util.Const
import wangwei.contactmanager.contactbackup.developers.Util.GoogleMobileAdsConsentManager
import wangwei.contactmanager.contactbackup.developers.Util.ad_load
import wangwei.contactmanager.contactbackup.developers.Util.appOpenAd
import wangwei.contactmanager.contactbackup.developers.Util.app_loadTime
import wangwei.contactmanager.contactbackup.developers.Util.getAllContacts
import wangwei.contactmanager.contactbackup.developers.Util.loadCallback
import wangwei.contactmanager.contactbackup.developers.databinding.ActivitySplashBinding

class ActivitySplash : AppCompatActivity(), Application.ActivityLifecycleCallbacks,
    LifecycleObserver {
    //    RemoteConfig Variable
    var wangweicontactmanager_googleads_ad_open: String? = null
    /**
     * Set only when a network is present, and onConsentGatheringComplete dereferences it with !!,
     * so that method must run only after this path has set it.
     */
    private var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager? = null
    private lateinit var mBinding: ActivitySplashBinding
    private var mFirebaseRemoteConfig: FirebaseRemoteConfig? = null
    /**
     * The first consent completion with ads allowed sets this to true, so the ad and remote config
     * setup runs at most once for each activity instance.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    private val APP_START_KEY = "contact_app"

    /**
     * Reads contacts into Const.staticContactList only when both read and write permissions are
     * granted; otherwise the main screen opens with the list untouched. addAll appends to whatever
     * the list already holds.
     */
    private fun goToApp() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            Const.staticContactList.addAll(getAllContacts(this))
        }
        startActivity(Intent(this,ActivityMain::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
        // Finishing the splash keeps Back on the main screen from returning here.
        finish()


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        application.registerActivityLifecycleCallbacks(this@ActivitySplash)

        MobileAds.initialize(this) { }
        ProcessLifecycleOwner.get().lifecycle.addObserver(this@ActivitySplash)

        mFirebaseRemoteConfig = Firebase.remoteConfig
        // Fetched values stay fresh for 3600 seconds, so a fetchAndActivate within one hour of an
        // earlier fetch reuses the cached values instead of asking the server.
        val configSettings = remoteConfigSettings { minimumFetchIntervalInSeconds = 3600 }
        mFirebaseRemoteConfig!!.setConfigSettingsAsync(configSettings)
        mFirebaseRemoteConfig!!.setDefaultsAsync(R.xml.remote_config_defaults)
        mFirebaseRemoteConfig!!.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
            }
            override fun onError(error: FirebaseRemoteConfigException) {
            }
        })
        // Only these two installer packages count as a store download; a null installer or any
        // other package stores false.
        val validInstallers: MutableList<String?> =
            ArrayList<String?>(listOf("com.android.vending", "com.google.android.feedback"))
        val installer = packageManager.getInstallerPackageName(packageName)
        val AppStoreDownload = installer != null && validInstallers.contains(installer)
        val prefs = getSharedPreferences("Contact_Manager_And_Backup", MODE_PRIVATE)
        // The flag is rewritten on every launch under APP_STORE_DOWNLOAD in the
        // Contact_Manager_And_Backup preferences, replacing the previous value.
        prefs.edit { putBoolean("APP_STORE_DOWNLOAD", AppStoreDownload) }

        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo

        // Only Wi-Fi or mobile data counts as online; any other active network type goes to the
        // no-internet branch.
        if (activeNetwork != null && (activeNetwork.type == ConnectivityManager.TYPE_WIFI || activeNetwork.type == ConnectivityManager.TYPE_MOBILE)){
            googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(applicationContext)
            googleMobileAdsConsentManager!!.gatherConsent(this@ActivitySplash,
                {
                    onConsentGatheringComplete()

                })

        }else{
            Snackbar.make(mBinding.noInternetTxt, "Please Check Internet Connection", Snackbar.LENGTH_LONG).show()
            // 8000 ms gives the user eight seconds to see the snackbar before the main screen
            // opens.
            Handler().postDelayed({ goToApp() }, 8000)
        }


    }

    private fun onConsentGatheringComplete() {
        // getAndSet returns the old value, so only the first call with ads allowed enters here. A
        // repeat call with ads allowed matches neither branch and schedules no navigation.
        if (googleMobileAdsConsentManager!!.canRequestAds && !isMobileAdsInitializeCalled.getAndSet(true)) {
            MobileAds.initialize(this) { }
            mFirebaseRemoteConfig!!.fetchAndActivate().addOnCompleteListener(this) {
                if (it.isSuccessful) {
                    wangweicontactmanager_googleads_ad_open =
                        mFirebaseRemoteConfig!!.getString("wangweicontactmanager_googleads_ad_open")

                    // An empty ad unit id from remote config skips ad loading, but navigation is
                    // still scheduled below.
                    if (!wangweicontactmanager_googleads_ad_open!!.equals("", ignoreCase = true)) {
                        if (ContactApplication.getAppStoreDownload(applicationContext)){
                                // Load a new app open ad when none is cached or the cached one is at least four hours old
                                if (appOpenAd == null || Date().time - app_loadTime >= 4 * 3600000) {
                                    fetchAd()
                                }

                                // Loads again with whatever loadCallback holds at this point; when
                                // fetchAd ran just above, that is the callback fetchAd installed.
                                AppOpenAd.load(this, wangweicontactmanager_googleads_ad_open!!, AdRequest.Builder().build(),
                                    loadCallback!!
                                )

                        }

                    }
                } else {
                    Toast.makeText(this@ActivitySplash, "Data Fetch Failed", Toast.LENGTH_LONG)
                        .show()
                }
                // Navigation is scheduled eight seconds after the fetch completes, whether or not
                // the fetch succeeded or an ad loaded.
                Handler().postDelayed({ goToApp() }, 8000)
            }

        } else if (!googleMobileAdsConsentManager!!.canRequestAds) {
            // Without ad consent, remote config and ad loading are skipped and the screen only
            // navigates after eight seconds.
            Handler().postDelayed({ goToApp() }, 8000)
        }
    }

    /**
     * Replaces the shared loadCallback with one that, on success, sets ad_load, caches the ad and
     * stamps app_loadTime with the current epoch milliseconds, which the four hour freshness check
     * compares against. Load failures are ignored, so any previously cached ad stays in place.
     */
    private fun fetchAd() {
        loadCallback= object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                ad_load = true
                appOpenAd = ad
                app_loadTime = Date().time
            }
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {}
        }
        AppOpenAd.load(
            this, wangweicontactmanager_googleads_ad_open!!, AdRequest.Builder().build(),
            loadCallback as AppOpenAd.AppOpenAdLoadCallback)
    }

    /**
     * Undoes both registrations made in onCreate, so the application and the process lifecycle
     * stop holding a reference to this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        application.unregisterActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    /**
     * This and the following lifecycle callbacks are all empty, so registering for them has no
     * effect beyond holding this activity.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

}
