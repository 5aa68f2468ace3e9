package me.besti.bestiapp;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int appcolor = 0x7f06001d;
        public static final int bar_active = 0x7f060022;
        public static final int black = 0x7f060023;
        public static final int black_overlay = 0x7f060024;
        public static final int colorAccent = 0x7f060037;
        public static final int colorPrimary = 0x7f060038;
        public static final int colorPrimaryDark = 0x7f060039;
        public static final int extra_light = 0x7f06008a;
        public static final int fbBlue = 0x7f06008b;
        public static final int hairLineColor = 0x7f06008e;
        public static final int icActive = 0x7f060091;
        public static final int icFocused = 0x7f060092;
        public static final int icPressed = 0x7f060093;
        public static final int lightbg = 0x7f060094;
        public static final int mainBgColor = 0x7f060245;
        public static final int mainTextColor = 0x7f060246;
        public static final int overlay_dark_5 = 0x7f060325;
        public static final int purple_200 = 0x7f06033f;
        public static final int purple_200_opacity = 0x7f060340;
        public static final int purple_500 = 0x7f060341;
        public static final int purple_700 = 0x7f060342;
        public static final int selector_button_text = 0x7f0604a0;
        public static final int selector_ic = 0x7f0604a1;
        public static final int subTextColor = 0x7f0604a2;
        public static final int teal_200 = 0x7f0604a9;
        public static final int teal_700 = 0x7f0604aa;
        public static final int white = 0x7f0604ad;

        private color() {
        }
    }

    public static final class dimen {
        public static final int margin_large = 0x7f070250;
        public static final int margin_medium = 0x7f070251;
        public static final int margin_small = 0x7f070252;
        public static final int margin_xlarge = 0x7f070253;
        public static final int margin_xsmall = 0x7f070254;
        public static final int rect_button_height = 0x7f07035c;
        public static final int rect_button_margin = 0x7f07035d;
        public static final int rect_button_width = 0x7f07035e;
        public static final int round_button_large = 0x7f07035f;
        public static final int round_button_medium = 0x7f070360;
        public static final int round_button_small = 0x7f070361;
        public static final int shutter_button_margin = 0x7f070362;
        public static final int spacing_large = 0x7f070364;
        public static final int spacing_medium = 0x7f070365;
        public static final int spacing_small = 0x7f070366;
        public static final int stroke_large = 0x7f070367;
        public static final int stroke_medium = 0x7f070368;
        public static final int stroke_small = 0x7f070369;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int asian = 0x7f080079;
        public static final int authicon = 0x7f08007a;
        public static final int back_icon = 0x7f08007d;
        public static final int badapple = 0x7f08007e;
        public static final int bar = 0x7f08007f;
        public static final int baseline_add_photo_alternate_24 = 0x7f080080;
        public static final int baseline_camera_alt_24 = 0x7f080081;
        public static final int baseline_video_camera_back_24 = 0x7f080082;
        public static final int baseline_video_file_24 = 0x7f080083;
        public static final int besti_like = 0x7f080084;
        public static final int besti_like_unliked = 0x7f080085;
        public static final int besti_logo_blck = 0x7f080086;
        public static final int bestiavatarblank = 0x7f080087;
        public static final int bestiemailverify = 0x7f080088;
        public static final int bestimapmrk = 0x7f080089;
        public static final int bestinophoto = 0x7f08008a;
        public static final int bg_bottombtn = 0x7f08008b;
        public static final int bg_tab = 0x7f08008c;
        public static final int blackfish = 0x7f08008d;
        public static final int blogo = 0x7f08008e;
        public static final int btn_background = 0x7f08008f;
        public static final int circle_btn_done = 0x7f080098;
        public static final int circle_btn_img = 0x7f080099;
        public static final int circle_btn_map = 0x7f08009a;
        public static final int collective = 0x7f08009b;
        public static final int comein = 0x7f0800b3;
        public static final int disabled_rounded_blue_button = 0x7f0800cc;
        public static final int drink = 0x7f0800cd;
        public static final int dynamic_rv_bg = 0x7f0800ce;
        public static final int facebookicon = 0x7f08011e;
        public static final int favs = 0x7f08011f;
        public static final int food_place = 0x7f080120;
        public static final int foodimgone = 0x7f080121;
        public static final int frameone = 0x7f080122;
        public static final int framethree = 0x7f080123;
        public static final int frametwo = 0x7f080124;
        public static final int gard_bg = 0x7f080125;
        public static final int goichioniko = 0x7f080126;
        public static final int googleicon = 0x7f080129;
        public static final int hello = 0x7f08012a;
        public static final int hola = 0x7f08012b;
        public static final int home = 0x7f08012c;
        public static final int ic_back_btn = 0x7f08012e;
        public static final int ic_baseline_add_24 = 0x7f08012f;
        public static final int ic_baseline_add_a_photo_24 = 0x7f080130;
        public static final int ic_baseline_add_comment_24 = 0x7f080131;
        public static final int ic_baseline_add_location_alt_24 = 0x7f080132;
        public static final int ic_baseline_add_photo_alternate_24 = 0x7f080133;
        public static final int ic_baseline_alternate_email_24 = 0x7f080134;
        public static final int ic_baseline_arrow_circle_right_24 = 0x7f080135;
        public static final int ic_baseline_arrow_forward_24 = 0x7f080136;
        public static final int ic_baseline_camera_24 = 0x7f080137;
        public static final int ic_baseline_edit_24 = 0x7f080138;
        public static final int ic_baseline_favorite_12 = 0x7f080139;
        public static final int ic_baseline_horizontal_line_24 = 0x7f08013a;
        public static final int ic_baseline_image_24 = 0x7f08013b;
        public static final int ic_baseline_list_12 = 0x7f08013c;
        public static final int ic_baseline_map_24 = 0x7f08013d;
        public static final int ic_baseline_numbers_24 = 0x7f08013e;
        public static final int ic_baseline_phone_24 = 0x7f08013f;
        public static final int ic_baseline_remove_circle_outline_24 = 0x7f080140;
        public static final int ic_baseline_restaurant_24 = 0x7f080141;
        public static final int ic_baseline_share_24 = 0x7f080142;
        public static final int ic_baseline_star_24 = 0x7f080143;
        public static final int ic_baseline_web_24 = 0x7f080144;
        public static final int ic_baseline_wine_bar_24 = 0x7f080145;
        public static final int ic_camera = 0x7f08014c;
        public static final int ic_chat = 0x7f08014d;
        public static final int ic_emptystate = 0x7f080150;
        public static final int ic_fast = 0x7f080151;
        public static final int ic_firebase = 0x7f080152;
        public static final int ic_hamburger_btn = 0x7f080153;
        public static final int ic_kotlin = 0x7f080155;
        public static final int ic_logout = 0x7f080156;
        public static final int ic_map = 0x7f08015a;
        public static final int ic_no_results_3x = 0x7f08015f;
        public static final int ic_outer_circle = 0x7f080160;
        public static final int ic_outline_add_location_24 = 0x7f080161;
        public static final int ic_outline_done_24 = 0x7f080162;
        public static final int ic_outline_image_24 = 0x7f080163;
        public static final int ic_photo = 0x7f080164;
        public static final int ic_rounded_button = 0x7f080165;
        public static final int ic_save_time = 0x7f080166;
        public static final int ic_share = 0x7f080168;
        public static final int ic_shutter = 0x7f080169;
        public static final int ic_shutter_focused = 0x7f08016a;
        public static final int ic_shutter_normal = 0x7f08016b;
        public static final int ic_shutter_pressed = 0x7f08016c;
        public static final int ic_switch = 0x7f08016d;
        public static final int ic_white_button = 0x7f08016e;
        public static final int imgall = 0x7f08016f;
        public static final int launch_screen = 0x7f080170;
        public static final int location = 0x7f080171;
        public static final int menu_imgone = 0x7f080187;
        public static final int menu_imgtwo = 0x7f080188;
        public static final int notification_icon = 0x7f0801bf;
        public static final int option_outline = 0x7f0801c6;
        public static final int phimg = 0x7f0801c7;
        public static final int pizzaicon = 0x7f0801c8;
        public static final int placeholder = 0x7f0801c9;
        public static final int postemj = 0x7f0801cd;
        public static final int res_mainimg = 0x7f0801d2;
        public static final int rounded_black_bg = 0x7f0801d3;
        public static final int rounded_blue_button = 0x7f0801d4;
        public static final int rounded_border = 0x7f0801d5;
        public static final int search = 0x7f0801d6;
        public static final int search_bg = 0x7f0801d7;
        public static final int search_icon = 0x7f0801d8;
        public static final int shape_full_rect = 0x7f0801d9;
        public static final int shape_half_rect = 0x7f0801da;
        public static final int shape_top_navbar = 0x7f0801db;
        public static final int shape_top_rounded = 0x7f0801dc;
        public static final int shareonsocial = 0x7f0801dd;
        public static final int shop = 0x7f0801de;
        public static final int sign_up_button_selector = 0x7f0801df;
        public static final int skrestro = 0x7f0801e0;
        public static final int snappic = 0x7f0801e1;
        public static final int static_rv_bg = 0x7f0801e2;
        public static final int static_rv_selected_bg = 0x7f0801e3;
        public static final int tab_indicator_default = 0x7f0801e4;
        public static final int tab_indicator_selected = 0x7f0801e5;
        public static final int tab_selector = 0x7f0801e6;
        public static final int tacos = 0x7f0801e7;
        public static final int tacosvsburritos = 0x7f0801e8;
        public static final int thanksemj = 0x7f0801ea;
        public static final int user = 0x7f0801ed;
        public static final int user_profile_icon = 0x7f0801ee;

        private drawable() {
        }
    }

    public static final class font {
        public static final int poppins_black = 0x7f090000;
        public static final int poppins_bold = 0x7f090001;
        public static final int poppins_extrabold = 0x7f090002;
        public static final int poppins_extralight = 0x7f090003;
        public static final int poppins_light = 0x7f090004;
        public static final int poppins_medium = 0x7f090005;
        public static final int poppins_regular = 0x7f090006;
        public static final int poppins_semibold = 0x7f090007;
        public static final int poppins_thin = 0x7f090008;

        private font() {
        }
    }

    public static final class id {
        public static final int actionSignUpToEmailVerify = 0x7f0a0038;
        public static final int action_authFragment_to_loginFragment = 0x7f0a003a;
        public static final int action_authFragment_to_signUpFragment = 0x7f0a003b;
        public static final int action_delete_post = 0x7f0a0045;
        public static final int action_edit_merchant = 0x7f0a0047;
        public static final int action_from_uri_toDetails = 0x7f0a0048;
        public static final int action_logout = 0x7f0a004a;
        public static final int action_newPlaceDescription_to_newPlaceCategories = 0x7f0a0050;
        public static final int action_newPlaceLocation_to_imgs = 0x7f0a0051;
        public static final int action_newPlaceName_to_newPlaceDescription = 0x7f0a0052;
        public static final int action_newPlace_to_landing = 0x7f0a0053;
        public static final int action_newPlace_to_newPlaceCuisines = 0x7f0a0054;
        public static final int action_newPlace_to_newPlaceLocation = 0x7f0a0055;
        public static final int action_onBoarding_to_authFragment = 0x7f0a0056;
        public static final int action_report_merchant = 0x7f0a0057;
        public static final int action_report_post = 0x7f0a0058;
        public static final int action_showAuthDialog = 0x7f0a0059;
        public static final int action_toAuth = 0x7f0a005b;
        public static final int addPostTextView = 0x7f0a005f;
        public static final int addedImage = 0x7f0a0060;
        public static final int addedImgRecycler = 0x7f0a0061;
        public static final int addedImgRecyclerPost = 0x7f0a0062;
        public static final int addr = 0x7f0a0063;
        public static final int allPostsForMerLbl = 0x7f0a006a;
        public static final int authFragment = 0x7f0a0078;
        public static final int autocomplete_fragment = 0x7f0a007d;
        public static final int back_post_img = 0x7f0a0080;
        public static final int bestiLikeIcon = 0x7f0a0086;
        public static final int bottomBar = 0x7f0a0089;
        public static final int bottom_sheet_media_picker = 0x7f0a008d;
        public static final int btLoginFacebook = 0x7f0a0098;
        public static final int btnContinue = 0x7f0a0099;
        public static final int btnExplore = 0x7f0a009a;
        public static final int btnInappropriate = 0x7f0a009b;
        public static final int btnIncorrect = 0x7f0a009c;
        public static final int btnLogin = 0x7f0a009d;
        public static final int btnNo = 0x7f0a009e;
        public static final int btnOk = 0x7f0a009f;
        public static final int btnSignUp = 0x7f0a00a0;
        public static final int btnSignup = 0x7f0a00a1;
        public static final int btnSpam = 0x7f0a00a2;
        public static final int button2 = 0x7f0a00a4;
        public static final int camera_capture_button = 0x7f0a00a8;
        public static final int camera_container = 0x7f0a00a9;
        public static final int camera_switch_button = 0x7f0a00aa;
        public static final int catTextView85694 = 0x7f0a00ae;
        public static final int categoriesToNextButton = 0x7f0a00af;
        public static final int catsChipGroup = 0x7f0a00b0;
        public static final int ciAvatar = 0x7f0a00bc;
        public static final int cuisinesChipGroup = 0x7f0a00de;
        public static final int cuisinesToNextButton = 0x7f0a00df;
        public static final int deleteAccountBtn = 0x7f0a00ef;
        public static final int deleteAccountFragment = 0x7f0a00f0;
        public static final int deleteProfileToLogin = 0x7f0a00f1;
        public static final int descriptionToCategoryNextButton = 0x7f0a00f4;
        public static final int description_detail_txt = 0x7f0a00f5;
        public static final int detailsCatsChipGroup = 0x7f0a00fb;
        public static final int detailsFoodChipGroup = 0x7f0a00fc;
        public static final int detailsFragment = 0x7f0a00fd;
        public static final int detailsToEditPlace = 0x7f0a00fe;
        public static final int detaisDescLbl = 0x7f0a00ff;
        public static final int drag_handle = 0x7f0a0111;
        public static final int editPlaceFragment = 0x7f0a0119;
        public static final int edit_screenLbl = 0x7f0a011b;
        public static final int editablePlaceAddress = 0x7f0a011d;
        public static final int editablePlaceCity = 0x7f0a011e;
        public static final int editablePlaceName = 0x7f0a011f;
        public static final int editablePlacePhone = 0x7f0a0120;
        public static final int editablePlaceWebsite = 0x7f0a0121;
        public static final int editablePlaceZip = 0x7f0a0122;
        public static final int emailVerifyFragment = 0x7f0a0124;
        public static final int emailVerifyImage = 0x7f0a0125;
        public static final int empty_feed = 0x7f0a0127;
        public static final int errorTV = 0x7f0a012d;
        public static final int etCityName = 0x7f0a012e;
        public static final int etDeleteAccountBtn = 0x7f0a012f;
        public static final int etEmail = 0x7f0a0130;
        public static final int etFullName = 0x7f0a0131;
        public static final int etPassword = 0x7f0a0132;
        public static final int etPhone = 0x7f0a0133;
        public static final int etPhoneNumber = 0x7f0a0134;
        public static final int etSignOut = 0x7f0a0135;
        public static final int etStreetName = 0x7f0a0136;
        public static final int etUpdPrfBtn = 0x7f0a0137;
        public static final int etZIP = 0x7f0a0138;
        public static final int existingImgRecycler = 0x7f0a0139;
        public static final int fabCamera = 0x7f0a016e;
        public static final int fabCameraNewPost = 0x7f0a016f;
        public static final int fabGallery = 0x7f0a0170;
        public static final int fabGalleryNewPost = 0x7f0a0171;
        public static final int facebook_share_button = 0x7f0a0172;
        public static final int feedFragment = 0x7f0a0177;
        public static final int filledTextFieldNewPost = 0x7f0a017f;
        public static final int frameLayout2 = 0x7f0a018d;
        public static final int fromEditToDetails = 0x7f0a018e;
        public static final int fullname_field = 0x7f0a0190;
        public static final int getPlaceDetailsView = 0x7f0a0192;
        public static final int getPlaceDetailsViewOnMap = 0x7f0a0193;
        public static final int go_back = 0x7f0a0197;
        public static final int hello_text = 0x7f0a01a0;
        public static final int imageSlider = 0x7f0a01b0;
        public static final int imageSliderPost = 0x7f0a01b1;
        public static final int imageView = 0x7f0a01b2;
        public static final int image_slider_item = 0x7f0a01b3;
        public static final int indicator = 0x7f0a01b7;
        public static final int instaPostShareCheckbox = 0x7f0a01ba;
        public static final int iv_image_icon = 0x7f0a01c0;
        public static final int landingFragment = 0x7f0a01c4;
        public static final int layout_menulist = 0x7f0a01c7;
        public static final int like_layout = 0x7f0a01cc;
        public static final int like_layout_postscreen = 0x7f0a01cd;
        public static final int lin_layout_cats = 0x7f0a01ce;
        public static final int lin_layout_cuisines = 0x7f0a01cf;
        public static final int loginError = 0x7f0a01d7;
        public static final int loginFragment = 0x7f0a01d8;
        public static final int login_alert_dialog = 0x7f0a01d9;
        public static final int main_fragment = 0x7f0a01dd;
        public static final int main_graph_xml = 0x7f0a01de;
        public static final int main_img = 0x7f0a01df;
        public static final int mapFragment = 0x7f0a01e0;
        public static final int mapItemDetails = 0x7f0a01e1;
        public static final int mapRefreshBtn = 0x7f0a01e2;
        public static final int map_fragment = 0x7f0a01e3;
        public static final int map_fragment_description = 0x7f0a01e4;
        public static final int merchantGeneralShareButton = 0x7f0a0200;
        public static final int merchant_details_new_post = 0x7f0a0201;
        public static final int merchant_post_recycler = 0x7f0a0202;
        public static final int merchants_recycler_view = 0x7f0a0203;
        public static final int more_post_options = 0x7f0a020f;
        public static final int nameToDescriptionNextButton = 0x7f0a0229;
        public static final int name_of_place_detail_screen = 0x7f0a022a;
        public static final int newHashtagTextField = 0x7f0a0238;
        public static final int newPlaceCategoriesFragment = 0x7f0a0239;
        public static final int newPlaceCuisines = 0x7f0a023a;
        public static final int newPlaceDescriptionFragment = 0x7f0a023b;
        public static final int newPlaceDescriptionTextField = 0x7f0a023c;
        public static final int newPlaceFragmentOpen = 0x7f0a023d;
        public static final int newPlaceImagesFragment = 0x7f0a023e;
        public static final int newPlaceLocationFragment = 0x7f0a023f;
        public static final int newPlaceNameFragment = 0x7f0a0240;
        public static final int newPlaceNameTextField = 0x7f0a0241;
        public static final int newPlaceOpenBtn = 0x7f0a0242;
        public static final int newPostSbmtBtn = 0x7f0a0243;
        public static final int onBoarding = 0x7f0a024f;
        public static final int payment_desc = 0x7f0a026f;
        public static final int payment_desc1 = 0x7f0a0270;
        public static final int pick_from_gallery_btn = 0x7f0a0274;
        public static final int placeSubmitImgBtn = 0x7f0a0276;
        public static final int player_view = 0x7f0a0289;
        public static final int postAddImgBtn = 0x7f0a028c;
        public static final int postCardImgAndTxtLayout_postscreen = 0x7f0a028d;
        public static final int postDetailsFragment = 0x7f0a028e;
        public static final int postProfileLayout = 0x7f0a0290;
        public static final int post_card_view = 0x7f0a0291;
        public static final int post_card_view_postscreen = 0x7f0a0292;
        public static final int post_content_preview = 0x7f0a0293;
        public static final int post_date_txt = 0x7f0a0294;
        public static final int post_date_txt_postscreen = 0x7f0a0295;
        public static final int post_label = 0x7f0a0296;
        public static final int post_merchname = 0x7f0a0297;
        public static final int post_merchname_postscreen = 0x7f0a0298;
        public static final int post_options_btn = 0x7f0a0299;
        public static final int post_reactions_number = 0x7f0a029a;
        public static final int post_reactions_number_postscreen = 0x7f0a029b;
        public static final int post_usr_name = 0x7f0a029c;
        public static final int post_usr_name_postscreen = 0x7f0a029d;
        public static final int posts_recycler_view = 0x7f0a029e;
        public static final int profImgContainer = 0x7f0a02a0;
        public static final int profileFragment = 0x7f0a02a1;
        public static final int profileImage = 0x7f0a02a2;
        public static final int profileToProfileDelete = 0x7f0a02a3;
        public static final int progressBar = 0x7f0a02a4;
        public static final int progressBar3 = 0x7f0a02a5;
        public static final int progressBarNewPost = 0x7f0a02a6;
        public static final int reaction_label = 0x7f0a02ac;
        public static final int relLayoutLanding = 0x7f0a02ae;
        public static final int removeImage = 0x7f0a02af;
        public static final int reportReasonText = 0x7f0a02b1;
        public static final int reportReasonToggle = 0x7f0a02b2;
        public static final int reportSubmitBtn = 0x7f0a02b3;
        public static final int restaurant_img_main = 0x7f0a02b6;
        public static final int restaurant_name = 0x7f0a02b7;
        public static final int restaurant_type = 0x7f0a02b8;
        public static final int saveDataBtn = 0x7f0a02c3;
        public static final int scrollview_details = 0x7f0a02cf;
        public static final int scrollview_post_details = 0x7f0a02d0;
        public static final int search = 0x7f0a02d1;
        public static final int selectImgsBtn = 0x7f0a02dc;
        public static final int selectPhoto = 0x7f0a02dd;
        public static final int selectPhotoMr = 0x7f0a02de;
        public static final int signInButton = 0x7f0a02e8;
        public static final int signUpFragment = 0x7f0a02e9;
        public static final int standard_bottom_sheet = 0x7f0a0304;
        public static final int submit_with_address_btn = 0x7f0a0310;
        public static final int take_photo_btn = 0x7f0a0322;
        public static final int take_video_btn = 0x7f0a0323;
        public static final int textView = 0x7f0a032c;
        public static final int textView2 = 0x7f0a032d;
        public static final int textView245 = 0x7f0a032e;
        public static final int textView246 = 0x7f0a032f;
        public static final int textView3 = 0x7f0a0330;
        public static final int textView4 = 0x7f0a0331;
        public static final int textView5 = 0x7f0a0332;
        public static final int textView6 = 0x7f0a0333;
        public static final int textView643 = 0x7f0a0334;
        public static final int textView644 = 0x7f0a0335;
        public static final int textViewLblAddImages = 0x7f0a0336;
        public static final int textViewLblCatName = 0x7f0a0337;
        public static final int textViewLblDesc = 0x7f0a0338;
        public static final int textViewLblEditCategories = 0x7f0a0339;
        public static final int textViewLblEditCuisines = 0x7f0a033a;
        public static final int textViewLblEditDescription = 0x7f0a033b;
        public static final int textViewLblEditImages = 0x7f0a033c;
        public static final int textViewLblEditLocation = 0x7f0a033d;
        public static final int textViewLblEditName = 0x7f0a033e;
        public static final int textViewLblPlaceLocation = 0x7f0a033f;
        public static final int textViewLblPlaceName = 0x7f0a0340;
        public static final int toMerchantDetailsFromPostCard = 0x7f0a0351;
        public static final int top_nav_bar_details = 0x7f0a0357;
        public static final int top_nav_bar_edit_place = 0x7f0a0358;
        public static final int top_nav_bar_post_details = 0x7f0a0359;
        public static final int tvOr = 0x7f0a0364;
        public static final int tvStay = 0x7f0a0365;
        public static final int tvWelcome = 0x7f0a0366;
        public static final int tv_description = 0x7f0a0367;
        public static final int tv_heading = 0x7f0a0368;
        public static final int txt998 = 0x7f0a0369;
        public static final int txt999 = 0x7f0a036a;
        public static final int user_post_img = 0x7f0a0371;
        public static final int user_post_img_postscreen = 0x7f0a0372;
        public static final int user_post_info = 0x7f0a0373;
        public static final int user_post_info_postscreen = 0x7f0a0374;
        public static final int username_field = 0x7f0a0375;
        public static final int verificationSignOutBtn = 0x7f0a0376;
        public static final int viewDialog = 0x7f0a037a;
        public static final int viewPager2 = 0x7f0a037b;
        public static final int view_finder = 0x7f0a037c;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_host = 0x7f0d001c;
        public static final int add_place_categories = 0x7f0d001d;
        public static final int add_place_cuisines = 0x7f0d001e;
        public static final int add_place_description = 0x7f0d001f;
        public static final int add_place_images = 0x7f0d0020;
        public static final int add_place_location = 0x7f0d0021;
        public static final int add_place_name = 0x7f0d0022;
        public static final int auth_needed_dialog = 0x7f0d0023;
        public static final int edit_place_fragment = 0x7f0d003b;
        public static final int empty_state = 0x7f0d003c;
        public static final int fragment_auth = 0x7f0d0048;
        public static final int fragment_camera = 0x7f0d0049;
        public static final int fragment_delete_account = 0x7f0d004a;
        public static final int fragment_email_verify = 0x7f0d004b;
        public static final int fragment_feed = 0x7f0d004c;
        public static final int fragment_landing = 0x7f0d004d;
        public static final int fragment_login = 0x7f0d004e;
        public static final int fragment_map = 0x7f0d004f;
        public static final int fragment_merchant_details = 0x7f0d0050;
        public static final int fragment_on_boarding = 0x7f0d0051;
        public static final int fragment_post_details = 0x7f0d0052;
        public static final int fragment_profile = 0x7f0d0053;
        public static final int fragment_sign_up = 0x7f0d0054;
        public static final int image_picker_item = 0x7f0d0055;
        public static final int image_source_sheet = 0x7f0d0056;
        public static final int img_slide = 0x7f0d0059;
        public static final int item_recyclermenu = 0x7f0d005a;
        public static final int post_recycleritem = 0x7f0d00ab;
        public static final int report_dialog = 0x7f0d00ac;
        public static final int slide = 0x7f0d00b0;

        private layout() {
        }
    }

    public static final class menu {
        public static final int drawer_menu = 0x7f0f0000;
        public static final int menu_bottom = 0x7f0f0001;
        public static final int menu_bottom_unauth = 0x7f0f0002;
        public static final int merchant_options_menu = 0x7f0f0003;
        public static final int post_options_menu = 0x7f0f0004;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f100000;
        public static final int ic_launcher_round = 0x7f100001;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int main_graph = 0x7f110000;

        private navigation() {
        }
    }

    public static final class string {
        public static final int add = 0x7f14001b;
        public static final int add_a_place = 0x7f14001c;
        public static final int add_description = 0x7f14001d;
        public static final int added_image = 0x7f14001e;
        public static final int app_name = 0x7f140020;
        public static final int awaiting_verification = 0x7f140022;
        public static final int besti_places = 0x7f140023;
        public static final int cannot_be_empty = 0x7f140031;
        public static final int capture_button_alt = 0x7f140032;
        public static final int city = 0x7f140036;
        public static final int click_here_to_pick_place_images = 0x7f140038;
        public static final int click_here_to_pick_profile_photo = 0x7f140039;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f14003a;
        public static final int continue_string = 0x7f140064;
        public static final int create_new_account = 0x7f140066;
        public static final int default_web_client_id = 0x7f140067;
        public static final int delete_account = 0x7f140069;
        public static final int deny = 0x7f14006a;
        public static final int describe_this_place = 0x7f14006b;
        public static final int describe_your_issue = 0x7f14006c;
        public static final int email = 0x7f14006f;
        public static final int email_required_error = 0x7f140070;
        public static final int explore_besti = 0x7f1400a8;
        public static final int facebookLogin = 0x7f1400ac;
        public static final int facebook_app_id = 0x7f1400ad;
        public static final int facebook_client_token = 0x7f1400ae;
        public static final int fb_login_protocol_scheme = 0x7f1400b2;
        public static final int feed = 0x7f1400b3;
        public static final int file_provider_name = 0x7f1400b4;
        public static final int find_location = 0x7f1400b5;
        public static final int fullName = 0x7f1400b6;
        public static final int gallery_button_alt = 0x7f1400b7;
        public static final int gcm_defaultSenderId = 0x7f1400b8;
        public static final int google_api_key = 0x7f1400b9;
        public static final int google_app_id = 0x7f1400ba;
        public static final int google_crash_reporting_api_key = 0x7f1400bb;
        public static final int google_storage_bucket = 0x7f1400bc;
        public static final int grant = 0x7f1400bd;
        public static final int hello_blank_fragment = 0x7f1400be;
        public static final int locus_location_resolution_message = 0x7f1400cb;
        public static final int locus_location_resolution_title = 0x7f1400cc;
        public static final int locus_permission_blocked_message = 0x7f1400cd;
        public static final int locus_permission_blocked_title = 0x7f1400ce;
        public static final int locus_rationale_message = 0x7f1400cf;
        public static final int locus_rationale_title = 0x7f1400d0;
        public static final int log_in = 0x7f1400d1;
        public static final int logout = 0x7f1400d2;
        public static final int malformed_email_error = 0x7f1400e3;
        public static final int malformed_phone_error = 0x7f1400e4;
        public static final int map = 0x7f1400e5;
        public static final int name_of_place = 0x7f14013b;
        public static final int name_required_error = 0x7f14013c;
        public static final int new_post = 0x7f14013f;
        public static final int new_post_str = 0x7f140140;
        public static final int next_step = 0x7f140141;
        public static final int or = 0x7f140142;
        public static final int password = 0x7f140143;
        public static final int password_required_error = 0x7f140144;
        public static final int permission_not_granted = 0x7f14014a;
        public static final int phone = 0x7f14014b;
        public static final int phone_required_error = 0x7f14014c;
        public static final int pick_a_few_categories = 0x7f14014d;
        public static final int places = 0x7f14014e;
        public static final int post_to_my_instagram_feed = 0x7f140157;
        public static final int posts = 0x7f140158;
        public static final int profile = 0x7f140159;
        public static final int project_id = 0x7f14015a;
        public static final int reactions = 0x7f14015d;
        public static final int remove_image_button = 0x7f14015e;
        public static final int report_content = 0x7f14015f;
        public static final int resend_verification_email = 0x7f140160;
        public static final int search = 0x7f140161;
        public static final int searchbar = 0x7f140163;
        public static final int select_capture_image = 0x7f140167;
        public static final int select_hashtags = 0x7f140168;
        public static final int select_image = 0x7f140169;
        public static final int short_password_error = 0x7f14016a;
        public static final int shre_experience_placeholder_str = 0x7f14016b;
        public static final int sign_in = 0x7f14016e;
        public static final int sign_out = 0x7f14016f;
        public static final int sign_up = 0x7f140170;
        public static final int some_err = 0x7f140171;
        public static final int stay_in_touch = 0x7f140173;
        public static final int street_number_and_name = 0x7f140174;
        public static final int submit = 0x7f140175;
        public static final int switch_camera_button_alt = 0x7f140176;
        public static final int tell_us_about_this_place = 0x7f140177;
        public static final int there_is_nothing_here_yet = 0x7f140178;
        public static final int update = 0x7f14017a;
        public static final int use_address = 0x7f14017b;
        public static final int use_current_location = 0x7f14017c;
        public static final int use_location = 0x7f14017d;
        public static final int verify_your_email = 0x7f14017e;
        public static final int viewlist = 0x7f14017f;
        public static final int viewmap = 0x7f140180;
        public static final int we_sent_you_an_email_with_a_link_please_click_on_the_link_to_verify_your_email = 0x7f140181;
        public static final int website = 0x7f140182;
        public static final int welcome_to_messenger = 0x7f140183;
        public static final int where_is_the_place_located = 0x7f140184;
        public static final int zip_code = 0x7f140185;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 0x7f15000b;
        public static final int AppTheme_Launcher = 0x7f15000c;
        public static final int CustomBottomSheetDialogTheme = 0x7f150124;
        public static final int CustomBottomSheetStyle = 0x7f150125;
        public static final int FacebookLoginButton = 0x7f150148;
        public static final int MyDrawerArrowToggleStyle = 0x7f15016b;
        public static final int MyToolbarTheme = 0x7f15016c;
        public static final int MyToolbarThemeSimple_Base = 0x7f15016d;
        public static final int Theme_Besti = 0x7f150263;
        public static final int customBottomRoundedImageView = 0x7f1504a7;
        public static final int customFullRoundedImageView = 0x7f1504a8;
        public static final int customRoundedImageView = 0x7f1504a9;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 0x7f170000;
        public static final int data_extraction_rules = 0x7f170001;
        public static final int provider_paths = 0x7f170004;
        public static final int xml_paths = 0x7f170005;

        private xml() {
        }
    }
}
