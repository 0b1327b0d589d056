package com.selsavio.nearme.mi;

public final class R {
    public static final class xml {
        public static final int file_paths = 0x7f040000;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f050000;
        public static final int AppTheme = 0x7f050002;
        public static final int UnityThemeSelector = 0x7f050001;
        public static final int UnityThemeSelector_Translucent = 0x7f050003;
    }
    public static final class string {
        public static final int action_settings = 0x7f070000;
        public static final int app_name = 0x7f070001;
        public static final int hello_world = 0x7f070002;
    }
    public static final class menu {
        public static final int main = 0x7f080000;
    }
    public static final class layout {
        public static final int activity_main = 0x7f030000;
        public static final int activity_splash = 0x7f030001;
        public static final int float_ad_layout = 0x7f030002;
        public static final int full_screen_video = 0x7f030003;
        public static final int interstitialad = 0x7f030004;
        public static final int list_item_layout = 0x7f030005;
        public static final int main = 0x7f030006;
        public static final int plaster_video_layout = 0x7f030007;
        public static final int splashad = 0x7f030008;
        public static final int stand_news_feed_video_list_layout = 0x7f030009;
        public static final int standard_news_feed_layout = 0x7f03000a;
        public static final int standard_news_feed_list_layout = 0x7f03000b;
        public static final int stimulate_ad_layout = 0x7f03000c;
        public static final int video_item = 0x7f03000d;
        public static final int video_layout = 0x7f03000e;
        public static final int webview_layout = 0x7f03000f;
    }
    public static final class id {
        public static final int action_settings = 0x7f090020;
        public static final int adList = 0x7f090016;
        public static final int banner = 0x7f09000d;
        public static final int cache_btn = 0x7f090002;
        public static final int container = 0x7f090001;
        public static final int container1 = 0x7f090019;
        public static final int container2 = 0x7f09001a;
        public static final int content = 0x7f090004;
        public static final int fetchAd = 0x7f090015;
        public static final int float_view = 0x7f09000e;
        public static final int full_screen = 0x7f09001d;
        public static final int horizontal_interstitial = 0x7f090008;
        public static final int horizontal_splash = 0x7f090006;
        public static final int list_news_feed = 0x7f09000a;
        public static final int list_video = 0x7f09000c;
        public static final int load = 0x7f090011;
        public static final int loadAd = 0x7f090014;
        public static final int pause = 0x7f09001e;
        public static final int plaster_video = 0x7f09000b;
        public static final int play = 0x7f09001f;
        public static final int progress = 0x7f09001c;
        public static final int show = 0x7f090010;
        public static final int showAd = 0x7f090018;
        public static final int show_btn = 0x7f090003;
        public static final int show_float_ad = 0x7f090000;
        public static final int single_news_feed = 0x7f090009;
        public static final int splash_ad_container = 0x7f090013;
        public static final int stimulate_download = 0x7f09000f;
        public static final int template_type = 0x7f090017;
        public static final int vertical_interstitial = 0x7f090007;
        public static final int vertical_splash = 0x7f090005;
        public static final int video = 0x7f09001b;
        public static final int your_content = 0x7f090012;
    }
    public static final class drawable {
        public static final int ad_close = 0x7f020000;
        public static final int ad_mark = 0x7f020001;
        public static final int ad_mark_white = 0x7f020002;
        public static final int ad_mark_white_bold = 0x7f020003;
        public static final int ad_video_play = 0x7f020004;
        public static final int app_banner = 0x7f020005;
        public static final int app_icon = 0x7f020006;
        public static final int banner_circle_close = 0x7f020007;
        public static final int banner_close = 0x7f020008;
        public static final int banner_next = 0x7f020009;
        public static final int close_mark = 0x7f02000a;
        public static final int close_v2_bg = 0x7f02000b;
        public static final int default_splash = 0x7f02000c;
        public static final int download_mark = 0x7f02000d;
        public static final int download_mark_bold = 0x7f02000e;
        public static final int float_close = 0x7f02000f;
        public static final int ic_launcher = 0x7f020010;
        public static final int install_btn_bg = 0x7f020011;
        public static final int mimo_video_full_screen = 0x7f020012;
        public static final int mimo_video_pause = 0x7f020013;
        public static final int mimo_video_play = 0x7f020014;
        public static final int mimo_video_progress = 0x7f020015;
        public static final int mimo_video_silent = 0x7f020016;
        public static final int mimo_video_sound = 0x7f020017;
        public static final int news_feed_close_bg = 0x7f020018;
        public static final int popularize_ad_icon = 0x7f020019;
        public static final int popularize_icon_bg = 0x7f02001a;
        public static final int progress = 0x7f02001b;
        public static final int push_ad_small_icon = 0x7f02001c;
        public static final int right_arrow = 0x7f02001d;
        public static final int splash_default_picture = 0x7f02001e;
        public static final int vertical_interstitial_close = 0x7f02001f;
        public static final int video_volum_close = 0x7f020020;
        public static final int video_volum_open = 0x7f020021;
        public static final int webview_back = 0x7f020022;
        public static final int webview_close = 0x7f020023;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f060000;
        public static final int activity_vertical_margin = 0x7f060001;
    }
    public static final class attr {
    }
}
