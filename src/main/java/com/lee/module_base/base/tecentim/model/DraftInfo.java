/*
 * Serializable holder for a draft's text and a long timestamp, with plain getters and setters and
 * a toString that prints both fields.
 */
package com.lee.module_base.base.tecentim.model;

import java.io.Serializable;

/**
 * module：草稿信息
 */

public class DraftInfo implements Serializable {
    private String draftText;
    /**
     * Stays zero until setDraftTime is called; this class does not fix its unit.
     */
    private long draftTime;

    public String getDraftText() {
        return this.draftText;
    }

    public long getDraftTime() {
        return this.draftTime;
    }

    public void setDraftText(String draftText) {
        this.draftText = draftText;
    }

    public void setDraftTime(long draftTime) {
        this.draftTime = draftTime;
    }

    @Override
    public String toString() {
        return "DraftInfo{" + "draftText='" + this.draftText + '\'' + ", draftTime=" + this.draftTime + '}';
    }
}
