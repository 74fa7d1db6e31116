/*
 * Holds integer view ids as compile-time constants that code can pass wherever an Android view id
 * is expected, such as findViewById or a layout rule, and compare against in switch statements.
 * Every value shares the high half 0x7f0a, and the low half grows in byte-wise ascending order of
 * the constant names, with uppercase before underscore before lowercase. The constants appear in
 * two runs: the first ends at action_text, and the second restarts at ALT and fills the gaps the
 * first run left. The class keeps no state and needs no call order.
 */
package com.fenmelor;

/**
 * View ids as public static final int constants.
 */
public final class R$id {
  /**
   * Each value splits into a top byte 0x7f, a second byte 0x0a and a 16-bit entry index, read as
   * 0xPPTTEEEE. The top byte 0x7f keeps every value positive: 0x7f0a0002 is 2131361794 in decimal,
   * which is how it shows up in logs. Because the field is static final and set from a constant
   * expression, javac copies the number into every class that reads it, so classes compiled before
   * an edit here keep the old value until they are recompiled. BOTTOM_END gets index 2, between
   * AnjaEliane (1) and BOTTOM_START (3), because 'E' sorts before 'S'.
   */
  public static final int BOTTOM_END=0x7f0a0002;

  /**
   * Index 4 follows BOTTOM_START (3) because the uppercase 'O' in "BO" (0x4F) sorts below the
   * lowercase 'a' in "Ba" (0x61). The byte-wise comparison therefore puts whole all-caps names
   * ahead of mixed-case names that share their first letter.
   */
  public static final int Backward=0x7f0a0004;

  /**
   * The BaseQuickAdapter group holds indices 5 to 8 in a row and is ordered only by the first
   * letter after the shared prefix: databinding, dragging, swiping, viewholder. Since
   * "databinding" and "dragging" both start with 'd', the second letters 'a' and 'r' decide
   * between them.
   */
  public static final int BaseQuickAdapter_databinding_support=0x7f0a0005;

  public static final int BaseQuickAdapter_dragging_support=0x7f0a0006;

  public static final int BaseQuickAdapter_swiping_support=0x7f0a0007;

  public static final int BaseQuickAdapter_viewholder_support=0x7f0a0008;

  /**
   * Forward takes 0x0e, right after FixedFront (0x0d) in the second run, because 'i' sorts before
   * 'o'. GameFont (0x0f) then follows Forward because 'F' sorts before 'G'.
   */
  public static final int Forward=0x7f0a000e;

  /**
   * LetterBox takes 0x10, the index after GameFont. The lowercase "etter" does not affect its
   * place, since 'L' alone puts it after 'G' and before 'M'.
   */
  public static final int LetterBox=0x7f0a0010;

  /**
   * No (0x14) comes after NO_DEBUG (0x13) because the uppercase 'O' of NO_DEBUG sorts below the
   * lowercase 'o' of No. It comes before None (0x15) because a name that is a whole prefix of
   * another sorts first.
   */
  public static final int No=0x7f0a0014;

  public static final int None=0x7f0a0015;

  /**
   * Scale (0x1b) follows SYM (0x1a) because 'Y' (0x59) sorts below 'c' (0x63). It also lands after
   * SHIFT and the three SHOW_ names (0x16 to 0x19) from the second run.
   */
  public static final int Scale=0x7f0a001b;

  public static final int Stretch=0x7f0a001c;

  /**
   * TranWhite (0x1f) sorts before Translate (0x20) because they first differ at the fifth
   * character, and 'W' is below 's'. TOP_END and TOP_START (0x1d, 0x1e) sit just before TranWhite
   * because '_' (0x5F) is below 'r'.
   */
  public static final int TranWhite=0x7f0a001f;

  public static final int Translate=0x7f0a0020;

  /**
   * WhiteBlack (0x21) and Zoom (0x22) close the names that start with an uppercase letter. The
   * next index, 0x23, goes to the only name in the list that starts with an underscore.
   */
  public static final int WhiteBlack=0x7f0a0021;

  public static final int Zoom=0x7f0a0022;

  /**
   * A leading underscore sorts after every uppercase letter and before every lowercase one, so
   * _viewpager_look (0x23) sits between Zoom (0x22) and aTv (0x24). Renaming it to start with a
   * letter would move it into a different slot of the ordering.
   */
  public static final int _viewpager_look=0x7f0a0023;

  /**
   * accelerate is 0x25 and comes after aTv (0x24), because the uppercase 'T' in aTv sorts below
   * every lowercase letter.
   */
  public static final int accelerate=0x7f0a0025;

