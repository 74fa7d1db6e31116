/*
 * Mutable bet snapshot whose list starts null and rounds start at -1.
 */
package com.lee.module_base.api.bean.ferris

class FerrisBetSave {
    var betList: List<String>? = null
    var rounds: Int = -1
}
