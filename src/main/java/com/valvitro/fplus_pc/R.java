package com.valvitro.fplus_pc;

public final class R {
	public static final class array {
		public static final int district_arrays=0x7f010000;
		public static final int nav_drawer_icons=0x7f010001;
		public static final int nav_drawer_items=0x7f010002;
		public static final int province_arrays=0x7f010003;
		public static final int size_arrays=0x7f010004;
		public static final int taste_arrays=0x7f010005;
		public static final int tmp_unit_name=0x7f010006;
		public static final int type_arrays=0x7f010007;
	}
	public static final class color {
		public static final int background=0x7f020000;
		public static final int black=0x7f020001;
		public static final int bluedark=0x7f020002;
		public static final int bluelight=0x7f020003;
		public static final int colorAccent=0x7f020004;
		public static final int colorPrimary=0x7f020005;
		public static final int colorPrimaryDark=0x7f020006;
		public static final int greendark=0x7f020007;
		public static final int greenlight=0x7f020008;
		public static final int grey=0x7f020009;
		public static final int greydark=0x7f02000a;
		public static final int login_grey=0x7f02000b;
		public static final int orangedark=0x7f02000c;
		public static final int orangelight=0x7f02000d;
		public static final int white=0x7f02000e;
	}
	public static final class drawable {
		public static final int border_listview_own_product_lists=0x7f040000;
	    public static final int calendar=0x7f040001;
	    public static final int counter_bg=0x7f040002;
	    public static final int drawer_shadow=0x7f040003;
	    public static final int fplus_logo=0x7f040004;
	    public static final int ic_action_about=0x7f040005;
	    public static final int ic_action_camera=0x7f040006;
	    public static final int ic_action_email=0x7f040007;
	    public static final int ic_action_gamepad=0x7f040008;
	    public static final int ic_action_good=0x7f040009;
	    public static final int ic_action_group=0x7f04000a;
	    public static final int ic_action_help=0x7f04000b;
	    public static final int ic_action_import_export=0x7f04000c;
	    public static final int ic_action_labels=0x7f04000d;
	    public static final int ic_action_search=0x7f04000e;
	    public static final int ic_action_settings=0x7f04000f;
	    public static final int ic_action_video=0x7f040010;
	    public static final int ic_communities=0x7f040011;
	    public static final int ic_drawer=0x7f040012;
	    public static final int ic_home=0x7f040013;
	    public static final int ic_launcher_fplus=0x7f040014;
	    public static final int ic_launcher_tc=0x7f040015;
	    public static final int ic_pages=0x7f040016;
	    public static final int ic_people=0x7f040017;
	    public static final int ic_photos=0x7f040018;
	    public static final int ic_whats_hot=0x7f040019;
	    public static final int list_item_bg_normal=0x7f04001a;
	    public static final int list_item_bg_pressed=0x7f04001b;
	    public static final int list_selector=0x7f04001c;
	    public static final int selector_btn=0x7f04001d;
	    public static final int selector_sku_btn=0x7f04001e;
	    public static final int toggle_button=0x7f04001f;
	    public static final int toggle_button_ac=0x7f040020;
	    public static final int toggle_button_normal=0x7f040021;
	    public static final int toggle_sku=0x7f040022;
	    public static final int toggle_sku_ac=0x7f040023;
	    public static final int toggle_sku_normal=0x7f040024;
	    public static final int unselector_btn=0x7f040025;
	    public static final int unselector_sku_btn=0x7f040026;
	    public static final int user1=0x7f040027;
	    public static final int user2=0x7f040028;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin=0x7f030000;
		public static final int activity_vertical_margin=0x7f030001;
		public static final int edt_height=0x7f030002;
		public static final int large_text_size=0x7f030003;
		public static final int nav_title_padding=0x7f030004;
		public static final int normal_text_size=0x7f030005;
	}

	public static final class id {
		public static final int OrderDetail=0x7f050000;
		public static final int PayBy=0x7f050001;
		public static final int ProductList=0x7f050002;
		public static final int aaa=0x7f050003;
		public static final int action_settings=0x7f050004;
		public static final int btnAddList=0x7f050005;
		public static final int btnCancelDetail=0x7f050006;
		public static final int btnCancelDetailClose=0x7f050007;
		public static final int btnCancelDetailConfirm=0x7f050008;
		public static final int btnDialogSearch=0x7f050009;
		public static final int btnL=0x7f05000a;
		public static final int btnM=0x7f05000b;
		public static final int btnNext=0x7f05000c;
		public static final int btnPayer=0x7f05000d;
		public static final int btnPayerNext=0x7f05000e;
		public static final int btnPrintDetail=0x7f05000f;
		public static final int btnS=0x7f050010;
		public static final int btnSearchChangeProduct=0x7f050011;
		public static final int btnSearchGetProduct=0x7f050012;
		public static final int btnSearchList=0x7f050013;
		public static final int btnSearchProduct=0x7f050014;
		public static final int btnSearchStore=0x7f050015;
		public static final int btnSizeL=0x7f050016;
		public static final int btnSizeM=0x7f050017;
		public static final int btnSizeS=0x7f050018;
		public static final int btn_Cancel=0x7f050019;
		public static final int btn_ChangeDel=0x7f05001a;
		public static final int btn_Close=0x7f05001b;
		public static final int btn_Del=0x7f05001c;
		public static final int btn_Dialog_Search=0x7f05001d;
		public static final int btn_GetDel=0x7f05001e;
		public static final int btn_Next=0x7f05001f;
		public static final int btn_Ok=0x7f050020;
		public static final int btn_Order=0x7f050021;
		public static final int btn_Sale=0x7f050022;
		public static final int btn_Search=0x7f050023;
		public static final int btn_SearchCollect=0x7f050024;
		public static final int btn_SearchFreeItem=0x7f050025;
		public static final int btn_SearchStore=0x7f050026;
		public static final int btn_balance=0x7f050027;
		public static final int btn_calender=0x7f050028;
		public static final int btn_cardcancel=0x7f050029;
		public static final int btn_changeSubmit=0x7f05002a;

		public static final int btn_close=0x7f05002b;
		public static final int btn_del=0x7f05002c;
		public static final int btn_dmg=0x7f05002d;
		public static final int btn_finish=0x7f05002e;

