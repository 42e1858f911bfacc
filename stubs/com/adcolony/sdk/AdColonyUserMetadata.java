// Stand-in for the AdColony SDK: what a request tells of the user
package com.adcolony.sdk;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class AdColonyUserMetadata {

    Location location;
    String gender;
    final List<String> interests = new ArrayList<>();
    int age;

    public void setUserLocation(Location location) {
        this.location = location;
    }

    public void setUserGender(String gender) {
        this.gender = gender;
    }

    public void addUserInterest(String interest) {
        interests.add(interest);
    }

    public void setUserAge(int age) {
        this.age = age;
    }
}
