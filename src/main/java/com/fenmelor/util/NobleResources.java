/*
 * Maps a noble level, or a 0-based index, to Android drawable and string resource ids, asset file
 * paths and color strings. Each lookup is a static array read through a getter that handles
 * out-of-range input. Most level tables have eight slots indexed directly by level and are guarded
 * by isValidLevel, which accepts 1 to 7, so slot 0 is either a fallback value or never read. The
 * bottom-icon, level-text and detail-animation tables are 0-based with seven entries and clamp
 * instead, and the power tables are read by position with fixed fallbacks. getSizeWidth is the
 * only getter that computes a value rather than reading one, scaling the screen width by a row of
 * sizeTable.
 */
package com.fenmelor.util;

import com.lee.module_base.R;
import com.lee.module_base.ext.SizeExtensionKt;

/**
 * Drawable, string and asset lookups by noble level.
 */
public class NobleResources {

    /**
     * Slot 0 holds 0 and slot n holds the level-n icon, so this table is indexed by level from 0
     * to 7. getLevelIcon clamps at 6 and never returns the level-7 icon; only getLevelIconMax
     * reaches slot 7.
     */
    public static final int[] levelIcons = {0, R.drawable.icon_noble_level_1,
        R.drawable.icon_noble_level_2,
        R.drawable.icon_noble_level_3,
        R.drawable.icon_noble_level_4,
        R.drawable.icon_noble_level_5,
        R.drawable.icon_noble_level_6,
        R.drawable.icon_noble_level_7};

    /**
     * 0-based: slot i holds noble_detail_(i+1).svga, so index 0 gives the first file and
     * getDetailAnimPath clamps any index above 6 to the seventh file.
     */
    public static final String[] detailAnimPaths = {
        "noble_detail/noble_detail_1.svga",
        "noble_detail/noble_detail_2.svga",
        "noble_detail/noble_detail_3.svga",
        "noble_detail/noble_detail_4.svga",
        "noble_detail/noble_detail_5.svga",
        "noble_detail/noble_detail_6.svga",
        "noble_detail/noble_detail_7.svga"};

    /**
     * Seven entries, 0-based like detailAnimPaths: getLevelBottomIcon(3) returns
     * icon_noble_bottom_4. With no zero slot, a negative index clamps to the first icon rather
     * than to 0.
     */
    public static final int[] bottomIcons = {R.drawable.icon_noble_bottom_1,
        R.drawable.icon_noble_bottom_2,
        R.drawable.icon_noble_bottom_3,
        R.drawable.icon_noble_bottom_4,
        R.drawable.icon_noble_bottom_5,
        R.drawable.icon_noble_bottom_6,
        R.drawable.icon_noble_bottom_7};

    /**
     * Also 0-based with seven entries: slot i holds text_noble_level_(i+1). text_noble_level_0 is
     * not stored here; only the negative-index branch of getLevelText returns it.
     */
    public static final int[] levelTexts = {R.string.text_noble_level_1,
        R.string.text_noble_level_2,
        R.string.text_noble_level_3,
        R.string.text_noble_level_4,
        R.string.text_noble_level_5,
        R.string.text_noble_level_6,
        R.string.text_noble_level_7};

    /**
     * Twenty-four icons in numeric order, slot i holding icon_noble_power_(i+1); getPowerIcon
     * gives icon_noble_power_22 for any index of 24 or more.
     */
    public static final int[] powerIcons = {R.drawable.icon_noble_power_1,
        R.drawable.icon_noble_power_2,
        R.drawable.icon_noble_power_3,
        R.drawable.icon_noble_power_4,
        R.drawable.icon_noble_power_5,
        R.drawable.icon_noble_power_6,
        R.drawable.icon_noble_power_7,
        R.drawable.icon_noble_power_8,
        R.drawable.icon_noble_power_9,
        R.drawable.icon_noble_power_10,
        R.drawable.icon_noble_power_11,
        R.drawable.icon_noble_power_12,
        R.drawable.icon_noble_power_13,
        R.drawable.icon_noble_power_14,
        R.drawable.icon_noble_power_15,
        R.drawable.icon_noble_power_16,
        R.drawable.icon_noble_power_17,
        R.drawable.icon_noble_power_18,
        R.drawable.icon_noble_power_19,
        R.drawable.icon_noble_power_20,
        R.drawable.icon_noble_power_21,
        R.drawable.icon_noble_power_22,
        R.drawable.icon_noble_power_23,
        R.drawable.icon_noble_power_24
    };