  public static final int accepted_card_helper=0x7f0a0026;

  /**
   * accessibility_action_clickable_span (0x27) comes before all the accessibility_custom_action_
   * ids, because "action" sorts before "custom" at the first letter after "accessibility_".
   */
  public static final int accessibility_action_clickable_span=0x7f0a0027;

  /**
   * The custom action ids run from 0x28 to 0x47 but are not in numeric order of their suffix. They
   * are ordered as text, so _0 is 0x28 and _1 is 0x29, but _2 is 0x34, not 0x2a.
   */
  public static final int accessibility_custom_action_0=0x7f0a0028;

  public static final int accessibility_custom_action_1=0x7f0a0029;

  /**
   * accessibility_custom_action_10 gets 0x2a right after _1 (0x29), because _1 is a prefix of _10
   * and a prefix sorts first. The same rule puts _11 through _19 at 0x2b to 0x33 before _2. Code
   * that adds n to the id of _0 to reach action n will pick the wrong id for any n above 1.
   */
  public static final int accessibility_custom_action_10=0x7f0a002a;

  public static final int accessibility_custom_action_11=0x7f0a002b;

  public static final int accessibility_custom_action_12=0x7f0a002c;

  public static final int accessibility_custom_action_13=0x7f0a002d;

  public static final int accessibility_custom_action_14=0x7f0a002e;

  public static final int accessibility_custom_action_15=0x7f0a002f;

  public static final int accessibility_custom_action_16=0x7f0a0030;

  public static final int accessibility_custom_action_17=0x7f0a0031;

  public static final int accessibility_custom_action_18=0x7f0a0032;

  public static final int accessibility_custom_action_19=0x7f0a0033;

  /**
   * accessibility_custom_action_2 resumes at 0x34, after _19 (0x33), followed by _20 to _29. The
   * remaining single digits follow the same pattern: _3 is 0x3f and _4 is 0x42.
   */
  public static final int accessibility_custom_action_2=0x7f0a0034;

  public static final int accessibility_custom_action_20=0x7f0a0035;

  public static final int accessibility_custom_action_21=0x7f0a0036;

  public static final int accessibility_custom_action_22=0x7f0a0037;

  public static final int accessibility_custom_action_23=0x7f0a0038;

  public static final int accessibility_custom_action_24=0x7f0a0039;

  public static final int accessibility_custom_action_25=0x7f0a003a;

  public static final int accessibility_custom_action_26=0x7f0a003b;

  public static final int accessibility_custom_action_27=0x7f0a003c;

  public static final int accessibility_custom_action_28=0x7f0a003d;

  public static final int accessibility_custom_action_29=0x7f0a003e;

  public static final int accessibility_custom_action_3=0x7f0a003f;

  /**
   * _30 and _31 (0x40, 0x41) come between _3 (0x3f) and _4 (0x42). For the same reason _30 and _31
   * are the only two-digit suffixes after _3.
   */
  public static final int accessibility_custom_action_30=0x7f0a0040;

  public static final int accessibility_custom_action_31=0x7f0a0041;

  public static final int accessibility_custom_action_4=0x7f0a0042;

  public static final int accessibility_custom_action_5=0x7f0a0043;

  public static final int accessibility_custom_action_6=0x7f0a0044;

  public static final int accessibility_custom_action_7=0x7f0a0045;

  public static final int accessibility_custom_action_8=0x7f0a0046;

  /**
   * accessibility_custom_action_9 (0x47) is the last entry of this group. account (0x48) in the
   * second run follows it because 'o' in "account" sorts above 's' in "access"? No: 'c' after "ac"
   * decides "acce" against "acco", and 'e' sorts before 'o'.
   */
  public static final int accessibility_custom_action_9=0x7f0a0047;

  /**
   * action_text (0x5f) is the last entry of the first run, yet it sits in the middle of the
   * numbering. It comes after action_mode_close_button (0x5e) and before actions (0x60), both
   * declared in the second run below.
   */
  public static final int action_text=0x7f0a005f;

  /**
   * ALT is index 0, the lowest value in the class, and starts the second run. The constants from
   * here onward fill the indices the first run skipped, so the full set of values cannot be read
   * in order from either run alone.
   */
  public static final int ALT=0x7f0a0000;

  /**
   * AnjaEliane (0x01) follows ALT because 'L' sorts before 'n'. Java names are case-sensitive, so
   * names that differ only in case would be separate fields with separate values.
   */
  public static final int AnjaEliane=0x7f0a0001;

