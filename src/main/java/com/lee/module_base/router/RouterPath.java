package com.lee.module_base.router;

/**
 * 路由路径
*
*/

public interface RouterPath {

    /**
     * Keys for DidoRouter.build. If a key was never registered with addActivity, navigation does
     * nothing. LOGIN is also where logged-out users are redirected.
     */
    String SPLASH = "splash";
    String MAIN = "main";
    String ROOM_GAME = "room_game"; //游戏房
    String ROOM_ROOM = "room"; //语音房
    String LOGIN = "login"; //登录页
    String REPORT_USER = "report_user"; //举报
    String HISTORY = "history"; //列表
    String FOLLOW = "follow"; //关注、粉丝
    String USER_PROFILE = "user_profile"; //用户主页

    String completion = "completion"; //完善资料
    String USER_SETTING = "user_setting"; //设置
    String FRIEND_APPLY = "friend_apply"; //好友申请列表
    String FRIEND_CONTACTS = "friend_contacts"; //好友
    String FAMILY_APPLY_LIST = "family_apply_list"; //家族申请列表
    String DIAMOND_EXCHANGE = "diamond_exchange"; //钻石兑换豆
    String RECHARGE_DETAIL = "recharge_detail"; //充值记录
    String CHAT = "chat"; //聊天

    String USER_EDIT = "user_edit"; //编辑资料
    String MY_WALLET = "my_wallet"; //我的钱包

}