    /**
     * Ordered differently from powerIcons: slots 0 to 13 hold texts 1 to 14, slot 14 holds
     * text_noble_power_24, and slots 15 to 23 hold texts 15 to 23. So getPowerText(14) gives text
     * 24 while getPowerIcon(14) gives icon 15, and getPowerText(20) gives text 20 while
     * getPowerIcon(20) gives icon 21. Reordering either table changes which text appears beside
     * which icon.
     */
    public static final int[] powerTexts = {R.string.text_noble_power_1,
        R.string.text_noble_power_2,
        R.string.text_noble_power_3,
        R.string.text_noble_power_4,
        R.string.text_noble_power_5,
        R.string.text_noble_power_6,
        R.string.text_noble_power_7,
        R.string.text_noble_power_8,
        R.string.text_noble_power_9,
        R.string.text_noble_power_10,
        R.string.text_noble_power_11,
        R.string.text_noble_power_12,
        R.string.text_noble_power_13,
        R.string.text_noble_power_14,
        R.string.text_noble_power_24,
        R.string.text_noble_power_15,
        R.string.text_noble_power_16,
        R.string.text_noble_power_17,
        R.string.text_noble_power_18,
        R.string.text_noble_power_19,
        R.string.text_noble_power_20,
        R.string.text_noble_power_21,
        R.string.text_noble_power_22,
        R.string.text_noble_power_23
    };

    /**
     * Same order as powerTexts, with detail 24 at slot 14, so a power text and its detail text
     * read at the same index belong together.
     */
    public static final int[] powerDetailTexts = {R.string.text_noble_power_detail_1,
        R.string.text_noble_power_detail_2,
        R.string.text_noble_power_detail_3,
        R.string.text_noble_power_detail_4,
        R.string.text_noble_power_detail_5,
        R.string.text_noble_power_detail_6,
        R.string.text_noble_power_detail_7,
        R.string.text_noble_power_detail_8,
        R.string.text_noble_power_detail_9,
        R.string.text_noble_power_detail_10,
        R.string.text_noble_power_detail_11,
        R.string.text_noble_power_detail_12,
        R.string.text_noble_power_detail_13,
        R.string.text_noble_power_detail_14,
        R.string.text_noble_power_detail_24,
        R.string.text_noble_power_detail_15,
        R.string.text_noble_power_detail_16,
        R.string.text_noble_power_detail_17,
        R.string.text_noble_power_detail_18,
        R.string.text_noble_power_detail_19,
        R.string.text_noble_power_detail_20,
        R.string.text_noble_power_detail_21,
        R.string.text_noble_power_detail_22,
        R.string.text_noble_power_detail_23
    };

    /**
     * Slot 0 is 0 and slots 1 to 7 hold drawables _1 to _7. getPowerPre2Icon(0) therefore returns
     * 0 rather than a drawable, while negative indexes give _1 and indexes of 8 or more give _7.
     */
    public static final int[] powerPre2Icons = {0, R.drawable.icon_noble_power_pre_2_1,
        R.drawable.icon_noble_power_pre_2_2,
        R.drawable.icon_noble_power_pre_2_3,
        R.drawable.icon_noble_power_pre_2_4,
        R.drawable.icon_noble_power_pre_2_5,
        R.drawable.icon_noble_power_pre_2_6,
        R.drawable.icon_noble_power_pre_2_7};

    /**
     * Same layout as powerPre2Icons: 0 in slot 0, drawables _1 to _7 in slots 1 to 7.
     */
    public static final int[] powerPre3Icons = {0, R.drawable.icon_noble_power_pre_3_1,
        R.drawable.icon_noble_power_pre_3_2,
        R.drawable.icon_noble_power_pre_3_3,
        R.drawable.icon_noble_power_pre_3_4,
        R.drawable.icon_noble_power_pre_3_5,
        R.drawable.icon_noble_power_pre_3_6,
        R.drawable.icon_noble_power_pre_3_7};

    public static final int[] powerPre4Icons = {0, R.drawable.icon_noble_power_pre_4_1,
        R.drawable.icon_noble_power_pre_4_2,
        R.drawable.icon_noble_power_pre_4_3,
        R.drawable.icon_noble_power_pre_4_4,
        R.drawable.icon_noble_power_pre_4_5,
        R.drawable.icon_noble_power_pre_4_6,
        R.drawable.icon_noble_power_pre_4_7};

    /**
     * Only three drawables exist for power 5 (_1 to _3); getPowerPre5Icon returns _3 past them.
     */
    public static final int[] powerPre5Icons = {0, R.drawable.icon_noble_power_pre_5_1,
        R.drawable.icon_noble_power_pre_5_2,
        R.drawable.icon_noble_power_pre_5_3};

    /**
     * Same eight-slot layout as powerPre2Icons; there is no table or getter for power 8.
     */
    public static final int[] powerPre6Icons = {0, R.drawable.icon_noble_power_pre_6_1,
        R.drawable.icon_noble_power_pre_6_2,
        R.drawable.icon_noble_power_pre_6_3,
        R.drawable.icon_noble_power_pre_6_4,
        R.drawable.icon_noble_power_pre_6_5,
        R.drawable.icon_noble_power_pre_6_6,
        R.drawable.icon_noble_power_pre_6_7};

    public static final int[] powerPre7Icons = {0, R.drawable.icon_noble_power_pre_7_1,
        R.drawable.icon_noble_power_pre_7_2,
        R.drawable.icon_noble_power_pre_7_3,
        R.drawable.icon_noble_power_pre_7_4,
        R.drawable.icon_noble_power_pre_7_5,
        R.drawable.icon_noble_power_pre_7_6,
        R.drawable.icon_noble_power_pre_7_7};

