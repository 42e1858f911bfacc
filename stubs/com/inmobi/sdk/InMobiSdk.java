// Stand-in for the InMobi SDK: its version, and the user targeting it is handed (logged)
package com.inmobi.sdk;

import android.location.Location;
import android.util.Log;

public class InMobiSdk {

    public enum Gender { MALE, FEMALE }

    /**
     * A fixed text in this stub, where the SDK returns its own version number.
     */
    public static String getVersion() {
        return "stand-in";
    }

    public static void setLocation(Location location) {
        Log.d("InMobi", "location " + location.getProvider());
    }

    public static void setAge(int age) {
        Log.d("InMobi", "age " + age);
    }

    public static void setYearOfBirth(int yearOfBirth) {
        Log.d("InMobi", "yearOfBirth " + yearOfBirth);
    }

    public static void setGender(Gender gender) {
        Log.d("InMobi", "gender " + gender);
    }

    public static void setInterests(String interests) {
        Log.d("InMobi", "interests " + interests);
    }

    public static void setLanguage(String language) {
        Log.d("InMobi", "language " + language);
    }
}
