/*
 * Drives the launch screen. As a progress observer it updates the progress bar and starts the ad
 * coroutine once progress reaches 100. As a task completion listener, its kind selects the path:
 * kind 1 applies the local config, starts loading two ads by key, registers translation hooks and
 * launches the remote config fetch; any other kind applies the remote config only after a
 * successful task.
 */
package app.ui.callbacks;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.brabetia.language.R;
import com.brabetia.language.ui.LaunchActivity;
import com.brabetia.language.ui.vm.LauncherViewModel;
import kotlin.jvm.internal.Intrinsics;

import ads.AdCache;

import app.ui.vm.LoadAdLambda;
import app.ui.vm.NoOpEventHandler;
import app.ui.vm.RegisterTranslateHooks;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import tasks.CompletionListener;
import tasks.TaskHandle;

public final class LaunchObserver implements Observer, CompletionListener {
    public final int kind;
    public final LaunchActivity activity;

    public LaunchObserver(LaunchActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        LaunchActivity activity = this.activity;
        Integer progress = (Integer) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.progressbar);
        // Throws if a null progress was posted, after the bar has been looked up but before it is
        // updated.
        Intrinsics.checkNotNullExpressionValue(progress, "it");
        progressBar.setProgress(progress.intValue());
        // Only an exact 100 launches the coroutine, and each post of 100 starts another one. The
        // lifecycle scope cancels it when the activity is destroyed.
        if (progress.intValue() == 100) {
            androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity);
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> new LaunchAdCoroutine(activity).run(c));
        }
    }

    @Override
    public void onComplete(TaskHandle task) {
        switch (this.kind) {
            case 1: {
                LaunchActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(task, "it");
                activity.applyRemoteConfig("LOCAL");
                LauncherViewModel viewModel = activity.getViewModel();
                AdCache instance = AdCache.instance;
                instance.load("tranopen", new LoadAdLambda(viewModel));
                instance.load("tranhome", NoOpEventHandler.INSTANCE);
                GlobalScope globalScope = GlobalScope.INSTANCE;
                // Hook registration runs on GlobalScope, so unlike the ad coroutine above it is
                // not tied to this activity's lifecycle.
                BuildersKt.launch(globalScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> { RegisterTranslateHooks.INSTANCE.register(); return kotlin.Unit.INSTANCE; });
                BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> RemoteConfigCoroutineKt.fetchRemoteConfig(activity, c));
                return;
            }
            default: {
                LaunchActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                // Only a successful task switches to the remote config; a failed one leaves
                // whichever config was applied before.
                if (task.isSuccessful()) {
                    activity.applyRemoteConfig("REMOTE");
                    return;
                }
                return;
            }
        }
    }
}
