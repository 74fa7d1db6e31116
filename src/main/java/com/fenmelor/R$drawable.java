package com.fenmelor;

/**
 * Each value follows the Android resource ID layout 0xPPTTEEEE: package byte 0x7f, type byte 0x08
 * for this drawable group, and a 16-bit entry index. Because the package byte is 0x7f, every ID is
 * a positive int and none is 0. These are static final int constants, so Java inlines them into
 * calling classes at build time. Changing a value here does not reach classes that were not
 * rebuilt.
 */
public final class R$drawable {
    /**
     * Worked example: 0x7f0802fe splits into package 0x7f, type 0x08 and entry 0x02fe, which is
     * 766. Entries rise by one per name in sorted name order. Adding or removing any drawable
     * shifts every later ID, so callers should use the named constant and never a copied number.
     */
    public static final int dialog_close_icon = 0x7f0802fe;
    public static final int dinersclub = 0x7f0802ff;
    public static final int discover = 0x7f080300;
    public static final int dress_up_top_bg = 0x7f080301;
    public static final int dressup_item_selected_bg = 0x7f080302;
    public static final int dressup_item_unselected_bg = 0x7f080303;
    public static final int dressup_item_unselected_frame = 0x7f080304;
    public static final int dressup_twist_bg = 0x7f080305;
    public static final int enable_biog_bt_bg = 0x7f080306;
    public static final int enable_btn_blue_select = 0x7f080307;
    public static final int enable_btn_pk_time_select = 0x7f080308;
    public static final int enable_create_room_bg = 0x7f080309;
    public static final int enable_greed_gray_bg = 0x7f08030a;
    public static final int enable_winner_money_bg = 0x7f08030b;
    public static final int expand_recharge_close_bg = 0x7f08030c;
    public static final int expand_recharge_open_bg = 0x7f08030d;
    public static final int face_delete = 0x7f08030e;
    public static final int family_unread = 0x7f08030f;
    public static final int feed_send_color = 0x7f080310;
    public static final int ferris_circle_anim = 0x7f080311;
    public static final int find_friend_menu_icon = 0x7f080312;
    /**
     * Levels 1 to 4 are consecutive (0x7f080313 to 0x7f080316) only because single digits sort the
     * same as numbers. A level 10 would sort between level 1 and level 2 and break any
     * level-plus-offset lookup.
     */
    public static final int friend_level_1 = 0x7f080313;
    public static final int friend_level_2 = 0x7f080314;
    public static final int friend_level_3 = 0x7f080315;
    public static final int friend_level_4 = 0x7f080316;
    public static final int fsm_mgp_game_loading_bg = 0x7f080317;
    public static final int fsm_mgp_game_loading_progress = 0x7f080318;
    public static final int fsm_mgp_game_loading_progress_bg = 0x7f080319;
    public static final int fsm_mgp_game_loading_retry_btn = 0x7f08031a;
    public static final int fsm_mgp_game_running_sud_test_logo = 0x7f08031b;
    public static final int fsm_mgp_progress_indeterminate_horizontal = 0x7f08031c;
    public static final int game_bg_game_music_switch_bg = 0x7f08031d;
    public static final int game_bg_game_rank_before_rank_bg = 0x7f08031e;
    public static final int game_bg_game_rank_top_bg = 0x7f08031f;
    public static final int game_bg_game_type_boom = 0x7f080320;
    public static final int game_bg_game_type_ludo = 0x7f080321;
    public static final int game_bg_game_type_uno = 0x7f080322;
    public static final int game_bg_list_default = 0x7f080323;
    public static final int game_bg_room_football = 0x7f080324;
    public static final int game_bg_room_kangleball = 0x7f080325;
    public static final int game_bg_room_ludo = 0x7f080326;
    public static final int game_bg_room_uno = 0x7f080327;
    public static final int game_bg_room_xiaoxiaole = 0x7f080328;
    public static final int game_dfw_logo = 0x7f080329;
    public static final int game_dfw_logo_bg = 0x7f08032a;
    public static final int game_dialog_topimg = 0x7f08032b;
    public static final int game_domino_dzpk_bg = 0x7f08032c;
    public static final int game_domino_logo = 0x7f08032d;
    public static final int game_domino_logo_bg = 0x7f08032e;
    public static final int game_dzpk_logo = 0x7f08032f;
    public static final int game_dzpk_logo_bg = 0x7f080330;
    public static final int game_fbdr_logo = 0x7f080331;
    public static final int game_fbdr_logo_bg = 0x7f080332;
    public static final int game_fkgw_logo = 0x7f080333;
    public static final int game_fkgw_logo_bg = 0x7f080334;
    public static final int game_fxq_logo = 0x7f080335;
    public static final int game_fxq_logo_bg = 0x7f080336;
    public static final int game_fxq_szzd_bg = 0x7f080337;
    public static final int game_icon_close = 0x7f080338;
    /**
     * These five IDs follow the alphabetical order of their names (five, four, one, three, two),
     * not counting order. A countdown has to map each step to its named constant; adding an offset
     * to one of them gives the wrong digit.
     */
    public static final int game_icon_count_down_five = 0x7f080339;
    public static final int game_icon_count_down_four = 0x7f08033a;
    public static final int game_icon_count_down_one = 0x7f08033b;
    public static final int game_icon_count_down_three = 0x7f08033c;
    public static final int game_icon_count_down_two = 0x7f08033d;
    public static final int game_icon_game_gem_boom_logo = 0x7f08033e;
    public static final int game_icon_game_invite_go_button = 0x7f08033f;
    public static final int game_icon_game_ludo_logo = 0x7f080340;
    public static final int game_icon_game_music_close = 0x7f080341;
    public static final int game_icon_game_music_open = 0x7f080342;
    public static final int game_icon_game_ready_state = 0x7f080343;
    public static final int game_icon_game_star_logo = 0x7f080344;
    public static final int game_icon_game_type_ludo = 0x7f080345;
    public static final int game_icon_game_type_uno = 0x7f080346;
    public static final int game_icon_game_uno_logo = 0x7f080347;
    /**
     * The three loading frames have single-digit suffixes, so their name order matches their
     * number order here: 0x7f080348, 0x7f080349, 0x7f08034a.
     */
    public static final int game_icon_loading_1 = 0x7f080348;
    public static final int game_icon_loading_2 = 0x7f080349;
    public static final int game_icon_loading_3 = 0x7f08034a;
    public static final int game_icon_mic_bg = 0x7f08034b;
    public static final int game_icon_mic_bg_red = 0x7f08034c;
    public static final int game_icon_mic_vs = 0x7f08034d;
    public static final int game_icon_play_again = 0x7f08034e;
    public static final int game_icon_rank_add = 0x7f08034f;
    public static final int game_icon_rank_cup = 0x7f080350;
    public static final int game_icon_rank_sub = 0x7f080351;
    public static final int game_icon_result_champin = 0x7f080352;
    public static final int game_icon_result_draw = 0x7f080353;
    public static final int game_icon_result_lose = 0x7f080354;
    public static final int game_icon_result_win = 0x7f080355;
    public static final int game_icon_room_bg_say_hello = 0x7f080356;
    public static final int game_icon_room_emoji = 0x7f080357;
    public static final int game_icon_room_gift = 0x7f080358;
    public static final int game_icon_room_setting_button = 0x7f080359;
    public static final int game_icon_room_talk_close = 0x7f08035a;
    public static final int game_icon_room_talk_open = 0x7f08035b;
    public static final int game_icon_room_watch_user_icon = 0x7f08035c;
    /**
     * The frame numbers have no zero padding, so they sort as text: 1, 10, 11 … 19, 2, 20 … 29, 3,
     * 30 … 39, 4, 40, 41, 42, 5 … 9. The 42 frames take the contiguous range 0x7f08035d to
     * 0x7f080386, but ID order is not frame order. Code that plays the animation has to list the
     * constants by name, or look them up by building the name from the frame number.
     */
    public static final int game_mic_anmi_1 = 0x7f08035d;
    public static final int game_mic_anmi_10 = 0x7f08035e;
    public static final int game_mic_anmi_11 = 0x7f08035f;
    public static final int game_mic_anmi_12 = 0x7f080360;
    public static final int game_mic_anmi_13 = 0x7f080361;
    public static final int game_mic_anmi_14 = 0x7f080362;
    public static final int game_mic_anmi_15 = 0x7f080363;
    public static final int game_mic_anmi_16 = 0x7f080364;
    public static final int game_mic_anmi_17 = 0x7f080365;
    public static final int game_mic_anmi_18 = 0x7f080366;
    public static final int game_mic_anmi_19 = 0x7f080367;
    /**
     * Frame 2 sits right after frame 19, at 0x7f080368, not after frame 1 at 0x7f08035d. This
     * shows that game_mic_anmi_1 + 1 is frame 10, not frame 2.
     */
    public static final int game_mic_anmi_2 = 0x7f080368;
    public static final int game_mic_anmi_20 = 0x7f080369;
    public static final int game_mic_anmi_21 = 0x7f08036a;
    public static final int game_mic_anmi_22 = 0x7f08036b;
    public static final int game_mic_anmi_23 = 0x7f08036c;
    public static final int game_mic_anmi_24 = 0x7f08036d;
    public static final int game_mic_anmi_25 = 0x7f08036e;
    public static final int game_mic_anmi_26 = 0x7f08036f;
    public static final int game_mic_anmi_27 = 0x7f080370;
    public static final int game_mic_anmi_28 = 0x7f080371;
    public static final int game_mic_anmi_29 = 0x7f080372;
    public static final int game_mic_anmi_3 = 0x7f080373;
    public static final int game_mic_anmi_30 = 0x7f080374;
    public static final int game_mic_anmi_31 = 0x7f080375;
    public static final int game_mic_anmi_32 = 0x7f080376;
    public static final int game_mic_anmi_33 = 0x7f080377;
    public static final int game_mic_anmi_34 = 0x7f080378;
    public static final int game_mic_anmi_35 = 0x7f080379;
    public static final int game_mic_anmi_36 = 0x7f08037a;
    public static final int game_mic_anmi_37 = 0x7f08037b;
    public static final int game_mic_anmi_38 = 0x7f08037c;
    public static final int game_mic_anmi_39 = 0x7f08037d;
    /**
     * Frame 4 (0x7f08037e) comes after frame 39 and before frame 40 because the names sort as
     * text.
     */
    public static final int game_mic_anmi_4 = 0x7f08037e;
    public static final int game_mic_anmi_40 = 0x7f08037f;
    public static final int game_mic_anmi_41 = 0x7f080380;
    public static final int game_mic_anmi_42 = 0x7f080381;
    /**
     * Frames 5 to 9 are the last five entries of the range, 0x7f080382 to 0x7f080386, after frame
     * 42.
     */
    public static final int game_mic_anmi_5 = 0x7f080382;
    public static final int game_mic_anmi_6 = 0x7f080383;
    public static final int game_mic_anmi_7 = 0x7f080384;
    public static final int game_mic_anmi_8 = 0x7f080385;
    public static final int game_mic_anmi_9 = 0x7f080386;
    public static final int game_okey101_bg = 0x7f080387;
    public static final int game_okey101_logo = 0x7f080388;
    public static final int game_okey101_logo_bg = 0x7f080389;
    public static final int game_palying_icon = 0x7f08038a;
    public static final int game_ppwzq_bg = 0x7f08038b;
    public static final int game_ppwzq_logo = 0x7f08038c;
    public static final int game_ppwzq_logo_bg = 0x7f08038d;
    public static final int game_prepare_icon = 0x7f08038e;
    public static final int game_room_button1 = 0x7f08038f;
    public static final int game_room_button2 = 0x7f080390;
    public static final int game_room_button3 = 0x7f080391;
    public static final int game_room_icon = 0x7f080392;
    public static final int game_room_icon_gameroom = 0x7f080393;
    public static final int game_room_list_bg = 0x7f080394;
    public static final int game_room_search_icon = 0x7f080395;
    public static final int game_szzd_logo = 0x7f080396;
    public static final int game_szzd_logo_bg = 0x7f080397;
    public static final int game_umo_fkgw_bg = 0x7f080398;
    public static final int game_umo_logo = 0x7f080399;
    public static final int game_umo_logo_bg = 0x7f08039a;
    public static final int game_wzq_bg = 0x7f08039b;
    public static final int game_wzq_logo = 0x7f08039c;
    public static final int game_wzq_logo_bg = 0x7f08039d;
    public static final int game_xxl_logo = 0x7f08039e;
    public static final int game_xxl_logo_bg = 0x7f08039f;
    public static final int game_yjcg_fbdr_bg = 0x7f0803a0;
    public static final int game_yjcg_logo = 0x7f0803a1;
    public static final int game_yjcg_logo_bg = 0x7f0803a2;
    public static final int game_zq_bg = 0x7f0803a3;
    public static final int game_zq_logo = 0x7f0803a4;
    public static final int game_zq_logo_bg = 0x7f0803a5;
    public static final int gamee_icon_room_close_button = 0x7f0803a6;
    public static final int gamee_icon_room_invite_button = 0x7f0803a7;
    public static final int get_dress_up_bg = 0x7f0803a8;
    /**
     * These two entries sort under "g" with the other names and are not grouped with the ic_
     * icons. Their IDs move whenever a name before them is added or removed.
     */
    public static final int googleg_disabled_color_18 = 0x7f0803a9;
    public static final int googleg_standard_color_18 = 0x7f0803aa;
    public static final int head_def_icon = 0x7f0803ab;
    /**
     * heart0 to heart7 are consecutive, 0x7f0803ac to 0x7f0803b3, because the single-digit
     * suffixes sort in number order. A heart10 would land between heart1 and heart2.
     */
    public static final int heart0 = 0x7f0803ac;
    public static final int heart1 = 0x7f0803ad;
    public static final int heart2 = 0x7f0803ae;
    public static final int heart3 = 0x7f0803af;
    public static final int heart4 = 0x7f0803b0;
    public static final int heart5 = 0x7f0803b1;
    public static final int heart6 = 0x7f0803b2;
    public static final int heart7 = 0x7f0803b3;
    public static final int home_game_pop = 0x7f0803b4;
    /**
     * The ic_ names that follow sort strictly as text, underscores included, so related icons can
     * end up split apart. The ic_media_*_dark and _light pairs, for example, alternate by name and
     * are not grouped by theme.
     */
    public static final int ic_arrow_drop_down_white_24dp = 0x7f0803b5;
    public static final int ic_audiotrack_dark = 0x7f0803b6;
    public static final int ic_audiotrack_light = 0x7f0803b7;
    public static final int ic_back_black = 0x7f0803b8;
    public static final int ic_calendar_black_24dp = 0x7f0803b9;
    public static final int ic_chat_message_sending = 0x7f0803ba;
    public static final int ic_check_white_18dp = 0x7f0803bb;
    public static final int ic_clear_black_24dp = 0x7f0803bc;
    public static final int ic_coin_red_packet = 0x7f0803bd;
    /**
     * The three crown IDs are consecutive, 0x7f0803be to 0x7f0803c0. Nothing outside this block
     * keeps that true once another ic_crown_ name is added.
     */
    public static final int ic_crown_1 = 0x7f0803be;
    public static final int ic_crown_2 = 0x7f0803bf;
    public static final int ic_crown_3 = 0x7f0803c0;
    public static final int ic_dialog_close_dark = 0x7f0803c1;
    public static final int ic_dialog_close_light = 0x7f0803c2;
    public static final int ic_edit_black_24dp = 0x7f0803c3;
    public static final int ic_emoji_empty = 0x7f0803c4;
    public static final int ic_empty_dracula = 0x7f0803c5;
    public static final int ic_empty_zhihu = 0x7f0803c6;
    public static final int ic_ferris_close = 0x7f0803c7;
    public static final int ic_ferris_coin_add = 0x7f0803c8;
    /**
     * Countdown frames 1 to 5 are consecutive here (0x7f0803c9 to 0x7f0803cd). This differs from
     * game_icon_count_down_*, whose spelled-out numbers break the order.
     */
    public static final int ic_ferris_countdown_1 = 0x7f0803c9;
    public static final int ic_ferris_countdown_2 = 0x7f0803ca;
    public static final int ic_ferris_countdown_3 = 0x7f0803cb;
    public static final int ic_ferris_countdown_4 = 0x7f0803cc;
    public static final int ic_ferris_countdown_5 = 0x7f0803cd;
    public static final int ic_ferris_dialog_close = 0x7f0803ce;
    public static final int ic_ferris_hot = 0x7f0803cf;
    public static final int ic_ferris_maintain = 0x7f0803d0;
    public static final int ic_ferris_multiple = 0x7f0803d1;
    public static final int ic_ferris_rank = 0x7f0803d2;
    public static final int ic_ferris_record = 0x7f0803d3;
    public static final int ic_ferris_rule = 0x7f0803d4;
    public static final int ic_finger = 0x7f0803d5;
    public static final int ic_game_dollar = 0x7f0803d6;
    public static final int ic_game_help = 0x7f0803d7;
    public static final int ic_game_price = 0x7f0803d8;
    public static final int ic_game_price_18 = 0x7f0803d9;
    /**
     * Backgrounds 1 to 5 are consecutive, 0x7f0803da to 0x7f0803de. A sixth name with a two-digit
     * number would sort out of order.
     */
    public static final int ic_game_room_mid_bg_1 = 0x7f0803da;
    public static final int ic_game_room_mid_bg_2 = 0x7f0803db;
    public static final int ic_game_room_mid_bg_3 = 0x7f0803dc;
    public static final int ic_game_room_mid_bg_4 = 0x7f0803dd;
    public static final int ic_game_room_mid_bg_5 = 0x7f0803de;
    public static final int ic_game_save = 0x7f0803df;
    public static final int ic_game_shop_bag = 0x7f0803e0;
    public static final int ic_game_skin_select = 0x7f0803e1;
    public static final int ic_game_trophy = 0x7f0803e2;
    public static final int ic_gif = 0x7f0803e3;
    /**
     * The zero-padded suffixes 00 to 15 make text order match number order, so the 16 collapse
     * frames are consecutive: 0x7f0803e4 + n gives frame n, and 0x7f0803f3 is frame 15. This holds
     * only while no other name sorts between them.
     */
    public static final int ic_group_collapse_00 = 0x7f0803e4;
    public static final int ic_group_collapse_01 = 0x7f0803e5;
    public static final int ic_group_collapse_02 = 0x7f0803e6;
    public static final int ic_group_collapse_03 = 0x7f0803e7;
    public static final int ic_group_collapse_04 = 0x7f0803e8;
    public static final int ic_group_collapse_05 = 0x7f0803e9;
    public static final int ic_group_collapse_06 = 0x7f0803ea;
    public static final int ic_group_collapse_07 = 0x7f0803eb;
    public static final int ic_group_collapse_08 = 0x7f0803ec;
    public static final int ic_group_collapse_09 = 0x7f0803ed;
    public static final int ic_group_collapse_10 = 0x7f0803ee;
    public static final int ic_group_collapse_11 = 0x7f0803ef;
    public static final int ic_group_collapse_12 = 0x7f0803f0;
    public static final int ic_group_collapse_13 = 0x7f0803f1;
    public static final int ic_group_collapse_14 = 0x7f0803f2;
    public static final int ic_group_collapse_15 = 0x7f0803f3;
    /**
     * The expand frames follow the collapse frames directly. 0x7f0803f4 + n gives expand frame n,
     * up to 0x7f080403 for frame 15.
     */
    public static final int ic_group_expand_00 = 0x7f0803f4;
    public static final int ic_group_expand_01 = 0x7f0803f5;
    public static final int ic_group_expand_02 = 0x7f0803f6;
    public static final int ic_group_expand_03 = 0x7f0803f7;
    public static final int ic_group_expand_04 = 0x7f0803f8;
    public static final int ic_group_expand_05 = 0x7f0803f9;
    public static final int ic_group_expand_06 = 0x7f0803fa;
    public static final int ic_group_expand_07 = 0x7f0803fb;
    public static final int ic_group_expand_08 = 0x7f0803fc;
    public static final int ic_group_expand_09 = 0x7f0803fd;
    public static final int ic_group_expand_10 = 0x7f0803fe;
    public static final int ic_group_expand_11 = 0x7f0803ff;
    public static final int ic_group_expand_12 = 0x7f080400;
    public static final int ic_group_expand_13 = 0x7f080401;
    public static final int ic_group_expand_14 = 0x7f080402;
    public static final int ic_group_expand_15 = 0x7f080403;
    public static final int ic_image_message_def = 0x7f080404;
    public static final int ic_invite_friend = 0x7f080405;
    public static final int ic_keyboard_arrow_left_black_24dp = 0x7f080406;
    public static final int ic_keyboard_arrow_right_black_24dp = 0x7f080407;
    public static final int ic_launcher_background = 0x7f080408;
    public static final int ic_launcher_foreground = 0x7f080409;
    /**
     * Levels 0 to 6 are consecutive, 0x7f08040a to 0x7f080410. Level 0 is the first entry, so
     * level n is 0x7f08040a + n, not 0x7f08040a + n - 1.
     */
    public static final int ic_left_noble_message_level0 = 0x7f08040a;
    public static final int ic_left_noble_message_level1 = 0x7f08040b;
    public static final int ic_left_noble_message_level2 = 0x7f08040c;
    public static final int ic_left_noble_message_level3 = 0x7f08040d;
    public static final int ic_left_noble_message_level4 = 0x7f08040e;
    public static final int ic_left_noble_message_level5 = 0x7f08040f;
    public static final int ic_left_noble_message_level6 = 0x7f080410;
    public static final int ic_media_pause_dark = 0x7f080411;
    public static final int ic_media_pause_light = 0x7f080412;
    public static final int ic_media_play_dark = 0x7f080413;
    public static final int ic_media_play_light = 0x7f080414;
    public static final int ic_media_stop_dark = 0x7f080415;
    public static final int ic_media_stop_light = 0x7f080416;
    public static final int ic_menu_arrow_down_black_24dp = 0x7f080417;
    public static final int ic_menu_arrow_up_black_24dp = 0x7f080418;
    public static final int ic_menu_selected = 0x7f080419;
    /**
     * Dark and light variants alternate because "_dark" sorts before "_light". For frame n, the
     * dark ID is 0x7f08041a + 2n and the light ID is that plus 1. Example: frame 05 dark is
     * 0x7f08041a + 10 = 0x7f080424. The 31 frames from 00 to 30 take 62 entries, ending at
     * 0x7f080457.
     */
    public static final int ic_mr_button_connected_00_dark = 0x7f08041a;
    public static final int ic_mr_button_connected_00_light = 0x7f08041b;
    public static final int ic_mr_button_connected_01_dark = 0x7f08041c;
    public static final int ic_mr_button_connected_01_light = 0x7f08041d;
    public static final int ic_mr_button_connected_02_dark = 0x7f08041e;
    public static final int ic_mr_button_connected_02_light = 0x7f08041f;
    public static final int ic_mr_button_connected_03_dark = 0x7f080420;
    public static final int ic_mr_button_connected_03_light = 0x7f080421;
    public static final int ic_mr_button_connected_04_dark = 0x7f080422;
    public static final int ic_mr_button_connected_04_light = 0x7f080423;
    public static final int ic_mr_button_connected_05_dark = 0x7f080424;
    public static final int ic_mr_button_connected_05_light = 0x7f080425;
    public static final int ic_mr_button_connected_06_dark = 0x7f080426;
    public static final int ic_mr_button_connected_06_light = 0x7f080427;
    public static final int ic_mr_button_connected_07_dark = 0x7f080428;
    public static final int ic_mr_button_connected_07_light = 0x7f080429;
    public static final int ic_mr_button_connected_08_dark = 0x7f08042a;
    public static final int ic_mr_button_connected_08_light = 0x7f08042b;
    public static final int ic_mr_button_connected_09_dark = 0x7f08042c;
    public static final int ic_mr_button_connected_09_light = 0x7f08042d;
    public static final int ic_mr_button_connected_10_dark = 0x7f08042e;
    public static final int ic_mr_button_connected_10_light = 0x7f08042f;
    public static final int ic_mr_button_connected_11_dark = 0x7f080430;
    public static final int ic_mr_button_connected_11_light = 0x7f080431;
    public static final int ic_mr_button_connected_12_dark = 0x7f080432;
    public static final int ic_mr_button_connected_12_light = 0x7f080433;
    public static final int ic_mr_button_connected_13_dark = 0x7f080434;
    public static final int ic_mr_button_connected_13_light = 0x7f080435;
    public static final int ic_mr_button_connected_14_dark = 0x7f080436;
    public static final int ic_mr_button_connected_14_light = 0x7f080437;
    public static final int ic_mr_button_connected_15_dark = 0x7f080438;
    public static final int ic_mr_button_connected_15_light = 0x7f080439;
    public static final int ic_mr_button_connected_16_dark = 0x7f08043a;
    public static final int ic_mr_button_connected_16_light = 0x7f08043b;
    public static final int ic_mr_button_connected_17_dark = 0x7f08043c;
    public static final int ic_mr_button_connected_17_light = 0x7f08043d;
    public static final int ic_mr_button_connected_18_dark = 0x7f08043e;
    public static final int ic_mr_button_connected_18_light = 0x7f08043f;
    public static final int ic_mr_button_connected_19_dark = 0x7f080440;
    public static final int ic_mr_button_connected_19_light = 0x7f080441;
    public static final int ic_mr_button_connected_20_dark = 0x7f080442;
    public static final int ic_mr_button_connected_20_light = 0x7f080443;
    public static final int ic_mr_button_connected_21_dark = 0x7f080444;
    public static final int ic_mr_button_connected_21_light = 0x7f080445;
    public static final int ic_mr_button_connected_22_dark = 0x7f080446;
    public static final int ic_mr_button_connected_22_light = 0x7f080447;
    public static final int ic_mr_button_connected_23_dark = 0x7f080448;
    public static final int ic_mr_button_connected_23_light = 0x7f080449;
    public static final int ic_mr_button_connected_24_dark = 0x7f08044a;
    public static final int ic_mr_button_connected_24_light = 0x7f08044b;
    public static final int ic_mr_button_connected_25_dark = 0x7f08044c;
    public static final int ic_mr_button_connected_25_light = 0x7f08044d;
    public static final int ic_mr_button_connected_26_dark = 0x7f08044e;
    public static final int ic_mr_button_connected_26_light = 0x7f08044f;
    public static final int ic_mr_button_connected_27_dark = 0x7f080450;
    public static final int ic_mr_button_connected_27_light = 0x7f080451;
    public static final int ic_mr_button_connected_28_dark = 0x7f080452;
    public static final int ic_mr_button_connected_28_light = 0x7f080453;
    public static final int ic_mr_button_connected_29_dark = 0x7f080454;
    public static final int ic_mr_button_connected_29_light = 0x7f080455;
    public static final int ic_mr_button_connected_30_dark = 0x7f080456;
    public static final int ic_mr_button_connected_30_light = 0x7f080457;
    /**
     * The connecting frames start right after connected frame 30 and use the same pairing: dark =
     * 0x7f080458 + 2n, light = dark + 1. Frame 18 light is 0x7f080458 + 36 + 1 = 0x7f08047d, the
     * last entry in this class.
     */
    public static final int ic_mr_button_connecting_00_dark = 0x7f080458;
    public static final int ic_mr_button_connecting_00_light = 0x7f080459;
    public static final int ic_mr_button_connecting_01_dark = 0x7f08045a;
    public static final int ic_mr_button_connecting_01_light = 0x7f08045b;
    public static final int ic_mr_button_connecting_02_dark = 0x7f08045c;
    public static final int ic_mr_button_connecting_02_light = 0x7f08045d;
    public static final int ic_mr_button_connecting_03_dark = 0x7f08045e;
    public static final int ic_mr_button_connecting_03_light = 0x7f08045f;
    public static final int ic_mr_button_connecting_04_dark = 0x7f080460;
    public static final int ic_mr_button_connecting_04_light = 0x7f080461;
    public static final int ic_mr_button_connecting_05_dark = 0x7f080462;
    public static final int ic_mr_button_connecting_05_light = 0x7f080463;
    public static final int ic_mr_button_connecting_06_dark = 0x7f080464;
    public static final int ic_mr_button_connecting_06_light = 0x7f080465;
    public static final int ic_mr_button_connecting_07_dark = 0x7f080466;
    public static final int ic_mr_button_connecting_07_light = 0x7f080467;
    public static final int ic_mr_button_connecting_08_dark = 0x7f080468;
    public static final int ic_mr_button_connecting_08_light = 0x7f080469;
    public static final int ic_mr_button_connecting_09_dark = 0x7f08046a;
    public static final int ic_mr_button_connecting_09_light = 0x7f08046b;
    public static final int ic_mr_button_connecting_10_dark = 0x7f08046c;
    public static final int ic_mr_button_connecting_10_light = 0x7f08046d;
    public static final int ic_mr_button_connecting_11_dark = 0x7f08046e;
    public static final int ic_mr_button_connecting_11_light = 0x7f08046f;
    public static final int ic_mr_button_connecting_12_dark = 0x7f080470;
    public static final int ic_mr_button_connecting_12_light = 0x7f080471;
    public static final int ic_mr_button_connecting_13_dark = 0x7f080472;
    public static final int ic_mr_button_connecting_13_light = 0x7f080473;
    public static final int ic_mr_button_connecting_14_dark = 0x7f080474;
    public static final int ic_mr_button_connecting_14_light = 0x7f080475;
    public static final int ic_mr_button_connecting_15_dark = 0x7f080476;
    public static final int ic_mr_button_connecting_15_light = 0x7f080477;
    public static final int ic_mr_button_connecting_16_dark = 0x7f080478;
    public static final int ic_mr_button_connecting_16_light = 0x7f080479;
    public static final int ic_mr_button_connecting_17_dark = 0x7f08047a;
    public static final int ic_mr_button_connecting_17_light = 0x7f08047b;
    public static final int ic_mr_button_connecting_18_dark = 0x7f08047c;
    public static final int ic_mr_button_connecting_18_light = 0x7f08047d;
}
