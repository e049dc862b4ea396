package com.prinoren.app;

/*
 * Resource constant holders that map drawable and view id resource names to their
 * integer identifiers.
 */
public final class R {
  public static final class drawable {
    public static int icon_open_contract = 0x7f080344;

    public static int icon_options = 0x7f080345;

    public static int icon_pay = 0x7f080346;

    public static int icon_pay_attention = 0x7f080347;

    public static int icon_pay_convert = 0x7f080348;

    public static int icon_pay_night = 0x7f080349;

    public static int icon_pay_password = 0x7f08034a;

    public static int icon_pay_password_night = 0x7f08034b;

    public static int icon_pay_up = 0x7f08034c;

    public static int icon_paytm = 0x7f08034d;

    public static int icon_pdf = 0x7f08034e;

    public static int icon_percent = 0x7f08034f;

    public static int icon_percent100 = 0x7f080350;

    public static int icon_percent25 = 0x7f080351;

    public static int icon_percent50 = 0x7f080352;

    public static int icon_percent75 = 0x7f080353;

    public static int icon_percent_empty = 0x7f080354;

    public static int icon_percent_empty_night = 0x7f080355;

    public static int icon_percent_night = 0x7f080356;

    public static int icon_phone_verify = 0x7f080357;

    public static int icon_phone_verify_night = 0x7f080358;

    public static int icon_phonepe = 0x7f080359;

    public static int icon_picture = 0x7f08035a;

    public static int icon_picture_night = 0x7f08035b;

    public static int icon_pin = 0x7f08035c;

    public static int icon_pin_message = 0x7f08035d;

    public static int icon_plate_share = 0x7f08035e;

    public static int icon_play_video = 0x7f08035f;

    public static int icon_ppt = 0x7f080360;

    public static int icon_prezzie_finish = 0x7f080361;

    public static int icon_prezzie_order_to = 0x7f080362;

    public static int icon_prezzie_record = 0x7f080363;

    public static int icon_prezzie_record_night = 0x7f080364;

    public static int icon_prezzie_use_failure = 0x7f080365;

    public static int icon_prezzie_use_success = 0x7f080366;

    public static int icon_prezzie_value_detail = 0x7f080367;

    public static int icon_prezzie_value_detail_night = 0x7f080368;

    public static int icon_private_request = 0x7f080369;

    public static int icon_promote = 0x7f08036a;

    public static int icon_promote_night = 0x7f08036b;

    public static int icon_psd = 0x7f08036c;

    public static int icon_psd_night = 0x7f08036d;

    public static int icon_put_away = 0x7f08036e;

    public static int icon_read_task = 0x7f08036f;

    public static int icon_receive_gift = 0x7f080370;

    public static int icon_receive_method = 0x7f080371;

    public static int icon_receive_method_night = 0x7f080372;

    public static int icon_record_failure = 0x7f080373;

    public static int icon_record_review = 0x7f080374;

    public static int icon_record_success = 0x7f080375;

    public static int icon_red_packet = 0x7f080376;

    public static int icon_refresh = 0x7f080377;

    public static int icon_refresh_night = 0x7f080378;

    public static int icon_remit_money = 0x7f080379;

    public static int icon_report = 0x7f08037a;

    public static int icon_report_night = 0x7f08037b;

    public static int icon_reward_percent = 0x7f08037c;

    public static int icon_robot = 0x7f08037d;

    public static int icon_safe_center = 0x7f08037e;

    public static int icon_safe_center_night = 0x7f08037f;

    public static int icon_safe_usdt = 0x7f080380;

    public static int icon_safe_usdt_night = 0x7f080381;

    public static int icon_scan_index = 0x7f080382;

    public static int icon_scan_index_night = 0x7f080383;

    public static int icon_select = 0x7f080384;

    public static int icon_select_file_down = 0x7f080385;

    public static int icon_select_file_down_night = 0x7f080386;

