/*
 * Holds the addresses the app posts to, each built by appending a path to one of three base
 * addresses, plus int request codes that sit beside many of them. Every interface field is
 * implicitly public, static and final, and each string joins constant literals, so each address is
 * a compile-time constant. The compiler copies it into every class that reads it, so a change here
 * takes effect only in classes rebuilt afterwards. RequestUtils.httpRequest takes one of these
 * addresses as its url and an int requestCode that it hands back unchanged to onSuccess; a caller
 * can pass a *_CODE value there to tell several replies apart.
 */
package com.project.renrenlexiang.base.http;

/**
 * It declares no methods, so implementing it only brings these names into scope; otherwise they
 * are read as ProtocolHttp.NAME.
 */
public interface ProtocolHttp {
    /**
     * Base for the older endpoints. It ends in a slash and every path appended to it starts
     * without one, so joining gives exactly one separator. The member/index, member/set and
     * index/index paths further down are built on it.
     */
    public static final String HOST = "http://member.example/";
    /**
     * Written as its own literal rather than as HOST plus a suffix, so editing HOST leaves this
     * base, and every address built on it, unchanged.
     */
    public static final String NEW_HOST = "http://member.example/userv2/";
    /**
     * Declared without modifiers, yet like every interface field it is still public, static and
     * final. Only the login, registration, code-sending and password addresses right below are
     * built on it.
     */
    String USER_HOST = "https://account.example/";//user login

    /*登陆页面*/
    /*微信授权获取信息*/
    public static final String AUTH_LOGIN_IN = USER_HOST + "wchat/wxlogin/getAccount";
    /*绑定账号*/
    public static final String BIND_ACCOUNT = USER_HOST + "wchat/wxlogin/openWxBind";
    /*发送验证码*/
    public static final String SENT_VERIFICATION_CODE = USER_HOST + "user/Login/sendCode";
    /*登陆*/
    public static final String METHOD_LOGIN = USER_HOST + "user/Login/login";
    /*注册*/
    public static final String REGIST = USER_HOST + "user/Login/register";
    /*登陆-手机验证码登陆*/
    public static final String METHOD_LOGIN_SMS = USER_HOST + "user/Login/codelogin";
    /*验证手机是否在自己官网注册过*/
    public static final String VERIFICATION_PHONE = USER_HOST + "user/Login/checkPhone";
    /*登陆操作*/
    public static final String LOGIN_IN_OPEARETE = USER_HOST + "user/Login/doLoginTask";
    /*忘记密码*/
    public static final String FORGET = USER_HOST + "user/Login/forgetPwd";


    /*首页Fragemnt*/
    /*检测APP版本*/
    public static final String APP_VERSION_URL = NEW_HOST + "general/appVersion";
    /*获取条件选择*/
    public static final String CONDITION_CHOICE_URL = NEW_HOST + "general/systemSetting";

