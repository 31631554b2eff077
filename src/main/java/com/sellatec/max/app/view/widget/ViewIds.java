package com.sellatec.max.app.view.widget;

/**
 * Gives fixed int identifiers for views as public static final constants in five unlabeled groups.
 * Since each is a compile-time constant, code can compare View.getId() against them in switch case
 * labels. The compiler also copies each value into every class that reads it, so an edit here
 * reaches other classes only after they are recompiled. Every value in the class is distinct. A
 * duplicate would make a switch that names both fail to compile, and would let one name match a
 * view meant for another.
 */
public final class ViewIds {
	/**
	 * These two sit far apart in value from each other and from the group below.
	 */
	public final static int iv_icon = 0x7f0e031c;
	public final static int tv_title = 0x7f0e0111;

	/**
	 * Declaration order here does not follow value order: home and the mode entries fall between
	 * constants with much larger values.
	 */
	public final static int action_bar_activity_content = 0x7f0e0001;
	public final static int action_bar_container = 0x7f0e006c;
	public final static int action_bar_root = 0x7f0e0068;
	public final static int action_bar_spinner = 0x7f0e0002;
	public final static int action_bar_subtitle = 0x7f0e0051;
	public final static int action_bar_title = 0x7f0e0050;
	public final static int action_context_bar = 0x7f0e006e;
	public final static int action_menu_divider = 0x7f0e0003;
	public final static int action_menu_presenter = 0x7f0e0004;
	public final static int split_action_bar = 0x7f0e0017;
	public final static int checkbox = 0x7f0e0065;
	public final static int radio = 0x7f0e0067;
	public final static int activity_chooser_view_content = 0x7f0e0053;
	public final static int alertTitle = 0x7f0e005d;
	public final static int buttonPanel = 0x7f0e0063;
	public final static int contentPanel = 0x7f0e005e;
	public final static int customPanel = 0x7f0e0061;
	public final static int decor_content_parent = 0x7f0e006b;
	public final static int default_activity_button = 0x7f0e0056;
	public final static int expand_activities_button = 0x7f0e0054;
	public final static int expanded_menu = 0x7f0e0064;
	public final static int icon = 0x7f0e0058;
	public final static int image = 0x7f0e0055;
	public final static int parentPanel = 0x7f0e005a;
	public final static int scrollView = 0x7f0e005f;
	public final static int textSpacerNoButtons = 0x7f0e0060;
	public final static int title = 0x7f0e0059;
	public final static int title_template = 0x7f0e005c;
	public final static int topPanel = 0x7f0e005b;
	public final static int media_actions = 0x7f0e02fd;
	public final static int time = 0x7f0e0300;
	public final static int action0 = 0x7f0e02fa;
	public final static int action_mode_bar = 0x7f0e006a;
	public final static int action_mode_bar_stub = 0x7f0e0069;
	public final static int action_mode_close_button = 0x7f0e0052;
	public final static int showHome = 0x7f0e0022;
	public final static int showTitle = 0x7f0e0023;
	public final static int action_divider = 0x7f0e02fe;
	public final static int collapseActionView = 0x7f0e0042;
	public final static int home = 0x7f0e000c;
	public final static int listMode = 0x7f0e001b;
	public final static int progress_circular = 0x7f0e000f;
	public final static int progress_horizontal = 0x7f0e0010;
	public final static int tabMode = 0x7f0e001d;
	public final static int disableHome = 0x7f0e001e;
	public final static int edit_query = 0x7f0e006f;
	public final static int homeAsUp = 0x7f0e001f;
	public final static int none = 0x7f0e0020;
	public final static int showCustom = 0x7f0e0021;
	public final static int useLogo = 0x7f0e0024;
	public final static int end = 0x7f0e0031;
	/**
	 * The ten search_ constants, with submit_area and select_dialog_listview, fill twelve
	 * consecutive values starting at search_bar's, though they are declared out of that order.
	 */
	public final static int search_badge = 0x7f0e0071;
	public final static int search_bar = 0x7f0e0070;
	public final static int search_button = 0x7f0e0072;
	public final static int search_close_btn = 0x7f0e0077;
	public final static int search_edit_frame = 0x7f0e0073;
	public final static int search_go_btn = 0x7f0e0079;
	public final static int search_mag_icon = 0x7f0e0074;
	public final static int search_plate = 0x7f0e0075;
	public final static int search_src_text = 0x7f0e0076;
	public final static int search_voice_btn = 0x7f0e007a;
	public final static int select_dialog_listview = 0x7f0e007b;
	public final static int submit_area = 0x7f0e0078;
	/**
	 * These five, with time above, occupy six adjacent values but are declared in a different
	 * order.
	 */
	public final static int line1 = 0x7f0e02ff;
	public final static int line3 = 0x7f0e0302;
	public final static int text = 0x7f0e0303;
	public final static int text2 = 0x7f0e0301;
	public final static int info = 0x7f0e0304;
	public final static int normal = 0x7f0e001c;

