/*
 * Room message for a player joining the jackpot game. The win list arrives as a JSON string in
 * winPercents, and convertList turns it into CreateWinnerGameBean.DataBean entries in wins.
 */
package com.lee.module_base.base.rongCloud.ws.message;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lee.module_base.api.bean.room.CreateWinnerGameBean;
import com.lee.module_base.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/*{
    "roomId": 67,
        "targetId": "",
        "totalGold": "",
        "signature": "",
        "city": "",
        "country": "",
        "isDelayClose": false,
        "messageType": 2,
        "gold": 1998,
        "type": "superJackPotDynamic",
        "sex": 0,
        "regionId": "",
        "winPercents": "[{\"sites\":0,\"percent\":23},{\"sites\":2,\"percent\":20},{\"sites\":4,\"percent\":20},{\"sites\":6,\"percent\":18},{\"sites\":8,\"percent\":19}]",
        "createTime": 1611634521004,
        "count": 2390,
        "duration": 0,
        "state": 0
        }*/

//玩家参与大奖游戏
public class UserJoinSuperWinnerMessage extends RoomContentMessage {
    public int gold;
    public String winPercents;
    /**
     * Stays null until convertList runs with a non-empty winPercents.
     */
    public List<CreateWinnerGameBean.DataBean> wins;
    public int count;
    public int state;//1抽中大奖

    /**
     * Parses only once: it acts only while wins is null, so later calls keep the first list. With
     * the sample string above, its five objects give five beans.
     */
    public void convertList(){
        if (wins == null && !TextUtils.isEmpty(winPercents)){
            // Gson throws here if the text is not valid JSON or not an array, and getAsJsonObject
            // below throws for any element that is not an object.
            JsonArray array = JsonParser.parseString(winPercents).getAsJsonArray();
            List<CreateWinnerGameBean.DataBean> winsTemp = new ArrayList<>();
            for (JsonElement j : array) {
                winsTemp.add(GsonUtil.getBean(j.getAsJsonObject(),CreateWinnerGameBean.DataBean.class));
            }
            wins = winsTemp;
        }
    }
}
