package www.wantu.cn.hitour.library.presenter;

/**
 * Implemented by every presenter: views call subscribe when they resume and unSubscribe when they
 * pause.
 */
public interface BasePresenter {

    void subscribe();

    void unSubscribe();
}
