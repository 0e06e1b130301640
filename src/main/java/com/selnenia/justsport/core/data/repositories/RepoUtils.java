/*
 * Writes member data into SessionManagement: a profile as given, or a user session together with
 * the user's access and refresh token lifetimes.
 */
package com.selnenia.justsport.core.data.repositories;

import com.selnenia.justsport.core.data.model.ui.member.Profile;
import com.selnenia.justsport.core.data.model.ui.member.User;
import com.selnenia.justsport.core.session.SessionManagement;

public class RepoUtils {

    public static void saveProfile(Profile profile) {
        SessionManagement.putProfile(profile);
    }

    public static void saveSession(User user) {
        SessionManagement.putSession(user);
        SessionManagement.setExpiryDates(user.getAccessTokenTTL(), user.getRefreshTokenTTL());
    }
}
