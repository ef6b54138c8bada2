/*
 * Holds 1,498 public int constants and nothing else. The names are in ASCII order, so every name
 * starting with a capital letter comes before the first lowercase name. The values climb by
 * exactly one from 2131296256 to 2131297753, so each value equals the first value plus the
 * constant's position in the list. There are no methods and no instance or mutable state; other
 * code reads the constants by name. Each constant is a compile-time constant, so the Java compiler
 * copies its number into every class that uses it instead of reading it from here at run time.
 */
package com.qualarel.kingspay;

/**
 * Being final, the class cannot be subclassed, and since every member is static, callers write
 * IdResources.NAME without creating an object. Each field is a constant variable in the Java
 * sense. Its value is inlined into the bytecode of the classes that refer to it, so changing a
 * number here does nothing for an already compiled caller until that caller is recompiled as well.
 * The same rule lets these names appear as case labels in a switch. Because no two values are
 * equal, such a switch never fails to compile over duplicate labels.
 */
public final class IdResources {
	/**
	 * First constant and smallest value, at position zero. Every later value can be checked as
	 * 2131296256 plus its position. AFRIKAANS heads the list because in ASCII order 'A' (65) sorts
	 * before every other capital and before all lowercase letters.
	 */
	public static final int AFRIKAANS = 2131296256;

	public static final int ALT = 2131296257;

	public static final int ARABIC = 2131296258;

	/**
	 * All comes after ARABIC and ALT because the lowercase 'l' (108) sorts after the capitals 'L'
	 * (76) and 'R' (82). It is a separate constant from the lowercase all (2131296547), because
	 * Java names are case-sensitive. Using one in place of the other yields a number 288 away, not
	 * an error.
	 */
	public static final int All = 2131296259;

	public static final int BENGALI = 2131296260;

	public static final int BOTTOM_END = 2131296261;

	public static final int BOTTOM_START = 2131296262;

	/**
	 * CENTER (2131296263) and the lowercase center (2131296657) are different constants 394 apart.
	 * A comparison against one will never match the other, even though the names differ only in
	 * letter case.
	 */
	public static final int CENTER = 2131296263;

	public static final int CHINESE_SIMPLIFIED = 2131296264;

	public static final int CHINESE_TRADITIONAL = 2131296265;

	public static final int CTRL = 2131296266;

	public static final int CZECH = 2131296267;

	/**
	 * Circle follows CZECH here because within the capital-initial block the second letter
	 * decides. The capital 'Z' (90) sorts before the lowercase 'i' (105), so mixed-case names fall
	 * after all-capital names that share the first letter.
	 */
	public static final int Circle = 2131296268;

	public static final int DANISH = 2131296269;

	public static final int DUTCH = 2131296270;

	public static final int ENGLISH = 2131296271;

	public static final int FARSI = 2131296272;

	/**
	 * FIXED_LINE (2131296273) precedes FIXED_LINE_OR_MOBILE (2131296274) because a name that is a
	 * prefix of another always sorts first. Here they sit next to each other, one apart.
	 */
	public static final int FIXED_LINE = 2131296273;

	public static final int FIXED_LINE_OR_MOBILE = 2131296274;

	public static final int FRENCH = 2131296275;

	public static final int FUNCTION = 2131296276;

	public static final int GERMAN = 2131296277;

	public static final int GREEK = 2131296278;

	public static final int GUJARATI = 2131296279;

	public static final int HEBREW = 2131296280;

	public static final int HINDI = 2131296281;

	public static final int INDONESIA = 2131296282;

	public static final int ITALIAN = 2131296283;

	public static final int JAPANESE = 2131296284;

	public static final int KAZAKH = 2131296285;

	public static final int KOREAN = 2131296286;

	/**
	 * LEFT is 2131296287, while the lowercase left is 2131297280, 993 further on. As with the
	 * other case-only pairs, the two names never share a value.
	 */
	public static final int LEFT = 2131296287;

	/**
	 * The five LOCALE_* names run in lexical order: NETWORK, NETWORK_SIM, ONLY, SIM, SIM_NETWORK.
	 * Their values are 2131296288 through 2131296292, so a value in that range identifies which of
	 * the five it is, but only because nothing else lies between them.
	 */
	public static final int LOCALE_NETWORK = 2131296288;

	public static final int LOCALE_NETWORK_SIM = 2131296289;

	public static final int LOCALE_ONLY = 2131296290;

	public static final int LOCALE_SIM = 2131296291;

	public static final int LOCALE_SIM_NETWORK = 2131296292;

	public static final int Line = 2131296293;

	public static final int MARATHI = 2131296294;

	public static final int META = 2131296295;

	public static final int MOBILE = 2131296296;

	/**
	 * The NETWORK_* and SIM_* groups follow the same rule as the LOCALE_* group: a shorter prefix
	 * comes before its extensions. For example NETWORK_LOCALE (2131296297) precedes
	 * NETWORK_LOCALE_SIM (2131296298) and NETWORK_ONLY (2131296299).
	 */
	public static final int NETWORK_LOCALE = 2131296297;

	public static final int NETWORK_LOCALE_SIM = 2131296298;

	public static final int NETWORK_ONLY = 2131296299;

	public static final int NETWORK_SIM = 2131296300;

	public static final int NETWORK_SIM_LOCALE = 2131296301;

	public static final int NO_DEBUG = 2131296302;

	/**
	 * None (2131296303) is distinct from the lowercase none (2131297383), which sits 1,080
	 * positions later. The two are not interchangeable.
	 */
	public static final int None = 2131296303;

	public static final int PAGER = 2131296304;

	public static final int PERSONAL_NUMBER = 2131296305;

	public static final int POLISH = 2131296306;

	public static final int PORTUGUESE = 2131296307;

	public static final int PREMIUM_RATE = 2131296308;

	public static final int PUNJABI = 2131296309;

	/**
	 * RIGHT is 2131296310, while the lowercase right is 2131297503. Code that tests one of these
	 * will not react to the other.
	 */
	public static final int RIGHT = 2131296310;

	public static final int RUSSIAN = 2131296311;

	public static final int SHARED_COST = 2131296312;

	public static final int SHIFT = 2131296313;

	public static final int SHOW_ALL = 2131296314;

	public static final int SHOW_PATH = 2131296315;

	public static final int SHOW_PROGRESS = 2131296316;

	public static final int SIM_LOCALE = 2131296317;

	public static final int SIM_LOCALE_NETWORK = 2131296318;

	public static final int SIM_NETWORK = 2131296319;

	public static final int SIM_NETWORK_LOCALE = 2131296320;

	public static final int SIM_ONLY = 2131296321;

	public static final int SLOVAK = 2131296322;

	public static final int SPANISH = 2131296323;

	public static final int SWEDISH = 2131296324;

	public static final int SYM = 2131296325;

	public static final int TOLL_FREE = 2131296326;

	public static final int TOP_END = 2131296327;

	public static final int TOP_START = 2131296328;

	public static final int TURKISH = 2131296329;

	public static final int UAN = 2131296330;

	public static final int UKRAINIAN = 2131296331;

	/**
	 * UNKNOWN is an ordinary constant like its neighbours, with value 2131296332 at position 76.
	 * Nothing in this class gives it a special role, such as being a default or fallback.
	 */
	public static final int UNKNOWN = 2131296332;

	public static final int URDU = 2131296333;

	public static final int UZBEK = 2131296334;

	public static final int VIETNAMESE = 2131296335;

	public static final int VOICEMAIL = 2131296336;

	/**
	 * VOIP, at position 81 with value 2131296337, is the last name beginning with a capital
	 * letter. Every constant from here on starts with a lowercase letter.
	 */
	public static final int VOIP = 2131296337;

	/**
	 * accelerate opens the lowercase block at position 82, value 2131296338 = 2131296256 + 82. In
	 * ASCII, 'a' (97) comes after every capital letter, which is why it does not follow AFRIKAANS.
	 */
	public static final int accelerate = 2131296338;

	public static final int accessibility_action_clickable_span = 2131296339;

	/**
	 * Starts a run of 32 names, accessibility_custom_action_0 through _31, with values 2131296340
	 * to 2131296371. They are ordered as strings, not as numbers: _0, _1, _10 … _19, _2, _20 …
	 * _29, _3, _30, _31, _4 … _9. The suffix therefore cannot be turned into a value by adding it
	 * to the value of _0.
	 */
	public static final int accessibility_custom_action_0 = 2131296340;

	public static final int accessibility_custom_action_1 = 2131296341;

	/**
	 * Worked example of the string ordering: _10 is 2131296342, which is what _0 plus 2 would
	 * give, so code computing "_0 + n" for n = 2 would land on _10 instead of _2.
	 */
	public static final int accessibility_custom_action_10 = 2131296342;

	public static final int accessibility_custom_action_11 = 2131296343;

	public static final int accessibility_custom_action_12 = 2131296344;

	public static final int accessibility_custom_action_13 = 2131296345;

	public static final int accessibility_custom_action_14 = 2131296346;

	public static final int accessibility_custom_action_15 = 2131296347;

	public static final int accessibility_custom_action_16 = 2131296348;

	public static final int accessibility_custom_action_17 = 2131296349;

	public static final int accessibility_custom_action_18 = 2131296350;

	public static final int accessibility_custom_action_19 = 2131296351;

	/**
	 * _2 is 2131296352, twelve past _0, because _10 through _19 sort before it. Any lookup of
	 * these by index has to go through the names or a table, not through arithmetic on the suffix.
	 */
	public static final int accessibility_custom_action_2 = 2131296352;

	public static final int accessibility_custom_action_20 = 2131296353;

	public static final int accessibility_custom_action_21 = 2131296354;

	public static final int accessibility_custom_action_22 = 2131296355;

	public static final int accessibility_custom_action_23 = 2131296356;

	public static final int accessibility_custom_action_24 = 2131296357;

	public static final int accessibility_custom_action_25 = 2131296358;

	public static final int accessibility_custom_action_26 = 2131296359;

	public static final int accessibility_custom_action_27 = 2131296360;

	public static final int accessibility_custom_action_28 = 2131296361;

	public static final int accessibility_custom_action_29 = 2131296362;

	public static final int accessibility_custom_action_3 = 2131296363;

	public static final int accessibility_custom_action_30 = 2131296364;

	public static final int accessibility_custom_action_31 = 2131296365;

	/**
	 * _4 (2131296366) through _9 (2131296371) close the run. In string order they come after _31,
	 * so the largest suffix, 31, does not hold the largest value.
	 */
	public static final int accessibility_custom_action_4 = 2131296366;

	public static final int accessibility_custom_action_5 = 2131296367;

	public static final int accessibility_custom_action_6 = 2131296368;

	public static final int accessibility_custom_action_7 = 2131296369;

	public static final int accessibility_custom_action_8 = 2131296370;

	public static final int accessibility_custom_action_9 = 2131296371;

	/**
	 * account_number_edit_text (2131296372) starts the ac… names right after the accessibility
	 * run. "acco" sorts after "acce" because 'o' (111) follows 'e' (101).
	 */
	public static final int account_number_edit_text = 2131296372;

	public static final int account_number_text_input_layout = 2131296373;

	/**
	 * action0 (2131296374) comes before action_bar (2131296375) because the digit '0' (48) sorts
	 * before the underscore '_' (95). All action_* names therefore follow it.
	 */
	public static final int action0 = 2131296374;

	public static final int action_bar = 2131296375;

	public static final int action_bar_activity_content = 2131296376;

	public static final int action_bar_container = 2131296377;

	public static final int action_bar_root = 2131296378;

	public static final int action_bar_spinner = 2131296379;

