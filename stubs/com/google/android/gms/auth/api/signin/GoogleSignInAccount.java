// Stand-in for a signed-in Google account: email, display name, ID token and server auth code.
// Parcelable so a test or host can put it into the sign-in result Intent under
// GoogleSignIn.EXTRA_ACCOUNT.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Nullable;

public class GoogleSignInAccount implements Parcelable {
    @Nullable private final String email;
    @Nullable private final String displayName;
    @Nullable private final String idToken;
    @Nullable private final String serverAuthCode;

    public GoogleSignInAccount(@Nullable String email, @Nullable String displayName,
                               @Nullable String idToken, @Nullable String serverAuthCode) {
        this.email = email;
        this.displayName = displayName;
        this.idToken = idToken;
        this.serverAuthCode = serverAuthCode;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }

    @Nullable
    public String getIdToken() {
        return idToken;
    }

    @Nullable
    public String getServerAuthCode() {
        return serverAuthCode;
    }

    /** The device account for the email ("com.google" type), or null without an email. */
    @Nullable
    public Account getAccount() {
        return email == null ? null : new Account(email, "com.google");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(displayName);
        dest.writeString(idToken);
        dest.writeString(serverAuthCode);
    }

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            return new GoogleSignInAccount(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}
