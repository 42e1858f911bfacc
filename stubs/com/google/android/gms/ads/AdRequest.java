// Stand-in for the AdMob SDK: an ad request and the targeting its builder takes.
package com.google.android.gms.ads;

import android.location.Location;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

public class AdRequest {

    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;

    private final Set<String> keywords;

    private AdRequest(Builder builder) {
        keywords = builder.keywords;
    }

    public Set<String> getKeywords() {
        return keywords;
    }

    public static class Builder {

        private final Set<String> keywords = new LinkedHashSet<>();

        /**
         * Gender, birthday and location are dropped in this stub; only keywords reach the built
         * request, unlike the SDK's builder.
         */
        public Builder setGender(int gender) {
            return this;
        }

        public Builder setBirthday(Date birthday) {
            return this;
        }

        public Builder setLocation(Location location) {
            return this;
        }

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
