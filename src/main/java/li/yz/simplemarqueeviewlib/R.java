package li.yz.simplemarqueeviewlib;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int delay = 2130969643;
        public static int gravity = 2130969890;
        public static int left_drawable = 2130970379;
        public static int margin_txt = 2130970435;
        public static int shadow_width = 2130970823;
        public static int speed = 2130970927;
        public static int text = 2130971238;
        public static int textColor = 2130971282;
        public static int textSize = 2130971300;
        public static int textStyle = 2130971302;

        private attr() {
        }
    }

    public static final class id {
        public static int bold = 2131296471;
        public static int bold_italic = 2131296472;
        public static int center_horizontal = 2131296605;
        public static int italic = 2131297172;
        public static int normal = 2131297839;
        public static int start = 2131298437;

        private id() {
        }
    }

    public static final class string {
        public static int app_name = 2131886715;

        private string() {
        }
    }

    public static final class styleable {
        public static int[] SimpleMarqueeView = {2130969643, 2130969890, 2130970379, 2130970435, 2130970823, 2130970927,
                2130971238, 2130971282, 2130971300, 2130971302};
        public static int SimpleMarqueeView_delay;
        public static int SimpleMarqueeView_gravity = 1;
        public static int SimpleMarqueeView_left_drawable = 2;
        public static int SimpleMarqueeView_margin_txt = 3;
        public static int SimpleMarqueeView_shadow_width = 4;
        public static int SimpleMarqueeView_speed = 5;
        public static int SimpleMarqueeView_text = 6;
        public static int SimpleMarqueeView_textColor = 7;
        public static int SimpleMarqueeView_textSize = 8;
        public static int SimpleMarqueeView_textStyle = 9;

        private styleable() {
        }
    }
}
