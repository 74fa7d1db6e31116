/*
 * Drives the home room list, mixing room cards with banner rows. Type 1 is a room card in the
 * layout passed in; type 2 holds plain banners and type 4 game banners, both on listitem_banner.
 * Room cards look up tag names and country icons in two maps that initTag fills from
 * StaticResourceManager. They also read caller-set state: whether cipher markers show
 * (setCipherVisible) and which rooms carry a footmark (setFootMark). imageMode is fixed at
 * construction and chooses the number-plate image source and the count text colour. A banner click
 * reads the item's link code and URI, then joins a room, opens a web page, posts a tab-switch
 * event or opens a native URL.
 */
package com.fenmelor.home.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.home.activity.WebViewActivity;
import com.fenmelor.room.R;
import com.fenmelor.room.bean.event.ToMainPositionEvent;
import com.fenmelor.util.UserResHelper;
import com.lee.module_base.api.bean.room.RoomBean;
import com.lee.module_base.api.bean.staticbean.BannerItemBean;
import com.lee.module_base.api.bean.staticbean.CountryItemBean;
import com.lee.module_base.api.bean.staticbean.GameBannerItemBean;
import com.lee.module_base.api.bean.staticbean.NumberPlateItemBean;
import com.lee.module_base.api.bean.staticbean.TagItemBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.ext.StringExtensionKt;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.view.NiceImageView;
import com.youth.banner.Banner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页房间adapter
 */
public class HomeRoomAdapter extends BaseMultiItemQuickAdapter<RoomBean, BaseViewHolder> {

    /**
     * Maps a tag id to a tag name and is filled by initTag. getLabel turns an absent or empty
     * entry into "".
     */
    private final Map<Long, String> labelMap = new HashMap<>();
    /**
     * Maps a country id to an icon path. getCountry returns "" for unknown ids.
     */
    private final Map<Long, String> countryMap = new HashMap<>();

    /**
     * Stays false until setCipherVisible(true); while false, no cipher container is shown.
     */
    private boolean showCipher;
    private final boolean imageMode;
    /**
     * Holds per-room footmark flags written by setFootMark. A room that was never set counts as
     * false.
     */
    private final Map<Long, Boolean> footMarkMap = new HashMap<>();

    /**
     * Type 1 uses the caller's layout. Types 2 and 4 share listitem_banner because both bind the
     * same Banner view.
     */
    public HomeRoomAdapter(int layoutId, @Nullable List<RoomBean> data, boolean imageMode) {
        super(data);
        this.imageMode = imageMode;
        addItemType(1, layoutId);
        addItemType(2, R.layout.listitem_banner);
        addItemType(4, R.layout.listitem_banner);
        // initTag runs here, so StaticResourceManager's label and country data should be loaded
        // before this adapter is built.
        initTag();
    }

    public HomeRoomAdapter(int layoutId) {
        // initTag fills only maps that are still empty, so once the first call has found data,
        // this second call changes nothing.
        this(layoutId, null, true);
        initTag();
    }


    @Override
    protected void convert(BaseViewHolder helper, RoomBean item) {
        switch (item.getItemType()) {
            case 1: {
                bindRoom(helper, item);
                break;
            }
            // Type 4 has no break. It binds the game banner and then continues into bindBanner,
            // which replaces the adapter and listener only when item.banners is non-empty.
            case 4:
                bindGameBanner(helper, item);
            case 2: {
                bindBanner(helper, item);
                break;
            }

        }
    }


    private void bindGameBanner(BaseViewHolder helper, RoomBean item) {
        List<GameBannerItemBean> gameBannerItemBeans = item.gameBannerItemBeans;
        // A null or empty list leaves the Banner as the recycled view last had it.
        if (gameBannerItemBeans != null && gameBannerItemBeans.size() > 0) {
            Banner banner = helper.getView(R.id.banner);
            banner.setAdapter(new GameBannerAdapter(gameBannerItemBeans));
            banner.setOnBannerListener((data, position) -> {
                onGameBannerClick((GameBannerItemBean) data, position);
            });
            banner.start();
        }
    }

