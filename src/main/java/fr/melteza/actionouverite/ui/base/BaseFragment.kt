/*
 * Base for injected fragments that gives subclasses a toolbar title helper and a per-fragment
 * cache of views looked up by id. setToolbarTitle finds the toolbar and title views through
 * findCachedView, and onDestroyView empties the cache so views from a destroyed hierarchy are
 * never handed back.
 */
package fr.melteza.actionouverite.ui.base

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import dagger.android.support.DaggerFragment
import fr.melteza.actionouverite.enfants.R
import java.util.HashMap

abstract class BaseFragment : DaggerFragment() {

    /**
     * Needs a created view holding custom_toolbar and toolbar_title, and a host that is an
     * AppCompatActivity.
     */
    protected fun setToolbarTitle(title: String) {
        (requireActivity() as AppCompatActivity).setSupportActionBar(findCachedView(R.id.custom_toolbar) as Toolbar)
        (requireActivity() as AppCompatActivity).supportActionBar?.run {
            // The built-in title is hidden so only toolbar_title shows the text, while the up
            // arrow stays enabled.
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }

        val titleTextView = findCachedView(R.id.toolbar_title) as TextView
        titleTextView.text = title
    }

    protected fun setToolbarTitleRes(@StringRes titleRes: Int) {
        setToolbarTitle(getString(titleRes))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    // Views looked up on the fragment's root view are cached by id

    private var viewCache: HashMap<Int, View?>? = null
    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A null entry triggers a fresh lookup, so an id that was not found is retried on the next
        // call.
        var view = viewCache!![viewId]
        if (view == null) {
            // Before the view exists nothing is cached and null is returned.
            val rootView = this.view ?: return null
            view = rootView.findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }

    fun clearViewCache() {
        viewCache?.clear()
    }
}
