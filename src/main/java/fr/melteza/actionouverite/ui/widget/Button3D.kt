/*
 * A button that looks pressed by moving its content down. A depth of 3dp is given to the bottom
 * padding when the button is at rest and to the top padding when it is pressed or selected. The
 * total vertical padding stays equal to depth, so the height does not change.
 */
package fr.melteza.actionouverite.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatButton

class Button3D(context: Context, attrs: AttributeSet) : AppCompatButton(context, attrs) {

    private var depth = 0

    init {
        initPadding()
    }

    /**
     * Converts dp to px with the display density. For example, 3dp at density 2.0 gives 6px, and
     * toInt truncates any fraction.
     */
    private fun dpToPx(dp: Int, context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    private fun initPadding() {
        depth = dpToPx(3, context)
        // Replaces any top and bottom padding set in XML. The left and right padding are kept.
        setPadding(paddingLeft, 0, paddingRight, depth)
    }

    /**
     * Called on every drawable state change, such as a press or release, so the padding swap
     * follows the touch.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()

        if (isPressed || isSelected) {
            setPadding(paddingLeft, depth, paddingRight, 0)
        } else {
            setPadding(paddingLeft, 0, paddingRight, depth)
        }
    }

    companion object
}
