// Stand-in for Curtain 2.x (com.qw.curtain): the guide being shown, as its callbacks see it.
package com.qw.curtain.lib;

import android.view.View;

public interface IGuide {
    /** A view of the layout given to setTopView. */
    View findViewByIdInTopView(int id);

    void dismissGuide();
}
