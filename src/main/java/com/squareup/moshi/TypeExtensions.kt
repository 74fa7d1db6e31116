package com.squareup.moshi

import java.lang.reflect.Type

/**
 * Returns the Java [Class] underlying `this`.
 */
val Type.rawType: Class<*> get() = Types.getRawType(this)