    /*首页 app banner地址*/
    public static final int HOME_BANNER_CODE = 10000;
    /**
     * Request codes start at 10000 here and mostly rise by one down the file. Every code in this
     * interface is distinct, the highest being 10036, and a new one needs a value no other code
     * uses so that replies stay distinguishable.
     */
    public static final String HOME_BANNER_URL = NEW_HOST + "index/bannerList";
    /*首页 app 公告地址*/
    public static final int HOME_NOTICE_CODE = 10001;
    public static final String HOME_NOTICE_URL = NEW_HOST + "index/noticeList";
    /*首页 任务接地址*/
    public static final int HOME_TASK_LIST_CODE = 10002;
    /**
     * The path text, taskList2 here, lives only in this literal; callers use the constant name, so
     * changing the path touches no caller source, though callers must be recompiled because the
     * value is inlined.
     */
    public static final String HOME_TASK_LIST_URL = NEW_HOST + "tasklist/taskList2";
    /*首页 资讯任务地址*/
    public static final int HOME_NEWS_LIST_CODE = 10003;
    public static final String HOME_NEWS_LIST_URL = NEW_HOST + "index/newsList";
    /*新手引导地址*/
    public static final int HOME_GUIDE_TASK_LIST_CODE = 10004;
    public static final String HOME_GUIDE_TASK_LIST_URL = NEW_HOST + "index/guideTask";
    /*获取位置地址*/
    public static final int HOME_GET_LOCATION_CODE = 10005;
    /**
     * Reading and saving the location are two separate endpoints under user/ on NEW_HOST, with
     * consecutive codes 10005 and 10006.
     */
    public static final String HOME_GET_LOCATION_URL = NEW_HOST + "user/getLocation";
    /*保存位置地址*/
    public static final int HOME_SAVE_LOCATION_CODE = 10006;
    public static final String HOME_SAVE_LOCATION_URL = NEW_HOST + "user/setLocation";
    /*获取首页显示等待审核任务数量地址*/
    public static final int HOME_AUDIR_TASK_NUM_CODE = 10007;
    public static final String HOME_AUDIR_TASK_NUM_URL = NEW_HOST + "index/auditNum";
    /*首页判断任务是否可做任务*/
    public static final int HOME_TASK_JUGE_CODE = 10008;
    public static final String HOME_TASK_JUGE_URL = NEW_HOST + "index/taskJudge";
    /*首页公告详情*/
    public static final int HOME_NOTICE_DETAIL_CODE = 10009;
    public static final String HOME_NOTICE_DETAIL_URL = NEW_HOST + "index/noticeDetail";
    /*首页资讯详情*/
    public static final int HOME_NEWS_DETAIL_CODE = 10010;
    public static final String HOME_NEWS_DETAIL_URL = NEW_HOST + "index/newsDetail";
    /*客户点击发送*/
    public static final int SERVER_SEND_MSG_CODE = 10011;
    /**
     * From here through SERVER_CONTACT_URL the paths share the Clienter/ prefix and take codes
     * 10011 to 10015.
     */
    public static final String SERVER_SEND_MSG_URL = NEW_HOST + "Clienter/sendMsg";
    /*猜你关心*/
    public static final int SERVER_GUESS_YOUR_LIKE_CODE = 10012;
    public static final String SERVER_GUESS_YOUR_LIKE_URL = NEW_HOST + "Clienter/helpList";
    /*历史聊天记录*/
    public static final int SERVER_HISTORY_CHAT_MSG_CODE = 10013;
    /**
     * History and newest chat lists are separate paths under that prefix, with codes 10013 and
     * 10014.
     */
    public static final String SERVER_HISTORY_CHAT_MSG_URL = NEW_HOST + "Clienter/historyChatList";
    /*最新聊天记录*/
    public static final int SERVER_NEWS_CHAT_MSG_CODE = 10014;
    public static final String SERVER_NEWS_CHAT_MSG_URL = NEW_HOST + "Clienter/newChatList";
    /*客服联系方式*/
    public static final int SERVER_CONTACT_CODE = 10015;
    public static final String SERVER_CONTACT_URL = NEW_HOST + "Clienter/contact";
    /*会员升级排行榜*/
    public static final int RANKING_CODE = 10016;
    /**
     * RANKING_CODE pairs with this name even though it lacks the _URL suffix; the rank rule, pay,
     * detail and recharge addresses after it have no code of their own.
     */
    public static final String RANKING_LIST = NEW_HOST + "index/rankList";
    /*会员升级排行榜  升级套餐规则*/
    public static final String RANK_RULE = NEW_HOST + "index/rankRule";
    /*会员开启自定义支付*/
    public static final String RANK_PAY_SIGN_URL = NEW_HOST + "member/rankPay";
    /*分省分渠道支付列表*/
    public static final String PAY_METHOD_LIST_URL = NEW_HOST + "index/payList";
    /*会员充值页面查询*/
    public static final String RANKDETAIL_URL = NEW_HOST + "member/rankDetail";
    /*会员升级充值url*/
    public static final String RANK_RECHARGE_URL = NEW_HOST + "member/rankRecharge";


