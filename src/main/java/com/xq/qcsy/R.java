package com.xq.qcsy;

public final class R {
  public static final class anim {
    public static final int dialog_in_anim = 0x7f010024;

    public static final int dialog_out_anim = 0x7f010025;

    public static final int roate_loading = 0x7f01006e;
  }

  public static final class attr {
    public static final int degree = 0x7f03016f;

    public static final int in_circle_color = 0x7f030229;
  }

  public static final class color {
    public static final int black = 0x7f05002a;

    public static final int color_1D2129 = 0x7f050045;

    public static final int color_1DD061 = 0x7f050046;

    public static final int color_1FD062 = 0x7f050047;

    public static final int color_25D3C4 = 0x7f050048;

    public static final int color_30000000 = 0x7f050049;

    public static final int color_306AFF = 0x7f05004a;

    public static final int color_333333 = 0x7f05004b;

    public static final int color_34BB8E = 0x7f05004c;

    public static final int color_3685F7 = 0x7f05004d;

    public static final int color_4E5969 = 0x7f05004e;

    public static final int color_555555 = 0x7f050051;

    public static final int color_61636A = 0x7f050052;

    public static final int color_626363 = 0x7f050053;

    public static final int color_666666 = 0x7f050054;

    public static final int color_6885AE = 0x7f050055;

    public static final int color_72529E = 0x7f050057;

    public static final int color_7990F6 = 0x7f050058;

    public static final int color_7A7A7B = 0x7f050059;

    public static final int color_7B8FA6 = 0x7f05005a;

    public static final int color_86909C = 0x7f05005b;

    public static final int color_8792A1 = 0x7f05005c;

    public static final int color_8D9DF9 = 0x7f05005d;

    public static final int color_8E9EF6 = 0x7f05005e;

    public static final int color_919AA5 = 0x7f05005f;

    public static final int color_96A8FC = 0x7f050060;

    public static final int color_9EB4D5 = 0x7f050061;

    public static final int color_A284CD = 0x7f050062;

    public static final int color_A2B9D8 = 0x7f050063;

    public static final int color_A5ADB5 = 0x7f050064;

    public static final int color_AE5440 = 0x7f050065;

    public static final int color_AE553E = 0x7f050066;

    public static final int color_B2B2B2 = 0x7f050067;

    public static final int color_B6B7BA = 0x7f050068;

    public static final int color_BBC7FE = 0x7f050069;

    public static final int color_C2F4F0 = 0x7f05006a;

    public static final int color_C6F8F4 = 0x7f05006b;

    public static final int color_C79B3E = 0x7f05006c;

    public static final int color_C98100 = 0x7f05006d;

    public static final int color_C9CDD4 = 0x7f05006e;

    public static final int color_CE2D20 = 0x7f05006f;

    public static final int color_D1D1D3 = 0x7f050070;

    public static final int color_D1D6DB = 0x7f050071;

    public static final int color_D8DDE7 = 0x7f050072;

    public static final int color_DAFBF4 = 0x7f050073;

    public static final int color_DBB460 = 0x7f050074;

    public static final int color_DCB461 = 0x7f050075;

    public static final int color_E0E0E0 = 0x7f050076;

    public static final int color_E4E4E4 = 0x7f050077;

    public static final int color_E5481C = 0x7f050078;

    public static final int color_E5E6EB = 0x7f050079;

    public static final int color_E5E9F2 = 0x7f05007a;

    public static final int color_E5FFFD = 0x7f05007b;

    public static final int color_E6E9F0 = 0x7f05007c;

    public static final int color_E99143 = 0x7f05007d;

    public static final int color_EA7758 = 0x7f05007e;

    public static final int color_EC421F = 0x7f05007f;

    public static final int color_EEEEEE = 0x7f050080;

    public static final int color_EFF0F0 = 0x7f050081;

    public static final int color_F1F6FF = 0x7f050082;

    public static final int color_F1FFFE = 0x7f050083;

    public static final int color_F2322A = 0x7f050084;

    public static final int color_F3C14C = 0x7f050085;

    public static final int color_F3F4F5 = 0x7f050086;

    public static final int color_F4FCFB = 0x7f050087;

    public static final int color_F53F3F = 0x7f050088;

    public static final int color_F5F5F5 = 0x7f050089;

    public static final int color_F5F5F6 = 0x7f05008a;

    public static final int color_F5F6F8 = 0x7f05008b;

    public static final int color_F7F8FA = 0x7f05008c;

    public static final int color_F8F8F8 = 0x7f05008d;

    public static final int color_F9DF82 = 0x7f05008e;

    public static final int color_F9E3E2 = 0x7f05008f;

    public static final int color_FAFAFA = 0x7f050090;

    public static final int color_FB4100 = 0x7f050091;

    public static final int color_FCFCFC = 0x7f050092;

    public static final int color_FE4F06 = 0x7f050093;

    public static final int color_FE5121 = 0x7f050094;

    public static final int color_FE9D65 = 0x7f050095;

    public static final int color_FEAC2A = 0x7f050096;

    public static final int color_FEB442 = 0x7f050097;

    public static final int color_FF0033 = 0x7f050098;

    public static final int color_FF0606 = 0x7f050099;

    public static final int color_FF0F1D = 0x7f05009a;

    public static final int color_FF4A43 = 0x7f05009b;

    public static final int color_FF4B44 = 0x7f05009c;

    public static final int color_FF4D44 = 0x7f05009d;

    public static final int color_FF5647 = 0x7f05009e;

    public static final int color_FF5700 = 0x7f05009f;

    public static final int color_FF574D = 0x7f0500a0;

    public static final int color_FF6400 = 0x7f0500a1;

    public static final int color_FF664D = 0x7f0500a2;

    public static final int color_FF6804 = 0x7f0500a3;

    public static final int color_FF694E = 0x7f0500a4;

    public static final int color_FF6C4F = 0x7f0500a5;

    public static final int color_FF746A = 0x7f0500a6;

    public static final int color_FF7C55 = 0x7f0500a7;

    public static final int color_FF8156 = 0x7f0500a8;

    public static final int color_FF8B43 = 0x7f0500a9;

    public static final int color_FF8C3E = 0x7f0500aa;

    public static final int color_FF902E = 0x7f0500ab;

    public static final int color_FF925B = 0x7f0500ac;

    public static final int color_FF9362 = 0x7f0500ad;

    public static final int color_FF955D = 0x7f0500ae;

    public static final int color_FFA695 = 0x7f0500af;

    public static final int color_FFB249 = 0x7f0500b0;

    public static final int color_FFB25B = 0x7f0500b1;

    public static final int color_FFB348 = 0x7f0500b2;

    public static final int color_FFB70F = 0x7f0500b3;

    public static final int color_FFBC5D = 0x7f0500b4;

    public static final int color_FFCD75 = 0x7f0500b5;

    public static final int color_FFD288 = 0x7f0500b6;

    public static final int color_FFE1DB = 0x7f0500b7;

    public static final int color_FFE6E6 = 0x7f0500b8;

    public static final int color_FFECE6 = 0x7f0500b9;

    public static final int color_FFECE8 = 0x7f0500ba;

    public static final int color_FFEDE1 = 0x7f0500bb;

    public static final int color_FFEED4 = 0x7f0500bc;

    public static final int color_FFEFD6 = 0x7f0500bd;

    public static final int color_FFF5E4 = 0x7f0500be;

    public static final int color_FFF6F4 = 0x7f0500bf;

    public static final int color_FFF9F9 = 0x7f0500c0;

    public static final int color_ff2625 = 0x7f0503a0;

    public static final int gray1 = 0x7f0503a1;

    public static final int main_color = 0x7f050241;

    public static final int purple_200 = 0x7f050329;

    public static final int purple_500 = 0x7f05032a;

    public static final int purple_700 = 0x7f05032b;

    public static final int teal_200 = 0x7f050379;

    public static final int teal_700 = 0x7f05037a;

    public static final int transparent = 0x7f050380;

    public static final int white = 0x7f05039f;

    public static final int yellow_FFBC6D = 0x7f0503a2;
  }

  public static final class drawable {
    public static final int about_us_bg = 0x7f070057;

    public static final int close_icon = 0x7f07006e;

    public static final int fast_recharge = 0x7f07008c;

    public static final int first_vip_close_icon = 0x7f07008d;

    public static final int first_vip_icon = 0x7f07008e;

    public static final int green_hand = 0x7f070097;

    public static final int ic_launcher_background = 0x7f07009f;

    public static final int ic_launcher_foreground = 0x7f0700a0;

    public static final int jinggao = 0x7f0700ad;

    public static final int lock_img = 0x7f0700bb;

