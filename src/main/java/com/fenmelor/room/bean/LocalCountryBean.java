package com.fenmelor.room.bean;

import com.lee.module_base.api.bean.staticbean.StaticResourceBean;

/**
 * The bundled infoCountry.json: the static resource answer ({"data": {"country": {...}}}) kept in
 * the assets as the last fallback for the country list.
 */
public class LocalCountryBean {
    private StaticResourceBean data;

    public StaticResourceBean getData() {
        return data;
    }

    public void setData(StaticResourceBean data) {
        this.data = data;
    }
}
