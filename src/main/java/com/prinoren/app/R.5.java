package com.prinoren.app;

/**
 * Resource ID constants. The nested layout class holds the layout resource
 * IDs for the activity, chat, dialog, fragment, item and popup layouts.
 */
public final class R {

  public final static class layout {
    public static int activity_group_chat_search = 2131493030;

    public static int activity_group_code = 2131493031;

    public static int activity_group_complain = 2131493032;

    public static int activity_group_examine = 2131493033;

    public static int activity_group_manage = 2131493034;

    public static int activity_group_member = 2131493035;

    public static int activity_group_nick_name = 2131493036;

    public static int activity_group_notice = 2131493037;

    public static int activity_group_payee = 2131493038;

    public static int activity_group_set = 2131493039;

    public static int activity_guidance = 2131493040;

    public static int activity_head = 2131493041;

    public static int activity_help_center = 2131493042;

    public static int activity_integral = 2131493046;

    public static int activity_invitation = 2131493047;

    public static int activity_invite_detail = 2131493048;

    public static int activity_join_group = 2131493049;

    public static int activity_k_line = 2131493050;

    public static int activity_k_line_full = 2131493051;

    public static int activity_lab = 2131493052;

    public static int activity_login = 2131493053;

    public static int activity_lucky_draw = 2131493054;

    public static int activity_main = 2131493055;

    public static int activity_manage_face = 2131493057;

    public static int activity_market_warning = 2131493058;

    public static int activity_merchant = 2131493060;

    public static int activity_modify = 2131493061;

    public static int activity_new_base = 2131493062;

    public static int activity_news_letter_detail = 2131493063;

    public static int activity_normal_attest = 2131493064;

    public static int activity_notify = 2131493065;

    public static int activity_oauth = 2131493066;

    public static int activity_only_receive = 2131493067;

    public static int activity_open_gift = 2131493068;

    public static int activity_optional_transaction = 2131493069;

    public static int activity_order = 2131493070;

    public static int activity_order_detail = 2131493071;

    public static int activity_pay_detail = 2131493072;

    public static int activity_pay_index = 2131493073;

    public static int activity_pay_password_state = 2131493074;

    public static int activity_pay_quantity = 2131493075;

    public static int activity_pay_record = 2131493076;

    public static int activity_payment = 2131493077;

    public static int activity_payment_method = 2131493078;

    public static int activity_pin_message = 2131493079;

    public static int activity_place_ad = 2131493080;

    public static int activity_plate_detail = 2131493081;

    public static int activity_position_detail = 2131493082;

    public static int activity_post_dynamic = 2131493083;

    public static int activity_prezzie_code = 2131493085;

    public static int activity_prezzie_order = 2131493086;

    public static int activity_prezzie_record = 2131493087;

    public static int activity_prezzie_use = 2131493088;

    public static int activity_private_chat = 2131493089;

    public static int activity_private_request = 2131493090;

    public static int activity_prompt = 2131493091;

    public static int activity_public_chat = 2131493092;

    public static int activity_qr_code = 2131493093;

    public static int activity_quick_transaction = 2131493094;

    public static int activity_rebate_link = 2131493095;

    public static int activity_receive_background = 2131493096;

    public static int activity_receive_success = 2131493097;

    public static int activity_record_detail = 2131493098;

    public static int activity_register = 2131493099;

    public static int activity_report_dynamic = 2131493100;

    public static int activity_safe = 2131493101;

    public static int activity_safe_state = 2131493102;

    public static int activity_safe_tip = 2131493103;

    public static int activity_scan = 2131493104;

    public static int activity_scan_login = 2131493105;

    public static int activity_scan_pay = 2131493106;

    public static int activity_search = 2131493107;

    public static int activity_select_friend = 2131493108;

    public static int activity_self_share = 2131493109;

    public static int activity_sell = 2131493110;

    public static int activity_send_gift = 2131493111;

    public static int activity_set_deal_password = 2131493112;