    public static final int logo = 0x7f0700bc;

    public static final int personal_share_bg = 0x7f0701f2;

    public static final int plate_game_item_money_icon = 0x7f0701ff;

    public static final int progerss_0_bg = 0x7f070200;

    public static final int progress_10_bg = 0x7f070201;

    public static final int progress_13_bg = 0x7f070202;

    public static final int progress_5_bg = 0x7f070203;

    public static final int progress_bg = 0x7f070204;

    public static final int red_bag_icon = 0x7f070288;

    public static final int request_discount = 0x7f070289;

    public static final int selector_bottom_text_color = 0x7f07028c;

    public static final int selector_index_img = 0x7f07028d;

    public static final int selector_personal_img = 0x7f07028e;

    public static final int selector_type_img = 0x7f07028f;

    public static final int shape_banner_top_icon = 0x7f070290;

    public static final int shape_bg_mygame = 0x7f070291;

    public static final int shape_bg_search_dialog = 0x7f070292;

    public static final int shape_btn_install = 0x7f070293;

    public static final int shape_btn_line_black_20 = 0x7f070294;

    public static final int shape_btn_white_25 = 0x7f070295;

    public static final int shape_cir_12 = 0x7f070296;

    public static final int shape_cir_top = 0x7f070297;

    public static final int shape_cir_white = 0x7f070298;

    public static final int shape_classify_icon_bg = 0x7f070299;

    public static final int shape_classify_icon_bottom_bg = 0x7f07029a;

    public static final int shape_classify_list_icon = 0x7f07029b;

    public static final int shape_copy_bg = 0x7f07029c;

    public static final int shape_countiew_bg = 0x7f07029d;

    public static final int shape_coupon_btn_bg = 0x7f07029e;

    public static final int shape_coupon_icon_bg = 0x7f07029f;

    public static final int shape_coupon_icon_heng_bg = 0x7f0702a0;

    public static final int shape_cut_price_ed_bg = 0x7f0702a1;

    public static final int shape_cut_price_money_report_bg = 0x7f0702a2;

    public static final int shape_dash = 0x7f0702a3;

    public static final int shape_dash_bg = 0x7f0702a4;

    public static final int shape_detil_yindao_bg_10 = 0x7f0702a5;

    public static final int shape_dialog_btn_concel_bg = 0x7f0702a6;

    public static final int shape_dialog_updata_profile_photo_bg = 0x7f0702a7;

    public static final int shape_discount_bg = 0x7f0702a8;

    public static final int shape_discount_bg_white = 0x7f0702a9;

    public static final int shape_discount_count = 0x7f0702aa;

    public static final int shape_dot_bg = 0x7f0702ab;

    public static final int shape_game_detil_recharge_bg = 0x7f0702ac;

    public static final int shape_income_record_bottom = 0x7f0702ad;

    public static final int shape_income_top_btn_bg = 0x7f0702ae;

    public static final int shape_index_banner_icon = 0x7f0702af;

    public static final int shape_index_bottom_left_line = 0x7f0702b0;

    public static final int shape_index_bottom_right_line = 0x7f0702b1;

    public static final int shape_index_classify_bg = 0x7f0702b2;

    public static final int shape_index_rank_1_top_bg = 0x7f0702b3;

    public static final int shape_index_rank_2_top_bg = 0x7f0702b4;

    public static final int shape_index_rank_3_top_bg = 0x7f0702b5;

    public static final int shape_index_serch_view_bg = 0x7f0702b6;

    public static final int shape_item_game_list_bg = 0x7f0702b7;

    public static final int shape_list_right_icon = 0x7f0702b9;

    public static final int shape_loading_dialog_bg = 0x7f0702ba;

    public static final int shape_login_btn_bg = 0x7f0702bc;

    public static final int shape_moenydown_bg = 0x7f0702bd;

    public static final int shape_newgame_banner_bg = 0x7f0702be;

    public static final int shape_num_error = 0x7f0702bf;

    public static final int shape_personal_income_bg = 0x7f0702c0;

    public static final int shape_personal_wallet_bg = 0x7f0702c1;

    public static final int shape_plate_game_bg_line = 0x7f0702c2;

    public static final int shape_plate_game_icon_bg = 0x7f0702c3;

    public static final int shape_progress_0 = 0x7f0702c4;

    public static final int shape_progress_10 = 0x7f0702c5;

    public static final int shape_progress_13 = 0x7f0702c6;

    public static final int shape_progress_5 = 0x7f0702c7;

    public static final int shape_progress_already = 0x7f0702c8;

    public static final int shape_progress_wei = 0x7f0702c9;

    public static final int shape_recharge_record_list_info_bg = 0x7f0702ca;

    public static final int shape_red_line_8 = 0x7f0702cb;

    public static final int shape_revenue_and_expenditure_selector_bottom = 0x7f0702cc;

    public static final int shape_sahre_icon_bg = 0x7f0702cd;

    public static final int shape_same_app_name = 0x7f0702ce;

    public static final int shape_search_dialog_search_text_bg = 0x7f0702cf;

    public static final int shape_search_view_bg = 0x7f0702d0;

    public static final int shape_share_btn_bg = 0x7f0702d1;

    public static final int shape_share_rules_btn_bg = 0x7f0702d2;

    public static final int shape_vip_detil_bg = 0x7f0702d3;

    public static final int shape_vip_detil_bottom = 0x7f0702d4;

    public static final int shape_vip_detil_receive_bg = 0x7f0702d5;

    public static final int shape_vip_detil_receive_un_bg = 0x7f0702d6;

    public static final int shape_vip_list_even_index = 0x7f0702d7;

    public static final int shape_vip_list_first_index = 0x7f0702d8;

    public static final int shape_vip_list_odd_index = 0x7f0702d9;

    public static final int shape_wallet_btn_bg = 0x7f0702da;

    public static final int shape_wallet_money_bg = 0x7f0702db;

    public static final int shape_wallet_money_bg_un = 0x7f0702dc;

    public static final int shape_wallet_other_money_ed_bg = 0x7f0702dd;

    public static final int shape_white_10 = 0x7f0702de;

    public static final int shape_white_8 = 0x7f0702df;

    public static final int shape_white_bg_18 = 0x7f0702e0;

    public static final int shape_youhuiquan_left = 0x7f0702e1;

    public static final int share_bg = 0x7f0702e2;

    public static final int small_game = 0x7f0702e3;

    public static final int splash = 0x7f0702e4;

    public static final int splash_icon = 0x7f0702e5;

    public static final int unlockloading = 0x7f07031a;

    public static final int vipcustomer_again = 0x7f07031d;

    public static final int vipcustomer_again_un = 0x7f07031e;

    public static final int xiajiantou = 0x7f07031c;
  }

  public static final class id {
    public static final int AccountNoSetting = 0x7f080001;

    public static final int Img_layout = 0x7f08000c;

    public static final int Now_Phone_layout = 0x7f080010;

    public static final int about_our = 0x7f08001b;

    public static final int about_us = 0x7f0806f8;

    public static final int account_box_list = 0x7f080800;

    public static final int account_layout = 0x7f080846;

    public static final int account_text = 0x7f080847;

    public static final int activity = 0x7f08005f;

    public static final int activityList = 0x7f08089d;

    public static final int activity_list = 0x7f080061;

    public static final int activity_name = 0x7f0806c9;

    public static final int ad_image = 0x7f080848;

    public static final int again = 0x7f0806c1;

    public static final int agree_check = 0x7f080810;

    public static final int agree_radio = 0x7f080820;

    public static final int al_discount = 0x7f080066;

    public static final int al_discount_text = 0x7f080067;

    public static final int al_download = 0x7f080068;

    public static final int ali = 0x7f08006a;

    public static final int ali_img = 0x7f08006b;

    public static final int ali_name = 0x7f08006c;

    public static final int ali_name_text = 0x7f08006d;

    public static final int ali_num = 0x7f08006e;

    public static final int ali_num_text = 0x7f08006f;

    public static final int ali_pay = 0x7f080849;

    public static final int ali_pay_select = 0x7f08084a;

    public static final int ali_text = 0x7f0806c4;

    public static final int ali_top = 0x7f080070;

    public static final int alipay = 0x7f080072;

    public static final int alipay_img = 0x7f080073;

    public static final int alipay_title = 0x7f080074;

    public static final int all_btn = 0x7f080077;

    public static final int all_withdraw = 0x7f080078;

    public static final int already_open_list = 0x7f080079;

    public static final int already_settle = 0x7f08007a;

    public static final int app_desc = 0x7f080082;

    public static final int arrow_icon = 0x7f080085;

