// Stand-in for the sign-in options. The builder only records what was asked; the stand-in
// sign-in does not depend on it.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(new ArrayList<>());

    private final List<Scope> scopes;

    private GoogleSignInOptions(List<Scope> scopes) {
        this.scopes = scopes;
    }

    public static final class Builder {
        private final List<Scope> scopes;

        public Builder(GoogleSignInOptions options) {
            scopes = new ArrayList<>(options.scopes);
        }

        /**
         * requestEmail, requestProfile, requestIdToken and requestServerAuthCode record nothing
         * here, unlike Play services, where they add scopes or keep the server client ID.
         */
        public Builder requestEmail() {
            return this;
        }

        public Builder requestProfile() {
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            return this;
        }

        public Builder requestServerAuthCode(String serverClientId) {
            return this;
        }

        public Builder requestScopes(Scope scope, Scope... more) {
            scopes.add(scope);
            scopes.addAll(Arrays.asList(more));
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(new ArrayList<>(scopes));
        }
    }
}
