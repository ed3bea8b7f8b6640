/*
 * Defines an integer source whose companion object forwards nextInt to the instance returned by
 * sb.b_2.a.b().
 */
package app.random

import java.io.Serializable

abstract class DefaultRandom {
    abstract fun nextInt(): Int

    companion object DefaultImpl : DefaultRandom(), Serializable {
        private val defaultImpl : DefaultRandom = sb.b_2.a.b()

        override fun nextInt() : Int {
            return defaultImpl.nextInt()
        }

        /**
         * Serialization writes SerializedForm, whose readResolve returns the companion, so
         * deserializing yields the same singleton.
         */
        private fun writeReplace() : Any {
            return SerializedForm
        }

        private object SerializedForm : Serializable {
            private const val serialVersionUID : Long = 0
            private fun readResolve() : Any {
                return DefaultImpl
            }
        }
    }
}
