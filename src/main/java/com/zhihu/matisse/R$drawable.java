/*
 * Holds a flat table of named int constants and no other logic, so callers read values by field
 * name. Most fields are constant expressions set by literal initializers. Four fields are blank
 * finals filled in by the static initializer at the bottom, which changes how Java treats them
 * when other classes use them. In the declaration order shown, the values share the upper half
 * 0x7f08 and climb as the names go down in ASCII order. That lets a reader place a value between
 * its neighbours, but numbered name series cannot be trusted to map to a simple base-plus-index
 * formula.
 */
package com.zhihu.matisse;

/**
 * Marked final and given only a private constructor, so the class has no subclasses and no
 * instances, and its fields are reached only statically. Fields whose initializer is a literal are
 * constant expressions, so javac copies their numbers into each class that reads them. Changing a
 * value here without recompiling those readers leaves them holding the old number.
 */
public final class R$drawable {
  /**
   * The first value here is 0x7f080007. From this field through abc_vector_test, each abc_ field
   * is exactly one above the field before it: 79 fields cover 0x...07 to 0x...55, since 0x07 + 78
   * = 0x55.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f080007;
  
  public static final int abc_action_bar_item_background_material=0x7f080008;
  
  public static final int abc_btn_borderless_material=0x7f080009;
  
  /**
   * The abc_btn_check_ entries sort by name, so the plain, _anim and _to_on_ variants sit next to
   * each other with adjacent values 0x...0a, 0x...0b, 0x...0c and 0x...0d.
   */
  public static final int abc_btn_check_material=0x7f08000a;
  
  public static final int abc_btn_check_material_anim=0x7f08000b;
  
  /**
   * The numeric suffix belongs to the name only. _000 is 0x7f08000c and _015 on the next field is
   * 0x7f08000d, so the two differ by one, not fifteen, and the suffix gives no offset into the
   * values.
   */
  public static final int abc_btn_check_to_on_mtrl_000=0x7f08000c;
  
  public static final int abc_btn_check_to_on_mtrl_015=0x7f08000d;
  
  public static final int abc_btn_colored_material=0x7f08000e;
  
  public static final int abc_btn_default_mtrl_shape=0x7f08000f;
  
  public static final int abc_btn_radio_material=0x7f080010;
  
  public static final int abc_btn_radio_material_anim=0x7f080011;
  
  public static final int abc_btn_radio_to_on_mtrl_000=0x7f080012;
  
  public static final int abc_btn_radio_to_on_mtrl_015=0x7f080013;
  
  /**
   * Same pattern as the check and radio pairs above: _00001 is 0x7f080014 and _00012 is
   * 0x7f080015, one apart despite the eleven-step gap in the name suffix.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080014;
  
  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080015;
  
  public static final int abc_cab_background_internal_bg=0x7f080016;
  
  public static final int abc_cab_background_top_material=0x7f080017;
  
  public static final int abc_cab_background_top_mtrl_alpha=0x7f080018;
  
  public static final int abc_control_background_material=0x7f080019;
  
  public static final int abc_dialog_material_background=0x7f08001a;
  
  public static final int abc_edit_text_material=0x7f08001b;
  
  public static final int abc_ic_ab_back_material=0x7f08001c;
  
  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08001d;
  
  public static final int abc_ic_clear_material=0x7f08001e;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f08001f;
  
  public static final int abc_ic_go_search_api_material=0x7f080020;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080021;
  
  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080022;
  
  public static final int abc_ic_menu_overflow_material=0x7f080023;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080024;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080025;
  
  public static final int abc_ic_menu_share_mtrl_alpha=0x7f080026;
  
  public static final int abc_ic_search_api_material=0x7f080027;
  
  public static final int abc_ic_voice_search_api_material=0x7f080028;
  
  /**
   * The holo_dark and holo_light variants alternate because "dark" sorts before "light". A
   * dark/light pair shares a stem, and the light value is the dark value plus one: 0x...29 and
   * 0x...2a here.
   */
  public static final int abc_item_background_holo_dark=0x7f080029;
  
  public static final int abc_item_background_holo_light=0x7f08002a;
  
  public static final int abc_list_divider_material=0x7f08002b;
  
  public static final int abc_list_divider_mtrl_alpha=0x7f08002c;
  
  public static final int abc_list_focused_holo=0x7f08002d;
  
  public static final int abc_list_longpressed_holo=0x7f08002e;
  
  public static final int abc_list_pressed_holo_dark=0x7f08002f;
  
  public static final int abc_list_pressed_holo_light=0x7f080030;
  
  /**
   * The transition, disabled and plain selector variants each come as a dark/light pair in sorted
   * order. They run 0x...31 to 0x...36, six consecutive values.
   */
  public static final int abc_list_selector_background_transition_holo_dark=0x7f080031;
  
  public static final int abc_list_selector_background_transition_holo_light=0x7f080032;
  
  public static final int abc_list_selector_disabled_holo_dark=0x7f080033;
  
  public static final int abc_list_selector_disabled_holo_light=0x7f080034;
  
  public static final int abc_list_selector_holo_dark=0x7f080035;
  
  public static final int abc_list_selector_holo_light=0x7f080036;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f080037;
  
  public static final int abc_popup_background_mtrl_mult=0x7f080038;
  
  public static final int abc_ratingbar_indicator_material=0x7f080039;
  
  public static final int abc_ratingbar_material=0x7f08003a;
  
  public static final int abc_ratingbar_small_material=0x7f08003b;
  
  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f08003c;
  
  /**
   * _000 (0x...3d) and _005 (0x...3e) are again adjacent values, so treat these suffixes as part
   * of the names rather than as numbers to add.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f08003d;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f08003e;
  
  public static final int abc_scrubber_primary_mtrl_alpha=0x7f08003f;
  
  public static final int abc_scrubber_track_mtrl_alpha=0x7f080040;
  
  public static final int abc_seekbar_thumb_material=0x7f080041;
  
  public static final int abc_seekbar_tick_mark_material=0x7f080042;
  
  public static final int abc_seekbar_track_material=0x7f080043;
  
  public static final int abc_spinner_mtrl_am_alpha=0x7f080044;
  
  public static final int abc_spinner_textfield_background_material=0x7f080045;
  
  public static final int abc_star_black_48dp=0x7f080046;
  
  public static final int abc_star_half_black_48dp=0x7f080047;
  
  public static final int abc_switch_thumb_material=0x7f080048;
  
  public static final int abc_switch_track_mtrl_alpha=0x7f080049;
  
  public static final int abc_tab_indicator_material=0x7f08004a;
  
  public static final int abc_tab_indicator_mtrl_alpha=0x7f08004b;
  
  public static final int abc_text_cursor_material=0x7f08004c;
  
  /**
   * The left, middle and right handle names sort alphabetically, which gives 0x...4d, 0x...4e and
   * 0x...4f in that order.
   */
  public static final int abc_text_select_handle_left_mtrl=0x7f08004d;
  
  public static final int abc_text_select_handle_middle_mtrl=0x7f08004e;
  
  public static final int abc_text_select_handle_right_mtrl=0x7f08004f;
  
  public static final int abc_textfield_activated_mtrl_alpha=0x7f080050;
  
  public static final int abc_textfield_default_mtrl_alpha=0x7f080051;
  
  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080052;
  
  public static final int abc_textfield_search_default_mtrl_alpha=0x7f080053;
  
  public static final int abc_textfield_search_material=0x7f080054;
  
  /**
   * This is the last abc_ field, at 0x7f080055. The next field below jumps to 0x7f080057, so
   * adjacent lines in this list do not always hold adjacent values.
   */
  public static final int abc_vector_test=0x7f080055;
  
  public static final int amex=0x7f080057;
  
  /**
   * The hide and show names sort h before s, so the hide value 0x...5c is one below the show value
   * 0x...5d.
   */
  public static final int avd_hide_password=0x7f08005c;
  
  public static final int avd_show_password=0x7f08005d;
  
  /**
   * Digits and letters inside a name such as this one are unrelated to the field's value. Its
   * value is 0x7f080069, and nothing in the name can be turned into that number.
   */
  public static final int bg_33dcdcdc_circle=0x7f080069;
  
  public static final int bg_4f_27=0x7f08006f;
  
  public static final int bg_black_8=0x7f08007f;
  
  public static final int bg_blue_004053_group_bg=0x7f080082;
  
  public static final int bg_blue_20=0x7f080083;
  
  public static final int bg_blue_4=0x7f080084;
  
  public static final int bg_blue_cor_bg=0x7f080085;
  
  public static final int bg_blue_ffffff_group_bg=0x7f080086;
  
  public static final int bg_blue_light_20=0x7f080088;
  
  public static final int bg_blue_light_20_80=0x7f080089;
  
  /**
   * The values jump here from 0x...89 on the field above to 0x...b3, a step of 0x2a. Positions in
   * this list tell order, not distance.
   */
  public static final int bg_button_round_bg=0x7f0800b3;
  
  /**
   * The four bg_charm_level_ fields sort as exp_source, head_frame, reward_top and
   * reward_top_title. Their values are consecutive, 0x...b9 to 0x...bc, with the shorter
   * reward_top before reward_top_title because a name that is a prefix sorts first.
   */
  public static final int bg_charm_level_exp_source=0x7f0800b9;
  
  public static final int bg_charm_level_head_frame=0x7f0800ba;
  
  public static final int bg_charm_level_reward_top=0x7f0800bb;
  
  public static final int bg_charm_level_reward_top_title=0x7f0800bc;
  
  public static final int bg_chat_text_default_me=0x7f0800c6;
  
  public static final int bg_dress_up_btn_blue=0x7f0800d7;
  
  public static final int bg_dress_up_btn_yellow=0x7f0800d8;
  
  public static final int bg_f3f7fa_corner=0x7f0800f7;
  
  public static final int bg_ffffff_r16=0x7f08011d;
  
  public static final int bg_ffffff_r18=0x7f08011e;
  
  public static final int bg_frame=0x7f080126;
  
  public static final int bg_game_invite=0x7f08012c;
  
  /**
   * The three game-type backgrounds sort advanced, elementary, intermediate, alphabetical rather
   * than by difficulty. They take 0x...131, 0x...132 and 0x...133 in that order. The
   * icon_game_type_ fields further down follow the same order.
   */
  public static final int bg_game_type_advanced=0x7f080131;
  
  public static final int bg_game_type_elementary=0x7f080132;
  
  public static final int bg_game_type_intermediate=0x7f080133;
  
  public static final int bg_gray_cricle=0x7f08013e;
  
  public static final int bg_invite_btn=0x7f080155;
  
  public static final int bg_level_up_head_border=0x7f080162;
  
  public static final int bg_network_error=0x7f08016a;
  
  /**
   * The eight bg_noble_message_level fields are consecutive, so level n is 0x7f080177 + n. For
   * level 5 that gives 0x7f08017c, which matches the field below. The formula only holds for n
   * from 0 to 7, since the value after level7 belongs to an unrelated name.
   */
  public static final int bg_noble_message_level0=0x7f080177;
  
  public static final int bg_noble_message_level1=0x7f080178;
  
  public static final int bg_noble_message_level2=0x7f080179;
  
  public static final int bg_noble_message_level3=0x7f08017a;
  
  public static final int bg_noble_message_level4=0x7f08017b;
  
  public static final int bg_noble_message_level5=0x7f08017c;
  
  public static final int bg_noble_message_level6=0x7f08017d;
  
  public static final int bg_noble_message_level7=0x7f08017e;
  
  public static final int bg_noble_power_text_min=0x7f080180;
  
  /**
   * The pendant selection fields run from level2 to level6 with consecutive values, so level n is
   * 0x7f08018c + n. For level 4 that gives 0x7f080190. bg_pendant_un_select sorts after them
   * because 'u' follows 'l', and sits at 0x...194, two above level6.
   */
  public static final int bg_pendant_level2_sel=0x7f08018e;
  
  public static final int bg_pendant_level3_sel=0x7f08018f;
  
  public static final int bg_pendant_level4_sel=0x7f080190;
  
  public static final int bg_pendant_level5_sel=0x7f080191;
  
  public static final int bg_pendant_level6_sel=0x7f080192;
  
  public static final int bg_pendant_un_select=0x7f080194;
  
  public static final int bg_red_packet_door_plate=0x7f0801cd;
  
  /**
   * The bg_room_user_car_noble_lv_bg fields 0 to 7 are consecutive, so bg n is 0x7f0801df + n. For
   * n = 7 that gives 0x7f0801e6, the last of the run.
   */
  public static final int bg_room_user_car_noble_lv_bg0=0x7f0801df;
  
  public static final int bg_room_user_car_noble_lv_bg1=0x7f0801e0;
  
  public static final int bg_room_user_car_noble_lv_bg2=0x7f0801e1;
  
  public static final int bg_room_user_car_noble_lv_bg3=0x7f0801e2;
  
  public static final int bg_room_user_car_noble_lv_bg4=0x7f0801e3;
  
