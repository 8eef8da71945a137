/*
 * Maps each color resource name to the int id a resource lookup expects, using only public static
 * final int fields with no methods and no state. All 165 ids share the upper half 0x7f07, and
 * their lower halves cover 0x0000 through 0x00a4 with every value used exactly once, so no two
 * names share an entry. Each field is a constant expression, so javac copies its value into every
 * class that reads it. A changed id therefore reaches those classes only after they are
 * recompiled, and each value must match the entry for that name in the resource table built with
 * the app.
 */
package com.teltalia.business;

/**
 * Each field is a resource identifier, not a color. Resolve it with Resources.getColor or
 * ContextCompat.getColor before drawing. Passing the raw int to setTextColor or Paint.setColor
 * treats the id's bits as an ARGB value. The binary name com.teltalia.business.R$color is the one a
 * nested class color inside a class R in this package would get. Declaring both makes two class
 * files with the same name.
 */
public final class R$color {
	/**
	 * Declaration order does not follow id order: this field holds 0x7f070003, yet the three
	 * fields below it hold 0x7f070000 to 0x7f070002. Look an id up by name, never by its position
	 * in this list.
	 */
	public static final int abc_input_method_navigation_guard=0x7f070003;
	/**
	 * This is the lowest id in the class, with low half 0x0000. Its decimal form is 2131165184,
	 * which is what a debugger shows for an int holding this id.
	 */
	public static final int abc_search_url_text_normal=0x7f070000;
	public static final int abc_search_url_text_selected=0x7f070001;
	public static final int abc_search_url_text_pressed=0x7f070002;
	/**
	 * From here the ids rise one step per line, 0x76 through 0x8f in the low byte. They continue
	 * the run that ends at trans (0x75) further down, so the two blocks form one sequence split
	 * across the listing.
	 */
	public static final int alertdialog_line=0x7f070076;
	public static final int actionsheet_blue=0x7f070077;
	public static final int actionsheet_red=0x7f070078;
	public static final int actionsheet_gray=0x7f070079;
	public static final int jiezhang_text_color_normal=0x7f07007a;
	public static final int jiezhang_text_color_hint=0x7f07007b;
	public static final int jiezhang_color_background=0x7f07007c;
	public static final int rescue_black=0x7f07007d;
	public static final int business_text_color_orange=0x7f07007e;
	public static final int etv_popup_main_background=0x7f07007f;
	public static final int etv_black=0x7f070080;
	public static final int etv_choose_eara_item_press_color=0x7f070081;
	public static final int etv_white=0x7f070082;
	public static final int etv_no_color=0x7f070083;
	public static final int sdl_text_primary=0x7f070084;
	public static final int sdl_text_secondary=0x7f070085;
	public static final int sdl_divider=0x7f070086;
	public static final int sdl_pressed=0x7f070087;
	public static final int vpi__background_holo_dark=0x7f070088;
	public static final int vpi__background_holo_light=0x7f070089;
	public static final int vpi__bright_foreground_holo_dark=0x7f07008a;
	public static final int vpi__bright_foreground_holo_light=0x7f07008b;
	public static final int vpi__bright_foreground_disabled_holo_dark=0x7f07008c;
	public static final int vpi__bright_foreground_disabled_holo_light=0x7f07008d;
	public static final int vpi__bright_foreground_inverse_holo_dark=0x7f07008e;
	public static final int vpi__bright_foreground_inverse_holo_light=0x7f07008f;
	/**
	 * These two fields break the run with 0x7f0700a2 and 0x7f0700a3, and the line after them
	 * resumes at 0x7f070090. An id therefore cannot be found by counting lines from a known
	 * neighbour.
	 */
	public static final int vpi__dark_theme=0x7f0700a2;
	public static final int vpi__light_theme=0x7f0700a3;
	public static final int default_circle_indicator_fill_color=0x7f070090;
	public static final int default_circle_indicator_page_color=0x7f070091;
	public static final int default_circle_indicator_stroke_color=0x7f070092;
	public static final int default_line_indicator_selected_color=0x7f070093;
	public static final int default_line_indicator_unselected_color=0x7f070094;
	public static final int default_title_indicator_footer_color=0x7f070095;
	public static final int default_title_indicator_selected_color=0x7f070096;
	public static final int default_title_indicator_text_color=0x7f070097;
	public static final int default_underline_indicator_selected_color=0x7f070098;
	public static final int abc_background_cache_hint_selector_material_dark=0x7f070099;
	public static final int abc_background_cache_hint_selector_material_light=0x7f07009a;
	/**
	 * This holds 0x7f0700a4, the highest id here. Every low half from 0x0000 to 0x00a4 is already
	 * taken, so a field added by hand would need an id outside that range. It resolves only if the
	 * resource table has an entry at that id; looking up an id with no entry throws
	 * Resources.NotFoundException.
	 */
	public static final int yx_indicator_text_color=0x7f0700a4;
	public static final int search_tab_text_select=0x7f07005f;
	public static final int search_tab_text_gray=0x7f070060;
	public static final int search_tab_text_normal=0x7f070061;
	public static final int search_hotwords_text_normal=0x7f070062;
	public static final int search_hotwords_text_gray=0x7f070063;
	public static final int search_hotwords_text_select=0x7f070064;
	public static final int search_list_text_gray=0x7f070065;
	public static final int search_list_text_black=0x7f070066;
	public static final int search_toggle_divide_line=0x7f070067;
	public static final int shop_detail_line_s=0x7f070068;
	public static final int shop_comment_reply_gray=0x7f070069;
	public static final int shop_comment_text_blue=0x7f07006a;
	public static final int shop_comment_background_gray=0x7f07006b;
	public static final int shop_comment_list_devide_line=0x7f07006c;
	public static final int shop_comment_send_text_gray=0x7f07006d;
	public static final int shop_comment_send_text_light=0x7f07006e;
	public static final int shop_comment_send_text_select=0x7f07006f;
	public static final int shop_comment_editor_hint_color=0x7f070070;
	public static final int footer_selected_bg=0x7f070071;
	public static final int footer_normal_bg=0x7f070072;
	public static final int orange_weizhang_comment_bg=0x7f070073;
	public static final int orange_weizhang_comment_text=0x7f070074;
	/**
	 * trans (0x7f070075) and transparent (0x7f07003d) are separate entries with separate ids. Even
	 * if both resolve to the same color, comparing the ids with == reports them as different, so
	 * code that tests a stored id must name the exact field it expects.
	 */
	public static final int trans=0x7f070075;
	public static final int abc_search_url_text=0x7f07009f;
	public static final int abc_secondary_text_material_light=0x7f0700a1;
	public static final int abc_primary_text_material_light=0x7f07009e;
	public static final int abc_secondary_text_material_dark=0x7f0700a0;
	public static final int abc_primary_text_disable_only_material_dark=0x7f07009b;
	public static final int abc_primary_text_material_dark=0x7f07009d;
	public static final int abc_primary_text_disable_only_material_light=0x7f07009c;
	public static final int yx_list_item_bg_color=0x7f070049;
	public static final int yx_market_divider=0x7f07004a;
	public static final int umeng_fb_color_btn_normal=0x7f070050;
	public static final int umeng_fb_color_btn_pressed=0x7f070051;
	public static final int setting_devide_line=0x7f07004e;
	public static final int setting_devide_line2=0x7f07004f;
	public static final int common_title_backgroud=0x7f07004c;
	public static final int common_title_backgroud_pressed=0x7f07004d;
	public static final int common_title_fragment_backgroud=0x7f07004b;
	public static final int search_bar_bg=0x7f070057;
	public static final int search_bar_editor_bg=0x7f070058;
	public static final int search_bar_hotword_bg=0x7f070059;
	public static final int search_line_n=0x7f07005a;
	public static final int search_line_p=0x7f07005b;
	public static final int search_hint_gray=0x7f07005c;
	public static final int search_text_gray=0x7f07005d;
	public static final int search_text_black=0x7f07005e;
	/**
	 * orange2 holds 0x7f07003b, one above orange at 0x7f07003a further down. The suffix in the
	 * name is not derived from the id, and ids within a name family do not follow name order.
	 */
	public static final int orange2=0x7f07003b;
	public static final int purple=0x7f07003c;
	public static final int indigo=0x7f070031;
	public static final int indigo_dark=0x7f070032;
	public static final int pink=0x7f070033;
	public static final int white=0x7f070034;
	public static final int black=0x7f070035;
	public static final int red=0x7f070036;
	public static final int green=0x7f070037;
	public static final int blue=0x7f070038;
	public static final int yellow=0x7f070039;
	public static final int orange=0x7f07003a;
	public static final int transparent=0x7f07003d;
	public static final int half_transparent=0x7f07003e;
	public static final int threeq_transparent=0x7f07003f;
	/**
	 * The three grays fall by id as the list runs down: light_gray 0x42, min_gray 0x41, black_gray
	 * 0x40.
	 */
	public static final int light_gray=0x7f070042;
	public static final int min_gray=0x7f070041;
	public static final int black_gray=0x7f070040;
	public static final int yx_bg=0x7f070043;
	public static final int yx_default_header_bg=0x7f070044;
	public static final int yx_profile_color=0x7f070045;
	public static final int yx_title_bg=0x7f070046;
	public static final int yx_task_des_color=0x7f070047;
	public static final int yx_market_txt_color=0x7f070048;
	public static final int yx_color_slogan=0x7f070052;
	public static final int qrcode_result_view=0x7f070054;
	public static final int qrcode_viewfinder_mask=0x7f070055;
	public static final int qrcode_possible_result_points=0x7f070056;
	public static final int yx_pic_view_bottombar=0x7f070053;
	/**
	 * The ids for 800, 950 and 900 are 0x2e, 0x30 and 0x2f, so the numeric suffix of the name and
	 * the id order disagree. Neither can be computed from the other.
	 */
	public static final int material_blue_grey_800=0x7f07002e;
	public static final int material_blue_grey_950=0x7f070030;
	public static final int material_blue_grey_900=0x7f07002f;
	public static final int material_deep_teal_500=0x7f07002d;
	public static final int material_deep_teal_200=0x7f07002c;
	public static final int primary_text_default_material_dark=0x7f070026;
	public static final int primary_text_default_material_light=0x7f070024;
	public static final int secondary_text_default_material_dark=0x7f070027;
	public static final int link_text_material_dark=0x7f070022;
	public static final int dim_foreground_material_dark=0x7f07001a;
	public static final int background_floating_material_dark=0x7f070006;
	public static final int background_material_dark=0x7f070004;
	public static final int ripple_material_dark=0x7f07000c;
	public static final int primary_text_disabled_material_dark=0x7f07002a;
	public static final int primary_text_disabled_material_light=0x7f070028;
	public static final int secondary_text_default_material_light=0x7f070025;
	public static final int link_text_material_light=0x7f070023;
	public static final int dim_foreground_material_light=0x7f07001b;
	public static final int background_floating_material_light=0x7f070007;
	public static final int background_material_light=0x7f070005;
	public static final int ripple_material_light=0x7f07000d;
	public static final int secondary_text_disabled_material_dark=0x7f07002b;
	public static final int secondary_text_disabled_material_light=0x7f070029;
	public static final int accent_material_light=0x7f07000e;
	public static final int accent_material_dark=0x7f07000f;
	public static final int dim_foreground_disabled_material_dark=0x7f07001c;
	public static final int dim_foreground_disabled_material_light=0x7f07001d;
	public static final int hint_foreground_material_dark=0x7f07001e;
	public static final int hint_foreground_material_light=0x7f07001f;
	public static final int highlighted_text_material_dark=0x7f070020;
	public static final int highlighted_text_material_light=0x7f070021;
	public static final int bright_foreground_material_dark=0x7f070014;
	public static final int bright_foreground_material_light=0x7f070015;
	public static final int bright_foreground_disabled_material_dark=0x7f070016;
	public static final int bright_foreground_inverse_material_dark=0x7f070018;
	public static final int bright_foreground_disabled_material_light=0x7f070017;
	public static final int bright_foreground_inverse_material_light=0x7f070019;
	public static final int primary_material_dark=0x7f070008;
	public static final int primary_dark_material_dark=0x7f07000a;
	public static final int primary_material_light=0x7f070009;
	public static final int primary_dark_material_light=0x7f07000b;
	public static final int switch_thumb_normal_material_dark=0x7f070012;
	public static final int switch_thumb_normal_material_light=0x7f070013;
	public static final int button_material_dark=0x7f070010;
	/**
	 * Because these are constant expressions, any of them can serve as a case label in a switch
	 * over an id. javac rejects a switch in which two labels are equal, but each id here is
	 * distinct, so a switch over fields of this class alone never hits that error.
	 */
	public static final int button_material_light=0x7f070011;
}
