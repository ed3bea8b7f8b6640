package base

import android.os.Bundle
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import di.Injector
import fr.melteza.actionouverite.enfants.R

abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected fields must be set before anything in onCreate reads them.
        Injector.inject(this)
        super.onCreate(savedInstanceState)
    }

    /** Uses the layout's custom_toolbar as action bar with an up arrow, showing [title] in toolbar_title. */
    fun setToolbarTitle(title: String) {
        setSupportActionBar(findViewById<Toolbar>(R.id.custom_toolbar))
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }

        findViewById<TextView>(R.id.toolbar_title).text = title
    }

    fun setToolbarTitleRes(@StringRes titleRes: Int) {
        setToolbarTitle(getString(titleRes))
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
