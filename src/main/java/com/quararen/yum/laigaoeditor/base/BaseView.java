package com.quararen.yum.laigaoeditor.base;

/**
 * View 层基接口：Presenter 创建后把自己交给 View；网络出错时 View 显示 resId 对应的提示。
 */
public interface BaseView<T> {
    void setPresenter(T presenter);

    void showNetworkError(int resId);
}
