/*
 * Sets up app-wide services when the process starts: Mobile Ads, MultiDex, and Firebase Remote
 * Config with XML defaults and a one-hour minimum fetch interval. After an async
 * fetch-and-activate succeeds, it copies two ad unit values and a privacy value into companion
 * fields that other code reads statically. The companion also reads a saved Play Store install
 * flag and opens the store page.
 */
package wangwei.contactmanager.contactbackup.developers

import android.app.Activity
import android.app.Application
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.multidex.MultiDex

import com.google.android.gms.ads.MobileAds
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

import okio.SegmentPool

class ContactApplication : Application() {

    /**
     * Null until onCreate assigns the application context.
     */
    var context: Context?= null
    val APP_START_KEY: String = "contact_app"

    companion object{
        /**
         * These three fields stay null until the first successful fetch, so readers must handle
         * null.
         */
        var wangweicontactmanager_googleads_interstitial: String? = null
        var wangweicontactmanager_googleads_banner: String? = null
        var wangweicontactmanager_apps_privacy: String? = null
        var dialog_progress: ProgressDialog? = null

        // Whether the app was installed from the Play Store (saved by the splash screen)
        fun getAppStoreDownload(context: Context): Boolean =
            context.getSharedPreferences("Contact_Manager_And_Backup", MODE_PRIVATE).getBoolean("APP_STORE_DOWNLOAD", false)

        // Opens the app's Play Store page to rate it
        fun wangWeiAppRate(activity: Activity) {
            // The package name is appended to the link prefix, so the page opened is this app's
            // own listing.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(SegmentPool.SHARE_APP_LINK_URL + activity.packageName)))
        }
    }

    var mFirebaseRemoteConfig: FirebaseRemoteConfig? = null

    override fun onCreate() {
        super.onCreate()

        MobileAds.initialize(this) { }

        context = this.applicationContext
        MultiDex.install(this)

        //Firebase Remote Config Data Fetch
        mFirebaseRemoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // 3600 seconds means fetches within an hour of the last one are served from cache.
            this.minimumFetchIntervalInSeconds = 3600
        }
        mFirebaseRemoteConfig!!.setConfigSettingsAsync(configSettings)
        mFirebaseRemoteConfig!!.setDefaultsAsync(R.xml.remote_config_defaults)
        mFirebaseRemoteConfig!!.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
            }

            override fun onError(error: FirebaseRemoteConfigException) {
            }
        })
        // If the fetch fails, the fields keep their previous values, which are null on a fresh
        // start.
        mFirebaseRemoteConfig!!.fetchAndActivate().addOnCompleteListener { task ->
            // Copy the fetched ad and privacy settings into the shared fields
            if (task.isSuccessful) {
                wangweicontactmanager_googleads_interstitial =
                    mFirebaseRemoteConfig!!.getString("wangweicontactmanager_googleads_interstitial")
                wangweicontactmanager_googleads_banner =
                    mFirebaseRemoteConfig!!.getString("wangweicontactmanager_googleads_banner")
                wangweicontactmanager_apps_privacy =
                    mFirebaseRemoteConfig!!.getString("wangweicontactmanager_apps_privacy")
            }
        }
    }

    /**
     * This runs before onCreate, so MultiDex is installed before other app code loads classes.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this);
    }

}
