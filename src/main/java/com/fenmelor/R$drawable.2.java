/*
 * Holds one named int constant per drawable name, each a public static final field with a fixed
 * hex value and no behaviour. The values climb by exactly one per field, in declaration order,
 * from 0x7f08060a at the first field to 0x7f0807a6 at the last. That order follows the names
 * sorted as text, character by character, and not any number inside a name. Every field is a
 * constant variable of primitive type, so the Java compiler copies its value into each class that
 * reads it. A changed value therefore only reaches callers once they are recompiled. There are no
 * methods, no instance state and nothing mutable, so reads need no ordering or locking.
 */
package com.fenmelor;

/**
 * Being final blocks subclassing. The implicit public no-arg constructor is still present, but an
 * instance would carry no state, because every member is static.
 */
public final class R$drawable {
    /**
     * Every value in the class shares the upper half 0x7f08, and only the low 16 bits differ
     * between fields. Here the low half is 0x060a, the smallest in the class.
     */
    public static final int icon_feed_search_1=0x7f08060a;

    public static final int icon_feiji=0x7f08060b;

    public static final int icon_fewer=0x7f08060c;

    public static final int icon_find_friend_bg=0x7f08060d;

    public static final int icon_find_friend_point=0x7f08060e;

    /**
     * The three finger entries sort as game_playing, no_winner, winner, giving 0x7f08060f,
     * 0x7f080610 and 0x7f080611. The ids do not encode any game outcome; only the field name tells
     * them apart.
     */
    public static final int icon_finger_game_playing=0x7f08060f;

    public static final int icon_finger_no_winner=0x7f080610;

    public static final int icon_finger_winner=0x7f080611;

    public static final int icon_finger_winner_top=0x7f080612;

    public static final int icon_finish_room_bt=0x7f080613;

    public static final int icon_first_charge_done=0x7f080614;

    public static final int icon_first_recharge=0x7f080615;

    /**
     * The names differ only by an underscore. icon_first_recharge is 0x7f080615,
     * icon_first_recharge1 is 0x7f080616 and icon_first_recharge_2 is 0x7f080617. No field is
     * named icon_first_recharge_1, so pick the exact name when referencing one.
     */
    public static final int icon_first_recharge1=0x7f080616;

    public static final int icon_first_recharge_2=0x7f080617;

    /**
     * icon_foot_mark (0x7f080618) and icon_footmark (0x7f080619) are separate constants with
     * separate values, even though the names read alike. Swapping them compiles silently and
     * yields the other id.
     */
    public static final int icon_foot_mark=0x7f080618;

    public static final int icon_footmark=0x7f080619;

    public static final int icon_friend_in_room=0x7f08061a;

    public static final int icon_friend_onlie_host=0x7f08061b;

    public static final int icon_game_coin=0x7f08061c;

    public static final int icon_game_coin_add=0x7f08061d;

    public static final int icon_game_coin_add_transparent=0x7f08061e;

    public static final int icon_game_coin_centre=0x7f08061f;

    public static final int icon_game_coin_small=0x7f080620;

    public static final int icon_game_guide_1=0x7f080621;

    public static final int icon_game_guide_2=0x7f080622;

    public static final int icon_game_invite=0x7f080623;

    public static final int icon_game_play_1=0x7f080624;

    public static final int icon_game_play_2=0x7f080625;

    /**
     * The _1 to _3 entries are consecutive, 0x7f080626 to 0x7f080628, because no other name sorts
     * between them. The name is used as written.
     */
    public static final int icon_game_rank_moth_1=0x7f080626;

    public static final int icon_game_rank_moth_2=0x7f080627;

    public static final int icon_game_rank_moth_3=0x7f080628;

    public static final int icon_game_ready=0x7f080629;

    public static final int icon_game_room_lock=0x7f08062a;

    public static final int icon_game_room_unlock=0x7f08062b;

    public static final int icon_game_select=0x7f08062c;

    public static final int icon_game_selected=0x7f08062d;

