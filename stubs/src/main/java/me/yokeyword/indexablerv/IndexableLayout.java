// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), which the registry does not serve. Written from
// the app's calls only.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A list of entities grouped under the first letter of their pinyin (A to Z, then #), each group under a
 * title row, footer rows last, with a letter bar at the side that jumps to a group.
 */
public class IndexableLayout extends FrameLayout {
    private static final int TYPE_TITLE = Integer.MAX_VALUE - 1;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 2;
    private static final int TYPE_FOOTER_BASE = Integer.MAX_VALUE - 100;

    private final RecyclerView mRecyclerView;
    private final IndexBar mIndexBar;
    private IndexableAdapter<?> mAdapter;
    private final List<IndexableFooterAdapter<?>> mFooters = new ArrayList<>();
    /**
     * Rows are rebuilt synchronously whenever the adapter or a footer reports a change, and no
     * title row stays pinned at the top while scrolling, unlike the library, whose sticky title is
     * on by default.
     */
    private final List<Row> mRows = new ArrayList<>();
    private final RowAdapter mRowAdapter = new RowAdapter();
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    /** One shown row: a letter title, an entity (with its index in the adapter's list) or a footer item. */
    private static final class Row {
        final int type;
        final String title;
        final Object item;
        final int original;
        final IndexableFooterAdapter<?> footer;

        Row(int type, String title, Object item, int original, IndexableFooterAdapter<?> footer) {
            this.type = type;
            this.title = title;
            this.item = item;
            this.original = original;
            this.footer = footer;
        }
    }

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mRowAdapter);
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndexBar = new IndexBar(context);
        int barWidth = Math.round(20 * getResources().getDisplayMetrics().density);
        addView(mIndexBar, new LayoutParams(barWidth, ViewGroup.LayoutParams.MATCH_PARENT, android.view.Gravity.END));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(mObserver);
        rebuild();
    }

    public <T> void addFooterAdapter(IndexableFooterAdapter<T> adapter) {
        mFooters.add(adapter);
        adapter.registerDataSetObserver(mObserver);
        rebuild();
    }

    private void rebuild() {
        mRows.clear();
        List<String> letters = new ArrayList<>();
        if (mAdapter != null) {
            List<? extends IndexableEntity> items = mAdapter.getItems();
            List<Integer> order = new ArrayList<>();
            List<String> pinyins = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                IndexableEntity entity = items.get(i);
                String pinyin = PinyinUtil.getPingYin(entity.getFieldIndexBy()).toUpperCase();
                entity.setFieldPinyinIndexBy(pinyin);
                pinyins.add(pinyin);
                order.add(i);
            }
            order.sort(Comparator.comparing((Integer i) -> letterRank(PinyinUtil.indexLetter(pinyins.get(i))))
                    .thenComparing(pinyins::get));
            String current = null;
            for (int i : order) {
                String letter = PinyinUtil.indexLetter(pinyins.get(i));
                if (!letter.equals(current)) {
                    current = letter;
                    letters.add(letter);
                    mRows.add(new Row(TYPE_TITLE, letter, null, -1, null));
                }
                mRows.add(new Row(TYPE_CONTENT, null, items.get(i), i, null));
            }
        }
        for (IndexableFooterAdapter<?> footer : mFooters) {
            if (footer.getIndexTitle() != null) {
                mRows.add(new Row(TYPE_TITLE, footer.getIndexTitle(), null, -1, null));
                if (footer.getIndex() != null) letters.add(footer.getIndex());
            }
            // Footer rows store their adapter so that getItemViewType can give each footer its own
            // type (TYPE_FOOTER_BASE plus the footer's index) and onCreateViewHolder can map that
            // type back to the footer.
            for (Object item : footer.getDatas()) mRows.add(new Row(TYPE_FOOTER_BASE, null, item, -1, footer));
        }
        mIndexBar.setLetters(letters);
        mRowAdapter.notifyDataSetChanged();
    }

    private static int letterRank(String letter) {
        return "#".equals(letter) ? 26 : letter.charAt(0) - 'A';
    }

    private void scrollToLetter(String letter) {
        for (int i = 0; i < mRows.size(); i++) {
            Row row = mRows.get(i);
            if (row.type == TYPE_TITLE && letter.equals(row.title)) {
                RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager) ((LinearLayoutManager) lm).scrollToPositionWithOffset(i, 0);
                else mRecyclerView.scrollToPosition(i);
                return;
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return mRows.size();
        }

        @Override
        public int getItemViewType(int position) {
            Row row = mRows.get(position);
            return row.type == TYPE_FOOTER_BASE ? TYPE_FOOTER_BASE + mFooters.indexOf(row.footer) : row.type;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) return mAdapter.onCreateTitleViewHolder(parent);
            if (viewType == TYPE_CONTENT) return mAdapter.onCreateContentViewHolder(parent);
            return mFooters.get(viewType - TYPE_FOOTER_BASE).onCreateContentViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Row row = mRows.get(position);
            if (row.type == TYPE_TITLE) {
                mAdapter.onBindTitleViewHolder(holder, row.title);
            } else if (row.type == TYPE_CONTENT) {
                ((IndexableAdapter) mAdapter).onBindContentViewHolder(holder, (IndexableEntity) row.item);
                holder.itemView.setOnClickListener(v -> {
                    int current = holder.getBindingAdapterPosition();
                    IndexableAdapter.OnItemContentClickListener listener = mAdapter.getOnItemContentClickListener();
                    if (listener != null && current != RecyclerView.NO_POSITION) {
                        Row clicked = mRows.get(current);
                        listener.onItemClick(v, clicked.original, current, clicked.item);
                    }
                });
            } else {
                ((IndexableFooterAdapter) row.footer).onBindContentViewHolder(holder, row.item);
            }
        }
    }

    /** The letters of the groups, top to bottom; touching one scrolls its group to the top. */
    private final class IndexBar extends View {
        private final List<String> letters = new ArrayList<>();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        IndexBar(Context context) {
            super(context);
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(11 * getResources().getDisplayMetrics().density);
        }

        void setLetters(List<String> list) {
            letters.clear();
            letters.addAll(list);
            setVisibility(list.isEmpty() ? GONE : VISIBLE);
            invalidate();
        }

        private float rowHeight() {
            return paint.getTextSize() * 1.4f;
        }

        private float top() {
            return (getHeight() - rowHeight() * letters.size()) / 2f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float row = rowHeight();
            float top = top();
            for (int i = 0; i < letters.size(); i++) {
                canvas.drawText(letters.get(i), getWidth() / 2f, top + row * (i + 0.75f), paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (letters.isEmpty()) return false;
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                int index = (int) ((event.getY() - top()) / rowHeight());
                if (index >= 0 && index < letters.size()) scrollToLetter(letters.get(index));
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
    }
}
