package app.ratedialog

import android.content.Context
import android.graphics.Typeface
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import promo.MailHelper

class RateTextFormatter(private val mailHelper: MailHelper) {
    /**
     * Replace the emoticons with the relevant unicode characters.
     */
    fun applyEmoticons(rawText: String): String {
        // ":)" and ";)" keep their length (2 chars to 2). ":handOK:" shrinks from 8 chars to 2.
        return rawText
                .replace(":)", "\uD83D\uDE42")
                .replace(";)", "\uD83D\uDE09")
                .replace(":handOK:", "\uD83D\uDC4C")
    }

    /**
     * Hard replaces the hand-ok with an empty string.
     */
    fun stripHandOk(rawText: String): String {
        // Removes all 8 chars of each ":handOK:", shifting everything after it left.
        return rawText.replace(":handOK:", "")
    }

    /**
     * Formats an annotated string resource to be usable in the view: "bold" annotations become bold,
     * "link"/"mail" annotations become a clickable link that opens the feedback email.
     *
     * @param textResId The ID of the text to format
     * @param rateTextOtherTextView The text view on which the text with the support email will be shown
     * @param shouldRemoveHandOk Whether the hand-ok text should be removed instead of replacing the emoticons.
     *
     * @return The formatted text.
     */
    fun formatText(
            context: Context,
            rateTextOtherTextView: TextView,
            @StringRes textResId: Int,
            shouldRemoveHandOk: Boolean): SpannableString {
        // The resource must contain markup. A plain string resource is returned as a String, and
        // this cast throws.
        val text = context.getText(textResId) as SpannedString
        val annotations = text.getSpans(0, text.length, Annotation::class.java)
        val textToFormat = if (shouldRemoveHandOk) {
            // getString drops the annotations, so they are re-applied below from offsets in text.
            // Those offsets stay valid only if every ":handOK:" comes after the last annotation;
            // an end past the new length makes setSpan throw.
            stripHandOk(context.getString(textResId))
        } else {
            applyEmoticons(context.getString(textResId))
        }

        return SpannableString(textToFormat).apply {
            annotations.forEach { annotation ->
                if (annotation.key == "bold") {
                    val span = StyleSpan(Typeface.BOLD)

                    setSpan(
                            span,
                            text.getSpanStart(annotation),
                            text.getSpanEnd(annotation),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else if (annotation.key == "link" && annotation.value == "mail") {
                    // Clicks reach this span only if the TextView uses LinkMovementMethod, which
                    // the caller sets.
                    val span = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // Forces a redraw so updateDrawState re-runs with the new selection.
                            widget.invalidate()
                            mailHelper.sendFeedbackEmail()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            val selectionStart = rateTextOtherTextView.selectionStart
                            val selectionEnd = rateTextOtherTextView.selectionEnd

                            // The underline is dropped while the TextView's selection lies inside
                            // this link. LinkMovementMethod selects the link while it is pressed.
                            val isClicking = !(selectionStart >= text.getSpanStart(annotation) && selectionEnd <= text.getSpanEnd(annotation))

                            ds.isUnderlineText = isClicking
                        }
                    }

                    setSpan(
                            span,
                            text.getSpanStart(annotation),
                            text.getSpanEnd(annotation),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

}
