/*
 * View holder on BaseViewHolder that looks up the parent_layout view inside its item view.
 */
package app.recycler;

import android.view.View;
import android.widget.RelativeLayout;

public class ParentViewHolder extends BaseViewHolder {

    public ParentViewHolder(View view) {
        super(view);
        RelativeLayout parentLayout = view.findViewById(ViewIds.parent_layout);
    }
}
