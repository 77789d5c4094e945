// Stand-in for Firebase Authentication's AuthCredential (com.google.firebase:firebase-auth is not
// served here): what GoogleAuthProvider.getCredential hands to FirebaseAuth.signInWithCredential.
// The app reads nothing from it.
package com.google.firebase.auth;

public class AuthCredential {

    AuthCredential() {
    }
}