	public static final int action_bar_subtitle = 2131296380;

	public static final int action_bar_title = 2131296381;

	public static final int action_button = 2131296382;

	public static final int action_close = 2131296383;

	public static final int action_container = 2131296384;

	public static final int action_context_bar = 2131296385;

	public static final int action_divider = 2131296386;

	public static final int action_image = 2131296387;

	public static final int action_menu_divider = 2131296388;

	public static final int action_menu_presenter = 2131296389;

	public static final int action_mode_bar = 2131296390;

	public static final int action_mode_bar_stub = 2131296391;

	public static final int action_mode_close_button = 2131296392;

	public static final int action_save = 2131296393;

	public static final int action_text = 2131296394;

	/**
	 * actions (2131296395) comes after every action_* name because 's' (115) sorts after '_' (95).
	 * The plural therefore does not sit next to action0.
	 */
	public static final int actions = 2131296395;

	/**
	 * From here the long activity_* names form one block ordered by each underscore-separated part
	 * in turn. For example, all activity_add_card_* names (2131296396–2131296406) precede
	 * activity_add_email_* (2131296407–2131296410) because 'c' precedes 'e'.
	 */
	public static final int activity_add_card_cvv = 2131296396;

	public static final int activity_add_card_expiration_date = 2131296397;

	public static final int activity_add_card_number = 2131296398;

	public static final int activity_add_card_payment_interswitch = 2131296399;

	public static final int activity_add_card_payment_radio = 2131296400;

	public static final int activity_add_card_payment_stripe = 2131296401;

	public static final int activity_add_card_root = 2131296402;

	public static final int activity_add_card_save = 2131296403;

	public static final int activity_add_card_scroll_view = 2131296404;

	public static final int activity_add_card_toolbar = 2131296405;

	public static final int activity_add_card_user_name = 2131296406;

	public static final int activity_add_email_edit = 2131296407;

	public static final int activity_add_email_root = 2131296408;

	public static final int activity_add_email_save = 2131296409;

	public static final int activity_add_email_toolbar = 2131296410;

	/**
	 * The activity_add_institution_* names come before activity_add_institution_success_* only for
	 * parts that sort lower. app_bar_layout, container, root_layout and step_view
	 * (2131296411–2131296414) precede success_* because 'a', 'c', 'r' and 's' + 't' come before
	 * "su". toolbar (2131296434) comes after them all because 't' follows 's'.
	 */
	public static final int activity_add_institution_app_bar_layout = 2131296411;

	public static final int activity_add_institution_container = 2131296412;

	public static final int activity_add_institution_root_layout = 2131296413;

	public static final int activity_add_institution_step_view = 2131296414;

	public static final int activity_add_institution_success_app_bar_layout = 2131296415;

	public static final int activity_add_institution_success_bottom_layout = 2131296416;

	public static final int activity_add_institution_success_button_done = 2131296417;

	public static final int activity_add_institution_success_bvn = 2131296418;

	public static final int activity_add_institution_success_card_view = 2131296419;

	public static final int activity_add_institution_success_code = 2131296420;

	public static final int activity_add_institution_success_currency = 2131296421;

	public static final int activity_add_institution_success_document_type = 2131296422;

	public static final int activity_add_institution_success_email = 2131296423;

	public static final int activity_add_institution_success_header_content = 2131296424;

	public static final int activity_add_institution_success_header_image = 2131296425;

	public static final int activity_add_institution_success_header_info_description = 2131296426;

	public static final int activity_add_institution_success_header_info_subtitle = 2131296427;

	public static final int activity_add_institution_success_header_info_title = 2131296428;

	public static final int activity_add_institution_success_open_panel = 2131296429;

	public static final int activity_add_institution_success_person = 2131296430;

	public static final int activity_add_institution_success_phone = 2131296431;

	public static final int activity_add_institution_success_scroll_view = 2131296432;

	public static final int activity_add_institution_success_toolbar = 2131296433;

	/**
	 * activity_add_institution_toolbar lands after the whole success_* group, at 2131296434, even
	 * though it is a sibling of the names at 2131296411–2131296414. Related names are therefore
	 * not always adjacent in value.
	 */
	public static final int activity_add_institution_toolbar = 2131296434;

	public static final int activity_chooser_view_content = 2131296435;

	public static final int activity_coming_soon_close = 2131296436;

	public static final int activity_coming_soon_toolbar = 2131296437;

	public static final int activity_confirm_login_via_kingschat_continue_as = 2131296438;

	public static final int activity_confirm_login_via_kingschat_login = 2131296439;

	public static final int activity_confirm_login_via_kingschat_toolbar = 2131296440;

	public static final int activity_enter_cvv_keyboard = 2131296441;

	public static final int activity_enter_cvv_next_button = 2131296442;

	public static final int activity_enter_cvv_root = 2131296443;

	public static final int activity_enter_cvv_text = 2131296444;

	public static final int activity_enter_cvv_toolbar = 2131296445;

	public static final int activity_enter_email_app_bar_layout = 2131296446;

	public static final int activity_enter_email_collapsing_toolbar = 2131296447;

	public static final int activity_enter_email_edit = 2131296448;

	public static final int activity_enter_email_header_content = 2131296449;

	public static final int activity_enter_email_next = 2131296450;

	public static final int activity_enter_email_next_button_layout = 2131296451;

	public static final int activity_enter_email_root = 2131296452;

	public static final int activity_enter_email_scrollview = 2131296453;

	public static final int activity_enter_email_toolbar = 2131296454;

	public static final int activity_enter_email_toolbar_subtitle = 2131296455;

	public static final int activity_enter_email_toolbar_title = 2131296456;

	public static final int activity_enter_otp_keyboard = 2131296457;

	public static final int activity_enter_otp_next_button = 2131296458;

	public static final int activity_enter_otp_resend_button = 2131296459;

	public static final int activity_enter_otp_resend_layout = 2131296460;

	public static final int activity_enter_otp_resend_success = 2131296461;

	public static final int activity_enter_otp_resend_timer = 2131296462;

	public static final int activity_enter_otp_root_view = 2131296463;

	public static final int activity_enter_otp_text = 2131296464;

	public static final int activity_enter_otp_toolbar = 2131296465;

	public static final int activity_enter_pin_keyboard = 2131296466;

	public static final int activity_enter_pin_layout = 2131296467;

	public static final int activity_enter_pin_next_button = 2131296468;

	public static final int activity_enter_pin_optional_limit = 2131296469;

	public static final int activity_enter_pin_root = 2131296470;

	public static final int activity_enter_pin_text = 2131296471;

	public static final int activity_enter_pin_toolbar = 2131296472;

	public static final int activity_force_update_button = 2131296473;

	public static final int activity_login_container = 2131296474;

	public static final int activity_login_toolbar = 2131296475;

	public static final int activity_maintenance_contact_support = 2131296476;

	public static final int activity_maintenance_description = 2131296477;

	public static final int activity_maintenance_exit = 2131296478;

	public static final int activity_maintenance_root = 2131296479;

	/**
	 * The activity_payment_failed_* names take 2131296480 to 2131296496, 17 consecutive values, so
	 * any one of them lies within 16 of the group's first value.
	 */
	public static final int activity_payment_failed_amount_value = 2131296480;

	public static final int activity_payment_failed_app_bar_layout = 2131296481;

	public static final int activity_payment_failed_bottom_layout = 2131296482;

	public static final int activity_payment_failed_button_done = 2131296483;

	public static final int activity_payment_failed_button_retry = 2131296484;

	public static final int activity_payment_failed_card_view = 2131296485;

	public static final int activity_payment_failed_contact_support = 2131296486;

	public static final int activity_payment_failed_header_content = 2131296487;

	public static final int activity_payment_failed_header_image = 2131296488;

	public static final int activity_payment_failed_header_info_avatar = 2131296489;

	public static final int activity_payment_failed_header_info_description = 2131296490;

	public static final int activity_payment_failed_header_info_subtitle = 2131296491;

	public static final int activity_payment_failed_header_info_title = 2131296492;

	public static final int activity_payment_failed_reason_text = 2131296493;

	public static final int activity_payment_failed_root = 2131296494;

	public static final int activity_payment_failed_scroll_view = 2131296495;

	public static final int activity_payment_failed_toolbar = 2131296496;

	/**
	 * activity_payment_success_* (2131296497–2131296501) precedes every
	 * activity_payment_successful_* name (from 2131296502) because after "success" the underscore
	 * (95) sorts before 'f' (102). The two families are interleaved by spelling, not by meaning.
	 */
	public static final int activity_payment_success_amount_value = 2131296497;

	public static final int activity_payment_success_header_info_avatar = 2131296498;

	public static final int activity_payment_success_header_info_description = 2131296499;

	public static final int activity_payment_success_header_info_subtitle = 2131296500;

	public static final int activity_payment_success_header_info_title = 2131296501;

	/**
	 * First of the successful_* names. The group spans 2131296502 to 2131296520, 19 values, with
	 * subnames again in string order: amount_fee_text, then amount_text, then app_bar_layout.
	 */
	public static final int activity_payment_successful_amount_fee_text = 2131296502;

	public static final int activity_payment_successful_amount_text = 2131296503;

	public static final int activity_payment_successful_app_bar_layout = 2131296504;

	public static final int activity_payment_successful_bottom_layout = 2131296505;

	public static final int activity_payment_successful_button_done = 2131296506;

	public static final int activity_payment_successful_card_view = 2131296507;

	public static final int activity_payment_successful_for_label = 2131296508;

	public static final int activity_payment_successful_for_text = 2131296509;

	public static final int activity_payment_successful_header_content = 2131296510;

	public static final int activity_payment_successful_header_image = 2131296511;

	public static final int activity_payment_successful_method_icon = 2131296512;

	public static final int activity_payment_successful_method_text = 2131296513;

	public static final int activity_payment_successful_receipt_number_text = 2131296514;

	public static final int activity_payment_successful_scroll_view = 2131296515;

	public static final int activity_payment_successful_send_to = 2131296516;

	public static final int activity_payment_successful_send_to_layout = 2131296517;

	public static final int activity_payment_successful_toolbar = 2131296518;

	public static final int activity_payment_successful_total_layout = 2131296519;

	public static final int activity_payment_successful_total_text = 2131296520;

	public static final int activity_payment_webview_toolbar = 2131296521;

	public static final int activity_payment_webview_webview = 2131296522;

	public static final int activity_qr_code_reader_appbarlayout = 2131296523;

	public static final int activity_qr_code_reader_error_layout = 2131296524;

	public static final int activity_qr_code_reader_root_layout = 2131296525;

	public static final int activity_qr_code_reader_scanner = 2131296526;

	public static final int activity_qr_code_reader_toolbar = 2131296527;

	/**
	 * activity_register_* (2131296528, 2131296529) comes right after activity_qr_code_reader_*,
	 * because 'r' follows 'q'. The gap between the two groups is a single step.
	 */
	public static final int activity_register_container = 2131296528;

	public static final int activity_register_toolbar = 2131296529;

	public static final int activity_scan_document_container = 2131296530;

	public static final int activity_select_account_type_institution = 2131296531;

	public static final int activity_select_account_type_merchant_account = 2131296532;

	public static final int activity_select_account_type_toolbar = 2131296533;

	public static final int activity_terms_accept_button = 2131296534;

	public static final int activity_terms_of_service = 2131296535;

	public static final int activity_terms_privacy_policy = 2131296536;

	/**
	 * activity_terms_toolbar (2131296537) is the last activity_* name. The next constant, add,
	 * follows at 2131296538 because "ad" sorts after "ac".
	 */
	public static final int activity_terms_toolbar = 2131296537;

