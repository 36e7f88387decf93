/*
 * Lets a view receive its presenter, whose type is given by T.
 */
package www.wantu.cn.hitour.library.view;

public interface BaseView<T> {

    void setPresenter(T presenter);
}
