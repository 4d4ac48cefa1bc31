/*
 * Collects the fixed names and numbers the app uses to talk to its server. The lower-case String
 * constants are request field keys, and each value is the text actually sent. The KEY_ strings are
 * further business keys. The int constants are request identifiers, grouped into blocks that start
 * at 1000, 2000, 4000, 10007 and 30000. Every member is public static final, so the class holds no
 * state and callers only read it. Because the values are compile-time constants, Java copies them
 * into each class that uses them, and code compiled against an old value keeps that value until it
 * is recompiled.
 */
package com.project.renrenlexiang.base;

/**
 * Description:<RequestConstants><br>
 */
public class RequestConstants {
    // ===================================服务端字段开始=======================
    /**
     * 服务端字段
     */
    public static final String pagesize = "pagesize";
    /**
     * Each key's value is the exact field name the server receives, and it matches the constant's
     * own name. Renaming the Java identifier changes nothing in the request, but editing the
     * quoted text changes what is sent.
     */
    public static final String age = "age";
    public static final String comment = "comment";
    public static final String invition_code = "invition_code";
    /**
     * Several keys come in pairs: a plain key and one ending in _text (age, education, industry,
     * province, grade, tag, and share_type with share_type_text). Each pair is two separate keys,
     * and nothing here links them.
     */
    public static final String age_text = "age_text";
    public static final String education = "education";
    public static final String education_text = "education_text";
    public static final String industry = "industry";
    public static final String industry_text = "industry_text";
    public static final String is_additional_content = "is_additional_content";
    public static final String province = "province";
    public static final String province_text = "province_text";
    /**
     * KEY_TYEP further down holds the same text, so a request built with either constant sends the
     * same key.
     */
    public static final String type = "type";
    public static final String share_type_text = "share_type_text";
    public static final String tag_text = "tag_text";
    public static final String expiration_time = "expiration_time";
    public static final String is_draft = "is_draft";
    public static final String local_title_img = "local_title_img";
    public static final String task_description = "task_description";
    public static final String task_img = "task_img";
    public static final String task_link = "task_link";
    public static final String task_num = "task_num";
    public static final String task_price = "task_price";
    public static final String task_start_time = "task_start_time";
    public static final String task_steps = "task_steps";
    public static final String task_title = "task_title";
    public static final String task_type = "task_type";
    public static final String user_type = "user_type";
    /**
     * The value here is s_t_audit_time_limit, not the constant's own name, so code that uses
     * s_t_before_time_limit sends the audit key.
     */
    public static final String s_t_before_time_limit = "s_t_audit_time_limit";
    public static final String country = "country";
    public static final String city = "city";
    public static final String sex = "sex";
    public static final String is_stick_card = "is_stick_card";
    public static final String page = "page";
    public static final String id = "id";
    public static final String spot_money = "spot_money";
    public static final String add_num = "add_num";
    public static final String aid = "aid";
    public static final String word = "word";
    public static final String content = "content";
    public static final String sort = "sort";
    public static final String question_id = "question_id";
    public static final String phone_num = "phone_num";
    public static final String isblack = "isblack";
    public static final String min_id = "min_id";
    public static final String scene_id = "scene_id";
    public static final String from = "from";
    public static final String is_recommend = "is_recommend";
    public static final String file = "file";
    public static final String share_type = "share_type";
    public static final String grade = "grade";
    public static final String grade_text = "grade_text";
    public static final String is_realname = "is_realname";
    public static final String share_length = "share_length";
    public static final String coupon_code = "coupon_code";
    public static final String imgurl_from = "imgurl_from";
    public static final String tag = "tag";
    public static final String video_url = "video_url";
    public static final String coupon_id = "coupon_id";
    public static final String limit = "limit";
    public static final String realname = "realname";
    public static final String phone = "phone";
    /**
     * This code is a String field name and is unrelated to the int request codes below, even
     * though they share the word.
     */
    public static final String code = "code";
    public static final String reason = "reason";
    public static final String applause_rate = "applause_rate";
    public static final String card_id = "card_id";
    public static final String wx_friend = "wx_friend";
    public static final String pwd = "pwd";
    public static final String pf = "pf";
    public static final String o = "o";
    public static final String ut = "ut";
    public static final String platform = "platform";
    public static final String app = "app";
    public static final String pay_type = "pay_type";


