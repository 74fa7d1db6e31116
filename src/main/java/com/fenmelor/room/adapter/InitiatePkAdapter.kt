/*
 * Binds RoomVideoFriendBean rows to an item layout for starting a PK or inviting a user to
 * broadcast. The invite button's text, background and enabled state come from the bean's videoLive
 * and pkStateBean fields and from the isSearch flag. Ids of invited users live in addIds:
 * initAddIds loads them from SPUtils under "initiate_pk_ids", and setAddUserid extends the list,
 * writes it back and redraws every row. Call initAddIds before binding so that users invited
 * earlier already show as invited. Clicks on the invite button and the head image are registered
 * on each holder for the host to handle.
 */
package com.fenmelor.room.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.fenmelor.R.id
import com.fenmelor.databinding.ItemInitiatePkBinding
import com.fenmelor.room.R
import com.fenmelor.widget.ShapeIDTextView
import com.google.gson.reflect.TypeToken
import com.lee.module_base.api.bean.room.RoomVideoFriendBean
import com.lee.module_base.base.adapter.BaseBindingAdapter
import com.lee.module_base.ext.gone
import com.lee.module_base.ext.visible
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.GsonUtil
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.SPUtils
import com.lee.module_base.widget.NikeNameTextView
import com.lee.module_base.widget.SexAgeView
import com.lee.module_base.widget.UserHeadImage

class InitiatePkAdapter(private val isSearch: Boolean) :
    BaseBindingAdapter<RoomVideoFriendBean, ItemInitiatePkBinding>(R.layout.item_initiate_pk) {

    /**
     * This list is only read for rows whose videoLive is not 1 while isSearch is false. initAddIds
     * replaces the whole list, so any ids added before it runs are dropped.
     */
    var addIds = mutableListOf<Int>()

    override val inflate: (
        LayoutInflater,
        ViewGroup,
        Boolean
    ) -> ItemInitiatePkBinding
        get() = { inflate, parent, attach ->
            ItemInitiatePkBinding.inflate(inflate, parent, attach)
        }

    /**
     * When nothing is stored, the string is empty and addIds keeps its current contents.
     */
    fun initAddIds() {
        val str = SPUtils.getInstance().getString("initiate_pk_ids")
        if (str.isNotEmpty()) {
            val typeToken = object : TypeToken<List<Int>>() {}.type
            addIds = GsonUtil.getBean(str, typeToken)
        }
    }

    /**
     * The whole list is saved as JSON under the same key that initAddIds reads. Redrawing every
     * row then flips the matching row to its invited state. Adding the same id twice stores it
     * twice, and contains still reports it as invited.
     */
    fun setAddUserid(userid: Int) {
        addIds.add(userid)
        val json = GsonUtil.toJson(addIds)
        SPUtils.getInstance().put("initiate_pk_ids", json)
        notifyDataSetChanged()
    }

    override fun convert(
        helper: BaseBindingHolder<ItemInitiatePkBinding>,
        bean: RoomVideoFriendBean?
    ) {
        val viewBinding = helper.viewBinding
        bean?.also {
            // headPic is copied into the dress bean before that bean is handed to the head image
            // and the name view, so both get the picture. If dressBean is null, nothing is copied.
            bean.dressBean?.headPicImage = bean.headPic
            viewBinding.root.findViewById<UserHeadImage>(id.userHeadImage).headData = bean.dressBean
            viewBinding.root.findViewById<NikeNameTextView>(id.name).text =
                bean.nickName
            viewBinding.root.findViewById<NikeNameTextView>(id.name).setColor(Color.parseColor("#000000"))
            viewBinding.root.findViewById<NikeNameTextView>(id.name).dressBean = bean.dressBean
            viewBinding.root.findViewById<TextView>(id.tv_roomUserCount).text =
                bean.roomUserCount.toString()

            //当comsurfing长度大于0并且长度小于7或者包含有字母，不显示id
            if (bean.comSurfing.isNotEmpty() &&
                (bean.comSurfing.length < 7 || AppUtils.judgeContainsLetter(bean.comSurfing))
            ) {
                viewBinding.root.findViewById<ImageView>(id.iv_id).gone()
            } else {
                // An empty comSurfing also lands here, because the first test fails. For example,
                // "12345" (length 5) hides the icon, while "1234567" shows it.
                viewBinding.root.findViewById<ImageView>(id.iv_id).visible()
            }

            // These three lines reset the row to a visible, enabled invite button with not_video
            // hidden. Recycled holders may still carry a gone or disabled state from an earlier
            // row, and the branches below only change what differs.
            viewBinding.root.findViewById<LinearLayoutCompat>(id.invite).visible()
            viewBinding.root.findViewById<LinearLayoutCompat>(id.invite).isEnabled = true
            viewBinding.root.findViewById<TextView>(id.not_video).gone()
            // A live user's button stays enabled in both cases: a red frame with "busy" text while
            // pkStateBean exists, otherwise a green frame with the PK invite text.
            if (bean.videoLive == 1) {
                bean.pkStateBean?.also {
                    //pk中
                    viewBinding.root.findViewById<LinearLayoutCompat>(id.invite).background =
                        mContext.getDrawable(R.drawable.frame_fb7979)
                    viewBinding.root.findViewById<TextView>(id.approved).text =
                        ResourceHelper.getString(R.string.busy_in_pk)
                } ?: let {
                    //没有PK访问
                    viewBinding.root.findViewById<LinearLayoutCompat>(id.invite).background =
                        mContext.getDrawable(R.drawable.frame_95cc5a)
                    viewBinding.root.findViewById<TextView>(id.approved).text =
                        ResourceHelper.getString(R.string.invite_pk)
                }
            } else {
                //搜索页显示该用户没有开启视频直播
                if (isSearch) {
                    // A non-live user in search mode gets only the not_video label and no invite
                    // button.
                    viewBinding.root.findViewById<LinearLayoutCompat>(id.invite).gone()
                    viewBinding.root.findViewById<TextView>(id.not_video).visible()
                } else {
                    // An invited id gets the invited text, a disabled button and a grey frame. Any
                    // other id gets the broadcast-invite text and a green frame. Each of the three
                    // checks scans addIds in full.
                    val text = if (addIds.contains(bean.userid)) {
                        R.string.invited
                    } else {
                        R.string.invite_to_broadcast
                    }
                    viewBinding.root.findViewById<TextView>(id.approved).text =
                        ResourceHelper.getString(text)

                    viewBinding.root.findViewById<LinearLayoutCompat>(id.invite).isEnabled =
                        !addIds.contains(bean.userid)
                    viewBinding.root.findViewById<LinearLayoutCompat>(id.invite)
                        .setBackgroundResource(
                            if (addIds.contains(bean.userid)) {
                                R.drawable.frame_d5d3d3
                            } else {
                                R.drawable.frame_95cc5a
                            }
                        )
                }
            }


            viewBinding.root.findViewById<SexAgeView>(id.sex)
                .setData(bean.birthday, bean.sex)

            // Together with the head image below, the invite button is registered as a child click
            // target, so the host's item-child listener receives taps on it.
            helper.addOnClickListener(R.id.invite)
            // Only the last row hides its divider. With 5 items, position 4 hides it and positions
            // 0 to 3 show it.
            viewBinding.root.findViewById<View>(id.line)
                .setVisibility(if (helper.adapterPosition == data.size - 1) View.GONE else View.VISIBLE)
            viewBinding.root.findViewById<ShapeIDTextView>(id.shape_id)
                .setId(bean.comSurfing)
            helper.addOnClickListener(R.id.userHeadImage)
        }
    }

}