  public static final int bg_room_user_car_noble_lv_bg5=0x7f0801e4;
  
  public static final int bg_room_user_car_noble_lv_bg6=0x7f0801e5;
  
  public static final int bg_room_user_car_noble_lv_bg7=0x7f0801e6;
  
  public static final int bg_sign_in_round_bg=0x7f0801f7;
  
  public static final int bg_sudden_game_mic_ready=0x7f080228;
  
  public static final int bg_tip_pop=0x7f080229;
  
  public static final int bg_toast=0x7f08022a;
  
  /**
   * The digits in names like _r7, _10 and _12 are part of the name only. For example, bg_white_10
   * is 0x...23d and bg_white_12 is 0x...23e, one apart.
   */
  public static final int bg_un_read_r7=0x7f080230;
  
  public static final int bg_white_10=0x7f08023d;
  
  public static final int bg_white_12=0x7f08023e;
  
  /**
   * Underscore segments sort by ASCII, so bg_white_20_16 sits between bg_white_12 and bg_white_8.
   * '2' sorts before '8' even though 20 is larger than 8, and the values follow that same order.
   */
  public static final int bg_white_20_16=0x7f080241;
  
  public static final int bg_white_8=0x7f080246;
  
  public static final int bg_white_8_4cffffff=0x7f080247;
  
  public static final int bg_white_gray_20=0x7f08024b;
  
  public static final int bg_white_gray_8=0x7f08024c;
  
  public static final int bg_white_top_16=0x7f08024f;
  
  public static final int bg_yellow_button_round_bg=0x7f08025b;
  
  /**
   * The bga_ fields run 0x...25f to 0x...265 without a break. The baseadapter pair comes first
   * because "baseadapter" sorts before "pp".
   */
  public static final int bga_baseadapter_divider_shape=0x7f08025f;
  
  public static final int bga_baseadapter_white_gray=0x7f080260;
  
  public static final int bga_pp_rotate_progress_bar=0x7f080261;
  
  public static final int bga_pp_selector_btn_confirm=0x7f080262;
  
  public static final int bga_pp_selector_item_folder=0x7f080263;
  
  public static final int bga_pp_shape_dialog_bg=0x7f080264;
  
  public static final int bga_pp_shape_photo_folder_pw_bg=0x7f080265;
  
  public static final int brvah_sample_footer_loading=0x7f08026b;
  
  public static final int brvah_sample_footer_loading_progress=0x7f08026c;
  
  /**
   * The checkbox fields alternate plain and animation names because "checked_mtrl" sorts before
   * "checked_to_unchecked". The run keeps four consecutive values from 0x...26e to 0x...271.
   */
  public static final int btn_checkbox_checked_mtrl=0x7f08026e;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f08026f;
  
  public static final int btn_checkbox_unchecked_mtrl=0x7f080270;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f080271;
  
  /**
   * The radio fields use the same ordering as the checkbox run above: off, off_to_on, on,
   * on_to_off, at 0x...272 to 0x...275.
   */
  public static final int btn_radio_off_mtrl=0x7f080272;
  
  public static final int btn_radio_off_to_on_mtrl_animation=0x7f080273;
  
  public static final int btn_radio_on_mtrl=0x7f080274;
  
  public static final int btn_radio_on_to_off_mtrl_animation=0x7f080275;
  
  /**
   * From here to the tooltip fields that end the run, 23 fields hold consecutive values 0x...2bd
   * to 0x...2d3, since 0x2bd + 22 = 0x2d3.
   */
  public static final int com_facebook_auth_dialog_background=0x7f0802bd;
  
  public static final int com_facebook_auth_dialog_cancel_background=0x7f0802be;
  
  public static final int com_facebook_auth_dialog_header_background=0x7f0802bf;
  
  public static final int com_facebook_button_background=0x7f0802c0;
  
  public static final int com_facebook_button_icon=0x7f0802c1;
  
  public static final int com_facebook_button_like_background=0x7f0802c2;
  
  public static final int com_facebook_button_like_icon_selected=0x7f0802c3;
  
  public static final int com_facebook_button_send_background=0x7f0802c4;
  
  public static final int com_facebook_button_send_icon_blue=0x7f0802c5;
  
  public static final int com_facebook_button_send_icon_white=0x7f0802c6;
  
  public static final int com_facebook_close=0x7f0802c7;
  
  public static final int com_facebook_favicon_blue=0x7f0802c8;
  
  public static final int com_facebook_profile_picture_blank_portrait=0x7f0802c9;
  
  public static final int com_facebook_profile_picture_blank_square=0x7f0802ca;
  
  public static final int com_facebook_send_button_icon=0x7f0802cb;
  
  /**
   * The tooltip fields sort black before blue and then background, bottomnub, topnub, xout, which
   * gives two blocks of four consecutive values.
   */
  public static final int com_facebook_tooltip_black_background=0x7f0802cc;
  
  public static final int com_facebook_tooltip_black_bottomnub=0x7f0802cd;
  
  public static final int com_facebook_tooltip_black_topnub=0x7f0802ce;
  
  public static final int com_facebook_tooltip_black_xout=0x7f0802cf;
  
  public static final int com_facebook_tooltip_blue_background=0x7f0802d0;
  
  public static final int com_facebook_tooltip_blue_bottomnub=0x7f0802d1;
  
  public static final int com_facebook_tooltip_blue_topnub=0x7f0802d2;
  
  public static final int com_facebook_tooltip_blue_xout=0x7f0802d3;
  
  /**
   * The common_ run holds 19 consecutive values from 0x...2d9 to 0x...2eb. Within it, the sign-in
   * fields sort icon before text, then dark, disabled, light, each followed by its _focused,
   * _normal and _normal_background variants.
   */
  public static final int common_full_open_on_phone=0x7f0802d9;
  
  public static final int common_google_signin_btn_icon_dark=0x7f0802da;
  
  public static final int common_google_signin_btn_icon_dark_focused=0x7f0802db;
  
  public static final int common_google_signin_btn_icon_dark_normal=0x7f0802dc;
  
  public static final int common_google_signin_btn_icon_dark_normal_background=0x7f0802dd;
  
  public static final int common_google_signin_btn_icon_disabled=0x7f0802de;
  
  public static final int common_google_signin_btn_icon_light=0x7f0802df;
  
  public static final int common_google_signin_btn_icon_light_focused=0x7f0802e0;
  
  public static final int common_google_signin_btn_icon_light_normal=0x7f0802e1;
  
  public static final int common_google_signin_btn_icon_light_normal_background=0x7f0802e2;
  
  public static final int common_google_signin_btn_text_dark=0x7f0802e3;
  
  public static final int common_google_signin_btn_text_dark_focused=0x7f0802e4;
  
  public static final int common_google_signin_btn_text_dark_normal=0x7f0802e5;
  
  public static final int common_google_signin_btn_text_dark_normal_background=0x7f0802e6;
  
  public static final int common_google_signin_btn_text_disabled=0x7f0802e7;
  
  public static final int common_google_signin_btn_text_light=0x7f0802e8;
  
  public static final int common_google_signin_btn_text_light_focused=0x7f0802e9;
  
  public static final int common_google_signin_btn_text_light_normal=0x7f0802ea;
  
  public static final int common_google_signin_btn_text_light_normal_background=0x7f0802eb;
  
  /**
   * common_ic_coin and the three common_level_up_ fields continue the common_ run without a gap.
   * The level-up parts sort bottom, content, top, so top has the highest value, 0x...2ef.
   */
  public static final int common_ic_coin=0x7f0802ec;
  
  public static final int common_level_up_bottom=0x7f0802ed;
  
  public static final int common_level_up_content=0x7f0802ee;
  
  public static final int common_level_up_top=0x7f0802ef;
  
  public static final int cursor_2dp_ffcc45=0x7f0802f4;
  
  /**
   * The design_ fields sit at 0x...2f8 to 0x...2fd. design_ic_visibility_off directly follows
   * design_ic_visibility because a name sorts before its own extension.
   */
  public static final int design_bottom_navigation_item_background=0x7f0802f8;
  
  public static final int design_fab_background=0x7f0802f9;
  
  public static final int design_ic_visibility=0x7f0802fa;
  
  public static final int design_ic_visibility_off=0x7f0802fb;
  
  public static final int design_password_eye=0x7f0802fc;
  
  public static final int design_snackbar_background=0x7f0802fd;
  
  public static final int dinersclub=0x7f0802ff;
  
  public static final int discover=0x7f080300;
  
  public static final int face_delete=0x7f08030e;
  
  /**
   * The fsm_mgp_ fields run 0x...317 to 0x...31c. The three loading_progress names sort so that
   * _progress comes before _progress_bg.
   */
  public static final int fsm_mgp_game_loading_bg=0x7f080317;
  
  public static final int fsm_mgp_game_loading_progress=0x7f080318;
  
  public static final int fsm_mgp_game_loading_progress_bg=0x7f080319;
  
  public static final int fsm_mgp_game_loading_retry_btn=0x7f08031a;
  
  public static final int fsm_mgp_game_running_sud_test_logo=0x7f08031b;
  
  public static final int fsm_mgp_progress_indeterminate_horizontal=0x7f08031c;
  
  /**
   * The game_icon_ values are not one continuous run. ludo_logo is 0x...340 and uno_logo is
   * 0x...347, so the gap makes any index arithmetic across this prefix wrong.
   */
  public static final int game_icon_game_gem_boom_logo=0x7f08033e;
  
  public static final int game_icon_game_invite_go_button=0x7f08033f;
  
  public static final int game_icon_game_ludo_logo=0x7f080340;
  
  public static final int game_icon_game_uno_logo=0x7f080347;
  
  /**
   * The three loading frames are consecutive, so frame n is 0x7f080347 + n. For frame 3 that gives
   * 0x7f08034a.
   */
  public static final int game_icon_loading_1=0x7f080348;
  
  public static final int game_icon_loading_2=0x7f080349;
  
  public static final int game_icon_loading_3=0x7f08034a;
  
  public static final int googleg_disabled_color_18=0x7f0803a9;
  
  public static final int googleg_standard_color_18=0x7f0803aa;
  
  public static final int ic_arrow_drop_down_white_24dp=0x7f0803b5;
  
  public static final int ic_audiotrack_dark=0x7f0803b6;
  
  public static final int ic_audiotrack_light=0x7f0803b7;
  
  public static final int ic_back_black=0x7f0803b8;
  
  public static final int ic_calendar_black_24dp=0x7f0803b9;
  
  /**
   * Declared without an initializer and assigned in the static block below, so this is not a
   * constant expression. It cannot be a switch case label or an annotation element, and readers
   * fetch it at run time instead of copying the number. Its value 0x7f0803bb still falls between
   * 0x...3b9 above and 0x...3bc below.
   */
  public static final int ic_check_white_18dp;
  
  public static final int ic_clear_black_24dp=0x7f0803bc;
  
  public static final int ic_dialog_close_dark=0x7f0803c1;
  
  public static final int ic_dialog_close_light=0x7f0803c2;
  
  public static final int ic_edit_black_24dp=0x7f0803c3;
  
  public static final int ic_empty_dracula=0x7f0803c5;
  
  public static final int ic_empty_zhihu=0x7f0803c6;
  
  /**
   * The five ic_game_room_mid_bg fields are consecutive, so bg n is 0x7f0803d9 + n. For n = 3 that
   * gives 0x7f0803dc.
   */
  public static final int ic_game_room_mid_bg_1=0x7f0803da;
  
  public static final int ic_game_room_mid_bg_2=0x7f0803db;
  
  public static final int ic_game_room_mid_bg_3=0x7f0803dc;
  
  public static final int ic_game_room_mid_bg_4=0x7f0803dd;
  
  public static final int ic_game_room_mid_bg_5=0x7f0803de;
  
  public static final int ic_gif=0x7f0803e3;
  
  /**
   * The sixteen collapse frames 00 to 15 are consecutive, so frame n is 0x7f0803e4 + n. For n = 15
   * that gives 0x7f0803f3. The two-digit padding keeps name order equal to numeric order here,
   * unlike the icon_level fields further down.
   */
  public static final int ic_group_collapse_00=0x7f0803e4;
  
  public static final int ic_group_collapse_01=0x7f0803e5;
  
  public static final int ic_group_collapse_02=0x7f0803e6;
  
  public static final int ic_group_collapse_03=0x7f0803e7;
  
  public static final int ic_group_collapse_04=0x7f0803e8;
  
  public static final int ic_group_collapse_05=0x7f0803e9;
  
  public static final int ic_group_collapse_06=0x7f0803ea;
  
  public static final int ic_group_collapse_07=0x7f0803eb;
  
  public static final int ic_group_collapse_08=0x7f0803ec;
  
  public static final int ic_group_collapse_09=0x7f0803ed;
  
  public static final int ic_group_collapse_10=0x7f0803ee;
  
  public static final int ic_group_collapse_11=0x7f0803ef;
  
  public static final int ic_group_collapse_12=0x7f0803f0;
  