		public static final int btn_good=0x7f05002f;
		public static final int btn_in=0x7f050030;
		public static final int btn_login=0x7f050031;
		public static final int btn_msr123=0x7f050032;
		public static final int btn_msr23=0x7f050033;
		public static final int btn_open=0x7f050034;
		public static final int btn_out=0x7f050035;
		public static final int btn_pre=0x7f050036;
		public static final int btn_print2inch=0x7f050037;
		public static final int btn_print3inch=0x7f050038;
		public static final int btn_searchProduct=0x7f050039;
		public static final int btn_send=0x7f05003a;


		public static final int btn_subSave=0x7f05003b;
		public static final int btn_sub_Save=0x7f05003c;
		public static final int btn_submit=0x7f05003d;
		public static final int btn_sum=0x7f05003e;
		public static final int btn_sumDifference=0x7f05003f;
		public static final int btn_sumGroup=0x7f050040;
		public static final int btn_sumProductStatus=0x7f050041;
		public static final int btn_sumStock=0x7f050042;
		public static final int btn_summarySearch=0x7f050043;
		public static final int btn_sync=0x7f050044;

		public static final int btn_syncIn=0x7f050045;
		public static final int btn_syncOut=0x7f050046;
		public static final int btn_tf_cancel=0x7f050047;
		public static final int btn_tf_in=0x7f050048;
		public static final int btn_wd_cancel=0x7f050049;
		public static final int btn_wd_in=0x7f05004a;
		public static final int btnfinish=0x7f05004b;
		public static final int btnprint=0x7f05004c;
		public static final int butir=0x7f05004d;
		public static final int button_scan=0x7f05004e;
		public static final int che_protocol=0x7f05004f;

		public static final int checkDmg=0x7f050050;
		public static final int cn_frame=0x7f050051;

		public static final int ddd=0x7f050052;
		public static final int dialog_product_unit_name=0x7f050053;
		public static final int drawer_layout=0x7f050054;

		public static final int edit1=0x7f050055;
		public static final int edit2=0x7f050056;
		public static final int edit3=0x7f050057;
		public static final int edt_CusName=0x7f050060;
		public static final int edt_Dialog_CusCode=0x7f050061;
		public static final int edt_Dialog_CusName=0x7f050062;
		public static final int edt_OrderID=0x7f050063;
		public static final int edt_PricePerUnit=0x7f050064;
		public static final int edt_Qty=0x7f050065;
		public static final int edt_Remark=0x7f050066;
		public static final int edt_StoreName=0x7f050067;
		public static final int edt_Tel=0x7f050068;
		public static final int edt_comment=0x7f050069;
		public static final int edt_qty=0x7f05006a;
		public static final int edt_sub_Price=0x7f05006b;
		public static final int edt_sub_QTY=0x7f05006c;
		public static final int edt_sub_Remain=0x7f05006d;
		public static final int edt_text=0x7f05006e;

		public static final int editText_from_date=0x7f050058;
		public static final int editText_fromdate=0x7f050059;
		public static final int editText_number=0x7f05005a;
		public static final int editText_store_name=0x7f05005b;
		public static final int editText_to_date=0x7f05005c;
		public static final int editText_todate=0x7f05005d;
		public static final int edtPassword=0x7f05005e;
		public static final int edtUsername=0x7f05005f;

		public static final int frame_container=0x7f05006f;

		public static final int give_del=0x7f050070;

		public static final int header=0x7f050071;

		public static final int iiii=0x7f050072;

		public static final int imageButton_from_date=0x7f050073;
		public static final int imageButton_fromdate=0x7f050074;
		public static final int imageButton_to_date=0x7f050075;
		public static final int imageButton_todate=0x7f050076;
		public static final int imageView=0x7f050077;
		public static final int imageView2=0x7f050078;
		public static final int include=0x7f050079;
		public static final int include5=0x7f05007a;
		public static final int include6=0x7f05007b;
		public static final int jjjjjj=0x7f05007c;

		public static final int kikk=0x7f05007d;


		public static final int la=0x7f05007e;
		public static final int layout=0x7f05007f;

		public static final int linearChange=0x7f050080;
		public static final int linearChangeList=0x7f050081;
		public static final int linearGet=0x7f050082;
		public static final int linearGetList=0x7f050083;
		public static final int linearGetProduct=0x7f050084;
		public static final int linearGroup=0x7f050085;
		public static final int linearLOT=0x7f050086;
		public static final int linearLayout=0x7f050087;
		public static final int linearLayout14=0x7f050088;
		public static final int linearLayout15=0x7f050089;
		public static final int linearLayout16=0x7f05008a;

		public static final int linearLayout19=0x7f05008b;
		public static final int linearLayout2=0x7f05008c;
		public static final int linearLayout20=0x7f05008d;
		public static final int linearLayout21=0x7f05008e;
		public static final int linearLayout22=0x7f05008f;
		public static final int linearLayout24=0x7f050090;
		public static final int linearLayout3=0x7f050091;
		public static final int linearLayout4=0x7f050092;
		public static final int linearLayout7=0x7f050093;
		public static final int linearLayout8=0x7f050094;
		public static final int linearLayout9=0x7f050095;
		public static final int linearList=0x7f050096;
		public static final int linearText=0x7f050097;
		public static final int linear_ChangeOrder=0x7f050098;
		public static final int linear_FreeItem=0x7f050099;
		public static final int linear_GetOrder=0x7f05009a;
		public static final int linear_GiveHeader=0x7f05009b;
		public static final int linear_Header=0x7f05009c;
		public static final int linear_OrderDetail=0x7f05009d;
		public static final int linear_Product=0x7f05009e;
		public static final int linear_ProductList=0x7f05009f;
		public static final int linear_bg=0x7f0500a0;
		public static final int linear_dialog_button=0x7f0500a1;
		public static final int linear_productList=0x7f0500a2;
		public static final int linear_storeName=0x7f0500a3;
		public static final int listOrder=0x7f0500a4;
		public static final int listSale=0x7f0500a5;
		public static final int listStore=0x7f0500a6;
		public static final int listView_Product=0x7f0500a7;
		public static final int list_ChangeAndGet=0x7f0500a8;