    public static final int[] powerPre9Icons = {0, R.drawable.icon_noble_power_pre_9_1,
        R.drawable.icon_noble_power_pre_9_2,
        R.drawable.icon_noble_power_pre_9_3,
        R.drawable.icon_noble_power_pre_9_4,
        R.drawable.icon_noble_power_pre_9_5,
        R.drawable.icon_noble_power_pre_9_6,
        R.drawable.icon_noble_power_pre_9_7};

    public static final int[] powerPre10Icons = {0, R.drawable.icon_noble_power_pre_10_1,
        R.drawable.icon_noble_power_pre_10_2,
        R.drawable.icon_noble_power_pre_10_3,
        R.drawable.icon_noble_power_pre_10_4,
        R.drawable.icon_noble_power_pre_10_5,
        R.drawable.icon_noble_power_pre_10_6,
        R.drawable.icon_noble_power_pre_10_7};

    public static final int[] powerPre11Icons = {0, R.drawable.icon_noble_power_pre_11_1,
        R.drawable.icon_noble_power_pre_11_2,
        R.drawable.icon_noble_power_pre_11_3,
        R.drawable.icon_noble_power_pre_11_4,
        R.drawable.icon_noble_power_pre_11_5,
        R.drawable.icon_noble_power_pre_11_6,
        R.drawable.icon_noble_power_pre_11_7};

    /**
     * Eight backgrounds, bg0 to bg7, with slot n matching level n. getCarBackground also returns
     * bg0 for levels outside 1 to 7, so slot 0 doubles as the fallback.
     */
    public static final int[] carBackgrounds = {
        R.drawable.bg_room_user_car_noble_lv_bg0,
        R.drawable.bg_room_user_car_noble_lv_bg1,
        R.drawable.bg_room_user_car_noble_lv_bg2,
        R.drawable.bg_room_user_car_noble_lv_bg3,
        R.drawable.bg_room_user_car_noble_lv_bg4,
        R.drawable.bg_room_user_car_noble_lv_bg5,
        R.drawable.bg_room_user_car_noble_lv_bg6,
        R.drawable.bg_room_user_car_noble_lv_bg7,
    };

    /**
     * Slot 0 is 0 and never read, because getCardAnimIcon returns its own 0 for levels outside 1
     * to 7.
     */
    public static final int[] cardAnimIcons = {0, R.drawable.icon_noble_card_anim1,
        R.drawable.icon_noble_card_anim2,
        R.drawable.icon_noble_card_anim3,
        R.drawable.icon_noble_card_anim4,
        R.drawable.icon_noble_card_anim5,
        R.drawable.icon_noble_card_anim6,
        R.drawable.icon_noble_card_anim7};

    /**
     * Slot 0 is the empty string and is never read; getCardAnimPath returns its own "" for levels
     * outside 1 to 7.
     */
    public static final String[] cardAnimPaths = {"", "noble_card/noble1.svga",
        "noble_card/noble2.svga",
        "noble_card/noble3.svga",
        "noble_card/noble4.svga",
        "noble_card/noble5.svga",
        "noble_card/noble6.svga",
        "noble_card/noble7.svga"};

    /**
     * Slot n matches level n. Slot 0 is returned by getMessageBackground for any level outside 1
     * to 7, and by getChatBubbleBackground for level 0 when the direction is neither 1 nor 2.
     */
    public static final int[] messageBackgrounds = {
        R.drawable.bg_noble_message_level0,
        R.drawable.bg_noble_message_level1,
        R.drawable.bg_noble_message_level2,
        R.drawable.bg_noble_message_level3,
        R.drawable.bg_noble_message_level4,
        R.drawable.bg_noble_message_level5,
        R.drawable.bg_noble_message_level6,
        R.drawable.bg_noble_message_level7};

    /**
     * Shifted by one: slot n holds the level(n-1) drawable, so level 3 gets
     * ic_left_noble_message_level2. Slot 0 is -1, which getLeftMessageIcon returns for any level
     * outside 1 to 7, instead of the 0 most other getters return.
     */
    public static final int[] leftMessageIcons = {-1,
        R.drawable.ic_left_noble_message_level0,
        R.drawable.ic_left_noble_message_level1,
        R.drawable.ic_left_noble_message_level2,
        R.drawable.ic_left_noble_message_level3,
        R.drawable.ic_left_noble_message_level4,
        R.drawable.ic_left_noble_message_level5,
        R.drawable.ic_left_noble_message_level6};

    /**
     * Same shifted layout as leftMessageIcons: level 1 gets the level0 drawable, and -1 is the
     * result for levels outside 1 to 7.
     */
    public static final int[] rightMessageIcons = {-1,
        R.drawable.ic_right_noble_message_level0,
        R.drawable.ic_right_noble_message_level1,
        R.drawable.ic_right_noble_message_level2,
        R.drawable.ic_right_noble_message_level3,
        R.drawable.ic_right_noble_message_level4,
        R.drawable.ic_right_noble_message_level5,
        R.drawable.ic_right_noble_message_level6};