  public static final int ic_group_collapse_13=0x7f0803f1;
  
  public static final int ic_group_collapse_14=0x7f0803f2;
  
  public static final int ic_group_collapse_15=0x7f0803f3;
  
  /**
   * The expand frames continue straight after collapse_15 (0x...3f3), so expand n is 0x7f0803f4 +
   * n. For n = 15 that gives 0x7f080403. The collapse and expand series together span 32
   * consecutive values.
   */
  public static final int ic_group_expand_00=0x7f0803f4;
  
  public static final int ic_group_expand_01=0x7f0803f5;
  
  public static final int ic_group_expand_02=0x7f0803f6;
  
  public static final int ic_group_expand_03=0x7f0803f7;
  
  public static final int ic_group_expand_04=0x7f0803f8;
  
  public static final int ic_group_expand_05=0x7f0803f9;
  
  public static final int ic_group_expand_06=0x7f0803fa;
  
  public static final int ic_group_expand_07=0x7f0803fb;
  
  public static final int ic_group_expand_08=0x7f0803fc;
  
  public static final int ic_group_expand_09=0x7f0803fd;
  
  public static final int ic_group_expand_10=0x7f0803fe;
  
  public static final int ic_group_expand_11=0x7f0803ff;
  
  public static final int ic_group_expand_12=0x7f080400;
  
  public static final int ic_group_expand_13=0x7f080401;
  
  public static final int ic_group_expand_14=0x7f080402;
  
  public static final int ic_group_expand_15=0x7f080403;
  
  public static final int ic_image_message_def=0x7f080404;
  
  public static final int ic_keyboard_arrow_left_black_24dp=0x7f080406;
  
  public static final int ic_keyboard_arrow_right_black_24dp=0x7f080407;
  
  public static final int ic_launcher_background=0x7f080408;
  
  public static final int ic_launcher_foreground=0x7f080409;
  
  /**
   * ic_left_noble_message_level 0 to 6 are consecutive, so level n is 0x7f08040a + n. For level 6
   * that gives 0x7f080410. This series stops at 6, while the bg_noble_message series above reaches
   * 7, so the same index does not exist in both.
   */
  public static final int ic_left_noble_message_level0=0x7f08040a;
  
  public static final int ic_left_noble_message_level1=0x7f08040b;
  
  public static final int ic_left_noble_message_level2=0x7f08040c;
  
  public static final int ic_left_noble_message_level3=0x7f08040d;
  
  public static final int ic_left_noble_message_level4=0x7f08040e;
  
  public static final int ic_left_noble_message_level5=0x7f08040f;
  
  public static final int ic_left_noble_message_level6=0x7f080410;
  
  /**
   * The media pause, play and stop fields each come as a dark/light pair in sorted order. The
   * light value is the dark value plus one, over 0x...411 to 0x...416.
   */
  public static final int ic_media_pause_dark=0x7f080411;
  
  public static final int ic_media_pause_light=0x7f080412;
  
  public static final int ic_media_play_dark=0x7f080413;
  
  public static final int ic_media_play_light=0x7f080414;
  
  public static final int ic_media_stop_dark=0x7f080415;
  
  public static final int ic_media_stop_light=0x7f080416;
  
  public static final int ic_menu_arrow_down_black_24dp=0x7f080417;
  
  public static final int ic_menu_arrow_up_black_24dp=0x7f080418;
  
  /**
   * The connected frames interleave dark and light, so for frame n the dark value is 0x7f08041a +
   * 2n and the light value is that plus one. For n = 30 that gives 0x7f080456 (dark) and
   * 0x7f080457 (light), matching the last pair of the series.
   */
  public static final int ic_mr_button_connected_00_dark=0x7f08041a;
  
  public static final int ic_mr_button_connected_00_light=0x7f08041b;
  
  public static final int ic_mr_button_connected_01_dark=0x7f08041c;
  
  public static final int ic_mr_button_connected_01_light=0x7f08041d;
  
  public static final int ic_mr_button_connected_02_dark=0x7f08041e;
  
  public static final int ic_mr_button_connected_02_light=0x7f08041f;
  
  public static final int ic_mr_button_connected_03_dark=0x7f080420;
  
  public static final int ic_mr_button_connected_03_light=0x7f080421;
  
  public static final int ic_mr_button_connected_04_dark=0x7f080422;
  
  public static final int ic_mr_button_connected_04_light=0x7f080423;
  
  public static final int ic_mr_button_connected_05_dark=0x7f080424;
  
  public static final int ic_mr_button_connected_05_light=0x7f080425;
  
  public static final int ic_mr_button_connected_06_dark=0x7f080426;
  
  public static final int ic_mr_button_connected_06_light=0x7f080427;
  
  public static final int ic_mr_button_connected_07_dark=0x7f080428;
  
  public static final int ic_mr_button_connected_07_light=0x7f080429;
  
  public static final int ic_mr_button_connected_08_dark=0x7f08042a;
  
  public static final int ic_mr_button_connected_08_light=0x7f08042b;
  
  public static final int ic_mr_button_connected_09_dark=0x7f08042c;
  
  public static final int ic_mr_button_connected_09_light=0x7f08042d;
  
  /**
   * From frame 10 on, the two-digit padding still keeps ASCII order equal to numeric order, so the
   * 2n formula stays valid across the 09/10 boundary: 0x41a + 20 = 0x42e for connected_10_dark.
   */
  public static final int ic_mr_button_connected_10_dark=0x7f08042e;
  
  public static final int ic_mr_button_connected_10_light=0x7f08042f;
  
  public static final int ic_mr_button_connected_11_dark=0x7f080430;
  
  public static final int ic_mr_button_connected_11_light=0x7f080431;
  
  public static final int ic_mr_button_connected_12_dark=0x7f080432;
  
  public static final int ic_mr_button_connected_12_light=0x7f080433;
  
  public static final int ic_mr_button_connected_13_dark=0x7f080434;
  
  public static final int ic_mr_button_connected_13_light=0x7f080435;
  
  public static final int ic_mr_button_connected_14_dark=0x7f080436;
  
  public static final int ic_mr_button_connected_14_light=0x7f080437;
  
  public static final int ic_mr_button_connected_15_dark=0x7f080438;
  
  public static final int ic_mr_button_connected_15_light=0x7f080439;
  
  public static final int ic_mr_button_connected_16_dark=0x7f08043a;
  
  public static final int ic_mr_button_connected_16_light=0x7f08043b;
  
  public static final int ic_mr_button_connected_17_dark=0x7f08043c;
  
  public static final int ic_mr_button_connected_17_light=0x7f08043d;
  
  public static final int ic_mr_button_connected_18_dark=0x7f08043e;
  
  public static final int ic_mr_button_connected_18_light=0x7f08043f;
  
  public static final int ic_mr_button_connected_19_dark=0x7f080440;
  
  public static final int ic_mr_button_connected_19_light=0x7f080441;
  
  public static final int ic_mr_button_connected_20_dark=0x7f080442;
  
  public static final int ic_mr_button_connected_20_light=0x7f080443;
  
  public static final int ic_mr_button_connected_21_dark=0x7f080444;
  
  public static final int ic_mr_button_connected_21_light=0x7f080445;
  
  public static final int ic_mr_button_connected_22_dark=0x7f080446;
  
  public static final int ic_mr_button_connected_22_light=0x7f080447;
  
  public static final int ic_mr_button_connected_23_dark=0x7f080448;
  
  public static final int ic_mr_button_connected_23_light=0x7f080449;
  
  public static final int ic_mr_button_connected_24_dark=0x7f08044a;
  
  public static final int ic_mr_button_connected_24_light=0x7f08044b;
  
  public static final int ic_mr_button_connected_25_dark=0x7f08044c;
  
  public static final int ic_mr_button_connected_25_light=0x7f08044d;
  
  public static final int ic_mr_button_connected_26_dark=0x7f08044e;
  
  public static final int ic_mr_button_connected_26_light=0x7f08044f;
  
  public static final int ic_mr_button_connected_27_dark=0x7f080450;
  
  public static final int ic_mr_button_connected_27_light=0x7f080451;
  
  public static final int ic_mr_button_connected_28_dark=0x7f080452;
  
  public static final int ic_mr_button_connected_28_light=0x7f080453;
  
  public static final int ic_mr_button_connected_29_dark=0x7f080454;
  
  public static final int ic_mr_button_connected_29_light=0x7f080455;
  
  public static final int ic_mr_button_connected_30_dark=0x7f080456;
  
  public static final int ic_mr_button_connected_30_light=0x7f080457;
  
  /**
   * The connecting frames start at 0x7f080458, one above connected_30_light, and use the same
   * interleave. Dark is 0x7f080458 + 2n and light is that plus one. For n = 30 that gives
   * 0x7f080494 and 0x7f080495.
   */
  public static final int ic_mr_button_connecting_00_dark=0x7f080458;
  
  public static final int ic_mr_button_connecting_00_light=0x7f080459;
  
  public static final int ic_mr_button_connecting_01_dark=0x7f08045a;
  
  public static final int ic_mr_button_connecting_01_light=0x7f08045b;
  
  public static final int ic_mr_button_connecting_02_dark=0x7f08045c;
  
  public static final int ic_mr_button_connecting_02_light=0x7f08045d;
  
  public static final int ic_mr_button_connecting_03_dark=0x7f08045e;
  
  public static final int ic_mr_button_connecting_03_light=0x7f08045f;
  
  public static final int ic_mr_button_connecting_04_dark=0x7f080460;
  
  public static final int ic_mr_button_connecting_04_light=0x7f080461;
  
  public static final int ic_mr_button_connecting_05_dark=0x7f080462;
  
  public static final int ic_mr_button_connecting_05_light=0x7f080463;
  
  public static final int ic_mr_button_connecting_06_dark=0x7f080464;
  
  public static final int ic_mr_button_connecting_06_light=0x7f080465;
  
  public static final int ic_mr_button_connecting_07_dark=0x7f080466;
  
  public static final int ic_mr_button_connecting_07_light=0x7f080467;
  
  public static final int ic_mr_button_connecting_08_dark=0x7f080468;
  
  public static final int ic_mr_button_connecting_08_light=0x7f080469;
  
  public static final int ic_mr_button_connecting_09_dark=0x7f08046a;
  
  public static final int ic_mr_button_connecting_09_light=0x7f08046b;
  
  /**
   * Check for frame 10 of the connecting series: 0x458 + 20 = 0x46c for dark and 0x46d for light,
   * both matching the fields here.
   */
  public static final int ic_mr_button_connecting_10_dark=0x7f08046c;
  
  public static final int ic_mr_button_connecting_10_light=0x7f08046d;
  
  public static final int ic_mr_button_connecting_11_dark=0x7f08046e;
  
  public static final int ic_mr_button_connecting_11_light=0x7f08046f;
  
  public static final int ic_mr_button_connecting_12_dark=0x7f080470;
  
  public static final int ic_mr_button_connecting_12_light=0x7f080471;
  
  public static final int ic_mr_button_connecting_13_dark=0x7f080472;
  
  public static final int ic_mr_button_connecting_13_light=0x7f080473;
  
  public static final int ic_mr_button_connecting_14_dark=0x7f080474;
  
  public static final int ic_mr_button_connecting_14_light=0x7f080475;
  
  public static final int ic_mr_button_connecting_15_dark=0x7f080476;
  
  public static final int ic_mr_button_connecting_15_light=0x7f080477;
  
  public static final int ic_mr_button_connecting_16_dark=0x7f080478;
  
  public static final int ic_mr_button_connecting_16_light=0x7f080479;
  
  public static final int ic_mr_button_connecting_17_dark=0x7f08047a;
  
  public static final int ic_mr_button_connecting_17_light=0x7f08047b;
  
  public static final int ic_mr_button_connecting_18_dark=0x7f08047c;
  
  public static final int ic_mr_button_connecting_18_light=0x7f08047d;
  
  public static final int ic_mr_button_connecting_19_dark=0x7f08047e;
  
  public static final int ic_mr_button_connecting_19_light=0x7f08047f;
  
  public static final int ic_mr_button_connecting_20_dark=0x7f080480;
  
  public static final int ic_mr_button_connecting_20_light=0x7f080481;
  
  public static final int ic_mr_button_connecting_21_dark=0x7f080482;
  
  public static final int ic_mr_button_connecting_21_light=0x7f080483;
  
  public static final int ic_mr_button_connecting_22_dark=0x7f080484;
  
  public static final int ic_mr_button_connecting_22_light=0x7f080485;
  
  public static final int ic_mr_button_connecting_23_dark=0x7f080486;
  
  public static final int ic_mr_button_connecting_23_light=0x7f080487;
  
  public static final int ic_mr_button_connecting_24_dark=0x7f080488;
  
  public static final int ic_mr_button_connecting_24_light=0x7f080489;
  
  public static final int ic_mr_button_connecting_25_dark=0x7f08048a;
  
  public static final int ic_mr_button_connecting_25_light=0x7f08048b;
  
  public static final int ic_mr_button_connecting_26_dark=0x7f08048c;
  
