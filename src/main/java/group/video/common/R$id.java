/*
 * Gives each named view, layout, navigation or tag resource a fixed int identifier. Every value is
 * a public static final int, read directly, so there is no state, no setup and no call order. Each
 * value follows the Android resource identifier layout: the top byte 0x7f is the package, the next
 * byte 0x0a is the type, and the low 16 bits are the entry. All entries share the same 0x7f0a
 * prefix. The entries count up by one from 0x0000 in the order the names sort by character code.
 * Because each field is a constant expression, javac copies the number into every class that reads
 * it.
 */
package group.video.common;

/**
 * The class is final, so it cannot be subclassed, and it declares only static constants, so an
 * instance would hold no state. Each field is a static final int set from a literal, so it can
 * serve as a case label in a switch. Since the value is copied into callers at compile time, a
 * class compiled against an older value keeps that older number until it is compiled again.
 */
public final class R$id {
  /**
   * Entry 0: 0x7f0a0000 splits into package 0x7f, type 0x0a and entry 0x0000. Upper-case names
   * come first because the order follows character codes, and A to Z (65 to 90) come before '_'
   * (95) and a to z (97 to 122).
   */
  public static final int ALT = 0x7f0a0000;

  public static final int BOTTOM_END = 0x7f0a0001;

  public static final int BOTTOM_START = 0x7f0a0002;

  /**
   * These names sort after BOTTOM_START (0x7f0a0002) even though both start with 'B'. At the
   * second character, 'O' (79) comes before 'a' (97), so BaseQuickAdapter_databinding_support
   * takes entry 0x0003.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f0a0003;

  public static final int BaseQuickAdapter_dragging_support = 0x7f0a0004;

  public static final int BaseQuickAdapter_swiping_support = 0x7f0a0005;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f0a0006;

  /**
   * Java names are case-sensitive, so CONTENT (0x7f0a0007) and content (0x7f0a0126) are separate
   * constants with different values. Using one where the other is meant points at a different
   * resource without any compile error.
   */
  public static final int CONTENT = 0x7f0a0007;

  public static final int CTRL = 0x7f0a0008;

  /**
   * DOWN (0x7f0a0009) is not related to actionDown (0x7f0a004d) or dragDown (0x7f0a0168). Each
   * name has its own value, and only exact int equality identifies a resource.
   */
  public static final int DOWN = 0x7f0a0009;

  public static final int EMPTY = 0x7f0a000a;

  public static final int ERROR = 0x7f0a000b;

  /**
   * FILL (0x7f0a000c) and fill (0x7f0a01f0) differ only in case, yet their values are far apart.
   * The upper-case names all sit in the first 26 entries, ahead of every name that starts with '_'
   * or a lower-case letter.
   */
  public static final int FILL = 0x7f0a000c;

  public static final int FILL_AND_STROKE = 0x7f0a000d;

  public static final int FUNCTION = 0x7f0a000e;

  public static final int LOADING = 0x7f0a000f;

  public static final int META = 0x7f0a0010;

  public static final int NO_DEBUG = 0x7f0a0011;

  public static final int SHIFT = 0x7f0a0012;

  public static final int SHOW_ALL = 0x7f0a0013;

  public static final int SHOW_PATH = 0x7f0a0014;

  public static final int SHOW_PROGRESS = 0x7f0a0015;

  public static final int STROKE = 0x7f0a0016;

  public static final int SYM = 0x7f0a0017;

  public static final int TOP_END = 0x7f0a0018;

  public static final int TOP_START = 0x7f0a0019;

  /**
   * UP is 0x7f0a001a, the last upper-case entry. The lower-case up further down is 0x7f0a050b, so
   * comparing a value against the wrong one of the two always fails.
   */
  public static final int UP = 0x7f0a001a;

  /**
   * A leading '_' (95) sorts after every upper-case letter and before every lower-case one. That
   * places the two underscore names at entries 0x001b and 0x001c, between UP and
   * about_environment.
   */
  public static final int _book_item_2_guideline = 0x7f0a001b;

  public static final int _book_item_4_guideline = 0x7f0a001c;

  /**
   * A name that is a prefix of a longer one sorts first. So about_environment (0x7f0a001d) comes
   * before about_environment1 (0x7f0a001e), about_environment2 (0x7f0a001f) and about_environment3
   * (0x7f0a0020).
   */
  public static final int about_environment = 0x7f0a001d;

  public static final int about_environment1 = 0x7f0a001e;

  public static final int about_environment2 = 0x7f0a001f;

  public static final int about_environment3 = 0x7f0a0020;

  public static final int about_privacy = 0x7f0a0021;

  public static final int about_terms = 0x7f0a0022;

  public static final int accelerate = 0x7f0a0023;

  public static final int accessibility_action_clickable_span = 0x7f0a0024;

  /**
   * The numbered accessibility_custom_action names follow string order, not numeric order. After
   * _0 (0x7f0a0025) and _1 (0x7f0a0026) come _10 to _19 (0x7f0a0027 to 0x7f0a0030), and only then
   * _2 (0x7f0a0031).
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0025;

  public static final int accessibility_custom_action_1 = 0x7f0a0026;

  public static final int accessibility_custom_action_10 = 0x7f0a0027;

  public static final int accessibility_custom_action_11 = 0x7f0a0028;

  public static final int accessibility_custom_action_12 = 0x7f0a0029;

  public static final int accessibility_custom_action_13 = 0x7f0a002a;

  public static final int accessibility_custom_action_14 = 0x7f0a002b;

  public static final int accessibility_custom_action_15 = 0x7f0a002c;

  public static final int accessibility_custom_action_16 = 0x7f0a002d;

  public static final int accessibility_custom_action_17 = 0x7f0a002e;

  public static final int accessibility_custom_action_18 = 0x7f0a002f;

  public static final int accessibility_custom_action_19 = 0x7f0a0030;

  /**
   * Action 2 is 0x7f0a0031, not 0x7f0a0027. Adding n to the value of _0 does not reach action n:
   * 0x7f0a0025 + 2 gives 0x7f0a0027, which is _10. Any lookup by number has to go through the
   * named fields.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a0031;

  public static final int accessibility_custom_action_20 = 0x7f0a0032;

  public static final int accessibility_custom_action_21 = 0x7f0a0033;

  public static final int accessibility_custom_action_22 = 0x7f0a0034;

  public static final int accessibility_custom_action_23 = 0x7f0a0035;

  public static final int accessibility_custom_action_24 = 0x7f0a0036;

  public static final int accessibility_custom_action_25 = 0x7f0a0037;

  public static final int accessibility_custom_action_26 = 0x7f0a0038;

  public static final int accessibility_custom_action_27 = 0x7f0a0039;

  public static final int accessibility_custom_action_28 = 0x7f0a003a;

  public static final int accessibility_custom_action_29 = 0x7f0a003b;

  public static final int accessibility_custom_action_3 = 0x7f0a003c;

  public static final int accessibility_custom_action_30 = 0x7f0a003d;

  public static final int accessibility_custom_action_31 = 0x7f0a003e;

  public static final int accessibility_custom_action_4 = 0x7f0a003f;

  public static final int accessibility_custom_action_5 = 0x7f0a0040;

  public static final int accessibility_custom_action_6 = 0x7f0a0041;

  public static final int accessibility_custom_action_7 = 0x7f0a0042;

  public static final int accessibility_custom_action_8 = 0x7f0a0043;

  public static final int accessibility_custom_action_9 = 0x7f0a0044;

  /**
   * accountSettingFragment (0x7f0a0045) comes before account_center_header_avatar (0x7f0a0046). At
   * the eighth character, 'S' (83) sorts before '_' (95), so camel-case names come ahead of
   * underscore names that share their prefix.
   */
  public static final int accountSettingFragment = 0x7f0a0045;

  public static final int account_center_header_avatar = 0x7f0a0046;

  public static final int account_center_header_avatar_view = 0x7f0a0047;

  public static final int account_center_header_id = 0x7f0a0048;

  public static final int account_center_header_nick = 0x7f0a0049;

  public static final int account_center_out = 0x7f0a004a;

  public static final int account_settings = 0x7f0a004b;

  /**
   * action0, actionDown, actionDownUp and actionUp (0x7f0a004c to 0x7f0a004f) all come before
   * action_bar (0x7f0a0050). The reason is that '0' (48), 'D' (68) and 'U' (85) all sort below '_'
   * (95).
   */
  public static final int action0 = 0x7f0a004c;

  public static final int actionDown = 0x7f0a004d;

  public static final int actionDownUp = 0x7f0a004e;

  public static final int actionUp = 0x7f0a004f;

  /**
   * The action_ names run from 0x7f0a0050 to 0x7f0a0077 as one block. Within the block the order
   * is by the text after the prefix, for example action_bar, action_bar_activity_content,
   * action_bar_container.
   */
  public static final int action_bar = 0x7f0a0050;

  public static final int action_bar_activity_content = 0x7f0a0051;

  public static final int action_bar_container = 0x7f0a0052;

  public static final int action_bar_root = 0x7f0a0053;

  public static final int action_bar_spinner = 0x7f0a0054;

  public static final int action_bar_subtitle = 0x7f0a0055;

  public static final int action_bar_title = 0x7f0a0056;

  public static final int action_container = 0x7f0a0057;

  public static final int action_context_bar = 0x7f0a0058;

  public static final int action_divider = 0x7f0a0059;

  /**
   * Within action_exchangeFragment_to_* the two targets are told apart only from the character
   * after "to_". 'a' in accountSettingFragment sorts before 'p' in paymentDialogFragment, which
   * gives 0x7f0a005a and 0x7f0a005b.
   */
  public static final int action_exchangeFragment_to_accountSettingFragment = 0x7f0a005a;

  public static final int action_exchangeFragment_to_paymentDialogFragment = 0x7f0a005b;

  public static final int action_feedBackDetailFragment_to_submitFeedBackFragment = 0x7f0a005c;

  public static final int action_helpCenterScreen_to_userFeedBackFragment = 0x7f0a005d;

  public static final int action_image = 0x7f0a005e;

  public static final int action_mainScreen_to_helpCenterScreen = 0x7f0a005f;

  public static final int action_mainScreen_to_historyScreen = 0x7f0a0060;

  public static final int action_mainScreen_to_homeMoreFragment = 0x7f0a0061;

  public static final int action_mainScreen_to_notificationFragment = 0x7f0a0062;

  public static final int action_mainScreen_to_profileFragment = 0x7f0a0063;

  public static final int action_mainScreen_to_walletFragment = 0x7f0a0064;

  public static final int action_menu_divider = 0x7f0a0065;

  public static final int action_menu_presenter = 0x7f0a0066;

  public static final int action_mode_bar = 0x7f0a0067;

  public static final int action_mode_bar_stub = 0x7f0a0068;

  public static final int action_mode_close_button = 0x7f0a0069;

  public static final int action_privacyAgreementScreen_to_mainScreen = 0x7f0a006a;

  public static final int action_splashRecommendScreen_to_videoPlayerScreen = 0x7f0a006b;

  public static final int action_subscribeRecordFragment_to_chapterSubscribeFragment = 0x7f0a006c;

  public static final int action_text = 0x7f0a006d;

  /**
   * The action_to_* names (0x7f0a006e to 0x7f0a0072) sort after action_text (0x7f0a006d), since
   * "te" comes before "to". They sit between names with other prefixes, so no fixed offset leads
   * from one action_to_ value to the next block.
   */
  public static final int action_to_exchangeFragment = 0x7f0a006e;

  public static final int action_to_loginScreen = 0x7f0a006f;

  public static final int action_to_paymentScreen = 0x7f0a0070;