	public static final int add = 2131296538;

	public static final int add_card_header = 2131296539;

	public static final int add_card_text = 2131296540;

	public static final int add_email_toolbar_title = 2131296541;

	public static final int add_payment_method_card = 2131296542;

	public static final int adjust_height = 2131296543;

	public static final int adjust_width = 2131296544;

	public static final int alertTitle = 2131296545;

	public static final int aligned = 2131296546;

	/**
	 * all is 2131296547, distinct from All at 2131296259. The lowercase form sorts here, among the
	 * al… names, after alertTitle and aligned.
	 */
	public static final int all = 2131296547;

	public static final int always = 2131296548;

	public static final int android_pay = 2131296549;

	public static final int android_pay_dark = 2131296550;

	public static final int android_pay_light = 2131296551;

	public static final int android_pay_light_with_border = 2131296552;

	public static final int animateToEnd = 2131296553;

	public static final int animateToStart = 2131296554;

	public static final int app_bar_layout = 2131296555;

	public static final int asConfigured = 2131296556;

	public static final int async = 2131296557;

	public static final int attribute_input = 2131296558;

	public static final int attribute_name = 2131296559;

	public static final int attribute_submit = 2131296560;

	public static final int attribute_verified_tick = 2131296561;

	public static final int attribution = 2131296562;

	public static final int author = 2131296563;

	public static final int auto = 2131296564;

	public static final int autoComplete = 2131296565;

	public static final int autoCompleteToEnd = 2131296566;

	public static final int autoCompleteToStart = 2131296567;

	/**
	 * avatar (2131296568), avatarView (2131296569), avatar_layout (2131296570) and avatar_view
	 * (2131296571) show the ordering rule at work. The bare prefix comes first, then the capital
	 * 'V' (86), then the underscore names. Of those, avatar_layout precedes avatar_view because
	 * 'l' precedes 'v'.
	 */
	public static final int avatar = 2131296568;

	/**
	 * avatarView and avatar_view are separate constants, two apart. Swapping one spelling for the
	 * other changes the value silently rather than causing a compile error.
	 */
	public static final int avatarView = 2131296569;

	public static final int avatar_layout = 2131296570;

	public static final int avatar_view = 2131296571;

	public static final int back = 2131296572;

	public static final int background = 2131296573;

	public static final int bank_item_account_number = 2131296574;

	public static final int bank_item_bank_name = 2131296575;

	public static final int bank_item_delete = 2131296576;

	public static final int bank_item_owner_name = 2131296577;

	public static final int banner_body = 2131296578;

	public static final int banner_content_root = 2131296579;

	public static final int banner_image = 2131296580;

	public static final int banner_root = 2131296581;

	public static final int banner_title = 2131296582;

	public static final int barrier = 2131296583;

	public static final int baseline = 2131296584;

	public static final int beginOnFirstDraw = 2131296585;

	public static final int beginning = 2131296586;

	public static final int billing_address_widget = 2131296587;

	public static final int blocking = 2131296588;

	public static final int body_scroll = 2131296589;

	public static final int book_now = 2131296590;

	public static final int bottom = 2131296591;

	public static final int bottom_padding = 2131296592;

	public static final int bottom_sheet = 2131296593;

	public static final int bottom_to_top = 2131296594;

	public static final int bounce = 2131296595;

	public static final int brand_icon = 2131296596;

	public static final int brand_icon_container = 2131296597;

	public static final int brand_logo = 2131296598;

	public static final int browser_actions_header_text = 2131296599;

	public static final int browser_actions_menu_item_icon = 2131296600;

	public static final int browser_actions_menu_item_text = 2131296601;

	public static final int browser_actions_menu_items = 2131296602;

	public static final int browser_actions_menu_view = 2131296603;

	public static final int bsb_edit_text = 2131296604;

	public static final int bsb_text_input_layout = 2131296605;

	/**
	 * button is 2131296606, and button0 through button9 follow at 2131296607 to 2131296616. With
	 * single digits the string order matches the numeric order, so buttonN = 2131296607 + N for N
	 * from 0 to 9. For example, button7 = 2131296614.
	 */
	public static final int button = 2131296606;

	public static final int button0 = 2131296607;

	public static final int button1 = 2131296608;

	public static final int button2 = 2131296609;

	public static final int button3 = 2131296610;

	public static final int button4 = 2131296611;

	public static final int button5 = 2131296612;

	public static final int button6 = 2131296613;

	public static final int button7 = 2131296614;

	public static final int button8 = 2131296615;

	public static final int button9 = 2131296616;

	/**
	 * buttonPanel (2131296617) follows button9 because 'P' (80) sorts after the digits (48–57).
	 * button_delete and button_dot come next because '_' (95) sorts after 'P'.
	 */
	public static final int buttonPanel = 2131296617;

	public static final int button_delete = 2131296618;

	public static final int button_dot = 2131296619;

	/**
	 * buyButton (2131296620) and buy_button (2131296621) are neighbours but distinct. The
	 * camel-case form comes first because 'B' (66) precedes '_' (95).
	 */
	public static final int buyButton = 2131296620;

	public static final int buy_button = 2131296621;

	public static final int buy_now = 2131296622;

	public static final int buy_with = 2131296623;

	public static final int buy_with_google = 2131296624;

	/**
	 * The bvn_verification_* names span 2131296625 to 2131296639, 15 values. Within them,
	 * birthdate precedes birthdate_layout, and bvn precedes bvn_help, bvn_layout and bvn_title,
	 * following the prefix-first rule.
	 */
	public static final int bvn_verification_birthdate = 2131296625;

	public static final int bvn_verification_birthdate_layout = 2131296626;

	public static final int bvn_verification_bvn = 2131296627;

	public static final int bvn_verification_bvn_help = 2131296628;

	public static final int bvn_verification_bvn_layout = 2131296629;

	public static final int bvn_verification_bvn_title = 2131296630;

	public static final int bvn_verification_contact_support = 2131296631;

	public static final int bvn_verification_contact_support_layout = 2131296632;

	public static final int bvn_verification_content = 2131296633;

	public static final int bvn_verification_first_name = 2131296634;

	public static final int bvn_verification_first_name_layout = 2131296635;

	public static final int bvn_verification_last_name = 2131296636;

	public static final int bvn_verification_last_name_layout = 2131296637;

	public static final int bvn_verification_toolbar = 2131296638;

	public static final int bvn_verification_toolbar_title = 2131296639;

	public static final int ca_brand_zone = 2131296640;

	public static final int ca_challenge_zone = 2131296641;

	public static final int ca_information_zone = 2131296642;

	public static final int cache_measures = 2131296643;

	public static final int cancel_action = 2131296644;

	public static final int cancel_button = 2131296645;

	public static final int card_brand_view = 2131296646;

	public static final int card_content_root = 2131296647;

	public static final int card_links = 2131296648;

	public static final int card_list = 2131296649;

	public static final int card_loading = 2131296650;

	public static final int card_multiline_widget = 2131296651;

	public static final int card_number_edit_text = 2131296652;

	public static final int card_number_text_input_layout = 2131296653;

	public static final int card_root = 2131296654;

	public static final int cellLayout = 2131296655;

	public static final int cell_content = 2131296656;

	/**
	 * center is 2131296657 and is not the same as CENTER at 2131296263. center_horizontal and
	 * center_vertical follow at 2131296658 and 2131296659.
	 */
	public static final int center = 2131296657;

	public static final int center_horizontal = 2131296658;

	public static final int center_vertical = 2131296659;

	public static final int chain = 2131296660;

	public static final int chains = 2131296661;

	public static final int chat_avatar_container = 2131296662;

	public static final int chat_full_body = 2131296663;

	public static final int chat_overlay_overflow_fade = 2131296664;

	public static final int chathead_avatar = 2131296665;

	public static final int chathead_root = 2131296666;

	public static final int chathead_text_body = 2131296667;

	public static final int chathead_text_container = 2131296668;

	public static final int chathead_text_header = 2131296669;

	public static final int check_icon = 2131296670;

	public static final int checkbox = 2131296671;

	public static final int checked = 2131296672;

	public static final int chip = 2131296673;

	/**
	 * chip1 to chip3 are 2131296674 to 2131296676, directly after chip (2131296673). chip_group
	 * (2131296677) comes after the digit names because '_' sorts after digits.
	 */
	public static final int chip1 = 2131296674;

	public static final int chip2 = 2131296675;

	public static final int chip3 = 2131296676;

	public static final int chip_group = 2131296677;

	public static final int chronometer = 2131296678;

	public static final int classic = 2131296679;

	public static final int clear_search = 2131296680;

	public static final int clear_text = 2131296681;

	public static final int clip_horizontal = 2131296682;

	public static final int clip_vertical = 2131296683;

	public static final int close = 2131296684;

	public static final int close_button = 2131296685;

	public static final int collapseActionView = 2131296686;

	public static final int collapse_button = 2131296687;

	public static final int column = 2131296688;

	public static final int column_reverse = 2131296689;

	public static final int compatible = 2131296690;

	public static final int compose_action_button = 2131296691;

	public static final int composer_container = 2131296692;

	public static final int composer_edit_text_layout = 2131296693;

	public static final int composer_holder = 2131296694;

	public static final int composer_holder_divider = 2131296695;

	public static final int composer_input_icons_recycler_view = 2131296696;

	public static final int composer_input_view = 2131296697;

	public static final int composer_lower_border = 2131296698;

	public static final int composer_upper_border = 2131296699;

	public static final int composer_view_pager = 2131296700;

	public static final int confirm_button = 2131296701;

	public static final int confirmed_icon = 2131296702;

	public static final int confirming_icon = 2131296703;

	public static final int constraint_layout = 2131296704;

	public static final int contact_item_avatar = 2131296705;

	public static final int contact_item_name = 2131296706;

	public static final int contact_item_root_view = 2131296707;

	public static final int contact_item_username = 2131296708;

	public static final int contact_support = 2131296709;

	public static final int contacts_empty_item_text = 2131296710;

	public static final int contacts_list_non_kc_user = 2131296711;

	public static final int contacts_list_recycler = 2131296712;

	public static final int contacts_list_root_view = 2131296713;

	public static final int contacts_list_steps = 2131296714;

	public static final int contacts_list_toolbar = 2131296715;

	public static final int contacts_list_toolbar_search = 2131296716;

	public static final int contacts_list_toolbar_title = 2131296717;

	public static final int contacts_search = 2131296718;

	public static final int container = 2131296719;

	public static final int content = 2131296720;

	public static final int contentPanel = 2131296721;

	public static final int conversation_coordinator = 2131296722;

	public static final int conversation_coordinator_layout = 2131296723;

	public static final int conversation_ended_label = 2131296724;

	public static final int conversation_fragment_root = 2131296725;

	public static final int conversation_list = 2131296726;

	public static final int conversations_list_root = 2131296727;

	public static final int coordinator = 2131296728;

	public static final int cos = 2131296729;

	public static final int countryCodeHolder = 2131296730;

	public static final int country_autocomplete = 2131296731;

	public static final int country_autocomplete_aaw = 2131296732;

	public static final int country_text_input_layout = 2131296733;

	public static final int credit_card_check_box = 2131296734;

	public static final int credit_card_expire_date = 2131296735;

	public static final int credit_card_name = 2131296736;

	public static final int credit_card_number = 2131296737;

	public static final int custom = 2131296738;

	public static final int customPanel = 2131296739;

	public static final int cut = 2131296740;

	public static final int cvc_edit_text = 2131296741;

	public static final int cvc_text_input_layout = 2131296742;

	public static final int czv_entry_view = 2131296743;

	public static final int czv_header = 2131296744;