    public static int icon_send_gift = 0x7f080387;

    public static int icon_service = 0x7f080388;

    public static int icon_service_night = 0x7f080389;

    public static int icon_setting = 0x7f08038a;

    public static int icon_setting_night = 0x7f08038b;

    public static int icon_share = 0x7f08038c;

    public static int icon_share_night = 0x7f08038d;

    public static int icon_speaker = 0x7f08038e;

    public static int icon_speaker_night = 0x7f08038f;

    public static int icon_special_gift1 = 0x7f080390;

    public static int icon_special_gift2 = 0x7f080391;

    public static int icon_spread = 0x7f080392;

    public static int icon_success = 0x7f080393;

    public static int icon_swap_add_green = 0x7f080394;

    public static int icon_swap_add_red = 0x7f080395;

    public static int icon_swap_buy = 0x7f080396;

    public static int icon_swap_facebook = 0x7f080397;

    public static int icon_swap_github = 0x7f080398;

    public static int icon_swap_pc = 0x7f080399;

    public static int icon_swap_remove_green = 0x7f08039a;

    public static int icon_swap_remove_red = 0x7f08039b;

    public static int icon_swap_sell = 0x7f08039c;

    public static int icon_swap_telegram = 0x7f08039d;

    public static int icon_swap_twitter = 0x7f08039e;

    public static int icon_swap_white_paper = 0x7f08039f;

    public static int icon_tag = 0x7f0803a0;

    public static int icon_tag_night = 0x7f0803a1;

    public static int icon_task_complete = 0x7f0803a2;

    public static int icon_telegram = 0x7f0803a3;

    public static int icon_top = 0x7f0803a4;

    public static int icon_top_no = 0x7f0803a5;

    public static int icon_total_income_rate = 0x7f0803a6;

    public static int icon_trade_open_contract = 0x7f0803a7;

    public static int icon_transfer_failure = 0x7f0803a8;

    public static int icon_transfer_success = 0x7f0803a9;

    public static int icon_translate = 0x7f0803aa;

    public static int icon_twitter = 0x7f0803ab;

    public static int icon_twitter_on = 0x7f0803ac;

    public static int icon_twitter_on_night = 0x7f0803ad;

    public static int icon_txt = 0x7f0803ae;

    public static int icon_un_select = 0x7f0803af;

    public static int icon_un_select_night = 0x7f0803b0;

    public static int icon_unit_cny = 0x7f0803b1;

    public static int icon_unit_hkd = 0x7f0803b2;

    public static int icon_unit_inr = 0x7f0803b3;

    public static int icon_unit_jpy = 0x7f0803b4;

    public static int icon_unit_krw = 0x7f0803b5;

    public static int icon_unit_twd = 0x7f0803b6;

    public static int icon_unit_usd = 0x7f0803b7;

    public static int icon_unknown = 0x7f0803b8;

    public static int icon_up = 0x7f0803b9;

    public static int icon_up_green_down_red = 0x7f0803ba;

    public static int icon_up_red_down_green = 0x7f0803bb;

    public static int icon_upi = 0x7f0803bc;

    public static int icon_url_tip = 0x7f0803bd;

    public static int icon_user_group = 0x7f0803be;

    public static int icon_user_instagram = 0x7f0803bf;

    public static int icon_user_summary = 0x7f0803c0;

    public static int icon_user_twitter = 0x7f0803c1;

    public static int icon_user_youtube = 0x7f0803c2;

    public static int icon_video_call = 0x7f0803c3;

    public static int icon_video_call_night = 0x7f0803c4;

    public static int icon_visa = 0x7f0803c5;

    public static int icon_voice_call = 0x7f0803c6;

    public static int icon_voice_call_night = 0x7f0803c7;

    public static int icon_voice_left_night = 0x7f0803c8;

    public static int icon_voice_left_normal = 0x7f0803c9;

    public static int icon_voice_right = 0x7f0803ca;