  public static final int action_to_videoPlayerScreen = 0x7f0a0071;

  public static final int action_to_webScreen = 0x7f0a0072;

  public static final int action_userFeedBackFragment_to_feedBackDetailFragment = 0x7f0a0073;

  public static final int action_userFeedBackFragment_to_submitFeedBackFragment = 0x7f0a0074;

  public static final int action_walletFragment_to_paymentLogFragment = 0x7f0a0075;

  public static final int action_walletFragment_to_premiumListFragment = 0x7f0a0076;

  public static final int action_walletFragment_to_subscribeRecordFragment = 0x7f0a0077;

  public static final int actions = 0x7f0a0078;

  public static final int activity_chooser_view_content = 0x7f0a0079;

  public static final int ad_close = 0x7f0a007a;

  public static final int ad_container = 0x7f0a007b;

  public static final int ad_container_root = 0x7f0a007c;

  public static final int ad_id = 0x7f0a007d;

  /**
   * add (0x7f0a007e) is a prefix of add_lib, so it comes first. add_lib (0x7f0a007f) in turn comes
   * before add_lib_ll (0x7f0a0080) and add_lib_tv (0x7f0a0081). add_on_icon (0x7f0a0082) follows
   * them all because 'o' sorts after 'l'.
   */
  public static final int add = 0x7f0a007e;

  public static final int add_lib = 0x7f0a007f;

  public static final int add_lib_ll = 0x7f0a0080;

  public static final int add_lib_tv = 0x7f0a0081;

  public static final int add_on_icon = 0x7f0a0082;

  public static final int adjust_height = 0x7f0a0083;

  public static final int adjust_width = 0x7f0a0084;

  public static final int alertTitle = 0x7f0a0085;

  public static final int aligned = 0x7f0a0086;

  public static final int all = 0x7f0a0087;

  public static final int allFields = 0x7f0a0088;

  public static final int allStates = 0x7f0a0089;

  /**
   * always is 0x7f0a008a, separate from display_always (0x7f0a0165) and enterAlways (0x7f0a017d).
   * Names that share a word do not share or neighbour values unless their full text sorts
   * together.
   */
  public static final int always = 0x7f0a008a;

  public static final int androidx_compose_ui_view_composition_context = 0x7f0a008b;

  public static final int androidx_window_activity_scope = 0x7f0a008c;

  public static final int animateToEnd = 0x7f0a008d;

  public static final int animateToStart = 0x7f0a008e;

  public static final int antiClockwise = 0x7f0a008f;

  public static final int anticipate = 0x7f0a0090;

  public static final int appbar = 0x7f0a0091;

  public static final int appbar_layout = 0x7f0a0092;

  public static final int apple_name = 0x7f0a0093;

  public static final int apple_switch = 0x7f0a0094;

  public static final int apple_title = 0x7f0a0095;

  public static final int arc = 0x7f0a0096;

  public static final int asConfigured = 0x7f0a0097;

  public static final int async = 0x7f0a0098;

  public static final int auto = 0x7f0a0099;

  public static final int autoComplete = 0x7f0a009a;

  public static final int autoCompleteToEnd = 0x7f0a009b;

  public static final int autoCompleteToStart = 0x7f0a009c;

  public static final int automatic = 0x7f0a009d;

  public static final int back = 0x7f0a009e;

  public static final int back_top_bg = 0x7f0a009f;

  public static final int background_style_default = 0x7f0a00a0;

  public static final int background_style_ripple = 0x7f0a00a1;

  public static final int background_style_static = 0x7f0a00a2;

  public static final int banner_cover = 0x7f0a00a3;

  public static final int banner_name = 0x7f0a00a4;

  public static final int barrier = 0x7f0a00a5;

  public static final int baseline = 0x7f0a00a6;

  public static final int beginOnFirstDraw = 0x7f0a00a7;

  public static final int beginning = 0x7f0a00a8;

  public static final int bestChoice = 0x7f0a00a9;

  public static final int bg_cover = 0x7f0a00aa;

  public static final int bg_image = 0x7f0a00ab;

  public static final int bg_login_method = 0x7f0a00ac;

  public static final int bind_email = 0x7f0a00ad;

  public static final int blocking = 0x7f0a00ae;

  public static final int book_cover = 0x7f0a00af;

  public static final int book_item_cover = 0x7f0a00b0;

  public static final int book_name = 0x7f0a00b1;

  public static final int book_tag = 0x7f0a00b2;

  public static final int bottom = 0x7f0a00b3;

  public static final int bottom_navigation_bar_container = 0x7f0a00b4;

  public static final int bottom_navigation_bar_item_container = 0x7f0a00b5;

  public static final int bottom_navigation_bar_overLay = 0x7f0a00b6;

  public static final int bottom_to_top = 0x7f0a00b7;

  public static final int bounce = 0x7f0a00b8;

  public static final int bounceBoth = 0x7f0a00b9;

  public static final int bounceEnd = 0x7f0a00ba;

  public static final int bounceStart = 0x7f0a00bb;

  public static final int box_count = 0x7f0a00bc;

  public static final int browser_actions_header_text = 0x7f0a00bd;

  public static final int browser_actions_menu_item_icon = 0x7f0a00be;

  public static final int browser_actions_menu_item_text = 0x7f0a00bf;

  public static final int browser_actions_menu_items = 0x7f0a00c0;

  public static final int browser_actions_menu_view = 0x7f0a00c1;

  public static final int btn_add_library = 0x7f0a00c2;

  public static final int btn_cancel = 0x7f0a00c3;

  public static final int btn_close = 0x7f0a00c4;

  public static final int btn_confirm = 0x7f0a00c5;

  public static final int btn_dedicated_premium = 0x7f0a00c6;

  public static final int btn_delete = 0x7f0a00c7;

  public static final int btn_fb = 0x7f0a00c8;

  public static final int btn_others = 0x7f0a00c9;

  public static final int btn_top_up = 0x7f0a00ca;

  public static final int button = 0x7f0a00cb;

  public static final int buttonPanel = 0x7f0a00cc;

  public static final int cache_measures = 0x7f0a00cd;

  public static final int callMeasure = 0x7f0a00ce;

  public static final int cancel_action = 0x7f0a00cf;

  public static final int cancel_button = 0x7f0a00d0;

  /**
   * card is 0x7f0a00d1 and card1 to card6 run 0x7f0a00d2 to 0x7f0a00d7 in suffix order, since none
   * of the suffixes reaches two digits. cardView (0x7f0a00d8) comes after them because 'V' (86)
   * sorts above the digits (48 to 57).
   */
  public static final int card = 0x7f0a00d1;

  public static final int card1 = 0x7f0a00d2;

  public static final int card2 = 0x7f0a00d3;

  public static final int card3 = 0x7f0a00d4;

  public static final int card4 = 0x7f0a00d5;

  public static final int card5 = 0x7f0a00d6;

  public static final int card6 = 0x7f0a00d7;

  public static final int cardView = 0x7f0a00d8;

  public static final int carryVelocity = 0x7f0a00d9;

  public static final int catalog_page_list = 0x7f0a00da;

  public static final int catalog_title = 0x7f0a00db;

  public static final int catalog_top_list = 0x7f0a00dc;

  public static final int center = 0x7f0a00dd;

  public static final int centerCrop = 0x7f0a00de;

  public static final int centerInside = 0x7f0a00df;

  public static final int center_horizontal = 0x7f0a00e0;

  public static final int center_vertical = 0x7f0a00e1;

  public static final int chain = 0x7f0a00e2;

  public static final int chain2 = 0x7f0a00e3;

  public static final int chains = 0x7f0a00e4;

  public static final int channel_cover = 0x7f0a00e5;

  public static final int channel_name = 0x7f0a00e6;

  public static final int chapterSubscribeFragment = 0x7f0a00e7;

  public static final int chapter_cover = 0x7f0a00e8;

  public static final int chapter_line = 0x7f0a00e9;

  public static final int chapter_loading = 0x7f0a00ea;

  public static final int chapter_selected = 0x7f0a00eb;

  public static final int check_in_success_premium = 0x7f0a00ec;

  public static final int checkbox = 0x7f0a00ed;

  public static final int checked = 0x7f0a00ee;

  public static final int checkin_button = 0x7f0a00ef;

  public static final int checkin_item_container = 0x7f0a00f0;

  public static final int checkin_item_days = 0x7f0a00f1;

  public static final int checkin_item_image = 0x7f0a00f2;

  public static final int checkin_item_reward_value = 0x7f0a00f3;

  public static final int checkin_result_background = 0x7f0a00f4;

  public static final int checkin_success_button = 0x7f0a00f5;

  /**
   * chip (0x7f0a00f6), then chip1 to chip3 (0x7f0a00f7 to 0x7f0a00f9), then chip_group
   * (0x7f0a00fa). '_' (95) sorts after the digits, so the group name follows the numbered ones.
   */
  public static final int chip = 0x7f0a00f6;

  public static final int chip1 = 0x7f0a00f7;

  public static final int chip2 = 0x7f0a00f8;

  public static final int chip3 = 0x7f0a00f9;

  public static final int chip_group = 0x7f0a00fa;

  public static final int chronometer = 0x7f0a00fb;

  public static final int circle_center = 0x7f0a00fc;

  public static final int cl_1 = 0x7f0a00fd;

  public static final int cl_comment = 0x7f0a00fe;

  public static final int cl_container = 0x7f0a00ff;

  /**
   * cl_content is 0x7f0a0100, one above cl_container at 0x7f0a00ff. The carry goes into the second
   * byte of the 16-bit entry field, so the 0x0a type byte stays the same.
   */
  public static final int cl_content = 0x7f0a0100;

  public static final int cl_follow = 0x7f0a0101;

  public static final int cl_head = 0x7f0a0102;

  public static final int cl_reading_preference = 0x7f0a0103;

  public static final int cl_sign_in = 0x7f0a0104;

  public static final int cl_system = 0x7f0a0105;

  public static final int cl_writer = 0x7f0a0106;

  public static final int clear_text = 0x7f0a0107;

  public static final int clickRecharge = 0x7f0a0108;

  public static final int clickWallet = 0x7f0a0109;

  public static final int clip_horizontal = 0x7f0a010a;

  public static final int clip_vertical = 0x7f0a010b;

  public static final int clockwise = 0x7f0a010c;

  public static final int close = 0x7f0a010d;

  public static final int closest = 0x7f0a010e;

  public static final int coin_desc = 0x7f0a010f;

  public static final int collapseActionView = 0x7f0a0110;

  public static final int collapsing_toolbar_layout = 0x7f0a0111;

  public static final int column = 0x7f0a0112;

  public static final int column_reverse = 0x7f0a0113;

  public static final int com_facebook_body_frame = 0x7f0a0114;

  public static final int com_facebook_button_xout = 0x7f0a0115;

  public static final int com_facebook_device_auth_instructions = 0x7f0a0116;

  public static final int com_facebook_fragment_container = 0x7f0a0117;

  public static final int com_facebook_login_fragment_progress_bar = 0x7f0a0118;

  public static final int com_facebook_smart_instructions_0 = 0x7f0a0119;

  public static final int com_facebook_smart_instructions_or = 0x7f0a011a;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0a011b;

  public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0a011c;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0a011d;

  public static final int completedFields = 0x7f0a011e;

  public static final int compose_view_saveable_id_tag = 0x7f0a011f;

  public static final int compress = 0x7f0a0120;

  public static final int confirm_button = 0x7f0a0121;

  public static final int confirmation_code = 0x7f0a0122;

  public static final int constraint = 0x7f0a0123;

  public static final int consume_window_insets_tag = 0x7f0a0124;