    /*交易Fragemnt*/
    /*获取用户任务列表*/
    public static final int TASK_MY_TASK_LIST_CODE = 10017;
    /**
     * Codes continue at 10017 here, after the home screen's block of 10000 to 10016.
     */
    public static final String TASK_MY_TASK_LIST_URL = NEW_HOST + "task/userTaskList";
    /*完成任务界面数据url*/
    public static final int TASK_FINISH_TASK_CODE = 10018;
    /**
     * Neither TASK_FINISH_TASK_CODE nor this code has an address declared beside it; the submit
     * and complaint addresses further down carry their own codes, 10022 and 10021.
     */
    public static final int TASK_COMPLAIN_CODE = 10019;

    /*我的申诉任务列表*/
    public static final String MY_COMPLAINT_URL = NEW_HOST + "task/complainList";
    /*申诉审核详情*/
    public static final String COMPLAINT_DETAIL_URL = NEW_HOST + "task/complainDetail";
    /*交易兑换优惠券列表*/
    public static final String CONVERT_COUPONSE_URL = NEW_HOST + "coupon/getCoupon";
    /*用户兑换优惠券*/
    public static final String CONVERT_COUPONS_URL = NEW_HOST + "coupon/getCoupon";
    /*用户使用优惠券*/
    public static final String USE_COUPONS = NEW_HOST + "coupon/toUseBtn";
    /*兑换优惠券详情*/
    public static final String COUPON_DEATILS = NEW_HOST + "coupon/couponDetail";
    /*兑换优惠券列表*/
    public static final String COUPON_LIST = NEW_HOST + "coupon/couponList";
    /*优惠券列表*/
    public static final String COUPONS_LIST_URL = NEW_HOST + "coupon/couponList";
    /*用户领取优惠券*/
    public static final String COUPON_GET = NEW_HOST + "coupon/getCoupon";

    /*个人中心Fragemnti*/
    /*修改个人信息*/
    public static final String USER_INFO_EDIT = NEW_HOST + "user/edit";
    /*实名认证接口*/
    public static final String REALNAME_AUTH = NEW_HOST + "user/cardRealName";
    /*个人综合数据*/
    public static final String MEMBER_DEATILS = NEW_HOST + "user/userComprehensive";
    /*提现界面请求url*/
    public static final String WITHDRAW_INFO_URL = NEW_HOST + "member/withdrawInfo";
    /*提现记录*/
    public static final String WITHDRAW_LOG_URL = NEW_HOST + "/member/rechargeWithdraw";
    /*分享个人信息*/
    public static final String INVITE_REGISTER_URL = "http://account.example/#/register?code=";
    /*获取短信验证码*/
    public static final String WITHDRAW_VERIFICATION_CODE = NEW_HOST + "member/sendWithdrawCode";
    /*设置微信提现-调用*/
    public static final String BIND_WX_AUTH = NEW_HOST + "user/wechatPaySet";
    /*设置微信存款-解除*/
    public static final String RELIEVE_AUTH = NEW_HOST + "user/wechatCancel";
    /*实名认证- 增值微信认证*/
    public static final String WXUSERUMS_AUTH= NEW_HOST + "user/wxFriendNum";
    /*获取友善imges url*/
    public static final String IMGEURLS_VERFICATION_CODE = NEW_HOST + "member/getVerify?token=";
    /*实名认证- 实名支付宝认证*/
    public static final String REALNAME_ALIPAY_AUTH = NEW_HOST + "user/zhiMaAuth";
    /*实名认证- 取消实名认证*/
    public static final String UN_BIND_REALNAME_ALIPAY_AUTH = NEW_HOST + "user/unbindRealName";

    /*是否有未读消息*/
    public static final String UN_READ_MSG = NEW_HOST + "member/isMesRed";

    /*用户信息*/
    public static final String USER_INFO = NEW_HOST + "user/getuserInfo";