		public static final int list_group_or_product=0x7f0500a9;
		public static final int list_product=0x7f0500aa;
		public static final int list_slidermenu=0x7f0500ab;
		public static final int list_store=0x7f0500ac;

		public static final int listview_Dialog_CusList=0x7f0500ad;
		public static final int lot=0x7f0500ae;
		public static final int new_devices=0x7f0500af;

		public static final int non=0x7f0500b0;


		public static final int ooooo=0x7f0500b1;
		public static final int order_frame=0x7f0500b2;
		public static final int paired_devices=0x7f0500b3;

		public static final int printing_typeodbilling1=0x7f0500b4;
		public static final int printing_typeodbilling2=0x7f0500b5;
		public static final int printing_typeodbilling3=0x7f0500b6;
		public static final int productGiveAmount=0x7f0500b7;
		public static final int productGiveDiscount=0x7f0500b8;
		public static final int productGiveID=0x7f0500b9;
		public static final int productGiveName=0x7f0500ba;
		public static final int productGivePrice=0x7f0500bb;
		public static final int productGiveTotalPrice=0x7f0500bc;


		public static final int radioBillingType=0x7f0500bd;

		public static final int relativeLayout=0x7f0500be;
		public static final int relativeLayout3=0x7f0500bf;
		public static final int row_Remain=0x7f0500c0;


		public static final int sale_frame=0x7f0500c1;
		public static final int savebtn=0x7f0500c2;
		public static final int scrollView=0x7f0500c3;
		public static final int scrollView10=0x7f0500c4;
		public static final int scrollView11=0x7f0500c5;
		public static final int scrollView12=0x7f0500c6;
		public static final int scrollView2=0x7f0500c7;
		public static final int scrollView3=0x7f0500c8;
		public static final int scrollView4=0x7f0500c9;
		public static final int scrollView5=0x7f0500ca;
		public static final int scrollView7=0x7f0500cb;
		public static final int scrollView8=0x7f0500cc;
		public static final int spinDate=0x7f0500cd;
		public static final int spinDestination=0x7f0500ce;
		public static final int spin_District=0x7f0500cf;
		public static final int spin_GiveHeader=0x7f0500d0;
		public static final int spin_Group=0x7f0500d1;
		public static final int spin_Province=0x7f0500d2;
		public static final int spin_Status=0x7f0500d3;
		public static final int spin_category=0x7f0500d4;
		public static final int spin_changeGroup=0x7f0500d5;
		public static final int spin_changeItem=0x7f0500d6;
		public static final int spin_changeQty=0x7f0500d7;
		public static final int spin_changeWeight=0x7f0500d8;
		public static final int spin_destination=0x7f0500d9;
		public static final int spin_district=0x7f0500da;
		public static final int spin_group=0x7f0500db;
		public static final int spin_province=0x7f0500dc;
		public static final int spinner_sale_selected_district=0x7f0500dd;
		public static final int spinner_sale_selected_province=0x7f0500de;
		public static final int spinner_shop_detail_brand=0x7f0500df;
		public static final int spinner_shop_detail_size=0x7f0500e0;
		public static final int spinner_shop_detail_taste=0x7f0500e1;
		public static final int spinner_shop_detail_type=0x7f0500e2;
		public static final int sss=0x7f0500e3;

		public static final int switch_data=0x7f0500e4;

		public static final int tab1=0x7f0500e5;
		public static final int tab2=0x7f0500e6;
		public static final int tab3=0x7f0500e7;
		public static final int tableLayout=0x7f0500e8;
		public static final int tableLayout2=0x7f0500e9;
		public static final int tableLayout3=0x7f0500ea;
		public static final int tableLayout4=0x7f0500eb;
		public static final int tableLayout5=0x7f0500ec;
		public static final int tableRow1=0x7f0500ed;
		public static final int tableRow11=0x7f0500ee;
		public static final int tableRow12=0x7f0500ef;
		public static final int tableRow13=0x7f0500f0;
		public static final int tableRow2=0x7f0500f1;
		public static final int tableRow3=0x7f0500f2;
		public static final int tableRow4=0x7f0500f3;
		public static final int tableRow5=0x7f0500f4;

		public static final int textSign=0x7f0500f5;

