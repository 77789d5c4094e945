// Stand-in for Firebase Authentication's GoogleAuthProvider (com.google.firebase:firebase-auth is
// not served here): turns a Google ID token into an AuthCredential for the FirebaseAuth stand-in.
package com.google.firebase.auth;

public class GoogleAuthProvider {

    private GoogleAuthProvider() {
    }

    /**
     * Both tokens are ignored in this stub, unlike Firebase, whose credential carries them.
     */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential();
    }
}
