/* Stand-in for the Facebook Audience Network SDK, which no registry here serves: only what the app calls; it fills no ad. */
package com.facebook.ads;

public interface Ad {
}
