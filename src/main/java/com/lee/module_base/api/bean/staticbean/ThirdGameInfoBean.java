/*
 * Holds one game's configuration and turns its language-keyed texts into the current user's
 * language. gameName arrives as a JSON string and is parsed on each getLocalName call, while
 * gameImageUrl is already a map that getGameImage passes to UserManager. The nested GameRuleBean
 * carries the game's rule texts, and GameRuleConverter stores it as a JSON string and reads it
 * back with Gson, so a rule survives a round trip through a single text value.
 */
package com.lee.module_base.api.bean.staticbean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lee.module_base.api.bean.game.GameRunUsers;
import com.lee.module_base.base.manager.UserManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThirdGameInfoBean {
    private long gameType;
    /**
     * A JSON object in string form whose keys are matched against UserManager.getLanguage, not a
     * display name; read it through getLocalName.
     */
    private String gameName;
    private int maxMic;
    private long createTime;
    private int gameDuration;
    private int minUsers;
    private String gameUrl;
    private String wssUrl;
    private int gameOrder;
    private int playInterval;
    private Map<String, String> gameImageUrl;
    private GameRuleBean gameRule;

    /**
     * playerNum and gameUsers are not set by the full constructor and stay 0 and null unless set
     * later.
     */
    private int playerNum;
    private List<GameRunUsers> gameUsers;

    public ThirdGameInfoBean() {
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getGameDuration() {
        return gameDuration;
    }

    /**
     * Delegates to UserManager.getLanguageToString with the whole map; a null map is passed
     * through unchanged.
     */
    public String getGameImage() {
        return UserManager.getInstance().getLanguageToString(gameImageUrl);
    }

    public Map<String, String> getGameImageUrl() {
        return gameImageUrl;
    }

    public String getGameName() {
        return gameName;
    }

    public int getGameOrder() {
        return gameOrder;
    }

    public GameRuleBean getGameRule() {
        return gameRule;
    }

    public long getGameType() {
        return gameType;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public List<GameRunUsers> getGameUsers() {
        return gameUsers;
    }

    /**
     * Returns the name for the current language, or an empty string when gameName is null or empty
     * or holds no non-empty entry for that language. Example: gameName {"en":"Chess"} with
     * language en gives Chess, with language fr gives an empty string. Malformed JSON makes Gson
     * throw JsonSyntaxException.
     */
    public String getLocalName() {
        if (gameName == null || gameName.isEmpty()) {
            return "";
        }
        // gameName 是按语言区分的 JSON 字符串
        Map<String, String> name = new HashMap<>();
        // The empty HashMap only supplies its class to Gson; the parsed map replaces it, and
        // parsing repeats on every call since nothing is cached.
        name = new Gson().fromJson(gameName, name.getClass());
        String langName = name.get(UserManager.getInstance().getLanguage());
        if (langName == null || langName.isEmpty()) {
            return "";
        }
        return langName;
    }

    public int getMaxMic() {
        return maxMic;
    }

    public int getMinUsers() {
        return minUsers;
    }

    public int getPlayInterval() {
        return playInterval;
    }

    public int getPlayerNum() {
        return playerNum;
    }

    public String getWssUrl() {
        return wssUrl;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGameDuration(int gameDuration) {
        this.gameDuration = gameDuration;
    }

    public void setGameImageUrl(Map<String, String> gameImageUrl) {
        this.gameImageUrl = gameImageUrl;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameOrder(int gameOrder) {
        this.gameOrder = gameOrder;
    }

    public void setGameRule(GameRuleBean gameRule) {
        this.gameRule = gameRule;
    }

    public void setGameType(long gameType) {
        this.gameType = gameType;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public void setGameUsers(List<GameRunUsers> gameUsers) {
        this.gameUsers = gameUsers;
    }

    public void setMaxMic(int maxMic) {
        this.maxMic = maxMic;
    }

    public void setMinUsers(int minUsers) {
        this.minUsers = minUsers;
    }

    public void setPlayInterval(int playInterval) {
        this.playInterval = playInterval;
    }

    public void setPlayerNum(int playerNum) {
        this.playerNum = playerNum;
    }

    public void setWssUrl(String wssUrl) {
        this.wssUrl = wssUrl;
    }

    /**
     * Parameter order differs from field order: gameOrder comes before gameDuration, so swapped
     * int arguments compile silently.
     */
    public ThirdGameInfoBean(long gameType, String gameName, int maxMic, long createTime, int gameOrder, int gameDuration, int playInterval, int minUsers, String gameUrl, String wssUrl, Map<String, String> gameImageUrl, GameRuleBean gameRule) {
        this.gameType = gameType;
        this.gameName = gameName;
        this.maxMic = maxMic;
        this.createTime = createTime;
        this.gameOrder = gameOrder;
        this.gameDuration = gameDuration;
        this.playInterval = playInterval;
        this.minUsers = minUsers;
        this.gameUrl = gameUrl;
        this.wssUrl = wssUrl;
        this.gameImageUrl = gameImageUrl;
        this.gameRule = gameRule;
    }

    /**
     * Gson uses these field names, underscores included, as the JSON keys in GameRuleConverter, so
     * renaming a field changes the stored text and leaves that field null when older text is read.
     */
    public static class GameRuleBean {

        private String join_rule;
        private String create_rule;
        private String pattern;
        private String win;
        private String price;
        private String pass;
        private String person;

        public String getCreate_rule() {
            return create_rule;
        }

        public String getJoin_rule() {
            return join_rule;
        }

        public String getPass() {
            return pass;
        }

        public String getPattern() {
            return pattern;
        }

        public String getPerson() {
            return person;
        }

        public String getPrice() {
            return price;
        }

        public String getWin() {
            return win;
        }

        public void setCreate_rule(String create_rule) {
            this.create_rule = create_rule;
        }

        public void setJoin_rule(String join_rule) {
            this.join_rule = join_rule;
        }

        public void setPass(String pass) {
            this.pass = pass;
        }

        public void setPattern(String pattern) {
            this.pattern = pattern;
        }

        public void setPerson(String person) {
            this.person = person;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setWin(String win) {
            this.win = win;
        }
    }

    /**
     * The Object-typed methods cast and forward to the typed overloads; a value of another type
     * fails with ClassCastException.
     */
    public static class GameRuleConverter {
        // 将实体属性GameRuleBean转换为数据库中的值
        public Object convertToDatabaseValue(Object entityProperty) {
            // The cast picks the GameRuleBean overload; without it the call would resolve to this
            // same method and recurse until the stack overflows.
            return convertToDatabaseValue((GameRuleBean) entityProperty);
        }

        // 将数据库中的值String转换为实体属性
        public Object convertToEntityProperty(Object databaseValue) {
            return convertToEntityProperty((String) databaseValue);
        }

        // 将实体属性对象GameRuleBean序列化为JSON字符串
        public String convertToDatabaseValue(GameRuleBean object) {
            // null stays null in both directions, so an absent rule is stored as null rather than
            // as the text null.
            return object == null ? null : new Gson().toJson(object);
        }

        // 将数据库的JSON字符串解析为实体属性对象GameRuleBean
        public GameRuleBean convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            // typeToken.getType() supplies the target type for the call below.
            TypeToken<GameRuleBean> typeToken = new TypeToken<GameRuleBean>() {
            };
            return new Gson().fromJson(databaseValue, typeToken.getType());
        }
    }
}