    /**
     * The game_type entries follow alphabetical order, not difficulty. advanced is 0x7f08062e,
     * elementary is 0x7f08062f and intermediate is 0x7f080630. Code must not rank difficulty by
     * comparing these ids.
     */
    public static final int icon_game_type_advanced=0x7f08062e;

    public static final int icon_game_type_elementary=0x7f08062f;

    public static final int icon_game_type_intermediate=0x7f080630;

    public static final int icon_game_vs=0x7f080631;

    public static final int icon_game_vs_result=0x7f080632;

    public static final int icon_get_dress_up=0x7f080633;

    public static final int icon_gift_7days=0x7f080634;

    public static final int icon_gift_all_down=0x7f080635;

    public static final int icon_gift_biog_no_open=0x7f080636;

    public static final int icon_gift_biog_open=0x7f080637;

    public static final int icon_gift_biog_opening=0x7f080638;

    public static final int icon_gift_biog_top=0x7f080639;

    public static final int icon_gift_can_up=0x7f08063a;

    public static final int icon_gift_confessionp_icon=0x7f08063b;

    public static final int icon_gift_detail_bg_blue=0x7f08063c;

    public static final int icon_gift_detail_bg_pink=0x7f08063d;

    public static final int icon_gift_detail_bg_purple=0x7f08063e;

    /**
     * The gift levels 1 to 3 take 0x7f08063f to 0x7f080641 in order. With single-digit suffixes
     * only, text order and numeric order agree here.
     */
    public static final int icon_gift_level1=0x7f08063f;

    public static final int icon_gift_level2=0x7f080640;

    public static final int icon_gift_level3=0x7f080641;

    public static final int icon_gift_notice_tip_icon=0x7f080642;

    /**
     * The select suffixes start at 0, so icon_gift_select_0 is 0x7f080643 and icon_gift_select_1
     * is 0x7f080644. The paired notice entries sit apart: select_notice is 0x7f080645 and
     * un_select_notice is 0x7f080650.
     */
    public static final int icon_gift_select_0=0x7f080643;

    public static final int icon_gift_select_1=0x7f080644;

    public static final int icon_gift_select_notice=0x7f080645;

    public static final int icon_gift_svga_tip=0x7f080646;

    public static final int icon_gift_type_gem=0x7f080647;

    public static final int icon_gift_type_hot=0x7f080648;

    public static final int icon_gift_type_leftover=0x7f080649;

    public static final int icon_gift_type_lucky=0x7f08064a;

    public static final int icon_gift_type_play=0x7f08064b;

    public static final int icon_gift_type_rocket=0x7f08064c;

    public static final int icon_gift_type_rocket_big=0x7f08064d;

    public static final int icon_gift_type_rocket_small=0x7f08064e;

    public static final int icon_gift_type_week_star=0x7f08064f;

    public static final int icon_gift_un_select_notice=0x7f080650;

    public static final int icon_gift_user_1=0x7f080651;

    /**
     * icon_girl (0x7f080652) and icon_girl_1 (0x7f080653) are distinct constants. The suffixed
     * name sorts right after the plain one because it extends it.
     */
    public static final int icon_girl=0x7f080652;

    public static final int icon_girl_1=0x7f080653;

    public static final int icon_gold_coin_add=0x7f080654;

    public static final int icon_gold_coin_add_transparent=0x7f080655;

    public static final int icon_gold_coin_large=0x7f080656;

    public static final int icon_gold_coin_shadow=0x7f080657;

    public static final int icon_gold_coin_small=0x7f080658;

    public static final int icon_golden_house_add=0x7f080659;

    public static final int icon_golden_house_bg=0x7f08065a;

    public static final int icon_golden_house_bg_btn=0x7f08065b;

    public static final int icon_golden_house_bg_btn_grey=0x7f08065c;

    public static final int icon_golden_house_bg_center=0x7f08065d;

    public static final int icon_golden_house_bg_pieces=0x7f08065e;

    public static final int icon_golden_house_bg_syn=0x7f08065f;

    public static final int icon_golden_house_bg_syn_btn=0x7f080660;

    public static final int icon_golden_house_bg_syn_title=0x7f080661;

    public static final int icon_golden_house_gift_bg=0x7f080662;

