/*
 * Shows a section header in the news list. The title is the category name, the separator is hidden
 * for the first row, and the more view reports the section's item to the listener.
 */
package com.selnenia.justsport.ui.news.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnenia.justsport.R;
import com.selnenia.justsport.ui.news.NewsModel;

public class NewsHeaderViewHolder extends MainVH<NewsModel> {
    @BindView(R.id.title)
    public AppCompatTextView title;
    @BindView(R.id.more)
    public AppCompatTextView more;
    @BindView(R.id.mainLayout)
    public LinearLayout mainLayout;
    @BindView(R.id.sep)
    public View seperator;

    public NewsHeaderViewHolder(View view) {
        super(view);
    }


    @Override
    public void onDataReady(NewsModel data) {
        // The position is known only once bound: the first section has no separator above it.
        if (getAdapterPosition() == 0)
            seperator.setVisibility(View.GONE);
        else
            seperator.setVisibility(View.VISIBLE);
        title.setText(data.getCategoryName());
        // Type 1 hides the whole mainLayout, and any other type shows it again, which a recycled
        // header needs after it has shown a type 1 item.
        if (data.getType() == 1) {
            mainLayout.setVisibility(View.GONE);
        } else {
            mainLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Only the more view is wired to this handler, so any other id falls through without a call.
     */
    @OnClick({R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more:
                viewHolderInteraction.onMoreClicked(object);
                break;

        }
    }
}
