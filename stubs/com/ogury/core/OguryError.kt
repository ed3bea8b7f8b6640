// Stand-in for the Ogury SDK's OguryError (com.ogury.core), which is not served: an error with a
// message, as the consent listener receives it.
package com.ogury.core

class OguryError(val message: String)
