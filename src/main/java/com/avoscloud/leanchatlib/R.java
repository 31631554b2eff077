package com.avoscloud.leanchatlib;

public final class R {
    /**
     * One int constant per view id. As with the drawables, the values are copied into callers at
     * compile time. Every field in this class holds a distinct number.
     */
    public static final class id {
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
    // The dimen table is in its own file; this hands it on as R.dimen.
    public static final class dimen extends R_dimen {}
    /**
     * One int constant per drawable name. Each field is static final with a constant value, so Java
     * copies the number into every class that reads it; a changed number reaches only callers that are
     * recompiled.
     */
    public static final class drawable {
        /**
         * Fields are listed by name, not by value. Within a group the values rise with the names, but
         * the class as a whole is not one continuous run.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
        public static final int abc_btn_borderless_material = 2130837505;
        public static final int abc_btn_check_material = 2130837506;
        public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
        public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
        public static final int abc_btn_default_mtrl_shape = 2130837509;
        public static final int abc_btn_radio_material = 2130837510;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
        public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
        public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
        public static final int abc_cab_background_internal_bg = 2130837517;
        public static final int abc_cab_background_top_material = 2130837518;
        public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
        public static final int abc_dialog_material_background_dark = 2130837520;
        public static final int abc_dialog_material_background_light = 2130837521;
        public static final int abc_edit_text_material = 2130837522;
        public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
        public static final int abc_ic_clear_mtrl_alpha = 2130837524;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
        public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
        public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
        public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
        public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
        public static final int abc_item_background_holo_dark = 2130837535;
        public static final int abc_item_background_holo_light = 2130837536;
        public static final int abc_list_divider_mtrl_alpha = 2130837537;
        public static final int abc_list_focused_holo = 2130837538;
        public static final int abc_list_longpressed_holo = 2130837539;
        public static final int abc_list_pressed_holo_dark = 2130837540;
        public static final int abc_list_pressed_holo_light = 2130837541;
        public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
        public static final int abc_list_selector_background_transition_holo_light = 2130837543;
        public static final int abc_list_selector_disabled_holo_dark = 2130837544;
        public static final int abc_list_selector_disabled_holo_light = 2130837545;
        public static final int abc_list_selector_holo_dark = 2130837546;
        public static final int abc_list_selector_holo_light = 2130837547;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
        public static final int abc_popup_background_mtrl_mult = 2130837549;
        public static final int abc_ratingbar_full_material = 2130837550;
        public static final int abc_spinner_mtrl_am_alpha = 2130837551;
        public static final int abc_spinner_textfield_background_material = 2130837552;
        public static final int abc_switch_thumb_material = 2130837553;
        public static final int abc_switch_track_mtrl_alpha = 2130837554;
        public static final int abc_tab_indicator_material = 2130837555;
        public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
        public static final int abc_text_cursor_mtrl_alpha = 2130837557;
        public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
        public static final int abc_textfield_default_mtrl_alpha = 2130837559;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
        public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
        public static final int abc_textfield_search_material = 2130837562;
        public static final int actionsheet_bottom_normal = 2130837563;
        public static final int actionsheet_bottom_pressed = 2130837564;
        public static final int actionsheet_bottom_selector = 2130837565;
        public static final int actionsheet_middle_normal = 2130837566;
        public static final int actionsheet_middle_pressed = 2130837567;
        public static final int actionsheet_middle_selector = 2130837568;
        public static final int actionsheet_single_normal = 2130837569;
        public static final int actionsheet_single_pressed = 2130837570;
        public static final int actionsheet_single_selector = 2130837571;
        public static final int actionsheet_top_normal = 2130837572;
        public static final int actionsheet_top_pressed = 2130837573;
        public static final int actionsheet_top_selector = 2130837574;
        /**
         * The values jump from 2130837574 to 2130837598 here. No drawable can be reached by adding an
         * offset across the actionsheet and chat groups.
         */
        public static final int chat_add_camera_normal = 2130837598;
        public static final int chat_add_camera_press = 2130837599;
        public static final int chat_add_location_normal = 2130837600;
        public static final int chat_add_location_press = 2130837601;
        public static final int chat_add_normal = 2130837602;
        public static final int chat_add_picture_normal = 2130837603;
        public static final int chat_add_picture_pressed = 2130837604;
        public static final int chat_add_pressed = 2130837605;
        public static final int chat_base_action_bar_true_bg_normal = 2130837606;
        public static final int chat_base_action_bar_true_bg_pressed = 2130837607;
        public static final int chat_base_action_bar_true_bg_selector = 2130837608;
        public static final int chat_bottom_add_camera_selector = 2130837609;
        public static final int chat_bottom_add_picture_selector = 2130837610;
        public static final int chat_btn_add_selector = 2130837611;
        public static final int chat_btn_emo_selector = 2130837612;
        public static final int chat_btn_fail_resend = 2130837613;
        public static final int chat_btn_key_selector = 2130837614;
        public static final int chat_btn_keyboard = 2130837615;
        public static final int chat_btn_send_corners = 2130837616;
        public static final int chat_btn_send_selector = 2130837617;
        public static final int chat_btn_voice_normal = 2130837618;
        public static final int chat_btn_voice_selector = 2130837619;
        public static final int chat_button_add_location_selector = 2130837620;
        public static final int chat_common_base_header_back_btn = 2130837621;
        public static final int chat_common_empty_photo = 2130837622;
        public static final int chat_common_image_load_fail = 2130837623;
        public static final int chat_default_user_avatar = 2130837624;
        public static final int chat_emo_normal = 2130837625;
        public static final int chat_emo_pressed = 2130837626;
        public static final int chat_fail_resend_normal = 2130837627;
        public static final int chat_fail_resend_press = 2130837628;
        /**
         * chat_icon_voice0 to chat_icon_voice5 hold the consecutive values 2130837629 to 2130837634.
         * Stepping from voice0 by n lands on a voice icon only for n from 0 to 5, and only while this
         * run stays unbroken.
         */
        public static final int chat_icon_voice0 = 2130837629;
        public static final int chat_icon_voice1 = 2130837630;
        public static final int chat_icon_voice2 = 2130837631;
        public static final int chat_icon_voice3 = 2130837632;
        public static final int chat_icon_voice4 = 2130837633;
        public static final int chat_icon_voice5 = 2130837634;
        public static final int chat_item_location_default = 2130837635;
        public static final int chat_key_normal = 2130837636;
        public static final int chat_key_pressed = 2130837637;
        public static final int chat_keyboard_normal = 2130837638;
        public static final int chat_keyboard_press = 2130837639;
        public static final int chat_layout_home_bg_bottombar = 2130837640;
        public static final int chat_left_qp = 2130837641;
        public static final int chat_location_activity_icon_geo = 2130837642;
        public static final int chat_login_edit_normal = 2130837643;
        public static final int chat_menu_people = 2130837644;
        public static final int chat_message_send_fail = 2130837645;
        public static final int chat_record_button_round_background = 2130837646;
        public static final int chat_right_qp = 2130837647;
        public static final int chat_send_normal = 2130837648;
        public static final int chat_send_pressed = 2130837649;
        public static final int chat_setmode_keyboard_btn_normal = 2130837650;
        public static final int chat_setmode_keyboard_btn_pressed = 2130837651;
        public static final int chat_time_block = 2130837652;
        public static final int chat_top_voice_bg = 2130837653;
        public static final int chat_voice_bg = 2130837654;
        public static final int chat_voice_bg_pressed = 2130837655;
        /**
         * chat_voice_left to left3 are 2130837656 to 2130837659, and right to right3 are 2130837661 to
         * 2130837664. chat_voice_pressed at 2130837660 sits between the two runs, so left and right do
         * not form one range.
         */
        public static final int chat_voice_left = 2130837656;
        public static final int chat_voice_left1 = 2130837657;
        public static final int chat_voice_left2 = 2130837658;
        public static final int chat_voice_left3 = 2130837659;
        public static final int chat_voice_pressed = 2130837660;
        public static final int chat_voice_right = 2130837661;
        public static final int chat_voice_right1 = 2130837662;
        public static final int chat_voice_right2 = 2130837663;
        public static final int chat_voice_right3 = 2130837664;
        public static final int chat_xlistview_arrow = 2130837665;
        /**
         * The emoji fields hold 63 consecutive values, 2130837675 to 2130837737, in the same order as
         * their names. An emoji's position in this list is its value minus 2130837675; for example
         * emoji_blush is 2130837678, position 3.
         */
        public static final int emoji_angry = 2130837675;
        public static final int emoji_anguished = 2130837676;
        public static final int emoji_astonished = 2130837677;
        public static final int emoji_blush = 2130837678;
        public static final int emoji_clap = 2130837679;
        public static final int emoji_cold_sweat = 2130837680;
        public static final int emoji_confounded = 2130837681;
        public static final int emoji_confused = 2130837682;
        public static final int emoji_cry = 2130837683;
        public static final int emoji_disappointed = 2130837684;
        public static final int emoji_disappointed_relieved = 2130837685;
        public static final int emoji_dizzy_face = 2130837686;
        public static final int emoji_expressionless = 2130837687;
        public static final int emoji_fearful = 2130837688;
        public static final int emoji_flushed = 2130837689;
        public static final int emoji_frowning = 2130837690;
        public static final int emoji_grimacing = 2130837691;
        public static final int emoji_grin = 2130837692;
        public static final int emoji_grinning = 2130837693;
        public static final int emoji_heart_eyes = 2130837694;
        public static final int emoji_hushed = 2130837695;
        public static final int emoji_innocent = 2130837696;
        public static final int emoji_joy = 2130837697;
        public static final int emoji_kissing = 2130837698;
        public static final int emoji_kissing_closed_eyes = 2130837699;
        public static final int emoji_kissing_face = 2130837700;
        public static final int emoji_kissing_heart = 2130837701;
        public static final int emoji_kissing_smiling_eyes = 2130837702;
        public static final int emoji_laughing = 2130837703;
        public static final int emoji_mask = 2130837704;
        public static final int emoji_neutral_face = 2130837705;
        public static final int emoji_no_mouth = 2130837706;
        public static final int emoji_open_mouth = 2130837707;
        public static final int emoji_pensive = 2130837708;
        public static final int emoji_persevere = 2130837709;
        public static final int emoji_point_left = 2130837710;
        public static final int emoji_point_right = 2130837711;
        public static final int emoji_rage = 2130837712;
        public static final int emoji_relaxed = 2130837713;
        public static final int emoji_relieved = 2130837714;
        public static final int emoji_satisfied = 2130837715;
        public static final int emoji_scream = 2130837716;
        public static final int emoji_sleeping = 2130837717;
        public static final int emoji_sleepy = 2130837718;
        public static final int emoji_smile = 2130837719;
        public static final int emoji_smiley = 2130837720;
        public static final int emoji_smirk = 2130837721;
        public static final int emoji_sob = 2130837722;
        public static final int emoji_stuck_out_tongue = 2130837723;
        public static final int emoji_stuck_out_tongue_closed_eyes = 2130837724;
        public static final int emoji_stuck_out_tongue_winking_eye = 2130837725;
        public static final int emoji_sunglasses = 2130837726;
        public static final int emoji_sweat = 2130837727;
        public static final int emoji_sweat_smile = 2130837728;
        public static final int emoji_thumbsdown = 2130837729;
        public static final int emoji_thumbsup = 2130837730;
        public static final int emoji_tired_face = 2130837731;
        public static final int emoji_triumph = 2130837732;
        public static final int emoji_unamused = 2130837733;
        public static final int emoji_weary = 2130837734;
        public static final int emoji_wink = 2130837735;
        public static final int emoji_worried = 2130837736;
        public static final int emoji_yum = 2130837737;
        /**
         * The ic_ group skips 2130837743 and 2130837752, so its values are not contiguous.
         */
        public static final int ic_arrow_black_down = 2130837742;
        public static final int ic_chat_frame_left = 2130837744;
        public static final int ic_chat_frame_right = 2130837745;
        public static final int ic_chat_unread = 2130837746;
        public static final int ic_default = 2130837747;
        public static final int ic_default_avatar = 2130837748;
        public static final int ic_launcher = 2130837749;
        public static final int ic_new_message = 2130837750;
        public static final int ic_retry = 2130837751;
        public static final int ic_video = 2130837753;
        /**
         * This value, 2130837802, is larger than every value listed after it. Name order and value
         * order disagree here, so code must not assume the fields are sorted by value.
         */
        public static final int notification_template_icon_bg = 2130837802;
        public static final int popwindow_corners_bg = 2130837770;
        public static final int reside_menu_shadow = 2130837774;
        public static final int utils_icon_info_2 = 2130837798;
        /**
         * The two arrow directions are adjacent, 2130837800 for down and 2130837801 for up.
         */
        public static final int xlistview_ic_arrow_down = 2130837800;
        public static final int xlistview_ic_arrow_up = 2130837801;
    }
    /**
     * Each field is an integer resource id, not the integer itself.
     */
    public static final class integer {
        public static final int abc_config_activityDefaultDur = 2131361796;
        public static final int abc_config_activityShortDur = 2131361797;
        public static final int abc_max_action_buttons = 2131361794;
        public static final int cancel_button_image_alpha = 2131361798;
        public static final int status_bar_notification_info_maxnum = 2131361799;
    }

