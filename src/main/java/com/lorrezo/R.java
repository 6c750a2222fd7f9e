package com.lorrezo;

public final class R {

public static final class array {
    public static final int UMageList=0x7f040001;
    public static final int UMgenderList=0x7f040002;
    public static final int bank=0x7f040000;
}
public static final class attr {
    
    public static final int backgroundColor=0x7f010000;
    
    public static final int keywords=0x7f010002;
    
    public static final int primaryTextColor=0x7f010001;
    
    public static final int refreshInterval=0x7f010004;
    
    public static final int spots=0x7f010003;
}
public static final class color {
    public static final int black=0x7f060000;
    public static final int font_blue=0x7f060008;
    public static final int green=0x7f060004;
    public static final int grey=0x7f060003;
    public static final int main_blue=0x7f060005;
    public static final int main_yellow=0x7f060006;
    public static final int red=0x7f060001;
    public static final int top_blue=0x7f060007;
    public static final int white=0x7f060002;
}
public static final class drawable {
    public static final int atm=0x7f020000;
    public static final int bank=0x7f020001;
    public static final int corners_bg=0x7f020002;
    public static final int corners_bg_press=0x7f020003;
    public static final int corners_suggest=0x7f020004;
    public static final int icon=0x7f020005;
    public static final int iconmarka=0x7f020006;
    public static final int loading1=0x7f020007;
    public static final int loading2=0x7f020008;
    public static final int loading3=0x7f020009;
    public static final int loading4=0x7f02000a;
    public static final int main_title=0x7f02000b;
    public static final int map_qipao=0x7f02000c;
    public static final int menu_about=0x7f02000d;
    public static final int menu_exit=0x7f02000e;
    public static final int menu_set=0x7f02000f;
    public static final int old_umeng_analyse_write_feedback_normal=0x7f020010;
    public static final int old_umeng_analyse_write_feedback_pressed=0x7f020011;
    public static final int qipao_atm=0x7f020012;
    public static final int qipao_bank=0x7f020013;
    public static final int return_btn_normal=0x7f020014;
    public static final int return_btn_pressed=0x7f020015;
    public static final int return_imagebtn=0x7f020016;
    public static final int search=0x7f020017;
    public static final int top_bg=0x7f020018;
    public static final int umeng_analyse_blank_selector=0x7f020019;
    public static final int umeng_analyse_bottom_banner=0x7f02001a;
    public static final int umeng_analyse_dev_bubble=0x7f02001b;
    public static final int umeng_analyse_feedback_bar_bg=0x7f02001c;
    public static final int umeng_analyse_feedback_list_item=0x7f02001d;
    public static final int umeng_analyse_feedback_list_item_pressed=0x7f02001e;
    public static final int umeng_analyse_feedback_list_item_selector=0x7f02001f;
    public static final int umeng_analyse_gradient_green=0x7f020020;
    public static final int umeng_analyse_gradient_orange=0x7f020021;
    public static final int umeng_analyse_gray_frame=0x7f020022;
    public static final int umeng_analyse_point_new=0x7f020023;
    public static final int umeng_analyse_point_normal=0x7f020024;
    public static final int umeng_analyse_see_list_normal=0x7f020025;
    public static final int umeng_analyse_see_list_pressed=0x7f020026;
    public static final int umeng_analyse_see_list_selector=0x7f020027;
    public static final int umeng_analyse_submit_selector=0x7f020028;
    public static final int umeng_analyse_top_banner=0x7f020029;
    public static final int umeng_analyse_user_bubble=0x7f02002a;
    public static final int umeng_analyse_write_feedback_normal=0x7f02002b;
    public static final int umeng_analyse_write_feedback_pressed=0x7f02002c;
    public static final int umeng_analyse_write_feedback_selector=0x7f02002d;
    public static final int warn=0x7f02002e;
}
public static final class id {
    public static final int about_btn_return=0x7f090005;
    public static final int about_btn_temp=0x7f090002;
    public static final int about_img_icon=0x7f090003;
    public static final int about_top1=0x7f090000;
    public static final int about_txt_author=0x7f090004;
    public static final int about_txt_title=0x7f090001;
    public static final int about_txt_toptitle=0x7f090006;
    public static final int ad_relative=0x7f090023;
    public static final int baidumap_btn_return=0x7f090009;
    public static final int baidumap_relative_top1=0x7f090007;
    public static final int baidumap_toptitle=0x7f09000a;
    public static final int bmapView=0x7f090008;
    public static final int corners_bg=0x7f09006d;
    public static final int corners_bg_press=0x7f09006e;
    public static final int knowledge_ad_relative=0x7f09000c;
    public static final int knowledge_btn_return=0x7f090011;
    public static final int knowledge_list_blank=0x7f090010;
    public static final int knowledge_list_content=0x7f09000f;
    public static final int knowledge_list_title=0x7f09000e;
    public static final int knowledge_listview=0x7f09000d;
    public static final int knowledge_top1=0x7f09000b;
    public static final int knowledge_txt_toptitle=0x7f090012;
    public static final int locate_img_loading=0x7f090014;
    public static final int locate_txt_note=0x7f090013;
    public static final int locate_txt_note2=0x7f090015;
    public static final int main_rel_advancedsearch=0x7f09001a;
    public static final int main_rel_atm=0x7f090018;
    public static final int main_rel_bank=0x7f090019;
    public static final int main_rel_knowledge=0x7f09001c;
    public static final int main_rel_phone=0x7f09001b;
    public static final int main_rel_suggest=0x7f09001d;
    public static final int main_relative_btn=0x7f090017;
    public static final int main_txt_title=0x7f090016;
    public static final int map_btn_return=0x7f090020;
    public static final int map_relative_top1=0x7f09001e;
    public static final int map_toptitle=0x7f090021;
    public static final int mapview=0x7f09001f;
    public static final int menu_about=0x7f09006f;
    public static final int menu_exit=0x7f090070;
    public static final int phone_list_num=0x7f090026;
    public static final int phone_list_title=0x7f090025;
    public static final int phone_listview=0x7f090024;
    public static final int phone_top1=0x7f090022;
    public static final int phonetop_btn_return=0x7f090027;
    public static final int phonetop_txt_title=0x7f090028;
    public static final int radioGroup=0x7f09003a;
    public static final int result_list_address=0x7f09002e;
    public static final int result_list_distance=0x7f09002d;
    public static final int result_list_lat=0x7f090030;
    public static final int result_list_lon=0x7f090031;
    public static final int result_list_map=0x7f09002f;
    public static final int result_list_title=0x7f09002c;
    public static final int result_listview=0x7f09002b;
    public static final int result_top1=0x7f090029;
    public static final int result_txt_note=0x7f09002a;
    public static final int resulttop_btn_return=0x7f090032;
    public static final int resulttop_txt_title=0x7f090033;
    public static final int search_btn_search=0x7f09003d;
    public static final int search_edt_city=0x7f090036;
    public static final int search_rdbtn_atm=0x7f09003b;
    public static final int search_rdbtn_bank=0x7f09003c;
    public static final int search_spn_bank=0x7f090038;
    public static final int search_top1=0x7f090034;
    public static final int search_txt_atm=0x7f090039;
    public static final int search_txt_city=0x7f090035;
    public static final int search_txt_radious=0x7f090037;
    public static final int searchresult_list_address=0x7f090045;
    public static final int searchresult_list_distance=0x7f090044;
    public static final int searchresult_list_lat=0x7f090047;
    public static final int searchresult_list_lon=0x7f090048;
    public static final int searchresult_list_map=0x7f090046;
    public static final int searchresult_list_title=0x7f090043;
    public static final int searchresult_listview=0x7f090042;
    public static final int searchresult_top1=0x7f090040;
    public static final int searchresult_txt_note=0x7f090041;
    public static final int searchresulttop_btn_return=0x7f090049;
    public static final int searchresulttop_txt_title=0x7f09004a;
    public static final int searchtop_btn_return=0x7f09003e;
    public static final int searchtop_txt_title=0x7f09003f;
    public static final int umeng_analyse_app=0x7f09004b;
    public static final int umeng_analyse_appIcon=0x7f09004c;
    public static final int umeng_analyse_atomLinearLayout=0x7f090052;
    public static final int umeng_analyse_atom_left_margin=0x7f090053;
    public static final int umeng_analyse_atom_right_margin=0x7f090057;
    public static final int umeng_analyse_atomtxt=0x7f090055;
    public static final int umeng_analyse_bottom_sub=0x7f090059;
    public static final int umeng_analyse_btnSendFb=0x7f09005b;
    public static final int umeng_analyse_bubble=0x7f090054;
    public static final int umeng_analyse_description=0x7f090050;
    public static final int umeng_analyse_dev_reply=0x7f090060;
    public static final int umeng_analyse_editTxtFb=0x7f09005a;
    public static final int umeng_analyse_exitBtn=0x7f090064;
    public static final int umeng_analyse_feedback_age_spinner=0x7f09006a;
    public static final int umeng_analyse_feedback_content=0x7f090069;
    public static final int umeng_analyse_feedback_conversation_title=0x7f090058;
    public static final int umeng_analyse_feedback_gender_spinner=0x7f09006b;
    public static final int umeng_analyse_feedback_see_list_btn=0x7f090068;
    public static final int umeng_analyse_feedback_submit=0x7f09006c;
    public static final int umeng_analyse_feedback_umeng_title=0x7f090067;
    public static final int umeng_analyse_feedbackpreview=0x7f09005f;
    public static final int umeng_analyse_imgBtn_submitFb=0x7f09005d;
    public static final int umeng_analyse_new_dev_reply_box=0x7f090063;
    public static final int umeng_analyse_new_reply_alert_title=0x7f090062;
    public static final int umeng_analyse_new_reply_notifier=0x7f09005e;
    public static final int umeng_analyse_notification=0x7f09004e;
    public static final int umeng_analyse_progress_bar=0x7f090051;
    public static final int umeng_analyse_progress_text=0x7f09004d;
    public static final int umeng_analyse_rootId=0x7f090066;
    public static final int umeng_analyse_see_detail_btn=0x7f090065;
    public static final int umeng_analyse_state_or_date=0x7f090061;
    public static final int umeng_analyse_stateOrTime=0x7f090056;
    public static final int umeng_analyse_title=0x7f09004f;
    public static final int umeng_analyse_um_feedbacklist_title=0x7f09005c;
}
public static final class layout {
    public static final int about=0x7f030000;
    public static final int about_top=0x7f030001;
    public static final int baidumap=0x7f030002;
    public static final int baidumap_relative_top=0x7f030003;
    public static final int knowledge=0x7f030004;
    public static final int knowledge_listview=0x7f030005;
    public static final int knowledge_top=0x7f030006;
    public static final int locate=0x7f030007;
    public static final int main=0x7f030008;
    public static final int map=0x7f030009;
    public static final int map_top=0x7f03000a;
    public static final int phone=0x7f03000b;
    public static final int phone_listview=0x7f03000c;
    public static final int phone_top=0x7f03000d;
    public static final int result=0x7f03000e;
    public static final int result_listview=0x7f03000f;
    public static final int result_top=0x7f030010;
    public static final int search=0x7f030011;
    public static final int search_top=0x7f030012;
    public static final int searchresult=0x7f030013;
    public static final int searchresult_listview=0x7f030014;
    public static final int searchresult_top=0x7f030015;
    public static final int umeng_analyse_download_notification=0x7f030016;
    public static final int umeng_analyse_feedback_atom=0x7f030017;
    public static final int umeng_analyse_feedback_conversation=0x7f030018;
    public static final int umeng_analyse_feedback_conversation_item=0x7f030019;
    public static final int umeng_analyse_feedback_conversations=0x7f03001a;
    public static final int umeng_analyse_feedback_conversations_item=0x7f03001b;
    public static final int umeng_analyse_feedback_list_item=0x7f03001c;
    public static final int umeng_analyse_new_reply_alert_dialog=0x7f03001d;
    public static final int umeng_analyse_send_feedback=0x7f03001e;
}
public static final class menu {
    public static final int menu=0x7f080000;
}
public static final class string {
    public static final int UMAppUpdate=0x7f07001f;
    public static final int UMBreak_Network=0x7f07001a;
    public static final int UMContentTooLong=0x7f070004;
    public static final int UMDeleteFeedback=0x7f070014;
    public static final int UMDeleteMsg=0x7f070016;
    public static final int UMDeleteThread=0x7f070012;
    public static final int UMDialog_InstallAPK=0x7f070023;
    public static final int UMEmptyFbNotAllowed=0x7f070003;
    public static final int UMFbList_ListItem_State_Fail=0x7f070007;
    public static final int UMFbList_ListItem_State_ReSend=0x7f070005;
    public static final int UMFbList_ListItem_State_Sending=0x7f070006;
    public static final int UMFb_Atom_State_Resend=0x7f070009;
    public static final int UMFb_Atom_State_Sending=0x7f070008;
    public static final int UMFeedbackContent=0x7f07000e;
    public static final int UMFeedbackConversationTitle=0x7f07000c;
    public static final int UMFeedbackListTitle=0x7f07000b;
    public static final int UMFeedbackSummit=0x7f07000f;
    public static final int UMFeedbackTitle=0x7f07000d;
    public static final int UMFeedbackUmengTitle=0x7f07000a;
    public static final int UMGprsCondition=0x7f07001d;
    public static final int UMNewReplyAlertTitle=0x7f070011;
    public static final int UMNewReplyFlick=0x7f070017;
    public static final int UMNewReplyHint=0x7f070019;
    public static final int UMNewReplyTitle=0x7f070018;
    public static final int UMNewVersion=0x7f07001c;
    public static final int UMNotNow=0x7f070021;
    public static final int UMResendFeedback=0x7f070015;
    public static final int UMToast_IsUpdating=0x7f070022;
    public static final int UMUpdateNow=0x7f07001e;
    public static final int UMUpdateTitle=0x7f07001b;
    public static final int UMUpdatingNow=0x7f070020;
    public static final int UMViewFeedback=0x7f070013;
    public static final int UMViewThread=0x7f070010;
    public static final int about_author=0x7f070002;
    public static final int about_title=0x7f070001;
    public static final int app_name=0x7f070000;
}
public static final class style {
    public static final int base_theme=0x7f050000;
}
public static final class styleable {
    
    public static final int cn_domob_android_ads_DomobAdView_backgroundColor=0;
    
    public static final int cn_domob_android_ads_DomobAdView_keywords=2;
    
    public static final int cn_domob_android_ads_DomobAdView_primaryTextColor=1;
    
    public static final int cn_domob_android_ads_DomobAdView_refreshInterval=4;
    
    public static final int cn_domob_android_ads_DomobAdView_spots=3;
    
    public static final int[] cn_domob_android_ads_DomobAdView={0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004};
}

}
