package com.selnenia.justsport.core.data.model.responses.member;

/**
 * A detail of a role choice in the profile answer; the app reads none of it.
 */
public class Detail {
}
