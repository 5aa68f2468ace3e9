/*
 * Drives HostActivity under Robolectric through each way the app can start: deep links to a place,
 * the first-run walkthrough, the auth screen, the sign-in-needed dialog, and the foreground and
 * background log lines. Each test launches the activity through the base class. It then checks
 * where the app landed by reading the current navigation destination, the bottom bar's visibility
 * and which menu items the bar holds. Clicks go through tap, which idles the main looper
 * afterwards so navigation has finished before the next assertion.
 */
package me.besti.bestiapp

import android.content.ComponentCallbacks2
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import me.besti.bestiapp.ui.host.HostActivity
import me.besti.bestiapp.utils.MyApplication
import me.besti.bestiapp.utils.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

class StartJobTest : AppTest() {
    /**
     * The id of the destination shown now; the !! throws if the controller has no current
     * destination yet.
     */
    private fun HostActivity.at() = nav().currentDestination!!.id
    private fun HostActivity.bar() = findViewById<View>(R.id.bottomBar)
    /**
     * Clicking alone only queues the navigation; the idle that follows runs it, so callers can
     * assert on at() straight away.
     */
    private fun HostActivity.tap(id: Int) { findViewById<View>(id).performClick(); idle() }
    /** Runs the main looper until [done] holds (the place is read on an IO thread). */
    private fun waitFor(done: () -> Boolean) { repeat(300) { idle(); if (done()) return; Thread.sleep(10) } }
    /** The place name on the details screen, once its posts have loaded too. */
    private fun HostActivity.detailsName(): String {
        // The posts list gets its adapter once loading is done, so a non-null adapter marks the
        // screen as filled. After 300 rounds of 10 ms, waitFor returns without failing, and the
        // name is read as it stands.
        waitFor { findViewById<RecyclerView>(R.id.merchant_post_recycler).adapter != null }
        return findViewById<TextView>(R.id.name_of_place_detail_screen).text.toString()
    }
    /**
     * The path is appended as given, so "/explore/" yields an explore link whose id part is empty.
     */
    private fun link(path: String) = Intent(Intent.ACTION_VIEW, Uri.parse("https://placeapp.example$path"))

    @Test
    fun exploreLinkOpensThatPlaceOverLanding() {
        // Two places, so the name check shows the link opened the place whose id it carries, not
        // simply the first one stored.
        place("Cafe Uno", 52.0, 4.0)
        val id = place("Bar Due", 52.1, 4.1)
        val a = launch(link("/explore/$id"))
        assertEquals(R.id.detailsFragment, a.at())
        assertEquals("Bar Due", a.detailsName())
        // The details screen hides the bottom bar.
        assertEquals(View.GONE, a.bar().visibility)
        // Going back lands on landing, which shows the link pushed details on top of the start
        // screen instead of replacing it; the bar shows again there.
        a.nav().popBackStack(); idle()
        assertEquals(R.id.landingFragment, a.at())
        assertEquals(View.VISIBLE, a.bar().visibility)
    }

    @Test
    fun startScreenFollowsWalkthroughAuthAndVerification() {
        // Signed out: landing with the signed-out menu; a link without an id or to another path stays there.
        for (path in listOf("/explore/", "/post/abc")) {
            val a = launch(link(path))
            assertEquals(R.id.landingFragment, a.at())
            // The signed-out menu is recognised by item ids: the bar holds the auth entry and has
            // no profile entry.
            assertNotNull(a.bar().findViewById(R.id.authFragment))
            assertNull(a.bar().findViewById(R.id.profileFragment))
        }
        // First run ignores the link.
        val id = place("Cafe Uno", 52.0, 4.0)
        // With firstRun the walkthrough flag is still unset, as the onboarding test checks, so
        // onboarding takes precedence over the deep link.
        assertEquals(R.id.onBoarding, launch(link("/explore/$id"), firstRun = true).at())
        // Signed in, unverified: email verification, link ignored, bar hidden.
        auth.registerAccount("bo@example.com", "secret12")
        // registerAccount leaves the email unverified, and the idle lets the sign-in task complete
        // before the next launch.
        auth.signInWithEmailAndPassword("bo@example.com", "secret12"); idle()
        launch(link("/explore/$id")).let { assertEquals(R.id.emailVerifyFragment, it.at()); assertEquals(View.GONE, it.bar().visibility) }
        // Signed in and verified: the link opens over landing; the signed-in menu and the user's profile.
        signedInUser()
        val a = launch(link("/explore/$id"))
        // Cafe Uno is the place the link's id names, and the name is read only once its posts have
        // loaded.
        assertEquals("Cafe Uno", a.detailsName())
        a.nav().popBackStack(); idle()
        assertEquals(R.id.landingFragment, a.at())
        assertNotNull(a.bar().findViewById(R.id.profileFragment))
        assertNull(a.bar().findViewById(R.id.authFragment))
        // The launch must also publish the signed-in user on MyApplication.currentUser, with the
        // name given by signedInUser.
        assertEquals("Ana", MyApplication.currentUser.value!!.name)
    }