    public static int icon_vote = 0x7f0803cb;

    public static int icon_vote_night = 0x7f0803cc;

    public static int icon_wait = 0x7f0803cd;

    public static int icon_we_chat = 0x7f0803ce;

    public static int icon_web_gift = 0x7f0803cf;

    public static int icon_web_gift_community = 0x7f0803d0;

    public static int icon_web_gift_group = 0x7f0803d1;

    public static int icon_web_gift_level = 0x7f0803d2;

    public static int icon_web_gift_logo = 0x7f0803d3;

    public static int icon_web_gift_logo_night = 0x7f0803d4;

    public static int icon_web_gift_next = 0x7f0803d5;

    public static int icon_web_gift_receive = 0x7f0803d6;

    public static int icon_web_gift_reward = 0x7f0803d7;

    public static int icon_web_gift_send = 0x7f0803d8;

    public static int icon_web_view_copy_link = 0x7f0803d9;

    public static int icon_web_view_reload = 0x7f0803da;

    public static int icon_window_time_tip = 0x7f0803db;

    public static int icon_withdraw = 0x7f0803dc;

    public static int icon_xls = 0x7f0803dd;

    public static int icon_yesterday_income = 0x7f0803de;

    public static int icon_yesterday_income_rate = 0x7f0803df;

    public static int icon_yibi_pay_logo = 0x7f0803e0;

    public static int icon_youtube = 0x7f0803e1;

    public static int icon_youtube_on = 0x7f0803e2;

    public static int icon_youtube_on_night = 0x7f0803e3;

    public static int icon_zip = 0x7f0803e4;

    public static int id_card_picture = 0x7f0803e5;

    public static int increase = 0x7f080403;

    public static int increase_night = 0x7f080404;

    public static int index_guide_one = 0x7f080406;

    public static int index_guide_one_night = 0x7f080407;

    public static int index_guide_three = 0x7f080408;

    public static int index_guide_three_night = 0x7f080409;

    public static int index_guide_two = 0x7f08040a;

    public static int info_select = 0x7f08040d;

    public static int info_yibi_logo_cn = 0x7f08040e;

    public static int info_yibi_logo_cn_night = 0x7f08040f;

    public static int info_yibi_logo_en = 0x7f080410;

    public static int info_yibi_logo_en_night = 0x7f080411;

    public static int information_at = 0x7f080412;

    public static int information_follow = 0x7f080413;

    public static int information_like = 0x7f080414;

    public static int information_notice = 0x7f080415;

    public static int information_price = 0x7f080416;

    public static int information_reply = 0x7f080417;

    public static int interest_detail_bg = 0x7f080418;

    public static int invitation_reward = 0x7f080419;

    public static int invite_arrow = 0x7f08041a;

    public static int invite_bg = 0x7f08041b;

    public static int invite_bg_night = 0x7f08041c;

    public static int invite_one = 0x7f08041d;

    public static int invite_three = 0x7f08041e;

    public static int invite_top_cn = 0x7f08041f;

    public static int invite_top_en = 0x7f080420;

    public static int invite_two = 0x7f080421;

    public static int item_selector_ff2323 = 0x7f080425;

    public static int kline_full_screen = 0x7f080434;

    public static int kline_logo = 0x7f080435;

    public static int know_bg_dialog = 0x7f080436;

    public static int lab = 0x7f080438;

    public static int lab_bg = 0x7f080439;

    public static int label = 0x7f08043a;

    public static int language_select = 0x7f08043b;

    public static int left_head = 0x7f08043c;

    public static int lever_tick_selector = 0x7f08043d;

    public static int like_select = 0x7f08043e;

    public static int like_unselect = 0x7f08043f;

    public static int load = 0x7f080440;

    public static int lock = 0x7f080441;

    public static int login_yibi_logo = 0x7f080442;

    public static int market_select = 0x7f08044e;

    public static int market_un_select = 0x7f08044f;

    public static int menu_white = 0x7f08045a;

