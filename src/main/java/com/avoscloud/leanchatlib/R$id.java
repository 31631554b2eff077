package com.avoscloud.leanchatlib;

/**
 * One int constant per view id. As with the drawables, the values are copied into callers at
 * compile time. Every field in this class holds a distinct number.
 */
class R_id {
    /**
     * Field order here bears no relation to value order. This first field is 2131624810, while the
     * next is 2131624698, so related ids cannot be selected by a numeric range.
     */
    public static final int RelativeLayout01 = 2131624810;
    public static final int action0 = 2131624698;
    public static final int action_bar = 2131624045;
    public static final int action_bar_activity_content = 2131623937;
    public static final int action_bar_container = 2131624044;
    public static final int action_bar_root = 2131624040;
    public static final int action_bar_spinner = 2131623938;
    public static final int action_bar_subtitle = 2131624017;
    public static final int action_bar_title = 2131624016;
    public static final int action_context_bar = 2131624046;
    public static final int action_divider = 2131624702;
    public static final int action_menu_divider = 2131623939;
    public static final int action_menu_presenter = 2131623940;
    public static final int action_mode_bar = 2131624042;
    public static final int action_mode_bar_stub = 2131624041;
    public static final int action_mode_close_button = 2131624018;
    public static final int activity_chooser_view_content = 2131624019;
    public static final int addCameraBtn = 2131624123;
    public static final int addImageBtn = 2131624122;
    public static final int addLocationBtn = 2131624124;
    public static final int alertTitle = 2131624029;
    /**
     * always, collapseActionView, ifRoom, never and withText are the plain distinct values
     * 2131624001 to 2131624005, not powers of two. OR-ing them does not form a set of options.
     */
    public static final int always = 2131624001;
    public static final int arrow = 2131624191;
    public static final int audio_tv_duration = 2131624171;
    public static final int avatar = 2131624168;
    public static final int backBtn = 2131624138;
    public static final int beginning = 2131623999;
    public static final int bmapView = 2131624189;
    public static final int bottomLayout = 2131624182;
    public static final int btnPause = 2131624197;
    public static final int btnPlayUrl = 2131624196;
    public static final int btnStop = 2131624198;
    public static final int buttonPanel = 2131624035;
    public static final int cancel_action = 2131624699;
    public static final int chatAddLayout = 2131624121;
    public static final int chatBottomLeftLayout = 2131624185;
    public static final int chatBottomRightLayout = 2131624133;
    public static final int chatEmotionLayout = 2131624126;
    public static final int chatMoreLayout = 2131624125;
    public static final int chatRecordLayout = 2131624128;
    public static final int chatTextLayout = 2131624131;
    public static final int checkbox = 2131624037;
    public static final int chronometer = 2131624511;
    public static final int circle = 2131623993;
    public static final int collapseActionView = 2131624002;
    public static final int contentLayout = 2131624170;
    public static final int contentPanel = 2131624030;
    public static final int custom = 2131624034;
    public static final int customPanel = 2131624033;
    public static final int decor_content_parent = 2131624043;
    public static final int default_activity_button = 2131624022;
    public static final int dialog = 2131624006;
    public static final int disableHome = 2131623966;
    public static final int dropdown = 2131624007;
    public static final int edit_query = 2131624047;
    public static final int emotionImageView = 2131624161;
    public static final int emotionPager = 2131624127;
    public static final int end = 2131623985;
    public static final int end_padder = 2131624709;
    public static final int expand_activities_button = 2131624020;
    public static final int expanded_menu = 2131624036;
    public static final int gridview = 2131623947;
    /**
     * The guang_residemenu ids span 2131624715 to 2131624723, but layout_bottom_menu takes
     * 2131624719 in the middle. A range test over these numbers would also match that layout.
     */
    public static final int guang_residemenu_iv_avatar = 2131624716;
    public static final int guang_residemenu_ll_avatar = 2131624715;
    public static final int guang_residemenu_tv_collect = 2131624722;
    public static final int guang_residemenu_tv_contact = 2131624723;
    public static final int guang_residemenu_tv_dynamic = 2131624720;
    public static final int guang_residemenu_tv_message = 2131624721;
    public static final int guang_residemenu_tv_name = 2131624717;
    public static final int guang_residemenu_tv_settings = 2131624718;
    public static final int headerLayout = 2131624181;
    public static final int home = 2131623948;
    public static final int homeAsUp = 2131623967;
    public static final int icon = 2131624024;
    public static final int ifRoom = 2131624003;
    public static final int im_client_state_view = 2131624136;
    public static final int image = 2131624021;
    public static final int imageBtn = 2131624142;
    public static final int imageView = 2131624162;
    public static final int info = 2131624708;
    public static final int iv_background = 2131624730;
    public static final int iv_icon = 2131624732;
    public static final int iv_new_message = 2131624184;
    public static final int iv_shadow = 2131624731;
    public static final int iv_unread = 2131624172;
    public static final int iv_v = 2131624241;
    public static final int iv_video = 2131624180;
    public static final int layout_bottom_menu = 2131624719;
    public static final int layout_content = 2131624787;
    public static final int layout_iv_avatar = 2131624240;
    public static final int layout_left_menu = 2131624724;
    public static final int layout_left_menu_b = 2131624725;
    public static final int layout_left_menu_c = 2131624726;
    public static final int layout_left_menu_d = 2131624727;
    public static final int layout_retry = 2131624710;
    public static final int layout_right_menu = 2131624729;
    public static final int layout_top_menu = 2131624714;
    public static final int leftContainer = 2131624137;
    public static final int line1 = 2131624703;
    public static final int line3 = 2131624706;
    public static final int listMode = 2131623963;
    public static final int list_item = 2131624023;
    public static final int locationView = 2131624178;
    public static final int lv_xlist = 2131624818;
    public static final int media_actions = 2131624701;
    public static final int messageListView = 2131624183;
    public static final int middle = 2131624000;
    public static final int multiply = 2131624011;
    public static final int never = 2131624004;
    public static final int none = 2131623968;
    public static final int normal = 2131623964;
    public static final int parentPanel = 2131624026;
    public static final int playBtn = 2131624167;
    public static final int progressBar = 2131624192;
    public static final int progressImage = 2131624811;
    public static final int progress_circular = 2131623951;
    public static final int progress_horizontal = 2131623952;
    public static final int pull_to_refresh_head = 2131624190;
    public static final int radio = 2131624039;
    public static final int recordBtn = 2131624129;
    public static final int rectangle = 2131623994;
    public static final int rightContainer = 2131624140;
    public static final int screen = 2131624012;
    public static final int scrollView = 2131624031;
    public static final int search_badge = 2131624049;
    public static final int search_bar = 2131624048;
    public static final int search_button = 2131624050;
    public static final int search_close_btn = 2131624055;
    public static final int search_edit_frame = 2131624051;
    public static final int search_go_btn = 2131624057;
    public static final int search_mag_icon = 2131624052;
    public static final int search_plate = 2131624053;
    public static final int search_src_text = 2131624054;
    public static final int search_voice_btn = 2131624058;
    public static final int select_dialog_listview = 2131624059;
    public static final int sendBtn = 2131624134;
    public static final int sendTimeView = 2131624177;
    public static final int shortcut = 2131624038;
    public static final int showAddBtn = 2131624188;
    public static final int showCustom = 2131623969;
    public static final int showEmotionBtn = 2131624186;
    public static final int showHome = 2131623970;
    public static final int showKeyBtn = 2131624187;
    public static final int showTitle = 2131623971;
    public static final int skbProgress = 2131624199;
    public static final int split_action_bar = 2131623959;
    public static final int src_atop = 2131624013;
    public static final int src_in = 2131624014;
    public static final int src_over = 2131624015;
    public static final int status_bar_latest_event_content = 2131624700;
    public static final int status_send_failed = 2131624176;
    /**
     * The three send states rise in the order start, succeed, failed: 2131624174, 2131624175,
     * 2131624176. statusLayout, listed after them, has the lower value 2131624173.
     */
    public static final int status_send_start = 2131624174;
    public static final int status_send_succeed = 2131624175;
    public static final int statusLayout = 2131624173;
    public static final int submit_area = 2131624056;
    public static final int surfaceView1 = 2131624195;
    public static final int sv_content = 2131624786;
    public static final int sv_left_menu = 2131624713;
    public static final int sv_right_menu = 2131624728;
    public static final int svg = 2131623995;
    public static final int tabMode = 2131623965;
    public static final int text = 2131624707;
    public static final int text2 = 2131624705;
    public static final int textBtn = 2131624141;
    public static final int textContent = 2131624179;
    public static final int textEdit = 2131624132;
    public static final int textSpacerNoButtons = 2131624032;
    public static final int textView = 2131624194;
    public static final int tips = 2131624193;
    public static final int time = 2131624704;
    public static final int title = 2131624025;
    public static final int titleView = 2131624139;
    public static final int title_template = 2131624028;
    public static final int topPanel = 2131624027;
    public static final int tv_cancel = 2131624071;
    public static final int tv_progressText = 2131624812;
    public static final int tv_title = 2131624209;
    public static final int turnToAudioBtn = 2131624135;
    public static final int turnToTextBtn = 2131624130;
    public static final int up = 2131623960;
    public static final int useLogo = 2131623972;
    public static final int username = 2131624169;
    public static final int withText = 2131624005;
    public static final int wrap_content = 2131624010;
    /**
     * The footer ids occupy 2131624819 to 2131624821 and the header ids 2131624822 to 2131624828.
     * Within each group the name order differs from the value order; header_arrow is 2131624827
     * yet is listed before header_content at 2131624822.
     */
    public static final int xlistview_footer_content = 2131624819;
    public static final int xlistview_footer_hint_textview = 2131624821;
    public static final int xlistview_footer_progressbar = 2131624820;
    public static final int xlistview_header_arrow = 2131624827;
    public static final int xlistview_header_content = 2131624822;
    public static final int xlistview_header_hint_textview = 2131624824;
    public static final int xlistview_header_progressbar = 2131624828;
    public static final int xlistview_header_text = 2131624823;
    public static final int xlistview_header_time = 2131624826;
    public static final int xlistview_header_time_layout = 2131624825;
}
