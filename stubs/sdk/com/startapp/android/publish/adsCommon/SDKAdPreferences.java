/* Stand-in for the StartApp SDK, which no registry here serves: only what the app calls; it fills no ad. */
package com.startapp.android.publish.adsCommon;

public class SDKAdPreferences {
    public enum Gender {
        MALE
    }

    public SDKAdPreferences setAge(int age) {
        return this;
    }

    public SDKAdPreferences setGender(Gender gender) {
        return this;
    }
}