    /**
     * Slot 0 repeats the level-7 icon. getNameplateIcon returns 0 for level 0, so only slots 1 to
     * 7 are read.
     */
    public static final int[] nameplateIcons = {
        R.drawable.icon_nameplate_icon_level7,
        R.drawable.icon_nameplate_icon_level1,
        R.drawable.icon_nameplate_icon_level2,
        R.drawable.icon_nameplate_icon_level3,
        R.drawable.icon_nameplate_icon_level4,
        R.drawable.icon_nameplate_icon_level5,
        R.drawable.icon_nameplate_icon_level6,
        R.drawable.icon_nameplate_icon_level7};

    /**
     * Same layout as nameplateIcons, with the level-7 drawable repeated in slot 0 and never read
     * by getNameplateLineIcon.
     */
    public static final int[] nameplateLineIcons = {
        R.drawable.icon_nameplate_line_level7,
        R.drawable.icon_nameplate_line_level1,
        R.drawable.icon_nameplate_line_level2,
        R.drawable.icon_nameplate_line_level3,
        R.drawable.icon_nameplate_line_level4,
        R.drawable.icon_nameplate_line_level5,
        R.drawable.icon_nameplate_line_level6,
        R.drawable.icon_nameplate_line_level7};

    /**
     * Slot 0 repeats lv7; getMedalIcon reads only slots 1 to 7.
     */
    public static final int[] medalIcons = {
        R.drawable.icon_noble_medal_lv7,
        R.drawable.icon_noble_medal_lv1,
        R.drawable.icon_noble_medal_lv2,
        R.drawable.icon_noble_medal_lv3,
        R.drawable.icon_noble_medal_lv4,
        R.drawable.icon_noble_medal_lv5,
        R.drawable.icon_noble_medal_lv6,
        R.drawable.icon_noble_medal_lv7};

    /**
     * Colors in #AARRGGBB form, all with alpha byte 73. Slot 0 equals slot 1 and also equals the
     * literal that getNameColor returns for invalid levels, so that fallback is the level-1 color.
     */
    public static final String[] nameColors = {
        "#7319AC97",
        "#7319AC97", "#735FBB37", "#730037D2", "#73CD40E6",
        "#73FF393A", "#735E14FF", "#73FFE539"};

    /**
     * Same RGB values as nameColors with alpha byte 59 instead of 73, which makes each color more
     * transparent. The fallback literal in getNameColorDim matches slots 0 and 1.
     */
    public static final String[] nameColorsDim = {
        "#5919AC97",
        "#5919AC97", "#595FBB37", "#590037D2", "#59CD40E6",
        "#59FF393A", "#595E14FF", "#59FFE539"};

    /**
     * Slot n holds intoN.pag. Slot 0 is the empty string, and getIntoPagPath returns it for levels
     * outside 1 to 7.
     */
    public static final String[] intoPagPaths = {"",
        "noble_into/into1.pag",
        "noble_into/into2.pag",
        "noble_into/into3.pag",
        "noble_into/into4.pag",
        "noble_into/into5.pag",
        "noble_into/into6.pag",
        "noble_into/into7.pag"};

    /**
     * Slot n holds nobleN.svga. Slot 0 is empty and is never read, because getScreenSvgaPath
     * returns its own "" for invalid levels.
     */
    public static final String[] screenSvgaPaths = {"",
        "noble_screen/noble1.svga",
        "noble_screen/noble2.svga",
        "noble_screen/noble3.svga",
        "noble_screen/noble4.svga",
        "noble_screen/noble5.svga",
        "noble_screen/noble6.svga",
        "noble_screen/noble7.svga"};

    /**
     * As in nameplateIcons, the level-7 drawable fills slot 0. The same layout repeats in each
     * table from here through signSoulProfiles, and each of their getters returns 0 for levels
     * outside 1 to 7, so slot 0 is never read.
     */
    public static final int[] nameplateDrawables = {R.drawable.noble_nameplate_7,
        R.drawable.noble_nameplate_1,
        R.drawable.noble_nameplate_2,
        R.drawable.noble_nameplate_3,
        R.drawable.noble_nameplate_4,
        R.drawable.noble_nameplate_5,
        R.drawable.noble_nameplate_6,
        R.drawable.noble_nameplate_7};

    /**
     * Slot n is level n; slot 0 repeats level 7 and is not read by getUpmicPlate.
     */
    public static final int[] upmicPlates = {R.drawable.noble_upmic_plate_7,
        R.drawable.noble_upmic_plate_1,
        R.drawable.noble_upmic_plate_2,
        R.drawable.noble_upmic_plate_3,
        R.drawable.noble_upmic_plate_4,
        R.drawable.noble_upmic_plate_5,
        R.drawable.noble_upmic_plate_6,
        R.drawable.noble_upmic_plate_7};

