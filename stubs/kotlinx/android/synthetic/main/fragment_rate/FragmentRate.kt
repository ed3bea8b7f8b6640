// Stand-in for the accessors that the retired kotlin-android-extensions plugin generated for layout fragment_rate
package kotlinx.android.synthetic.main.fragment_rate

import android.widget.TextView
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.ui.base.BaseFragment
import fr.melteza.actionouverite.ui.widget.Button3D

// rate_button and rate_text_other are non-null: RateFragment calls a member on the first and
// passes the second where a TextView is required. Both need the fragment's view.

val BaseFragment.rate_button: Button3D get() = findCachedView(R.id.rate_button) as Button3D

val BaseFragment.rate_text_line1: TextView? get() = findCachedView(R.id.rate_text_line1) as TextView?

val BaseFragment.rate_text_other: TextView get() = findCachedView(R.id.rate_text_other) as TextView
