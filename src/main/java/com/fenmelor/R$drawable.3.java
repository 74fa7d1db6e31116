package com.fenmelor;

/**
 * Integer IDs for drawable resources. Each value must match the app's compiled resource table.
 * Editing a number here by hand makes code load a different drawable, or fail the lookup with
 * Resources.NotFoundException. Names and values change together or not at all.
 */
public final class R$drawable {
    /**
     * IDs use the standard Android layout 0xPPTTEEEE: package byte, type byte, then a 16-bit entry
     * index. For 0x7f080dc0 that is package 0x7f, type 0x08, entry 0x0dc0. Every constant here
     * shares the 0x7f08 prefix, so only the entry part differs.
     */
    public static final int ucrop_ic_done = 0x7f080dc0;
    /**
     * Entries rise by exactly one per name and follow the names' sort order. Inserting a name in
     * the middle shifts every ID after it, which is why stale inlined copies resolve to the wrong
     * image.
     */
    public static final int ucrop_ic_next = 0x7f080dc1;
    public static final int ucrop_ic_reset = 0x7f080dc2;
    public static final int ucrop_ic_rotate = 0x7f080dc3;
    public static final int ucrop_ic_rotate_unselected = 0x7f080dc4;
    public static final int ucrop_ic_scale = 0x7f080dc5;
    public static final int ucrop_ic_scale_unselected = 0x7f080dc6;
    public static final int ucrop_rotate = 0x7f080dc7;
    public static final int ucrop_scale = 0x7f080dc8;
    public static final int ucrop_shadow_upside = 0x7f080dc9;
    public static final int ucrop_vector_ic_crop = 0x7f080dca;
    public static final int ucrop_vector_loader = 0x7f080dcb;
    public static final int ucrop_vector_loader_animated = 0x7f080dcc;
    public static final int ucrop_wrapper_controls_shape = 0x7f080dcd;
    /**
     * The numbering carries on across prefixes. The last ucrop_ entry is 0x7f080dcd and this one
     * is 0x7f080dce, so the sequence has no gaps between groups.
     */
    public static final int unchose = 0x7f080dce;
    public static final int unionpay = 0x7f080dcf;
    public static final int vip_bg_commit = 0x7f080dd0;
    public static final int visa = 0x7f080dd1;
    public static final int yl_button = 0x7f080dd2;
    public static final int ysf_action_bar_icon_transparent = 0x7f080dd3;
    public static final int ysf_amplitude_1 = 0x7f080dd4;
    public static final int ysf_amplitude_2 = 0x7f080dd5;
    public static final int ysf_amplitude_3 = 0x7f080dd6;
    public static final int ysf_amplitude_4 = 0x7f080dd7;
    public static final int ysf_amplitude_5 = 0x7f080dd8;
    public static final int ysf_amplitude_6 = 0x7f080dd9;
    public static final int ysf_amplitude_list = 0x7f080dda;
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
    public static final int ysf_default_shop_logo_dark = 0x7f080df7;
    /**
     * The trailing digit makes this a separate resource with its own ID (0x7f080df8), not an alias
     * of ysf_default_shop_logo_dark (0x7f080df7). Both must stay distinct.
     */
    public static final int ysf_default_shop_logo_dark1 = 0x7f080df8;
    public static final int ysf_default_shop_logo_light = 0x7f080df9;
    public static final int ysf_dialog_bg = 0x7f080dfa;
    public static final int ysf_dialog_double_btn_left_bg_selector = 0x7f080dfb;
    public static final int ysf_dialog_double_btn_right_bg_selector = 0x7f080dfc;
    public static final int ysf_dialog_item_bottom_selector = 0x7f080dfd;
    public static final int ysf_dialog_item_middle_selector = 0x7f080dfe;
    public static final int ysf_dialog_item_single_selector = 0x7f080dff;
    /**
     * The low byte wraps from 0xff to 0x00 here: 0x0dff + 1 = 0x0e00. The carry stays inside the
     * 16-bit entry field, so the type byte is still 0x08.
     */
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
    public static final int ysf_evaluation_dissatisfied = 0x7f080e0d;
    public static final int ysf_evaluation_hand_down_select = 0x7f080e0e;
    public static final int ysf_evaluation_hand_down_unselect = 0x7f080e0f;
    public static final int ysf_evaluation_hand_up_select = 0x7f080e10;
    public static final int ysf_evaluation_hand_up_unselect = 0x7f080e11;
    public static final int ysf_evaluation_remark_border = 0x7f080e12;
    public static final int ysf_evaluation_robot_tag_bg_selector = 0x7f080e13;
    public static final int ysf_evaluation_satisfied = 0x7f080e14;
    public static final int ysf_evaluation_star_complete_dark = 0x7f080e15;
    /**
     * Same rule as other suffixed names: ysf_evaluation_star_complete_dark1 (0x7f080e16) and
     * ysf_evaluation_star_complete_dark (0x7f080e15) are two different drawables.
     */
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
    public static final int ysf_ic_menu_close_dark = 0x7f080e64;
    /**
     * ysf_ic_menu_close_dark1 sorts between ysf_ic_menu_close_dark and
     * ysf_ic_menu_close_dark_disabled. It takes 0x7f080e65, one above the plain name, because '1'
     * sorts before '_'.
     */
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
    public static final int ysf_ic_robot_useful = 0x7f080e8c;
    public static final int ysf_ic_robot_useful_selected = 0x7f080e8d;
    public static final int ysf_ic_robot_useful_selector = 0x7f080e8e;
    public static final int ysf_ic_robot_useless = 0x7f080e8f;
    public static final int ysf_ic_robot_useless_selected = 0x7f080e90;
    public static final int ysf_ic_robot_useless_selector = 0x7f080e91;
    public static final int ysf_ic_selected = 0x7f080e92;
    public static final int ysf_ic_tigger_btn_transparent = 0x7f080e93;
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
    public static final int ysf_message_file_new_icon_jpg = 0x7f080ebd;
    public static final int ysf_message_file_new_icon_mp3 = 0x7f080ebe;
    public static final int ysf_message_file_new_icon_mp4 = 0x7f080ebf;
    public static final int ysf_message_file_new_icon_pdf = 0x7f080ec0;
    public static final int ysf_message_file_new_icon_ppt = 0x7f080ec1;
    public static final int ysf_message_file_new_icon_unknown = 0x7f080ec2;
    public static final int ysf_message_file_new_icon_word = 0x7f080ec3;
    public static final int ysf_message_file_new_icon_xls = 0x7f080ec4;
    public static final int ysf_message_image_cover_left = 0x7f080ec5;
    public static final int ysf_message_image_cover_left_pressed = 0x7f080ec6;
    public static final int ysf_message_image_cover_right = 0x7f080ec7;
    public static final int ysf_message_image_cover_right_pressed = 0x7f080ec8;
    public static final int ysf_message_input_edit_text = 0x7f080ec9;
    public static final int ysf_message_input_edit_text_default = 0x7f080eca;
    public static final int ysf_message_input_edit_text_disabled = 0x7f080ecb;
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
    public static final int ysf_message_unread_news_icon_normal = 0x7f080ee1;
    public static final int ysf_message_unread_news_icon_pressed = 0x7f080ee2;
    public static final int ysf_message_unread_news_icon_selector = 0x7f080ee3;
    public static final int ysf_message_view_bottom = 0x7f080ee4;
    public static final int ysf_moon_page_selected = 0x7f080ee5;
    public static final int ysf_moon_page_unselected = 0x7f080ee6;
    public static final int ysf_msg_back_left_selector = 0x7f080ee7;
    public static final int ysf_msg_blue_back_right = 0x7f080ee8;
    public static final int ysf_msg_blue_back_right_press = 0x7f080ee9;
    /**
     * Code must reference this field by its exact spelling. It sits at 0x7f080eea because of where
     * that spelling sorts, between ysf_msg_blue_back_right_press and ysf_msg_white_back_left.
     */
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
    public static final int ysf_work_sheet_priority_urgent = 0x7f080f1b;
    public static final int ysf_work_sheet_priority_very_urgent = 0x7f080f1c;
    /**
     * This is the last drawable ID, 0x7f080f1d. The span from 0x7f080dc0 gives 0xf1d - 0xdc0 + 1 =
     * 0x15e = 350 constants, one per field above with no duplicates.
     */
    public static final int ysf_work_sheet_unread_indicator = 0x7f080f1d;

    /**
     * The private constructor blocks instantiation, so every access goes through the static
     * fields. With the class declared final, no subclass can add members here either.
     */
    private R$drawable() {
    }
}