    public static int msg_state_fail_resend = 0x7f08045b;

    public static int msg_state_fail_resend_pressed = 0x7f08045c;

    public static int name_picture = 0x7f080482;

    public static int new_coin = 0x7f080484;

    public static int next = 0x7f080485;

    public static int next_right = 0x7f080486;

    public static int next_right_black = 0x7f080487;

    public static int next_right_white = 0x7f080488;

    public static int no_record = 0x7f080489;

    public static int no_record_night = 0x7f08048a;

    public static int not_interest_icon = 0x7f08048b;

    public static int not_interest_icon_night = 0x7f08048c;

    public static int paperwork = 0x7f08049a;

    public static int paperwork_number = 0x7f08049b;

    public static int payment_select = 0x7f08049c;

    public static int payment_un_select = 0x7f08049d;

    public static int paytm_pay = 0x7f08049e;

    public static int paytm_pay_gray = 0x7f08049f;

    public static int phone = 0x7f0804a0;

    public static int phonepe_pay = 0x7f0804a1;

    public static int phonepe_pay_gray = 0x7f0804a2;

    public static int pn_ic_wallet_particle = 0x7f080590;

    public static int point_normal = 0x7f0805a0;

    public static int point_select = 0x7f0805a1;

    public static int point_selected = 0x7f0805a2;

    public static int point_un_select = 0x7f0805a3;

    public static int positive_example = 0x7f0805a4;

    public static int precent = 0x7f0805a5;

    public static int progress_bar_bg = 0x7f0805a6;

    public static int progress_bar_bg_3dc195 = 0x7f0805a7;

    public static int progress_bar_bg_738eef = 0x7f0805a8;

    public static int progress_bar_bg_ffcc73 = 0x7f0805a9;

    public static int progress_bar_bg_other = 0x7f0805aa;

    public static int propose_fund = 0x7f0805ab;

    public static int propose_fund_night = 0x7f0805ac;

    public static int publicity = 0x7f0805eb;

    public static int qr_code = 0x7f0805ec;

    public static int question = 0x7f0805ed;

    public static int question_ali_account = 0x7f0805ee;

    public static int question_ali_code_one = 0x7f0805ef;

    public static int question_ali_code_three = 0x7f0805f0;

    public static int question_ali_code_two = 0x7f0805f1;

    public static int question_bankcard = 0x7f0805f2;

    public static int question_gray = 0x7f0805f3;

    public static int question_round = 0x7f0805f4;

    public static int question_we_chat_account = 0x7f0805f5;

    public static int question_we_chat_code_one = 0x7f0805f6;

    public static int question_we_chat_code_three = 0x7f0805f7;

    public static int question_we_chat_code_two = 0x7f0805f8;

    public static int question_white = 0x7f0805f9;

    public static int quote_select = 0x7f0805fa;

    public static int rate_standard = 0x7f0805fb;

    public static int record_detail_logo = 0x7f0805fc;

    public static int record_detail_logo_night = 0x7f0805fd;

    public static int record_left = 0x7f0805fe;

    public static int record_left_night = 0x7f0805ff;

    public static int record_right = 0x7f080600;

    public static int record_right_night = 0x7f080601;

    public static int reduce = 0x7f08062d;

    public static int reduce_night = 0x7f08062e;

    public static int report_reason_select = 0x7f08062f;

    public static int report_reason_unselect = 0x7f080630;

    public static int right_head = 0x7f080632;

    public static int right_triangle = 0x7f080633;

    public static int risk_fire = 0x7f080634;

    public static int risk_medium_select = 0x7f080635;

    public static int risk_medium_unselect = 0x7f080636;

    public static int risk_medium_unselect_night = 0x7f080637;

    public static int round_del_icon_white = 0x7f080638;

    public static int round_hollow = 0x7f080639;

    public static int round_solid = 0x7f08063a;

    public static int rule_check = 0x7f08063c;

