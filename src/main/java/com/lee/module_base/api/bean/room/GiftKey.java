/*
 * Combines userId, goodId and fromId into one value for use as a map or set key.
 */
package com.lee.module_base.api.bean.room;

import java.util.Objects;

public class GiftKey{
    public long userId;
    public int goodId;

    public long fromId;
    public GiftKey(long userId,int goodId,long fromId){
        this.userId = userId;
        this.goodId = goodId;
        this.fromId = fromId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        GiftKey giftKey = (GiftKey) obj;
        return userId == giftKey.userId &&
                goodId == giftKey.goodId &&
                fromId == giftKey.fromId;
    }

    /**
     * Hashes the same three fields that equals compares. The fields are public and mutable, so
     * keep them unchanged while the key is in a HashMap or HashSet.
     */
    @Override
    public int hashCode() {
        return Objects.hash(userId, goodId, fromId);
    }
}