    /*个人信息-消息列表*/
    public static final String MINE_MSG = NEW_HOST + "member/mesList";

    /*个人信息-消息详情*/
    public static final String MINE_MSG_DEATILS = NEW_HOST + "member/mesDetail";

    /*个人中心更换手机号-短信验证码*/
    public static final String CHANGE_PHONE_SMS = NEW_HOST + "user/changePhoneSms";

    /*个人中心更换手机号*/
    public static final String CHANGE_PHONE = NEW_HOST + "user/changePhone";

    /*个人中心微信绑定信息*/
    public static final String WX_BIND_INFO_INFO = NEW_HOST + "user/wechatBind";

    /*查询用户收货地址列表*/
    public static final String USER_ADDRESS_LIST = NEW_HOST + "user/userAddressList";

    /*用户修改默认收获地址*/
    public static final String SET_DEFAULT_ADDRESS = NEW_HOST + "user/userAddressSetDefault";

    /*用户创建或编辑收获地址接口*/
    public static final String USER_ADDRESS_EDIT = NEW_HOST + "user/userAddressEdit";

    /*用户删除收获地址接口*/
    public static final String USER_ADDRESS_DEL = NEW_HOST + "user/userAddressDel";

    /*收获地址详情*/
    public static final String USER_ADDRESS_INFO = NEW_HOST + "user/userAddressDetail";

    /*关于我们*/
    public static final String ABOUT_MINE = HOST + "member/set/about";

    /*赚钱 收益查看url*/
    public static final String MONEY_LOG_URL = NEW_HOST + "member/moneyLog";
    /*赚钱 账户信息*/
    public static final String MONEY_INFO = NEW_HOST + "member/userMoneyInfo";

    /*图片上传地址*/
    public static final int IMAGE_UPLOAD_CODE = 10033;
    /**
     * Unlike the others this address is a full literal, not built from HOST, NEW_HOST or
     * USER_HOST, so changing those bases never moves it. Its code 10033 sits out of order, ahead
     * of 10020 further down.
     */
    public static final String IMAGE_UPLOAD_URL = "http://up-z2.qiniup.com/";

    /*服务器图片上传地址*/
    public static final String UPLOAD_IMGE = HOST + "index/index/upload_user";
    /**
     * Both server upload addresses sit on HOST under index/index/, the same place as
     * IUPLOAD_TOKEN_URL further down, not on NEW_HOST.
     */
    public static final String UPLOAD_INFO_IMGE = HOST + "index/index/upload";

    /*任务详情*/
    public static final int TASK_DETAIL_CODE = 10020;
    /**
     * Codes 10020 to 10022 cover the task detail, complaint submission and task submission
     * addresses in that order.
     */
    public static final String TASK_DETAIL_URL = NEW_HOST + "tasklist/taskDetail";

    /*任务详情-申诉反馈*/
    public static final int TASK_COMPLAINT_CODE = 10021;
    public static final String TASK_COMPLAINT_URL = NEW_HOST + "task/submitComplain";

    /*任务详情-提交任务*/
    public static final int TASK_SUBMIT_CODE = 10022;
    public static final String TASK_SUBMIT_URL = NEW_HOST + "task/finishTask";

    /*每日任务列表*/
    public static final int EVERY_DAY_TASK_LIST_CODE = 10023;
    /*任务会员3层式切换*/
    public static final String EVERY_DAY_TASK_LIST_URL = NEW_HOST + "Mission/missionList";

    /*点击签到*/
    public static final int EVERY_POINT_SIGN_CODE = 10024;
    /*签到*/
    public static final String EVERY_POINT_SIGN_URL = NEW_HOST + "index/pointSignin";
    /*增加积分*/
    public static final int EVERY_ADD_POINT_CODE = 10025;
    /**
     * Signing in and adding points are separate calls with codes 10024 and 10025.
     */
    public static final String EVERY_ADD_POINT_URL = NEW_HOST + "index/addPoint";