    public static int activity_set_language = 2131493113;

    public static int activity_set_password = 2131493114;

    public static int activity_setting = 2131493115;

    public static int activity_show_group = 2131493116;

    public static int activity_show_min_type = 2131493117;

    public static int activity_single_community_search = 2131493118;

    public static int activity_splash = 2131493119;

    public static int activity_swap_interval = 2131493120;

    public static int activity_swap_kline = 2131493121;

    public static int activity_tag = 2131493122;

    public static int activity_tag_detail = 2131493123;

    public static int activity_topic_tag = 2131493124;

    public static int activity_transfer = 2131493125;

    public static int activity_user_data = 2131493126;

    public static int activity_user_detail = 2131493127;

    public static int activity_version = 2131493128;

    public static int activity_web = 2131493129;

    public static int activity_web_gift = 2131493130;

    public static int activity_web_service = 2131493131;

    public static int activity_web_view = 2131493132;

    public static int activity_withdraw = 2131493133;

    public static int activity_withdraw_tip = 2131493134;

    public static int chat_frag_face = 2131493153;

    public static int chat_item_call_left = 2131493154;

    public static int chat_item_call_right = 2131493155;

    public static int chat_item_d_app_left = 2131493156;

    public static int chat_item_d_app_right = 2131493157;

    public static int chat_item_document_left = 2131493158;

    public static int chat_item_document_right = 2131493159;

    public static int chat_item_face = 2131493160;

    public static int chat_item_link_left = 2131493161;

    public static int chat_item_link_right = 2131493162;

    public static int chat_item_list_coin_info = 2131493163;

    public static int chat_item_list_combine_forward_left = 2131493164;

    public static int chat_item_list_combine_forward_right = 2131493165;

    public static int chat_item_list_left = 2131493166;

    public static int chat_item_list_right = 2131493167;

    public static int chat_item_list_share_article = 2131493168;

    public static int chat_item_list_share_community = 2131493169;

    public static int chat_item_list_share_group = 2131493170;

    public static int chat_item_list_tips = 2131493171;

    public static int chat_item_list_voice_left = 2131493172;

    public static int chat_item_list_voice_right = 2131493173;

    public static int chat_item_placeholder_document = 2131493174;

    public static int chat_item_placeholder_image = 2131493175;

    public static int chat_item_placeholder_text = 2131493176;

    public static int chat_item_placeholder_video = 2131493177;

    public static int chat_item_placeholder_voice = 2131493178;

    public static int chat_item_prezzie_left = 2131493179;

    public static int chat_item_prezzie_right = 2131493180;

    public static int chat_item_red_packet_left = 2131493181;

    public static int chat_item_red_packet_right = 2131493182;

    public static int chat_item_sticker_left = 2131493183;

    public static int chat_item_sticker_right = 2131493184;

    public static int chat_item_transfer_left = 2131493185;

    public static int chat_item_transfer_right = 2131493186;

    public static int chat_item_video_left = 2131493187;

    public static int chat_item_video_right = 2131493188;

    public static int chat_keyboard = 2131493189;

    public static int code_viewer = 2131493191;

    public static int community_option_layout = 2131493193;

    public static int community_share = 2131493194;

    public static int community_share_save = 2131493195;

    public static int custom_attach_popup = 2131493198;

    public static int dialog_filter_ad = 2131493218;

    public static int dialog_financial_income_share = 2131493219;

    public static int dialog_financial_reserve = 2131493220;

    public static int dialog_invite_share = 2131493222;

    public static int dialog_list_income_share = 2131493223;

    public static int dialog_login = 2131493224;

    public static int dialog_order = 2131493225;

    public static int dialog_order_detail = 2131493226;

    public static int dialog_select_ad = 2131493228;

    public static int dialog_select_payment = 2131493231;

    public static int entrust_drawer_layout_header = 2131493237;

    public static int float_chat = 2131493240;

    public static int float_community = 2131493241;

