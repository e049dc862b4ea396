package com.prinoren.app;

public final class R {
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
