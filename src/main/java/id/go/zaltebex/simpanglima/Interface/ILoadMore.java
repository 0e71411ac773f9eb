/*
 * Callback that MyAdapter fires once the last list row scrolls into view.
 */
package id.go.zaltebex.simpanglima.Interface;

public interface ILoadMore {
    void onLoadMore();
}