    /**
     * 业务字段
     */
    public static final String KEY_TYEP = "type";
    /**
     * Named after fields of a WeChat user profile: unionid, openid, nickname and headimgurl.
     */
    public static final String KEY_WX_UNIONID = "unionid";
    public static final String KEY_WX_OPENID = "openid";
    public static final String KEY_WX_NICKNAME = "nickname";
    public static final String KEY_WX_HEADIMGURL = "headimgurl";
    public static final String KEY_MONEY = "money";

    /**
     * 请求接口
     */
    public static final int ACCOUNT_LOGIN_CODE = 1000;//账号登录
    /**
     * Request codes in this block run from 1000 to 1052 in steps of one with no gap, so the next
     * free number here is 1053. No value repeats across the blocks in this class (1000 to 1052,
     * 2000 to 2005, 4000, 10007, 30000 to 30014). SHARE_LENGTH_MONEY and
     * TASK_MY_PUSH_TASK_DETAIL_URL belong to this series even though their names lack the _CODE
     * ending.
     */
    public static final int THIRD_LOGIN_CODE = 1001;//第三方登录
    public static final int REGISTER_CODE = 1002; //注册
    public static final int SEND_SMS_CODE_CODE = 1003; //发送短信验证码
    public static final int RESET_PSW_CODE = 1004; //修改密码
    public static final int CHECK_PHONE_CODE = 1005; //检查手机号是否已经注册
    public static final int SMS_CODE_LOGIN_CODE = 1006; //短信验证码登录
    public static final int AUTO_HELP_CODE = 1007; //自己人自动助力
    public static final int HOME_BANNER_CODE = 1008; //首页轮播
    public static final int HOME_NOTICE_LIST_CODE = 1009; //系统公告列表
    public static final int HOME_NOTICE_DETAIL_CODE = 1010; //系统公告详情
    public static final int HOME_PLATFORM_INFORMATION_CODE = 1011; //平台资讯列表
    public static final int HOME_PLATFORM_INFORMATION_DETAIL_CODE = 1012; //平台资讯详情
    public static final int HOME_MEMBER_INFO_CODE = 1013; //获取用户信息
    public static final int HOME_SAVE_MEMBER_LOCATION_CODE = 1014; //保存经纬度
    public static final int HOME_AUDIT_RELEASE_TASK_CODE = 1015; //审核待发布任务
    public static final int HOME_MORE_PLATFORM_BANNER_CODE = 1016; //平台推广banner
    public static final int HOME_REGISTER_STATUS_CODE = 1017; //保存注册状态
    public static final int HOME_IS_PAY_SUCCESS_CODE = 1018; //再次查询是否支付宝授权成功
    public static final int HOME_IS_MESSAGE_READ_CODE = 1019; //是否有未读消息
    public static final int HOME_MESSAGE_LIST_CODE = 1020; //消息列表
    public static final int HOME_MESSAGE_DETAIL_CODE = 1021; //消息详情
    public static final int HOME_POINT_SIGNIN_CODE = 1022; //签到送积分
    public static final int HOME_RANKING_LIST_CODE = 1023; //排行榜
    public static final int HOME_LIKE_CODE = 1024; //点赞
    public static final int HOME_ARTICAL_SHARE_CODE = 1025; //点赞后的分享文案
    public static final int HOME_MY_RELEASE_TASK_CODE = 1026; //我发布的任务列表
    public static final int HOME_MY_RELEASE_TASK_DETAIL_CODE = 1027; //我发布的任务详情
    public static final int HOME_ONLINE_PERSON_CODE = 1028; //在线人数
    public static final int CUSTOM_SERVER_QQ_CODE = 1029; //客服
    public static final int SEND_MSG_CODE = 1030; //反馈
    public static final int HISTORY_CHAT_LIST_CODE = 1031; //历史聊天
    public static final int NEW_CHAT_LIST_CODE = 1032; //新聊天消息
    public static final int HOME_PLATFORM_INFORMATION_BANNER_CODE = 1033; //平台资讯轮播
    public static final int EVERY_DAY_SHARE_SUCCESS_CODE = 1034; //每日分享成功后倍数
    public static final int REAL_NAME_AUTHOR_SEND_SMS_CODE = 1035; //实名验证授权发送验证码
    public static final int REAL_NAME_AUTHOR_CODE = 1036; //实名验证授权
    public static final int TODAY_AUTHOR_REMAINING_TIMES_CODE = 1037; //今日还可实名认证次数
    public static final int SHARE_LENGTH_MONEY = 1038; //分享视频看广告奖励金额
    public static final int CONDITION_CHOICE_CODE = 1039; //条件选择
    public static final int TASK_BASE_SETTING_CODE = 1040; //关于任务的基础设置
    public static final int MY_TASK_LIST_CODE = 1041; //我的任务列表
    public static final int AREA_LIST_CODE = 1042; //地区选择列表
    public static final int IMAGE_UPLOAD_CODE = 1043; //图片上传
    public static final int RELEASE_TASK_CODE = 1044; //发布任务
    public static final int VIDEO_UPLOAD_CODE = 1045; //视频上传
    public static final int TASK_TAG_CODE = 1046; //标签列表
    public static final int TASK_PUSH_TASK_PAY_CODE = 1047; //推送任务支付
    public static final int OPEN_AD_PAY_SIGN_CODE = 1048; //开通广告支付标志位
    public static final int AD_BASE_SETTING_CODE = 1049; //广告基础设置
    public static final int USER_INFO_CODE = 1050; //用户基本信息
    public static final int USER_MONEY_DETAIL_CODE = 1051; //用户资产详情
    /**
     * Despite the _URL ending, this is the int code 1052, not an address.
     */
    public static final int TASK_MY_PUSH_TASK_DETAIL_URL = 1052; //我的推送任务详情

