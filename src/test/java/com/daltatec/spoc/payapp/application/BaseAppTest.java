/*
 * Robolectric tests that the manifest's application is BaseApp and that it becomes AppContainer's
 * context. They also check that its injection and generated component are ready, down to building
 * a view-model component by hand and getting a qz from it.
 */
package com.daltatec.spoc.payapp.application;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppContainer;
import unnamed.DaggerAppComponent;
import unnamed.qz;

@RunWith(RobolectricTestRunner.class)
public class BaseAppTest {

    @Test
    public void applicationStartsFromTheManifest() {
        Application app = RuntimeEnvironment.getApplication();

        assertTrue(app instanceof BaseApp);
        assertSame(app, AppContainer.get().getContext());
    }

    @Test
    public void startBuildsTheGraphAndInjectsTheApplication() {
        BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();

        assertNotNull(app.transactionBroker);
        assertNotNull(app.dependencies);
        // The worker factory is checked by identity against the injected component object.
        assertSame(app.component, app.getWorkManagerConfiguration().getWorkerFactory());

        DaggerAppComponent.AppComponentImpl graph = (DaggerAppComponent.AppComponentImpl) app.generatedComponent();
        DaggerAppComponent.ActivityRetainedComponentImpl retained = (DaggerAppComponent.ActivityRetainedComponentImpl)
            graph.e().savedStateHandleHolder(new SavedStateHandleHolder(null)).build();
        // The view-model component needs the activity-retained component built first, plus a
        // SavedStateHandle and a lifecycle. qz's class then keys the lookup that a() returns, and
        // its get creates the view model.
        ViewModel viewModel = new DaggerAppComponent.ViewModelComponentBuilder(graph, retained)
            .savedStateHandle(new SavedStateHandle()).viewModelLifecycle(new RetainedLifecycleImpl()).build()
            .a().get(qz.class).get();
        assertTrue(viewModel instanceof qz);
    }
}