    public static int float_finance = 2131493242;

    public static int forward_detail_combine_forward = 2131493243;

    public static int forward_detail_image = 2131493244;

    public static int forward_detail_single_forward = 2131493245;

    public static int forward_detail_strip = 2131493246;

    public static int forward_detail_text = 2131493247;

    public static int forward_detail_video = 2131493248;

    public static int fragment_article = 2131493249;

    public static int fragment_asset = 2131493250;

    public static int fragment_asset_detail = 2131493251;

    public static int fragment_asset_record = 2131493252;

    public static int fragment_asset_total = 2131493253;

    public static int fragment_bank_pay = 2131493254;

    public static int fragment_cash_pay = 2131493257;

    public static int fragment_chain_withdraw = 2131493258;

    public static int fragment_chat = 2131493259;

    public static int fragment_chat_function = 2131493260;

    public static int fragment_cn_mobile_pay = 2131493261;

    public static int fragment_coin = 2131493262;

    public static int fragment_communication = 2131493263;

    public static int fragment_community = 2131493264;

    public static int fragment_community_user = 2131493265;

    public static int fragment_contract = 2131493267;

    public static int fragment_contract_account = 2131493268;

    public static int fragment_contract_drawer = 2131493269;

    public static int fragment_contract_entrust = 2131493270;

    public static int fragment_contract_history = 2131493271;

    public static int fragment_contract_list = 2131493272;

    public static int fragment_contract_market = 2131493273;

    public static int fragment_contract_rebate = 2131493274;

    public static int fragment_contract_record = 2131493275;

    public static int fragment_emergency_contact = 2131493276;

    public static int fragment_face = 2131493277;

    public static int fragment_face_button = 2131493278;

    public static int fragment_financial_product_detail = 2131493279;

    public static int fragment_foreign_moblie_pay = 2131493280;

    public static int fragment_friend = 2131493281;

    public static int fragment_fund_account = 2131493282;

    public static int fragment_gift = 2131493283;

    public static int fragment_gift_turnover = 2131493284;

    public static int fragment_group_preezie = 2131493285;

    public static int fragment_historical_performance = 2131493286;

    public static int fragment_income_detail = 2131493287;

    public static int fragment_income_performance = 2131493288;

    public static int fragment_index = 2131493289;

    public static int fragment_info = 2131493290;

    public static int fragment_k_entrust = 2131493291;

    public static int fragment_k_line_article = 2131493292;

    public static int fragment_k_line_community = 2131493293;

    public static int fragment_k_line_data = 2131493294;

    public static int fragment_k_line_discuss = 2131493295;

    public static int fragment_k_line_news = 2131493296;

    public static int fragment_k_line_summary = 2131493297;

    public static int fragment_k_trade = 2131493298;

    public static int fragment_market = 2131493299;

    public static int fragment_market_place = 2131493300;

    public static int fragment_news_letter = 2131493304;

    public static int fragment_non_emergency_contact = 2131493305;

    public static int fragment_pay_deposit_record = 2131493306;

    public static int fragment_pay_record = 2131493307;

    public static int fragment_plate = 2131493308;

    public static int fragment_prezzie_finish = 2131493310;

    public static int fragment_prezzie_mine = 2131493311;

    public static int fragment_prezzie_receive = 2131493312;

    public static int fragment_prezzie_record = 2131493313;

    public static int fragment_private_letter = 2131493314;

    public static int fragment_private_prezzie = 2131493315;

    public static int fragment_product = 2131493316;

    public static int fragment_receive_gift = 2131493317;

    public static int fragment_receive_gift_record = 2131493318;

    public static int fragment_recommend_post = 2131493319;

    public static int fragment_search_friend = 2131493320;

    public static int fragment_send_gift = 2131493321;

    public static int fragment_send_gift_record = 2131493322;

    public static int fragment_spot = 2131493324;

    public static int fragment_spot_drawer = 2131493325;

    public static int fragment_spot_rebate = 2131493326;

