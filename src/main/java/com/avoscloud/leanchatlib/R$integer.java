package com.avoscloud.leanchatlib;

/**
 * Each field is an integer resource id, not the integer itself.
 */
class R_integer {
    public static final int abc_config_activityDefaultDur = 2131361796;
    public static final int abc_config_activityShortDur = 2131361797;
    public static final int abc_max_action_buttons = 2131361794;
    public static final int cancel_button_image_alpha = 2131361798;
    public static final int status_bar_notification_info_maxnum = 2131361799;
}
