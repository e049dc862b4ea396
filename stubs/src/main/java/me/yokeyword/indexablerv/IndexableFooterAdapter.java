// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), which the registry does not serve. Written from
// the app's calls only.
package me.yokeyword.indexablerv;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Rows shown after all letter groups, with an optional index title above them. */
public abstract class IndexableFooterAdapter<T> {
    private final String mIndex;
    private final String mIndexTitle;
    private final List<T> mDatas;
    private final DataSetObservable mObservable = new DataSetObservable();

    public IndexableFooterAdapter(String index, String indexTitle, List<T> datas) {
        mIndex = index;
        mIndexTitle = indexTitle;
        mDatas = datas == null ? new ArrayList<>() : new ArrayList<>(datas);
    }

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** The view type a subclass gives its rows; the layout keeps its own footer types. */
    public int getItemViewType() {
        return 0;
    }

    String getIndex() {
        return mIndex;
    }

    String getIndexTitle() {
        return mIndexTitle;
    }

    List<T> getDatas() {
        return mDatas;
    }

    public void notifyDataSetChanged() {
        mObservable.notifyChanged();
    }

    void registerDataSetObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }
}
