/*
 * Maps each dimension resource name to the int id a dimension lookup expects, using only public
 * static final int fields with no methods or state. An id is resolved with Resources.getDimension,
 * getDimensionPixelSize or getDimensionPixelOffset, which give the size in pixels for the current
 * display. Using the raw id as a size treats a number above two billion as pixels. All 194 ids
 * share the upper half 0x7f08, and their lower halves cover 0x0000 through 0x00c1 with each value
 * used exactly once. javac copies each constant into the classes that read it, so a changed id
 * takes effect there only after they are recompiled.
 */
package com.teltalia.business;

/**
 * As with R$color, this binary name equals the one a nested class dimen inside a class R in this
 * package would receive, so the two cannot coexist. With no constructor declared, Java supplies a
 * public no-argument one, but an instance adds nothing since every member is static.
 */
public final class R$dimen {
	/**
	 * This is declared first, yet its id 0x7f080014 sits in the middle of the range. As a raw int
	 * it is 2131230740, and passed to setTextSize or a layout width without a lookup, that figure
	 * would be used as the size itself.
	 */
	public static final int abc_action_bar_default_height_material=0x7f080014;
	public static final int abc_action_bar_default_padding_material=0x7f080015;
	public static final int abc_action_bar_icon_vertical_padding_material=0x7f080016;
	public static final int abc_action_bar_progress_bar_size=0x7f080005;
	public static final int abc_action_bar_stacked_max_height=0x7f080004;
	public static final int abc_action_bar_stacked_tab_max_width=0x7f080003;
	public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f080018;
	public static final int abc_action_bar_subtitle_top_margin_material=0x7f080017;
	public static final int abc_action_button_min_height_material=0x7f08001b;
	public static final int abc_action_button_min_width_material=0x7f08001a;
	public static final int abc_action_button_min_width_overflow_material=0x7f080019;
	public static final int abc_config_prefDialogWidth=0x7f080002;
	public static final int abc_control_inset_material=0x7f080010;
	public static final int abc_control_padding_material=0x7f080011;
	/**
	 * dark holds 0x7f080001 and light, one line below, holds 0x7f080000, the lowest id in the
	 * class, so the pair is listed in reverse id order.
	 */
	public static final int disabled_alpha_material_dark=0x7f080001;
	public static final int disabled_alpha_material_light=0x7f080000;
	public static final int abc_dropdownitem_icon_width=0x7f08000b;
	public static final int abc_dropdownitem_text_padding_left=0x7f080009;
	public static final int abc_dropdownitem_text_padding_right=0x7f08000a;
	public static final int abc_panel_menu_list_width=0x7f080006;
	public static final int abc_search_view_preferred_width=0x7f080008;
	public static final int abc_search_view_text_min_width=0x7f080007;
	public static final int abc_text_size_body_1_material=0x7f080025;
	public static final int abc_text_size_body_2_material=0x7f080024;
	public static final int abc_text_size_button_material=0x7f080027;
	public static final int abc_text_size_caption_material=0x7f080026;
	/**
	 * The ids fall as the display digit rises, from 0x1f for display_1 to 0x1c for display_4, so
	 * the digit cannot be turned into an offset.
	 */
	public static final int abc_text_size_display_1_material=0x7f08001f;
	public static final int abc_text_size_display_2_material=0x7f08001e;
	public static final int abc_text_size_display_3_material=0x7f08001d;
	public static final int abc_text_size_display_4_material=0x7f08001c;
	public static final int abc_text_size_headline_material=0x7f080020;
	public static final int abc_text_size_large_material=0x7f080028;
	public static final int abc_text_size_medium_material=0x7f080029;
	public static final int abc_text_size_menu_material=0x7f080023;
	public static final int abc_text_size_small_material=0x7f08002a;
	public static final int abc_text_size_subhead_material=0x7f080022;
	public static final int abc_text_size_subtitle_material_toolbar=0x7f080013;
	public static final int abc_text_size_title_material=0x7f080021;
	public static final int abc_text_size_title_material_toolbar=0x7f080012;
	/**
	 * From here through default_title_indicator_top_padding, the ids mostly climb one step per
	 * line from 0x2b, with a few adjacent pairs swapped against line order.
	 */
	public static final int main_page_power_btn_size=0x7f08002b;
	public static final int main_page_botton_bar_height=0x7f08002c;
	public static final int main_page_botton_menu_size=0x7f08002d;
	public static final int main_page_text_size_normal=0x7f08002e;
	public static final int main_page_text_size_selected=0x7f08002f;
	public static final int alphabet_size=0x7f080030;
	public static final int brand_line_marginleft=0x7f080031;
	public static final int brand_marginleft=0x7f080032;
	public static final int circle_illegal_r=0x7f080033;
	public static final int circle_illegal_x=0x7f080034;
	public static final int circle_illegal_y=0x7f080035;
	public static final int circle_r=0x7f080036;
	public static final int circle_x=0x7f080037;
	public static final int circle_y=0x7f080038;
	public static final int home_btn_setting_marginTop=0x7f080039;
	public static final int home_center_marginBottom=0x7f08003a;
	public static final int home_center_marginTop=0x7f08003b;
	public static final int home_center_space=0x7f08003c;
	public static final int home_tab_bg_height=0x7f08003d;
	public static final int home_tips_margin=0x7f08003e;
	public static final int home_tips_marginTop=0x7f08003f;
	public static final int home_top_marginTop=0x7f080040;
	public static final int home_top_space=0x7f080041;
	public static final int homepage_margin=0x7f080042;
	public static final int illegal_btn_space=0x7f080043;
	public static final int illegal_carno_space=0x7f080044;
	public static final int illegal_chepai_space=0x7f080045;
	public static final int illegal_top_space=0x7f080046;
	public static final int illegal_tv_space=0x7f080047;
	public static final int list_item_top_space_f=0x7f080048;
	public static final int list_item_top_space_t=0x7f080049;
	public static final int nearby_listview_item_space=0x7f08004a;
	public static final int nearby_margin=0x7f08004b;
	public static final int service_btn_space=0x7f08004c;
	public static final int service_item_space=0x7f08004d;
	public static final int tv_circle_x=0x7f08004e;
	public static final int tv_circle_y=0x7f08004f;
	public static final int umeng_socialize_pad_window_height=0x7f080050;
	public static final int umeng_socialize_pad_window_width=0x7f080051;
	public static final int wash_ticket_marginTop=0x7f080052;
	public static final int shop_detail_banner_height=0x7f080053;
	public static final int shop_detail_head_height=0x7f080054;
	public static final int shop_detail_item_groupon_height=0x7f080055;
	public static final int shop_detail_item_height=0x7f080056;
	public static final int shop_detail_item_icon_size=0x7f080057;
	public static final int shop_detail_item_left_margin=0x7f080058;
	public static final int shop_detail_item_right_margin=0x7f080059;
	public static final int shop_comment_left_padding=0x7f08005a;
	public static final int shop_comment_right_padding=0x7f08005b;
	public static final int shop_comment_top_padding=0x7f08005c;
	public static final int shop_comment_bottom_padding=0x7f08005d;
	/**
	 * width holds 0x5f and height holds 0x5e, the reverse of line order. Adding one to the width
	 * id to reach the height would land on shop_comment_photo_right_margin at 0x60.
	 */
	public static final int shop_comment_photo_width=0x7f08005f;
	public static final int shop_comment_photo_height=0x7f08005e;
	public static final int shop_comment_photo_right_margin=0x7f080060;
	public static final int shop_comment_reply_panel_height=0x7f080061;
	/**
	 * star_height at 0x63 and editor_height at 0x62 are swapped against line order in the same
	 * way.
	 */
	public static final int shop_comment_reply_panel_star_height=0x7f080063;
	public static final int shop_comment_reply_panel_editor_height=0x7f080062;
	public static final int shop_comment_reply_panel_padding_top=0x7f080064;
	public static final int shop_comment_reply_panel_padding_left=0x7f080065;
	public static final int shop_comment_reply_panel_padding_bottom=0x7f080066;
	public static final int shop_comment_reply_panel_padding_right=0x7f080067;
	public static final int search_hotwords_left_margin=0x7f080068;
	public static final int search_hotwords_right_margin=0x7f080069;
	public static final int search_hotwords_row_space=0x7f08006a;
	public static final int search_hotwords_column_space=0x7f08006b;
	public static final int search_hotwords_buttom_padding=0x7f08006d;
	public static final int search_hotwords_top_padding=0x7f08006c;
	public static final int search_tab_top_margin=0x7f08006e;
	public static final int search_tab_bottom_margin=0x7f08006f;
	public static final int search_tab_left_margin=0x7f080070;
	public static final int search_tab_right_margin=0x7f080071;
	/**
	 * height (0x73) comes before width (0x72), and qrcode_frame_height plus one is
	 * qrcode_frame_margin_top (0x74), not the width.
	 */
	public static final int qrcode_frame_height=0x7f080073;
	public static final int qrcode_frame_width=0x7f080072;
	public static final int qrcode_frame_margin_top=0x7f080074;
	public static final int qrcode_frame_margin_left=0x7f080075;
	public static final int qrcode_frame_corner_line_width=0x7f080076;
	public static final int qrcode_frame_middle_line_width=0x7f080077;
	public static final int qrcode_frame_middle_line_padding=0x7f080078;
	public static final int qrcode_frame_speed_distance=0x7f080079;
	public static final int qrcode_hint_text_margin_parent_top=0x7f08007a;
	public static final int qrcode_hint_text_margin_frame_top=0x7f08007b;
	public static final int qrcode_progress_bar_paddng_top=0x7f08007c;
	public static final int bill_service_paddng_top=0x7f08007d;
	public static final int bill_service_paddng_bottorm=0x7f08007e;
	public static final int bill_service_paddng_left=0x7f08007f;
	public static final int bill_service_paddng_right=0x7f080080;
	public static final int myorder_qrcode_image_width=0x7f080081;
	public static final int myorder_qrcode_image_height=0x7f080082;
	public static final int alert_dialog_msg_padding=0x7f080083;
	public static final int pic_page_pic_height=0x7f080084;
	public static final int fragment_main_banner_height=0x7f080085;
	public static final int fragment_main_funs_width=0x7f080086;
	public static final int fragment_main_funs_height=0x7f080087;
	public static final int shop_detail_list_item_height=0x7f080088;
	public static final int tab_banner_height=0x7f080089;
	public static final int tab_banner_icon_size=0x7f08008a;
	public static final int tab_banner_txt_size=0x7f08008b;
	public static final int myorder_bill_desc_height=0x7f08008c;
	public static final int myorder_bill_service_margintop=0x7f08008d;
	/**
	 * expand_tab_item_height (0x8f) and expand_tab_eara_height (0x90) are listed before
	 * button_text_size, whose id 0x8e is lower than both.
	 */
	public static final int expand_tab_item_height=0x7f08008f;
	public static final int expand_tab_eara_height=0x7f080090;
	public static final int button_text_size=0x7f08008e;
	public static final int head_bar_height=0x7f080091;
	public static final int indicator_right_padding=0x7f080092;
	public static final int indicator_corner_radius=0x7f080093;
	public static final int indicator_internal_padding=0x7f080094;
	/**
	 * header_footer_top_bottom_padding (0x96) precedes header_footer_left_right_padding (0x95).
	 */
	public static final int header_footer_top_bottom_padding=0x7f080096;
	public static final int header_footer_left_right_padding=0x7f080095;
	/**
	 * The grid ids run contiguously, one step per line, from 0x7f080097 for grid_1 to 0x7f0800b4
	 * for grid_90, while the name suffixes skip. For example, grid_18 is 0xa8 and grid_20 is 0xa9,
	 * so a suffix is never an offset from grid_1, and grid_19 has no field.
	 */
	public static final int grid_1=0x7f080097;
	public static final int grid_2=0x7f080098;
	public static final int grid_3=0x7f080099;
	public static final int grid_4=0x7f08009a;
	public static final int grid_5=0x7f08009b;
	public static final int grid_6=0x7f08009c;
	public static final int grid_7=0x7f08009d;
	public static final int grid_8=0x7f08009e;
	public static final int grid_9=0x7f08009f;
	public static final int grid_10=0x7f0800a0;
	public static final int grid_11=0x7f0800a1;
	public static final int grid_12=0x7f0800a2;
	public static final int grid_13=0x7f0800a3;
	public static final int grid_14=0x7f0800a4;
	public static final int grid_15=0x7f0800a5;
	public static final int grid_16=0x7f0800a6;
	public static final int grid_17=0x7f0800a7;
	public static final int grid_18=0x7f0800a8;
	public static final int grid_20=0x7f0800a9;
	public static final int grid_26=0x7f0800aa;
	public static final int grid_27=0x7f0800ab;
	public static final int grid_28=0x7f0800ac;
	public static final int grid_43=0x7f0800ad;
	public static final int grid_44=0x7f0800ae;
	public static final int grid_45=0x7f0800af;
	public static final int grid_46=0x7f0800b0;
	public static final int grid_55=0x7f0800b1;
	public static final int grid_57=0x7f0800b2;
	public static final int grid_58=0x7f0800b3;
	/**
	 * This is the last grid field, at 0xb4; the indicator fields that follow continue at 0xb5.
	 */
	public static final int grid_90=0x7f0800b4;
	public static final int default_circle_indicator_radius=0x7f0800b5;
	public static final int default_circle_indicator_stroke_width=0x7f0800b6;
	public static final int default_line_indicator_gap_width=0x7f0800b8;
	public static final int default_line_indicator_line_width=0x7f0800b7;
	public static final int default_line_indicator_stroke_width=0x7f0800b9;
	public static final int default_title_indicator_clip_padding=0x7f0800ba;
	public static final int default_title_indicator_footer_indicator_height=0x7f0800bc;
	public static final int default_title_indicator_footer_line_height=0x7f0800bb;
	public static final int default_title_indicator_footer_indicator_underline_padding=0x7f0800bd;
	public static final int default_title_indicator_footer_padding=0x7f0800be;
	public static final int default_title_indicator_text_size=0x7f0800bf;
	public static final int default_title_indicator_title_padding=0x7f0800c0;
	/**
	 * This holds 0x7f0800c1, the highest id here, and every low half from 0x0000 up to it is taken
	 * once across the class. An added field therefore needs an id above it, and the lookup works
	 * only if the resource table holds an entry there; otherwise Resources.NotFoundException is
	 * thrown.
	 */
	public static final int default_title_indicator_top_padding=0x7f0800c1;
	/**
	 * These four are declared last but take the low ids 0x0c through 0x0f. They fill the slot
	 * between abc_dropdownitem_icon_width at 0x0b and abc_control_inset_material at 0x10.
	 */
	public static final int dialog_fixed_width_major=0x7f08000c;
	public static final int dialog_fixed_width_minor=0x7f08000d;
	public static final int dialog_fixed_height_major=0x7f08000e;
	/**
	 * Every field is a constant expression, so each can be a case label in a switch over a
	 * dimension id. Because no two share a value, such a switch never has duplicate labels.
	 */
	public static final int dialog_fixed_height_minor=0x7f08000f;
}
