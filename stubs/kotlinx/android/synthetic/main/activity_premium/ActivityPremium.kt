// Stand-in for the accessors that the retired kotlin-android-extensions plugin generated for layout activity_premium
package kotlinx.android.synthetic.main.activity_premium

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import fr.melteza.actionouverite.enfants.R

val Activity.buyPremiumButton: Button get() = findViewById(R.id.buyPremiumButton)

val Activity.premiumPurchasedTextView: TextView get() = findViewById(R.id.premiumPurchasedTextView)

val Activity.mockPurchaseButton: Button get() = findViewById(R.id.mockPurchaseButton)