  public static final int container = 0x7f0a0125;

  /**
   * content is 0x7f0a0126, next to contentPanel (0x7f0a0127). It is not next to the upper-case
   * CONTENT (0x7f0a0007).
   */
  public static final int content = 0x7f0a0126;

  public static final int contentPanel = 0x7f0a0127;

  public static final int contiguous = 0x7f0a0128;

  public static final int continue_read = 0x7f0a0129;

  public static final int continue_read_btn = 0x7f0a012a;

  public static final int continuousVelocity = 0x7f0a012b;

  public static final int controls_shadow = 0x7f0a012c;

  public static final int controls_wrapper = 0x7f0a012d;

  public static final int coordinator = 0x7f0a012e;

  public static final int cos = 0x7f0a012f;

  public static final int counterclockwise = 0x7f0a0130;

  public static final int currentField = 0x7f0a0131;

  public static final int currentState = 0x7f0a0132;

  public static final int custom = 0x7f0a0133;

  public static final int customPanel = 0x7f0a0134;

  public static final int cut = 0x7f0a0135;

  public static final int dark = 0x7f0a0136;

  public static final int date_picker_actions = 0x7f0a0137;

  public static final int decelerate = 0x7f0a0138;

  public static final int decelerateAndComplete = 0x7f0a0139;

  public static final int decor_content_parent = 0x7f0a013a;

  public static final int dedicated_group = 0x7f0a013b;

  public static final int default_activity_button = 0x7f0a013c;

  public static final int deltaRelative = 0x7f0a013d;

  public static final int dependency_ordering = 0x7f0a013e;

  public static final int des = 0x7f0a013f;

  public static final int desc = 0x7f0a0140;

  public static final int design_bottom_sheet = 0x7f0a0141;

  public static final int design_menu_item_action_area = 0x7f0a0142;

  public static final int design_menu_item_action_area_stub = 0x7f0a0143;

  public static final int design_menu_item_text = 0x7f0a0144;

  public static final int design_navigation_view = 0x7f0a0145;

  public static final int dfn_progress_fragment = 0x7f0a0146;

  public static final int dialog_action_cancel = 0x7f0a0147;

  public static final int dialog_action_check = 0x7f0a0148;

  public static final int dialog_button = 0x7f0a0149;

  public static final int dialog_content = 0x7f0a014a;

  public static final int dialog_frame = 0x7f0a014b;

  public static final int dialog_hint_time_group = 0x7f0a014c;

  public static final int dialog_item_book_category = 0x7f0a014d;

  public static final int dialog_item_book_cover = 0x7f0a014e;

  public static final int dialog_item_book_image = 0x7f0a014f;

  public static final int dialog_item_book_name = 0x7f0a0150;

  public static final int dialog_left_btn = 0x7f0a0151;

  public static final int dialog_loading_progress = 0x7f0a0152;

  public static final int dialog_loading_text = 0x7f0a0153;

  public static final int dialog_popup_act_cover = 0x7f0a0154;

  public static final int dialog_right_btn = 0x7f0a0155;

  public static final int dialog_title = 0x7f0a0156;

  public static final int dialog_type4_img = 0x7f0a0157;

  public static final int dialog_type4_list = 0x7f0a0158;

  public static final int dialog_welfare_group = 0x7f0a0159;

  public static final int dimensions = 0x7f0a015a;

  public static final int dir_bottom_left = 0x7f0a015b;

  public static final int dir_bottom_right = 0x7f0a015c;

  public static final int dir_top_left = 0x7f0a015d;

  public static final int dir_top_right = 0x7f0a015e;

  public static final int direct = 0x7f0a015f;

  public static final int disableHome = 0x7f0a0160;

  public static final int disableIntraAutoTransition = 0x7f0a0161;

  public static final int disablePostScroll = 0x7f0a0162;

  public static final int disableScroll = 0x7f0a0163;

  public static final int disjoint = 0x7f0a0164;

  public static final int display_always = 0x7f0a0165;

  public static final int dragAnticlockwise = 0x7f0a0166;

  public static final int dragClockwise = 0x7f0a0167;

  public static final int dragDown = 0x7f0a0168;

  public static final int dragEnd = 0x7f0a0169;

  public static final int dragLeft = 0x7f0a016a;

  public static final int dragRight = 0x7f0a016b;

  public static final int dragStart = 0x7f0a016c;

  public static final int dragUp = 0x7f0a016d;

  public static final int dropdown_editable = 0x7f0a016e;

  public static final int dropdown_menu = 0x7f0a016f;

  public static final int dropdown_noneditable = 0x7f0a0170;

  public static final int easeIn = 0x7f0a0171;

  public static final int easeInOut = 0x7f0a0172;

  public static final int easeOut = 0x7f0a0173;

  public static final int east = 0x7f0a0174;

  public static final int edit_query = 0x7f0a0175;

  public static final int edittext_dropdown_editable = 0x7f0a0176;

  public static final int edittext_dropdown_noneditable = 0x7f0a0177;

  public static final int elastic = 0x7f0a0178;

  public static final int email_name = 0x7f0a0179;

  public static final int end = 0x7f0a017a;

  public static final int endToStart = 0x7f0a017b;

  public static final int end_padder = 0x7f0a017c;

  public static final int enterAlways = 0x7f0a017d;

  public static final int enterAlwaysCollapsed = 0x7f0a017e;

  public static final int epoxy_model_group_child_container = 0x7f0a017f;

  public static final int epoxy_recycler_view_child_initial_size_id = 0x7f0a0180;

  public static final int epoxy_saved_view_style = 0x7f0a0181;

  public static final int epoxy_touch_helper_selection_status = 0x7f0a0182;

  public static final int epoxy_viewbinding = 0x7f0a0183;

  public static final int epoxy_visibility_tracker = 0x7f0a0184;

  public static final int exchangeFragment = 0x7f0a0185;

  public static final int exchangeTopView = 0x7f0a0186;

  public static final int exchange_list = 0x7f0a0187;

  public static final int exchange_recommend_title = 0x7f0a0188;

  public static final int exitUntilCollapsed = 0x7f0a0189;

  public static final int exit_cancel = 0x7f0a018a;

  public static final int exit_display = 0x7f0a018b;

  public static final int exit_hint_group = 0x7f0a018c;

  public static final int exit_ok = 0x7f0a018d;

  public static final int exo_ad_overlay = 0x7f0a018e;

  public static final int exo_artwork = 0x7f0a018f;

  public static final int exo_audio_track = 0x7f0a0190;

  public static final int exo_basic_controls = 0x7f0a0191;

  public static final int exo_bottom_bar = 0x7f0a0192;

  public static final int exo_buffering = 0x7f0a0193;

  public static final int exo_center_controls = 0x7f0a0194;

  public static final int exo_check = 0x7f0a0195;

  public static final int exo_content_frame = 0x7f0a0196;

  public static final int exo_controller = 0x7f0a0197;

  public static final int exo_controller_placeholder = 0x7f0a0198;

  public static final int exo_controls_background = 0x7f0a0199;

  public static final int exo_duration = 0x7f0a019a;

  public static final int exo_error_message = 0x7f0a019b;

  public static final int exo_extra_controls = 0x7f0a019c;

  public static final int exo_extra_controls_scroll_view = 0x7f0a019d;

  public static final int exo_ffwd = 0x7f0a019e;

  public static final int exo_ffwd_with_amount = 0x7f0a019f;

  public static final int exo_fullscreen = 0x7f0a01a0;

  public static final int exo_icon = 0x7f0a01a1;

  public static final int exo_main_text = 0x7f0a01a2;

  public static final int exo_minimal_controls = 0x7f0a01a3;

  public static final int exo_minimal_fullscreen = 0x7f0a01a4;

  public static final int exo_next = 0x7f0a01a5;

  public static final int exo_overflow_hide = 0x7f0a01a6;

  public static final int exo_overflow_show = 0x7f0a01a7;

  public static final int exo_overlay = 0x7f0a01a8;

  public static final int exo_pause = 0x7f0a01a9;

  public static final int exo_play = 0x7f0a01aa;

  public static final int exo_play_pause = 0x7f0a01ab;

  public static final int exo_playback_speed = 0x7f0a01ac;

  public static final int exo_player = 0x7f0a01ad;

  public static final int exo_position = 0x7f0a01ae;

  public static final int exo_prev = 0x7f0a01af;

  public static final int exo_progress = 0x7f0a01b0;

  public static final int exo_progress_placeholder = 0x7f0a01b1;

  public static final int exo_repeat_toggle = 0x7f0a01b2;

  public static final int exo_rew = 0x7f0a01b3;

  public static final int exo_rew_with_amount = 0x7f0a01b4;

  public static final int exo_settings = 0x7f0a01b5;

  public static final int exo_settings_listview = 0x7f0a01b6;

  public static final int exo_shuffle = 0x7f0a01b7;

  public static final int exo_shutter = 0x7f0a01b8;

  public static final int exo_sub_text = 0x7f0a01b9;

  public static final int exo_subtitle = 0x7f0a01ba;

  public static final int exo_subtitles = 0x7f0a01bb;

  public static final int exo_text = 0x7f0a01bc;

  public static final int exo_time = 0x7f0a01bd;

  public static final int exo_track_selection_view = 0x7f0a01be;

  public static final int exo_vr = 0x7f0a01bf;

  public static final int expand_activities_button = 0x7f0a01c0;

  public static final int expanded_menu = 0x7f0a01c1;

  public static final int externalWebFragment = 0x7f0a01c2;

  public static final int external_menu_list = 0x7f0a01c3;

  public static final int external_view = 0x7f0a01c4;

  public static final int facebook_name = 0x7f0a01c5;

  public static final int facebook_switch = 0x7f0a01c6;

  public static final int facebook_title = 0x7f0a01c7;

  public static final int fade = 0x7f0a01c8;

  public static final int featured_title_ranking = 0x7f0a01c9;

  public static final int feedBackDetailFragment = 0x7f0a01ca;

  public static final int feed_back_addimage_title = 0x7f0a01cb;

  public static final int feed_back_edit_count = 0x7f0a01cc;

  public static final int feed_back_edit_input = 0x7f0a01cd;

  public static final int feed_back_submit = 0x7f0a01ce;

  public static final int feed_detail_list = 0x7f0a01cf;

  public static final int feed_detail_refresh = 0x7f0a01d0;

  public static final int feed_detail_status = 0x7f0a01d1;

  public static final int feed_header_text = 0x7f0a01d2;

  public static final int feed_reply_submit = 0x7f0a01d3;

  public static final int feedback_action = 0x7f0a01d4;

  public static final int feedback_action_mine = 0x7f0a01d5;

  public static final int feedback_detail_content = 0x7f0a01d6;

  public static final int feedback_detail_header_line = 0x7f0a01d7;

  /**
   * feedback_detail_image_1 to _4 are consecutive (0x7f0a01d8 to 0x7f0a01db), and
   * feedback_detail_image_group (0x7f0a01dc) follows them since digits sort before 'g'. The same
   * pattern holds for the feedback_reply_image_ and feedback_reply_user_image_ sets. Counting from
   * _1 only works here because no suffix has two digits.
   */
  public static final int feedback_detail_image_1 = 0x7f0a01d8;

  public static final int feedback_detail_image_2 = 0x7f0a01d9;

  public static final int feedback_detail_image_3 = 0x7f0a01da;

  public static final int feedback_detail_image_4 = 0x7f0a01db;

  public static final int feedback_detail_image_group = 0x7f0a01dc;

  public static final int feedback_detail_time = 0x7f0a01dd;

  public static final int feedback_detail_type = 0x7f0a01de;

  public static final int feedback_reply_content = 0x7f0a01df;

