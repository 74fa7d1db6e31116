/*
 * Builds coloured rich text for chat messages about confession gifts. Nicknames are wrapped in
 * pink font tags and the gift name in yellow ones. These pieces fill a string resource template,
 * and the HTML is parsed into a Spanned for display.
 */
package com.lee.module_base.utils;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.lee.module_base.R;

public class MessageTextColorUtils {
    public static final String colorFontUser = "<font color='#FD62C5'>%s</font>";
    public static final String colorFontGift = "<font color='#FFD358'>%s</font>";


    public static Spanned sendConfessionGiftText(Context context, String sendUserNick, String confessionUserNick, String giftName, String giftNumber,String amounts) {
        // Only the two nicknames and the gift name are coloured. giftNumber and amounts are
        // inserted as plain text, in template order after them.
        return Html.fromHtml(ResourceHelper.format(ResourceHelper.getString(R.string.text_send_user_confession_gift)
                , getUserColor(sendUserNick), getUserColor(confessionUserNick), getGiftColor(giftName), giftNumber,amounts));
    }


    public static String getUserColor(String userName) {
        return ResourceHelper.format(colorFontUser, userName);
    }

    public static String getGiftColor(String giftName) {
        return ResourceHelper.format(colorFontGift, giftName);
    }
}
