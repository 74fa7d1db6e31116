/*
 * Builds the HTML-styled text for room announcements. User-supplied strings are HTML-escaped,
 * wrapped in one of the font-tag templates declared below, and substituted into localized string
 * resources through ResourceHelper. Gift messages are parsed with Html.fromHtml into a Spanned
 * right away. Level, medal and noble notices instead return a Bean that carries the unparsed HTML
 * string plus either a drawable resource id or an image URL. No state is kept: every method is
 * static and can be called in any order.
 */
package com.fenmelor.room.utils;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.fenmelor.room.R;
import com.fenmelor.util.LevelIconTable;
import com.fenmelor.util.NobleResources;
import com.lee.module_base.api.bean.staticbean.MedalItemBean;
import com.lee.module_base.api.message.system.UserNobleUpgradeMessage;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.utils.ResourceHelper;

public class MessageColorUtils {
    /**
     * Each template has one %s slot that String.format fills with the given content. The get*Color
     * and getBold helpers below insert that content verbatim into markup, so it should already be
     * escaped.
     */
    public static final String colorFontUser = "<font color='#FFDB9B'>%s</font>";
    public static final String colorFontUserRed = "<b><font color='#FF4646'>%s</font></b>";
    public static final String boldFont = "<b><font>%s</font></b>";
    public static final String colorFontGift = "<font color='#49EDFD'>%s</font>";
    public static final String colorFontUserBlue = "<b><font color='#48BFFD'>%s</font></b>";
    public static final String colorFontBalance = "<font color='#FFE41B'>%s</font>";
    public static final String colorFont2 = "<font color='#A1E1DF'>%s</font>";

    public static String getUserColorRed(String content) {
        return String.format(colorFontUserRed, content);
    }

    public static String getBold(String content) {
        return String.format(boldFont, content);
    }

    public static String getUserColor(String content) {
        return String.format(colorFontUser, content);
    }

    public static String getFontColor(String content) {
        return String.format(colorFont2, content);
    }

    public static String getUserColorBlue(String content) {
        return String.format(colorFontUserBlue, content);
    }

    public static String getGiftColor(String content) {
        return String.format(colorFontGift, content);
    }

    public static String getBalanceColor(String content) {
        return String.format(colorFontBalance, content);
    }