  public static final int feedback_reply_image_1 = 0x7f0a01e0;

  public static final int feedback_reply_image_2 = 0x7f0a01e1;

  public static final int feedback_reply_image_3 = 0x7f0a01e2;

  public static final int feedback_reply_image_4 = 0x7f0a01e3;

  public static final int feedback_reply_image_group = 0x7f0a01e4;

  public static final int feedback_reply_time = 0x7f0a01e5;

  public static final int feedback_reply_title = 0x7f0a01e6;

  public static final int feedback_reply_user_avatar = 0x7f0a01e7;

  public static final int feedback_reply_user_content = 0x7f0a01e8;

  public static final int feedback_reply_user_image_1 = 0x7f0a01e9;

  public static final int feedback_reply_user_image_2 = 0x7f0a01ea;

  public static final int feedback_reply_user_image_3 = 0x7f0a01eb;

  public static final int feedback_reply_user_image_4 = 0x7f0a01ec;

  public static final int feedback_reply_user_image_group = 0x7f0a01ed;

  public static final int feedback_reply_user_nick = 0x7f0a01ee;

  public static final int feedback_reply_user_time = 0x7f0a01ef;

  /**
   * fill (0x7f0a01f0) is a prefix of fill_horizontal (0x7f0a01f1) and fill_vertical (0x7f0a01f2),
   * so it comes first. filled (0x7f0a01f3) comes after the underscore forms because 'e' (101)
   * sorts above '_' (95).
   */
  public static final int fill = 0x7f0a01f0;

  public static final int fill_horizontal = 0x7f0a01f1;

  public static final int fill_vertical = 0x7f0a01f2;

  public static final int filled = 0x7f0a01f3;

  public static final int fit = 0x7f0a01f4;

  public static final int fitCenter = 0x7f0a01f5;

  public static final int fitEnd = 0x7f0a01f6;

  public static final int fitStart = 0x7f0a01f7;

  public static final int fitToContents = 0x7f0a01f8;

  public static final int fitXY = 0x7f0a01f9;

  public static final int fixed = 0x7f0a01fa;

  public static final int fixed_bottom_navigation_badge = 0x7f0a01fb;

  public static final int fixed_bottom_navigation_container = 0x7f0a01fc;

  public static final int fixed_bottom_navigation_icon = 0x7f0a01fd;

  public static final int fixed_bottom_navigation_icon_container = 0x7f0a01fe;

  public static final int fixed_bottom_navigation_title = 0x7f0a01ff;

  public static final int fixed_height = 0x7f0a0200;

  public static final int fixed_width = 0x7f0a0201;

  public static final int fl_loading_purchase = 0x7f0a0202;

  public static final int fl_shadow_mask = 0x7f0a0203;

  public static final int flex_end = 0x7f0a0204;

  public static final int flex_start = 0x7f0a0205;

  public static final int flip = 0x7f0a0206;

  public static final int float_close = 0x7f0a0207;

  public static final int float_history = 0x7f0a0208;

  public static final int floating = 0x7f0a0209;

  public static final int forever = 0x7f0a020a;

  public static final int forward = 0x7f0a020b;

  public static final int forward_top_bg = 0x7f0a020c;

  public static final int fragment_container_view_tag = 0x7f0a020d;

  public static final int frost = 0x7f0a020e;

  public static final int fullscreen_header = 0x7f0a020f;

  public static final int ghost_view = 0x7f0a0210;

  public static final int ghost_view_holder = 0x7f0a0211;

  public static final int glide_custom_view_target_tag = 0x7f0a0212;

  public static final int gone = 0x7f0a0213;

  public static final int google_name = 0x7f0a0214;

  public static final int google_switch = 0x7f0a0215;

  public static final int google_title = 0x7f0a0216;

  public static final int gp_menu_restore = 0x7f0a0217;

  public static final int gp_sku_tip_help = 0x7f0a0218;

  public static final int graph = 0x7f0a0219;

  public static final int graph_wrap = 0x7f0a021a;

  public static final int group_divider = 0x7f0a021b;

  public static final int group_email = 0x7f0a021c;

  public static final int group_google = 0x7f0a021d;

  public static final int group_line = 0x7f0a021e;

  public static final int grouping = 0x7f0a021f;

  public static final int groups = 0x7f0a0220;

  public static final int guide1 = 0x7f0a0221;

  public static final int guide2 = 0x7f0a0222;

  public static final int guideline = 0x7f0a0223;

  public static final int header = 0x7f0a0224;

  public static final int header1 = 0x7f0a0225;

  public static final int header_root = 0x7f0a0226;

  public static final int header_title = 0x7f0a0227;

  public static final int helpCenterScreen = 0x7f0a0228;

  public static final int help_center = 0x7f0a0229;

  public static final int help_center_icon = 0x7f0a022a;

  public static final int help_center_text = 0x7f0a022b;

  public static final int hide_in_inspector_tag = 0x7f0a022c;

  public static final int hideable = 0x7f0a022d;

  public static final int historyScreen = 0x7f0a022e;

  public static final int history_book_add_to = 0x7f0a022f;

  public static final int history_book_cover = 0x7f0a0230;

  public static final int history_book_last = 0x7f0a0231;

  public static final int history_book_name = 0x7f0a0232;

  public static final int history_book_read = 0x7f0a0233;

  public static final int history_list = 0x7f0a0234;

  public static final int history_more_image = 0x7f0a0235;

  public static final int history_refresh = 0x7f0a0236;

  public static final int home = 0x7f0a0237;

  public static final int homeAsUp = 0x7f0a0238;

  public static final int homeMoreFragment = 0x7f0a0239;

  public static final int home_category_container = 0x7f0a023a;

  public static final int home_channels_list = 0x7f0a023b;

  public static final int home_float = 0x7f0a023c;

  public static final int home_item_book_cover = 0x7f0a023d;

  public static final int home_item_book_name = 0x7f0a023e;

  public static final int home_more_list = 0x7f0a023f;

  public static final int home_more_refresh = 0x7f0a0240;

  public static final int home_more_state = 0x7f0a0241;

  public static final int home_page_list = 0x7f0a0242;

  public static final int home_page_refresh = 0x7f0a0243;

  public static final int home_page_state = 0x7f0a0244;

  public static final int home_recommend_banner = 0x7f0a0245;

  public static final int home_recommend_card = 0x7f0a0246;

  public static final int home_rewards_purchase = 0x7f0a0247;

  public static final int home_rewards_purchase_percent = 0x7f0a0248;

  public static final int honorRequest = 0x7f0a0249;

  public static final int horizontal = 0x7f0a024a;

  public static final int horizontal_only = 0x7f0a024b;

  public static final int ic_comment = 0x7f0a024c;

  public static final int ic_follow = 0x7f0a024d;

  public static final int ic_system = 0x7f0a024e;

  public static final int ic_writer = 0x7f0a024f;

  public static final int icon = 0x7f0a0250;

  public static final int icon_group = 0x7f0a0251;

  public static final int icon_only = 0x7f0a0252;

  public static final int ifRoom = 0x7f0a0253;

  public static final int ignore = 0x7f0a0254;

  public static final int ignoreRequest = 0x7f0a0255;

  /**
   * image is 0x7f0a0256, and the image_view_* names follow it from 0x7f0a0257 to 0x7f0a025b. Names
   * such as img_content (0x7f0a025c) come after that block because "ima" sorts before "img".
   */
  public static final int image = 0x7f0a0256;

  public static final int image_view_crop = 0x7f0a0257;

  public static final int image_view_logo = 0x7f0a0258;

  public static final int image_view_state_aspect_ratio = 0x7f0a0259;

  public static final int image_view_state_rotate = 0x7f0a025a;

  public static final int image_view_state_scale = 0x7f0a025b;

  public static final int img_content = 0x7f0a025c;

  public static final int img_grid = 0x7f0a025d;

  public static final int img_grid_count = 0x7f0a025e;

  public static final int img_group = 0x7f0a025f;

  public static final int img_top = 0x7f0a0260;

  public static final int immediateStop = 0x7f0a0261;

  public static final int included = 0x7f0a0262;

  public static final int index_list_state = 0x7f0a0263;

  public static final int indicator_container = 0x7f0a0264;

  public static final int info = 0x7f0a0265;

  public static final int inline = 0x7f0a0266;

  public static final int inspection_slot_table_set = 0x7f0a0267;

  public static final int installation_progress = 0x7f0a0268;

  public static final int into_catalog = 0x7f0a0269;

  public static final int into_catalog_desc = 0x7f0a026a;

  public static final int invisible = 0x7f0a026b;

  public static final int inward = 0x7f0a026c;

  public static final int is_pooling_container_tag = 0x7f0a026d;

  public static final int italic = 0x7f0a026e;

  public static final int item_book_cv = 0x7f0a026f;

  public static final int item_book_iv = 0x7f0a0270;

  public static final int item_book_title = 0x7f0a0271;

  public static final int item_book_view = 0x7f0a0272;

  public static final int item_chapter_record_count = 0x7f0a0273;

  public static final int item_chapter_record_detail = 0x7f0a0274;

  public static final int item_chapter_record_title = 0x7f0a0275;

  public static final int item_feed_back_img = 0x7f0a0276;

  public static final int item_feed_back_img_remove = 0x7f0a0277;

  public static final int item_index_name = 0x7f0a0278;

  public static final int item_message_desc = 0x7f0a0279;

  public static final int item_message_hint = 0x7f0a027a;

  public static final int item_message_time_stamp = 0x7f0a027b;

  public static final int item_message_title = 0x7f0a027c;

  public static final int item_notification_checkbox = 0x7f0a027d;

  public static final int item_payment_cny = 0x7f0a027e;

  public static final int item_payment_coin = 0x7f0a027f;

  public static final int item_payment_coin_icon = 0x7f0a0280;

  public static final int item_payment_time = 0x7f0a0281;

  public static final int item_payment_vouchers = 0x7f0a0282;

  public static final int item_premium_create_time = 0x7f0a0283;

  public static final int item_premium_num = 0x7f0a0284;

  public static final int item_premium_period = 0x7f0a0285;

  public static final int item_premium_title = 0x7f0a0286;

  public static final int item_premium_type = 0x7f0a0287;

  public static final int item_premium_unit = 0x7f0a0288;

  public static final int item_product_badge = 0x7f0a0289;

  public static final int item_product_local_price = 0x7f0a028a;

  public static final int item_product_top = 0x7f0a028b;

  public static final int item_ranking_book_cover = 0x7f0a028c;

  public static final int item_ranking_book_title = 0x7f0a028d;

  public static final int item_recommend_book_cover = 0x7f0a028e;

  public static final int item_recommend_book_title = 0x7f0a028f;

  public static final int item_subscribe_record_count = 0x7f0a0290;

  public static final int item_subscribe_record_cover = 0x7f0a0291;

  public static final int item_subscribe_record_detail = 0x7f0a0292;

  public static final int item_subscribe_record_time = 0x7f0a0293;

  public static final int item_subscribe_record_title = 0x7f0a0294;

  public static final int item_subscribe_unlocked_chapter_time = 0x7f0a0295;

  public static final int item_top_bg = 0x7f0a0296;

  public static final int item_touch_helper_previous_elevation = 0x7f0a0297;

  public static final int item_vip_lock = 0x7f0a0298;

  public static final int iv_arrow = 0x7f0a0299;

  public static final int iv_channel_icon = 0x7f0a029a;

  public static final int iv_prime = 0x7f0a029b;

  public static final int iv_selected = 0x7f0a029c;

  public static final int iv_top = 0x7f0a029d;

  public static final int join_prime = 0x7f0a029e;

