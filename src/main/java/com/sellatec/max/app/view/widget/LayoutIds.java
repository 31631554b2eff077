/*
 * Holds fixed int identifiers for layouts as public static final constants; the class has no
 * methods and nothing to instantiate. Because each value is a compile-time constant, the compiler
 * copies it into every class that reads it, so an edit here reaches other classes only after they
 * are recompiled. No two constants share a value. A duplicate would make a switch that uses both
 * names as case labels fail to compile.
 */
package com.sellatec.max.app.view.widget;

public final class LayoutIds {
	
	/**
	 * The 25 constants from here rise by exactly one each, with no gaps.
	 */
	public final static int abc_action_bar_title_item = 0x7f040000;
	public final static int abc_action_bar_up_container = 0x7f040001;
	public final static int abc_action_bar_view_list_nav_layout = 0x7f040002;
	public final static int abc_action_menu_item_layout = 0x7f040003;
	public final static int abc_action_menu_layout = 0x7f040004;
	public final static int abc_action_mode_bar = 0x7f040005;
	public final static int abc_action_mode_close_item_material = 0x7f040006;
	public final static int abc_activity_chooser_view = 0x7f040007;
	public final static int abc_activity_chooser_view_list_item = 0x7f040008;
	public final static int abc_alert_dialog_material = 0x7f040009;
	public final static int abc_dialog_title_material = 0x7f04000a;
	public final static int abc_expanded_menu_layout = 0x7f04000b;
	public final static int abc_list_menu_item_checkbox = 0x7f04000c;
	public final static int abc_list_menu_item_icon = 0x7f04000d;
	public final static int abc_list_menu_item_layout = 0x7f04000e;
	public final static int abc_list_menu_item_radio = 0x7f04000f;
	public final static int abc_popup_menu_item_layout = 0x7f040010;
	public final static int abc_screen_content_include = 0x7f040011;
	public final static int abc_screen_simple = 0x7f040012;
	public final static int abc_screen_simple_overlay_action_mode = 0x7f040013;
	public final static int abc_screen_toolbar = 0x7f040014;
	public final static int abc_search_dropdown_item_icons_2line = 0x7f040015;
	public final static int abc_search_view = 0x7f040016;
	public final static int abc_select_dialog_material = 0x7f040017;
	public final static int abc_simple_dropdown_hint = 0x7f040018;
	/**
	 * Eight more consecutive values, separated by a gap from the run above.
	 */
	public final static int notification_media_action = 0x7f0400d1;
	public final static int notification_media_cancel_action = 0x7f0400d2;
	public final static int notification_template_big_media = 0x7f0400d3;
	public final static int notification_template_big_media_narrow = 0x7f0400d4;
	public final static int notification_template_lines = 0x7f0400d5;
	public final static int notification_template_media = 0x7f0400d6;
	public final static int notification_template_part_chronometer = 0x7f0400d7;
	public final static int notification_template_part_time = 0x7f0400d8;
	/**
	 * These values ascend but are not all adjacent: one value is skipped before
	 * support_simple_spinner_dropdown_item.
	 */
	public final static int select_dialog_item_material = 0x7f0400ee;
	public final static int select_dialog_multichoice_material = 0x7f0400ef;
	public final static int select_dialog_singlechoice_material = 0x7f0400f0;
	public final static int support_simple_spinner_dropdown_item = 0x7f0400f2;
	public final static int view_progress_spinner = 0x7f040105;
	
	/**
	 * Two adjacent values, distinct from every other constant in this class.
	 */
	public final static int residemenu = 0x7f0400de;
	public final static int residemenu_item = 0x7f0400df;
	
	/**
	 * These five are declared out of value order; nothing in this class depends on declaration
	 * order.
	 */
	public final static int view_action_sheet = 0x7f0400f7;
	public final static int progresslayout_retry = 0x7f0400db;
	public final static int view_xlistview_footer = 0x7f04010e;
	public final static int view_xlistview_header = 0x7f04010f;
	public final static int view_xlist = 0x7f04010d;
	
}