  public static final int BOTTOM_START=0x7f0a0003;

  /**
   * CTRL takes 0x09, after the four BaseQuickAdapter ids (5 to 8) in the first run, because 'C'
   * sorts after 'B'.
   */
  public static final int CTRL=0x7f0a0009;

  public static final int DinBold=0x7f0a000a;

  public static final int FUNCTION=0x7f0a000b;

  public static final int FixedBehind=0x7f0a000c;

  public static final int FixedFront=0x7f0a000d;

  public static final int GameFont=0x7f0a000f;

  public static final int META=0x7f0a0011;

  public static final int MatchLayout=0x7f0a0012;

  /**
   * NO_DEBUG (0x13) sits between MatchLayout (0x12) and No (0x14). The underscore (0x5F) is above
   * 'O' (0x4F), but the comparison is already settled at the second character, where 'O' sorts
   * below 'o'.
   */
  public static final int NO_DEBUG=0x7f0a0013;

  public static final int SHIFT=0x7f0a0016;

  public static final int SHOW_ALL=0x7f0a0017;

  public static final int SHOW_PATH=0x7f0a0018;

  public static final int SHOW_PROGRESS=0x7f0a0019;

  public static final int SYM=0x7f0a001a;

  public static final int TOP_END=0x7f0a001d;

  public static final int TOP_START=0x7f0a001e;

  /**
   * aTv (0x24) is the first name that starts with a lowercase letter. From here the second run
   * covers the lowercase names, and action_text is the only one of them declared in the first run.
   */
  public static final int aTv=0x7f0a0024;

  public static final int account=0x7f0a0048;

  /**
   * action0 (0x49) comes before actionDown (0x4a) because the digit '0' (0x30) sorts below every
   * letter.
   */
  public static final int action0=0x7f0a0049;

  public static final int actionDown=0x7f0a004a;

  public static final int actionDownUp=0x7f0a004b;

  public static final int actionUp=0x7f0a004c;

  /**
   * action_bar (0x4d) follows actionUp (0x4c) because '_' (0x5F) is above 'U' (0x55) but below
   * lowercase letters. That makes actionDown, actionDownUp and actionUp all sort before every
   * action_ name.
   */
  public static final int action_bar=0x7f0a004d;

  public static final int action_bar_activity_content=0x7f0a004e;

  public static final int action_bar_container=0x7f0a004f;

  public static final int action_bar_right_clickable_text=0x7f0a0050;

  public static final int action_bar_root=0x7f0a0051;

  public static final int action_bar_spinner=0x7f0a0052;

  public static final int action_bar_subtitle=0x7f0a0053;

  public static final int action_bar_title=0x7f0a0054;

  public static final int action_container=0x7f0a0055;

  public static final int action_context_bar=0x7f0a0056;

  public static final int action_divider=0x7f0a0057;

  public static final int action_image=0x7f0a0058;

  public static final int action_list_trigger_button=0x7f0a0059;

  public static final int action_menu_divider=0x7f0a005a;

  public static final int action_menu_presenter=0x7f0a005b;

  public static final int action_mode_bar=0x7f0a005c;

  public static final int action_mode_bar_stub=0x7f0a005d;

  /**
   * action_mode_close_button is 0x5e. The next value, 0x5f, belongs to action_text in the first
   * run, so the next constant here jumps to 0x60.
   */
  public static final int action_mode_close_button=0x7f0a005e;

  /**
   * actions (0x60) sorts after action_text because 's' (0x73) is above '_' (0x5F). The camel-case
   * names actionsLayout and actionsLayoutRl take 0x61 and 0x62 because a prefix sorts first.
   */
  public static final int actions=0x7f0a0060;

  public static final int actionsLayout=0x7f0a0061;

  public static final int actionsLayoutRl=0x7f0a0062;

  public static final int actions_page_indicator=0x7f0a0063;

  public static final int activeCl=0x7f0a0064;

  public static final int activeCountDownTv=0x7f0a0065;

  public static final int active_container=0x7f0a0066;

  public static final int active_rv=0x7f0a0067;

  public static final int activity_chooser_view_content=0x7f0a0068;

  public static final int activity_work_sheet_image=0x7f0a0069;

  public static final int ad_container=0x7f0a006a;

  public static final int ad_image_view=0x7f0a006b;

  public static final int ad_in_progress_label=0x7f0a006c;

  public static final int ad_label=0x7f0a006d;