    public static final int icon_golden_house_gift_bottom_bg=0x7f080663;

    public static final int icon_golden_house_gift_check=0x7f080664;

    public static final int icon_golden_house_item_bg_result=0x7f080665;

    /**
     * The pieces entries run 0x7f080666 to 0x7f080668 for _1 to _3. icon_golden_house_sub follows
     * at 0x7f080669, since "sub" sorts after "pieces".
     */
    public static final int icon_golden_house_pieces_1=0x7f080666;

    public static final int icon_golden_house_pieces_2=0x7f080667;

    public static final int icon_golden_house_pieces_3=0x7f080668;

    public static final int icon_golden_house_sub=0x7f080669;

    public static final int icon_goods_level_star=0x7f08066a;

    public static final int icon_gree_more=0x7f08066b;

    public static final int icon_head_frame=0x7f08066c;

    public static final int icon_help=0x7f08066d;

    public static final int icon_hi_1=0x7f08066e;

    public static final int icon_home_create_room_blue=0x7f08066f;

    public static final int icon_home_online=0x7f080670;

    public static final int icon_home_online_bg=0x7f080671;

    public static final int icon_home_title_dido=0x7f080672;

    public static final int icon_host_proxy=0x7f080673;

    public static final int icon_hot_lable=0x7f080674;

    /**
     * Two near-identical names hold different ids. icon_hot_lable1 is 0x7f080675 and
     * icon_hot_lable_1 is 0x7f080676. A digit (0x31) sorts before an underscore (0x5F), so the
     * unsuffixed-digit form comes first. The spelling is kept as declared.
     */
    public static final int icon_hot_lable1=0x7f080675;

    public static final int icon_hot_lable_1=0x7f080676;

    public static final int icon_hot_lable_2=0x7f080677;

    public static final int icon_hot_lable_3=0x7f080678;

    public static final int icon_id=0x7f080679;

    public static final int icon_id_copy=0x7f08067a;

    public static final int icon_id_copy_1=0x7f08067b;

    public static final int icon_id_small=0x7f08067c;

    public static final int icon_identity=0x7f08067d;

    public static final int icon_identity_1=0x7f08067e;

    public static final int icon_img_delete=0x7f08067f;

    public static final int icon_invatition=0x7f080680;

    public static final int icon_invite_copy=0x7f080681;

    public static final int icon_jackpot=0x7f080682;

    public static final int icon_jianzi=0x7f080683;

    public static final int icon_keep_room_bt=0x7f080684;

    public static final int icon_king_rank=0x7f080685;

    /**
     * icon_level has no suffix, so it sorts ahead of all numbered levels, at 0x7f080686.
     */
    public static final int icon_level=0x7f080686;

    /**
     * The numbered levels are ordered as text. icon_level1 is 0x7f080687 and icon_level10 is
     * 0x7f080688, so the level-n id is not icon_level1 + n - 1. For example, computing level 2
     * that way gives 0x7f080688, which is icon_level10. Pick these by name, for example through a
     * lookup indexed by level.
     */
    public static final int icon_level1=0x7f080687;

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
     * icon_level2 comes only after icon_level10 through icon_level19, taking 0x7f080692. This is
     * one past icon_level19 at 0x7f080691.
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
     * Likewise icon_level3 (0x7f08069d) follows icon_level29 (0x7f08069c), and the same pattern
     * repeats for 4 and 5.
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

    public static final int icon_level4=0x7f0806a8;

    public static final int icon_level40=0x7f0806a9;

    public static final int icon_level41=0x7f0806aa;

    public static final int icon_level42=0x7f0806ab;

    public static final int icon_level43=0x7f0806ac;

    public static final int icon_level44=0x7f0806ad;

    public static final int icon_level45=0x7f0806ae;

    public static final int icon_level46=0x7f0806af;

    public static final int icon_level47=0x7f0806b0;

    public static final int icon_level48=0x7f0806b1;

    public static final int icon_level49=0x7f0806b2;

    public static final int icon_level5=0x7f0806b3;