  public static final int ic_mr_button_connecting_26_light=0x7f08048d;
  
  public static final int ic_mr_button_connecting_27_dark=0x7f08048e;
  
  public static final int ic_mr_button_connecting_27_light=0x7f08048f;
  
  public static final int ic_mr_button_connecting_28_dark=0x7f080490;
  
  public static final int ic_mr_button_connecting_28_light=0x7f080491;
  
  public static final int ic_mr_button_connecting_29_dark=0x7f080492;
  
  public static final int ic_mr_button_connecting_29_light=0x7f080493;
  
  public static final int ic_mr_button_connecting_30_dark=0x7f080494;
  
  public static final int ic_mr_button_connecting_30_light=0x7f080495;
  
  /**
   * The disabled and disconnected pairs follow the connecting series with dark/light interleave.
   * "disabled" sorts before "disconnected", so the values run 0x...496 to 0x...499.
   */
  public static final int ic_mr_button_disabled_dark=0x7f080496;
  
  public static final int ic_mr_button_disabled_light=0x7f080497;
  
  public static final int ic_mr_button_disconnected_dark=0x7f080498;
  
  public static final int ic_mr_button_disconnected_light=0x7f080499;
  
  /**
   * ic_mr_button_grey sorts after every ic_mr_button_ name that starts with c or d, taking
   * 0x...49a. The ic_mtrl_ fields that follow continue from 0x...49b.
   */
  public static final int ic_mr_button_grey=0x7f08049a;
  
  public static final int ic_mtrl_checked_circle=0x7f08049b;
  
  public static final int ic_mtrl_chip_checked_black=0x7f08049c;
  
  public static final int ic_mtrl_chip_checked_circle=0x7f08049d;
  
  public static final int ic_mtrl_chip_close_circle=0x7f08049e;
  
  public static final int ic_network_error=0x7f08049f;
  
  public static final int ic_noble_civilian=0x7f0804a1;
  
  public static final int ic_photo_camera_white_24dp=0x7f0804b4;
  
  public static final int ic_play_circle_outline_white_48dp=0x7f0804b5;
  
  /**
   * Like ic_check_white_18dp, this is a blank final assigned in the static block, so code that
   * needs a switch over these ids must use if/else for this field. Its value is 0x7f0804ba.
   */
  public static final int ic_preview_radio_off;
  
  /**
   * The companion of ic_preview_radio_off, also a blank final. It is assigned 0x7f0804bb, one
   * above the off value because "off" sorts before "on".
   */
  public static final int ic_preview_radio_on;
  
  /**
   * The ic_red_packet_ fields sort luck, normal, record, record_white, select, small,
   * small_received. They run 0x...4be to 0x...4c4 with no gap.
   */
  public static final int ic_red_packet_luck=0x7f0804be;
  
  public static final int ic_red_packet_normal=0x7f0804bf;
  
  public static final int ic_red_packet_record=0x7f0804c0;
  
  public static final int ic_red_packet_record_white=0x7f0804c1;
  
  public static final int ic_red_packet_select=0x7f0804c2;
  
  public static final int ic_red_packet_small=0x7f0804c3;
  
  public static final int ic_red_packet_small_received=0x7f0804c4;
  
  /**
   * ic_right_noble_message_level 0 to 6 are consecutive, so level n is 0x7f0804c5 + n. For level 3
   * that gives 0x7f0804c8. The left series above uses a different base, so a right value cannot be
   * computed from a left one by a fixed offset taken from the names.
   */
  public static final int ic_right_noble_message_level0=0x7f0804c5;
  
  public static final int ic_right_noble_message_level1=0x7f0804c6;
  
  public static final int ic_right_noble_message_level2=0x7f0804c7;
  
  public static final int ic_right_noble_message_level3=0x7f0804c8;
  
  public static final int ic_right_noble_message_level4=0x7f0804c9;
  
  public static final int ic_right_noble_message_level5=0x7f0804ca;
  
  public static final int ic_right_noble_message_level6=0x7f0804cb;
  
  public static final int ic_room_pagetitle_party=0x7f0804cf;
  
  /**
   * The ic_vol_type_ fields put speaker, speaker_group and tv into dark/light pairs. Because
   * "speaker_dark" sorts before "speaker_group", the pairs are not interleaved the way the
   * ic_mr_button pairs are, and speaker_light is last of its four at 0x...4d4.
   */
  public static final int ic_vol_type_speaker_dark=0x7f0804d1;
  
  public static final int ic_vol_type_speaker_group_dark=0x7f0804d2;
  
  public static final int ic_vol_type_speaker_group_light=0x7f0804d3;
  
  public static final int ic_vol_type_speaker_light=0x7f0804d4;
  
  public static final int ic_vol_type_tv_dark=0x7f0804d5;
  
  public static final int ic_vol_type_tv_light=0x7f0804d6;
  
  /**
   * The eight volume fields are consecutive, so volume n is 0x7f0804d6 + n. For n = 8 that gives
   * 0x7f0804de, the last one.
   */
  public static final int ic_volume_1=0x7f0804d7;
  
  public static final int ic_volume_2=0x7f0804d8;
  
  public static final int ic_volume_3=0x7f0804d9;
  
  public static final int ic_volume_4=0x7f0804da;
  
  public static final int ic_volume_5=0x7f0804db;
  
  public static final int ic_volume_6=0x7f0804dc;
  
  public static final int ic_volume_7=0x7f0804dd;
  
  public static final int ic_volume_8=0x7f0804de;
  
  public static final int icon_arrow_right_gray=0x7f0804f7;
  
  /**
   * The boy and girl pairs each have a plain name and a _1 variant, whose value is one above the
   * plain one: 0x...504 to 0x...505 here, and 0x...652 to 0x...653 for girl.
   */
  public static final int icon_boy=0x7f080504;
  
  public static final int icon_boy_1=0x7f080505;
  
  public static final int icon_chat_invite_lock=0x7f080585;
  
  public static final int icon_chat_menu_emoji=0x7f08058a;
  
  public static final int icon_chat_menu_emoji_sel=0x7f08058b;
  
  public static final int icon_close_play=0x7f0805a5;
  
  public static final int icon_emoji_bt=0x7f0805d3;
  
  public static final int icon_family_tag=0x7f0805ed;
  
  /**
   * The three feed rank fields are consecutive, so rank n is 0x7f0805fe + n. For rank 2 that gives
   * 0x7f080600.
   */
  public static final int icon_feed_rank_1=0x7f0805ff;
  
  public static final int icon_feed_rank_2=0x7f080600;
  
  public static final int icon_feed_rank_3=0x7f080601;
  
  public static final int icon_friend_in_room=0x7f08061a;
  
  public static final int icon_game_ready=0x7f080629;
  
  /**
   * Same alphabetical difficulty order as the bg_game_type_ fields: advanced 0x...62e, elementary
   * 0x...62f, intermediate 0x...630.
   */
  public static final int icon_game_type_advanced=0x7f08062e;
  
  public static final int icon_game_type_elementary=0x7f08062f;
  
  public static final int icon_game_type_intermediate=0x7f080630;
  
  public static final int icon_gift_svga_tip=0x7f080646;
  
  public static final int icon_girl=0x7f080652;
  
  public static final int icon_girl_1=0x7f080653;
  
  public static final int icon_help=0x7f08066d;
  
  public static final int icon_home_online_bg=0x7f080671;
  
  /**
   * The icon_level names sort in ASCII order, not numeric order: level1 is 0x...687, but level1 +
   * 1 = 0x...688 is icon_level10, not icon_level2. To go from a level number to a value, read the
   * named field or build a table. Counting from level1 gives wrong results from level 2 onward.
   */
  public static final int icon_level1=0x7f080687;
  
  /**
   * level10 to level19 sit together at 0x...688 to 0x...691 because "10" through "19" all sort
   * before "2". Within this block, level n is 0x7f08067e + n, so for n = 15 it is 0x7f08068d.
   */
  public static final int icon_level10=0x7f080688;
  
  public static final int icon_level11=0x7f080689;
  
  public static final int icon_level12=0x7f08068a;
  
  public static final int icon_level13=0x7f08068b;
  
  public static final int icon_level14=0x7f08068c;
  
  public static final int icon_level15=0x7f08068d;
  
  public static final int icon_level16=0x7f08068e;
  
  public static final int icon_level17=0x7f08068f;
  
  public static final int icon_level18=0x7f080690;
  
  public static final int icon_level19=0x7f080691;
  
  /**
   * icon_level2 lands at 0x...692, after all the level1x fields. level20 to level29 then follow at
   * 0x...693 to 0x...69c, so within that block level n is 0x7f08067f + n.
   */
  public static final int icon_level2=0x7f080692;
  
  public static final int icon_level20=0x7f080693;
  
  public static final int icon_level21=0x7f080694;
  
  public static final int icon_level22=0x7f080695;
  
  public static final int icon_level23=0x7f080696;
  
  public static final int icon_level24=0x7f080697;
  
  public static final int icon_level25=0x7f080698;
  
  public static final int icon_level26=0x7f080699;
  
  public static final int icon_level27=0x7f08069a;
  
  public static final int icon_level28=0x7f08069b;
  
  public static final int icon_level29=0x7f08069c;
  
  /**
   * level3 is 0x...69d and level30 to level39 follow at 0x...69e to 0x...6a7. The block formula
   * for n in 30 to 39 is 0x7f080680 + n; for n = 35 it is 0x7f0806a3.
   */
  public static final int icon_level3=0x7f08069d;
  
  public static final int icon_level30=0x7f08069e;
  
  public static final int icon_level31=0x7f08069f;
  
  public static final int icon_level32=0x7f0806a0;
  
  public static final int icon_level33=0x7f0806a1;
  
  public static final int icon_level34=0x7f0806a2;
  
  public static final int icon_level35=0x7f0806a3;
  
  public static final int icon_level36=0x7f0806a4;
  
  public static final int icon_level37=0x7f0806a5;
  
  public static final int icon_level38=0x7f0806a6;
  
  public static final int icon_level39=0x7f0806a7;
  
  /**
   * level4 is 0x...6a8 and level40 is 0x...6a9. That is the highest two-digit level here, so
   * nothing from the 40s block sits between level40 and level5.
   */
  public static final int icon_level4=0x7f0806a8;
  
  public static final int icon_level40=0x7f0806a9;
  
  /**
   * Values skip here: level40 is 0x...6a9 and level5 is 0x...6b3, a step of 0x0a. A formula fitted
   * to earlier levels fails at this point.
   */
  public static final int icon_level5=0x7f0806b3;
  
  /**
   * level6 is 0x...6b5, two above level5, while levels 6 to 9 are then consecutive up to 0x...6b8.
   * Each single-digit level has to be read from its own field.
   */
  public static final int icon_level6=0x7f0806b5;
  
  public static final int icon_level7=0x7f0806b6;
  
  public static final int icon_level8=0x7f0806b7;
  
  public static final int icon_level9=0x7f0806b8;
  
  public static final int icon_mic_mutex=0x7f080710;
  
  public static final int icon_mic_video_line_invite=0x7f080712;
  
  /**
   * icon_nameplate_icon_level 1 to 7 are consecutive, so level n is 0x7f080727 + n. The _line_
   * series right after continues without a gap, with level n at 0x7f08072e + n; for line level 7
   * that gives 0x7f080735.
   */
  public static final int icon_nameplate_icon_level1=0x7f080728;
  
  public static final int icon_nameplate_icon_level2=0x7f080729;
  
  public static final int icon_nameplate_icon_level3=0x7f08072a;
  
  public static final int icon_nameplate_icon_level4=0x7f08072b;
  
  public static final int icon_nameplate_icon_level5=0x7f08072c;
  
  public static final int icon_nameplate_icon_level6=0x7f08072d;
  
  public static final int icon_nameplate_icon_level7=0x7f08072e;
  
  public static final int icon_nameplate_line_level1=0x7f08072f;
  
  public static final int icon_nameplate_line_level2=0x7f080730;
  
  public static final int icon_nameplate_line_level3=0x7f080731;
  
  public static final int icon_nameplate_line_level4=0x7f080732;
  
  public static final int icon_nameplate_line_level5=0x7f080733;
  
  public static final int icon_nameplate_line_level6=0x7f080734;
  
  public static final int icon_nameplate_line_level7=0x7f080735;
  
  public static final int icon_new_user_bg=0x7f080738;
  
  public static final int icon_nobel_gift_days=0x7f08073b;
  
  public static final int icon_noble_bg_mid=0x7f08073c;
  
  /**
   * The icon_noble_bottom fields 1 to 7 are consecutive, so bottom n is 0x7f08073c + n. The
   * card_anim fields follow straight after with anim n at 0x7f080743 + n, so bottom_7 (0x...743)
   * and card_anim1 (0x...744) are neighbours.
   */
  public static final int icon_noble_bottom_1=0x7f08073d;
  
  public static final int icon_noble_bottom_2=0x7f08073e;
  