	public static final int czv_info = 2131296745;

	public static final int czv_resend_button = 2131296746;

	public static final int czv_submit_button = 2131296747;

	public static final int czv_whitelist_no_button = 2131296748;

	public static final int czv_whitelist_radio_group = 2131296749;

	public static final int czv_whitelist_yes_button = 2131296750;

	public static final int czv_whitelisting_label = 2131296751;

	public static final int dark = 2131296752;

	public static final int date_picker_actions = 2131296753;

	/**
	 * Midway check of the position rule: decelerate sits at position 498, and 2131296256 + 498 =
	 * 2131296754, which is its value.
	 */
	public static final int decelerate = 2131296754;

	public static final int decelerateAndComplete = 2131296755;

	public static final int decor_content_parent = 2131296756;

	public static final int default_activity_button = 2131296757;

	public static final int deltaRelative = 2131296758;

	public static final int dependency_ordering = 2131296759;

	public static final int description = 2131296760;

	public static final int design_bottom_sheet = 2131296761;

	public static final int design_menu_item_action_area = 2131296762;

	public static final int design_menu_item_action_area_stub = 2131296763;

	public static final int design_menu_item_text = 2131296764;

	public static final int design_navigation_view = 2131296765;

	public static final int details = 2131296766;

	public static final int dialog_button = 2131296767;

	public static final int dialog_button_cancel = 2131296768;

	public static final int dialog_button_save = 2131296769;

	public static final int dialog_layout_container = 2131296770;

	public static final int dialog_select_bank_appbarlayout = 2131296771;

	public static final int dialog_select_bank_recycler_view = 2131296772;

	public static final int dialog_select_bank_toolbar = 2131296773;

	public static final int dialog_select_currency_appbarlayout = 2131296774;

	public static final int dialog_select_currency_message = 2131296775;

	public static final int dialog_select_currency_recycler_view = 2131296776;

	public static final int dialog_select_currency_toolbar = 2131296777;

	public static final int dialog_text_body = 2131296778;

	public static final int dialog_text_title = 2131296779;

	public static final int dialog_time_lock_action = 2131296780;

	public static final int dialog_time_lock_description = 2131296781;

	public static final int dialog_time_lock_got_it = 2131296782;

	public static final int dialog_time_lock_title = 2131296783;

	public static final int dimensions = 2131296784;

	public static final int direct = 2131296785;

	public static final int disableHome = 2131296786;

	public static final int disablePostScroll = 2131296787;

	public static final int disableScroll = 2131296788;

	public static final int disabled_view = 2131296789;

	public static final int dismiss = 2131296790;

	public static final int divider = 2131296791;

	public static final int donate_with = 2131296792;

	public static final int donate_with_google = 2131296793;

	/**
	 * dot1, dot2 and dot3 are consecutive, 2131296794 to 2131296796. Here the digit suffix does
	 * line up with the value, as dot1 + 2 = dot3.
	 */
	public static final int dot1 = 2131296794;

	public static final int dot2 = 2131296795;

	public static final int dot3 = 2131296796;

	public static final int dragDown = 2131296797;

	public static final int dragEnd = 2131296798;

	public static final int dragLeft = 2131296799;

	public static final int dragRight = 2131296800;

	public static final int dragStart = 2131296801;

	public static final int dragUp = 2131296802;

	public static final int drawer_image = 2131296803;

	public static final int drawer_layout = 2131296804;

	public static final int drawer_recharge_wallet = 2131296805;

	public static final int drawer_user_balance = 2131296806;

	public static final int drawer_user_name = 2131296807;

	public static final int drawer_user_phone = 2131296808;

	public static final int drawer_version = 2131296809;

	public static final int drawer_withdraw_wallet = 2131296810;

	public static final int dropdown_menu = 2131296811;

	public static final int easeIn = 2131296812;

	public static final int easeInOut = 2131296813;

	public static final int easeOut = 2131296814;

	public static final int editText_search = 2131296815;

	public static final int edit_query = 2131296816;

	public static final int email_edit_text = 2131296817;

	public static final int email_text_input_layout = 2131296818;

	public static final int empty_action_button = 2131296819;

	public static final int empty_text_subtitle = 2131296820;

	public static final int empty_text_title = 2131296821;

	public static final int empty_view_layout = 2131296822;

	public static final int end = 2131296823;

	public static final int end_padder = 2131296824;

	public static final int enterAlways = 2131296825;

	public static final int enterAlwaysCollapsed = 2131296826;

	public static final int enter_code_edit_text = 2131296827;

	public static final int enter_code_fragment_appbarlayout = 2131296828;

	public static final int enter_code_fragment_collapsingtoolbarlayout = 2131296829;

	public static final int enter_code_fragment_empty_layout = 2131296830;

	public static final int enter_code_fragment_empty_text = 2131296831;

	public static final int enter_code_fragment_error_layout = 2131296832;

	public static final int enter_code_fragment_info = 2131296833;

	public static final int enter_code_fragment_info_layout = 2131296834;

	public static final int enter_code_fragment_recycler_view = 2131296835;

	public static final int enter_code_fragment_root_layout = 2131296836;

	public static final int enter_code_layout = 2131296837;

	public static final int enter_code_toolbar = 2131296838;

	public static final int enter_email_next = 2131296839;

	public static final int enter_pin_root_view = 2131296840;

	public static final int enter_title_fragment_edit_text = 2131296841;

	public static final int enter_title_fragment_for = 2131296842;

	public static final int enter_title_fragment_root_layout = 2131296843;

	public static final int error_card_layout = 2131296844;

	public static final int error_layout_article = 2131296845;

	public static final int error_layout_conversation = 2131296846;

	public static final int error_layout_empty_screen = 2131296847;

	public static final int error_layout_home_screen = 2131296848;

	public static final int error_layout_inbox = 2131296849;

	public static final int error_layout_sheet = 2131296850;

	public static final int error_text = 2131296851;

	public static final int errorhandler_default_error_text = 2131296852;

	public static final int errorhandler_image_text_universal_error_handler_text_view = 2131296853;

	public static final int errorhandler_no_permissions_error_button = 2131296854;

	public static final int errorhandler_no_permissions_error_text = 2131296855;

	public static final int errorhandler_progress_image = 2131296856;

	public static final int et_address_line_one_aaw = 2131296857;

	public static final int et_address_line_two_aaw = 2131296858;

	public static final int et_card_number = 2131296859;

	public static final int et_city_aaw = 2131296860;

	public static final int et_cvc = 2131296861;

	public static final int et_expiry = 2131296862;

	public static final int et_name_aaw = 2131296863;

	public static final int et_phone_number_aaw = 2131296864;

	public static final int et_postal_code = 2131296865;

	public static final int et_postal_code_aaw = 2131296866;

	public static final int et_state_aaw = 2131296867;

	public static final int event_name = 2131296868;

	public static final int exitUntilCollapsed = 2131296869;

	public static final int expand_activities_button = 2131296870;

	public static final int expand_arrow = 2131296871;

	public static final int expand_container = 2131296872;

	public static final int expand_label = 2131296873;

	public static final int expand_text = 2131296874;

	public static final int expanded_fragment = 2131296875;

	public static final int expanded_menu = 2131296876;

	public static final int expiry_date_edit_text = 2131296877;

	public static final int expiry_date_text_input_layout = 2131296878;

	public static final int fade = 2131296879;

	public static final int fastscroll = 2131296880;

	/**
	 * fill (2131296881) is followed by fillCenter, fillEnd and fillStart, then fill_horizontal and
	 * fill_vertical, then filled (2131296887). Capitals sort before '_', and '_' sorts before the
	 * lowercase 'e'.
	 */
	public static final int fill = 2131296881;

	public static final int fillCenter = 2131296882;

	public static final int fillEnd = 2131296883;

	public static final int fillStart = 2131296884;

	public static final int fill_horizontal = 2131296885;

	public static final int fill_vertical = 2131296886;

	public static final int filled = 2131296887;

	/**
	 * fitCenter, fitEnd, fitStart and fitToContents (2131296888–2131296891) follow the same
	 * capital-letter order, C < E < S < T, one value apart each.
	 */
	public static final int fitCenter = 2131296888;

	public static final int fitEnd = 2131296889;

	public static final int fitStart = 2131296890;

	public static final int fitToContents = 2131296891;

	public static final int fixed = 2131296892;

	public static final int flag_view = 2131296893;

	public static final int flex_end = 2131296894;

	public static final int flex_start = 2131296895;

	public static final int flip = 2131296896;

	public static final int floating = 2131296897;

	public static final int footer_container = 2131296898;

	public static final int forever = 2131296899;

	public static final int fpx_list = 2131296900;

	public static final int fragment_add_institution_verification_bvn = 2131296901;

	public static final int fragment_add_institution_verification_confirm_button = 2131296902;

	public static final int fragment_add_institution_verification_confirm_root = 2131296903;

	public static final int fragment_add_institution_verification_progress = 2131296904;

	public static final int fragment_add_institution_verification_root = 2131296905;

	public static final int fragment_add_institution_verification_select_document_recycler_view = 2131296906;

	public static final int fragment_add_institution_verification_title = 2131296907;

	public static final int fragment_add_institution_verification_upload_document_recycler_view = 2131296908;

	public static final int fragment_capture_document_button = 2131296909;

	public static final int fragment_capture_document_description = 2131296910;

	public static final int fragment_capture_document_field = 2131296911;

	public static final int fragment_capture_document_field_overlay = 2131296912;

	public static final int fragment_capture_document_preview = 2131296913;

	public static final int fragment_capture_document_root = 2131296914;

	public static final int fragment_capture_document_title = 2131296915;

	public static final int fragment_capture_document_toolbar = 2131296916;

	public static final int fragment_confirm_document_card_readable = 2131296917;

	public static final int fragment_confirm_document_field = 2131296918;

	public static final int fragment_confirm_document_image = 2131296919;

	public static final int fragment_confirm_document_parent = 2131296920;

	public static final int fragment_confirm_document_take_new_picture = 2131296921;

	public static final int fragment_confirm_document_toolbar = 2131296922;

	public static final int fragment_confirm_email_already_confirmed = 2131296923;

	public static final int fragment_confirm_email_contact_support = 2131296924;

	public static final int fragment_confirm_email_description = 2131296925;

	public static final int fragment_confirm_email_resend_button = 2131296926;

	public static final int fragment_confirm_email_resend_timer = 2131296927;

	public static final int fragment_confirm_email_root = 2131296928;

	public static final int fragment_confirm_email_sign_up_with_phone = 2131296929;

	public static final int fragment_confirm_email_verifying = 2131296930;

	/**
	 * fragment_container (2131296931) and fragment_container_view_tag (2131296932) are adjacent,
	 * with the shorter name first, even though the longer one comes from a different name family.
	 */
	public static final int fragment_container = 2131296931;

	public static final int fragment_container_view_tag = 2131296932;

	public static final int fragment_enter_amount_content = 2131296933;

	public static final int fragment_enter_amount_currency_change_button = 2131296934;

	public static final int fragment_enter_amount_currency_change_text = 2131296935;

	public static final int fragment_enter_amount_currency_text = 2131296936;

	public static final int fragment_enter_amount_keyboard = 2131296937;

	public static final int fragment_enter_amount_layout = 2131296938;

	public static final int fragment_enter_amount_next_button = 2131296939;

	public static final int fragment_enter_amount_payment_header = 2131296940;

	public static final int fragment_enter_amount_text = 2131296941;

	public static final int fragment_enter_title_app_bar_layout = 2131296942;

	public static final int fragment_enter_title_collapsing_toolbar = 2131296943;

