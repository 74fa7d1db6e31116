// Stand-in for the Tencent IM SDK 7.x V2 API (com.tencent.imsdk.v2); the served imsdk 5.x lacks the 7.x
// calls and needs a native library. Part of an in-memory stand-in: see V2TIMManager.
package com.tencent.imsdk.v2;

import java.nio.charset.StandardCharsets;

public class V2TIMCustomElem extends V2TIMElem {
    private byte[] data;
    private String description;
    private byte[] extension;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public byte[] getExtension() {
        return extension;
    }

    public void setExtension(byte[] extension) {
        this.extension = extension;
    }

    @Override
    public String toString() {
        return "V2TIMCustomElem--->data:" + (data == null ? "null" : new String(data, StandardCharsets.UTF_8))
                + ", description:" + description;
    }
}
