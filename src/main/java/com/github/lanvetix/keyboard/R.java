package com.github.lanvetix.keyboard;

public final class R {
    public static final class color {
        public static final int keyboard_background = 2131099943;
        public static final int keyboard_key_frontend_color_normal = 2131099944;
        public static final int keyboard_key_frontend_color_pressed = 2131099945;
        public static final int keyboard_key_text = 2131099946;
    }

    public static final class dimen {
        public static final int keyboard_key_gap = 2131165426;
        public static final int keyboard_key_height = 2131165427;
        public static final int keyboard_key_radius = 2131165428;
    }

    public static final class drawable {
        public static final int keyboard_bg_key = 2131231083;
        public static final int keyboard_bg_number = 2131231084;
        public static final int keyboard_key_bg_normal = 2131231085;
        public static final int keyboard_key_bg_pressed = 2131231086;
    }

    public static final class id {
        public static final int keyboard_commit = 2131297129;
        public static final int keyboard_number_0 = 2131297130;
        public static final int keyboard_number_1 = 2131297131;
        public static final int keyboard_number_2 = 2131297132;
        public static final int keyboard_number_3 = 2131297133;
        public static final int keyboard_number_4 = 2131297134;
        public static final int keyboard_number_5 = 2131297135;
        public static final int keyboard_number_6 = 2131297136;
        public static final int keyboard_view = 2131297137;
    }

    public static final class layout {
        public static final int keyboard_password = 2131427799;
        public static final int keyboard_vehicle_plate = 2131427800;
    }

    public static final class mipmap {
        public static final int keyboard_icon_done = 2131558808;
    }

    public static final class style {
        public static final int KeyboardInputNumber = 2131689661;
        public static final int KeyboardInputNumber_Password = 2131689662;
        public static final int keyboard_dialog = 2131689928;
    }

    public static final class xml {
        public static final int keyboard_numbers = 2131820545;
        public static final int keyboard_vehicle_code = 2131820546;
        public static final int keyboard_vehicle_number = 2131820547;
        public static final int keyboard_vehicle_number_extra = 2131820548;
        public static final int keyboard_vehicle_province_0 = 2131820549;
        public static final int keyboard_vehicle_province_1 = 2131820550;
    }
}
