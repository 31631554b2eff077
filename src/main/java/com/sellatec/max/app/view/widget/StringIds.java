/*
 * Holds fixed int identifiers for strings as public static final constants in two unlabeled
 * groups, with no methods. The compiler copies each compile-time constant into every class that
 * reads it, so an edit here takes effect in those classes only after they are recompiled. Every
 * value is distinct, which lets them serve together as case labels in one switch.
 */
package com.sellatec.max.app.view.widget;

public final class StringIds {
	/**
	 * The first thirteen values here rise by exactly one each, followed by two far larger ones.
	 */
	public final static int abc_action_bar_home_description = 0x7f090000;
	public final static int abc_action_bar_up_description = 0x7f090001;
	public final static int abc_action_menu_overflow_description = 0x7f090002;
	public final static int abc_action_mode_done = 0x7f090003;
	public final static int abc_activity_chooser_view_see_all = 0x7f090004;
	public final static int abc_activitychooserview_choose_application = 0x7f090005;
	public final static int abc_searchview_description_clear = 0x7f090006;
	public final static int abc_searchview_description_query = 0x7f090007;
	public final static int abc_searchview_description_search = 0x7f090008;
	public final static int abc_searchview_description_submit = 0x7f090009;
	public final static int abc_searchview_description_voice = 0x7f09000a;
	public final static int abc_shareactionprovider_share_with = 0x7f09000b;
	public final static int abc_shareactionprovider_share_with_application = 0x7f09000c;
	public final static int status_bar_notification_info_overflow = 0x7f090248;
	public final static int xlistview_footer_hint_empty = 0x7f0902ce;

	/**
	 * The xlistview_ entries in this group, together with xlistview_footer_hint_empty above, take
	 * eight consecutive values but are declared out of that order.
	 */
	public final static int abc_action_bar_home_description_format = 0x7f090017;
	public final static int abc_action_bar_home_subtitle_description_format = 0x7f090018;
	public final static int abc_search_hint = 0x7f090019;
	public final static int abc_toolbar_collapse_description = 0x7f09001a;
	public final static int app_name = 0x7f090021;
	public final static int error_retry = 0x7f0900ec;
	public final static int unknown_error = 0x7f0902c4;
	public final static int xlistview_header_last_time = 0x7f0902d5;
	public final static int xlistview_footer_hint_no_more = 0x7f0902cf;
	public final static int xlistview_footer_hint_normal = 0x7f0902d0;
	public final static int xlistview_footer_hint_ready = 0x7f0902d1;
	public final static int xlistview_header_hint_loading = 0x7f0902d2;
	public final static int xlistview_header_hint_normal = 0x7f0902d3;
	public final static int xlistview_header_hint_ready = 0x7f0902d4;
}
