/*
 * Builds feed, comment, reply and gift-reply beans from the signed-in user in UserManager, turns a
 * notice's JSON content into coloured HTML text, and fills the bottom menu for a feed or reply
 * according to the viewer's family role. Role types 0, 1 and 2 index roleIcons and pick colours;
 * -1 is set here for a viewer with no family or a different family from the feed. The menu methods
 * compare these numbers against the viewer's isLeader/isManager to decide which delete and kick
 * items appear.
 */
package com.fenmelor.util;

import android.text.Html;
import android.text.TextUtils;

import com.fenmelor.room.R;
import com.fenmelor.user.view.BottomDialog;
import com.lee.module_base.api.bean.family.CreateFeedBean;
import com.lee.module_base.api.bean.family.FamilyBean;
import com.lee.module_base.api.bean.family.FamilyFeedBean;
import com.lee.module_base.api.bean.family.FamilyNoticeBean;
import com.lee.module_base.api.bean.family.SendGiftBean;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.ResourceHelper;

import java.io.File;
import java.util.ArrayList;

public class FamilyFeedHelper {
    /**
     * Indexed by role type; getRoleIcon bounds-checks against its length, so only types 0 to 2
     * read the array.
     */
    private static int[] roleIcons = new int[]{
            R.drawable.icon_room_user_host, R.drawable.icon_room_user_admin,
            R.drawable.icon_room_user_member,
    };

    /**
     * These colours are resolved once, when the class is first loaded, so later colour resource
     * changes are not picked up.
     */
    private static int colorYellow = ResourceHelper.getColor(R.color.bg_yellow);
    private static int colorPurple = ResourceHelper.getColor(R.color.c_F089FF_manager);
    private static int colorBlue = ResourceHelper.getColor(R.color.text_blue);
    private static int colorBlack = ResourceHelper.getColor(R.color.text_black);

    /**
     * Returns null when createBean is null. Ids and timestamps come from createBean, content from
     * the caller. A null images list leaves images unset, while an empty list gives an empty path
     * list. The poster's profile is attached only when a user is signed in.
     */
    public static FamilyFeedBean buildFeedBean(String content, CreateFeedBean createBean, ArrayList<File> images) {
        if (createBean != null) {
            FamilyFeedBean feedBean = new FamilyFeedBean();
            feedBean.setFeedId(createBean.getFeedId());
            feedBean.setFamily(createBean.getFamily());
            feedBean.setUserId(createBean.getUserId());
            feedBean.setUserType(createBean.getUserType());
            feedBean.setType(createBean.getType());
            feedBean.setCreateTime(createBean.getCreateTime());
            feedBean.setLastUpdateTime(createBean.getLastUpdateTime());
            feedBean.setContent(content);

            if (images != null) {
                ArrayList<String> paths = new ArrayList<>();

                for (File fileImage : images) {
                    paths.add(fileImage.getAbsolutePath());
                }

                feedBean.setImages(paths);
            }

            UserBean userBean = UserManager.getInstance().getUserBean();
            if (userBean != null) {
                FamilyFeedBean.InfoBeanBean infoBean = new FamilyFeedBean.InfoBeanBean();
                infoBean.setNickName(userBean.getNickName());
                infoBean.setSex(userBean.getSex());
                infoBean.setHeadPicUrl(userBean.getHeadPicUrl());
                // Surfing is a String on UserBean but an int here. Null skips it, and a
                // non-numeric value throws NumberFormatException out of the builder; the other
                // builders behave the same.
                if (userBean.getSurfing() != null) {
                    infoBean.setSurfing(Integer.parseInt(userBean.getSurfing()));
                }
                infoBean.setBirthday(userBean.getBirthday());
                infoBean.setDressBean(userBean.getDressCurrent());

                feedBean.setInfoBean(infoBean);
            }

            feedBean.setLocal(true);

            return feedBean;
        }

        return null;
    }

