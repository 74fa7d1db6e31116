/*
 * Shows two tabs, followed rooms and joined rooms, in a view pager linked to a SmartTabLayout. It
 * opens on the first tab unless the launch intent's isFollow extra is false or missing, in which
 * case it opens on the second.
 */
package com.fenmelor.user.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.fenmelor.R
import com.fenmelor.room.R as RoomR
import com.fenmelor.databinding.ActivityRelatedBinding
import com.fenmelor.home.fragment.FollowedFragment
import com.fenmelor.home.fragment.JoinedFragment
import com.fenmelor.user.viewmodel.UserProfileViewModel
import com.lee.module_base.base.activity.BaseVMActivity
import com.lee.module_base.base.custom.BaseToolBar
import com.lee.module_base.base.fragment.BaseFragment
import com.lee.module_base.view.RtlViewPager
import com.ogaclejapan.smarttablayout.SmartTabLayout

class FollowActivity : BaseVMActivity<UserProfileViewModel, ActivityRelatedBinding>() {

    var version = 0L
    var isFollow = true

    override fun getLayoutId(): Int = 2131558523

    override fun initData(bundle: Bundle?) {
        // The extra defaults to false, so a launch without it opens the joined tab, even though
        // the field itself starts as true.
        isFollow = intent.getBooleanExtra("isFollow",false)
    }

    override fun processLogic() {
        initViewPage()
    }

    private fun initViewPage() {
        findViewById<BaseToolBar>(R.id.toolbar).setTitle(RoomR.string.related)

        val fragments: List<BaseFragment> = listOf(
            FollowedFragment.newInstance(),
            JoinedFragment.newInstance()
        )

        // titles lines up with fragments by index: position 0 is followed and position 1 is
        // joined.
        val titles: List<String> = listOf(
            getString(RoomR.string.followed_room),
            getString(RoomR.string.joined_room)
        )

        findViewById<RtlViewPager>(R.id.view_pager)?.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int = fragments.size
            override fun getItem(i: Int): Fragment = fragments[i]
            override fun getPageTitle(position: Int): CharSequence? = titles[position]
        }
        findViewById<SmartTabLayout>(R.id.tablayout).setViewPager(findViewById<RtlViewPager>(R.id.view_pager))
        // Index 1 is the joined-rooms page, selected when isFollow is false.
        if (!isFollow){
            findViewById<RtlViewPager>(R.id.view_pager).setCurrentItem(1)
        }
    }


}
