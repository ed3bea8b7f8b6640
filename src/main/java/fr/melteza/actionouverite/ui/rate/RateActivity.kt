/*
 * Hosts RateFragment in the container of a plain screen that can be opened from any activity
 * through start.
 */
package fr.melteza.actionouverite.ui.rate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import base.BaseActivity
import fr.melteza.actionouverite.enfants.R

class RateActivity : BaseActivity() {

    companion object {

        fun start(activity: Activity) {
            val intent = Intent(activity, RateActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rate)

        // On recreation the fragment manager restores the fragment it already holds, so a new one
        // is only added on first creation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, RateFragment.newInstance())
                .commit()
        }
    }

}