    public static int rule_un_check = 0x7f08063d;

    public static int safe = 0x7f08063e;

    public static int save_picture = 0x7f08063f;

    public static int scan = 0x7f080640;

    public static int scan_forbidden_one = 0x7f080641;

    public static int scan_forbidden_three = 0x7f080642;

    public static int scan_forbidden_two = 0x7f080643;

    public static int scan_photo = 0x7f080645;

    public static int scan_white = 0x7f080646;

    public static int seek_thumb = 0x7f080649;

    public static int seek_track_select = 0x7f08064a;

    public static int seek_track_selector = 0x7f08064b;

    public static int seek_track_unselect = 0x7f08064c;

    public static int select_market = 0x7f08064d;

    public static int select_market_night = 0x7f08064e;

    public static int selector_bg_tip = 0x7f08064f;

    public static int selector_chat_face = 0x7f080650;

    public static int selector_chat_more = 0x7f080651;

    public static int selector_chat_msg = 0x7f080652;

    public static int selector_tab_bg = 0x7f080654;

    public static int sell_select = 0x7f080655;

    public static int sell_unselect = 0x7f080656;

    public static int share = 0x7f08065b;

    public static int share_title_article = 0x7f08065c;

    public static int share_title_quick_news = 0x7f08065d;

    public static int share_to_chat_room_icon = 0x7f08065e;

    public static int share_white = 0x7f08065f;

    public static int shield = 0x7f080660;

    public static int sicon_list_sell = 0x7f080661;

    public static int sign = 0x7f080662;

    public static int sign_white = 0x7f080663;

    public static int sort_down = 0x7f080664;

    public static int sort_normal = 0x7f080665;

    public static int sort_up = 0x7f080666;

    public static int sound_fork = 0x7f080667;

    public static int sound_fork_night = 0x7f080668;

    public static int square_normal = 0x7f08066b;

    public static int star_select = 0x7f08066c;

    public static int star_un_select = 0x7f08066d;

    public static int star_un_select_night = 0x7f08066e;

    public static int star_un_select_white = 0x7f08066f;

    public static int start_poster = 0x7f080670;

    public static int start_video_bg = 0x7f080671;

    public static int subscript_new = 0x7f080673;

    public static int subscription_area = 0x7f080674;

    public static int switch_background = 0x7f080675;

    public static int switch_btn_close = 0x7f080676;

    public static int switch_btn_open = 0x7f080677;

    public static int term = 0x7f080678;

    public static int tip_attach_bg = 0x7f08067e;

    public static int title_audio_earpiece = 0x7f08067f;

    public static int to_kline = 0x7f080680;

    public static int to_kline_night = 0x7f080681;

    public static int trade_select = 0x7f080685;

    public static int transaction_type_normal_bg = 0x7f080686;

    public static int transaction_type_select_bg = 0x7f080687;

    public static int triangle_collect = 0x7f080688;

    public static int triangle_collect_night = 0x7f080689;

    public static int triangle_down_black = 0x7f08068a;

    public static int triangle_down_green = 0x7f08068b;

    public static int triangle_down_red = 0x7f08068c;

    public static int triangle_down_white = 0x7f08068d;

    public static int triangle_up_black = 0x7f08068e;

    public static int triangle_up_green = 0x7f08068f;

    public static int triangle_up_red = 0x7f080690;

    public static int ucny = 0x7f0806b8;

    public static int ucny_transparent = 0x7f0806b9;

    public static int unit_exchange_icon = 0x7f0806ba;

    public static int upi_pay = 0x7f0806bb;

    public static int upi_pay_gray = 0x7f0806bc;

    public static int upload = 0x7f0806bd;

    public static int upload_code = 0x7f0806be;

    public static int usdt = 0x7f0806bf;

    public static int usdt_transparent = 0x7f0806c0;

    public static int user = 0x7f0806c1;

    public static int verify_four = 0x7f0806c5;

