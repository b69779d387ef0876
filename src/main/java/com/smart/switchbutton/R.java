package com.smart.switchbutton;

public final class R {
    public static final class attr {
        public static final int animationVelocity = 0x7f010038;
        public static final int insetBottom = 0x7f01003e;
        public static final int insetLeft = 0x7f01003b;
        public static final int insetRight = 0x7f01003c;
        public static final int insetTop = 0x7f01003d;
        public static final int measureFactor = 0x7f01003a;
        public static final int offColor = 0x7f010035;
        public static final int offDrawable = 0x7f01002b;
        public static final int onColor = 0x7f010034;
        public static final int onDrawable = 0x7f01002a;
        public static final int radius = 0x7f010039;
        public static final int thumbColor = 0x7f010036;
        public static final int thumbDrawable = 0x7f01002c;
        public static final int thumbPressedColor = 0x7f010037;
        public static final int thumb_height = 0x7f010033;
        public static final int thumb_margin = 0x7f01002d;
        public static final int thumb_marginBottom = 0x7f01002f;
        public static final int thumb_marginLeft = 0x7f010030;
        public static final int thumb_marginRight = 0x7f010031;
        public static final int thumb_marginTop = 0x7f01002e;
        public static final int thumb_width = 0x7f010032;
    }
    public static final class drawable {
        public static final int ic_launcher = 0x7f02004b;
        public static final int md_back_off = 0x7f020051;
        public static final int md_back_on = 0x7f020052;
        public static final int md_switch_thumb_disable = 0x7f020053;
        public static final int md_switch_thumb_off_normal = 0x7f020054;
        public static final int md_switch_thumb_off_pressed = 0x7f020055;
        public static final int md_switch_thumb_on_normal = 0x7f020056;
        public static final int md_switch_thumb_on_pressed = 0x7f020057;
        public static final int md_thumb = 0x7f020058;
    }
    public static final class string {
        public static final int app_name = 0x7f06002c;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f050005;
        public static final int AppTheme = 0x7f050006;
        public static final int MD = 0x7f050007;
    }
    public static final class styleable {
        public static final int SwitchButton_animationVelocity = 0xe;
        public static final int SwitchButton_insetBottom = 0x14;
        public static final int SwitchButton_insetLeft = 0x11;
        public static final int SwitchButton_insetRight = 0x12;
        public static final int SwitchButton_insetTop = 0x13;
        public static final int SwitchButton_measureFactor = 0x10;
        public static final int SwitchButton_offColor = 0xb;
        public static final int SwitchButton_offDrawable = 0x1;
        public static final int SwitchButton_onColor = 0xa;
        public static final int SwitchButton_onDrawable = 0x0;
        public static final int SwitchButton_radius = 0xf;
        public static final int SwitchButton_thumbColor = 0xc;
        public static final int SwitchButton_thumbDrawable = 0x2;
        public static final int SwitchButton_thumbPressedColor = 0xd;
        public static final int SwitchButton_thumb_height = 0x9;
        public static final int SwitchButton_thumb_margin = 0x3;
        public static final int SwitchButton_thumb_marginBottom = 0x5;
        public static final int SwitchButton_thumb_marginLeft = 0x6;
        public static final int SwitchButton_thumb_marginRight = 0x7;
        public static final int SwitchButton_thumb_marginTop = 0x4;
        public static final int SwitchButton_thumb_width = 0x8;
        public static final int[] SwitchButton = {
            0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d,
            0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031,
            0x7f010032, 0x7f010033, 0x7f010034, 0x7f010035,
            0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039,
            0x7f01003a, 0x7f01003b, 0x7f01003c, 0x7f01003d,
            0x7f01003e
        };
    }
}