    public static final int arrow_img = 0x7f0806ca;

    public static final int avatar = 0x7f0806f9;

    public static final int back = 0x7f080090;

    public static final int background = 0x7f0806cb;

    public static final int balance_amount = 0x7f0806fa;

    public static final int banner = 0x7f080092;

    public static final int beizhu_layout = 0x7f080099;

    public static final int beizhu_line = 0x7f08009a;

    public static final int bind_ali = 0x7f08009c;

    public static final int bind_ali_updata = 0x7f08009d;

    public static final int bind_real_auth = 0x7f08009e;

    public static final int blance = 0x7f0800a1;

    public static final int blance_img = 0x7f0800a2;

    public static final int blance_top = 0x7f0800a3;

    public static final int bottom = 0x7f0800a7;

    public static final int bottomNavigationView = 0x7f0800a8;

    public static final int bottom_layout = 0x7f0800aa;

    public static final int bottom_navigation_view = 0x7f080811;

    public static final int btn_confirm = 0x7f08084b;

    public static final int btn_layout = 0x7f0800c1;

    public static final int btn_next = 0x7f08084c;

    public static final int btn_next2 = 0x7f08084d;

    public static final int btn_next3 = 0x7f08084e;

    public static final int btn_recharge = 0x7f08084f;

    public static final int btn_save = 0x7f080850;

    public static final int btn_send = 0x7f080851;

    public static final int btn_send2 = 0x7f080852;

    public static final int btn_withdraw = 0x7f080853;

    public static final int c_account_and_title = 0x7f080878;

    public static final int c_area = 0x7f080879;

    public static final int c_role = 0x7f08087a;

    public static final int cache = 0x7f0800cc;

    public static final int cache_size = 0x7f080854;

    public static final int cache_text = 0x7f0800ce;

    public static final int cancel = 0x7f0806c5;

    public static final int captcha = 0x7f080821;

    public static final int certification = 0x7f0800e1;

    public static final int certification_btn = 0x7f080812;

    public static final int check_img = 0x7f0800e7;

    public static final int check_update = 0x7f080855;

    public static final int chengzhang_desc = 0x7f0800ec;

    public static final int clasify_text_list = 0x7f0800f5;

    public static final int classify_list = 0x7f0800f6;

    public static final int clear = 0x7f0800f7;

    public static final int clear_cache = 0x7f080856;

    public static final int clear_text = 0x7f0800f8;

    public static final int close = 0x7f0800fc;

    public static final int club_title = 0x7f080857;

    public static final int comment = 0x7f080100;

    public static final int concel = 0x7f080105;

    public static final int confirm = 0x7f080106;

    public static final int confirm_layout = 0x7f08087b;

    public static final int container = 0x7f0806bb;

    public static final int content = 0x7f08010b;

    public static final int content_layout = 0x7f08087c;

    public static final int copy = 0x7f080113;

    public static final int countview = 0x7f080116;

    public static final int coupon = 0x7f080117;

    public static final int coupon_amount = 0x7f0806cc;

    public static final int coupon_condition = 0x7f0806cd;

    public static final int coupon_expire = 0x7f080858;

    public static final int coupon_factor = 0x7f080118;

    public static final int coupon_list = 0x7f080119;

    public static final int coupon_money = 0x7f08011a;

    public static final int coupon_money_next = 0x7f08011b;

    public static final int coupon_money_text = 0x7f08011c;

    public static final int coupon_name = 0x7f0806ce;

    public static final int coupon_next_time = 0x7f08011d;

    public static final int coupon_receive = 0x7f08011e;

    public static final int coupon_receive_next = 0x7f08011f;

    public static final int coupon_scope = 0x7f080120;

    public static final int coupon_size = 0x7f080121;

    public static final int coupon_time = 0x7f080122;

    public static final int coupon_type = 0x7f080123;

    public static final int created_at = 0x7f0806cf;

    public static final int customer = 0x7f08012c;

    public static final int customer_service = 0x7f08012d;

    public static final int date_title = 0x7f0806d0;

    public static final int day = 0x7f080132;

    public static final int default_img = 0x7f08013a;

    public static final int default_view = 0x7f080859;

    public static final int delete = 0x7f08013b;

    public static final int delete_history = 0x7f08013c;

    public static final int desc = 0x7f08013f;

    public static final int desc_img = 0x7f080140;

    public static final int desc_list = 0x7f080141;

    public static final int desc_text = 0x7f0806d1;

    public static final int detil = 0x7f080149;

    public static final int detil_content = 0x7f08014a;

    public static final int detil_name = 0x7f08014b;

    public static final int detil_time = 0x7f08014c;

    public static final int device_tip = 0x7f0806bd;

    public static final int dialog_content = 0x7f08015f;

    public static final int discount = 0x7f08016b;

    public static final int discountText = 0x7f08089e;

    public static final int discount_game = 0x7f08016c;

    public static final int discount_game_list = 0x7f08016d;

    public static final int discount_icon = 0x7f08016e;

    public static final int discount_left = 0x7f08016f;

    public static final int discount_list = 0x7f080170;

    public static final int discount_list_layout = 0x7f080171;

    public static final int discount_money = 0x7f080172;

    public static final int discount_ratio = 0x7f0806d2;

    public static final int discount_text = 0x7f080173;

    public static final int disount_img_tab = 0x7f080175;

    public static final int download = 0x7f080177;

    public static final int download_btn = 0x7f080178;

    public static final int download_list = 0x7f080179;

    public static final int download_list_img = 0x7f08017a;

    public static final int downloading = 0x7f08017b;

    public static final int downloadlist = 0x7f08017c;

    public static final int downmoney_icon = 0x7f08017d;

    public static final int drawer_layout = 0x7f08087d;

    public static final int ed_desc = 0x7f08018f;

    public static final int ed_game_text = 0x7f080190;

    public static final int ed_id_num = 0x7f080191;

    public static final int ed_jk_name = 0x7f08087e;

    public static final int ed_juese = 0x7f080192;

    public static final int ed_keyword = 0x7f080801;

    public static final int ed_money = 0x7f080193;

    public static final int ed_name = 0x7f080194;

    public static final int ed_new_phone = 0x7f080195;

    public static final int ed_new_sms = 0x7f080196;

    public static final int ed_newpassword = 0x7f080197;

    public static final int ed_newpassword_confirm = 0x7f080198;

    public static final int ed_nickname = 0x7f080199;

    public static final int ed_oldpassword = 0x7f08019a;

    public static final int ed_password = 0x7f08019b;

    public static final int ed_pfl_orcd_name = 0x7f08087f;

    public static final int ed_phone = 0x7f08019c;

    public static final int ed_platform = 0x7f08019d;

    public static final int ed_pwd = 0x7f08019e;

    public static final int ed_qufu = 0x7f08019f;

    public static final int ed_real_name = 0x7f0801a0;

    public static final int ed_role = 0x7f080880;

    public static final int ed_search = 0x7f0801a1;

    public static final int ed_sms = 0x7f0801a2;

    public static final int ed_udata_phone_layout = 0x7f0801a3;

    public static final int ed_user_num = 0x7f0801a4;

    public static final int edition = 0x7f0801a6;

    public static final int editText = 0x7f080a41;

    public static final int edmoney = 0x7f080881;

    public static final int eduser_address = 0x7f080882;

    public static final int else_game = 0x7f0801a8;

    public static final int else_more = 0x7f0801a9;

    public static final int empty_text = 0x7f0801aa;

    public static final int empty_view = 0x7f0801ab;

    public static final int enter = 0x7f0801b4;

    public static final int et_recharge_money = 0x7f080883;

    public static final int exceed_icon = 0x7f0801b9;

    public static final int exit = 0x7f0801ba;

    public static final int expend = 0x7f0801c1;

    public static final int expend_img = 0x7f0801c2;

    public static final int fab = 0x7f0801c3;

    public static final int fanwei = 0x7f0801c5;

    public static final int fifth_input = 0x7f080802;

    public static final int fifth_text = 0x7f080803;

    public static final int first_discount = 0x7f0806d3;

    public static final int first_input = 0x7f080804;

    public static final int first_label = 0x7f0806d4;

    public static final int first_recharge = 0x7f0801cf;

    public static final int first_rule = 0x7f0801d0;

    public static final int first_text = 0x7f080805;

    public static final int firstvip_main = 0x7f0801d1;

    public static final int floating_img = 0x7f0801dc;

    public static final int followGame = 0x7f0801df;

    public static final int followIcon = 0x7f08089f;

    public static final int followText = 0x7f0808a0;

    public static final int forget_password = 0x7f080813;

    public static final int forget_pwd = 0x7f0801e1;

