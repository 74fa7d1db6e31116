package com.fenmelor.user.view

/**
 * Told when the user taps the sale dialog's buy button, after the dialog has sent the user to the
 * wallet.
 */
fun interface FirstRechargeListener {
    fun onClick()
}