    /*任务标签*/
    public static final int TASK_TAG_CODE = 10026;
    public static final String TASK_TAG_URL = NEW_HOST + "sys/tag";

    /*任务搜索*/
    public static final int TASK_SEARCH_CODE = 10027;
    public static final String TASK_SEARCH_URL = NEW_HOST + "tasklist/taskSearch";

    /*任务规则*/
    public static final int TASK_RULE_CODE = 10028;
    /**
     * Rule and question addresses use the Mission/ prefix, like EVERY_DAY_TASK_LIST_URL, while
     * grabbing, countdown, giving up and the no-audit request below use task/.
     */
    public static final String TASK_RULE_URL = NEW_HOST + "Mission/missionRule";

    /*抢单*/
    public static final int ROB_TASK_CODE = 10029;
    public static final String ROB_TASK_URL = NEW_HOST + "task/robTask";

    /*任务倒计时*/
    public static final int TASK_COUNTDOWN_CODE = 10030;
    public static final String TASK_COUNTDOWN_URL = NEW_HOST + "task/countDown";

    /*放弃当前任务*/
    public static final int TASK_GIVE_UP_CODE = 10031;
    /**
     * Giving up an ordinary task uses code 10031; giving up a first task has its own address,
     * TASK_GIVE_UP_NEW_TASK_URL, with no code.
     */
    public static final String TASK_GIVE_UP_URL = NEW_HOST + "task/giveout";

    /*申请无审核任务*/
    public static final int TASK_GIVE_UP_AUDIT_CODE = 10032;
    /**
     * Despite GIVE_UP in its name the path is task/noaudit; its code 10032 directly follows the
     * give-up code.
     */
    public static final String TASK_GIVE_UP_AUDIT_URL = NEW_HOST + "task/noaudit";

    /*任务题目详情*/
    public static final int TASK_QUESTION_CODE = 10034;
    /**
     * Code 10034 skips 10033, which IMAGE_UPLOAD_CODE already holds.
     */
    public static final String TASK_QUESTION_URL = NEW_HOST + "Mission/getQuestion";

    /*放弃首次任务*/
    public static final String TASK_GIVE_UP_NEW_TASK_URL = NEW_HOST + "task/giveUpNoob";
    /*新手任务-接单*/
    public static final String TASK_NEW_PEOPLE_GET_ORDER_URL = NEW_HOST + "task/robNoob";
    /*新手任务-提交*/
    public static final String TASK_NEW_PEOPLE_SUBMIT_URL = NEW_HOST + "task/finishNoob";
    /*新手任务-详情*/
    public static final String TASK_NEW_PEOPLE_TASK_DETAIL_URL = NEW_HOST + "task/noobDetail";

    /*获取上传图片token*/
    public static final int IUPLOAD_TOKEN_CODE = 10036;
    /**
     * Code 10036 is declared before TASK_DO_CODE's 10035; file order does not matter, only that
     * the values differ. The token address is on HOST.
     */
    public static final String IUPLOAD_TOKEN_URL = HOST + "index/index/uploadToken";

    /*DOTask*/
    public static final int TASK_DO_CODE = 10035;
    /**
     * The path is index/robMission under NEW_HOST.
     */
    public static final String TASK_DO_URL = NEW_HOST + "index/robMission";


    /*积分明细*/
    public static final String INTEGRAL_DETAIL = HOST + "member/index/pointRecord";

    /*佣金记录*/
    public static final String COMMISSIONRECORD_LIST = HOST + "member/index/commissionRecord";

    /*提现记录*/
    public static final String WITHDRAWRECORD_LIST = HOST + "member/index/withdrawRecord";


    /*我的账号 昨日总收益  总收益  佣金 积分  提现*/
    public static final String RANK_INFO = HOST + "index/member/list";

    /*提现信息*/
    public static final String WITHDRAW_INFO = HOST + "member/index/withdrawInfo";

    /*提交支持宝提现信息*/
    public static final String SUBMIT_WITHDRAW_URL = NEW_HOST + "member/userWithdraw";