	/**
	 * From sv_left_menu through iv_shadow the values form one unbroken run that continues into
	 * iv_icon at the top of the class; the other names in this group lie elsewhere.
	 */
	public final static int guang_residemenu_ll_avatar = 0x7f0e030b;
	public final static int layout_iv_avatar = 0x7f0e0130;
	public final static int iv_v = 0x7f0e0131;
	public final static int layout_top_menu = 0x7f0e030a;
	public final static int guang_residemenu_iv_avatar = 0x7f0e030c;
	public final static int guang_residemenu_tv_name = 0x7f0e030d;
	public final static int guang_residemenu_tv_settings = 0x7f0e030e;
	public final static int layout_bottom_menu = 0x7f0e030f;
	public final static int guang_residemenu_tv_dynamic = 0x7f0e0310;
	public final static int guang_residemenu_tv_message = 0x7f0e0311;
	public final static int guang_residemenu_tv_collect = 0x7f0e0312;
	public final static int guang_residemenu_tv_contact = 0x7f0e0313;
	public final static int layout_left_menu = 0x7f0e0314;
	public final static int layout_left_menu_b = 0x7f0e0315;
	public final static int layout_left_menu_c = 0x7f0e0316;
	public final static int layout_left_menu_d = 0x7f0e0317;
	public final static int layout_right_menu = 0x7f0e0319;
	public final static int iv_background = 0x7f0e031a;
	public final static int iv_shadow = 0x7f0e031b;
	public final static int sv_content = 0x7f0e0352;
	public final static int sv_left_menu = 0x7f0e0309;
	public final static int sv_right_menu = 0x7f0e0318;
	public final static int layout_content = 0x7f0e0353;
	public final static int RelativeLayout01 = 0x7f0e036a;
	public final static int layout_retry = 0x7f0e0306;
	public final static int chronometer = 0x7f0e023f;
	public final static int tv_cancel = 0x7f0e0087;

	/**
	 * The first eleven constants here take consecutive values, with header and footer entries
	 * declared out of value order; the last two form a separate adjacent pair.
	 */
	public final static int lv_xlist = 0x7f0e0372;
	public final static int xlistview_header_content = 0x7f0e0376;
	public final static int xlistview_header_text = 0x7f0e0377;
	public final static int xlistview_header_hint_textview = 0x7f0e0378;
	public final static int xlistview_header_time_layout = 0x7f0e0379;
	public final static int xlistview_header_time = 0x7f0e037a;
	public final static int xlistview_header_arrow = 0x7f0e037b;
	public final static int xlistview_header_progressbar = 0x7f0e037c;
	public final static int xlistview_footer_content = 0x7f0e0373;
	public final static int xlistview_footer_progressbar = 0x7f0e0374;
	public final static int xlistview_footer_hint_textview = 0x7f0e0375;
	public final static int progressImage = 0x7f0e036b;
	public final static int tv_progressText = 0x7f0e036c;

	/**
	 * These names are listed alphabetically rather than by value, so neighboring entries need not
	 * have neighboring values.
	 */
	public final static int action_bar = 0x7f0e006d;
	public final static int always = 0x7f0e0041;
	public final static int beginning = 0x7f0e003f;
	public final static int cancel_action = 0x7f0e02fb;
	public final static int circle = 0x7f0e0039;
	public final static int custom = 0x7f0e0062;
	public final static int dialog = 0x7f0e0046;
	public final static int dropdown = 0x7f0e0047;
	public final static int end_padder = 0x7f0e0305;
	public final static int ifRoom = 0x7f0e0043;
	public final static int list_item = 0x7f0e0057;
	public final static int middle = 0x7f0e0040;
	public final static int multiply = 0x7f0e004b;
	public final static int never = 0x7f0e0044;
	public final static int rectangle = 0x7f0e003a;
	public final static int screen = 0x7f0e004c;
	public final static int shortcut = 0x7f0e0066;
	public final static int src_atop = 0x7f0e004d;
	public final static int src_in = 0x7f0e004e;
	public final static int src_over = 0x7f0e004f;
	public final static int status_bar_latest_event_content = 0x7f0e02fc;
	public final static int svg = 0x7f0e003b;
	public final static int up = 0x7f0e0018;
	public final static int withText = 0x7f0e0045;
	public final static int wrap_content = 0x7f0e004a;
}