  /**
   * Any of these values can serve as the key of View.setTag(int, Object). Android rejects keys
   * whose top byte is below 2, and 0x7f passes that check. Here, add is 0x6e, so its full value is
   * 0x7f0a006e.
   */
  public static final int add=0x7f0a006e;

  public static final int add_family=0x7f0a006f;

  public static final int add_room=0x7f0a0070;

  public static final int add_view=0x7f0a0071;

  public static final int address_one_input=0x7f0a0072;

  public static final int address_one_input_layout=0x7f0a0073;

  public static final int address_two_input=0x7f0a0074;

  public static final int address_two_input_layout=0x7f0a0075;

  public static final int adjust_height=0x7f0a0076;

  public static final int adjust_width=0x7f0a0077;

  public static final int adminLl=0x7f0a0078;

  public static final int again=0x7f0a0079;

  public static final int album_cover=0x7f0a007a;

  public static final int album_media_count=0x7f0a007b;

  public static final int album_name=0x7f0a007c;

  public static final int alertTitle=0x7f0a007d;

  public static final int aligned=0x7f0a007e;

  /**
   * all (0x7f) is followed by allDown, allIv and the other camel-case all names, and then by
   * all_layout (0x86). As before, uppercase letters sort below '_', which sorts below lowercase
   * letters.
   */
  public static final int all=0x7f0a007f;

  public static final int allDown=0x7f0a0080;

  public static final int allIv=0x7f0a0081;

  public static final int allLl=0x7f0a0082;

  public static final int allMicTv=0x7f0a0083;

  public static final int allStates=0x7f0a0084;

  public static final int allTv=0x7f0a0085;

  public static final int all_layout=0x7f0a0086;

  public static final int allow=0x7f0a0087;

  public static final int already_list=0x7f0a0088;

  public static final int always=0x7f0a0089;

  public static final int amountBg=0x7f0a008a;

  public static final int amountEt=0x7f0a008b;

  public static final int amountLl=0x7f0a008c;

  public static final int amountTv=0x7f0a008d;

  public static final int amount_view=0x7f0a008e;

  public static final int anchor_gift_switch=0x7f0a008f;

  public static final int android_pay=0x7f0a0090;

  public static final int android_pay_dark=0x7f0a0091;

  public static final int android_pay_light=0x7f0a0092;

  public static final int android_pay_light_with_border=0x7f0a0093;

  public static final int anim=0x7f0a0094;

  public static final int anim_game=0x7f0a0095;

  public static final int anim_high=0x7f0a0096;

  public static final int anim_view=0x7f0a0097;

  public static final int animateToEnd=0x7f0a0098;

  public static final int animateToStart=0x7f0a0099;

  public static final int animation_audio=0x7f0a009a;

  public static final int antiClockwise=0x7f0a009b;

  public static final int anticipate=0x7f0a009c;

  public static final int appBarLayout=0x7f0a009d;

  public static final int app_bar=0x7f0a009e;

  public static final int appin_msg=0x7f0a009f;

  public static final int apply_count=0x7f0a00a0;

  public static final int apply_count_iv=0x7f0a00a1;

  public static final int apply_count_layout=0x7f0a00a2;

  public static final int apply_icon=0x7f0a00a3;

  public static final int apply_layout=0x7f0a00a4;

  public static final int apply_tv=0x7f0a00a5;

  public static final int approved=0x7f0a00a6;

  public static final int arrow_left=0x7f0a00a7;

  public static final int arrow_right=0x7f0a00a8;

  public static final int asConfigured=0x7f0a00a9;

  public static final int async=0x7f0a00aa;

  public static final int audioRecord=0x7f0a00ab;

  public static final int audio_list_view=0x7f0a00ac;

  public static final int audio_play=0x7f0a00ad;

  public static final int auto=0x7f0a00ae;

  public static final int autoComplete=0x7f0a00af;

  public static final int autoCompleteToEnd=0x7f0a00b0;

  public static final int autoCompleteToStart=0x7f0a00b1;

  public static final int auto_center=0x7f0a00b2;

  public static final int auto_rv=0x7f0a00b3;

  public static final int automatic=0x7f0a00b4;

  /**
   * avatar, avatar1, avatar2 and avatarIv take 0xb5 to 0xb8. Digits sort before uppercase letters,
   * so the numbered variants come before avatarIv.
   */
  public static final int avatar=0x7f0a00b5;

  public static final int avatar1=0x7f0a00b6;

  public static final int avatar2=0x7f0a00b7;

  public static final int avatarIv=0x7f0a00b8;

  public static final int award_container=0x7f0a00b9;

  public static final int award_multiple=0x7f0a00ba;

