/*
 * Exception caught around camera open and preview calls.
 */
package com.sysadex.videolibrary.base.utils.cameras

class NoCameraException : Exception{
    constructor() : super() {

    }
    constructor(msg:String) : super(msg)
}
