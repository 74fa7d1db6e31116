/*
 * Maps a user level to a badge drawable resource id through a fixed array held by one shared
 * instance. Out-of-range levels are clamped to the array's ends before indexing, so every int
 * yields a valid id.
 */
package com.fenmelor.util;

import com.fenmelor.room.R;

/**
 * User level badges icon_level1 ... icon_level50; lower levels show the first, higher ones the
 * last.
 */
public class LevelIconTable {

    /**
     * Index i holds the badge for level i + 1, and the lookup takes its upper bound from this
     * array's length.
     */
    private static final int[] ICONS = {
            R.drawable.icon_level1, R.drawable.icon_level2, R.drawable.icon_level3, R.drawable.icon_level4,
            R.drawable.icon_level5, R.drawable.icon_level6, R.drawable.icon_level7, R.drawable.icon_level8,
            R.drawable.icon_level9, R.drawable.icon_level10, R.drawable.icon_level11, R.drawable.icon_level12,
            R.drawable.icon_level13, R.drawable.icon_level14, R.drawable.icon_level15, R.drawable.icon_level16,
            R.drawable.icon_level17, R.drawable.icon_level18, R.drawable.icon_level19, R.drawable.icon_level20,
            R.drawable.icon_level21, R.drawable.icon_level22, R.drawable.icon_level23, R.drawable.icon_level24,
            R.drawable.icon_level25, R.drawable.icon_level26, R.drawable.icon_level27, R.drawable.icon_level28,
            R.drawable.icon_level29, R.drawable.icon_level30, R.drawable.icon_level31, R.drawable.icon_level32,
            R.drawable.icon_level33, R.drawable.icon_level34, R.drawable.icon_level35, R.drawable.icon_level36,
            R.drawable.icon_level37, R.drawable.icon_level38, R.drawable.icon_level39, R.drawable.icon_level40,
            R.drawable.icon_level41, R.drawable.icon_level42, R.drawable.icon_level43, R.drawable.icon_level44,
            R.drawable.icon_level45, R.drawable.icon_level46, R.drawable.icon_level47, R.drawable.icon_level48,
            R.drawable.icon_level49, R.drawable.icon_level50,
    };

    private static final LevelIconTable INSTANCE = new LevelIconTable();

    public static LevelIconTable getInstance() {
        return INSTANCE;
    }

    private LevelIconTable() {
    }

    public int getLevelIconResId(int level) {
        // Clamping into 1..length and then subtracting one keeps the index in range for any int:
        // level 0 or -5 gives index 0, level 50 gives 49, and level 120 caps to 50 and gives 49.
        // Math.min runs first, so large values are capped before the floor of 1 applies.
        int index = Math.max(1, Math.min(level, ICONS.length)) - 1;
        return ICONS[index];
    }

    /**
     * Gives the same result as getLevelIconResId, which it calls unchanged.
     */
    public int getLevelIcon(int level) {
        return getLevelIconResId(level);
    }
}