  public static final int award_num=0x7f0a00bb;

  public static final int award_num_hint=0x7f0a00bc;

  public static final int award_tip=0x7f0a00bd;

  public static final int back=0x7f0a00be;

  public static final int backIv=0x7f0a00bf;

  public static final int background=0x7f0a00c0;

  public static final int background_image_view=0x7f0a00c1;

  public static final int background_place_holder_image_view=0x7f0a00c2;

  public static final int badge_view=0x7f0a00c3;

  public static final int banner=0x7f0a00c4;

  public static final int banner_data_key=0x7f0a00c5;

  public static final int banner_pos_key=0x7f0a00c6;

  public static final int barrageView=0x7f0a00c7;

  public static final int barrage_view_holder=0x7f0a00c8;

  /**
   * Since every field is a compile-time constant, these ids are valid as case labels in a switch
   * on an id. If two constants ever had the same value, putting both in one switch would fail to
   * compile as duplicate case labels.
   */
  public static final int barrier=0x7f0a00c9;

  public static final int baseline=0x7f0a00ca;

  public static final int battle_1=0x7f0a00cb;

  public static final int battle_2=0x7f0a00cc;

  public static final int battle_3=0x7f0a00cd;

  public static final int beginOnFirstDraw=0x7f0a00ce;

  public static final int beginning=0x7f0a00cf;

  public static final int bestChoice=0x7f0a00d0;

  public static final int betBg=0x7f0a00d1;

  public static final int beta=0x7f0a00d2;

  /**
   * bg (0xd3) comes first among its many bg names. bgClick through bgView (0xd4 to 0xd7) come
   * next, then bg_1 through bg_white (0xd8 to 0xf2), because uppercase letters sort before '_' and
   * '_' sorts before lowercase letters.
   */
  public static final int bg=0x7f0a00d3;

  public static final int bgClick=0x7f0a00d4;

  public static final int bgIv=0x7f0a00d5;

  public static final int bgOwner=0x7f0a00d6;

  public static final int bgView=0x7f0a00d7;

  public static final int bg_1=0x7f0a00d8;

  public static final int bg_2=0x7f0a00d9;

  public static final int bg_3=0x7f0a00da;

  public static final int bg_4=0x7f0a00db;

  public static final int bg_5=0x7f0a00dc;

  public static final int bg_account=0x7f0a00dd;

  public static final int bg_arrow_1=0x7f0a00de;

  public static final int bg_arrow_2=0x7f0a00df;

  public static final int bg_arrow_3=0x7f0a00e0;

  public static final int bg_arrow_4=0x7f0a00e1;

  public static final int bg_arrow_5=0x7f0a00e2;

  public static final int bg_game_music_bg=0x7f0a00e3;

  public static final int bg_img=0x7f0a00e4;

  public static final int bg_in_the_chat=0x7f0a00e5;

  public static final int bg_intro=0x7f0a00e6;

  public static final int bg_iv=0x7f0a00e7;

  public static final int bg_layout=0x7f0a00e8;

  public static final int bg_light=0x7f0a00e9;

  public static final int bg_like=0x7f0a00ea;

  public static final int bg_like_top=0x7f0a00eb;

  public static final int bg_message=0x7f0a00ec;

  public static final int bg_online=0x7f0a00ed;

  public static final int bg_pwd=0x7f0a00ee;

  public static final int bg_top_title=0x7f0a00ef;

  public static final int bg_verify_code=0x7f0a00f0;

  public static final int bg_view=0x7f0a00f1;

  public static final int bg_white=0x7f0a00f2;

  public static final int big_loading_pic=0x7f0a00f3;

  public static final int big_medal_view=0x7f0a00f4;

  public static final int billing_helper_text=0x7f0a00f5;

  public static final int blocking=0x7f0a00f6;

  public static final int blur_container1=0x7f0a00f7;

  public static final int blur_container2=0x7f0a00f8;

  public static final int blurred_background_image_view=0x7f0a00f9;

  public static final int book_now=0x7f0a00fa;

  public static final int bot_text=0x7f0a00fb;

  /**
   * bottom (0xfc) and bottomLayout come before bottomLeftToTopRight because "La" sorts below "Le".
   * The lowercase bottom_ names start at 0x101, after bottomToTop (0x100).
   */
  public static final int bottom=0x7f0a00fc;

  public static final int bottomLayout=0x7f0a00fd;

  public static final int bottomLeftToTopRight=0x7f0a00fe;

  public static final int bottomRightToTopLeft=0x7f0a00ff;

