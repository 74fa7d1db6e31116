/*
 * Maps drawable resource names to the int IDs that Android calls such as Resources.getDrawable or
 * ImageView.setImageResource take. A caller reads a field, for example R$drawable.heart3, and
 * passes the number to such a call, which resolves it against the packaged resources at run time.
 * There is no shared state and no required call order: every field is a constant, and the class
 * cannot be instantiated.
 */
package com.fenmelor;

/**
 * Each field is a static final int set from a literal, which makes it a compile-time constant.
 * javac copies the number into every class that reads it, so a class compiled against an earlier
 * copy of this file keeps the earlier number until it is recompiled itself. The same property lets
 * these fields serve as case labels in a switch. Being final, the class cannot be extended, and
 * the private constructor at the bottom leaves it only a namespace for the fields.
 */
public final class R$drawable {
    /**
     * Worked value: 0x7f0802fe is 0x7f000000 + 0x80000 + 0x2fe, that is 2130706432 + 524288 + 766
     * = 2131231486. The top byte 0x7f leaves the sign bit clear, so every ID in this class is a
     * positive int, never 0 and never negative. The comments below quote IDs by their last hex
     * digits only, as 0x2fe here.
     */
    public static final int dialog_close_icon = 0x7f0802fe;
    /**
     * Neighbouring names sit one apart here (dinersclub is dialog_close_icon + 1, discover is + 2)
     * only because they sort next to each other. Code that steps from one drawable to another by
     * adding an offset depends on that sort order and nothing else, so any such step must be
     * checked against the listed values.
     */
    public static final int dinersclub = 0x7f0802ff;
    public static final int discover = 0x7f080300;
    /**
     * dress_up_top_bg and the dressup_item_* fields are different spellings and so different
     * names. dress_up_top_bg (0x301) comes first because an underscore sorts ahead of lowercase
     * letters, putting "dress_" before "dressu"; get_dress_up_bg further down also uses the
     * underscore form.
     */
    public static final int dress_up_top_bg = 0x7f080301;
    /**
     * Each item state is its own ID: selected_bg 0x302, unselected_bg 0x303 and unselected_frame
     * 0x304. Code showing a state must name that state's constant directly, because none of these
     * values can be derived from another.
     */
    public static final int dressup_item_selected_bg = 0x7f080302;
    public static final int dressup_item_unselected_bg = 0x7f080303;
    public static final int dressup_item_unselected_frame = 0x7f080304;
    public static final int dressup_twist_bg = 0x7f080305;
    /**
     * The enable_* constants occupy 0x306 through 0x30b in name order. The shared prefix is only
     * part of the names; each value refers to its own resource entry, so changing one field
     * touches no other.
     */
    public static final int enable_biog_bt_bg = 0x7f080306;
    public static final int enable_btn_blue_select = 0x7f080307;
    public static final int enable_btn_pk_time_select = 0x7f080308;
    public static final int enable_create_room_bg = 0x7f080309;
    public static final int enable_greed_gray_bg = 0x7f08030a;
    public static final int enable_winner_money_bg = 0x7f08030b;
    /**
     * The closed and open recharge backgrounds are two IDs, close_bg 0x30c and open_bg 0x30d. A
     * toggle has to pick one per state; open equals close + 1 only because "close" sorts before
     * "open".
     */
    public static final int expand_recharge_close_bg = 0x7f08030c;
    public static final int expand_recharge_open_bg = 0x7f08030d;
    public static final int face_delete = 0x7f08030e;
    public static final int family_unread = 0x7f08030f;
    public static final int feed_send_color = 0x7f080310;
    public static final int ferris_circle_anim = 0x7f080311;
    public static final int find_friend_menu_icon = 0x7f080312;
    /**
     * friend_level_N equals 0x7f080313 + (N - 1) for N from 1 to 4, so level 3 is 0x315. Indexing
     * past that range fails silently: N = 5 gives 0x317, which is fsm_mgp_game_loading_bg, a valid
     * but unrelated drawable, and no lookup error is raised. Mapping levels through the four named
     * constants avoids that.
     */
    public static final int friend_level_1 = 0x7f080313;
    public static final int friend_level_2 = 0x7f080314;
    public static final int friend_level_3 = 0x7f080315;
    public static final int friend_level_4 = 0x7f080316;
    /**
     * The six fsm_mgp_* constants form one contiguous block, 0x317 to 0x31c. The loading
     * background, progress, progress background and retry button each have their own entry, and
     * the indeterminate horizontal progress at 0x31c is a different ID from the plain progress at
     * 0x318.
     */
    public static final int fsm_mgp_game_loading_bg = 0x7f080317;
    public static final int fsm_mgp_game_loading_progress = 0x7f080318;
    public static final int fsm_mgp_game_loading_progress_bg = 0x7f080319;
    public static final int fsm_mgp_game_loading_retry_btn = 0x7f08031a;
    public static final int fsm_mgp_game_running_sud_test_logo = 0x7f08031b;
    public static final int fsm_mgp_progress_indeterminate_horizontal = 0x7f08031c;
    /**
     * game_bg_game_type_* and game_bg_room_* are two independent sets: a name found in both, such
     * as ludo, has two IDs, 0x321 for the type background and 0x326 for the room background. The
     * values encode no game, so choosing a background by game needs an explicit mapping.
     */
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
    /**
     * Most short codes here get a pair, game_X_logo and game_X_logo_bg, one apart because "_bg"
     * extends the shorter name and sorts right after it: game_dfw_logo is 0x329 and
     * game_dfw_logo_bg 0x32a. Names that join two codes, such as game_domino_dzpk_bg at 0x32c, are
     * single constants sorted ahead of the pair, so game_domino_logo is 0x32d rather than 0x32c.
     */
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
     * The countdown icons follow the spelling of the English words, not the count: five 0x339,
     * four 0x33a, one 0x33b, three 0x33c, two 0x33d. Adding 1 to five correctly gives four, but
     * adding 1 again gives one (0x33b) where three is due, so each step must name its constant.
     */
    public static final int game_icon_count_down_five = 0x7f080339;
    public static final int game_icon_count_down_four = 0x7f08033a;
    public static final int game_icon_count_down_one = 0x7f08033b;
    public static final int game_icon_count_down_three = 0x7f08033c;
    public static final int game_icon_count_down_two = 0x7f08033d;
    /**
     * The game_icon_game_* logos and the game_icon_game_type_* icons are separate constants: ludo
     * has 0x340 as a logo and 0x345 as a type icon, uno has 0x347 and 0x346. Code that shows both
     * must reference both.
     */
    public static final int game_icon_game_gem_boom_logo = 0x7f08033e;
    public static final int game_icon_game_invite_go_button = 0x7f08033f;
    public static final int game_icon_game_ludo_logo = 0x7f080340;
    /**
     * Music close and open are 0x341 and 0x342, and talk close and open further down are 0x35a and
     * 0x35b. In each pair close sorts first, so a boolean switch has to map true and false to the
     * right constant explicitly instead of adding the flag to a base.
     */
    public static final int game_icon_game_music_close = 0x7f080341;
    public static final int game_icon_game_music_open = 0x7f080342;
    public static final int game_icon_game_ready_state = 0x7f080343;
    public static final int game_icon_game_star_logo = 0x7f080344;
    public static final int game_icon_game_type_ludo = 0x7f080345;
    public static final int game_icon_game_type_uno = 0x7f080346;
    public static final int game_icon_game_uno_logo = 0x7f080347;
    /**
     * game_icon_loading_1 to _3 are consecutive, 0x348 to 0x34a, because single-digit suffixes
     * sort in numeric order. A three-frame cycle can compute 0x348 + (i % 3) for i from 0, but an
     * unbounded offset of 3 would land on game_icon_mic_bg at 0x34b.
     */
    public static final int game_icon_loading_1 = 0x7f080348;
    public static final int game_icon_loading_2 = 0x7f080349;
    public static final int game_icon_loading_3 = 0x7f08034a;
    /**
     * game_icon_mic_bg, game_icon_mic_bg_red and game_icon_mic_vs are three IDs, 0x34b to 0x34d.
     * The _red form is its own entry, so switching to it means passing the other ID.
     */
    public static final int game_icon_mic_bg = 0x7f08034b;
    public static final int game_icon_mic_bg_red = 0x7f08034c;
    public static final int game_icon_mic_vs = 0x7f08034d;
    public static final int game_icon_play_again = 0x7f08034e;
    /**
     * Rank add, cup and sub are 0x34f, 0x350 and 0x351. add and sub are two apart with cup between
     * them, so neither is the other plus one.
     */
    public static final int game_icon_rank_add = 0x7f08034f;
    public static final int game_icon_rank_cup = 0x7f080350;
    public static final int game_icon_rank_sub = 0x7f080351;
    /**
     * The four result icons are champin 0x352, draw 0x353, lose 0x354 and win 0x355. They run in
     * name order, not in outcome order, so a result value has to be mapped to its icon case by
     * case.
     */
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
     * The 42 mic animation frames span 0x35d to 0x386 but sit in string order, not numeric: _1 is
     * 0x35d, then _10 to _19 take 0x35e to 0x367, and _2 comes only at 0x368. Building frame n as
     * game_mic_anmi_1 + (n - 1) therefore yields _10 for n = 2. Any frame sequence must list each
     * constant by name.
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
    /**
     * The same effect repeats: _3 at 0x373 sits between _29 (0x372) and _30 (0x374), so frames 3
     * to 9 are spread through the block, one after each run of ten.
     */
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
     * _4 is 0x37e and _5 is 0x382, with _40 to _42 at 0x37f to 0x381 between them; from _5 on,
     * frames _5 to _9 run consecutively to 0x386, the end of this block.
     */
    public static final int game_mic_anmi_4 = 0x7f08037e;
    public static final int game_mic_anmi_40 = 0x7f08037f;
    public static final int game_mic_anmi_41 = 0x7f080380;
    public static final int game_mic_anmi_42 = 0x7f080381;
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
    /**
     * game_room_button1 to button3 are 0x38f to 0x391, with the digit joined to the name without
     * an underscore. game_room_icon and game_room_icon_gameroom follow as two separate IDs, 0x392
     * and 0x393.
     */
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
    /**
     * The two gamee_ constants come after game_zq_logo_bg (0x3a5), at 0x3a6 and 0x3a7, because the
     * letter e sorts after the underscore. References must use the field names exactly as written.
     */
    public static final int gamee_icon_room_close_button = 0x7f0803a6;
    public static final int gamee_icon_room_invite_button = 0x7f0803a7;
    public static final int get_dress_up_bg = 0x7f0803a8;
    /**
     * The two googleg_*_color_18 constants differ only in disabled versus standard and sit at
     * 0x3a9 and 0x3aa; showing the other state means passing the other ID.
     */
    public static final int googleg_disabled_color_18 = 0x7f0803a9;
    public static final int googleg_standard_color_18 = 0x7f0803aa;
    public static final int head_def_icon = 0x7f0803ab;
    /**
     * heartN is 0x7f0803ac + N for N from 0 to 7, so heart3 is 0x3af and heart7 is 0x3b3.
     * Computing heart8 this way gives 0x3b4, which is home_game_pop, a valid ID of an unrelated
     * drawable, so any computed index must stay within 0 to 7.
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
     * Size suffixes such as _24dp and _18dp are part of the field names. ic_check_white_18dp
     * (0x3bb) and ysf_ic_check_white_18dp (0xe4a) are different IDs, as are
     * ic_arrow_drop_down_white_24dp (0x3b5) and ysf_ic_arrow_drop_down_white_24dp (0xe3e),
     * although each pair differs only by the prefix.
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
     * ic_crown_1 to _3 are 0x3be to 0x3c0, so crown n is 0x3bd + n for n from 1 to 3; n = 4 would
     * give 0x3c1, which is ic_dialog_close_dark.
     */
    public static final int ic_crown_1 = 0x7f0803be;
    public static final int ic_crown_2 = 0x7f0803bf;
    public static final int ic_crown_3 = 0x7f0803c0;
    /**
     * A _dark name sorts before its _light partner, so here dark is light - 1
     * (ic_dialog_close_dark 0x3c1, ic_dialog_close_light 0x3c2), as for ic_audiotrack at 0x3b6 and
     * 0x3b7. Where a dark1 form exists, as with ysf_default_shop_logo further down, the gap is
     * larger, so no fixed dark-to-light offset holds across the class.
     */
    public static final int ic_dialog_close_dark = 0x7f0803c1;
    public static final int ic_dialog_close_light = 0x7f0803c2;
    public static final int ic_edit_black_24dp = 0x7f0803c3;
    public static final int ic_emoji_empty = 0x7f0803c4;
    public static final int ic_empty_dracula = 0x7f0803c5;
    public static final int ic_empty_zhihu = 0x7f0803c6;
    public static final int ic_ferris_close = 0x7f0803c7;
    public static final int ic_ferris_coin_add = 0x7f0803c8;
    /**
     * Unlike the worded game countdown, ic_ferris_countdown_1 to _5 use digits and so run in
     * numeric order, 0x3c9 to 0x3cd: countdown n is 0x3c8 + n. An n of 6 would give 0x3ce, which
     * is ic_ferris_dialog_close.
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
    /**
     * ic_game_price (0x3d8) and ic_game_price_18 (0x3d9) are separate entries; the _18 suffix
     * names another resource entry, not a setting applied to the first.
     */
    public static final int ic_game_price = 0x7f0803d8;
    public static final int ic_game_price_18 = 0x7f0803d9;
    /**
     * ic_game_room_mid_bg_1 to _5 are 0x3da to 0x3de, so background n is 0x3d9 + n for n from 1 to
     * 5; n = 6 would give 0x3df, which is ic_game_save.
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
     * The collapse frames use two-digit suffixes, so string order matches numeric order and frame
     * n is 0x3e4 + n for n from 0 to 15; ic_group_collapse_10 is 0x3ee. This is the opposite of
     * game_mic_anmi above, where unpadded numbers break that rule.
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
     * The expand frames follow straight after: expand_n is collapse_n + 16, so ic_group_expand_00
     * is 0x3f4 and _15 is 0x403. A collapse index of 16 computed by offset would already be
     * expand_00, so each index must stay within 0 to 15.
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
    /**
     * ic_launcher_background (0x408) and ic_launcher_foreground (0x409) are two separate entries
     * that only sort next to each other; replacing one leaves the other unchanged.
     */
    public static final int ic_launcher_background = 0x7f080408;
    public static final int ic_launcher_foreground = 0x7f080409;
    /**
     * ic_left_noble_message_level0 to level6 are 0x40a to 0x410, so level n is 0x40a + n for n
     * from 0 to 6. n = 7 would give 0x411, ic_media_pause_dark, so a level taken from outside must
     * be range-checked before it is used as an offset.
     */
    public static final int ic_left_noble_message_level0 = 0x7f08040a;
    public static final int ic_left_noble_message_level1 = 0x7f08040b;
    public static final int ic_left_noble_message_level2 = 0x7f08040c;
    public static final int ic_left_noble_message_level3 = 0x7f08040d;
    public static final int ic_left_noble_message_level4 = 0x7f08040e;
    public static final int ic_left_noble_message_level5 = 0x7f08040f;
    public static final int ic_left_noble_message_level6 = 0x7f080410;
    /**
     * The media icons are three actions times two variants, six IDs from 0x411 to 0x416, ordered
     * pause, play, stop and dark before light within each. Action a (0 pause, 1 play, 2 stop) with
     * variant v (0 dark, 1 light) gives 0x411 + 2a + v; play light is 0x411 + 2 + 1 = 0x414.
     */
    public static final int ic_media_pause_dark = 0x7f080411;
    public static final int ic_media_pause_light = 0x7f080412;
    public static final int ic_media_play_dark = 0x7f080413;
    public static final int ic_media_play_light = 0x7f080414;
    public static final int ic_media_stop_dark = 0x7f080415;
    public static final int ic_media_stop_light = 0x7f080416;
    /**
     * Arrow down and up are 0x417 and 0x418, and ic_menu_selected is 0x419; none of the three is
     * derived from the others.
     */
    public static final int ic_menu_arrow_down_black_24dp = 0x7f080417;
    public static final int ic_menu_arrow_up_black_24dp = 0x7f080418;
    public static final int ic_menu_selected = 0x7f080419;
    /**
     * Each connected frame NN from 00 to 30 has a dark and a light ID, interleaved: dark is
     * 0x7f08041a + 2*NN and light is that plus one. For NN = 15, dark is 0x41a + 30 = 0x438 and
     * light 0x439. The 31 frames fill 62 consecutive IDs ending at 0x457.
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
    /**
     * Midpoint check: NN = 10 gives 0x41a + 20 = 0x42e for dark, matching connected_10_dark, and
     * 0x42f for light.
     */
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
    /**
     * NN = 30 gives 0x41a + 60 = 0x456 dark and 0x457 light. The next ID, 0x458, already belongs
     * to connecting_00_dark, so an index of 31 would switch to the other animation without any
     * error.
     */
    public static final int ic_mr_button_connected_30_dark = 0x7f080456;
    public static final int ic_mr_button_connected_30_light = 0x7f080457;
    /**
     * The connecting frames repeat the interleaving from their own base: dark is 0x7f080458 + 2*NN
     * and light is that plus one, so connecting_05_dark is 0x458 + 10 = 0x462. Both sequences
     * start at 00, so only the base changes between the two formulas.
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
    /**
     * connecting_18_light checks the formula at the end of this run: 0x458 + 2*18 + 1 = 0x47d.
     */
    public static final int ic_mr_button_connecting_18_light = 0x7f08047d;
    /**
     * Integer IDs for drawable resources. Each value must match the app's compiled resource table.
     * Editing a number here by hand makes code load a different drawable, or fail the lookup with
     * Resources.NotFoundException. Names and values change together or not at all.
     *
     * IDs use the standard Android layout 0xPPTTEEEE: package byte, type byte, then a 16-bit entry
     * index. For 0x7f080dc0 that is package 0x7f, type 0x08, entry 0x0dc0. Every constant here
     * shares the 0x7f08 prefix, so only the entry part differs.
     */
    public static final int ucrop_ic_done = 0x7f080dc0;
    /**
     * The ucrop_ic_* set gives rotate and scale an _unselected form each (0xdc3 with 0xdc4, 0xdc5
     * with 0xdc6), while done, next and reset have one ID each; showing the other state of rotate
     * or scale means passing the other ID.
     */
    public static final int ucrop_ic_next = 0x7f080dc1;
    public static final int ucrop_ic_reset = 0x7f080dc2;
    public static final int ucrop_ic_rotate = 0x7f080dc3;
    public static final int ucrop_ic_rotate_unselected = 0x7f080dc4;
    public static final int ucrop_ic_scale = 0x7f080dc5;
    public static final int ucrop_ic_scale_unselected = 0x7f080dc6;
    /**
     * ucrop_rotate (0xdc7) and ucrop_scale (0xdc8) lack the ic_ part and are different entries
     * from ucrop_ic_rotate and ucrop_ic_scale.
     */
    public static final int ucrop_rotate = 0x7f080dc7;
    public static final int ucrop_scale = 0x7f080dc8;
    public static final int ucrop_shadow_upside = 0x7f080dc9;
    public static final int ucrop_vector_ic_crop = 0x7f080dca;
    /**
     * ucrop_vector_loader and ucrop_vector_loader_animated are two IDs, 0xdcb and 0xdcc; the
     * _animated name is a separate resource entry, not an option of the first.
     */
    public static final int ucrop_vector_loader = 0x7f080dcb;
    public static final int ucrop_vector_loader_animated = 0x7f080dcc;
    public static final int ucrop_wrapper_controls_shape = 0x7f080dcd;
    public static final int unchose = 0x7f080dce;
    public static final int unionpay = 0x7f080dcf;
    public static final int vip_bg_commit = 0x7f080dd0;
    public static final int visa = 0x7f080dd1;
    public static final int yl_button = 0x7f080dd2;
    /**
     * The ysf_ constants run from ysf_action_bar_icon_transparent at 0xdd3 to
     * ysf_work_sheet_unread_indicator at 0xf1d, still in name order. The prefix only groups names;
     * the same sorting effects seen above, such as numbered suffixes and _dark before _light,
     * decide which values sit next to each other.
     */
    public static final int ysf_action_bar_icon_transparent = 0x7f080dd3;
    /**
     * ysf_amplitude_1 to _6 are 0xdd4 to 0xdd9, amplitude n being 0xdd3 + n, and
     * ysf_amplitude_list follows at 0xdda. An offset past 6 reaches the list drawable instead of a
     * seventh level.
     */
    public static final int ysf_amplitude_1 = 0x7f080dd4;
    public static final int ysf_amplitude_2 = 0x7f080dd5;
    public static final int ysf_amplitude_3 = 0x7f080dd6;
    public static final int ysf_amplitude_4 = 0x7f080dd7;
    public static final int ysf_amplitude_5 = 0x7f080dd8;
    public static final int ysf_amplitude_6 = 0x7f080dd9;
    public static final int ysf_amplitude_list = 0x7f080dda;
    /**
     * Each audio animation side has a base constant followed by three numbered frames: left is
     * 0xddb with left_1 to left_3 at 0xddc to 0xdde, and right is 0xddf with right_1 to right_3 at
     * 0xde0 to 0xde2. Frame n of a side is its base + n, and each right ID is its left counterpart
     * + 4.
     */
    public static final int ysf_audio_animation_list_left = 0x7f080ddb;
    public static final int ysf_audio_animation_list_left_1 = 0x7f080ddc;
    public static final int ysf_audio_animation_list_left_2 = 0x7f080ddd;
    public static final int ysf_audio_animation_list_left_3 = 0x7f080dde;
    public static final int ysf_audio_animation_list_right = 0x7f080ddf;
    public static final int ysf_audio_animation_list_right_1 = 0x7f080de0;
    public static final int ysf_audio_animation_list_right_2 = 0x7f080de1;
    public static final int ysf_audio_animation_list_right_3 = 0x7f080de2;
    public static final int ysf_audio_record_end = 0x7f080de3;
    public static final int ysf_back_evaluator_gradient = 0x7f080de4;
    public static final int ysf_back_evaluator_score_down_hand = 0x7f080de5;
    public static final int ysf_back_evaluator_sorce_up_hand = 0x7f080de6;
    public static final int ysf_back_evaluator_star = 0x7f080de7;
    public static final int ysf_back_img_msg = 0x7f080de8;
    public static final int ysf_back_new_message_label = 0x7f080de9;
    public static final int ysf_bg_bot_dialog_cancel = 0x7f080dea;
    public static final int ysf_bg_bot_product_detail_dialog = 0x7f080deb;
    public static final int ysf_bg_product_tag_item = 0x7f080dec;
    public static final int ysf_btn_blue_bg_selector = 0x7f080ded;
    public static final int ysf_btn_circle_back = 0x7f080dee;
    public static final int ysf_btn_robot_bg_selector = 0x7f080def;
    public static final int ysf_btn_unenable_back = 0x7f080df0;
    public static final int ysf_btn_white_blue_bg_selector = 0x7f080df1;
    public static final int ysf_btn_white_round_bg = 0x7f080df2;
    public static final int ysf_btn_white_round_top_bg = 0x7f080df3;
    public static final int ysf_circle_shape_bg = 0x7f080df4;
    public static final int ysf_def_avatar_staff = 0x7f080df5;
    public static final int ysf_def_avatar_user = 0x7f080df6;
    /**
     * ysf_default_shop_logo_dark, _dark1 and _light are 0xdf7, 0xdf8 and 0xdf9. The dark1 entry
     * sorts between the other two, so light is dark + 2, not dark + 1.
     */
    public static final int ysf_default_shop_logo_dark = 0x7f080df7;
    public static final int ysf_default_shop_logo_dark1 = 0x7f080df8;
    public static final int ysf_default_shop_logo_light = 0x7f080df9;
    public static final int ysf_dialog_bg = 0x7f080dfa;
    /**
     * The dialog item selectors run bottom 0xdfd, middle 0xdfe, single 0xdff, top 0xe00, in name
     * order, just after the double button left and right at 0xdfb and 0xdfc. A list position must
     * be mapped to its constant explicitly, since the IDs do not follow top-to-bottom order.
     */
    public static final int ysf_dialog_double_btn_left_bg_selector = 0x7f080dfb;
    public static final int ysf_dialog_double_btn_right_bg_selector = 0x7f080dfc;
    public static final int ysf_dialog_item_bottom_selector = 0x7f080dfd;
    public static final int ysf_dialog_item_middle_selector = 0x7f080dfe;
    public static final int ysf_dialog_item_single_selector = 0x7f080dff;
    public static final int ysf_dialog_item_top_selector = 0x7f080e00;
    public static final int ysf_emoji_ck_bg = 0x7f080e01;
    public static final int ysf_emoji_del = 0x7f080e02;
    public static final int ysf_emoji_icon = 0x7f080e03;
    public static final int ysf_emoji_icon_inactive = 0x7f080e04;
    public static final int ysf_emoji_item_selector = 0x7f080e05;
    public static final int ysf_evaluation_bubble_btn_submit_bg_selector = 0x7f080e06;
    public static final int ysf_evaluation_button_bg = 0x7f080e07;
    public static final int ysf_evaluation_common = 0x7f080e08;
    public static final int ysf_evaluation_dialog_btn_submit_bg_selector = 0x7f080e09;
    public static final int ysf_evaluation_dialog_header = 0x7f080e0a;
    public static final int ysf_evaluation_dialog_select_text_bg = 0x7f080e0b;
    public static final int ysf_evaluation_dialog_select_text_bg_selector = 0x7f080e0c;
    /**
     * The satisfaction icons do not run along the scale: dissatisfied 0xe0d, satisfied 0xe14,
     * very_dissatisfied 0xe22 and very_satisfied 0xe23, with unrelated entries between them. The
     * two very_ forms sort last only because of that word, so a rating needs an explicit lookup to
     * its icon.
     */
    public static final int ysf_evaluation_dissatisfied = 0x7f080e0d;
    public static final int ysf_evaluation_hand_down_select = 0x7f080e0e;
    public static final int ysf_evaluation_hand_down_unselect = 0x7f080e0f;
    public static final int ysf_evaluation_hand_up_select = 0x7f080e10;
    public static final int ysf_evaluation_hand_up_unselect = 0x7f080e11;
    public static final int ysf_evaluation_remark_border = 0x7f080e12;
    public static final int ysf_evaluation_robot_tag_bg_selector = 0x7f080e13;
    public static final int ysf_evaluation_satisfied = 0x7f080e14;
    /**
     * The star states are complete, disabled and enabled, each with dark and light, and complete
     * and enabled also have a dark1 form: eight IDs from 0xe15 to 0xe1c. The level_list dark and
     * light follow at 0xe1d and 0xe1e, and ysf_evaluation_star_select and _unselect at 0xe1f and
     * 0xe20 are further separate entries.
     */
    public static final int ysf_evaluation_star_complete_dark = 0x7f080e15;
    public static final int ysf_evaluation_star_complete_dark1 = 0x7f080e16;
    public static final int ysf_evaluation_star_complete_light = 0x7f080e17;
    public static final int ysf_evaluation_star_disabled_dark = 0x7f080e18;
    public static final int ysf_evaluation_star_disabled_light = 0x7f080e19;
    public static final int ysf_evaluation_star_enabled_dark = 0x7f080e1a;
    public static final int ysf_evaluation_star_enabled_dark1 = 0x7f080e1b;
    public static final int ysf_evaluation_star_enabled_light = 0x7f080e1c;
    public static final int ysf_evaluation_star_level_list_dark = 0x7f080e1d;
    public static final int ysf_evaluation_star_level_list_light = 0x7f080e1e;
    public static final int ysf_evaluation_star_select = 0x7f080e1f;
    public static final int ysf_evaluation_star_unselect = 0x7f080e20;
    public static final int ysf_evaluation_tag_bg_selector = 0x7f080e21;
    public static final int ysf_evaluation_very_dissatisfied = 0x7f080e22;
    public static final int ysf_evaluation_very_satisfied = 0x7f080e23;
    public static final int ysf_evaluator_back_solve = 0x7f080e24;
    public static final int ysf_evaluator_btn_first_bg = 0x7f080e25;
    public static final int ysf_file_back_bg = 0x7f080e26;
    public static final int ysf_file_btn_bg = 0x7f080e27;
    public static final int ysf_file_download_progress_bar = 0x7f080e28;
    public static final int ysf_file_emptyimg = 0x7f080e29;
    public static final int ysf_file_folder_style_new = 0x7f080e2a;
    public static final int ysf_file_folder_style_yellow = 0x7f080e2b;
    public static final int ysf_file_style_blue = 0x7f080e2c;
    public static final int ysf_file_up = 0x7f080e2d;
    public static final int ysf_holder_event_btn_bg = 0x7f080e2e;
    public static final int ysf_holder_video_shadow = 0x7f080e2f;
    public static final int ysf_horizontal_refresh = 0x7f080e30;
    /**
     * ysf_human_service_dark1 (0xe31) and ysf_human_service_light (0xe32) are the two
     * human_service IDs in this class; the dark form carries the 1 in its name.
     */
    public static final int ysf_human_service_dark1 = 0x7f080e31;
    public static final int ysf_human_service_light = 0x7f080e32;
    public static final int ysf_ic_action_album = 0x7f080e33;
    public static final int ysf_ic_action_camera = 0x7f080e34;
    public static final int ysf_ic_action_evaluation = 0x7f080e35;
    public static final int ysf_ic_action_pick_file = 0x7f080e36;
    public static final int ysf_ic_action_query_product = 0x7f080e37;
    public static final int ysf_ic_action_quit = 0x7f080e38;
    public static final int ysf_ic_action_select_video = 0x7f080e39;
    public static final int ysf_ic_action_take_video = 0x7f080e3a;
    public static final int ysf_ic_add_white = 0x7f080e3b;
    public static final int ysf_ic_annex_icon = 0x7f080e3c;
    public static final int ysf_ic_announcement_icon = 0x7f080e3d;
    public static final int ysf_ic_arrow_drop_down_white_24dp = 0x7f080e3e;
    public static final int ysf_ic_arrow_right = 0x7f080e3f;
    public static final int ysf_ic_bot_address = 0x7f080e40;
    public static final int ysf_ic_bot_logistic = 0x7f080e41;
    public static final int ysf_ic_bot_logistic_selector = 0x7f080e42;
    public static final int ysf_ic_bot_order = 0x7f080e43;
    public static final int ysf_ic_bot_shop = 0x7f080e44;
    public static final int ysf_ic_bot_status = 0x7f080e45;
    public static final int ysf_ic_bot_status_fail = 0x7f080e46;
    public static final int ysf_ic_bot_status_success = 0x7f080e47;
    public static final int ysf_ic_cameras_select = 0x7f080e48;
    public static final int ysf_ic_change = 0x7f080e49;
    public static final int ysf_ic_check_white_18dp = 0x7f080e4a;
    public static final int ysf_ic_close_orange_icon = 0x7f080e4b;
    public static final int ysf_ic_copy_query_product = 0x7f080e4c;
    public static final int ysf_ic_default_video_img = 0x7f080e4d;
    public static final int ysf_ic_delete = 0x7f080e4e;
    public static final int ysf_ic_delete_right_icon = 0x7f080e4f;
    public static final int ysf_ic_dialog_close = 0x7f080e50;
    public static final int ysf_ic_emoji_loading = 0x7f080e51;
    public static final int ysf_ic_empty = 0x7f080e52;
    /**
     * The evaluator icons are select/unselect pairs for down hand (0xe53, 0xe54), star (0xe55,
     * 0xe56) and up hand (0xe57, 0xe58), select first in each pair by spelling. They are distinct
     * from the ysf_evaluation_hand_* and ysf_evaluation_star_select/unselect constants above,
     * which have values of their own.
     */
    public static final int ysf_ic_evaluator_down_hand_select = 0x7f080e53;
    public static final int ysf_ic_evaluator_down_hand_unselect = 0x7f080e54;
    public static final int ysf_ic_evaluator_star_select = 0x7f080e55;
    public static final int ysf_ic_evaluator_star_unselect = 0x7f080e56;
    public static final int ysf_ic_evaluator_up_hand_select = 0x7f080e57;
    public static final int ysf_ic_evaluator_up_hand_unselect = 0x7f080e58;
    public static final int ysf_ic_failed = 0x7f080e59;
    public static final int ysf_ic_file_download_stop = 0x7f080e5a;
    public static final int ysf_ic_gif = 0x7f080e5b;
    public static final int ysf_ic_img_msg_back = 0x7f080e5c;
    public static final int ysf_ic_input_bottom_add = 0x7f080e5d;
    public static final int ysf_ic_input_bottom_img_and_video = 0x7f080e5e;
    public static final int ysf_ic_input_emoji_back = 0x7f080e5f;
    public static final int ysf_ic_input_keyboard_back = 0x7f080e60;
    public static final int ysf_ic_input_voice_back = 0x7f080e61;
    public static final int ysf_ic_leave_message_arrow = 0x7f080e62;
    public static final int ysf_ic_leave_msg_success = 0x7f080e63;
    /**
     * Menu close has seven IDs from 0xe64 to 0xe6a: dark, dark1, dark_disabled, dark_selector,
     * light, light_disabled, light_selector. Only the dark side has a 1 form, so a light ID is not
     * a fixed offset from its dark counterpart: dark to light is + 4, but dark_disabled 0xe66 to
     * light_disabled 0xe69 is + 3.
     */
    public static final int ysf_ic_menu_close_dark = 0x7f080e64;
    public static final int ysf_ic_menu_close_dark1 = 0x7f080e65;
    public static final int ysf_ic_menu_close_dark_disabled = 0x7f080e66;
    public static final int ysf_ic_menu_close_dark_selector = 0x7f080e67;
    public static final int ysf_ic_menu_close_light = 0x7f080e68;
    public static final int ysf_ic_menu_close_light_disabled = 0x7f080e69;
    public static final int ysf_ic_menu_close_light_selector = 0x7f080e6a;
    public static final int ysf_ic_menu_more_dark = 0x7f080e6b;
    public static final int ysf_ic_menu_more_light = 0x7f080e6c;
    public static final int ysf_ic_network_error = 0x7f080e6d;
    public static final int ysf_ic_photo_camera_white_24dp = 0x7f080e6e;
    public static final int ysf_ic_play_circle_outline_white_48dp = 0x7f080e6f;
    public static final int ysf_ic_popup_video_back = 0x7f080e70;
    public static final int ysf_ic_preview_radio_off = 0x7f080e71;
    public static final int ysf_ic_preview_radio_on = 0x7f080e72;
    public static final int ysf_ic_progress_grey = 0x7f080e73;
    public static final int ysf_ic_progress_white = 0x7f080e74;
    public static final int ysf_ic_robot_arrow_right = 0x7f080e75;
    public static final int ysf_ic_robot_check_parent_back = 0x7f080e76;
    public static final int ysf_ic_robot_query_product_empty = 0x7f080e77;
    /**
     * The robot quick entry icons form one block of twenty consecutive IDs, 0xe78 (balance) to
     * 0xe8b (tool), ordered by their suffix words as written in the field names. A key that
     * selects one of these icons must be matched to its field by name, since the position in the
     * block follows spelling only.
     */
    public static final int ysf_ic_robot_quick_entry_balance = 0x7f080e78;
    public static final int ysf_ic_robot_quick_entry_bill = 0x7f080e79;
    public static final int ysf_ic_robot_quick_entry_content = 0x7f080e7a;
    public static final int ysf_ic_robot_quick_entry_exange = 0x7f080e7b;
    public static final int ysf_ic_robot_quick_entry_fence = 0x7f080e7c;
    public static final int ysf_ic_robot_quick_entry_figure = 0x7f080e7d;
    public static final int ysf_ic_robot_quick_entry_fire = 0x7f080e7e;
    public static final int ysf_ic_robot_quick_entry_gift = 0x7f080e7f;
    public static final int ysf_ic_robot_quick_entry_infrom = 0x7f080e80;
    public static final int ysf_ic_robot_quick_entry_location = 0x7f080e81;
    public static final int ysf_ic_robot_quick_entry_member = 0x7f080e82;
    public static final int ysf_ic_robot_quick_entry_message = 0x7f080e83;
    public static final int ysf_ic_robot_quick_entry_price = 0x7f080e84;
    public static final int ysf_ic_robot_quick_entry_recommend = 0x7f080e85;
    public static final int ysf_ic_robot_quick_entry_return = 0x7f080e86;
    public static final int ysf_ic_robot_quick_entry_search = 0x7f080e87;
    public static final int ysf_ic_robot_quick_entry_setting = 0x7f080e88;
    public static final int ysf_ic_robot_quick_entry_tier = 0x7f080e89;
    public static final int ysf_ic_robot_quick_entry_time = 0x7f080e8a;
    public static final int ysf_ic_robot_quick_entry_tool = 0x7f080e8b;
    /**
     * Useful and useless each have three IDs: the plain name, _selected and _selector, at 0xe8c to
     * 0xe8e and 0xe8f to 0xe91. The plain and _selected entries cover two states, and the
     * _selector entry is a third, separate resource.
     */
    public static final int ysf_ic_robot_useful = 0x7f080e8c;
    public static final int ysf_ic_robot_useful_selected = 0x7f080e8d;
    public static final int ysf_ic_robot_useful_selector = 0x7f080e8e;
    public static final int ysf_ic_robot_useless = 0x7f080e8f;
    public static final int ysf_ic_robot_useless_selected = 0x7f080e90;
    public static final int ysf_ic_robot_useless_selector = 0x7f080e91;
    public static final int ysf_ic_selected = 0x7f080e92;
    public static final int ysf_ic_tigger_btn_transparent = 0x7f080e93;
    /**
     * ysf_ic_urge_back (0xe94) and ysf_ic_urge_back_en (0xe95) are distinct entries; switching
     * between them means passing a different constant.
     */
    public static final int ysf_ic_urge_back = 0x7f080e94;
    public static final int ysf_ic_urge_back_en = 0x7f080e95;
    public static final int ysf_ic_video_pause_btn_back = 0x7f080e96;
    public static final int ysf_ic_video_record_back = 0x7f080e97;
    public static final int ysf_ic_video_record_send = 0x7f080e98;
    public static final int ysf_ic_video_record_start = 0x7f080e99;
    public static final int ysf_ic_video_record_stop = 0x7f080e9a;
    public static final int ysf_ic_video_start_back = 0x7f080e9b;
    public static final int ysf_ic_video_start_btn_back = 0x7f080e9c;
    public static final int ysf_ic_watch_video_finish_back = 0x7f080e9d;
    public static final int ysf_ic_work_sheet_detail_fold = 0x7f080e9e;
    public static final int ysf_ic_work_sheet_detail_unfold = 0x7f080e9f;
    public static final int ysf_icon_download_pause = 0x7f080ea0;
    public static final int ysf_icon_download_resume = 0x7f080ea1;
    public static final int ysf_image_placeholder_fail = 0x7f080ea2;
    public static final int ysf_image_placeholder_grey = 0x7f080ea3;
    public static final int ysf_image_placeholder_loading = 0x7f080ea4;
    public static final int ysf_input_bg = 0x7f080ea5;
    public static final int ysf_input_bottom_add_blue = 0x7f080ea6;
    public static final int ysf_item_bg_selector = 0x7f080ea7;
    public static final int ysf_item_product_reselect_back = 0x7f080ea8;
    public static final int ysf_leave_msg_add_back = 0x7f080ea9;
    public static final int ysf_leave_msg_bg_gray = 0x7f080eaa;
    public static final int ysf_leave_msg_item_back = 0x7f080eab;
    public static final int ysf_leave_msg_select_photo_default_back = 0x7f080eac;
    public static final int ysf_left_circle_rectangle = 0x7f080ead;
    public static final int ysf_list_selector = 0x7f080eae;
    public static final int ysf_list_transparent_selector = 0x7f080eaf;
    public static final int ysf_menu_panel_background = 0x7f080eb0;
    /**
     * The file type icons are twelve consecutive IDs, 0xeb1 (doc) to 0xebc (zip), ordered by
     * suffix: doc, jpg, key, mp3, mp4, pdf, ppt, txt, unknown, unknown_preview, xls, zip. unknown
     * and unknown_preview are two separate fallback entries. An extension-to-icon map must list
     * each pairing, since the ID order follows spelling and carries no type.
     */
    public static final int ysf_message_file_icon_doc = 0x7f080eb1;
    public static final int ysf_message_file_icon_jpg = 0x7f080eb2;
    public static final int ysf_message_file_icon_key = 0x7f080eb3;
    public static final int ysf_message_file_icon_mp3 = 0x7f080eb4;
    public static final int ysf_message_file_icon_mp4 = 0x7f080eb5;
    public static final int ysf_message_file_icon_pdf = 0x7f080eb6;
    public static final int ysf_message_file_icon_ppt = 0x7f080eb7;
    public static final int ysf_message_file_icon_txt = 0x7f080eb8;
    public static final int ysf_message_file_icon_unknown = 0x7f080eb9;
    public static final int ysf_message_file_icon_unknown_preview = 0x7f080eba;
    public static final int ysf_message_file_icon_xls = 0x7f080ebb;
    public static final int ysf_message_file_icon_zip = 0x7f080ebc;
    /**
     * The new_icon set has eight IDs, 0xebd to 0xec4: jpg, mp3, mp4, pdf, ppt, unknown, word, xls.
     * It uses word where the set above uses doc, and has no key, txt or zip member, so a lookup
     * keyed by extension needs a fallback for those, such as ysf_message_file_new_icon_unknown at
     * 0xec2.
     */
    public static final int ysf_message_file_new_icon_jpg = 0x7f080ebd;
    public static final int ysf_message_file_new_icon_mp3 = 0x7f080ebe;
    public static final int ysf_message_file_new_icon_mp4 = 0x7f080ebf;
    public static final int ysf_message_file_new_icon_pdf = 0x7f080ec0;
    public static final int ysf_message_file_new_icon_ppt = 0x7f080ec1;
    public static final int ysf_message_file_new_icon_unknown = 0x7f080ec2;
    public static final int ysf_message_file_new_icon_word = 0x7f080ec3;
    public static final int ysf_message_file_new_icon_xls = 0x7f080ec4;
    /**
     * The image covers come per side with a pressed form: left 0xec5, left_pressed 0xec6, right
     * 0xec7, right_pressed 0xec8. With side 0 for left and 1 for right, and pressed as 0 or 1, the
     * ID is 0xec5 + 2*side + pressed; right pressed gives 0xec8.
     */
    public static final int ysf_message_image_cover_left = 0x7f080ec5;
    public static final int ysf_message_image_cover_left_pressed = 0x7f080ec6;
    public static final int ysf_message_image_cover_right = 0x7f080ec7;
    public static final int ysf_message_image_cover_right_pressed = 0x7f080ec8;
    /**
     * The edit text has three IDs, the plain name 0xec9, _default 0xeca and _disabled 0xecb; the
     * plain name and _default are different entries.
     */
    public static final int ysf_message_input_edit_text = 0x7f080ec9;
    public static final int ysf_message_input_edit_text_default = 0x7f080eca;
    public static final int ysf_message_input_edit_text_disabled = 0x7f080ecb;
    /**
     * The input buttons come as name and _pressed pairs: emotion 0xecc and 0xecd, keyboard 0xece
     * and 0xecf, plus 0xed0 and 0xed1. Voice instead uses _normal and _pressed (0xed3 and 0xed4),
     * and ysf_message_input_record_selector sits between the plus and voice pairs at 0xed2.
     */
    public static final int ysf_message_input_emotion = 0x7f080ecc;
    public static final int ysf_message_input_emotion_pressed = 0x7f080ecd;
    public static final int ysf_message_input_keyboard = 0x7f080ece;
    public static final int ysf_message_input_keyboard_pressed = 0x7f080ecf;
    public static final int ysf_message_input_plus = 0x7f080ed0;
    public static final int ysf_message_input_plus_pressed = 0x7f080ed1;
    public static final int ysf_message_input_record_selector = 0x7f080ed2;
    public static final int ysf_message_input_voice_normal = 0x7f080ed3;
    public static final int ysf_message_input_voice_pressed = 0x7f080ed4;
    public static final int ysf_message_item_clickable_item_indicator = 0x7f080ed5;
    public static final int ysf_message_item_round_bg = 0x7f080ed6;
    public static final int ysf_message_left_bg_no_padding_selector = 0x7f080ed7;
    public static final int ysf_message_notification_bg = 0x7f080ed8;
    public static final int ysf_message_plus_photo_normal = 0x7f080ed9;
    public static final int ysf_message_plus_photo_pressed = 0x7f080eda;
    public static final int ysf_message_plus_photo_selector = 0x7f080edb;
    public static final int ysf_message_quick_entry_item_bg = 0x7f080edc;
    public static final int ysf_message_right_bg_no_padding_selector = 0x7f080edd;
    public static final int ysf_message_robot_answer_evaluation_bg = 0x7f080ede;
    public static final int ysf_message_separator_left = 0x7f080edf;
    public static final int ysf_message_separator_right = 0x7f080ee0;
    /**
     * The unread news icon uses normal 0xee1, pressed 0xee2 and selector 0xee3; the plus photo
     * icons above follow the same three-part naming at 0xed9 to 0xedb.
     */
    public static final int ysf_message_unread_news_icon_normal = 0x7f080ee1;
    public static final int ysf_message_unread_news_icon_pressed = 0x7f080ee2;
    public static final int ysf_message_unread_news_icon_selector = 0x7f080ee3;
    public static final int ysf_message_view_bottom = 0x7f080ee4;
    public static final int ysf_moon_page_selected = 0x7f080ee5;
    public static final int ysf_moon_page_unselected = 0x7f080ee6;
    /**
     * The message bubble backgrounds combine side, colour and padding form, with a _press partner
     * right after its base name: white back left 0xeeb and its _press 0xeec, white no_padding
     * right 0xeef and its _press 0xef0. The three selector names (0xee7, 0xeea, 0xef3) are
     * separate entries.
     */
    public static final int ysf_msg_back_left_selector = 0x7f080ee7;
    public static final int ysf_msg_blue_back_right = 0x7f080ee8;
    public static final int ysf_msg_blue_back_right_press = 0x7f080ee9;
    public static final int ysf_msg_blue_back_rigth_selector = 0x7f080eea;
    public static final int ysf_msg_white_back_left = 0x7f080eeb;
    public static final int ysf_msg_white_back_left_press = 0x7f080eec;
    public static final int ysf_msg_white_back_no_padding_left = 0x7f080eed;
    public static final int ysf_msg_white_back_no_padding_left_press = 0x7f080eee;
    public static final int ysf_msg_white_back_no_padding_right = 0x7f080eef;
    public static final int ysf_msg_white_back_no_padding_right_press = 0x7f080ef0;
    public static final int ysf_msg_white_back_right = 0x7f080ef1;
    public static final int ysf_msg_white_back_right_press = 0x7f080ef2;
    public static final int ysf_msg_white_back_right_selector = 0x7f080ef3;
    public static final int ysf_new_message_notify = 0x7f080ef4;
    public static final int ysf_photograph_close = 0x7f080ef5;
    public static final int ysf_play_audio_mode_earphone1 = 0x7f080ef6;
    public static final int ysf_play_audio_mode_speaker1 = 0x7f080ef7;
    public static final int ysf_progress_bar_grey = 0x7f080ef8;
    public static final int ysf_progress_bar_white = 0x7f080ef9;
    public static final int ysf_progress_dialog_bg = 0x7f080efa;
    public static final int ysf_ptr_arrow_down = 0x7f080efb;
    public static final int ysf_ptr_arrow_up = 0x7f080efc;
    public static final int ysf_record_start = 0x7f080efd;
    public static final int ysf_record_video = 0x7f080efe;
    /**
     * The recording set has four entries, alert 0xeff, background 0xf00, cancel 0xf01 and mic
     * 0xf02. ysf_record_start and ysf_record_video just above (0xefd, 0xefe) use record rather
     * than recording, which is why they sort first.
     */
    public static final int ysf_recording_alert = 0x7f080eff;
    public static final int ysf_recording_background = 0x7f080f00;
    public static final int ysf_recording_cancel = 0x7f080f01;
    public static final int ysf_recording_mic = 0x7f080f02;
    public static final int ysf_scrollbar_handle_holo_dark = 0x7f080f03;
    public static final int ysf_session_list_entrance_left = 0x7f080f04;
    public static final int ysf_session_list_entrance_right = 0x7f080f05;
    public static final int ysf_shape_high_light_view_back = 0x7f080f06;
    public static final int ysf_sticker_button_background_normal_layer_list = 0x7f080f07;
    public static final int ysf_sticker_button_background_pressed_layer_list = 0x7f080f08;
    public static final int ysf_tab_select_back = 0x7f080f09;
    public static final int ysf_theme_button_shape = 0x7f080f0a;
    public static final int ysf_title_bar_back_icon = 0x7f080f0b;
    public static final int ysf_title_bar_back_icon_white = 0x7f080f0c;
    public static final int ysf_title_bar_back_selector = 0x7f080f0d;
    public static final int ysf_title_bar_bg = 0x7f080f0e;
    public static final int ysf_title_bar_bg_black = 0x7f080f0f;
    public static final int ysf_unsupport_mime_type = 0x7f080f10;
    /**
     * Video capture start and stop are 0xf11 and 0xf12; the play icon that follows has the plain
     * name 0xf13, _pressed 0xf14 and _selector 0xf15, the same three-part scheme used elsewhere
     * under this prefix.
     */
    public static final int ysf_video_capture_start_btn = 0x7f080f11;
    public static final int ysf_video_capture_stop_btn = 0x7f080f12;
    public static final int ysf_video_play_icon = 0x7f080f13;
    public static final int ysf_video_play_icon_pressed = 0x7f080f14;
    public static final int ysf_video_play_icon_selector = 0x7f080f15;
    public static final int ysf_video_progress_back = 0x7f080f16;
    public static final int ysf_view_holder_faq_list_item_bg = 0x7f080f17;
    public static final int ysf_view_pager_indicator_selector = 0x7f080f18;
    public static final int ysf_watch_video_download_progress_background = 0x7f080f19;
    public static final int ysf_watch_video_download_progress_foreground = 0x7f080f1a;
    /**
     * urgent (0xf1b) comes before very_urgent (0xf1c) because u sorts before v after "priority_".
     * The values encode no priority level, so a level has to be mapped to its constant explicitly.
     */
    public static final int ysf_work_sheet_priority_urgent = 0x7f080f1b;
    public static final int ysf_work_sheet_priority_very_urgent = 0x7f080f1c;
    /**
     * At 0x7f080f1d this is the highest ID in the class; its entry part 0xf1d is 3869 in decimal.
     */
    public static final int ysf_work_sheet_unread_indicator = 0x7f080f1d;

    /**
     * The private constructor blocks instantiation from outside the class, so callers read the
     * static fields as R$drawable.name and never hold an R$drawable object.
     */
    private R$drawable() {
    }
}
