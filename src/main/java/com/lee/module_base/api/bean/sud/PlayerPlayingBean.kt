package com.lee.module_base.api.bean.sud

import tech.sud.mgp.SudMGPWrapper.state.SudMGPMGState

/**
 * 界面用户状态bean
 */
data class PlayerPlayingBean(var userId:String,var model:SudMGPMGState.MGCommonPlayerPlaying)
