/*
 * Checks that when the remote config fetch fails in the test environment, the app's remote config
 * helper answers each of its getters with its default value.
 */
package promo

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.waitFor
import testsupport.app

@RunWith(RobolectricTestRunner::class)
class RemoteConfigHelperTest {

    @Test
    fun defaultsAnswerWhenTheFetchFails() {
        val config = app.remoteConfig
        var called = false
        config.fetchRemoteConfig { called = true }
        // waitFor keeps idling the main looper until the fetch callback runs, since the fetch
        // completes off the test thread. It fails after 60 s.
        waitFor { called }
        // The failure status shows that the values checked below come from the defaults, not from
        // a fetched config.
        assertEquals(FirebaseRemoteConfig.LAST_FETCH_STATUS_FAILURE, FirebaseRemoteConfig.getInstance().info.lastFetchStatus)

        assertEquals(120L, config.getInterstitialCapping())
        assertEquals("tod_hot", config.getMenuCrossPromo())
        assertEquals(true, config.isRateAppDareEnabled())
        assertEquals("https://example.com/action-ou-verite-enfants", config.getFacebookShareDareUrl())
        assertEquals("https://example.com/action-ou-verite-enfants/twitter", config.getTwitterShareDareUrl())
        assertEquals("""{"enabled":false,"versionCode":30,"force_update":false}""", config.getUpdateReminder())
        assertEquals(true, config.getRateAppDareText().startsWith("Action : demande"))
        assertEquals("Viens jouer à Action ou Vérité Enfants avec moi !\nhttps://example.com/action-ou-verite-enfants",
            config.getShareText())
    }
}