		public static final int textView=0x7f0500f6;
		public static final int textView10=0x7f0500f7;
		public static final int textView100=0x7f0500f8;
		public static final int textView101=0x7f0500f9;
		public static final int textView102=0x7f0500fa;
		public static final int textView103=0x7f0500fb;
		public static final int textView104=0x7f0500fc;
		public static final int textView105=0x7f0500fd;
		public static final int textView106=0x7f0500fe;
		public static final int textView108=0x7f0500ff;
		public static final int textView11=0x7f050100;
		public static final int textView110=0x7f050101;
		public static final int textView112=0x7f050102;
		public static final int textView113=0x7f050103;
		public static final int textView115=0x7f050104;
		public static final int textView12=0x7f050105;
		public static final int textView123=0x7f050106;
		public static final int textView125=0x7f050107;
		public static final int textView127=0x7f050108;
		public static final int textView128=0x7f050109;
		public static final int textView129=0x7f05010a;
		public static final int textView13=0x7f05010b;
		public static final int textView130=0x7f05010c;
		public static final int textView131=0x7f05010d;
		public static final int textView132=0x7f05010e;
		public static final int textView133=0x7f05010f;
		public static final int textView134=0x7f050110;
		public static final int textView135=0x7f050111;
		public static final int textView136=0x7f050112;
		public static final int textView137=0x7f050113;
		public static final int textView138=0x7f050114;
		public static final int textView139=0x7f050115;
		public static final int textView14=0x7f050116;
		public static final int textView140=0x7f050117;
		public static final int textView141=0x7f050118;
		public static final int textView143=0x7f050119;
		public static final int textView15=0x7f05011a;
		public static final int textView17=0x7f05011b;
		public static final int textView19=0x7f05011c;
		public static final int textView2=0x7f05011d;
		public static final int textView23=0x7f05011e;
		public static final int textView24=0x7f05011f;
		public static final int textView25=0x7f050120;
		public static final int textView26=0x7f050121;
		public static final int textView3=0x7f050122;
		public static final int textView34=0x7f050123;
		public static final int textView4=0x7f050124;
		public static final int textView45=0x7f050125;
		public static final int textView47=0x7f050126;
		public static final int textView48=0x7f050127;
		public static final int textView49=0x7f050128;
		public static final int textView5=0x7f050129;
		public static final int textView50=0x7f05012a;
		public static final int textView51=0x7f05012b;
		public static final int textView52=0x7f05012c;
		public static final int textView53=0x7f05012d;
		public static final int textView54=0x7f05012e;
		public static final int textView55=0x7f05012f;
		public static final int textView56=0x7f050130;
		public static final int textView57=0x7f050131;
		public static final int textView58=0x7f050132;
		public static final int textView59=0x7f050133;
		public static final int textView6=0x7f050134;
		public static final int textView60=0x7f050135;
		public static final int textView61=0x7f050136;
		public static final int textView62=0x7f050137;
		public static final int textView65=0x7f050138;
		public static final int textView67=0x7f050139;
		public static final int textView68=0x7f05013a;
		public static final int textView7=0x7f05013b;
		public static final int textView70=0x7f05013c;
		public static final int textView71=0x7f05013d;
		public static final int textView72=0x7f05013e;
		public static final int textView73=0x7f05013f;
		public static final int textView74=0x7f050140;
		public static final int textView75=0x7f050141;
		public static final int textView76=0x7f050142;
		public static final int textView77=0x7f050143;
		public static final int textView78=0x7f050144;
		public static final int textView79=0x7f050145;
		public static final int textView8=0x7f050146;
		public static final int textView80=0x7f050147;
		public static final int textView81=0x7f050148;
		public static final int textView82=0x7f050149;
		public static final int textView83=0x7f05014a;
		public static final int textView84=0x7f05014b;
		public static final int textView85=0x7f05014c;
		public static final int textView86=0x7f05014d;
		public static final int textView87=0x7f05014e;
		public static final int textView88=0x7f05014f;
		public static final int textView89=0x7f050150;
		public static final int textView9=0x7f050151;
		public static final int textView90=0x7f050152;
		public static final int textView91=0x7f050153;
		public static final int textView92=0x7f050154;
		public static final int textView93=0x7f050155;
		public static final int textView94=0x7f050156;
		public static final int textView95=0x7f050157;
		public static final int textView96=0x7f050158;
		public static final int textView97=0x7f050159;
		public static final int textView98=0x7f05015a;
		public static final int textView99=0x7f05015b;
		public static final int title=0x7f05015c;
		public static final int title_new_devices=0x7f05015d;
		public static final int title_paired_devices=0x7f05015e;


		public static final int ttrr=0x7f05015f;
		public static final int ttttt=0x7f050160;
		public static final int txt=0x7f050161;
		public static final int txtAmount=0x7f050162;


		public static final int txtChangeAmount=0x7f050163;
		public static final int txtChangeName=0x7f050164;
		public static final int txtChangeSeq=0x7f050165;
		public static final int txtChangeUnit=0x7f050166;
		public static final int txtComment=0x7f050167;
		public static final int txtDate=0x7f050168;
		public static final int txtDialogStoreCode=0x7f050169;
		public static final int txtDialogStoreName=0x7f05016a;
		public static final int txtDifference=0x7f05016b;
		public static final int txtGetAmount=0x7f05016c;
		public static final int txtGetLOT=0x7f05016d;
		public static final int txtGetName=0x7f05016e;
		public static final int txtGetSeq=0x7f05016f;
		public static final int txtGetStatus=0x7f050170;
		public static final int txtGetUnit=0x7f050171;

		public static final int txtName=0x7f050172;
		public static final int txtNumberAndDate=0x7f050173;


		public static final int txtPhone=0x7f050174;

		public static final int txtSaleName=0x7f050175;
		public static final int txtSign=0x7f050176;
		public static final int txtStore=0x7f050177;
		public static final int txt_Address=0x7f050178;
		public static final int txt_Amount=0x7f050179;

		public static final int txt_CancelComment=0x7f05017a;
		public static final int txt_ChangeSumPrice=0x7f05017b;
		public static final int txt_ChangeValues=0x7f05017c;
		public static final int txt_Col=0x7f05017d;

		public static final int txt_ColDetail=0x7f05017e;
		public static final int txt_Col_ID=0x7f05017f;
		public static final int txt_Collect=0x7f050180;
		public static final int txt_CollectPrice=0x7f050181;
		public static final int txt_CusCode=0x7f050182;
		public static final int txt_CusRoute=0x7f050183;
		public static final int txt_CusTel=0x7f050184;

		public static final int txt_Date=0x7f050185;

		public static final int txt_Dialog_CusCode=0x7f050186;
		public static final int txt_Dialog_CusName=0x7f050187;


		public static final int txt_Difference=0x7f050188;

		public static final int txt_ExNO=0x7f050189;

		public static final int txt_Exchange=0x7f05018a;
		public static final int txt_ExchangePrice=0x7f05018b;
		public static final int txt_Free=0x7f05018c;
		public static final int txt_FreePrice=0x7f05018d;
		public static final int txt_GetSumPrice=0x7f05018e;
		public static final int txt_GetValues=0x7f05018f;
		public static final int txt_Give=0x7f050190;
		public static final int txt_GivePrice=0x7f050191;
		public static final int txt_Give_ExNO=0x7f050192;
		public static final int txt_Header=0x7f050193;
		public static final int txt_LOT=0x7f050194;
		public static final int txt_Name=0x7f050195;


		public static final int txt_No=0x7f050196;
		public static final int txt_OrderID=0x7f050197;
		public static final int txt_Price=0x7f050198;
		public static final int txt_PricePerUnit=0x7f050199;
		public static final int txt_Qty=0x7f05019a;
		public static final int txt_Remain=0x7f05019b;

