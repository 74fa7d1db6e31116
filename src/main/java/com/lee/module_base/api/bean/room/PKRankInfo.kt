/*
 * Holds a mutable score and a nullable, mutable list of rank users.
 */
package com.lee.module_base.api.bean.room

data class PKRankInfo constructor(var score: Int, var rankUsers:List<PkRankUserBean>?){

}