    public static final int fourth_input = 0x7f080806;

    public static final int fourth_text = 0x7f080807;

    public static final int frame_input_bottom = 0x7f0801e8;

    public static final int frame_input_top = 0x7f0801e9;

    public static final int frame_select_pay = 0x7f0801ec;

    public static final int future_receive = 0x7f0801ef;

    public static final int game = 0x7f0801f0;

    public static final int gameIcon = 0x7f0808a1;

    public static final int gameName = 0x7f0808a2;

    public static final int gameTypeText = 0x7f0808a3;

    public static final int game_activity = 0x7f0801f1;

    public static final int game_day = 0x7f0801f4;

    public static final int game_desc = 0x7f0801f5;

    public static final int game_detil = 0x7f0801f6;

    public static final int game_detil_desc = 0x7f0801f7;

    public static final int game_detil_download_list = 0x7f0801f8;

    public static final int game_detil_img = 0x7f0801f9;

    public static final int game_discount = 0x7f0801fa;

    public static final int game_icon = 0x7f0801fb;

    public static final int game_img = 0x7f0801fc;

    public static final int game_info = 0x7f0801fd;

    public static final int game_jingxuan_list = 0x7f0801ff;

    public static final int game_layout = 0x7f080200;

    public static final int game_list = 0x7f080201;

    public static final int game_list_title_img = 0x7f080202;

    public static final int game_money = 0x7f080203;

    public static final int game_name = 0x7f080204;

    public static final int game_name_layout = 0x7f080205;

    public static final int game_open_time = 0x7f0808a4;

    public static final int game_pic = 0x7f080206;

    public static final int game_plate_icon = 0x7f080207;

    public static final int game_plate_name = 0x7f080208;

    public static final int game_rank_text = 0x7f080209;

    public static final int game_status = 0x7f0806d5;

    public static final int game_tag_1 = 0x7f08020a;

    public static final int game_tag_2 = 0x7f08020b;

    public static final int game_tag_3 = 0x7f08020c;

    public static final int game_time = 0x7f08020d;

    public static final int game_type = 0x7f08020e;

    public static final int game_type_text = 0x7f08020f;

    public static final int game_vip = 0x7f080211;

    public static final int grid_view = 0x7f0806d6;

    public static final int growth_desc = 0x7f08085a;

    public static final int guanjun = 0x7f080227;

    public static final int guanjun_discount = 0x7f080228;

    public static final int guanjun_img = 0x7f080229;

    public static final int guanjun_name = 0x7f08022a;

    public static final int guanjun_type = 0x7f08022b;

    public static final int guanwangtext = 0x7f08022c;

    public static final int guanzhu = 0x7f08022d;

    public static final int guanzhu_img = 0x7f08022e;

    public static final int guanzhu_text = 0x7f08022f;

    public static final int h5game = 0x7f080234;

    public static final int hint_text = 0x7f080808;

    public static final int hori_progress = 0x7f08023a;

    public static final int hot_list_ = 0x7f08023d;

    public static final int hour = 0x7f08023e;

    public static final int icon = 0x7f08023f;

    public static final int icon_image = 0x7f080809;

    public static final int id_num = 0x7f080249;

    public static final int imageView = 0x7f0806d7;

    public static final int img = 0x7f080259;

    public static final int img3 = 0x7f08025a;

    public static final int img_layout = 0x7f08025c;

    public static final int img_line = 0x7f08025d;

    public static final int img_share = 0x7f080261;

    public static final int in_indicator = 0x7f080822;

    public static final int in_tab = 0x7f080823;

    public static final int include_top = 0x7f080824;

    public static final int income = 0x7f080264;

    public static final int income_amount = 0x7f0806fb;

    public static final int income_layout = 0x7f080265;

    public static final int income_list = 0x7f080266;

    public static final int income_list_layout = 0x7f080825;

    public static final int income_mobile = 0x7f0806d8;

    public static final int income_money = 0x7f0806d9;

    public static final int income_num = 0x7f080267;

    public static final int income_record_img = 0x7f080268;

    public static final int income_record_layout = 0x7f080269;

    public static final int income_record_text = 0x7f08026a;

    public static final int income_recycler_view = 0x7f080826;

    public static final int income_refresh_layout = 0x7f080827;

    public static final int income_tab = 0x7f080828;

    public static final int income_tab_indicator = 0x7f080829;

    public static final int income_tab_text = 0x7f08082a;

    public static final int income_text = 0x7f08082b;

    public static final int income_time = 0x7f0806da;

    public static final int income_top_title = 0x7f08026b;

    public static final int income_tv = 0x7f08085b;

    public static final int index_list = 0x7f08026d;

    public static final int indicator = 0x7f0806db;

    public static final int input = 0x7f0806c0;

    public static final int input_layout = 0x7f08085c;

    public static final int install = 0x7f08026f;

    public static final int intro = 0x7f080814;

    public static final int introLayout = 0x7f0808a5;

    public static final int invite_img = 0x7f080271;

    public static final int invite_layout = 0x7f080272;

    public static final int invite_list = 0x7f080273;

    public static final int invite_list_layout = 0x7f08082c;

    public static final int invite_record_img = 0x7f080274;

    public static final int invite_record_layout = 0x7f080275;

    public static final int invite_record_text = 0x7f080276;

    public static final int invite_recycler_view = 0x7f08082d;

    public static final int invite_refresh_layout = 0x7f08082e;

    public static final int invite_tab = 0x7f08082f;

    public static final int invite_tab_indicator = 0x7f080830;

    public static final int invite_tab_text = 0x7f080831;

    public static final int iv2 = 0x7f0806dc;

    public static final int iv_clear = 0x7f08085d;

    public static final int iv_game_icon = 0x7f080832;

    public static final int iv_platform_icon = 0x7f080833;

    public static final int iv_question = 0x7f080884;

    public static final int iv_result = 0x7f080834;

    public static final int iv_status = 0x7f0806dd;

    public static final int iv_upload_img = 0x7f080885;

    public static final int jijiang_open = 0x7f0802a0;

    public static final int jijiang_text = 0x7f0802a1;

    public static final int jijiang_view = 0x7f0802a2;

    public static final int jijun = 0x7f0802a3;

    public static final int jijun_discount = 0x7f0802a4;

    public static final int jijun_img = 0x7f0802a5;

    public static final int jijun_name = 0x7f0802a6;

    public static final int jijun_type = 0x7f0802a7;

    public static final int jingxun_more = 0x7f0802a8;

    public static final int juese_layout = 0x7f0802a9;

    public static final int kefu = 0x7f0802b5;

    public static final int kefu_btn = 0x7f0802b6;

    public static final int kefu_lay = 0x7f0802b7;

    public static final int keyong_coupon_list = 0x7f0802b8;

    public static final int keyong_img = 0x7f0802b9;

    public static final int layout = 0x7f0802bf;

    public static final int layout_list = 0x7f0802c3;

    public static final int layout_recommend = 0x7f0802c4;

    public static final int layout_set_account = 0x7f08085e;

    public static final int left_layout = 0x7f0802cd;

    public static final int level_icon = 0x7f0806fc;

    public static final int level_progress = 0x7f0806fd;

    public static final int list = 0x7f0802d5;

    public static final int list_layout = 0x7f080835;

    public static final int ll_certification = 0x7f080815;

    public static final int ll_certification_success = 0x7f080816;

    public static final int ll_first = 0x7f08085f;

    public static final int ll_first_recharge = 0x7f080886;

    public static final int ll_main = 0x7f080836;

    public static final int ll_password = 0x7f080887;

    public static final int ll_recharge_discount = 0x7f080888;

    public static final int ll_second = 0x7f080860;

    public static final int ll_third = 0x7f080861;

    public static final int loading_icon = 0x7f0806be;

    public static final int loading_img = 0x7f0802e8;

    public static final int lock_img = 0x7f0802ef;

    public static final int login = 0x7f0802f0;

    public static final int login_button = 0x7f080817;

    public static final int love_game_list = 0x7f0802f8;

    public static final int main = 0x7f0802fc;

    public static final int market_discount = 0x7f0806de;

    public static final int message_count = 0x7f0806fe;

    public static final int minute = 0x7f0803ae;

    public static final int mobile = 0x7f0806df;

    public static final int mobile_edit = 0x7f080818;

    public static final int modify_button = 0x7f080862;

    public static final int money = 0x7f0803b1;

    public static final int money_100 = 0x7f0803b2;

    public static final int money_1000 = 0x7f0803b3;

    public static final int money_200 = 0x7f0803b4;

    public static final int money_2000 = 0x7f0803b5;

    public static final int money_50 = 0x7f0803b6;

