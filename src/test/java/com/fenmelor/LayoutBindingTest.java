/*
 * Robolectric tests that inflate the module's layouts. The first checks one generated binding: its
 * cancel field shows the cancel string and is the same view the root finds by id. The second walks
 * every XML file under src/main/res/layout and inflates each through DataBindingUtil into a
 * throwaway FrameLayout inside a set-up AppCompatActivity. It collects each failure's innermost
 * cause rather than stopping at the first, so one run lists every broken layout.
 */
package com.fenmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import com.lee.module_base.databinding.DialogAccountCancellationBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.robolectric.RobolectricTestRunner;

/**
 * The project's own layouts inflate, each through its binding class where it has one (which finds
 * every view it names and casts it to its type), and show their string resources.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the layout needs no app start
public class LayoutBindingTest {

    @Test
    public void bindingInflatesLayoutAndShowsStringResource() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(app);
        DialogAccountCancellationBinding binding =
                DialogAccountCancellationBinding.inflate(LayoutInflater.from(app), parent, false);
        assertEquals(app.getString(com.lee.module_base.R.string.cancel), binding.tvCancel.getText().toString());
        assertSame(binding.tvCancel, binding.getRoot().findViewById(com.lee.module_base.R.id.tv_cancel));
    }

    @Test
    public void everyLayoutInflatesWithTheViewsItsBindingCasts() {
        // An AppCompatActivity carries the AppCompat theme that layouts using its attributes need
        // to inflate.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> failures = new ArrayList<>();
        // The path is relative to the working directory, so the test must run from the module
        // root; elsewhere listFiles returns null and the loop throws.
        File[] layouts = new File("src/main/res/layout").listFiles();
        for (File f : layouts) {
            // For example dialog_account_cancellation.xml becomes dialog_account_cancellation, the
            // resource name getIdentifier looks up.
            String name = f.getName().replace(".xml", "");
            int id = activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
            try {
                // attachToRoot is true because a layout whose root is a merge tag can only be
                // inflated into a parent.
                DataBindingUtil.inflate(LayoutInflater.from(activity), id, new FrameLayout(activity), true);
            } catch (RuntimeException e) {
                // Inflation errors arrive wrapped, an InflateException around the real error; the
                // innermost cause names what actually failed.
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failures.add(name + ": " + cause);
            }
        }
        // Comparing with an empty list makes the assertion message print every collected failure.
        assertEquals(Collections.emptyList(), failures);
    }
}
