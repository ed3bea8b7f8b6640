package chooser

sealed class CategoryChooserEvent {
    /** The rate dialog is due. */
    object ShowRate : CategoryChooserEvent()
}
