package com.fenmelor.game;

import android.text.TextUtils;

import com.fenmelor.room.R;
import com.lee.module_base.utils.ResourceHelper;

import java.util.Arrays;
import java.util.List;

/**
 * The H5 games of the game rooms (GameRoomManager's game type, also sent as a string: 1 UNO,
 * 2 Ludo, 3 Gem Boom, 4 Dido Ball, 5 Football; see RoomGameUtil.GameType): their logo, name, type
 * mark and the room background. getByType answers null for a type the app does not know.
 */
public final class GameTypeInfo {

    private GameTypeInfo() {
    }

    /**
     * What the screens show for one game type.
     */
    public static final class GameTypeIcon {
        private final int type;
        private final int iconRes;
        private final int nameRes;
        private final int typeIconRes;
        private final int backgroundRes;

        GameTypeIcon(int type, int iconRes, int nameRes, int typeIconRes, int backgroundRes) {
            this.type = type;
            this.iconRes = iconRes;
            this.nameRes = nameRes;
            this.typeIconRes = typeIconRes;
            this.backgroundRes = backgroundRes;
        }

        public int getType() {
            return type;
        }

        /** The game's logo. */
        public int getIconRes() {
            return iconRes;
        }

        public int getNameRes() {
            return nameRes;
        }

        /** The game's name in the app language. */
        public String getName() {
            return ResourceHelper.getString(nameRes);
        }

        /** The small type mark of the game. */
        public int getTypeIconRes() {
            return typeIconRes;
        }

        /** The background of the game room. */
        public int getBackgroundRes() {
            return backgroundRes;
        }
    }

    private static final List<GameTypeIcon> TYPES = Arrays.asList(
            new GameTypeIcon(1, R.drawable.game_icon_game_uno_logo, R.string.lets_uno,
                    R.drawable.game_icon_game_type_uno, R.drawable.game_bg_room_uno),
            new GameTypeIcon(2, R.drawable.game_icon_game_ludo_logo, R.string.lets_ludo,
                    R.drawable.game_icon_game_type_ludo, R.drawable.game_bg_room_ludo),
            new GameTypeIcon(3, R.drawable.game_icon_game_gem_boom_logo, R.string.lets_gem_boom,
                    R.drawable.game_icon_game_gem_boom_logo, R.drawable.game_bg_room_xiaoxiaole),
            new GameTypeIcon(4, R.drawable.game_icon_game_star_logo, R.string.lets_dido_ball,
                    R.drawable.game_icon_game_star_logo, R.drawable.game_bg_room_kangleball),
            new GameTypeIcon(5, R.drawable.game_icon_game_star_logo, R.string.lets_football,
                    R.drawable.game_icon_game_star_logo, R.drawable.game_bg_room_football)
    );

    /** Loading frames of an empty seat, shown in turn. */
    private static final List<Integer> LOADING_HEAD_FRAMES = Arrays.asList(
            R.drawable.game_icon_loading_1,
            R.drawable.game_icon_loading_2,
            R.drawable.game_icon_loading_3);

    public static GameTypeIcon getByType(long gameType) {
        for (GameTypeIcon icon : TYPES) {
            if (icon.type == gameType) {
                return icon;
            }
        }
        return null;
    }

    public static GameTypeIcon getByType(int gameType) {
        return getByType((long) gameType);
    }

    /** The type as the server sends it in a string; a missing or non-numeric type gives null. */
    public static GameTypeIcon getByType(String gameType) {
        if (TextUtils.isEmpty(gameType)) {
            return null;
        }
        try {
            return getByType(Long.parseLong(gameType.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Same as getByType. */
    public static GameTypeIcon getIcon(long gameType) {
        return getByType(gameType);
    }

    public static GameTypeIcon getIcon(int gameType) {
        return getByType(gameType);
    }

    public static GameTypeIcon getIcon(String gameType) {
        return getByType(gameType);
    }

    /** The room background of the game, 0 for an unknown type. */
    public static int getBackgroundRes(int gameType) {
        GameTypeIcon icon = getByType(gameType);
        return icon == null ? 0 : icon.getBackgroundRes();
    }

    public static List<Integer> getLoadingHeadFrames() {
        return LOADING_HEAD_FRAMES;
    }
}
