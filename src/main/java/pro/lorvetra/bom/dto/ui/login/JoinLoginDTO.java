/*
 * Gathers the input for a login or sign-up as nine strings: login type, account credentials,
 * personal details, SNS credentials and an affiliation code. Every field starts null and has a
 * plain getter and setter with no checks.
 */
package pro.lorvetra.bom.dto.ui.login;

import java.io.Serializable;

/**
 * 로그인 / 회원가입 정보 (JOIN_DATA)
 */
public class JoinLoginDTO implements Serializable {
    /**
     * Stored as a one-letter code; the class does not check it against the listed values, so any
     * string is accepted.
     */
    private String loginType; // 로그인 타입 (M : 아이디, K : 카카오, F : 페이스북, N : 네이버, G : 구글)
    private String id; // 아이디
    private String pwd; // 비밀번호
    private String mobile; // 핸드폰번호
    private String realName; // 실명
    private String nickName; // 별명
    /**
     * Nothing here requires the SNS fields for any login type; which fields must be filled is
     * decided by the caller.
     */
    private String snsId; // SNS 아이디
    private String snsToken; // SNS 토큰
    private String dtpCode; // 소속 코드

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSnsId() {
        return snsId;
    }

    public void setSnsId(String snsId) {
        this.snsId = snsId;
    }

    public String getSnsToken() {
        return snsToken;
    }

    public void setSnsToken(String snsToken) {
        this.snsToken = snsToken;
    }

    public String getDtpCode() {
        return dtpCode;
    }

    public void setDtpCode(String dtpCode) {
        this.dtpCode = dtpCode;
    }
}
