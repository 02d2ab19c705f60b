/*
 * Checks the splash and main screens under Robolectric with one seeded contact, driving time
 * through the main looper clock. The splash tests advance the clock past the splash delay and read
 * the next started activity. The main screen tests build the activity through main(), tap its
 * buttons and inspect the intents it starts, the dialogs it shows and whether it finishes. Between
 * taps the clock is moved two seconds so that each tap gets past the screen's guard against quick
 * repeated taps.
 */
package wangwei.contactmanager.contactbackup.developers

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import java.util.concurrent.TimeUnit

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

import wangwei.contactmanager.contactbackup.developers.Activity.ActivityContactInformationList
import wangwei.contactmanager.contactbackup.developers.Activity.ActivityDuplicateContactRemover
import wangwei.contactmanager.contactbackup.developers.Activity.ActivityMain
import wangwei.contactmanager.contactbackup.developers.Activity.ActivitySplash
import wangwei.contactmanager.contactbackup.developers.Util.Const

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Before
    fun setUp() {
        TestSupport.setUp()
        TestSupport.seed("Anna", "555 0101")
    }

    // Past the main screen's guard against quick repeated taps
    private fun main(): ActivityMain {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        return Robolectric.buildActivity(ActivityMain::class.java).setup().get()
    }

    @Test
    fun splashLoadsTheContactsAndOpensTheMainScreenAfterItsDelay() {
        Robolectric.buildActivity(ActivitySplash::class.java).setup()
        // Seven seconds is not yet enough for the splash to open the main screen; nine in all is.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS)
        assertNull(shadowOf(TestSupport.app).nextStartedActivity)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(ActivityMain::class.java.name, shadowOf(TestSupport.app).nextStartedActivity.component!!.className)
        // The splash has loaded the one seeded contact into the shared list in Const.
        assertEquals(1, Const.staticContactList.size)
    }

    @Test
    fun splashWithoutNetworkSaysSoAndStillOpensTheMainScreen() {
        // No active network is reported, which the splash treats as being offline.
        shadowOf(TestSupport.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(TestSupport.texts(splash.window.decorView).contains("Please Check Internet Connection"))
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS)
        assertEquals(ActivityMain::class.java.name, shadowOf(TestSupport.app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aButtonOpensItsScreenOnlyWhenItsPermissionsAreGranted() {
        val main = main()
        main.mBinding.ImgContactInformation.performClick()
        ShadowLooper.idleMainLooper()
        // With all permissions granted, the tap opens the information list directly.
        assertEquals(ActivityContactInformationList::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        shadowOf(TestSupport.app).denyPermissions(android.Manifest.permission.READ_CONTACTS)
        // Moves the clock past the repeated-tap guard so the second tap is handled.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        main.mBinding.ImgContactInformation.performClick()
        val request = shadowOf(main).lastRequestedPermission
        // Answers the screen's own permission request, denying only READ_CONTACTS and granting the
        // rest.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            request.requestedPermissions.map { if (it == android.Manifest.permission.READ_CONTACTS) PackageManager.PERMISSION_DENIED else PackageManager.PERMISSION_GRANTED }.toIntArray())
        ShadowLooper.idleMainLooper()
        // Each read of nextStartedActivity consumes that intent, so the first read is the
        // permission request itself and the null after it shows that the information list was not
        // opened.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).nextStartedActivity.action)
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun theDuplicateRemoverShowsTheAdLoadingDialogEveryThirdOpening() {
        // The opening count lives in Const, outside the activity, so it is reset to zero to make
        // the third tap the one that differs.
        Const.mCountDuplicate = 0
        val main = main()
        repeat(3) {
            main.mBinding.ImgDuplicateContactRemover.performClick()
            ShadowLooper.idleMainLooper()
            val opened = shadowOf(main).nextStartedActivity
            // The first two taps open the remover at once; the third opens nothing straight away.
            if (it < 2) assertEquals(ActivityDuplicateContactRemover::class.java.name, opened.component!!.className)
            else assertNull(opened)
            // Lets the delayed opening after the third tap run, and clears the repeated-tap guard
            // before the next tap.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        }
        assertEquals(ActivityDuplicateContactRemover::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // By the time the remover has been opened, the loading dialog is no longer showing.
        assertTrue(!ContactApplication.dialog_progress!!.isShowing)
    }

    @Test
    fun rateShareAndPolicyOpenTheirPages() {
        val main = main()
        main.mBinding.ImgAppRate.performClick()
        // Rate opens the store page for this build's application id.
        assertEquals("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID, shadowOf(main).nextStartedActivity.dataString)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        main.mBinding.ImgAppShare.performClick()
        // Share puts a text that ends with the store link into EXTRA_TEXT.
        assertTrue(shadowOf(main).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=" + BuildConfig.APPLICATION_ID))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        main.mBinding.ImgAppPolicy.performClick()
        assertEquals(ContactApplication.wangweicontactmanager_apps_privacy, shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun backAsksBeforeLeavingAndYesFinishes() {
        val main = main()
        // Back goes through the dispatcher, and the screen answers with a dialog rather than
        // finishing.
        main.onBackPressedDispatcher.onBackPressed()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        // No leaves the screen running.
        dialog.findViewById<View>(R.id.ImgNo).performClick()
        assertTrue(!main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ImgYes).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun importHandsThePickedFileToTheSystemAsVCard() {
        val main = main()
        main.mBinding.ImgImportContacts.performClick()
        ShadowLooper.idleMainLooper()
        val picker = shadowOf(main).nextStartedActivityForResult
        // The picker is wrapped in a chooser, and the open-document intent sits in its
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        val file = Uri.parse("content://documents/contacts.vcf")
        // Returns a vCard file to the screen as if the user had picked it.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(file))
        val view = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(file, view.data)
        // The picked uri is passed on unchanged, in a view intent typed as a vCard.
        assertEquals("text/x-vcard", view.type)
    }
}
