/*
 * Describes a redirection target; redirect reads only the list tag and the resource GUID.
 */
package com.selnenia.justsport.core.push.redirection;

/**
 * Object model for push notification redirection
 */

public interface RedirectionModel {
    String getAdvertiserID();
    String getGUID();
    String getShortURL();
    String getTitle();
    String getExternalLink();
    String getResourceGuid();
    String getResourceListTag();
    int getResourceType();
}