    public static int fragment_swap_analysis = 2131493327;

    public static int fragment_swap_info = 2131493328;

    public static int fragment_swap_pool = 2131493329;

    public static int fragment_swap_pool_change = 2131493330;

    public static int fragment_swap_trade = 2131493331;

    public static int fragment_swap_trade_data = 2131493332;

    public static int fragment_task = 2131493333;

    public static int fragment_tip = 2131493334;

    public static int fragment_trade = 2131493335;

    public static int fragment_web_gift_play = 2131493336;

    public static int fragment_web_gift_reward = 2131493337;

    public static int fragment_web_withdraw = 2131493338;

    public static int friend_footer = 2131493339;

    public static int guide = 2131493340;

    public static int guide_buy = 2131493341;

    public static int guide_optional = 2131493342;

    public static int guide_order_one = 2131493343;

    public static int guide_order_two = 2131493344;

    public static int guide_quick_one = 2131493345;

    public static int guide_quick_two = 2131493346;

    public static int head_view = 2131493347;

    public static int index_drawer = 2131493360;

    public static int index_icon_category = 2131493361;

    public static int invite_poster = 2131493362;

    public static int item_account_type = 2131493364;

    public static int item_activity_tab = 2131493365;

    public static int item_ad_view = 2131493366;

    public static int item_add_face = 2131493367;

    public static int item_add_payment_h = 2131493368;

    public static int item_add_payment_v = 2131493369;

    public static int item_address = 2131493370;

    public static int item_advert_view = 2131493371;

    public static int item_announcenment = 2131493373;

    public static int item_article_news = 2131493374;

    public static int item_article_type = 2131493375;

    public static int item_asset_account = 2131493376;

    public static int item_asset_analysis_share = 2131493377;

    public static int item_asset_record = 2131493378;

    public static int item_assets_market = 2131493379;

    public static int item_at = 2131493380;

    public static int item_attach_list_popup = 2131493381;

    public static int item_bubble_rule = 2131493387;

    public static int item_buy_pay = 2131493388;

    public static int item_cash_flow = 2131493389;

    public static int item_chat = 2131493390;

    public static int item_chat_function = 2131493391;

    public static int item_chat_image = 2131493392;

    public static int item_chat_menu = 2131493393;

    public static int item_chat_prezzie = 2131493394;

    public static int item_chat_record = 2131493395;

    public static int item_chat_user = 2131493396;

    public static int item_chat_user_shimmer = 2131493397;

    public static int item_check_type = 2131493398;

    public static int item_coin = 2131493399;

    public static int item_coin_tab = 2131493400;

    public static int item_comment = 2131493401;

    public static int item_committee = 2131493402;

    public static int item_communit_vote = 2131493403;

    public static int item_community_message = 2131493404;

    public static int item_community_option = 2131493405;

    public static int item_community_photo = 2131493406;

    public static int item_community_post = 2131493407;

    public static int item_community_post_category = 2131493408;

    public static int item_community_post_photo = 2131493409;

    public static int item_community_search = 2131493410;

    public static int item_community_transfer_record = 2131493411;

    public static int item_community_user_label = 2131493412;

    public static int item_contract = 2131493413;

    public static int item_contract_asset = 2131493414;

    public static int item_contract_entrust = 2131493415;

    public static int item_contract_entrust_detail = 2131493416;

    public static int item_contract_market = 2131493417;

    public static int item_contract_position = 2131493418;

    public static int item_contract_rebate = 2131493419;

    public static int item_contract_rebate_detail = 2131493420;

    public static int item_convert_coin = 2131493421;

    public static int item_cotnract_trade = 2131493422;

    public static int item_country = 2131493423;

    public static int item_current_entrust = 2131493424;

    public static int item_default_market = 2131493425;

    public static int item_draw = 2131493426;

    public static int item_dynamic_vote = 2131493427;

    public static int item_emergency_contact_time = 2131493428;

    public static int item_entrust_detail = 2131493429;

