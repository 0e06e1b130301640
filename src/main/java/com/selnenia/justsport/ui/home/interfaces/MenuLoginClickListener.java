/*
 * Contract with one argument-free callback, OnMenuLoginClick.
 */
package com.selnenia.justsport.ui.home.interfaces;

public interface MenuLoginClickListener {

    void OnMenuLoginClick();
}