  public static final int icon_noble_bottom_3=0x7f08073f;
  
  public static final int icon_noble_bottom_4=0x7f080740;
  
  public static final int icon_noble_bottom_5=0x7f080741;
  
  public static final int icon_noble_bottom_6=0x7f080742;
  
  public static final int icon_noble_bottom_7=0x7f080743;
  
  public static final int icon_noble_card_anim1=0x7f080744;
  
  public static final int icon_noble_card_anim2=0x7f080745;
  
  public static final int icon_noble_card_anim3=0x7f080746;
  
  public static final int icon_noble_card_anim4=0x7f080747;
  
  public static final int icon_noble_card_anim5=0x7f080748;
  
  public static final int icon_noble_card_anim6=0x7f080749;
  
  public static final int icon_noble_card_anim7=0x7f08074a;
  
  /**
   * icon_noble_gift, horizental and info sit between the card_anim and level_ series at 0x...74c
   * to 0x...74e. The name "horizental" is spelled that way in the field itself.
   */
  public static final int icon_noble_gift=0x7f08074c;
  
  public static final int icon_noble_horizental=0x7f08074d;
  
  public static final int icon_noble_info=0x7f08074e;
  
  /**
   * icon_noble_level_ 1 to 7 are consecutive, so level n is 0x7f08074e + n. For level 4 that gives
   * 0x7f080752.
   */
  public static final int icon_noble_level_1=0x7f08074f;
  
  public static final int icon_noble_level_2=0x7f080750;
  
  public static final int icon_noble_level_3=0x7f080751;
  
  public static final int icon_noble_level_4=0x7f080752;
  
  public static final int icon_noble_level_5=0x7f080753;
  
  public static final int icon_noble_level_6=0x7f080754;
  
  public static final int icon_noble_level_7=0x7f080755;
  
  /**
   * The light, medal and name_bg series each hold seven consecutive values and follow one another
   * with no gap: light n is 0x7f080755 + n, medal lv n is 0x7f08075c + n, and name_bg n is
   * 0x7f080763 + n. For n = 7 these give 0x...75c, 0x...763 and 0x...76a.
   */
  public static final int icon_noble_light_1=0x7f080756;
  
  public static final int icon_noble_light_2=0x7f080757;
  
  public static final int icon_noble_light_3=0x7f080758;
  
  public static final int icon_noble_light_4=0x7f080759;
  
  public static final int icon_noble_light_5=0x7f08075a;
  
  public static final int icon_noble_light_6=0x7f08075b;
  
  public static final int icon_noble_light_7=0x7f08075c;
  
  public static final int icon_noble_medal_lv1=0x7f08075d;
  
  public static final int icon_noble_medal_lv2=0x7f08075e;
  
  public static final int icon_noble_medal_lv3=0x7f08075f;
  
  public static final int icon_noble_medal_lv4=0x7f080760;
  
  public static final int icon_noble_medal_lv5=0x7f080761;
  
  public static final int icon_noble_medal_lv6=0x7f080762;
  
  public static final int icon_noble_medal_lv7=0x7f080763;
  
  public static final int icon_noble_name_bg_1=0x7f080764;
  
  public static final int icon_noble_name_bg_2=0x7f080765;
  
  public static final int icon_noble_name_bg_3=0x7f080766;
  
  public static final int icon_noble_name_bg_4=0x7f080767;
  
  public static final int icon_noble_name_bg_5=0x7f080768;
  
  public static final int icon_noble_name_bg_6=0x7f080769;
  
  public static final int icon_noble_name_bg_7=0x7f08076a;
  
  /**
   * The icon_noble_power names sort in ASCII order like icon_level: power_1 is 0x...76b, power_10
   * to power_19 are 0x...76c to 0x...775, power_2 is 0x...776, power_20 to power_24 are 0x...777
   * to 0x...77b, and power_3 to power_9 are 0x...77c to 0x...782. For example, power_3 is
   * 0x...77c, not power_1 + 2.
   */
  public static final int icon_noble_power_1=0x7f08076b;
  
  public static final int icon_noble_power_10=0x7f08076c;
  
  public static final int icon_noble_power_11=0x7f08076d;
  
  public static final int icon_noble_power_12=0x7f08076e;
  
  public static final int icon_noble_power_13=0x7f08076f;
  
  public static final int icon_noble_power_14=0x7f080770;
  
  public static final int icon_noble_power_15=0x7f080771;
  
  public static final int icon_noble_power_16=0x7f080772;
  
  public static final int icon_noble_power_17=0x7f080773;
  
  public static final int icon_noble_power_18=0x7f080774;
  
  public static final int icon_noble_power_19=0x7f080775;
  
  public static final int icon_noble_power_2=0x7f080776;
  
  public static final int icon_noble_power_20=0x7f080777;
  
  public static final int icon_noble_power_21=0x7f080778;
  
  public static final int icon_noble_power_22=0x7f080779;
  
  public static final int icon_noble_power_23=0x7f08077a;
  
  public static final int icon_noble_power_24=0x7f08077b;
  
  /**
   * Only the single-digit tail from power_3 to power_9 is consecutive in numeric order. There,
   * power n is 0x7f080779 + n, so power_9 is 0x7f080782.
   */
  public static final int icon_noble_power_3=0x7f08077c;
  
  public static final int icon_noble_power_4=0x7f08077d;
  
  public static final int icon_noble_power_5=0x7f08077e;
  
  public static final int icon_noble_power_6=0x7f08077f;
  
  public static final int icon_noble_power_7=0x7f080780;
  
  public static final int icon_noble_power_8=0x7f080781;
  
  public static final int icon_noble_power_9=0x7f080782;
  
  /**
   * Each _pre_N_ group with sub-index 1 to 7 is consecutive. For group 10, sub m is 0x7f080782 +
   * m, and for group 11 it is 0x7f080789 + m. So pre_11_1 (0x...78a) directly follows pre_10_7
   * (0x...789).
   */
  public static final int icon_noble_power_pre_10_1=0x7f080783;
  
  public static final int icon_noble_power_pre_10_2=0x7f080784;
  
  public static final int icon_noble_power_pre_10_3=0x7f080785;
  
  public static final int icon_noble_power_pre_10_4=0x7f080786;
  
  public static final int icon_noble_power_pre_10_5=0x7f080787;
  
  public static final int icon_noble_power_pre_10_6=0x7f080788;
  
  public static final int icon_noble_power_pre_10_7=0x7f080789;
  
  public static final int icon_noble_power_pre_11_1=0x7f08078a;
  
  public static final int icon_noble_power_pre_11_2=0x7f08078b;
  
  public static final int icon_noble_power_pre_11_3=0x7f08078c;
  
  public static final int icon_noble_power_pre_11_4=0x7f08078d;
  
  public static final int icon_noble_power_pre_11_5=0x7f08078e;
  
  public static final int icon_noble_power_pre_11_6=0x7f08078f;
  
  public static final int icon_noble_power_pre_11_7=0x7f080790;
  
  /**
   * pre_12, pre_13, pre_14 and then pre_16 to pre_21 each have a single field with no sub-index,
   * at 0x...791 to 0x...799. pre_14 is 0x...793 and pre_16 is 0x...794, so these values are
   * adjacent even though their numbers are not.
   */
  public static final int icon_noble_power_pre_12=0x7f080791;
  
  public static final int icon_noble_power_pre_13=0x7f080792;
  
  public static final int icon_noble_power_pre_14=0x7f080793;
  
  public static final int icon_noble_power_pre_16=0x7f080794;
  
  public static final int icon_noble_power_pre_17=0x7f080795;
  
  public static final int icon_noble_power_pre_18=0x7f080796;
  
  public static final int icon_noble_power_pre_19=0x7f080797;
  
  public static final int icon_noble_power_pre_20=0x7f080798;
  
  public static final int icon_noble_power_pre_21=0x7f080799;
  
  /**
   * The pre_2_ group sorts after pre_21 because '_' follows '1' in ASCII, which puts it at
   * 0x...79a to 0x...7a0. Sub m of group 2 is 0x7f080799 + m.
   */
  public static final int icon_noble_power_pre_2_1=0x7f08079a;
  
  public static final int icon_noble_power_pre_2_2=0x7f08079b;
  
  public static final int icon_noble_power_pre_2_3=0x7f08079c;
  
  public static final int icon_noble_power_pre_2_4=0x7f08079d;
  
  public static final int icon_noble_power_pre_2_5=0x7f08079e;
  
  public static final int icon_noble_power_pre_2_6=0x7f08079f;
  
  public static final int icon_noble_power_pre_2_7=0x7f0807a0;
  
  /**
   * The groups 3, 4, 6, 7 and 9 each hold seven consecutive values. Their bases are 0x7f0807a0 for
   * group 3, 0x...7a7 for group 4, 0x...7b1 for group 6, 0x...7b8 for group 7 and 0x...7c0 for
   * group 9, each plus m. For example, pre_4_5 is 0x7a7 + 5 = 0x...7ac.
   */
  public static final int icon_noble_power_pre_3_1=0x7f0807a1;
  
  public static final int icon_noble_power_pre_3_2=0x7f0807a2;
  
  public static final int icon_noble_power_pre_3_3=0x7f0807a3;
  
  public static final int icon_noble_power_pre_3_4=0x7f0807a4;
  
  public static final int icon_noble_power_pre_3_5=0x7f0807a5;
  
  public static final int icon_noble_power_pre_3_6=0x7f0807a6;
  
  public static final int icon_noble_power_pre_3_7=0x7f0807a7;
  
  public static final int icon_noble_power_pre_4_1=0x7f0807a8;
  
  public static final int icon_noble_power_pre_4_2=0x7f0807a9;
  
  public static final int icon_noble_power_pre_4_3=0x7f0807aa;
  
  public static final int icon_noble_power_pre_4_4=0x7f0807ab;
  
  public static final int icon_noble_power_pre_4_5=0x7f0807ac;
  
  public static final int icon_noble_power_pre_4_6=0x7f0807ad;
  
  public static final int icon_noble_power_pre_4_7=0x7f0807ae;
  
  /**
   * The pre_5_ group has three subs, not seven, at 0x...7af to 0x...7b1. So the pre_6_ base is
   * three above the end of group 4, not seven, and code that assumes seven subs per group lands on
   * the wrong field.
   */
  public static final int icon_noble_power_pre_5_1=0x7f0807af;
  
  public static final int icon_noble_power_pre_5_2=0x7f0807b0;
  
  public static final int icon_noble_power_pre_5_3=0x7f0807b1;
  
  public static final int icon_noble_power_pre_6_1=0x7f0807b2;
  
  public static final int icon_noble_power_pre_6_2=0x7f0807b3;
  
  public static final int icon_noble_power_pre_6_3=0x7f0807b4;
  
  public static final int icon_noble_power_pre_6_4=0x7f0807b5;
  
  public static final int icon_noble_power_pre_6_5=0x7f0807b6;
  
  public static final int icon_noble_power_pre_6_6=0x7f0807b7;
  
  public static final int icon_noble_power_pre_6_7=0x7f0807b8;
  
  public static final int icon_noble_power_pre_7_1=0x7f0807b9;
  
  public static final int icon_noble_power_pre_7_2=0x7f0807ba;
  
  public static final int icon_noble_power_pre_7_3=0x7f0807bb;
  
  public static final int icon_noble_power_pre_7_4=0x7f0807bc;
  
  public static final int icon_noble_power_pre_7_5=0x7f0807bd;
  
  public static final int icon_noble_power_pre_7_6=0x7f0807be;
  
  public static final int icon_noble_power_pre_7_7=0x7f0807bf;
  
  /**
   * pre_8 is a single field at 0x...7c0 between the group 7 and group 9 runs. The group 9 subs
   * start right after at 0x...7c1.
   */
  public static final int icon_noble_power_pre_8=0x7f0807c0;
  
  public static final int icon_noble_power_pre_9_1=0x7f0807c1;
  
  public static final int icon_noble_power_pre_9_2=0x7f0807c2;
  
  public static final int icon_noble_power_pre_9_3=0x7f0807c3;
  
  public static final int icon_noble_power_pre_9_4=0x7f0807c4;
  
  public static final int icon_noble_power_pre_9_5=0x7f0807c5;
  
  public static final int icon_noble_power_pre_9_6=0x7f0807c6;
  
  public static final int icon_noble_power_pre_9_7=0x7f0807c7;
  
  /**
   * pre_bg and pre_bg_null sort after every pre_ name that starts with a digit, because 'b' is
   * above the digits in ASCII. They take 0x...7c8 and 0x...7c9.
   */
  public static final int icon_noble_power_pre_bg=0x7f0807c8;
  
  public static final int icon_noble_power_pre_bg_null=0x7f0807c9;
  
  public static final int icon_noble_store_iscount=0x7f0807ca;
  
  public static final int icon_noble_store_iscount_free=0x7f0807cb;
  
  /**
   * The last of the four blank finals, assigned 0x7f0807d9 in the static block. It is read at run
   * time by other classes, and a changed value here reaches them without recompiling them.
   */
  public static final int icon_online_close;
  