    public static final int[] cardDrawables = {R.drawable.noble_card_7,
        R.drawable.noble_card_1,
        R.drawable.noble_card_2,
        R.drawable.noble_card_3,
        R.drawable.noble_card_4,
        R.drawable.noble_card_5,
        R.drawable.noble_card_6,
        R.drawable.noble_card_7};

    public static final int[] homeScreens = {R.drawable.noble_home_screen_7,
        R.drawable.noble_home_screen_1,
        R.drawable.noble_home_screen_2,
        R.drawable.noble_home_screen_3,
        R.drawable.noble_home_screen_4,
        R.drawable.noble_home_screen_5,
        R.drawable.noble_home_screen_6,
        R.drawable.noble_home_screen_7};

    public static final int[] nobilityDrawables = {R.drawable.noble_nobility_7,
        R.drawable.noble_nobility_1,
        R.drawable.noble_nobility_2,
        R.drawable.noble_nobility_3,
        R.drawable.noble_nobility_4,
        R.drawable.noble_nobility_5,
        R.drawable.noble_nobility_6,
        R.drawable.noble_nobility_7};

    public static final int[] nobilityNotes = {R.drawable.noble_nobility_note_7,
        R.drawable.noble_nobility_note_1,
        R.drawable.noble_nobility_note_2,
        R.drawable.noble_nobility_note_3,
        R.drawable.noble_nobility_note_4,
        R.drawable.noble_nobility_note_5,
        R.drawable.noble_nobility_note_6,
        R.drawable.noble_nobility_note_7};

    /**
     * Level-indexed like the tables above; getCheeriosDrawable reads only slots 1 to 7.
     */
    public static final int[] cheeriosDrawables = {R.drawable.noble_cheerios_7,
        R.drawable.noble_cheerios_1,
        R.drawable.noble_cheerios_2,
        R.drawable.noble_cheerios_3,
        R.drawable.noble_cheerios_4,
        R.drawable.noble_cheerios_5,
        R.drawable.noble_cheerios_6,
        R.drawable.noble_cheerios_7};

    public static final int[] uplvRewards = {R.drawable.noble_uplv_reward_7,
        R.drawable.noble_uplv_reward_1,
        R.drawable.noble_uplv_reward_2,
        R.drawable.noble_uplv_reward_3,
        R.drawable.noble_uplv_reward_4,
        R.drawable.noble_uplv_reward_5,
        R.drawable.noble_uplv_reward_6,
        R.drawable.noble_uplv_reward_7};

    public static final int[] bubbleDrawables = {R.drawable.noble_bubbles_7,
        R.drawable.noble_bubbles_1,
        R.drawable.noble_bubbles_2,
        R.drawable.noble_bubbles_3,
        R.drawable.noble_bubbles_4,
        R.drawable.noble_bubbles_5,
        R.drawable.noble_bubbles_6,
        R.drawable.noble_bubbles_7};

    public static final int[] joinTips = {R.drawable.noble_join_tip_7,
        R.drawable.noble_join_tip_1,
        R.drawable.noble_join_tip_2,
        R.drawable.noble_join_tip_3,
        R.drawable.noble_join_tip_4,
        R.drawable.noble_join_tip_5,
        R.drawable.noble_join_tip_6,
        R.drawable.noble_join_tip_7};

    /**
     * Slot n is level n; getCar returns 0 instead of reading slot 0.
     */
    public static final int[] carDrawables = {R.drawable.noble_car_7,
        R.drawable.noble_car_1,
        R.drawable.noble_car_2,
        R.drawable.noble_car_3,
        R.drawable.noble_car_4,
        R.drawable.noble_car_5,
        R.drawable.noble_car_6,
        R.drawable.noble_car_7};

    public static final int[] signSoulProfiles = {R.drawable.sign_soul_user_profile_7,
        R.drawable.sign_soul_user_profile_1,
        R.drawable.sign_soul_user_profile_2,
        R.drawable.sign_soul_user_profile_3,
        R.drawable.sign_soul_user_profile_4,
        R.drawable.sign_soul_user_profile_5,
        R.drawable.sign_soul_user_profile_6,
        R.drawable.sign_soul_user_profile_7};

    /**
     * Unlike signSoulProfiles, slot 0 holds its own shape_bg_sign_soul_0, which
     * getSignSoulBackground also returns for any index outside 1 to 7.
     */
    public static final int[] signSoulBackgrounds = {R.drawable.shape_bg_sign_soul_0,
        R.drawable.shape_bg_sign_soul_1,
        R.drawable.shape_bg_sign_soul_2,
        R.drawable.shape_bg_sign_soul_3,
        R.drawable.shape_bg_sign_soul_4,
        R.drawable.shape_bg_sign_soul_5,
        R.drawable.shape_bg_sign_soul_6,
        R.drawable.shape_bg_sign_soul_7};

    /**
     * computeScaledWidth reads each row as {divisor, multiplier}. Row n serves level n and row 0
     * serves invalid levels. Only the level-5 row differs, with divisor 1125.
     */
    private static final int[][] sizeTable = {
            {1143, 120},
            {1143, 120},
            {1143, 120},
            {1143, 120},
            {1143, 120},
            {1125, 120},
            {1143, 120},
            {1143, 120}};

