// Stand-in for the Identity sign-in request; the stand-in sign-in needs nothing from it.
package com.google.android.gms.auth.api.identity;

public final class GetSignInIntentRequest {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        public Builder setServerClientId(String serverClientId) {
            return this;
        }

        public GetSignInIntentRequest build() {
            return new GetSignInIntentRequest();
        }
    }
}
