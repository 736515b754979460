/*
 * Holds a table of named int constants inside the nested ViewIds class. Every value is the base
 * 0x7f080000 plus the entry's position in a list sorted by name in character-code order, rising by
 * one per line with no gaps, so all 248 values are distinct. Other code refers to these values
 * only by name. Because each one is a static final int set from a constant, the compiler copies
 * the number into every class that uses it, so a changed value reaches those classes only once
 * they are recompiled.
 */
package id.rensalia.kidotube;

/**
 * Acts only as an outer holder: it declares no fields or methods of its own, just the nested
 * ViewIds class.
 */
public final class Resources {
    /**
     * Declared as a static nested class, so members are reached as Resources.ViewIds.NAME with no
     * outer instance. The values are distinct compile-time constants, so they can serve as case
     * labels in one switch; two equal values there would be rejected at compile time as duplicate
     * labels.
     */
    public static final class ViewIds {
        /**
         * The all-uppercase names come first because uppercase letters have lower character codes
         * than lowercase ones. These six take offsets 0 through 5, so ALT is 0x7f080000 and SYM is
         * 0x7f080005. Because the run is gapless and sorted, inserting a new name in its sorted
         * place would shift every later value up by one.
         */
        public static final int ALT = 0x7f080000;
        public static final int CTRL = 0x7f080001;
        public static final int FUNCTION = 0x7f080002;
        public static final int META = 0x7f080003;
        public static final int SHIFT = 0x7f080004;
        public static final int SYM = 0x7f080005;
        /**
         * action0 sorts ahead of action_bar because '0' (code 48) is lower than '_' (code 95). It
         * is the first lowercase entry at offset 6, right after the six uppercase names.
         */
        public static final int action0 = 0x7f080006;
        public static final int action_bar = 0x7f080007;
        public static final int action_bar_activity_content = 0x7f080008;
        public static final int action_bar_container = 0x7f080009;
        public static final int action_bar_root = 0x7f08000a;
        public static final int action_bar_spinner = 0x7f08000b;
        public static final int action_bar_subtitle = 0x7f08000c;
        public static final int action_bar_title = 0x7f08000d;
        public static final int action_container = 0x7f08000e;
        public static final int action_context_bar = 0x7f08000f;
        public static final int action_divider = 0x7f080010;
        public static final int action_image = 0x7f080011;
        public static final int action_menu_divider = 0x7f080012;
        public static final int action_menu_presenter = 0x7f080013;
        public static final int action_mode_bar = 0x7f080014;
        public static final int action_mode_bar_stub = 0x7f080015;
        public static final int action_mode_close_button = 0x7f080016;
        public static final int action_text = 0x7f080017;
        public static final int actions = 0x7f080018;
        public static final int activity_chooser_view_content = 0x7f080019;
        public static final int add = 0x7f08001a;
        public static final int alertTitle = 0x7f08001b;
        public static final int all = 0x7f08001c;
        public static final int always = 0x7f08001d;
        public static final int async = 0x7f08001e;
        public static final int auto = 0x7f08001f;
        /**
         * bannerContainer (0x7f080020) precedes bannerContent (0x7f080021) because the names first
         * differ at "conta" versus "conte", and 'a' sorts before 'e'.
         */
        public static final int bannerContainer = 0x7f080020;
        public static final int bannerContent = 0x7f080021;
        public static final int barrier = 0x7f080022;
        public static final int beginning = 0x7f080023;
        public static final int blocking = 0x7f080024;
        public static final int bottom = 0x7f080025;
        public static final int btn_about_close = 0x7f080026;
        public static final int buttonPanel = 0x7f080027;
        public static final int cancel_action = 0x7f080028;
        public static final int center = 0x7f080029;
        public static final int center_horizontal = 0x7f08002a;
        public static final int center_vertical = 0x7f08002b;
        public static final int chains = 0x7f08002c;
        public static final int checkbox = 0x7f08002d;
        public static final int chronometer = 0x7f08002e;
        public static final int clip_horizontal = 0x7f08002f;
        public static final int clip_vertical = 0x7f080030;
        public static final int collapseActionView = 0x7f080031;
        public static final int container = 0x7f080032;
        public static final int contentPanel = 0x7f080033;
        public static final int controls_root = 0x7f080034;
        public static final int coordinator = 0x7f080035;
        public static final int custom = 0x7f080036;
        public static final int customPanel = 0x7f080037;
        public static final int custom_action_left_button = 0x7f080038;
        public static final int custom_action_right_button = 0x7f080039;
        public static final int decor_content_parent = 0x7f08003a;
        public static final int default_activity_button = 0x7f08003b;
        public static final int design_bottom_sheet = 0x7f08003c;
        public static final int design_menu_item_action_area = 0x7f08003d;
        public static final int design_menu_item_action_area_stub = 0x7f08003e;
        public static final int design_menu_item_text = 0x7f08003f;
        public static final int design_navigation_view = 0x7f080040;
        public static final int dimensions = 0x7f080041;
        public static final int direct = 0x7f080042;
        public static final int disableHome = 0x7f080043;
        public static final int drop_shadow_bottom = 0x7f080044;
        public static final int drop_shadow_top = 0x7f080045;
        public static final int edit_query = 0x7f080046;
        public static final int end = 0x7f080047;
        public static final int end_padder = 0x7f080048;
        public static final int enterAlways = 0x7f080049;
        public static final int enterAlwaysCollapsed = 0x7f08004a;
        public static final int exitUntilCollapsed = 0x7f08004b;
        public static final int expand_activities_button = 0x7f08004c;
        public static final int expanded_menu = 0x7f08004d;
        public static final int extra_views_container = 0x7f08004e;
        public static final int fill = 0x7f08004f;
        public static final int fill_horizontal = 0x7f080050;
        public static final int fill_vertical = 0x7f080051;
        public static final int fixed = 0x7f080052;
        public static final int flThumbnail = 0x7f080053;
        public static final int forever = 0x7f080054;
        public static final int fragmentContainer = 0x7f080055;
        public static final int fullscreen_button = 0x7f080056;
        public static final int ghost_view = 0x7f080057;
        public static final int gone = 0x7f080058;
        public static final int home = 0x7f080059;
        public static final int homeAsUp = 0x7f08005a;
        public static final int icon = 0x7f08005b;
        public static final int icon_group = 0x7f08005c;
        public static final int ifRoom = 0x7f08005d;
        public static final int image = 0x7f08005e;
        public static final int info = 0x7f08005f;
        public static final int invisible = 0x7f080060;
        public static final int italic = 0x7f080061;
        public static final int item_touch_helper_previous_elevation = 0x7f080062;
        public static final int ivCategoryThumbnail = 0x7f080063;
        public static final int ivChannelThumbnail = 0x7f080064;
        public static final int ivPlaylistIcon = 0x7f080065;
        public static final int ivPlaylistThumbnail = 0x7f080066;
        public static final int ivVideoThumbnail = 0x7f080067;
        public static final int largeLabel = 0x7f080068;
        public static final int left = 0x7f080069;
        /**
         * line1 and line3 take adjacent values 0x7f08006a and 0x7f08006b. The numbers follow list
         * position, not the digits inside the names, and no slot is left between them.
         */
        public static final int line1 = 0x7f08006a;
        public static final int line3 = 0x7f08006b;
        public static final int listMode = 0x7f08006c;
        public static final int list_item = 0x7f08006d;
        public static final int live_video_indicator = 0x7f08006e;
        public static final int masked = 0x7f08006f;
        public static final int media_actions = 0x7f080070;
        public static final int menu_about = 0x7f080071;
        public static final int menu_button = 0x7f080072;
        public static final int menu_rate_app = 0x7f080073;
        public static final int menu_root = 0x7f080074;
        public static final int menu_send_suggestion = 0x7f080075;
        public static final int menu_share = 0x7f080076;
        public static final int message = 0x7f080077;
        public static final int middle = 0x7f080078;
        public static final int mini = 0x7f080079;
        public static final int multiply = 0x7f08007a;
        public static final int navigation_header_container = 0x7f08007b;
        public static final int never = 0x7f08007c;
        public static final int none = 0x7f08007d;
        public static final int normal = 0x7f08007e;
        public static final int notification_background = 0x7f08007f;
        public static final int notification_main_column = 0x7f080080;
        public static final int notification_main_column_container = 0x7f080081;
        public static final int packed = 0x7f080082;
        public static final int panel = 0x7f080083;
        public static final int parallax = 0x7f080084;
        /**
         * parent, parentPanel and parent_matrix sit at 0x7f080085 through 0x7f080087. The bare
         * name comes first as a prefix of the others, and 'P' (80) sorts before '_' (95).
         */
        public static final int parent = 0x7f080085;
        public static final int parentPanel = 0x7f080086;
        public static final int parent_matrix = 0x7f080087;
        public static final int pbFooterLoading = 0x7f080088;
        public static final int percent = 0x7f080089;
        public static final int pin = 0x7f08008a;
        public static final int play_pause_button = 0x7f08008b;
        public static final int progress = 0x7f08008c;
        public static final int progress_circular = 0x7f08008d;
        public static final int progress_horizontal = 0x7f08008e;
        public static final int radio = 0x7f08008f;
        public static final int recycler_view = 0x7f080090;
        public static final int right = 0x7f080091;
        public static final int right_icon = 0x7f080092;
        public static final int right_side = 0x7f080093;
        public static final int rvListPlaylist = 0x7f080094;
        public static final int rvVideoCategory = 0x7f080095;
        public static final int rvVideoChannel = 0x7f080096;
        public static final int rvVideoList = 0x7f080097;
        public static final int save_image_matrix = 0x7f080098;
        public static final int save_non_transition_alpha = 0x7f080099;
        public static final int save_scale_type = 0x7f08009a;
        public static final int screen = 0x7f08009b;
        public static final int scroll = 0x7f08009c;
        /**
         * The scroll-prefixed names show that the ordering is by character code, not by dictionary
         * order. scrollIndicatorDown and scrollIndicatorUp ('I', 73) come before scrollView ('V',
         * 86), which comes before scrollable ('a', 97). As a result, scrollable gets 0x7f0800a0,
         * after scrollView's 0x7f08009f.
         */
        public static final int scrollIndicatorDown = 0x7f08009d;
        public static final int scrollIndicatorUp = 0x7f08009e;
        public static final int scrollView = 0x7f08009f;
        public static final int scrollable = 0x7f0800a0;
        /**
         * searchView (0x7f0800a1) comes before every search_ name because 'V' (86) is lower than
         * '_' (95).
         */
        public static final int searchView = 0x7f0800a1;
        public static final int search_badge = 0x7f0800a2;
        public static final int search_bar = 0x7f0800a3;
        public static final int search_button = 0x7f0800a4;
        public static final int search_close_btn = 0x7f0800a5;
        public static final int search_edit_frame = 0x7f0800a6;
        public static final int search_go_btn = 0x7f0800a7;
        public static final int search_mag_icon = 0x7f0800a8;
        public static final int search_plate = 0x7f0800a9;
        public static final int search_src_text = 0x7f0800aa;
        public static final int search_voice_btn = 0x7f0800ab;
        public static final int seek_bar = 0x7f0800ac;
        public static final int select_dialog_listview = 0x7f0800ad;
        public static final int shape_bacground = 0x7f0800ae;
        public static final int shortcut = 0x7f0800af;
        public static final int showCustom = 0x7f0800b0;
        public static final int showHome = 0x7f0800b1;
        public static final int showTitle = 0x7f0800b2;
        public static final int smallLabel = 0x7f0800b3;
        public static final int snackbar_action = 0x7f0800b4;
        public static final int snackbar_text = 0x7f0800b5;
        public static final int snap = 0x7f0800b6;
        public static final int spacer = 0x7f0800b7;
        public static final int split_action_bar = 0x7f0800b8;
        public static final int spread = 0x7f0800b9;
        public static final int spread_inside = 0x7f0800ba;
        public static final int src_atop = 0x7f0800bb;
        public static final int src_in = 0x7f0800bc;
        public static final int src_over = 0x7f0800bd;
        public static final int srlListPlaylist = 0x7f0800be;
        public static final int srlVideoCategory = 0x7f0800bf;
        public static final int srlVideoChannel = 0x7f0800c0;
        public static final int srlVideoList = 0x7f0800c1;
        public static final int standard = 0x7f0800c2;
        public static final int start = 0x7f0800c3;
        public static final int status_bar_latest_event_content = 0x7f0800c4;
        public static final int submenuarrow = 0x7f0800c5;
        public static final int submit_area = 0x7f0800c6;
        public static final int tabMode = 0x7f0800c7;
        public static final int tabs = 0x7f0800c8;
        public static final int tag_transition_group = 0x7f0800c9;
        /**
         * text through textinput_counter run from 0x7f0800ca to 0x7f0800d0 in the order '2' (50),
         * 'S' (83), '_' (95), 'i' (105) at the first differing character.
         */
        public static final int text = 0x7f0800ca;
        public static final int text2 = 0x7f0800cb;
        public static final int textSpacerNoButtons = 0x7f0800cc;
        public static final int textSpacerNoTitle = 0x7f0800cd;
        public static final int text_about_version = 0x7f0800ce;
        public static final int text_input_password_toggle = 0x7f0800cf;
        public static final int textinput_counter = 0x7f0800d0;
        public static final int textinput_error = 0x7f0800d1;
        /**
         * time, title, titleDividerNoCustom and title_template follow one another here. title
         * comes before its two longer forms as their prefix, and 'D' (68) sorts before '_' (95).
         */
        public static final int time = 0x7f0800d2;
        public static final int title = 0x7f0800d3;
        public static final int titleDividerNoCustom = 0x7f0800d4;
        public static final int title_template = 0x7f0800d5;
        public static final int toolbar = 0x7f0800d6;
        public static final int top = 0x7f0800d7;
        public static final int topPanel = 0x7f0800d8;
        public static final int touch_outside = 0x7f0800d9;
        public static final int transition_current_scene = 0x7f0800da;
        public static final int transition_layout_save = 0x7f0800db;
        public static final int transition_position = 0x7f0800dc;
        public static final int transition_scene_layoutid_cache = 0x7f0800dd;
        public static final int transition_transform = 0x7f0800de;
        /**
         * The tv-prefixed names take ten consecutive values, 0x7f0800df to 0x7f0800e8. Within
         * them, tvVideoDetail names sort before tvVideoLecture because 'D' is lower than 'L'.
         */
        public static final int tvCategoryCount = 0x7f0800df;
        public static final int tvCategoryName = 0x7f0800e0;
        public static final int tvChannelName = 0x7f0800e1;
        public static final int tvPlaylistCount = 0x7f0800e2;
        public static final int tvPlaylistName = 0x7f0800e3;
        public static final int tvVideoDetailDescription = 0x7f0800e4;
        public static final int tvVideoDetailLecture = 0x7f0800e5;
        public static final int tvVideoDetailTitle = 0x7f0800e6;
        public static final int tvVideoLecture = 0x7f0800e7;
        public static final int tvVideoTitle = 0x7f0800e8;
        public static final int uniform = 0x7f0800e9;
        public static final int up = 0x7f0800ea;
        public static final int useLogo = 0x7f0800eb;
        /**
         * video_duration (0x7f0800ed) and the other video_ names come before view (0x7f0800ef)
         * because "vid" sorts before "vie".
         */
        public static final int video_current_time = 0x7f0800ec;
        public static final int video_duration = 0x7f0800ed;
        public static final int video_title = 0x7f0800ee;
        /**
         * view, view_offset_helper and viewpager take 0x7f0800ef to 0x7f0800f1, since '_' (95) is
         * lower than 'p' (112).
         */
        public static final int view = 0x7f0800ef;
        public static final int view_offset_helper = 0x7f0800f0;
        public static final int viewpager = 0x7f0800f1;
        public static final int visible = 0x7f0800f2;
        public static final int withText = 0x7f0800f3;
        public static final int wrap = 0x7f0800f4;
        public static final int wrap_content = 0x7f0800f5;
        public static final int youtube_button = 0x7f0800f6;
        /**
         * This is the last entry, at offset 0xf7, which is 247. Counting from offset 0 gives 248
         * constants, ending at 0x7f0800f7.
         */
        public static final int ytVideoDetailPlayer = 0x7f0800f7;
    }
}