    /**
     * Multiplies before dividing, so integer division truncates only once. With a screen width of
     * 1080, {1143, 120} gives 129600 / 1143 = 113 and {1125, 120} gives 129600 / 1125 = 115.
     */
    private static int computeScaledWidth(int[] size) {
        return (SizeExtensionKt.getScreenWidth() * size[1]) / size[0];
    }

    /**
     * Returns 0 as the no-drawable result for levels outside 1 to 7, so slot 0 of
     * nameplateDrawables is never read.
     */
    public static int getNameplate(int nobilityLevel) {
        if (!isValidLevel(nobilityLevel)) {
            return 0;
        }
        return nameplateDrawables[nobilityLevel];
    }

    /**
     * For a valid level the direction is ignored and the result comes from messageBackgrounds.
     * Direction only selects the result for invalid levels.
     */
    public static int getChatBubbleBackground(int nobilityLevel, int direction) {
        if (!isValidLevel(nobilityLevel)) {
            // Direction 1 gives the default chat bubble, and direction 2 gives the level0 message
            // background.
            if (direction == 1) {
                return R.drawable.bg_chat_text_default_me;
            } else if (direction == 2) {
                return R.drawable.bg_noble_message_level0;
            }
        }
        // Reached for valid levels with any direction, and for invalid levels whose direction is
        // neither 1 nor 2. In that case level 0 gives messageBackgrounds[0], and a negative level
        // or one above 7 throws ArrayIndexOutOfBoundsException.
        return messageBackgrounds[nobilityLevel];
    }

    /**
     * Returns 0 for levels outside 1 to 7, otherwise the note at slot n.
     */
    public static int getNobilityNote(int nobilityLevel) {
        if (!isValidLevel(nobilityLevel)) {
            return 0;
        }
        return nobilityNotes[nobilityLevel];
    }

    public static int getNobilityDrawable(int nobilityLevel) {
        if (!isValidLevel(nobilityLevel)) {
            return 0;
        }
        return nobilityDrawables[nobilityLevel];
    }

    /**
     * Three-way fallback shared by each power-pre getter. A negative index gives _1, an index past
     * the table gives _7, and an in-range index reads the table, so index 0 returns the 0 stored
     * in slot 0. For example, 3 gives _3 and 12 gives _7.
     */
    public static int getPowerPre10Icon(int index) {
        if (index < 0) {
            return R.drawable.icon_noble_power_pre_10_1;
        }
        return powerPre10Icons.length > index ? powerPre10Icons[index]
                : R.drawable.icon_noble_power_pre_10_7;
    }

    public static int getPowerPre11Icon(int index) {
        if (index < 0) {
            return R.drawable.icon_noble_power_pre_11_1;
        }
        return powerPre11Icons.length > index ? powerPre11Icons[index]
                : R.drawable.icon_noble_power_pre_11_7;
    }

    public static int getPowerPre2Icon(int index) {
        if (index < 0) {
            return R.drawable.icon_noble_power_pre_2_1;
        }
        return powerPre2Icons.length > index ? powerPre2Icons[index]
                : R.drawable.icon_noble_power_pre_2_7;
    }

    public static int getPowerPre3Icon(int index) {
        if (index < 0) {
            return R.drawable.icon_noble_power_pre_3_1;
        }
        return powerPre3Icons.length > index ? powerPre3Icons[index]
                : R.drawable.icon_noble_power_pre_3_7;
    }

    public static int getPowerPre4Icon(int index) {
        if (index < 0) {
            return R.drawable.icon_noble_power_pre_4_1;
        }
        return powerPre4Icons.length > index ? powerPre4Icons[index]
                : R.drawable.icon_noble_power_pre_4_7;
    }

    /**
     * The table here has only four slots, so index 4 already takes the fallback, whereas the
     * seven-drawable getters first fall back at 8. Index 0 still returns 0.
     */
    public static int getPowerPre5Icon(int index) {
        if (index < 0) {
            return R.drawable.icon_noble_power_pre_5_1;
        }
        return powerPre5Icons.length > index ? powerPre5Icons[index]
                : R.drawable.icon_noble_power_pre_5_3;
    }

    public static int getPowerPre6Icon(int index) {
        if (index < 0) {
            return R.drawable.icon_noble_power_pre_6_1;
        }
        return powerPre6Icons.length > index ? powerPre6Icons[index]
                : R.drawable.icon_noble_power_pre_6_7;
    }

    public static int getPowerPre7Icon(int index) {
        if (index < 0) {
            return R.drawable.icon_noble_power_pre_7_1;
        }
        return powerPre7Icons.length > index ? powerPre7Icons[index] :
                R.drawable.icon_noble_power_pre_7_7;
    }

    public static int getPowerPre9Icon(int index) {
        if (index < 0) {
            return R.drawable.icon_noble_power_pre_9_1;
        }
        return powerPre9Icons.length > index ? powerPre9Icons[index] :
                R.drawable.icon_noble_power_pre_9_7;
    }

