/*
 * A plain mutable holder with no validation. Every field starts unset (null or 0), and the network
 * helpers skip null fields and any age or birth year of 0 or below.
 */
package com.nordenor.android.sdk.type;

import android.location.Location;

import java.util.List;

/**
 * What the app knows of its user, handed to the networks when FeatureManager allows.
 */
public class TargetingParams {

    private Location location;
    private Gender gender;
    private List<String> interests;
    /**
     * Age and birth year are kept separately: the AdMob builder reads only the birth year, while
     * the Flurry, MoPub, myTarget, Smaato and Yandex helpers read only the age.
     */
    private int age;
    private int birthYear;
    /**
     * The myTarget helper passes this on as given.
     */
    private String language;

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public List<String> getInterests() {
        return interests;
    }

    public void setInterests(List<String> interests) {
        this.interests = interests;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getBirthYear() {
        return birthYear;
    }

    public void setBirthYear(int birthYear) {
        this.birthYear = birthYear;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