    /**
     * Returns null unless both beans are non-null. userType is copied only when a user is signed
     * in, but the time and gift fields are always filled.
     */
    public static FamilyFeedBean.ReplayBeansBean buildSendGiftReply(FamilyBean familyBean, SendGiftBean sendGiftBean) {
        if (sendGiftBean != null && familyBean != null) {
            FamilyFeedBean.ReplayBeansBean replyBean = new FamilyFeedBean.ReplayBeansBean();

            replyBean.setType("sendGift");

            UserBean userBean = UserManager.getInstance().getUserBean();
            if (userBean != null) {
                FamilyFeedBean.ReplayBeansBean.UserInfoBeanBean infoBean = new FamilyFeedBean.ReplayBeansBean.UserInfoBeanBean();
                infoBean.setNickName(userBean.getNickName());
                infoBean.setSex(userBean.getSex());
                infoBean.setHeadPicUrl(userBean.getHeadPicUrl());
                if (userBean.getSurfing() != null) {
                    infoBean.setSurfing(Integer.parseInt(userBean.getSurfing()));
                }
                infoBean.setBirthday(userBean.getBirthday());
                infoBean.setDressBean(userBean.getDressCurrent());

                replyBean.setInfoBean(infoBean);

                replyBean.setUserType(familyBean.getUserType());
            }

            replyBean.setCreateTime(System.currentTimeMillis());

            // sendGiftBean.giftBean must be non-null here, and its id is narrowed to int by the
            // cast.
            replyBean.setGiftId((int) sendGiftBean.giftBean.getId());
            replyBean.setGiftNum(sendGiftBean.num);

            return replyBean;
        }

        return null;
    }

    /**
     * For example, type 1 gives colorPurple, while -1 or 5 fall to colorBlack.
     */
    public static int getRoleColor(int type) {
        switch (type) {
            case 0:
                return colorYellow;
            case 1:
                return colorPurple;
            case 2:
                return colorBlue;
            default:
                return colorBlack;
        }
    }

    public static int getRoleIcon(int type) {
        // For example, type 2 returns roleIcons[2], while -1 or 3 return the fixed id below.
        if (type >= 0 && type < roleIcons.length) {
            return roleIcons[type];
        } else {
            // fallback drawable resource id
            return 2131232226;
        }
    }

    /**
     * 构建公告内容
     */
    public static CharSequence buildNoticeText(FamilyFeedBean feedBean) {
        // feedBean must be non-null. When its content is empty or getBean yields null, the result
        // is an empty string.
        String userName;
        String toUserName;
        String goodsName;

        String jsonContent = feedBean.getContent();
        FamilyNoticeBean noticeBean = !TextUtils.isEmpty(jsonContent) ? GsonUtil.getBean(jsonContent, FamilyNoticeBean.class) : null;

        if (noticeBean != null) {
            // Names are encoded before being wrapped in font tags, so a nickname containing < or &
            // shows as text instead of being parsed by Html.fromHtml.
            String encodedUserName = htmlEncodeText(noticeBean.getUserName());
            String encodedToUserName = htmlEncodeText(noticeBean.getToUserName());

            //userName
            if (noticeBean.getUserType() == 0) {
                userName = "<font color='#FFD970'>" + encodedUserName + "</font>";
            } else {
                if (noticeBean.getUserType() == 1) {
                    userName = "<font color='#F089FF'>" + encodedUserName + "</font>";
                } else {
                    if (noticeBean.getUserType() == 2) {
                        userName = "<font color='#47A2FD'>" + encodedUserName + "</font>";
                    } else {
                        userName = "<font color='#666666'>" + encodedUserName + "</font>";
                    }
                }
            }

            //toUserName
            if (noticeBean.getToUserType() == 0) {
                toUserName = "<font color='#FFD970'>" + encodedToUserName + "</font>";
            } else {
                if (noticeBean.getToUserType() == 1) {
                    toUserName = "<font color='#F089FF'>" + encodedToUserName + "</font>";
                } else {
                    if (noticeBean.getToUserType() == 2) {
                        toUserName = "<font color='#47A2FD'>" + encodedToUserName + "</font>";
                    } else {
                        toUserName = "<font color='#666666'>" + encodedToUserName + "</font>";
                    }
                }
            }

            //goodsName
            GiftItemBean goodsDataById = StaticResourceManager.getInstance().getGoodsDataById(noticeBean.getGoodsId());
            // An unknown goods id still gives a third argument, the empty string, so the template
            // always receives three values.
            if (goodsDataById != null) {
                goodsName = htmlEncodeText(goodsDataById.getGiftName());
            } else {
                goodsName = "";
            }

            // The three HTML fragments are placed into the message_notice template first; fromHtml
            // then turns the font tags into coloured spans.
            return Html.fromHtml(ResourceHelper.format(R.string.message_notice, userName, toUserName, goodsName));
        } else {
            return "";
        }
    }