    /*我的信息*/
    public static final String MSG_HISTORY = HOST + "member/set/CustomerHistory";

    /*帮帮我等级分类*/
    public static final String MSG_HELPBACK = HOST + "member/Set/helpBack";

    /*抛送信息*/
    public static final String MSG_SENT = HOST + "index/customer/proGetToad";

    /*我的资料 会员详情 */
    public static final String MINE_SET = HOST + "member/index/getSet";

    /*获取行业*/
    public static final String GET_INDUSTRY = HOST + "member/set/getProfession";

    /*获取教育学历*/
    public static final String GET_EDUCATION = HOST + "member/set/getEdu";

    /*提交资料修改*/
    public static final String SET_USER_INFO = HOST + "member/index/setInfo";

    /*返回押金 土豪  是否提示 */
    public static final String USER_NOTICE = HOST + "member/index/isNotice";

    /*消息公告详情*/
    public static final String NEWS_DEATILS = HOST + "index/news/annountInfo";

    /*版权申诉*/
    public static final String MINE_APPEAL = HOST + "member/index/complainList";

    /*版权申诉详情*/
    public static final String MINE_APPEAL_DEATILS = HOST + "member/index/complainDetail";

    /*发起意见反馈*/
    public static final String FEED_ADD = NEW_HOST + "user/feedbackAdd";

    /*意见反馈列表*/
    public static final String FEED_LIST = NEW_HOST + "user/feedbackList";

    /*关于我们*/
    public static final String ABOUT = NEW_HOST + "/setting/about";

    /*联系人 邀请记录*/
    public static final String MINE_PUPLI = HOST + "member/index/inviteUser";

    /*联系人收益 详情*/
    public static final String MINE_PUPLI_DETAIL = HOST + "member/index/inviterContribution";

    /*邀请好友二维码生成*/
    public static final String MINE_INVITATION = HOST + "member/Member/inviteQrcode";

    /*成为广告主*/
    public static final String BECOME_ADVERTISER = HOST + "member/index/beingAd";

    /*问题反馈*/
    public static final String ASK_QUESTION = HOST + "member/set/feedback";

    /*用户余额*/
    public static final String USER_MONEY = HOST + "member/Member/userMoney";

    /*意见反馈详情*/
    public static final String FEED_DEATIL = NEW_HOST + "user/feedbackDetail";


    /*积分规则*/
    public static final String SIGN_RULE = NEW_HOST + "index/integralRule";

    /*邀请赚钱 统计*/
    public static final String INVITE_GET_TOTAL = NEW_HOST + "setting/getTotal";
    /*邀请好友奖励规则*/
    public static final String INVITE_AWARD_RULE = NEW_HOST + "award/awardRule";
    /*邀请好友分享-奖励跑马灯*/
    public static final String INVITE_TOP10 = NEW_HOST + "award/inviteTop10";
    /*邀请好友分享-好友列表*/
    public static final String INVITE_INVITE_USER = NEW_HOST + "award/inviteUser";
    /*好友邀请-二维码*/
    public static final String INVITE_INVITE_CODE = NEW_HOST + "award/inviteQrcode";
    /*好友邀请-海报选择*/
    public static final String INVITE_INVITE_POSTERS = NEW_HOST + "award/posters";


    /**
     * 优惠券
     */
    /*可使用优惠券数量*/
    public static final String GET_COUPONS_NUM = NEW_HOST + "coupon/useCouponNum";
    /*优惠券分享*/
    public static final String COUPONS_SHARE_URL = NEW_HOST + "coupon/shareDeal";
    /*优惠券分享domin*/
    public static final String COUPONS_SHARE_DOMIN = HOST + "#/mine/cards/shareCard?";


    /**
     * 约集-认证
     */
    /*支付宝授权参数接口*/
    public static final String ALIPAY_AUTHOR_PARMAS_AUTH = NEW_HOST + "user/authParameter";
}
