/*
 * The genders targeting can name; when gender is null, none is sent.
 */
package com.nordenor.android.sdk.type;

public enum Gender {
    MALE,
    FEMALE
}