  /**
   * Values jump from 0x...7d9 to 0x...830 between the field above and this one, so the distance
   * between neighbouring lines varies widely through the list.
   */
  public static final int icon_recharge_type_google=0x7f080830;
  
  /**
   * The double underscore after "room" sorts before "room_action" because '_' (0x5f) is below 'a'
   * (0x61). That puts this field first among the icon_room_ names at 0x...916.
   */
  public static final int icon_room__host_leave=0x7f080916;
  
  public static final int icon_room_action_ban=0x7f080917;
  
  public static final int icon_room_add_mic=0x7f08091a;
  
  public static final int icon_room_delete=0x7f080928;
  
  public static final int icon_room_delete_open=0x7f080929;
  
  public static final int icon_room_game_kick=0x7f08093a;
  
  /**
   * The icon_room_mic_ fields run 0x...943 to 0x...94d in name order: close, hide, hot, invite,
   * invited, kick, lock, mute, show, un_lock, un_mute. The un_ variants sort last.
   */
  public static final int icon_room_mic_close=0x7f080943;
  
  public static final int icon_room_mic_hide=0x7f080944;
  
  public static final int icon_room_mic_hot=0x7f080945;
  
  public static final int icon_room_mic_invite=0x7f080946;
  
  public static final int icon_room_mic_invited=0x7f080947;
  
  public static final int icon_room_mic_kick=0x7f080948;
  
  public static final int icon_room_mic_lock=0x7f080949;
  
  public static final int icon_room_mic_mute=0x7f08094a;
  
  public static final int icon_room_mic_show=0x7f08094b;
  
  public static final int icon_room_mic_un_lock=0x7f08094c;
  
  public static final int icon_room_mic_un_mute=0x7f08094d;
  
  /**
   * The icon_room_music_ controls sort add, next, play, previous, stop, at 0x...94f to 0x...953,
   * which is not the order the controls would appear in a player.
   */
  public static final int icon_room_music_add=0x7f08094f;
  
  public static final int icon_room_music_next=0x7f080950;
  
  public static final int icon_room_music_play=0x7f080951;
  
  public static final int icon_room_music_previous=0x7f080952;
  
  public static final int icon_room_music_stop=0x7f080953;
  
  /**
   * The icon_room_pk_ fields run 0x...954 to 0x...95e. For each heart colour the plain name comes
   * before its _bg variant, and vs comes before vs_hot.
   */
  public static final int icon_room_pk_bg=0x7f080954;
  
  public static final int icon_room_pk_count_time=0x7f080955;
  
  public static final int icon_room_pk_gift=0x7f080956;
  
  public static final int icon_room_pk_heart_blue=0x7f080957;
  
  public static final int icon_room_pk_heart_blue_bg=0x7f080958;
  
  public static final int icon_room_pk_heart_red=0x7f080959;
  
  public static final int icon_room_pk_heart_red_bg=0x7f08095a;
  
  public static final int icon_room_pk_popu=0x7f08095b;
  
  public static final int icon_room_pk_title=0x7f08095c;
  
  public static final int icon_room_pk_vs=0x7f08095d;
  
  public static final int icon_room_pk_vs_hot=0x7f08095e;
  
  /**
   * The play modes sort circle, random, single, at 0x...95f, 0x...960 and 0x...961.
   */
  public static final int icon_room_play_mode_circle=0x7f08095f;
  
  public static final int icon_room_play_mode_random=0x7f080960;
  
  public static final int icon_room_play_mode_single=0x7f080961;
  
  public static final int icon_room_rank_top_button=0x7f080964;
  
  /**
   * The rocket fields run 0x...965 to 0x...969. The setting_cancle and upload_bg fields that
   * follow take 0x...96a and 0x...96c.
   */
  public static final int icon_room_rocket_bg_big=0x7f080965;
  
  public static final int icon_room_rocket_bg_small=0x7f080966;
  
  public static final int icon_room_rocket_box_rob=0x7f080967;
  
  public static final int icon_room_rocket_get_gift_bg=0x7f080968;
  
  public static final int icon_room_rocket_get_list_bg=0x7f080969;
  
  public static final int icon_room_setting_cancle=0x7f08096a;
  
  public static final int icon_room_upload_bg=0x7f08096c;
  
  /**
   * The icon_room_user_ fields sort admin, card_face, host, member, user at 0x...96d, 0x...96e,
   * 0x...970, 0x...971 and 0x...972, with a one-value step between card_face and host.
   */
  public static final int icon_room_user_admin=0x7f08096d;
  
  public static final int icon_room_user_card_face=0x7f08096e;
  
  public static final int icon_room_user_host=0x7f080970;
  
  public static final int icon_room_user_member=0x7f080971;
  
  public static final int icon_room_user_user=0x7f080972;
  
  /**
   * icon_rooom_mic_lock (three o's) is a separate field from icon_room_mic_lock above, with its
   * own value 0x...973 against 0x...949. Swapping one name for the other silently gives the other
   * number.
   */
  public static final int icon_rooom_mic_lock=0x7f080973;
  
  public static final int icon_set_region=0x7f08098f;
  
  public static final int icon_sudden_room_mic_gaming=0x7f0809aa;
  
  public static final int icon_title_bar_back=0x7f0809b2;
  
  public static final int icon_while_right_back=0x7f0809e4;
  
  public static final int img_user_profile_no_medal=0x7f080a21;
  
  /**
   * The four indicator_point_ fields pair each state with a _biog variant, whose value is one
   * higher: nomal 0x...a22 and nomal_biog 0x...a23, then select 0x...a24 and select_biog 0x...a25.
   */
  public static final int indicator_point_nomal=0x7f080a22;
  
  public static final int indicator_point_nomal_biog=0x7f080a23;
  
  public static final int indicator_point_select=0x7f080a24;
  
  public static final int indicator_point_select_biog=0x7f080a25;
  
  public static final int jcb=0x7f080a2f;
  
  /**
   * The three loading_anim fields are consecutive, from 0x...a36 to 0x...a38, in the order plain,
   * _fresh, _game.
   */
  public static final int loading_anim=0x7f080a36;
  
  public static final int loading_anim_fresh=0x7f080a37;
  
  public static final int loading_anim_game=0x7f080a38;
  
  public static final int maestro=0x7f080a39;
  
  public static final int mastercard=0x7f080a3a;
  
  /**
   * The nine messenger_ fields run 0x...a3e to 0x...a46 with no gap, sorted by size, then colour,
   * then shape.
   */
  public static final int messenger_bubble_large_blue=0x7f080a3e;
  
  public static final int messenger_bubble_large_white=0x7f080a3f;
  
  public static final int messenger_bubble_small_blue=0x7f080a40;
  
  public static final int messenger_bubble_small_white=0x7f080a41;
  
  public static final int messenger_button_blue_bg_round=0x7f080a42;
  
  public static final int messenger_button_blue_bg_selector=0x7f080a43;
  
  public static final int messenger_button_send_round_shadow=0x7f080a44;
  
  public static final int messenger_button_white_bg_round=0x7f080a45;
  
  public static final int messenger_button_white_bg_selector=0x7f080a46;
  
  /**
   * The mr_ run holds 20 consecutive values from 0x...a49 to 0x...a5c, since 0xa49 + 19 = 0xa5c.
   * Within it, dark and light variants alternate as in the ic_mr_button series.
   */
  public static final int mr_button_connected_dark=0x7f080a49;
  
  public static final int mr_button_connected_light=0x7f080a4a;
  
  public static final int mr_button_connecting_dark=0x7f080a4b;
  
  public static final int mr_button_connecting_light=0x7f080a4c;
  
  public static final int mr_button_dark=0x7f080a4d;
  
  public static final int mr_button_light=0x7f080a4e;
  
  public static final int mr_dialog_close_dark=0x7f080a4f;
  
  public static final int mr_dialog_close_light=0x7f080a50;
  
  public static final int mr_dialog_material_background_dark=0x7f080a51;
  
  public static final int mr_dialog_material_background_light=0x7f080a52;
  
  public static final int mr_group_collapse=0x7f080a53;
  
  public static final int mr_group_expand=0x7f080a54;
  
  public static final int mr_media_pause_dark=0x7f080a55;
  
  public static final int mr_media_pause_light=0x7f080a56;
  
  public static final int mr_media_play_dark=0x7f080a57;
  
  public static final int mr_media_play_light=0x7f080a58;
  
  public static final int mr_media_stop_dark=0x7f080a59;
  
  public static final int mr_media_stop_light=0x7f080a5a;
  
  public static final int mr_vol_type_audiotrack_dark=0x7f080a5b;
  
  public static final int mr_vol_type_audiotrack_light=0x7f080a5c;
  
  /**
   * The nine mtrl_ fields continue straight after the mr_ run, at 0x...a5d to 0x...a65, so the two
   * prefixes form one unbroken stretch.
   */
  public static final int mtrl_dialog_background=0x7f080a5d;
  
  public static final int mtrl_dropdown_arrow=0x7f080a5e;
  
  public static final int mtrl_ic_arrow_drop_down=0x7f080a5f;
  
  public static final int mtrl_ic_arrow_drop_up=0x7f080a60;
  
  public static final int mtrl_ic_cancel=0x7f080a61;
  
  public static final int mtrl_ic_error=0x7f080a62;
  
  public static final int mtrl_popupmenu_background=0x7f080a63;
  
  public static final int mtrl_popupmenu_background_dark=0x7f080a64;
  
  public static final int mtrl_tabs_default_indicator=0x7f080a65;
  
  public static final int navigation_empty_icon=0x7f080a6c;
  
  /**
   * Each noble_ series from bubbles to cheerios has seven consecutive values and follows the
   * previous one with no gap. bubbles n is 0x7f080a71 + n, car n is 0x...a78 + n, card n is
   * 0x...a7f + n and cheerios n is 0x...a86 + n. For example, noble_card_3 is 0x...a82.
   */
  public static final int noble_bubbles_1=0x7f080a72;
  
  public static final int noble_bubbles_2=0x7f080a73;
  
  public static final int noble_bubbles_3=0x7f080a74;
  
  public static final int noble_bubbles_4=0x7f080a75;
  
  public static final int noble_bubbles_5=0x7f080a76;
  
  public static final int noble_bubbles_6=0x7f080a77;
  
  public static final int noble_bubbles_7=0x7f080a78;
  
  public static final int noble_car_1=0x7f080a79;
  
  public static final int noble_car_2=0x7f080a7a;
  
  public static final int noble_car_3=0x7f080a7b;
  
  public static final int noble_car_4=0x7f080a7c;
  
  public static final int noble_car_5=0x7f080a7d;
  
  public static final int noble_car_6=0x7f080a7e;
  
  public static final int noble_car_7=0x7f080a7f;
  
  public static final int noble_card_1=0x7f080a80;
  
  public static final int noble_card_2=0x7f080a81;
  
  public static final int noble_card_3=0x7f080a82;
  
  public static final int noble_card_4=0x7f080a83;
  
  public static final int noble_card_5=0x7f080a84;
  
  public static final int noble_card_6=0x7f080a85;
  
  public static final int noble_card_7=0x7f080a86;
  
  public static final int noble_cheerios_1=0x7f080a87;
  
  public static final int noble_cheerios_2=0x7f080a88;
  
  public static final int noble_cheerios_3=0x7f080a89;
  
  public static final int noble_cheerios_4=0x7f080a8a;
  
  public static final int noble_cheerios_5=0x7f080a8b;
  
  public static final int noble_cheerios_6=0x7f080a8c;
  
  public static final int noble_cheerios_7=0x7f080a8d;
  
  /**
   * home_screen starts at 0x...a92, four above cheerios_7 (0x...a8d), so the unbroken run ends
   * before here. Its formula is 0x7f080a91 + n, and join_tip continues straight after as
   * 0x7f080a98 + n.
   */
  public static final int noble_home_screen_1=0x7f080a92;
  
  public static final int noble_home_screen_2=0x7f080a93;
  
  public static final int noble_home_screen_3=0x7f080a94;
  
  public static final int noble_home_screen_4=0x7f080a95;
  
  public static final int noble_home_screen_5=0x7f080a96;
  
  public static final int noble_home_screen_6=0x7f080a97;
  
  public static final int noble_home_screen_7=0x7f080a98;
  
  public static final int noble_join_tip_1=0x7f080a99;
  
  public static final int noble_join_tip_2=0x7f080a9a;
  
  public static final int noble_join_tip_3=0x7f080a9b;
  
  public static final int noble_join_tip_4=0x7f080a9c;
  
  public static final int noble_join_tip_5=0x7f080a9d;
  
  public static final int noble_join_tip_6=0x7f080a9e;
  
  public static final int noble_join_tip_7=0x7f080a9f;
  
  /**
   * noble_nameplate n is 0x7f080aa1 + n. The nobility series starts at 0x...aaa, one above
   * nameplate_7, and its note series follows directly: nobility n is 0x...aa9 + n and note n is
   * 0x...ab0 + n.
   */
  public static final int noble_nameplate_1=0x7f080aa2;
  