    public static final int money_500 = 0x7f0803b7;

    public static final int money_info = 0x7f0803b8;

    public static final int money_layout = 0x7f0803b9;

    public static final int money_num = 0x7f0803ba;

    public static final int money_real = 0x7f0803bb;

    public static final int more = 0x7f0803d2;

    public static final int more_activity = 0x7f0803d3;

    public static final int my_income = 0x7f0806ff;

    public static final int mygame_list = 0x7f0803f3;

    public static final int name = 0x7f0803f4;

    public static final int name_text = 0x7f0806e0;

    public static final int navigation_classify = 0x7f0803fb;

    public static final int navigation_home = 0x7f0803fd;

    public static final int navigation_personal = 0x7f0803fe;

    public static final int new_confirm = 0x7f080404;

    public static final int new_read = 0x7f080405;

    public static final int new_send_sms = 0x7f080406;

    public static final int newgame = 0x7f080407;

    public static final int newgame_first = 0x7f080408;

    public static final int newgame_first_classify = 0x7f080409;

    public static final int newgame_open_service = 0x7f08040a;

    public static final int newgame_open_service_classify = 0x7f08040b;

    public static final int news_dot = 0x7f08040c;

    public static final int news_layout = 0x7f08040d;

    public static final int news_layout_img = 0x7f08040e;

    public static final int news_layout_text = 0x7f08040f;

    public static final int news_list = 0x7f080410;

    public static final int next_coupon_amount = 0x7f080863;

    public static final int next_coupon_expire = 0x7f080864;

    public static final int next_coupon_layout = 0x7f080865;

    public static final int nickname = 0x7f080411;

    public static final int noDiscountLayout = 0x7f0808a6;

    public static final int noPlatformGameLayout = 0x7f0808a7;

    public static final int non_oem_view = 0x7f080819;

    public static final int notice = 0x7f08041a;

    public static final int notice_dot = 0x7f08041b;

    public static final int notice_layout = 0x7f08041c;

    public static final int notice_layout_img = 0x7f08041d;

    public static final int notice_layout_text = 0x7f08041e;

    public static final int notice_list = 0x7f08041f;

    public static final int now_income_money = 0x7f080423;

    public static final int now_receive = 0x7f080424;

    public static final int num_error = 0x7f080425;

    public static final int online = 0x7f08042d;

    public static final int openServiceText = 0x7f0808a8;

    public static final int open_game_list = 0x7f08042e;

    public static final int open_time = 0x7f0806e1;

    public static final int openservice = 0x7f08042f;

    public static final int order_num = 0x7f080430;

    public static final int out_indicator = 0x7f080837;

    public static final int out_tab = 0x7f080838;

    public static final int password = 0x7f080839;

    public static final int password_edit = 0x7f08081a;

    public static final int password_layout = 0x7f08043b;

    public static final int password_line = 0x7f08043c;

    public static final int personal_nike_name = 0x7f08044a;

    public static final int phone = 0x7f08044b;

    public static final int phone_now = 0x7f08044c;

    public static final int photo = 0x7f08044d;

    public static final int picture = 0x7f08044f;

    public static final int plate_game_biaoqian = 0x7f08045b;

    public static final int plate_img = 0x7f08045c;

    public static final int plate_name = 0x7f08045d;

    public static final int plateform_list_empty = 0x7f08045e;

    public static final int plateform_list_notempty = 0x7f08045f;

    public static final int platform = 0x7f080460;

    public static final int platformGameLayout = 0x7f0808a9;

    public static final int platform_icon = 0x7f0806e2;

    public static final int platform_name = 0x7f080461;

    public static final int privacy_agreement = 0x7f08081b;

    public static final int profile = 0x7f08046c;

    public static final int qiehuan = 0x7f080484;

    public static final int qin = 0x7f0806e3;

    public static final int qr_code = 0x7f0806c2;

    public static final int qrcode_pic = 0x7f080866;

    public static final int qucik_share_share = 0x7f080867;

    public static final int qufu_layout = 0x7f0804a6;

    public static final int qufu_line = 0x7f0804a7;

    public static final int quick_recharge = 0x7f0804aa;

    public static final int quick_share = 0x7f0804ab;

    public static final int quick_share_link = 0x7f080868;

    public static final int rank_list = 0x7f0804ad;

    public static final int rank_list_classify = 0x7f0804ae;

    public static final int rank_number = 0x7f0806e4;

    public static final int real_auth_1 = 0x7f0804b0;

    public static final int real_auth_2 = 0x7f0804b1;

    public static final int real_name = 0x7f0804b2;

    public static final int real_status = 0x7f0804b3;

    public static final int recahrge_notice = 0x7f0804b4;

    public static final int receive_coupon_layout = 0x7f080869;

    public static final int recharge = 0x7f0804b5;

    public static final int recharge_record = 0x7f0804b6;

    public static final int recharge_status = 0x7f0806e5;

    public static final int recharge_stutas = 0x7f0804b7;

    public static final int recharge_text = 0x7f0804b8;

    public static final int recharge_time = 0x7f0804b9;

    public static final int recommend = 0x7f0804ba;

    public static final int recommend_classify = 0x7f0804bb;

    public static final int record_list = 0x7f0804bc;

    public static final int recycler_view = 0x7f0806ba;

    public static final int refresh_layout = 0x7f0804c1;

    public static final int relativeLayout = 0x7f080a43;

    public static final int refresh_layout_invite = 0x7f0804c2;

    public static final int register = 0x7f0804c3;

    public static final int register_agreement = 0x7f08083a;

    public static final int register_btn = 0x7f08083b;

    public static final int report = 0x7f0804c4;

    public static final int request_game = 0x7f0804c5;

    public static final int result_img = 0x7f0804c6;

    public static final int result_text = 0x7f0804c7;

    public static final int revenue = 0x7f0804c8;

    public static final int revenue_img = 0x7f0804c9;

    public static final int rl_floating = 0x7f0804d8;

    public static final int rl_request_game_foot = 0x7f0804e4;

    public static final int rule_cl = 0x7f08086a;

    public static final int rules = 0x7f0804f1;

    public static final int rules_layout = 0x7f0804f2;

    public static final int rules_text = 0x7f0804f3;

    public static final int rv_desc = 0x7f08086b;

    public static final int rv_discount_step = 0x7f080889;

    public static final int rv_empty_view = 0x7f0804f4;

    public static final int rv_recharge_info = 0x7f08088a;

    public static final int rv_request_game = 0x7f0804f5;

    public static final int sameGameText = 0x7f0808aa;

    public static final int same_app_name = 0x7f0804f6;

    public static final int same_name = 0x7f0806e6;

    public static final int score = 0x7f0804fc;

    public static final int score_text = 0x7f080700;

    public static final int scrollView = 0x7f080503;

    public static final int search = 0x7f080506;

    public static final int search_desc = 0x7f08050b;

    public static final int search_history = 0x7f08050e;

    public static final int search_hot_list_shu = 0x7f08050f;

    public static final int search_layout = 0x7f080510;

    public static final int search_list = 0x7f080511;

    public static final int sec_ed_sms = 0x7f080516;

    public static final int sec_phone = 0x7f080517;

    public static final int sec_recharge = 0x7f080518;

    public static final int sec_send_sms = 0x7f080519;

    public static final int sec_title = 0x7f08051a;

    public static final int sec_updata_phone = 0x7f08051b;

    public static final int sec_updata_phone_btn = 0x7f08051c;

    public static final int second = 0x7f08051d;

    public static final int second_discount = 0x7f0806e7;

    public static final int second_input = 0x7f08080a;

    public static final int second_recharge = 0x7f0806e8;

    public static final int second_text = 0x7f08080b;

    public static final int select = 0x7f08051e;

    public static final int select_img = 0x7f080522;

    public static final int send_sms = 0x7f080525;

    public static final int service_name = 0x7f080526;

    public static final int setting = 0x7f080701;

    public static final int setting_img = 0x7f08052a;

    public static final int setting_settlement_account_No = 0x7f080535;

    public static final int setting_text = 0x7f080536;

    public static final int settings = 0x7f080537;

    public static final int settle = 0x7f080538;

    public static final int share = 0x7f080550;

    public static final int share_banner = 0x7f080702;

    public static final int share_qrcode_tv = 0x7f08086c;

    public static final int share_text_layout = 0x7f080552;

    public static final int share_view = 0x7f080553;

    public static final int shifukuan = 0x7f080556;

    public static final int six_rule = 0x7f08055d;

    public static final int sixth_rule = 0x7f08083c;

    public static final int small_game = 0x7f080561;

    public static final int small_game_gif = 0x7f080562;

