package com.lib.selnenia.push_notification.response;

import java.io.Serializable;

/**
 * The visible part of a push: title, body, an optional picture address and a badge count.
 */
public class Notification implements Serializable {
    public String title;
    public String body;
    public String image;
    public int badge;

    public Notification(String title, String body, String image) {
        this.title = title;
        this.body = body;
        this.image = image;
    }

    public Notification(String title, String body, String image, int badge) {
        this(title, body, image);
        this.badge = badge;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getImage() {
        return image;
    }
}
