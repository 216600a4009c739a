/*
 * Holds route path strings as public constants so code can refer to a route by name; changing a
 * value changes the path used everywhere that constant is read.
 */
package com.dornelio.mimi.common;

/**
 * 路由入口
 */
public class RouterPaths {

    /**
     * A service path rather than a screen path, kept apart from the activity routes below.
     */
    public static final String jsonService = "/service/json";

    /**
     * Most screen routes start with /activity/, but several use their own first segment, such as
     * /imagebrowser/ or /agreement/, so no single prefix covers all of them.
     */
    public static final String splashActivity = "/activity/splash/SplashActivity";
    public static final String sampleActivity = "/activity/SampleActivity";
    public static final String guideActivity = "/activity/guide/GuideActivity";
    public static final String loginActivity = "/activity/login/LoginActivity";
    public static final String mainActivity = "/activity/main/MainActivity";
    public static final String enterActivity = "/activity/enter/EnterActivity";
    public static final String writeActivity = "/activity/write/WriteActivity";
    /**
     * Lives under /function/ rather than /activity/, unlike writeActivity above.
     */
    public static final String writeQzActivity = "/function/write/WriteQZActivity";
    public static final String accountActivity = "/activity/account/AccountActivity";
    public static final String vipActivity = "/activity/vip/VipActivity";
    public static final String guiZuActivity = "/activity/guizu/GuiZuActivity";
    public static final String contractActivity = "/activity/contract/ContractActivity";
    public static final String questionActivity = "/activity/question/QuestionActivity";
    public static final String feedBackActivity = "/activity/feedback/FeedBackActivity";
    public static final String tipActivity = "/activity/tip/TipActivity";
    public static final String helpActivity = "/activity/help/HelpActivity";
    /**
     * The image and video pagers share the /imagebrowser/ first segment.
     */
    public static final String imagePagerActivity = "/imagebrowser/ImagePagerActivity";
    public static final String videoPagerActivity = "/imagebrowser/VideoPagerActivity";
    public static final String agreementActivity = "/agreement/AgreementActivity";
    public static final String redPacketActivity = "/redpacket/RedPacketActivity";
    public static final String chooseWayActivity = "/writeway/ChooseWayActivity";
    public static final String chooseTimeActivity = "/choosetime/ChooseTimeActivity";
    public static final String thridAccountActivity = "/thridaccount/ThridAccountActivity";
    public static final String wallpaperActivity = "/wallpaper/WallpaperActivity";
    public static final String inviteActivity = "/activity/invite/InviteActivity";



    /**
     * Shares the /function/ first segment with writeQzActivity.
     */
    public static final String chooseQzActivity = "/function/ChooseQZActivity";

    /**
     * These three end in short lowercase names instead of a class name; each value must stay
     * distinct, or two constants would name the same route.
     */
    public static final String henjSearchActivity = "/activity/henj/henjsearch";
    public static final String henjResultActivity = "/activity/henj/henjresult";
    public static final String henjCommitActivity = "/activity/henj/henjcommit";



}
