package com.xw.repo.xedittext;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int x_customizeMarkerEnable = 0x7f040268;
        public static final int x_disableEmoji = 0x7f040269;
        public static final int x_iOSStyleEnable = 0x7f04026a;
        public static final int x_separator = 0x7f04026b;
        public static final int x_showMarkerTime = 0x7f04026c;
    }

    public static final class drawable {
        private drawable() {}

        public static final int x_ic_clear = 0x7f080324;
    }

    public static final class id {
        private id() {}

        public static final int after_input = 0x7f090042;
        public static final int always = 0x7f09004c;
        public static final int before_input = 0x7f09006d;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f0f00ad;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] XEditText = new int[] {
            0x7f040268,
            0x7f040269,
            0x7f04026a,
            0x7f04026b,
            0x7f04026c
        };
        public static final int XEditText_x_customizeMarkerEnable = 0;
        public static final int XEditText_x_disableEmoji = 1;
        public static final int XEditText_x_iOSStyleEnable = 2;
        public static final int XEditText_x_separator = 3;
        public static final int XEditText_x_showMarkerTime = 4;
    }
}
