/*
 * Enumerates share targets, each bundling an icon drawable, a title string and a tint color
 * resource.
 */
package fr.melteza.actionouverite.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fr.melteza.actionouverite.enfants.R

enum class ShareType(@param:DrawableRes val iconResId: Int, @param:StringRes val titleResId: Int, @param:ColorRes val iconTintColorId: Int) {
    TWITTER(R.drawable.ic_twitter_white_24dp, R.string.share_twitter, R.color.twitter),
    FACEBOOK(R.drawable.ic_facebook_white_24dp, R.string.share_facebook, R.color.facebook),
    MESSENGER(R.drawable.ic_messenger_white_24dp, R.string.share_messenger, R.color.messenger),
    /**
     * The generic chooser uses the app accent color rather than a brand color.
     */
    CHOOSER(R.drawable.ic_share_white_24dp, R.string.share_chooser, R.color.colorAccent)
}
