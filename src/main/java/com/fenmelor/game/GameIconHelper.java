package com.fenmelor.game;

import com.fenmelor.room.R;

/**
 * Pictures of the Sud mini-games, by the game type the server sends (the ids of
 * com.fenmelor.room.utils.SudGameType, 1 to 14): the game's logo, and the card background the
 * logo sits on in game lists. A type the app does not know gets 0, which leaves the view empty.
 */
public final class GameIconHelper {

    private GameIconHelper() {
    }

    /** Logos, indexed by game type; index 0 is unused. */
    private static final int[] LOGOS = {
            0,
            R.drawable.game_ppwzq_logo,   // 1 PP
            R.drawable.game_fbdr_logo,    // 2 FB
            R.drawable.game_wzq_logo,     // 3 WZQ
            R.drawable.game_szzd_logo,    // 4 SZ
            R.drawable.game_fxq_logo,     // 5 FXQ
            R.drawable.game_umo_logo,     // 6 UMO
            R.drawable.game_dzpk_logo,    // 7 DZ
            R.drawable.game_yjcg_logo,    // 8 YQ
            R.drawable.game_domino_logo,  // 9 DM
            R.drawable.game_zq_logo,      // 10 ZQ
            R.drawable.game_okey101_logo, // 11 101
            R.drawable.game_fkgw_logo,    // 12 FK
            R.drawable.game_dfw_logo,     // 13 DFW
            R.drawable.game_xxl_logo      // 14 XXL
    };

    /** Card backgrounds behind the logos, indexed like LOGOS. */
    private static final int[] BACKGROUNDS = {
            0,
            R.drawable.game_ppwzq_logo_bg,
            R.drawable.game_fbdr_logo_bg,
            R.drawable.game_wzq_logo_bg,
            R.drawable.game_szzd_logo_bg,
            R.drawable.game_fxq_logo_bg,
            R.drawable.game_umo_logo_bg,
            R.drawable.game_dzpk_logo_bg,
            R.drawable.game_yjcg_logo_bg,
            R.drawable.game_domino_logo_bg,
            R.drawable.game_zq_logo_bg,
            R.drawable.game_okey101_logo_bg,
            R.drawable.game_fkgw_logo_bg,
            R.drawable.game_dfw_logo_bg,
            R.drawable.game_xxl_logo_bg
    };

    private static int pick(int[] table, long gameType) {
        if (gameType <= 0 || gameType >= table.length) {
            return 0;
        }
        return table[(int) gameType];
    }

    /** The game's logo. */
    public static int getGameIcon(long gameType) {
        return pick(LOGOS, gameType);
    }

    /** Same as getGameIcon. */
    public static int getGameIconRes(long gameType) {
        return pick(LOGOS, gameType);
    }

    /** Same as getGameIcon. */
    public static int getIconRes(long gameType) {
        return pick(LOGOS, gameType);
    }

    /** The small game mark on a room card: the game's logo. */
    public static int getTypeIconRes(long gameType) {
        return pick(LOGOS, gameType);
    }

    /** The card background behind the logo. */
    public static int getGameBackground(long gameType) {
        return pick(BACKGROUNDS, gameType);
    }

    /** Same as getGameBackground. */
    public static int getBackgroundRes(long gameType) {
        return pick(BACKGROUNDS, gameType);
    }

    // int forms, for callers (Kotlin) that hold the type as an Int.

    public static int getGameIcon(int gameType) {
        return getGameIcon((long) gameType);
    }

    public static int getGameIconRes(int gameType) {
        return getGameIconRes((long) gameType);
    }

    public static int getIconRes(int gameType) {
        return getIconRes((long) gameType);
    }

    public static int getTypeIconRes(int gameType) {
        return getTypeIconRes((long) gameType);
    }

    public static int getGameBackground(int gameType) {
        return getGameBackground((long) gameType);
    }

    public static int getBackgroundRes(int gameType) {
        return getBackgroundRes((long) gameType);
    }
}