    private void bindBanner(BaseViewHolder helper, RoomBean item) {
        List<BannerItemBean> banners = item.banners;
        if (banners != null && banners.size() > 0) {
            Banner banner = helper.getView(R.id.banner);
            banner.setAdapter(new HomeBannerAdapter(banners));
            banner.setOnBannerListener((data, position) -> {
                onBannerClick((BannerItemBean) data, position);
            });
            banner.start();
        }
    }

    /**
     * Returns "" for both absent and empty entries, so callers never receive null.
     */
    private String getCountry(long id) {
        String countryIcon = countryMap.get(id);
        if (TextUtils.isEmpty(countryIcon)) {
            countryIcon = "";
        }
        return countryIcon;
    }

    private String getLabel(long labelId) {
        String labelName = labelMap.get(labelId);
        if (TextUtils.isEmpty(labelName)) {
            labelName = "";
        }
        return labelName;
    }

    private void bindRoom(BaseViewHolder helper, RoomBean item) {
        if (helper == null || item == null) {
            return;
        }
        NiceImageView roomPic = helper.getView(R.id.img_room);
        ImageView roomMode = helper.getView(R.id.img_mode);
        ImageView img_country = helper.getView(R.id.img_country);
        ImageView img_user_count = helper.getView(R.id.img_user_count);
        TextView tv_room_title = helper.getView(R.id.tv_room_title);
        TextView tv_count = helper.getView(R.id.tv_count);
        ImageView iv_tag=helper. getView(R.id.iv_ImageView_tag);

        //屏蔽国旗
        long selfRegion = UserManager.getInstance().getSelfRegion();
        // Regions 990 and 1010 hide the country flag; any other region shows it.
        if (selfRegion == 990||UserManager.getInstance().getSelfRegion() == 1010) {
            img_country.setVisibility(View.GONE);
        }else{
            img_country.setVisibility(View.VISIBLE);
        }

        // Only video-live rooms show the mode icon. INVISIBLE keeps its space in the layout.
        roomMode.setVisibility(item.getRoomType() == AudioRoomManager.ROOM_VIDEO_LIVE ? View.VISIBLE : View.INVISIBLE);
        ImageUtil.displayStaticImageWithSize200(mContext, roomPic, UrlManager.getRealHeadPath(item.getRoomPicUrl()));
        helper.setText(R.id.tv_room_title, StringExtensionKt.replaceBlank(item.getRoomTitle()))
                .setText(R.id.tv_count, item.getRoomUserCount() + "")
                .setText(R.id.tv_room_pk, item.getRoomNotice())
                .setText(R.id.tv_tag_text, item.getRoomType() == AudioRoomManager.ROOM_MIC_1V1 ? mContext.getString(R.string._1v1) : getLabel(item.getRoomTagId()));
        helper.setTextColor(R.id.tv_room_title, ResourceHelper.getColor(R.color.text_black_dark));
        helper.setTextColor(R.id.tv_tag_text, UserResHelper.getTagColor(item.getRoomTagId()));
        helper.setBackgroundRes(R.id.bg_tag, UserResHelper.getTagRes(item.getRoomTagId()));
        helper.setTextColor(R.id.tv_count, ResourceHelper.getColor(R.color.black));
        // The tag icon is reset on every bind. The red-packet and number-plate branches below
        // overwrite it.
        helper.setImageResource(R.id.iv_ImageView_tag,2131232743);

        String country = getCountry(item.getRoomCountryId());

        //是否在赛场
        if(item!=null&&item.isRoomPkStatus()){
            // BaseViewHolder.setGone takes a visible flag: true shows the view and false sets it
            // GONE. So fl_room shows only while isRoomPkStatus() is true.
            helper.setGone(R.id.fl_room , true);
        }else{
            helper.setGone(R.id.fl_room , false);
        }

        // A room with six or more users shows the extra count icon.
        if (item.getRoomUserCount() >= 6) {
            img_user_count.setVisibility(View.VISIBLE);
        } else {
            img_user_count.setVisibility(View.GONE);
        }
        // For an unknown country, this loads from the path of "" with placeholder 0.
        ImageUtil.displayStaticImage(mContext, img_country, UrlManager.getRealHeadPath(country), 0);

        View cipherView = helper.getView(R.id.constraint_cipher_container);
        // The cipher container shows only when the room has a cipher and showCipher is on.
        if (TextUtils.isEmpty(item.getCipher()) || !showCipher) {
            cipherView.setVisibility(View.GONE);
        } else {
            cipherView.setVisibility(View.VISIBLE);
        }
        ImageView iv_flag = helper.getView(R.id.iv_flag);
        // getView returns null when the caller's layout lacks this view. A null isActivity()
        // leaves the flag as the recycled row had it.
        if (iv_flag != null) {
            if (item.isActivity() != null) {
                iv_flag.setVisibility(item.isActivity() ? View.VISIBLE : View.GONE);
            }
        }

        // A null value for isSuperWinner or isRocketGiftBox leaves the matching icon as the
        // recycled row had it.
        if (item.isSuperWinner() != null)
            helper.setGone(R.id.iv_gift, item.isSuperWinner());
        if (item.isRocketGiftBox() != null)
            helper.setGone(R.id.iv_box, item.isRocketGiftBox());
        // A missing or false map entry hides the track icon.
        Boolean footMark = footMarkMap.get(item.getRoomId());
        if (footMark != null && footMark) {
            helper.setGone(R.id.iv_track, true);
        } else {
            helper.setGone(R.id.iv_track, false);
        }
        // bg_noble shows only for game rooms.
        helper.setGone(R.id.bg_noble, item.getRoomType() == AudioRoomManager.ROOM_MIC_GAME);

        ImageView roomPlateImg = helper.getView(R.id.iv_room_plate);
        //设置装扮
        if (item.isRedPacket()) {
            roomPlateImg.setImageResource(R.drawable.bg_red_packet_door_plate);
            //白色
            helper.setTextColor(R.id.tv_room_title, ResourceHelper.getColor(R.color.white));
            helper.setTextColor(R.id.tv_count, ResourceHelper.getColor(R.color.white));
            helper.setImageResource(R.id.iv_ImageView_tag,2131232744);
        } else {
            DressUpBean dressBean = item.getDressBean();
            // Plate id 0 means no plate and gets the plain white background. A non-zero id that
            // DressUpManager does not know sets nothing here, so the plate image stays as the
            // recycled row had it.
            if (dressBean != null && (dressBean.getNumberPlateId() != 0)) {
                NumberPlateItemBean dressUpById = DressUpManager.getNumberPlateById(dressBean.getNumberPlateId());
                if (dressUpById != null) {
                    // getNumberPlateUrl chooses the URL, so imageMode decides between the plate's
                    // image and its resource.
                    ImageUtil.displayRoomBrandImg(mContext, roomPlateImg, getNumberPlateUrl(dressUpById), R.drawable.shape_white_8);
                    //白色
                    helper.setTextColor(R.id.tv_room_title, ResourceHelper.getColor(R.color.white));
                    helper.setTextColor(R.id.tv_count, ResourceHelper.getColor(R.color.white));
                    helper.setImageResource(R.id.iv_ImageView_tag,2131232744);
                }
            } else {
                roomPlateImg.setImageResource(R.drawable.shape_white_8);
            }
        }
        //沉浸式状态文字颜色是白色
        if (!imageMode) {
            ((TextView) helper.getView(R.id.tv_count)).setTextColor(Color.parseColor("#ffffff"));
        }
        // Like the mode icon, the play icon shows only for video-live rooms and stays INVISIBLE
        // otherwise.
        ImageView iv_uav_play = helper.getView(R.id.iv_uav_play);
        iv_uav_play.setVisibility(item.getRoomType() == AudioRoomManager.ROOM_VIDEO_LIVE ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * imageMode true uses getImage() and false uses getResource(); both pass through
     * getRealHeadPath.
     */
    private String getNumberPlateUrl(NumberPlateItemBean dressUpById) {
        if (imageMode) {
            return UrlManager.getRealHeadPath(dressUpById.getImage());
        } else {
            return UrlManager.getRealHeadPath(dressUpById.getResource());
        }
    }

    private void joinRoomFromBanner(long roomId) {
        // Passes 16 as the third argument of joinRoom, the same value joinRoomFromGameBanner uses.
        AudioRoomManager.getInstance().joinRoom(mContext, roomId, 16);
    }

    /**
     * Link 2 opens the URI in WebViewActivity. Link 1 treats the URI as a numeric room id: "12345"
     * becomes 12345, goes through checkJoinRoom, and its callback joins the room. A non-numeric
     * URI throws NumberFormatException, which is caught and logged, so the click does nothing.
     * Other link values are ignored.
     */
    private void onBannerClick(BannerItemBean item, int position) {
        String uri = item.getUri();
        if (item.getLink() == 2) {//1房间2h5游戏
            WebViewActivity.start(mContext, uri);
        } else if (item.getLink() == 1) {//房间id
            try {
                long roomId = Long.parseLong(uri);
                AudioRoomManager.getInstance().checkJoinRoom(mContext, roomId, () -> {
                    joinRoomFromBanner(roomId);
                });
            } catch (Exception e) {
                LogUtils.i("banner 房间id解析失败");
            }
        }

    }

    private void joinRoomFromGameBanner(long roomId) {
        AudioRoomManager.getInstance().joinRoom(mContext, roomId, 16);
    }

    /**
     * Links 1 and 2 act as in onBannerClick. Link 3 posts ToMainPositionEvent(0) on the default
     * EventBus for a subscriber to handle, and link 4 opens the URI natively. Unknown link values
     * do nothing.
     */
    private void onGameBannerClick(GameBannerItemBean item, int position) {
        String uri = item.getUri();
        switch (item.getLink()) {
            case 1://房间
                try {
                    long roomId = Long.parseLong(uri);
                    AudioRoomManager.getInstance().checkJoinRoom(mContext, roomId, () -> {
                        joinRoomFromGameBanner(roomId);
                    });
                } catch (Exception e) {
                    LogUtils.i("banner 房间id解析失败");
                }
                break;
            case 2://h5游戏
                WebViewActivity.start(mContext, uri);
                break;
            case 3:
                EventBus.getDefault().post(new ToMainPositionEvent(0));
                break;
            case 4://原生--地址
                AppUtils.openUrlByNative(mContext, uri);
                break;
        }
    }


    /**
     * Each map is filled only while it is empty, so repeated calls are cheap. Once a map has
     * entries, later changes to StaticResourceManager's data are not picked up. With duplicate
     * ids, the later entry overwrites the earlier one.
     */
    public void initTag() {
        if (labelMap.isEmpty()) {
            List<TagItemBean> labelData = StaticResourceManager.getInstance().getLabelData();
            for (TagItemBean tagItemBean : labelData) {
                labelMap.put(tagItemBean.getId(), tagItemBean.getTag());
            }
        }

        if (countryMap.isEmpty()) {
            List<CountryItemBean> countryData = StaticResourceManager.getInstance().getCountryData();
            for (CountryItemBean countryItemBean : countryData) {
                countryMap.put(countryItemBean.getId(), countryItemBean.getImage());
            }
        }
    }

    /**
     * This only stores the flag and does not refresh the list; rows reflect it on their next bind.
     */
    public void setCipherVisible(boolean isShowCipher) {
        this.showCipher = isShowCipher;
    }

    /**
     * The mark appears once that room's row is bound again, since this method triggers no refresh.
     */
    public void setFootMark(long roomId, boolean visible) {
        footMarkMap.put(roomId, visible);
    }
}
