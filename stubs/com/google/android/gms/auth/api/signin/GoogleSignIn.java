// Stand-in for the Google sign-in entry point. getSignedInAccountFromIntent answers with the
// GoogleSignInAccount that the result Intent carries under EXTRA_ACCOUNT, or fails with an
// ApiException of status CommonStatusCodes.CANCELED (16) when it carries none. The last account
// that came through is returned by getLastSignedInAccount until signOut/revokeAccess.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** Extra of the sign-in result Intent holding the signed-in GoogleSignInAccount (Parcelable). */
    public static final String EXTRA_ACCOUNT = "com.google.android.gms.auth.api.signin.EXTRA_ACCOUNT";

    static volatile GoogleSignInAccount lastAccount;

    private GoogleSignIn() {}

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    @SuppressWarnings("deprecation")
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(@Nullable Intent data) {
        GoogleSignInAccount account = null;
        if (data != null) {
            data.setExtrasClassLoader(GoogleSignInAccount.class.getClassLoader());
            account = data.getParcelableExtra(EXTRA_ACCOUNT);
        }
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        }
        lastAccount = account;
        return Tasks.forResult(account);
    }

    @Nullable
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastAccount;
    }
}
