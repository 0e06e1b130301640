/*
 * Binds a VideoFragment to the views under a given root using ButterKnife's helpers. The
 * constructor looks up five required views by id, casts them and stores them in the fragment's
 * fields, and unbind nulls them again. A second unbind is rejected. The superclass binding is
 * created first and released last.
 */
package com.selnenia.justsport.ui.news.gallery;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseFragment_ViewBinding;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

public class VideoFragment_ViewBinding extends BaseFragment_ViewBinding {
    public VideoFragment target;

    public VideoFragment_ViewBinding(VideoFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if its id is absent or its view has the wrong type; the quoted field
        // name only feeds that error message.
        target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
        target.controls = Utils.findRequiredViewAsType(source, R.id.controls, "field 'controls'", PlayerControlView.class);
        target.parentContainer = Utils.findRequiredViewAsType(source, R.id.frame_video_container, "field 'parentContainer'", FrameLayout.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.video_fragment_back, "field 'iv_back'", ImageView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.video_fragment_progress, "field 'progressbar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        VideoFragment target = this.target;
        // Rejects a second unbind, because the null target marks bindings that were already
        // cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.playerView = null;
        target.controls = null;
        target.parentContainer = null;
        target.iv_back = null;
        target.progressbar = null;

        super.unbind();
    }
}