  public static final int bottomToTop=0x7f0a0100;

  public static final int bottom_btn_container=0x7f0a0101;

  public static final int bottom_divider_line=0x7f0a0102;

  public static final int bottom_image=0x7f0a0103;

  public static final int bottom_layout=0x7f0a0104;

  public static final int bottom_rank_cp=0x7f0a0105;

  public static final int bottom_rank_my=0x7f0a0106;

  public static final int bottom_rank_room=0x7f0a0107;

  public static final int bottom_separator=0x7f0a0108;

  public static final int bottom_to_top=0x7f0a0109;

  public static final int bottom_toolbar=0x7f0a010a;

  public static final int bottom_user_name_view=0x7f0a010b;

  public static final int bounce=0x7f0a010c;

  public static final int bounceBoth=0x7f0a010d;

  public static final int bounceEnd=0x7f0a010e;

  public static final int bounceStart=0x7f0a010f;

  public static final int box_count=0x7f0a0110;

  public static final int browse_num=0x7f0a0111;

  public static final int browser_actions_header_text=0x7f0a0112;

  public static final int browser_actions_menu_item_icon=0x7f0a0113;

  public static final int browser_actions_menu_item_text=0x7f0a0114;

  public static final int browser_actions_menu_items=0x7f0a0115;

  public static final int browser_actions_menu_view=0x7f0a0116;

  public static final int bt_all_dollars=0x7f0a0117;

  public static final int bt_immediately_change=0x7f0a0118;

  public static final int bt_ok=0x7f0a0119;

  public static final int bt_submit=0x7f0a011a;

  public static final int bt_twist_1=0x7f0a011b;

  public static final int btn=0x7f0a011c;

  public static final int btnCancel=0x7f0a011d;

  public static final int btnDecrease=0x7f0a011e;

  public static final int btnIncrease=0x7f0a011f;

  public static final int btnSubmit=0x7f0a0120;

  public static final int btn_add=0x7f0a0121;

  public static final int btn_bg=0x7f0a0122;

  public static final int btn_container=0x7f0a0123;

  public static final int btn_get_dress=0x7f0a0124;

  public static final int btn_load_fail_reload=0x7f0a0125;

  public static final int btn_receive=0x7f0a0126;

  public static final int btn_rocket_know=0x7f0a0127;

  public static final int btn_sub=0x7f0a0128;

  public static final int btn_synthetic=0x7f0a0129;

  /**
   * button (0x12a) comes before buttonAudioMessage and the other camel-case names, and button_0 to
   * button_3 take 0x12f to 0x132. Here the digit suffixes are single characters, so text order
   * matches number order, unlike the accessibility_custom_action ids.
   */
  public static final int button=0x7f0a012a;

  public static final int buttonAudioMessage=0x7f0a012b;

  public static final int buttonPanel=0x7f0a012c;

  public static final int buttonSend=0x7f0a012d;

  public static final int buttonTextMessage=0x7f0a012e;

  public static final int button_0=0x7f0a012f;

  public static final int button_1=0x7f0a0130;

  public static final int button_2=0x7f0a0131;

  public static final int button_3=0x7f0a0132;

  public static final int button_apply=0x7f0a0133;

  public static final int button_back=0x7f0a0134;

  public static final int button_play_pause_toggle=0x7f0a0135;

  public static final int button_preview=0x7f0a0136;

  public static final int buyButton=0x7f0a0137;

  public static final int buy_now=0x7f0a0138;

  public static final int buy_with=0x7f0a0139;

  public static final int buy_with_google=0x7f0a013a;

  public static final int bvp_layout_indicator=0x7f0a013b;

  public static final int ca_title=0x7f0a013c;

  public static final int cache_measures=0x7f0a013d;

  public static final int callMeasure=0x7f0a013e;

  public static final int call_to_action_view=0x7f0a013f;

  public static final int calligraphy_tag_id=0x7f0a0140;

  public static final int canRobTv=0x7f0a0141;

  public static final int cancel=0x7f0a0142;

  public static final int cancelTv=0x7f0a0143;

  public static final int cancel_action=0x7f0a0144;

  public static final int cancel_button=0x7f0a0145;

  public static final int card_bg=0x7f0a0146;

  public static final int card_icons_layout=0x7f0a0147;

  public static final int card_input=0x7f0a0148;

  public static final int card_input_layout=0x7f0a0149;

  public static final int card_view_layout=0x7f0a014a;

  public static final int carryVelocity=0x7f0a014b;

  public static final int cast_button_type_closed_caption=0x7f0a014c;