  public static final int jumpToEnd = 0x7f0a029f;

  public static final int jumpToStart = 0x7f0a02a0;

  public static final int labeled = 0x7f0a02a1;

  public static final int language_select_item_check = 0x7f0a02a2;

  public static final int language_select_item_text = 0x7f0a02a3;

  public static final int large = 0x7f0a02a4;

  public static final int layout = 0x7f0a02a5;

  public static final int layout_aspect_ratio = 0x7f0a02a6;

  public static final int layout_rotate_wheel = 0x7f0a02a7;

  public static final int layout_scale_wheel = 0x7f0a02a8;

  public static final int left = 0x7f0a02a9;

  /**
   * leftToRight (0x7f0a02aa) and left_to_right (0x7f0a02ab) are two distinct constants with
   * adjacent values, since 'T' (84) sorts just before '_' (95). Code that checks one of them does
   * not match the other.
   */
  public static final int leftToRight = 0x7f0a02aa;

  public static final int left_to_right = 0x7f0a02ab;

  public static final int legacy = 0x7f0a02ac;

  public static final int lib_group = 0x7f0a02ad;

  public static final int library_history_item_cover = 0x7f0a02ae;

  public static final int library_history_item_name = 0x7f0a02af;

  public static final int library_item_title = 0x7f0a02b0;

  public static final int library_item_update = 0x7f0a02b1;

  public static final int library_library_empty_button = 0x7f0a02b2;

  public static final int library_library_empty_image = 0x7f0a02b3;

  public static final int library_library_item_cover = 0x7f0a02b4;

  public static final int library_library_item_history = 0x7f0a02b5;

  public static final int library_library_item_last = 0x7f0a02b6;

  public static final int library_library_item_menu = 0x7f0a02b7;

  public static final int library_library_item_name = 0x7f0a02b8;

  public static final int library_list = 0x7f0a02b9;

  public static final int library_refresh = 0x7f0a02ba;

  public static final int light = 0x7f0a02bb;

  public static final int like_image = 0x7f0a02bc;

  public static final int like_num = 0x7f0a02bd;

  /**
   * line1 is 0x7f0a02be and line3 is 0x7f0a02bf. The values are consecutive even though no line2
   * exists between them, so the entry bits record sort position, not the number in the name.
   */
  public static final int line1 = 0x7f0a02be;

  public static final int line3 = 0x7f0a02bf;

  public static final int line_left = 0x7f0a02c0;

  public static final int line_name = 0x7f0a02c1;

  public static final int line_right = 0x7f0a02c2;

  public static final int line_switch = 0x7f0a02c3;

  public static final int line_title = 0x7f0a02c4;

  public static final int linear = 0x7f0a02c5;

  public static final int link_to_apple = 0x7f0a02c6;

  public static final int link_to_facebook = 0x7f0a02c7;

  public static final int link_to_google = 0x7f0a02c8;

  public static final int link_to_line = 0x7f0a02c9;

  public static final int listMode = 0x7f0a02ca;

  public static final int list_item = 0x7f0a02cb;

  public static final int ll_container = 0x7f0a02cc;

  public static final int ll_my_unlock = 0x7f0a02cd;

  public static final int ll_topup_history = 0x7f0a02ce;

  public static final int ll_vouchers_history = 0x7f0a02cf;

  public static final int load_failed_content = 0x7f0a02d0;

  public static final int load_more_load_end_view = 0x7f0a02d1;

  public static final int load_more_load_fail_view = 0x7f0a02d2;

  public static final int load_more_loading_view = 0x7f0a02d3;

  public static final int loading_progress = 0x7f0a02d4;

  public static final int loading_text = 0x7f0a02d5;

  public static final int locale = 0x7f0a02d6;

  public static final int lock_title = 0x7f0a02d7;

  public static final int loginFragment = 0x7f0a02d8;

  public static final int login_des = 0x7f0a02d9;

  public static final int login_email = 0x7f0a02da;

  public static final int login_email_img = 0x7f0a02db;

  public static final int login_email_text = 0x7f0a02dc;

  public static final int login_facebook = 0x7f0a02dd;

  public static final int login_facebook_text = 0x7f0a02de;

  public static final int login_google = 0x7f0a02df;

  public static final int login_google_img = 0x7f0a02e0;

  public static final int login_google_text = 0x7f0a02e1;

  public static final int login_hint = 0x7f0a02e2;

  public static final int login_line = 0x7f0a02e3;

  public static final int login_line_img = 0x7f0a02e4;

  public static final int login_line_text = 0x7f0a02e5;

  public static final int login_logo = 0x7f0a02e6;

  public static final int login_skip = 0x7f0a02e7;

  public static final int ltr = 0x7f0a02e8;

  public static final int lv_loading = 0x7f0a02e9;

  public static final int lyt_appbar = 0x7f0a02ea;

  public static final int lyt_coupons = 0x7f0a02eb;

  public static final int mainScreen = 0x7f0a02ec;

  public static final int main_bottom_nav_featured = 0x7f0a02ed;

  public static final int main_bottom_nav_library = 0x7f0a02ee;

  public static final int main_bottom_nav_mine = 0x7f0a02ef;

  public static final int main_bottom_nav_rewards = 0x7f0a02f0;

  public static final int main_home_container = 0x7f0a02f1;

  public static final int main_home_navigation = 0x7f0a02f2;

  public static final int masked = 0x7f0a02f3;

  public static final int match_constraint = 0x7f0a02f4;

  public static final int match_parent = 0x7f0a02f5;

  public static final int material_clock_display = 0x7f0a02f6;

  public static final int material_clock_face = 0x7f0a02f7;

  public static final int material_clock_hand = 0x7f0a02f8;

  public static final int material_clock_period_am_button = 0x7f0a02f9;

  public static final int material_clock_period_pm_button = 0x7f0a02fa;

  public static final int material_clock_period_toggle = 0x7f0a02fb;

  public static final int material_hour_text_input = 0x7f0a02fc;

  public static final int material_hour_tv = 0x7f0a02fd;

  public static final int material_label = 0x7f0a02fe;

  public static final int material_minute_text_input = 0x7f0a02ff;

  public static final int material_minute_tv = 0x7f0a0300;

  public static final int material_textinput_timepicker = 0x7f0a0301;

  public static final int material_timepicker_cancel_button = 0x7f0a0302;

  public static final int material_timepicker_container = 0x7f0a0303;

  public static final int material_timepicker_edit_text = 0x7f0a0304;

  public static final int material_timepicker_mode_button = 0x7f0a0305;

  public static final int material_timepicker_ok_button = 0x7f0a0306;

  public static final int material_timepicker_view = 0x7f0a0307;

  public static final int material_value_index = 0x7f0a0308;

  public static final int matrix = 0x7f0a0309;

  public static final int media_actions = 0x7f0a030a;

  public static final int media_controller_compat_view_tag = 0x7f0a030b;

  public static final int member_desc = 0x7f0a030c;

  public static final int member_group = 0x7f0a030d;

  public static final int member_image = 0x7f0a030e;

  public static final int member_right = 0x7f0a030f;

  public static final int menu_crop = 0x7f0a0310;

  public static final int menu_loader = 0x7f0a0311;

  public static final int message = 0x7f0a0312;

  public static final int message_icon = 0x7f0a0313;

  public static final int message_list = 0x7f0a0314;

  public static final int message_list_refresh = 0x7f0a0315;

  public static final int message_list_state = 0x7f0a0316;

  public static final int message_page_state = 0x7f0a0317;

  public static final int message_text = 0x7f0a0318;

  public static final int messenger_send_button = 0x7f0a0319;

  public static final int middle = 0x7f0a031a;

  public static final int mineTopView = 0x7f0a031b;

  public static final int mine_actionbar_bottom = 0x7f0a031c;

  public static final int mine_recommend_banner = 0x7f0a031d;

  public static final int mine_recommend_banner_wrap = 0x7f0a031e;

  public static final int mini = 0x7f0a031f;

  public static final int mission_list = 0x7f0a0320;

  public static final int mission_refresh = 0x7f0a0321;

  public static final int mission_status = 0x7f0a0322;

  public static final int mode_default = 0x7f0a0323;

  public static final int mode_fixed = 0x7f0a0324;

  public static final int mode_fixed_no_title = 0x7f0a0325;

  public static final int mode_shifting = 0x7f0a0326;

  public static final int mode_shifting_no_title = 0x7f0a0327;

  public static final int month_grid = 0x7f0a0328;

  public static final int month_navigation_bar = 0x7f0a0329;

  public static final int month_navigation_fragment_toggle = 0x7f0a032a;

  public static final int month_navigation_next = 0x7f0a032b;

  public static final int month_navigation_previous = 0x7f0a032c;

  public static final int month_title = 0x7f0a032d;

  public static final int motion_base = 0x7f0a032e;

  public static final int motion_menu_down = 0x7f0a032f;

  public static final int motion_menu_up = 0x7f0a0330;

  public static final int mtrl_anchor_parent = 0x7f0a0331;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a0332;

  public static final int mtrl_calendar_days_of_week = 0x7f0a0333;

  public static final int mtrl_calendar_frame = 0x7f0a0334;

  public static final int mtrl_calendar_main_pane = 0x7f0a0335;

  public static final int mtrl_calendar_months = 0x7f0a0336;

  public static final int mtrl_calendar_selection_frame = 0x7f0a0337;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a0338;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a0339;

  public static final int mtrl_card_checked_layer_id = 0x7f0a033a;

  public static final int mtrl_child_content_container = 0x7f0a033b;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a033c;

  public static final int mtrl_motion_snapshot_view = 0x7f0a033d;

  public static final int mtrl_picker_fullscreen = 0x7f0a033e;

  public static final int mtrl_picker_header = 0x7f0a033f;

  public static final int mtrl_picker_header_selection_text = 0x7f0a0340;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a0341;

  public static final int mtrl_picker_header_toggle = 0x7f0a0342;

  public static final int mtrl_picker_text_input_date = 0x7f0a0343;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a0344;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a0345;

  public static final int mtrl_picker_title_text = 0x7f0a0346;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0a0347;

  public static final int multiply = 0x7f0a0348;

  public static final int myUnlocked = 0x7f0a0349;

  public static final int nav_controller_view_tag = 0x7f0a034a;

  public static final int nav_graph = 0x7f0a034b;

  public static final int nav_host_fragment = 0x7f0a034c;

  public static final int nav_host_fragment_container = 0x7f0a034d;

  public static final int navigation_bar_item_active_indicator_view = 0x7f0a034e;

  public static final int navigation_bar_item_icon_container = 0x7f0a034f;

  public static final int navigation_bar_item_icon_view = 0x7f0a0350;

  public static final int navigation_bar_item_labels_group = 0x7f0a0351;

  public static final int navigation_bar_item_large_label_view = 0x7f0a0352;

  public static final int navigation_bar_item_small_label_view = 0x7f0a0353;

  public static final int navigation_header_container = 0x7f0a0354;

  public static final int negative = 0x7f0a0355;

  public static final int never = 0x7f0a0356;

  public static final int neverCompleteToEnd = 0x7f0a0357;

  public static final int neverCompleteToStart = 0x7f0a0358;

  public static final int never_display = 0x7f0a0359;

  public static final int nick_name = 0x7f0a035a;

  public static final int nick_name_container = 0x7f0a035b;

  public static final int nick_name_des = 0x7f0a035c;

  public static final int noFields = 0x7f0a035d;

  public static final int noScroll = 0x7f0a035e;

  public static final int noState = 0x7f0a035f;