    public static int item_entrust_record = 2131493430;

    public static int item_estimated_income = 2131493431;

    public static int item_exchange_unit = 2131493432;

    public static int item_face = 2131493433;

    public static int item_face_tab = 2131493434;

    public static int item_fan_or_follow = 2131493435;

    public static int item_favorite_edit = 2131493436;

    public static int item_file = 2131493437;

    public static int item_financial_assets_type = 2131493438;

    public static int item_financial_position = 2131493439;

    public static int item_financial_product = 2131493440;

    public static int item_financial_record = 2131493441;

    public static int item_flash_coin = 2131493442;

    public static int item_flash_record = 2131493443;

    public static int item_friend_content = 2131493444;

    public static int item_friend_detail = 2131493445;

    public static int item_friend_title = 2131493446;

    public static int item_fund_coin = 2131493447;

    public static int item_gift = 2131493448;

    public static int item_gift_background = 2131493449;

    public static int item_gift_coin = 2131493450;

    public static int item_gift_detail = 2131493451;

    public static int item_gift_finance = 2131493452;

    public static int item_gift_record = 2131493453;

    public static int item_gift_rule = 2131493454;

    public static int item_gift_turnover = 2131493455;

    public static int item_group = 2131493456;

    public static int item_group_delete_member = 2131493457;

    public static int item_group_examine = 2131493458;

    public static int item_group_manager = 2131493459;

    public static int item_group_payee = 2131493460;

    public static int item_group_user = 2131493461;

    public static int item_help_center = 2131493462;

    public static int item_history_transaction = 2131493463;

    public static int item_hot_topic = 2131493464;

    public static int item_image_viewer = 2131493466;

    public static int item_in_comment = 2131493467;

    public static int item_income_detail = 2131493468;

    public static int item_index_market = 2131493469;

    public static int item_information = 2131493470;

    public static int item_interval_tab = 2131493471;

    public static int item_invite_code_detail = 2131493472;

    public static int item_invite_link = 2131493473;

    public static int item_k_tab_time = 2131493474;

    public static int item_k_trade = 2131493475;

    public static int item_keyboard_number = 2131493476;

    public static int item_kline_market = 2131493477;

    public static int item_lab = 2131493478;

    public static int item_language = 2131493479;

    public static int item_level = 2131493480;

    public static int item_long_click_menu = 2131493481;

    public static int item_lottery_invite = 2131493482;

    public static int item_lottery_task = 2131493483;

    public static int item_main_menu = 2131493484;

    public static int item_main_net = 2131493485;

    public static int item_market_ad = 2131493486;

    public static int item_market_warning = 2131493487;

    public static int item_media = 2131493489;

    public static int item_merchant_ad = 2131493490;

    public static int item_more_chain = 2131493491;

    public static int item_my_ad = 2131493492;

    public static int item_nft = 2131493493;

    public static int item_notice = 2131493494;

    public static int item_order = 2131493495;

    public static int item_orders = 2131493496;

    public static int item_pay_coin = 2131493497;

    public static int item_pay_icon = 2131493498;

    public static int item_pay_record = 2131493499;

    public static int item_payment_bind = 2131493500;

    public static int item_payment_un_bind = 2131493501;

    public static int item_pin_message = 2131493503;

    public static int item_place_ad_pay = 2131493504;

    public static int item_plate = 2131493505;

    public static int item_plate_tab = 2131493506;

    public static int item_poster = 2131493507;

    public static int item_prezzie_detail = 2131493508;

    public static int item_prezzie_record = 2131493509;

    public static int item_prezzie_winner = 2131493510;

    public static int item_private_request = 2131493511;

    public static int item_quick_news = 2131493512;

    public static int item_quote = 2131493513;

    public static int item_quote_tab = 2131493514;

    public static int item_rebate_rate = 2131493515;

    public static int item_rebate_record = 2131493516;

    public static int item_recent_chat = 2131493517;