    /**
     * icon_level50 (0x7f0806b4) is the highest numbered level. It sits between icon_level5 and
     * icon_level6 in value order.
     */
    public static final int icon_level50=0x7f0806b4;

    public static final int icon_level6=0x7f0806b5;

    public static final int icon_level7=0x7f0806b6;

    public static final int icon_level8=0x7f0806b7;

    /**
     * icon_level9 closes the numbered run at 0x7f0806b8. From 0x7f080687 that is 0x31 + 1 = 50
     * ids, matching the fifty names icon_level1 to icon_level50.
     */
    public static final int icon_level9=0x7f0806b8;

    public static final int icon_level_frame_1=0x7f0806b9;

    public static final int icon_level_frame_2=0x7f0806ba;

    public static final int icon_level_frame_3=0x7f0806bb;

    public static final int icon_like=0x7f0806bc;

    public static final int icon_like_1=0x7f0806bd;

    public static final int icon_like_dy=0x7f0806be;

    public static final int icon_like_on=0x7f0806bf;

    public static final int icon_like_png=0x7f0806c0;

    public static final int icon_like_selected=0x7f0806c1;

    /**
     * The suffix is spelled bule and is used as written. Its id 0x7f0806c2 follows
     * icon_like_selected at 0x7f0806c1 because it extends that name.
     */
    public static final int icon_like_selected_bule=0x7f0806c2;

    public static final int icon_lion_1=0x7f0806c3;

    public static final int icon_live_apply=0x7f0806c4;

    public static final int icon_live_start=0x7f0806c5;

    public static final int icon_live_stop=0x7f0806c6;

    public static final int icon_live_video=0x7f0806c7;

    public static final int icon_live_video_1=0x7f0806c8;

    public static final int icon_login_change_lan=0x7f0806c9;

    public static final int icon_login_facebook=0x7f0806ca;

    public static final int icon_login_facebook_blue=0x7f0806cb;

    public static final int icon_login_female=0x7f0806cc;

    public static final int icon_login_female_select=0x7f0806cd;

    public static final int icon_login_google=0x7f0806ce;

    public static final int icon_login_google_big=0x7f0806cf;

    public static final int icon_login_male=0x7f0806d0;

    public static final int icon_login_male_select=0x7f0806d1;

    public static final int icon_login_more=0x7f0806d2;

    public static final int icon_login_phone=0x7f0806d3;

    public static final int icon_login_phone_tip=0x7f0806d4;

    public static final int icon_login_tiktok=0x7f0806d5;

    public static final int icon_logo=0x7f0806d6;

    public static final int icon_lucky=0x7f0806d7;

    public static final int icon_lucky_add=0x7f0806d8;

    public static final int icon_lucky_bg_selected=0x7f0806d9;

    public static final int icon_lucky_close=0x7f0806da;

    public static final int icon_lucky_close_dialog=0x7f0806db;

    public static final int icon_lucky_content=0x7f0806dc;

    public static final int icon_lucky_content_senior=0x7f0806dd;

    public static final int icon_lucky_dialog_bg=0x7f0806de;

    public static final int icon_lucky_golden_house=0x7f0806df;

    public static final int icon_lucky_item_bg=0x7f0806e0;

    public static final int icon_lucky_item_bg_result=0x7f0806e1;

    /**
     * The lucky_num entries _1 to _4 are consecutive, 0x7f0806e2 to 0x7f0806e5. They are the only
     * numbered run in the lucky group.
     */
    public static final int icon_lucky_num_1=0x7f0806e2;

    public static final int icon_lucky_num_2=0x7f0806e3;

    public static final int icon_lucky_num_3=0x7f0806e4;

    public static final int icon_lucky_num_4=0x7f0806e5;

    public static final int icon_lucky_rule=0x7f0806e6;

    public static final int icon_lucky_senior=0x7f0806e7;

    public static final int icon_lucky_senior_check=0x7f0806e8;

    public static final int icon_lucky_senior_item_bg=0x7f0806e9;

    public static final int icon_lucky_senior_item_bg_check=0x7f0806ea;

    public static final int icon_lucky_top_star=0x7f0806eb;

    public static final int icon_main_friend_create=0x7f0806ec;