	public static final int fragment_enter_title_header_amount_and_currency = 2131296944;

	public static final int fragment_enter_title_header_amount_and_currency_text = 2131296945;

	public static final int fragment_enter_title_header_content = 2131296946;

	public static final int fragment_enter_title_next_button = 2131296947;

	public static final int fragment_enter_title_next_button_layout = 2131296948;

	public static final int fragment_enter_title_payment_header = 2131296949;

	public static final int fragment_enter_title_scrollview = 2131296950;

	public static final int fragment_fill_information_button_container = 2131296951;

	public static final int fragment_fill_information_button_log_in = 2131296952;

	public static final int fragment_fill_information_button_next = 2131296953;

	public static final int fragment_fill_information_button_use_phone_number = 2131296954;

	public static final int fragment_fill_information_email = 2131296955;

	public static final int fragment_fill_information_email_et = 2131296956;

	public static final int fragment_fill_information_full_name = 2131296957;

	public static final int fragment_fill_information_full_name_et = 2131296958;

	public static final int fragment_fill_information_password = 2131296959;

	public static final int fragment_fill_information_password_et = 2131296960;

	public static final int fragment_fill_information_privacy_policy = 2131296961;

	public static final int fragment_fill_information_root = 2131296962;

	public static final int fragment_fill_information_terms_of_service = 2131296963;

	public static final int fragment_fill_information_username = 2131296964;

	public static final int fragment_fill_information_username_et = 2131296965;

	public static final int fragment_institution_contact_email = 2131296966;

	public static final int fragment_institution_contact_name = 2131296967;

	public static final int fragment_institution_contact_next = 2131296968;

	public static final int fragment_institution_contact_phone_number = 2131296969;

	public static final int fragment_institution_contact_phone_prefix = 2131296970;

	public static final int fragment_institution_details_bio_edit_text = 2131296971;

	public static final int fragment_institution_details_bio_text_input_layout = 2131296972;

	public static final int fragment_institution_details_next = 2131296973;

	public static final int fragment_institution_details_skip = 2131296974;

	public static final int fragment_institution_payment_bank_account_number = 2131296975;

	public static final int fragment_institution_payment_bank_name = 2131296976;

	public static final int fragment_institution_payment_code = 2131296977;

	public static final int fragment_institution_payment_international_card = 2131296978;

	public static final int fragment_institution_payment_international_radio = 2131296979;

	public static final int fragment_institution_payment_next = 2131296980;

	public static final int fragment_institution_payment_nigerian_card = 2131296981;

	public static final int fragment_institution_payment_nigerian_radio = 2131296982;

	public static final int fragment_institution_payment_root = 2131296983;

	public static final int fragment_institution_payment_scrollview = 2131296984;

	public static final int fragment_institution_start_country = 2131296985;

	public static final int fragment_institution_start_name = 2131296986;

	public static final int fragment_institution_start_next = 2131296987;

	public static final int fragment_institution_start_password = 2131296988;

	public static final int fragment_institution_start_scroll_view = 2131296989;

	public static final int fragment_login_with_email_button_container = 2131296990;

	public static final int fragment_login_with_email_button_login = 2131296991;

	public static final int fragment_login_with_email_button_use_phone_number = 2131296992;

	public static final int fragment_login_with_email_input = 2131296993;

	public static final int fragment_login_with_email_input_password_et = 2131296994;

	public static final int fragment_login_with_email_password = 2131296995;

	public static final int fragment_login_with_email_policy = 2131296996;

	public static final int fragment_login_with_email_register = 2131296997;

	public static final int fragment_login_with_email_root = 2131296998;

	public static final int fragment_login_with_email_terms_of_service = 2131296999;

	/**
	 * fragment_payment_confirmation_amount is 2131297000, position 744 (2131296256 + 744). The
	 * fragment_payment_confirmation_* group runs through 2131297024, 25 values.
	 */
	public static final int fragment_payment_confirmation_amount = 2131297000;

	public static final int fragment_payment_confirmation_amount_layout = 2131297001;

	public static final int fragment_payment_confirmation_app_bar_layout = 2131297002;

	public static final int fragment_payment_confirmation_change_payment_method_button = 2131297003;

	public static final int fragment_payment_confirmation_collapsing_toolbar = 2131297004;

	public static final int fragment_payment_confirmation_error_container = 2131297005;

	public static final int fragment_payment_confirmation_fee = 2131297006;

	public static final int fragment_payment_confirmation_header_amount_and_currency = 2131297007;

	public static final int fragment_payment_confirmation_header_amount_and_currency_text = 2131297008;

	public static final int fragment_payment_confirmation_header_content = 2131297009;

	public static final int fragment_payment_confirmation_next_button_layout = 2131297010;

	public static final int fragment_payment_confirmation_pay_button = 2131297011;

	public static final int fragment_payment_confirmation_payment_header = 2131297012;

	public static final int fragment_payment_confirmation_payment_method_icon = 2131297013;

	public static final int fragment_payment_confirmation_payment_method_layout = 2131297014;

	public static final int fragment_payment_confirmation_payment_method_name = 2131297015;

	public static final int fragment_payment_confirmation_root_layout = 2131297016;

	public static final int fragment_payment_confirmation_scrollview = 2131297017;

	public static final int fragment_payment_confirmation_send_to = 2131297018;

	public static final int fragment_payment_confirmation_send_to_layout = 2131297019;

	public static final int fragment_payment_confirmation_sms_instructions = 2131297020;

	public static final int fragment_payment_confirmation_title_for = 2131297021;

	public static final int fragment_payment_confirmation_title_for_layout = 2131297022;

	public static final int fragment_payment_confirmation_total = 2131297023;

	public static final int fragment_payment_confirmation_total_layout = 2131297024;

	public static final int fragment_use_phone_number_button_container = 2131297025;

	public static final int fragment_use_phone_number_button_log_in = 2131297026;

	public static final int fragment_use_phone_number_button_next = 2131297027;

	public static final int fragment_use_phone_number_button_use_email = 2131297028;

	public static final int fragment_use_phone_number_country_picker = 2131297029;

	public static final int fragment_use_phone_number_input = 2131297030;

	public static final int fragment_use_phone_number_privacy_policy = 2131297031;

	public static final int fragment_use_phone_number_root = 2131297032;

	public static final int fragment_use_phone_number_terms_of_service = 2131297033;

	/**
	 * The fragment_verify_sms_* names span 2131297034 to 2131297043. Within them, code
	 * (2131297035) precedes code_resend_button, code_resend_layout and the three
	 * code_resend_timer* names, and next and phone_number follow.
	 */
	public static final int fragment_verify_sms_button_container = 2131297034;

	public static final int fragment_verify_sms_code = 2131297035;

	public static final int fragment_verify_sms_code_resend_button = 2131297036;

	public static final int fragment_verify_sms_code_resend_layout = 2131297037;

	public static final int fragment_verify_sms_code_resend_timer = 2131297038;

	public static final int fragment_verify_sms_code_resend_timer_label = 2131297039;

	public static final int fragment_verify_sms_code_resend_timer_layout = 2131297040;

	public static final int fragment_verify_sms_next = 2131297041;

	public static final int fragment_verify_sms_phone_number = 2131297042;

	public static final int fragment_verify_sms_root = 2131297043;

	public static final int front = 2131297044;

	public static final int full_image = 2131297045;

	public static final int fullscreen_video_layout = 2131297046;

	public static final int gallery_content_layout = 2131297047;

	public static final int gallery_empty_view = 2131297048;

	public static final int gallery_expand_button = 2131297049;

	public static final int gallery_recycler_view = 2131297050;

	public static final int gallery_root_view = 2131297051;

	public static final int ghost_view = 2131297052;

	public static final int ghost_view_holder = 2131297053;

	public static final int glide_custom_view_target_tag = 2131297054;

	public static final int gone = 2131297055;

	public static final int googleMaterial2 = 2131297056;

	public static final int google_wallet_classic = 2131297057;

	public static final int google_wallet_grayscale = 2131297058;

	public static final int google_wallet_monochrome = 2131297059;

	public static final int graph = 2131297060;

	public static final int graph_wrap = 2131297061;

	public static final int grayscale = 2131297062;

	public static final int group_divider = 2131297063;

	public static final int grouping = 2131297064;

	public static final int groups = 2131297065;

	public static final int height = 2131297066;

	public static final int help = 2131297067;

	public static final int hideable = 2131297068;

	public static final int holo_dark = 2131297069;

	public static final int holo_light = 2131297070;

	public static final int home = 2131297071;

	public static final int homeAsUp = 2131297072;

	public static final int home_activity_content_layout = 2131297073;

	public static final int home_activity_item_bills_payment = 2131297074;

	public static final int home_activity_item_contact_support = 2131297075;

	public static final int home_activity_item_instant_transfer = 2131297076;

	public static final int home_activity_item_institution_single_action_bg = 2131297077;

	public static final int home_activity_item_institution_single_action_icon = 2131297078;

	public static final int home_activity_item_institution_single_action_text = 2131297079;

	public static final int home_activity_item_make_transfer = 2131297080;

	public static final int home_activity_item_my_virtual_card = 2131297081;

	public static final int home_activity_item_payment_to_institution_open = 2131297082;

	public static final int home_activity_item_payment_to_institution_recycler_view = 2131297083;

	public static final int home_activity_item_suggested_contact_avatar = 2131297084;

	public static final int home_activity_item_suggested_contact_name = 2131297085;

	public static final int home_activity_item_suggested_contact_username = 2131297086;

	public static final int home_activity_item_suggested_contacts_recycler_view = 2131297087;

	public static final int home_activity_item_suggested_contacts_see_all_button = 2131297088;

	public static final int home_activity_recycler_view = 2131297089;

	public static final int home_activity_root_layout = 2131297090;

	public static final int home_activity_swipe_refresh_layout = 2131297091;

	public static final int home_activity_toolbar = 2131297092;

	public static final int home_coordinator_layout = 2131297093;

	public static final int home_toolbar = 2131297094;

	public static final int honorRequest = 2131297095;

	public static final int hybrid = 2131297096;

	public static final int icon = 2131297097;

	public static final int icon_group = 2131297098;

	public static final int icon_only = 2131297099;

	public static final int ifRoom = 2131297100;

	public static final int ignore = 2131297101;

	public static final int ignoreRequest = 2131297102;

	public static final int image = 2131297103;

	public static final int imageView_arrow = 2131297104;

	public static final int image_content_root = 2131297105;

	public static final int image_flag = 2131297106;

	public static final int image_holder = 2131297107;

	public static final int image_root = 2131297108;

	public static final int image_view = 2131297109;

	public static final int img_clear_query = 2131297110;

	public static final int img_dismiss = 2131297111;

	public static final int inbox_fragment = 2131297112;

	public static final int inbox_layout = 2131297113;

	public static final int inbox_recycler_view = 2131297114;

	public static final int info = 2131297115;

	public static final int input = 2131297116;

	public static final int input_icon_image_view = 2131297117;

	public static final int input_text = 2131297118;

	public static final int intercom_article_close = 2131297119;

	public static final int intercom_article_close_background = 2131297120;

	public static final int intercom_article_error = 2131297121;

	public static final int intercom_article_retry = 2131297122;

	public static final int intercom_article_webview_root = 2131297123;

	public static final int intercom_author_avatar = 2131297124;

	public static final int intercom_avatar_spacer = 2131297125;

	public static final int intercom_bio_icon = 2131297126;

	public static final int intercom_bottom_spacer = 2131297127;

	public static final int intercom_bubble = 2131297128;

	public static final int intercom_carousel_action_layout = 2131297129;

	public static final int intercom_carousel_close_container = 2131297130;

