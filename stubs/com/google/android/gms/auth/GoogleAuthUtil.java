// Stand-in for the OAuth token helper that google-api-client-android's GoogleAccountCredential
// calls (getToken(Context, String, String) and clearToken(Context, String)). No network: the
// token is derived from the account name as "token-" + accountName, so a local Drive
// replacement can accept it. A null or empty account name fails with GoogleAuthException.
package com.google.android.gms.auth;

import android.content.Context;
import java.io.IOException;

public final class GoogleAuthUtil {
    public static final String TOKEN_PREFIX = "token-";

    private GoogleAuthUtil() {}

    public static String getToken(Context context, String accountName, String scope)
            throws IOException, UserRecoverableAuthException, GoogleAuthException {
        if (accountName == null || accountName.isEmpty()) {
            throw new GoogleAuthException("No account selected");
        }
        return TOKEN_PREFIX + accountName;
    }

    public static void clearToken(Context context, String token) throws GoogleAuthException, IOException {
    }
}
