/*
 * Lists the h5 page addresses, each resolved against the API base by ApiConstants.url once, when
 * the class is first loaded.
 */
package config;

import api.ApiConstants;

/**
 * The web pages the app opens, served beside the API.
 */
public class PrivacyPolicyUrls {
    /**
     * The fields are static but not final, so any code can reassign them; nothing here recomputes
     * them.
     */
    public static String LOTTERY_URL = ApiConstants.url("h5/lottery");
    public static String RESIDENCE_CERTIFICATION_NOTICE = ApiConstants.url("h5/residence-certification-notice");
    public static String shareUrl = ApiConstants.url("h5/invite-friend");
    public static String activityUrl = ApiConstants.url("h5/activity");
    public static String privacyPolicy = ApiConstants.url("h5/privacy-policy");
    public static String userAgreement = ApiConstants.url("h5/user-agreement");
}