    public static final int small_game_img = 0x7f080563;

    public static final int smart = 0x7f080564;

    public static final int smart_layout = 0x7f080565;

    public static final int smart_refresh = 0x7f080566;

    public static final int splash = 0x7f080570;

    public static final int src_layout = 0x7f08088b;

    public static final int status = 0x7f08058d;

    public static final int status_bar_view = 0x7f080590;

    public static final int status_img = 0x7f0806e9;

    public static final int step_discount_text = 0x7f0806ea;

    public static final int storage_tip = 0x7f0806bc;

    public static final int submit = 0x7f0806bf;

    public static final int submit_button = 0x7f08086d;

    public static final int symbol_text = 0x7f0806eb;

    public static final int system_news = 0x7f0805a1;

    public static final int tag = 0x7f0805a3;

    public static final int tag1 = 0x7f0806ec;

    public static final int tag2 = 0x7f0806ed;

    public static final int tag3 = 0x7f0806ee;

    public static final int tagOne = 0x7f0808ab;

    public static final int tagThree = 0x7f0808ac;

    public static final int tagTwo = 0x7f0808ad;

    public static final int tag_one = 0x7f0806ef;

    public static final int tag_three = 0x7f0806f0;

    public static final int tag_two = 0x7f0806f1;

    public static final int tb_title = 0x7f08088c;

    public static final int text = 0x7f0805b5;

    public static final int text1 = 0x7f0805b6;

    public static final int text2 = 0x7f0805b7;

    public static final int text3 = 0x7f0805b8;

    public static final int textView = 0x7f080a42;

    public static final int textView2 = 0x7f08080c;

    public static final int textView3 = 0x7f08080d;

    public static final int third_input = 0x7f08080e;

    public static final int third_text = 0x7f08080f;

    public static final int time = 0x7f0805cb;

    public static final int title = 0x7f0805ce;

    public static final int title_bar = 0x7f0805d0;

    public static final int title_frame = 0x7f0805d2;

    public static final int title_img = 0x7f0805d3;

    public static final int title_layout = 0x7f0805d4;

    public static final int today_open = 0x7f0805da;

    public static final int today_text = 0x7f0805db;

    public static final int today_view = 0x7f0805dc;

    public static final int toolbar = 0x7f08086e;

    public static final int top = 0x7f0805e0;

    public static final int top_bg = 0x7f0805e2;

    public static final int top_img = 0x7f0805e3;

    public static final int top_lay = 0x7f0805e4;

    public static final int top_layout = 0x7f0805e5;

    public static final int topic_image = 0x7f08086f;

    public static final int total_income = 0x7f0805e9;

    public static final int total_income_text = 0x7f08083d;

    public static final int total_withdraw_text = 0x7f08083e;

    public static final int touxiang = 0x7f08083f;

    public static final int tuijian_list = 0x7f0805f3;

    public static final int tuijina_more = 0x7f0805f4;

    public static final int tv2 = 0x7f0806f2;

    public static final int tv3 = 0x7f0806f3;

    public static final int tv_account_and_role = 0x7f08088d;

    public static final int tv_account_status = 0x7f08088e;

    public static final int tv_address = 0x7f08088f;

    public static final int tv_all = 0x7f080870;

    public static final int tv_balance = 0x7f080871;

    public static final int tv_can_use = 0x7f080890;

    public static final int tv_coupou_info = 0x7f080891;

    public static final int tv_d_title = 0x7f080840;

    public static final int tv_discount = 0x7f080892;

    public static final int tv_discount_info = 0x7f080893;

    public static final int tv_find_account = 0x7f080894;

    public static final int tv_find_game = 0x7f080895;

    public static final int tv_first_recharge = 0x7f080896;

    public static final int tv_game_flag = 0x7f080897;

    public static final int tv_game_name = 0x7f0806f4;

    public static final int tv_id_card = 0x7f08081c;

    public static final int tv_keyword = 0x7f080610;

    public static final int tv_layout_request_game = 0x7f080611;

    public static final int tv_main_url = 0x7f080841;

    public static final int tv_msg_count = 0x7f080616;

    public static final int tv_name = 0x7f08081d;

    public static final int tv_nickname = 0x7f080898;

    public static final int tv_old_phone = 0x7f080872;

    public static final int tv_password = 0x7f080899;

    public static final int tv_phone = 0x7f080873;

    public static final int tv_platform_name = 0x7f080842;

    public static final int tv_recharge_money = 0x7f08089a;

    public static final int tv_result = 0x7f080843;

    public static final int tv_role = 0x7f08089b;

    public static final int tv_status = 0x7f0806f5;

    public static final int tv_time = 0x7f0806f6;

    public static final int tv_verification_game = 0x7f08089c;

    public static final int type = 0x7f080632;

    public static final int un_lock_discount = 0x7f080647;

    public static final int updata_desc = 0x7f08064c;

    public static final int updata_nick_name = 0x7f08064d;

    public static final int updata_password = 0x7f08064e;

    public static final int updata_phone = 0x7f08064f;

    public static final int updata_phone_now = 0x7f080650;

    public static final int updata_profile_photo = 0x7f080651;

    public static final int upgrade_hint = 0x7f080874;

    public static final int user_agreement = 0x7f08081e;

    public static final int user_line = 0x7f080655;

    public static final int user_num = 0x7f080657;

    public static final int usernum = 0x7f08065b;

    public static final int version = 0x7f08081f;

    public static final int version_name = 0x7f080875;

    public static final int versionname = 0x7f08065d;

    public static final int vip = 0x7f08067f;

    public static final int vip_desc = 0x7f080680;

    public static final int vip_detail = 0x7f080703;

    public static final int vip_img = 0x7f080681;

    public static final int vip_layout = 0x7f080682;

    public static final int vip_list = 0x7f080683;

    public static final int vip_parent_layout = 0x7f080684;

    public static final int vip_price = 0x7f080685;

    public static final int vip_text = 0x7f080686;

    public static final int vp_main = 0x7f080689;

    public static final int wallet = 0x7f08068b;

    public static final int web_container = 0x7f080844;

    public static final int webview = 0x7f080690;

    public static final int wechat = 0x7f080691;

    public static final int wechat_id = 0x7f0806c3;

    public static final int wechat_img = 0x7f080692;

    public static final int weixin_img = 0x7f080693;

    public static final int weixin_title = 0x7f080696;

    public static final int weixinpay = 0x7f080697;

    public static final int withdraw = 0x7f08069b;

    public static final int withdraw_button = 0x7f080845;

    public static final int withdraw_money = 0x7f08069c;

    public static final int withdrewList = 0x7f08069d;

    public static final int wx = 0x7f0806c6;

    public static final int wx_img = 0x7f0806c7;

    public static final int wx_pay = 0x7f080876;

    public static final int wx_pay_select = 0x7f080877;

    public static final int wx_text = 0x7f0806c8;

    public static final int xu = 0x7f0806f7;

    public static final int xuxian = 0x7f0806ab;

    public static final int yajun = 0x7f0806ac;

    public static final int yajun_discount = 0x7f0806ad;

    public static final int yajun_img = 0x7f0806ae;

    public static final int yajun_name = 0x7f0806af;

    public static final int yajun_type = 0x7f0806b0;

    public static final int yinsi = 0x7f0806b1;

    public static final int yinsixieyi = 0x7f0806b2;

    public static final int yonghu = 0x7f0806b3;

    public static final int yonghuxieyi = 0x7f0806b4;

    public static final int youhuiquan_bottom = 0x7f0806b5;

    public static final int youhuiquan_desc = 0x7f0806b6;

    public static final int youhuiquan_layout = 0x7f0806b7;

    public static final int youhuiquan_list = 0x7f0806b8;

    public static final int youhuiquan_top = 0x7f0806b9;
  }

  public static final class layout {
    public static final int act_game_detil = 0x7f0b0206;

    public static final int activity_about_us = 0x7f0b002d;

    public static final int activity_account_box = 0x7f0b0200;

    public static final int activity_activity = 0x7f0b002e;

    public static final int activity_certification = 0x7f0b002f;

    public static final int activity_coupon_list = 0x7f0b0030;

    public static final int activity_customer_recharge = 0x7f0b0031;

    public static final int activity_download = 0x7f0b0032;

    public static final int activity_first_vip = 0x7f0b0033;

    public static final int activity_forget_password = 0x7f0b0034;

    public static final int activity_game_activity_detil = 0x7f0b0035;

    public static final int activity_game_detil = 0x7f0b0036;

    public static final int activity_game_open_time = 0x7f0b0037;

    public static final int activity_h5_game = 0x7f0b0038;