		public static final int txt_RemainUnit=0x7f05019c;
		public static final int txt_RemainValues=0x7f05019d;
		public static final int txt_SaleName=0x7f05019e;
		public static final int txt_Sell=0x7f05019f;
		public static final int txt_SellPrice=0x7f0501a0;
		public static final int txt_StartIn=0x7f0501a1;
		public static final int txt_Status=0x7f0501a2;
		public static final int txt_StoreAddress=0x7f0501a3;
		public static final int txt_StoreID=0x7f0501a4;
		public static final int txt_StoreName=0x7f0501a5;
		public static final int txt_StoreTel=0x7f0501a6;

		public static final int txt_SubHead=0x7f0501a7;
		public static final int txt_SumTotal=0x7f0501a8;
		public static final int txt_Total=0x7f0501a9;


		public static final int txt_TotalChangeValues=0x7f0501aa;


		public static final int txt_TotalGetValues=0x7f0501ab;
		public static final int txt_TotalOrderValues=0x7f0501ac;
		public static final int txt_TotalPrice=0x7f0501ad;
		public static final int txt_TotalPriceNoVat=0x7f0501ae;
		public static final int txt_TotalValues=0x7f0501af;
		public static final int txt_Total_Pay=0x7f0501b0;
		public static final int txt_Total_Vax=0x7f0501b1;
		public static final int txt_Unit=0x7f0501b2;
		public static final int txt_Values=0x7f0501b3;
		public static final int txt_Withdraws=0x7f0501b4;
		public static final int txt_bill=0x7f0501b5;
		public static final int txt_difference=0x7f0501b6;
		public static final int txt_discount=0x7f0501b7;
		public static final int txt_dmg=0x7f0501b8;
		public static final int txt_fix_qty=0x7f0501b9;
		public static final int txt_free=0x7f0501ba;
		public static final int txt_head=0x7f0501bb;
		public static final int txt_header=0x7f0501bc;
		public static final int txt_itemcodeid=0x7f0501bd;
		public static final int txt_itemname=0x7f0501be;
		public static final int txt_linear=0x7f0501bf;
		public static final int txt_lot=0x7f0501c0;
		public static final int txt_name=0x7f0501c1;
		public static final int txt_no=0x7f0501c2;
		public static final int txt_number=0x7f0501c3;
		public static final int txt_payerName=0x7f0501c4;
		public static final int txt_price=0x7f0501c5;
		public static final int txt_price_per_unit=0x7f0501c6;
		public static final int txt_productAmount=0x7f0501c7;
		public static final int txt_productGetAmount=0x7f0501c8;
		public static final int txt_productGetName=0x7f0501c9;
		public static final int txt_productGetUnit=0x7f0501ca;
		public static final int txt_productID=0x7f0501cb;
		public static final int txt_productName=0x7f0501cc;
		public static final int txt_productRemain=0x7f0501cd;
		public static final int txt_productUnit=0x7f0501ce;
		public static final int txt_product_name=0x7f0501cf;
		public static final int txt_promotionName=0x7f0501d0;
		public static final int txt_promotion_desc=0x7f0501d1;
		public static final int txt_promotion_name=0x7f0501d2;
		public static final int txt_qty=0x7f0501d3;
		public static final int txt_remain=0x7f0501d4;
		public static final int txt_row_Discount=0x7f0501d5;
		public static final int txt_row_ItemCodeID=0x7f0501d6;
		public static final int txt_row_ProductName=0x7f0501d7;
		public static final int txt_row_ProductPrice=0x7f0501d8;
		public static final int txt_row_QTY=0x7f0501d9;
		public static final int txt_row_TotalPrice=0x7f0501da;
		public static final int txt_rq_comment=0x7f0501db;
		public static final int txt_rq_date=0x7f0501dc;
		public static final int txt_rq_delivery_date=0x7f0501dd;
		public static final int txt_rq_destination=0x7f0501de;
		public static final int txt_rq_no=0x7f0501df;
		public static final int txt_rq_status=0x7f0501e0;
		public static final int txt_salecode=0x7f0501e1;
		public static final int txt_salename=0x7f0501e2;
		public static final int txt_salezone=0x7f0501e3;
		public static final int txt_sell=0x7f0501e4;
		public static final int txt_status=0x7f0501e5;
		public static final int txt_store=0x7f0501e6;
		public static final int txt_storeName=0x7f0501e7;
		public static final int txt_sub_ItemCodeID=0x7f0501e8;
		public static final int txt_sub_ProductName=0x7f0501e9;
		public static final int txt_sub_Unit=0x7f0501ea;
		public static final int txt_sub_Unit2=0x7f0501eb;

		public static final int txt_totalFree=0x7f0501ec;
		public static final int txt_totalPrice=0x7f0501ed;
		public static final int txt_totalPrice2=0x7f0501ee;
		public static final int txt_totalSell=0x7f0501ef;
		public static final int txt_totalSubPrice=0x7f0501f0;
		public static final int txt_total_price=0x7f0501f1;
		public static final int txt_totalprice=0x7f0501f2;
		public static final int txt_unit=0x7f0501f3;
		public static final int txt_van=0x7f0501f4;
		public static final int txt_version=0x7f0501f5;
	}


	public static final class layout {

		public static final int activity_main=0x7f060000;

