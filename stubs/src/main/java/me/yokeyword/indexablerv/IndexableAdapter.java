// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), which the registry does not serve. Written from
// the app's calls only.
package me.yokeyword.indexablerv;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The entities of an IndexableLayout and how their rows and letter titles are made and bound. */
public abstract class IndexableAdapter<T extends IndexableEntity> {
    private final List<T> mItems = new ArrayList<>();
    private final DataSetObservable mObservable = new DataSetObservable();
    private OnItemContentClickListener<T> mContentClickListener;

    public interface OnItemContentClickListener<T> {
        /** originalPosition: index in the list given to setDatas; currentPosition: row in the list shown. */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** Copies datas in and regroups the list. */
    public void setDatas(List<T> datas) {
        mItems.clear();
        if (datas != null) mItems.addAll(datas);
        notifyDataSetChanged();
    }

    /** The entities in the order given, which callers may change before notifyDataSetChanged. */
    public List<T> getItems() {
        return mItems;
    }

    public void notifyDataSetChanged() {
        mObservable.notifyChanged();
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        mContentClickListener = listener;
    }

    OnItemContentClickListener<T> getOnItemContentClickListener() {
        return mContentClickListener;
    }

    void registerDataSetObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    void unregisterDataSetObserver(DataSetObserver observer) {
        mObservable.unregisterObserver(observer);
    }
}