    public static final int activity_h5pay = 0x7f0b0039;

    public static final int activity_image_preview = 0x7f0b003a;

    public static final int activity_invite_img = 0x7f0b003b;

    public static final int activity_login = 0x7f0b003c;

    public static final int activity_main = 0x7f0b003d;

    public static final int activity_more_game = 0x7f0b003e;

    public static final int activity_my_income = 0x7f0b003f;

    public static final int activity_mygame = 0x7f0b0040;

    public static final int activity_newgame_first = 0x7f0b0041;

    public static final int activity_newsdetil = 0x7f0b0042;

    public static final int activity_openservice = 0x7f0b0043;

    public static final int activity_profile = 0x7f0b0045;

    public static final int activity_qucik_recharge = 0x7f0b0046;

    public static final int activity_quickrecharge_result = 0x7f0b0047;

    public static final int activity_rank_list = 0x7f0b0048;

    public static final int activity_recharge_record = 0x7f0b0049;

    public static final int activity_register = 0x7f0b004a;

    public static final int activity_report_detil = 0x7f0b0201;

    public static final int activity_report_discount = 0x7f0b0202;

    public static final int activity_report_list = 0x7f0b0203;

    public static final int activity_revenue_and_expenditure_records = 0x7f0b004b;

    public static final int activity_reward_rules = 0x7f0b004c;

    public static final int activity_scheme = 0x7f0b004d;

    public static final int activity_search_history = 0x7f0b004e;

    public static final int activity_search_list = 0x7f0b004f;

    public static final int activity_setting = 0x7f0b0050;

    public static final int activity_settlement_account_no = 0x7f0b0051;

    public static final int activity_share = 0x7f0b0052;

    public static final int activity_splash = 0x7f0b0053;

    public static final int activity_system_news = 0x7f0b0054;

    public static final int activity_topic = 0x7f0b0055;

    public static final int activity_updata_nickname = 0x7f0b0056;

    public static final int activity_updata_password = 0x7f0b0057;

    public static final int activity_updata_phone = 0x7f0b0058;

    public static final int activity_vipdetil = 0x7f0b0059;

    public static final int activity_wallet = 0x7f0b005a;

    public static final int activity_webview = 0x7f0b005b;

    public static final int activity_withdraw = 0x7f0b005c;

    public static final int activity_withdrewlist = 0x7f0b005d;

    public static final int banner_newgame = 0x7f0b005e;

    public static final int data_empty = 0x7f0b0199;

    public static final int dialog_chapin = 0x7f0b0073;

    public static final int dialog_coupon_list = 0x7f0b0074;

    public static final int dialog_customer = 0x7f0b0075;

    public static final int dialog_cut_price_notice = 0x7f0b0241;

    public static final int dialog_download_plategame = 0x7f0b0076;

    public static final int dialog_error_discount = 0x7f0b0077;

    public static final int dialog_exit = 0x7f0b0078;

    public static final int dialog_find_account = 0x7f0b0079;

    public static final int dialog_first_open = 0x7f0b007a;

    public static final int dialog_first_vip = 0x7f0b007b;

    public static final int dialog_loading = 0x7f0b007c;

    public static final int dialog_permssion_confirm = 0x7f0b007d;

    public static final int dialog_plate_game_list = 0x7f0b007e;

    public static final int dialog_recharge_desc = 0x7f0b007f;

    public static final int dialog_recharge_first_notice = 0x7f0b0080;

    public static final int dialog_recharge_notice = 0x7f0b0081;

    public static final int dialog_request_game = 0x7f0b0082;

    public static final int dialog_scane_qr = 0x7f0b0197;

    public static final int dialog_search_yindao = 0x7f0b0083;

    public static final int dialog_select_pay_type = 0x7f0b0084;

    public static final int dialog_share = 0x7f0b0085;

    public static final int dialog_share_img = 0x7f0b0086;

    public static final int dialog_updata = 0x7f0b0087;

    public static final int dialog_updata_profile_photo = 0x7f0b0088;

    public static final int dialog_vip_customer = 0x7f0b0198;

    public static final int dialog_wallet = 0x7f0b0089;

    public static final int dialog_youhuiquan_desc = 0x7f0b008a;

    public static final int floating_menu = 0x7f0b008c;

    public static final int fragment_classify = 0x7f0b008d;

    public static final int fragment_index = 0x7f0b008e;

    public static final int fragment_personal = 0x7f0b008f;

    public static final int frame_detil_yindao = 0x7f0b0090;

    public static final int item_account_box_list = 0x7f0b0205;

    public static final int item_classify_game_list = 0x7f0b0091;

    public static final int item_classify_list_text = 0x7f0b0092;

    public static final int item_coupon_list = 0x7f0b0093;

    public static final int item_detil_youhuiquan = 0x7f0b0094;

    public static final int item_dialog_list = 0x7f0b0095;

    public static final int item_discount_game = 0x7f0b0096;

    public static final int item_dot = 0x7f0b0097;

    public static final int item_download_list = 0x7f0b0098;

    public static final int item_exceed_coupon_list = 0x7f0b0099;

    public static final int item_follow_game_list = 0x7f0b009a;

    public static final int item_game_detil_activity = 0x7f0b009b;

    public static final int item_game_detil_download_list = 0x7f0b009c;

    public static final int item_game_download = 0x7f0b009d;

    public static final int item_game_img = 0x7f0b009e;

    public static final int item_hot_list = 0x7f0b009f;

    public static final int item_hot_serch_shu = 0x7f0b00a0;

    public static final int item_img = 0x7f0b00a1;

    public static final int item_income_record = 0x7f0b00a2;

    public static final int item_index_classify_list = 0x7f0b00a3;

    public static final int item_index_list = 0x7f0b00a4;

    public static final int item_index_list_hengban = 0x7f0b00a5;

    public static final int item_index_list_img = 0x7f0b00a6;

    public static final int item_index_list_item = 0x7f0b00a7;

    public static final int item_index_top_banner = 0x7f0b00a8;

    public static final int item_invite_record = 0x7f0b00a9;

    public static final int item_jingxuan_game_list = 0x7f0b00aa;

    public static final int item_list_index_juzhen = 0x7f0b00ab;

    public static final int item_more_discount_game = 0x7f0b00ac;

    public static final int item_more_game_list = 0x7f0b00ad;

    public static final int item_newgamebanner_list = 0x7f0b00ae;

    public static final int item_opengame = 0x7f0b00af;

    public static final int item_personal_download_list = 0x7f0b00b0;

    public static final int item_platform_game_install_list = 0x7f0b00b1;

    public static final int item_recharge_info_text = 0x7f0b00b2;

    public static final int item_recharge_record_list = 0x7f0b00b3;

    public static final int item_report = 0x7f0b00b4;

    public static final int item_revenue_list = 0x7f0b00b5;

    public static final int item_step_discount = 0x7f0b00b6;

    public static final int item_system_news = 0x7f0b00b7;

    public static final int item_today_recommend = 0x7f0b00b8;

    public static final int item_try_request_game = 0x7f0b00b9;

    public static final int item_vip_list = 0x7f0b00ba;

    public static final int item_withdraw_desc = 0x7f0b00bb;

    public static final int item_withdrewlist = 0x7f0b00bc;

    public static final int layout_title_bar = 0x7f0b00c2;

    public static final int moucle_game_detil_activity = 0x7f0b0204;

    public static final int moudle_game_detil_activity = 0x7f0b0124;

    public static final int moudle_game_detil_detil = 0x7f0b0125;

    public static final int moudle_game_detil_vip_list = 0x7f0b0126;

    public static final int moudle_index_discount_list = 0x7f0b0127;

    public static final int moudle_index_newgame_first = 0x7f0b0128;

    public static final int moudle_index_newgame_open_service = 0x7f0b0129;

    public static final int moudle_index_rank_list = 0x7f0b012a;

    public static final int moudle_index_recommend = 0x7f0b012b;

    public static final int moudle_index_recommend_list = 0x7f0b012c;
  }

  public static final class menu {
    public static final int main_bottom_navigation = 0x7f0c0000;
  }

  public static final class mipmap {
    public static final int already_coupon_icon = 0x7f0d0000;

    public static final int banner_icon_bg = 0x7f0d0001;

    public static final int certification_status_icon = 0x7f0d0002;

    public static final int close_icon = 0x7f0d0003;

    public static final int comment_share_icon = 0x7f0d0004;

    public static final int coupon_arrow = 0x7f0d0005;

    public static final int coupon_bg = 0x7f0d0006;

    public static final int cut_price_right_img = 0x7f0d0007;

    public static final int detil_yindao_bg = 0x7f0d0008;

