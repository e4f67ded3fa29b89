package app.reactive;

import disposables.Disposable;
import disposables.TrackedDisposable;
import factories.DisposableFactory;
import failures.Exceptions;
import functional.Task;
import hooks.ErrorHooks;
import rx.Completable;
import rx.CompletableObserver;

public final class RunnableCompletable extends Completable {
    public final Task action;

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        // Handed downstream before the action runs, so the subscriber can cancel while it
        // executes.
        Disposable disposable = DisposableFactory.empty();
        observer.onSubscribe(disposable);
        try {
            this.action.run();
        } catch (Throwable th) {
            // Fatal errors are rethrown rather than delivered.
            Exceptions.throwIfFatal(th);
            // After a dispose, errors go to the global hook instead of the observer.
            if (!((TrackedDisposable) disposable).isDisposed()) {
                observer.onError(th);
                return;
            } else {
                ErrorHooks.onError(th);
                return;
            }
        }
        // Completion is skipped if the subscriber disposed while the action ran.
        if (!((TrackedDisposable) disposable).isDisposed()) {
            observer.onComplete();
        }
    }

    public RunnableCompletable(Task task) {
        this.action = task;
    }
}