  /**
   * no_more_content (0x7f0a0360) sorts before none (0x7f0a0361) because '_' (95) is below 'n'
   * (110). The same rule places noFields, noScroll and noState (0x7f0a035d to 0x7f0a035f) ahead of
   * it, since upper-case letters are below '_'.
   */
  public static final int no_more_content = 0x7f0a0360;

  public static final int none = 0x7f0a0361;

  public static final int normal = 0x7f0a0362;

  public static final int north = 0x7f0a0363;

  public static final int notice_check = 0x7f0a0364;

  public static final int notice_content = 0x7f0a0365;

  public static final int notice_tips_left_btn = 0x7f0a0366;

  public static final int notice_tips_right_btn = 0x7f0a0367;

  public static final int notice_title = 0x7f0a0368;

  public static final int notificationFragment = 0x7f0a0369;

  public static final int notification_background = 0x7f0a036a;

  public static final int notification_delete = 0x7f0a036b;

  public static final int notification_divider = 0x7f0a036c;

  public static final int notification_edit = 0x7f0a036d;

  public static final int notification_main_column = 0x7f0a036e;

  public static final int notification_main_column_container = 0x7f0a036f;

  public static final int notifier_container = 0x7f0a0370;

  public static final int notifier_view_button = 0x7f0a0371;

  public static final int notifier_view_icon = 0x7f0a0372;

  public static final int notifier_view_message = 0x7f0a0373;

  public static final int nowrap = 0x7f0a0374;

  public static final int off = 0x7f0a0375;

  public static final int on = 0x7f0a0376;

  public static final int onInterceptTouchReturnSwipe = 0x7f0a0377;

  public static final int one = 0x7f0a0378;

  public static final int open_graph = 0x7f0a0379;

  public static final int original_price = 0x7f0a037a;

  public static final int outline = 0x7f0a037b;

  public static final int outward = 0x7f0a037c;

  public static final int overshoot = 0x7f0a037d;

  public static final int packed = 0x7f0a037e;

  public static final int page = 0x7f0a037f;

  public static final int page_recycler = 0x7f0a0380;

  public static final int parallax = 0x7f0a0381;

  public static final int parent = 0x7f0a0382;

  public static final int parentPanel = 0x7f0a0383;

  public static final int parentRelative = 0x7f0a0384;

  public static final int parent_matrix = 0x7f0a0385;

  public static final int password_toggle = 0x7f0a0386;

  public static final int path = 0x7f0a0387;

  public static final int pathRelative = 0x7f0a0388;

  public static final int payGoogle = 0x7f0a0389;

  public static final int payGoogleImg = 0x7f0a038a;

  public static final int payGoogleView = 0x7f0a038b;

  public static final int payHuawei = 0x7f0a038c;

  public static final int payHuaweiImg = 0x7f0a038d;

  public static final int payHuaweiView = 0x7f0a038e;

  public static final int pay_channel_chose_close = 0x7f0a038f;

  public static final int pay_channel_chose_title = 0x7f0a0390;

  public static final int paymentDialogFragment = 0x7f0a0391;

  public static final int paymentFragment = 0x7f0a0392;

  public static final int paymentLogFragment = 0x7f0a0393;

  public static final int payment_act_operation_banner = 0x7f0a0394;

  public static final int payment_list = 0x7f0a0395;

  public static final int payment_page_state = 0x7f0a0396;

  public static final int payment_refresh = 0x7f0a0397;

  public static final int payment_vouchers = 0x7f0a0398;

  public static final int peekHeight = 0x7f0a0399;

  public static final int percent = 0x7f0a039a;

  public static final int photo_view = 0x7f0a039b;

  public static final int pin = 0x7f0a039c;

  public static final int player_page_state = 0x7f0a039d;

  public static final int pooling_container_listener_holder_tag = 0x7f0a039e;

  public static final int position = 0x7f0a039f;

  public static final int positive = 0x7f0a03a0;

  public static final int postLayout = 0x7f0a03a1;

  public static final int premiumListFragment = 0x7f0a03a2;

  public static final int premium_list_refresh = 0x7f0a03a3;

  public static final int premium_list_status = 0x7f0a03a4;

  public static final int premium_list_view = 0x7f0a03a5;

  public static final int preview_indicator = 0x7f0a03a6;

  public static final int preview_page = 0x7f0a03a7;

  public static final int price = 0x7f0a03a8;

  public static final int price_desc = 0x7f0a03a9;

  public static final int price_original = 0x7f0a03aa;

  public static final int price_view = 0x7f0a03ab;

  public static final int prime_content = 0x7f0a03ac;

  public static final int prime_ok = 0x7f0a03ad;

  public static final int prime_view = 0x7f0a03ae;

  public static final int privacyAgreementScreen = 0x7f0a03af;

  public static final int privacy_agree = 0x7f0a03b0;

  public static final int privacy_desc = 0x7f0a03b1;

  public static final int privacy_disagree = 0x7f0a03b2;

  public static final int privacy_group = 0x7f0a03b3;

  public static final int privacy_title = 0x7f0a03b4;

  public static final int product_list = 0x7f0a03b5;

  public static final int product_name = 0x7f0a03b6;

  public static final int product_page_state = 0x7f0a03b7;

  public static final int profileFragment = 0x7f0a03b8;

  public static final int profile_edit = 0x7f0a03b9;

  public static final int profile_loginout = 0x7f0a03ba;

  public static final int progress_action = 0x7f0a03bb;

  public static final int progress_bar = 0x7f0a03bc;

  public static final int progress_circular = 0x7f0a03bd;

  public static final int progress_horizontal = 0x7f0a03be;

  public static final int progress_icon = 0x7f0a03bf;

  public static final int progress_title = 0x7f0a03c0;

  public static final int radial = 0x7f0a03c1;

  public static final int radio = 0x7f0a03c2;

  public static final int rating = 0x7f0a03c3;

  public static final int rating_icon = 0x7f0a03c4;

  public static final int ratio = 0x7f0a03c5;

  public static final int recharge_icon = 0x7f0a03c6;

  public static final int recharge_title = 0x7f0a03c7;

  public static final int recharge_title_percent = 0x7f0a03c8;

  public static final int record_list_view = 0x7f0a03c9;

  public static final int record_refresh = 0x7f0a03ca;

  public static final int rectangles = 0x7f0a03cb;

  public static final int recycler_view = 0x7f0a03cc;

  public static final int refresh = 0x7f0a03cd;

  public static final int refresh_layout = 0x7f0a03ce;

  public static final int refresh_top_bg = 0x7f0a03cf;

  public static final int report = 0x7f0a03d0;

  public static final int report_close = 0x7f0a03d1;

  public static final int report_error_edit_count = 0x7f0a03d2;

  public static final int report_error_edit_input = 0x7f0a03d3;

  public static final int report_input = 0x7f0a03d4;

  public static final int report_top_bg = 0x7f0a03d5;

  public static final int restart = 0x7f0a03d6;

  public static final int reverse = 0x7f0a03d7;

  public static final int reverseSawtooth = 0x7f0a03d8;

  public static final int reward_banner = 0x7f0a03d9;

  public static final int reward_banner_card = 0x7f0a03da;

  public static final int reward_check_in_dot = 0x7f0a03db;

  public static final int reward_help = 0x7f0a03dc;

  public static final int reward_item_mission_button = 0x7f0a03dd;

  public static final int reward_item_mission_icon = 0x7f0a03de;

  public static final int reward_item_mission_title = 0x7f0a03df;

  public static final int reward_item_mission_value = 0x7f0a03e0;

  public static final int reward_recommend_title = 0x7f0a03e1;

  /**
   * right is 0x7f0a03e2. rightToLeft (0x7f0a03e3) comes directly after it, but right_to_left lands
   * at 0x7f0a03e6. right_icon (0x7f0a03e4) and right_side (0x7f0a03e5) sort between them because
   * 'i' and 's' come before 't'.
   */
  public static final int right = 0x7f0a03e2;

  public static final int rightToLeft = 0x7f0a03e3;

  public static final int right_icon = 0x7f0a03e4;

  public static final int right_side = 0x7f0a03e5;

  public static final int right_to_left = 0x7f0a03e6;

  public static final int rights_iv = 0x7f0a03e7;

  public static final int root = 0x7f0a03e8;

  public static final int rotate_scroll_wheel = 0x7f0a03e9;

  public static final int round = 0x7f0a03ea;

  public static final int rounded = 0x7f0a03eb;

  public static final int row = 0x7f0a03ec;

  public static final int row_index_key = 0x7f0a03ed;

  public static final int row_reverse = 0x7f0a03ee;

  /**
   * rtl is 0x7f0a03ef and ltr is 0x7f0a02e8. Paired names do not get paired values, so neither can
   * be computed from the other.
   */
  public static final int rtl = 0x7f0a03ef;

  public static final int rule_desc = 0x7f0a03f0;

  public static final int rule_title = 0x7f0a03f1;

  public static final int rules_close = 0x7f0a03f2;

  public static final int rv_recommend_book_list = 0x7f0a03f3;

  public static final int save_non_transition_alpha = 0x7f0a03f4;

  public static final int save_overlay_view = 0x7f0a03f5;

  public static final int sawtooth = 0x7f0a03f6;

  public static final int scale = 0x7f0a03f7;

  public static final int scale_scroll_wheel = 0x7f0a03f8;

  public static final int screen = 0x7f0a03f9;

  public static final int scroll = 0x7f0a03fa;

  public static final int scrollIndicatorDown = 0x7f0a03fb;

  public static final int scrollIndicatorUp = 0x7f0a03fc;

  /**
   * scrollView (0x7f0a03fd) and scroll_view (0x7f0a03fe) are separate constants with adjacent
   * values. scrollable (0x7f0a03ff) follows because 'a' (97) sorts above '_' (95).
   */
  public static final int scrollView = 0x7f0a03fd;

  public static final int scroll_view = 0x7f0a03fe;

  public static final int scrollable = 0x7f0a03ff;

  /**
   * search_badge is entry 0x0400 (1024). The 16-bit entry field has room up to 0xffff, so passing
   * 0x03ff does not touch the type byte.
   */
  public static final int search_badge = 0x7f0a0400;

  public static final int search_bar = 0x7f0a0401;

  public static final int search_button = 0x7f0a0402;

  public static final int search_close_btn = 0x7f0a0403;

  public static final int search_edit_frame = 0x7f0a0404;

  public static final int search_go_btn = 0x7f0a0405;

  public static final int search_mag_icon = 0x7f0a0406;

  public static final int search_plate = 0x7f0a0407;

  public static final int search_src_text = 0x7f0a0408;

  public static final int search_voice_btn = 0x7f0a0409;

  public static final int second_line = 0x7f0a040a;

  public static final int select_dialog_listview = 0x7f0a040b;

  public static final int selected = 0x7f0a040c;

  public static final int selection_type = 0x7f0a040d;

  public static final int sensors_analytics_debug_mode_cancel = 0x7f0a040e;

  public static final int sensors_analytics_debug_mode_message = 0x7f0a040f;

  public static final int sensors_analytics_debug_mode_only = 0x7f0a0410;

  public static final int sensors_analytics_debug_mode_title = 0x7f0a0411;

  public static final int sensors_analytics_debug_mode_track = 0x7f0a0412;

  public static final int sensors_analytics_loading = 0x7f0a0413;

  public static final int sensors_analytics_pairing_code = 0x7f0a0414;

  public static final int sensors_analytics_rotate_layout = 0x7f0a0415;

  public static final int sensors_analytics_tag_view_activity = 0x7f0a0416;

  public static final int sensors_analytics_tag_view_fragment_name = 0x7f0a0417;

  public static final int sensors_analytics_tag_view_fragment_name2 = 0x7f0a0418;