    public static int verify_one = 0x7f0806c6;

    public static int verify_three = 0x7f0806c7;

    public static int verify_two = 0x7f0806c8;

    public static int voice_to_text = 0x7f0806c9;

    public static int vote_center_bg = 0x7f0806ca;

    public static int vote_item_delete = 0x7f0806cb;

    public static int we_chat_pay = 0x7f0806cc;

    public static int we_chat_pay_gray = 0x7f0806cd;

    public static int web_cam = 0x7f0806ce;

    public static int web_view_progressbar = 0x7f0806cf;

    public static int welfare_center = 0x7f0806d0;

    public static int withdraw_coin = 0x7f0806d2;

    public static int withdraw_coin_night = 0x7f0806d3;

    public static int withdraw_tip_mark = 0x7f0806d4;

    public static int withdraw_tip_three = 0x7f0806d5;

    public static int withdraw_tip_two = 0x7f0806d6;

    public static int yan_no = 0x7f0806d7;

    public static int yan_yes = 0x7f0806d8;

    public static int yb_water_mark = 0x7f0806d9;

    public static int yb_water_market_white = 0x7f0806da;

    public static int yibi_about_us = 0x7f0806fa;

    public static int yibi_bg_black = 0x7f0806fb;

    public static int yibi_bg_white = 0x7f0806fc;

    public static int yibi_finance = 0x7f0806fd;

    public static int yibi_logo = 0x7f0806fe;

    public static int yibi_logo_login = 0x7f0806ff;

    public static int yibi_logo_share_bottom = 0x7f080700;

    public static int yibi_pay_code_logo = 0x7f080701;

    public static int yibi_pay_scan = 0x7f080702;

    public static int yibi_position_logo = 0x7f080703;

    public static int yibi_round = 0x7f080704;

    public static int yibi_transparent = 0x7f080705;

    private drawable() {
    }
  }

  public static final class id {
    public static int above = 0x7f09004f;

    public static int account_layout = 0x7f090073;

    public static int ad_view = 0x7f09008c;

    public static int add_count_dot = 0x7f09008e;

    public static int add_view = 0x7f09008f;

    public static int address_chart = 0x7f090091;

    public static int address_layout = 0x7f090092;

    public static int amount = 0x7f0900a1;

    public static int amount_layout = 0x7f0900a2;

    public static int anchor = 0x7f0900a3;

    public static int appBarLayout = 0x7f0900a9;

    public static int app_layout = 0x7f0900aa;

    public static int article_share = 0x7f0900ac;

    public static int asset_layout = 0x7f0900ae;

    public static int at_all = 0x7f0900b0;

    public static int auto_join_group = 0x7f0900b7;

    public static int back = 0x7f0900ba;

    public static int background = 0x7f0900bb;

    public static int banner = 0x7f0900bc;

    public static int barChart = 0x7f0900c6;

    public static int below = 0x7f0900d0;

    public static int bg = 0x7f0900d2;

    public static int bottom = 0x7f0900d9;

    public static int bottom_layout = 0x7f0900e1;

    public static int browser = 0x7f0900fd;

    public static int btReturnToHomePage = 0x7f090117;

    public static int btn_switch = 0x7f09013d;

    public static int buy_address_dot = 0x7f090146;

    public static int call = 0x7f090149;

    public static int call_layout = 0x7f09014b;

    public static int call_member_layout = 0x7f09014c;

    public static int cancel_quote = 0x7f090155;

    public static int center = 0x7f090159;

    public static int chain_name = 0x7f090163;

    public static int change_name = 0x7f090165;

    public static int chart = 0x7f090166;

    public static int chart_view = 0x7f090167;

    public static int chat_item_avatar = 0x7f090168;

    public static int chat_item_content_image = 0x7f090169;

    public static int chat_item_content_text = 0x7f09016a;

    public static int chat_item_date = 0x7f09016b;

    public static int chat_item_layout_content = 0x7f09016c;

