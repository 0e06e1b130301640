/*
 * A toolbar that inflates a custom layout with a title and a side-menu icon, and makes itself the
 * support action bar of its host activity. When built from XML, init reads the barTitle and
 * hasBack attributes and binds the title and icon views. It then either shows a mirrored back
 * arrow that pops the fragment back stack or shows the side-menu icon, and a layout listener
 * repositions the title after every layout pass. setUpToolbar is a separate path an activity can
 * call to set up the action bar again; it finds the title by searching child views instead of
 * using the bound field.
 */
package com.selnenia.justsport.utils.views;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseActivity;
import com.selnenia.justsport.utils.Constants;

public class JSToolbar extends Toolbar {

    @BindView(R.id.toolbarTitle)
    public TextView toolbarTitle;
    @BindView(R.id.sideMenu_ic)
    public ImageView sideMenu;

    public JSToolbar(Context context) {
        // This constructor skips init, so the layout is not inflated and toolbarTitle and sideMenu
        // are not bound.
        super(context);
    }

    public JSToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public JSToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Walks the ContextWrapper chain until it reaches an AppCompatActivity. Returns null if none
     * is found.
     */
    private AppCompatActivity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof AppCompatActivity) {
                return (AppCompatActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void init(AttributeSet attrs) {
        // Without XML attributes nothing is inflated or bound.
        if (attrs == null) return;

        // Inflating first is required, because ButterKnife.bind below finds toolbarTitle and
        // sideMenu among the views added here.
        inflate(getContext(), R.layout.js_toolbar, this);

        // May be null when the context wraps no AppCompatActivity; the action-bar setup is then
        // skipped, but the title is still applied.
        AppCompatActivity activity = getActivity();

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.JSToolbar);
        String title = a.getString(R.styleable.JSToolbar_barTitle);
        // hasBack defaults to false when the attribute is absent, and a missing barTitle gives
        // null.
        boolean hasBack = a.getBoolean(R.styleable.JSToolbar_hasBack, false);
        ButterKnife.bind(this);
        if (activity != null) {
            activity.setSupportActionBar(this);

            ActionBar actionBar = activity.getSupportActionBar();

            if (actionBar != null) {
                // The built-in title is turned off because the title is shown in the custom
                // toolbarTitle view instead.
                actionBar.setDisplayShowTitleEnabled(false);

                if (hasBack) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    actionBar.setDisplayShowHomeEnabled(true);
                    actionBar.setHomeAsUpIndicator(R.drawable.ic_backarrow_white_mirror);
                    // INVISIBLE rather than GONE keeps the icon's space in the layout.
                    sideMenu.setVisibility(INVISIBLE);
                    boolean titleInRelativeLayout = toolbarTitle.getLayoutParams() instanceof RelativeLayout.LayoutParams;

                    // The listener captures activity, which is non-null inside this branch.
                    setNavigationOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The activity finishes only when the back stack holds 1 entry or
                            // less.
                            if (activity.getSupportFragmentManager().getBackStackEntryCount() > 1)
                                activity.getSupportFragmentManager().popBackStack();
                            else
                                activity.finish();
                        }
                    });
                } else {
                    sideMenu.setVisibility(VISIBLE);
                }
            }
        }
        // A missing barTitle attribute hides the title view entirely.
        toolbarTitle.setVisibility(title == null ? GONE : VISIBLE);
        if(title != null) {
            toolbarTitle.setText(title);
        }


        // Looked up once here; the listener below reads its width on each layout pass.
        final View container = findViewById(R.id.toolbarContainer);
        // Keep the title centred on the screen, not just within the container
        addOnLayoutChangeListener((view, l, t, r, b, oL, oT, oR, oB) -> {
            // Example with a 1080-pixel screen, a 900-pixel container and a 200-pixel title: in
            // left-to-right the x is 450 - 100 - 90 = 260, while in right-to-left the offset is
            // added instead, giving 440.
            if (getLayoutDirection() == LAYOUT_DIRECTION_RTL)
                toolbarTitle.setX(container.getWidth() / 2.0f - toolbarTitle.getWidth() / 2.0f + ((Constants.getScreenWidthPixels() - container.getWidth()) / 2));
            else
                toolbarTitle.setX(container.getWidth() / 2.0f - toolbarTitle.getWidth() / 2.0f - ((Constants.getScreenWidthPixels() - container.getWidth()) / 2));

        });

        // Recycled only after all the attribute reads above; the listener does not use the
        // TypedArray.
        a.recycle();
    }

    /**
     * Null hides the title instead of showing empty text. This method and setTitleVisibility
     * expect toolbarTitle to have been bound through init.
     */
    public void setTitleText(CharSequence text) {
        if (text == null)
            toolbarTitle.setVisibility(GONE);
        else {
            toolbarTitle.setText(text);
            toolbarTitle.setVisibility(VISIBLE);
        }
    }

    public void setTitleVisibility(int visibility) {
        toolbarTitle.setVisibility(visibility);
    }

    public void setUpToolbar(BaseActivity cls, boolean hasBack) {
        setUpToolbar(cls, hasBack, null);
    }

    /**
     * Makes the given activity's action bar use this toolbar. The title view is the first TextView
     * found by searchForTitle, which need not be the bound toolbarTitle. If there is no action bar
     * or no TextView it returns early, but setSupportActionBar has already run.
     */
    public void setUpToolbar(BaseActivity cls, boolean hasBack, String title) {
        cls.setSupportActionBar(this);
        ActionBar actionBar = cls.getSupportActionBar();
        TextView toolbarTitle = searchForTitle(this);
        if (actionBar == null || toolbarTitle == null) return;

        // Uses the non-mirrored arrow and sets no click listener; passing false leaves any earlier
        // home-as-up setting unchanged.
        if (hasBack) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_backarrow_white);
        }

        if (title == null)
            toolbarTitle.setVisibility(View.GONE);
        else {
            toolbarTitle.setText(title);
            toolbarTitle.setVisibility(View.VISIBLE);
        }

        actionBar.setDisplayShowTitleEnabled(false);
    }

    /**
     * Searches depth-first in child order, so a direct TextView child is returned before any
     * nested one is searched. Subclasses of TextView, such as Button, also match; returns null
     * when none is found.
     */
    private TextView searchForTitle(ViewGroup root) {

        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof TextView)
                return (TextView) child;

            if (child instanceof ViewGroup) {
                TextView title = searchForTitle((ViewGroup) child);

                if (title != null) {
                    return title;
                }
            }
        }
        return null;
    }
}