  public static final int sensors_analytics_tag_view_id = 0x7f0a0419;

  public static final int sensors_analytics_tag_view_ignored = 0x7f0a041a;

  public static final int sensors_analytics_tag_view_keyboard = 0x7f0a041b;

  public static final int sensors_analytics_tag_view_onclick_timestamp = 0x7f0a041c;

  public static final int sensors_analytics_tag_view_properties = 0x7f0a041d;

  public static final int sensors_analytics_tag_view_rn_key = 0x7f0a041e;

  public static final int sensors_analytics_tag_view_value = 0x7f0a041f;

  public static final int sensors_analytics_tag_view_webview = 0x7f0a0420;

  public static final int sensors_analytics_tag_view_webview_visual = 0x7f0a0421;

  public static final int sensors_analytics_verification_code_title = 0x7f0a0422;

  public static final int sensorsdata_analytics_loading_image1 = 0x7f0a0423;

  public static final int sensorsdata_analytics_loading_image2 = 0x7f0a0424;

  public static final int sensorsdata_analytics_loading_image3 = 0x7f0a0425;

  public static final int sensorsdata_analytics_loading_image4 = 0x7f0a0426;

  public static final int setting = 0x7f0a0427;

  public static final int setting_icon = 0x7f0a0428;

  public static final int setting_notify_right = 0x7f0a0429;

  public static final int setting_notify_title = 0x7f0a042a;

  public static final int setting_notify_turn = 0x7f0a042b;

  public static final int setting_notify_view = 0x7f0a042c;

  public static final int setting_root = 0x7f0a042d;

  public static final int settingsFragment = 0x7f0a042e;

  public static final int settings_bottomtext = 0x7f0a042f;

  public static final int settings_cache_size = 0x7f0a0430;

  public static final int settings_check_update = 0x7f0a0431;

  public static final int settings_check_update_progress = 0x7f0a0432;

  public static final int settings_clear_cache = 0x7f0a0433;

  public static final int settings_content_view = 0x7f0a0434;

  public static final int share = 0x7f0a0435;

  public static final int share_icon = 0x7f0a0436;

  public static final int share_title = 0x7f0a0437;

  public static final int sharedValueSet = 0x7f0a0438;

  public static final int sharedValueUnset = 0x7f0a0439;

  public static final int shifting_bottom_navigation_badge = 0x7f0a043a;

  public static final int shifting_bottom_navigation_container = 0x7f0a043b;

  public static final int shifting_bottom_navigation_icon = 0x7f0a043c;

  public static final int shifting_bottom_navigation_icon_container = 0x7f0a043d;

  public static final int shifting_bottom_navigation_title = 0x7f0a043e;

  public static final int shortcut = 0x7f0a043f;

  public static final int showCustom = 0x7f0a0440;

  public static final int showHome = 0x7f0a0441;

  public static final int showTitle = 0x7f0a0442;

  public static final int sin = 0x7f0a0443;

  public static final int skipCollapsed = 0x7f0a0444;

  public static final int skipped = 0x7f0a0445;

  public static final int slide = 0x7f0a0446;

  public static final int sliding_pane_detail_container = 0x7f0a0447;

  public static final int sliding_pane_layout = 0x7f0a0448;

  public static final int small = 0x7f0a0449;

  public static final int snackbar_action = 0x7f0a044a;

  public static final int snackbar_text = 0x7f0a044b;

  public static final int snap = 0x7f0a044c;

  public static final int snapMargins = 0x7f0a044d;

  public static final int south = 0x7f0a044e;

  public static final int space_around = 0x7f0a044f;

  public static final int space_between = 0x7f0a0450;

  public static final int space_evenly = 0x7f0a0451;

  public static final int spacer = 0x7f0a0452;

  public static final int special_effects_controller_view_tag = 0x7f0a0453;

  public static final int spherical_gl_surface_view = 0x7f0a0454;

  public static final int splashRecommendScreen = 0x7f0a0455;

  public static final int splash_active = 0x7f0a0456;

  public static final int splash_active_logo = 0x7f0a0457;

  public static final int splash_active_logo_iv = 0x7f0a0458;

  public static final int splash_active_logo_tv = 0x7f0a0459;

  public static final int splash_active_view = 0x7f0a045a;

  public static final int splash_countdown = 0x7f0a045b;

  public static final int splash_countdown_num = 0x7f0a045c;

  public static final int splash_logo = 0x7f0a045d;

  public static final int splash_logo_tv = 0x7f0a045e;

  public static final int splashscreen_icon_view = 0x7f0a045f;

  public static final int spline = 0x7f0a0460;

  public static final int split_action_bar = 0x7f0a0461;

  public static final int spread = 0x7f0a0462;

  public static final int spread_inside = 0x7f0a0463;

  public static final int spring = 0x7f0a0464;

  public static final int square = 0x7f0a0465;

  public static final int src_atop = 0x7f0a0466;

  public static final int src_in = 0x7f0a0467;

  public static final int src_over = 0x7f0a0468;

  public static final int standard = 0x7f0a0469;

  public static final int start = 0x7f0a046a;

  public static final int startHorizontal = 0x7f0a046b;

  public static final int startToEnd = 0x7f0a046c;

  public static final int startVertical = 0x7f0a046d;

  public static final int start_purchase = 0x7f0a046e;

  public static final int state_aspect_ratio = 0x7f0a046f;

  public static final int state_empty_desc = 0x7f0a0470;

  public static final int state_empty_image = 0x7f0a0471;

  public static final int state_empty_line = 0x7f0a0472;

  public static final int state_empty_view = 0x7f0a0473;

  public static final int state_error_desc = 0x7f0a0474;

  public static final int state_error_image = 0x7f0a0475;

  public static final int state_error_line = 0x7f0a0476;

  public static final int state_error_retry = 0x7f0a0477;

  public static final int state_loading_desc = 0x7f0a0478;

  public static final int state_loading_progress = 0x7f0a0479;

  public static final int state_rotate = 0x7f0a047a;

  public static final int state_scale = 0x7f0a047b;

  public static final int staticLayout = 0x7f0a047c;

  public static final int staticPostLayout = 0x7f0a047d;

  public static final int status_bar_latest_event_content = 0x7f0a047e;

  public static final int status_layout = 0x7f0a047f;

  public static final int stop = 0x7f0a0480;

  public static final int store_item_book_chapter = 0x7f0a0481;

  public static final int store_item_book_cover = 0x7f0a0482;

  public static final int store_item_book_desc = 0x7f0a0483;

  public static final int store_item_book_name = 0x7f0a0484;

  public static final int store_item_book_topic_cover = 0x7f0a0485;

  public static final int store_item_book_topic_name = 0x7f0a0486;

  public static final int store_item_navigation_icon = 0x7f0a0487;

  public static final int store_item_navigation_name = 0x7f0a0488;

  public static final int store_item_title_chronometer = 0x7f0a0489;

  public static final int store_item_title_discount_chronometer = 0x7f0a048a;

  public static final int store_item_title_hint = 0x7f0a048b;

  public static final int store_item_title_more = 0x7f0a048c;

  public static final int store_item_title_more_view = 0x7f0a048d;

  public static final int store_item_title_name = 0x7f0a048e;

  public static final int stretch = 0x7f0a048f;

  public static final int sub_page_state = 0x7f0a0490;

  public static final int submenuarrow = 0x7f0a0491;

  public static final int submit = 0x7f0a0492;

  public static final int submitFeedBackFragment = 0x7f0a0493;

  public static final int submit_area = 0x7f0a0494;

  public static final int submit_feedback_label_name = 0x7f0a0495;

  public static final int subscribeRecordFragment = 0x7f0a0496;

  public static final int success_title = 0x7f0a0497;

  public static final int suggesting = 0x7f0a0498;

  public static final int supportScrollUp = 0x7f0a0499;

  public static final int support_desc = 0x7f0a049a;

  public static final int surface_view = 0x7f0a049b;

  public static final int swipe_menu_layout = 0x7f0a049c;

  public static final int tabMode = 0x7f0a049d;

  public static final int tag_accessibility_actions = 0x7f0a049e;

  public static final int tag_accessibility_clickable_spans = 0x7f0a049f;

  public static final int tag_accessibility_heading = 0x7f0a04a0;

  public static final int tag_accessibility_pane_title = 0x7f0a04a1;

  public static final int tag_on_apply_window_listener = 0x7f0a04a2;

  public static final int tag_on_receive_content_listener = 0x7f0a04a3;

  public static final int tag_on_receive_content_mime_types = 0x7f0a04a4;

  public static final int tag_screen_reader_focusable = 0x7f0a04a5;

  public static final int tag_state_description = 0x7f0a04a6;

  public static final int tag_transition_group = 0x7f0a04a7;

  public static final int tag_unhandled_key_event_manager = 0x7f0a04a8;

  public static final int tag_unhandled_key_listeners = 0x7f0a04a9;

  public static final int tag_window_insets_animation_callback = 0x7f0a04aa;

  public static final int test_checkbox_android_button_tint = 0x7f0a04ab;

  public static final int test_checkbox_app_button_tint = 0x7f0a04ac;

  public static final int test_radiobutton_android_button_tint = 0x7f0a04ad;

  public static final int test_radiobutton_app_button_tint = 0x7f0a04ae;

  public static final int text = 0x7f0a04af;

  public static final int text2 = 0x7f0a04b0;

  public static final int textEnd = 0x7f0a04b1;

  public static final int textSpacerNoButtons = 0x7f0a04b2;

  public static final int textSpacerNoTitle = 0x7f0a04b3;

  public static final int textStart = 0x7f0a04b4;

  public static final int textTop = 0x7f0a04b5;

  public static final int text_input_end_icon = 0x7f0a04b6;

  public static final int text_input_error_icon = 0x7f0a04b7;

  public static final int text_input_start_icon = 0x7f0a04b8;

  public static final int text_view_crop = 0x7f0a04b9;

  public static final int text_view_rotate = 0x7f0a04ba;

  public static final int text_view_scale = 0x7f0a04bb;

  public static final int textinput_counter = 0x7f0a04bc;

  public static final int textinput_error = 0x7f0a04bd;

  public static final int textinput_helper_text = 0x7f0a04be;

  public static final int textinput_placeholder = 0x7f0a04bf;

  public static final int textinput_prefix_text = 0x7f0a04c0;

  public static final int textinput_suffix_text = 0x7f0a04c1;

  public static final int texture_view = 0x7f0a04c2;

  public static final int time = 0x7f0a04c3;

  public static final int title = 0x7f0a04c4;

  public static final int titleDividerNoCustom = 0x7f0a04c5;

  public static final int title_container = 0x7f0a04c6;

  public static final int title_template = 0x7f0a04c7;

  public static final int toggle = 0x7f0a04c8;

  public static final int toolbar = 0x7f0a04c9;

  public static final int toolbar_title = 0x7f0a04ca;

  public static final int toolbarimage = 0x7f0a04cb;

  public static final int top = 0x7f0a04cc;

  public static final int topPanel = 0x7f0a04cd;

  public static final int top_divider = 0x7f0a04ce;

  public static final int top_header = 0x7f0a04cf;

  public static final int top_line = 0x7f0a04d0;

  public static final int top_to_bottom = 0x7f0a04d1;

  public static final int touch_outside = 0x7f0a04d2;

  public static final int transitionToEnd = 0x7f0a04d3;

  public static final int transitionToStart = 0x7f0a04d4;

  public static final int transition_current_scene = 0x7f0a04d5;

  public static final int transition_layout_save = 0x7f0a04d6;

  public static final int transition_position = 0x7f0a04d7;

  public static final int transition_scene_layoutid_cache = 0x7f0a04d8;