    public static final class layout {
        public static final int abc_action_bar_title_item = 0x7f040000;
        public static final int abc_action_bar_up_container = 0x7f040001;
        public static final int abc_action_bar_view_list_nav_layout = 0x7f040002;
        public static final int abc_action_menu_item_layout = 0x7f040003;
        public static final int abc_action_menu_layout = 0x7f040004;
        public static final int abc_action_mode_bar = 0x7f040005;
        public static final int abc_action_mode_close_item_material = 0x7f040006;
        public static final int abc_activity_chooser_view = 0x7f040007;
        public static final int abc_activity_chooser_view_list_item = 0x7f040008;
        public static final int abc_alert_dialog_material = 0x7f040009;
        public static final int abc_dialog_title_material = 0x7f04000a;
        public static final int abc_expanded_menu_layout = 0x7f04000b;
        public static final int abc_list_menu_item_checkbox = 0x7f04000c;
        public static final int abc_list_menu_item_icon = 0x7f04000d;
        public static final int abc_list_menu_item_layout = 0x7f04000e;
        public static final int abc_list_menu_item_radio = 0x7f04000f;
        public static final int abc_popup_menu_item_layout = 0x7f040010;
        public static final int abc_screen_content_include = 0x7f040011;
        public static final int abc_screen_simple = 0x7f040012;
        public static final int abc_screen_simple_overlay_action_mode = 0x7f040013;
        public static final int abc_screen_toolbar = 0x7f040014;
        public static final int abc_search_dropdown_item_icons_2line = 0x7f040015;
        public static final int abc_search_view = 0x7f040016;
        public static final int abc_select_dialog_material = 0x7f040017;
        public static final int abc_simple_dropdown_hint = 0x7f040018;
        public static final int chat_bottom_add_layout = 0x7f04002a;
        public static final int chat_bottom_more_layout = 0x7f04002b;
        public static final int chat_bottom_record_layout = 0x7f04002c;
        public static final int chat_bottom_text_layout = 0x7f04002d;
        public static final int chat_client_state_view = 0x7f04002e;
        public static final int chat_common_base_header = 0x7f04002f;
        public static final int chat_common_base_header_right_btn = 0x7f040030;
        public static final int chat_common_base_header_right_image_btn = 0x7f040031;
        public static final int chat_emotion_gridview = 0x7f040038;
        public static final int chat_emotion_item = 0x7f040039;
        public static final int chat_image_brower_layout = 0x7f04003a;
        public static final int chat_item_audio = 0x7f04003d;
        public static final int chat_item_base_center = 0x7f04003e;
        public static final int chat_item_base_left = 0x7f04003f;
        public static final int chat_item_base_right = 0x7f040040;
        public static final int chat_item_base_status = 0x7f040041;
        public static final int chat_item_base_time = 0x7f040042;
        public static final int chat_item_image = 0x7f040043;
        public static final int chat_item_location = 0x7f040044;
        public static final int chat_item_text = 0x7f040045;
        public static final int chat_item_video = 0x7f040046;
        public static final int chat_layout = 0x7f040047;
        public static final int chat_location_activity = 0x7f040048;
        public static final int chat_pull_to_refresh = 0x7f040049;
        public static final int chat_record_layout = 0x7f04004a;
        public static final int chat_video = 0x7f04004b;
        public static final int notification_media_action = 0x7f0400d1;
        public static final int notification_media_cancel_action = 0x7f0400d2;
        public static final int notification_template_big_media = 0x7f0400d3;
        public static final int notification_template_big_media_narrow = 0x7f0400d4;
        public static final int notification_template_lines = 0x7f0400d5;
        public static final int notification_template_media = 0x7f0400d6;
        public static final int notification_template_part_chronometer = 0x7f0400d7;
        public static final int notification_template_part_time = 0x7f0400d8;
        public static final int popupwindow_copy = 0x7f0400da;
        public static final int progresslayout_retry = 0x7f0400db;
        public static final int residemenu = 0x7f0400de;
        public static final int residemenu_item = 0x7f0400df;
        public static final int select_dialog_item_material = 0x7f0400ee;
        public static final int select_dialog_multichoice_material = 0x7f0400ef;
        public static final int select_dialog_singlechoice_material = 0x7f0400f0;
        public static final int support_simple_spinner_dropdown_item = 0x7f0400f2;
        public static final int view_action_sheet = 0x7f0400f7;
        public static final int view_progress_spinner = 0x7f040105;
        public static final int view_xlist = 0x7f04010d;
        public static final int view_xlistview_footer = 0x7f04010e;
        public static final int view_xlistview_header = 0x7f04010f;
    }