    public static int item_recommend_coin = 2131493518;

    public static int item_report_reason = 2131493519;

    public static int item_reward_record = 2131493520;

    public static int item_search_coin = 2131493521;

    public static int item_search_function = 2131493522;

    public static int item_search_recommend = 2131493523;

    public static int item_search_user = 2131493524;

    public static int item_select_payment = 2131493525;

    public static int item_self_chat_coin = 2131493526;

    public static int item_self_chat_error = 2131493527;

    public static int item_self_chat_left = 2131493528;

    public static int item_self_chat_right = 2131493529;

    public static int item_selft_chat_tip = 2131493530;

    public static int item_share_firend = 2131493531;

    public static int item_share_head = 2131493532;

    public static int item_show_group = 2131493536;

    public static int item_show_interval = 2131493537;

    public static int item_swap_info = 2131493538;

    public static int item_swap_line = 2131493539;

    public static int item_swap_media = 2131493540;

    public static int item_swap_pool = 2131493541;

    public static int item_swap_pool_change = 2131493542;

    public static int item_swap_search = 2131493543;

    public static int item_swap_token = 2131493544;

    public static int item_swap_trade = 2131493545;

    public static int item_tag = 2131493546;

    public static int item_text_item_select = 2131493547;

    public static int item_topic_tag = 2131493548;

    public static int item_video_viewer = 2131493549;

    public static int item_vote_option = 2131493550;

    public static int item_web_gift_level = 2131493551;

    public static int item_web_gift_share = 2131493552;

    public static int item_week_income = 2131493553;

    public static int item_withdraw_coin = 2131493554;

    public static int item_withdraw_fee_charge = 2131493555;

    public static int k_line_tab = 2131493562;

    public static int layout_comment_bottom_popup = 2131493563;

    public static int layout_commission_empty_view = 2131493564;

    public static int layout_market_view = 2131493566;

    public static int layout_share_financial_income = 2131493568;

    public static int loading = 2131493570;

    public static int pay_code = 2131493645;

    public static int pn_fragment_deep_browser = 2131493720;

    public static int pn_view_no_record_center = 2131493800;

    public static int popup_account_type = 2131493803;

    public static int popup_add_invite = 2131493804;

    public static int popup_add_payment = 2131493805;

    public static int popup_apply = 2131493806;

    public static int popup_article_set = 2131493807;

    public static int popup_asset_transfer = 2131493808;

    public static int popup_attest = 2131493809;

    public static int popup_attest_tip = 2131493810;

    public static int popup_audio_mode = 2131493811;

    public static int popup_audio_record = 2131493812;

    public static int popup_bubble_invite_rule = 2131493813;

    public static int popup_call_kit = 2131493814;

    public static int popup_chat_add = 2131493815;

    public static int popup_chat_bubble_attach = 2131493816;

    public static int popup_clear_message = 2131493817;

    public static int popup_close_position = 2131493818;

    public static int popup_code_url = 2131493819;

    public static int popup_collect = 2131493820;

    public static int popup_common = 2131493821;

    public static int popup_contract_cost = 2131493822;

    public static int popup_contract_invite = 2131493823;

    public static int popup_contract_invite_share = 2131493824;

    public static int popup_contract_operate_all = 2131493825;

    public static int popup_contract_order_failure = 2131493826;

    public static int popup_contract_rebate_rate = 2131493827;

    public static int popup_contract_rebate_rule = 2131493828;

    public static int popup_contract_stop = 2131493829;

    public static int popup_delete_emergency_contact = 2131493830;

    public static int popup_delete_payment = 2131493831;

    public static int popup_deposit_withdraw_tip = 2131493832;

    public static int popup_direction = 2131493833;

    public static int popup_disclaimer = 2131493834;

    public static int popup_draw = 2131493835;

    public static int popup_draw_reward = 2131493836;

    public static int popup_draw_tip = 2131493837;

    public static int popup_dynamic_delete = 2131493838;
  }
}