  public static final int transition_transform = 0x7f0a04d9;

  public static final int triangle = 0x7f0a04da;

  public static final int tv_benefit_desc = 0x7f0a04db;

  public static final int tv_book_name = 0x7f0a04dc;

  public static final int tv_buy = 0x7f0a04dd;

  public static final int tv_channel_extra_discount = 0x7f0a04de;

  public static final int tv_channel_name = 0x7f0a04df;

  public static final int tv_coin_value = 0x7f0a04e0;

  public static final int tv_coin_value_title = 0x7f0a04e1;

  public static final int tv_coins = 0x7f0a04e2;

  public static final int tv_comment_unread = 0x7f0a04e3;

  public static final int tv_content = 0x7f0a04e4;

  public static final int tv_dedicated_premium_desc = 0x7f0a04e5;

  public static final int tv_desc = 0x7f0a04e6;

  public static final int tv_desc_title = 0x7f0a04e7;

  public static final int tv_facebook = 0x7f0a04e8;

  public static final int tv_follow_unread = 0x7f0a04e9;

  public static final int tv_give_up = 0x7f0a04ea;

  public static final int tv_instagram = 0x7f0a04eb;

  public static final int tv_join_vip_desc = 0x7f0a04ec;

  public static final int tv_join_vip_title = 0x7f0a04ed;

  public static final int tv_leave = 0x7f0a04ee;

  public static final int tv_messenger = 0x7f0a04ef;

  public static final int tv_off_percent = 0x7f0a04f0;

  public static final int tv_origin_price = 0x7f0a04f1;

  public static final int tv_other = 0x7f0a04f2;

  public static final int tv_price = 0x7f0a04f3;

  public static final int tv_prompt = 0x7f0a04f4;

  public static final int tv_purchase = 0x7f0a04f5;

  public static final int tv_sku_title = 0x7f0a04f6;

  public static final int tv_sku_vouchers = 0x7f0a04f7;

  public static final int tv_stay = 0x7f0a04f8;

  public static final int tv_system_unread = 0x7f0a04f9;

  public static final int tv_tag = 0x7f0a04fa;

  public static final int tv_title = 0x7f0a04fb;

  public static final int tv_view_all = 0x7f0a04fc;

  public static final int tv_vouchers = 0x7f0a04fd;

  public static final int tv_writer_unread = 0x7f0a04fe;

  public static final int type_grid_group = 0x7f0a04ff;

  public static final int type_title = 0x7f0a0500;

  public static final int ucrop = 0x7f0a0501;

  public static final int ucrop_frame = 0x7f0a0502;

  public static final int ucrop_photobox = 0x7f0a0503;

  public static final int unchecked = 0x7f0a0504;

  public static final int uniform = 0x7f0a0505;

  public static final int unknown = 0x7f0a0506;

  public static final int unlabeled = 0x7f0a0507;

  public static final int unlock = 0x7f0a0508;

  public static final int unlock_group = 0x7f0a0509;

  public static final int unlocked_icon = 0x7f0a050a;

  /**
   * up is 0x7f0a050b, while the upper-case UP is 0x7f0a001a. The two are unrelated values despite
   * the shared letters.
   */
  public static final int up = 0x7f0a050b;

  public static final int up_desc = 0x7f0a050c;

  public static final int useLogo = 0x7f0a050d;

  public static final int userFeedBackFragment = 0x7f0a050e;

  public static final int userId = 0x7f0a050f;

  public static final int user_action_cover = 0x7f0a0510;

  public static final int user_action_desc = 0x7f0a0511;

  public static final int user_action_title = 0x7f0a0512;

  public static final int user_avatar = 0x7f0a0513;

  public static final int user_coin = 0x7f0a0514;

  public static final int user_feed_avatar = 0x7f0a0515;

  public static final int user_feed_back_num = 0x7f0a0516;

  public static final int user_feed_back_num_group = 0x7f0a0517;

  public static final int user_feed_back_num_img = 0x7f0a0518;

  public static final int user_feed_content = 0x7f0a0519;

  public static final int user_feed_img_content = 0x7f0a051a;

  public static final int user_feed_img_four = 0x7f0a051b;

  public static final int user_feed_img_one = 0x7f0a051c;

  public static final int user_feed_img_three = 0x7f0a051d;

  public static final int user_feed_img_two = 0x7f0a051e;

  public static final int user_feed_list = 0x7f0a051f;

  public static final int user_feed_nick = 0x7f0a0520;

  public static final int user_feed_refresh = 0x7f0a0521;

  public static final int user_feed_status = 0x7f0a0522;

  public static final int user_feed_time = 0x7f0a0523;

  public static final int user_feed_tips = 0x7f0a0524;

  public static final int user_id_group = 0x7f0a0525;

  public static final int user_nick_name_group = 0x7f0a0526;

  public static final int vertical = 0x7f0a0527;

  public static final int vertical_divider = 0x7f0a0528;

  public static final int vertical_only = 0x7f0a0529;

  public static final int videoPlayerScreen = 0x7f0a052a;

  public static final int video_add_to_lib = 0x7f0a052b;

  public static final int video_collection_right_image = 0x7f0a052c;

  public static final int video_collection_title = 0x7f0a052d;

  public static final int video_decoder_gl_surface_view = 0x7f0a052e;

  public static final int video_loading = 0x7f0a052f;

  public static final int video_view_page = 0x7f0a0530;

  /**
   * The view numbers follow string order. view1 is 0x7f0a0531, then view10 to view19 run
   * 0x7f0a0532 to 0x7f0a053b, and only then view2 at 0x7f0a053c.
   */
  public static final int view1 = 0x7f0a0531;

  public static final int view10 = 0x7f0a0532;

  public static final int view11 = 0x7f0a0533;

  public static final int view12 = 0x7f0a0534;

  public static final int view13 = 0x7f0a0535;

  public static final int view14 = 0x7f0a0536;

  public static final int view15 = 0x7f0a0537;

  public static final int view16 = 0x7f0a0538;

  public static final int view17 = 0x7f0a0539;

  public static final int view18 = 0x7f0a053a;

  public static final int view19 = 0x7f0a053b;

  /**
   * view2 is 0x7f0a053c, eleven entries after view1, not one. The same jump repeats for each tens
   * block: view3 is 0x7f0a0547 and view4 is 0x7f0a0552.
   */
  public static final int view2 = 0x7f0a053c;

  public static final int view20 = 0x7f0a053d;

  public static final int view21 = 0x7f0a053e;

  public static final int view22 = 0x7f0a053f;

  public static final int view23 = 0x7f0a0540;

  public static final int view24 = 0x7f0a0541;

  public static final int view25 = 0x7f0a0542;

  public static final int view26 = 0x7f0a0543;

  public static final int view27 = 0x7f0a0544;

  public static final int view28 = 0x7f0a0545;

  public static final int view29 = 0x7f0a0546;

  public static final int view3 = 0x7f0a0547;

  public static final int view30 = 0x7f0a0548;

  public static final int view31 = 0x7f0a0549;

  public static final int view32 = 0x7f0a054a;

  public static final int view33 = 0x7f0a054b;

  public static final int view34 = 0x7f0a054c;

  public static final int view35 = 0x7f0a054d;

  public static final int view36 = 0x7f0a054e;

  public static final int view37 = 0x7f0a054f;

  public static final int view38 = 0x7f0a0550;

  public static final int view39 = 0x7f0a0551;

  public static final int view4 = 0x7f0a0552;

  public static final int view40 = 0x7f0a0553;

  public static final int view41 = 0x7f0a0554;

  public static final int view42 = 0x7f0a0555;

  public static final int view43 = 0x7f0a0556;

  public static final int view44 = 0x7f0a0557;

  public static final int view45 = 0x7f0a0558;

  public static final int view46 = 0x7f0a0559;

  public static final int view47 = 0x7f0a055a;

  public static final int view48 = 0x7f0a055b;

  public static final int view49 = 0x7f0a055c;

  /**
   * view5 is 0x7f0a055d, and view50 to view52 follow at 0x7f0a055e to 0x7f0a0560. view6 to view9
   * then run in single steps from 0x7f0a0561 to 0x7f0a0564, because no view6x to view9x names
   * exist.
   */
  public static final int view5 = 0x7f0a055d;

  public static final int view50 = 0x7f0a055e;

  public static final int view51 = 0x7f0a055f;

  public static final int view52 = 0x7f0a0560;

  public static final int view6 = 0x7f0a0561;

  public static final int view7 = 0x7f0a0562;

  public static final int view8 = 0x7f0a0563;

  public static final int view9 = 0x7f0a0564;

  /**
   * view_model_state_saving_id (0x7f0a0565) comes after view9 (0x7f0a0564). '_' (95) sorts above
   * every digit, so all underscore view_ names follow the numbered ones.
   */
  public static final int view_model_state_saving_id = 0x7f0a0565;

  public static final int view_offset_helper = 0x7f0a0566;

  public static final int view_overlay = 0x7f0a0567;

  public static final int view_transition = 0x7f0a0568;

  public static final int view_tree_lifecycle_owner = 0x7f0a0569;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a056a;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a056b;

  public static final int view_tree_view_model_store_owner = 0x7f0a056c;

  public static final int vip_card_cl = 0x7f0a056d;

  public static final int vip_card_view = 0x7f0a056e;

  public static final int vip_des_text = 0x7f0a056f;

  public static final int vip_head = 0x7f0a0570;

  public static final int vip_icon = 0x7f0a0571;

  public static final int vip_join_btn = 0x7f0a0572;

  public static final int vip_name_text = 0x7f0a0573;

  public static final int vip_sku_origin_price = 0x7f0a0574;

  public static final int vip_sku_price = 0x7f0a0575;

  public static final int vip_sku_title = 0x7f0a0576;

  public static final int visible = 0x7f0a0577;

  public static final int visible_removing_fragment_view_tag = 0x7f0a0578;

  public static final int walletFragment = 0x7f0a0579;

  public static final int watch = 0x7f0a057a;

  public static final int web_action_more = 0x7f0a057b;

  public static final int web_action_refresh = 0x7f0a057c;

  public static final int web_menu_title = 0x7f0a057d;

  public static final int web_progress = 0x7f0a057e;

  public static final int web_refresh_layout = 0x7f0a057f;

  public static final int web_report_error_cb = 0x7f0a0580;

  public static final int web_report_screenshot = 0x7f0a0581;

  public static final int web_view = 0x7f0a0582;

  public static final int west = 0x7f0a0583;

  public static final int when_playing = 0x7f0a0584;

  public static final int wide = 0x7f0a0585;

  public static final int withText = 0x7f0a0586;

  public static final int withinBounds = 0x7f0a0587;

  public static final int wrap = 0x7f0a0588;

  public static final int wrap_content = 0x7f0a0589;

  public static final int wrap_content_constrained = 0x7f0a058a;

  public static final int wrap_reverse = 0x7f0a058b;

  public static final int wrapped_composition_tag = 0x7f0a058c;

  public static final int wrapper_controls = 0x7f0a058d;

  public static final int wrapper_reset_rotate = 0x7f0a058e;

  public static final int wrapper_rotate_by_angle = 0x7f0a058f;

  public static final int wrapper_states = 0x7f0a0590;

  public static final int x_left = 0x7f0a0591;

  public static final int x_right = 0x7f0a0592;

  public static final int zero_corner_chip = 0x7f0a0593;

  /**
   * zoom is the last entry, 0x7f0a0594, which is entry 1428. With the values consecutive from
   * entry 0, the constants fill 0x7f0a0000 to 0x7f0a0594 with no gaps and no repeats.
   */
  public static final int zoom = 0x7f0a0594;
}
