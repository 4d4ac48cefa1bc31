/*
 * Holds one task's details as plain fields with getters and setters: mostly strings, plus lists of
 * image addresses, steps, and grade and tag codes, and two inner beans for the step and talk
 * entries. A few getters convert on read. Task type, task state and share type are parsed from
 * their stored strings to int, the recommend flag becomes a boolean, and the cash amount falls
 * back to "0". Setters only store, and nothing is checked until a getter runs. A numeric string
 * that cannot be parsed is therefore accepted by its setter and only fails when it is read.
 */
package com.project.renrenlexiang.base.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * Mutable and unsynchronized: every setter replaces its field in place. Fields that are never set
 * stay null for references and 0 for ints.
 */
public class TaskDetailBean {
    private String id;

    private String agent_id;
    private String agent_saleman_id;
    private String user_id;
    private String task_title;// 标题
    /**
     * Stored as text but read as an int. getTask_type parses it again on every call, and
     * setTask_type accepts any string without checking it.
     */
    private String task_type;
    /**
     * The price stays text and nothing here parses or rounds it. Unlike spot_money, it has no "0"
     * fallback, so an unset price reads back as null.
     */
    private String task_price;
    /**
     * Holds integer codes. The matching grade_text list is stored separately, and nothing here
     * keeps the two lists the same length or in the same order.
     */
    private List<Integer> grade;
    private String expiration_time;
    private String task_num;
    /**
     * Its getter and setter sit further down, beside those of s_t_before_time_limit. Both limits
     * are plain strings with no parsing.
     */
    private String s_t_audit_time_limit;
    private String task_server_price;


    public int getIs_complain() {
        return is_complain;
    }

    public void setIs_complain(int is_complain) {
        this.is_complain = is_complain;
    }

    /**
     * An int, so it reads 0 until set. It cannot show "not sent", unlike the String flags that
     * read null.
     */
    private int is_complain;

    public String getIs_recommend_user() {
        return is_recommend_user;
    }

    public void setIs_recommend_user(String is_recommend_user) {
        this.is_recommend_user = is_recommend_user;
    }

    /**
     * Passed through as a String. By contrast, is_recommend's getter turns the exact text "1" into
     * true.
     */
    private String is_recommend_user;

    //推广总共多少个用户注册
    private String user_num;

    public String getUser_num() {
        return user_num;
    }

    public void setUser_num(String user_num) {
        this.user_num = user_num;
    }

    // 截图倒计时
    private int count_down;

    /**
     * Reads 0 when never set, the same value a countdown that has run out would hold.
     */
    public int getCount_down() {
        return count_down;
    }

    public void setCount_down(int count_down) {
        this.count_down = count_down;
    }

    //审核倒计时
    private int audit_down;

    /**
     * An int with the same default of 0 as count_down.
     */
    public int getAudit_down() {
        return audit_down;
    }

    public void setAudit_down(int audit_down) {
        this.audit_down = audit_down;
    }

    // 1 是  0 否
    private int is_black;

    /**
     * There is no boolean getter, so callers compare the int against 1 themselves.
     */
    public int getIs_black() {
        return is_black;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }

    /**
     * The getter hands back the stored list itself, not a copy, so a caller that adds to or clears
     * it changes this bean.
     */
    private List<String> authen_img;

    public List<String> getAuthen_img() {
        return authen_img;
    }

    public void setAuthen_img(List<String> authen_img) {
        this.authen_img = authen_img;
    }

    private String additional_content;

    public String getAdditional_content() {
        return additional_content;
    }

    public void setAdditional_content(String additional_content) {
        this.additional_content = additional_content;
    }

    /**
     * Stays null unless setTalk was called, so a caller of getTalk must check for null before
     * reading ad, user, sys or reason.
     */
    private TalkBean talk;

    public TalkBean getTalk() {
        return talk;
    }

    public void setTalk(TalkBean talk) {
        this.talk = talk;
    }

    /**
     * A non-static inner class, so creating one with new needs an enclosing TaskDetailBean, as in
     * bean.new TalkBean(). Its four fields have no access modifier, so code in the same package
     * can reach them without the accessors.
     */
    public class TalkBean{
        String ad;
        String user;
        String sys;
        String reason;

        public String getAd() {
            return ad;
        }

