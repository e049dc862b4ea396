// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), which the registry does not serve. Written from
// the app's calls only.
package me.yokeyword.indexablerv;

/** An item listed under the letter its index field starts with (in pinyin). */
public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