	public static final int intercom_carousel_content_container = 2131297131;

	public static final int intercom_carousel_fragment_root = 2131297132;

	public static final int intercom_carousel_gradient = 2131297133;

	public static final int intercom_carousel_root = 2131297134;

	public static final int intercom_carousel_scroll_view = 2131297135;

	public static final int intercom_close = 2131297136;

	public static final int intercom_close_background = 2131297137;

	public static final int intercom_collapsing_bio = 2131297138;

	public static final int intercom_collapsing_bio_layout = 2131297139;

	public static final int intercom_collapsing_location = 2131297140;

	public static final int intercom_collapsing_location_layout = 2131297141;

	public static final int intercom_collapsing_office_hours = 2131297142;

	public static final int intercom_collapsing_role = 2131297143;

	public static final int intercom_collapsing_role_layout = 2131297144;

	public static final int intercom_collapsing_subtitle = 2131297145;

	/**
	 * intercom_collapsing_team_avatar1 to 3 (2131297146–2131297148) are followed by team_bio
	 * (2131297149) and then team_name_1 to 3 (2131297150–2131297152). The two numbered triples are
	 * therefore four apart, not contiguous.
	 */
	public static final int intercom_collapsing_team_avatar1 = 2131297146;

	public static final int intercom_collapsing_team_avatar2 = 2131297147;

	public static final int intercom_collapsing_team_avatar3 = 2131297148;

	public static final int intercom_collapsing_team_bio = 2131297149;

	public static final int intercom_collapsing_team_name_1 = 2131297150;

	public static final int intercom_collapsing_team_name_2 = 2131297151;

	public static final int intercom_collapsing_team_name_3 = 2131297152;

	public static final int intercom_collapsing_teammate_active_state = 2131297153;

	/**
	 * intercom_collapsing_teammate_avatar1 to 3 (2131297154–2131297156) come after all
	 * intercom_collapsing_team_* names, because "team_" sorts before "teamm" ('_' is 95, 'm' is
	 * 109).
	 */
	public static final int intercom_collapsing_teammate_avatar1 = 2131297154;

	public static final int intercom_collapsing_teammate_avatar2 = 2131297155;

	public static final int intercom_collapsing_teammate_avatar3 = 2131297156;

	public static final int intercom_collapsing_title = 2131297157;

	public static final int intercom_collapsing_title_name_only = 2131297158;

	public static final int intercom_container_card_title = 2131297159;

	public static final int intercom_container_fade_view = 2131297160;

	public static final int intercom_conversation_card_title = 2131297161;

	public static final int intercom_group_avatar_holder = 2131297162;

	public static final int intercom_group_conversations_banner = 2131297163;

	public static final int intercom_group_conversations_banner_title = 2131297164;

	public static final int intercom_help_center_webview = 2131297165;

	public static final int intercom_home_close_container = 2131297166;

	public static final int intercom_home_link_container = 2131297167;

	public static final int intercom_home_link_shadow = 2131297168;

	public static final int intercom_inbox_content = 2131297169;

	public static final int intercom_inbox_row_layout = 2131297170;

	public static final int intercom_left_item_layout = 2131297171;

	public static final int intercom_link = 2131297172;

	public static final int intercom_location_icon = 2131297173;

	public static final int intercom_message_summary = 2131297174;

	public static final int intercom_messenger_card_webview = 2131297175;

	public static final int intercom_overlay_root = 2131297176;

	public static final int intercom_page_navigation_layout = 2131297177;

	public static final int intercom_rating_options_layout = 2131297178;

	public static final int intercom_rating_tell_us_more_button = 2131297179;

	public static final int intercom_reply_options = 2131297180;

	public static final int intercom_role_icon = 2131297181;

	public static final int intercom_sheet_webview = 2131297182;

	public static final int intercom_state_container = 2131297183;

	public static final int intercom_team_profile = 2131297184;

	public static final int intercom_team_profiles_layout = 2131297185;

	public static final int intercom_teammate_group_separator = 2131297186;

	public static final int intercom_teammate_profile_container_view = 2131297187;

	public static final int intercom_temporary_message = 2131297188;

	public static final int intercom_temporary_message_image = 2131297189;

	public static final int intercom_time_stamp = 2131297190;

	public static final int intercom_toolbar = 2131297191;

	public static final int intercom_toolbar_avatar = 2131297192;

	public static final int intercom_toolbar_avatar_active_state = 2131297193;

	public static final int intercom_toolbar_close = 2131297194;

	public static final int intercom_toolbar_divider = 2131297195;

	public static final int intercom_toolbar_greeting = 2131297196;

	public static final int intercom_toolbar_inbox = 2131297197;

	public static final int intercom_toolbar_intro = 2131297198;

	public static final int intercom_toolbar_logo = 2131297199;

	public static final int intercom_toolbar_subtitle = 2131297200;

	public static final int intercom_toolbar_title = 2131297201;

	public static final int intercom_toolbar_title_container = 2131297202;

	public static final int intercom_unread_dot = 2131297203;

	public static final int intercom_user_name = 2131297204;

	public static final int intercom_video_thumbnail = 2131297205;

	public static final int intercom_video_thumbnail_play_button = 2131297206;

	public static final int intercom_view_pager = 2131297207;

	public static final int intercom_webview_article = 2131297208;

	public static final int intercom_you_rated_image_view = 2131297209;

	public static final int intercom_you_rated_layout = 2131297210;

	public static final int intro_activity_root = 2131297211;

	public static final int intro_login_button = 2131297212;

	public static final int intro_register_button = 2131297213;

	public static final int invisible = 2131297214;

	public static final int issuer_image = 2131297215;

	public static final int italic = 2131297216;

	public static final int item_account_type_image = 2131297217;

	public static final int item_add_institution_document_center = 2131297218;

	public static final int item_add_institution_document_image = 2131297219;

	public static final int item_add_institution_document_name = 2131297220;

	public static final int item_add_institution_document_root = 2131297221;

	public static final int item_select_card_checkbox = 2131297222;

	public static final int item_select_card_description = 2131297223;

	public static final int item_select_card_description_warning = 2131297224;

	public static final int item_select_card_icon = 2131297225;

	public static final int item_select_card_international_icon = 2131297226;

	public static final int item_select_card_name = 2131297227;

	public static final int item_select_card_nigerian_icon = 2131297228;

	public static final int item_select_card_timer = 2131297229;

	public static final int item_settings_card_description = 2131297230;

	public static final int item_settings_card_description_warning = 2131297231;

	public static final int item_settings_card_header_text = 2131297232;

	public static final int item_settings_card_icon = 2131297233;

	public static final int item_settings_card_name = 2131297234;

	public static final int item_settings_card_placeholder_text = 2131297235;

	public static final int item_settings_currency_card_delete = 2131297236;

	public static final int item_settings_currency_flag_icon = 2131297237;

	public static final int item_settings_currency_mark_icon = 2131297238;

	public static final int item_settings_currency_text = 2131297239;

	public static final int item_settings_expandable_option_arrow_icon = 2131297240;

	public static final int item_settings_expandable_option_body = 2131297241;

	public static final int item_settings_expandable_option_header = 2131297242;

	public static final int item_settings_expandable_option_image = 2131297243;

	public static final int item_settings_expandable_option_recycler_view = 2131297244;

	public static final int item_settings_expandable_option_root = 2131297245;

	public static final int item_settings_expandable_option_subtitle = 2131297246;

	public static final int item_settings_expandable_option_title = 2131297247;

	public static final int item_settings_footer_disclaimer = 2131297248;

	public static final int item_settings_footer_version = 2131297249;

	public static final int item_settings_new_card_button = 2131297250;

	public static final int item_settings_option_button = 2131297251;

	public static final int item_settings_option_image = 2131297252;

	public static final int item_settings_option_root = 2131297253;

	/**
	 * Position check near the end: item_settings_option_subtitle is at position 998, and
	 * 2131296256 + 998 = 2131297254, its value.
	 */
	public static final int item_settings_option_subtitle = 2131297254;

	public static final int item_settings_option_title = 2131297255;

	public static final int item_simple_bank_mark_icon = 2131297256;

	public static final int item_simple_bank_name = 2131297257;

	public static final int item_touch_helper_previous_elevation = 2131297258;

	public static final int item_upload_document_cancel = 2131297259;

	public static final int item_upload_document_description = 2131297260;

	public static final int item_upload_document_retake = 2131297261;

	public static final int item_upload_document_title = 2131297262;

	public static final int jumpToEnd = 2131297263;

	public static final int jumpToStart = 2131297264;

	public static final int kingspay_country_picker_code_picker = 2131297265;

	public static final int kingspay_country_picker_edit_text = 2131297266;

	public static final int kingspay_country_picker_input_layout = 2131297267;

	public static final int kingspay_country_picker_label = 2131297268;

	public static final int kingspay_input_edit_text = 2131297269;

	public static final int kingspay_input_hint = 2131297270;

	public static final int kingspay_input_layout = 2131297271;

	public static final int label = 2131297272;

	public static final int labeled = 2131297273;

	public static final int large = 2131297274;

	public static final int largeLabel = 2131297275;

	public static final int launcher_badge_count = 2131297276;

	public static final int launcher_icon = 2131297277;

	public static final int launcher_root = 2131297278;

	public static final int layout = 2131297279;

	/**
	 * left (2131297280) is distinct from LEFT (2131296287). left_to_right (2131297281) follows
	 * immediately by the prefix-first rule.
	 */
	public static final int left = 2131297280;

	public static final int left_to_right = 2131297281;

	public static final int light = 2131297282;

	public static final int lightbox_button_layout = 2131297283;

	public static final int lightbox_close_button = 2131297284;

	public static final int lightbox_image = 2131297285;

	public static final int lightbox_send_button = 2131297286;

	/**
	 * line1 is 2131297287 and line3 is 2131297288, one apart. The digit in the name therefore says
	 * nothing about the distance between values.
	 */
	public static final int line1 = 2131297287;

	public static final int line3 = 2131297288;

	public static final int linear = 2131297289;

	public static final int linear_flag_border = 2131297290;

	public static final int linear_flag_holder = 2131297291;

	public static final int link_composer_container = 2131297292;

	public static final int link_container = 2131297293;

	public static final int link_root = 2131297294;

	public static final int link_title_bar = 2131297295;

	public static final int link_view = 2131297296;

	public static final int linkedin_button = 2131297297;

	public static final int listMode = 2131297298;

	public static final int list_item = 2131297299;

	public static final int loading_layout = 2131297300;

	public static final int loading_spinner = 2131297301;

	public static final int loading_view = 2131297302;

	public static final int lock_icon = 2131297303;

	public static final int logo_only = 2131297304;

	public static final int main_fragment_container = 2131297305;

	public static final int mandate_acceptance_text_view = 2131297306;

	public static final int masked = 2131297307;

	public static final int masked_card_item = 2131297308;

	public static final int match_parent = 2131297309;

	public static final int material = 2131297310;

	public static final int media_actions = 2131297311;

	public static final int menu_empty_space = 2131297312;

	public static final int menu_history = 2131297313;

	public static final int menu_home = 2131297314;

	public static final int menu_invite = 2131297315;

	public static final int menu_settings = 2131297316;

	public static final int menu_support = 2131297317;

	public static final int message = 2131297318;

	public static final int message_body = 2131297319;

	public static final int message_title = 2131297320;

	public static final int messenger_card_layout = 2131297321;

	public static final int messenger_container = 2131297322;

	public static final int metadata = 2131297323;

	public static final int middle = 2131297324;

	public static final int mini = 2131297325;

	public static final int mixed = 2131297326;

