/*
 * Turns layout resource ids into data binding objects for this module's layouts. A static table
 * maps each resource id to a compact local id from 1 to 251. getDataBinder splits that id into
 * blocks of fifty and calls the builder method that owns the block. The builder checks the root
 * view's tag against the expected "layout/<name>_0" text and constructs the matching binding
 * class. Two lazily built tables answer the reverse questions, tag text to resource id and numeric
 * property id to property name. Each layout must appear once in layoutIdCodes, once as a builder
 * case and once in InnerLayoutIdLookup, and collectDependencies reports five further mappers whose
 * layouts the runtime can resolve alongside these.
 */
package com.fenmelor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.databinding.ActivityAccountCancellationBindingImpl;
import com.fenmelor.databinding.ActivityActiveCreateBindingImpl;
import com.fenmelor.databinding.ActivityActiveInfoBindingImpl;
import com.fenmelor.databinding.ActivityAppNoticeBindingImpl;
import com.fenmelor.databinding.ActivityBlackListBindingImpl;
import com.fenmelor.databinding.ActivityChatSettingBindingImpl;
import com.fenmelor.databinding.ActivityCompletionBindingImpl;
import com.fenmelor.databinding.ActivityCreateFamilyBindingImpl;
import com.fenmelor.databinding.ActivityCreateSudGameBindingImpl;
import com.fenmelor.databinding.ActivityDatingPlaneBindingImpl;
import com.fenmelor.databinding.ActivityDatingPlaneRuleBindingImpl;
import com.fenmelor.databinding.ActivityDiamondExchangeBindingImpl;
import com.fenmelor.databinding.ActivityEditInputBindingImpl;
import com.fenmelor.databinding.ActivityEditProfileBindingImpl;
import com.fenmelor.databinding.ActivityFamily2BindingImpl;
import com.fenmelor.databinding.ActivityFamilyAllMemberBindingImpl;
import com.fenmelor.databinding.ActivityFamilyApplyBindingImpl;
import com.fenmelor.databinding.ActivityFamilyBindingImpl;
import com.fenmelor.databinding.ActivityFamilyEditBindingImpl;
import com.fenmelor.databinding.ActivityFamilyManagerBindingImpl;
import com.fenmelor.databinding.ActivityFamilyRankBindingImpl;
import com.fenmelor.databinding.ActivityFamilySearchBindingImpl;
import com.fenmelor.databinding.ActivityFeedDetailBindingImpl;
import com.fenmelor.databinding.ActivityFeedImagePicPreBindingImpl;
import com.fenmelor.databinding.ActivityFeedSendBindingImpl;
import com.fenmelor.databinding.ActivityFeedbackBindingImpl;
import com.fenmelor.databinding.ActivityFollowAndHistoryBindingImpl;
import com.fenmelor.databinding.ActivityFriendCircleDetailBindingImpl;
import com.fenmelor.databinding.ActivityFriendCreateBindingImpl;
import com.fenmelor.databinding.ActivityFriendForwardingBindingImpl;
import com.fenmelor.databinding.ActivityFriendMessageAssistantBindingImpl;
import com.fenmelor.databinding.ActivityFriendMessageBindingImpl;
import com.fenmelor.databinding.ActivityGameInviteBindingImpl;
import com.fenmelor.databinding.ActivityGameRoomBindingImpl;
import com.fenmelor.databinding.ActivityGoldCoinTradeRechargeBindingImpl;
import com.fenmelor.databinding.ActivityHostAgencyBindingImpl;
import com.fenmelor.databinding.ActivityHostAgencyCompleteBindingImpl;
import com.fenmelor.databinding.ActivityInvitation2BindingImpl;
import com.fenmelor.databinding.ActivityLevelBindingImpl;
import com.fenmelor.databinding.ActivityLoginBindingImpl;
import com.fenmelor.databinding.ActivityLuckyRuleBindingImpl;
import com.fenmelor.databinding.ActivityMedalDetailBindingImpl;
import com.fenmelor.databinding.ActivityMessageAssistantBindingImpl;
import com.fenmelor.databinding.ActivityMessageNoticeBindingImpl;
import com.fenmelor.databinding.ActivityMyWalletBindingImpl;
import com.fenmelor.databinding.ActivityNewDressUpBindingImpl;
import com.fenmelor.databinding.ActivityNewFamilyBindingImpl;
import com.fenmelor.databinding.ActivityNewMyDressUpBindingImpl;
import com.fenmelor.databinding.ActivityNobleBindingImpl;
import com.fenmelor.databinding.ActivityNobleNewBindingImpl;
import com.fenmelor.databinding.ActivityNotficationSettingBindingImpl;
import com.fenmelor.databinding.ActivityPhotoAlbumBindingImpl;
import com.fenmelor.databinding.ActivityPlayListBindingImpl;
import com.fenmelor.databinding.ActivityPlayListCreateBindingImpl;
import com.fenmelor.databinding.ActivityPlayListInfoBindingImpl;
import com.fenmelor.databinding.ActivityPlayListLocalBindingImpl;
import com.fenmelor.databinding.ActivityPrivacySettingBindingImpl;
import com.fenmelor.databinding.ActivityRechargeDetailBindingImpl;
import com.fenmelor.databinding.ActivityRedPacketDetailBindingImpl;
import com.fenmelor.databinding.ActivityRedPacketRecordBindingImpl;
import com.fenmelor.databinding.ActivityRelatedBindingImpl;
import com.fenmelor.databinding.ActivityReplyCommentsBindingImpl;
import com.fenmelor.databinding.ActivityReportBindingImpl;
import com.fenmelor.databinding.ActivityRoomAnnouncementBindingImpl;
import com.fenmelor.databinding.ActivityRoomGameRankBindingImpl;
import com.fenmelor.databinding.ActivityRoomListByTagBindingImpl;
import com.fenmelor.databinding.ActivityRoomRankBindingImpl;
import com.fenmelor.databinding.ActivityRoomWaterRewardBindingImpl;
import com.fenmelor.databinding.ActivitySearchRoomBindingImpl;
import com.fenmelor.databinding.ActivitySearchUserBindingImpl;
import com.fenmelor.databinding.ActivitySelectLanguageBindingImpl;
import com.fenmelor.databinding.ActivitySettingsBindingImpl;
import com.fenmelor.databinding.ActivitySettingsHostInteractionBindingImpl;
import com.fenmelor.databinding.ActivitySettingsTieLineBindingImpl;
import com.fenmelor.databinding.ActivitySplashBindingImpl;
import com.fenmelor.databinding.ActivityTestBindingImpl;
import com.fenmelor.databinding.ActivityTopNoticeBindingImpl;
import com.fenmelor.databinding.ActivityUpdateFamilyBindingImpl;
import com.fenmelor.databinding.ActivityUserBindingAcountBindingImpl;
import com.fenmelor.databinding.ActivityUserProfileBindingImpl;
import com.fenmelor.databinding.ActivityWebviewBindingImpl;
import com.fenmelor.databinding.CommonDynamicDetailsSharedBindingImpl;
import com.fenmelor.databinding.DialogAnchorRestrictionsBindingImpl;
import com.fenmelor.databinding.DialogCenterLayoutBindingImpl;
import com.fenmelor.databinding.DialogCreateChatGroupBindingImpl;
import com.fenmelor.databinding.DialogDailyAttendanceBindingImpl;
import com.fenmelor.databinding.DialogDisConnectTieLineBindingImpl;
import com.fenmelor.databinding.DialogExitPkBindingImpl;
import com.fenmelor.databinding.DialogFamilyOnlineBindingImpl;
import com.fenmelor.databinding.DialogFerrisBindingImpl;
import com.fenmelor.databinding.DialogFerrisRankBindingImpl;
import com.fenmelor.databinding.DialogFerrisRecordBindingImpl;
import com.fenmelor.databinding.DialogFerrisResultBindingImpl;
import com.fenmelor.databinding.DialogFerrisSpeciesBindingImpl;
import com.fenmelor.databinding.DialogFirstGameRewardBindingImpl;
import com.fenmelor.databinding.DialogFriendInviteBindingImpl;
import com.fenmelor.databinding.DialogGameCoinExchangeBindingImpl;
import com.fenmelor.databinding.DialogGameMateBindingImpl;
import com.fenmelor.databinding.DialogGameModeBindingImpl;
import com.fenmelor.databinding.DialogGameRewardsBindingImpl;
import com.fenmelor.databinding.DialogGameSelectBindingImpl;
import com.fenmelor.databinding.DialogGameSettleAccountBindingImpl;
import com.fenmelor.databinding.DialogGameTicketBindingImpl;
import com.fenmelor.databinding.DialogGameWinBindingImpl;
import com.fenmelor.databinding.DialogInitiatePkHostBindingImpl;
import com.fenmelor.databinding.DialogLuckyBindingImpl;
import com.fenmelor.databinding.DialogNewExchangeDressupBindingImpl;
import com.fenmelor.databinding.DialogNewGivingDressUpBindingImpl;
import com.fenmelor.databinding.DialogNewRechargeRewardBindingImpl;
import com.fenmelor.databinding.DialogNobleInstructionsBindingImpl;
import com.fenmelor.databinding.DialogNobleRewardNewBindingImpl;
import com.fenmelor.databinding.DialogPkContributionListBindingImpl;
import com.fenmelor.databinding.DialogPlayListDelBindingImpl;
import com.fenmelor.databinding.DialogQuitPkBindingImpl;
import com.fenmelor.databinding.DialogRankRoomBindingImpl;
import com.fenmelor.databinding.DialogRareGiftBagBindingImpl;
import com.fenmelor.databinding.DialogRedPacketListBindingImpl;
import com.fenmelor.databinding.DialogRedPacketNoBindingImpl;
import com.fenmelor.databinding.DialogRedPacketOpenBindingImpl;
import com.fenmelor.databinding.DialogRegressionBindingImpl;
import com.fenmelor.databinding.DialogRoomApplyUpMicMemberBindingImpl;
import com.fenmelor.databinding.DialogRoomCommonBindingImpl;
import com.fenmelor.databinding.DialogRoomEditReadPacketBindingImpl;
import com.fenmelor.databinding.DialogRoomInfoGuestBindingImpl;
import com.fenmelor.databinding.DialogRoomInfoMainBindingImpl;
import com.fenmelor.databinding.DialogRoomJumpMicBindingImpl;
import com.fenmelor.databinding.DialogRoomMemberBindingImpl;
import com.fenmelor.databinding.DialogRoomModelBindingImpl;
import com.fenmelor.databinding.DialogRoomOnlineBindingImpl;
import com.fenmelor.databinding.DialogRoomPlayListMenuBindingImpl;
import com.fenmelor.databinding.DialogSaleBindingImpl;
import com.fenmelor.databinding.DialogSelectGameModelBindingImpl;
import com.fenmelor.databinding.DialogTieLineHostBindingImpl;
import com.fenmelor.databinding.DialogTieLineOtherBindingImpl;
import com.fenmelor.databinding.DialogTwoButtonBottomBindingImpl;
import com.fenmelor.databinding.DialogUpMicApplyModeBindingImpl;
import com.fenmelor.databinding.DialogUpMicGuideBindingImpl;
import com.fenmelor.databinding.FragementRechargeBindingImpl;
import com.fenmelor.databinding.FragmentApplyMessageBindingImpl;
import com.fenmelor.databinding.FragmentCharmLevelBindingImpl;
import com.fenmelor.databinding.FragmentExploreBindingImpl;
import com.fenmelor.databinding.FragmentFamily2BindingImpl;
import com.fenmelor.databinding.FragmentFamilyAllMemberBindingImpl;
import com.fenmelor.databinding.FragmentFamilyChatRoomBindingImpl;
import com.fenmelor.databinding.FragmentFamilyMainBindingImpl;
import com.fenmelor.databinding.FragmentFamilyRankListBindingImpl;
import com.fenmelor.databinding.FragmentFamilyTimeBindingImpl;
import com.fenmelor.databinding.FragmentFeedAllBindingImpl;
import com.fenmelor.databinding.FragmentFeedBindingImpl;
import com.fenmelor.databinding.FragmentFeedDetailsCommentBindingImpl;
import com.fenmelor.databinding.FragmentFeedDetailsGiftBindingImpl;
import com.fenmelor.databinding.FragmentFollowAndJoinBindingImpl;
import com.fenmelor.databinding.FragmentGameModeBindingImpl;
import com.fenmelor.databinding.FragmentGameProfileDialogBindingImpl;
import com.fenmelor.databinding.FragmentGiftNomarlBindingImpl;
import com.fenmelor.databinding.FragmentHeadPlaneSendBindingImpl;
import com.fenmelor.databinding.FragmentHomeCountryBindingImpl;
import com.fenmelor.databinding.FragmentInitiatePkBindingImpl;
import com.fenmelor.databinding.FragmentInviteBindingImpl;
import com.fenmelor.databinding.FragmentInviteConnBindingImpl;
import com.fenmelor.databinding.FragmentMainFriendBindingImpl;
import com.fenmelor.databinding.FragmentMe1BindingImpl;
import com.fenmelor.databinding.FragmentMeBindingImpl;
import com.fenmelor.databinding.FragmentMemberRankFamilyBindingImpl;
import com.fenmelor.databinding.FragmentMomentsDetailsCommentsBindingImpl;
import com.fenmelor.databinding.FragmentMomentsDetailsPraiseBindingImpl;
import com.fenmelor.databinding.FragmentNewHeadPendantBindingImpl;
import com.fenmelor.databinding.FragmentNewThirdGameBindingImpl;
import com.fenmelor.databinding.FragmentNobleBindingImpl;
import com.fenmelor.databinding.FragmentNobleInfoBindingImpl;
import com.fenmelor.databinding.FragmentNobleNewBindingImpl;
import com.fenmelor.databinding.FragmentNoblePowerListBindingImpl;
import com.fenmelor.databinding.FragmentNobleRewardBindingImpl;
import com.fenmelor.databinding.FragmentNormalPlaneSendBindingImpl;
import com.fenmelor.databinding.FragmentRank2BindingImpl;
import com.fenmelor.databinding.FragmentRankFamilyBindingImpl;
import com.fenmelor.databinding.FragmentRankKingBindingImpl;
import com.fenmelor.databinding.FragmentRanksBindingImpl;
import com.fenmelor.databinding.FragmentRanksCpDailyBindingImpl;
import com.fenmelor.databinding.FragmentRanksRichDailyBindingImpl;
import com.fenmelor.databinding.FragmentRanksRichDailyKingBindingImpl;
import com.fenmelor.databinding.FragmentRanksRoomDailyAndWeekBindingImpl;
import com.fenmelor.databinding.FragmentRedPacketListItemBindingImpl;
import com.fenmelor.databinding.FragmentRedReceiveRecordBindingImpl;
import com.fenmelor.databinding.FragmentRedSendRecordBindingImpl;
import com.fenmelor.databinding.FragmentRelatedBindingImpl;
import com.fenmelor.databinding.FragmentRichLevelBindingImpl;
import com.fenmelor.databinding.FragmentRoomLuckyRankBindingImpl;
import com.fenmelor.databinding.FragmentRoomModeBindingImpl;
import com.fenmelor.databinding.FragmentThemeBindingImpl;
import com.fenmelor.databinding.FragmentUserGloryBindingImpl;
import com.fenmelor.databinding.FragmentUserLevelBindingImpl;
import com.fenmelor.databinding.FragmentUserProfileBindingImpl;
import com.fenmelor.databinding.HeadViewFeedAllBindingImpl;
import com.fenmelor.databinding.HeaderGameListBattleBindingImpl;
import com.fenmelor.databinding.IncludeLevelsBindingImpl;
import com.fenmelor.databinding.ItemActivityActiveInfoBindingImpl;
import com.fenmelor.databinding.ItemApplyInviteHeaderBindingImpl;
import com.fenmelor.databinding.ItemApplyTieLineBindingImpl;
import com.fenmelor.databinding.ItemFamilyNewMemberBindingImpl;
import com.fenmelor.databinding.ItemFamilyRankBindingImpl;
import com.fenmelor.databinding.ItemFamilyRankSearchBindingImpl;
import com.fenmelor.databinding.ItemFamilyRankTop2BindingImpl;
import com.fenmelor.databinding.ItemFamilyRankTop3BindingImpl;
import com.fenmelor.databinding.ItemFamilyRankTopBindingImpl;
import com.fenmelor.databinding.ItemFamilyRankTopThreeBindingImpl;
import com.fenmelor.databinding.ItemFerrisBetBindingImpl;
import com.fenmelor.databinding.ItemFerrisResultBetBindingImpl;
import com.fenmelor.databinding.ItemFerrisSpeciesBindingImpl;
import com.fenmelor.databinding.ItemFerrisWheelBindingImpl;
import com.fenmelor.databinding.ItemFerrisWinRecordBindingImpl;
import com.fenmelor.databinding.ItemGameModeBindingImpl;
import com.fenmelor.databinding.ItemGameSelectOnBindingImpl;
import com.fenmelor.databinding.ItemGameSelectTypeBindingImpl;
import com.fenmelor.databinding.ItemGameSettleAccount2BindingImpl;
import com.fenmelor.databinding.ItemGameSettleAccountBindingImpl;
import com.fenmelor.databinding.ItemInitiatePkBindingImpl;
import com.fenmelor.databinding.ItemLevelRichCharmBindingImpl;
import com.fenmelor.databinding.ItemNobleIvBindingImpl;
import com.fenmelor.databinding.ItemNobleRankBindingImpl;
import com.fenmelor.databinding.ItemOnlineFriendBindingImpl;
import com.fenmelor.databinding.ItemPkContributionListBindingImpl;
import com.fenmelor.databinding.ItemPopAllCountryBindingImpl;
import com.fenmelor.databinding.ItemRanksCpDailyBottomBindingImpl;
import com.fenmelor.databinding.ItemRanksRichDailyBottomBindingImpl;
import com.fenmelor.databinding.ItemRanksRoomBottomBindingImpl;
import com.fenmelor.databinding.ItemRanksRoomTopLayoutBindingImpl;
import com.fenmelor.databinding.ItemRanksRoomTopThreeLayoutBindingImpl;
import com.fenmelor.databinding.ItemRanksTopLayoutBindingImpl;
import com.fenmelor.databinding.ItemRanksTopThreeLayoutBindingImpl;
import com.fenmelor.databinding.ItemRedPacketDetailBindingImpl;
import com.fenmelor.databinding.ItemRedPacketRecordBindingImpl;
import com.fenmelor.databinding.ItemRoomModelBindingImpl;
import com.fenmelor.databinding.LayoutLiveHostLeaveBindingImpl;
import com.fenmelor.databinding.LayoutRecyclerFreshBindingImpl;
import com.fenmelor.databinding.LayoutVideoLivePkBindingImpl;
import com.fenmelor.databinding.MyRadioBottonBindingImpl;
import com.fenmelor.databinding.PopFeedAllCountryBindingImpl;
import com.fenmelor.databinding.RecyclerviewLayoutRankBindingImpl;
import com.fenmelor.databinding.RefreshRecyclerviewLayoutBindingImpl;
import com.fenmelor.databinding.RoomDialogMicMenuBindingImpl;
import com.fenmelor.databinding.RoomDialogOwnerMenuBindingImpl;
import com.fenmelor.databinding.RoomDialogRightBindingImpl;
import com.fenmelor.databinding.RoomItemRightBannerBindingImpl;
import com.fenmelor.databinding.RoomItemRightWeekStarBindingImpl;
import com.fenmelor.databinding.RoomItemRoomApplyMicBindingImpl;
import com.fenmelor.databinding.RoomItemRoomMemberBindingImpl;
import com.fenmelor.databinding.RoomItemRoomOnlineBindingImpl;
import com.fenmelor.databinding.SliceRoomFingerGuessPlayingBindingImpl;
import com.fenmelor.databinding.ViewFerrisRankHeadBindingImpl;
import com.fenmelor.databinding.ViewFerrisTopBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class holds no instance fields: all three tables are static and are written only inside
 * static initializers, so after class initialization the shown methods only read them. Unknown
 * layout ids, unknown tags and unknown property ids all yield null or 0 rather than an exception.
 * The exceptions thrown explicitly here all come from a known layout whose root view has a missing
 * or mismatched tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to local ids (1..251).
  private static final SparseIntArray layoutIdCodes = new SparseIntArray(251);

  static {
    // Local ids are handed out from 1 upward in ascending character order of the layout names, so
    // an id means nothing beyond its position in this list. The value 0 is never assigned because
    // SparseIntArray.get returns 0 for an absent key, and getDataBinder reads 0 as "not a layout
    // of this module". Changing any number here also means moving its case into the builder whose
    // block covers the new number.
    layoutIdCodes.put(R.layout.activity_account_cancellation, 1);
    layoutIdCodes.put(R.layout.activity_active_create, 2);
    layoutIdCodes.put(R.layout.activity_active_info, 3);
    layoutIdCodes.put(R.layout.activity_app_notice, 4);
    layoutIdCodes.put(R.layout.activity_black_list, 5);
    layoutIdCodes.put(R.layout.activity_chat_setting, 6);
    layoutIdCodes.put(R.layout.activity_completion, 7);
    layoutIdCodes.put(R.layout.activity_create_family, 8);
    layoutIdCodes.put(R.layout.activity_create_sud_game, 9);
    layoutIdCodes.put(R.layout.activity_dating_plane, 10);
    layoutIdCodes.put(R.layout.activity_dating_plane_rule, 11);
    layoutIdCodes.put(R.layout.activity_diamond_exchange, 12);
    layoutIdCodes.put(R.layout.activity_edit_input, 13);
    layoutIdCodes.put(R.layout.activity_edit_profile, 14);
    // The order is plain character order, not word order. activity_family (15) comes before
    // activity_family2 (16), which comes before activity_family_all_member (17). A string that is
    // a prefix of another sorts first, and the digit '2' sorts before '_'.
    layoutIdCodes.put(R.layout.activity_family, 15);
    layoutIdCodes.put(R.layout.activity_family2, 16);
    layoutIdCodes.put(R.layout.activity_family_all_member, 17);
    layoutIdCodes.put(R.layout.activity_family_apply, 18);
    layoutIdCodes.put(R.layout.activity_family_edit, 19);
    layoutIdCodes.put(R.layout.activity_family_manager, 20);
    layoutIdCodes.put(R.layout.activity_family_rank, 21);
    layoutIdCodes.put(R.layout.activity_family_search, 22);
    layoutIdCodes.put(R.layout.activity_feed_detail, 23);
    layoutIdCodes.put(R.layout.activity_feed_image_pic_pre, 24);
    // activity_feed_send (25) comes before activity_feedback (26) because '_' sorts before 'b'. An
    // insertion in the middle of this list shifts every later id by one, and each shifted case
    // must then sit in the builder that matches its new block of fifty.
    layoutIdCodes.put(R.layout.activity_feed_send, 25);
    layoutIdCodes.put(R.layout.activity_feedback, 26);
    layoutIdCodes.put(R.layout.activity_follow_and_history, 27);
    layoutIdCodes.put(R.layout.activity_friend_circle_detail, 28);
    layoutIdCodes.put(R.layout.activity_friend_create, 29);
    layoutIdCodes.put(R.layout.activity_friend_forwarding, 30);
    layoutIdCodes.put(R.layout.activity_friend_message, 31);
    layoutIdCodes.put(R.layout.activity_friend_message_assistant, 32);
    layoutIdCodes.put(R.layout.activity_game_invite, 33);
    layoutIdCodes.put(R.layout.activity_game_room, 34);
    layoutIdCodes.put(R.layout.activity_gold_coin_trade_recharge, 35);
    layoutIdCodes.put(R.layout.activity_host_agency, 36);
    layoutIdCodes.put(R.layout.activity_host_agency_complete, 37);
    layoutIdCodes.put(R.layout.activity_invitation2, 38);
    layoutIdCodes.put(R.layout.activity_level, 39);
    // activity_login receives 40. It serves as the running example below: 40 reaches buildGroupOne
    // because (40 - 1) / 50 = 0 in integer division.
    layoutIdCodes.put(R.layout.activity_login, 40);
    layoutIdCodes.put(R.layout.activity_lucky_rule, 41);
    layoutIdCodes.put(R.layout.activity_medal_detail, 42);
    layoutIdCodes.put(R.layout.activity_message_assistant, 43);
    layoutIdCodes.put(R.layout.activity_message_notice, 44);
    layoutIdCodes.put(R.layout.activity_my_wallet, 45);
    layoutIdCodes.put(R.layout.activity_new_dress_up, 46);
    layoutIdCodes.put(R.layout.activity_new_family, 47);
    layoutIdCodes.put(R.layout.activity_new_my_dress_up, 48);
    layoutIdCodes.put(R.layout.activity_noble, 49);
    // Id 50 is the last one handled by buildGroupOne, since (50 - 1) / 50 = 0.
    layoutIdCodes.put(R.layout.activity_noble_new, 50);
    // Id 51 opens the second block: (51 - 1) / 50 = 1, so activity_notfication_setting is built by
    // buildGroupTwo.
    layoutIdCodes.put(R.layout.activity_notfication_setting, 51);
    layoutIdCodes.put(R.layout.activity_photo_album, 52);
    layoutIdCodes.put(R.layout.activity_play_list, 53);
    layoutIdCodes.put(R.layout.activity_play_list_create, 54);
    layoutIdCodes.put(R.layout.activity_play_list_info, 55);
    layoutIdCodes.put(R.layout.activity_play_list_local, 56);
    layoutIdCodes.put(R.layout.activity_privacy_setting, 57);
    layoutIdCodes.put(R.layout.activity_recharge_detail, 58);
    layoutIdCodes.put(R.layout.activity_red_packet_detail, 59);
    layoutIdCodes.put(R.layout.activity_red_packet_record, 60);
    layoutIdCodes.put(R.layout.activity_related, 61);
    layoutIdCodes.put(R.layout.activity_reply_comments, 62);
    layoutIdCodes.put(R.layout.activity_report, 63);
    layoutIdCodes.put(R.layout.activity_room_announcement, 64);
    layoutIdCodes.put(R.layout.activity_room_game_rank, 65);
    layoutIdCodes.put(R.layout.activity_room_list_by_tag, 66);
    layoutIdCodes.put(R.layout.activity_room_rank, 67);
    layoutIdCodes.put(R.layout.activity_room_water_reward, 68);
    layoutIdCodes.put(R.layout.activity_search_room, 69);
    layoutIdCodes.put(R.layout.activity_search_user, 70);
    layoutIdCodes.put(R.layout.activity_select_language, 71);
    layoutIdCodes.put(R.layout.activity_settings, 72);
    layoutIdCodes.put(R.layout.activity_settings_host_interaction, 73);
    layoutIdCodes.put(R.layout.activity_settings_tie_line, 74);
    // activity_splash at 75 gives (75 - 1) / 50 = 1, so its binding comes from buildGroupTwo like
    // every id from 51 to 100.
    layoutIdCodes.put(R.layout.activity_splash, 75);
    layoutIdCodes.put(R.layout.activity_test, 76);
    layoutIdCodes.put(R.layout.activity_top_notice, 77);
    layoutIdCodes.put(R.layout.activity_update_family, 78);
    layoutIdCodes.put(R.layout.activity_user_binding_acount, 79);
    layoutIdCodes.put(R.layout.activity_user_profile, 80);
    layoutIdCodes.put(R.layout.activity_webview, 81);
    // The activity_ names end here and other prefixes begin. The numbering runs on without a gap,
    // so common_dynamic_details_shared at 82 still belongs to the second block.
    layoutIdCodes.put(R.layout.common_dynamic_details_shared, 82);
    layoutIdCodes.put(R.layout.dialog_anchor_restrictions, 83);
    layoutIdCodes.put(R.layout.dialog_center_layout, 84);
    layoutIdCodes.put(R.layout.dialog_create_chat_group, 85);
    layoutIdCodes.put(R.layout.dialog_daily_attendance, 86);
    layoutIdCodes.put(R.layout.dialog_dis_connect_tie_line, 87);
    layoutIdCodes.put(R.layout.dialog_exit_pk, 88);
    layoutIdCodes.put(R.layout.dialog_family_online, 89);
    layoutIdCodes.put(R.layout.dialog_ferris, 90);
    layoutIdCodes.put(R.layout.dialog_ferris_rank, 91);
    layoutIdCodes.put(R.layout.dialog_ferris_record, 92);
    layoutIdCodes.put(R.layout.dialog_ferris_result, 93);
    layoutIdCodes.put(R.layout.dialog_ferris_species, 94);
    layoutIdCodes.put(R.layout.dialog_first_game_reward, 95);
    layoutIdCodes.put(R.layout.dialog_friend_invite, 96);
    layoutIdCodes.put(R.layout.dialog_game_coin_exchange, 97);
    layoutIdCodes.put(R.layout.dialog_game_mate, 98);
    layoutIdCodes.put(R.layout.dialog_game_mode, 99);
    // dialog_game_rewards takes 100, the upper end of block two, because (100 - 1) / 50 = 1.
    layoutIdCodes.put(R.layout.dialog_game_rewards, 100);
    // dialog_game_select at 101 moves to block three: (101 - 1) / 50 = 2.
    layoutIdCodes.put(R.layout.dialog_game_select, 101);
    layoutIdCodes.put(R.layout.dialog_game_settle_account, 102);
    layoutIdCodes.put(R.layout.dialog_game_ticket, 103);
    layoutIdCodes.put(R.layout.dialog_game_win, 104);
    layoutIdCodes.put(R.layout.dialog_initiate_pk_host, 105);
    layoutIdCodes.put(R.layout.dialog_lucky, 106);
    layoutIdCodes.put(R.layout.dialog_new_exchange_dressup, 107);
    layoutIdCodes.put(R.layout.dialog_new_giving_dress_up, 108);
    layoutIdCodes.put(R.layout.dialog_new_recharge_reward, 109);
    layoutIdCodes.put(R.layout.dialog_noble_instructions, 110);
    layoutIdCodes.put(R.layout.dialog_noble_reward_new, 111);
    layoutIdCodes.put(R.layout.dialog_pk_contribution_list, 112);
    layoutIdCodes.put(R.layout.dialog_play_list_del, 113);
    layoutIdCodes.put(R.layout.dialog_quit_pk, 114);
    layoutIdCodes.put(R.layout.dialog_rank_room, 115);
    layoutIdCodes.put(R.layout.dialog_rare_gift_bag, 116);
    layoutIdCodes.put(R.layout.dialog_red_packet_list, 117);
    layoutIdCodes.put(R.layout.dialog_red_packet_no, 118);
    layoutIdCodes.put(R.layout.dialog_red_packet_open, 119);
    layoutIdCodes.put(R.layout.dialog_regression, 120);
    layoutIdCodes.put(R.layout.dialog_room_apply_up_mic_member, 121);
    layoutIdCodes.put(R.layout.dialog_room_common, 122);
    layoutIdCodes.put(R.layout.dialog_room_edit_read_packet, 123);
    layoutIdCodes.put(R.layout.dialog_room_info_guest, 124);
    layoutIdCodes.put(R.layout.dialog_room_info_main, 125);
    layoutIdCodes.put(R.layout.dialog_room_jump_mic, 126);
    layoutIdCodes.put(R.layout.dialog_room_member, 127);
    layoutIdCodes.put(R.layout.dialog_room_model, 128);
    layoutIdCodes.put(R.layout.dialog_room_online, 129);
    layoutIdCodes.put(R.layout.dialog_room_play_list_menu, 130);
    layoutIdCodes.put(R.layout.dialog_sale, 131);
    layoutIdCodes.put(R.layout.dialog_select_game_model, 132);
    layoutIdCodes.put(R.layout.dialog_tie_line_host, 133);
    layoutIdCodes.put(R.layout.dialog_tie_line_other, 134);
    layoutIdCodes.put(R.layout.dialog_two_button_bottom, 135);
    layoutIdCodes.put(R.layout.dialog_up_mic_apply_mode, 136);
    layoutIdCodes.put(R.layout.dialog_up_mic_guide, 137);
    // fragement_recharge sorts ahead of every fragment_ name because 'e' precedes 'm' at the first
    // character where the two differ. That is why it gets 138, before fragment_apply_message at
    // 139.
    layoutIdCodes.put(R.layout.fragement_recharge, 138);
    layoutIdCodes.put(R.layout.fragment_apply_message, 139);
    layoutIdCodes.put(R.layout.fragment_charm_level, 140);
    layoutIdCodes.put(R.layout.fragment_explore, 141);
    layoutIdCodes.put(R.layout.fragment_family2, 142);
    layoutIdCodes.put(R.layout.fragment_family_all_member, 143);
    layoutIdCodes.put(R.layout.fragment_family_chat_room, 144);
    layoutIdCodes.put(R.layout.fragment_family_main, 145);
    layoutIdCodes.put(R.layout.fragment_family_rank_list, 146);
    layoutIdCodes.put(R.layout.fragment_family_time, 147);
    layoutIdCodes.put(R.layout.fragment_feed, 148);
    layoutIdCodes.put(R.layout.fragment_feed_all, 149);
    // fragment_feed_details_comment at 150 is the last id of block three: (150 - 1) / 50 = 2.
    layoutIdCodes.put(R.layout.fragment_feed_details_comment, 150);
    // fragment_feed_details_gift at 151 starts block four: (151 - 1) / 50 = 3.
    layoutIdCodes.put(R.layout.fragment_feed_details_gift, 151);
    layoutIdCodes.put(R.layout.fragment_follow_and_join, 152);
    layoutIdCodes.put(R.layout.fragment_game_mode, 153);
    layoutIdCodes.put(R.layout.fragment_game_profile_dialog, 154);
    layoutIdCodes.put(R.layout.fragment_gift_nomarl, 155);
    layoutIdCodes.put(R.layout.fragment_head_plane_send, 156);
    layoutIdCodes.put(R.layout.fragment_home_country, 157);
    layoutIdCodes.put(R.layout.fragment_initiate_pk, 158);
    layoutIdCodes.put(R.layout.fragment_invite, 159);
    layoutIdCodes.put(R.layout.fragment_invite_conn, 160);
    layoutIdCodes.put(R.layout.fragment_main_friend, 161);
    // fragment_me (162) precedes fragment_me_1 (163) as the shorter prefix. The trailing _1
    // belongs to the layout name and is separate from the _0 ending that every tag carries, so the
    // tag for 163 is "layout/fragment_me_1_0".
    layoutIdCodes.put(R.layout.fragment_me, 162);
    layoutIdCodes.put(R.layout.fragment_me_1, 163);
    layoutIdCodes.put(R.layout.fragment_member_rank_family, 164);
    layoutIdCodes.put(R.layout.fragment_moments_details_comments, 165);
    layoutIdCodes.put(R.layout.fragment_moments_details_praise, 166);
    layoutIdCodes.put(R.layout.fragment_new_head_pendant, 167);
    layoutIdCodes.put(R.layout.fragment_new_third_game, 168);
    layoutIdCodes.put(R.layout.fragment_noble, 169);
    layoutIdCodes.put(R.layout.fragment_noble_info, 170);
    layoutIdCodes.put(R.layout.fragment_noble_new, 171);
    layoutIdCodes.put(R.layout.fragment_noble_power_list, 172);
    layoutIdCodes.put(R.layout.fragment_noble_reward, 173);
    layoutIdCodes.put(R.layout.fragment_normal_plane_send, 174);
    // fragment_rank_2 (175) comes before fragment_rank_family (176) because '2' sorts before 'f'.
    layoutIdCodes.put(R.layout.fragment_rank_2, 175);
    layoutIdCodes.put(R.layout.fragment_rank_family, 176);
    layoutIdCodes.put(R.layout.fragment_rank_king, 177);
    layoutIdCodes.put(R.layout.fragment_ranks, 178);
    layoutIdCodes.put(R.layout.fragment_ranks_cp_daily, 179);
    layoutIdCodes.put(R.layout.fragment_ranks_rich_daily, 180);
    layoutIdCodes.put(R.layout.fragment_ranks_rich_daily_king, 181);
    layoutIdCodes.put(R.layout.fragment_ranks_room_daily_and_week, 182);
    layoutIdCodes.put(R.layout.fragment_red_packet_list_item, 183);
    layoutIdCodes.put(R.layout.fragment_red_receive_record, 184);
    layoutIdCodes.put(R.layout.fragment_red_send_record, 185);
    layoutIdCodes.put(R.layout.fragment_related, 186);
    layoutIdCodes.put(R.layout.fragment_rich_level, 187);
    layoutIdCodes.put(R.layout.fragment_room_lucky_rank, 188);
    layoutIdCodes.put(R.layout.fragment_room_mode, 189);
    layoutIdCodes.put(R.layout.fragment_theme, 190);
    layoutIdCodes.put(R.layout.fragment_user_glory, 191);
    layoutIdCodes.put(R.layout.fragment_user_level, 192);
    layoutIdCodes.put(R.layout.fragment_user_profile, 193);
    // head_view_feed_all (194) precedes header_game_list_battle (195) because '_' sorts before
    // 'e'.
    layoutIdCodes.put(R.layout.head_view_feed_all, 194);
    layoutIdCodes.put(R.layout.header_game_list_battle, 195);
    layoutIdCodes.put(R.layout.include_levels, 196);
    layoutIdCodes.put(R.layout.item_activity_active_info, 197);
    layoutIdCodes.put(R.layout.item_apply_invite_header, 198);
    layoutIdCodes.put(R.layout.item_apply_tie_line, 199);
    // item_family_new_member at 200 closes block four: (200 - 1) / 50 = 3.
    layoutIdCodes.put(R.layout.item_family_new_member, 200);
    // item_family_rank at 201 opens block five: (201 - 1) / 50 = 4.
    layoutIdCodes.put(R.layout.item_family_rank, 201);
    layoutIdCodes.put(R.layout.item_family_rank_search, 202);
    // The four rank-top variants take 203 to 206 in the order top, top_2, top_3, top_three. Each
    // has its own binding class and its own tag, so a view inflated from one of them cannot be
    // bound as another.
    layoutIdCodes.put(R.layout.item_family_rank_top, 203);
    layoutIdCodes.put(R.layout.item_family_rank_top_2, 204);
    layoutIdCodes.put(R.layout.item_family_rank_top_3, 205);
    layoutIdCodes.put(R.layout.item_family_rank_top_three, 206);
    layoutIdCodes.put(R.layout.item_ferris_bet, 207);
    layoutIdCodes.put(R.layout.item_ferris_result_bet, 208);
    layoutIdCodes.put(R.layout.item_ferris_species, 209);
    layoutIdCodes.put(R.layout.item_ferris_wheel, 210);
    layoutIdCodes.put(R.layout.item_ferris_win_record, 211);
    layoutIdCodes.put(R.layout.item_game_mode, 212);
    layoutIdCodes.put(R.layout.item_game_select_on, 213);
    layoutIdCodes.put(R.layout.item_game_select_type, 214);
    // item_game_settle_account (215) and item_game_settle_account2 (216) differ only by a trailing
    // digit. Both the tags and the class names keep that difference.
    layoutIdCodes.put(R.layout.item_game_settle_account, 215);
    layoutIdCodes.put(R.layout.item_game_settle_account2, 216);
    layoutIdCodes.put(R.layout.item_initiate_pk, 217);
    layoutIdCodes.put(R.layout.item_level_rich_charm, 218);
    layoutIdCodes.put(R.layout.item_noble_iv, 219);
    layoutIdCodes.put(R.layout.item_noble_rank, 220);
    layoutIdCodes.put(R.layout.item_online_friend, 221);
    layoutIdCodes.put(R.layout.item_pk_contribution_list, 222);
    layoutIdCodes.put(R.layout.item_pop_all_country, 223);
    layoutIdCodes.put(R.layout.item_ranks_cp_daily_bottom, 224);
    layoutIdCodes.put(R.layout.item_ranks_rich_daily_bottom, 225);
    layoutIdCodes.put(R.layout.item_ranks_room_bottom, 226);
    layoutIdCodes.put(R.layout.item_ranks_room_top_layout, 227);
    layoutIdCodes.put(R.layout.item_ranks_room_top_three_layout, 228);
    layoutIdCodes.put(R.layout.item_ranks_top_layout, 229);
    layoutIdCodes.put(R.layout.item_ranks_top_three_layout, 230);
    layoutIdCodes.put(R.layout.item_red_packet_detail, 231);
    layoutIdCodes.put(R.layout.item_red_packet_record, 232);
    layoutIdCodes.put(R.layout.item_room_model, 233);
    layoutIdCodes.put(R.layout.layout_live_host_leave, 234);
    layoutIdCodes.put(R.layout.layout_recycler_fresh, 235);
    layoutIdCodes.put(R.layout.layout_video_live_pk, 236);
    // my_radio_botton at 237 is the only layout whose binding is built from an array of views. For
    // the same reason it is the only case in the multi-view getDataBinder.
    layoutIdCodes.put(R.layout.my_radio_botton, 237);
    layoutIdCodes.put(R.layout.pop_feed_all_country, 238);
    layoutIdCodes.put(R.layout.recyclerview_layout_rank, 239);
    layoutIdCodes.put(R.layout.refresh_recyclerview_layout, 240);
    layoutIdCodes.put(R.layout.room_dialog_mic_menu, 241);
    layoutIdCodes.put(R.layout.room_dialog_owner_menu, 242);
    layoutIdCodes.put(R.layout.room_dialog_right, 243);
    layoutIdCodes.put(R.layout.room_item_right_banner, 244);
    layoutIdCodes.put(R.layout.room_item_right_week_star, 245);
    layoutIdCodes.put(R.layout.room_item_room_apply_mic, 246);
    layoutIdCodes.put(R.layout.room_item_room_member, 247);
    layoutIdCodes.put(R.layout.room_item_room_online, 248);
    layoutIdCodes.put(R.layout.slice_room_finger_guess_playing, 249);
    // 250 is the last id of block five: (250 - 1) / 50 = 4.
    layoutIdCodes.put(R.layout.view_ferris_rank_head, 250);
    // The final id, 251, makes up block six on its own: (251 - 1) / 50 = 5. A layout appended as
    // 252 would also land in buildGroupSix, since 251 / 50 = 5.
    layoutIdCodes.put(R.layout.view_ferris_top, 251);
  }

  /**
   * Builds bindings for local ids 1 to 50, reached from getDataBinder when (id - 1) / 50 is 0.
   * Each case pairs one local id with one binding class and one expected tag, and either returns a
   * new binding or throws. The caller has already turned a null tag into an exception, so tag is
   * never null in here.
   */
  private final ViewDataBinding buildGroupOne(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // The cases cover every id from 1 to 50 in order. Any id that getDataBinder sends here
    // therefore finds a case, and with the current table the trailing null return is not reached.
    switch(localizedLayoutId) {
      case 1: {
        // The literal is the receiver of equals, so a tag of any type can be passed in.
        // String.equals returns false rather than throwing when the tag is not a String or has
        // different text, and the case then falls through to the exception.
        if ("layout/activity_account_cancellation_0".equals(tag)) {
          // A new binding object is built over the given view and component on every call. Nothing
          // is cached in this method, so two calls for the same view produce two distinct binding
          // objects.
          return new ActivityAccountCancellationBindingImpl(bindingComponent, view);
        }
        // A known layout id with a wrong tag is an error, not a null result, so a view inflated
        // from another layout is not bound with this class without notice. The message joins the
        // tag by string concatenation, which uses the tag's toString.
        throw new IllegalArgumentException("The tag for activity_account_cancellation is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_active_create_0".equals(tag)) {
          return new ActivityActiveCreateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_active_create is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_active_info_0".equals(tag)) {
          return new ActivityActiveInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_active_info is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_app_notice_0".equals(tag)) {
          return new ActivityAppNoticeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_notice is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_black_list_0".equals(tag)) {
          return new ActivityBlackListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_black_list is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_chat_setting_0".equals(tag)) {
          return new ActivityChatSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_setting is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_completion_0".equals(tag)) {
          return new ActivityCompletionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_completion is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_create_family_0".equals(tag)) {
          return new ActivityCreateFamilyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_family is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_create_sud_game_0".equals(tag)) {
          return new ActivityCreateSudGameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_sud_game is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_dating_plane_0".equals(tag)) {
          return new ActivityDatingPlaneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_dating_plane is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_dating_plane_rule_0".equals(tag)) {
          return new ActivityDatingPlaneRuleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_dating_plane_rule is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_diamond_exchange_0".equals(tag)) {
          return new ActivityDiamondExchangeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_diamond_exchange is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_edit_input_0".equals(tag)) {
          return new ActivityEditInputBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_input is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_edit_profile_0".equals(tag)) {
          return new ActivityEditProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      }
      // For activity_family at 15 the tag text must be exactly "layout/activity_family_0". A view
      // tagged "layout/activity_family2_0" fails here even though that tag is valid for id 16.
      case 15: {
        if ("layout/activity_family_0".equals(tag)) {
          return new ActivityFamilyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_family is invalid. Received: " + tag);
      }
      // activity_family2 keeps its digit in both places: in the class name
      // ActivityFamily2BindingImpl and just before the _0 ending of the tag.
      case 16: {
        if ("layout/activity_family2_0".equals(tag)) {
          return new ActivityFamily2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_family2 is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_family_all_member_0".equals(tag)) {
          return new ActivityFamilyAllMemberBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_family_all_member is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_family_apply_0".equals(tag)) {
          return new ActivityFamilyApplyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_family_apply is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_family_edit_0".equals(tag)) {
          return new ActivityFamilyEditBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_family_edit is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_family_manager_0".equals(tag)) {
          return new ActivityFamilyManagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_family_manager is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_family_rank_0".equals(tag)) {
          return new ActivityFamilyRankBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_family_rank is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_family_search_0".equals(tag)) {
          return new ActivityFamilySearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_family_search is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_feed_detail_0".equals(tag)) {
          return new ActivityFeedDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_detail is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_feed_image_pic_pre_0".equals(tag)) {
          return new ActivityFeedImagePicPreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_image_pic_pre is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_feed_send_0".equals(tag)) {
          return new ActivityFeedSendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_send is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_follow_and_history_0".equals(tag)) {
          return new ActivityFollowAndHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_follow_and_history is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_friend_circle_detail_0".equals(tag)) {
          return new ActivityFriendCircleDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_circle_detail is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_friend_create_0".equals(tag)) {
          return new ActivityFriendCreateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_create is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_friend_forwarding_0".equals(tag)) {
          return new ActivityFriendForwardingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_forwarding is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/activity_friend_message_0".equals(tag)) {
          return new ActivityFriendMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_message is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/activity_friend_message_assistant_0".equals(tag)) {
          return new ActivityFriendMessageAssistantBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_message_assistant is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/activity_game_invite_0".equals(tag)) {
          return new ActivityGameInviteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_invite is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/activity_game_room_0".equals(tag)) {
          return new ActivityGameRoomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_room is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/activity_gold_coin_trade_recharge_0".equals(tag)) {
          return new ActivityGoldCoinTradeRechargeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_gold_coin_trade_recharge is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/activity_host_agency_0".equals(tag)) {
          return new ActivityHostAgencyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_host_agency is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/activity_host_agency_complete_0".equals(tag)) {
          return new ActivityHostAgencyCompleteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_host_agency_complete is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/activity_invitation2_0".equals(tag)) {
          return new ActivityInvitation2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_invitation2 is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/activity_level_0".equals(tag)) {
          return new ActivityLevelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_level is invalid. Received: " + tag);
      }
      // activity_login at 40 is the running example. With a root tag of "layout/activity_login_0"
      // this case returns an ActivityLoginBindingImpl; with any other non-null tag it throws.
      case 40: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/activity_lucky_rule_0".equals(tag)) {
          return new ActivityLuckyRuleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_lucky_rule is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/activity_medal_detail_0".equals(tag)) {
          return new ActivityMedalDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_medal_detail is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/activity_message_assistant_0".equals(tag)) {
          return new ActivityMessageAssistantBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_assistant is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/activity_message_notice_0".equals(tag)) {
          return new ActivityMessageNoticeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_notice is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/activity_my_wallet_0".equals(tag)) {
          return new ActivityMyWalletBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/activity_new_dress_up_0".equals(tag)) {
          return new ActivityNewDressUpBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_dress_up is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/activity_new_family_0".equals(tag)) {
          return new ActivityNewFamilyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_family is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/activity_new_my_dress_up_0".equals(tag)) {
          return new ActivityNewMyDressUpBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_my_dress_up is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/activity_noble_0".equals(tag)) {
          return new ActivityNobleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_noble is invalid. Received: " + tag);
      }
      // Id 50 is the last case in this builder. Id 51 and above are never sent here, because (51 -
      // 1) / 50 is already 1.
      case 50: {
        if ("layout/activity_noble_new_0".equals(tag)) {
          return new ActivityNobleNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_noble_new is invalid. Received: " + tag);
      }
    }
    // With the current table this return is not reached, because every id routed here has a case.
    // Should it be reached, getDataBinder would pass the null on to its caller for that layout.
    return null;
  }

  /**
   * Builds bindings for local ids 51 to 100, the block where (id - 1) / 50 equals 1. Its cases
   * follow the same pattern as buildGroupOne: the exact tag gives a new binding and any other tag
   * gives an exception. Whether an id is handled here depends only on its number, never on its
   * name.
   */
  private final ViewDataBinding buildGroupTwo(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // All fifty ids from 51 to 100 appear as cases, so the switch always matches for ids routed
    // here by getDataBinder.
    switch(localizedLayoutId) {
      // Id 51 sits at the bottom edge of this block: (51 - 1) / 50 = 1, while id 50 gives 49 / 50
      // = 0 and stays in buildGroupOne.
      case 51: {
        if ("layout/activity_notfication_setting_0".equals(tag)) {
          return new ActivityNotficationSettingBindingImpl(bindingComponent, view);
        }
        // Worked failure: passing the resource id of activity_notfication_setting with a view
        // tagged "layout/activity_splash_0" reaches this throw. The message ends "Received:
        // layout/activity_splash_0", which shows the tag the view actually had.
        throw new IllegalArgumentException("The tag for activity_notfication_setting is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/activity_photo_album_0".equals(tag)) {
          return new ActivityPhotoAlbumBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_album is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/activity_play_list_0".equals(tag)) {
          return new ActivityPlayListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_list is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/activity_play_list_create_0".equals(tag)) {
          return new ActivityPlayListCreateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_list_create is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/activity_play_list_info_0".equals(tag)) {
          return new ActivityPlayListInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_list_info is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/activity_play_list_local_0".equals(tag)) {
          return new ActivityPlayListLocalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_list_local is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/activity_privacy_setting_0".equals(tag)) {
          return new ActivityPrivacySettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_setting is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/activity_recharge_detail_0".equals(tag)) {
          return new ActivityRechargeDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_detail is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/activity_red_packet_detail_0".equals(tag)) {
          return new ActivityRedPacketDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_red_packet_detail is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/activity_red_packet_record_0".equals(tag)) {
          return new ActivityRedPacketRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_red_packet_record is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/activity_related_0".equals(tag)) {
          return new ActivityRelatedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_related is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/activity_reply_comments_0".equals(tag)) {
          return new ActivityReplyCommentsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_reply_comments is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/activity_report_0".equals(tag)) {
          return new ActivityReportBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/activity_room_announcement_0".equals(tag)) {
          return new ActivityRoomAnnouncementBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_announcement is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/activity_room_game_rank_0".equals(tag)) {
          return new ActivityRoomGameRankBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_game_rank is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/activity_room_list_by_tag_0".equals(tag)) {
          return new ActivityRoomListByTagBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_list_by_tag is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/activity_room_rank_0".equals(tag)) {
          return new ActivityRoomRankBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_rank is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/activity_room_water_reward_0".equals(tag)) {
          return new ActivityRoomWaterRewardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_water_reward is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/activity_search_room_0".equals(tag)) {
          return new ActivitySearchRoomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_room is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/activity_search_user_0".equals(tag)) {
          return new ActivitySearchUserBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_user is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/activity_select_language_0".equals(tag)) {
          return new ActivitySelectLanguageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_language is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/activity_settings_host_interaction_0".equals(tag)) {
          return new ActivitySettingsHostInteractionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings_host_interaction is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/activity_settings_tie_line_0".equals(tag)) {
          return new ActivitySettingsTieLineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings_tie_line is invalid. Received: " + tag);
      }
      // activity_splash at 75 expects the tag "layout/activity_splash_0". Only that exact text
      // leads to ActivitySplashBindingImpl.
      case 75: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/activity_test_0".equals(tag)) {
          return new ActivityTestBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/activity_top_notice_0".equals(tag)) {
          return new ActivityTopNoticeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_top_notice is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/activity_update_family_0".equals(tag)) {
          return new ActivityUpdateFamilyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_family is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/activity_user_binding_acount_0".equals(tag)) {
          return new ActivityUserBindingAcountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_binding_acount is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/activity_user_profile_0".equals(tag)) {
          return new ActivityUserProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      // common_dynamic_details_shared does not follow the activity_ naming, yet it uses the same
      // tag format of "layout/" plus name plus "_0".
      case 82: {
        if ("layout/common_dynamic_details_shared_0".equals(tag)) {
          return new CommonDynamicDetailsSharedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for common_dynamic_details_shared is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/dialog_anchor_restrictions_0".equals(tag)) {
          return new DialogAnchorRestrictionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_anchor_restrictions is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/dialog_center_layout_0".equals(tag)) {
          return new DialogCenterLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_center_layout is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/dialog_create_chat_group_0".equals(tag)) {
          return new DialogCreateChatGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_create_chat_group is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/dialog_daily_attendance_0".equals(tag)) {
          return new DialogDailyAttendanceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_daily_attendance is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/dialog_dis_connect_tie_line_0".equals(tag)) {
          return new DialogDisConnectTieLineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dis_connect_tie_line is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/dialog_exit_pk_0".equals(tag)) {
          return new DialogExitPkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exit_pk is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/dialog_family_online_0".equals(tag)) {
          return new DialogFamilyOnlineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_family_online is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/dialog_ferris_0".equals(tag)) {
          return new DialogFerrisBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ferris is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/dialog_ferris_rank_0".equals(tag)) {
          return new DialogFerrisRankBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ferris_rank is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/dialog_ferris_record_0".equals(tag)) {
          return new DialogFerrisRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ferris_record is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/dialog_ferris_result_0".equals(tag)) {
          return new DialogFerrisResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ferris_result is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/dialog_ferris_species_0".equals(tag)) {
          return new DialogFerrisSpeciesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ferris_species is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/dialog_first_game_reward_0".equals(tag)) {
          return new DialogFirstGameRewardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_first_game_reward is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/dialog_friend_invite_0".equals(tag)) {
          return new DialogFriendInviteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_friend_invite is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/dialog_game_coin_exchange_0".equals(tag)) {
          return new DialogGameCoinExchangeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_game_coin_exchange is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/dialog_game_mate_0".equals(tag)) {
          return new DialogGameMateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_game_mate is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/dialog_game_mode_0".equals(tag)) {
          return new DialogGameModeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_game_mode is invalid. Received: " + tag);
      }
      // Id 100 is the last case here, and 101 goes to buildGroupThree. An entry renumbered across
      // this edge in layoutIdCodes must also have its case moved between the two methods.
      case 100: {
        if ("layout/dialog_game_rewards_0".equals(tag)) {
          return new DialogGameRewardsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_game_rewards is invalid. Received: " + tag);
      }
    }
    // Not reached with the current table, since ids 51 to 100 are all listed above. A null would
    // go back unchanged through getDataBinder.
    return null;
  }

  /**
   * Builds bindings for local ids 101 to 150, the block where (id - 1) / 50 equals 2. It covers
   * the rest of the dialog_ layouts and the first fragment_ layouts, using the same tag check and
   * exception as the other builders.
   */
  private final ViewDataBinding buildGroupThree(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Cases 101 through 150 are all present, so every id routed here by getDataBinder has a case
    // in this switch.
    switch(localizedLayoutId) {
      // dialog_game_select at 101 is the first id of this block: (101 - 1) / 50 = 2.
      case 101: {
        if ("layout/dialog_game_select_0".equals(tag)) {
          return new DialogGameSelectBindingImpl(bindingComponent, view);
        }
        // The exception names the layout that was expected, here dialog_game_select, together with
        // the tag actually received. This lets a mismatch between an inflated view and the id
        // passed in be traced from the message alone.
        throw new IllegalArgumentException("The tag for dialog_game_select is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/dialog_game_settle_account_0".equals(tag)) {
          return new DialogGameSettleAccountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_game_settle_account is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/dialog_game_ticket_0".equals(tag)) {
          return new DialogGameTicketBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_game_ticket is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/dialog_game_win_0".equals(tag)) {
          return new DialogGameWinBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_game_win is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/dialog_initiate_pk_host_0".equals(tag)) {
          return new DialogInitiatePkHostBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_initiate_pk_host is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/dialog_lucky_0".equals(tag)) {
          return new DialogLuckyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_lucky is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/dialog_new_exchange_dressup_0".equals(tag)) {
          return new DialogNewExchangeDressupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_exchange_dressup is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/dialog_new_giving_dress_up_0".equals(tag)) {
          return new DialogNewGivingDressUpBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_giving_dress_up is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/dialog_new_recharge_reward_0".equals(tag)) {
          return new DialogNewRechargeRewardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_recharge_reward is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/dialog_noble_instructions_0".equals(tag)) {
          return new DialogNobleInstructionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_noble_instructions is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/dialog_noble_reward_new_0".equals(tag)) {
          return new DialogNobleRewardNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_noble_reward_new is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/dialog_pk_contribution_list_0".equals(tag)) {
          return new DialogPkContributionListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pk_contribution_list is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/dialog_play_list_del_0".equals(tag)) {
          return new DialogPlayListDelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_play_list_del is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/dialog_quit_pk_0".equals(tag)) {
          return new DialogQuitPkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_quit_pk is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/dialog_rank_room_0".equals(tag)) {
          return new DialogRankRoomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rank_room is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/dialog_rare_gift_bag_0".equals(tag)) {
          return new DialogRareGiftBagBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rare_gift_bag is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/dialog_red_packet_list_0".equals(tag)) {
          return new DialogRedPacketListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_red_packet_list is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/dialog_red_packet_no_0".equals(tag)) {
          return new DialogRedPacketNoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_red_packet_no is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/dialog_red_packet_open_0".equals(tag)) {
          return new DialogRedPacketOpenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_red_packet_open is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/dialog_regression_0".equals(tag)) {
          return new DialogRegressionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_regression is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/dialog_room_apply_up_mic_member_0".equals(tag)) {
          return new DialogRoomApplyUpMicMemberBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_apply_up_mic_member is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/dialog_room_common_0".equals(tag)) {
          return new DialogRoomCommonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_common is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/dialog_room_edit_read_packet_0".equals(tag)) {
          return new DialogRoomEditReadPacketBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_edit_read_packet is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/dialog_room_info_guest_0".equals(tag)) {
          return new DialogRoomInfoGuestBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_info_guest is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/dialog_room_info_main_0".equals(tag)) {
          return new DialogRoomInfoMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_info_main is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/dialog_room_jump_mic_0".equals(tag)) {
          return new DialogRoomJumpMicBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_jump_mic is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/dialog_room_member_0".equals(tag)) {
          return new DialogRoomMemberBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_member is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/dialog_room_model_0".equals(tag)) {
          return new DialogRoomModelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_model is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/dialog_room_online_0".equals(tag)) {
          return new DialogRoomOnlineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_online is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/dialog_room_play_list_menu_0".equals(tag)) {
          return new DialogRoomPlayListMenuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_play_list_menu is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/dialog_sale_0".equals(tag)) {
          return new DialogSaleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sale is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/dialog_select_game_model_0".equals(tag)) {
          return new DialogSelectGameModelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_game_model is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/dialog_tie_line_host_0".equals(tag)) {
          return new DialogTieLineHostBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tie_line_host is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/dialog_tie_line_other_0".equals(tag)) {
          return new DialogTieLineOtherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tie_line_other is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/dialog_two_button_bottom_0".equals(tag)) {
          return new DialogTwoButtonBottomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_two_button_bottom is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/dialog_up_mic_apply_mode_0".equals(tag)) {
          return new DialogUpMicApplyModeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_up_mic_apply_mode is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/dialog_up_mic_guide_0".equals(tag)) {
          return new DialogUpMicGuideBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_up_mic_guide is invalid. Received: " + tag);
      }
      // fragement_recharge maps to FragementRechargeBindingImpl with the tag
      // "layout/fragement_recharge_0". The name is used the same way in all three tables, so the
      // tag check succeeds for views inflated from that layout.
      case 138: {
        if ("layout/fragement_recharge_0".equals(tag)) {
          return new FragementRechargeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragement_recharge is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/fragment_apply_message_0".equals(tag)) {
          return new FragmentApplyMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_apply_message is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/fragment_charm_level_0".equals(tag)) {
          return new FragmentCharmLevelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_charm_level is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/fragment_explore_0".equals(tag)) {
          return new FragmentExploreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/fragment_family2_0".equals(tag)) {
          return new FragmentFamily2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_family2 is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/fragment_family_all_member_0".equals(tag)) {
          return new FragmentFamilyAllMemberBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_family_all_member is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/fragment_family_chat_room_0".equals(tag)) {
          return new FragmentFamilyChatRoomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_family_chat_room is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/fragment_family_main_0".equals(tag)) {
          return new FragmentFamilyMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_family_main is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/fragment_family_rank_list_0".equals(tag)) {
          return new FragmentFamilyRankListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_family_rank_list is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/fragment_family_time_0".equals(tag)) {
          return new FragmentFamilyTimeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_family_time is invalid. Received: " + tag);
      }
      // fragment_feed (148) expects "layout/fragment_feed_0", and fragment_feed_all (149) expects
      // "layout/fragment_feed_all_0". Because equals compares the whole text, the shorter tag does
      // not match the longer one.
      case 148: {
        if ("layout/fragment_feed_0".equals(tag)) {
          return new FragmentFeedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/fragment_feed_all_0".equals(tag)) {
          return new FragmentFeedAllBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed_all is invalid. Received: " + tag);
      }
      // Id 150 ends this block. fragment_feed_details_gift at 151 continues in buildGroupFour.
      case 150: {
        if ("layout/fragment_feed_details_comment_0".equals(tag)) {
          return new FragmentFeedDetailsCommentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed_details_comment is invalid. Received: " + tag);
      }
    }
    // The current table never reaches this null, because every id from 101 to 150 has a case
    // above.
    return null;
  }

  /**
   * Builds bindings for local ids 151 to 200, the block where (id - 1) / 50 equals 3. It covers
   * the remaining fragment_ layouts and the header, include and first item_ layouts, all checked
   * by exact tag text.
   */
  private final ViewDataBinding buildGroupFour(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Ids 151 to 200 each have a case, so a routed id always matches.
    switch(localizedLayoutId) {
      // Id 151 opens this block: (151 - 1) / 50 = 3.
      case 151: {
        if ("layout/fragment_feed_details_gift_0".equals(tag)) {
          return new FragmentFeedDetailsGiftBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed_details_gift is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/fragment_follow_and_join_0".equals(tag)) {
          return new FragmentFollowAndJoinBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_follow_and_join is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/fragment_game_mode_0".equals(tag)) {
          return new FragmentGameModeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_mode is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/fragment_game_profile_dialog_0".equals(tag)) {
          return new FragmentGameProfileDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_profile_dialog is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/fragment_gift_nomarl_0".equals(tag)) {
          return new FragmentGiftNomarlBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift_nomarl is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/fragment_head_plane_send_0".equals(tag)) {
          return new FragmentHeadPlaneSendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_head_plane_send is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/fragment_home_country_0".equals(tag)) {
          return new FragmentHomeCountryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_country is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/fragment_initiate_pk_0".equals(tag)) {
          return new FragmentInitiatePkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_initiate_pk is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/fragment_invite_0".equals(tag)) {
          return new FragmentInviteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/fragment_invite_conn_0".equals(tag)) {
          return new FragmentInviteConnBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_conn is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/fragment_main_friend_0".equals(tag)) {
          return new FragmentMainFriendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_friend is invalid. Received: " + tag);
      }
      // fragment_me at 162 requires "layout/fragment_me_0". A view tagged "layout/fragment_me_1_0"
      // would throw here even though that tag belongs to id 163.
      case 162: {
        if ("layout/fragment_me_0".equals(tag)) {
          return new FragmentMeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
      // For fragment_me_1 the layout's own _1 is followed by the _0 ending, which gives
      // "layout/fragment_me_1_0", and the class is FragmentMe1BindingImpl.
      case 163: {
        if ("layout/fragment_me_1_0".equals(tag)) {
          return new FragmentMe1BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me_1 is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/fragment_member_rank_family_0".equals(tag)) {
          return new FragmentMemberRankFamilyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_rank_family is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/fragment_moments_details_comments_0".equals(tag)) {
          return new FragmentMomentsDetailsCommentsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moments_details_comments is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/fragment_moments_details_praise_0".equals(tag)) {
          return new FragmentMomentsDetailsPraiseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moments_details_praise is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/fragment_new_head_pendant_0".equals(tag)) {
          return new FragmentNewHeadPendantBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_head_pendant is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/fragment_new_third_game_0".equals(tag)) {
          return new FragmentNewThirdGameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_third_game is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/fragment_noble_0".equals(tag)) {
          return new FragmentNobleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_noble is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/fragment_noble_info_0".equals(tag)) {
          return new FragmentNobleInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_noble_info is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/fragment_noble_new_0".equals(tag)) {
          return new FragmentNobleNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_noble_new is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/fragment_noble_power_list_0".equals(tag)) {
          return new FragmentNoblePowerListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_noble_power_list is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/fragment_noble_reward_0".equals(tag)) {
          return new FragmentNobleRewardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_noble_reward is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/fragment_normal_plane_send_0".equals(tag)) {
          return new FragmentNormalPlaneSendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_normal_plane_send is invalid. Received: " + tag);
      }
      // fragment_rank_2 likewise carries its digit into both the class name
      // FragmentRank2BindingImpl and the tag "layout/fragment_rank_2_0".
      case 175: {
        if ("layout/fragment_rank_2_0".equals(tag)) {
          return new FragmentRank2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rank_2 is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/fragment_rank_family_0".equals(tag)) {
          return new FragmentRankFamilyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rank_family is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/fragment_rank_king_0".equals(tag)) {
          return new FragmentRankKingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rank_king is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/fragment_ranks_0".equals(tag)) {
          return new FragmentRanksBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ranks is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/fragment_ranks_cp_daily_0".equals(tag)) {
          return new FragmentRanksCpDailyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ranks_cp_daily is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/fragment_ranks_rich_daily_0".equals(tag)) {
          return new FragmentRanksRichDailyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ranks_rich_daily is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/fragment_ranks_rich_daily_king_0".equals(tag)) {
          return new FragmentRanksRichDailyKingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ranks_rich_daily_king is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/fragment_ranks_room_daily_and_week_0".equals(tag)) {
          return new FragmentRanksRoomDailyAndWeekBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ranks_room_daily_and_week is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/fragment_red_packet_list_item_0".equals(tag)) {
          return new FragmentRedPacketListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_red_packet_list_item is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/fragment_red_receive_record_0".equals(tag)) {
          return new FragmentRedReceiveRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_red_receive_record is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/fragment_red_send_record_0".equals(tag)) {
          return new FragmentRedSendRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_red_send_record is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/fragment_related_0".equals(tag)) {
          return new FragmentRelatedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_related is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/fragment_rich_level_0".equals(tag)) {
          return new FragmentRichLevelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rich_level is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/fragment_room_lucky_rank_0".equals(tag)) {
          return new FragmentRoomLuckyRankBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_room_lucky_rank is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/fragment_room_mode_0".equals(tag)) {
          return new FragmentRoomModeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_room_mode is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/fragment_theme_0".equals(tag)) {
          return new FragmentThemeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_theme is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/fragment_user_glory_0".equals(tag)) {
          return new FragmentUserGloryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_glory is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/fragment_user_level_0".equals(tag)) {
          return new FragmentUserLevelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_level is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/fragment_user_profile_0".equals(tag)) {
          return new FragmentUserProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
      }
      // head_view_feed_all at 194 sorts before header_game_list_battle at 195. Each still has its
      // own tag and class.
      case 194: {
        if ("layout/head_view_feed_all_0".equals(tag)) {
          return new HeadViewFeedAllBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for head_view_feed_all is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/header_game_list_battle_0".equals(tag)) {
          return new HeaderGameListBattleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for header_game_list_battle is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/include_levels_0".equals(tag)) {
          return new IncludeLevelsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_levels is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/item_activity_active_info_0".equals(tag)) {
          return new ItemActivityActiveInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_active_info is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/item_apply_invite_header_0".equals(tag)) {
          return new ItemApplyInviteHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_apply_invite_header is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/item_apply_tie_line_0".equals(tag)) {
          return new ItemApplyTieLineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_apply_tie_line is invalid. Received: " + tag);
      }
      // Id 200 is the last case in this builder. Id 201 gives (201 - 1) / 50 = 4 and belongs to
      // buildGroupFive.
      case 200: {
        if ("layout/item_family_new_member_0".equals(tag)) {
          return new ItemFamilyNewMemberBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_family_new_member is invalid. Received: " + tag);
      }
    }
    // Unreached with the current table, because all ids from 151 to 200 have cases above.
    return null;
  }

  /**
   * Builds bindings for local ids 201 to 250, the block where (id - 1) / 50 equals 4. It covers
   * most item_ layouts, the layout_, pop_, recyclerview_, room_ and slice_ layouts, and the first
   * of the two view_ferris layouts. Case 237 differs from every other case: it wraps the single
   * root view in an array, because that binding class is built from views.
   */
  private final ViewDataBinding buildGroupFive(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Ids 201 to 250 are all present. Id 251 alone is left for buildGroupSix.
    switch(localizedLayoutId) {
      // item_family_rank at 201 opens this block: (201 - 1) / 50 = 4.
      case 201: {
        if ("layout/item_family_rank_0".equals(tag)) {
          return new ItemFamilyRankBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_family_rank is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/item_family_rank_search_0".equals(tag)) {
          return new ItemFamilyRankSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_family_rank_search is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/item_family_rank_top_0".equals(tag)) {
          return new ItemFamilyRankTopBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_family_rank_top is invalid. Received: " + tag);
      }
      // item_family_rank_top_2 expects "layout/item_family_rank_top_2_0" and builds
      // ItemFamilyRankTop2BindingImpl. Its neighbours at 203, 205 and 206 each reject this tag.
      case 204: {
        if ("layout/item_family_rank_top_2_0".equals(tag)) {
          return new ItemFamilyRankTop2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_family_rank_top_2 is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/item_family_rank_top_3_0".equals(tag)) {
          return new ItemFamilyRankTop3BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_family_rank_top_3 is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/item_family_rank_top_three_0".equals(tag)) {
          return new ItemFamilyRankTopThreeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_family_rank_top_three is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/item_ferris_bet_0".equals(tag)) {
          return new ItemFerrisBetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ferris_bet is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/item_ferris_result_bet_0".equals(tag)) {
          return new ItemFerrisResultBetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ferris_result_bet is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/item_ferris_species_0".equals(tag)) {
          return new ItemFerrisSpeciesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ferris_species is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/item_ferris_wheel_0".equals(tag)) {
          return new ItemFerrisWheelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ferris_wheel is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/item_ferris_win_record_0".equals(tag)) {
          return new ItemFerrisWinRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ferris_win_record is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/item_game_mode_0".equals(tag)) {
          return new ItemGameModeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_mode is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/item_game_select_on_0".equals(tag)) {
          return new ItemGameSelectOnBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_select_on is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/item_game_select_type_0".equals(tag)) {
          return new ItemGameSelectTypeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_select_type is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/item_game_settle_account_0".equals(tag)) {
          return new ItemGameSettleAccountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_settle_account is invalid. Received: " + tag);
      }
      // item_game_settle_account2 expects "layout/item_game_settle_account2_0", which differs from
      // the tag of id 215 only by the digit before _0.
      case 216: {
        if ("layout/item_game_settle_account2_0".equals(tag)) {
          return new ItemGameSettleAccount2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_settle_account2 is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/item_initiate_pk_0".equals(tag)) {
          return new ItemInitiatePkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_initiate_pk is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/item_level_rich_charm_0".equals(tag)) {
          return new ItemLevelRichCharmBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_level_rich_charm is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/item_noble_iv_0".equals(tag)) {
          return new ItemNobleIvBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_noble_iv is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/item_noble_rank_0".equals(tag)) {
          return new ItemNobleRankBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_noble_rank is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/item_online_friend_0".equals(tag)) {
          return new ItemOnlineFriendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_online_friend is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/item_pk_contribution_list_0".equals(tag)) {
          return new ItemPkContributionListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pk_contribution_list is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/item_pop_all_country_0".equals(tag)) {
          return new ItemPopAllCountryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pop_all_country is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/item_ranks_cp_daily_bottom_0".equals(tag)) {
          return new ItemRanksCpDailyBottomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ranks_cp_daily_bottom is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/item_ranks_rich_daily_bottom_0".equals(tag)) {
          return new ItemRanksRichDailyBottomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ranks_rich_daily_bottom is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/item_ranks_room_bottom_0".equals(tag)) {
          return new ItemRanksRoomBottomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ranks_room_bottom is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/item_ranks_room_top_layout_0".equals(tag)) {
          return new ItemRanksRoomTopLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ranks_room_top_layout is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/item_ranks_room_top_three_layout_0".equals(tag)) {
          return new ItemRanksRoomTopThreeLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ranks_room_top_three_layout is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/item_ranks_top_layout_0".equals(tag)) {
          return new ItemRanksTopLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ranks_top_layout is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/item_ranks_top_three_layout_0".equals(tag)) {
          return new ItemRanksTopThreeLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ranks_top_three_layout is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/item_red_packet_detail_0".equals(tag)) {
          return new ItemRedPacketDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_red_packet_detail is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/item_red_packet_record_0".equals(tag)) {
          return new ItemRedPacketRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_red_packet_record is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/item_room_model_0".equals(tag)) {
          return new ItemRoomModelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_room_model is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/layout_live_host_leave_0".equals(tag)) {
          return new LayoutLiveHostLeaveBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_host_leave is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/layout_recycler_fresh_0".equals(tag)) {
          return new LayoutRecyclerFreshBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_recycler_fresh is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/layout_video_live_pk_0".equals(tag)) {
          return new LayoutVideoLivePkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_live_pk is invalid. Received: " + tag);
      }
      // my_radio_botton accepts the same tag format as every other layout. Only the way its
      // binding is built differs.
      case 237: {
        if ("layout/my_radio_botton_0".equals(tag)) {
          // The single root view is wrapped in a one-element array, because this binding class is
          // built from an array of views. The multi-view getDataBinder passes the caller's array
          // to the same constructor instead.
          return new MyRadioBottonBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for my_radio_botton is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/pop_feed_all_country_0".equals(tag)) {
          return new PopFeedAllCountryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_feed_all_country is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/recyclerview_layout_rank_0".equals(tag)) {
          return new RecyclerviewLayoutRankBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_layout_rank is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/refresh_recyclerview_layout_0".equals(tag)) {
          return new RefreshRecyclerviewLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for refresh_recyclerview_layout is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/room_dialog_mic_menu_0".equals(tag)) {
          return new RoomDialogMicMenuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for room_dialog_mic_menu is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/room_dialog_owner_menu_0".equals(tag)) {
          return new RoomDialogOwnerMenuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for room_dialog_owner_menu is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/room_dialog_right_0".equals(tag)) {
          return new RoomDialogRightBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for room_dialog_right is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/room_item_right_banner_0".equals(tag)) {
          return new RoomItemRightBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for room_item_right_banner is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/room_item_right_week_star_0".equals(tag)) {
          return new RoomItemRightWeekStarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for room_item_right_week_star is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/room_item_room_apply_mic_0".equals(tag)) {
          return new RoomItemRoomApplyMicBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for room_item_room_apply_mic is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/room_item_room_member_0".equals(tag)) {
          return new RoomItemRoomMemberBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for room_item_room_member is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/room_item_room_online_0".equals(tag)) {
          return new RoomItemRoomOnlineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for room_item_room_online is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/slice_room_finger_guess_playing_0".equals(tag)) {
          return new SliceRoomFingerGuessPlayingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for slice_room_finger_guess_playing is invalid. Received: " + tag);
      }
      // view_ferris_rank_head at 250 is the last case in this builder: (250 - 1) / 50 = 4.
      case 250: {
        if ("layout/view_ferris_rank_head_0".equals(tag)) {
          return new ViewFerrisRankHeadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_ferris_rank_head is invalid. Received: " + tag);
      }
    }
    // Unreached with the current table, because every id from 201 to 250 has a case above.
    return null;
  }

  /**
   * Builds bindings for the single id left over after five blocks of fifty. Today that id is 251
   * alone. A layout appended as 252 to 300 would need its case here, because (id - 1) / 50 is
   * still 5 for those ids.
   */
  private final ViewDataBinding buildGroupSix(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Only case 251 exists. A positive id from 252 to 300 would reach this method and fall to the
    // null below.
    switch(localizedLayoutId) {
      // view_ferris_top at 251 is routed here because (251 - 1) / 50 = 5.
      case 251: {
        if ("layout/view_ferris_top_0".equals(tag)) {
          return new ViewFerrisTopBindingImpl(bindingComponent, view);
        }
        // The same rule holds as in every other builder: a known layout with a tag other than
        // "layout/view_ferris_top_0" throws rather than returning null.
        throw new IllegalArgumentException("The tag for view_ferris_top is invalid. Received: " + tag);
      }
    }
    // Reached only for an id of 252 or more in block five, and the current table has no such id.
    return null;
  }

  /**
   * Reports the mappers of five other modules. The data binding runtime can consult these, so
   * layouts compiled in those modules are still bound even though this mapper returns null for
   * their resource ids.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 5 equals the number of mappers added below, so the list does not
    // grow while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // Every call creates a fresh list with fresh mapper instances. The list order is the order of
    // these additions.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new com.fenmelor.room.DataBinderMapperImpl());
    result.add(new com.lee.module_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a numeric binding-property id into its name through BrNameLookup. That table is built on
   * the first call that touches it, because a nested class is initialized on first use.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so ids outside 0 to 11 give null. For
    // example, 4 gives "model", 0 gives "_all" and 12 gives null.
    String tmpVal = BrNameLookup.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Entry point for a single root view. It translates the resource id, checks the root tag, and
   * hands off to the builder for the id's block of fifty. An unknown resource id returns null
   * without looking at the view, so a layout owned by another module is neither rejected nor
   * tag-checked here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 when layoutId is absent, so 0 doubles as "not from this module".
    // For R.layout.activity_login it yields 40.
    int localizedLayoutId = layoutIdCodes.get(layoutId);
    // The test keeps unknown ids away from the view. Without it, the tag check below would throw
    // for an untagged view whose layout this mapper does not own.
    if(localizedLayoutId > 0) {
      // The tag is read only once the id is known to be local. The builders then compare it with
      // the exact text expected for that layout.
      final Object tag = view.getTag();
      // A known layout on an untagged view is a hard error, raised as a plain RuntimeException.
      // This differs from the IllegalArgumentException the builders throw for a tag that is
      // present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Local ids are dispatched in groups of 50.
      switch((localizedLayoutId - 1) / 50) {
        // Worked routing for block 0: local id 40 gives (40 - 1) / 50 = 0, so buildGroupOne
        // constructs ActivityLoginBindingImpl when the tag matches.
        case 0: {
          return buildGroupOne(bindingComponent, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100: for example, id 75 gives 74 / 50 = 1, and buildGroupTwo builds
        // ActivitySplashBindingImpl.
        case 1: {
          return buildGroupTwo(bindingComponent, view, localizedLayoutId, tag);
        }
        // Ids 101 to 150: for example, id 138 gives 137 / 50 = 2, and buildGroupThree builds
        // FragementRechargeBindingImpl.
        case 2: {
          return buildGroupThree(bindingComponent, view, localizedLayoutId, tag);
        }
        // Ids 151 to 200: for example, id 163 gives 162 / 50 = 3, and buildGroupFour builds
        // FragmentMe1BindingImpl.
        case 3: {
          return buildGroupFour(bindingComponent, view, localizedLayoutId, tag);
        }
        // Ids 201 to 250: for example, id 237 gives 236 / 50 = 4. That case wraps the view in a
        // one-element array before building MyRadioBottonBindingImpl.
        case 4: {
          return buildGroupFive(bindingComponent, view, localizedLayoutId, tag);
        }
        // Only id 251 lies beyond 250: 250 / 50 = 5, so buildGroupSix builds
        // ViewFerrisTopBindingImpl.
        case 5: {
          return buildGroupSix(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the resource id is not in layoutIdCodes. It would also be reached by a positive
    // id outside blocks 0 to 5, but the current table never produces one.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its layout resource id. It uses
   * InnerLayoutIdLookup, which is built the first time a non-null tag reaches it.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so such a call does not by itself cause the
    // map to be built. No null key is stored, so the answer would be 0 either way.
    if (tag == null) {
      return 0;
    }
    // Keys must match exactly, including the "layout/" prefix and the "_0" ending.
    // "layout/activity_login_0" maps to R.layout.activity_login, while "activity_login" or
    // "layout/activity_login_1" give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only after the null check, so a missing key yields 0 rather than a
    // NullPointerException. This 0 follows the same "not found" convention as layoutIdCodes.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for layouts whose binding spans several root views. Only the first view's tag is
   * examined, and only local id 237 has a case, so every other layout gets null from this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps the views[0] access
    // below within bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view method, so an unknown resource id returns null
    // without any tag being read.
    int localizedLayoutId = layoutIdCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read. The remaining elements go to the constructor without
      // being examined here.
      final Object tag = views[0].getTag();
      // Every known layout, not only 237, needs a non-null first tag here. A tagless first view
      // therefore throws even for a layout this method would otherwise answer with null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No block dispatch is needed because there is a single case, and every other local id falls
      // out of the switch to the null below. For example, activity_login (40) with a tagged first
      // view returns null.
      switch(localizedLayoutId) {
        case 237: {
          if ("layout/my_radio_botton_0".equals(tag)) {
            // The caller's array goes to the constructor as given. The single-view method instead
            // builds a one-element array for the same class.
            return new MyRadioBottonBindingImpl(bindingComponent, views);
          }
          // The tag check matches the single-view path for id 237: the same expected text and the
          // same exception message.
          throw new IllegalArgumentException("The tag for my_radio_botton is invalid. Received: " + tag);
        }
      }
    }
    // Returned for unknown resource ids and for every known layout other than my_radio_botton.
    return null;
  }

  /**
   * Holder for the property-name table. As a static nested class it is initialized on first
   * access, so the table is not built until convertBrIdToString first runs.
   */
  private static class BrNameLookup {
    /**
     * The capacity of 12 matches the twelve ids 0 to 11 stored below.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(12);

    static {
      // The names, "_all" included, are in ascending character order with consecutive ids, which
      // mirrors how the layout ids are numbered. Adding a name in the middle would shift every
      // later id by one.
      brNames.put(0, "_all");
      brNames.put(1, "bean");
      brNames.put(2, "code");
      brNames.put(3, "friendBean");
      brNames.put(4, "model");
      brNames.put(5, "nickName");
      brNames.put(6, "phoneCode");
      brNames.put(7, "phoneNum");
      brNames.put(8, "res");
      brNames.put(9, "statusModel");
      brNames.put(10, "uiHandler");
      brNames.put(11, "viewHolder");
    }
  }

  /**
   * Holder for the tag-to-resource map used by getLayoutId. Being a static nested class, it is
   * built on first access, unlike layoutIdCodes, which is filled as soon as the outer class is
   * initialized.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds one entry per layout, 251 in all. Each key is the same text that the matching builder
     * case compares the root tag against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(251);

    static {
      // Entries follow the same order as layoutIdCodes, so the nth key here belongs to local id n.
      // getLayoutId does not use that position; it maps tags straight to resource ids.
      sKeys.put("layout/activity_account_cancellation_0", R.layout.activity_account_cancellation);
      sKeys.put("layout/activity_active_create_0", R.layout.activity_active_create);
      sKeys.put("layout/activity_active_info_0", R.layout.activity_active_info);
      sKeys.put("layout/activity_app_notice_0", R.layout.activity_app_notice);
      sKeys.put("layout/activity_black_list_0", R.layout.activity_black_list);
      sKeys.put("layout/activity_chat_setting_0", R.layout.activity_chat_setting);
      sKeys.put("layout/activity_completion_0", R.layout.activity_completion);
      sKeys.put("layout/activity_create_family_0", R.layout.activity_create_family);
      sKeys.put("layout/activity_create_sud_game_0", R.layout.activity_create_sud_game);
      sKeys.put("layout/activity_dating_plane_0", R.layout.activity_dating_plane);
      sKeys.put("layout/activity_dating_plane_rule_0", R.layout.activity_dating_plane_rule);
      sKeys.put("layout/activity_diamond_exchange_0", R.layout.activity_diamond_exchange);
      sKeys.put("layout/activity_edit_input_0", R.layout.activity_edit_input);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_family_0", R.layout.activity_family);
      sKeys.put("layout/activity_family2_0", R.layout.activity_family2);
      sKeys.put("layout/activity_family_all_member_0", R.layout.activity_family_all_member);
      sKeys.put("layout/activity_family_apply_0", R.layout.activity_family_apply);
      sKeys.put("layout/activity_family_edit_0", R.layout.activity_family_edit);
      sKeys.put("layout/activity_family_manager_0", R.layout.activity_family_manager);
      sKeys.put("layout/activity_family_rank_0", R.layout.activity_family_rank);
      sKeys.put("layout/activity_family_search_0", R.layout.activity_family_search);
      sKeys.put("layout/activity_feed_detail_0", R.layout.activity_feed_detail);
      sKeys.put("layout/activity_feed_image_pic_pre_0", R.layout.activity_feed_image_pic_pre);
      sKeys.put("layout/activity_feed_send_0", R.layout.activity_feed_send);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_follow_and_history_0", R.layout.activity_follow_and_history);
      sKeys.put("layout/activity_friend_circle_detail_0", R.layout.activity_friend_circle_detail);
      sKeys.put("layout/activity_friend_create_0", R.layout.activity_friend_create);
      sKeys.put("layout/activity_friend_forwarding_0", R.layout.activity_friend_forwarding);
      sKeys.put("layout/activity_friend_message_0", R.layout.activity_friend_message);
      sKeys.put("layout/activity_friend_message_assistant_0", R.layout.activity_friend_message_assistant);
      sKeys.put("layout/activity_game_invite_0", R.layout.activity_game_invite);
      sKeys.put("layout/activity_game_room_0", R.layout.activity_game_room);
      sKeys.put("layout/activity_gold_coin_trade_recharge_0", R.layout.activity_gold_coin_trade_recharge);
      sKeys.put("layout/activity_host_agency_0", R.layout.activity_host_agency);
      sKeys.put("layout/activity_host_agency_complete_0", R.layout.activity_host_agency_complete);
      sKeys.put("layout/activity_invitation2_0", R.layout.activity_invitation2);
      sKeys.put("layout/activity_level_0", R.layout.activity_level);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_lucky_rule_0", R.layout.activity_lucky_rule);
      sKeys.put("layout/activity_medal_detail_0", R.layout.activity_medal_detail);
      sKeys.put("layout/activity_message_assistant_0", R.layout.activity_message_assistant);
      sKeys.put("layout/activity_message_notice_0", R.layout.activity_message_notice);
      sKeys.put("layout/activity_my_wallet_0", R.layout.activity_my_wallet);
      sKeys.put("layout/activity_new_dress_up_0", R.layout.activity_new_dress_up);
      sKeys.put("layout/activity_new_family_0", R.layout.activity_new_family);
      sKeys.put("layout/activity_new_my_dress_up_0", R.layout.activity_new_my_dress_up);
      sKeys.put("layout/activity_noble_0", R.layout.activity_noble);
      sKeys.put("layout/activity_noble_new_0", R.layout.activity_noble_new);
      sKeys.put("layout/activity_notfication_setting_0", R.layout.activity_notfication_setting);
      sKeys.put("layout/activity_photo_album_0", R.layout.activity_photo_album);
      sKeys.put("layout/activity_play_list_0", R.layout.activity_play_list);
      sKeys.put("layout/activity_play_list_create_0", R.layout.activity_play_list_create);
      sKeys.put("layout/activity_play_list_info_0", R.layout.activity_play_list_info);
      sKeys.put("layout/activity_play_list_local_0", R.layout.activity_play_list_local);
      sKeys.put("layout/activity_privacy_setting_0", R.layout.activity_privacy_setting);
      sKeys.put("layout/activity_recharge_detail_0", R.layout.activity_recharge_detail);
      sKeys.put("layout/activity_red_packet_detail_0", R.layout.activity_red_packet_detail);
      sKeys.put("layout/activity_red_packet_record_0", R.layout.activity_red_packet_record);
      sKeys.put("layout/activity_related_0", R.layout.activity_related);
      sKeys.put("layout/activity_reply_comments_0", R.layout.activity_reply_comments);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_room_announcement_0", R.layout.activity_room_announcement);
      sKeys.put("layout/activity_room_game_rank_0", R.layout.activity_room_game_rank);
      sKeys.put("layout/activity_room_list_by_tag_0", R.layout.activity_room_list_by_tag);
      sKeys.put("layout/activity_room_rank_0", R.layout.activity_room_rank);
      sKeys.put("layout/activity_room_water_reward_0", R.layout.activity_room_water_reward);
      sKeys.put("layout/activity_search_room_0", R.layout.activity_search_room);
      sKeys.put("layout/activity_search_user_0", R.layout.activity_search_user);
      sKeys.put("layout/activity_select_language_0", R.layout.activity_select_language);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_settings_host_interaction_0", R.layout.activity_settings_host_interaction);
      sKeys.put("layout/activity_settings_tie_line_0", R.layout.activity_settings_tie_line);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/activity_top_notice_0", R.layout.activity_top_notice);
      sKeys.put("layout/activity_update_family_0", R.layout.activity_update_family);
      sKeys.put("layout/activity_user_binding_acount_0", R.layout.activity_user_binding_acount);
      sKeys.put("layout/activity_user_profile_0", R.layout.activity_user_profile);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/common_dynamic_details_shared_0", R.layout.common_dynamic_details_shared);
      sKeys.put("layout/dialog_anchor_restrictions_0", R.layout.dialog_anchor_restrictions);
      sKeys.put("layout/dialog_center_layout_0", R.layout.dialog_center_layout);
      sKeys.put("layout/dialog_create_chat_group_0", R.layout.dialog_create_chat_group);
      sKeys.put("layout/dialog_daily_attendance_0", R.layout.dialog_daily_attendance);
      sKeys.put("layout/dialog_dis_connect_tie_line_0", R.layout.dialog_dis_connect_tie_line);
      sKeys.put("layout/dialog_exit_pk_0", R.layout.dialog_exit_pk);
      sKeys.put("layout/dialog_family_online_0", R.layout.dialog_family_online);
      sKeys.put("layout/dialog_ferris_0", R.layout.dialog_ferris);
      sKeys.put("layout/dialog_ferris_rank_0", R.layout.dialog_ferris_rank);
      sKeys.put("layout/dialog_ferris_record_0", R.layout.dialog_ferris_record);
      sKeys.put("layout/dialog_ferris_result_0", R.layout.dialog_ferris_result);
      sKeys.put("layout/dialog_ferris_species_0", R.layout.dialog_ferris_species);
      sKeys.put("layout/dialog_first_game_reward_0", R.layout.dialog_first_game_reward);
      sKeys.put("layout/dialog_friend_invite_0", R.layout.dialog_friend_invite);
      sKeys.put("layout/dialog_game_coin_exchange_0", R.layout.dialog_game_coin_exchange);
      sKeys.put("layout/dialog_game_mate_0", R.layout.dialog_game_mate);
      sKeys.put("layout/dialog_game_mode_0", R.layout.dialog_game_mode);
      sKeys.put("layout/dialog_game_rewards_0", R.layout.dialog_game_rewards);
      sKeys.put("layout/dialog_game_select_0", R.layout.dialog_game_select);
      sKeys.put("layout/dialog_game_settle_account_0", R.layout.dialog_game_settle_account);
      sKeys.put("layout/dialog_game_ticket_0", R.layout.dialog_game_ticket);
      sKeys.put("layout/dialog_game_win_0", R.layout.dialog_game_win);
      sKeys.put("layout/dialog_initiate_pk_host_0", R.layout.dialog_initiate_pk_host);
      sKeys.put("layout/dialog_lucky_0", R.layout.dialog_lucky);
      sKeys.put("layout/dialog_new_exchange_dressup_0", R.layout.dialog_new_exchange_dressup);
      sKeys.put("layout/dialog_new_giving_dress_up_0", R.layout.dialog_new_giving_dress_up);
      sKeys.put("layout/dialog_new_recharge_reward_0", R.layout.dialog_new_recharge_reward);
      sKeys.put("layout/dialog_noble_instructions_0", R.layout.dialog_noble_instructions);
      sKeys.put("layout/dialog_noble_reward_new_0", R.layout.dialog_noble_reward_new);
      sKeys.put("layout/dialog_pk_contribution_list_0", R.layout.dialog_pk_contribution_list);
      sKeys.put("layout/dialog_play_list_del_0", R.layout.dialog_play_list_del);
      sKeys.put("layout/dialog_quit_pk_0", R.layout.dialog_quit_pk);
      sKeys.put("layout/dialog_rank_room_0", R.layout.dialog_rank_room);
      sKeys.put("layout/dialog_rare_gift_bag_0", R.layout.dialog_rare_gift_bag);
      sKeys.put("layout/dialog_red_packet_list_0", R.layout.dialog_red_packet_list);
      sKeys.put("layout/dialog_red_packet_no_0", R.layout.dialog_red_packet_no);
      sKeys.put("layout/dialog_red_packet_open_0", R.layout.dialog_red_packet_open);
      sKeys.put("layout/dialog_regression_0", R.layout.dialog_regression);
      sKeys.put("layout/dialog_room_apply_up_mic_member_0", R.layout.dialog_room_apply_up_mic_member);
      sKeys.put("layout/dialog_room_common_0", R.layout.dialog_room_common);
      sKeys.put("layout/dialog_room_edit_read_packet_0", R.layout.dialog_room_edit_read_packet);
      sKeys.put("layout/dialog_room_info_guest_0", R.layout.dialog_room_info_guest);
      sKeys.put("layout/dialog_room_info_main_0", R.layout.dialog_room_info_main);
      sKeys.put("layout/dialog_room_jump_mic_0", R.layout.dialog_room_jump_mic);
      sKeys.put("layout/dialog_room_member_0", R.layout.dialog_room_member);
      sKeys.put("layout/dialog_room_model_0", R.layout.dialog_room_model);
      sKeys.put("layout/dialog_room_online_0", R.layout.dialog_room_online);
      sKeys.put("layout/dialog_room_play_list_menu_0", R.layout.dialog_room_play_list_menu);
      sKeys.put("layout/dialog_sale_0", R.layout.dialog_sale);
      sKeys.put("layout/dialog_select_game_model_0", R.layout.dialog_select_game_model);
      sKeys.put("layout/dialog_tie_line_host_0", R.layout.dialog_tie_line_host);
      sKeys.put("layout/dialog_tie_line_other_0", R.layout.dialog_tie_line_other);
      sKeys.put("layout/dialog_two_button_bottom_0", R.layout.dialog_two_button_bottom);
      sKeys.put("layout/dialog_up_mic_apply_mode_0", R.layout.dialog_up_mic_apply_mode);
      sKeys.put("layout/dialog_up_mic_guide_0", R.layout.dialog_up_mic_guide);
      sKeys.put("layout/fragement_recharge_0", R.layout.fragement_recharge);
      sKeys.put("layout/fragment_apply_message_0", R.layout.fragment_apply_message);
      sKeys.put("layout/fragment_charm_level_0", R.layout.fragment_charm_level);
      sKeys.put("layout/fragment_explore_0", R.layout.fragment_explore);
      sKeys.put("layout/fragment_family2_0", R.layout.fragment_family2);
      sKeys.put("layout/fragment_family_all_member_0", R.layout.fragment_family_all_member);
      sKeys.put("layout/fragment_family_chat_room_0", R.layout.fragment_family_chat_room);
      sKeys.put("layout/fragment_family_main_0", R.layout.fragment_family_main);
      sKeys.put("layout/fragment_family_rank_list_0", R.layout.fragment_family_rank_list);
      sKeys.put("layout/fragment_family_time_0", R.layout.fragment_family_time);
      sKeys.put("layout/fragment_feed_0", R.layout.fragment_feed);
      sKeys.put("layout/fragment_feed_all_0", R.layout.fragment_feed_all);
      sKeys.put("layout/fragment_feed_details_comment_0", R.layout.fragment_feed_details_comment);
      sKeys.put("layout/fragment_feed_details_gift_0", R.layout.fragment_feed_details_gift);
      sKeys.put("layout/fragment_follow_and_join_0", R.layout.fragment_follow_and_join);
      sKeys.put("layout/fragment_game_mode_0", R.layout.fragment_game_mode);
      sKeys.put("layout/fragment_game_profile_dialog_0", R.layout.fragment_game_profile_dialog);
      sKeys.put("layout/fragment_gift_nomarl_0", R.layout.fragment_gift_nomarl);
      sKeys.put("layout/fragment_head_plane_send_0", R.layout.fragment_head_plane_send);
      sKeys.put("layout/fragment_home_country_0", R.layout.fragment_home_country);
      sKeys.put("layout/fragment_initiate_pk_0", R.layout.fragment_initiate_pk);
      sKeys.put("layout/fragment_invite_0", R.layout.fragment_invite);
      sKeys.put("layout/fragment_invite_conn_0", R.layout.fragment_invite_conn);
      sKeys.put("layout/fragment_main_friend_0", R.layout.fragment_main_friend);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_me_1_0", R.layout.fragment_me_1);
      sKeys.put("layout/fragment_member_rank_family_0", R.layout.fragment_member_rank_family);
      sKeys.put("layout/fragment_moments_details_comments_0", R.layout.fragment_moments_details_comments);
      sKeys.put("layout/fragment_moments_details_praise_0", R.layout.fragment_moments_details_praise);
      sKeys.put("layout/fragment_new_head_pendant_0", R.layout.fragment_new_head_pendant);
      sKeys.put("layout/fragment_new_third_game_0", R.layout.fragment_new_third_game);
      sKeys.put("layout/fragment_noble_0", R.layout.fragment_noble);
      sKeys.put("layout/fragment_noble_info_0", R.layout.fragment_noble_info);
      sKeys.put("layout/fragment_noble_new_0", R.layout.fragment_noble_new);
      sKeys.put("layout/fragment_noble_power_list_0", R.layout.fragment_noble_power_list);
      sKeys.put("layout/fragment_noble_reward_0", R.layout.fragment_noble_reward);
      sKeys.put("layout/fragment_normal_plane_send_0", R.layout.fragment_normal_plane_send);
      sKeys.put("layout/fragment_rank_2_0", R.layout.fragment_rank_2);
      sKeys.put("layout/fragment_rank_family_0", R.layout.fragment_rank_family);
      sKeys.put("layout/fragment_rank_king_0", R.layout.fragment_rank_king);
      sKeys.put("layout/fragment_ranks_0", R.layout.fragment_ranks);
      sKeys.put("layout/fragment_ranks_cp_daily_0", R.layout.fragment_ranks_cp_daily);
      sKeys.put("layout/fragment_ranks_rich_daily_0", R.layout.fragment_ranks_rich_daily);
      sKeys.put("layout/fragment_ranks_rich_daily_king_0", R.layout.fragment_ranks_rich_daily_king);
      sKeys.put("layout/fragment_ranks_room_daily_and_week_0", R.layout.fragment_ranks_room_daily_and_week);
      sKeys.put("layout/fragment_red_packet_list_item_0", R.layout.fragment_red_packet_list_item);
      sKeys.put("layout/fragment_red_receive_record_0", R.layout.fragment_red_receive_record);
      sKeys.put("layout/fragment_red_send_record_0", R.layout.fragment_red_send_record);
      sKeys.put("layout/fragment_related_0", R.layout.fragment_related);
      sKeys.put("layout/fragment_rich_level_0", R.layout.fragment_rich_level);
      sKeys.put("layout/fragment_room_lucky_rank_0", R.layout.fragment_room_lucky_rank);
      sKeys.put("layout/fragment_room_mode_0", R.layout.fragment_room_mode);
      sKeys.put("layout/fragment_theme_0", R.layout.fragment_theme);
      sKeys.put("layout/fragment_user_glory_0", R.layout.fragment_user_glory);
      sKeys.put("layout/fragment_user_level_0", R.layout.fragment_user_level);
      sKeys.put("layout/fragment_user_profile_0", R.layout.fragment_user_profile);
      sKeys.put("layout/head_view_feed_all_0", R.layout.head_view_feed_all);
      sKeys.put("layout/header_game_list_battle_0", R.layout.header_game_list_battle);
      sKeys.put("layout/include_levels_0", R.layout.include_levels);
      sKeys.put("layout/item_activity_active_info_0", R.layout.item_activity_active_info);
      sKeys.put("layout/item_apply_invite_header_0", R.layout.item_apply_invite_header);
      sKeys.put("layout/item_apply_tie_line_0", R.layout.item_apply_tie_line);
      sKeys.put("layout/item_family_new_member_0", R.layout.item_family_new_member);
      sKeys.put("layout/item_family_rank_0", R.layout.item_family_rank);
      sKeys.put("layout/item_family_rank_search_0", R.layout.item_family_rank_search);
      sKeys.put("layout/item_family_rank_top_0", R.layout.item_family_rank_top);
      sKeys.put("layout/item_family_rank_top_2_0", R.layout.item_family_rank_top_2);
      sKeys.put("layout/item_family_rank_top_3_0", R.layout.item_family_rank_top_3);
      sKeys.put("layout/item_family_rank_top_three_0", R.layout.item_family_rank_top_three);
      sKeys.put("layout/item_ferris_bet_0", R.layout.item_ferris_bet);
      sKeys.put("layout/item_ferris_result_bet_0", R.layout.item_ferris_result_bet);
      sKeys.put("layout/item_ferris_species_0", R.layout.item_ferris_species);
      sKeys.put("layout/item_ferris_wheel_0", R.layout.item_ferris_wheel);
      sKeys.put("layout/item_ferris_win_record_0", R.layout.item_ferris_win_record);
      sKeys.put("layout/item_game_mode_0", R.layout.item_game_mode);
      sKeys.put("layout/item_game_select_on_0", R.layout.item_game_select_on);
      sKeys.put("layout/item_game_select_type_0", R.layout.item_game_select_type);
      sKeys.put("layout/item_game_settle_account_0", R.layout.item_game_settle_account);
      sKeys.put("layout/item_game_settle_account2_0", R.layout.item_game_settle_account2);
      sKeys.put("layout/item_initiate_pk_0", R.layout.item_initiate_pk);
      sKeys.put("layout/item_level_rich_charm_0", R.layout.item_level_rich_charm);
      sKeys.put("layout/item_noble_iv_0", R.layout.item_noble_iv);
      sKeys.put("layout/item_noble_rank_0", R.layout.item_noble_rank);
      sKeys.put("layout/item_online_friend_0", R.layout.item_online_friend);
      sKeys.put("layout/item_pk_contribution_list_0", R.layout.item_pk_contribution_list);
      sKeys.put("layout/item_pop_all_country_0", R.layout.item_pop_all_country);
      sKeys.put("layout/item_ranks_cp_daily_bottom_0", R.layout.item_ranks_cp_daily_bottom);
      sKeys.put("layout/item_ranks_rich_daily_bottom_0", R.layout.item_ranks_rich_daily_bottom);
      sKeys.put("layout/item_ranks_room_bottom_0", R.layout.item_ranks_room_bottom);
      sKeys.put("layout/item_ranks_room_top_layout_0", R.layout.item_ranks_room_top_layout);
      sKeys.put("layout/item_ranks_room_top_three_layout_0", R.layout.item_ranks_room_top_three_layout);
      sKeys.put("layout/item_ranks_top_layout_0", R.layout.item_ranks_top_layout);
      sKeys.put("layout/item_ranks_top_three_layout_0", R.layout.item_ranks_top_three_layout);
      sKeys.put("layout/item_red_packet_detail_0", R.layout.item_red_packet_detail);
      sKeys.put("layout/item_red_packet_record_0", R.layout.item_red_packet_record);
      sKeys.put("layout/item_room_model_0", R.layout.item_room_model);
      sKeys.put("layout/layout_live_host_leave_0", R.layout.layout_live_host_leave);
      sKeys.put("layout/layout_recycler_fresh_0", R.layout.layout_recycler_fresh);
      sKeys.put("layout/layout_video_live_pk_0", R.layout.layout_video_live_pk);
      // my_radio_botton resolves here like every other layout. Its multi-view difference matters
      // only when its binding is built.
      sKeys.put("layout/my_radio_botton_0", R.layout.my_radio_botton);
      sKeys.put("layout/pop_feed_all_country_0", R.layout.pop_feed_all_country);
      sKeys.put("layout/recyclerview_layout_rank_0", R.layout.recyclerview_layout_rank);
      sKeys.put("layout/refresh_recyclerview_layout_0", R.layout.refresh_recyclerview_layout);
      sKeys.put("layout/room_dialog_mic_menu_0", R.layout.room_dialog_mic_menu);
      sKeys.put("layout/room_dialog_owner_menu_0", R.layout.room_dialog_owner_menu);
      sKeys.put("layout/room_dialog_right_0", R.layout.room_dialog_right);
      sKeys.put("layout/room_item_right_banner_0", R.layout.room_item_right_banner);
      sKeys.put("layout/room_item_right_week_star_0", R.layout.room_item_right_week_star);
      sKeys.put("layout/room_item_room_apply_mic_0", R.layout.room_item_room_apply_mic);
      sKeys.put("layout/room_item_room_member_0", R.layout.room_item_room_member);
      sKeys.put("layout/room_item_room_online_0", R.layout.room_item_room_online);
      sKeys.put("layout/slice_room_finger_guess_playing_0", R.layout.slice_room_finger_guess_playing);
      sKeys.put("layout/view_ferris_rank_head_0", R.layout.view_ferris_rank_head);
      // The last key, for view_ferris_top, belongs to local id 251. A layout listed in
      // layoutIdCodes and given a builder case but missing here would still bind, but getLayoutId
      // would return 0 for its tag.
      sKeys.put("layout/view_ferris_top_0", R.layout.view_ferris_top);
    }
  }
}