    /**
     * String.valueOf turns a null name into the text "null" rather than throwing.
     */
    private static String htmlEncodeText(String text) {
        return TextUtils.htmlEncode(String.valueOf(text));
    }

    /**
     * The user type is taken from familyBean when one is given. Otherwise it is the user's own
     * role if their family matches the feed's, else -1. feedBean is read only in that fallback,
     * and only when the user has a family, so it may be null otherwise.
     */
    public static FamilyFeedBean.ReplayBeansBean buildCommentBean(String content, FamilyBean familyBean, FamilyFeedBean feedBean) {
        FamilyFeedBean.ReplayBeansBean replyBean = new FamilyFeedBean.ReplayBeansBean();

        replyBean.setContent(content);

        replyBean.setType("comment");

        UserBean userBean = UserManager.getInstance().getUserBean();
        if (userBean != null) {
            FamilyFeedBean.ReplayBeansBean.UserInfoBeanBean infoBean = new FamilyFeedBean.ReplayBeansBean.UserInfoBeanBean();

            infoBean.setNickName(userBean.getNickName());
            infoBean.setSex(userBean.getSex());
            infoBean.setHeadPicUrl(userBean.getHeadPicUrl());
            if (userBean.getSurfing() != null) {
                infoBean.setSurfing(Integer.parseInt(userBean.getSurfing()));
            }
            infoBean.setBirthday(userBean.getBirthday());
            infoBean.setDressBean(userBean.getDressCurrent());

            replyBean.setUserInfoBean(infoBean);

            if (familyBean != null) {
                replyBean.setUserType(familyBean.getUserType());
            } else {
                if (userBean.getFamilyBean() != null && userBean.getFamilyBean().getFamily() == feedBean.getFamily()) {
                    replyBean.setUserType(userBean.getFamilyBean().getUserType());
                } else replyBean.setUserType(-1);
            }

            // The user id is narrowed to int for the reply bean.
            replyBean.setUserId((int) userBean.getUserId());
        }

        // The creation time is set even when no user is signed in, in which case only content,
        // type and time are filled.
        replyBean.setCreateTime(System.currentTimeMillis());

        return replyBean;
    }

    /**
     * replayBean is the new reply and replyBean is the one being answered. The author fields
     * follow buildCommentBean; the target's profile and type are then copied as the "to" side, and
     * stay unset when replyBean is null.
     */
    public static FamilyFeedBean.ReplayBeansBean buildReplyBean(String content, FamilyBean familyBean, FamilyFeedBean feedBean, FamilyFeedBean.ReplayBeansBean replyBean) {
        FamilyFeedBean.ReplayBeansBean replayBean = new FamilyFeedBean.ReplayBeansBean();

        replayBean.setContent(content);

        replayBean.setType("replay");

        UserBean userBean = UserManager.getInstance().getUserBean();
        if (userBean != null) {
            FamilyFeedBean.ReplayBeansBean.UserInfoBeanBean infoBean = new FamilyFeedBean.ReplayBeansBean.UserInfoBeanBean();

            infoBean.setNickName(userBean.getNickName());
            infoBean.setSex(userBean.getSex());
            infoBean.setHeadPicUrl(userBean.getHeadPicUrl());
            if (userBean.getSurfing() != null) {
                infoBean.setSurfing(Integer.parseInt(userBean.getSurfing()));
            }
            infoBean.setBirthday(userBean.getBirthday());
            infoBean.setDressBean(userBean.getDressCurrent());

            replayBean.setUserInfoBean(infoBean);

            if (familyBean != null) {
                replayBean.setUserType(familyBean.getUserType());
            } else {
                if (userBean.getFamilyBean() != null && userBean.getFamilyBean().getFamily() == feedBean.getFamily()) {
                    replayBean.setUserType(userBean.getFamilyBean().getUserType());
                } else replayBean.setUserType(-1);
            }

            replayBean.setUserId((int) userBean.getUserId());
        }

        replayBean.setCreateTime(System.currentTimeMillis());

        if (replyBean != null) {
            replayBean.setToUserInfoBean(replyBean.getUserInfoBean());
            replayBean.setToUserType(replyBean.getUserType());
        }

        return replayBean;
    }

