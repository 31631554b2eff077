package com.avoscloud.leanchatlib;

/**
 * One int constant per drawable name. Each field is static final with a constant value, so Java
 * copies the number into every class that reads it; a changed number reaches only callers that are
 * recompiled.
 */
class R_drawable {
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
