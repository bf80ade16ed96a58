/*
 * Base RxJava observer that sends each result to onSuccess or onFailure and manages the
 * subscription's Disposable. When a model is given, the model takes the disposable. Otherwise the
 * observer keeps it and disposes it after the first item or an error. An error with code 401 opens
 * the login screen and finishes every activity in the shared activity list.
 */
package com.welrorix.common.observer;

import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.model.MvvmBaseModel;
import com.welrorix.common.arouter.ARouterManager;
import com.welrorix.common.arouter.login.ILoginProvider;
import com.welrorix.http.errorhandler.ExceptionHandle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {

    private MvvmBaseModel baseModel;
    private Disposable mDisposable;

    public BaseObserver(MvvmBaseModel baseModel) {
        this.baseModel = baseModel;
    }

    @Override
    public void onError(Throwable e) {
        // Errors must already arrive as ExceptionHandle.ResponseException; this cast assumes the
        // stream converted them upstream.
        ExceptionHandle.ResponseException responseException = (ExceptionHandle.ResponseException) e;
        onFailure(responseException);
        //判断为token失效的情况下
        if (responseException.code == 401) {
            //finish 全部的跳转至登录页
            for (int i = 0; i < MvvmBaseActivity.mActivityList.size(); i++) {
                // The login screen is started only once, on the first pass. Every activity in the
                // list is still finished, including the first.
                if (i == 0) {
                    ILoginProvider iLoginProvider = ARouterManager.provide(ILoginProvider.class, "/login/ILoginProvider");

                    //跳 登录页
                    iLoginProvider.startToLoginActivity();
                }
                //finish 当前页面
                MvvmBaseActivity.mActivityList.get(i).finish();
            }
        }
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }


    }

    @Override
    public void onSubscribe(Disposable d) {
        if (baseModel != null) {
            baseModel.addDisposable(d);
        } else {
            this.mDisposable = d;
        }

    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }


    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(ExceptionHandle.ResponseException e);
}