	public static final int modal_content_root = 2131297327;

	public static final int modal_root = 2131297328;

	public static final int monochrome = 2131297329;

	public static final int month_grid = 2131297330;

	public static final int month_navigation_bar = 2131297331;

	public static final int month_navigation_fragment_toggle = 2131297332;

	public static final int month_navigation_next = 2131297333;

	public static final int month_navigation_previous = 2131297334;

	public static final int month_title = 2131297335;

	public static final int motion_base = 2131297336;

	public static final int mtrl_calendar_day_selector_frame = 2131297337;

	public static final int mtrl_calendar_days_of_week = 2131297338;

	public static final int mtrl_calendar_frame = 2131297339;

	public static final int mtrl_calendar_main_pane = 2131297340;

	public static final int mtrl_calendar_months = 2131297341;

	public static final int mtrl_calendar_selection_frame = 2131297342;

	public static final int mtrl_calendar_text_input_frame = 2131297343;

	public static final int mtrl_calendar_year_selector_frame = 2131297344;

	public static final int mtrl_card_checked_layer_id = 2131297345;

	public static final int mtrl_child_content_container = 2131297346;

	public static final int mtrl_internal_children_alpha_tag = 2131297347;

	public static final int mtrl_motion_snapshot_view = 2131297348;

	public static final int mtrl_picker_fullscreen = 2131297349;

	public static final int mtrl_picker_header = 2131297350;

	public static final int mtrl_picker_header_selection_text = 2131297351;

	public static final int mtrl_picker_header_title_and_selection = 2131297352;

	public static final int mtrl_picker_header_toggle = 2131297353;

	public static final int mtrl_picker_text_input_date = 2131297354;

	public static final int mtrl_picker_text_input_range_end = 2131297355;

	public static final int mtrl_picker_text_input_range_start = 2131297356;

	public static final int mtrl_picker_title_text = 2131297357;

	public static final int multi_attribute_label = 2131297358;

	public static final int multiply = 2131297359;

	public static final int my_qr_image = 2131297360;

	public static final int my_qr_root_view = 2131297361;

	public static final int my_qr_toolbar = 2131297362;

	public static final int my_qr_toolbar_title = 2131297363;

	public static final int name = 2131297364;

	public static final int name_edit_text = 2131297365;

	public static final int name_text_input_layout = 2131297366;

	public static final int navigation_header_container = 2131297367;

	public static final int navigation_view = 2131297368;

	public static final int never = 2131297369;

	public static final int new_conversation_button = 2131297370;

	public static final int new_conversation_card_layout = 2131297371;

	public static final int new_conversation_container = 2131297372;

	public static final int no = 2131297373;

	public static final int noScroll = 2131297374;

	public static final int non_kc_user_account_number = 2131297375;

	public static final int non_kc_user_bank_name = 2131297376;

	public static final int non_kc_user_name = 2131297377;

	public static final int non_kc_user_phone = 2131297378;

	public static final int non_kc_user_root_view = 2131297379;

	public static final int non_kc_user_steps = 2131297380;

	public static final int non_kc_user_toolbar = 2131297381;

	public static final int non_kc_user_toolbar_title = 2131297382;

	/**
	 * none (2131297383) and None (2131296303) are separate constants. Only the exact spelling used
	 * in code selects which number is meant.
	 */
	public static final int none = 2131297383;

	public static final int normal = 2131297384;

	public static final int not_yet_loaded_with_text_text = 2131297385;

	public static final int note_composer_container = 2131297386;

	public static final int note_layout = 2131297387;

	public static final int note_touch_target = 2131297388;

	public static final int note_view = 2131297389;

	public static final int notification_background = 2131297390;

	public static final int notification_main_column = 2131297391;

	public static final int notification_main_column_container = 2131297392;

	public static final int notification_pill = 2131297393;

	public static final int notification_root = 2131297394;

	public static final int nowrap = 2131297395;

	public static final int numeric_change_currency = 2131297396;

	public static final int numeric_currency_button = 2131297397;

	public static final int numeric_main_view = 2131297398;

	public static final int numeric_pad_ammount = 2131297399;

	public static final int numeric_pad_ammount_view = 2131297400;

	public static final int numeric_pad_button_next = 2131297401;

	public static final int numeric_pad_container = 2131297402;

	public static final int numeric_pad_content = 2131297403;

	public static final int numeric_pad_currency = 2131297404;

	public static final int numeric_pad_donation_recipient_avatar = 2131297405;

	public static final int numeric_pad_donation_recipient_name = 2131297406;

	public static final int numeric_pad_donation_recipient_view = 2131297407;

	public static final int numeric_pad_history_button = 2131297408;

	public static final int numeric_pad_keyboard = 2131297409;

	public static final int numeric_pad_keyboard_layout = 2131297410;

	public static final int off = 2131297411;

	public static final int office_hours = 2131297412;

	public static final int on = 2131297413;

	public static final int outline = 2131297414;

	public static final int packed = 2131297415;

	public static final int parallax = 2131297416;

	public static final int parent = 2131297417;

	public static final int parentPanel = 2131297418;

	public static final int parentRelative = 2131297419;

	public static final int parent_matrix = 2131297420;

	public static final int password_toggle = 2131297421;

	public static final int path = 2131297422;

	public static final int pathRelative = 2131297423;

	public static final int payment_activity_container = 2131297424;

	public static final int payment_activity_header_info_avatar = 2131297425;

	public static final int payment_activity_header_info_description = 2131297426;

	public static final int payment_activity_header_info_layout = 2131297427;

	public static final int payment_activity_header_info_subtitle = 2131297428;

	public static final int payment_activity_header_info_title = 2131297429;

	public static final int payment_activity_header_recipient_layout = 2131297430;

	public static final int payment_activity_root_layout = 2131297431;

	public static final int payment_activity_stepview = 2131297432;

	public static final int payment_activity_toolbar = 2131297433;

	public static final int payment_activity_toolbar_subtitle = 2131297434;

	public static final int payment_activity_toolbar_title = 2131297435;

	public static final int payment_history_activity_content_layout = 2131297436;

	public static final int payment_history_activity_item_amount = 2131297437;

	public static final int payment_history_activity_item_avatar = 2131297438;

	public static final int payment_history_activity_item_id_and_date = 2131297439;

	public static final int payment_history_activity_item_institution_name = 2131297440;

	public static final int payment_history_activity_item_see_all_button = 2131297441;

	public static final int payment_history_activity_item_title_text = 2131297442;

	public static final int payment_history_activity_item_topic = 2131297443;

	public static final int payment_history_activity_profile_name = 2131297444;

	public static final int payment_history_activity_recycler_view = 2131297445;

	public static final int payment_history_activity_root_layout = 2131297446;

	public static final int payment_history_activity_swipe_refresh_layout = 2131297447;

	public static final int payment_history_activity_toolbar = 2131297448;

	public static final int payment_next = 2131297449;

	public static final int payment_system_image = 2131297450;

	public static final int peekHeight = 2131297451;

	public static final int pending_dialog_subtitle = 2131297452;

	public static final int percent = 2131297453;

	public static final int performance = 2131297454;

	public static final int pin = 2131297455;

	public static final int placeholder_error_text = 2131297456;

	public static final int placeholder_retry_button = 2131297457;

	public static final int position = 2131297458;

	public static final int postLayout = 2131297459;

	public static final int post_container = 2131297460;

	public static final int post_touch_target = 2131297461;

	public static final int post_view = 2131297462;

	public static final int postal_code_edit_text = 2131297463;

	public static final int postal_code_text_input_layout = 2131297464;

	public static final int preferenceDivider = 2131297465;

	public static final int preview_avatar = 2131297466;

	public static final int preview_name = 2131297467;

	public static final int preview_summary = 2131297468;

	public static final int price = 2131297469;

	public static final int primary_button = 2131297470;

	public static final int production = 2131297471;

	public static final int profile_category_text = 2131297472;

	public static final int profile_toolbar = 2131297473;

	public static final int profile_toolbar_coordinator = 2131297474;

	/**
	 * progress (2131297475), progressBar (2131297476), progress_bar (2131297477),
	 * progress_circular and progress_horizontal follow the same pattern as the avatar group.
	 * progressBar and progress_bar are different values, one apart.
	 */
	public static final int progress = 2131297475;

	public static final int progressBar = 2131297476;

	public static final int progress_bar = 2131297477;

	public static final int progress_circular = 2131297478;

	public static final int progress_horizontal = 2131297479;

	public static final int prompt_text = 2131297480;

	public static final int quick_reply_layout = 2131297481;

	public static final int radial = 2131297482;

	public static final int radio = 2131297483;

	public static final int rate_your_conversation_text_view = 2131297484;

	public static final int ratio = 2131297485;

	public static final int reaction_input_view = 2131297486;

	public static final int reaction_text = 2131297487;

	public static final int recent_conversation_card_layout = 2131297488;

	public static final int recent_conversation_header = 2131297489;

	public static final int recipient_code = 2131297490;

	public static final int recipient_selector_chooser_enter_code = 2131297491;

	public static final int recipient_selector_chooser_instant_transfer = 2131297492;

	public static final int recipient_selector_chooser_qr_code = 2131297493;

	public static final int rectangles = 2131297494;

	public static final int recycler = 2131297495;

	public static final int recycler_countryDialog = 2131297496;

	public static final int reload_button = 2131297497;

	public static final int reply_options = 2131297498;

	public static final int request_authorization_next = 2131297499;

	public static final int restart = 2131297500;

	public static final int reverse = 2131297501;

	public static final int reverseSawtooth = 2131297502;

	/**
	 * right (2131297503) is not RIGHT (2131296310). right_icon, right_side and right_to_left
	 * follow at 2131297504 to 2131297506.
	 */
	public static final int right = 2131297503;

	/**
	 * right_icon is at position 1248, and 2131296256 + 1248 = 2131297504, matching its value.
	 */
	public static final int right_icon = 2131297504;

	public static final int right_side = 2131297505;

	public static final int right_to_left = 2131297506;

	public static final int rlClickConsumer = 2131297507;

	public static final int rl_holder = 2131297508;

	public static final int rl_query_holder = 2131297509;

	public static final int rl_title = 2131297510;

	public static final int root = 2131297511;

	public static final int root_view = 2131297512;

	public static final int rounded = 2131297513;

	public static final int row = 2131297514;

	public static final int row_index_key = 2131297515;

	public static final int row_reverse = 2131297516;

	public static final int sandbox = 2131297517;

	public static final int satellite = 2131297518;

	public static final int save_card_checkbox = 2131297519;

	public static final int save_non_transition_alpha = 2131297520;

	public static final int save_overlay_view = 2131297521;

	public static final int sawtooth = 2131297522;

	public static final int scale = 2131297523;

	public static final int screen = 2131297524;

	public static final int scroll = 2131297525;

	public static final int scrollIndicatorDown = 2131297526;

	public static final int scrollIndicatorUp = 2131297527;

	/**
	 * scrollView (2131297528) and scroll_view (2131297529) are distinct, with the camel-case
	 * spelling first. scrollable (2131297530) comes after both because 'a' (97) sorts after '_'
	 * (95).
	 */
	public static final int scrollView = 2131297528;

	public static final int scroll_view = 2131297529;

	public static final int scrollable = 2131297530;

	public static final int search_badge = 2131297531;

	public static final int search_bar = 2131297532;

	public static final int search_button = 2131297533;

	public static final int search_close_btn = 2131297534;

	public static final int search_edit_frame = 2131297535;

	public static final int search_go_btn = 2131297536;

	public static final int search_institution_activity_empty_layout = 2131297537;

	public static final int search_institution_activity_empty_text = 2131297538;

