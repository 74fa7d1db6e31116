// Stand-in for the Tencent IM SDK 7.x V2 API (com.tencent.imsdk.v2); the served imsdk 5.x lacks the 7.x
// calls and needs a native library. Part of an in-memory stand-in: see V2TIMManager.
package com.tencent.imsdk.v2;

public class V2TIMMessageExtension {
    private String extensionKey;
    private String extensionValue;

    public String getExtensionKey() {
        return extensionKey;
    }

    public void setExtensionKey(String extensionKey) {
        this.extensionKey = extensionKey;
    }

    public String getExtensionValue() {
        return extensionValue;
    }

    public void setExtensionValue(String extensionValue) {
        this.extensionValue = extensionValue;
    }
}
