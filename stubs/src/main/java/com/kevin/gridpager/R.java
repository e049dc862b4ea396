// Stand-in for the R class of Android-GridPagerView (com.kevin.gridpager), which the registry does not serve:
// the tag ids that its extras package uses, declared in the app's res/values/ui-b.xml.
package com.kevin.gridpager;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int tag_clickable_grid_view_adapter_holder = com.prinoren.app.R.id.tag_clickable_grid_view_adapter_holder;
        public static final int tag_clickable_grid_view_adapter_data = com.prinoren.app.R.id.tag_clickable_grid_view_adapter_data;
        public static final int tag_clickable_grid_view_adapter_position = com.prinoren.app.R.id.tag_clickable_grid_view_adapter_position;

        private id() {
        }
    }
}
