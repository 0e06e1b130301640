/*
 * Three tag names; name() gives the same text as the constant.
 */
package com.selnenia.justsport.core.data.model.requests.member;

public enum ProfileTag {
    FIRSTNAME,
    MOBILE,
    EMAIL_PERSONAL
}