    @Test
    fun onboardingShowsFiveSlidesAndLastButtonOpensAuth() {
        val a = launch(firstRun = true)
        assertEquals(R.id.onBoarding, a.at())
        assertEquals(View.GONE, a.bar().visibility)
        val pager = a.findViewById<ViewPager2>(R.id.viewPager2)
        // The pager adapter and the tab indicator must both count the same five slides.
        assertEquals(5, pager.adapter!!.itemCount)
        assertEquals(5, a.findViewById<TabLayout>(R.id.indicator).tabCount)
        val button = a.findViewById<View>(R.id.btnContinue)
        assertEquals(View.GONE, button.visibility)
        pager.currentItem = 3; idle()
        // Continue stays hidden on slide index 3, the one just before the last, and appears only
        // on index 4.
        assertEquals(View.GONE, button.visibility)
        pager.currentItem = 4; idle()
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals(4, a.findViewById<TabLayout>(R.id.indicator).selectedTabPosition)
        // Reaching the last slide does not set the walkthrough flag; only the tap on Continue
        // does.
        assertEquals(false, Prefs.getInstance(app)!!.hasCompletedWalkthrough)
        a.tap(R.id.btnContinue)
        assertEquals(R.id.authFragment, a.at())
        assertEquals(true, Prefs.getInstance(app)!!.hasCompletedWalkthrough)
        // The next start skips the walkthrough.
        assertEquals(R.id.landingFragment, Robolectric.buildActivity(HostActivity::class.java).setup().get().also { idle() }.at())
    }

    @Test
    fun authScreenOpensLoginSignUpAndExplore() {
        val a = launch()
        a.tap(R.id.authFragment)
        assertEquals(R.id.authFragment, a.at())
        assertEquals(View.GONE, a.bar().visibility)
        a.tap(R.id.btnLogin)
        assertEquals(R.id.loginFragment, a.at())
        assertEquals(View.GONE, a.bar().visibility)
        // Back returns to the auth screen, where the sign-up button is looked up next.
        a.onBackPressed(); idle()
        a.tap(R.id.btnSignup)
        assertEquals(R.id.signUpFragment, a.at())
        assertEquals(View.GONE, a.bar().visibility)
        a.onBackPressed(); idle()
        a.tap(R.id.btnExplore)
        assertEquals(R.id.landingFragment, a.at())
        assertEquals(View.VISIBLE, a.bar().visibility)
    }

    @Test
    fun authNeededDialogNoClosesYesOpensAuth() {
        val a = launch()
        // While signed out, the new-place button opens a dialog destination instead of the add
        // screen.
        a.tap(R.id.newPlaceOpenBtn)
        assertEquals(R.id.viewDialog, a.at())
        // Robolectric keeps the most recently shown dialog, so the second tap's new dialog is the
        // one whose OK is clicked below.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btnNo).performClick(); idle()
        assertFalse(dialog.isShowing)
        // No both dismisses the dialog and pops its destination, leaving landing on top.
        assertEquals(R.id.landingFragment, a.at())
        a.tap(R.id.newPlaceOpenBtn)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick(); idle()
        assertEquals(R.id.authFragment, a.at())
    }

    @Test
    fun appLogsForegroundAndBackgroundOnce() {
        // Messages logged under that tag, in the order they were written.
        fun logs() = ShadowLog.getLogsForTag("").map { it.msg }
        val c = Robolectric.buildActivity(HostActivity::class.java).setup(); idle()
        assertEquals(listOf("App in foreground"), logs())
        // Another trim level or a second resume while in the foreground changes nothing.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW)
        c.pause().resume()
        assertEquals(listOf("App in foreground"), logs())
        // The background line appears only after the app is stopped and receives
        // TRIM_MEMORY_UI_HIDDEN; after the next resume the list holds exactly three lines.
        c.pause().stop()
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        c.restart().start().resume()
        assertEquals(listOf("App in foreground", "App in background", "App in foreground"), logs())
    }
}