		public static final int add_store_change_product=0x7f060001;
		public static final int cancel_detail_dialog=0x7f060002;
		public static final int cancel_order=0x7f060003;
		public static final int change_and_get_product_row=0x7f060004;
		public static final int change_get_dialog_headerlayout=0x7f060005;
		public static final int change_get_headerlayout=0x7f060006;
		public static final int change_headerlayout=0x7f060007;
		public static final int change_product_detail=0x7f060008;
		public static final int change_product_detail_change_header=0x7f060009;
		public static final int change_product_detail_change_row=0x7f06000a;
		public static final int change_product_detail_get_hearder=0x7f06000b;
		public static final int change_product_detail_get_row=0x7f06000c;
		public static final int change_product_headerlayout=0x7f06000d;
		public static final int change_product_row=0x7f06000e;
		public static final int change_product_store=0x7f06000f;
		public static final int change_search_change_product=0x7f060010;
		public static final int change_search_dialog=0x7f060011;
		public static final int change_search_dialog_headerlayout=0x7f060012;
		public static final int change_sub_dialog2=0x7f060013;
		public static final int collect_change=0x7f060014;
		public static final int collect_detail=0x7f060015;
		public static final int collect_main=0x7f060016;
		public static final int collect_main_header=0x7f060017;
		public static final int collect_main_row=0x7f060018;
		public static final int collect_product_dialog=0x7f060019;
		public static final int collect_product_dialog_header=0x7f06001a;
		public static final int collect_product_dialog_row=0x7f06001b;
		public static final int collect_product_sub_dialog=0x7f06001c;
		public static final int comming_soon=0x7f06001d;
		public static final int custom_dialog_printing=0x7f06001e;
		public static final int custom_dialog_selling=0x7f06001f;
		public static final int device_list=0x7f060020;
		public static final int device_name=0x7f060021;
		public static final int dialog_payer_store=0x7f060022;
		public static final int drawer_list_item=0x7f060023;
		public static final int fragment_controller=0x7f060024;
		public static final int fragment_summarizing=0x7f060025;
		public static final int fragment_sync=0x7f060026;
		public static final int get_product_row=0x7f060027;
		public static final int give_fragment=0x7f060028;
		public static final int give_fragment_detail=0x7f060029;
		public static final int give_fragment_detail_h_row=0x7f06002a;
		public static final int give_fragment_header=0x7f06002b;
		public static final int give_fragment_product=0x7f06002c;
		public static final int give_fragment_product_header=0x7f06002d;
		public static final int give_fragment_product_row=0x7f06002e;
		public static final int give_product_detail_headerlayout=0x7f06002f;
		public static final int give_product_detail_row=0x7f060030;
		public static final int give_product_store_row=0x7f060031;
		public static final int give_to_store_headerlayout=0x7f060032;
		public static final int give_to_store_row=0x7f060033;
		public static final int linear_row=0x7f060034;
		public static final int mt_main=0x7f060035;
		public static final int mt_search_row=0x7f060036;
		public static final int order_fragment=0x7f060037;
		public static final int sale_fragment=0x7f060038;
		public static final int sale_fragment_detail=0x7f060039;
		public static final int sale_fragment_detail_row=0x7f06003a;
		public static final int sale_fragment_header=0x7f06003b;
		public static final int sale_fragment_order_row=0x7f06003c;
		public static final int sale_fragment_promotion=0x7f06003d;
		public static final int sale_fragment_promotion_change_dialog=0x7f06003e;
		public static final int sale_fragment_promotion_dialog=0x7f06003f;
		public static final int sale_fragment_promotion_dialog_header=0x7f060040;
		public static final int sale_fragment_promotion_header=0x7f060041;
		public static final int sale_fragment_promotion_row=0x7f060042;
		public static final int sale_fragment_promotion_row1=0x7f060043;
		public static final int sale_fragment_promotion_row2=0x7f060044;
		public static final int sale_fragment_promotion_row3=0x7f060045;
		public static final int sale_fragment_subdialog=0x7f060046;
		public static final int sale_main=0x7f060047;
		public static final int sale_tabhost=0x7f060048;
		public static final int search_store_dialog=0x7f060049;
		public static final int search_store_dialog_row=0x7f06004a;
		public static final int select_product=0x7f06004b;
		public static final int select_product_header=0x7f06004c;
		public static final int show_newcustomer_row=0x7f06004d;

		public static final int spinner_item=0x7f06004e;
		public static final int summary_change=0x7f06004f;
		public static final int summary_change_row=0x7f060050;
		public static final int summary_dialog=0x7f060051;
		public static final int summary_difference=0x7f060052;
		public static final int summary_difference_row=0x7f060053;
		public static final int summary_group=0x7f060054;
		public static final int summary_overview=0x7f060055;
		public static final int summary_row=0x7f060056;
		public static final int summary_stock=0x7f060057;

		public static final int summary_stock_balance_row=0x7f060058;
		public static final int summary_stock_out_row=0x7f060059;

		public static final int summary_stock_row=0x7f06005a;
		public static final int tf_cancel=0x7f06005b;
		public static final int tf_fragment=0x7f06005c;
		public static final int tf_search=0x7f06005d;
		public static final int tf_search_row=0x7f06005e;
		public static final int tf_search_sale_dialog_row=0x7f06005f;
		public static final int wd_detail=0x7f060060;
		public static final int wd_main=0x7f060061;
		public static final int woosim=0x7f060062;
	}

	public static final class menu {
		public static final int global=0x7f070000;
		public static final int main=0x7f070001;
	}


	public static final class mipmap {
		public static final int ic_launcher=0x7f080000;
	}
	public static final class string {
		public static final int action_settings=0x7f090000;
		public static final int app_name=0x7f090001;
		public static final int barcode_label=0x7f090002;

		public static final int btn_close_this_page_title=0x7f090003;

		public static final int button_scan=0x7f090004;
		public static final int cancel_bill_all_transactions_title=0x7f090005;

		public static final int cancel_bill_dailog_cancel_title=0x7f090006;
		public static final int cancel_bill_dailog_confirm_title=0x7f090007;
		public static final int cancel_bill_dailog_title=0x7f090008;
		public static final int cancel_bill_invoice_no_title=0x7f090009;
		public static final int cancel_bill_search=0x7f09000a;
		public static final int cancel_bill_store_name_title=0x7f09000b;
		public static final int cancel_bill_title=0x7f09000c;
		public static final int card_lebel=0x7f09000d;
		public static final int cardcancel_lebel=0x7f09000e;
		public static final int change_add=0x7f09000f;
		public static final int change_cancel=0x7f090010;
		public static final int change_cancel_detail=0x7f090011;
		public static final int change_close=0x7f090012;
		public static final int change_code_store=0x7f090013;
		public static final int change_confirm=0x7f090014;
		public static final int change_date_title_from=0x7f090015;
		public static final int change_date_title_to=0x7f090016;
		public static final int change_free_items_cancel_button_title=0x7f090017;
		public static final int change_free_items_change_to_product_amount_title=0x7f090018;
		public static final int change_free_items_change_to_product_name_title=0x7f090019;
		public static final int change_free_items_change_to_title=0x7f09001a;