  public static final int cast_button_type_custom=0x7f0a014d;

  public static final int cast_button_type_empty=0x7f0a014e;

  public static final int cast_button_type_forward_30_seconds=0x7f0a014f;

  public static final int cast_button_type_mute_toggle=0x7f0a0150;

  public static final int cast_button_type_play_pause_toggle=0x7f0a0151;

  public static final int cast_button_type_rewind_30_seconds=0x7f0a0152;

  public static final int cast_button_type_skip_next=0x7f0a0153;

  public static final int cast_button_type_skip_previous=0x7f0a0154;

  public static final int cast_featurehighlight_help_text_body_view=0x7f0a0155;

  public static final int cast_featurehighlight_help_text_header_view=0x7f0a0156;

  public static final int cast_featurehighlight_view=0x7f0a0157;

  public static final int cast_notification_id=0x7f0a0158;

  public static final int cb_all_mic_send=0x7f0a0159;

  public static final int cb_anim=0x7f0a015a;

  public static final int cb_check=0x7f0a015b;

  public static final int cb_not_notice=0x7f0a015c;

  public static final int cb_not_notice_layout=0x7f0a015d;

  public static final int cb_notice=0x7f0a015e;

  public static final int cb_sig_notice=0x7f0a015f;

  /**
   * center (0x160) and its camel-case variants fill 0x161 to 0x167 before center_horizontal and
   * center_vertical. Here the digit suffixes are single characters, so text order matches number
   * order, unlike the accessibility_custom_action ids.
   */
  public static final int center=0x7f0a0160;

  public static final int centerBottom=0x7f0a0161;

  public static final int centerBottomCrop=0x7f0a0162;

  public static final int centerCrop=0x7f0a0163;

  public static final int centerInside=0x7f0a0164;

  public static final int centerPoint=0x7f0a0165;

  public static final int centerTop=0x7f0a0166;

  public static final int centerTopCrop=0x7f0a0167;

  public static final int center_horizontal=0x7f0a0168;

  public static final int center_vertical=0x7f0a0169;

  public static final int chain=0x7f0a016a;

  public static final int chain2=0x7f0a016b;

  public static final int chains=0x7f0a016c;

  public static final int changeTv=0x7f0a016d;

  public static final int change_company_avatar=0x7f0a016e;

  public static final int change_country=0x7f0a016f;

  public static final int change_country_container=0x7f0a0170;

  public static final int change_front=0x7f0a0171;

  public static final int change_verso=0x7f0a0172;

  public static final int charm=0x7f0a0173;

  public static final int charmIv=0x7f0a0174;

  public static final int chart_face_gv=0x7f0a0175;

  public static final int chatBgIv=0x7f0a0176;

  public static final int chat_view=0x7f0a0177;

  public static final int check_box=0x7f0a0178;

  public static final int check_tv=0x7f0a0179;

  public static final int check_view=0x7f0a017a;

  public static final int checkbox=0x7f0a017b;

  public static final int checked=0x7f0a017c;

  public static final int checkout_card_form=0x7f0a017d;

  public static final int chip=0x7f0a017e;

  public static final int chip_group=0x7f0a017f;

  public static final int choiceTv=0x7f0a0180;

  public static final int chronometer=0x7f0a0181;

  public static final int circle=0x7f0a0182;

  public static final int circle_left=0x7f0a0183;

  public static final int circle_mid=0x7f0a0184;

  public static final int circle_right=0x7f0a0185;

  public static final int city_input=0x7f0a0186;

  public static final int city_input_layout=0x7f0a0187;

  /**
   * clContent through clSpecies (0x188 to 0x18c) come before cl_1v1 (0x18d), because uppercase
   * letters sort below '_'. The lowercase names after the underscore continue up to
   * cl_winner_panel (0x1a8).
   */
  public static final int clContent=0x7f0a0188;

  public static final int clExp=0x7f0a0189;

  public static final int clResult=0x7f0a018a;

  public static final int clRoot=0x7f0a018b;

  public static final int clSpecies=0x7f0a018c;

  public static final int cl_1v1=0x7f0a018d;

  public static final int cl_add_buddy=0x7f0a018e;

  public static final int cl_base_color=0x7f0a018f;

  public static final int cl_border=0x7f0a0190;

  public static final int cl_common_error=0x7f0a0191;

  public static final int cl_content=0x7f0a0192;

  public static final int cl_content_all=0x7f0a0193;

  public static final int cl_game_ready_slice=0x7f0a0194;

  public static final int cl_game_slice_info=0x7f0a0195;