    /**
     * 0-based: getPowerIcon(0) reads icon_noble_power_1 from the table, the same drawable as the
     * negative-index fallback. Indexes of 24 or more give icon_noble_power_22, not the last icon.
     */
    public static int getPowerIcon(int index) {
        if (index < 0) {
            return R.drawable.icon_noble_power_1;
        }
        return powerIcons.length > index ? powerIcons[index] : R.drawable.icon_noble_power_22;
    }

    /**
     * No range check here: any index outside 0 to 23 throws ArrayIndexOutOfBoundsException. The
     * argument is used as a position in powerDetailTexts, so it follows the powerTexts ordering
     * rather than the numbering in the resource names.
     */
    public static int getPowerDetailText(int nobleLevel) {
        return powerDetailTexts[nobleLevel];
    }

    /**
     * Same fallbacks as getPowerIcon: a negative index gives text 1 and an index of 24 or more
     * gives text 22. In-range indexes follow the reordered table.
     */
    public static int getPowerText(int index) {
        if (index < 0) {
            return R.string.text_noble_power_1;
        }
        return powerTexts.length > index ? powerTexts[index] : R.string.text_noble_power_22;
    }

    /**
     * Returns an empty string, not null, for levels outside 1 to 7.
     */
    public static String getScreenSvgaPath(int nobilityLevel) {
        if (!isValidLevel(nobilityLevel)) {
            return "";
        }
        return screenSvgaPaths[nobilityLevel];
    }

    /**
     * The argument is checked as a level, so index 0, a negative index and any index above 7 all
     * return the slot-0 background.
     */
    public static int getSignSoulBackground(int profileIndex) {
        if (!isValidLevel(profileIndex)) {
            return R.drawable.shape_bg_sign_soul_0;
        }
        return signSoulBackgrounds[profileIndex];
    }

    /**
     * Returns 0 for indexes outside 1 to 7, unlike getSignSoulBackground, which returns a drawable
     * there.
     */
    public static int getSignSoulProfile(int profileIndex) {
        if (!isValidLevel(profileIndex)) {
            return 0;
        }
        return signSoulProfiles[profileIndex];
    }

    public static int getUplvReward(int nobilityLevel) {
        if (!isValidLevel(nobilityLevel)) {
            return 0;
        }
        return uplvRewards[nobilityLevel];
    }

    public static int getUpmicPlate(int nobilityLevel) {
        if (!isValidLevel(nobilityLevel)) {
            return 0;
        }
        return upmicPlates[nobilityLevel];
    }

    /**
     * The range rule used by most getters is 1 to 7 inclusive. Level 0 counts as invalid, which is
     * why slot 0 of the level tables is either a fallback or unused. getIntoPagPath repeats this
     * test inline.
     */
    public static boolean isValidLevel(int nobilityLevel) {
        return nobilityLevel > 0 && nobilityLevel <= 7;
    }

    public static int getBubble(int nobilityLevel) {
        if (!isValidLevel(nobilityLevel)) {
            return 0;
        }
        return bubbleDrawables[nobilityLevel];
    }

    public static int getCar(int nobilityLevel) {
        if (!isValidLevel(nobilityLevel)) {
            return 0;
        }
        return carDrawables[nobilityLevel];
    }

    /**
     * Invalid levels get bg0, the same drawable as slot 0, instead of 0.
     */
    public static int getCarBackground(int nobilityLevel) {
        if (!isValidLevel(nobilityLevel)) {
            return R.drawable.bg_room_user_car_noble_lv_bg0;
        }
        return carBackgrounds[nobilityLevel];
    }

    /**
     * Invalid levels use row 0, which equals the level-1 row. As a result, every input except
     * level 5 produces the same width.
     */
    public static int getSizeWidth(int nobilityLevel) {
        if (!isValidLevel(nobilityLevel)) {
            return computeScaledWidth(sizeTable[0]);
        }
        return computeScaledWidth(sizeTable[nobilityLevel]);
    }

    /**
     * 0 for indexes outside 1 to 7; otherwise the icon at that level slot.
     */
    public static int getCardAnimIcon(int index) {
        if (!isValidLevel(index)) {
            return 0;
        }
        return cardAnimIcons[index];
    }

    public static int getCardDrawable(int index) {
        if (!isValidLevel(index)) {
            return 0;
        }
        return cardDrawables[index];
    }

    /**
     * "" for invalid indexes; otherwise the path at that level slot.
     */
    public static String getCardAnimPath(int index) {
        if (!isValidLevel(index)) {
            return "";
        }
        return cardAnimPaths[index];
    }

    public static int getHomeScreen(int nobilityLevel) {
        if (!isValidLevel(nobilityLevel)) {
            return 0;
        }
        return homeScreens[nobilityLevel];
    }

