package com.galnovex.OmokHD;

public final class R {
    public static final class anim {
        public static final int ani_flag=0x7f040000;
        public static final int ani_light1=0x7f040001;
        public static final int ani_light2=0x7f040002;
        public static final int ani_lose=0x7f040003;
        public static final int ani_title=0x7f040004;
        public static final int ani_win=0x7f040005;
        public static final int rotate=0x7f040006;
        public static final int scale=0x7f040007;
    }
    public static final class attr {
        public static final int action=0x7f010000;
        public static final int adtype=0x7f010002;
        public static final int age=0x7f010004;
        public static final int allowcall=0x7f010008;
        public static final int appcode=0x7f010001;
        public static final int effect=0x7f010007;
        public static final int gender=0x7f010003;
        public static final int gps=0x7f010006;
        public static final int reloadInterval=0x7f010005;
    }
    public static final class drawable {
        public static final int ani_flag_0=0x7f020000;
        public static final int ani_flag_1=0x7f020001;
        public static final int ani_flag_2=0x7f020002;
        public static final int ani_flag_3=0x7f020003;
        public static final int ani_flag_4=0x7f020004;
        public static final int ani_flag_5=0x7f020005;
        public static final int ani_light_0=0x7f020006;
        public static final int ani_light_1=0x7f020007;
        public static final int ani_light_2=0x7f020008;
        public static final int ani_light_3=0x7f020009;
        public static final int ani_light_4=0x7f02000a;
        public static final int ani_light_5=0x7f02000b;
        public static final int ani_light_6=0x7f02000c;
        public static final int ani_lose_0=0x7f02000d;
        public static final int ani_lose_1=0x7f02000e;
        public static final int ani_lose_2=0x7f02000f;
        public static final int ani_lose_3=0x7f020010;
        public static final int ani_lose_4=0x7f020011;
        public static final int ani_lose_5=0x7f020012;
        public static final int ani_lose_6=0x7f020013;
        public static final int ani_lose_7=0x7f020014;
        public static final int ani_lose_8=0x7f020015;
        public static final int ani_title_0=0x7f020016;
        public static final int ani_title_1=0x7f020017;
        public static final int ani_title_2=0x7f020018;
        public static final int ani_title_3=0x7f020019;
        public static final int ani_title_4=0x7f02001a;
        public static final int ani_title_5=0x7f02001b;
        public static final int ani_title_6=0x7f02001c;
        public static final int ani_title_7=0x7f02001d;
        public static final int ani_win_0=0x7f02001e;
        public static final int ani_win_1=0x7f02001f;
        public static final int ani_win_2=0x7f020020;
        public static final int ani_win_3=0x7f020021;
        public static final int ani_win_4=0x7f020022;
        public static final int black0=0x7f020023;
        public static final int black1=0x7f020024;
        public static final int black2=0x7f020025;
        public static final int black3=0x7f020026;
        public static final int bt_back=0x7f020027;
        public static final int bt_back_=0x7f020028;
        public static final int bt_continue=0x7f020029;
        public static final int bt_continue_=0x7f02002a;
        public static final int bt_moregame=0x7f02002b;
        public static final int bt_moregame_=0x7f02002c;
        public static final int bt_pen_select=0x7f02002d;
        public static final int bt_pen_select_=0x7f02002e;
        public static final int bt_play=0x7f02002f;
        public static final int bt_play_=0x7f020030;
        public static final int bt_quit=0x7f020031;
        public static final int bt_quit_=0x7f020032;
        public static final int bt_sam=0x7f020033;
        public static final int bt_sam_=0x7f020034;
        public static final int bt_sound=0x7f020035;
        public static final int bt_sound_=0x7f020036;
        public static final int bt_together=0x7f020037;
        public static final int bt_together_=0x7f020038;
        public static final int c0_0=0x7f020039;
        public static final int c0_1=0x7f02003a;
        public static final int c0_2=0x7f02003b;
        public static final int c0_3=0x7f02003c;
        public static final int c1_0=0x7f02003d;
        public static final int c1_1=0x7f02003e;
        public static final int c1_2=0x7f02003f;
        public static final int c1_3=0x7f020040;
        public static final int copyright=0x7f020041;
        public static final int facebook_icon=0x7f020042;
        public static final int game_bg_0=0x7f020043;
        public static final int game_bg_1=0x7f020044;
        public static final int game_bg_2=0x7f020045;
        public static final int game_bg_3=0x7f020046;
        public static final int game_bg_4=0x7f020047;
        public static final int icon=0x7f020048;
        public static final int loading0=0x7f020049;
        public static final int loading1=0x7f02004a;
        public static final int loading2=0x7f02004b;
        public static final int loading3=0x7f02004c;
        public static final int loading4=0x7f02004d;
        public static final int loading5=0x7f02004e;
        public static final int loading6=0x7f02004f;
        public static final int loading7=0x7f020050;
        public static final int loading8=0x7f020051;
        public static final int loading9=0x7f020052;
        public static final int logo=0x7f020053;
        public static final int lose_score=0x7f020054;
        public static final int pen0=0x7f020055;
        public static final int pen1=0x7f020056;
        public static final int pen2=0x7f020057;
        public static final int pen3=0x7f020058;
        public static final int pen4=0x7f020059;
        public static final int rate=0x7f02005a;
        public static final int stoneall0=0x7f02005b;
        public static final int stoneall1=0x7f02005c;
        public static final int stoneall2=0x7f02005d;
        public static final int stoneall3=0x7f02005e;
        public static final int title_bg=0x7f02005f;
        public static final int white0=0x7f020060;
        public static final int white1=0x7f020061;
        public static final int white2=0x7f020062;
        public static final int white3=0x7f020063;
        public static final int win_score=0x7f020064;
    }
    public static final class id {
        public static final int adview=0x7f070002;
        public static final int ani_flag=0x7f070011;
        public static final int ani_light1=0x7f070013;
        public static final int ani_light2=0x7f070014;
        public static final int ani_title=0x7f070012;
        public static final int button_moregame=0x7f07000e;
        public static final int button_pen=0x7f070010;
        public static final int button_play=0x7f07000a;
        public static final int button_result_continue_lose=0x7f070005;
        public static final int button_result_continue_win=0x7f070008;
        public static final int button_result_exit_lose=0x7f070006;
        public static final int button_result_exit_win=0x7f070009;
        public static final int button_sam=0x7f07000d;
        public static final int button_sound=0x7f07000c;
        public static final int button_together=0x7f07000b;
        public static final int cauly=0x7f070003;
        public static final int game_back=0x7f070001;
        public static final int gameview=0x7f070000;
        public static final int result_lose=0x7f070004;
        public static final int result_win=0x7f070007;
        public static final int title_pen=0x7f07000f;
    }
    public static final class layout {
        public static final int button_game_back=0x7f030000;
        public static final int button_game_continue=0x7f030001;
        public static final int button_game_quit=0x7f030002;
        public static final int button_title_moregame=0x7f030003;
        public static final int button_title_pen=0x7f030004;
        public static final int button_title_play=0x7f030005;
        public static final int button_title_sam=0x7f030006;
        public static final int button_title_sound=0x7f030007;
        public static final int button_title_together=0x7f030008;
        public static final int gameviewactvity=0x7f030009;
        public static final int logo=0x7f03000a;
        public static final int mainmenu=0x7f03000b;
    }
    public static final class raw {
        public static final int about=0x7f050000;
        public static final int effexit=0x7f050001;
        public static final int efflose=0x7f050002;
        public static final int effmenuclick=0x7f050003;
        public static final int effpen=0x7f050004;
        public static final int effwin=0x7f050005;
        public static final int quote=0x7f050006;
    }
    public static final class string {
        public static final int app_name=0x7f060001;
        public static final int hello=0x7f060000;
    }
    public static final class styleable {
        public static final int com_cauly_android_ad_AdView_action=0;
        public static final int com_cauly_android_ad_AdView_adtype=2;
        public static final int com_cauly_android_ad_AdView_age=4;
        public static final int com_cauly_android_ad_AdView_allowcall=8;
        public static final int com_cauly_android_ad_AdView_appcode=1;
        public static final int com_cauly_android_ad_AdView_effect=7;
        public static final int com_cauly_android_ad_AdView_gender=3;
        public static final int com_cauly_android_ad_AdView_gps=6;
        public static final int com_cauly_android_ad_AdView_reloadInterval=5;
        public static final int[] com_cauly_android_ad_AdView={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008
        };
    }
}
