package com.Valremex.DMCQ;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int gyyx_pithy_transparent=0x7f050000;
    }
    public static final class drawable {
        public static final int gyyx_pithy_account_dialog=0x7f020000;
        public static final int gyyx_pithy_account_logo=0x7f020001;
        public static final int gyyx_pithy_acount_dirct=0x7f020002;
        public static final int gyyx_pithy_captch=0x7f020003;
        public static final int gyyx_pithy_captch_del=0x7f020004;
        public static final int gyyx_pithy_float_fifth=0x7f020005;
        public static final int gyyx_pithy_float_left_bg=0x7f020006;
        public static final int gyyx_pithy_float_logo=0x7f020007;
        public static final int gyyx_pithy_float_right_bg=0x7f020008;
        public static final int gyyx_pithy_fullscreen_bar=0x7f020009;
        public static final int gyyx_pithy_ic_launcher=0x7f02000a;
        public static final int gyyx_pithy_login_bg=0x7f02000b;
        public static final int ic_launcher=0x7f02000c;
    }
    public static final class id {
        public static final int btn_crash=0x7f070015;
        public static final int btn_finger=0x7f07000c;
        public static final int btn_getmeg=0x7f070016;
        public static final int btn_gyyx_addiction=0x7f07000f;
        public static final int btn_gyyx_login=0x7f070000;
        public static final int btn_gyyx_logout=0x7f070001;
        public static final int btn_gyyx_pay=0x7f07000b;
        public static final int btn_gyyx_real_name=0x7f07000e;
        public static final int btn_required_method=0x7f07000d;
        public static final int btn_upload_login_log=0x7f070010;
        public static final int btn_upload_reg_log=0x7f070011;
        public static final int btn_upload_updated_log=0x7f070012;
        public static final int btn_upload_updating_log=0x7f070013;
        public static final int btn_upload_user_log=0x7f070014;
        public static final int btn_user_center=0x7f070005;
        public static final int edit_gyyx_goods_code=0x7f070009;
        public static final int edit_gyyx_item=0x7f070007;
        public static final int edit_gyyx_orderno=0x7f070008;
        public static final int edit_gyyx_singleprice=0x7f07000a;
        public static final int gyyx_pithy_bt1_captcha=0x7f070023;
        public static final int gyyx_pithy_bt2_captcha=0x7f070024;
        public static final int gyyx_pithy_bt3_captcha=0x7f070025;
        public static final int gyyx_pithy_bt4_captcha=0x7f070026;
        public static final int gyyx_pithy_bt_captcha_sure=0x7f070022;
        public static final int gyyx_pithy_btn_login=0x7f07001c;
        public static final int gyyx_pithy_btn_quick_login=0x7f07001d;
        public static final int gyyx_pithy_delete_captcha=0x7f070027;
        public static final int gyyx_pithy_et_captcha=0x7f07001f;
        public static final int gyyx_pithy_et_username=0x7f07001a;
        public static final int gyyx_pithy_et_userpassword=0x7f07001b;
        public static final int gyyx_pithy_img_widget_cachecontent=0x7f070028;
        public static final int gyyx_pithy_img_widget_cachetitle=0x7f070020;
        public static final int gyyx_pithy_iv_float_menu_fifth=0x7f07002e;
        public static final int gyyx_pithy_iv_float_menu_fifth_left=0x7f07002b;
        public static final int gyyx_pithy_iv_float_menu_logo=0x7f07002c;
        public static final int gyyx_pithy_ll_float_all=0x7f070029;
        public static final int gyyx_pithy_ll_float_menu=0x7f07002d;
        public static final int gyyx_pithy_ll_float_menu_left=0x7f07002a;
        public static final int gyyx_pithy_pb_loading=0x7f07001e;
        public static final int gyyx_pithy_tv_amount=0x7f070019;
        public static final int gyyx_pithy_tv_item=0x7f070018;
        public static final int gyyx_pithy_tv_order_no=0x7f070017;
        public static final int gyyx_pithy_tv_updatecache=0x7f070021;
        public static final int tv_finger=0x7f070004;
        public static final int tv_gyyx_title=0x7f070006;
        public static final int tv_methods=0x7f070003;
        public static final int tv_token=0x7f070002;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int gyyx_pithy_activity_recharge=0x7f030001;
        public static final int gyyx_pithy_dialog_account=0x7f030002;
        public static final int gyyx_pithy_dialog_easycaptcha=0x7f030003;
        public static final int gyyx_pithy_dialog_hardcaptcha=0x7f030004;
        public static final int gyyx_pithy_gy_dialog_float_menu=0x7f030005;
    }
    public static final class raw {
        public static final int config=0x7f040000;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060001;
        public static final int AppTheme=0x7f060002;
        public static final int gyyx_pithy_dialog_white=0x7f060000;
    }
}
