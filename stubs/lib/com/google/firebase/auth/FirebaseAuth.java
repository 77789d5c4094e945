// Stand-in for Firebase Authentication's FirebaseAuth (com.google.firebase:firebase-auth is not
// served here). Signs in only as the account a test or the start gives through
// setAccountForStandIn(uid, displayName); with none given, signInWithCredential fails.
// The Task comes from the served play-services-tasks.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static FirebaseAuth sInstance;

    private static String sStandInUid;
    private static String sStandInDisplayName;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseAuth();
        }
        return sInstance;
    }

    /**
     * Stand-in hook: the account the next sign-ins succeed as; a null uid removes it.
     */
    public static synchronized void setAccountForStandIn(String uid, String displayName) {
        sStandInUid = uid;
        sStandInDisplayName = displayName;
    }

    /**
     * A completed task: the given account's AuthResult, or an exception when no account was given.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        synchronized (FirebaseAuth.class) {
            // A null credential gives a failed task in this stub, unlike Firebase, which throws at
            // once.
            if (credential == null || sStandInUid == null) {
                return Tasks.forException(new Exception("Firebase auth stand-in: no account to sign in as"));
            }
            return Tasks.forResult(new AuthResult(new FirebaseUser(sStandInUid, sStandInDisplayName)));
        }
    }
}
