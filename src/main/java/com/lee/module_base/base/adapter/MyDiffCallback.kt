/*
 * Diff callback for microphone-slot lists. It matches slots by mic number and compares their
 * contents with equals.
 */
package com.lee.module_base.base.adapter

import com.chad.library.adapter.base.diff.BaseQuickDiffCallback
import com.lee.module_base.api.bean.room.MicInfo

class MyDiffCallback(list: List<MicInfo>?) : BaseQuickDiffCallback<MicInfo>(list) {
    override fun areItemsTheSame(oldItem: MicInfo, newItem: MicInfo): Boolean {
        // Two items are the same slot when their micNumber matches, even if other fields differ.
        return oldItem.micNumber == newItem.micNumber
    }

    override fun areContentsTheSame(oldItem: MicInfo, newItem: MicInfo): Boolean {
        return oldItem == newItem
    }
}
