/*
 * Holds one path string per app section, such as profile, chat, board, news, market, notice,
 * member, plan, qna and faq. Every field starts as an empty string and its getter returns it
 * unchanged, so a section never set reads as "" rather than null. The fields are independent of
 * each other, so setters may be called in any order and in any subset.
 */
package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;

public class ResponseCommonFileInfo_fileinfo_path implements Serializable {

    /**
     * With every field defaulting to empty, callers cannot tell a path that was never set from one
     * set to an empty string.
     */
    private String profile = "";
    public String getProfile() {
        return profile;
    }
    /**
     * Stores the argument as given, with no trimming or null check; passing null replaces the
     * empty default, and getProfile then returns null. Every other setter below behaves the same
     * way.
     */
    public void setProfile(String profile) {
        this.profile = profile;
    }

    private String social = "";
    public String getSocial() {
        return social;
    }
    public void setSocial(String social) {
        this.social = social;
    }

    private String chat = "";
    public String getChat() {
        return chat;
    }
    public void setChat(String chat) {
        this.chat = chat;
    }

    private String job = "";
    public String getJob() {
        return job;
    }
    public void setJob(String job) {
        this.job = job;
    }

    private String publish = "";
    public String getPublish() {
        return publish;
    }
    public void setPublish(String publish) {
        this.publish = publish;
    }

    private String board = "";
    public String getBoard() {
        return board;
    }
    public void setBoard(String board) {
        this.board = board;
    }

    private String news = "";
    public String getNews() {
        return news;
    }
    public void setNews(String news) {
        this.news = news;
    }

    private String living = "";
    public String getLiving() {
        return living;
    }
    public void setLiving(String living) {
        this.living = living;
    }

    /**
     * A caller building a location from one of these paths should treat "" as absent, since no
     * field here is guaranteed to be filled.
     */
    private String market = "";
    public String getMarket() {
        return market;
    }
    public void setMarket(String market) {
        this.market = market;
    }

    private String consulate = "";
    public String getConsulate() {
        return consulate;
    }
    public void setConsulate(String consulate) {
        this.consulate = consulate;
    }

    private String notice = "";
    public String getNotice() {
        return notice;
    }
    public void setNotice(String notice) {
        this.notice = notice;
    }

    private String member = "";
    public String getMember() {
        return member;
    }
    public void setMember(String member) {
        this.member = member;
    }

    private String duty = "";
    public String getDuty() {
        return duty;
    }
    public void setDuty(String duty) {
        this.duty = duty;
    }

    private String position = "";
    public String getPosition() {
        return position;
    }
    public void setPosition(String position) {
        this.position = position;
    }

    private String post = "";
    public String getPost() {
        return post;
    }
    public void setPost(String post) {
        this.post = post;
    }


    /**
     * The fields from plan down to sbi_edu keep the same empty-string default as those above, so
     * adding a new section field should follow that pattern to keep getters non-null.
     */
    private String plan = "";

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    private String qna = "";

    public String getQna() {
        return qna;
    }

    public void setQna(String qna) {
        this.qna = qna;
    }

    private String faq = "";

    public String getFaq() {
        return faq;
    }

    public void setFaq(String faq) {
        this.faq = faq;
    }

    private String raw = "";

    public String getRaw() {
        return raw;
    }

    public void setRaw(String raw) {
        this.raw = raw;
    }

    /**
     * The underscored field names carry straight into the accessor names, giving getNews_and_issue
     * and getSbi_edu rather than camel case.
     */
    private String news_and_issue = "";

    public String getNews_and_issue() {
        return news_and_issue;
    }

    public void setNews_and_issue(String news_and_issue) {
        this.news_and_issue = news_and_issue;
    }

    private String sbi_edu = "";

    public String getSbi_edu() {
        return sbi_edu;
    }

    public void setSbi_edu(String sbi_edu) {
        this.sbi_edu = sbi_edu;
    }

}
