package promo

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import fr.melteza.actionouverite.App
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPausedLooper

@RunWith(RobolectricTestRunner::class)
class RemoteConfigHelperTest {

    @Test
    fun defaultsAnswerWhenTheFetchFails() {
        val config = (RuntimeEnvironment.getApplication() as App).remoteConfig
        var called = false
        config.fetchRemoteConfig { called = true }
        val looper = shadowOf(Looper.getMainLooper()) as ShadowPausedLooper
        for (i in 1..600) { looper.idle(); if (called) break; looper.poll(100) }
        assertEquals(true, called)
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