  public static final int cl_game_slice_mask=0x7f0a0196;

  public static final int cl_game_slice_music=0x7f0a0197;

  public static final int cl_gift_giving=0x7f0a0198;

  public static final int cl_gift_show=0x7f0a0199;

  public static final int cl_group_bg=0x7f0a019a;

  public static final int cl_layout=0x7f0a019b;

  public static final int cl_like=0x7f0a019c;

  public static final int cl_like_giving=0x7f0a019d;

  public static final int cl_result_view=0x7f0a019e;

  public static final int cl_room_game=0x7f0a019f;

  public static final int cl_room_game_rule_button=0x7f0a01a0;

  public static final int cl_slice_hide_mic=0x7f0a01a1;

  public static final int cl_slice_hide_mic_top=0x7f0a01a2;

  public static final int cl_slice_winner=0x7f0a01a3;

  public static final int cl_slice_winner_setting=0x7f0a01a4;

  public static final int cl_toolbar=0x7f0a01a5;

  public static final int cl_view=0x7f0a01a6;

  public static final int cl_winner_bg=0x7f0a01a7;

  public static final int cl_winner_panel=0x7f0a01a8;

  public static final int clamp=0x7f0a01a9;

  public static final int classic=0x7f0a01aa;

  public static final int clear_button=0x7f0a01ab;

  public static final int clear_text=0x7f0a01ac;

  public static final int click_view=0x7f0a01ad;

  public static final int clip_horizontal=0x7f0a01ae;

  public static final int clip_vertical=0x7f0a01af;

  public static final int clockwise=0x7f0a01b0;

  public static final int close=0x7f0a01b1;

  public static final int closeIv=0x7f0a01b2;

  public static final int closeView=0x7f0a01b3;

  public static final int close_dialog=0x7f0a01b4;

  public static final int close_room=0x7f0a01b5;

  public static final int close_v=0x7f0a01b6;

  public static final int closest=0x7f0a01b7;

  public static final int coin=0x7f0a01b8;

  public static final int coin1=0x7f0a01b9;

  public static final int coin2=0x7f0a01ba;

  public static final int coinIv=0x7f0a01bb;

  public static final int coin_container=0x7f0a01bc;

  public static final int coin_iv=0x7f0a01bd;

  public static final int coin_layout=0x7f0a01be;

  public static final int coin_num=0x7f0a01bf;

  public static final int collapseActionView=0x7f0a01c0;

  public static final int collect_empty=0x7f0a01c1;

  public static final int collection_all=0x7f0a01c2;

  public static final int collection_gridview=0x7f0a01c3;

  public static final int collection_ll=0x7f0a01c4;

  public static final int color=0x7f0a01c5;

  public static final int column=0x7f0a01c6;

  public static final int column_reverse=0x7f0a01c7;

  /**
   * The com_facebook_ ids occupy 0x1c8 to 0x1d1 and sit between column_reverse and comments_btn
   * purely by name order. Having "com" at the front does not give them a separate index block.
   */
  public static final int com_facebook_body_frame=0x7f0a01c8;

  public static final int com_facebook_button_xout=0x7f0a01c9;

  public static final int com_facebook_device_auth_instructions=0x7f0a01ca;

  public static final int com_facebook_fragment_container=0x7f0a01cb;

  public static final int com_facebook_login_fragment_progress_bar=0x7f0a01cc;

  public static final int com_facebook_smart_instructions_0=0x7f0a01cd;

  public static final int com_facebook_smart_instructions_or=0x7f0a01ce;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer=0x7f0a01cf;

  public static final int com_facebook_tooltip_bubble_view_text_body=0x7f0a01d0;

  public static final int com_facebook_tooltip_bubble_view_top_pointer=0x7f0a01d1;

  public static final int comments_btn=0x7f0a01d2;

  public static final int comments_img=0x7f0a01d3;

  public static final int comments_img_delete=0x7f0a01d4;

  public static final int comments_img_layout=0x7f0a01d5;

  public static final int comments_list=0x7f0a01d6;

  public static final int comments_switch=0x7f0a01d7;

  public static final int commit=0x7f0a01d8;

  public static final int commitTv=0x7f0a01d9;

  /**
   * company_avatar has the highest value in the class, 0x7f0a01da, which is 2131362266 in decimal
   * (2131361792 plus the index 474). It comes after commitTv (0x1d9), since "comp" sorts above
   * "comm". Any later constant would need an index above 0x1da to keep the upward order.
   */
  public static final int company_avatar=0x7f0a01da;
}