    public static final int icon_main_friend_top_msg=0x7f0806ed;

    public static final int icon_mask_bg=0x7f0806ee;

    public static final int icon_me_car=0x7f0806ef;

    public static final int icon_me_dress_up=0x7f0806f0;

    public static final int icon_me_family=0x7f0806f1;

    public static final int icon_me_invitation_settings=0x7f0806f2;

    public static final int icon_me_invite=0x7f0806f3;

    public static final int icon_me_level=0x7f0806f4;

    public static final int icon_me_medal=0x7f0806f5;

    public static final int icon_me_noble=0x7f0806f6;

    public static final int icon_me_recall=0x7f0806f7;

    public static final int icon_me_report=0x7f0806f8;

    public static final int icon_me_setting=0x7f0806f9;

    public static final int icon_me_wallet=0x7f0806fa;

    public static final int icon_medal=0x7f0806fb;

    public static final int icon_medal_1=0x7f0806fc;

    public static final int icon_medal_2=0x7f0806fd;

    public static final int icon_medal_3=0x7f0806fe;

    public static final int icon_medal_wear=0x7f0806ff;

    public static final int icon_member_apply=0x7f080700;

    public static final int icon_member_card_more=0x7f080701;

    public static final int icon_member_card_more_gray=0x7f080702;

    /**
     * The member levels mix two naming forms. level2 to level4 take 0x7f080703 to 0x7f080705,
     * while icon_member_level_1 comes after them at 0x7f080706, because an underscore sorts after
     * any digit. The lowest level therefore has the highest id of the four.
     */
    public static final int icon_member_level2=0x7f080703;

    public static final int icon_member_level3=0x7f080704;

    public static final int icon_member_level4=0x7f080705;

    public static final int icon_member_level_1=0x7f080706;

    public static final int icon_message_contact=0x7f080707;

    public static final int icon_message_list_delete=0x7f080708;

    public static final int icon_message_notice=0x7f080709;

    public static final int icon_message_state_fail=0x7f08070a;

    public static final int icon_message_state_read=0x7f08070b;

    public static final int icon_message_state_sending=0x7f08070c;

    public static final int icon_message_state_sent=0x7f08070d;

    public static final int icon_mic_game_handle=0x7f08070e;

    public static final int icon_mic_game_ready=0x7f08070f;

    public static final int icon_mic_mutex=0x7f080710;

    public static final int icon_mic_scale_game=0x7f080711;

    public static final int icon_mic_video_line_invite=0x7f080712;

    public static final int icon_moments_comments=0x7f080713;

    public static final int icon_moments_dtl_share=0x7f080714;

    public static final int icon_moments_gift=0x7f080715;

    public static final int icon_more=0x7f080716;

    public static final int icon_more_2=0x7f080717;

    public static final int icon_more_3=0x7f080718;

    public static final int icon_more_avtive=0x7f080719;

    public static final int icon_more_green=0x7f08071a;

    public static final int icon_more_people=0x7f08071b;

    public static final int icon_more_people_ar=0x7f08071c;

    public static final int icon_more_vertical=0x7f08071d;

    public static final int icon_msg_sayhai=0x7f08071e;

    public static final int icon_msg_tip=0x7f08071f;

    public static final int icon_music_select=0x7f080720;

    public static final int icon_music_un_select=0x7f080721;

    public static final int icon_music_volume_max=0x7f080722;

    public static final int icon_music_volume_min=0x7f080723;

    public static final int icon_my_relation_my_cp=0x7f080724;

    public static final int icon_my_relation_my_family=0x7f080725;

    public static final int icon_my_relation_my_friend=0x7f080726;

    public static final int icon_my_relation_my_tap=0x7f080727;