    /**
     * Converts characters such as < and & into entities so names and messages stay literal text
     * after Html.fromHtml. Null passes through, and String.format then renders it as the four
     * letters null.
     */
    private static String escapeHtml(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    /**
     * Chooses the template by whether the escaped input is empty. Non-empty input uses the
     * four-slot lucky-gift string (sender, receiver, input, gift); otherwise the three-slot plain
     * gift string is used. Both user names get the gold color and the gift name the cyan one.
     */
    public static Spanned getTopMessage(Context context, String sendUserName, String receiveUserName, String giftName,
                                        String input) {
        Spanned msgHint;
        input = escapeHtml(input);
        String sendUserName2 = getUserColor(escapeHtml(sendUserName));
        String receiveUserName2 = getUserColor(escapeHtml(receiveUserName));
        String from_send_userR = ResourceHelper.getString(R.string.from_send_user_luck_gift);
        String giftName2 = getGiftColor(escapeHtml(giftName));
        if (!TextUtils.isEmpty(input)) {
            msgHint = Html.fromHtml(ResourceHelper.format(from_send_userR, sendUserName2, receiveUserName2, input, giftName2));
        } else {
            msgHint = Html.fromHtml(ResourceHelper.format(ResourceHelper.getString(R.string.from_send_user_gift),
                    sendUserName2, receiveUserName2, giftName2));
        }
        return msgHint;
    }

    public static Spanned getTopMessageHaveGiftNum(Context context, String sendUserName, String receiveUserName,
                                                   String giftName, String input, int giftNum) {
        Spanned msgHint;
        input = escapeHtml(input);
        String sendUserName2 = getUserColor(escapeHtml(sendUserName));
        String receiveUserName2 = getUserColor(escapeHtml(receiveUserName));
        String from_send_userR = ResourceHelper.getString(R.string.from_send_user_luck_gift);
        // The count is joined before escaping and coloring, so gift Rose with giftNum 3 displays
        // as RoseX3 in the gift color.
        String giftName2 = getGiftColor(escapeHtml(giftName + "X" + giftNum));
        if (!TextUtils.isEmpty(input)) {
            msgHint = Html.fromHtml(ResourceHelper.format(from_send_userR, sendUserName2, receiveUserName2, input, giftName2));
        } else {
            msgHint = Html.fromHtml(ResourceHelper.format(ResourceHelper.getString(R.string.from_send_user_gift),
                    sendUserName2, receiveUserName2, giftName2));
        }
        return msgHint;
    }

    public static Spanned getTopMessageHaveGiftNum2(Context context, String sendUserName, String receiveUserName,
                                                   String giftName, String input, int giftNum) {
        Spanned msgHint;
        input = escapeHtml(input);
        // Differs from getTopMessageHaveGiftNum only here: the two user names use the colorFont2
        // template instead of the user color.
        String sendUserName2 = getFontColor(escapeHtml(sendUserName));
        String receiveUserName2 = getFontColor(escapeHtml(receiveUserName));
        String from_send_userR = ResourceHelper.getString(R.string.from_send_user_luck_gift);
        String giftName2 = getGiftColor(escapeHtml(giftName + "X" + giftNum));
        if (!TextUtils.isEmpty(input)) {
            msgHint = Html.fromHtml(ResourceHelper.format(from_send_userR, sendUserName2, receiveUserName2, input, giftName2));
        } else {
            msgHint = Html.fromHtml(ResourceHelper.format(ResourceHelper.getString(R.string.from_send_user_gift),
                    sendUserName2, receiveUserName2, giftName2));
        }
        return msgHint;
    }

    /**
     * type 1 returns the level-up text, with the bold name and the blue level number, paired with
     * a drawable id from LevelIconTable. type 4 returns the medal text paired with an image URL.
     * Any other type, or a medal id that DressUpManager does not find, gives null.
     */
    public static Bean getLevelNoticeMessage(Context context, String userName, int level, int type, int metalId) {
        String userName2 = MessageColorUtils.getBold(escapeHtml(userName));
        // The level is an int, so it needs no escaping before it is wrapped.
        String level2 = MessageColorUtils.getUserColorBlue("" + level);
        if (type == 1) {
            String lvMessage = ResourceHelper.format(ResourceHelper.getString(R.string.texr_level_up_notice_level), userName2, level2);
            int icon = LevelIconTable.getInstance().getLevelIconResId(level);
            return new Bean(lvMessage, icon);
        }
        if (type == 4) {
            String lvMessage = ResourceHelper.getString(R.string.texr_level_up_notice_medal);
            MedalItemBean itemBean = DressUpManager.getMedalById(metalId);
            if (itemBean != null) {
                String metalName = escapeHtml(itemBean.getMedalName());
                String url;
                // Uses the image of the entry at index 2 of getLeve only when the list has at
                // least three entries; otherwise it falls back to the medal's own image.
                if (itemBean.getLeve().size() > 2) {
                    url = itemBean.getLeve().get(2).getImage();
                } else {
                    url = itemBean.getImage();
                }
                lvMessage = ResourceHelper.format(lvMessage, userName2, metalName);
                return new Bean(lvMessage, url);
            }
        }
        return null;
    }

    /**
     * Returns null for levels that NobleResources rejects. Otherwise the gold name and the noble
     * name are placed in the stay or upgrade template and paired with the medal icon for that
     * level.
     */
    public static Bean getNobleUpNoticeMessage(String userName, int level, int action) {
        if (!NobleResources.isValidLevel(level)) {
            return null;
        }
        String userName2 = MessageColorUtils.getUserColor(escapeHtml(userName));
        String template;
        // action 2 means the noble level was kept
        if (action == 2) {
            template = ResourceHelper.getString(R.string.text_user_noble_stay_notice);
        } else {
            template = ResourceHelper.getString(R.string.text_user_noble_up_notice);
        }
        String nobleName = UserNobleUpgradeMessage.InfoBean.getNobleName(level);
        String formatEd = ResourceHelper.format(template, userName2, nobleName);
        int icon = NobleResources.getMedalIcon(level);
        return new Bean(formatEd, icon);
    }

    /**
     * Gives the same result as getNobleUpNoticeMessage called with action 2.
     */
    public static Bean getNobleStayNoticeMessage(String userName, int level) {
        if (!NobleResources.isValidLevel(level)) {
            return null;
        }
        String userName2 = MessageColorUtils.getUserColor(escapeHtml(userName));
        String template = ResourceHelper.getString(R.string.text_user_noble_stay_notice);
        String nobleName = UserNobleUpgradeMessage.InfoBean.getNobleName(level);
        String formatEd = ResourceHelper.format(template, userName2, nobleName);
        int icon = NobleResources.getMedalIcon(level);
        return new Bean(formatEd, icon);
    }

    /**
     * Carries the formatted HTML string in spanned, which callers still have to parse. The int
     * constructor sets res and the String constructor sets image; the field that is not set stays
     * 0 or null.
     */
    public static class Bean {
        public String spanned;
        public int res;
        public String image;

        public Bean() {
        }

        public Bean(String spanned, int res) {
            this.spanned = spanned;
            this.res = res;
        }

        public Bean(String spanned, String image) {
            this.spanned = spanned;
            this.image = image;
        }
    }
}