  public static final int noble_nameplate_2=0x7f080aa3;
  
  public static final int noble_nameplate_3=0x7f080aa4;
  
  public static final int noble_nameplate_4=0x7f080aa5;
  
  public static final int noble_nameplate_5=0x7f080aa6;
  
  public static final int noble_nameplate_6=0x7f080aa7;
  
  public static final int noble_nameplate_7=0x7f080aa8;
  
  public static final int noble_nobility_1=0x7f080aaa;
  
  public static final int noble_nobility_2=0x7f080aab;
  
  public static final int noble_nobility_3=0x7f080aac;
  
  public static final int noble_nobility_4=0x7f080aad;
  
  public static final int noble_nobility_5=0x7f080aae;
  
  public static final int noble_nobility_6=0x7f080aaf;
  
  public static final int noble_nobility_7=0x7f080ab0;
  
  public static final int noble_nobility_note_1=0x7f080ab1;
  
  public static final int noble_nobility_note_2=0x7f080ab2;
  
  public static final int noble_nobility_note_3=0x7f080ab3;
  
  public static final int noble_nobility_note_4=0x7f080ab4;
  
  public static final int noble_nobility_note_5=0x7f080ab5;
  
  public static final int noble_nobility_note_6=0x7f080ab6;
  
  public static final int noble_nobility_note_7=0x7f080ab7;
  
  /**
   * uplv_reward starts at 0x...abe after a gap, and upmic_plate follows with no break. reward n is
   * 0x7f080abd + n and plate n is 0x7f080ac4 + n, so upmic_plate_7 is 0x7f080acb.
   */
  public static final int noble_uplv_reward_1=0x7f080abe;
  
  public static final int noble_uplv_reward_2=0x7f080abf;
  
  public static final int noble_uplv_reward_3=0x7f080ac0;
  
  public static final int noble_uplv_reward_4=0x7f080ac1;
  
  public static final int noble_uplv_reward_5=0x7f080ac2;
  
  public static final int noble_uplv_reward_6=0x7f080ac3;
  
  public static final int noble_uplv_reward_7=0x7f080ac4;
  
  public static final int noble_upmic_plate_1=0x7f080ac5;
  
  public static final int noble_upmic_plate_2=0x7f080ac6;
  
  public static final int noble_upmic_plate_3=0x7f080ac7;
  
  public static final int noble_upmic_plate_4=0x7f080ac8;
  
  public static final int noble_upmic_plate_5=0x7f080ac9;
  
  public static final int noble_upmic_plate_6=0x7f080aca;
  
  public static final int noble_upmic_plate_7=0x7f080acb;
  
  /**
   * The thirteen notification-area fields run 0x...acc to 0x...ad8 without a gap.
   * notity_bg_go_to_see is spelled that way in its name and sorts after notify_ because 't'
   * follows 'f'.
   */
  public static final int notification_action_background=0x7f080acc;
  
  public static final int notification_bg=0x7f080acd;
  
  public static final int notification_bg_low=0x7f080ace;
  
  public static final int notification_bg_low_normal=0x7f080acf;
  
  public static final int notification_bg_low_pressed=0x7f080ad0;
  
  public static final int notification_bg_normal=0x7f080ad1;
  
  public static final int notification_bg_normal_pressed=0x7f080ad2;
  
  public static final int notification_icon_background=0x7f080ad3;
  
  public static final int notification_template_icon_bg=0x7f080ad4;
  
  public static final int notification_template_icon_low_bg=0x7f080ad5;
  
  public static final int notification_tile_bg=0x7f080ad6;
  
  public static final int notify_panel_notification_icon_bg=0x7f080ad7;
  
  public static final int notity_bg_go_to_see=0x7f080ad8;
  
  /**
   * permission_audio and permission_pic are adjacent values, 0x...ada and 0x...adb.
   */
  public static final int permission_audio=0x7f080ada;
  
  public static final int permission_pic=0x7f080adb;
  
  public static final int room_bg_14_love=0x7f080b1d;
  
  public static final int room_bg_notice_pop=0x7f080b38;
  
  /**
   * room_bg_psd_edit_input and its 1 variant are one apart, 0x...b3e and 0x...b3f. The suffix
   * digit adds one here only because the two names happen to be neighbours.
   */
  public static final int room_bg_psd_edit_input=0x7f080b3e;
  
  public static final int room_bg_psd_edit_input1=0x7f080b3f;
  
  public static final int room_bg_top_charm=0x7f080b43;
  
  public static final int room_bg_top_rich=0x7f080b45;
  
  public static final int room_bg_top_room=0x7f080b46;
  
  /**
   * The room_ic_draw_gift_ controls sort close, del, undo, and the drawgift_placeholder pair
   * follows. Together they hold five consecutive values, 0x...b5b to 0x...b5f.
   */
  public static final int room_ic_draw_gift_close=0x7f080b5b;
  
  public static final int room_ic_draw_gift_del=0x7f080b5c;
  
  public static final int room_ic_draw_gift_undo=0x7f080b5d;
  
  public static final int room_ic_drawgift_placeholder=0x7f080b5e;
  
  public static final int room_ic_drawgift_placeholder_tip=0x7f080b5f;
  
  public static final int room_ic_lock_free=0x7f080b71;
  
  public static final int room_ic_music_close=0x7f080b74;
  
  public static final int room_ic_music_item_play=0x7f080b77;
  
  public static final int room_ic_top=0x7f080ba0;
  
  /**
   * The lover no and yes fields are adjacent values, 0x...ba7 and 0x...ba8, with "no" first
   * alphabetically.
   */
  public static final int room_icon_lover_no=0x7f080ba7;
  
  public static final int room_icon_lover_yes=0x7f080ba8;
  
  public static final int room_mic_hot=0x7f080bb6;
  
  public static final int select_blue_light_btn_bg=0x7f080bc3;
  
  public static final int select_emoji_tab=0x7f080bc8;
  
  public static final int selector_pickerview_btn=0x7f080bda;
  
  /**
   * As with the bg_ names, digits and hex-like parts in shape_ names are not their values.
   * shape_00000000 is 0x7f080bde, and any meaning in the name has no link to that number.
   */
  public static final int shape_00000000=0x7f080bde;
  
  public static final int shape_042611=0x7f080bec;
  
  public static final int shape_042611_top=0x7f080bed;
  
  public static final int shape_17181a_top_10=0x7f080bfa;
  
  public static final int shape_18347a_cor10=0x7f080bfc;
  
  public static final int shape_1affffff_cor_8=0x7f080c04;
  
  /**
   * shape_1v1_mic_bottom_bg sorts after shape_1affffff_cor_8 because 'v' is above 'a'. The two are
   * one apart, 0x...c04 and 0x...c05.
   */
  public static final int shape_1v1_mic_bottom_bg=0x7f080c05;
  
  public static final int shape_212326_top_10=0x7f080c08;
  
  public static final int shape_27c2bf_cor_12=0x7f080c09;
  
  public static final int shape_27c2bf_cor_8=0x7f080c0c;
  
  public static final int shape_2d2d2d_6=0x7f080c0e;
  
  public static final int shape_2db346_border=0x7f080c10;
  
  /**
   * Each colour stem here comes in a plain and a _top variant one value apart: 0x...c12 and
   * 0x...c13, then 0x...c14 and 0x...c15.
   */
  public static final int shape_301a3a=0x7f080c12;
  
  public static final int shape_301a3a_top=0x7f080c13;
  
  public static final int shape_312c21=0x7f080c14;
  
  public static final int shape_312c21_top=0x7f080c15;
  
  public static final int shape_33000000_cor_22=0x7f080c17;
  
  public static final int shape_3ad2ff=0x7f080c1c;
  
  public static final int shape_47a2fd_12=0x7f080c21;
  
  public static final int shape_58c1ff_cor_8=0x7f080c29;
  
  public static final int shape_5aacfe_24=0x7f080c2b;
  
  public static final int shape_66000000_cor_8=0x7f080c2f;
  
  public static final int shape_afafaf_cor_25=0x7f080c40;
  
  public static final int shape_b22fbc_border=0x7f080c41;
  
  public static final int shape_bg_sex_man=0x7f080c4c;
  
  public static final int shape_bg_sex_woman=0x7f080c4d;
  
  /**
   * shape_bg_sign_soul indices start at 0, and the eight values are consecutive, so soul n is
   * 0x7f080c4e + n. For n = 7 that gives 0x7f080c55.
   */
  public static final int shape_bg_sign_soul_0=0x7f080c4e;
  
  public static final int shape_bg_sign_soul_1=0x7f080c4f;
  
  public static final int shape_bg_sign_soul_2=0x7f080c50;
  
  public static final int shape_bg_sign_soul_3=0x7f080c51;
  
  public static final int shape_bg_sign_soul_4=0x7f080c52;
  
  public static final int shape_bg_sign_soul_5=0x7f080c53;
  
  public static final int shape_bg_sign_soul_6=0x7f080c54;
  
  public static final int shape_bg_sign_soul_7=0x7f080c55;
  
  public static final int shape_big_button_bg=0x7f080c5b;
  
  /**
   * shape_black8_15 sorts before shape_black_100 because '8' (0x38) is below '_' (0x5f). The
   * shape_black_ numbers that follow sort as text, so _100 comes before _14, and _7 and _8 come
   * last.
   */
  public static final int shape_black8_15=0x7f080c5c;
  
  public static final int shape_black_100=0x7f080c5d;
  
  public static final int shape_black_14=0x7f080c5e;
  
  public static final int shape_black_16=0x7f080c5f;
  
  public static final int shape_black_18=0x7f080c60;
  
  public static final int shape_black_25=0x7f080c62;
  
  public static final int shape_black_7=0x7f080c6b;
  
  public static final int shape_black_8=0x7f080c6c;
  
  public static final int shape_cbcbcb_18=0x7f080c78;
  
  public static final int shape_cbcbcb_6=0x7f080c79;
  
  public static final int shape_cbcbcb_cor_7=0x7f080c7a;
  
  /**
   * The shape_circle_ fields sort 4cffffff, ecc95a, white_20 by their first characters, with
   * consecutive values 0x...c7b to 0x...c7d.
   */
  public static final int shape_circle_4cffffff=0x7f080c7b;
  
  public static final int shape_circle_ecc95a=0x7f080c7c;
  
  public static final int shape_circle_white_20=0x7f080c7d;
  
  public static final int shape_domain_big_round_bg=0x7f080c89;
  
  public static final int shape_e6bf33_border=0x7f080c8b;
  
  public static final int shape_e6ffffff_cor_8=0x7f080c8c;
  
  public static final int shape_e8e8e8_cor_16=0x7f080c90;
  
  public static final int shape_ecc95a_bottom_8=0x7f080c91;
  
  public static final int shape_ededed_top_8=0x7f080c96;
  
  public static final int shape_f15b4f_cor_30=0x7f080c97;
  
  public static final int shape_ffdb_8=0x7f080cac;
  
  public static final int shape_ffffff_cor_8=0x7f080cb4;
  
  public static final int shape_ffffff_cor_top_10=0x7f080cb5;
  
  public static final int shape_ffffff_r_16=0x7f080cb7;
  
  /**
   * The values jump from 0x...cb7 above to 0x...cd8 here. That confirms again that nearby names
   * can be far apart in value.
   */
  public static final int shape_gradual_gift_num_select=0x7f080cd8;
  
  public static final int shape_message_menu_bg=0x7f080ce3;
  
  public static final int shape_onmic_cor_7=0x7f080ce7;
  
  /**
   * shape_pop_bg and shape_pop_blue_bg are one apart, 0x...ce9 and 0x...cea.
   */
  public static final int shape_pop_bg=0x7f080ce9;
  
  public static final int shape_pop_blue_bg=0x7f080cea;
  
  public static final int shape_room_mic_no_bg=0x7f080ced;
  
  public static final int shape_room_user_card_add_friend=0x7f080cf5;
  
  public static final int shape_s1_82333333_ffffff_100=0x7f080cfd;
  
  public static final int shape_view_placeholder=0x7f080d0e;
  
  /**
   * shape_white40_20 and shape_white40_30 sort before shape_white_ names because '4' is below '_'.
   * They hold 0x...d14 and 0x...d15.
   */
  public static final int shape_white40_20=0x7f080d14;
  
  public static final int shape_white40_30=0x7f080d15;
  
  public static final int shape_white_12=0x7f080d17;
  
  public static final int shape_white_16=0x7f080d18;
  
  public static final int shape_white_30_18=0x7f080d1a;
  
  public static final int shape_white_4=0x7f080d1b;
  
  public static final int shape_white_6=0x7f080d1e;
  
  public static final int shape_white_8=0x7f080d20;
  
  /**
   * sign_soul_user_profile indices start at 1, not 0 like the shape_bg_sign_soul series, so
   * profile n is 0x7f080d24 + n. For the same n, the two series are not a fixed offset apart in
   * index terms, and profile 0 has no field.
   */
  public static final int sign_soul_user_profile_1=0x7f080d25;
  
