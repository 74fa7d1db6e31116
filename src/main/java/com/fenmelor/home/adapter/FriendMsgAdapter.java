/*
 * Binds one friend activity notification per row: the sender's avatar and name, a formatted time,
 * and content that depends on the item's type string. Two switches on that type split the work.
 * The first fills tv_dynamic_comment and hides the cover image. The second chooses between the
 * like icon, the gift image and count, and the comment text. The handled types are like,
 * likeComment, sendGift, comment, replay, relationFeed and relationComment. A gift row also reads
 * giftNum and giftId out of the JSON in getContent() and looks up the gift image in
 * StaticResourceManager.
 */
package com.fenmelor.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.friend.BeReplayListBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.JsonUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.view.NiceImageView;
import com.lee.module_base.view.expandabletextviewlibrary.ExpandableTextView2;

/**
 * 好友消息
 */
public class FriendMsgAdapter extends BaseQuickAdapter<BeReplayListBean.ListBean, BaseViewHolder> {
    public FriendMsgAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, BeReplayListBean.ListBean item) {
        helper.getView(2131362033);
        ImageView head = helper.getView(R.id.ImageView_head);
        ImageView img_like = helper.getView(R.id.img_like);
        TextView tv_like_label= helper.getView(R.id.tv_like_label);
        ExpandableTextView2 tv_comment_content = helper.getView(R.id.tv_comment_content);
        ImageView iv_dynamic_cover = (NiceImageView) helper.getView(R.id.iv_dynamic_cover);
        ExpandableTextView2 tv_dynamic_comment = helper.getView(R.id.tv_dynamic_comment);
        TextView tv_gift_num_item = helper.getView(R.id.tv_gift_num_item);
        ImageView iv_gift_pic_item = helper.getView(R.id.iv_gift_pic_item);
        TextView textView_name = helper.getView(R.id.textView_name);
        TextView textView_time = helper.getView(R.id.textView_time);
        // The null check runs after the view lookups, which need only the holder. A null item
        // leaves the recycled row showing whatever it last held.
        if(item == null){
            return;
        }
        //消息发送者用户信息
        String  BAvatar = "";
        String nickName = "";
        BeReplayListBean.ListBean.UserInfoBeanBean userInfoBeanBean = item.getUserInfoBean();
        if(userInfoBeanBean != null){
            BAvatar = UrlManager.getRealHeadPath(userInfoBeanBean.getHeadPicUrl());
            nickName = userInfoBeanBean.getNickName();
        }
        ImageUtil.displayImage(mContext, head, BAvatar, R.mipmap.ic_launcher);
       //尼克名展示
        textView_name.setText(nickName);
        //时间展示
        long time = item.getCreateTime();
        String familyTime = DateTimeUtils.getFamilyTime(time);
        textView_time.setText(familyTime);
        /**
         * 反馈内容
         * item.getType()
         * "like",//点赞
         * "comment",//评论
         * "likeComment",//点赞评论
         * "replay",//回复
         * "sendGift",//赠送礼物
         */
        switch (item.getType()){
            // getType() must be non-null, because a switch on a null String throws
            // NullPointerException. Types not listed here leave these views unchanged. like,
            // sendGift and comment all show getBeReplayContent().
            case "like"://点赞
            case "sendGift"://礼物
            case "comment"://评论
                LogUtils.iTag("mydata", "评论动态："+item.getBeReplayContent() );
                LogUtils.iTag("mydata", "评论动态： "+"---------没有图" );
                 iv_dynamic_cover.setVisibility(View.GONE);
                tv_dynamic_comment.setVisibility(View.VISIBLE);
                tv_dynamic_comment.setContent(item.getBeReplayContent());
                break;
            // Mention rows show a fixed localized string in place of the item's content.
            case "relationFeed"://好友动态@我
            case "relationComment"://好友评论@我
                iv_dynamic_cover.setVisibility(View.GONE);
                tv_dynamic_comment.setVisibility(View.VISIBLE);
                tv_dynamic_comment.setContent(ResourceHelper.getString(R.string.text_riend_message_at_me));
                break;
            // likeComment and replay bind the same way as the first group. Every branch of this
            // switch hides the cover image.
            case "likeComment"://点赞评论
           case "replay":
               iv_dynamic_cover.setVisibility(View.GONE);
               tv_dynamic_comment.setVisibility(View.VISIBLE);
               tv_dynamic_comment.setContent(item.getBeReplayContent());
               break;
        }

        //1、更换图标
        //2、更换内容
        //3、更换展示控件
        //type   点赞、sendGift 礼物、relationComment好友评论@自己、relationFeed 好友动态@自己、comment 评论回复、replay 动态回复
        switch (item.getType()){
            // Each case sets all five of img_like, tv_like_label, the gift image, the gift count
            // and tv_comment_content, so a recycled row never keeps another type's layout.
            // INVISIBLE keeps the view's space, while GONE removes it.
            case "like": //点赞动态显示图标
                img_like.setVisibility(View.VISIBLE);
                tv_like_label.setVisibility(View.VISIBLE);
                iv_gift_pic_item.setVisibility(View.GONE);
                tv_gift_num_item.setVisibility(View.GONE);
                tv_comment_content.setVisibility(View.INVISIBLE);
                break;
            case "likeComment": //点赞评论
                img_like.setVisibility(View.VISIBLE);
                tv_like_label.setVisibility(View.VISIBLE);
                iv_gift_pic_item.setVisibility(View.GONE);
                tv_gift_num_item.setVisibility(View.GONE);
                tv_comment_content.setVisibility(View.INVISIBLE);
                break;
            case "sendGift":
                //礼物赠送
                img_like.setVisibility(View.GONE);
                tv_like_label.setVisibility(View.GONE);
                iv_gift_pic_item.setVisibility(View.VISIBLE);
                tv_gift_num_item.setVisibility(View.VISIBLE);
                tv_comment_content.setVisibility(View.INVISIBLE);
                //礼物赠送部分的东西，设置礼物图片和礼物数量
                JsonUtil jsonUtil = JsonUtil.INSTANCE;
                String giftReplyNum = jsonUtil.getFieldValue(item.getContent(), "giftNum");
                String giftId = jsonUtil.getFieldValue(item.getContent(), "giftId");
                // giftCover stays empty when giftId is null or "". The image then loads from an
                // empty URL with placeholder 0.
                String giftCover = "";
                if(giftId != null && !giftId.equals("")){//获取礼物图片
                    // giftId must be numeric, or Long.parseLong throws NumberFormatException,
                    // which nothing here catches. An unknown id clears the gift image.
                    GiftItemBean giftItemBean = StaticResourceManager.getInstance().getGoodsDataById(Long.parseLong(giftId));
                    if(giftItemBean != null){
                        giftCover = UrlManager.getRealHeadPath(giftItemBean.getImage());
                    }

                }
                ImageUtil.displayImage(mContext, iv_gift_pic_item, giftCover, 0);

                // giftNum is inserted into the x_gift_num format string as a string, exactly as
                // getFieldValue returned it.
                tv_gift_num_item.setText(ResourceHelper.format(ResourceHelper.getString(R.string.x_gift_num), giftReplyNum));

                break;
            case "comment": //评论动态回复显示评论内容
            case "replay": //评论回复
                img_like.setVisibility(View.INVISIBLE);
                tv_like_label.setVisibility(View.GONE);
                iv_gift_pic_item.setVisibility(View.GONE);
                tv_gift_num_item.setVisibility(View.GONE);
                tv_comment_content.setVisibility(View.VISIBLE);
                // comment and replay share one layout. Only replay wraps the content in the
                // text_friend_message_at_say template; comment shows the content as it is.
                if("replay".equals(item.getType())){
                    //评论显示内容
                    String content = ResourceHelper.format(ResourceHelper.getString(R.string.text_friend_message_at_say), item.getContent());
                    tv_comment_content.setContent(content);
                }else{
                    tv_comment_content.setContent(item.getContent());
                }

                break;
            case "relationFeed"://好友动态@我
            case "relationComment"://好友评论@我
                img_like.setVisibility(View.GONE);
                tv_like_label.setVisibility(View.GONE);
                iv_gift_pic_item.setVisibility(View.GONE);
                tv_gift_num_item.setVisibility(View.GONE);
                tv_comment_content.setVisibility(View.VISIBLE);
                // Mention rows never show the mentioning text, only the fixed label followed by a
                // colon and an ellipsis.
                tv_comment_content.setContent(ResourceHelper.getString(R.string.text_riend_message_at_me) + "："+"...");
                break;
        }
    }
}
