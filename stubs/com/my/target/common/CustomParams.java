// Stand-in for the myTarget SDK: the targeting values sent with a request.
package com.my.target.common;

import java.util.HashMap;
import java.util.Map;

public class CustomParams {

    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;

    private final Map<String, String> data = new HashMap<>();

    public void setAge(int age) {
        data.put("age", String.valueOf(age));
    }

    public void setGender(int gender) {
        data.put("gender", String.valueOf(gender));
    }

    public void setLang(String lang) {
        data.put("lang", lang);
    }

    public Map<String, String> getData() {
        return data;
    }
}