    public static int chat_layout = 0x7f09016d;

    public static int chat_msg_input_box = 0x7f09016e;

    public static int checkBox = 0x7f09016f;

    public static int cl3 = 0x7f090179;

    public static int cl_black = 0x7f09017e;

    public static int cl_description = 0x7f09017f;

    public static int cl_email = 0x7f090180;

    public static int cl_google = 0x7f090182;

    public static int cl_left = 0x7f090183;

    public static int cl_mark = 0x7f090184;

    public static int cl_name = 0x7f090185;

    public static int cl_phone = 0x7f090186;

    public static int cl_process = 0x7f090187;

    public static int cl_right = 0x7f090188;

    public static int cl_text = 0x7f09018a;

    public static int cl_vote = 0x7f09018b;

    public static int close = 0x7f090191;

    public static int code = 0x7f090197;

    public static int code_layout = 0x7f090198;

    public static int coinContent = 0x7f09019a;

    public static int coin_layout = 0x7f09019b;

    public static int community = 0x7f0901a9;

    public static int community_indicator = 0x7f0901aa;

    public static int community_share = 0x7f0901ab;

    public static int contact_layout = 0x7f0901b1;

    public static int container = 0x7f0901b2;

    public static int content = 0x7f0901b4;

    public static int content_layout = 0x7f0901b7;

    public static int contract_account = 0x7f0901bb;

    public static int coordinatorLayout = 0x7f0901d8;

    public static int count_down_view = 0x7f0901da;

    public static int count_layout = 0x7f0901db;

    public static int cover_image = 0x7f0901de;

    public static int crop = 0x7f0901e2;

    public static int csBottom = 0x7f0901e5;

    public static int custom = 0x7f0901e8;

    public static int data_layout = 0x7f0901ee;

    public static int day_picker = 0x7f0901f0;

    public static int deal_layout = 0x7f0901f2;

    public static int default_collect = 0x7f0901f8;

    public static int delete = 0x7f0901f9;

    public static int deposit = 0x7f0901fc;

    public static int divider = 0x7f09020f;

    public static int document = 0x7f090211;

    public static int document_layout = 0x7f090212;

    public static int dot = 0x7f090213;

    public static int dot_layout = 0x7f090214;

    public static int download_view = 0x7f090216;

    public static int drawerContentContainer = 0x7f090223;

    public static int drawerLayout = 0x7f090224;

    public static int drawer_layout = 0x7f090225;

    public static int duration = 0x7f090227;

    public static int dynamic = 0x7f090228;

    public static int editor_layout = 0x7f090230;

    public static int email_layout = 0x7f090232;

    public static int empty = 0x7f090234;

    public static int empty_layout = 0x7f090237;

    public static int entrust = 0x7f09023e;

    public static int entrust_type = 0x7f09023f;

    public static int error = 0x7f090240;

    public static int estoppel = 0x7f090242;

    public static int etComment = 0x7f090246;

    public static int etContent = 0x7f090247;

    public static int etMsg = 0x7f09024b;

    public static int etSearch = 0x7f090253;

    public static int etUserIntroduction = 0x7f090258;

    public static int et_account = 0x7f09025a;

    public static int et_address = 0x7f09025b;

    public static int et_amount = 0x7f09025c;

    public static int et_appeal_detail = 0x7f09025d;

    public static int et_bank = 0x7f09025e;

    public static int et_card = 0x7f09025f;

    public static int et_chat = 0x7f090260;

    public static int et_code = 0x7f090261;

    public static int et_confirm = 0x7f090262;

    public static int et_confirm_password = 0x7f090263;

    public static int et_content = 0x7f090264;

    public static int et_count = 0x7f090265;

    public static int et_email = 0x7f090266;

    public static int et_first = 0x7f090267;

    public static int et_from = 0x7f090268;

    public static int et_google = 0x7f090269;

    public static int et_invite_code = 0x7f09026b;
  }
}