		public static final int change_free_items_current_free_amount=0x7f09001b;
		public static final int change_free_items_dl_title=0x7f09001c;
		public static final int change_free_items_next_button_title=0x7f09001d;
		public static final int change_free_items_title=0x7f09001e;
		public static final int change_get_product=0x7f09001f;
		public static final int change_name_customer=0x7f090020;
		public static final int change_phone_number=0x7f090021;
		public static final int change_print=0x7f090022;
		public static final int change_product=0x7f090023;
		public static final int change_product_cancel_detail=0x7f090024;

		public static final int change_product_detail=0x7f090025;
		public static final int change_save=0x7f090026;
		public static final int change_search=0x7f090027;
		public static final int change_search_product=0x7f090028;
		public static final int change_search_store=0x7f090029;
		public static final int change_select=0x7f09002a;
		public static final int change_title_number=0x7f09002b;
		public static final int change_title_store_name=0x7f09002c;
		public static final int che_protocol=0x7f09002d;
		public static final int choosing_customer_type_btn_cancel_bill=0x7f09002e;
		public static final int choosing_customer_type_btn_co_or_credit=0x7f09002f;
		public static final int choosing_customer_type_btn_general=0x7f090030;
		public static final int choosing_customer_type_btn_historical_order_details=0x7f090031;
		public static final int choosing_customer_type_title=0x7f090032;
		public static final int close_label=0x7f090033;
		public static final int connected=0x7f090034;
		public static final int district_prompt=0x7f090035;
		public static final int drawer_close=0x7f090036;
		public static final int drawer_open=0x7f090037;
		public static final int finish_label=0x7f090038;
		public static final int hello=0x7f090039;
		public static final int hello_world=0x7f09003a;
		public static final int historical_order_baht=0x7f09003b;
		public static final int historical_order_favourite_order=0x7f09003c;
		public static final int historical_order_latest_order_list=0x7f09003d;
		public static final int historical_order_list=0x7f09003e;
		public static final int historical_order_list_order_date=0x7f09003f;
		public static final int historical_order_list_order_id=0x7f090040;
		public static final int historical_order_list_order_price=0x7f090041;
		public static final int historical_order_store_name=0x7f090042;
		public static final int historical_order_title=0x7f090043;
		public static final int historical_order_total_price=0x7f090044;
		public static final int login_button=0x7f090045;
		public static final int none_found=0x7f090046;
		public static final int none_paired=0x7f090047;
		public static final int not_connected=0x7f090048;
		public static final int open_label=0x7f090049;
		public static final int order_date_title_from=0x7f09004a;
		public static final int order_date_title_to=0x7f09004b;
		public static final int order_details_close=0x7f09004c;
		public static final int order_details_order_date=0x7f09004d;
		public static final int order_details_order_no=0x7f09004e;
		public static final int order_details_order_status=0x7f09004f;
		public static final int order_details_page_title=0x7f090050;
		public static final int order_details_print_bill=0x7f090051;
		public static final int order_details_store_address=0x7f090052;
		public static final int order_details_store_id=0x7f090053;
		public static final int order_details_store_name=0x7f090054;
		public static final int order_details_store_tel=0x7f090055;
		public static final int order_details_title=0x7f090056;
		public static final int order_details_total_order_note=0x7f090057;
		public static final int order_details_total_price=0x7f090058;
		public static final int order_search=0x7f090059;

		public static final int print_label=0x7f09005a;
		public static final int product_stock_product_list_product_amount_remain=0x7f09005b;

		public static final int product_stock_product_list_product_amount_total=0x7f09005c;
		public static final int product_stock_product_list_product_id=0x7f09005d;
		public static final int product_stock_product_list_product_name=0x7f09005e;
		public static final int product_stock_product_name=0x7f09005f;
		public static final int product_stock_product_type=0x7f090060;
		public static final int promotion_detail_change_free_items_title=0x7f090061;

		public static final int promotion_detail_discount=0x7f090062;
		public static final int promotion_detail_discount_after_billing=0x7f090063;

		public static final int promotion_detail_free_item=0x7f090064;
		public static final int promotion_detail_free_item_after_billing=0x7f090065;
		public static final int promotion_detail_title=0x7f090066;
		public static final int promotion_dl_close_title=0x7f090067;
		public static final int promotion_dl_code_title=0x7f090068;
		public static final int promotion_dl_detail_title=0x7f090069;
		public static final int promotion_dl_name_title=0x7f09006a;
		public static final int promotion_dl_title=0x7f09006b;
		public static final int promotion_dl_type_title=0x7f09006c;
		public static final int promotion_name_title=0x7f09006d;
		public static final int promotion_product_type_title=0x7f09006e;
		public static final int promotion_title=0x7f09006f;
		public static final int promotion_type_title=0x7f090070;
		public static final int province_prompt=0x7f090071;
		public static final int sale_btn_add_store=0x7f090072;

		public static final int sale_btn_next_step_process=0x7f090073;
		public static final int sale_btn_search=0x7f090074;
		public static final int sale_btn_search_store=0x7f090075;
		public static final int sale_detail_address=0x7f090076;

		public static final int sale_detail_available_product_amount=0x7f090077;
		public static final int sale_detail_btn_po_history=0x7f090078;

		public static final int sale_detail_cancel_button=0x7f090079;

		public static final int sale_detail_change_free_items_title=0x7f09007a;
		public static final int sale_detail_code=0x7f09007b;
		public static final int sale_detail_explicit_vat=0x7f09007c;
		public static final int sale_detail_free_product_title=0x7f09007d;

		public static final int sale_detail_implicit_vat=0x7f09007e;
		public static final int sale_detail_name=0x7f09007f;
		public static final int sale_detail_next_button=0x7f090080;
		public static final int sale_detail_ordered_product_amount=0x7f090081;
		public static final int sale_detail_po_title=0x7f090082;
		public static final int sale_detail_price_per_unit=0x7f090083;
		public static final int sale_detail_product_amount=0x7f090084;
		public static final int sale_detail_product_brand=0x7f090085;
		public static final int sale_detail_product_left_quantity=0x7f090086;
		public static final int sale_detail_product_list_title=0x7f090087;

		public static final int sale_detail_product_name_col=0x7f090088;
		public static final int sale_detail_product_price_unit_col=0x7f090089;
		public static final int sale_detail_product_size=0x7f09008a;

		public static final int sale_detail_product_taste=0x7f09008b;
		public static final int sale_detail_product_type=0x7f09008c;