    public static final int dialog_updata_top_bg = 0x7f0d0009;

    public static final int dialog_wallet_icon = 0x7f0d000a;

    public static final int discount_game_bg = 0x7f0d000b;

    public static final int download_icon = 0x7f0d000c;

    public static final int downmoney_icon = 0x7f0d000d;

    public static final int ed_clear_icon = 0x7f0d000e;

    public static final int exceed_coupon_arrow = 0x7f0d000f;

    public static final int exceed_coupon_img = 0x7f0d0010;

    public static final int exceed_icon = 0x7f0d0011;

    public static final int exeed_coupon_arrow = 0x7f0d0012;

    public static final int firstvip_2_bg = 0x7f0d0013;

    public static final int firstvip_bg = 0x7f0d0014;

    public static final int firstvip_btn_al_bg = 0x7f0d0015;

    public static final int firstvip_btn_bg = 0x7f0d0016;

    public static final int firstvip_title_2_bg = 0x7f0d0017;

    public static final int firstvip_title_bg = 0x7f0d0018;

    public static final int firstvip_wenben_bg = 0x7f0d0019;

    public static final int firstvip_youhuiquan_bg = 0x7f0d001a;

    public static final int floating_icon = 0x7f0d001b;

    public static final int game_detil_bottom_focus_select = 0x7f0d001c;

    public static final int game_detil_bottom_focus_select_un = 0x7f0d001d;

    public static final int game_detil_discount_lock_bg = 0x7f0d001e;

    public static final int game_detil_discount_lock_img = 0x7f0d001f;

    public static final int game_recommend_bg = 0x7f0d0020;

    public static final int ic_launcher = 0x7f0d0021;

    public static final int ic_launcher_round = 0x7f0d0022;

    public static final int ic_three_one = 0x7f0d007a;

    public static final int ic_three_three = 0x7f0d007c;

    public static final int ic_three_two = 0x7f0d007b;

    public static final int icon_share = 0x7f0d0023;

    public static final int income_top_bg = 0x7f0d0024;

    public static final int index = 0x7f0d0025;

    public static final int index_check = 0x7f0d0026;

    public static final int index_discount_bg = 0x7f0d0027;

    public static final int index_discount_tab_img = 0x7f0d0028;

    public static final int index_discount_tab_un_img = 0x7f0d0029;

    public static final int index_discount_text = 0x7f0d002a;

    public static final int index_new_icon = 0x7f0d002b;

    public static final int index_new_moudle_bg = 0x7f0d002c;

    public static final int index_newgame_first_icon = 0x7f0d002d;

    public static final int index_newgame_first_icon_un = 0x7f0d002e;

    public static final int index_rank_1_bg = 0x7f0d002f;

    public static final int index_rank_1_icon = 0x7f0d0030;

    public static final int index_rank_2_bg = 0x7f0d0031;

    public static final int index_rank_2_icon = 0x7f0d0032;

    public static final int index_rank_3_bg = 0x7f0d0033;

    public static final int index_rank_3_icon = 0x7f0d0034;

    public static final int index_recharge = 0x7f0d0035;

    public static final int index_top_recharge = 0x7f0d0036;

    public static final int money_icon = 0x7f0d0037;

    public static final int more_icon = 0x7f0d0038;

    public static final int news_icon = 0x7f0d0039;

    public static final int news_top_icon = 0x7f0d003a;

    public static final int opengame_icon = 0x7f0d003b;

    public static final int opengame_icon_al = 0x7f0d003c;

    public static final int personal = 0x7f0d003d;

    public static final int personal_about_our = 0x7f0d003e;

    public static final int personal_check = 0x7f0d003f;

    public static final int personal_coupon = 0x7f0d0040;

    public static final int personal_income_icon = 0x7f0d0041;

    public static final int personal_recharge_history_list = 0x7f0d0042;

    public static final int personal_system_news = 0x7f0d0043;

    public static final int personal_top_customer = 0x7f0d0044;

    public static final int personal_top_setting = 0x7f0d0045;

    public static final int personal_wallet_icon = 0x7f0d0046;

    public static final int plate_game_item_discount_icon = 0x7f0d0047;

    public static final int plate_game_item_money_icon = 0x7f0d0048;

    public static final int plategame_item_icon = 0x7f0d0049;

    public static final int qrcode_bg = 0x7f0d004a;

    public static final int qrcode_bg_icon = 0x7f0d004b;

    public static final int quick_recharge_ali_icon = 0x7f0d004c;

    public static final int quick_recharge_blance_icon = 0x7f0d004d;

    public static final int quick_recharge_help_icon = 0x7f0d004e;

    public static final int quick_recharge_pay_fail = 0x7f0d004f;

    public static final int quick_recharge_pay_sucess = 0x7f0d0050;

    public static final int quick_recharge_switch_account_icon = 0x7f0d0051;

    public static final int quick_recharge_upload_img_icon = 0x7f0d0052;

    public static final int quick_recharge_wechat_icon = 0x7f0d0053;

    public static final int radio_select = 0x7f0d0054;

    public static final int radio_unselect = 0x7f0d0055;

    public static final int report_fail_icon = 0x7f0d0056;

    public static final int report_icon = 0x7f0d0057;

    public static final int report_loading_icon = 0x7f0d0058;

    public static final int report_sucess_icon = 0x7f0d0059;

    public static final int search_dialog_icon = 0x7f0d005a;

    public static final int search_history_clear_history = 0x7f0d005b;

    public static final int search_history_clear_icon = 0x7f0d005c;

    public static final int search_hot_list_bg = 0x7f0d005d;

    public static final int search_hot_list_icon = 0x7f0d005e;

    public static final int searchbar_view = 0x7f0d005f;

    public static final int share_bg = 0x7f0d0060;

    public static final int share_icon = 0x7f0d0061;

    public static final int share_icon_bg = 0x7f0d0062;

    public static final int shouchong_icon = 0x7f0d0063;

    public static final int title_back_icon = 0x7f0d0064;

    public static final int top_img = 0x7f0d0065;

    public static final int type = 0x7f0d0066;

    public static final int type_check = 0x7f0d0067;

    public static final int updata_phone_icon = 0x7f0d0068;

    public static final int vip_1_icon = 0x7f0d0069;

    public static final int vip_2_icon = 0x7f0d006a;

    public static final int vip_3_icon = 0x7f0d006b;

    public static final int vip_4_icon = 0x7f0d006c;

    public static final int vip_5_icon = 0x7f0d006d;

    public static final int vip_6_icon = 0x7f0d006e;

    public static final int vip_detil_coupon_img = 0x7f0d006f;

    public static final int vip_detil_top_bg = 0x7f0d0070;

    public static final int vip_icon = 0x7f0d0071;

    public static final int wallect_icon = 0x7f0d0072;

    public static final int wallet_alipay_icon = 0x7f0d0073;

    public static final int wallet_paytype_select = 0x7f0d0074;

    public static final int wallet_paytype_select_un = 0x7f0d0075;

    public static final int wallet_top_bg = 0x7f0d0076;

    public static final int wallet_weixinpay_icon = 0x7f0d0077;

    public static final int wechat_share_icon = 0x7f0d0078;

    public static final int xuchong_icon = 0x7f0d0079;
  }

  public static final class string {
    public static final int NETWORK_ERROR = 0x7f100000;

    public static final int NETWORK_FAIL = 0x7f100001;

    public static final int app_name = 0x7f10001f;

    public static final int index_str = 0x7f10004d;

    public static final int loading = 0x7f100052;

    public static final int personal_str = 0x7f100139;

    public static final int type_str = 0x7f1001d8;
  }

  public static final class style {
    public static final int Splash = 0x7f1101c8;

    public static final int Theme_Base = 0x7f110257;

    public static final int Theme_Game_Box = 0x7f11025e;

    public static final int Transparent = 0x7f11030d;
  }

  public static final class styleable {
    public static final int CircleProgressbar_in_circle_color = 0;

    public static final int RotateTextView_degree = 0;

    public static final int[] CircleProgressbar = {
      0x7f030229
    };

    public static final int[] RotateTextView = {
      0x7f03016f
    };
  }

  public static final class xml {
    public static final int backup_rules = 0x7f130000;

    public static final int data_extraction_rules = 0x7f130001;

    public static final int file_paths_public = 0x7f130002;

    public static final int filepaths = 0x7f130003;

    public static final int jshare_file_provider_paths = 0x7f130006;

    public static final int network_security_config = 0x7f130009;

    public static final int provider_paths = 0x7f13000b;

    public static final int qk_file_paths = 0x7f13000d;

    public static final int umengfilepath = 0x7f130013;
  }
}