  public static final int sign_soul_user_profile_2=0x7f080d26;
  
  public static final int sign_soul_user_profile_3=0x7f080d27;
  
  public static final int sign_soul_user_profile_4=0x7f080d28;
  
  public static final int sign_soul_user_profile_5=0x7f080d29;
  
  public static final int sign_soul_user_profile_6=0x7f080d2a;
  
  public static final int sign_soul_user_profile_7=0x7f080d2b;
  
  /**
   * The two test_ fields are adjacent values, 0x...d44 and 0x...d45, ahead of the tooltip_frame
   * dark/light pair at 0x...d47 and 0x...d48.
   */
  public static final int test_custom_background=0x7f080d44;
  
  public static final int test_level_drawable=0x7f080d45;
  
  public static final int tooltip_frame_dark=0x7f080d47;
  
  public static final int tooltip_frame_light=0x7f080d48;
  
  /**
   * All 105 tw__ fields from here to tw__vine_badge are consecutive, 0x...d4c to 0x...db4, since
   * 0xd4c + 104 = 0xdb4. Any tw__ value can be found from its place in this block.
   */
  public static final int tw__action_heart_off_default=0x7f080d4c;
  
  public static final int tw__action_heart_on_default=0x7f080d4d;
  
  public static final int tw__bg_media_badge=0x7f080d4e;
  
  public static final int tw__btn_composer_tweet=0x7f080d4f;
  
  public static final int tw__call_to_action=0x7f080d50;
  
  public static final int tw__composer_close=0x7f080d51;
  
  public static final int tw__composer_logo_blue=0x7f080d52;
  
  public static final int tw__composer_logo_white=0x7f080d53;
  
  public static final int tw__gif_badge=0x7f080d54;
  
  /**
   * The 60 heart animation frames 00000 to 00059 are consecutive, so frame n is 0x7f080d55 + n.
   * For n = 30 that gives 0x7f080d73, and for n = 59 it gives 0x7f080d90. Zero padding keeps name
   * order equal to frame order.
   */
  public static final int tw__heart_animation_detail_60fps_00000=0x7f080d55;
  
  public static final int tw__heart_animation_detail_60fps_00001=0x7f080d56;
  
  public static final int tw__heart_animation_detail_60fps_00002=0x7f080d57;
  
  public static final int tw__heart_animation_detail_60fps_00003=0x7f080d58;
  
  public static final int tw__heart_animation_detail_60fps_00004=0x7f080d59;
  
  public static final int tw__heart_animation_detail_60fps_00005=0x7f080d5a;
  
  public static final int tw__heart_animation_detail_60fps_00006=0x7f080d5b;
  
  public static final int tw__heart_animation_detail_60fps_00007=0x7f080d5c;
  
  public static final int tw__heart_animation_detail_60fps_00008=0x7f080d5d;
  
  public static final int tw__heart_animation_detail_60fps_00009=0x7f080d5e;
  
  public static final int tw__heart_animation_detail_60fps_00010=0x7f080d5f;
  
  public static final int tw__heart_animation_detail_60fps_00011=0x7f080d60;
  
  public static final int tw__heart_animation_detail_60fps_00012=0x7f080d61;
  
  public static final int tw__heart_animation_detail_60fps_00013=0x7f080d62;
  
  public static final int tw__heart_animation_detail_60fps_00014=0x7f080d63;
  
  public static final int tw__heart_animation_detail_60fps_00015=0x7f080d64;
  
  public static final int tw__heart_animation_detail_60fps_00016=0x7f080d65;
  
  public static final int tw__heart_animation_detail_60fps_00017=0x7f080d66;
  
  public static final int tw__heart_animation_detail_60fps_00018=0x7f080d67;
  
  public static final int tw__heart_animation_detail_60fps_00019=0x7f080d68;
  
  public static final int tw__heart_animation_detail_60fps_00020=0x7f080d69;
  
  public static final int tw__heart_animation_detail_60fps_00021=0x7f080d6a;
  
  public static final int tw__heart_animation_detail_60fps_00022=0x7f080d6b;
  
  public static final int tw__heart_animation_detail_60fps_00023=0x7f080d6c;
  
  public static final int tw__heart_animation_detail_60fps_00024=0x7f080d6d;
  
  public static final int tw__heart_animation_detail_60fps_00025=0x7f080d6e;
  
  public static final int tw__heart_animation_detail_60fps_00026=0x7f080d6f;
  
  public static final int tw__heart_animation_detail_60fps_00027=0x7f080d70;
  
  public static final int tw__heart_animation_detail_60fps_00028=0x7f080d71;
  
  public static final int tw__heart_animation_detail_60fps_00029=0x7f080d72;
  
  public static final int tw__heart_animation_detail_60fps_00030=0x7f080d73;
  
  public static final int tw__heart_animation_detail_60fps_00031=0x7f080d74;
  
  public static final int tw__heart_animation_detail_60fps_00032=0x7f080d75;
  
  public static final int tw__heart_animation_detail_60fps_00033=0x7f080d76;
  
  public static final int tw__heart_animation_detail_60fps_00034=0x7f080d77;
  
  public static final int tw__heart_animation_detail_60fps_00035=0x7f080d78;
  
  public static final int tw__heart_animation_detail_60fps_00036=0x7f080d79;
  
  public static final int tw__heart_animation_detail_60fps_00037=0x7f080d7a;
  
  public static final int tw__heart_animation_detail_60fps_00038=0x7f080d7b;
  
  public static final int tw__heart_animation_detail_60fps_00039=0x7f080d7c;
  
  public static final int tw__heart_animation_detail_60fps_00040=0x7f080d7d;
  
  public static final int tw__heart_animation_detail_60fps_00041=0x7f080d7e;
  
  public static final int tw__heart_animation_detail_60fps_00042=0x7f080d7f;
  
  public static final int tw__heart_animation_detail_60fps_00043=0x7f080d80;
  
  public static final int tw__heart_animation_detail_60fps_00044=0x7f080d81;
  
  public static final int tw__heart_animation_detail_60fps_00045=0x7f080d82;
  
  public static final int tw__heart_animation_detail_60fps_00046=0x7f080d83;
  
  public static final int tw__heart_animation_detail_60fps_00047=0x7f080d84;
  
  public static final int tw__heart_animation_detail_60fps_00048=0x7f080d85;
  
  public static final int tw__heart_animation_detail_60fps_00049=0x7f080d86;
  
  public static final int tw__heart_animation_detail_60fps_00050=0x7f080d87;
  
  public static final int tw__heart_animation_detail_60fps_00051=0x7f080d88;
  
  public static final int tw__heart_animation_detail_60fps_00052=0x7f080d89;
  
  public static final int tw__heart_animation_detail_60fps_00053=0x7f080d8a;
  
  public static final int tw__heart_animation_detail_60fps_00054=0x7f080d8b;
  
  public static final int tw__heart_animation_detail_60fps_00055=0x7f080d8c;
  
  public static final int tw__heart_animation_detail_60fps_00056=0x7f080d8d;
  
  public static final int tw__heart_animation_detail_60fps_00057=0x7f080d8e;
  
  public static final int tw__heart_animation_detail_60fps_00058=0x7f080d8f;
  
  public static final int tw__heart_animation_detail_60fps_00059=0x7f080d90;
  
  /**
   * The tw__ic_ fields pick up right after the last heart frame at 0x...d91. Pressed and unpressed
   * variants sit next to each other, such as play_default 0x...d96 and play_pressed 0x...d97.
   */
  public static final int tw__ic_gif_badge=0x7f080d91;
  
  public static final int tw__ic_inline_share=0x7f080d92;
  
  public static final int tw__ic_logo_blue=0x7f080d93;
  
  public static final int tw__ic_logo_default=0x7f080d94;
  
  public static final int tw__ic_logo_white=0x7f080d95;
  
  public static final int tw__ic_play_default=0x7f080d96;
  
  public static final int tw__ic_play_pressed=0x7f080d97;
  
  public static final int tw__ic_retweet_dark=0x7f080d98;
  
  public static final int tw__ic_retweet_light=0x7f080d99;
  
  public static final int tw__ic_seekbar_bg=0x7f080d9a;
  
  public static final int tw__ic_seekbar_progress_bg=0x7f080d9b;
  
  public static final int tw__ic_seekbar_secondary_bg=0x7f080d9c;
  
  public static final int tw__ic_tweet_photo_error_dark=0x7f080d9d;
  
  public static final int tw__ic_tweet_photo_error_light=0x7f080d9e;
  
  public static final int tw__ic_tweet_verified=0x7f080d9f;
  
  public static final int tw__ic_video_pause=0x7f080da0;
  
  public static final int tw__ic_video_pause_pressed=0x7f080da1;
  
  public static final int tw__ic_video_play=0x7f080da2;
  
  public static final int tw__ic_video_play_pressed=0x7f080da3;
  
  public static final int tw__ic_video_replay=0x7f080da4;
  
  public static final int tw__ic_video_replay_pressed=0x7f080da5;
  
  public static final int tw__ic_vine_badge=0x7f080da6;
  
  public static final int tw__like_action=0x7f080da7;
  
  /**
   * The tw__login_btn fields sort plain, default, disabled, pressed, at 0x...da8 to 0x...dab.
   */
  public static final int tw__login_btn=0x7f080da8;
  
  public static final int tw__login_btn_default=0x7f080da9;
  
  public static final int tw__login_btn_disabled=0x7f080daa;
  
  public static final int tw__login_btn_pressed=0x7f080dab;
  
  public static final int tw__player_overlay=0x7f080dac;
  
  public static final int tw__quote_tweet_border=0x7f080dad;
  
  public static final int tw__seekbar_thumb=0x7f080dae;
  
  public static final int tw__share_action=0x7f080daf;
  
  public static final int tw__video_pause_btn=0x7f080db0;
  
  public static final int tw__video_play_btn=0x7f080db1;
  
  public static final int tw__video_replay_btn=0x7f080db2;
  
  public static final int tw__video_seekbar=0x7f080db3;
  
  public static final int tw__vine_badge=0x7f080db4;
  
  /**
   * The 19 ucrop_ fields are consecutive, from 0x...dbb to 0x...dcd, since 0xdbb + 18 = 0xdcd.
   * Each _unselected variant is one above its plain icon, such as crop 0x...dbd and
   * crop_unselected 0x...dbe.
   */
  public static final int ucrop_crop=0x7f080dbb;
  
  public static final int ucrop_ic_angle=0x7f080dbc;
  
  public static final int ucrop_ic_crop=0x7f080dbd;
  
  public static final int ucrop_ic_crop_unselected=0x7f080dbe;
  
  public static final int ucrop_ic_cross=0x7f080dbf;
  
  public static final int ucrop_ic_done=0x7f080dc0;
  
  public static final int ucrop_ic_next=0x7f080dc1;
  
  public static final int ucrop_ic_reset=0x7f080dc2;
  
  public static final int ucrop_ic_rotate=0x7f080dc3;
  
  public static final int ucrop_ic_rotate_unselected=0x7f080dc4;
  
  public static final int ucrop_ic_scale=0x7f080dc5;
  
  public static final int ucrop_ic_scale_unselected=0x7f080dc6;
  
  public static final int ucrop_rotate=0x7f080dc7;
  
  public static final int ucrop_scale=0x7f080dc8;
  
  public static final int ucrop_shadow_upside=0x7f080dc9;
  
  public static final int ucrop_vector_ic_crop=0x7f080dca;
  
  public static final int ucrop_vector_loader=0x7f080dcb;
  
  public static final int ucrop_vector_loader_animated=0x7f080dcc;
  
  public static final int ucrop_wrapper_controls_shape=0x7f080dcd;
  
  public static final int unionpay=0x7f080dcf;
  
  public static final int vip_bg_commit=0x7f080dd0;
  
  /**
   * This is the last and highest value in the list, 0x7f080dd1. A new name that sorts after it
   * would, in this pattern, take a value above it.
   */
  public static final int visa=0x7f080dd1;
  
  static {
    // Runs once during class initialization, before any read of these four fields completes
    // through this class. Each blank static final must be definitely assigned exactly once here,
    // or compilation fails. The assigned value is 0x7f0803bb.
    ic_check_white_18dp=0x7f0803bb;
    // The radio off value 0x7f0804ba is set before the on value 0x7f0804bb. The order of these
    // assignments does not affect the result, since the four fields do not depend on each other.
    ic_preview_radio_off=0x7f0804ba;
    ic_preview_radio_on=0x7f0804bb;
    // icon_online_close receives 0x7f0807d9. Because it is not a constant expression, a class that
    // reads it gets this number at run time, not a copy made when that class was compiled.
    icon_online_close=0x7f0807d9;
  }
  
  /**
   * Private and empty, so no code outside this class can create an instance. Together with final
   * on the class, this keeps the fields reachable only through static access.
   */
  private R$drawable() {}
}