    public static final class string {
        public static final int abc_action_bar_home_description = 0x7f090000;
        public static final int abc_action_bar_home_description_format = 0x7f090017;
        public static final int abc_action_bar_home_subtitle_description_format = 0x7f090018;
        public static final int abc_action_bar_up_description = 0x7f090001;
        public static final int abc_action_menu_overflow_description = 0x7f090002;
        public static final int abc_action_mode_done = 0x7f090003;
        public static final int abc_activity_chooser_view_see_all = 0x7f090004;
        public static final int abc_activitychooserview_choose_application = 0x7f090005;
        public static final int abc_search_hint = 0x7f090019;
        public static final int abc_searchview_description_clear = 0x7f090006;
        public static final int abc_searchview_description_query = 0x7f090007;
        public static final int abc_searchview_description_search = 0x7f090008;
        public static final int abc_searchview_description_submit = 0x7f090009;
        public static final int abc_searchview_description_voice = 0x7f09000a;
        public static final int abc_shareactionprovider_share_with = 0x7f09000b;
        public static final int abc_shareactionprovider_share_with_application = 0x7f09000c;
        public static final int abc_toolbar_collapse_description = 0x7f09001a;
        public static final int app_name = 0x7f090021;
        public static final int chat_activity_loadMessagesFinish = 0x7f090035;
        public static final int chat_activity_select_picture = 0x7f090036;
        public static final int chat_audio = 0x7f090037;
        public static final int chat_audio_duration = 0x7f090038;
        public static final int chat_base_list_view_listEmptyHint = 0x7f090039;
        public static final int chat_base_list_view_noMore = 0x7f09003a;
        public static final int chat_base_list_view_old_message = 0x7f09003b;
        public static final int chat_bottom_camera = 0x7f09003c;
        public static final int chat_bottom_location = 0x7f09003d;
        public static final int chat_bottom_picture = 0x7f09003e;
        public static final int chat_bottom_record_layout_pressToRecord = 0x7f09003f;
        public static final int chat_cancelRecord = 0x7f090040;
        public static final int chat_cannotFindResult = 0x7f090041;
        public static final int chat_cannotGetYourAddressInfo = 0x7f090042;
        public static final int chat_cloudCodeNotDeployTips = 0x7f090043;
        public static final int chat_common_avatar = 0x7f090044;
        public static final int chat_common_cancel = 0x7f090045;
        public static final int chat_common_change_title = 0x7f090046;
        public static final int chat_common_emptyStr = 0x7f090047;
        public static final int chat_common_nickname = 0x7f090048;
        public static final int chat_common_please_input_hint = 0x7f090049;
        public static final int chat_common_username = 0x7f09004a;
        public static final int chat_emotion = 0x7f09005c;
        public static final int chat_failed = 0x7f09005d;
        public static final int chat_file = 0x7f09005e;
        public static final int chat_geoIsSame = 0x7f09005f;
        public static final int chat_getGeoInfoFailed = 0x7f090060;
        public static final int chat_group_invite_hint = 0x7f090061;
        public static final int chat_group_kicked_hint = 0x7f090062;
        public static final int chat_group_left_hint = 0x7f090063;
        public static final int chat_image = 0x7f090064;
        public static final int chat_location_activity_send = 0x7f09006c;
        public static final int chat_location_mapKeyErrorTips = 0x7f09006d;
        public static final int chat_newMessage = 0x7f09006e;
        public static final int chat_new_message = 0x7f09006f;
        public static final int chat_pleaseCheckNetwork = 0x7f090071;
        public static final int chat_position = 0x7f090072;
        public static final int chat_pull_to_refresh = 0x7f090073;
        public static final int chat_received = 0x7f090074;
        public static final int chat_record_button_haveRead = 0x7f090075;
        public static final int chat_record_button_pleaseSayMore = 0x7f090076;
        public static final int chat_record_button_releaseToCancel = 0x7f090077;
        public static final int chat_record_button_slideUpToCancel = 0x7f090078;
        public static final int chat_refreshing = 0x7f090079;
        public static final int chat_release_to_refresh = 0x7f09007a;
        public static final int chat_reverseGeoCodeResultIs = 0x7f09007b;
        public static final int chat_sending = 0x7f09007e;
        public static final int chat_sent = 0x7f09007f;
        public static final int chat_sessionPausedTips = 0x7f090080;
        public static final int chat_single_invite_hint = 0x7f090081;
        public static final int chat_system = 0x7f090082;
        public static final int chat_utils_hardLoading = 0x7f090083;
        public static final int chat_utils_please_choose = 0x7f090084;
        public static final int chat_utils_right = 0x7f090085;
        public static final int chat_utils_share = 0x7f090086;
        public static final int chat_utils_tips = 0x7f090087;
        public static final int chat_video = 0x7f090088;
        public static final int error_retry = 0x7f0900ec;
        public static final int max_at = 0x7f0901b7;
        public static final int max_dynamic_comment = 0x7f0901b8;
        public static final int max_dynamic_like = 0x7f0901b9;
        public static final int max_follow = 0x7f0901ba;
        public static final int max_system = 0x7f0901bb;
        public static final int max_travel_comment = 0x7f0901bc;
        public static final int max_travel_like = 0x7f0901bd;
        public static final int status_bar_notification_info_overflow = 0x7f090248;
        public static final int unknown_error = 0x7f0902c4;
        public static final int xlistview_footer_hint_empty = 0x7f0902ce;
        public static final int xlistview_footer_hint_no_more = 0x7f0902cf;
        public static final int xlistview_footer_hint_normal = 0x7f0902d0;
        public static final int xlistview_footer_hint_ready = 0x7f0902d1;
        public static final int xlistview_header_hint_loading = 0x7f0902d2;
        public static final int xlistview_header_hint_normal = 0x7f0902d3;
        public static final int xlistview_header_hint_ready = 0x7f0902d4;
        public static final int xlistview_header_last_time = 0x7f0902d5;
    }
}