    /**
     * The inline test matches isValidLevel. The fallback reads slot 0, which is the empty string.
     */
    public static String getIntoPagPath(int nobilityLevel) {
        if (nobilityLevel > 0 && nobilityLevel <= 7) {
            return intoPagPaths[nobilityLevel];
        }
        return intoPagPaths[0];
    }

    public static int getJoinTip(int nobilityLevel) {
        if (!isValidLevel(nobilityLevel)) {
            return 0;
        }
        return joinTips[nobilityLevel];
    }

    /**
     * Clamps to 0 to 6 because the table has seven entries. Index 7 or more gives
     * icon_noble_bottom_7, and a negative index gives icon_noble_bottom_1.
     */
    public static int getLevelBottomIcon(int index) {
        if (index < 0) {
            return bottomIcons[0];
        } else if (index > 6) {
            return bottomIcons[6];
        } else {
            return bottomIcons[index];
        }
    }

    /**
     * A negative index returns text_noble_level_0, which is not in levelTexts. Index 0 gives
     * text_noble_level_1, and anything above 6 gives text_noble_level_7.
     */
    public static int getLevelText(int index) {
        if (index < 0) {
            return R.string.text_noble_level_0;
        } else if (index > 6) {
            return levelTexts[6];
        } else {
            return levelTexts[index];
        }
    }

    /**
     * levelIcons has eight slots, but this method clamps at 6. Index 7 therefore returns
     * icon_noble_level_6, and index 0 returns the 0 in slot 0. getLevelIconMax differs only in
     * clamping at 7.
     */
    public static int getLevelIcon(int index) {
        if (index < 0) {
            return levelIcons[0];
        } else if (index > 6) {
            return levelIcons[6];
        } else {
            return levelIcons[index];
        }
    }

    /**
     * Clamps at 7, so the whole table is reachable. Index 7 and above give icon_noble_level_7,
     * while negative indexes and 0 both give 0.
     */
    public static int getLevelIconMax(int index) {
        if (index < 0) {
            return levelIcons[0];
        } else if (index > 7) {
            return levelIcons[7];
        } else {
            return levelIcons[index];
        }
    }

    /**
     * Clamps to 0 to 6 on a seven-entry table. Index 0 and any negative index both give
     * noble_detail_1.svga.
     */
    public static String getDetailAnimPath(int index) {
        if (index < 0) {
            return detailAnimPaths[0];
        } else if (index > 6) {
            return detailAnimPaths[6];
        } else {
            return detailAnimPaths[index];
        }
    }

    /**
     * Returns 0 for levels outside 1 to 7; slot 0 of medalIcons is never read.
     */
    public static int getMedalIcon(int nobilityLevel) {
        if (!isValidLevel(nobilityLevel)) {
            return 0;
        }
        return medalIcons[nobilityLevel];
    }

    /**
     * For invalid levels this gives the same level0 background as direction 2 in
     * getChatBubbleBackground, and it cannot throw for any int.
     */
    public static int getMessageBackground(int nobilityLevel) {
        if (!isValidLevel(nobilityLevel)) {
            return messageBackgrounds[0];
        }
        return messageBackgrounds[nobilityLevel];
    }

    /**
     * Returns -1, taken from slot 0, for levels outside 1 to 7. Valid levels get the drawable one
     * level number lower.
     */
    public static int getLeftMessageIcon(int nobilityLevel) {
        if (!isValidLevel(nobilityLevel)) {
            return leftMessageIcons[0];
        }
        return leftMessageIcons[nobilityLevel];
    }

    /**
     * Same shifted lookup and -1 fallback as getLeftMessageIcon.
     */
    public static int getRightMessageIcon(int nobilityLevel) {
        if (!isValidLevel(nobilityLevel)) {
            return rightMessageIcons[0];
        }
        return rightMessageIcons[nobilityLevel];
    }

    public static int getCheeriosDrawable(int nobilityLevel) {
        if (!isValidLevel(nobilityLevel)) {
            return 0;
        }
        return cheeriosDrawables[nobilityLevel];
    }

    /**
     * The fallback literal equals nameColorsDim[0], which is also the level-1 color.
     */
    public static String getNameColorDim(int nobilityLevel) {
        if (!isValidLevel(nobilityLevel)) {
            return "#5919AC97";
        }
        return nameColorsDim[nobilityLevel];
    }

    /**
     * The fallback literal equals nameColors[0] and the level-1 entry, so invalid levels share the
     * level-1 color.
     */
    public static String getNameColor(int nobilityLevel) {
        if (!isValidLevel(nobilityLevel)) {
            return "#7319AC97";
        }
        return nameColors[nobilityLevel];
    }

    public static int getNameplateIcon(int nobilityLevel) {
        if (!isValidLevel(nobilityLevel)) {
            return 0;
        }
        return nameplateIcons[nobilityLevel];
    }

    /**
     * Returns 0 for levels outside 1 to 7; the level-7 line drawable is reachable only at level 7.
     */
    public static int getNameplateLineIcon(int nobilityLevel) {
        if (!isValidLevel(nobilityLevel)) {
            return 0;
        }
        return nameplateLineIcons[nobilityLevel];
    }

}