        public void setAd(String ad) {
            this.ad = ad;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getSys() {
            return sys;
        }

        public void setSys(String sys) {
            this.sys = sys;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }

    /**
     * Kept as an int, whereas task_state is kept as a String and parsed by its getter.
     */
    private int task_user_state;

    public int getTask_user_state() {
        return task_user_state;
    }

    public void setTask_user_state(int task_user_state) {
        this.task_user_state = task_user_state;
    }

    private String is_recommend;

    /**
     * Only the exact text "1" gives true. "0", "true", " 1" and null all give false, and calling
     * equals on the literal means a null field gives false rather than throwing.
     */
    public boolean getIs_recommend() {
        if ("1".equals(is_recommend)) {
            return true;
        } else {
            return false;
        }
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTask_title() {
        return task_title;
    }

    public void setTask_title(String task_title) {
        this.task_title = task_title;
    }

    /**
     * Integer.valueOf parses base-10 text and the result is unboxed. "5" gives 5, while null, ""
     * or "5.0" throws NumberFormatException to the caller, and nothing caches the parsed value.
     */
    public int getTask_type() {
        return Integer.valueOf(task_type);
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public String getTask_price() {
        return task_price;
    }

    public void setTask_price(String task_price) {
        this.task_price = task_price;
    }

    public String getExpiration_time() {
        return expiration_time;
    }

    public void setExpiration_time(String expiration_time) {
        this.expiration_time = expiration_time;
    }

    public String getTask_num() {
        return task_num;
    }

    public void setTask_num(String task_num) {
        this.task_num = task_num;
    }

    // 用户要按照以下方式完成任务

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    // 任务描述
    private String task_description;

    public String getTask_description() {
        return task_description;
    }

    public void setTask_description(String task_description) {
        this.task_description = task_description;
    }

    /**
     * The list is returned and stored by reference, as with authen_img, so changes made through it
     * show up in the bean.
     */
    private List<String> task_img;

    public List<String> getTask_img() {
        return task_img;
    }

    public void setTask_img(List<String> task_img) {
        this.task_img = task_img;
    }

    // 素材来源地址
    private String imgurl_from;

    public String getImgurl_from() {
        return imgurl_from;
    }

    public void setImgurl_from(String imgurl_from) {
        this.imgurl_from = imgurl_from;
    }

    private String comment;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * The steps keep the order of the list. Each entry carries one title and one image string.
     */
    private List<TaskStepsBean> task_steps;

    public List<TaskStepsBean> getTask_steps() {
        return task_steps;
    }

    public void setTask_steps(List<TaskStepsBean> task_steps) {
        this.task_steps = task_steps;
    }

    /**
     * An inner class like TalkBean, so new needs an enclosing instance. Its fields are private and
     * reached only through the accessors.
     */
    public class TaskStepsBean {

        private String title;
        private String img;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    private String task_state;

    /**
     * Follows the same parse rules as getTask_type: "2" gives 2, while null or non-numeric text
     * throws NumberFormatException.
     */
    public int getTask_state() {
        return Integer.valueOf(task_state);
    }

    public void setTask_state(String task_state) {
        this.task_state = task_state;
    }

    // 任务跳转链接
    private String task_link;

    public String getTask_link() {
        return task_link;
    }

    public void setTask_link(String task_link) {
        this.task_link = task_link;
    }

    /**
     * A flag kept as raw text and returned unchanged. The text it refers to is held separately in
     * additional_content.
     */
    private String is_additional_content;

    public String getIs_additional_content() {
        return is_additional_content;
    }

    public void setIs_additional_content(String is_additional_content) {
        this.is_additional_content = is_additional_content;
    }

    public String getS_t_audit_time_limit() {
        return s_t_audit_time_limit;
    }

    public void setS_t_audit_time_limit(String s_t_audit_time_limit) {
        this.s_t_audit_time_limit = s_t_audit_time_limit;
    }

    public String getS_t_before_time_limit() {
        return s_t_before_time_limit;
    }

    public void setS_t_before_time_limit(String s_t_before_time_limit) {
        this.s_t_before_time_limit = s_t_before_time_limit;
    }

    /**
     * Declared after its accessors. Java resolves fields across the whole class body, so its
     * position here makes no difference.
     */
    private String s_t_before_time_limit;


    public String getTask_server_price() {
        return task_server_price;
    }

    public void setTask_server_price(String task_server_price) {
        this.task_server_price = task_server_price;
    }

    public String getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }

    public String getAgent_saleman_id() {
        return agent_saleman_id;
    }

    public void setAgent_saleman_id(String agent_saleman_id) {
        this.agent_saleman_id = agent_saleman_id;
    }

    private String sex;

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    private String wx_friend;

    public String getWx_friend() {
        return wx_friend;
    }

    public void setWx_friend(String wx_friend) {
        this.wx_friend = wx_friend;
    }

    //////////////////////////////////////////////////////////////////////////
    // 朋友圈点赞天数
    //////////////////////////////////////////////////////////////////////////
    private String share_length;

    public String getShare_length() {
        return share_length;
    }

    public void setShare_length(String share_length) {
        this.share_length = share_length;
    }

    //////////////////////////////////////////////////////////////////////////
    // 视频链接
    //////////////////////////////////////////////////////////////////////////
    private String video_url;

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    //////////////////////////////////////////////////////////////////////////
    // 任务排序权重
    //////////////////////////////////////////////////////////////////////////
    private String sort;

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    //////////////////////////////////////////////////////////////////////////
    // 任务插入广场的费用
    //////////////////////////////////////////////////////////////////////////
    private String stick_money;

    public String getStick_money() {
        return stick_money;
    }

    public void setStick_money(String stick_money) {
        this.stick_money = stick_money;
    }

    //////////////////////////////////////////////////////////////////////////
    // 任务是否能撤消
    //////////////////////////////////////////////////////////////////////////
    private String is_repeal;

    public String getIs_repeal() {
        return is_repeal;
    }

    public void setIs_repeal(String is_repeal) {
        this.is_repeal = is_repeal;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 任务已报名人数
    ///////////////////////////////////////////////////////////////////////////
    private String virtual_num;

    public String getVirtual_num() {
        return virtual_num;
    }

    public void setVirtual_num(String virtual_num) {
        this.virtual_num = virtual_num;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 现金
    ///////////////////////////////////////////////////////////////////////////
    private String spot_money;

    /**
     * TextUtils.isEmpty is true for null and for "". So null gives "0", "" gives "0" and "12.5"
     * gives "12.5", but " " is returned as-is because a space is not empty. No other getter here
     * supplies a default.
     */
    public String getSpot_money() {

        if (TextUtils.isEmpty(spot_money))
            return "0";

        return spot_money;
    }

    public void setSpot_money(String spot_money) {
        this.spot_money = spot_money;
    }

    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * An int that reads 0 when never set, so "none left" and "not sent" look the same.
     */
    private int remain_num;

    public int getRemain_num() {
        return remain_num;
    }

    public void setRemain_num(int remain_num) {
        this.remain_num = remain_num;
    }

    private String task_type_name;

    public String getTask_type_name() {
        return task_type_name;
    }

    public void setTask_type_name(String task_type_name) {
        this.task_type_name = task_type_name;
    }

    private String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    private String share_type;

    /**
     * Parsed on each call, like getTask_type. The readable label is held separately in
     * share_type_text, and nothing links the two.
     */
    public int getShare_type() {
        return Integer.valueOf(share_type);
    }

    public void setShare_type(String share_type) {
        this.share_type = share_type;
    }

    private String share_type_text;

    public String getShare_type_text() {
        return share_type_text;
    }

    public void setShare_type_text(String share_type_text) {
        this.share_type_text = share_type_text;
    }

    /**
     * Returned and stored by reference; nothing here copies it.
     */
    private List<String> local_title_img;

    public List<String> getLocal_title_img() {
        return local_title_img;
    }

    public void setLocal_title_img(List<String> local_title_img) {
        this.local_title_img = local_title_img;
    }

    /**
     * Returns the stored list itself. A null grade stays null here, and only the caller's own
     * iteration would fail on it.
     */
    public List<Integer> getGrade() {
        return grade;
    }

    public void setGrade(List<Integer> grade) {
        this.grade = grade;
    }

    private List<String> grade_text;

    public List<String> getGrade_text() {
        return grade_text;
    }

    public void setGrade_text(List<String> grade_text) {
        this.grade_text = grade_text;
    }

    /**
     * Integer codes paired by name with tag_text. As with grade, nothing here ties the two lists'
     * lengths together.
     */
    private List<Integer> tag;

    public List<Integer> getTag() {
        return tag;
    }

    public void setTag(List<Integer> tag) {
        this.tag = tag;
    }

    private List<String> tag_text;

    public List<String> getTag_text() {
        return tag_text;
    }

    public void setTag_text(List<String> tag_text) {
        this.tag_text = tag_text;
    }
}
