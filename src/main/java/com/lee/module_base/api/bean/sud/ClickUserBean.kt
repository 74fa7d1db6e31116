/*
 * Pairs a user id with a SudMGP player-icon click state object.
 */
package com.lee.module_base.api.bean.sud

import tech.sud.mgp.SudMGPWrapper.state.SudMGPMGState

data class ClickUserBean(
    var userId: String,
    var model: SudMGPMGState.MGCommonSelfClickGamePlayerIcon
)
