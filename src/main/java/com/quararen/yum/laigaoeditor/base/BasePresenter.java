package com.quararen.yum.laigaoeditor.base;

/**
 * 所有 Presenter 的基接口。unsubscribe() 取消还在进行的请求，页面销毁时由基类调用。
 */
public interface BasePresenter {
    void unsubscribe();
}
