/*
 * Value holder tying an integer option type to an image and a name.
 */
package com.lee.module_base.api.bean.ferris

data class FerrisOptionsTypes(
    var optionType: Int,
    var optionTypeImage: String,
    var optionTypeName: String
)
