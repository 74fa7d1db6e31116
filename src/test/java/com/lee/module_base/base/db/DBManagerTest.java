/*
 * Writes rows straight into the greenDAO tables through DBManager's process-wide DaoSession and
 * reads them back, once through the gift DAO and once through StaticResourceManager's goods
 * lookup. The two tests use different ids (9101, 9201), and each write is insertOrReplace, so a
 * row already stored under the same key is overwritten rather than rejected.
 */
package com.lee.module_base.base.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import com.greendao.gen.DaoSession;
import com.lee.module_base.ModuleBaseTest;
import com.lee.module_base.api.bean.staticbean.GiftChipItemBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.base.common.StaticResourceManager;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** The static-resource tables the app reads its gifts, levels and dress-ups from (greenDAO). */
public class DBManagerTest extends ModuleBaseTest {

    /**
     * Builds the language-keyed name map that the name column holds. HashMap equality compares
     * entries, so a map read back with the same two pairs equals a fresh one from this helper.
     */
    private static Map<String, String> names(String en, String ar) {
        Map<String, String> name = new HashMap<>();
        name.put("en", en);
        name.put("ar", ar);
        return name;
    }

    @Test
    public void aGiftRowIsStoredAndReadBackWithItsConvertedColumns() {
        DaoSession session = DBManager.getInstance().getDaoSession();
        GiftItemBean gift = new GiftItemBean();
        gift.setId(9101);
        gift.setPrice(520);
        gift.setResource("gift/rose.svga");
        gift.setName(names("Rose", "وردة"));
        gift.setRegions(Arrays.asList(1, 3));
        session.getGiftItemBeanDao().insertOrReplace(gift);
        session.clear(); // forget the cached entity, so the row itself is read

        // load takes a Long key, hence 9101L. Because the session cache was cleared, it returns a
        // new entity built from the row, which assertNotSame confirms.
        GiftItemBean back = session.getGiftItemBeanDao().load(9101L);
        assertNotSame(gift, back);
        assertEquals(520, back.getPrice());
        assertEquals("gift/rose.svga", back.getResource());
        assertEquals(names("Rose", "وردة"), back.getName()); // a JSON text column (MapConverter)
        assertEquals(Arrays.asList(1, 3), back.getRegions()); // a JSON text column (InterConverter)
    }

    @Test
    public void theGoodsLookupFallsBackFromTheGiftTableToTheOtherGiftTables() {
        GiftChipItemBean chip = new GiftChipItemBean();
        chip.setId(9201);
        chip.setPrice(30);
        chip.setName(names("Chip", "رقاقة"));
        DBManager.getInstance().getDaoSession().getGiftChipItemBeanDao().insertOrReplace(chip);

        // 9201 is written only to the chip table, so the lookup misses the gift table and answers
        // with a GiftItemBean built from the chip row's id, price and name.
        GiftItemBean asGift = StaticResourceManager.getInstance().getGoodsDataById(9201);
        assertEquals(9201, asGift.getId());
        assertEquals(30, asGift.getPrice());
        assertEquals("Chip", asGift.getName().get("en"));
        assertEquals("a chip gift is marked as such", 6, asGift.sendType);
        // 9209 was inserted nowhere by these tests, so the lookup misses every table and returns
        // null instead of throwing.
        assertNull(StaticResourceManager.getInstance().getGoodsDataById(9209));
    }
}
