package com.prinoren.app;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int about_us_text = 2130968581;
        public static int about_us_text_color = 2130968582;
        public static int bg_chat_from = 2130968778;
        public static int bg_chat_to = 2130968779;
        public static int bg_finance_data = 2130968780;
        public static int bg_lucky_draw = 2130968781;
        public static int bg_record_detail = 2130968782;
        public static int bg_safe = 2130968783;
        public static int bg_tag_top = 2130968784;
        public static int c_000000_333333 = 2130969096;
        public static int c_000000_434343 = 2130969097;
        public static int c_000000_808080 = 2130969098;
        public static int c_000000_E6E6E6 = 2130969099;
        public static int c_000000_FFFFFF = 2130969100;
        public static int c_1A000000_1AFFFFFF = 2130969101;
        public static int c_1A1B1B1B_1AFFFFFF = 2130969102;
        public static int c_1A808080_1AFFFFFF = 2130969103;
        public static int c_1B1B1B_FFFFFF = 2130969104;
        public static int c_262626_808080 = 2130969105;
        public static int c_333333_808080 = 2130969106;
        public static int c_333333_CCCCCC = 2130969107;
        public static int c_333333_E6E6E6 = 2130969108;
        public static int c_333333_FFFFFF = 2130969109;
        public static int c_3A3D42_262626 = 2130969110;
        public static int c_4D4D4D_808080 = 2130969111;
        public static int c_4DFFFFFF_1AFFFFFF = 2130969112;
        public static int c_80000000_80FFFFFF = 2130969113;
        public static int c_808080_262626 = 2130969114;
        public static int c_808080_E6E6E6 = 2130969115;
        public static int c_808080_FFFFFF = 2130969116;
        public static int c_80FFFFFF_801B1B1B = 2130969117;
        public static int c_959595_FFFFFF = 2130969118;
        public static int c_A0A0A0_FF6A1B = 2130969119;
        public static int c_A1A1A1_B3B3B3 = 2130969120;
        public static int c_B2B2B2_FFFFFF = 2130969121;
        public static int c_B3B3B3_333333 = 2130969122;
        public static int c_B3B3B3_666666 = 2130969123;
        public static int c_B3B3B3_FFFFFF = 2130969124;
        public static int c_CACBCC_4D4D4D = 2130969125;
        public static int c_CCCCCC_262626 = 2130969126;
        public static int c_CCCCCC_333333 = 2130969127;
        public static int c_CCFFFFFF_CC333333 = 2130969128;
        public static int c_D8D8D8_333333 = 2130969129;
        public static int c_DBDBDB_171717 = 2130969130;
        public static int c_DBDBDB_262626 = 2130969131;
        public static int c_DBDBDB_333333 = 2130969132;
        public static int c_DCDCDC_333333 = 2130969133;
        public static int c_E3E4E6_333333 = 2130969134;
        public static int c_E3E4E6_4D4D4D = 2130969135;
        public static int c_E5E5E5_171717 = 2130969136;
        public static int c_E5E5E5_262626 = 2130969137;
        public static int c_E5E5E5_333333 = 2130969138;
        public static int c_E6E6E6_1A1A1A = 2130969139;
        public static int c_E6E6E6_262626 = 2130969140;
        public static int c_E6E6E6_333333 = 2130969141;
        public static int c_E6E6E6_4D4D4D = 2130969142;
        public static int c_E6E7E8_262626 = 2130969143;
        public static int c_EBECED_262626 = 2130969144;
        public static int c_EBECED_333333 = 2130969145;
        public static int c_EDEDED_0A0A0A = 2130969146;
        public static int c_EDEDED_171717 = 2130969147;
        public static int c_EDEDED_1A1A1A = 2130969148;
        public static int c_EDEDED_262626 = 2130969149;
        public static int c_EDEDED_333333 = 2130969150;
        public static int c_EDEDED_4D4D4D = 2130969151;
        public static int c_EEEEEE_0A0A0A = 2130969152;
        public static int c_EEEEEE_171717 = 2130969153;
        public static int c_EEEEEE_242424 = 2130969154;
        public static int c_EEEEEE_262626 = 2130969155;
        public static int c_EEEEEE_333333 = 2130969156;
        public static int c_EEEEEE_4D4D4D = 2130969157;
        public static int c_F0F3F5_262626 = 2130969158;
        public static int c_F2F2F2_171717 = 2130969159;
        public static int c_F2F2F2_262626 = 2130969160;
        public static int c_F2F2F2_3A3A3A = 2130969161;
        public static int c_F2F3F5_000000 = 2130969162;
        public static int c_F2F3F5_0A0A0A = 2130969163;
        public static int c_F2F3F5_171717 = 2130969164;
        public static int c_F2F3F5_262626 = 2130969165;
        public static int c_F2F3F5_333333 = 2130969166;
        public static int c_F3DEE0_1AFF6A1B = 2130969167;
        public static int c_F5F5F5_0A0A0A = 2130969168;
        public static int c_F5F5F5_171717 = 2130969169;
        public static int c_F5F5F5_262626 = 2130969170;
        public static int c_F5F5F5_333333 = 2130969171;
        public static int c_F6F6F6_0A0A0A = 2130969172;
        public static int c_F7F7F7_262626 = 2130969173;
        public static int c_F7F7F7_464646 = 2130969174;
        public static int c_F8F8F8_0A0A0A = 2130969175;
        public static int c_FF350D_0A0A0A = 2130969176;
        public static int c_FF6A1B_0A0A0A = 2130969177;
        public static int c_FF6A1B_262626 = 2130969178;
        public static int c_FF6A1B_FFFFFF = 2130969179;
        public static int c_FF841D_0A0A0A = 2130969180;
        public static int c_FFB244_2B2B2B = 2130969181;
        public static int c_FFF2F2_171717 = 2130969182;
        public static int c_FFF8F4_212121 = 2130969183;
        public static int c_FFF8F5_171717 = 2130969184;
        public static int c_FFFFFF_000000 = 2130969185;
        public static int c_FFFFFF_0A0A0A = 2130969186;
        public static int c_FFFFFF_171717 = 2130969187;
        public static int c_FFFFFF_1A1A1A = 2130969188;
        public static int c_FFFFFF_262626 = 2130969189;
        public static int c_FFFFFF_333333 = 2130969190;
        public static int c_FFFFFF_3D3D3D = 2130969191;
        public static int c_FFFFFF_666666 = 2130969192;
        public static int c_FFFFFF_FF6A1B = 2130969193;
        public static int c_f3e5df_311e19 = 2130969194;
        public static int c_fafafa_171717 = 2130969195;
        public static int chat_menu_call = 2130969278;
        public static int chat_menu_image = 2130969279;
        public static int chat_menu_photo = 2130969280;
        public static int chat_room_multiple_delete = 2130969281;
        public static int community_search_fork = 2130969438;
        public static int count = 2130969507;
        public static int deposit_coin = 2130969646;
        public static int deposit_fund = 2130969647;
        public static int height = 2130969909;
        public static int hideLeft = 2130969915;
        public static int hideRight = 2130969920;
        public static int icon_agreement_no = 2130969980;
        public static int icon_asset_analyze = 2130969981;
        public static int icon_back = 2130969982;
        public static int icon_back_login = 2130969983;
        public static int icon_bell = 2130969984;
        public static int icon_chat_audio = 2130969985;
        public static int icon_chat_delete = 2130969986;
        public static int icon_chat_face = 2130969987;
        public static int icon_chat_forward = 2130969988;
        public static int icon_chat_more = 2130969989;
        public static int icon_community_at = 2130969990;
        public static int icon_community_chat = 2130969991;
        public static int icon_community_delete = 2130969992;
        public static int icon_community_face = 2130969993;
        public static int icon_community_search = 2130969994;
        public static int icon_community_tag = 2130969995;
        public static int icon_copy = 2130969996;
        public static int icon_cover_market = 2130969997;
        public static int icon_deal_password = 2130969998;
        public static int icon_declare_five = 2130969999;
        public static int icon_declare_four = 2130970000;
        public static int icon_declare_one = 2130970001;
        public static int icon_declare_three = 2130970002;
        public static int icon_declare_two = 2130970003;
        public static int icon_description = 2130970004;
        public static int icon_dot = 2130970005;
        public static int icon_down = 2130970006;
        public static int icon_download_file = 2130970007;
        public static int icon_edit = 2130970008;
        public static int icon_email = 2130970009;
        public static int icon_email_verify = 2130970010;
        public static int icon_emergency_contact = 2130970011;
        public static int icon_emergency_contact_date = 2130970012;
        public static int icon_emergency_contact_delete = 2130970013;
        public static int icon_emergency_contact_edit = 2130970014;
        public static int icon_exclamation_mark = 2130970015;
        public static int icon_exclamation_mark_logo = 2130970016;
        public static int icon_eye_close = 2130970017;
        public static int icon_filter = 2130970018;
        public static int icon_financial_unit = 2130970019;
        public static int icon_flash_transfer = 2130970020;
        public static int icon_fork = 2130970021;
        public static int icon_fork_round = 2130970022;
        public static int icon_full_screen = 2130970023;
        public static int icon_gear = 2130970024;
        public static int icon_gift_finance = 2130970025;
        public static int icon_gift_scan = 2130970026;
        public static int icon_google_verify = 2130970027;
        public static int icon_hook = 2130970028;
        public static int icon_increase = 2130970029;
        public static int icon_index_guide_one = 2130970030;
        public static int icon_index_guide_three = 2130970031;
        public static int icon_invite_bg = 2130970032;
        public static int icon_invite_code = 2130970033;
        public static int icon_label_fork = 2130970034;
        public static int icon_left_triangle = 2130970035;
        public static int icon_local_file = 2130970036;
        public static int icon_lock_time = 2130970037;
        public static int icon_login_password = 2130970038;
        public static int icon_mine = 2130970040;
        public static int icon_money = 2130970041;
        public static int icon_next_right = 2130970042;
        public static int icon_no_record = 2130970043;
        public static int icon_pay = 2130970044;
        public static int icon_pay_password = 2130970045;
        public static int icon_percent = 2130970046;
        public static int icon_percent_empty = 2130970047;
        public static int icon_phone_verify = 2130970048;
        public static int icon_picture = 2130970049;
        public static int icon_psd = 2130970050;
        public static int icon_record_left = 2130970051;
        public static int icon_reduce = 2130970052;
        public static int icon_risk_medium_unselect = 2130970053;
        public static int icon_safe_usdt = 2130970054;
        public static int icon_scan = 2130970055;
        public static int icon_scan_index = 2130970056;
        public static int icon_select_file_down = 2130970057;
        public static int icon_select_market = 2130970058;
        public static int icon_service = 2130970059;
        public static int icon_setting = 2130970060;
        public static int icon_share = 2130970061;
        public static int icon_speaker = 2130970062;
        public static int icon_tag = 2130970063;
        public static int icon_to_kline = 2130970064;
        public static int icon_triangle_collect = 2130970065;
        public static int icon_triangle_down = 2130970066;
        public static int icon_video_call = 2130970067;
        public static int icon_voice_call = 2130970068;
        public static int icon_voice_left = 2130970069;
        public static int icon_vote = 2130970070;
        public static int icon_web_gift_logo = 2130970071;
        public static int icon_yibi_bg = 2130970072;
        public static int indicatorColor = 2130970097;
        public static int indicatorHeight = 2130970100;
        public static int indicatorWidth = 2130970104;
        public static int ios = 2130970107;
        public static int isFromFullScreen = 2130970110;
        public static int kline_tab_name = 2130970235;
        public static int kline_tab_select = 2130970236;
        public static int kline_tab_select_color = 2130970237;
        public static int kline_tab_un_select_color = 2130970238;
        public static int leftSwipe = 2130970376;
        public static int margin = 2130970430;
        public static int metaButtonBarButtonStyle = 2130970502;
        public static int metaButtonBarStyle = 2130970503;
        public static int normal_icon = 2130970579;
        public static int propose_fund = 2130970670;
        public static int pstsDividerColor = 2130970674;
        public static int pstsDividerPadding = 2130970675;
        public static int pstsIndicatorColor = 2130970676;
        public static int pstsIndicatorHeight = 2130970677;
        public static int pstsScrollOffset = 2130970678;
        public static int pstsShouldExpand = 2130970679;
        public static int pstsTabBackground = 2130970680;
        public static int pstsTabPaddingLeftRight = 2130970681;
        public static int pstsTextAllCaps = 2130970682;
        public static int pstsUnderlineColor = 2130970683;
        public static int pstsUnderlineHeight = 2130970684;
        public static int record_detail_logo = 2130970726;
        public static int rightImg = 2130970742;
        public static int rightText = 2130970743;
        public static int selected_icon = 2130970819;
        public static int sl_cornerRadius = 2130970909;
        public static int sl_dx = 2130970910;
        public static int sl_dy = 2130970911;
        public static int sl_shadowColor = 2130970912;
        public static int sl_shadowRadius = 2130970913;
        public static int swipeEnable = 2130971063;
        public static int tabHeight = 2130971075;
        public static int tabWidth = 2130971105;
        public static int titleText = 2130971358;
        public static int tsb_clear_default_padding = 2130971403;
        public static int tsb_max = 2130971404;
        public static int tsb_min = 2130971405;
        public static int tsb_only_thumb_draggable = 2130971406;
        public static int tsb_progress = 2130971407;
        public static int tsb_progress_value_float = 2130971408;
        public static int tsb_r2l = 2130971409;
        public static int tsb_seek_smoothly = 2130971410;
        public static int tsb_show_thumb_text = 2130971411;
        public static int tsb_show_tick_marks_type = 2130971412;
        public static int tsb_show_tick_texts = 2130971413;
        public static int tsb_thumb_adjust_auto = 2130971414;
        public static int tsb_thumb_color = 2130971415;
        public static int tsb_thumb_drawable = 2130971416;
        public static int tsb_thumb_size = 2130971417;
        public static int tsb_thumb_text_color = 2130971418;
        public static int tsb_tick_marks_color = 2130971419;
        public static int tsb_tick_marks_drawable = 2130971420;
        public static int tsb_tick_marks_ends_hide = 2130971421;
        public static int tsb_tick_marks_size = 2130971422;
        public static int tsb_tick_marks_swept_hide = 2130971423;
        public static int tsb_tick_texts_array = 2130971424;
        public static int tsb_tick_texts_color = 2130971425;
        public static int tsb_tick_texts_size = 2130971426;
        public static int tsb_tick_texts_typeface = 2130971427;
        public static int tsb_ticks_count = 2130971428;
        public static int tsb_track_background_color = 2130971429;
        public static int tsb_track_background_size = 2130971430;
        public static int tsb_track_progress_color = 2130971431;
        public static int tsb_track_progress_size = 2130971432;
        public static int tsb_track_rounded_corners = 2130971433;
        public static int tsb_user_seekable = 2130971434;
        public static int txtSelectedColor = 2130971436;
        public static int txtSize = 2130971437;
        public static int txtUnselectedColor = 2130971438;
        public static int width = 2130971487;
        public static int withdraw_coin = 2130971498;
        public static int yb_drawableBottomHeight = 2130971538;
        public static int yb_drawableBottomWidth = 2130971539;
        public static int yb_drawableEndHeight = 2130971540;
        public static int yb_drawableEndWidth = 2130971541;
        public static int yb_drawableStartHeight = 2130971542;
        public static int yb_drawableStartWidth = 2130971543;
        public static int yb_drawableTopHeight = 2130971544;
        public static int yb_drawableTopWidth = 2130971545;
        public static int yb_enableCenterDrawables = 2130971546;
        public static int yb_enableTextInCenter = 2130971547;
        public static int yb_radius = 2130971548;
    }

    public static final class color {
        private color() {}

        public static int background_tab_pressed = 2131099712;
        public static int black = 2131099715;
        public static int black_overlay = 2131099720;
        public static int colorPrimary = 2131099792;
        public static int df_000000 = 2131099928;
        public static int df_010101 = 2131099929;
        public static int df_02555D = 2131099930;
        public static int df_030000 = 2131099931;
        public static int df_04101E = 2131099932;
        public static int df_080404 = 2131099933;
        public static int df_091626 = 2131099934;
        public static int df_0A0A0A = 2131099935;
        public static int df_0AFF2323 = 2131099936;
        public static int df_0AFF6A1B = 2131099937;
        public static int df_0D17B51B = 2131099938;
        public static int df_0DFF2323 = 2131099939;
        public static int df_0EC89C = 2131099940;
        public static int df_101015 = 2131099941;
        public static int df_16CCC3 = 2131099942;
        public static int df_171717 = 2131099943;
        public static int df_17B51B = 2131099944;
        public static int df_1A000000 = 2131099945;
        public static int df_1A17B51B = 2131099946;
        public static int df_1A1A1A = 2131099947;
        public static int df_1A1B1B1B = 2131099948;
        public static int df_1A808080 = 2131099949;
        public static int df_1AFF2323 = 2131099950;
        public static int df_1AFF6A1B = 2131099951;
        public static int df_1AFFFFFF = 2131099952;
        public static int df_1B1B1B = 2131099953;
        public static int df_1B4584 = 2131099954;
        public static int df_1F1F1F = 2131099955;
        public static int df_202020 = 2131099956;
        public static int df_212121 = 2131099957;
        public static int df_222327 = 2131099958;
        public static int df_242424 = 2131099959;
        public static int df_262626 = 2131099960;
        public static int df_282828 = 2131099961;
        public static int df_284CDD = 2131099962;
        public static int df_292929 = 2131099963;
        public static int df_2A2A2A = 2131099964;
        public static int df_2B2B2B = 2131099965;
        public static int df_2B9888 = 2131099966;
        public static int df_2E28A6 = 2131099967;
        public static int df_30B6A3 = 2131099968;
        public static int df_311e19 = 2131099969;
        public static int df_3317B51B = 2131099970;
        public static int df_333333 = 2131099971;
        public static int df_33FF2323 = 2131099972;
        public static int df_3844BD = 2131099973;
        public static int df_3A3A3A = 2131099974;
        public static int df_3A3D42 = 2131099975;
        public static int df_3A7AEF = 2131099976;
        public static int df_3C3C3B = 2131099977;
        public static int df_3D3D3D = 2131099978;
        public static int df_3DC195 = 2131099979;
        public static int df_414A77 = 2131099980;
        public static int df_434343 = 2131099981;
        public static int df_464646 = 2131099982;
        public static int df_4981D6 = 2131099983;
        public static int df_4A90E2 = 2131099984;
        public static int df_4D4D4D = 2131099985;
        public static int df_4DD5A7 = 2131099986;
        public static int df_4DFFFFFF = 2131099987;
        public static int df_5288E1 = 2131099988;
        public static int df_565656 = 2131099989;
        public static int df_56BDE4 = 2131099990;
        public static int df_56DBC8 = 2131099991;
        public static int df_58B63B = 2131099992;
        public static int df_59C167 = 2131099993;
        public static int df_5B46CD = 2131099994;
        public static int df_5EBA89 = 2131099995;
        public static int df_606074 = 2131099996;
        public static int df_61E6B3 = 2131099997;
        public static int df_666666 = 2131099998;
        public static int df_6E6E6E = 2131099999;
        public static int df_738EEF = 2131100000;
        public static int df_73C475 = 2131100001;
        public static int df_777777 = 2131100002;
        public static int df_7981D6 = 2131100003;
        public static int df_80000000 = 2131100004;
        public static int df_801B1B1B = 2131100005;
        public static int df_808080 = 2131100006;
        public static int df_80FF2323 = 2131100007;
        public static int df_80FF6A1B = 2131100008;
        public static int df_80FFFFFF = 2131100009;
        public static int df_82D8BB = 2131100010;
        public static int df_858585 = 2131100011;
        public static int df_88B2FF = 2131100012;
        public static int df_8C64CF = 2131100013;
        public static int df_959595 = 2131100014;
        public static int df_97BCF3 = 2131100015;
        public static int df_999999 = 2131100016;
        public static int df_9B9B9B = 2131100017;
        public static int df_9C9C9C = 2131100018;
        public static int df_9F9F9F = 2131100019;
        public static int df_9e9e9e = 2131100020;
        public static int df_A0A0A0 = 2131100021;
        public static int df_A1A1A1 = 2131100022;
        public static int df_B0C744 = 2131100023;
        public static int df_B1B1B3 = 2131100024;
        public static int df_B2B2B2 = 2131100025;
        public static int df_B3000000 = 2131100026;
        public static int df_B3B3B3 = 2131100027;
        public static int df_B3FF2323 = 2131100028;
        public static int df_B3FFFFFF = 2131100029;
        public static int df_B4B4B4 = 2131100030;
        public static int df_B5B5B5 = 2131100031;
        public static int df_B8B8B8 = 2131100032;
        public static int df_BFBFBF = 2131100033;
        public static int df_C0761D = 2131100034;
        public static int df_C6C6C6 = 2131100035;
        public static int df_C9EEE3 = 2131100036;
        public static int df_CACBCC = 2131100037;
        public static int df_CC17B51B = 2131100038;
        public static int df_CC333333 = 2131100039;
        public static int df_CCCCCC = 2131100040;
        public static int df_CCFF2323 = 2131100041;
        public static int df_CCFFFFFF = 2131100042;
        public static int df_D1D8E6 = 2131100043;
        public static int df_D66449 = 2131100044;
        public static int df_D6AD49 = 2131100045;
        public static int df_D6D6D6 = 2131100046;
        public static int df_D865DC = 2131100047;
        public static int df_D89545 = 2131100048;
        public static int df_D8D8D8 = 2131100049;
        public static int df_DBDBDB = 2131100050;
        public static int df_DCB67A = 2131100051;
        public static int df_DCDCDC = 2131100052;
        public static int df_DEDEDE = 2131100053;
        public static int df_E1E1E3 = 2131100054;
        public static int df_E2797A = 2131100055;
        public static int df_E35461 = 2131100056;
        public static int df_E3E4E6 = 2131100057;
        public static int df_E3E6E6 = 2131100058;
        public static int df_E3E6FD = 2131100059;
        public static int df_E5E5E5 = 2131100060;
        public static int df_E6E6E6 = 2131100061;
        public static int df_E6E7E8 = 2131100062;
        public static int df_E73939 = 2131100063;
        public static int df_EA1313 = 2131100064;
        public static int df_EBA5AC = 2131100065;
        public static int df_EBECED = 2131100066;
        public static int df_ECB91F = 2131100067;
        public static int df_EDCF8F = 2131100068;
        public static int df_EDEDED = 2131100069;
        public static int df_EE4142 = 2131100070;
        public static int df_EEEEEE = 2131100071;
        public static int df_F0F1F1 = 2131100072;
        public static int df_F0F3F5 = 2131100073;
        public static int df_F1C83B = 2131100074;
        public static int df_F2F2F2 = 2131100075;
        public static int df_F2F3F5 = 2131100076;
        public static int df_F35858 = 2131100077;
        public static int df_F3DEE0 = 2131100078;
        public static int df_F46463 = 2131100079;
        public static int df_F4F4F4 = 2131100080;
        public static int df_F5F5F5 = 2131100081;
        public static int df_F6EFD3 = 2131100082;
        public static int df_F6F6F6 = 2131100083;
        public static int df_F7F7F7 = 2131100084;
        public static int df_F89795 = 2131100085;
        public static int df_F8F8F8 = 2131100086;
        public static int df_F9B5B6 = 2131100087;
        public static int df_F9F0A2 = 2131100088;
        public static int df_FC9B10 = 2131100089;
        public static int df_FEC0C1 = 2131100090;
        public static int df_FED2D3 = 2131100091;
        public static int df_FF2323 = 2131100092;
        public static int df_FF350D = 2131100093;
        public static int df_FF5959 = 2131100094;
        public static int df_FF6A1B = 2131100095;
        public static int df_FF803C = 2131100096;
        public static int df_FF841D = 2131100097;
        public static int df_FF923D = 2131100098;
        public static int df_FF961B = 2131100099;
        public static int df_FF971E = 2131100100;
        public static int df_FFA82B = 2131100101;
        public static int df_FFAF52 = 2131100102;
        public static int df_FFB244 = 2131100103;
        public static int df_FFB345 = 2131100104;
        public static int df_FFCC73 = 2131100105;
        public static int df_FFCCCC = 2131100106;
        public static int df_FFE1A0 = 2131100107;
        public static int df_FFF2F2 = 2131100108;
        public static int df_FFF8F4 = 2131100109;
        public static int df_FFF8F5 = 2131100110;
        public static int df_down = 2131100111;
        public static int df_e9e9e9 = 2131100112;
        public static int df_edfcf7 = 2131100113;
        public static int df_f3e5df = 2131100114;
        public static int df_fafafa = 2131100115;
        public static int df_ffc2c2 = 2131100116;
        public static int df_font = 2131100117;
        public static int df_font_accent = 2131100118;
        public static int df_font_gray = 2131100119;
        public static int df_font_gray_accent = 2131100120;
        public static int df_gray_666 = 2131100121;
        public static int df_light_gray_accent = 2131100122;
        public static int df_light_green = 2131100123;
        public static int df_line = 2131100124;
        public static int df_main_color = 2131100125;
        public static int df_quote_down = 2131100126;
        public static int df_quote_up = 2131100127;
        public static int df_red = 2131100128;
        public static int df_theme_bg_gray = 2131100129;
        public static int df_up = 2131100130;
        public static int emoji_keyboard_bg_light = 2131100175;
        public static int font = 2131100184;
        public static int gray = 2131100188;
        public static int grey = 2131100189;
        public static int kline_boll_dn = 2131100198;
        public static int kline_boll_mb = 2131100199;
        public static int kline_boll_up = 2131100200;
        public static int kline_buy_bg = 2131100201;
        public static int kline_current_selected = 2131100202;
        public static int kline_fullscreen_right_bg = 2131100203;
        public static int kline_kdj_d = 2131100204;
        public static int kline_kdj_j = 2131100205;
        public static int kline_kdj_k = 2131100206;
        public static int kline_ma10 = 2131100207;
        public static int kline_ma30 = 2131100208;
        public static int kline_ma5 = 2131100209;
        public static int kline_ma60 = 2131100210;
        public static int kline_macd_dea = 2131100211;
        public static int kline_macd_dif = 2131100212;
        public static int kline_rsi_i = 2131100213;
        public static int kline_rsi_r = 2131100214;
        public static int kline_rsi_s = 2131100215;
        public static int kline_sell_bg = 2131100216;
        public static int kline_tab_un_select = 2131100217;
        public static int light_gray = 2131100228;
        public static int minute_black = 2131100839;
        public static int minute_blue = 2131100840;
        public static int minute_grayLine = 2131100841;
        public static int red = 2131101046;
        public static int silver = 2131101061;
        public static int text_app_ignore = 2131101074;
        public static int text_app_update = 2131101075;
        public static int text_update_content = 2131101077;
        public static int text_update_title = 2131101078;
        public static int transparent = 2131101102;
        public static int white = 2131101121;
    }

    public static final class dimen {
        private dimen() {}

        public static int adapter_committee_item_height = 2131165271;
        public static int current_item_info_text_des_width = 2131165303;
        public static int current_item_info_text_margin_left = 2131165304;
        public static int current_item_info_text_size = 2131165305;
        public static int current_item_info_text_width = 2131165306;
        public static int d02 = 2131165307;
        public static int d03 = 2131165308;
        public static int d04 = 2131165309;
        public static int d05 = 2131165310;
        public static int d06 = 2131165311;
        public static int d09 = 2131165312;
        public static int d10 = 2131165313;
        public static int d100 = 2131165314;
        public static int d12 = 2131165315;
        public static int d120 = 2131165316;
        public static int d14 = 2131165317;
        public static int d15 = 2131165318;
        public static int d150 = 2131165319;
        public static int d18 = 2131165320;
        public static int d20 = 2131165321;
        public static int d200 = 2131165322;
        public static int d21 = 2131165323;
        public static int d22 = 2131165324;
        public static int d24 = 2131165325;
        public static int d25 = 2131165326;
        public static int d250 = 2131165327;
        public static int d26 = 2131165328;
        public static int d28 = 2131165329;
        public static int d30 = 2131165330;
        public static int d34 = 2131165331;
        public static int d341 = 2131165332;
        public static int d36 = 2131165333;
        public static int d40 = 2131165334;
        public static int d45 = 2131165335;
        public static int d48 = 2131165336;
        public static int d480 = 2131165337;
        public static int d50 = 2131165338;
        public static int d500 = 2131165339;
        public static int d60 = 2131165340;
        public static int d70 = 2131165341;
        public static int d75 = 2131165342;
        public static int d80 = 2131165343;
        public static int d90 = 2131165344;
        public static int dp0_5 = 2131165401;
        public static int dp01 = 2131165402;
        public static int dp02 = 2131165403;
        public static int dp03 = 2131165404;
        public static int dp04 = 2131165405;
        public static int dp05 = 2131165406;
        public static int dp06 = 2131165407;
        public static int dp07 = 2131165408;
        public static int dp08 = 2131165409;
        public static int dp09 = 2131165410;
        public static int dp10 = 2131165411;
        public static int dp100 = 2131165412;
        public static int dp102 = 2131165413;
        public static int dp103 = 2131165414;
        public static int dp105 = 2131165415;
        public static int dp106 = 2131165416;
        public static int dp108 = 2131165417;
        public static int dp11 = 2131165418;
        public static int dp110 = 2131165419;
        public static int dp111 = 2131165420;
        public static int dp115 = 2131165421;
        public static int dp116 = 2131165422;
        public static int dp117 = 2131165423;
        public static int dp118 = 2131165424;
        public static int dp119 = 2131165425;
        public static int dp12 = 2131165426;
        public static int dp120 = 2131165427;
        public static int dp122 = 2131165428;
        public static int dp123 = 2131165429;
        public static int dp124 = 2131165430;
        public static int dp125 = 2131165431;
        public static int dp128 = 2131165432;
        public static int dp13 = 2131165433;
        public static int dp130 = 2131165434;
        public static int dp132 = 2131165435;
        public static int dp134 = 2131165436;
        public static int dp135 = 2131165437;
        public static int dp136 = 2131165438;
        public static int dp14 = 2131165439;
        public static int dp140 = 2131165440;
        public static int dp142 = 2131165441;
        public static int dp145 = 2131165442;
        public static int dp146 = 2131165443;
        public static int dp147 = 2131165444;
        public static int dp15 = 2131165445;
        public static int dp150 = 2131165446;
        public static int dp152 = 2131165447;
        public static int dp153 = 2131165448;
        public static int dp156 = 2131165449;
        public static int dp158 = 2131165450;
        public static int dp16 = 2131165451;
        public static int dp160 = 2131165452;
        public static int dp169 = 2131165453;
        public static int dp17 = 2131165454;
        public static int dp170 = 2131165455;
        public static int dp175 = 2131165456;
        public static int dp176 = 2131165457;
        public static int dp18 = 2131165458;
        public static int dp180 = 2131165459;
        public static int dp181 = 2131165460;
        public static int dp185 = 2131165461;
        public static int dp19 = 2131165462;
        public static int dp190 = 2131165463;
        public static int dp2_5 = 2131165464;
        public static int dp20 = 2131165465;
        public static int dp200 = 2131165466;
        public static int dp204 = 2131165467;
        public static int dp21 = 2131165468;
        public static int dp210 = 2131165469;
        public static int dp215 = 2131165470;
        public static int dp217 = 2131165471;
        public static int dp22 = 2131165472;
        public static int dp228 = 2131165473;
        public static int dp23 = 2131165474;
        public static int dp230 = 2131165475;
        public static int dp235 = 2131165476;
        public static int dp24 = 2131165477;
        public static int dp240 = 2131165478;
        public static int dp242 = 2131165479;
        public static int dp246 = 2131165480;
        public static int dp25 = 2131165481;
        public static int dp250 = 2131165482;
        public static int dp252 = 2131165483;
        public static int dp255 = 2131165484;
        public static int dp256 = 2131165485;
        public static int dp26 = 2131165486;
        public static int dp264 = 2131165487;
        public static int dp266 = 2131165488;
        public static int dp267 = 2131165489;
        public static int dp27 = 2131165490;
        public static int dp270 = 2131165491;
        public static int dp28 = 2131165492;
        public static int dp280 = 2131165493;
        public static int dp29 = 2131165494;
        public static int dp290 = 2131165495;
        public static int dp295 = 2131165496;
        public static int dp30 = 2131165497;
        public static int dp300 = 2131165498;
        public static int dp31 = 2131165499;
        public static int dp310 = 2131165500;
        public static int dp311 = 2131165501;
        public static int dp315 = 2131165502;
        public static int dp32 = 2131165503;
        public static int dp320 = 2131165504;
        public static int dp325 = 2131165505;
        public static int dp33 = 2131165506;
        public static int dp34 = 2131165507;
        public static int dp340 = 2131165508;
        public static int dp346 = 2131165509;
        public static int dp35 = 2131165510;
        public static int dp350 = 2131165511;
        public static int dp36 = 2131165512;
        public static int dp360 = 2131165513;
        public static int dp37 = 2131165514;
        public static int dp370 = 2131165515;
        public static int dp375 = 2131165516;
        public static int dp38 = 2131165517;
        public static int dp380 = 2131165518;
        public static int dp39 = 2131165519;
        public static int dp40 = 2131165520;
        public static int dp400 = 2131165521;
        public static int dp41 = 2131165522;
        public static int dp410 = 2131165523;
        public static int dp42 = 2131165524;
        public static int dp420 = 2131165525;
        public static int dp43 = 2131165526;
        public static int dp44 = 2131165527;
        public static int dp45 = 2131165528;
        public static int dp450 = 2131165529;
        public static int dp46 = 2131165530;
        public static int dp470 = 2131165531;
        public static int dp475 = 2131165532;
        public static int dp48 = 2131165533;
        public static int dp49 = 2131165534;
        public static int dp492 = 2131165535;
        public static int dp50 = 2131165536;
        public static int dp500 = 2131165537;
        public static int dp51 = 2131165538;
        public static int dp515 = 2131165539;
        public static int dp52 = 2131165540;
        public static int dp525 = 2131165541;
        public static int dp53 = 2131165542;
        public static int dp530 = 2131165543;
        public static int dp54 = 2131165544;
        public static int dp55 = 2131165545;
        public static int dp56 = 2131165546;
        public static int dp58 = 2131165547;
        public static int dp60 = 2131165548;
        public static int dp600 = 2131165549;
        public static int dp61 = 2131165550;
        public static int dp62 = 2131165551;
        public static int dp64 = 2131165552;
        public static int dp65 = 2131165553;
        public static int dp66 = 2131165554;
        public static int dp68 = 2131165555;
        public static int dp69 = 2131165556;
        public static int dp70 = 2131165557;
        public static int dp72 = 2131165558;
        public static int dp73 = 2131165559;
        public static int dp74 = 2131165560;
        public static int dp75 = 2131165561;
        public static int dp76 = 2131165562;
        public static int dp77 = 2131165563;
        public static int dp78 = 2131165564;
        public static int dp80 = 2131165565;
        public static int dp81 = 2131165566;
        public static int dp82 = 2131165567;
        public static int dp84 = 2131165568;
        public static int dp85 = 2131165569;
        public static int dp86 = 2131165570;
        public static int dp88 = 2131165571;
        public static int dp90 = 2131165572;
        public static int dp91 = 2131165573;
        public static int dp92 = 2131165574;
        public static int dp93 = 2131165575;
        public static int dp95 = 2131165576;
        public static int dp96 = 2131165577;
        public static int fragment_committee_height = 2131165585;
        public static int full_screen_kline_tab_width = 2131165586;
        public static int kline_fullscreen_bottom_item_height = 2131165636;
        public static int kline_fullscreen_bottom_right_width = 2131165637;
        public static int kline_fullscreen_right_tv_margin = 2131165638;
        public static int kline_popup_padding_left = 2131165639;
        public static int kline_popup_padding_top = 2131165640;
        public static int s12 = 2131166297;
        public static int s14 = 2131166298;
        public static int s16 = 2131166299;
        public static int s18 = 2131166300;
        public static int s22 = 2131166301;
        public static int sp01 = 2131166303;
        public static int sp04 = 2131166304;
        public static int sp06 = 2131166305;
        public static int sp08 = 2131166306;
        public static int sp09 = 2131166307;
        public static int sp10 = 2131166308;
        public static int sp11 = 2131166309;
        public static int sp12 = 2131166310;
        public static int sp13 = 2131166311;
        public static int sp14 = 2131166312;
        public static int sp15 = 2131166313;
        public static int sp16 = 2131166314;
        public static int sp17 = 2131166315;
        public static int sp18 = 2131166316;
        public static int sp19 = 2131166317;
        public static int sp20 = 2131166318;
        public static int sp21 = 2131166319;
        public static int sp22 = 2131166320;
        public static int sp24 = 2131166321;
        public static int sp26 = 2131166322;
        public static int sp28 = 2131166323;
        public static int sp30 = 2131166324;
        public static int sp34 = 2131166325;
        public static int sp35 = 2131166326;
        public static int sp36 = 2131166327;
        public static int sp38 = 2131166328;
        public static int sp40 = 2131166329;
        public static int sp44 = 2131166330;
        public static int sp46 = 2131166331;
        public static int sp50 = 2131166332;
        public static int split_line = 2131166333;
        public static int switch_height = 2131166338;
        public static int switch_radius = 2131166339;
        public static int switch_width = 2131166340;
    }

    public static final class drawable {
        public static int about_platform = 2131230848;
        public static int about_us_chat = 2131230849;
        public static int about_us_income = 2131230850;
        public static int about_us_license = 2131230851;
        public static int about_us_news = 2131230852;
        public static int about_us_service = 2131230853;
        public static int active_btn_bg = 2131230899;
        public static int add_normal = 2131230900;
        public static int add_orange = 2131230901;
        public static int add_selected = 2131230902;
        public static int address_red = 2131230903;
        public static int agreement_no = 2131230904;
        public static int agreement_no_night = 2131230905;
        public static int agreement_yes = 2131230906;
        public static int ali_pay = 2131230908;
        public static int ali_pay_gray = 2131230909;

		public static int anim_voice_left_night = 0x7f0800bf;
		public static int anim_voice_left_normal = 0x7f0800c0;
		public static int anim_voice_right = 0x7f0800c1;
		public static int announcement = 0x7f0800c2;
		public static int arrow_down_orange = 0x7f0800c3;
		public static int arrow_oblique = 0x7f0800c4;
		public static int arrow_right_black = 0x7f0800c5;
		public static int arrow_right_gray = 0x7f0800c6;
		public static int asset_analysis_center = 0x7f0800c7;
		public static int asset_select = 0x7f0800c8;
		public static int assets_type_eth_logo = 0x7f0800c9;
		public static int assets_type_usdt_logo = 0x7f0800ca;
		public static int attest_failure_cn = 0x7f0800cb;
		public static int attest_failure_en = 0x7f0800cc;
		public static int attest_failure_kr = 0x7f0800cd;
		public static int attest_negative = 0x7f0800ce;
		public static int attest_positive = 0x7f0800cf;
		public static int attest_review_cn = 0x7f0800d0;
		public static int attest_review_en = 0x7f0800d1;
		public static int attest_review_kr = 0x7f0800d2;
		public static int attest_success = 0x7f0800d3;
		public static int audio_earpiece = 0x7f0800d4;
		public static int audio_speaker = 0x7f0800d5;
		public static int back_black = 0x7f0800dc;
		public static int back_login = 0x7f0800dd;
		public static int back_login_night = 0x7f0800de;
		public static int back_white = 0x7f0800df;
		public static int bank_pay_gray = 0x7f0800e0;
		public static int bankcard_pay = 0x7f0800e1;
		public static int banner_error = 0x7f0800e2;
		public static int bg = 0x7f0800e4;
		public static int bg_asset_analysis = 0x7f0800e5;
		public static int bg_asset_analysis_night = 0x7f0800e6;
		public static int bg_dialog_financial_income_data = 0x7f0800e7;
		public static int bg_finance_data = 0x7f0800e8;
		public static int bg_finance_data_night = 0x7f0800e9;
		public static int bg_gift_box = 0x7f0800ea;
		public static int bg_lucky_draw = 0x7f0800eb;
		public static int bg_lucky_draw_night = 0x7f0800ec;
		public static int bg_position_share = 0x7f0800ed;
		public static int bg_record_detail = 0x7f0800ee;
		public static int bg_record_detail_night = 0x7f0800ef;
		public static int bg_safe = 0x7f0800f0;
		public static int bg_safe_night = 0x7f0800f1;
		public static int bg_share_financial = 0x7f0800f3;
		public static int bg_tag_top = 0x7f0800f4;
		public static int bg_tag_top_night = 0x7f0800f5;
		public static int bg_user_detail = 0x7f0800f6;
		public static int bga_banner_selector_point_main = 0x7f0800fa;
		public static int bind_ali = 0x7f0800fc;
		public static int bind_bankcard = 0x7f0800fd;
		public static int bind_cash = 0x7f0800fe;
		public static int bind_gpay = 0x7f0800ff;
		public static int bind_paytm = 0x7f080100;
		public static int bind_phonepe = 0x7f080101;
		public static int bind_upi = 0x7f080102;
		public static int bind_we_chat = 0x7f080103;
		public static int book_gray = 0x7f080104;
		public static int buy_select = 0x7f08012b;
		public static int buy_unselect = 0x7f08012c;
		public static int camera = 0x7f08012d;
		public static int cancel_chat_room_quote = 0x7f080130;
		public static int cancel_search_bar = 0x7f080131;
		public static int cash_pay = 0x7f080132;
		public static int cash_pay_gray = 0x7f080133;
		public static int chat = 0x7f080134;
		public static int chat_audio = 0x7f080135;
		public static int chat_audio_night = 0x7f080136;
		public static int chat_community = 0x7f080137;
		public static int chat_fork = 0x7f080138;
		public static int chat_from_bg_night = 0x7f080139;
		public static int chat_from_bg_normal = 0x7f08013a;
		public static int chat_image_code = 0x7f08013b;
		public static int chat_image_delete = 0x7f08013c;
		public static int chat_image_download = 0x7f08013d;
		public static int chat_image_forward = 0x7f08013e;
		public static int chat_keyboard = 0x7f08013f;
		public static int chat_keyboard_night = 0x7f080140;
		public static int chat_menu_call = 0x7f080141;
		public static int chat_menu_call_night = 0x7f080142;
		public static int chat_menu_can_not_speak = 0x7f080143;
		public static int chat_menu_can_speak = 0x7f080144;
		public static int chat_menu_can_speak_night = 0x7f080145;
		public static int chat_menu_document = 0x7f080146;
		public static int chat_menu_document_night = 0x7f080147;
		public static int chat_menu_friend = 0x7f080148;
		public static int chat_menu_gift = 0x7f080149;
		public static int chat_menu_gift_night = 0x7f08014a;
		public static int chat_menu_group = 0x7f08014b;
		public static int chat_menu_image = 0x7f08014c;
		public static int chat_menu_image_night = 0x7f08014d;
		public static int chat_menu_pay = 0x7f08014e;
		public static int chat_menu_pay_night = 0x7f08014f;
		public static int chat_menu_photo = 0x7f080150;
		public static int chat_menu_photo_night = 0x7f080151;
		public static int chat_menu_red_packet = 0x7f080152;
		public static int chat_menu_red_packet_night = 0x7f080153;
		public static int chat_menu_scan = 0x7f080154;
		public static int chat_menu_transfer = 0x7f080155;
		public static int chat_menu_transfer_night = 0x7f080156;
		public static int chat_quick_news = 0x7f080157;
		public static int chat_room = 0x7f080158;
		public static int chat_room_copy = 0x7f080159;
		public static int chat_room_del = 0x7f08015a;
		public static int chat_room_hide = 0x7f08015b;
		public static int chat_room_input_bg = 0x7f08015c;
		public static int chat_room_multiple_del = 0x7f08015d;
		public static int chat_room_multiple_del_night = 0x7f08015e;
		public static int chat_room_multiple_select = 0x7f08015f;
		public static int chat_room_quote = 0x7f080160;
		public static int chat_room_withdraw = 0x7f080161;
		public static int chat_to_bg = 0x7f080162;
		public static int chat_to_bg_night = 0x7f080163;
		public static int chat_to_bg_normal = 0x7f080164;
		public static int chat_transfer_from_bg = 0x7f080165;
		public static int chat_transfer_to_bg = 0x7f080166;
		public static int chat_un_read = 0x7f080167;
		public static int chat_video_call_left = 0x7f080168;
		public static int chat_video_call_left_night = 0x7f080169;
		public static int chat_video_call_right = 0x7f08016a;
		public static int chat_voice_call = 0x7f08016b;
		public static int chat_voice_call_night = 0x7f08016c;
		public static int chat_vote = 0x7f08016d;
		public static int check_green = 0x7f08016e;
		public static int check_round_gray = 0x7f08016f;
		public static int check_round_green = 0x7f080170;
		public static int clock_complete = 0x7f080171;
		public static int clock_wait = 0x7f080172;
		public static int close_register_success = 0x7f080173;
		public static int college = 0x7f080174;
		public static int community_add_icon = 0x7f080188;
		public static int community_add_photo = 0x7f080189;
		public static int community_add_photo_night = 0x7f08018a;
		public static int community_at = 0x7f08018b;
		public static int community_at_night = 0x7f08018c;
		public static int community_delete = 0x7f08018d;
		public static int community_delete_night = 0x7f08018e;
		public static int community_face = 0x7f08018f;
		public static int community_face_night = 0x7f080190;
		public static int community_search_fork = 0x7f080191;
		public static int community_search_fork_night = 0x7f080192;
		public static int community_select = 0x7f080193;
		public static int community_tag = 0x7f080194;
		public static int community_tag_night = 0x7f080195;
		public static int contract_rebate_top = 0x7f080196;
		public static int copy = 0x7f080197;
		public static int copy_black = 0x7f080198;
		public static int copy_gray = 0x7f080199;
		public static int cover_market = 0x7f08019c;
		public static int cover_market_night = 0x7f08019d;
		public static int declare_five = 0x7f0801a0;
		public static int declare_five_night = 0x7f0801a1;
		public static int declare_four = 0x7f0801a2;
		public static int declare_four_night = 0x7f0801a3;
		public static int declare_one = 0x7f0801a4;
		public static int declare_one_night = 0x7f0801a5;
		public static int declare_three = 0x7f0801a6;
		public static int declare_three_night = 0x7f0801a7;
		public static int declare_two = 0x7f0801a8;
		public static int declare_two_night = 0x7f0801a9;
		public static int default_head = 0x7f0801aa;
		public static int delete_white = 0x7f0801ab;
		public static int deposit_coin = 0x7f0801ac;
		public static int deposit_coin_night = 0x7f0801ad;
		public static int deposit_fund = 0x7f0801ae;
		public static int deposit_fund_night = 0x7f0801af;
		public static int deposit_tip_three = 0x7f0801b0;
		public static int deposit_tip_two = 0x7f0801b1;
		public static int deposit_withdraw_tip_four = 0x7f0801b2;
		public static int deposit_withdraw_tip_one = 0x7f0801b3;
		public static int detail_close = 0x7f0801b9;
		public static int detail_open = 0x7f0801ba;
		public static int dialog_right_btn_select_bg = 0x7f0801bb;
		public static int dialog_right_btn_un_select_bg = 0x7f0801bc;
		public static int dot_black = 0x7f0801bd;
		public static int dot_white = 0x7f0801be;
		public static int down_gray = 0x7f0801bf;
		public static int download = 0x7f0801c0;
		public static int earth = 0x7f0801c1;
		public static int email = 0x7f0801c7;
		public static int example_negative = 0x7f0801c8;
		public static int exclamation_mark_logo = 0x7f0801c9;
		public static int exclamation_mark_logo_night = 0x7f0801ca;
		public static int eye_close = 0x7f0801cb;
		public static int eye_close_gray = 0x7f0801cc;
		public static int eye_close_white = 0x7f0801cd;
		public static int eye_open = 0x7f0801ce;
		public static int eye_open_gray = 0x7f0801cf;
		public static int eye_open_white = 0x7f0801d0;
		public static int face_btn_normal = 0x7f0801d1;
		public static int face_scan = 0x7f0801d2;
		public static int feedback = 0x7f0801d3;
		public static int filter_ad_reset_bg = 0x7f0801d4;
		public static int finance = 0x7f0801d5;
		public static int finance_compliance = 0x7f0801d6;
		public static int finance_globalization = 0x7f0801d7;
		public static int finance_professional = 0x7f0801d8;
		public static int finance_safe = 0x7f0801d9;
		public static int financial_customer = 0x7f0801da;
		public static int financial_income_title = 0x7f0801db;
		public static int financial_position_bg = 0x7f0801dc;
		public static int financial_share_icon = 0x7f0801dd;
		public static int financial_spread_selector = 0x7f0801de;
		public static int flash_failure = 0x7f0801e1;
		public static int flash_success = 0x7f0801e2;
		public static int flash_wait = 0x7f0801e3;
		public static int flash_wait_night = 0x7f0801e4;
		public static int float_chat = 0x7f0801e5;
		public static int fork = 0x7f0801e6;
		public static int fork_gray = 0x7f0801e7;
		public static int fork_invite = 0x7f0801e8;
		public static int fork_quote = 0x7f0801e9;
		public static int fork_transparent = 0x7f0801ea;
		public static int fork_white = 0x7f0801eb;
		public static int gift = 0x7f0801ec;
		public static int gift_title_cn = 0x7f0801ed;
		public static int gift_title_en = 0x7f0801ee;
		public static int gift_title_tc = 0x7f0801ef;
		public static int go_attest_white = 0x7f0801f0;
		public static int google_pay = 0x7f0801f1;
		public static int google_pay_gray = 0x7f0801f2;
		public static int gray_dot = 0x7f0801f5;
		public static int gray_thumb = 0x7f0801f6;
		public static int gray_track = 0x7f0801f7;
		public static int group_chat_room = 0x7f0801f8;
		public static int group_code_next = 0x7f0801f9;
		public static int group_code_top = 0x7f0801fa;
		public static int group_descrease = 0x7f0801fb;
		public static int group_friend = 0x7f0801fc;
		public static int group_increase = 0x7f0801fd;
		public static int group_invite_check = 0x7f0801fe;
		public static int group_qr_code = 0x7f0801ff;
		public static int group_self_chat = 0x7f080200;
		public static int group_step_one = 0x7f080201;
		public static int group_step_two = 0x7f080202;
		public static int group_telegram = 0x7f080203;
		public static int group_twitter = 0x7f080204;
		public static int group_we_chat = 0x7f080205;
		public static int guidance_eight = 0x7f080206;
		public static int guidance_five = 0x7f080207;
		public static int guidance_four = 0x7f080208;
		public static int guidance_nine = 0x7f080209;
		public static int guidance_one = 0x7f08020a;
		public static int guidance_seven = 0x7f08020b;
		public static int guidance_six = 0x7f08020c;
		public static int guidance_three = 0x7f08020d;
		public static int guidance_two = 0x7f08020e;
		public static int guide_arrow_down = 0x7f08020f;
		public static int guide_arrow_up = 0x7f080210;
		public static int guide_point = 0x7f080211;
		public static int guide_to_buy_bg = 0x7f080212;
		public static int head_un_login = 0x7f080213;
		public static int help = 0x7f080214;
		public static int home_select = 0x7f080215;
		public static int home_top_bg = 0x7f080216;
		public static int home_yibi_logo = 0x7f080217;
		public static int hot_topic_top_bg = 0x7f080218;
		public static int ic_progress_puzzle_1 = 0x7f080251;
		public static int ico_error = 0x7f080261;
		public static int icon_about_us = 0x7f080262;
		public static int icon_about_us_night = 0x7f080263;
		public static int icon_activity_tab1 = 0x7f080264;
		public static int icon_activity_tab_c2c = 0x7f080265;
		public static int icon_activity_tab_gift = 0x7f080266;
		public static int icon_activity_tab_poker = 0x7f080267;
		public static int icon_add = 0x7f080268;
		public static int icon_add_emergency_contact = 0x7f080269;
		public static int icon_add_favorite_face = 0x7f08026a;
		public static int icon_add_white = 0x7f08026b;
		public static int icon_ali = 0x7f08026c;
		public static int icon_asset_account = 0x7f08026d;
		public static int icon_asset_analyze = 0x7f08026e;
		public static int icon_asset_analyze_night = 0x7f08026f;
		public static int icon_asset_buy = 0x7f080270;
		public static int icon_asset_income = 0x7f080271;
		public static int icon_asset_record = 0x7f080272;
		public static int icon_asset_sell = 0x7f080273;
		public static int icon_asset_spot = 0x7f080274;
		public static int icon_asset_transfer = 0x7f080275;
		public static int icon_at_all = 0x7f080276;
		public static int icon_back = 0x7f080277;
		public static int icon_back_white = 0x7f080278;
		public static int icon_bank_card = 0x7f080279;
		public static int icon_base_rebate = 0x7f08027a;
		public static int icon_bearish = 0x7f08027b;
		public static int icon_bell = 0x7f08027c;
		public static int icon_bell_dot = 0x7f08027d;
		public static int icon_bell_dot_night = 0x7f08027e;
		public static int icon_bell_night = 0x7f08027f;
		public static int icon_beta = 0x7f080280;
		public static int icon_btc = 0x7f080281;
		public static int icon_camera = 0x7f080282;
		public static int icon_cancel_pin = 0x7f080283;
		public static int icon_cash = 0x7f080284;
		public static int icon_change = 0x7f080285;
		public static int icon_chat_delete = 0x7f080286;
		public static int icon_chat_delete_night = 0x7f080287;
		public static int icon_chat_face = 0x7f080288;
		public static int icon_chat_face_night = 0x7f080289;
		public static int icon_chat_failure = 0x7f08028a;
		public static int icon_chat_forward = 0x7f08028b;
		public static int icon_chat_forward_night = 0x7f08028c;
		public static int icon_chat_image_code = 0x7f08028d;
		public static int icon_chat_image_list = 0x7f08028e;
		public static int icon_chat_image_save = 0x7f08028f;
		public static int icon_chat_link = 0x7f080290;
		public static int icon_chat_more = 0x7f080291;
		public static int icon_chat_more_night = 0x7f080292;
		public static int icon_chat_pin = 0x7f080293;
		public static int icon_chat_prezzie = 0x7f080294;
		public static int icon_check_delete_contact = 0x7f080295;
		public static int icon_clear = 0x7f080296;
		public static int icon_clear_night = 0x7f080297;
		public static int icon_comment = 0x7f080298;
		public static int icon_community_add = 0x7f080299;
		public static int icon_community_chat = 0x7f08029a;
		public static int icon_community_chat_night = 0x7f08029b;
		public static int icon_community_dynamic = 0x7f08029c;
		public static int icon_community_dynamic_night = 0x7f08029d;
		public static int icon_community_qr = 0x7f08029e;
		public static int icon_community_search = 0x7f08029f;
		public static int icon_community_search_night = 0x7f0802a0;
		public static int icon_community_transfer = 0x7f0802a1;
		public static int icon_community_transfer_record = 0x7f0802a2;
		public static int icon_community_transfer_success = 0x7f0802a3;
		public static int icon_community_vote = 0x7f0802a4;
		public static int icon_community_vote_night = 0x7f0802a5;
		public static int icon_contract_account = 0x7f0802a6;
		public static int icon_contract_select_market = 0x7f0802a7;
		public static int icon_contract_stop = 0x7f0802a8;
		public static int icon_convert = 0x7f0802a9;
		public static int icon_countdown = 0x7f0802aa;
		public static int icon_cycle = 0x7f0802ab;
		public static int icon_day = 0x7f0802ac;
		public static int icon_day_select = 0x7f0802ad;
		public static int icon_deal_password = 0x7f0802ae;
		public static int icon_deal_password_night = 0x7f0802af;
		public static int icon_delete_normal = 0x7f0802b0;
		public static int icon_delete_selected = 0x7f0802b1;
		public static int icon_deposit = 0x7f0802b2;
		public static int icon_description = 0x7f0802b3;
		public static int icon_description_night = 0x7f0802b4;
		public static int icon_discord = 0x7f0802b5;
		public static int icon_doc = 0x7f0802b6;
		public static int icon_down = 0x7f0802b7;
		public static int icon_down_black = 0x7f0802b8;
		public static int icon_down_white = 0x7f0802b9;
		public static int icon_download_file = 0x7f0802ba;
		public static int icon_download_file_night = 0x7f0802bb;
		public static int icon_downloading = 0x7f0802bc;
		public static int icon_draw_center = 0x7f0802bd;
		public static int icon_edit = 0x7f0802be;
		public static int icon_edit_delete = 0x7f0802bf;
		public static int icon_edit_drag = 0x7f0802c0;
		public static int icon_edit_night = 0x7f0802c1;
		public static int icon_edit_top = 0x7f0802c2;
		public static int icon_email = 0x7f0802c3;
		public static int icon_email_night = 0x7f0802c4;
		public static int icon_email_verify = 0x7f0802c5;
		public static int icon_email_verify_night = 0x7f0802c6;
		public static int icon_emergency_contact = 0x7f0802c7;
		public static int icon_emergency_contact_avatar = 0x7f0802c8;
		public static int icon_emergency_contact_date = 0x7f0802c9;
		public static int icon_emergency_contact_date_night = 0x7f0802ca;
		public static int icon_emergency_contact_delete = 0x7f0802cb;
		public static int icon_emergency_contact_delete_night = 0x7f0802cc;
		public static int icon_emergency_contact_edit = 0x7f0802cd;
		public static int icon_emergency_contact_edit_night = 0x7f0802ce;
		public static int icon_emergency_contact_night = 0x7f0802cf;
		public static int icon_empty = 0x7f0802d0;
		public static int icon_empty_gift_record = 0x7f0802d1;
		public static int icon_enter = 0x7f0802d2;
		public static int icon_exclamation_mark = 0x7f0802d3;
		public static int icon_exclamation_mark_gray = 0x7f0802d4;
		public static int icon_exclamation_mark_night = 0x7f0802d5;
		public static int icon_face_add = 0x7f0802d6;
		public static int icon_face_add_night = 0x7f0802d7;
		public static int icon_face_click = 0x7f0802d8;
		public static int icon_face_normal = 0x7f0802d9;
		public static int icon_facebook = 0x7f0802da;
		public static int icon_favorite_edit = 0x7f0802db;
		public static int icon_favorite_face = 0x7f0802dc;
		public static int icon_favorite_face_night = 0x7f0802dd;
		public static int icon_filter = 0x7f0802de;
		public static int icon_filter_index = 0x7f0802df;
		public static int icon_filter_white = 0x7f0802e0;
		public static int icon_financial_unit = 0x7f0802e1;
		public static int icon_financial_unit_night = 0x7f0802e2;
		public static int icon_flash_exchange = 0x7f0802e3;
		public static int icon_flash_record = 0x7f0802e4;
		public static int icon_flash_record_night = 0x7f0802e5;
		public static int icon_flash_transfer = 0x7f0802e6;
		public static int icon_flash_transfer_night = 0x7f0802e7;
		public static int icon_fork = 0x7f0802e8;
		public static int icon_fork_trade = 0x7f0802e9;
		public static int icon_fork_web_view = 0x7f0802ea;
		public static int icon_fork_white = 0x7f0802eb;
		public static int icon_forward = 0x7f0802ec;
		public static int icon_full_screen = 0x7f0802ed;
		public static int icon_full_screen_night = 0x7f0802ee;
		public static int icon_gear = 0x7f0802ef;
		public static int icon_gear_night = 0x7f0802f0;
		public static int icon_gift = 0x7f0802f1;
		public static int icon_gift_attest = 0x7f0802f2;
		public static int icon_gift_bag = 0x7f0802f3;
		public static int icon_gift_copy = 0x7f0802f4;
		public static int icon_gift_finance = 0x7f0802f5;
		public static int icon_gift_finance_night = 0x7f0802f6;
		public static int icon_gift_next = 0x7f0802f7;
		public static int icon_gift_record = 0x7f0802f8;
		public static int icon_gift_record_logo = 0x7f0802f9;
		public static int icon_gift_scan = 0x7f0802fa;
		public static int icon_gift_scan_night = 0x7f0802fb;
		public static int icon_gift_speaker = 0x7f0802fc;
		public static int icon_google_verify = 0x7f0802fd;
		public static int icon_google_verify_night = 0x7f0802fe;
		public static int icon_gpay = 0x7f0802ff;
		public static int icon_group_audio_call = 0x7f080300;
		public static int icon_group_video_call = 0x7f080301;
		public static int icon_help_center = 0x7f080302;
		public static int icon_help_center_night = 0x7f080303;
		public static int icon_hook = 0x7f080304;
		public static int icon_hook_night = 0x7f080305;
		public static int icon_hot = 0x7f080306;
		public static int icon_hot_index = 0x7f080307;
		public static int icon_index_lottery = 0x7f080308;
		public static int icon_instagram_on = 0x7f080309;
		public static int icon_instagram_on_night = 0x7f08030a;
		public static int icon_interval_guide = 0x7f08030b;
		public static int icon_invite_code = 0x7f08030c;
		public static int icon_invite_code_night = 0x7f08030d;
		public static int icon_invite_expired = 0x7f08030e;
		public static int icon_keyboard_delete = 0x7f08030f;
		public static int icon_keyboard_delete_night = 0x7f080310;
		public static int icon_keyboard_nor = 0x7f080311;
		public static int icon_keyboard_pressed = 0x7f080312;
		public static int icon_label_fork = 0x7f080313;
		public static int icon_label_fork_night = 0x7f080314;
		public static int icon_launch_pad = 0x7f080315;
		public static int icon_learn_otc = 0x7f080316;
		public static int icon_learn_spot = 0x7f080317;
		public static int icon_left_triangle = 0x7f080318;
		public static int icon_left_triangle_night = 0x7f080319;
		public static int icon_lever_thumb = 0x7f08031a;
		public static int icon_lever_tick = 0x7f08031b;
		public static int icon_lever_tick_select = 0x7f08031c;
		public static int icon_light = 0x7f08031d;
		public static int icon_link = 0x7f08031e;
		public static int icon_list = 0x7f08031f;
		public static int icon_list_buy = 0x7f080320;
		public static int icon_list_normal = 0x7f080321;
		public static int icon_local_file = 0x7f080322;
		public static int icon_local_file_night = 0x7f080323;
		public static int icon_lock_time = 0x7f080324;
		public static int icon_lock_time_night = 0x7f080325;
		public static int icon_login_password = 0x7f080326;
		public static int icon_login_password_night = 0x7f080327;
		public static int icon_lucky_draw_picture = 0x7f080328;
		public static int icon_margin_hide_text = 0x7f080329;
		public static int icon_margin_show_text = 0x7f08032a;
		public static int icon_margin_type_select = 0x7f08032b;
		public static int icon_market_warning_setting = 0x7f08032c;
		public static int icon_market_warning_setting_night = 0x7f08032d;
		public static int icon_media_instagram = 0x7f08032e;
		public static int icon_media_instagram_on = 0x7f08032f;
		public static int icon_media_twitter = 0x7f080330;
		public static int icon_media_twitter_on = 0x7f080331;
		public static int icon_media_youtube = 0x7f080332;
		public static int icon_media_youtube_on = 0x7f080333;
		public static int icon_medium = 0x7f080334;
		public static int icon_mine = 0x7f080335;
		public static int icon_mine_night = 0x7f080336;
		public static int icon_money = 0x7f080337;
		public static int icon_money_night = 0x7f080338;
		public static int icon_more = 0x7f080339;
		public static int icon_more_nor = 0x7f08033a;
		public static int icon_more_pressed = 0x7f08033b;
		public static int icon_new = 0x7f08033c;
		public static int icon_nft = 0x7f08033d;
		public static int icon_night = 0x7f08033e;
		public static int icon_night_select = 0x7f08033f;
		public static int icon_no_entrust = 0x7f080340;
		public static int icon_non_emergency_contact = 0x7f080341;
		public static int icon_notify = 0x7f080342;
		public static int icon_notify_no = 0x7f080343;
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

    public static final class layout {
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

    public static final class string {
        public static int total_income_rate_tips=2131889550;
        public static int total_income_tips=2131889551;
        public static int total_invite=2131889552;
        public static int total_order=2131889553;
        public static int total_plate=2131889554;
        public static int total_quantity=2131889555;
        public static int total_rebate=2131889556;
        public static int total_rebate_rate=2131889557;
        public static int total_recommend=2131889558;
        public static int total_reply=2131889559;
        public static int total_sell=2131889560;
        public static int total_trade=2131889561;
        public static int total_transaction=2131889562;
        public static int trade=2131889563;
        public static int trade_quantity=2131889564;
        public static int trading=2131889565;
        public static int trading_available=2131889566;
        public static int trading_pair=2131889567;
        public static int traditional_chinese=2131889568;
        public static int transaction_amount=2131889569;
        public static int transaction_amount_error=2131889570;
        public static int transaction_assets=2131889571;
        public static int transaction_by_amount=2131889572;
        public static int transaction_by_quantity=2131889573;
        public static int transaction_coin_type=2131889574;
        public static int transaction_hash=2131889575;
        public static int transaction_list=2131889576;
        public static int transaction_password=2131889577;
        public static int transaction_password_empty=2131889578;
        public static int transaction_password_error=2131889579;
        public static int transaction_quantity=2131889580;
        public static int transaction_quantity_error=2131889581;
        public static int transaction_rule=2131889582;
        public static int transaction_setting=2131889583;
        public static int transaction_total_quantity=2131889584;
        public static int transaction_type=2131889585;
        public static int transfer=2131889586;
        public static int transfer_amount=2131889587;
        public static int transfer_amount_hint=2131889588;
        public static int transfer_balance_error=2131889589;
        public static int transfer_detail=2131889590;
        public static int transfer_network=2131889591;
        public static int transfer_price=2131889592;
        public static int transfer_quantity=2131889593;
        public static int transfer_quantity_error=2131889594;
        public static int transfer_ratio=2131889595;
        public static int transfer_success=2131889596;
        public static int transfer_time=2131889597;
        public static int transfer_tip=2131889598;
        public static int transfer_total=2131889599;
        public static int translate=2131889600;
        public static int translate_by_yibi=2131889601;
        public static int translate_dynamic=2131889602;
        public static int turn_on=2131889655;
        public static int turnover_rate=2131889656;
        public static int twitter=2131889657;
        public static int un_agree=2131889658;
        public static int un_bind_order_payment=2131889659;
        public static int un_bind_payment=2131889660;
        public static int un_select_payment=2131889661;
        public static int unable_to_participate=2131889662;
        public static int unauthorized=2131889663;
        public static int underline=2131889664;
        public static int unfold=2131889665;
        public static int unfollow=2131889666;
        public static int unit_net_worth=2131889667;
        public static int unit_price=2131889668;
        public static int universe=2131889669;
        public static int universe_begin_time=2131889670;
        public static int universe_end_time=2131889671;
        public static int universe_finish=2131889672;
        public static int universe_not_start=2131889673;
        public static int universe_processing=2131889674;
        public static int universe_progress=2131889675;
        public static int universe_total_amount=2131889676;
        public static int unknown=2131889677;
        public static int unknown_error=2131889678;
        public static int unread_count=2131889679;
        public static int unrealized_profit=2131889680;
        public static int unrecognized=2131889681;
        public static int unsold=2131889682;
        public static int up_down_color=2131889683;
        public static int up_green_down_red=2131889684;
        public static int up_or_down_pk=2131889685;
        public static int up_red_down_green=2131889686;
        public static int update=2131889687;
        public static int update_head=2131889688;
        public static int update_later=2131889689;
        public static int update_login_success=2131889690;
        public static int update_mark=2131889691;
        public static int update_now=2131889692;
        public static int update_password_success_to_login=2131889693;
        public static int update_time=2131889694;
        public static int upi=2131889695;
        public static int upload_error=2131889696;
        public static int upload_failure=2131889697;
        public static int upload_first=2131889698;
        public static int upload_information_error=2131889699;
        public static int upload_photo_error=2131889700;
        public static int use_code_login=2131889703;
        public static int use_login_email_hint=2131889708;
        public static int use_login_phone_hint=2131889709;
        public static int use_password_login=2131889710;
        public static int use_register_email_hint=2131889711;
        public static int use_register_phone_hint=2131889712;
        public static int user=2131889714;
        public static int user_data=2131889715;
        public static int user_id=2131889716;
        public static int user_real_name=2131889717;
        public static int verified=2131889718;
        public static int verify_code=2131889719;
        public static int verify_code_error=2131889720;
        public static int verify_code_hint=2131889721;
        public static int verify_email_error=2131889722;
        public static int verify_failure=2131889723;
        public static int verify_phone_error=2131889724;
        public static int verify_success=2131889725;
        public static int verify_tip=2131889726;
        public static int version=2131889727;
        public static int version_new=2131889728;
        public static int version_updating=2131889729;
        public static int vibration=2131889730;
        public static int video=2131889731;
        public static int video_call=2131889732;
        public static int video_too_large=2131889733;
        public static int view_all=2131889734;
        public static int view_original_text=2131889735;
        public static int view_receive_detail=2131889736;
        public static int visa=2131889737;
        public static int voice_call=2131889738;
        public static int voice_to_text=2131889739;
        public static int volume=2131889740;
        public static int volume_24h=2131889741;
        public static int volume_can_not_be_zero=2131889742;
        public static int vote=2131889743;
        public static int vote_count=2131889744;
        public static int vote_expired=2131889745;
        public static int vote_item_empty=2131889746;
        public static int vote_item_hint=2131889747;
        public static int vote_item_max=2131889748;
        public static int vote_overdue=2131889749;
        public static int vote_success=2131889750;
        public static int vote_time_error=2131889751;
        public static int vote_time_length=2131889752;
        public static int voting_time=2131889753;
        public static int wait_admin_verify=2131889754;
        public static int wait_pay=2131889755;
        public static int wait_pay_coin=2131889756;
        public static int wallet_assets=2131889757;
        public static int wallet_balance=2131889758;
        public static int wallet_name=2131889759;
        public static int wallet_overview=2131889760;
        public static int want_appeal=2131889761;
        public static int warning_message=2131889762;
        public static int warrant=2131889763;
        public static int we_chat=2131889764;
        public static int we_chat_account=2131889765;
        public static int web3_wallet=2131889766;
        public static int web_gift_down_time=2131889767;
        public static int web_gift_empty=2131889768;
        public static int web_gift_empty_receive=2131889769;
        public static int web_gift_exhaustion=2131889770;
        public static int web_gift_input_text1=2131889771;
        public static int web_gift_input_text2=2131889772;
        public static int web_gift_input_text3=2131889773;
        public static int web_gift_level=2131889774;
        public static int web_gift_level_people_count=2131889775;
        public static int web_gift_media1=2131889776;
        public static int web_gift_media2=2131889777;
        public static int web_gift_media_community=2131889778;
        public static int web_gift_media_group=2131889779;
        public static int web_gift_password=2131889780;
        public static int web_gift_password_empty1=2131889781;
        public static int web_gift_password_empty2=2131889782;
        public static int web_gift_play_text1=2131889783;
        public static int web_gift_play_text2=2131889784;
        public static int web_gift_receive_people_count1=2131889785;
        public static int web_gift_receive_people_count2=2131889786;
        public static int web_gift_receive_record=2131889787;
        public static int web_gift_receive_tip=2131889788;
        public static int web_gift_send_progress=2131889789;
        public static int web_gift_send_record=2131889790;
        public static int web_gift_send_tip=2131889791;
        public static int web_gift_tab1=2131889792;
        public static int web_gift_tab2=2131889793;
        public static int web_gift_task_finish=2131889794;
        public static int web_gift_tip=2131889795;
        public static int web_gift_title=2131889796;
        public static int web_gift_view_detail=2131889797;
        public static int web_withdraw=2131889798;
        public static int web_withdraw_not_support=2131889799;
        public static int web_withdraw_wallet_tip=2131889800;
        public static int week_detail=2131889801;
        public static int week_four=2131889802;
        public static int week_income=2131889803;
        public static int week_one=2131889804;
        public static int week_three=2131889805;
        public static int week_two=2131889806;
        public static int weekly=2131889807;
        public static int welcome=2131889808;
        public static int welcome_text=2131889809;
        public static int welcome_to_yibi=2131889810;
        public static int welfare_center=2131889811;
        public static int whether_updating=2131889812;
        public static int withdraw=2131889813;
        public static int withdraw_address=2131889814;
        public static int withdraw_address_ens_hint=2131889815;
        public static int withdraw_address_hint=2131889816;
        public static int withdraw_assets=2131889817;
        public static int withdraw_fee=2131889818;
        public static int withdraw_fee_method_tip=2131889819;
        public static int withdraw_guidance_content_four=2131889820;
        public static int withdraw_guidance_content_one=2131889821;
        public static int withdraw_guidance_content_two=2131889822;
        public static int withdraw_guidance_title_four=2131889823;
        public static int withdraw_guidance_title_one=2131889824;
        public static int withdraw_max=2131889825;
        public static int withdraw_message=2131889826;
        public static int withdraw_min=2131889827;
        public static int withdraw_now=2131889828;
        public static int withdraw_tip_agree=2131889829;
        public static int withdraw_tip_one=2131889830;
        public static int withdraw_tip_two=2131889831;
        public static int withdrawal_reviewing=2131889832;
        public static int without_account=2131889833;
        public static int wx_account=2131889834;
        public static int wx_account_hint=2131889835;
        public static int wx_code=2131889836;
        public static int yearly=2131889849;
        public static int yesterday_earn_tips=2131889850;
        public static int yesterday_income=2131889851;
        public static int yesterday_income_rate=2131889852;
        public static int yesterday_profit_loss=2131889853;
        public static int yibi_chat_room=2131889854;
        public static int yibi_finance=2131889855;
        public static int yibi_official=2131889856;
        public static int yibi_rebate=2131889857;
        public static int yibi_red_packet=2131889858;
        public static int your_finance_income=2131889860;
        public static int your_merchant_name=2131889861;
        public static int your_total_asset=2131889862;
        public static int your_yesterday_income=2131889863;
        public static int your_yesterday_income_rate=2131889864;
        public static int youtube=2131889865;
        public static int zero_handing_fee_safe_deposit_and_withdrawal=2131889949;
        public static int zfb_account=2131889950;
        public static int zfb_account_hint=2131889951;
        public static int zfb_code=2131889952;

        private string() {}
    }

    public static final class style {
        public static int AppNewTheme=2131951636;
        public static int AppTheme=2131951637;
        public static int BannerDefaultStyle=2131951640;
        public static int BottomSheetDialog=2131951921;
        public static int CustomDialog=2131951930;
        public static int DialogStyle=2131951932;
        public static int FullscreenActionBarStyle=2131951934;
        public static int FullscreenAppTheme=2131951935;
        public static int FullscreenTheme=2131951936;
        public static int InviteBottomSheetDialog=2131951937;
        public static int MyDialog=2131951961;
        public static int Theme_AppStartLoadTranslucent=2131952276;
        public static int bottomSheetStyleWrapper=2131952876;
        public static int chat_item_avatar=2131952877;
        public static int chat_item_content=2131952878;
        public static int chat_item_date=2131952879;
        public static int chat_item_image_content=2131952880;
        public static int chat_item_image_quote=2131952881;
        public static int chat_item_text_content=2131952882;
        public static int inviteBottomSheetStyleWrapper=2131952888;
        public static int myNavigationDrawerStyle=2131952890;
        public static int nightAppTheme=2131952891;

        private style() {}
    }

    public static final class styleable {
        public static int AboutUsTextView_about_us_text=0;
        public static int AboutUsTextView_about_us_text_color=1;
        public static int ButtonBarContainerTheme_metaButtonBarButtonStyle=0;
        public static int ButtonBarContainerTheme_metaButtonBarStyle=1;
        public static int CurrentItemInfoView_isFromFullScreen=0;
        public static int CustomIndicator_count=0;
        public static int CustomIndicator_height=1;
        public static int CustomIndicator_margin=2;
        public static int CustomIndicator_normal_icon=3;
        public static int CustomIndicator_selected_icon=4;
        public static int CustomIndicator_width=5;
        public static int DrawableTextView_yb_drawableBottomHeight=0;
        public static int DrawableTextView_yb_drawableBottomWidth=1;
        public static int DrawableTextView_yb_drawableEndHeight=2;
        public static int DrawableTextView_yb_drawableEndWidth=3;
        public static int DrawableTextView_yb_drawableStartHeight=4;
        public static int DrawableTextView_yb_drawableStartWidth=5;
        public static int DrawableTextView_yb_drawableTopHeight=6;
        public static int DrawableTextView_yb_drawableTopWidth=7;
        public static int DrawableTextView_yb_enableCenterDrawables=8;
        public static int DrawableTextView_yb_enableTextInCenter=9;
        public static int DrawableTextView_yb_radius=10;
        public static int KLineTabView_kline_tab_name=0;
        public static int KLineTabView_kline_tab_select=1;
        public static int KLineTabView_kline_tab_select_color=2;
        public static int KLineTabView_kline_tab_un_select_color=3;
        public static int MyToolbar_hideLeft=0;
        public static int MyToolbar_hideRight=1;
        public static int MyToolbar_rightImg=2;
        public static int MyToolbar_rightText=3;
        public static int MyToolbar_titleText=4;
        public static int PagerSlidingTabStrip_pstsDividerColor=0;
        public static int PagerSlidingTabStrip_pstsDividerPadding=1;
        public static int PagerSlidingTabStrip_pstsIndicatorColor=2;
        public static int PagerSlidingTabStrip_pstsIndicatorHeight=3;
        public static int PagerSlidingTabStrip_pstsScrollOffset=4;
        public static int PagerSlidingTabStrip_pstsShouldExpand=5;
        public static int PagerSlidingTabStrip_pstsTabBackground=6;
        public static int PagerSlidingTabStrip_pstsTabPaddingLeftRight=7;
        public static int PagerSlidingTabStrip_pstsTextAllCaps=8;
        public static int PagerSlidingTabStrip_pstsUnderlineColor=9;
        public static int PagerSlidingTabStrip_pstsUnderlineHeight=10;
        public static int QuickTabLayout_indicatorColor=0;
        public static int QuickTabLayout_indicatorHeight=1;
        public static int QuickTabLayout_indicatorWidth=2;
        public static int QuickTabLayout_tabHeight=3;
        public static int QuickTabLayout_tabWidth=4;
        public static int QuickTabLayout_txtSelectedColor=5;
        public static int QuickTabLayout_txtSize=6;
        public static int QuickTabLayout_txtUnselectedColor=7;
        public static int ShadowLayout_clickable=0;
        public static int ShadowLayout_hl_angle=1;
        public static int ShadowLayout_hl_bindTextView=2;
        public static int ShadowLayout_hl_centerColor=3;
        public static int ShadowLayout_hl_cornerRadius=4;
        public static int ShadowLayout_hl_cornerRadius_leftBottom=5;
        public static int ShadowLayout_hl_cornerRadius_leftTop=6;
        public static int ShadowLayout_hl_cornerRadius_rightBottom=7;
        public static int ShadowLayout_hl_cornerRadius_rightTop=8;
        public static int ShadowLayout_hl_endColor=9;
        public static int ShadowLayout_hl_layoutBackground=10;
        public static int ShadowLayout_hl_layoutBackground_clickFalse=11;
        public static int ShadowLayout_hl_layoutBackground_true=12;
        public static int ShadowLayout_hl_shadowColor=13;
        public static int ShadowLayout_hl_shadowHidden=14;
        public static int ShadowLayout_hl_shadowHiddenBottom=15;
        public static int ShadowLayout_hl_shadowHiddenLeft=16;
        public static int ShadowLayout_hl_shadowHiddenRight=17;
        public static int ShadowLayout_hl_shadowHiddenTop=18;
        public static int ShadowLayout_hl_shadowLimit=19;
        public static int ShadowLayout_hl_shadowOffsetX=20;
        public static int ShadowLayout_hl_shadowOffsetY=21;
        public static int ShadowLayout_hl_shadowSymmetry=22;
        public static int ShadowLayout_hl_shapeMode=23;
        public static int ShadowLayout_hl_startColor=24;
        public static int ShadowLayout_hl_strokeColor=25;
        public static int ShadowLayout_hl_strokeColor_true=26;
        public static int ShadowLayout_hl_strokeWith=27;
        public static int ShadowLayout_hl_text=28;
        public static int ShadowLayout_hl_textColor=29;
        public static int ShadowLayout_hl_textColor_true=30;
        public static int ShadowLayout_hl_text_true=31;
        public static int ShadowLayout_sl_cornerRadius=32;
        public static int ShadowLayout_sl_dx=33;
        public static int ShadowLayout_sl_dy=34;
        public static int ShadowLayout_sl_shadowColor=35;
        public static int ShadowLayout_sl_shadowRadius=36;
        public static int SwipeMenuLayout_ios=0;
        public static int SwipeMenuLayout_leftSwipe=1;
        public static int SwipeMenuLayout_swipeEnable=2;
        public static int TickSeekBar_tsb_clear_default_padding=0;
        public static int TickSeekBar_tsb_max=1;
        public static int TickSeekBar_tsb_min=2;
        public static int TickSeekBar_tsb_only_thumb_draggable=3;
        public static int TickSeekBar_tsb_progress=4;
        public static int TickSeekBar_tsb_progress_value_float=5;
        public static int TickSeekBar_tsb_r2l=6;
        public static int TickSeekBar_tsb_seek_smoothly=7;
        public static int TickSeekBar_tsb_show_thumb_text=8;
        public static int TickSeekBar_tsb_show_tick_marks_type=9;
        public static int TickSeekBar_tsb_show_tick_texts=10;
        public static int TickSeekBar_tsb_thumb_adjust_auto=11;
        public static int TickSeekBar_tsb_thumb_color=12;
        public static int TickSeekBar_tsb_thumb_drawable=13;
        public static int TickSeekBar_tsb_thumb_size=14;
        public static int TickSeekBar_tsb_thumb_text_color=15;
        public static int TickSeekBar_tsb_tick_marks_color=16;
        public static int TickSeekBar_tsb_tick_marks_drawable=17;
        public static int TickSeekBar_tsb_tick_marks_ends_hide=18;
        public static int TickSeekBar_tsb_tick_marks_size=19;
        public static int TickSeekBar_tsb_tick_marks_swept_hide=20;
        public static int TickSeekBar_tsb_tick_texts_array=21;
        public static int TickSeekBar_tsb_tick_texts_color=22;
        public static int TickSeekBar_tsb_tick_texts_size=23;
        public static int TickSeekBar_tsb_tick_texts_typeface=24;
        public static int TickSeekBar_tsb_ticks_count=25;
        public static int TickSeekBar_tsb_track_background_color=26;
        public static int TickSeekBar_tsb_track_background_size=27;
        public static int TickSeekBar_tsb_track_progress_color=28;
        public static int TickSeekBar_tsb_track_progress_size=29;
        public static int TickSeekBar_tsb_track_rounded_corners=30;
        public static int TickSeekBar_tsb_user_seekable=31;
        public static int[] AboutUsTextView={2130968581, 2130968582};
        public static int[] ButtonBarContainerTheme={2130970502, 2130970503};
        public static int[] CurrentItemInfoView={2130970110};
        public static int[] CustomIndicator={2130969507, 2130969909, 2130970430, 2130970579, 2130970819, 2130971487};
        public static int[] DrawableTextView={
                2130971538, 2130971539, 2130971540, 2130971541, 2130971542, 2130971543,
                2130971544, 2130971545, 2130971546, 2130971547, 2130971548
        };
        public static int[] KLineTabView={2130970235, 2130970236, 2130970237, 2130970238};
        public static int[] MyToolbar={2130969915, 2130969920, 2130970742, 2130970743, 2130971358};
        public static int[] PagerSlidingTabStrip={
                2130970674, 2130970675, 2130970676, 2130970677, 2130970678, 2130970679,
                2130970680, 2130970681, 2130970682, 2130970683, 2130970684
        };
        public static int[] QuickTabLayout={
                2130970097, 2130970100, 2130970104, 2130971075, 2130971105, 2130971436,
                2130971437, 2130971438
        };
        public static int[] ShadowLayout={
                2130969349, 2130969926, 2130969927, 2130969928, 2130969929, 2130969930,
                2130969931, 2130969932, 2130969933, 2130969934, 2130969935, 2130969936,
                2130969937, 2130969938, 2130969939, 2130969940, 2130969941, 2130969942,
                2130969943, 2130969944, 2130969945, 2130969946, 2130969947, 2130969948,
                2130969949, 2130969950, 2130969951, 2130969952, 2130969953, 2130969954,
                2130969955, 2130969956, 2130970909, 2130970910, 2130970911, 2130970912,
                2130970913
        };
        public static int[] SwipeMenuLayout={2130970107, 2130970376, 2130971063};
        public static int[] TickSeekBar={
                2130971403, 2130971404, 2130971405, 2130971406, 2130971407, 2130971408,
                2130971409, 2130971410, 2130971411, 2130971412, 2130971413, 2130971414,
                2130971415, 2130971416, 2130971417, 2130971418, 2130971419, 2130971420,
                2130971421, 2130971422, 2130971423, 2130971424, 2130971425, 2130971426,
                2130971427, 2130971428, 2130971429, 2130971430, 2130971431, 2130971432,
                2130971433, 2130971434
        };

        private styleable() {}
    }

    public static final class xml {
        public static int factory_provider_paths=2132082690;
        public static int network_security_config=2132082695;

        private xml() {}
    }
}
