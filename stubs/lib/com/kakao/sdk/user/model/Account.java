// Stand-in for the Kakao SDK's Account (the Kakao SDK is not served here): User.getKakaoAccount(),
// with the e-mail and the profile that LoginActivity reads.
package com.kakao.sdk.user.model;

public class Account {

    private final String email;
    private final Profile profile;

    public Account(String email, Profile profile) {
        this.email = email;
        this.profile = profile;
    }

    public String getEmail() {
        return email;
    }

    public Profile getProfile() {
        return profile;
    }
}
