/*
 * Wraps GiftItemBean entries as entries of a sectioned list; its only constructor is protected and
 * hands the superclass a null item.
 */
package com.fenmelor.user.adapter;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;

public class GiftSection extends SectionEntity<GiftItemBean>  {
    protected GiftSection() {
        super(null);
    }
}
