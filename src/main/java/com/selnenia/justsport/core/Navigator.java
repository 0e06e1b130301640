/*
 * Sends the user to one destination: an external URL through an ACTION_VIEW intent, an activity
 * started with extras, or a fragment swapped into a FrameLayout of the current activity. Build it
 * with one of the two constructors, optionally set params or containerId, then call navigate. When
 * containerId is unset, the first fragment navigation finds one by searching the layout and keeps
 * it on this instance.
 */
package com.selnenia.justsport.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.Serializable;

public class Navigator {

    /**
     * When non-null this wins over targetPage in navigate.
     */
    public String externalUrl;
    public Class targetPage;
    /**
     * Flat key and value pairs: each even index holds a String key and the next index its value,
     * so the length must be even; {"id", 5} gives one entry keyed "id".
     */
    public Serializable[] params = new Serializable[0];
    public Integer containerId;

    public Navigator(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public Navigator(Class targetPage) {
        this.targetPage = targetPage;
    }

    /**
     * Starts at the first child of the content root, which is the inflated content view, and
     * throws when no FrameLayout lies below it.
     */
    private Integer getContainerId(AppCompatActivity activity) {
        ViewGroup rootView = activity.findViewById(android.R.id.content);

        rootView = (ViewGroup) rootView.getChildAt(0);

        Integer frameId = searchForFrameLayout(rootView);
        if (frameId == null) {
            throw new RuntimeException("framelayout not found");
        }
        return frameId;
    }

    /**
     * Depth-first in child order: a nested group is searched fully before its later siblings, so
     * with children [LinearLayout holding FrameLayout A, FrameLayout B] it returns A's id. The
     * group passed in is never tested itself, only its descendants.
     */
    private Integer searchForFrameLayout(ViewGroup rootView) {

        for (int i = 0; i < rootView.getChildCount(); i++) {

            View view = rootView.getChildAt(i);

            if (view instanceof FrameLayout) {
                return view.getId();
            } else if (view instanceof ViewGroup) {
                Integer frameId = searchForFrameLayout((ViewGroup) view);
                if (frameId != null) {
                    return frameId;
                }
            }

        }
        return null;
    }

    public void navigate(AppCompatActivity activity) {
        if (externalUrl != null) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl)));
        } else {
            // Any activity subclass is started; every other class is treated as a fragment and
            // created by reflection, which needs a public no-argument constructor.
            if (AppCompatActivity.class.isAssignableFrom(targetPage)) {
                navigateToActivity(activity);
            } else {
                navigateToFragment(activity);
            }
        }
    }

    private void navigateToFragment(AppCompatActivity activity) {
        Fragment instance;
        try {
            instance = (Fragment) targetPage.newInstance();

            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // fragment open transition
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

            if (containerId == null) {
                containerId = getContainerId(activity);
            }
            Bundle bundle = new Bundle();
            if (params != null) {
                for (int i = 0; i < params.length; i += 2) {
                    bundle.putSerializable((String) params[i], params[i + 1]);
                }
            }

            instance.setArguments(bundle);
            // replace removes the fragments already in the container before adding the new one.
            fragmentTransaction.replace(containerId, instance);
            fragmentTransaction.commit();

        } catch (IllegalAccessException e) {
            // A class that can't be created is only logged, nothing is committed and the screen
            // stays as it was.
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
    }

    private void navigateToActivity(AppCompatActivity activity) {
        Intent intent = new Intent(activity, targetPage);
        if (params != null) {
            for (int i = 0; i < params.length; i += 2) {
                intent.putExtra((String) params[i], params[i + 1]);
            }
        }
        activity.startActivity(intent);
    }

}