    /**
     * Report is always the first item; with no familyBean nothing more is added. replyBean must be
     * non-null past that point. For example, a manager viewing a type 2 author's reply gets
     * report, delete, permanent and 7-day; viewing a type 1 author's reply gives report only.
     */
    public static void addReplyMenuItems(BottomDialog dialog, FamilyBean familyBean, FamilyFeedBean.ReplayBeansBean replyBean) {
        String toReport = ResourceHelper.getString(R.string.to_report);
        String delete = ResourceHelper.getString(R.string.family_delete);
        String permanent = ResourceHelper.getString(R.string.kicked_out_of_the_family_permanent);
        String sevenDay = ResourceHelper.getString(R.string.kicked_out_of_the_family_7);

        dialog.addItem(toReport);

        if (familyBean == null) {
            return;
        }

        // Delete is offered to the author, to a leader, and to a manager only when the author's
        // type is above 1 or is -1.
        if (replyBean.getUserId() == UserManager.getInstance().getUserId()) {
            dialog.addItem(delete);
        } else if (familyBean.isLeader()) {
            dialog.addItem(delete);
        } else if (familyBean.isManager()) {
            if (replyBean.getUserType() > 1 || replyBean.getUserType() == -1) {
                dialog.addItem(delete);
            }
        }

        // Kicking never targets yourself: a leader may kick types above 0, a manager only types
        // above 1.
        if (replyBean.getUserId() != UserManager.getInstance().getUserId()) {
            if (familyBean.isLeader() && replyBean.getUserType() > 0) {
                dialog.addItem(permanent);
                dialog.addItem(sevenDay);
            } else if (familyBean.isManager() && replyBean.getUserType() > 1) {
                dialog.addItem(permanent);
                dialog.addItem(sevenDay);
            }
        }
    }

    public static void addFeedMenuItems(BottomDialog dialog, FamilyBean familyBean, FamilyFeedBean feedBean) {
        if (feedBean == null) {
            return;
        }

        String toReport = ResourceHelper.getString(R.string.to_report);
        String delete = ResourceHelper.getString(R.string.family_delete);
        String permanent = ResourceHelper.getString(R.string.kicked_out_of_the_family_permanent);
        String sevenDay = ResourceHelper.getString(R.string.kicked_out_of_the_family_7);

        dialog.addItem(toReport);

        if (familyBean == null) {
            // The fresh bean carries only a userType: the viewer's role in the feed's family, or
            // -1. This branch needs a signed-in user, since getUserBean() is dereferenced
            // directly.
            familyBean = new FamilyBean();

            FamilyBean currentFamilyBean = UserManager.getInstance().getUserBean().getFamilyBean();

            if (currentFamilyBean == null) {
                familyBean.setUserType(-1);
            } else {
                if (currentFamilyBean.getFamily() != feedBean.getFamily()) {
                    familyBean.setUserType(-1);
                } else {
                    familyBean.setUserType(currentFamilyBean.getUserType());
                }
            }

        }

        if (feedBean.getUserId() == UserManager.getInstance().getUserId()) {
            dialog.addItem(delete);
        } else if (familyBean.isLeader()) {
            dialog.addItem(delete);
        } else if (familyBean.isManager()) {
            if (feedBean.getUserType() > 1 || feedBean.getUserType() == -1) {
                dialog.addItem(delete);
            }
        }

        if (feedBean.getUserId() != UserManager.getInstance().getUserId()) {
            if (familyBean.isLeader() && feedBean.getUserType() > 0) {
                dialog.addItem(permanent);
                dialog.addItem(sevenDay);
            } else if (familyBean.isManager() && feedBean.getUserType() > 1) {
                dialog.addItem(permanent);
                dialog.addItem(sevenDay);
            }
        }
    }
}
