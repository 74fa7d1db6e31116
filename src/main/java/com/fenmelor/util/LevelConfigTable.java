package com.fenmelor.util;

import android.content.Context;

import com.fenmelor.room.R;
import com.lee.module_base.api.bean.user.CharmLevelBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.api.bean.user.RichesLevelBean;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Level tables of the app (riches, charm and user level: the score each level needs), filled by
 * MainActivity from the static resources (or read from them when still empty), and the badge
 * icon of each riches and charm level.
 * Badge drawables are named by level ("icon_riches_level7", "icon_charm_level7"); a level with no
 * drawable of its own shows the highest lower level that has one.
 */
public class LevelConfigTable {

    private static final String RICHES_ICON = "icon_riches_level";
    private static final String CHARM_ICON = "icon_charm_level";

    private static final LevelConfigTable INSTANCE = new LevelConfigTable();

    /** Score needed for each level, index = level - 1. */
    private final List<Long> richesScores = new ArrayList<>();
    private final List<Long> charmScores = new ArrayList<>();
    private final List<Long> levelScores = new ArrayList<>();

    public static LevelConfigTable getInstance() {
        return INSTANCE;
    }

    private LevelConfigTable() {
    }

    public synchronized void setRichesLevels(List<RichesLevelBean> levels) {
        richesScores.clear();
        if (levels == null) return;
        List<RichesLevelBean> sorted = new ArrayList<>(levels);
        Collections.sort(sorted, (a, b) -> Integer.compare(a.getLevel(), b.getLevel()));
        for (RichesLevelBean bean : sorted) {
            richesScores.add(bean.getScore());
        }
    }

    public synchronized void setCharmLevels(List<CharmLevelBean> levels) {
        charmScores.clear();
        if (levels == null) return;
        List<CharmLevelBean> sorted = new ArrayList<>(levels);
        Collections.sort(sorted, (a, b) -> Integer.compare(a.getLevel(), b.getLevel()));
        for (CharmLevelBean bean : sorted) {
            charmScores.add(bean.getScore());
        }
    }

    public synchronized void setLevelInfos(List<LevelInfoBean> levels) {
        levelScores.clear();
        if (levels == null) return;
        List<LevelInfoBean> sorted = new ArrayList<>(levels);
        Collections.sort(sorted, (a, b) -> Integer.compare(a.getLevel(), b.getLevel()));
        for (LevelInfoBean bean : sorted) {
            levelScores.add(bean.getScore());
        }
    }

    /**
     * A table MainActivity read before the static resources were stored is empty: it is read
     * again from them.
     */
    private void fillEmpty() {
        StaticResourceManager resources = StaticResourceManager.getInstance();
        if (richesScores.isEmpty()) setRichesLevels(resources.getRichesLevelList());
        if (charmScores.isEmpty()) setCharmLevels(resources.getCharmLevelList());
        if (levelScores.isEmpty()) setLevelInfos(resources.getUserLevelList());
    }

    private static long scoreAt(List<Long> scores, int level) {
        if (level < 1 || scores.isEmpty()) return 0;
        return scores.get(Math.min(level, scores.size()) - 1);
    }

    /** Riches needed to reach the level; past the table, the top level's value. */
    public synchronized long getRichesScore(int level) {
        fillEmpty();
        return scoreAt(richesScores, level);
    }

    public synchronized long getCharmScore(int level) {
        fillEmpty();
        return scoreAt(charmScores, level);
    }

    /** Experience needed to reach the user level. */
    public synchronized long getLevelScore(int level) {
        fillEmpty();
        return scoreAt(levelScores, level);
    }

    public synchronized int getRichesLevelCount() {
        fillEmpty();
        return richesScores.size();
    }

    public synchronized int getCharmLevelCount() {
        fillEmpty();
        return charmScores.size();
    }

    /**
     * Text after "Lv.N" in the riches level list: the riches that level needs.
     */
    public String getLevelName(int level) {
        return String.valueOf(getRichesScore(level));
    }

    /** Riches level badge. */
    public int getAltResId(int richesLevel) {
        return iconOf(RICHES_ICON, richesLevel);
    }

    /** Charm level badge. */
    public int getLevelResId(int charmLevel) {
        return iconOf(CHARM_ICON, charmLevel);
    }

    /** Riches badge in the level list and the profile header. */
    public int getLevelIconRes(int richesLevel) {
        return getAltResId(richesLevel);
    }

    public int getRichesIcon(int richesLevel) {
        return getAltResId(richesLevel);
    }

    public int getCharmIcon(int charmLevel) {
        return getLevelResId(charmLevel);
    }

    private static int iconOf(String prefix, int level) {
        Context context = AppUtils.getContext();
        if (context != null) {
            for (int i = Math.max(level, 0); i >= 0; i--) {
                int id = context.getResources().getIdentifier(prefix + i, "drawable", context.getPackageName());
                if (id != 0) return id;
            }
        }
        return R.drawable.icon_level;
    }
}
