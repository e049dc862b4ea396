package network.particle.theme;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int pnAccent = 2130970625;
        public static int pnAccent20 = 2130970626;
        public static int pnBackgroundColor = 2130970627;
        public static int pnBgSuccess = 2130970628;
        public static int pnBtnOnPrimary = 2130970629;
        public static int pnBtnOnSecondary = 2130970630;
        public static int pnBtnPrimary = 2130970631;
        public static int pnBtnSecondary = 2130970632;
        public static int pnDivider = 2130970633;
        public static int pnDividerLight = 2130970634;
        public static int pnIconPrimary = 2130970635;
        public static int pnSurface1 = 2130970636;
        public static int pnSurface2 = 2130970637;
        public static int pnSurface3 = 2130970638;
        public static int pnSurface4 = 2130970639;
        public static int pnTextErrorOnPrimary = 2130970640;
        public static int pnTextErrorPrimary = 2130970641;
        public static int pnTextOnPrimary = 2130970642;
        public static int pnTextOnSecondary = 2130970643;
        public static int pnTextOnTertiary = 2130970644;
        public static int pnTextPrimary = 2130970645;
        public static int pnTextSecondary = 2130970646;
        public static int pnTextTertiary = 2130970647;
        public static int pnTextTertiaryContainer = 2130970648;
        public static int pnWhite = 2130970649;

        private attr() {
        }
    }

    public static final class color {
        public static int pn_black = 2131100935;
        public static int pn_dark_theme_accent = 2131100936;
        public static int pn_dark_theme_accent_20 = 2131100937;
        public static int pn_dark_theme_background_primary = 2131100938;
        public static int pn_dark_theme_btn_on_primary = 2131100939;
        public static int pn_dark_theme_btn_on_secondary = 2131100940;
        public static int pn_dark_theme_btn_primary = 2131100941;
        public static int pn_dark_theme_btn_secondary = 2131100942;
        public static int pn_dark_theme_btn_secondary_container = 2131100943;
        public static int pn_dark_theme_divider = 2131100944;
        public static int pn_dark_theme_surface1 = 2131100945;
        public static int pn_dark_theme_surface2 = 2131100946;
        public static int pn_dark_theme_surface3 = 2131100947;
        public static int pn_dark_theme_surface4 = 2131100948;
        public static int pn_dark_theme_text_on_primary = 2131100949;
        public static int pn_dark_theme_text_on_secondary = 2131100950;
        public static int pn_dark_theme_text_on_tertiary = 2131100951;
        public static int pn_dark_theme_text_primary = 2131100952;
        public static int pn_dark_theme_text_secondary = 2131100953;
        public static int pn_dark_theme_text_tertiary = 2131100954;
        public static int pn_dark_theme_text_tertiary_container = 2131100955;
        public static int pn_light_theme_accent = 2131100957;
        public static int pn_light_theme_accent_20 = 2131100958;
        public static int pn_light_theme_background_primary = 2131100959;
        public static int pn_light_theme_btn_on_primary = 2131100960;
        public static int pn_light_theme_btn_on_secondary = 2131100961;
        public static int pn_light_theme_btn_primary = 2131100962;
        public static int pn_light_theme_btn_secondary = 2131100963;
        public static int pn_light_theme_btn_secondary_container = 2131100964;
        public static int pn_light_theme_divider = 2131100965;
        public static int pn_light_theme_surface1 = 2131100966;
        public static int pn_light_theme_surface2 = 2131100967;
        public static int pn_light_theme_surface3 = 2131100968;
        public static int pn_light_theme_surface4 = 2131100969;
        public static int pn_light_theme_text_on_primary = 2131100970;
        public static int pn_light_theme_text_on_secondary = 2131100971;
        public static int pn_light_theme_text_on_tertiary = 2131100972;
        public static int pn_light_theme_text_primary = 2131100973;
        public static int pn_light_theme_text_secondary = 2131100974;
        public static int pn_light_theme_text_tertiary = 2131100975;
        public static int pn_light_theme_text_tertiary_container = 2131100976;
        public static int pn_text_nft_detail = 2131100977;
        public static int pn_theme_black = 2131100978;
        public static int pn_theme_black_white = 2131100979;
        public static int pn_theme_dark_icon_primary = 2131100980;
        public static int pn_theme_dark_textError = 2131100981;
        public static int pn_theme_dark_textSuccess = 2131100982;
        public static int pn_theme_dark_white = 2131100983;
        public static int pn_theme_light_icon_primary = 2131100984;
        public static int pn_theme_light_textError = 2131100985;
        public static int pn_theme_light_textSuccess = 2131100986;
        public static int pn_theme_light_white = 2131100987;
        public static int pn_white = 2131100988;

        private color() {
        }
    }

    public static final class dimen {
        public static int pn_slide_bottom_view_margin_top = 2131166294;
        public static int pn_slide_height = 2131166295;
        public static int pn_slide_width = 2131166296;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int pn_edit_cursor = 2131231981;

        private drawable() {
        }
    }

    public static final class style {
        public static int PNCursorLongCircular = 2131951964;
        public static int PnThemeWallet = 2131951986;
        public static int PnThemeWallet_FullScreen = 2131951987;
        public static int ThemeAuthWeb = 2131952360;
        public static int pnSlide = 2131952892;

        private style() {
        }
    }

    public static final class styleable {
        public static int PnThemeAttrs_pnAccent;
        public static int PnThemeAttrs_pnAccent20 = 1;
        public static int PnThemeAttrs_pnBackgroundColor = 2;
        public static int PnThemeAttrs_pnBgSuccess = 3;
        public static int PnThemeAttrs_pnBtnOnPrimary = 4;
        public static int PnThemeAttrs_pnBtnOnSecondary = 5;
        public static int PnThemeAttrs_pnBtnPrimary = 6;
        public static int PnThemeAttrs_pnBtnSecondary = 7;
        public static int PnThemeAttrs_pnDivider = 8;
        public static int PnThemeAttrs_pnDividerLight = 9;
        public static int PnThemeAttrs_pnIconPrimary = 10;
        public static int PnThemeAttrs_pnSurface1 = 11;
        public static int PnThemeAttrs_pnSurface2 = 12;
        public static int PnThemeAttrs_pnSurface3 = 13;
        public static int PnThemeAttrs_pnSurface4 = 14;
        public static int PnThemeAttrs_pnTextErrorOnPrimary = 15;
        public static int PnThemeAttrs_pnTextErrorPrimary = 16;
        public static int PnThemeAttrs_pnTextOnPrimary = 17;
        public static int PnThemeAttrs_pnTextOnSecondary = 18;
        public static int PnThemeAttrs_pnTextOnTertiary = 19;
        public static int PnThemeAttrs_pnTextPrimary = 20;
        public static int PnThemeAttrs_pnTextSecondary = 21;
        public static int PnThemeAttrs_pnTextTertiary = 22;
        public static int PnThemeAttrs_pnTextTertiaryContainer = 23;
        public static int PnThemeAttrs_pnWhite = 24;
        public static int[] PnThemeAttrs = {2130970625, 2130970626, 2130970627, 2130970628, 2130970629, 2130970630,
                2130970631, 2130970632, 2130970633, 2130970634, 2130970635, 2130970636, 2130970637, 2130970638,
                2130970639, 2130970640, 2130970641, 2130970642, 2130970643, 2130970644, 2130970645, 2130970646,
                2130970647, 2130970648, 2130970649};

        private styleable() {
        }
    }
}
