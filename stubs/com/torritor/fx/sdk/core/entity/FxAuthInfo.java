package com.torritor.fx.sdk.core.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Publishing SDK replacement (stubs/): a plug-in's login data, handed to the game as JSON under these names.
 */
public class FxAuthInfo {
    @SerializedName("authorize_code")
    private final String authorizeCode;
    @SerializedName("user_id")
    private final String userId;
    @SerializedName("user_name")
    private final String userName;
    @SerializedName("ext_info")
    private String extInfo;
    @SerializedName("xx_game_id")
    private String gameId;
    @SerializedName("xx_game_secret")
    private String gameSecret;
    private String channel;

    public FxAuthInfo(String authorizeCode, String userId, String userName) {
        this.authorizeCode = authorizeCode;
        this.userId = userId;
        this.userName = userName;
    }

    public FxAuthInfo setExtInfo(String extInfo) {
        this.extInfo = extInfo;
        return this;
    }

    public FxAuthInfo setGameId(String gameId) {
        this.gameId = gameId;
        return this;
    }

    public FxAuthInfo setGameSecret(String gameSecret) {
        this.gameSecret = gameSecret;
        return this;
    }

    public FxAuthInfo setChannel(String channel) {
        this.channel = channel;
        return this;
    }
}