    /**
     * The nameplate icon and line sets each cover levels 1 to 7. icon_levelN is 0x7f080727 + N and
     * line_levelN is 0x7f08072e + N, so the same level differs by 7 between the two sets. The
     * fields still share no declared link.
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

    public static final int icon_new_friend1=0x7f080736;

    public static final int icon_new_right_white1=0x7f080737;

    public static final int icon_new_user_bg=0x7f080738;

    public static final int icon_next_arrow=0x7f080739;

    public static final int icon_next_page=0x7f08073a;

    public static final int icon_nobel_gift_days=0x7f08073b;

    public static final int icon_noble_bg_mid=0x7f08073c;

    /**
     * noble_bottom, card_anim, level, light, medal and name_bg each hold seven entries in
     * consecutive order. For example, icon_noble_bottom_1 to _7 take 0x7f08073d to 0x7f080743.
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

    public static final int icon_noble_experience_card=0x7f08074b;

    public static final int icon_noble_gift=0x7f08074c;

    public static final int icon_noble_horizental=0x7f08074d;

    public static final int icon_noble_info=0x7f08074e;

    /**
     * icon_noble_level_1 to _7 run 0x7f08074f to 0x7f080755. Their suffix is the noble rank number
     * in the name, not the value.
     */
    public static final int icon_noble_level_1=0x7f08074f;

    public static final int icon_noble_level_2=0x7f080750;

    public static final int icon_noble_level_3=0x7f080751;

    public static final int icon_noble_level_4=0x7f080752;

    public static final int icon_noble_level_5=0x7f080753;

    public static final int icon_noble_level_6=0x7f080754;

    public static final int icon_noble_level_7=0x7f080755;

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
     * The noble_power suffixes go up to 24 but sort as text. _1 is 0x7f08076b, _10 to _19 follow,
     * and _9 ends the run at 0x7f080782. That is 0x17 + 1 = 24 ids.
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

    /**
     * icon_noble_power_2 lands at 0x7f080776, directly after icon_noble_power_19, not after _1.
     */
    public static final int icon_noble_power_2=0x7f080776;

    public static final int icon_noble_power_20=0x7f080777;

    public static final int icon_noble_power_21=0x7f080778;

    public static final int icon_noble_power_22=0x7f080779;

    public static final int icon_noble_power_23=0x7f08077a;

    public static final int icon_noble_power_24=0x7f08077b;

    public static final int icon_noble_power_3=0x7f08077c;

    public static final int icon_noble_power_4=0x7f08077d;

    public static final int icon_noble_power_5=0x7f08077e;

    public static final int icon_noble_power_6=0x7f08077f;

    public static final int icon_noble_power_7=0x7f080780;

    public static final int icon_noble_power_8=0x7f080781;

    public static final int icon_noble_power_9=0x7f080782;

    /**
     * The pre_10 and pre_11 entries each have seven sub-entries. pre_10_1 to pre_10_7 take
     * 0x7f080783 to 0x7f080789, and pre_11_1 starts right after at 0x7f08078a.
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
     * The single-level pre entries are 12, 13, 14 and then 16 to 21. No field is named pre_15, so
     * pre_14 (0x7f080793) and pre_16 (0x7f080794) hold consecutive values.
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
     * pre_2_1 (0x7f08079a) comes after pre_21 (0x7f080799). At the character after pre_2, the
     * digit 1 sorts before the underscore.
     */
    public static final int icon_noble_power_pre_2_1=0x7f08079a;

    public static final int icon_noble_power_pre_2_2=0x7f08079b;

    public static final int icon_noble_power_pre_2_3=0x7f08079c;

    public static final int icon_noble_power_pre_2_4=0x7f08079d;

    public static final int icon_noble_power_pre_2_5=0x7f08079e;

    public static final int icon_noble_power_pre_2_6=0x7f08079f;

    public static final int icon_noble_power_pre_2_7=0x7f0807a0;

    /**
     * The pre_3 entries run _1 to _6, from 0x7f0807a1 up to 0x7f0807a6. That last value is the
     * highest in the class.
     */
    public static final int icon_noble_power_pre_3_1=0x7f0807a1;

    public static final int icon_noble_power_pre_3_2=0x7f0807a2;

    public static final int icon_noble_power_pre_3_3=0x7f0807a3;

    public static final int icon_noble_power_pre_3_4=0x7f0807a4;

    public static final int icon_noble_power_pre_3_5=0x7f0807a5;

    public static final int icon_noble_power_pre_3_6=0x7f0807a6;
}