    /**
     * 充值规则&返利信息
     */
    public static final int RECHARGE_REBATE_INFORMATION_CODE = 30000;
    /**
     * 充值支付
     */
    public static final int RECHARGE_PAY_INFO_CODE = 30001;
    /**
     * 冻结资金详情
     */
    public static final int CAPITAL_FREEZE_DEATILS_LIST_CODE = 30002;
    /**
     * 充值列表
     */
    public static final int CAPITAL_RECHARGE_WITHDRAW_LIST_CODE = 30003;
    /**
     * 资金详情
     */
    public static final int CAPITAL_DEATILS_CODE = 30004;
    /**
     * 资金明细
     */
    public static final int CAPITAL_FLOW_LIST_CODE = 30005;
    /**
     * 获取微信用户信息地址
     */
    public static final int WX_LOGIN_USER_INFO_URL_CODE = 30006;
    /**
     * 任务列表状态码
     */
    public static final int TASK_LIST_CODE = 30007;
    /**
     * 标签标记列表
     */
    public static final int TAG_LIST_CODE = 30008;
    /**
     * 任务详情
     */
    public static final int TASK_DEATILS_CODE = 30009;
    /**
     * 推送任务
     */
    public static final int MINE_PUSH_TASK_CODE = 30010;
    /**
     * 绑定账号
     */
    public static final int BIND_ACCOUNT_CODE = 30011;
    /**
     * 体现配置信息
     */
    public static final int WITHDRAW_CONFIGURE_INFO_CODE = 30012;
    /**
     * 提交申请
     */
    public static final int WITHDRAW_SENT_VERIFICATION_CODE = 30013;
    /**
     * 发起体现申请
     */
    public static final int APPLY_WITHDRAW_CODE = 30014;
    /**
     * 基础信息设置
     */
    public static final int USER_INFO_SET = 2000;
    /**
     * 绑定手机号
     */
    public static final int BIND_MOBILE = 2001;
    /**
     * 绑定微信
     */
    public static final int BIND_WEI_CHAT = 2002;
    /**
     * 用户逆地地址反编译
     */
    public static final int USER_ADDRESS = 2003;
    /**
     * 忘记密码
     */
    public static final int RESET_PASSWORD = 2004;
    /**
     * Last of the 2000 to 2005 series, with no description of its own. The next free value in this
     * series is 2006, which no other block uses.
     */
    public static final int REAL_NAME_AUTH = 2005;
    /**
     * 通用图片 地址
     */
    public static final int REQUEST_COMMON_IMAGE = 4000;
    /**
     * 请求登录错误 code
     */
    public static final int REQUEST_10007_CODE = 10007;

}
