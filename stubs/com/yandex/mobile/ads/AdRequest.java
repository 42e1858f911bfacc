// Stand-in for the Yandex SDK: an ad request with what it tells of the user
package com.yandex.mobile.ads;

import android.location.Location;

import java.util.List;

public class AdRequest {
    private final Location location;
    private final String age;
    private final String gender;
    private final List<String> contextTags;

    private AdRequest(Builder builder) {
        location = builder.location;
        age = builder.age;
        gender = builder.gender;
        contextTags = builder.contextTags;
    }

    public Location getLocation() {
        return location;
    }

    public String getAge() {
        return age;
    }

    public List<String> getContextTags() {
        return contextTags;
    }

    public static class Builder {
        private Location location;
        private String age;
        private String gender;
        private List<String> contextTags;

        public Builder setLocation(Location location) {
            this.location = location;
            return this;
        }

        public Builder setAge(String age) {
            this.age = age;
            return this;
        }

        public Builder setGender(String gender) {
            this.gender = gender;
            return this;
        }

        public Builder setContextTags(List<String> contextTags) {
            this.contextTags = contextTags;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
