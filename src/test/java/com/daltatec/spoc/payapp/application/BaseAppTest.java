package com.daltatec.spoc.payapp.application;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppContainer;

@RunWith(RobolectricTestRunner.class)
public class BaseAppTest {

    @Test
    public void applicationStartsFromTheManifest() {
        Application app = RuntimeEnvironment.getApplication();

        assertTrue(app instanceof BaseApp);
        assertSame(app, AppContainer.get().getContext());
        assertNotNull(((BaseApp) app).getWorkManagerConfiguration());
    }
}