	public static final int search_institution_activity_error_layout = 2131297539;

	public static final int search_institution_activity_receive_funds = 2131297540;

	public static final int search_institution_activity_receive_funds_layout = 2131297541;

	public static final int search_institution_activity_recycler_view = 2131297542;

	public static final int search_institution_activity_root_layout = 2131297543;

	public static final int search_institution_activity_search = 2131297544;

	public static final int search_institution_activity_toolbar = 2131297545;

	public static final int search_institution_item_card_view = 2131297546;

	public static final int search_institution_item_code_and_country = 2131297547;

	public static final int search_institution_item_institution_name = 2131297548;

	public static final int search_institution_item_item_avatar = 2131297549;

	public static final int search_mag_icon = 2131297550;

	public static final int search_plate = 2131297551;

	public static final int search_src_text = 2131297552;

	public static final int search_voice_btn = 2131297553;

	public static final int second_row_layout = 2131297554;

	public static final int secondary_button = 2131297555;

	public static final int see_previous = 2131297556;

	public static final int select_dialog_listview = 2131297557;

	public static final int select_group = 2131297558;

	public static final int select_payment_method_activity_add_new_card = 2131297559;

	public static final int select_payment_method_activity_add_new_card_container = 2131297560;

	public static final int select_payment_method_activity_card_info = 2131297561;

	public static final int select_payment_method_activity_content = 2131297562;

	public static final int select_payment_method_activity_recycler_view = 2131297563;

	public static final int select_payment_method_activity_toolbar = 2131297564;

	public static final int select_shipping_method_widget = 2131297565;

	public static final int selected = 2131297566;

	public static final int selected_icon = 2131297567;

	public static final int selectionDetails = 2131297568;

	public static final int send_button = 2131297569;

	public static final int send_button_fading_background = 2131297570;

	public static final int settings_activity_app_bar_layout = 2131297571;

	public static final int settings_activity_collapsing_toolbar = 2131297572;

	public static final int settings_activity_content_layout = 2131297573;

	public static final int settings_activity_header_content = 2131297574;

	public static final int settings_activity_profile_avatar = 2131297575;

	public static final int settings_activity_profile_name = 2131297576;

	public static final int settings_activity_profile_username = 2131297577;

	public static final int settings_activity_recycler_view = 2131297578;

	public static final int settings_activity_root_layout = 2131297579;

	public static final int settings_activity_toolbar = 2131297580;

	public static final int settings_activity_toolbar_title = 2131297581;

	public static final int sheet_root = 2131297582;

	public static final int sheet_view = 2131297583;

	public static final int shipping_flow_viewpager = 2131297584;

	public static final int shipping_info_widget = 2131297585;

	public static final int shipping_methods = 2131297586;

	public static final int shortcut = 2131297587;

	public static final int showCustom = 2131297588;

	public static final int showHome = 2131297589;

	public static final int showTitle = 2131297590;

	public static final int sin = 2131297591;

	public static final int skipCollapsed = 2131297592;

	public static final int slide = 2131297593;

	public static final int smallLabel = 2131297594;

	public static final int snackbar_action = 2131297595;

	public static final int snackbar_text = 2131297596;

	public static final int snap = 2131297597;

	public static final int snapMargins = 2131297598;

	public static final int social_button_layout = 2131297599;

	public static final int space_around = 2131297600;

	public static final int space_between = 2131297601;

	public static final int space_evenly = 2131297602;

	public static final int spacer = 2131297603;

	public static final int spline = 2131297604;

	public static final int split_action_bar = 2131297605;

	public static final int spread = 2131297606;

	public static final int spread_inside = 2131297607;

	public static final int square = 2131297608;

	public static final int src_atop = 2131297609;

	public static final int src_in = 2131297610;

	public static final int src_over = 2131297611;

	public static final int standard = 2131297612;

	public static final int start = 2131297613;

	public static final int startHorizontal = 2131297614;

	public static final int startVertical = 2131297615;

	public static final int staticLayout = 2131297616;

	public static final int staticPostLayout = 2131297617;

	public static final int status_bar_latest_event_content = 2131297618;

	public static final int stop = 2131297619;

	public static final int stretch = 2131297620;

	public static final int strict_sandbox = 2131297621;

	public static final int stripe_3ds2_default_challenge_zone_select_view_id = 2131297622;

	public static final int stripe_add_payment_method_footer = 2131297623;

	public static final int stripe_add_payment_method_form = 2131297624;

	public static final int stripe_default_reader_id = 2131297625;

	public static final int stripe_payment_methods_add_card = 2131297626;

	public static final int stripe_payment_methods_add_fpx = 2131297627;

	public static final int stripe_payment_methods_footer = 2131297628;

	public static final int submenuarrow = 2131297629;

	public static final int submit_area = 2131297630;

	public static final int tabMode = 2131297631;

	public static final int tag_accessibility_actions = 2131297632;

	public static final int tag_accessibility_clickable_spans = 2131297633;

	public static final int tag_accessibility_heading = 2131297634;

	public static final int tag_accessibility_pane_title = 2131297635;

	public static final int tag_screen_reader_focusable = 2131297636;

	public static final int tag_transition_group = 2131297637;

	public static final int tag_unhandled_key_event_manager = 2131297638;

	public static final int tag_unhandled_key_listeners = 2131297639;

	public static final int team_wallpaper_image = 2131297640;

	public static final int teammate_wallpaper_image = 2131297641;

	public static final int terrain = 2131297642;

	public static final int test = 2131297643;

	public static final int test_checkbox_android_button_tint = 2131297644;

	public static final int test_checkbox_app_button_tint = 2131297645;

	public static final int test_radiobutton_android_button_tint = 2131297646;

	public static final int test_radiobutton_app_button_tint = 2131297647;

	/**
	 * text (2131297648) and text2 (2131297649) are adjacent, followed by textEnd (2131297650). The
	 * digit '2' sorts before the capital 'E'.
	 */
	public static final int text = 2131297648;

	public static final int text2 = 2131297649;

	public static final int textEnd = 2131297650;

	public static final int textSpacerNoButtons = 2131297651;

	public static final int textSpacerNoTitle = 2131297652;

	public static final int textStart = 2131297653;

	/**
	 * textView (2131297654) precedes textView_code and the other textView_* names
	 * (2131297655–2131297659), and these in turn precede text_entry (2131297660) because 'V' sorts
	 * before '_'.
	 */
	public static final int textView = 2131297654;

	public static final int textView_code = 2131297655;

	public static final int textView_countryName = 2131297656;

	public static final int textView_noresult = 2131297657;

	public static final int textView_selectedCountry = 2131297658;

	public static final int textView_title = 2131297659;

	public static final int text_entry = 2131297660;

	public static final int text_input_card_number = 2131297661;

	public static final int text_input_cvc = 2131297662;

	public static final int text_input_end_icon = 2131297663;

	public static final int text_input_expiry_date = 2131297664;

	public static final int text_input_start_icon = 2131297665;

	public static final int textinput_counter = 2131297666;

	public static final int textinput_error = 2131297667;

	public static final int textinput_helper_text = 2131297668;

	public static final int textinput_placeholder = 2131297669;

	public static final int textinput_prefix_text = 2131297670;

	public static final int textinput_suffix_text = 2131297671;

	public static final int thumbnail = 2131297672;

	public static final int time = 2131297673;

	public static final int title = 2131297674;

	public static final int titleDividerNoCustom = 2131297675;

	public static final int title_bar_text = 2131297676;

	public static final int title_template = 2131297677;

	public static final int tl_address_line1_aaw = 2131297678;

	public static final int tl_address_line2_aaw = 2131297679;

	public static final int tl_card_number = 2131297680;

	public static final int tl_city_aaw = 2131297681;

	public static final int tl_cvc = 2131297682;

	public static final int tl_expiry = 2131297683;

	public static final int tl_name_aaw = 2131297684;

	public static final int tl_phone_number_aaw = 2131297685;

	public static final int tl_postal_code = 2131297686;

	public static final int tl_postal_code_aaw = 2131297687;

	public static final int tl_state_aaw = 2131297688;

	public static final int toggle = 2131297689;

	public static final int toolbar = 2131297690;

	public static final int toolbar_content_container = 2131297691;

	public static final int toolbar_progress_bar = 2131297692;

	public static final int toolbar_shadow = 2131297693;

	public static final int toolbar_title = 2131297694;

	public static final int top = 2131297695;

	public static final int topPanel = 2131297696;

	public static final int top_border = 2131297697;

	public static final int top_padding = 2131297698;

	public static final int top_to_bottom = 2131297699;

	public static final int touch_outside = 2131297700;

	public static final int transitionToEnd = 2131297701;

	public static final int transitionToStart = 2131297702;

	public static final int transition_current_scene = 2131297703;

	public static final int transition_layout_save = 2131297704;

	public static final int transition_position = 2131297705;

	public static final int transition_scene_layoutid_cache = 2131297706;

	public static final int transition_transform = 2131297707;

	public static final int triangle = 2131297708;

	public static final int twitter_button = 2131297709;

	public static final int unchecked = 2131297710;

	public static final int uniform = 2131297711;

	public static final int unlabeled = 2131297712;

	public static final int up = 2131297713;

	public static final int updated = 2131297714;

	public static final int useLogo = 2131297715;

	public static final int verify = 2131297716;

	public static final int video = 2131297717;

	public static final int video_view = 2131297718;

	public static final int video_view_overlay = 2131297719;

	public static final int view_offset_helper = 2131297720;

	public static final int view_stub = 2131297721;

	public static final int visible = 2131297722;

	public static final int visible_removing_fragment_view_tag = 2131297723;

	public static final int wallpaper_image = 2131297724;

	public static final int web_view = 2131297725;

	public static final int web_view_container = 2131297726;

	public static final int why_arrow = 2131297727;

	public static final int why_container = 2131297728;

	public static final int why_label = 2131297729;

	public static final int why_text = 2131297730;

	public static final int wide = 2131297731;

	public static final int width = 2131297732;

	public static final int withText = 2131297733;

	public static final int withdrawal_fragment_container = 2131297734;

	public static final int withdrawal_numeric_after_balance = 2131297735;

	public static final int withdrawal_numeric_current_balance = 2131297736;

	public static final int withdrawal_numeric_pad_ammount = 2131297737;

	public static final int withdrawal_numeric_pad_ammount_view = 2131297738;

	public static final int withdrawal_numeric_pad_currency = 2131297739;

	public static final int withdrawal_numeric_pad_error_layout = 2131297740;

	public static final int withdrawal_numeric_pad_fee = 2131297741;

	public static final int withdrawal_numeric_pad_keyboard = 2131297742;

	public static final int withdrawal_numeric_pad_progress = 2131297743;

	public static final int withdrawal_numeric_toolbar = 2131297744;

	public static final int withdrawal_progress = 2131297745;

	public static final int withdrawal_toolbar = 2131297746;

	public static final int withdrawal_toolbar_title = 2131297747;

	public static final int withinBounds = 2131297748;

	public static final int wrap = 2131297749;

	public static final int wrap_content = 2131297750;

	public static final int wrap_reverse = 2131297751;

	/**
	 * yes (2131297752) sits at position 1496. Only one constant follows, so the names starting
	 * with y and z take the last two values.
	 */
	public static final int yes = 2131297752;

	/**
	 * Last constant and largest value, at position 1497: 2131296256 + 1497 = 2131297753. The gap
	 * to Integer.MAX_VALUE (2147483647) is 16185894, so extending the sequence by one per new name
	 * stays within int range for that many further constants.
	 */
	public static final int zero_corner_chip = 2131297753;
}
