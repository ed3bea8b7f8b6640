package util

import android.view.View
import android.view.animation.Animation

/** Makes the view visible and starts [animation] on it. */
fun View.showWithAnimation(animation: Animation) {
    visibility = View.VISIBLE
    startAnimation(animation)
}

/** Starts [animation] on the view and makes the view GONE when it ends. */
fun View.hideWithAnimation(animation: Animation) {
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animation) {}
    })
    startAnimation(animation)
}
