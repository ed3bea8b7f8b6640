// Stand-in for the accessors that the retired kotlin-android-extensions plugin generated for layout fragment_rate_app
package kotlinx.android.synthetic.main.fragment_rate_app

import android.view.View
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.ui.common.BottomSheetRate

// Non-null: BottomSheetRate calls members on both directly, from onViewCreated (its view exists).

val BottomSheetRate.no_button: View get() = requireView().findViewById(R.id.no_button)

val BottomSheetRate.rate_button: View get() = requireView().findViewById(R.id.rate_button)
