/*
 * Plain data holder for a client type string, an int client version and a games string, with
 * getters, setters, a full constructor and an empty one.
 */
package com.lee.module_base.api.bean.staticbean;

public class ThirdGameVersionInfoBean {

    private String clientType;
    private int clientVersion;
    /**
     * Kept as one undecoded string; nothing here parses or splits it.
     */
    private String games;

    public ThirdGameVersionInfoBean(String clientType, int clientVersion, String games) {
        this.clientType = clientType;
        this.clientVersion = clientVersion;
        this.games = games;
    }

    public String getClientType() {
        return clientType;
    }

    public int getClientVersion() {
        return clientVersion;
    }

    public String getGames() {
        return games;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setClientVersion(int clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setGames(String games) {
        this.games = games;
    }

    public ThirdGameVersionInfoBean() {
    }
}
