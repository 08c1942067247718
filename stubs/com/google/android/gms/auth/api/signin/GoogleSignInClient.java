// Stand-in for the sign-in client. Its sign-in Intent has an action nothing resolves and carries
// no data; the account comes back only if the result Intent holds GoogleSignIn.EXTRA_ACCOUNT.
// signOut and revokeAccess forget the last signed-in account and succeed at once.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.STAND_IN_SIGN_IN";

    GoogleSignInClient() {}

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }

    public Task<Void> signOut() {
        GoogleSignIn.lastAccount = null;
        return Tasks.forResult(null);
    }

    public Task<Void> revokeAccess() {
        GoogleSignIn.lastAccount = null;
        return Tasks.forResult(null);
    }
}
