/*
 * Robolectric test that the package's launch intent resolves to MainActivity. It then checks that
 * the Compare and members buttons each start the right activity and that each activity sets up
 * from the intent it was given.
 */
package com.fennefen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launcherOpensHomeWhoseButtonsOpenCompareAndTheSavedList() {
        // Resolved from the manifest's launcher entry, not by naming MainActivity directly.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.fennefen");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        main.findViewById(R.id.compare).performClick();
        Intent compare = shadowOf(main).getNextStartedActivity();
        assertEquals(Compare.class.getName(), compare.getComponent().getClassName());
        // Building through setup runs the full create, start and resume sequence, so any crash
        // while starting fails the test.
        Robolectric.buildActivity(Compare.class, compare).setup();

        main.findViewById(R.id.members).performClick();
        Intent members = shadowOf(main).getNextStartedActivity();
        assertEquals(AddMember.class.getName(), members.getComponent().getClassName());
        Robolectric.buildActivity(AddMember.class, members).setup();
    }
}