		public static final int sale_detail_save_button=0x7f09008d;
		public static final int sale_detail_selecting_item_title=0x7f09008e;

		public static final int sale_detail_title=0x7f09008f;
		public static final int sale_detail_total_as_min_unit=0x7f090090;
		public static final int sale_detail_unit_name=0x7f090091;
		public static final int sale_district=0x7f090092;
		public static final int sale_new_store_address=0x7f090093;
		public static final int sale_new_store_co_customer=0x7f090094;
		public static final int sale_new_store_contact_hour=0x7f090095;
		public static final int sale_new_store_credit_customer=0x7f090096;
		public static final int sale_new_store_customer_area=0x7f090097;
		public static final int sale_new_store_customer_group=0x7f090098;
		public static final int sale_new_store_customer_type=0x7f090099;
		public static final int sale_new_store_district=0x7f09009a;
		public static final int sale_new_store_mobile_no=0x7f09009b;
		public static final int sale_new_store_name=0x7f09009c;
		public static final int sale_new_store_phone_no=0x7f09009d;
		public static final int sale_new_store_province=0x7f09009e;
		public static final int sale_new_store_store_location=0x7f09009f;
		public static final int sale_new_store_tax_id=0x7f0900a0;
		public static final int sale_new_store_zip_code=0x7f0900a1;

		public static final int sale_preview_customer_info=0x7f0900a2;
		public static final int sale_preview_date_time=0x7f0900a3;
		public static final int sale_preview_discount=0x7f0900a4;

		public static final int sale_preview_net_price=0x7f0900a5;

		public static final int sale_preview_print_bill=0x7f0900a6;
		public static final int sale_preview_print_cancel=0x7f0900a7;
		public static final int sale_preview_seller_name=0x7f0900a8;
		public static final int sale_preview_title=0x7f0900a9;
		public static final int sale_preview_total_price=0x7f0900aa;
		public static final int sale_preview_vat=0x7f0900ab;
		public static final int sale_province=0x7f0900ac;
		public static final int sale_shop_id=0x7f0900ad;
		public static final int sale_shop_name=0x7f0900ae;
		public static final int scanning=0x7f0900af;
		public static final int select_device=0x7f0900b0;
		public static final int size_prompt=0x7f0900b1;
		public static final int store_address=0x7f0900b2;
		public static final int store_id=0x7f0900b3;
		public static final int store_name=0x7f0900b4;
		public static final int store_tel=0x7f0900b5;

		public static final int sync_btn_del=0x7f0900b6;

		public static final int sync_btn_get_approved_new_store_info=0x7f0900b7;

		public static final int sync_btn_new_store_request=0x7f0900b8;
		public static final int sync_btn_send_update_stock=0x7f0900b9;

		public static final int sync_btn_send_withdraw=0x7f0900ba;

		public static final int sync_btn_sync=0x7f0900bb;
		public static final int sync_btn_update_transactiona_and_cancelled_bill_and_new_store=0x7f0900bc;
		public static final int sync_no_data_status=0x7f0900bd;
		public static final int taste_prompt=0x7f0900be;
		public static final int title_connected_to=0x7f0900bf;
		public static final int title_connecting=0x7f0900c0;
		public static final int title_not_connected=0x7f0900c1;
		public static final int title_other_devices=0x7f0900c2;
		public static final int title_paired_devices=0x7f0900c3;
		public static final int type_prompt=0x7f0900c4;
		public static final int unit_name_prompt=0x7f0900c5;
		public static final int withdraw_add_title=0x7f0900c6;
		public static final int withdraw_from_date_edttxt_title=0x7f0900c7;
		public static final int withdraw_no_edttxt_title=0x7f0900c8;
		public static final int withdraw_request_date_title=0x7f0900c9;

		public static final int withdraw_request_dialog_add_new_product_list_title=0x7f0900ca;
		public static final int withdraw_request_dialog_add_new_product_title=0x7f0900cb;
		public static final int withdraw_request_dialog_cancel_withdraw_request_btn_title=0x7f0900cc;
		public static final int withdraw_request_dialog_cf_adding_new_product_title=0x7f0900cd;
		public static final int withdraw_request_dialog_close_btn_title=0x7f0900ce;
		public static final int withdraw_request_dialog_close_withdraw_request_title=0x7f0900cf;
		public static final int withdraw_request_dialog_edit_btn_title=0x7f0900d0;
		public static final int withdraw_request_dialog_product_id_title=0x7f0900d1;
		public static final int withdraw_request_dialog_product_name_title=0x7f0900d2;
		public static final int withdraw_request_dialog_product_request_amt_title=0x7f0900d3;
		public static final int withdraw_request_dialog_product_request_unit_title=0x7f0900d4;
		public static final int withdraw_request_dialog_product_retrieved_amt_title=0x7f0900d5;
		public static final int withdraw_request_dialog_rq_date_title=0x7f0900d6;
		public static final int withdraw_request_dialog_rq_detail_title=0x7f0900d7;
		public static final int withdraw_request_dialog_rq_location_title=0x7f0900d8;

		public static final int withdraw_request_dialog_rq_no_title=0x7f0900d9;
		public static final int withdraw_request_dialog_rq_note_title=0x7f0900da;
		public static final int withdraw_request_dialog_rq_receive_date_title=0x7f0900db;
		public static final int withdraw_request_dialog_rq_status_title=0x7f0900dc;
		public static final int withdraw_request_dialog_title=0x7f0900dd;
		public static final int withdraw_request_no_title=0x7f0900de;

		public static final int withdraw_request_page_title=0x7f0900df;
		public static final int withdraw_request_product_receive_list_title=0x7f0900e0;
		public static final int withdraw_request_product_receive_title=0x7f0900e1;
		public static final int withdraw_request_product_request_list_title=0x7f0900e2;
		public static final int withdraw_request_status_title=0x7f0900e3;
		public static final int withdraw_search_title=0x7f0900e4;
		public static final int withdraw_to_date_edttxt_title=0x7f0900e5;


	}

	public static final class style {
		public static final int AppBaseTheme=0x7f0a0000;

		public static final int AppTheme=0x7f0a0001;
	}
}
